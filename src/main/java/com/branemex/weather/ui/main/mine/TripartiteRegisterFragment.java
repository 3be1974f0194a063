/*
 * Phone verification screen that either registers or recovers a password, depending on a mode
 * flag. onBindView reads the mode and the openId, platformType, logoUrl, userName and
 * has_phone_verify values from the host activity's intent. The send-code button validates the
 * phone and requests a code; on success it starts a 60-second TimeCount that locks the button and
 * the phone field until it finishes. The submit button validates phone and code and hands them,
 * with the stored values, to UpdateUtil.VerifyVerificationCode. A TextWatcher recolors the
 * send-code button as the phone field fills or empties.
 */
package com.branemex.weather.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.util.CTelephoneInfo;
import com.cyrerio.userlibrary.dialog.LoadingDialog;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.manager.update.UpdateUtil;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.tools.RegularExpressionTools;
import com.cyrerio.userlibrary.utils.ToastUtil;

import okhttp3.Call;

public class TripartiteRegisterFragment extends BaseFragment {

    /**
     * These view fields carry no annotations; TripartiteRegisterFragment_ViewBinding assigns and
     * clears them by id.
     */
    Button sendCodeBtn;
    EditText registerPhone;
    EditText registerCode;
    Button registerOnButton;
    Unbinder unbinder;
    ImageView imageBack;
    TextView zxDetitleTitle;

    private String isNew = "0";//0为注册，1为找回密码
    private String openId;
    private String platformType;
    private String logoUrl;
    private String userName;
    private String has_phone_verify;
    /**
     * Counts down 60000 ms in 1000 ms steps; it is created once per fragment and started only
     * after a code is sent successfully.
     */
    TimeCount time = new TimeCount(60000, 1000);

    @OnClick({R.id.send_code_btn, R.id.register_on_button, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_btn:
                // An empty phone and a phone rejected by RegularExpressionTools.isMobile each show
                // a toast and return without sending any request.
                String phone = registerPhone.getText().toString().trim();
                if (phone.equals("") || phone == null) {
                    ToastUtil.toastLong(mActivity, "请输入手机号");
                    return;
                }

                if (!RegularExpressionTools.isMobile(phone)) {
                    ToastUtil.toastLong(mActivity, "请输入正确的手机号码");
                    return;
                }

                sendCode(phone);
                break;
            case R.id.register_on_button:
                // Submit repeats the same phone checks, then requires a non-empty code, before
                // forwarding everything, including the mode flag isNew, to the verification call.
                phone = registerPhone.getText().toString().trim();
                if (phone.equals("") || phone == null) {
                    ToastUtil.toastLong(mActivity, "请输入手机号");
                    return;
                }

                if (!RegularExpressionTools.isMobile(phone)) {
                    ToastUtil.toastLong(mActivity, "请输入正确的手机号码");
                    return;
                }

                String code = registerCode.getText().toString().trim();
                if (code.equals("") || code == null) {
                    ToastUtil.toastLong(mActivity, "请输入验证码");
                    return;
                }

                UpdateUtil.VerifyVerificationCode(mActivity, true, phone, code, openId, platformType, logoUrl, userName, has_phone_verify, isNew);
                break;
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Shows a loading dialog for the duration of the request; both callbacks dismiss it, so it
     * closes on failure as well as on success.
     */
    private void sendCode(String phone) {
        LoadingDialog loadingDialog = new LoadingDialog(mActivity, "正在发送验证码，请稍候...");
        loadingDialog.show();
        UserManage.UserSendMark(phone, CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2(), new UserInterface() {
            @Override
            public void onError(Call call, Exception e, String message) {
                ToastUtil.toastLong(mActivity, message);
                loadingDialog.dismiss();
            }

            @Override
            public void onSucceed(int code, String message, String data, JSONObject jsonObject) {
                loadingDialog.dismiss();
                // Only a result code of 200 counts as sent; any other code shows the server's
                // message and leaves the button and phone field usable.
                if (code != 200) {
                    ToastUtil.toastLong(mActivity, message);
                } else {
                    ToastUtil.toastLong(mActivity, "验证码获取成功");
                    // Locking the phone field keeps the number the code was sent to fixed until
                    // TimeCount.onFinish unlocks it, together with the button.
                    time.start();
                    sendCodeBtn.setClickable(false);
                    sendCodeBtn.setTextColor(mActivity.getResources().getColor(R.color.common_text_color));
                    sendCodeBtn.setBackgroundResource(R.drawable.send_code_button_gray);
                    registerPhone.setEnabled(false);
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.user_register_layout;
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

        // The host activity's intent must carry a Bundle under "args"; each value defaults to an
        // empty string when its key is absent.
        Intent intent = mActivity.getIntent();
        Bundle bundle = intent.getBundleExtra("args");
        isNew = bundle.getString("ISNEW", "");
        openId = bundle.getString("openId", "");
        platformType = bundle.getString("platformType", "");
        logoUrl = bundle.getString("logoUrl", "");
        userName = bundle.getString("userName", "");
        has_phone_verify = bundle.getString("has_phone_verify", "");

        // Only the exact string "0" selects the register title; a missing ISNEW gives "" and so
        // shows the recover-password title.
        if (isNew.equals("0")) {
            zxDetitleTitle.setText("注册");
        } else {
            zxDetitleTitle.setText("找回密码");
        }

        registerPhone.addTextChangedListener(mTextWatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder returned here so onDestroyView can release the views bound to this
        // layout.
        unbinder = ButterKnife.bind(TripartiteRegisterFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops pending ticks, which would otherwise write to sendCodeBtn
        // after its field is cleared.
        time.cancel();
        unbinder.unbind();
    }

    public static TripartiteRegisterFragment newInstance() {
        return new TripartiteRegisterFragment();
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // onTextChanged runs before afterTextChanged for each edit, so temp holds the current
            // text when it is read below.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = registerPhone.getSelectionStart();
            editEnd = registerPhone.getSelectionEnd();

            // Only color and background change here; clickability stays as set by sendCode and
            // TimeCount.
            if (temp.length() > 0) {
                sendCodeBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
                sendCodeBtn.setBackgroundResource(R.drawable.send_code_button);
            } else {
                sendCodeBtn.setTextColor(mActivity.getResources().getColor(R.color.common_text_color));
                sendCodeBtn.setBackgroundResource(R.drawable.send_code_button_gray);
            }
        }
    };

    /**
     * Drives the resend countdown on sendCodeBtn; onFinish restores the button's active look,
     * label and clickability and re-enables the phone field.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            sendCodeBtn.setTextColor(mActivity.getResources().getColor(R.color.white));
            sendCodeBtn.setBackgroundResource(R.drawable.send_code_button);
            sendCodeBtn.setText("发验证码");
            sendCodeBtn.setClickable(true);
            registerPhone.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time: 42350 ms left shows "42 S".
            sendCodeBtn.setText(millisUntilFinished / 1000 + " S");//设置倒计时时间
        }
    }
}
