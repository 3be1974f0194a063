package com.cyrerio.userlibrary.manager.update;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrerio.userlibrary.UserCenter;
import com.cyrerio.userlibrary.constant.AppServerUrl;
import com.cyrerio.userlibrary.dialog.LoadingDialog;
import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.message.Message;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.cyrerio.userlibrary.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Binds a phone to a third-party account (the account without a phone that oauth login answered
 * with 212).
 */
public class UpdateUtil {

    /**
     * Sends the phone and its SMS code with the third-party identity to the user server. On
     * success the user it answers with becomes the library's login user, USER_LOGIN_SUCCESS (with
     * that LoginUserInfo) is broadcast and, when finish is true, the activity closes. Every
     * outcome ends with USER_LOGIN_END; refusals and failures are toasted.
     *
     * @param isNew "0" a new account, "1" recovering an existing one
     */
    public static void VerifyVerificationCode(final Activity activity, final boolean finish, String phone, String code,
                                              String openId, String platformType, String logoUrl, String userName,
                                              String has_phone_verify, String isNew) {
        final LoadingDialog loadingDialog = new LoadingDialog(activity, "正在验证，请稍候...");
        loadingDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("mark", code);
        map.put("openid", openId);
        map.put("type", platformType);
        map.put("logo", logoUrl);
        map.put("name", userName);
        map.put("has_phone_verify", has_phone_verify);
        map.put("isnew", isNew);
        UserManage.post(AppServerUrl.BIND_PHONE, "User.Bindphone", map, new UserInterface() {
            @Override
            public void onSucceed(int state, String msg, String data, JSONObject obj) {
                loadingDialog.dismiss();
                if (state == 200) {
                    List<LoginUserInfo> users = JSON.parseArray(data, LoginUserInfo.class);
                    LoginUserInfo user = users == null || users.isEmpty() ? null : users.get(0);
                    UserCenter.getInstance().setLoginUser(user);
                    ToastUtil.toastLong(activity, msg);
                    UserCenter.getInstance().getMessagePump()
                            .broadcastMessage(new Message(Message.Type.USER_LOGIN_SUCCESS, user));
                    if (finish) {
                        activity.finish();
                    }
                } else {
                    ToastUtil.toastLong(activity, msg);
                }
                UserCenter.getInstance().getMessagePump().broadcastMessage(Message.Type.USER_LOGIN_END);
            }

            @Override
            public void onError(Call call, Exception e, String errorMsg) {
                loadingDialog.dismiss();
                ToastUtil.toastLong(activity, errorMsg);
                UserCenter.getInstance().getMessagePump().broadcastMessage(Message.Type.USER_LOGIN_END);
            }
        });
    }
}
