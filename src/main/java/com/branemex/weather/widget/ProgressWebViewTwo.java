/*
 * Loads web pages in place while a 3 dp horizontal progress bar, added as a child view at the top
 * left, follows the page's load progress from 0 to 100 and hides itself once loading completes.
 * The chrome client drives the bar, and the view client keeps link navigation inside this same
 * view.
 */
package com.branemex.weather.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * A WebView for a channel page: a thin progress bar along its top while loading, links opened in
 * the same view.
 */
public class ProgressWebViewTwo extends WebView {
    private final ProgressBar progressBar;

    public ProgressWebViewTwo(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public ProgressWebViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels and truncated: at density 2.0 this is 6 px.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Visibility is set on every progress report, so the bar shows again on the next
                // load as soon as progress drops below 100.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
