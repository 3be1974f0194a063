/*
 * Shows the user's gold-coin account: the balance and lifetime total, a seven-day sign-in strip, a
 * list of category "2" tasks, a paged coin history and a rotating ticker of other users' earnings.
 * onCreate binds the views and calls initDataView, and onResume repeats that call on every return
 * after the first. initDataView rebuilds both adapters, resets paging to page 1 and starts the
 * coin-history, sign-in/task and ticker requests. Their callbacks fill the shared lists
 * listNoobTask, mTaskDetails and mScrollTaskBeans. mHandler's message 1 advances the ticker every
 * 2000 ms until onDestroy removes it, and clicks go through OnViewClick or the task and
 * invite-code callbacks.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskCommitBean;
import com.branemex.weather.entity.TaskDetailBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.ui.adapter.GoldDetailAdapter;
import com.branemex.weather.ui.adapter.TaskCenterAdapter;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.ui.dialog.TaskInviteCodeDialog;
import com.branemex.weather.ui.h5.H5IntegralActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.CTelephoneInfo;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as the load-more listener for the coin-history adapter, the click listener for the task
 * adapter and the result listener for the invite-code dialog, so those components call back into
 * this activity.
 */
public class GoldDetailActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, TaskCenterAdapter.OnTaskCenterListener, TaskInviteCodeDialog.OnTaskInviteListener {

    RecyclerView rvGoldDetail;
    RecyclerView rvTaskNoob;

    TextView tvInviteBtn;

    RelativeLayout mRlBar;

    LinearLayout rlOtherUser;

    LinearLayout rlOtherUser2;

    /**
     * Makes the first onResume skip the reload, because onCreate has already run initDataView just
     * before it.
     */
    private boolean isFirst = true;

    TextView tv_get_more_btn;

    /**
     * Backing list shared with adapterTaskNoob. getSignData clears and refills it in place, so
     * each adapter built over it sees the new tasks after notifyDataSetChanged.
     */
    private List<TaskCenterBean.TaskBean> listNoobTask = new ArrayList<>();

    private TaskCenterAdapter adapterTaskNoob;

    /**
     * Last parsed task-index response. It stays null until getSignData parses one, and
     * setSignDayData and the sign-in click both return early while it is null.
     */
    private TaskCenterBean mAllTaskList;

    /**
     * The seven day badges in day order: index i is day i + 1 of the streak. initDataView rebuilds
     * the list on every call.
     */
    private List<RoundTextView> listRtSignDays = new ArrayList<>();

    /**
     * Labels under the day badges, indexed the same way as listRtSignDays, so setSignDayData can
     * use one index for both.
     */
    private List<TextView> listTvStatus = new ArrayList<>();

    TextView tvSignStatus1;

    TextView tvSignStatus2;

    TextView tvSignStatus3;

    TextView tvSignStatus4;

    TextView tvSignStatus5;

    TextView tvSignStatus6;

    TextView tvSignStatus7;

    TextView tv_sign_number;

    TextView tv_sign_seven_day_coin;

    RoundTextView rtSignDay1;

    RoundTextView rtSignDay2;

    RoundTextView rtSignDay3;

    RoundTextView rtSignDay4;

    RoundTextView rtSignDay5;

    RoundTextView rtSignDay6;

    RoundTextView rtSignDay7;

    RoundTextView rtSign;

    TextView tvGoldSy;

    TextView tvGoldAll;


    TextView tvScrollTipUName1;

    TextView tvScrollTipUName2;

    XCRoundImageView imgScrollTip1;

    XCRoundImageView imgScrollTip2;

    RoundTextView rt_invite;

    /**
     * Ticker entries from getMoneyNotice. scrollIndex points into this list.
     */
    private List<TaskDetailBean> mScrollTaskBeans = new ArrayList<>();

