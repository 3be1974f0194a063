/*
 * Lets the user edit their nickname. onCreate binds the views, styles the status bar, fills the
 * field from the "name" intent extra, installs input filters and raises the keyboard. Tapping the
 * save action trims the text and sends it through UserManage.updateUserName with the cached uid
 * and login key. On code 200 the cached LoginInfo takes the new name and the screen closes; any
 * other outcome shows the returned message. A ProgressDialog covers the request and is dismissed
 * on both the success and the error callback.
 */
package com.branemex.weather.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.UIUtils;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class EditUserNameActivity extends BaseActivity {


    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.et_user_name)
    AppCompatEditText etUserName;
    /**
     * Created once in onCreate and shown only while an update request is running.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("修改中...");
        String name = getIntent().getStringExtra("name");
        etUserName.setText(name);
        // The filters are installed after setText, so the prefilled name is not passed through
        // them; they apply only to later edits.
        setEditTextInputSpace(etUserName);
         showSoftInputFromWindow(this,etUserName);
    }

    @OnClick({R.id.image_back, R.id.iv_clear,R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.iv_clear:
                etUserName.setText("");
                break;
            case R.id.tv_right:
                // This check runs on the untrimmed text, so input made only of spaces passes here
                // and is rejected after trimming by the empty check in editUserName.
                if (!UIUtils.isEmpty(etUserName.getText())) {
                    editUserName(etUserName.getText().toString().trim());
                }else {
                    ToastUtil.toastShort("请输入昵称");
                }
                break;
        }
    }



    /**
     * 禁止输入空格和换行符
     */
    public void setEditTextInputSpace(EditText editText) {

        // By the InputFilter contract, returning "" drops the inserted chunk and returning null
        // keeps it. A chunk is dropped when it is exactly one space, exactly one newline, or
        // contains any isEmoji match. For example, typing "a" is kept and typing " " is dropped.
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.toString().contentEquals(" ") || source.toString().contentEquals("\n") || isEmoji(source.toString())) {
                    return "";
                }
                return null;
            }
        };

        // Filters run in array order, so a chunk that survives the first filter is then cut by the
        // length filter to keep the field at 16 characters at most.
        editText.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(16)});
    }

    /**
     * 是否是Emoji
     *
     * @param string 要判断的字符串
     * @return 是否是表情符号
     */
    private boolean isEmoji(String string) {
        //过滤表情
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u303f]|[\u3100-\u32ff]|[0-\u007f][\u20d0-\u20ff]|[\u00a9\u00ae]");
        // Uses find() rather than matches(), so one matching character anywhere in the string
        // rejects the whole chunk.
        Matcher emojiMatcher = emoji.matcher(string);
        if (emojiMatcher.find()) {
            return true;
        }
        return false;
    }


    private void editUserName(final String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastShort("输入框不能为空");
            return;
        }
        loadingDialog.show();
        // The uid and login key are read from the cached LoginInfo, and the login key is turned
        // into a String by concatenation before the call.
        UserManage.updateUserName(ACacheUtil.getUserInfo().getUid(), ACacheUtil.getUserInfo().getLogin_key() + "", name, new UserInterface() {
            @Override
            public void onError(Call call, Exception e, String message) {
                loadingDialog.dismiss();
                ToastUtil.toastLong(EditUserNameActivity.this, message);
            }

            @Override
            public void onSucceed(int code, String message, String data, JSONObject jsonObject) {
                loadingDialog.dismiss();
                // For any code other than 200, only the message is shown; the cache is left as it
                // was and the screen stays open so the user can try again.
                if (code != 200) {
                    ToastUtil.toastLong(EditUserNameActivity.this, message);
                } else {
                    ToastUtil.toastLong(EditUserNameActivity.this, message);
                    // Reads the cached user, sets the new name and writes it back, so later reads
                    // through ACacheUtil return the new nickname.
                    LoginInfo loginInfo = ACacheUtil.getUserInfo();
                    loginInfo.setName(name);
                    ACacheUtil.saveUserInfo(loginInfo);
                    finish();
                }

            }
        });

    }

    /**
     * Focuses the field and sets SOFT_INPUT_STATE_ALWAYS_VISIBLE on the given activity's window,
     * so the keyboard opens when the window gains focus.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
