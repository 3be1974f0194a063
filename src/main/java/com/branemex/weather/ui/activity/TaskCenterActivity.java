/*
 * Shows the member task centre: it downloads the task list and user summary, splits the tasks by
 * category into three RecyclerView sections, draws a seven-day sign-in strip and runs a two-row
 * ticker of other users' reward notices. onCreate wires the adapters, then starts three
 * independent loads: refreshData for tasks and sign state, getMoneyNotice for the ticker, and
 * getStepnumber for today's step count from the step service. Tapping a task in any section
 * reaches onCompalteTask, which opens a dialog or page, or posts a completion request. On success,
 * the dialog callbacks and completion requests show a GetGoldDialog with the awarded amount and
 * then call refreshData, so the lists and strip are redrawn from a fresh response instead of being
 * patched locally.
 */
package com.branemex.weather.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskCommitBean;
import com.branemex.weather.entity.TaskDetailBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.ui.adapter.TaskCenterAdapter;
import com.branemex.weather.ui.dialog.ExchangeStepDialog;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.ui.dialog.QuestionDialog;
import com.branemex.weather.ui.dialog.TaskInviteCodeDialog;
import com.branemex.weather.ui.fragment.map.MapNewActivity;
import com.branemex.weather.ui.h5.H5IntegralActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 会员任务中心
public class TaskCenterActivity extends BaseActivity implements TaskCenterAdapter.OnTaskCenterListener,
        ExchangeStepDialog.OnExchangeStepListener, QuestionDialog.OnQuestionDialogListener,
        TaskInviteCodeDialog.OnTaskInviteListener {
    /**
     * Latest parsed task-index response. It is null until the first refreshData reply arrives;
     * setSignDayData checks for that before reading it, and the sign button looks up the type 8
     * task in it.
     */
    private TaskCenterBean mAllTaskList;
    /**
     * One adapter per section, each built in onCreate over one of the category lists below. They
     * share those list instances, so the lists must be cleared and refilled in place and then
     * notified, never replaced by new lists.
     */
    private TaskCenterAdapter adapterTaskEveryDay;
    private TaskCenterAdapter adapterTaskActivity;
    private TaskCenterAdapter adapterTaskNoob;
    @BindView(R.id.rt_sign_day_1)
    RoundTextView rtSignDay1;
    @BindView(R.id.rt_sign_day_2)
    RoundTextView rtSignDay2;
    @BindView(R.id.rt_sign_day_3)
    RoundTextView rtSignDay3;
    @BindView(R.id.rt_sign_day_4)
    RoundTextView rtSignDay4;
    @BindView(R.id.rt_sign_day_5)
    RoundTextView rtSignDay5;
    @BindView(R.id.rt_sign_day_6)
    RoundTextView rtSignDay6;
    @BindView(R.id.rt_sign_day_7)
    RoundTextView rtSignDay7;
    /**
     * The seven sign-in day cells, added in onCreate in day order, so index 0 is the first day and
     * index 6 the seventh. setSignDayData relies on this order and on listTvStatus holding the
     * matching label at the same index.
     */
    private List<RoundTextView> listRtSignDays = new ArrayList<>();
    @BindView(R.id.rv_task_noob)
    RecyclerView rvTaskNoob;
    @BindView(R.id.rv_task_activity)
    RecyclerView rvTaskActivity;
    @BindView(R.id.rv_task_everyday)
    RecyclerView rvTaskEveryday;
    @BindView(R.id.tv_task_activity)
    TextView tvTaskActivity;

    @BindView(R.id.tv_task_everyday)
    TextView tvTaskEveryDay;
    @BindView(R.id.tv_task_noob)
    TextView tvTaskNoob;
    @BindView(R.id.tv_sign_status_1)
    TextView tvSignStatus1;
    @BindView(R.id.tv_sign_status_2)
    TextView tvSignStatus2;
    @BindView(R.id.tv_sign_status_3)
    TextView tvSignStatus3;
    @BindView(R.id.tv_sign_status_4)
    TextView tvSignStatus4;
    @BindView(R.id.tv_sign_status_5)
    TextView tvSignStatus5;
    @BindView(R.id.tv_sign_status_6)
    TextView tvSignStatus6;
    @BindView(R.id.tv_sign_status_7)
    TextView tvSignStatus7;
    private List<TextView> listTvStatus = new ArrayList<>();
    /**
     * listAllTask holds every task from the last response; the three lists after it are the
     * per-category subsets shown by the adapters, rebuilt by setData after refreshData clears all
     * four.
     */
    private List<TaskCenterBean.TaskBean> listAllTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listActivityTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listNoobTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listEveryDayTask = new ArrayList<>();
    @BindView(R.id.ll_task_container)
    LinearLayout llTaskContainer;
    @BindView(R.id.rl_error_container)
    RelativeLayout rlErrorContainer;
    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
    @BindView(R.id.tv_sign_7day)
    TextView tvSign7day;
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.tv_scroll_tip_uname_1)
    TextView tvScrollTipUName1;
    @BindView(R.id.img_scroll_tip_1)
    XCRoundImageView imgScrollTip1;
    @BindView(R.id.tv_scroll_tip_uname_2)
    TextView tvScrollTipUName2;
    @BindView(R.id.img_scroll_tip_2)
    XCRoundImageView imgScrollTip2;
    @BindView(R.id.rl_other_user)
    LinearLayout rlOtherUser;
    @BindView(R.id.rl_other_user_2)
    LinearLayout rlOtherUser2;
    @BindView(R.id.rt_sign)
    RoundTextView rtSign;
    /**
     * Connection to the step-counting service, created by getStepnumber and unbound in onDestroy
     * when it was set.
     */
    private ServiceConnection serviceConnection;
    private Intent browseActivityServers; // 浏览APP爱天气任务
    /**
     * Reward notices shown by the ticker; scrollIndex is the notice in the upper row and wraps
     * back to 0 past the end of the list.
     */
    private List<TaskDetailBean> mScrollTaskBeans = new ArrayList<>();
    private int scrollIndex;
    /**
     * Today's step count, set only when the step service connects; it stays 0 until then, so an
     * exchange dialog opened before that shows zero steps.
     */
    private int mStep;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the first load so a LoginSuccess event can reach loginsuccess;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_task_list2);
        // Views must be bound before the lists below collect them, otherwise the lists would hold
        // nulls.
        ButterKnife.bind(this);
        listRtSignDays.add(rtSignDay1);
        listRtSignDays.add(rtSignDay2);
        listRtSignDays.add(rtSignDay3);
        listRtSignDays.add(rtSignDay4);
        listRtSignDays.add(rtSignDay5);
        listRtSignDays.add(rtSignDay6);
        listRtSignDays.add(rtSignDay7);
        listTvStatus.add(tvSignStatus1);
        listTvStatus.add(tvSignStatus2);
        listTvStatus.add(tvSignStatus3);
        listTvStatus.add(tvSignStatus4);
        listTvStatus.add(tvSignStatus5);
        listTvStatus.add(tvSignStatus6);
        listTvStatus.add(tvSignStatus7);
        // Each section gets its own layout manager instance, because a layout manager can be
        // attached to only one RecyclerView; nested scrolling is turned off for each list.
        adapterTaskActivity = new TaskCenterAdapter(this, R.layout.item_task_center, listActivityTask);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(MyLinearLayoutManager.VERTICAL);
        rvTaskActivity.setLayoutManager(manager);
        adapterTaskActivity.setOnTaskCenterListener(this);
        rvTaskActivity.setAdapter(adapterTaskActivity);
        rvTaskActivity.setNestedScrollingEnabled(false);
        adapterTaskNoob = new TaskCenterAdapter(this, R.layout.item_task_center, listNoobTask);
        MyLinearLayoutManager manager1 = new MyLinearLayoutManager(this);
        manager1.setOrientation(MyLinearLayoutManager.VERTICAL);
        adapterTaskNoob.setOnTaskCenterListener(this);
        rvTaskNoob.setLayoutManager(manager1);
        rvTaskNoob.setAdapter(adapterTaskNoob);
        rvTaskNoob.setNestedScrollingEnabled(false);
        adapterTaskEveryDay = new TaskCenterAdapter(this, R.layout.item_task_center, listEveryDayTask);
        MyLinearLayoutManager manager2 = new MyLinearLayoutManager(this);
        manager2.setOrientation(MyLinearLayoutManager.VERTICAL);
        adapterTaskEveryDay.setOnTaskCenterListener(this);
        rvTaskEveryday.setLayoutManager(manager2);
        rvTaskEveryday.setAdapter(adapterTaskEveryDay);
        rvTaskEveryday.setNestedScrollingEnabled(false);
        // The three loads are independent and their callbacks may arrive in any order; neither the
        // ticker nor the step count reads the task list.
        refreshData();
        getMoneyNotice();
        getStepnumber();
    }

    /**
     * Appends each task to the list for its category and hides a section title when its list ends
     * up empty. It only appends, so callers must clear the lists first, as refreshData does. A
     * task whose category is none of the three values is dropped. Example: categories 1, 3, 3 give
     * the daily list one task and the activity list two, and the beginner title is hidden.
     */
    private void setData() {
        // 分类
        for (TaskCenterBean.TaskBean bean : listAllTask) {
            if (TextUtils.equals(bean.getCategory(), "1")) { // 日常任务
                listEveryDayTask.add(bean);
            } else if (TextUtils.equals(bean.getCategory(), "2")) { // 菜鸟任务
                listNoobTask.add(bean);
            } else if (TextUtils.equals(bean.getCategory(), "3")) { // 活动任务
                listActivityTask.add(bean);
            }
        }

        if (listActivityTask == null || listActivityTask.size() == 0) {
            tvTaskActivity.setVisibility(View.GONE);
        } else {
            tvTaskActivity.setVisibility(View.VISIBLE);
        }
        if (listNoobTask == null || listNoobTask.size() == 0) {
            tvTaskNoob.setVisibility(View.GONE);
        } else {
            tvTaskNoob.setVisibility(View.VISIBLE);
        }
        if (listEveryDayTask == null || listEveryDayTask.size() == 0) {
            tvTaskEveryDay.setVisibility(View.GONE);
        } else {
            tvTaskEveryDay.setVisibility(View.VISIBLE);
        }

        // The adapters read the shared lists directly, so they are notified only after every
        // category has been filled.
        adapterTaskActivity.notifyDataSetChanged();
        adapterTaskNoob.notifyDataSetChanged();
        adapterTaskEveryDay.notifyDataSetChanged();
    }

    /**
     * Click handler for the header views. Reload re-fetches both the tasks and the ticker. The
     * gold detail, friends and sign actions send a logged-out user to PageSwitcher page 17
     * instead.
     */
    public void OnViewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_reload:
                refreshData();
                getMoneyNotice();
                break;
            case R.id.ll_gold_shop:
                intent = new Intent();
                intent.setClass(this, H5IntegralActivity.class);
                intent.putExtra("intent_type", 1);
                // The request code lets onActivityResult reload tasks when the shop page returns.
                startActivityForResult(intent, OPEN_GOLD_SHOP);
                break;
            case R.id.ll_mine_gold:
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(this, 17);
                } else {
                    ARouter.getInstance().build("/ui/GoldDetailActivity").navigation();
                }
                break;
            case R.id.ll_invite_friend:
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(this, 17);
                } else {
                    ARouter.getInstance().build("/ui/MyFriendsActivity").navigation();
                }
                break;
            case R.id.rt_sign:
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(this, 17);
                } else {
                    // Signs in with the type 8 task from the last response, the same request used
                    // when the sign-in task is tapped in a list.
                    commitSign(TaskManager.getInstance().getTaskBean(mAllTaskList, "8"));
                }
                break;
            default:
                break;
        }

    }

    /**
     * After a login, the task list and sign strip are reloaded so they use the new uid and
     * login_key; the ticker is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess loginSuccess) {
        refreshData();
    }

    @Override
    public void onCompalteTask(boolean isCompalte, TaskCenterBean.TaskBean taskBean) {
        if (isCompalte) {
            if (!UserOperateManage.isLogin()) {
                PageSwitcher.switchToPage(this, 17);
            } else {
                if (TextUtils.equals(taskBean.getType(), "5")) { // 使用时长计时
                    commitOnlineTimeTask(taskBean);
                }
                if (TextUtils.equals(taskBean.getType(), "8")) { // 每日签到
                    commitSign(taskBean);
                }
                if (TextUtils.equals(taskBean.getType(), "3") && TextUtils.equals(taskBean.getComplete(), "0")) {
                    EventUtil.postRefreshUserGold(2);
                    finish();
                }
                if (TextUtils.equals(taskBean.getType(), "6")) { // 行走任务
                    showExchangeStepDialog(taskBean);
                }
                if (TextUtils.equals(taskBean.getType(), "4")) { // 问答
                    QuestionDialog questionDialog = new QuestionDialog(this);
                    questionDialog.setTaskQuestion(taskBean);
                    questionDialog.setOnQuestionDialogListener(this);
                    questionDialog.showDialog();
                }
                if (TextUtils.equals(taskBean.getType(), "2")) { // 浏览
                    // Browse tasks choose the destination by urlid. Some ids only post a
                    // gold-refresh event with a code, others open a page directly, and an
                    // unmatched id falls back to code 3. After any of these, the browse service is
                    // started with the task's duration and urlid, and this page closes.
                    if (TextUtils.equals(taskBean.getUrlid(), "WENewAttractions_ViewController") || TextUtils.equals(taskBean.getUrlid(), "WENewAttractionDetail_ViewController")) {
                        EventUtil.postRefreshUserGold(5);
                    } else if (TextUtils.equals(taskBean.getUrlid(), "WEZodiacController")) {
                        ARouter.getInstance().build("/ui/ConstellationDetailActivity").navigation();
                    } else if (TextUtils.equals(taskBean.getUrlid(), "WESkiingViewController")) {
                        ARouter.getInstance().build("/ui/SkiingActivity").navigation();
                    } else if (TextUtils.equals(taskBean.getUrlid(), "WECalendarViewController")) {
                        ARouter.getInstance().build("/ui/CalendarActivity").navigation();
                    } else if (TextUtils.equals(taskBean.getUrlid(), "WEMapController")) {
                        Intent intent = new Intent(this, MapNewActivity.class);
                        startActivity(intent);
                    } else if (TextUtils.equals(taskBean.getUrlid(), "WENotePadViewController")) {
                        ARouter.getInstance().build("/ui/NotesActivity").navigation();
                    } else {
                        EventUtil.postRefreshUserGold(3);
                    }
                    startBrowseTask(taskBean);
                    finish();
                }
                if (TextUtils.equals(taskBean.getType(), "1")) {
                    EventUtil.postRefreshUserGold(4, taskBean);
                    finish();
                }
                if (TextUtils.equals(taskBean.getType(), "7")) { // 邀请码
                    TaskInviteCodeDialog taskInviteCodeDialog = new TaskInviteCodeDialog(this, taskBean);
                    taskInviteCodeDialog.setGold(taskBean.getCoin());
                    taskInviteCodeDialog.setOnTaskInviteListener(this);
                    taskInviteCodeDialog.showDialog();
                }
            }
        }
    }


    /**
     * 提交使用APP时长计时任务
     */
    private void commitOnlineTimeTask(final TaskCenterBean.TaskBean item) {
        HashMap<String, String> map = new HashMap<>();
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        map.put("id", item.getId());
        map.put("active_time", item.getDuration());
        RequestNIManage.commitAppTaskSuccessActiveTwo(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                // Only code 200 counts as success here; onError does nothing, so a network failure
                // leaves the screen as it was.
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(TaskCenterActivity.this);
                        if (item != null) {
                            getGoldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            getGoldDialog.setGoldDesc(item.getTasktitle());
                        }
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
            }
        });
    }

    /**
     * Loads the reward notices for the ticker with an empty parameter map. On success the list is
     * replaced in place and both rows are filled for the current scrollIndex. The ticker message
     * is then rescheduled for two seconds later. Pending messages are removed first, so a reload
     * from the error view does not start a second ticker loop. An empty list leaves the rows
     * unchanged while the ticker keeps running.
     */
    private void getMoneyNotice() {
        HashMap<String, String> map = new HashMap<>();
        RequestNIManage.getAppTaskUserGetMoneyNotice(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject obj) {
                if (code == 200) {
                    try {
                        List<TaskDetailBean> detailBeans = JSONArray.parseArray(result, TaskDetailBean.class);
                        mScrollTaskBeans.clear();
                        mScrollTaskBeans.addAll(detailBeans);
                        setScrollData();
                        mHandler.removeMessages(1);
                        mHandler.sendEmptyMessageDelayed(1, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(obj.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 动画执行完成后更新状态
     */
    private void OtherUserAnim() {
        setScrollData();
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        translateAnimation.setDuration(500);
        // Fill-after keeps each row at its end offset until the next startAnimation restarts it
        // from its start offset.
        translateAnimation.setFillAfter(true);
        rlOtherUser.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scrollIndex++;
                // Wraps past the end; with an empty list the index stays 0.
                scrollIndex = scrollIndex < mScrollTaskBeans.size() ? scrollIndex : 0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation translateAnimation1 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation1.setDuration(500);
        translateAnimation1.setFillAfter(true);
        // The lower row is made visible before its slide so it can move into the upper row's
        // place.
        rlOtherUser2.setVisibility(View.VISIBLE);
        rlOtherUser2.startAnimation(translateAnimation1);
    }


    /**
     * Fills the upper row with notice scrollIndex and the lower row with the next one, wrapping to
     * 0, so with a single notice both rows show it. Nothing changes when scrollIndex is out of
     * range. Each line is the formatted scroll_tip string with the money value coloured. The span
     * assumes the string ends with the money followed by exactly two characters. For example, a
     * length of 20 and money "50" colour characters 16 and 17.
     */
    private void setScrollData() {
        if (scrollIndex < mScrollTaskBeans.size()) {
            TaskDetailBean bean = mScrollTaskBeans.get(scrollIndex);
            // Glide shows the default head image when the user logo fails to load.
            Glide.with(this).load(bean.getUser_logo()).error(R.drawable.me_img_head_l).into(imgScrollTip1);
            String tip1 = getResources().getString(R.string.scroll_tip, bean.getUser_name(), bean.getTask_name(), bean.getMoney());
            SpannableString spannableString = new SpannableString(tip1);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0FA2EF")),
                    spannableString.length() - 2 - bean.getMoney().length(), spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName1.setText(spannableString);
            // Next notice after the current one, wrapping to the first; with one notice this is
            // index 0 again.
            int index = scrollIndex + 1 < mScrollTaskBeans.size() ? scrollIndex + 1 : 0;
            TaskDetailBean bean1 = mScrollTaskBeans.get(index);
            Glide.with(this).load(bean1.getUser_logo()).error(R.drawable.me_img_head_l).into(imgScrollTip2);
            String tip2 = getResources().getString(R.string.scroll_tip, bean1.getUser_name(), bean1.getTask_name(), bean1.getMoney());
            SpannableString spannableString2 = new SpannableString(tip2);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0FA2EF")),
                    spannableString2.length() - 2 - bean1.getMoney().length(), spannableString2.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName2.setText(spannableString2);
        }
    }

    /**
     * Drives the ticker: each message 1 runs one slide and posts the next message two seconds
     * later. The loop continues until the pending message is removed, which getMoneyNotice and
     * onDestroy do.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                OtherUserAnim();
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Draws the gold balance, streak count, seven-day strip and sign button from the type 8 task
     * and the user block of the last response. pcoin and ansrtimeqd are parallel lists: entry i is
     * the bonus for streak day ansrtimeqd[i], added to the task's base coin. A missing field or
     * non-numeric value throws and is caught, leaving the views drawn only as far as the loop got.
     */
    private void setSignDayData() {
        try {
            if (mAllTaskList == null) return;
            TaskCenterBean.TaskBean taskBean = TaskManager.getInstance().getTaskBean(mAllTaskList, "8");
            TaskCenterBean.TaskBean.MoreContentBean moreContentBean = taskBean.getMore_content();
            TaskCenterBean.UserBean userBean = mAllTaskList.getUser();
            List<String> pcoinList = moreContentBean.getPcoin();
            List<String> qdList = moreContentBean.getAnsrtimeqd();
            if (UserOperateManage.isLogin()) {

                tvMineGold.setText(userBean.getMoney());
                tvSignDays.setText(getResources().getString(R.string.sign_days, userBean.getSign_days_on()));
                // signum is the current streak length and also the index of the next cell to sign
                // in the strip.
                int signum = Integer.parseInt(userBean.getSign_days_on());
                int total = 0;
                int nextGold = 0;
                // total sums base coin plus bonus for each listed day up to 7, and nextGold is the
                // bonus for the day after the streak. Example: days 1, 2, 3, 7 with bonuses 5, 10,
                // 15, 30, coin 10 and streak 2 give total = 15 + 20 + 25 + 40 = 100 and nextGold =
                // 15, so the button offers 25. Days missing from the list add nothing to total.
                for (int i = 0; i < qdList.size(); i++) {
                    int day = Integer.parseInt(qdList.get(i));
                    if (day <= 7) {
                        total = total + Integer.parseInt(pcoinList.get(i)) + Integer.parseInt(taskBean.getCoin());
                    }
                    if (signum + 1 == day) {
                        nextGold = Integer.parseInt(pcoinList.get(i));
                    }
                }
                getResources().getString(R.string.sign_tips, String.valueOf(total));
                tvSign7day.setText("签到" + "7" + "天即可领取" + total + "金币");

                int nextAllGold = nextGold + Integer.parseInt(taskBean.getCoin());
                // Sign status "0" puts the reward for the next sign-in on the button; any other
                // value shows the signed text.
                if (TextUtils.equals(userBean.getSign_status(), "0")) {
                    rtSign.setText(getResources().getString(R.string.sign_add_coin, String.valueOf(nextAllGold)));
                } else {
                    rtSign.setText(R.string.signed);
                }

                // Styles each cell by its position against the streak. Example with streak 2 and
                // status "0": cells 0 and 1 are signed, cell 2 is highlighted with its reward, and
                // cells 3 to 6 show pending rewards. With any other status, cell 2 falls into the
                // pending branch instead. The last cell is never restyled here; only its label
                // text and colour change.
                for (int i = 0; i < listRtSignDays.size(); i++) {
                    if (i == signum && (TextUtils.equals(userBean.getSign_status(), "0"))) { // 当前选中
                        if (i != listRtSignDays.size() - 1) { // 若不是最后一个
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFD138"));
                            roundTextView.setTextColor(Color.parseColor("#ffffffff"));
                        }
                        // A cell's reward is its listed bonus plus base coin; a day absent from
                        // ansrtimeqd shows just the base coin.
                        int gold = 0;
                        for (int j = 0; j < qdList.size(); j++) {
                            int day = Integer.parseInt(qdList.get(j));
                            if (day == i + 1) {
                                gold = Integer.parseInt(pcoinList.get(j));
                                break;
                            }
                        }
                        int allGold = gold + Integer.parseInt(taskBean.getCoin());
                        listTvStatus.get(i).setText("+" + allGold);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#FFFFBA14"));
                    } else if (i + 1 > signum) { // 未签到
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFF4CF"));
                            roundTextView.setTextColor(Color.parseColor("#FFFFBA14"));
                        }
                        int gold = 0;
                        for (int j = 0; j < qdList.size(); j++) {
                            int day = Integer.parseInt(qdList.get(j));
                            if (day == i + 1) {
                                gold = Integer.parseInt(pcoinList.get(j));
                                break;
                            }
                        }
                        int allGold = gold + Integer.parseInt(taskBean.getCoin());
                        listTvStatus.get(i).setText("+" + allGold);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                    } else { // 以前签到过的天数
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFE6E6E6"));
                            roundTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                        listTvStatus.get(i).setText(R.string.signed);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                    }
                }
            } else { // 未登录状态
                tvSign7day.setText("立即登录签到拿福利");
                rtSign.setText("去登录");
                tvSignDays.setText(getResources().getString(R.string.sign_days, "0"));
                tvMineGold.setText("0");
                // 0 为今日签到，之后的连续六天以此类推
                for (int i = 0; i < listRtSignDays.size(); i++) {
                    if (i == 0) { // 当前选中
                        if (i != listRtSignDays.size() - 1) { // 若不是最后一个
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFD138"));
                            roundTextView.setTextColor(Color.parseColor("#ffffffff"));
                        }
                        int gold = 0;
                        for (int j = 0; j < qdList.size(); j++) {
                            int day = Integer.parseInt(qdList.get(j));
                            if (day == i + 1) {
                                gold = Integer.parseInt(pcoinList.get(j));
                                break;
                            }
                        }
                        int allGold = gold + Integer.parseInt(taskBean.getCoin());
                        listTvStatus.get(i).setText("+" + allGold);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#FFFFBA14"));
                    } else if (i + 1 > 0) { // 未签到
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFF4CF"));
                            roundTextView.setTextColor(Color.parseColor("#FFFFBA14"));
                        }
                        int gold = 0;
                        for (int j = 0; j < qdList.size(); j++) {
                            int day = Integer.parseInt(qdList.get(j));
                            if (day == i + 1) {
                                gold = Integer.parseInt(pcoinList.get(j));
                                break;
                            }
                        }
                        int allGold = gold + Integer.parseInt(taskBean.getCoin());
                        listTvStatus.get(i).setText("+" + allGold);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                    } else { // 以前签到过的天数
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFE6E6E6"));
                            roundTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                        listTvStatus.get(i).setText(R.string.signed);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits a sign-in for the given task. On 200 it shows the awarded add_money with the task
     * title and reloads, so the strip and button pick up the new streak and status. It is reached
     * from the sign button and from tapping a type 8 task.
     */
    private void commitSign(final TaskCenterBean.TaskBean taskBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taskBean.getId());
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessCheckin(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                if (code == 200) {
                    try {
                        Log.e("http", "===> " + result);
                        TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(TaskCenterActivity.this);
                        if (taskBean != null) {
                            getGoldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            getGoldDialog.setGoldDesc(taskBean.getTasktitle());
                        }
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Reloads the task index, adding uid and login_key from the cached user info when logged in. A
     * network error swaps in the error view. A response with any code hides that view and caches
     * the raw result under task_result. It then clears all four task lists before setData refills
     * them; setData only appends, so skipping the clear would duplicate tasks. Finally it redraws
     * the sign strip and posts a gold-refresh event.
     */
    private void refreshData() {
        HashMap<String, String> map = new HashMap<>();
        if (UserOperateManage.isLogin()) {
            LoginInfo info = ACacheUtil.getUserInfo();
            map.put("uid", info.getUid());
            map.put("login_key", info.getLogin_key());
        }
        RequestNIManage.getAppTaskIndexIndex(map, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e) {
                rlErrorContainer.setVisibility(View.VISIBLE);
                llTaskContainer.setVisibility(View.GONE);
                ToastUtil.showToast("加载失败，请检查您的网络连接是否正常");
            }

            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                rlErrorContainer.setVisibility(View.GONE);
                llTaskContainer.setVisibility(View.VISIBLE);
                SharePrefManager.putString("task_result", result);
                mAllTaskList = JSON.parseObject(result, TaskCenterBean.class);
                listAllTask.clear();
                listActivityTask.clear();
                listNoobTask.clear();
                listEveryDayTask.clear();
                // The response's task list feeds setData, which splits it into the three sections.
                listAllTask.addAll(mAllTaskList.getTask());
                setData();
                setSignDayData();
                // 刷新金币
                EventUtil.postRefreshUserGold(1);
            }
        });
    }

    /**
     * Opens the step exchange dialog. Available steps are today's count minus step_had, floored at
     * 0. The gold shown is that figure divided by the task's step, using integer division.
     * Example: 2550 steps, 1000 already used and step 100 give 1550 steps and 15 gold. A zero or
     * non-numeric step throws, and the catch leaves the dialog unshown.
     */
    private void showExchangeStepDialog(TaskCenterBean.TaskBean task) {
        try {
            ExchangeStepDialog dialog = new ExchangeStepDialog(this);
            int step_had = Integer.parseInt(task.getStep_had());
            int steps = mStep - step_had;
            if (steps < 0) steps = 0;
            dialog.setSteps(String.valueOf(steps));
            dialog.setGold(String.valueOf(steps / Integer.parseInt(task.getStep())));
            dialog.setmGold(Integer.parseInt(task.getStep()));
            dialog.setTip(getResources().getString(R.string.exchange_tip, task.getStep(), task.getStep(), task.getMax_step()));
            dialog.setOnExchangeStepListener(this);
            dialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the step service and binds to it, so mStep can be read through the
     * ISportStepInterface binder once connected. mStep changes only when the connection is
     * established, not as steps accumulate afterwards.
     */
    private void getStepnumber() {
        try {
            Intent mIntent = new Intent(this, TodayStepService.class);
            startService(mIntent);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder iBinder) {
                    ISportStepInterface isi = ISportStepInterface.Stub.asInterface(iBinder);
                    try {
                        mStep = isi.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
            // BIND_AUTO_CREATE creates the service if needed; because of the earlier startService,
            // the service keeps running independently of this binding.
            bindService(mIntent, serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the exchange dialog with the number of steps to exchange, sent as value along with
     * the id of the type 6 task looked up through TaskManager. The reply is handled like the other
     * submissions: reward dialog and reload on 200, the server's msg otherwise.
     */
    @Override
    public void onExchangeStep(int step, String value) {
        final TaskCenterBean.TaskBean taskStep = TaskManager.getInstance().getTaskBean("6");
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taskStep.getId());
        map.put("value", String.valueOf(step));
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessStep(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                        Log.e("http", "===> " + result);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(TaskCenterActivity.this);
                        if (taskStep != null) {
                            getGoldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            getGoldDialog.setGoldDesc(taskStep.getTasktitle());
                        }
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Called by the question dialog with the task id, the chosen answer and the task title. The
     * title is captured for the reward dialog because no task object is passed in. Otherwise the
     * reply is handled like the other submissions.
     */
    @Override
    public void commitAnswer(String id, String answer, final String title) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("value", answer);
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessAnswer(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                        Log.e("http", "===> " + result);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(TaskCenterActivity.this);
                        getGoldDialog.setGoldNum(taskCommitBean.getAdd_money());
                        getGoldDialog.setGoldDesc(title);
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Called by the invite dialog with the entered code. The two device identifiers are read from
     * CTelephoneInfo after setCTelephoneInfo has run on the same instance. They are sent as imei
     * and meid with the task id and code, and the reply is handled like the other submissions.
     */
    @Override
    public void onTaskInviteCodeEdit(final TaskCenterBean.TaskBean taskBean, String code) {
        CTelephoneInfo.getInstance(this).setCTelephoneInfo();
        String imei = CTelephoneInfo.getInstance(this).getMeidSIMSIM2();
        String meid = CTelephoneInfo.getInstance(this).getMEID();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taskBean.getId());
        map.put("value", code);
        map.put("imei", imei);
        map.put("meid", meid);
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessInvite(map, new HttpCallback() {
            @Override
            public void onSucceed(int code, String result, JSONObject object) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                        Log.e("http", "===> " + result);
                        GetGoldDialog getGoldDialog = new GetGoldDialog(TaskCenterActivity.this);
                        getGoldDialog.setGoldNum(taskCommitBean.getAdd_money());
                        getGoldDialog.setGoldDesc(taskBean.getTasktitle());
                        getGoldDialog.setGetVisibilityGone();
                        getGoldDialog.showDialog();
                        refreshData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Request code for the gold shop page; only this code triggers a reload in onActivityResult,
     * whatever the result code.
     */
    private final int OPEN_GOLD_SHOP = 5;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case OPEN_GOLD_SHOP:
                refreshData();
                break;
            default:
                break;
        }
    }

    /**
     * 开启浏览任务
     */
    private void startBrowseTask(TaskCenterBean.TaskBean bean) {
        if (bean != null) {
            browseActivityServers = new Intent(this, BrowseActivityServers.class);
            Bundle bundle = new Bundle();
            bundle.putString("duration", bean.getDuration());
            bundle.putString("urlid", bean.getUrlid());
            browseActivityServers.putExtras(bundle);
            startService(browseActivityServers);
        }
    }
}
