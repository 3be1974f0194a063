/*
 * Sets up a WebView in its constructor. A horizontal ProgressBar is added as a child at the top,
 * the page settings are switched on, and a WebChromeClient and a WebViewClient are installed that
 * update the bar and forward events. Both listeners are optional and are read each time an event
 * fires, so they can be set or replaced after construction; while null they are skipped.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top while a page loads. Links open in the same view.
 * The page's title, every URL it loads, the progress and the end of loading go to the
 * onWebViewListener; scrolling goes to the onWebViewScrollListener.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;
    private onWebViewListener webViewListener;
    private onWebViewScrollListener webViewScrollListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The horizontal style gives a filling bar rather than a spinner.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // These are the x/y LayoutParams that WebView inherits from AbsoluteLayout; x and y of 0
        // put the bar at the top-left at full width.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // Matches the 0 to 100 progress range that onProgressChanged reports.
        progressBar.setMax(100);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales the page out to fit the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden at 100, and any lower value shows it again, so a new load
                // brings it back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                if (webViewListener != null) {
                    webViewListener.onProgressChange(view, newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewListener != null) {
                    webViewListener.getUrlTitle(title);
                }
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation in this view; each load
                // then passes onPageStarted, so the listener sees it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webViewListener != null) {
                    webViewListener.getLoadUrl(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar even if progress never reported 100.
                progressBar.setVisibility(View.GONE);
                if (webViewListener != null) {
                    webViewListener.onPageFinish(view);
                }
            }
        });
    }

    public void setOnWebViewListener(onWebViewListener listener) {
        webViewListener = listener;
    }

    public void setOnWebViewScrollListener(onWebViewScrollListener listener) {
        webViewScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener gets the new and old scroll offsets in pixels, after the WebView has
        // handled the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (webViewScrollListener != null) {
            webViewScrollListener.getScroll(l, t, oldl, oldt);
        }
    }

    public interface onWebViewListener {
        void getUrlTitle(String urlTitle);

        void getLoadUrl(String url);

        void onProgressChange(WebView view, int newProgress);

        void onPageFinish(WebView view);
    }

    public interface onWebViewScrollListener {
        void getScroll(int l, int t, int oldl, int oldt);
    }
}
