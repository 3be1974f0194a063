/*
 * Shows a web page inside the fragment with a progress bar that follows the page load. onBindView
 * binds the views and hooks a WebChromeClient that drives the bar. It then sets zoom,
 * wide-viewport and JavaScript options on the WebView and calls checkAppRecommend, which has an
 * empty body, as do loadUrl and onLazyBindView. mTestHandler is a separate path: each
 * MSG_OPEN_TEST_URL message, when mNeedTestPage is true, loads the next numbered HTML file and
 * advances mCurrentUrl.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;
import com.orhanobut.logger.Logger;

/**
 * 描述：推荐应用
 */

public class RecommendAppFragment extends BaseFragment {
    /**
     * Filled together with webviewRecommendapp and stateView by the ButterKnife binding when bind
     * is called, and reset to null on unbind.
     */
    ProgressBar progressBarRecommendapp;
    WebView webviewRecommendapp;
    //默认加载地址
    private static String mHomeUrl = "http://www.baidu.com";
    Unbinder unbinder;
    private boolean mNeedTestPage = false;
    //测试页起始链接
    private final int mUrlStartNum = 0;
    //当前测试页下标
    private int mCurrentUrl = 0;
    // 消息开关
    public static final int MSG_OPEN_TEST_URL = 0;
    // 消息开关
    public static final int MSG_INIT_UI = 1;
    MultiStateView stateView;

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        // The bar's range is set to 100 to match the 0 to 100 scale that onProgressChanged
        // reports.
        progressBarRecommendapp.setMax(100);
        webviewRecommendapp.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.i("CQ======资讯详情==进度条===");
                if (progressBarRecommendapp != null) {
                    progressBarRecommendapp.setProgress(newProgress);
                }
                // The bar stays visible for any value below 100 and is hidden once loading reaches
                // 100; for example 45 shows it at 45 percent, and 100 hides it. The null checks
                // cover callbacks that arrive after unbind has cleared the field.
                if (progressBarRecommendapp != null && newProgress != 100) {
                    progressBarRecommendapp.setVisibility(View.VISIBLE);
                } else if (progressBarRecommendapp != null) {
                    progressBarRecommendapp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        WebSettings webseting = webviewRecommendapp.getSettings();
        //是否可以支持scale
        webseting.setSupportZoom(true);
        //是否可以支持缩放
        webseting.setBuiltInZoomControls(true);
        //页面加载好时的样子,充满屏幕
        webseting.setUseWideViewPort(true);
        //设置是否支持多窗口
        webseting.setSupportMultipleWindows(false);
        //是否可以使用javascript
        webseting.setJavaScriptEnabled(true);

        //是否支持插件
        webseting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        checkAppRecommend();
    }

    public static RecommendAppFragment newInstance() {
        return new RecommendAppFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_recommend_app;
    }


    @Override
    public void onLazyBindView() {

    }

    private void loadUrl() {
    }


    protected void showContentView() {
        stateView.setViewState(0);
    }

    protected void showEmptyView() {
        stateView.setViewState(3);
    }

    private void checkAppRecommend() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear the bound fields; onBindView binds again
        // against mRootView without keeping its result.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_OPEN_TEST_URL:
                    if (!mNeedTestPage) {
                        return;
                    }
                    String url = "file:///sdcard/outputHtml/html/" + Integer.toString(mCurrentUrl) + ".html";

                    if (webviewRecommendapp != null) {
                        webviewRecommendapp.loadUrl(url);

                    }
                    mCurrentUrl++;
                    break;

            }

            super.handleMessage(msg);
        }
    };
}
