/*
 * Page scripts call this bridge's @JavascriptInterface methods to open the login or integral
 * pages, close the host activity, copy the cached user id, post gold-refresh events, or pass share
 * details. The two share methods wrap their arguments in a ZixunListInfo and send it as message
 * what 1 to the handler given through setmHandler, so the host's handler does the UI work. The
 * activity passed to the constructor is the target of every navigation and finish call.
 */
package com.branemex.weather.ui.h5;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.StringUtil;

public class X5WebViewJSFunction implements WebViewJavaScriptFunction{

    private Activity mActivity;
    private String uid;
    private String mShareUrl = "http://share.example/involde.html";

    private Handler mHandler;

    public X5WebViewJSFunction(Activity activity) {
        mActivity = activity;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Android calls these methods on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    public void login(){
        Log.e("webjs","*********Login");
        PageSwitcher.switchToPage(mActivity, 17);
    }

    @JavascriptInterface
    public void exit(){
        Log.e("webjs","*********exit");
        mActivity.finish();
    }
    @JavascriptInterface
    public void webShare(String title, String picture, String adType, String digest){
        ZixunListInfo info = new ZixunListInfo();
        info.setTitle(title);
        info.setPicture(picture);
        info.setDigest(digest);
        info.setAdType(adType);
        Message message = new Message();
        message.what = 1;
        message.obj = info;
        // Pages that share (H5PublicActivity, H5Fragment) give a handler; the others ignore it
        if (mHandler != null) mHandler.sendMessage(message);
    }

    @Override
    public void onJsFunctionCalled(String tag) {

    }
    @JavascriptInterface
    public void lookMore(){
        Intent intent = new Intent();
        intent.setClass(mActivity, H5IntegralActivity.class);
        intent.putExtra("intent_type",1);
        mActivity.startActivity(intent);
    }

    @JavascriptInterface
    public void shareInvite(String title, String picture, String adType, String digest) {
        ZixunListInfo info = new ZixunListInfo();
        info.setTitle(title);
        info.setPicture(picture);
        info.setDigest(digest);
        info.setAdType(adType);
        Message message = new Message();
        message.what = 1;
        message.obj = info;
        // Pages that share (H5PublicActivity, H5Fragment) give a handler; the others ignore it
        if (mHandler != null) mHandler.sendMessage(message);
    }

    @JavascriptInterface
    public void copy(){
        // Copies nothing when no user is cached; otherwise the cached uid, not the uid field, goes
        // to the clipboard.
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if(loginInfo!=null){
            StringUtil.copyToClipboard(mActivity, loginInfo.getUid());
        }

    }

    @JavascriptInterface
    public void goEarningCoins(){
        EventUtil.postRefreshUserGold(5);
        // The result must be set before finish to reach a caller that used startActivityForResult.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @JavascriptInterface
    public void refreshUserGold() {
        // Unlike goEarningCoins, this leaves the page open.
        EventUtil.postRefreshUserGold(6);
    }
}
