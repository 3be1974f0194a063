/*
 * Lets the signed-in user change their display name. onCreate binds the views and shows the
 * right-hand action text, and taps on that text or on the back icon arrive in onViewClicked. A
 * valid name is sent with the cached uid and login key. Only a reply with code 200 writes the name
 * into the cached LoginInfo, posts it on EventBus and closes the screen.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DisplayUtil;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.orhanobut.logger.Logger;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChangeNameActivity extends BaseActivity implements View.OnClickListener {

    ImageView imageBack;
    TextView zxDetitleTitle;
    TextView tvRight;
    EditText editName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);

        // Binding must follow setContentView because it finds the views in the inflated layout;
        // until it runs, the four fields used below are null.
        ButterKnife.bind(this);
        tvRight.setVisibility(View.VISIBLE);
        zxDetitleTitle.setText("修改昵称");
    }

    private void complete(final String name) {
        //修改个人信息
        UserManage.editUserInfo(ACacheUtil.getUserInfo().getUid(), ACacheUtil.getUserInfo().getLogin_key(), "", name, "", "", "", "", "", "", new UserInterface() {
            @Override
            public void onError(Call call, Exception e, String errorMsg) {
                Logger.e("cq=============[修改昵称成功]===========" + errorMsg.toString());
                DisplayUtil.showToast(ChangeNameActivity.this, "修改失败," + errorMsg);
            }

            @Override
            public void onSucceed(int code, String data, String printData, JSONObject SucceedData) {
                Logger.e("===========[修改昵称成功]===========code=" + code + "data:" + printData);
                // A reply that reaches onSucceed with any other code still counts as a failure and
                // leaves the cached user untouched.
                if (code == 200) {
                    Logger.e("cq=============[修改昵称成功]===========" + data.toString());
                    EventUtil.editName names = new EventUtil.editName();
                    names.names = name;

                    LoginInfo info=ACacheUtil.getUserInfo();
                    info.setName(name);
                    // The cache is saved before the event is posted, so a subscriber that reads
                    // the cached user on delivery already finds the new name.
                    ACacheUtil.saveUserInfo(info);
                    EventBus.getDefault().post(names);
                    DisplayUtil.hideKeyboard(ChangeNameActivity.this);
                    DisplayUtil.showToast(ChangeNameActivity.this, "修改昵称成功");
                    finish();
                } else {
                    DisplayUtil.showToast(ChangeNameActivity.this, "修改失败");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                String names = editName.getText().toString().trim();
                // Length is counted in chars after trimming, so "  Tom  " counts 3 and passes,
                // while an 11-character name is rejected. The empty check comes second, so blank
                // input passes this test and is caught below.
                if (names.toCharArray().length <= 10) {

                    if (!TextUtils.isEmpty(names)) {
                        complete(names);
                    } else {
                        DisplayUtil.showToast(ChangeNameActivity.this, "输入名不能为空!!!");
                    }

                } else {
                    DisplayUtil.showToast(ChangeNameActivity.this, "字符名字不能太长!");
                }


                break;
            case R.id.image_back:
                finish();
                break;
        }
    }
}
