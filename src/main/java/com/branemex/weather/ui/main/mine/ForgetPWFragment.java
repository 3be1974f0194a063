/*
 * Screen for recovering or changing a password using a phone number and an SMS verification code.
 * onBindView sets the title. In change mode it also pre-fills the phone field from saved
 * preferences and locks it. onViewClicked, reached through the view binding's listeners, sends
 * either the code request or the reset request through UserManage. A TimeCount countdown keeps the
 * send view unclickable for 60 seconds after a code is sent and restores it when it finishes. The
 * MultiStateView shows a loading state while the reset request runs, and onDestroyView stops the
 * timer before it releases the bindings.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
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

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MultiStateView;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.orhanobut.logger.Logger;

import okhttp3.Call;

public class ForgetPWFragment extends BaseFragment {
    ImageView logo;
    EditText resetPhoneNumberEt;
    TextView resetSendTv;
    EditText resetSecurityCodeEt;
    EditText resetNewPasswordEt;
    EditText resetNewPasswordAgainEt;
    Button resetBt;
    /**
     * Switched by the show*View helpers, which pass raw int states (0, 1, 3 and 4), each helper
     * using its own.
     */
    MultiStateView stateView;
    Unbinder unbinder;
    /**
     * Created with the fragment: 60000 ms in total with a tick every 1000 ms, so the label counts
     * down from about 60s.
     */
    TimeCount time = new TimeCount(60000, 1000);
    ImageView imageBack;
    TextView zxDetitleTitle;

    public static ForgetPWFragment newInstance() {
        return new ForgetPWFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.forget_pw_layout;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        //1是找回密码 其他是修改密码
        int typePassword=getArguments().getInt("is_change_password",1);
        zxDetitleTitle.setText(typePassword == 1 ? "找回密码" :"修改密码");
        if (typePassword!=1){
            // In change mode the number comes from the saved login phone; if nothing is saved, the
            // field stays editable so the user can type a number.
            String phone = SharePrefManager.getString("userLoginPhone", "");
            if (!TextUtils.isEmpty(phone)){
                resetPhoneNumberEt.setText(phone);
                // Puts the cursor after the last character.
                resetPhoneNumberEt.setSelection(phone.length());
                // Making the field neither clickable nor focusable locks it, so the stored number
                // is the one that gets sent.
                resetPhoneNumberEt.setClickable(false);
                resetPhoneNumberEt.setFocusable(false);
            }else {
                resetPhoneNumberEt.setClickable(true);
                resetPhoneNumberEt.setFocusable(true);
            }
        }
        showContentView();
    }

    @Override
    public void onLazyBindView() {

    }

    /**
     * Single handler for every clickable view bound to this fragment, told apart by id; tvRetry is
     * the retry view that showErrorView wires up.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_bt:
                UserResetPW();
                break;
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.reset_send_tv:
                String phone = resetPhoneNumberEt.getText().toString();
                // Only the length is checked: the text must be exactly 11 characters and not
                // blank, but it need not be digits.
                if (!phone.isEmpty() && !"".equals(phone.trim()) && phone.length() == 11) {
                    //发送验证码
                    UserManage.UserSendMark(phone, CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2(), new UserInterface() {
                        @Override
                        public void onError(Call call, Exception e, String error) {
                            Logger.e("cq=============[注册账号发送验证码 失败]===========" + error.toString());
                            Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSucceed(int code, String message, String data, JSONObject o) {
                            Logger.e("cq=============[注册账号发送验证码 成功]===========" + data);
                            // The callback can arrive after the view is destroyed and the bindings
                            // are cleared; a null field means the screen is gone, so nothing is
                            // updated.
                            if (resetSendTv == null) {
                                return;
                            }
                            if (code == 200) {
                                //成功
                                time.start();
                                resetSendTv.setClickable(false);
                                DisplayUtil.showToast(mActivity, message.toString());
                            } else {
                                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else {
                    Toast.makeText(mActivity, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvRetry:
                UserResetPW();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in the order phone, code, password, repeat, and shows a toast for the
     * first one that is blank. It then requires the two passwords to be identical. Whitespace-only
     * input counts as blank, but the untrimmed text is what gets sent.
     */
    private void UserResetPW() {
        String phone = resetPhoneNumberEt.getText().toString();
        String code = resetSecurityCodeEt.getText().toString();
        String pass = resetNewPasswordEt.getText().toString();
        String pass2 = resetNewPasswordAgainEt.getText().toString();
        if (!phone.trim().isEmpty() && !phone.equals(null)) {
            if (!code.trim().isEmpty() && !code.equals(null)) {
                if (!pass.trim().isEmpty() && !pass.equals(null)) {
                    if (!pass2.trim().isEmpty() && !pass2.equals(null)) {
                        if (TextUtils.equals(pass, pass2)) {
                            //软键盘收起
                            DisplayUtil.hideKeyboard(mActivity);
                            //加载状态
                            showLoadingView();
                            // Argument order is phone, new password, then code, followed by the
                            // fixed "3".
                            UserManage.UserNewPassword(phone, pass, code, "3", new UserInterface() {
                                @Override
                                public void onError(Call call, Exception e, String error) {
                                    // Brings the form back from the loading state so the user can
                                    // try again.
                                    showContentView();
                                    ToastUtil.showToast(error);
                                    Log.e("http", "cq=============[发送验证码失败]===========" + error);
                                }

                                @Override
                                public void onSucceed(int code, String message, String data, JSONObject o) {
                                    try {
                                        Logger.e("cq=============[发送验证码成功]===========" + message);
                                        showContentView();
                                        if (code == 200) {
                                            // Cancelling and then calling onFinish directly resets
                                            // the send view's text, colour and clickability at
                                            // once, without waiting for the countdown to end.
                                            time.cancel();
                                            time.onFinish();
                                            Toast.makeText(mActivity, "重置密码成功!", Toast.LENGTH_SHORT).show();
                                            // getActivity() can be null if the fragment was
                                            // detached before the response arrived.
                                            if (getActivity() != null) {
                                                getActivity().onBackPressed();
                                            }
                                            // Marks the cached user as having a password. Any
                                            // exception thrown in this block is caught below and
                                            // only printed.
                                            LoginInfo userInfo = ACacheUtil.getUserInfo();
                                            userInfo.setHavepass("1");
                                            ACacheUtil.saveUserInfo(userInfo);
                                        }else {
                                            ToastUtil.showToast(message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(mActivity, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mActivity, "请输入重复密码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "请输入密码", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mActivity, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mActivity, "请输入手机号", Toast.LENGTH_SHORT).show();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long msUntilFinish) {
            // msUntilFinish / 1000 is integer division, so 59500 ms shows as 59s.
            resetSendTv.setText("重新发送(" + msUntilFinish / 1000 + "s)");
            resetSendTv.setTextColor(mActivity.getResources().getColor(R.color.common_text_color));
        }

        @Override
        public void onFinish() {
            // Runs when the countdown ends, and also when it is called directly after cancel.
            resetSendTv.setText("重新验证");
            resetSendTv.setTextColor(mActivity.getResources().getColor(R.color.white));
            resetSendTv.setClickable(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops pending ticks before unbind nulls resetSendTv, and onFinish resets the
        // view while it is still bound.
        if (time != null) {
            time.cancel();
            time.onFinish();
        }
        // Must come after the timer is stopped, because it nulls resetSendTv, which the timer
        // callbacks write to.
        unbinder.unbind();
    }

    private void showLoadingView() {
        stateView.setViewState(4);
    }

    /**
     * State 1. If its view holds a tvRetry, that view's clicks are routed to this fragment.
     */
    protected void showErrorView() {
        stateView.setViewState(1);
        View errorView = stateView.getView(1);
        if (errorView != null && errorView.findViewById(R.id.tvRetry) != null) {
            errorView.findViewById(R.id.tvRetry).setOnClickListener(this);
        }
    }

    /**
     * State 3. If its view holds a tvEmpty, that view's clicks are routed to this fragment.
     */
    protected void showEmptyView() {
        stateView.setViewState(3);
        View errorView = stateView.getView(3);
        if (errorView != null && errorView.findViewById(R.id.tvEmpty) != null) {
            errorView.findViewById(R.id.tvEmpty).setOnClickListener(this);
        }
    }

    protected void showContentView() {
        stateView.setViewState(0);
    }
}
