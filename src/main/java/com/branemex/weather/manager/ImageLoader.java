/*
 * Static helpers that put images into ImageView targets: Glide for url and resource-id loads,
 * Resources lookups for names, and a bounds-only decode for a drawable's size. A GlideBuilder is
 * kept in a static field set by init. The two private disk-cache setters call into it, so init
 * must run before either of them or they throw a NullPointerException.
 */
package com.branemex.weather.manager;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.branemex.weather.R;

/**
 * Description:加载图片的库 Glide
 */
public class ImageLoader {
    private static GlideBuilder glideBuilder;
    private static int defaultCircle = 20;

    /**
     * 初始化Glide配置信息
     */
    public static void init(Context context) {
        glideBuilder = new GlideBuilder(context);
    }


    /**
     * 自定义内部缓存配置
     */
    private static void setInternalCacheDiskCache(String diskCacheName, int diskCacheSize, Context context) {
        glideBuilder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheName, diskCacheSize));
    }


    /**
     * 自定义外部缓存配置
     */
    private static void setExternalCacheDiskCache(String diskCacheName, int diskCacheSize, Context context) {
        glideBuilder.setDiskCache(new ExternalCacheDiskCacheFactory(context, diskCacheName, diskCacheSize));
    }

    /**
     * 根据 url 加载图片，显示默认或者错误图片
     *
     * @param context   上下文
     * @param imageView 目标imageView
     * @param url       网络图片 url
     */
    public static void displayImageByUrlWithResId(Context context, ImageView imageView, String url, int resId) {
        // A null or empty url returns before Glide is called, so the view keeps what it showed and
        // no placeholder appears.
        if (url == null) {
            return;
        }
        if (url.equals("")) {
            return;
        }
        // resId serves both as the placeholder while loading and as the image shown on failure.
        Glide.with(context)
                .load(url)     //加载网络地址
                .centerCrop()
                .dontAnimate()   //去除动画
                .placeholder(resId)
                .error(resId)
                .into(imageView);
    }


    /**
     * 根据 url 加载图片，显示默认或者错误图片
     *
     * @param context   上下文
     * @param imageView 目标imageView
     * @param url       网络图片 url
     */
    public static void displayByUrlWithoutDefault(Context context, ImageView imageView, String url) {
        // Passes R.drawable.icon_fail_small as both placeholder and error image, with the same
        // null and empty url checks.
        displayImageByUrlWithResId(context, imageView, url, R.drawable.icon_fail_small);
    }

    /*
   通过ResourceId加载 imageView
   */
    public static void displayByResourceId(Context context, ImageView imageView, int resId) {
        Glide.with(context)
                .load(resId)
                .into(imageView);
    }

    public static void displayByResource(Context context, ImageView imageView, String resType, String resName) {
        if (context != null && imageView != null) {
            // getIdentifier returns 0 when no resource matches resName and resType, and that 0 is
            // handed to setImageResource unchanged. A null context or view skips the call.
            imageView.setImageResource(context.getResources()
                    .getIdentifier(resName, resType, context.getPackageName()));
        }
    }


    /**
     * 根据资源id获取图片的宽高
     */
    public static BitmapFactory.Options getPictureWidthAndHeight(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeResource fills only outWidth and outHeight and
        // returns no bitmap, so the size is known without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return options;
    }
}
