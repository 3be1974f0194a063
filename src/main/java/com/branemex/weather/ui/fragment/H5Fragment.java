/*
 * Shows a fixed web page in a ProgressWebView, identifies a logged-in user through a query
 * parameter, and exposes a JavaScript bridge under the name tqj. The bridge is given mHandler, and
 * a message with what = 1 carries a ZixunListInfo that opens the share dialog. Loading waits for
 * onLazyBindView. The back key walks the page history before leaving, and onDestroy tears the
 * WebView down.
 */
package com.branemex.weather.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.ui.h5.X5WebViewJSFunction;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.ProgressWebView;

public class H5Fragment extends BaseFragment {

    public static final int TYPE_MAIN = 1;
    public static final int TYPE_RULE = 2;

    ProgressWebView wbPublic;


    private final String strUrl = "https://h5.sample-weather.example/awaken.html";

    private Handler mHandler;
    private X5WebViewJSFunction jsFunction;

    public H5Fragment() {
        // Overrides dispatchMessage, so every message sent here goes through this switch. Only
        // what = 1 is acted on, and its obj must be a ZixunListInfo or the cast throws.
        mHandler = new Handler(){
            @Override
            public void dispatchMessage(Message msg) {
                switch (msg.what){
                    case 1:
                        //分享
                        ZixunListInfo dataBean = (ZixunListInfo)msg.obj;
                        DialogUtils.showShareDialog(mActivity, 8 , mActivity,dataBean,dataBean.getAdType());
                        break;
                }
            }
        };
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_h5_integral;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onLazyBindView() {

        jsFunction = new X5WebViewJSFunction(mActivity);
        jsFunction.setmHandler(mHandler);
        // A logged-in user's uid is set on the bridge and also appended as the code parameter
        // together with v=1. Otherwise the bare page loads and the bridge gets no uid.
        if (UserOperateManage.isLogin()) {
            LoginInfo infos = ACacheUtil.getUserInfo();
            jsFunction.setUid(infos.getUid());
            String url1 = strUrl+"?code="+infos.getUid()+"&v="+ 1;
            wbPublic.loadUrl(url1);
        } else {
            wbPublic.loadUrl(strUrl);
        }
        wbPublic.addJavascriptInterface(jsFunction, "tqj");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops loading and disables JavaScript before destroy. Any Throwable thrown by destroy is
        // swallowed.
        if (wbPublic != null){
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
    public void onResume() {
        super.onResume();
        // The root view is made focusable and focused on every resume so that it receives key
        // events. The key listener is installed again each time, replacing the previous one.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed. It goes back one page while history exists;
                // otherwise it hands Back to the activity and clears the WebView cache. Every
                // other key event returns false and is left to the system.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        if (wbPublic.canGoBack()) {
                            wbPublic.goBack(); // goBack()表示返回WebView的上一页面
                        } else {
                            mActivity.onBackPressed();
                            wbPublic.clearCache(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
