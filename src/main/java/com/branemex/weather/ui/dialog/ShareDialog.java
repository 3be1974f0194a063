/*
 * Shows a share sheet anchored to the bottom of the screen, with four share targets and a cancel
 * button. The share type passed to a constructor sets the sheet heading and, when a target is
 * tapped, which branch of share builds the ShareInfo. Each constructor stores the type plus the
 * one view or data object that its branches read, then builds the dialog at once; fields a
 * constructor does not take stay null. Most branches first call a ScreenShotUtil routine on the
 * stored view or activity, then hand the stored share picture path to ShareUtils along with the
 * chosen target constant. Types 8 and 10 instead share article data from an info object and URL.
 */
package com.branemex.weather.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.Share;
import com.branemex.weather.entity.ShareModel;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.SharedPreferenceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.ScreenShotUtil;
import com.branemex.weather.util.ToastUtil;
import com.cyrerio.userlibrary.entity.ShareInfo;
import com.cyrerio.userlibrary.utils.ShareUtils;

public class ShareDialog implements View.OnClickListener {
    private Context mContext;
    private View view;
    private Dialog shareDialog;
    private TextView shareTitle;
    private TextView cancelShare;
    private LinearLayout ll_share_wechat;
    private LinearLayout ll_share_moment;
    private LinearLayout ll_share_qq;
    private LinearLayout ll_share_sina;
    /**
     * Fixed at construction. onCreateDialog uses it to pick the heading, and onClick passes it to
     * share to choose the content branch.
     */
    private int TYPE;

    /**
     * Filled only by copy; nothing else here reads either clipboard field.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;
    private View mView;
    /**
     * Read by types 3, 4 and 9 in share.
     */
    private Activity mActivity;
    /**
     * Read only by type 11, which shows a toast and stops when it is null.
     */
    private ShareModel mShareModel;
    /**
     * Read by types 8 and 10. Only the five-argument constructor sets it together with the share
     * URL, so those types need that constructor.
     */
    private ZixunListInfo mZixunListInfo;
    private String mShareUrl;


    /**
     * Type 6 passes scrollView and rl to the screenshot routine, so it needs a constructor that
     * sets both.
     */
    private RelativeLayout rl;
    private ScrollView scrollView;
    private LinearLayout ll;
    /**
     * Read by types 2 and 7. Built with any other constructor, those types pass null to the
     * screenshot routine.
     */
    private RecyclerView rv;
    private ViewPager viewPager;
    private WebView webView;
    private boolean isShot;

    /**
     * Type 1 and type 5 read this view, so they need this constructor.
     */
    public ShareDialog(Context mContext, int type, View mView) {
        this.mContext = mContext;
        this.TYPE = type;
        this.mView = mView;
        onCreateDialog();
    }

    public ShareDialog(Context mContext, int type, RecyclerView rv) {
        this.mContext = mContext;
        this.TYPE = type;
        this.rv = rv;
        onCreateDialog();
    }

    public ShareDialog(Context mContext, int type, ScrollView scrollView) {
        this.mContext = mContext;
        this.TYPE = type;
        this.scrollView = scrollView;
        onCreateDialog();
    }

    public ShareDialog(Context mContext, int type, RelativeLayout rl, ScrollView scrollView) {
        this.mContext = mContext;
        this.TYPE = type;
        this.rl = rl;
        this.scrollView = scrollView;
        onCreateDialog();
    }

    public ShareDialog(Context mContext, int type, RelativeLayout rl, ScrollView scrollView, LinearLayout ll) {
        this.mContext = mContext;
        this.TYPE = type;
        this.rl = rl;
        this.ll = ll;
        this.scrollView = scrollView;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, LinearLayout ll, ScrollView scrollView) {
        this.mContext = mContext;
        this.TYPE = type;
        this.ll = ll;
        this.scrollView = scrollView;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, ViewPager viewPager) {
        this.mContext = mContext;
        this.TYPE = type;
        this.viewPager = viewPager;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, RelativeLayout rl) {
        this.mContext = mContext;
        this.TYPE = type;
        this.rl = rl;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, WebView webView) {
        this.mContext = mContext;
        this.TYPE = type;
        this.webView = webView;
        onCreateDialog();
    }


