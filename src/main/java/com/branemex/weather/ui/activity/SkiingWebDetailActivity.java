/*
 * Shows an HTML string from the starting intent in a progress web view, under a visible title bar
 * that shows the passed title beneath a white, light-mode status bar. onCreate binds the views,
 * reads the extras, configures the web view in initView and only then loads the content. A back
 * press first steps back through page history. onDestroy tears the web view down.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.widget.ProgressWebView;

public class SkiingWebDetailActivity extends BaseActivity {

    ProgressWebView wbPublic;
    /**
     * title
     */
    TextView tvTitleMain;
    ImageView imgTitleLeft;
    ImageView tvTitleRight;
    RelativeLayout rlTitle;

    private String mimeType = "text/html";
    private String encoding = "utf-8";

    private String title = "";

    /**
     * HTML内容
     */
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h5_skiing_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Only the intent is checked for null; its extras bundle is used directly, so the starting
        // intent must carry extras with "title" and "text".
        if (intent != null) {
            Bundle extras = intent.getExtras();
            title = extras.getString("title");
            text = extras.getString("text");
            rlTitle.setVisibility(View.VISIBLE);
            BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
            BarUtils.setStatusBarLightMode(this, true);
            // Pushes the title bar down by the status bar height so it is not drawn under the bar.
            BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
            tvTitleMain.setText(title);
        }
        // Settings are applied before loading so JavaScript and DOM storage are already on for the
        // first render.
        initView();

        try {
            // With a null base URL the markup loads with no origin of its own; any exception is
            // only printed and the activity stays open.
            wbPublic.loadDataWithBaseURL(null, text, mimeType, encoding, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wbPublic != null) {
            // Stops loading, turns JavaScript off and empties history and child views before
            // destroy; any Throwable from destroy is swallowed so shutdown carries on.
            wbPublic.stopLoading();
            wbPublic.getSettings().setJavaScriptEnabled(false);
            wbPublic.clearHistory();
            wbPublic.clearView();
            wbPublic.removeAllViews();
            try {
                wbPublic.destroy();
            } catch (Throwable ex) {
                ex.fillInStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A back press first steps back through pages the web view has visited; only with no
            // history left does the activity close, and the cache is cleared after that.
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

    /**
     * 初始化
     */
    private void initView() {
        WebSettings setting = wbPublic.getSettings();
        // Overview mode plus a wide viewport show the page zoomed out to fit, and pinch zoom stays
        // available while the on-screen zoom buttons are hidden.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setLoadWithOverviewMode(true);
        setting.setDisplayZoomControls(false);
        setting.setAllowFileAccess(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setAppCacheEnabled(false);
        setting.setDomStorageEnabled(true);

        setting.setJavaScriptEnabled(true);
        //设置定位的权限为true
        setting.setGeolocationEnabled(true);
        wbPublic.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbPublic.setVerticalScrollBarEnabled(true);
        wbPublic.setHorizontalScrollBarEnabled(false); // 水平不显示
    }

    @Override
    public void onClick(View v) {
        // Only the left title image has a case; a click on the right title image reaches here and
        // does nothing.
        switch (v.getId()) {
            case R.id.img_title_left:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
