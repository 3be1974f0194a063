package com.cyrerio.userlibrary.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.cyrerio.userlibrary.entity.ShareInfo;

import java.io.File;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares to a platform named as ShareSDK names it (Wechat.NAME, WechatMoments.NAME, QQ.NAME,
 * SinaWeibo.NAME) through the platform app's own share screen (an ACTION_SEND intent aimed at its
 * package). A platform that is not installed is toasted.
 */
public class ShareUtils {

    /**
     * @param imageOnly true: share the picture at info's imgUrl (a local file, e.g. a screenshot)
     *                  alone; false: share title, text and link, with the picture when imgUrl
     *                  is a local file
     */
    public static void Share(Context context, ShareInfo info, String platform, boolean imageOnly) {
        File image = localFile(info.getImgUrl());
        if (imageOnly && image == null && info.getImgIcon() == null) {
            ToastUtil.toastLong(context, "分享图片不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri stream = image != null ? fileUri(context, image) : bitmapUri(context, info.getImgIcon());
        if (!imageOnly) {
            intent.putExtra(Intent.EXTRA_SUBJECT, info.getTitle());
            intent.putExtra(Intent.EXTRA_TITLE, info.getTitle());
            intent.putExtra(Intent.EXTRA_TEXT, text(info));
        }
        if (stream != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        send(context, intent, platform);
    }

    /**
     * Shares title, text and link with the picture at the local path info's imgUrl.
     */
    public static void ShareByPath(Context context, ShareInfo info, String platform, boolean imageOnly) {
        Share(context, info, platform, imageOnly);
    }

    private static String text(ShareInfo info) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(info.getContext())) {
            text.append(info.getContext());
        } else if (!TextUtils.isEmpty(info.getTitle())) {
            text.append(info.getTitle());
        }
        if (!TextUtils.isEmpty(info.getUrl())) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(info.getUrl());
        }
        return text.toString();
    }

    private static File localFile(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return null;
        }
        File file = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        return file.isFile() ? file : null;
    }

    /** A content URI of the app's FileProvider (authority: package + ".fileprovider"). */
    private static Uri fileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static Uri bitmapUri(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        return url == null ? null : Uri.parse(url);
    }

    private static void send(Context context, Intent intent, String platform) {
        String appName;
        if (Wechat.NAME.equals(platform)) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
            appName = "微信";
        } else if (WechatMoments.NAME.equals(platform)) {
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
            appName = "微信";
        } else if (QQ.NAME.equals(platform)) {
            intent.setPackage("com.tencent.mobileqq");
            appName = "QQ";
        } else if (SinaWeibo.NAME.equals(platform)) {
            intent.setPackage("com.sina.weibo");
            appName = "微博";
        } else {
            // Any other platform: the system chooser.
            Intent chooser = Intent.createChooser(intent, "分享到");
            if (!(context instanceof android.app.Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.toastLong(context, "请先安装" + appName);
            return;
        }
        context.startActivity(intent);
    }
}