    public ShareDialog(Context mContext, int type, ShareModel mShareModel) {
        this.mContext = mContext;
        this.TYPE = type;
        this.mShareModel = mShareModel;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, Activity mActivity) {
        this.mContext = mContext;
        this.TYPE = type;
        this.mActivity = mActivity;
        onCreateDialog();

    }

    public ShareDialog(Context mContext, int type, Activity mActivity, ZixunListInfo mZixunListInfo, String mShareUrl) {
        this.mContext = mContext;
        this.TYPE = type;
        this.mActivity = mActivity;
        this.mZixunListInfo = mZixunListInfo;
        this.mShareUrl = mShareUrl;
        onCreateDialog();

    }


    /**
     * Inflates the layout, wires every button to this listener and sets the heading from TYPE. A
     * type outside 1 to 9 keeps the layout's own heading text.
     */
    protected void onCreateDialog() {
        view = LayoutInflater.from(mContext).inflate(
                R.layout.share_dialog_layout, null);
        shareDialog = new Dialog(mContext, R.style.CustomStyle);

        // A tap outside does not close the sheet, so it closes through a target, the cancel button
        // or the back key.
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        shareTitle = view.findViewById(R.id.share_title);
        cancelShare = view.findViewById(R.id.cancel_share);
        cancelShare.setOnClickListener(this);
        ll_share_wechat = view.findViewById(R.id.ll_share_wechat);
        ll_share_wechat.setOnClickListener(this);
        ll_share_moment = view.findViewById(R.id.ll_share_moment);
        ll_share_moment.setOnClickListener(this);
        ll_share_qq = view.findViewById(R.id.ll_share_qq);
        ll_share_qq.setOnClickListener(this);
        ll_share_sina = view.findViewById(R.id.ll_share_sina);
        ll_share_sina.setOnClickListener(this);
        switch (TYPE) {
            case 1:
                shareTitle.setText("将天气信息分享至:");
                break;
            case 2:
                shareTitle.setText("将景区信息分享至:");
                break;
            case 3:
                shareTitle.setText("将潮汐信息分享至:");
                break;
            case 4:
                shareTitle.setText("将台风信息分享至:");
                break;
            case 5:
                shareTitle.setText("将预警信息分享至:");
                break;
            case 6:
                shareTitle.setText("将空气质量分享至:");
                break;
            case 7:
                shareTitle.setText("将温度信息分享至:");
                break;


            // Types 8 and 9 both use the short generic heading. Types 10 and 11 fall to default.
            case 8:
                shareTitle.setText("分享");
                break;

            case 9:
                shareTitle.setText("分享");
                break;


            default:
                break;
        }

        shareDialog.setContentView(view);
        Window dialogWindow = shareDialog.getWindow();
        // Clearing the decor view padding lets the MATCH_PARENT width below reach both screen
        // edges instead of stopping at the window's inset.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Combined with full width and content height, this places the sheet as a strip along the
        // bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.ll_share_wechat:  //分享到微信好友
                share(TYPE, Share.wechate);
                shareDialog.dismiss();
                break;

            case R.id.ll_share_moment:  //分享到朋友圈
                share(TYPE, Share.WechatMoment);
                shareDialog.dismiss();
                break;

            case R.id.ll_share_qq:
                share(TYPE, Share.QQs);
                shareDialog.dismiss();
                break;
            case R.id.ll_share_sina:
                share(TYPE, Share.SinaWeibos);
                shareDialog.dismiss();
                break;
            case R.id.cancel_share:
                shareDialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Android 复制文字到剪切板
     */
    public void copy(String content) {
        // Below API 11 the method does nothing: no clip is set and no toast is shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            // 得到剪贴板管理
            myClipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            myClip = ClipData.newPlainText("text", content);
            myClipboard.setPrimaryClip(myClip);
            DisplayUtil.showToast(mContext, "文字信息已复制");
        }

    }


