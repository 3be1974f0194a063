/*
 * Shows a web page in a progress-tracking web view placed below a white, light-mode status bar.
 * The page is chosen from the intent's intent_type extra, and a JavaScript bridge named tqj is
 * exposed to it. onDestroy tears the web view down, and back presses walk its history before
 * closing the screen.
 */
package com.branemex.weather.ui.h5;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.ProgressWebView;

public class H5IntegralActivity extends BaseActivity {

    /**
     * Values of the intent_type extra. Any other value loads no page and adds no bridge.
     */
    public static final int TYPE_MAIN=1;
    public static final int TYPE_RULE=2;

    private final String strUrl = "http://points.example/index";
    private final String ruleUrl="http://points.example/integral.html";
    /**
     * Package-visible so the view binding can assign it; it stays null until ButterKnife.bind
     * runs.
     */
    ProgressWebView wbPublic;
    private X5WebViewJSFunction jsFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_h5_integral);
        // Must come after setContentView, because binding looks up wb_public in the inflated
        // layout.
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(wbPublic);

        jsFunction = new X5WebViewJSFunction(this);
        // A missing extra falls back to TYPE_MAIN.
        int type=getIntent().getIntExtra("intent_type",TYPE_MAIN);
        if(type==TYPE_MAIN){
            // A logged-in user gets the login key and uid added as query parameters. If the cached
            // user info is null, no page is loaded at all, though the bridge is still added.
            if (UserOperateManage.isLogin()) {
                LoginInfo loginInfo = ACacheUtil.getUserInfo();
                if (loginInfo != null) {
                    String url = strUrl + "?key=" + loginInfo.getLogin_key() + "&uid=" + loginInfo.getUid();
                    wbPublic.loadUrl(url);
                }
            } else {
                wbPublic.loadUrl(strUrl);
            }
            wbPublic.addJavascriptInterface(jsFunction, "tqj");
        }else if(type==TYPE_RULE){
            wbPublic.loadUrl(ruleUrl);
            wbPublic.addJavascriptInterface(jsFunction, "tqj");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading is stopped and JavaScript turned off before destroy, so the page stops running
        // script first. Any error thrown by destroy is swallowed.
        if (wbPublic != null) {
            wbPublic.stopLoading();

            wbPublic.getSettings().setJavaScriptEnabled(false);
            wbPublic.clearHistory();
            wbPublic.clearView();
            wbPublic.removeAllViews();

            try {
                wbPublic.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through the web history while there is any. Only after that does it close the
        // screen and clear the cache, including files on disk.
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
}
