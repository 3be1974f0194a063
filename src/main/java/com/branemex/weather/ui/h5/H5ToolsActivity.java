/*
 * Shows a web page full-screen under a transparent toolbar that turns opaque white as the page
 * scrolls, with back, close and share buttons over it. onCreate places the toolbar below the
 * status bar, reads the "url" extra and calls initView. initView registers the JavaScript bridge,
 * loads the page and attaches the ProgressWebView's title, load and scroll listeners. The back key
 * walks the page history before leaving, and onDestroy tears the WebView down. The view fields are
 * filled by ButterKnife.bind, so every use of them depends on that call in onCreate having run
 * first.
 */
package com.branemex.weather.ui.h5;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.ShareModel;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.util.ColorUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.ProgressWebView;

public class H5ToolsActivity extends BaseActivity {

    /**
     * Scroll offset at or below which the toolbar colours are blended by oldY / MAX_LENGTH; past
     * it the toolbar is fully white.
     */
    public static final int MAX_LENGTH = 80;
    ProgressWebView wbPublic;
    TextView tvTitleMain;
    ImageView imgTitleLeft;
    ImageView mIvFinish;
    ImageView tvTitleRight;
    RelativeLayout rlTitle;
    Toolbar mToolbar;

    /**
     * Title and description handed to the share dialog; both start empty.
     */
    private String title = "";
    /**
     * Address loaded into the WebView and shared; it is also compared with each loaded url to
     * decide whether the share button shows.
     */
    private String url = "";
    private String desc = "";
    /**
     * Gates the share button: while false the button stays hidden and getLoadUrl returns without
     * changing it.
     */
    private boolean isShow;
    private X5WebViewJSFunction jsFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_tools_layout);
        ButterKnife.bind(this);

        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.setStatusBarLightMode(this, true);
        // The title bar is pushed below the status bar, and the toolbar height becomes 48dp in
        // pixels plus the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mToolbar
                .getLayoutParams();
        params.height = DisplayUtil.dp2px(this, 48) + BarUtils.getStatusBarHeight();
        mToolbar.setLayoutParams(params);
        setSupportActionBar(mToolbar);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            if(!url.contains("http") && !url.contains("https")){
                url = "http://" + url;
            }
        }
        // initView loads url immediately, so url must be set first.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // JavaScript is switched off before the view is cleared and destroyed; a Throwable from
        // destroy is printed rather than propagated.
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
        try {
            // Goes back within the page history first. Only with no history left does the activity
            // handle back, after which the WebView cache, disk files included, is cleared.
            if (wbPublic.canGoBack()) {
                wbPublic.goBack();
            } else {
                super.onBackPressed();
                wbPublic.clearCache(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initView() {
        if (isShow) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
        tvTitleRight.setImageResource(R.drawable.ic_share_icon);
        if(TextUtils.isEmpty(title)){
            title = "";
        }
        // Exposes the bridge to page scripts as window.tqj. No handler is set on it here, so its
        // share callbacks send no message from this page.
        jsFunction = new X5WebViewJSFunction(this);
        wbPublic.addJavascriptInterface(jsFunction, "tqj");
        // Trimmed so surrounding whitespace from the intent extra does not reach the request.
        wbPublic.loadUrl(url.trim());
        wbPublic.setOnWebViewListener(new ProgressWebView.onWebViewListener() {
            @Override
            public void getUrlTitle(String urlTitle) {
                tvTitleMain.setText(urlTitle);
            }

            @Override
            public void onPageFinish(WebView webView) {

            }

            @Override
            public void getLoadUrl(String publishUrl) {
                // When sharing is enabled, the share button shows only while the loaded url equals
                // the initial url exactly, and hides once the page navigates anywhere else.
                if (!isShow) {
                    return;
                }
                if (url.equals(publishUrl)) {
                    tvTitleRight.setVisibility(View.VISIBLE);
                } else {
                    tvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onProgressChange(WebView webView, int i) {

            }
        });
        wbPublic.setOnWebViewScrollListener(new ProgressWebView.onWebViewScrollListener() {
            @Override
            public void getScroll(int oldX, int oldY, int newX, int newY) {
                // Driven by oldY. At 0 the toolbar is fully transparent, at 40 its alpha is 0.5
                // and the title gradient factor is 0.5, and at 80 the background is opaque. The
                // white back and close icons are used throughout this range.
                if (oldY <= MAX_LENGTH) {
                    mToolbar.setBackgroundColor(ColorUtil.changeAlpha(getResources().getColor(R.color
                            .white), Math.abs(oldY * 1.0f) / MAX_LENGTH));
                    tvTitleMain.setTextColor(ColorUtil
                            .changeGradient(getResources().getColor(R.color.white), 1 - Math.abs
                                    (oldY * 1.0f) / MAX_LENGTH));

                    imgTitleLeft.setImageResource(R.drawable.common_nav_btn_back_n);
                    mIvFinish.setImageResource(R.drawable.common_nav_btn_close_white);
                } else {
                    // Past MAX_LENGTH the bar is solid white, so the text and icons switch to
                    // their dark variants.
                    mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitleMain.setTextColor(getResources().getColor(R.color.black));
                    imgTitleLeft.setImageResource(R.drawable.btn_back);
                    mIvFinish.setImageResource(R.drawable.common_nav_btn_close_black);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Reached through the click listeners installed by H5ToolsActivity_ViewBinding.
        switch (v.getId()) {
            case R.id.img_title_left:
                onBackPressed();
                break;
            case R.id.img_title_right_one:
                // Shares the initial url rather than the page currently shown, with an empty
                // picture.
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(title);
                shareModel.setDesc(desc);
                shareModel.setPicture("");
                shareModel.setUrl(url);
                final ShareDialog shareDialog = new ShareDialog(this, 11,shareModel);
                shareDialog.showDialog();
                shareDialog.getShareDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                break;
            // Closes the activity at once, without walking the web history that the back button
            // uses.
            case R.id.img_title_finish:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


}
