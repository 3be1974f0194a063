/*
 * Checks that two password entries match and posts the new password, with the cached uid and login
 * key, to the user server's user/setpassword endpoint through UserManage.post. Whatever message
 * comes back, or the error message, is shown as a toast. Only a reply with code 200 marks the
 * cached LoginInfo as having a password, saves it and closes the activity. onBindView binds the
 * views and keeps the Unbinder that ButterKnife returns.
 */
package com.branemex.weather.ui.main.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DisplayUtil;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 用户设置密码 (page 19): a logged-in user without a password (quick or third-party login) sets
 * one. The two entries must match; the user server keeps it for password login.
 */
public class SetPasswordFragment extends BaseFragment {

    EditText enterPassword;
    EditText enterPasswordAgain;
    ImageView imageBack;
    TextView zxDetitleTitle;
    /**
     * Returned by ButterKnife.bind in onBindView.
     */
    Unbinder unbinder;

    public static SetPasswordFragment newInstance() {
        return new SetPasswordFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_set_password;
    }

    @Override
    public void onBindView() {
        unbinder = ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("设置密码");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.registr_complete_btn:
                submit();
                break;
        }
    }

    private void submit() {
        // Both entries are trimmed, so surrounding spaces neither count toward the minimum length
        // nor make the two entries differ.
        String password = enterPassword.getText().toString().trim();
        String again = enterPasswordAgain.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            DisplayUtil.showToast(mActivity, "请输入密码");
            return;
        }
        // For example, "12345" is refused and "123456" passes.
        if (password.length() < 6) {
            DisplayUtil.showToast(mActivity, "密码不能少于6位");
            return;
        }
        // Compared after the length check, so a short first entry reports the length problem
        // first.
        if (!password.equals(again)) {
            DisplayUtil.showToast(mActivity, "两次输入的密码不一致");
            return;
        }
        // The cached login; without one there is no uid or login key to send.
        final LoginInfo info = ACacheUtil.getUserInfo();
        if (info == null) {
            DisplayUtil.showToast(mActivity, "请先登录");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", info.getUid());
        map.put("login_key", info.getLogin_key());
        map.put("password", password);
        // The second argument names the service called, next to the URL.
        UserManage.post(AppServerUrl.USER_SERVER + "user/setpassword", "User.Setpassword", map, new UserInterface() {
            @Override
            public void onSucceed(int code, String msg, String data, JSONObject all) {
                // The toast appears for every code; only 200 changes the cached user.
                DisplayUtil.showToast(mActivity, msg);
                if (code == 200) {
                    // Saved so the cached login records that a password now exists, without
                    // logging in again.
                    info.setHavepass("1");
                    ACacheUtil.saveUserInfo(info);
                    mActivity.finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                DisplayUtil.showToast(mActivity, msg);
            }
        });
    }
}
