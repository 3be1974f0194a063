/*
 * Runs the phone sign-up form: it asks the server whether an image code is required, sends an SMS
 * code to the entered number, and submits phone, SMS code and password with device and location
 * data. Clicks arrive through onViewClicked, which RegisterFragment_ViewBinding wires to the back,
 * send, register and image views. The send path is sendVerificationCode, then checkpMark when
 * needMark is true, then sendSms, whose success starts the TimeCount countdown that locks the send
 * button. Server callbacks share needMark, imgNum, phoneNumber and the bound views, and every
 * success callback returns early once getView is null.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.constans.UserRegister;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.MultiStateView;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.jm.JmTools;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import okhttp3.Call;

public class RegisterFragment extends BaseFragment {
    ImageView logo;
    EditText registerPhoneNumberEt;
    TextView registerSendTv;
    EditText registerMarkEt;
    EditText registerPasswordEt;
    Button registerBt;
    MultiStateView stateView;
    ImageView imageBack;
    TextView zxDetitleTitle;
    LinearLayout mLlVcode;
    EditText mEtImageVcode;
    ImageView mIvcode;
    String phoneNumber;
    Unbinder unbinder;
    /**
     * Counts down 60000 ms in 1000 ms steps, so the send button stays locked for a minute after a
     * code is sent.
     */
    TimeCount time = new TimeCount(60000, 1000);
    /**
     * Set from the server's needmark flag in getCheckMark; decides whether sendVerificationCode
     * goes through the image-code check first.
     */
    private boolean needMark = false;
    /**
     * Counts needmark replies; the image code is loaded automatically only while this is still 0,
     * so later checks don't replace the picture the user is reading.
     */
    private int imgNum = 0;

    public static RegisterFragment newInstance() {
        RegisterFragment registerFragment = new RegisterFragment();

        return registerFragment;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("注册账号");
        getCheckMark();
        showContentView();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.register_send_tv:
                // The number is read here, at send time, and kept in phoneNumber for
                // sendVerificationCode and sendSms; the register button reads the field again on
                // its own.
                phoneNumber = registerPhoneNumberEt.getText().toString();
                sendVerificationCode();
                break;
            case R.id.register_bt:
                UserRegister();
                break;
            case R.id.iv_code:
                showImage();
                break;
        }
    }

    /**
     * 获取是否要显示图片验证码
     */
    public void getCheckMark() {
        UserManage.UserCheckMark(CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2(), new UserInterface() {

            @Override
            public void onError(Call call, Exception exception, String tag) {
            }

            @Override
            public void onSucceed(int code, String msg, String tag, JSONObject data) {
                // The reply may come after the view is gone, when the bound fields are no longer
                // usable, so it is dropped.
                if (getView() == null) return;
                if (code == 200 && !TextUtils.isEmpty(tag)) {
                    // The flag comes from the tag string parsed as JSON, not from data; any
                    // non-200 code or empty tag turns the image step off.
                    JSONObject temp = JSON.parseObject(tag);
                    needMark = temp.getBoolean("needmark");
                    mLlVcode.setVisibility(needMark ? View.VISIBLE : View.GONE);
                    if (needMark && imgNum == 0) {
                        showImage();
                    }
                    imgNum++;
                } else {
                    needMark = false;
                }
            }
        });
    }

    public void showImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("imei", CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2());
        // The imei parameter is encoded with the method name User.Markfirst and appended to
        // IMAGE_CODE_URL after an ampersand.
        String jmb = JmTools.JM(mActivity, params, "User.Markfirst");
        String pmsenc = JmTools.buildMap(jmb);
        // Both caches are bypassed so every call fetches a new image from the server instead of
        // showing the previous one; a failed load shows icon_fail_small.
        Glide.with(mIvcode.getContext())
                .load(AppServerUrl.IMAGE_CODE_URL + "&" + pmsenc)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.drawable.icon_fail_small)
                .into(mIvcode);
    }


    private void UserRegister() {

        // The three inputs are copied into UserRegister's static fields before validation, so
        // those fields hold the latest entries even when a check below stops the request.
        UserRegister.phone = registerPhoneNumberEt.getText().toString();
        UserRegister.mark = registerMarkEt.getText().toString();
        UserRegister.password = registerPasswordEt.getText().toString();

        // Fields are checked in the order phone, SMS code, password; the first blank one, counting
        // whitespace-only text as blank, shows its prompt and ends the method.
        if (UserRegister.phone.trim().isEmpty() || UserRegister.phone.equals(null)) {
            Toast.makeText(mActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        } else if (UserRegister.mark.trim().isEmpty() || UserRegister.mark.equals(null)) {
            Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        } else if (UserRegister.password.trim().isEmpty() || UserRegister.password.equals(null)) {
            Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Reached only when all three fields pass; the loading state stays until a callback
            // calls showContentView.
            showLoadingView();
            DisplayUtil.hideKeyboard(mActivity);
        }

        CTelephoneInfo meid = CTelephoneInfo.getInstance(mActivity);
        // setCTelephoneInfo is called on the shared instance before identifier and MEID are read
        // from it.
        CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
        String identifier = meid.getMeidSIMSIM2();
        String MEID = meid.getMEID();
        //位置信息
        String lat = SharePrefManager.getString("lat", "");
        String lng = SharePrefManager.getString("lng", "");
        // Location is sent as lat,lng from saved preferences; with nothing saved it is just a
        // comma.
        String location = lat + "," + lng;

        // Arguments go in the order phone, password, SMS code, seven empty strings, identifier,
        // MEID, JPush registration ID and location.
        UserManage.UserPhoneRigster(UserRegister.phone, UserRegister.password, UserRegister.mark,
                "", "", "", "", "", "", "", identifier, MEID,
                JPushInterface.getRegistrationID(this.getContext()), location, new UserInterface() {
                    @Override
                    public void onError(Call call, Exception exception, String tag) {
                        if (getView() == null) return;
                        showContentView();
                        Logger.e("============[注册账号发送失败信息1]===========" + exception.toString());
                        Logger.e("============[注册账号发送失败信息2]===========" + tag);
                        Toast.makeText(mActivity, tag, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSucceed(int code, String msg, String tag, JSONObject data) {
                        if (getView() == null) return;
                        showContentView();
                        Logger.e("============[注册账号发送成功信息]===========" + msg.toString());
                        if (code != 200) {
                            Toast.makeText(mActivity, "注册失败，" + msg, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mActivity, "注册成功", Toast.LENGTH_LONG).show();
                            // Cancelling and then calling onFinish directly resets the send button
                            // text and makes it clickable right away instead of waiting out the
                            // countdown.
                            time.cancel();
                            time.onFinish();
                            if (getActivity() != null)
                                getActivity().onBackPressed();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so onTick and onFinish don't run against a destroyed fragment.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {

        // Only an entry of exactly 11 characters passes; a 7-character or blank entry shows the
        // prompt and nothing is sent.
        if (phoneNumber.isEmpty() || "".equals(phoneNumber.trim()) || phoneNumber.length() != 11) {
            Toast.makeText(mActivity, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // getCheckMark reports through a callback, so the needMark tested next is whatever
            // value is stored when this line runs, possibly from an earlier reply.
            getCheckMark();
            if (needMark) {
                checkpMark();
            } else {
                sendSms();
            }
        }
    }

    /**
     * 发送验证码之前，先验证图片验证码
     */
    public void checkpMark() {
        String imei = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        String mark = mEtImageVcode.getText().toString();
        // An empty image code stops here without a server call.
        if (TextUtils.isEmpty(mark)) {
            Toast.makeText(mActivity, "图形请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        UserManage.UserCheckpMark(imei, mark, new UserInterface() {
            @Override
            public void onError(Call call, Exception exception, String tag) {
                Toast.makeText(mActivity, tag, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSucceed(int code, String msg, String tag, JSONObject data) {
                if (getView() == null) return;
                if (code == 200 && !TextUtils.isEmpty(tag)) {
                    try {
                        JSONObject temp = JSON.parseObject(tag);
                        // An ok value of 1 in the parsed tag means the image code matched and the
                        // SMS is sent; any other value loads a fresh image and shows msg, or a
                        // default text when msg is empty.
                        if (temp.getIntValue("ok") == 1) {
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
                    // A non-200 code or empty tag also loads a new image and shows the server's
                    // msg.
                    showImage();
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendSms() {
        String meid = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        UserManage.UserSendMark(phoneNumber, meid, new UserInterface() {
            @Override
            public void onError(Call call, Exception exception, String tag) {
                Toast.makeText(mActivity, tag, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSucceed(int code, String msg, String tag, JSONObject data) {
                if (getView() == null) return;
                if (code == 200) {
                    // The countdown starts and the button is disabled only on a 200 reply, so a
                    // failed send leaves the button usable.
                    time.start();
                    registerSendTv.setClickable(false);
                    DisplayUtil.showToast(mActivity, msg);
                } else {
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onLazyBindView() {

    }


    private void showLoadingView() {

        stateView.setViewState(4);
    }

    /**
     * 展示错误页面
     */
    protected void showErrorView() {
        stateView.setViewState(1);
        View errorView = stateView.getView(1);
        // The retry view gets the fragment itself as its click listener, so the tap ends in the
        // fragment's onClick.
        if (errorView != null && errorView.findViewById(R.id.tvRetry) != null) {
            errorView.findViewById(R.id.tvRetry).setOnClickListener(this);
        }
    }

    /**
     * 展示空页面
     */
    protected void showEmptyView() {
        stateView.setViewState(3);
        View emptyView = stateView.getView(3);

        if (emptyView != null && emptyView.findViewById(R.id.tvEmpty) != null) {
            emptyView.findViewById(R.id.tvEmpty).setOnClickListener(this);
        }
    }

    /**
     * 展示正常内容页面
     */
    protected void showContentView() {
        stateView.setViewState(0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.register_layout;
    }

    /**
     * Drives registerSendTv from the timer callbacks: each tick shows the remaining whole seconds,
     * and the finish restores the text and re-enables the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            registerSendTv.setText("重新验证");
            registerSendTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division drops the fraction, so 42500 ms left shows as 42s.
            registerSendTv.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }
    }

}
