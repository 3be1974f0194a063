/*
 * Runs the phone-binding form for a third-party account. Tapping send checks that the number has
 * 11 characters, asks UserManage to text a code, and on code 200 locks the send label for 60
 * seconds. Tapping bind posts the number and code together with the login args. It then treats the
 * first LoginInfo in the answer exactly as a finished login. The countdown timer is shared between
 * the send and teardown paths and is cancelled when the view is destroyed.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.DisplayUtil;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号 (page 18): a third-party account that the user server answered with 212 (no phone
 * yet) binds a phone with an SMS code. Args from the login screens: openid, open_type,
 * has_phone_verify. On success the answered user is logged in like any other login.
 */
public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Holds at most one running countdown. It is replaced on each successful send and cancelled in
     * onDestroyView.
     */
    private CountDownTimer timer;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_bind_phone;
    }

    @Override
    public void onBindView() {
        ((TextView) mRootView.findViewById(R.id.zx_detitle_title)).setText("绑定手机号");
        etPhone = (EditText) mRootView.findViewById(R.id.et_phone_number);
        etCode = (EditText) mRootView.findViewById(R.id.et_verification_code);
        tvSendCode = (TextView) mRootView.findViewById(R.id.tv_reset_send);
        ImageView back = (ImageView) mRootView.findViewById(R.id.image_back);
        Button bind = (Button) mRootView.findViewById(R.id.bt_bind);
        back.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        bind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_reset_send:
                sendCode();
                break;
            case R.id.bt_bind:
                bind();
                break;
        }
    }

    /**
     * A missing bundle or key gives "" rather than null, so the map sent in bind always carries
     * all five keys. For example, with no open_type argument the server gets type="".
     */
    private String arg(String key) {
        Bundle args = getArguments();
        return args == null || args.getString(key) == null ? "" : args.getString(key);
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is checked, so any 11 characters pass to the server.
        if (phone.length() != 11) {
            DisplayUtil.showToast(mActivity, "请输入11位手机号码");
            return;
        }
        // The server's msg is shown in both outcomes. Only code 200 starts the lock, so a refused
        // request leaves the label clickable for a retry.
        UserManage.UserSendMark(phone, CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2(), new UserInterface() {
            @Override
            public void onSucceed(int code, String msg, String data, JSONObject all) {
                DisplayUtil.showToast(mActivity, msg);
                if (code == 200) {
                    startCountDown();
                }
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                DisplayUtil.showToast(mActivity, msg);
            }
        });
    }

    private void startCountDown() {
        // Disabling the click on the label is what stops resending. onFinish is the only place
        // that re-enables it.
        tvSendCode.setClickable(false);
        // Cancelling the old timer prevents two countdowns from writing the same label.
        if (timer != null) {
            timer.cancel();
        }
        // The timer runs 60 s with 1 s ticks. The label shows left / 1000 with integer division,
        // so 59 400 ms left reads "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long left) {
                tvSendCode.setText("重新发送(" + left / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("重新验证");
                tvSendCode.setClickable(true);
            }
        }.start();
    }

    /**
     * Only emptiness is checked here, unlike sendCode's length check, so a number of any length
     * reaches the bind request.
     */
    private void bind() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            DisplayUtil.showToast(mActivity, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            DisplayUtil.showToast(mActivity, "请输入验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mark", code);
        map.put("openid", arg("openid"));
        map.put("type", arg("open_type"));
        map.put("has_phone_verify", arg("has_phone_verify"));
        UserManage.post(AppServerUrl.BIND_PHONE, "User.Bindphone", map, new UserInterface() {
            @Override
            public void onSucceed(int state, String msg, String data, JSONObject all) {
                // Any state other than 200 shows the server message and leaves the form open.
                if (state != 200) {
                    DisplayUtil.showToast(mActivity, msg);
                    return;
                }
                // data is parsed as a JSON array of LoginInfo and only the first element is used.
                // An empty or unparsable-to-null result is treated like a failure.
                List<LoginInfo> list = JSON.parseArray(data, LoginInfo.class);
                if (list == null || list.isEmpty()) {
                    DisplayUtil.showToast(mActivity, msg);
                    return;
                }
                LoginInfo info = list.get(0);
                // The user is saved before the event is posted, so subscribers that read the cache
                // see the new login.
                ACacheUtil.saveUserInfo(info);
                EventUtil.LoginSuccess event = new EventUtil.LoginSuccess();
                // info is a static field on LoginSuccess. It is set before posting, and
                // subscribers read it from the class rather than from the event instance.
                EventUtil.LoginSuccess.info = info;
                EventBus.getDefault().post(event);
                DisplayUtil.showToast(mActivity, msg);
                // The whole hosting activity is closed, not just this fragment.
                mActivity.finish();
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                DisplayUtil.showToast(mActivity, msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick or onFinish from touching tvSendCode after its view is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }
}
