/*
 * Opens a general web page whose URL, title, description and display flags come from intent
 * extras. The URL is normalised, then loaded into a progress-tracking web view that has a
 * JavaScript bridge named tqj and a download handler. Page callbacks keep the title text, the
 * close button and the share button in step with the page being shown. A what 1 message to
 * mHandler opens a share dialog. The title-bar buttons go back, share the start URL or close the
 * screen; closing an ad page also opens the main screen.
 */
package com.branemex.weather.ui.h5;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.ShareModel;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.widget.ProgressWebView;
import com.orhanobut.logger.Logger;

public class H5PublicActivity extends BaseActivity {
    /**
     * These fields are package-visible so the view binding can assign them, and they are null
     * until ButterKnife.bind runs in onCreate.
     */
    ProgressWebView wbPublic;
    TextView tvTitleMain;
    ImageView imgTitleLeft;
    /**
     * The share button, an ImageView on the right of the title bar.
     */
    ImageView tvTitleRight;
    RelativeLayout rlTitle;
    ImageView img_title_finish;
    private String title = "";
    private String url = "";
    private String desc = "";
    private String params = "";//链接后面拼接的参数
    /**
     * Whether the share button may be shown; it comes from the ISSHOW extra and is false when that
     * extra is absent.
     */
    private boolean isShow;
    private boolean isAd;//是否是广告
    private X5WebViewJSFunction jsFunction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_public);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // Every extra is read through getExtras(), so the intent must carry a bundle. The url
            // extra must be non-null, because it is searched just below.
            title = intent.getExtras().getString("title");//标题
            url = intent.getExtras().getString("url");//链接
            desc = intent.getExtras().getString("desc");//链接的描述
            isShow = intent.getExtras().getBoolean("ISSHOW");//是否显示右边分享按钮
            params = intent.getExtras().getString("params");//链接后面拼接的参数
            isAd = intent.getExtras().getBoolean("ISAD");
            String hidetitle = intent.getExtras().getString("hidetitle");
            // A hidetitle of "1" hides the title bar and pushes the web view below the status bar.
            // Any other value, or none, shows the title bar and pushes the title bar down instead.
            if (!TextUtils.isEmpty(hidetitle)) {
                if (TextUtils.equals(hidetitle, "1")) {
                    //隐藏title
                    rlTitle.setVisibility(View.GONE);
                    BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                    BarUtils.setStatusBarLightMode(this, true);
                    BarUtils.addMarginTopEqualStatusBarHeight(wbPublic);
                } else {
                    rlTitle.setVisibility(View.VISIBLE);
                    BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                    BarUtils.setStatusBarLightMode(this, true);
                    BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
                }
            } else {
                rlTitle.setVisibility(View.VISIBLE);
                BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
                BarUtils.setStatusBarLightMode(this, true);
                BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
            }
            if (!url.contains("http") && !url.contains("https")) {
                url = "http://" + url;
            }

            if (!TextUtils.isEmpty(params)) {
                url = url + params;
                Logger.e("url =" + url);
            }
        }

        // initView loads the page, so the URL must be final before this call.
        initView();
        wbPublic.setOnWebViewListener(new ProgressWebView.onWebViewListener() {
            @Override
            public void getUrlTitle(String urlTitle) {


                if (!UIUtils.isEmpty(tvTitleMain.getText()) && tvTitleMain.getText().toString().equals("详情")) {
                    tvTitleMain.setText("详情");
                    img_title_finish.setVisibility(View.GONE);
                } else {
                    tvTitleMain.setText(urlTitle);
                    img_title_finish.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void getLoadUrl(String urlStr) {
                // The share button follows navigation only when sharing was requested. It stays
                // visible only while the loaded URL equals the start URL exactly, so following a
                // link or redirect to any other URL hides it.
                if (!isShow) {
                    return;
                }
                if (url.equals(urlStr)) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChange(WebView view, int newProgress) {

            }

            @Override
            public void onPageFinish(WebView view) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped and JavaScript turned off before destroy, so the page stops running
        // script first. Errors thrown by destroy are only printed.
        if (wbPublic != null) {
            wbPublic.stopLoading();

            wbPublic.getSettings().setJavaScriptEnabled(false);
            wbPublic.clearHistory();
            wbPublic.clearView();
            wbPublic.removeAllViews();
            try {
                wbPublic.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the web history first. Only once the history is used up does the screen close
        // and the cache, including files on disk, get cleared.
        try {
            if (wbPublic.canGoBack()) {
                wbPublic.goBack();
            } else {
                super.onBackPressed();
                wbPublic.clearCache(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initView() {
        // Sets the initial share visibility; getLoadUrl may change it as pages load.
        if (isShow) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
        tvTitleRight.setImageResource(R.drawable.ic_share_icon);

        // Turns a null title into "" so the equals checks and sharing get a string.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        if (!UIUtils.isEmpty(title) && title.equals("详情")) {
            tvTitleMain.setText("详情");
            img_title_finish.setVisibility(View.GONE);
        } else {
            // For any other title, the text is left for getUrlTitle to fill in from the page.
            img_title_finish.setVisibility(View.VISIBLE);

        }


        // The bridge receives mHandler, whose what 1 message opens the share dialog. It is
        // registered before loadUrl so the first page can already see tqj.
        jsFunction = new X5WebViewJSFunction(this);
        jsFunction.setmHandler(mHandler);
        wbPublic.addJavascriptInterface(jsFunction, "tqj");
        // Spaces at either end are dropped only for loading; url itself keeps them.
        wbPublic.loadUrl(url.trim());
        wbPublic.setDownloadListener(new MyWebViewDownLoadListener());

    }

    /**
     * Created on the main thread while the activity is constructed, so its messages run there.
     * Only what 1 is handled: obj must be a ZixunListInfo, and the share dialog opens with type 8
     * and that item's ad type. Any other code is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ZixunListInfo zixunInfo = (ZixunListInfo) msg.obj;

                    DialogUtils.showShareDialog(H5PublicActivity.this, 8, H5PublicActivity.this, zixunInfo, zixunInfo.getAdType());
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_left:
                // When the title is "详情" the back arrow closes the screen at once; otherwise it
                // goes through onBackPressed and walks the web history.
                if (!UIUtils.isEmpty(title) && title.equals("详情")) {
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.img_title_right_one:
                //分享
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(title);
                shareModel.setDesc(desc);
                shareModel.setPicture("");
                shareModel.setUrl(url);
                ShareDialog shareDialog = new ShareDialog(this, 11, shareModel);
                shareDialog.showDialog();
                shareDialog.getShareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                break;
            case R.id.img_title_finish:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Every call to finish(), including those from the title buttons, opens the main screen
        // first when this page was an ad.
        if (isAd) {
            ARouter.getInstance().build("/ui/mainActivity").navigation();
        }
        super.finish();
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contextLength) {
            // Hands the download URL to whichever app handles ACTION_VIEW. If no app can, the
            // error is only printed and nothing is downloaded.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