    /**
     * The TYPE parameter shadows the field. onClick always passes the field, so the branch matches
     * the heading. Unknown types do nothing.
     */
    public void share(int TYPE, String source) {
        switch (TYPE) {
            case 1:
                shareStart(mContext);
                // The screenshot is taken before the ShareInfo is built, and the picture path is
                // read afterwards for setImgUrl.
                ScreenShotUtil.home2Png(mContext, mView);
                ShareInfo shareBean1 = new ShareInfo();
                shareBean1.setTitle(mContext.getString(R.string.app_name) + "报天气");
                // The text comes from the "sharedata" preference, defaulting to a hashtag built
                // from the app name. The link is Share.shareUrl plus the "sharepinyin" preference,
                // or the bare base URL when that preference is missing.
                shareBean1.setContext(SharePrefManager.getString("sharedata", "#" + mContext.getString(R.string.app_name) + "天气信息#"));
                shareBean1.setUrl(Share.shareUrl + SharePrefManager.getString("sharepinyin", ""));
                shareBean1.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean1, source, true);
                break;
            case 2:
                // Types 2 and 7 both capture the RecyclerView through the same routine, and differ
                // only in their title and text.
                ScreenShotUtil.contentLinearLayoutPng2(mContext, rv);
                ShareInfo shareBean2 = new ShareInfo();
                shareBean2.setTitle(mContext.getString(R.string.app_name) + "景区信息");
                shareBean2.setContext("#" + mContext.getString(R.string.app_name) + "景区信息#");
                // Unlike the other image types, the link comes from the "lifeUrl" preference with
                // a fixed default, not from Share.shareUrl.
                shareBean2.setUrl(SharePrefManager.getString("lifeUrl", "http://m.lifestyle.example/"));
                shareBean2.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean2, source, true);
                break;
            case 3:
                // Types 3 and 4 capture from the stored activity and pass their own type number to
                // the routine.
                ScreenShotUtil.content2Png(mContext, mActivity, TYPE);
                ShareInfo shareBean3 = new ShareInfo();
                shareBean3.setTitle(mContext.getString(R.string.app_name) + "潮汐信息");
                shareBean3.setContext("#" + mContext.getString(R.string.app_name) + "潮汐信息#");
                shareBean3.setUrl(Share.shareUrl);
                shareBean3.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean3, source, true);
                break;
            case 4:
                ScreenShotUtil.content2Png(mContext, mActivity, TYPE);
                ShareInfo shareBean4 = new ShareInfo();
                shareBean4.setTitle(mContext.getString(R.string.app_name) + "台风信息");
                shareBean4.setContext("#" + mContext.getString(R.string.app_name) + "台风信息#");
                shareBean4.setUrl(Share.shareUrl);
                shareBean4.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean4, source, true);
                break;
            case 5:
                // Type 5 captures the generic view through the warning routine.
                ScreenShotUtil.warning2Png(mContext, mView);
                ShareInfo shareBean5 = new ShareInfo();
                shareBean5.setTitle(mContext.getString(R.string.app_name) + "预警信息");
                shareBean5.setContext("#" + mContext.getString(R.string.app_name) + "预警信息#");
                shareBean5.setUrl(Share.shareUrl);
                shareBean5.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean5, source, true);
                break;
            case 6:
                // Type 6 is the only branch that uses the scroll view and relative layout pair.
                ScreenShotUtil.ScrollViewPng(mContext, scrollView, rl);
                ShareInfo shareBean6 = new ShareInfo();
                shareBean6.setTitle(mContext.getString(R.string.app_name) + "空气质量");
                shareBean6.setContext("#" + mContext.getString(R.string.app_name) + "空气质量#");
                shareBean6.setUrl(Share.shareUrl);
                shareBean6.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean6, source, true);
                break;
            case 7:
                ScreenShotUtil.contentLinearLayoutPng2(mContext, rv);
                ShareInfo shareBean7 = new ShareInfo();
                shareBean7.setTitle(mContext.getString(R.string.app_name) + "温度信息");
                shareBean7.setContext("#" + mContext.getString(R.string.app_name) + "温度信息#");
                shareBean7.setUrl(Share.shareUrl);
                shareBean7.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean7, source, true);
                break;


            // Type 8 takes no screenshot. The title is the article title, and the text is the
            // digest, or the title again when the digest is null or empty. The image is the
            // article's picture URL, and the last Share argument is false, where the screenshot
            // types pass true.
            case 8:
                ShareInfo shareBean8 = new ShareInfo();
                shareBean8.setTitle(mZixunListInfo.getTitle());
                if (!TextUtils.isEmpty(mZixunListInfo.getDigest())) {
                    shareBean8.setContext(mZixunListInfo.getDigest());
                } else {
                    shareBean8.setContext(mZixunListInfo.getTitle());
                }
                shareBean8.setUrl(mShareUrl);
                shareBean8.setImgUrl(mZixunListInfo.getPicture());
                ShareUtils.Share(mContext, shareBean8, source, false);
                // The success event is posted as soon as the Share call returns.
                EventUtil.postShareSucess();
                break;

            case 9:
                // Same title, text and link as type 1, but the image comes from content2Png2 on
                // the stored activity instead of the generic view.
                shareStart(mContext);
                ScreenShotUtil.content2Png2(mContext, mActivity, TYPE);
                ShareInfo shareBean9 = new ShareInfo();
                shareBean9.setTitle(mContext.getString(R.string.app_name) + "报天气");
                shareBean9.setContext(SharePrefManager.getString("sharedata", "#" + mContext.getString(R.string.app_name) + "天气信息#"));
                shareBean9.setUrl(Share.shareUrl + SharePrefManager.getString("sharepinyin", ""));
                shareBean9.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                ShareUtils.Share(mContext, shareBean9, source, true);
                break;


            // Type 10 matches type 8 except that it attaches the bundled logo bitmap as the icon,
            // sets no image URL and posts no success event.
            case 10:
                ShareInfo shareBean10 = new ShareInfo();
                shareBean10.setTitle(mZixunListInfo.getTitle());
                if (!TextUtils.isEmpty(mZixunListInfo.getDigest())) {
                    shareBean10.setContext(mZixunListInfo.getDigest());
                } else {
                    shareBean10.setContext(mZixunListInfo.getTitle());
                }
                shareBean10.setUrl(mShareUrl);
                shareBean10.setImgIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.login_logo));
                ShareUtils.Share(mContext, shareBean10, source, false);
                break;
            case 11:
                if (mShareModel == null) {
                    ToastUtil.showCenterToast("抱歉分享出错，请重试~");
                    return;
                }
                // Type 11 is checked for a null model before any capture, so a missing model
                // triggers no screenshot.
                ScreenShotUtil.promotions2Png(mContext);
                ShareInfo shareBean11 = new ShareInfo();
                // Empty or null title, description and URL each fall back to a fixed value. For
                // example, a model with only a URL gets the fixed name as both title and text.
                shareBean11.setTitle(TextUtils.isEmpty(mShareModel.getTitle()) ? "天气君" : mShareModel.getTitle());
                shareBean11.setContext(!TextUtils.isEmpty(mShareModel.getDesc()) ? mShareModel.getDesc() : "天气君");
                shareBean11.setUrl(TextUtils.isEmpty(mShareModel.getUrl()) ? "https://www.weather-app.example" : mShareModel.getUrl());
                shareBean11.setImgUrl(SharedPreferenceUtil.GetSharePicturePath());
                // Only this branch shares through ShareByPath instead of Share.
                ShareUtils.ShareByPath(mContext, shareBean11, source, false);
                EventUtil.postShareSucess();
                break;
            default:
                break;
        }


    }


    public void showDialog() {
        shareDialog.show();
    }

    /**
     * Exposes the underlying Dialog so callers can attach listeners or dismiss it themselves.
     */
    public Dialog getShareDialog() {
        return shareDialog;
    }


    private void sendBroadcast(Context context) {
    }

    private void shareStart(Context context) {
    }
}
