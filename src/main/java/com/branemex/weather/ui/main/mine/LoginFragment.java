/*
 * Runs the login screen, with phone-and-password login and third-party login through WeChat, QQ or
 * Weibo. Every tap arrives in onViewClicked. The password path checks the fields, gathers device
 * identifiers and the saved latitude and longitude, calls UserManage.UserLogin, and on success
 * caches the user, posts a LoginSuccess event on EventBus and goes back. The third-party path sets
 * platformType and asks the platform for the user. The PlatformActionListener callbacks store the
 * platform and result map in fields and post a Message to handler, which on SUCCESS calls
 * getThridPartyLogin to exchange the open id with UserOAuthLogin. While a request runs, stateView
 * shows its loading state; it returns to content when a result arrives.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.Share;
import com.branemex.weather.entity.UserLoginInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.widget.MultiStateView;
import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.utils.ToastUtil;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseFragment implements PlatformActionListener {

    /**
     * Message codes posted by the three PlatformActionListener callbacks and switched on in
     * handler.
     */
    private static final int SUCCESS = 100;
    private static final int ERROR = 200;
    private static final int CANCEL = 300;

    ImageView logo;
    TextView zxDetitleTitle;
    EditText loginPhoneNumberEt;
    EditText loginPasswordEt;
    Button loginBt;
    TextView loginRegister;
    TextView loginFoundPassword;
    ImageView loginWechatIv;
    ImageView loginQqIv;
    ImageView loginSinaIv;

    MultiStateView stateView;

    /**
     * Written by the listener callbacks and read by getThridPartyLogin, so they must be set before
     * the SUCCESS message is handled.
     */
    private Platform sharePlatform;
    private HashMap<String, Object> shareHashMap;

    /**
     * Third-party source code sent to the server and used for analytics: "5" for WeChat, "4" for
     * QQ, "6" for Weibo, set in onViewClicked before authorization starts.
     */
    private String platformType = "4"; //第三方平台参数

    Unbinder unbinder;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.login_layout;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("账号密码登录");

        // Prefills the phone number saved after the last successful password login and puts the
        // cursor at its end.
        String phoneNum = SharePrefManager.getString("userLoginPhone", "");
        if (!TextUtils.isEmpty(phoneNum)) {
            loginPhoneNumberEt.setText(phoneNum);
            loginPhoneNumberEt.setSelection(phoneNum.length());
        }

        showContentView();
    }

    /**
     * Validates the fields, then sends the login request; blank or whitespace-only input shows a
     * toast and sends nothing.
     */
    private void UserLogin() {
        String UserName = loginPhoneNumberEt.getText().toString();
        String PassWord = loginPasswordEt.getText().toString();
        if (UserName.trim().isEmpty() || UserName.equals(null)) {
            DisplayUtil.showToast(mActivity, "请输入手机号");
        } else {
            if (PassWord.trim().isEmpty() || PassWord.equals(null)) {
                DisplayUtil.showToast(mActivity, "请输入密码");
            } else {

                DisplayUtil.hideKeyboard(mActivity);
                showLoadingView();
                CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
                String imsi = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
                String imei = CTelephoneInfo.getInstance(mActivity).getMEID();
                // Joins the stored coordinates as "lat,lng", for example "39.9,116.4"; when
                // neither is stored the value is ",".
                String latlon = SharePrefManager.getString("lat", "") + "," + SharePrefManager.getString("lng", "");
                //登陆方法
                UserManage.UserLogin(UserName, PassWord, "3", "1", imsi, imei, JPushInterface.getRegistrationID(getContext()), latlon, new UserInterface() {
                    // Restores the content view and shows the server's message.
                    @Override
                    public void onError(Call call, Exception e, String message) {
                        Logger.e("cq=============[登录失败]===========" + e.getMessage());
                        showContentView();
                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucceed(int state, String msg, String data, JSONObject mComeMessageInfo) {
                        Logger.e("======[登录成功1]======state:" + state + "msg:" + msg);
                        try {
                            // Success needs state 200 and non-empty data; data is parsed as a JSON
                            // array and only its first element is used.
                            if (state == 200 && !data.isEmpty()) {

                                MobclickAgent.onEvent(mActivity, "personal_login_by_phone");

                                // The phone is saved only on success, so onBindView prefills a
                                // number that has already worked.
                                SharePrefManager.putString("userLoginPhone", UserName);
                                List<LoginInfo> info = JSON.parseArray(data, LoginInfo.class);
                                LoginInfo loginInfo = info.get(0);
                                ACacheUtil.saveUserInfo(loginInfo);

                                // Copies the user into the static UserLoginInfo fields so other
                                // code can read them without the cache.
                                UserLoginInfo.name = loginInfo.getName();
                                UserLoginInfo.uid = loginInfo.getUid();
                                UserLoginInfo.login_key = loginInfo.getLogin_key();
                                EventUtil.LoginSuccess loginSuccess = new EventUtil.LoginSuccess();
                                loginSuccess.info = loginInfo;
                                EventBus.getDefault().post(loginSuccess);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isLogin", true);
                                // Only when the fragment is still attached does it leave the
                                // loading view and go back.
                                if (getActivity() != null) {
                                    showContentView();
                                    getActivity().onBackPressed();
                                }
                            } else {
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                showContentView();
                            }
                        } catch (Exception e) {
                            // A parse failure, such as an empty array from info.get(0), is only
                            // printed; no view state changes here.
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views here and keeps the Unbinder so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, including stateView, and removes the click listeners.
        unbinder.unbind();
    }

    /**
     * Receives every click routed by the binding class. Each case pair (forgot-password and
     * register) opens the same page from either of two views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;

            case R.id.login_bt:
                UserLogin();
                break;
            case R.id.tv_forget_password:
            case R.id.login_found_password:
                PageSwitcher.switchToPage(mActivity, 11);
                break;
            case R.id.tv_register:
            case R.id.login_register:
                PageSwitcher.switchToPage(mActivity, 7);
                break;
            case R.id.login_wechat_iv: //微信
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    // platformType is set before showUser because the result comes back later
                    // through the listener and handler, and getThridPartyLogin reads it then.
                    platformType = "5";
                    // This local shadows the field; the field is filled from the callback's
                    // argument instead.
                    Platform sharePlatform = ShareSDK.getPlatform(Share.wechate);
                    sharePlatform.setPlatformActionListener(this);
                    sharePlatform.SSOSetting(false);
                    // Starts authorization and the user-info request; the outcome arrives in
                    // onComplete, onError or onCancel.
                    sharePlatform.showUser(null);
                    // Stays in the loading state until handler receives one of the three message
                    // codes.
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_qq_iv: //qq
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "4";
                    Platform qq_zone = ShareSDK.getPlatform(Share.QQs);
                    //设置分享事件回调
                    qq_zone.setPlatformActionListener(this);
                    qq_zone.SSOSetting(false);
                    qq_zone.showUser(null);
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.login_sina_iv: //微博
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "6";
                    Platform sina = ShareSDK.getPlatform(Share.SinaWeibos);
                    //设置分享事件回调
                    sina.setPlatformActionListener(this);
                    sina.SSOSetting(false);
                    sina.showUser(null);
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_use_agreement:
                if (!TextUtils.isEmpty("http://weather.example/index/pages.html?type=1")) {
                    // Opens the "/h5/public" route with the agreement title and page URL as
                    // extras.
                    ARouter.getInstance().build("/h5/public")
                            .withString("title", mActivity.getString(R.string.text_use_agreement_title))
                            .withString("url", "http://weather.example/index/pages.html?type=1")
                            .navigation();
                }
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Keeps the platform and its user-info map for getThridPartyLogin, then hands control to
        // handler so the rest runs on the handler's thread.
        sharePlatform = platform;
        shareHashMap = hashMap;
        Message message = new Message();
        message.what = SUCCESS;
        handler.sendMessage(message);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //失败后要做的事
        Logger.e("======[授权错误]======:" + throwable.getMessage());
        Logger.e("======[授权错误2]======:" + throwable);
        throwable.printStackTrace();
        // Only the platform is stored; shareHashMap keeps whatever an earlier success left there.
        sharePlatform = platform;
        Message message = new Message();
        message.what = ERROR;
        handler.sendMessage(message);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // 取消后要做的事
        sharePlatform = platform;
        Message message = new Message();
        message.what = CANCEL;
        handler.sendMessage(message);
    }

    //消息事件
    private Handler handler = new Handler() {
        // Handler() with no looper binds to the thread that constructed the fragment, so the
        // listener results reach the UI from here. SUCCESS continues the login; ERROR and CANCEL
        // clear the loading view and show a toast.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    getThridPartyLogin();
                    break;
                case ERROR:
                    showContentView();
                    ToastUtil.toastLong(mActivity, "授权出现错误");
                    break;
                case CANCEL:
                    showContentView();
                    ToastUtil.toastLong(mActivity, "取消授权");
                    break;
            }
        }
    };

    //第三方登录方法
    private void getThridPartyLogin() {
        // 移至main线程

        PlatformDb platDB = sharePlatform.getDb();//获取数平台数据DB

        //通过DB获取各种数据
        final String openId = platDB.getUserId();
        // The user name and icon come from the platform's local store after authorization.
        String userName = platDB.getUserName(); //获取用户名字
        String profileImageUrl = platDB.getUserIcon();//获取用户头像
        // Filled only for QQ, from the "figureurl_qq_2" entry of the user-info map; for other
        // platforms it stays empty.
        String logo = "";
        if (platformType.equals("4")) { //QQ
            logo = shareHashMap.get("figureurl_qq_2").toString();
        }

        CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
        String imsi = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        String imei = CTelephoneInfo.getInstance(mActivity).getMEID();
        // Exchanges the platform open id and source code for an app account.
        UserManage.UserOAuthLogin(openId, platformType, imsi, imei, new UserInterface() {
            @Override
            public void onError(Call call, Exception error, String message) {
                ToastUtil.toastLong(mActivity, "授权失败");
                // Broadcasts USER_LOGIN_END on the user library's message pump so listeners learn
                // that the attempt ended.
                UserCenter.getInstance().getMessagePump().broadcastMessage(com.cyrerio.userlibrary.message.Message.Type.USER_LOGIN_END);

                //登陆失败
                showContentView();
            }

            @Override
            public void onSucceed(int state, String msg, String data, JSONObject mComeMessageInfo) {

                showContentView();
                Logger.e("======第三方登录成功：==[state]==" + state);
                // States 200 and 211 both count as logged in; 212 opens page 18 with the open id;
                // any other state only clears the loading view.
                if (state == 200 || state == 211) {
                    try {
                        if (platformType == "5") {
                            MobclickAgent.onEvent(mActivity, "personal_login_by_wechat");
                        } else if (platformType == "4") {
                            MobclickAgent.onEvent(mActivity, "personal_login_by_qq");
                        } else if (platformType == "6") {
                            MobclickAgent.onEvent(mActivity, "personal_login_by_weibo");
                        }
                        // Copies uid, logo, name and login key into the app's LoginInfo and caches
                        // it the same way as the password path. The static UserLoginInfo fields
                        // are not set here.
                        List<LoginUserInfo> info = JSON.parseArray(data, LoginUserInfo.class);
                        LoginUserInfo loginUserInfo = info.get(0);
                        if (info != null && info.size() > 0) {
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setUid(loginUserInfo.getUid());
                            loginInfo.setLogo(loginUserInfo.getLogo());
                            loginInfo.setName(loginUserInfo.getName());
                            loginInfo.setLogin_key(loginUserInfo.getLogin_key());

                            ACacheUtil.saveUserInfo(loginInfo);
                            EventUtil.LoginSuccess loginSuccess = new EventUtil.LoginSuccess();
                            loginSuccess.info = loginInfo;
                            EventBus.getDefault().post(loginSuccess);
                        }

                        mActivity.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (state == 212) {
                    try {
                        // For state 212, data is read as a single JSON object rather than an
                        // array, and its "has_phone_verify" value is passed on with the open id
                        // and source code.
                        String has_phone_verify = JSON.parseObject(data).getString("has_phone_verify");
                        Bundle bundle = new Bundle();
                        bundle.putString("openid", openId);
                        bundle.putString("open_type", platformType);
                        bundle.putString("has_phone_verify", has_phone_verify);
                        PageSwitcher.switchToPage(mActivity, 18, bundle);
                    } catch (Exception e) {
                        ToastUtil.toastLong(mActivity, "登录出现错误，请稍后再试。");
                        e.printStackTrace();
                        Logger.e("======没有手机号账号1：" + e.getMessage());
                    }

                }

            }
        });


    }

    /**
     * 显示加载中视图
     */
    private void showLoadingView() {
        // MultiStateView states used here: 0 content, 1 error, 3 empty, 4 loading.
        stateView.setViewState(4);
    }

    /**
     * 显示错误视图
     */
    protected void showErrorView() {
        stateView.setViewState(1);
        // Wires the retry control in the error layout to this fragment's click handling, if that
        // layout has one.
        View errorView = stateView.getView(1);
        if (errorView != null && errorView.findViewById(R.id.tvRetry) != null)
            errorView.findViewById(R.id.tvRetry).setOnClickListener(this);
    }

    /**
     * 显示空视图
     */
    protected void showEmptyView() {
        stateView.setViewState(3);
        View emptyView = stateView.getView(3);
        if (emptyView != null && emptyView.findViewById(R.id.tvEmpty) != null)
            emptyView.findViewById(R.id.tvEmpty).setOnClickListener(this);
    }

    /**
     * 显示内容视图
     */
    protected void showContentView() {
        // stateView is nulled by unbind, so network callbacks that arrive after the view is
        // destroyed skip the update.
        if (stateView != null) stateView.setViewState(0);
    }
}
