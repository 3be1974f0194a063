/*
 * Lets a user sign in either with a phone number and SMS code or through a QQ, WeChat or Sina
 * Weibo authorization via ShareSDK. On the phone path, getCheckMark asks the server whether an
 * image captcha is required, checkpMark verifies it when it is, and sendSms then requests the code
 * while TimeCount locks the resend button; bt_login posts the number, code, device identifiers and
 * stored location. On the social path, the PlatformActionListener callbacks store their results in
 * fields and post a message to handler, whose SUCCESS case calls getThridPartyLogin to exchange
 * the openid with the server. Successful logins cache the user and post EventUtil.LoginSuccess,
 * which this fragment's own subscriber answers by finishing the host activity.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MultiStateView;
import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.jm.JmTools;
import com.cyrerio.userlibrary.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastLoginFragment extends BaseFragment implements PlatformActionListener {

    @BindView(R.id.multiStateView)
    MultiStateView stateView;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.zx_detitle_title)
    TextView zxDetitleTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.image_share)
    ImageView mImageShare;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_reset_send)
    TextView mTvResetSend;
    @BindView(R.id.tv_use_agreement)
    TextView mTvUseAgreement;
    @BindView(R.id.bt_login)
    Button mBtLogin;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_login_wechat)
    TextView mTvLoginWechat;
    @BindView(R.id.tv_login_qq)
    TextView mTvLoginQq;
    @BindView(R.id.tv_login_sina)
    TextView mTvLoginSina;


    @BindView(R.id.iv_code)
    ImageView mIvcode;
    @BindView(R.id.et_image_vcode)
    EditText mEtImageVcode;
    @BindView(R.id.ll_vcode)
    LinearLayout mLlVcode;

    Unbinder unbinder;
    /**
     * Counts down 60,000 ms in 1,000 ms ticks, so the resend label shows whole seconds; sendSms
     * starts it, and onFinish or onDestroyView makes the label clickable again.
     */
    private TimeCount time = new TimeCount(60000, 1000);
    /**
     * Message codes for handler, sent by onComplete, onError and onCancel; each one maps to a case
     * in handleMessage.
     */
    private static final int SUCCESS = 100;
    private static final int ERROR = 200;
    private static final int CANCEL = 300;
    /**
     * Written by the ShareSDK callbacks just before they post to handler, and read by
     * getThridPartyLogin on the handler side; onError and onCancel replace only the platform, so
     * shareHashMap keeps whatever an earlier onComplete stored.
     */
    private Platform sharePlatform;
    private HashMap<String, Object> shareHashMap;
    /**
     * Set by each social button before authorization starts ("4" QQ, "5" WeChat, "6" Sina), then
     * sent to the server as the login type and passed on as open_type when the account has no
     * phone bound.
     */
    private String platformType = "4";
    /**
     * Last answer from getCheckMark; it stays false until a response arrives, and a non-200
     * response resets it to false.
     */
    private boolean needMark = false;

    public static FastLoginFragment newInstance() {
        return new FastLoginFragment();
    }

    @Override
    public void onBindView() {
        // EventBus registration here is matched by the unregister in onDestroyView; registering
        // the same subscriber twice without unregistering makes EventBus throw.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        zxDetitleTitle.setText("快捷登录");

        // Prefills the number saved after the last successful phone login, with the cursor placed
        // at its end.
        String phone = SharePrefManager.getString("userLoginPhone", "");
        if (!TextUtils.isEmpty(phone)) {
            mEtPhoneNumber.setText(phone);
            mEtPhoneNumber.setSelection(phone.length());
        }

        // Asks early whether a captcha is needed, so the captcha row can already be visible before
        // the user taps send.
        getCheckMark();
        showContentView();

    }

    public void showImage() {
        // The device identifier is signed by JmTools together with the method name, and the
        // resulting query string is appended to the captcha URL.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei", CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2());
        String imageParms = JmTools.buildMap(JmTools.JM(mActivity, map, "User.Markfirst"));

        String url = AppServerUrl.IMAGE_CODE_URL + "&" + imageParms;
        // Memory and disk caching are both off because the URL can be the same on each call; with
        // caching, Glide could show an old captcha instead of fetching a new one.
        Glide.with(mIvcode.getContext()).load(url).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.icon_fail_small).into(mIvcode);
    }

    /**
     * Keeps the Unbinder that onDestroyView later releases; when the base class returns no view,
     * nothing is bound.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_fast_login;
    }

    /**
     * A single dispatcher for every listed id; a view whose id is not in this list never reaches
     * the switch.
     */
    @OnClick({R.id.image_back, R.id.iv_code,
            R.id.tv_reset_send, R.id.bt_login,
            R.id.tv_login, R.id.tv_login_wechat,
            R.id.tv_login_qq, R.id.tv_login_sina,
            R.id.tv_use_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_use_agreement:
                if (!TextUtils.isEmpty("http://weather.example/index/pages.html?type=1")) {
                    ARouter.getInstance().build("/h5/public")
                            .withString("title", mActivity.getString(R.string.text_use_agreement_title))
                            .withString("url", "http://weather.example/index/pages.html?type=1")
                            .navigation();
                }
                break;
            case R.id.tv_reset_send:
                DisplayUtil.hideKeyboard(mActivity);
                String num = mEtPhoneNumber.getText().toString();
                // Only a number of exactly 11 characters passes; for example, a 10-digit entry
                // stops here with a toast and no request.
                if (num.isEmpty() || "".equals(num.trim()) || num.length() != 11) {
                    Toast.makeText(mActivity, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The request is asynchronous, so the needMark branch below sees the value left by
                // an earlier response, not the answer to this call.
                getCheckMark();
                // An image captcha has to be verified before the SMS code is sent
                if (needMark) {
                    checkpMark();
                }else {
                    sendSms();
                }
                break;
            case R.id.bt_login:
                // Both fields must contain more than whitespace before any request is made; the
                // toasts cover the phone and code fields in that order.
                String mobile = mEtPhoneNumber.getText().toString();
                String codeLogin = mEtVerificationCode.getText().toString();
                if (mobile.trim().isEmpty() || mobile.equals(null)) {
                    DisplayUtil.showToast(mActivity, "请输入手机号");
                } else if (codeLogin.trim().isEmpty() || codeLogin.equals(null)) {
                    DisplayUtil.showToast(mActivity, "请输入密码");
                } else {
                    DisplayUtil.hideKeyboard(mActivity);
                    showLoadingView();
                    // Telephone info is refreshed before imei and meid are read, so both values
                    // come from the same refresh.
                    CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
                    String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
                    String meid = CTelephoneInfo.getInstance(mActivity).getMEID();
                    // Built as "lat,lng" from preferences; when neither is stored the server
                    // receives just ",".
                    String point = SharePrefManager.getString("lat", "") + "," +
                            SharePrefManager.getString("lng", "");

                    UserManage.UserLogin(mobile, codeLogin, "3", "2", imei, meid, JPushInterface.getRegistrationID(getContext()), point, new UserInterface() {
                        @Override
                        public void onSucceed(int state, String where, String data, JSONObject jsonObject) {
                            Logger.e("======[登录成功1]======data:" + data + "state:" + state + "msg:" + where);
                            try {
                                // Success needs both state 200 and non-empty data; if data is
                                // null, the resulting exception drops to the catch below, which
                                // restores the content view and shows a generic error.
                                if (state == 200 && !data.isEmpty()) {
                                    SharePrefManager.putString("userLoginPhone", mobile);
                                    Logger.e("======[登录成功2]=======" + data);
                                    // The data is parsed as a JSON array and only its first
                                    // element is used; an empty array throws inside the try and is
                                    // reported like any other failure.
                                    List<LoginInfo> infoList = JSON.parseArray(data, LoginInfo.class);
                                    LoginInfo loginInfo = infoList.get(0);
                                    ACacheUtil.saveUserInfo(loginInfo);
                                    UserLoginInfo.name = loginInfo.getName();
                                    UserLoginInfo.uid = loginInfo.getUid();
                                    UserLoginInfo.login_key = loginInfo.getLogin_key();
                                    // The static info field is set before the event is posted, so
                                    // subscribers, including loginsuccess below, can read it when
                                    // the event arrives.
                                    EventUtil.LoginSuccess loginSuccess = new EventUtil.LoginSuccess();
                                    EventUtil.LoginSuccess.info = loginInfo;
                                    EventBus.getDefault().post(loginSuccess);
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isLogin", true);
                                    // Navigation happens only while the fragment is still
                                    // attached; without an activity, the loading view stays as it
                                    // is.
                                    if (getActivity() != null) {
                                        showContentView();
                                        getActivity().onBackPressed();
                                    }
                                } else {
                                    Toast.makeText(mActivity, where, Toast.LENGTH_SHORT).show();
                                    showContentView();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                showContentView();
                                ToastUtil.toastLong(mActivity, "登录出现错误，请稍后再试。");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, String des) {
                            Logger.e("cq=============[登录失败]===========" + e.getMessage());
                            // Network failures restore the content view and show the
                            // library-provided description.
                            showContentView();
                            Toast.makeText(mActivity, des, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                break;
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_login:
                // Switches to page 8 only when no user is logged in yet.
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 8);

                }
                break;
            case R.id.tv_login_wechat:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "5";
                    // Setting the listener before showUser means the result comes back to
                    // onComplete, onError or onCancel of this fragment; the loading view then
                    // stays up until handler or the server reply clears it.
                    Platform wechat = ShareSDK.getPlatform(Share.wechate);
                    wechat.setPlatformActionListener(this);
                    wechat.SSOSetting(false);
                    wechat.showUser(null);
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_qq:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "4";
                    Platform qq = ShareSDK.getPlatform(Share.QQs);
                    qq.setPlatformActionListener(this);
                    qq.SSOSetting(false);
                    qq.showUser(null);
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_login_sina:
                if (NetUtil.isNetworkAvailable(mActivity)) {
                    platformType = "6";
                    Platform sina = ShareSDK.getPlatform(Share.SinaWeibos);
                    sina.setPlatformActionListener(this);
                    sina.SSOSetting(false);
                    sina.showUser(null);
                    showLoadingView();
                } else {
                    Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_code:
                // Tapping the captcha image loads a new one, since showImage bypasses every cache.
                showImage();
                break;
        }
    }

    private int imgNum = 0;

    /**
     * Shows or hides the captcha row according to the server's needmark flag. A captcha image is
     * loaded automatically only on the first parsed response (imgNum 0); imgNum rises on every
     * parsed response, whether or not a captcha is needed, so from the second one on the user
     * reloads by tapping the image.
     */
    public void getCheckMark() {

        String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        UserManage.UserCheckMark(imei, new UserInterface() {
            @Override
            public void onSucceed(int i, String s, String content, JSONObject jsonObject) {
                if (i == 200 && !TextUtils.isEmpty(content)) {
                    try {
                        JSONObject dataObject = JSON.parseObject(content);
                        // A missing needmark key gives a null Boolean, and unboxing it throws into
                        // the catch, which leaves needMark and the row unchanged.
                        needMark = dataObject.getBoolean("needmark");
                        mLlVcode.setVisibility(needMark ? View.VISIBLE : View.GONE);
                        if (needMark) {
                            if (imgNum == 0) {
                                showImage();
                            }
                        }
                        imgNum++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    needMark = false;
                }
            }

            // Failures are ignored, so needMark keeps its previous value.
            @Override
            public void onError(Call call, Exception e, String des) {

            }
        });
    }

    public void checkpMark() {
        String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        String markStr = mEtImageVcode.getText().toString();
        // An empty captcha entry stops here, before any server call.
        if (TextUtils.isEmpty(markStr)) {
            Toast.makeText(mActivity, "请输入图形验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        UserManage.UserCheckpMark(imei, markStr, new UserInterface() {
            @Override
            public void onSucceed(int success, String msg, String content, JSONObject jsonObject) {
                if (success == 200 && !TextUtils.isEmpty(content)) {
                    try {
                        JSONObject dataObject = JSON.parseObject(content);
                        // Only ok == 1 moves on to sending the SMS; any other value loads a new
                        // captcha and shows the server message, or a default text when that
                        // message is empty.
                        int ok = dataObject.getIntValue("ok");
                        if (ok == 1) {
                            sendSms();
                        } else {
                            showImage();
                            Toast.makeText(mActivity, TextUtils.isEmpty(msg) ? "图形验证码输入错误" : msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "数据异常请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-200 reply also loads a fresh captcha, so the next attempt is made
                    // against a new image.
                    showImage();
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, String des) {
                Toast.makeText(mActivity, des, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void sendSms() {
        final String pone = mEtPhoneNumber.getText().toString();
        String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        UserManage.UserSendMark(pone, imei, new UserInterface() {
            @Override
            public void onSucceed(int i, String where, String s, JSONObject jsonObject) {
                Logger.e("cq=============[注册账号发送验证码 成功]===========" + s);
                if (i == 200) {
                    // The button stays unclickable until TimeCount.onFinish, which blocks repeated
                    // sends during the 60 s window.
                    time.start();
                    mTvResetSend.setClickable(false);
                    DisplayUtil.showToast(mActivity, where);
                } else {
                    Toast.makeText(mActivity, where, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, String des) {
                Logger.e("cq=============[注册账号发送验证码 失败]===========" + des);
                Toast.makeText(mActivity, des, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Drives the resend label from sendSms; it is an inner class because it updates the fragment's
     * views directly.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label text, white color and clickability; onDestroyView also calls this
            // directly after cancel so the button is never left locked.
            mTvResetSend.setText("重新验证");
            mTvResetSend.setTextColor(mActivity.getResources().getColor(R.color.white));
            mTvResetSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds; for example, 42,300 ms left gives "42s".
            mTvResetSend.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            mTvResetSend.setTextColor(mActivity.getResources().getColor(R.color.common_text_color));
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        sharePlatform = platform;
        shareHashMap = hashMap;
        handler.sendEmptyMessage(SUCCESS);

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Logger.e("======[授权错误]======:" + throwable.getMessage());
        Logger.e("======[授权错误2]======:" + throwable);
        throwable.printStackTrace();
        sharePlatform = platform;
        handler.sendEmptyMessage(ERROR);

    }

    @Override
    public void onCancel(Platform platform, int i) {
        sharePlatform = platform;
        handler.sendEmptyMessage(CANCEL);
    }

    /**
     * Moves the ShareSDK results onto the looper this handler was created with, where every view
     * update in the three cases is done.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS: {
                    // The loading view stays up here; getThridPartyLogin clears it once the server
                    // answers.
                    getThridPartyLogin();
                }
                break;
                case ERROR: {
                    showContentView();
                    ToastUtil.toastLong(mActivity, "授权出现错误");
                }
                break;
                case CANCEL: {
                    showContentView();
                    ToastUtil.toastLong(mActivity, "取消授权");
                }
                break;
            }
        }
    };


    @Override
    public void onDestroyView() {
        // Unregistering first stops LoginSuccess events from reaching a fragment whose views are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        if (time != null) {
            // cancel stops further ticks, and the manual onFinish resets the label and
            // clickability.
            time.cancel();
            time.onFinish();
        }
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess loginSuccess) {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    private void getThridPartyLogin() {
        // The openid comes from the platform's stored user data filled in by the authorization
        // that just completed.
        PlatformDb db = sharePlatform.getDb();
        final String openid = db.getUserId();
        db.getUserName();
        db.getUserIcon();
        if (platformType.equals("4")) {
            shareHashMap.get("figureurl_qq_2").toString();
        }
        // Device identifiers are refreshed and read the same way as in the phone login, so the
        // server gets the same fields for both paths.
        CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
        String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        String meid = CTelephoneInfo.getInstance(mActivity).getMEID();
        Log.e("FastLogin", "------>>imei=" + imei + "  imei1=" + "  meid=" + meid);
        UserManage.UserOAuthLogin(openid, platformType, imei, meid, new UserInterface() {
            @Override
            public void onSucceed(int success, String msg, String content, JSONObject jsonObject) {
                // The loading view is cleared before any state check, so every server reply,
                // including codes not handled below, ends the loading state.
                showContentView();
                Logger.e("======第三方登录成功：" + content + "==[state]==" + success);
                // Codes 200 and 211 both carry a JSON array of users; the first user is copied
                // field by field into a LoginInfo, cached and announced, and the page is left even
                // when the array is empty.
                if (success == 200 || success == 211) {
                    try {
                        List<LoginUserInfo> infoList = JSON.parseArray(content, LoginUserInfo.class);
                        if (infoList.size() > 0) {
                            LoginUserInfo user = infoList.get(0);
                            LoginInfo loginInfo = new LoginInfo();
                            loginInfo.setUid(user.getUid());
                            loginInfo.setLogo(user.getLogo());
                            loginInfo.setName(user.getName());
                            loginInfo.setLogin_key(user.getLogin_key());
                            loginInfo.setMobile(user.getMobile());
                            loginInfo.setBirthday(user.getBirthday());
                            loginInfo.setDesc(user.getDesc());
                            loginInfo.setHavepass(user.getHavepass());
                            loginInfo.setMail(user.getMail());
                            loginInfo.setSex(user.getSex());
                            loginInfo.setSigns(user.getSigns());
                            ACacheUtil.saveUserInfo(loginInfo);
                            EventUtil.LoginSuccess loginSuccess = new EventUtil.LoginSuccess();
                            EventUtil.LoginSuccess.info = loginInfo;
                            EventBus.getDefault().post(loginSuccess);
                        }
                        mActivity.onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (success == 212) {
                    // Third-party account has no phone number bound yet
                    try {

                        // For 212 the content is a single JSON object rather than an array; its
                        // has_phone_verify value is passed on to page 18 together with the openid
                        // and type.
                        JSONObject ob = JSON.parseObject(content);
                        String hasVerify = ob.getString("has_phone_verify");

                        Bundle bundle = new Bundle();
                        bundle.putString("openid", openid);
                        bundle.putString("open_type", platformType);
                        bundle.putString("has_phone_verify",hasVerify);
                        PageSwitcher.switchToPage(mActivity, 18, bundle);

                    } catch (Exception e) {
                        ToastUtil.toastLong(mActivity, "登录出现错误，请稍后再试。");
                        e.printStackTrace();
                        Logger.e("======没有手机号账号1：" + e.getMessage());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, String des) {
                // Besides the toast, the user library's message pump is sent USER_LOGIN_END, and
                // the loading view is cleared.
                ToastUtil.toastLong(mActivity, "授权失败");
                UserCenter.getInstance().getMessagePump()
                        .broadcastMessage(com.cyrerio.userlibrary.message.Message.Type.USER_LOGIN_END);
                showContentView();
            }
        });
    }

    private void showLoadingView() {
        // Sets state 4 of the MultiStateView; showContentView's state 0 is what every callback
        // uses to leave it.
        stateView.setViewState(4);

    }

    /**
     * Switches to state 1 and, when that view has a tvRetry child, registers this fragment as its
     * click listener.
     */
    protected void showErrorView() {
        stateView.setViewState(1);
        View view = stateView.getView(1);
        if (view != null) {
            if (view.findViewById(R.id.tvRetry) != null)
                view.findViewById(R.id.tvRetry).setOnClickListener(this);
        }
    }

    /**
     * Switches to state 3 and, when that view has a tvEmpty child, registers this fragment as its
     * click listener.
     */
    protected void showEmptyView() {
        stateView.setViewState(3);
        View view = stateView.getView(3);
        if (view != null) {
            if (view.findViewById(R.id.tvEmpty) != null)
                view.findViewById(R.id.tvEmpty).setOnClickListener(this);
        }
    }

    protected void showContentView() {
        // The null check covers network callbacks that arrive after onDestroyView, once unbinding
        // has cleared the bound view fields.
        if (stateView != null)
            stateView.setViewState(0);
    }
}