    private GoldDetailAdapter adapter;
    /**
     * One-based page of coin history last requested. onLoadMoreRequested raises it, and a network
     * failure in getMoreGoldDetail lowers it again so the same page is retried.
     */
    private int page = 1;
    /**
     * Backing list of the coin-history adapter. Both fetch methods append to it, and only
     * initDataView clears it.
     */
    List<TaskDetailBean> mTaskDetails = new ArrayList<TaskDetailBean>();

    /**
     * Index of the entry shown in the first ticker row. It wraps to 0 at the end of
     * mScrollTaskBeans.
     */
    private int scrollIndex = 0;


    /**
     * Request code for the exchange page, checked in onActivityResult.
     */
    private final int OPEN_GOLD_SHOP = 5;

    /**
     * Message 1 runs one ticker step and schedules itself again, so the loop keeps running until
     * something removes the message. getMoneyNotice starts the loop and onDestroy stops it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                OtherUserAnim();
                // Rescheduling from inside the handler gives one step every 2000 ms. Each step's
                // animations take 500 ms, so they finish well before the next step.
                mHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_detail);
        // Binding has to happen before initDataView, which reads the view fields straight away.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Moves the top bar down by the status bar height so the bar is not drawn under the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        initDataView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            initDataView();
        }
    }

    /**
     * Rebuilds the whole screen. It fills the badge lists, creates fresh adapters, resets the coin
     * history to page 1, shows the cached balance and then requests history, sign-in/task data and
     * ticker data.
     */
    private void initDataView() {

        // The lists are cleared before refilling, so repeated calls from onResume still leave
        // exactly seven entries in each.
        listRtSignDays.clear();
        listTvStatus.clear();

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

        // A new adapter is created on every call but bound to the same listNoobTask, so the
        // previous task list contents are shown until getSignData refills it.
        adapterTaskNoob = new TaskCenterAdapter(this, R.layout.item_gold_edit_invite, listNoobTask);
        MyLinearLayoutManager linearLayoutManage = new MyLinearLayoutManager(this);
        linearLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
        adapterTaskNoob.setOnTaskCenterListener(this);
        rvTaskNoob.setLayoutManager(linearLayoutManage);
        rvTaskNoob.setAdapter(adapterTaskNoob);
        rvTaskNoob.setNestedScrollingEnabled(false);
        // Any exception here, for example a non-numeric money value, skips the rest of this block,
        // including getGoldDetail. The two requests after the block still run.
        try {
            // 重新加载时从第一页开始
            page = 1;
            // History is cleared before the new adapter takes the list, so a reload never appends
            // page 1 after old pages.
            mTaskDetails.clear();
            adapter = new GoldDetailAdapter(R.layout.item_gold_detail, mTaskDetails, this);
            MyLinearLayoutManager gridLayoutManager = new MyLinearLayoutManager(this);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvGoldDetail.setLayoutManager(gridLayoutManager);
            rvGoldDetail.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvGoldDetail);

            // Balance values come from the user already held by TaskManager, not from a request
            // made here.
            TaskCenterBean.UserBean user = TaskManager.getInstance().getTaskUser();
            String statusMp0 = getResources().getString(R.string.gold_num, user.getMoney_out());
            tvGoldSy.setText(user.getMoney());
            // OnViewClick compares the button text with the exchange label, so that label string
            // decides where a tap on this button goes.
            tvInviteBtn.setText("0".equals(user.getMoney()) ? "赚金币" : "去兑换");
            // The lifetime total is the coins paid out plus the current balance: money_out "120"
            // and money "30" give 150. A non-integer value throws NumberFormatException, which the
            // catch below handles.
            int total = Integer.parseInt(user.getMoney_out()) + Integer.parseInt(user.getMoney());
            String statusMp = getResources().getString(R.string.gold_num, String.valueOf(total));
            tvGoldAll.setText("已累计获得 " + total + "金币");
            getGoldDetail();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls sit outside the try, so the sign-in strip and ticker still load when the
        // balance block fails.
        getSignData();
        getMoneyNotice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending message stops the handler from running OtherUserAnim after the
        // activity is gone.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    /**
     * Loads the task index. uid and login_key are added only for a logged-in user. On success it
     * filters category "2" tasks into listNoobTask, shows or hides that list, and redraws the
     * sign-in strip from mAllTaskList.
     */
    private void getSignData() {
        HashMap<String, String> params = new HashMap<>();
        if (UserOperateManage.isLogin()) {
            LoginInfo loginInfo = ACacheUtil.getUserInfo();
            params.put("uid", loginInfo.getUid());
            params.put("login_key", loginInfo.getLogin_key());
        }
        // 请求数据
        RequestNIManage.getAppTaskIndexIndex(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                try {
                    // The raw response is stored under "task_result" before parsing, so the stored
                    // copy is written even when parsing fails.
                    SharePrefManager.putString("task_result", msg);
                    mAllTaskList = JSON.parseObject(msg, TaskCenterBean.class);
                    // The list is cleared before the null check, so a response that parses to null
                    // leaves it empty.
                    listNoobTask.clear();
                    if (UIUtils.isEmpty(mAllTaskList)) {
                        return;
                    }
                    if (!UIUtils.isEmpty(mAllTaskList.getTask())) {
                        for (TaskCenterBean.TaskBean task : mAllTaskList.getTask()) {
                            if (TextUtils.equals(task.getCategory(), "2")) {
                                listNoobTask.add(task);
                            }
                        }
                    }
                    // An empty result hides the task list; a non-empty one shows it again.
                    if (listNoobTask == null || listNoobTask.size() == 0) {
                        rvTaskNoob.setVisibility(View.GONE);
                    } else {
                        rvTaskNoob.setVisibility(View.VISIBLE);
                    }
                    adapterTaskNoob.notifyDataSetChanged();
                    // This must run after mAllTaskList is assigned above, because setSignDayData
                    // reads only that field.
                    setSignDayData();
                    EventUtil.postRefreshUserGold(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // A network error leaves mAllTaskList and the strip as they were before the call.
                ToastUtil.showToast("加载失败，请检查您的网络连接是否正常");
            }
        });

    }


    /**
     * Loads the ticker feed. No login parameters are sent. On code 200 it replaces the entries and
     * restarts the ticker loop.
     */
    private void getMoneyNotice() {
        HashMap<String, String> params = new HashMap<>();

        RequestNIManage.getAppTaskUserGetMoneyNotice(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        List<TaskDetailBean> mList = JSONArray.parseArray(msg, TaskDetailBean.class);
                        // Entries are replaced, so each reload shows the feed once.
                        mScrollTaskBeans.clear();
                        mScrollTaskBeans.addAll(mList);
                        setScrollData();
                        // Clearing any pending step before sending a new one keeps a single loop.
                        // Without it, each reload would add another loop, and the ticker would
                        // advance several times every 2000 ms.
                        if (mHandler.hasMessages(1)) {
                            mHandler.removeMessages(1);
                        }
                        // A response that arrives after the activity is destroyed must not start
                        // the loop again, because nothing would remove it afterwards.
                        if (!isDestroyed()) {
                            mHandler.sendEmptyMessageDelayed(1, 2000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A code other than 200 shows the server's message and leaves the old ticker
                    // entries running.
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });

    }


    /**
     * One ticker step. It first fills both rows for the current scrollIndex. Then, over 500 ms,
     * the first row slides up by its own height (0 to -1.0) while the second row slides in from
     * one height below (1.0 to 0). fillAfter keeps both rows at their end positions.
     */
    private void OtherUserAnim() {

        setScrollData();
        TranslateAnimation ta1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        ta1.setDuration(500);
        ta1.setFillAfter(true);
        rlOtherUser.startAnimation(ta1);

        ta1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Moving to the next entry only when the animation ends means the next step's
                // setScrollData shows the entry that has just slid in. With 3 entries the index
                // runs 0, 1, 2, 0.
                scrollIndex++;
                // The wrap also resets an index that a shorter reloaded feed has left out of
                // range: index 4 becomes 5, which is not below size 3, so it becomes 0.
                scrollIndex = scrollIndex < mScrollTaskBeans.size() ? scrollIndex : 0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //动画过程，从下方移入原位置
        TranslateAnimation ta2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);
        ta2.setDuration(500);
        ta2.setFillAfter(true);
        rlOtherUser2.setVisibility(View.VISIBLE);
        rlOtherUser2.startAnimation(ta2);
    }


    /**
     * 设置滚动框数据
     */
    private void setScrollData() {
        if (scrollIndex < mScrollTaskBeans.size()) {
            TaskDetailBean mTask = mScrollTaskBeans.get(scrollIndex);
            Glide.with(this).load(mTask.getUser_logo()).error(R.drawable.icon_fail_small).into(imgScrollTip1);
            String statusMp = getResources().getString(R.string.scroll_tip, mTask.getUser_name(), mTask.getTask_name(), mTask.getMoney());
            SpannableString spannableString = new SpannableString(statusMp);
            // The colored span covers the money text on the assumption that scroll_tip ends with
            // the money followed by exactly two characters. With money "50" in a 20-character
            // result, characters 16 to 18 are colored.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0FA2EF")), spannableString.length() - 2 - mTask.getMoney().length(), spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName1.setText(spannableString);

            // With a single entry, nextIndex is 0, so both rows show the same entry.
            int nextIndex = scrollIndex + 1 < mScrollTaskBeans.size() ? scrollIndex + 1 : 0;
            TaskDetailBean mTask2 = mScrollTaskBeans.get(nextIndex);
            Glide.with(this).load(mTask2.getUser_logo()).error(R.drawable.icon_fail_small).into(imgScrollTip2);
            String statusMp2 = getResources().getString(R.string.scroll_tip, mTask2.getUser_name(), mTask2.getTask_name(), mTask2.getMoney());
            SpannableString spannableString2 = new SpannableString(statusMp2);
            spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0FA2EF")), spannableString2.length() - 2 - mTask2.getMoney().length(), spannableString2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName2.setText(spannableString2);
        }
    }


    /**
     * 设置签到数据
     */
    private void setSignDayData() {
        try {
            if (mAllTaskList == null) {
                return;
            }
            TaskCenterBean.TaskBean taskSign = TaskManager.getInstance().getTaskBean(mAllTaskList, "8");
            TaskCenterBean.TaskBean.MoreContentBean moreContentBean = taskSign.getMore_content();
            TaskCenterBean.UserBean user = mAllTaskList.getUser();

            List<String> pcoin = moreContentBean.getPcoin();
            List<String> ansrtimeqd = moreContentBean.getAnsrtimeqd();

            if (UserOperateManage.isLogin()) {
                tv_sign_number.setText(user.getSign_days_on() + "");
                // onDay is the number of consecutive days signed so far. Badge index onDay is
                // therefore the next day to claim.
                int onDay = Integer.parseInt(user.getSign_days_on());  //连续签到天数
                int seventCoin = 0;
                int nextCoin = 0;
                for (int i = 0; i < ansrtimeqd.size(); i++) {
                    int day = Integer.parseInt(ansrtimeqd.get(i));
                    // The seven-day total counts only bonuses for days 1 to 7. pcoin must be at
                    // least as long as ansrtimeqd, otherwise the lookup throws and the catch below
                    // leaves the strip partly drawn.
                    if (day <= 7) {
                        seventCoin += Integer.parseInt(pcoin.get(i));
                    }
                    if (onDay + 1 == day) {
                        nextCoin = Integer.parseInt(pcoin.get(i));
                    }
                }
                // Example: base coin "10", ansrtimeqd ["3","7"], pcoin ["20","50"] gives 20 + 50 +
                // 10 × 7 = 140.
                seventCoin = seventCoin + Integer.parseInt(taskSign.getCoin()) * 7;

                String statusMp0 = getResources().getString(R.string.sign_tips, String.valueOf(seventCoin));
                tv_sign_seven_day_coin.setText(seventCoin + "");
                // With the same data and onDay 2, the next day is 3, so nextCoin is 20 + 10 = 30,
                // the amount the sign button offers.
                nextCoin = nextCoin + Integer.parseInt(taskSign.getCoin());

                if (TextUtils.equals(user.getSign_status(), "0")) {
                    String statusMp = getResources().getString(R.string.sign_add_coin, String.valueOf(nextCoin));
                    rtSign.setText(statusMp);
                } else {
                    rtSign.setText("已签到");
                }

                // Each badge falls into one case. It is today's unclaimed slot when i equals onDay
                // and today is not signed. It is a future day when i + 1 > onDay, which includes
                // today's slot once it is signed. Otherwise it is a past day. With onDay 2 and
                // status "0", indexes 0 and 1 are past, 2 is today and 3 to 6 are future.
                for (int i = 0; i < listRtSignDays.size(); i++) {
                    if (i == onDay && TextUtils.equals(user.getSign_status(), "0")) {
                        // In every case the last badge keeps its layout colors; only its label is
                        // updated.
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView mRtDay = listRtSignDays.get(i);
                            mRtDay.getDelegate().setBackgroundColor(Color.parseColor("#FFFFD138"));
                            mRtDay.setTextColor(Color.parseColor("#ffffffff"));
                        }

                        int addCoin = 0;
                        for (int j = 0; j < ansrtimeqd.size(); j++) {
                            // The first matching day wins. A day with no bonus entry shows only
                            // the base coin.
                            if (Integer.parseInt(ansrtimeqd.get(j)) == i + 1) {
                                addCoin = Integer.parseInt(pcoin.get(j));
                                break;
                            }
                        }
                        addCoin = addCoin + Integer.parseInt(taskSign.getCoin());
                        listTvStatus.get(i).setText("+" + addCoin);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#FFFFBA14"));

                    } else if (i + 1 > onDay) {

                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView mRtDay = listRtSignDays.get(i);
                            mRtDay.getDelegate().setBackgroundColor(Color.parseColor("#FFFFF4CF"));
                            mRtDay.setTextColor(Color.parseColor("#FFFFBA14"));
                        }
                        int addCoin = 0;
                        for (int j = 0; j < ansrtimeqd.size(); j++) {
                            if (Integer.parseInt(ansrtimeqd.get(j)) == i + 1) {
                                addCoin = Integer.parseInt(pcoin.get(j));
                                break;
                            }
                        }
                        addCoin = addCoin + Integer.parseInt(taskSign.getCoin());
                        listTvStatus.get(i).setText("+" + addCoin);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                    } else {
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView mRtDay = listRtSignDays.get(i);
                            mRtDay.getDelegate().setBackgroundColor(Color.parseColor("#FFE6E6E6"));
                            mRtDay.setTextColor(Color.parseColor("#FFFFFFFF"));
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
     * 提交签到
     */
    private void commitSign(TaskCenterBean.TaskBean task) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", task.getId());
        LoginInfo mLoginInfo = ACacheUtil.getUserInfo();
        if (mLoginInfo != null) {
            params.put("uid", mLoginInfo.getUid());
            params.put("login_key", mLoginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessCheckin(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        rtSign.setText("已签到");
                        // Nothing in this class makes the button clickable again, so further taps
                        // are ignored for the rest of this activity's life.
                        rtSign.setClickable(false);
                        Log.e("http", "===> " + msg);
                        TaskCommitBean taskCommitBean = JSON.parseObject(msg, TaskCommitBean.class);
                        GetGoldDialog goldDialog = new GetGoldDialog(GoldDetailActivity.this);
                        if (task != null) {
                            goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            goldDialog.setGoldDesc(task.getTasktitle());
                        }
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();

                        MobclickAgent.onEvent(GoldDetailActivity.this, "welfare_checkinSuccessful.click");
                        // Reloading fetches the new streak and sign status, so setSignDayData
                        // moves the highlight to the next day.
                        getSignData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }


    /**
     * 获取金币明细
     */
    private void getGoldDetail() {
        HashMap<String, String> params = new HashMap<>();
        LoginInfo mLoginInfo = ACacheUtil.getUserInfo();
        if (mLoginInfo != null) {
            params.put("uid", mLoginInfo.getUid());
            params.put("login_key", mLoginInfo.getLogin_key());
        }

        params.put("page", page + "");
        Log.d("getGoldDetail", "page=" + page);
        RequestNIManage.getAppTaskUserGetMoneyLog(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                Log.e("getGoldDetail", code + "===> " + msg);
                if (code == 200) {
                    try {
                        List<TaskDetailBean> mList = JSONArray.parseArray(msg, TaskDetailBean.class);
                        int size = mList.size();
                        if (size > 0) {
                            // Example: 15 entries call loadMoreComplete, so scrolling down
                            // requests page 2. 7 entries call loadMoreEnd, and no further request
                            // is made.
                            if (size < 15) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                            mTaskDetails.addAll(mList);
                        } else {
                            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.gold_empty_view, null));
                        }
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.gold_empty_view, null));
                    }
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                    adapter.setEmptyView(getLayoutInflater().inflate(R.layout.error_view, null));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.showToast("加载失败，请检查您的网络连接是否正常");
                adapter.setEmptyView(getLayoutInflater().inflate(R.layout.error_view, null));
            }
        });
    }

    /**
     * 获取更多金币明细
     */
    private void getMoreGoldDetail() {
        HashMap<String, String> params = new HashMap<>();
        LoginInfo mLoginInfo = ACacheUtil.getUserInfo();
        if (mLoginInfo != null) {
            params.put("uid", mLoginInfo.getUid());
            params.put("login_key", mLoginInfo.getLogin_key());
        }

        params.put("page", page + "");
        Log.d("getGoldDetail", "page=" + page);
        RequestNIManage.getAppTaskUserGetMoneyLog(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                Log.e("getGoldDetail", code + "===> " + msg);
                if (code == 200) {
                    try {
                        List<TaskDetailBean> mList = JSONArray.parseArray(msg, TaskDetailBean.class);

                        if (!UIUtils.isEmpty(mList) && mList.size() > 0) {
                            adapter.loadMoreComplete();
                            mTaskDetails.addAll(mList);
                        } else {
                            adapter.loadMoreEnd();
                        }
                        adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                        adapter.loadMoreEnd();
                    }
                } else {
                    ToastUtil.showToast(jsonObject.getString("msg"));
                    // A server error ends paging rather than failing it, so the adapter offers no
                    // retry for that page.
                    adapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Lowering page before loadMoreFail makes the adapter's retry request the same
                // page again, because onLoadMoreRequested raises it once more.
                page--;
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        page++;
        getMoreGoldDetail();
    }


    /**
     * Handles every click by view id. The exchange button's action depends on its current label,
     * and the sign and invite buttons first send logged-out users to the login page via
     * PageSwitcher.
     */
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_1:
                finish();
                break;
            // 去兑换或赚金币
            case R.id.tv_invite_btn:
                if (tvInviteBtn.getText().equals("去兑换")) {
                    Intent intent = new Intent();
                    intent.setClass(GoldDetailActivity.this, H5IntegralActivity.class);
                    intent.putExtra("intent_type", 1);
                    // The exchange page is opened for a result, so onActivityResult can close this
                    // screen when it returns RESULT_OK.
                    startActivityForResult(intent, OPEN_GOLD_SHOP);
                } else {
                    ARouter.getInstance().build("/ui/TaskListActivity").navigation();
                }
                break;
            // 获取更多
            case R.id.tv_get_more_btn:
                ARouter.getInstance().build("/ui/TaskListActivity").navigation();
                break;
            case R.id.rt_sign:
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(this, 17);
                    return;
                }
                try {
                    // Taps that arrive before sign data has loaded are ignored.
                    if (mAllTaskList == null || mAllTaskList.getUser() == null) {
                        return;
                    }
                    // A user with u_status "3" is sent to the banned notice instead of checking
                    // in.
                    if (TextUtils.equals(mAllTaskList.getUser().getU_status(), "3")) {
                        ARouter.getInstance().build("/ui/BannedTipActivity").navigation();
                        return;
                    }
                    commitSign(TaskManager.getInstance().getTaskBean(mAllTaskList, "8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rt_invite:
                // The analytics event is logged before the login check, so taps by logged-out
                // users are counted too.
                MobclickAgent.onEvent(this, "welfare_inviteFriends.click");
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(this, 17);
                    return;
                }
                ARouter.getInstance().build("/ui/InviteFriendsActivity").navigation();
                break;
            case R.id.iv_help:
                // Opens the coin usage help page through the router's H5 route, passing a title
                // and a page address.
                ARouter.getInstance().build("/h5/public").withString("title", "金币使用说明").withString("url", "http://points.weather.example/index/pages.html?type=2").navigation();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the exchange page closes this activity; any other result
        // keeps it open.
        if (requestCode == OPEN_GOLD_SHOP && resultCode == RESULT_OK) {
            this.finish();
        }
    }

    @Override
    public void onCompalteTask(boolean isTask, TaskCenterBean.TaskBean task) {
        if (isTask) {
            if (!UserOperateManage.isLogin()) {
                PageSwitcher.switchToPage(this, 17);
                return;
            }
            // This reads mAllTaskList and its user without a null check, unlike the sign-in click.
            if (TextUtils.equals(mAllTaskList.getUser().getU_status(), "3")) {
                ARouter.getInstance().build("/ui/BannedTipActivity").navigation();
                return;
            }
            MobclickAgent.onEvent(this, "welfare_mission_all.click", task.getType());

            if (TextUtils.equals(task.getType(), "7")) {
                TaskInviteCodeDialog inviteCodeDialog = new TaskInviteCodeDialog(this, task);
                inviteCodeDialog.setGold(task.getCoin());
                inviteCodeDialog.setOnTaskInviteListener(this);
                inviteCodeDialog.showDialog();
            }
        }
    }

    @Override
    public void onTaskInviteCodeEdit(final TaskCenterBean.TaskBean task, String result) {
        // The telephone info is refreshed before the identifier getters below are read, so they
        // return values from this call.
        CTelephoneInfo.getInstance(this).setCTelephoneInfo();
        String deviceId = CTelephoneInfo.getInstance(this).getMeidSIMSIM2();
        String meid = CTelephoneInfo.getInstance(this).getMEID();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", task.getId());
        params.put("value", result);
        params.put("imei", deviceId);
        params.put("meid", meid);
        LoginInfo mLoginInfo = ACacheUtil.getUserInfo();
        if (mLoginInfo != null) {
            params.put("uid", mLoginInfo.getUid());
            params.put("login_key", mLoginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessInvite(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String msg, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(msg, TaskCommitBean.class);
                        Log.e("http", "===> " + msg);

                        GetGoldDialog goldDialog = new GetGoldDialog(GoldDetailActivity.this);
                        goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                        goldDialog.setGoldDesc(task.getTasktitle());
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A code other than 200 shows the server's message, and a network error is
                    // ignored without any notice.
                    ToastUtil.showToast(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }
}
