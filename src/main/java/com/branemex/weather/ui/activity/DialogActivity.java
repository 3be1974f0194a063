/*
 * Hosts a reward dialog chosen by the dialogTheme extra. Theme "1" shows the gold dialog filled
 * from task "5", and theme "2" reports a browse task to the server and shows the returned reward.
 * The activity finishes when its dialog is dismissed, when the request fails or returns a non-200
 * code, and when setup throws. TaskManager supplies the task records, and ACacheUtil supplies the
 * login data sent with the request.
 */
package com.branemex.weather.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskCommitBean;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;

import java.util.HashMap;

import okhttp3.Call;

public class DialogActivity extends BaseActivity implements DialogInterface.OnDismissListener {


    private final String GETGOLDDIALG = "1";
    private final String BROWSE_ACTIVITY = "2";
    private TaskCenterBean.TaskBean taskOnlineTime;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            String dialogTheme = getIntent().getStringExtra("dialogTheme");
            // Task "5" is looked up on every launch but used only by the gold dialog branch. When
            // it is null, the dialog shows without a coin count or title.
            taskOnlineTime = TaskManager.getInstance().getTaskBean("5");

            if (TextUtils.equals(dialogTheme, GETGOLDDIALG)) {
                GetGoldDialog getGoldDialog = new GetGoldDialog(this);
                // The activity listens for the dialog's dismissal so that closing the dialog also
                // finishes the activity.
                getGoldDialog.getDialog().setOnDismissListener(this);
                if (taskOnlineTime != null) {
                    getGoldDialog.setGoldNum(taskOnlineTime.getCoin());
                    getGoldDialog.setGoldDesc(taskOnlineTime.getTasktitle());
                }
                getGoldDialog.showDialog();
            } else if (TextUtils.equals(dialogTheme, BROWSE_ACTIVITY)) {
                // With a urlId the browse task is looked up by both type and page id; without one,
                // it is looked up by type alone. If the lookup returns null, commitTaskBrowse
                // throws on getId and the catch below finishes the activity.
                String urlId = getIntent().getStringExtra("urlId");
                if (!TextUtils.isEmpty(urlId)) {
                    commitTaskBrowse(TaskManager.getInstance().getTaskBean("2", urlId));
                } else {
                    commitTaskBrowse(TaskManager.getInstance().getTaskBean("2"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }


    /**
     * Sends the task id, its page id and duration, plus uid and login_key only when a user is
     * logged in. It then either shows the reward from the reply or finishes.
     */
    private void commitTaskBrowse(final TaskCenterBean.TaskBean taskBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taskBean.getId());
        map.put("page", taskBean.getUrlid());
        map.put("active_time", taskBean.getDuration());
        LoginInfo login = ACacheUtil.getUserInfo();
        if (login != null) {
            map.put("uid", login.getUid());
            map.put("login_key", login.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessScanTwo(map, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e) {
                finish();
            }

            @Override
            public void onSucceed(int responseCodes, String json, JSONObject data) {
                // On code 200 the body is parsed into TaskCommitBean, and its add_money is shown
                // with the task title. The get button is hidden, and dismissing the dialog
                // finishes the activity. Any other code shows the server's msg as a toast and
                // finishes.
                if (responseCodes == 200) {
                    try {
                        TaskCommitBean bean = JSON.parseObject(json, TaskCommitBean.class);
                        Log.e("http", "===> " + json);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(DialogActivity.this);
                        getGoldDialog.getDialog().setOnDismissListener(DialogActivity.this);
                        getGoldDialog.setGoldNum(bean.getAdd_money());
                        getGoldDialog.setGoldDesc(taskBean.getTasktitle());
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(data.getString("msg"));
                    finish();
                }
            }
        });
    }


}
