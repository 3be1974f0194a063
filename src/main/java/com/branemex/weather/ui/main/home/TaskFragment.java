/*
 * Shows a reward task center: it loads tasks with sign-in data, fills three RecyclerView sections,
 * draws a seven-day sign-in strip and runs a two-row ticker of other users' rewards that a Handler
 * advances every two seconds. Task taps return through the adapter callback and are routed by type
 * to a dialog, a page, a browse service or a commit request whose success shows a gold dialog.
 * onLazyBindView binds views and builds adapters before three loads start, and onDestroy stops the
 * ticker, unbinds the step service and unregisters from EventBus. Reloads follow the reload
 * button, the gold shop's return, UserGold type 6 and login events.
 */
package com.branemex.weather.ui.main.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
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
import android.widget.ImageView;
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
import com.soldetec.commonlibrary.base.BaseFragment;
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
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of the task adapter and of the exchange-step, question and
 * invite-code dialogs, so every task tap and every dialog result comes back to methods of this
 * class, which then send the matching request.
 */
public class TaskFragment extends BaseFragment implements TaskCenterAdapter.OnTaskCenterListener
        , ExchangeStepDialog.OnExchangeStepListener, QuestionDialog.OnQuestionDialogListener, TaskInviteCodeDialog.OnTaskInviteListener {

    @BindView(R.id.tv_task_noob)
    TextView tvTaskNoob;
    @BindView(R.id.rv_task_noob)
    RecyclerView rvTaskNoob;
    @BindView(R.id.tv_task_activity)
    TextView tvTaskActivity;
    @BindView(R.id.rv_task_activity)
    RecyclerView rvTaskActivity;
    @BindView(R.id.tv_task_every_day)
    TextView tvTaskEveryDay;
    @BindView(R.id.rv_task_everyday)
    RecyclerView rvTaskEveryday;
    /**
     * Last parsed task-center response; it stays null until the first successful refreshData, and
     * the sign button handler returns early while it is null or has no user.
     */
    private TaskCenterBean mAllTaskList;
    private TaskCenterAdapter adapterTaskNoob;
    private TaskCenterAdapter adapterTaskActivity;
    private TaskCenterAdapter adapterTaskEveryDay;

    @BindView(R.id.tv_mine_gold)
    TextView tvMineGold;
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
    @BindView(R.id.tv_sign_days)
    TextView tvSignDays;
    @BindView(R.id.rt_sign)
    RoundTextView rtSign;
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
    @BindView(R.id.tv_sign_7day)
    TextView tvSign7day;
    @BindView(R.id.img_scroll_tip_1)
    XCRoundImageView imgScrollTip1;
    @BindView(R.id.tv_scroll_tip_uName_1)
    TextView tvScrollTipUName1;
    @BindView(R.id.img_scroll_tip_2)
    XCRoundImageView imgScrollTip2;
    @BindView(R.id.tv_scroll_tip_uName_2)
    TextView tvScrollTipUName2;
    @BindView(R.id.rl_error_container)
    RelativeLayout rlErrorContainer;
    @BindView(R.id.ll_task_container)
    LinearLayout llTaskContainer;
    @BindView(R.id.rl_titile)
    RelativeLayout rlTitle;
    @BindView(R.id.view1)
    View mView;
    @BindView(R.id.rl_other_user)
    LinearLayout rlOtherUser;
    @BindView(R.id.rl_other_user2)
    LinearLayout rlOtherUser2;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The seven sign-in day views, filled in onLazyBindView in day order, so index i stands for
     * day i + 1; setSignDayData relies on that match and on listTvStatus having the same order.
     */
    private List<RoundTextView> listRtSignDays = new ArrayList<>();
    private List<TextView> listTvStatus = new ArrayList<>();

    /**
     * Raw task list of the latest response; the other three lists are built from it by setData,
     * and the adapters hold these exact list objects, so the lists are cleared and refilled in
     * place, never replaced.
     */
    private List<TaskCenterBean.TaskBean> listAllTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listActivityTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listNoobTask = new ArrayList<>();
    private List<TaskCenterBean.TaskBean> listEveryDayTask = new ArrayList<>();
    /**
     * Step count read once from the step service when it connects; it stays 0 until then, and
     * showExchangeStepDialog works from this snapshot.
     */
    private int mStep;
    /**
     * Non-null once getStepnumber has created it; onDestroy unbinds with it.
     */
    private ServiceConnection serviceConnection;
    /**
     * Ticker entries from getMoneyNotice, replaced as a whole on each successful load.
     */
    private List<TaskDetailBean> mScrollTaskBeans = new ArrayList<>();
    /**
     * Entry shown in the top ticker row; the bottom row shows the entry after it, and it wraps
     * back to 0 at the end of the list.
     */
    private int scrollIndex;
    /**
     * Intent of the most recently started browse service, rebuilt for each browse task.
     */
    private Intent browseActivityServers;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_task_list2;
    }


    @Override
    public void onBindView() {
        // Registered here and unregistered in onDestroy; without it the two @Subscribe methods at
        // the end of the class never receive their UserGold and LoginSuccess events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onLazyBindView() {
        // Binding must come first, since every step below touches a bound view field.
        ButterKnife.bind(this, mRootView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // The title bar is made 45dp taller than the status bar so its content sits below the
        // status bar; for example, if 45dp comes out as 135px and the status bar is 72px, the bar
        // is 207px tall.
        layoutParams.height = DisplayUtil.dp2px(mActivity, 45) + BarUtils.getStatusBarHeight();
        rlTitle.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mView.getLayoutParams();
        // Spacer view sized to exactly the status bar height.
        layoutParams2.height = BarUtils.getStatusBarHeight();
        mView.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mIvImg.getLayoutParams();
        // A negative top margin equal to the title bar height pulls the background image up behind
        // the title bar, so the image also fills the area under the status bar.
        layoutParams1.topMargin = -(DisplayUtil.dp2px(mActivity, 45) + BarUtils.getStatusBarHeight());
        mIvImg.setLayoutParams(layoutParams1);
        // Order matters: position i in this list and in listTvStatus must be day i + 1 for
        // setSignDayData.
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

        // Each section gets its own adapter over its backing list; setData later changes these
        // lists and calls notifyDataSetChanged rather than creating new adapters.
        adapterTaskActivity = new TaskCenterAdapter(mActivity, R.layout.item_task_center, listActivityTask);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTaskActivity.setLayoutManager(layoutManager);
        adapterTaskActivity.setOnTaskCenterListener(this);
        rvTaskActivity.setAdapter(adapterTaskActivity);
        // With nested scrolling off, this RecyclerView does not take part in nested scrolling with
        // its parent; the same is done for the other two sections.
        rvTaskActivity.setNestedScrollingEnabled(false);

        adapterTaskNoob = new TaskCenterAdapter(mActivity, R.layout.item_task_center, listNoobTask);
        MyLinearLayoutManager layoutManager1 = new MyLinearLayoutManager(mActivity);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        adapterTaskNoob.setOnTaskCenterListener(this);
        rvTaskNoob.setLayoutManager(layoutManager1);
        rvTaskNoob.setAdapter(adapterTaskNoob);
        rvTaskNoob.setNestedScrollingEnabled(false);

        adapterTaskEveryDay = new TaskCenterAdapter(mActivity, R.layout.item_task_center, listEveryDayTask);
        MyLinearLayoutManager layoutManager2 = new MyLinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        adapterTaskEveryDay.setOnTaskCenterListener(this);
        rvTaskEveryday.setLayoutManager(layoutManager2);
        rvTaskEveryday.setAdapter(adapterTaskEveryDay);
        rvTaskEveryday.setNestedScrollingEnabled(false);

        // Three independent asynchronous loads: the task list, the ticker entries and the step
        // count; their results may arrive in any order and each one writes only its own state.
        refreshData();
        getMoneyNotice();
        getStepnumber();
    }

    /**
     * Splits listAllTask by category: "2" goes to the noob section, "3" to the activity section
     * and "1" to the everyday section, where tasks with complete "0" come before those with
     * complete "1". A task with another category, or a category-1 task with another complete
     * value, is dropped. For example, category-1 tasks A (complete 1), B (0), C (1) end up as B,
     * A, C. It only appends, so the caller must clear the three section lists first.
     */
    private void setData() {
        List<TaskCenterBean.TaskBean> listNoAnim = new ArrayList<>();
        List<TaskCenterBean.TaskBean> listHaveAnim = new ArrayList<>();
        for (TaskCenterBean.TaskBean taskBean : listAllTask) {
            if (TextUtils.equals(taskBean.getCategory(), "1")) {
                if (TextUtils.equals(taskBean.getComplete(), "1")) {
                    listHaveAnim.add(taskBean);
                }
                if (TextUtils.equals(taskBean.getComplete(), "0")) {
                    listNoAnim.add(taskBean);
                }
            } else if (TextUtils.equals(taskBean.getCategory(), "2")) {
                listNoobTask.add(taskBean);
            } else if (TextUtils.equals(taskBean.getCategory(), "3")) {
                listActivityTask.add(taskBean);
            }
        }
        listEveryDayTask.addAll(listNoAnim);
        listEveryDayTask.addAll(listHaveAnim);

        // A section title is hidden whenever its list is empty, so an empty section leaves no
        // heading behind.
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
        // The adapters share the lists filled above, so a full change notification is all they
        // need.
        adapterTaskActivity.notifyDataSetChanged();
        adapterTaskNoob.notifyDataSetChanged();
        adapterTaskEveryDay.notifyDataSetChanged();
    }

    /**
     * Click dispatcher for the header controls, chosen by view id; the sign button, "my gold" and
     * invite entries require login and otherwise switch to page 17 of PageSwitcher.
     */
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.rt_sign:
                // Guests are switched to page 17 instead of signing.
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 17);
                    return;
                }
                try {
                    // Signing needs the loaded task data and its user record; a tap before the
                    // first successful load does nothing.
                    if (mAllTaskList == null || mAllTaskList.getUser() == null) {
                        return;
                    }
                    // A user status of "3" opens the banned tip page and blocks the sign request.
                    if (TextUtils.equals(mAllTaskList.getUser().getU_status(), "3")) {
                        ARouter.getInstance()
                                .build("/ui/BannedTipActivity")
                                .navigation();
                        return;
                    }
                    //签到
                    commitSign(TaskManager.getInstance().getTaskBean(mAllTaskList, "8"));
                } catch (Exception e) {
                    // Any exception from the task lookup or from building the sign request is
                    // printed and swallowed, so the tap simply has no effect.
                    e.printStackTrace();
                }
                break;
            case R.id.ll_gold_shop:
                //金币商城
                MobclickAgent.onEvent(mActivity, "welfare_coinMall.click");
                Intent intent = new Intent();
                intent.setClass(mActivity, H5IntegralActivity.class);
                intent.putExtra("intent_type", 1);
                // Started for a result under OPEN_GOLD_SHOP so that onActivityResult reloads the
                // task list when the shop page closes.
                startActivityForResult(intent, OPEN_GOLD_SHOP);
                break;
            case R.id.ll_invite_friend:
                //邀请朋友
                MobclickAgent.onEvent(mActivity, "welfare_inviteFriends.click");
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 17);
                } else {
                    ARouter.getInstance()
                            .build("/ui/InviteFriendsActivity")
                            .navigation();
                }
                break;
            case R.id.ll_mine_gold:
                //我的金币
                MobclickAgent.onEvent(mActivity, "welfare_myGoldCoin.click");
                if (!UserOperateManage.isLogin()) {
                    PageSwitcher.switchToPage(mActivity, 17);
                } else {
                    ARouter.getInstance()
                            .build("/ui/GoldDetailActivity")
                            .navigation();
                }
                break;
            case R.id.tv_reload:
                // The reload button on the error view retries the task list and the ticker; the
                // step service connection made at startup is left as it is.
                refreshData();
                getMoneyNotice(); //获取轮播数据
                break;
        }
    }

    /**
     * Request code for the gold shop page; only onActivityResult compares against it.
     */
    private final int OPEN_GOLD_SHOP = 5;

    @Override
    public void onCompalteTask(boolean compalte, TaskCenterBean.TaskBean bean) {
        if (compalte) {
            if (!UserOperateManage.isLogin()) {
                PageSwitcher.switchToPage(mActivity, 17);
                return;
            }
            // As for the sign button, user status "3" opens the banned tip page before any task
            // action runs.
            if (TextUtils.equals(mAllTaskList.getUser().getU_status(), "3")) {
                ARouter.getInstance()
                        .build("/ui/BannedTipActivity")
                        .navigation();
                return;
            }
            MobclickAgent.onEvent(mActivity, "welfare_mission_all.click", bean.getType());
            // Type "5" sends its completion at once, with no dialog or page before it.
            if (TextUtils.equals(bean.getType(), "5")) {
                //在线时长任务直接提交
                commitOnlineTimeTask(bean);
            }
            if (TextUtils.equals(bean.getType(), "8")) {
                //签到
                commitSign(bean);
            }
            // An uncompleted type "3" task only posts a UserGold event of type 2; refreshUserGold
            // in this class ignores every type but 6, so this class does not react to it itself.
            if (TextUtils.equals(bean.getType(), "3") && TextUtils.equals(bean.getComplete(), "0")) {
                EventUtil.postRefreshUserGold(2);
            }
            // Step tasks open the exchange dialog; a confirmed exchange comes back through
            // onExchangeStep.
            if (TextUtils.equals(bean.getType(), "6")) {
                //步数
                showExchangeStepDialog(bean);
            }
            // Question tasks open a dialog whose chosen answer comes back through commitAnswer.
            if (TextUtils.equals(bean.getType(), "4")) {
                //答题
                QuestionDialog questionDialog = new QuestionDialog(mActivity);
                questionDialog.setTaskQuestion(bean);
                questionDialog.setOnQuestionDialogListener(this);
                questionDialog.showDialog();
            }
            // Browse tasks pick a destination by urlid: two ids post UserGold type 5, five ids
            // open fixed pages, and any other id posts UserGold type 3. In every case
            // startBrowseTask then starts the browse service with the task's duration and urlid.
            if (TextUtils.equals(bean.getType(), "2")) {
                //逛一逛
                if (TextUtils.equals(bean.getUrlid(), "WENewAttractions_ViewController")
                        || TextUtils.equals(bean.getUrlid(), "WENewAttractionDetail_ViewController")) {
                    EventUtil.postRefreshUserGold(5);
                } else if (TextUtils.equals(bean.getUrlid(), "WEZodiacController")) {
                    ARouter.getInstance()
                            .build("/ui/ConstellationDetailActivity")
                            .navigation();
                } else if (TextUtils.equals(bean.getUrlid(), "WESkiingViewController")) {
                    ARouter.getInstance()
                            .build("/ui/SkiingActivity")
                            .navigation();
                } else if (TextUtils.equals(bean.getUrlid(), "WECalendarViewController")) {
                    ARouter.getInstance()
                            .build("/ui/CalendarActivity")
                            .navigation();
                } else if (TextUtils.equals(bean.getUrlid(), "WEMapController")) {
                    startActivity(new Intent(mActivity, MapNewActivity.class));
                } else if (TextUtils.equals(bean.getUrlid(), "WENotePadViewController")) {
                    ARouter.getInstance()
                            .build("/ui/NotesActivity")
                            .navigation();
                } else {
                    EventUtil.postRefreshUserGold(3);
                }
                startBrowseTask(bean);
            }
            // Share tasks post UserGold type 4 with the task itself attached.
            if (TextUtils.equals(bean.getType(), "1")) {
                //分享
                EventUtil.postRefreshUserGold(4, bean);
            }
            // Invite-code tasks open a dialog showing the task's coin amount; an entered code
            // comes back through onTaskInviteCodeEdit.
            if (TextUtils.equals(bean.getType(), "7")) {
                //邀请码
                TaskInviteCodeDialog taskInviteCodeDialog = new TaskInviteCodeDialog(mActivity, bean);
                taskInviteCodeDialog.setGold(bean.getCoin());
                taskInviteCodeDialog.setOnTaskInviteListener(this);
                taskInviteCodeDialog.showDialog();
            }
        }
    }

    /**
     * Reports an online-time task as done, sending its id and its duration as active_time; uid and
     * login_key are added only when a cached login exists. On code 200 the gold dialog shows the
     * awarded amount and the task title; other codes toast the server's msg, and onError is empty,
     * so a network failure shows nothing.
     */
    private void commitOnlineTimeTask(TaskCenterBean.TaskBean item) {
        HashMap<String, String> hashMap = new HashMap<>();
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if (loginInfo != null) {
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }
        hashMap.put("id", item.getId());
        hashMap.put("active_time", item.getDuration());
        RequestNIManage.commitAppTaskSuccessActiveTwo(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        // The callback's String argument is parsed as the response JSON; a parse
                        // failure is caught and no dialog appears.
                        TaskCommitBean taskCommitBean = JSON.parseObject(url, TaskCommitBean.class);
                        GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                        if (item != null) {
                            goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            goldDialog.setGoldDesc(item.getTasktitle());
                        }
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();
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
     * 获取轮播数据
     */
    private void getMoneyNotice() {
        // Ticker entries need no parameters, so the map is sent empty.
        HashMap<String, String> params = new HashMap<>();
        RequestNIManage.getAppTaskUserGetMoneyNotice(params, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        // Entries are parsed as a JSON array of TaskDetailBean; if parsing throws,
                        // the clear below is skipped and the old ticker keeps running unchanged.
                        List<TaskDetailBean> fensiBeen1 = JSONArray.parseArray(url, TaskDetailBean.class);
                        // New entries replace the existing ones, and the ticker starts again from
                        // the first entry.
                        mScrollTaskBeans.clear();
                        scrollIndex = 0;
                        mScrollTaskBeans.addAll(fensiBeen1);
                        // Both rows are filled right away so the ticker shows content before its
                        // first slide.
                        setScrollData();
                        // Removing any pending tick before posting a new one keeps a single
                        // self-reposting chain; without it every reload would add another chain
                        // and the ticker would advance several times per period.
                        if (mHandler.hasMessages(1)) {
                            mHandler.removeMessages(1);
                        }
                        // The first slide happens two seconds after the data arrives.
                        mHandler.sendEmptyMessageDelayed(1, 2000);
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
     * Bound to the looper of the thread that constructs the fragment. Message 1 runs one ticker
     * step and posts itself again after 2000 ms, so the ticker keeps going until onDestroy removes
     * the pending message; with a 500 ms slide that leaves about 1.5 s of rest per period.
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

    /**
     * One ticker step: both rows are rewritten for scrollIndex and the following entry, then the
     * top row slides up by its own height while the bottom row slides up from one height below
     * into place, both over 500 ms and held at their end positions. When the top slide ends
     * scrollIndex advances, so the next step restarts both slides with the top row now showing
     * what the bottom row just showed. With three entries the rows show 0/1, then 1/2, then 2/0,
     * then 0/1.
     */
    private void OtherUserAnim() {
        setScrollData();
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(500);//动画时间
        translateAnimation.setFillAfter(true);//设置动画结束后保留结束状态
        rlOtherUser.startAnimation(translateAnimation);//开始动画
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Advance and wrap: with three entries, index 2 becomes 3 and then 0. With an
                // empty list it stays 0 and setScrollData draws nothing.
                scrollIndex++;
                scrollIndex = scrollIndex < mScrollTaskBeans.size() ? scrollIndex : 0;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        TranslateAnimation translateAnimation2 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation2.setDuration(500);//动画时间
        translateAnimation2.setFillAfter(true);//设置动画结束后保留结束状态
        // The second row is made visible here, so it appears from the first slide onward.
        rlOtherUser2.setVisibility(View.VISIBLE);
        rlOtherUser2.startAnimation(translateAnimation2);

    }

    /**
     * Draws the two ticker rows for scrollIndex and the next entry; an index past the end,
     * including any index on an empty list, draws nothing. With one entry both rows show that
     * entry, since the next index wraps to 0.
     */
    private void setScrollData() {
        if (scrollIndex < mScrollTaskBeans.size()) {
            TaskDetailBean taskDetailBean = mScrollTaskBeans.get(scrollIndex);
            Glide.with(this)
                    .load(taskDetailBean.getUser_logo())
                    .error(R.drawable.icon_fail_small)
                    .into(imgScrollTip1);
            // The scroll_tip text is built from user name, task name and money; the coloured span
            // then covers the money, taking the formatted text to end with the money followed by
            // exactly two more characters. For a 20-character text and money "50" the span runs
            // from 16 to 18.
            String pcoinFormat = getResources().getString(R.string.scroll_tip, taskDetailBean.getUser_name(), taskDetailBean.getTask_name(), taskDetailBean.getMoney());
            SpannableString spannableString = new SpannableString(pcoinFormat);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF0FA2EF"));
            spannableString.setSpan(foregroundColorSpan
                    , spannableString.length() - 2 - taskDetailBean.getMoney().length(), spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName1.setText(spannableString);

            // The next entry wraps to 0 at the end: with three entries, index 2 pairs with index
            // 0.
            int scrollIndex2 = scrollIndex + 1 < mScrollTaskBeans.size() ? scrollIndex + 1 : 0;
            TaskDetailBean taskDetailBean2 = mScrollTaskBeans.get(scrollIndex2);
            Glide.with(this)
                    .load(taskDetailBean2.getUser_logo())
                    .error(R.drawable.icon_fail_small)
                    .into(imgScrollTip2);
            String pcoinFormat2 = getResources().getString(R.string.scroll_tip, taskDetailBean2.getUser_name(), taskDetailBean2.getTask_name(), taskDetailBean2.getMoney());
            SpannableString spannableString2 = new SpannableString(pcoinFormat2);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF0FA2EF"));
            spannableString2.setSpan(foregroundColorSpan2
                    , spannableString2.length() - 2 - taskDetailBean2.getMoney().length(), spannableString2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvScrollTipUName2.setText(spannableString2);
        }
    }

    /**
     * Undoes what startup set up: stops the ticker, unbinds the step service if getStepnumber
     * created a connection, and unregisters from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        if (serviceConnection != null) {
            mActivity.unbindService(serviceConnection);
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Draws the sign-in strip from the type "8" task. Its more_content holds two parallel lists:
     * ansrtimeqd gives day numbers and pcoin the extra coins for those days, so a day's reward is
     * its extra (0 when no entry matches) plus the task's base coin. Any null or unparsable value
     * throws and is caught, leaving whatever views were already updated.
     */
    private void setSignDayData() {
        try {
            if (mAllTaskList == null) {
                return;
            }
            TaskCenterBean.TaskBean taskSignDay = TaskManager.getInstance().getTaskBean(mAllTaskList, "8");
            TaskCenterBean.TaskBean.MoreContentBean more_content = taskSignDay.getMore_content();
            TaskCenterBean.UserBean user = mAllTaskList.getUser();
            List<String> pcoin = more_content.getPcoin();
            List<String> ansrtimeqd = more_content.getAnsrtimeqd();
            // pcoinTotal sums the extras for day numbers of 7 or less, and pcoinDay8 takes the
            // extra for day sign_days_on + 1, the next day to sign.
            int pcoinTotal = 0;
            int pcoinDay8 = 0;
            if (UserOperateManage.isLogin()) {
                //正常签到逻辑
                tvMineGold.setText(user.getMoney());
                tvSignDays.setText(getResources().getString(R.string.sign_days, user.getSign_days_on()));
                // The signed-day count must parse as an integer; otherwise the whole strip update
                // is abandoned by the catch.
                int sign_days_on = Integer.parseInt(user.getSign_days_on());
                int intDays7;
                int intDay8;
                pcoinTotal = 0;
                pcoinDay8 = 0;
                for (int i = 0; i < ansrtimeqd.size(); i++) {
                    int anInt = Integer.parseInt(ansrtimeqd.get(i));
                    if (anInt <= 7) {
                        pcoinTotal += Integer.parseInt(pcoin.get(i));
                    }
                    if (sign_days_on + 1 == anInt) {
                        pcoinDay8 = Integer.parseInt(pcoin.get(i));
                    }
                }
                // Worked example: base coin "10", ansrtimeqd ["3","7","14"], pcoin ["5","20","50"]
                // and sign_days_on 2 give pcoinTotal 25 (day 14 is over 7), intDays7 = 25 + 10 × 7
                // = 95 and, since day 3 is next, intDay8 = 5 + 10 = 15.
                intDays7 = pcoinTotal + Integer.parseInt(taskSignDay.getCoin()) * 7;
                intDay8 = pcoinDay8 + Integer.parseInt(taskSignDay.getCoin());

                getResources().getString(R.string.sign_tips, String.valueOf(intDays7));
                tvSign7day.setText("签到7天即可领取" + intDays7 + "金币");
                // With sign_status "0" the button offers the next day's reward intDay8; any other
                // value shows the fixed signed label.
                if (TextUtils.equals(user.getSign_status(), "0")) {
                    rtSign.setText(getResources().getString(R.string.sign_add_coin, String.valueOf(intDay8)));
                } else {
                    rtSign.setText("已签到");
                }

                // Each slot takes one of three states. Slot sign_days_on is highlighted with its
                // reward when sign_status is "0"; other slots at or past sign_days_on show their
                // reward in grey as upcoming; slots below it show the signed text. For example,
                // sign_days_on 2 with status "0" gives slots 0 and 1 signed, slot 2 highlighted
                // and slots 3 to 6 upcoming. The last slot never has its background or text colour
                // changed, only its status text.
                for (int i = 0; i < listRtSignDays.size(); i++) {
                    if (i != sign_days_on || !TextUtils.equals(user.getSign_status(), "0")) {
                        if (i + 1 > sign_days_on) {
                            if (i != listRtSignDays.size() - 1) {
                                RoundTextView roundTextView = listRtSignDays.get(i);
                                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFF4CF"));
                                roundTextView.setTextColor(Color.parseColor("#FFFFBA14"));
                            }
                            // The first ansrtimeqd entry equal to this day gives the extra; the
                            // base coin is added even when no entry matches.
                            int currentPrice = 0;
                            for (int j = 0; j < ansrtimeqd.size(); j++) {
                                int anInt = Integer.parseInt(ansrtimeqd.get(j));//签到天数
                                if (anInt == i + 1) {
                                    currentPrice = Integer.parseInt(pcoin.get(j));
                                    break;
                                }
                            }
                            currentPrice += Integer.parseInt(taskSignDay.getCoin());
                            listTvStatus.get(i).setText("+" + currentPrice);
                            listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));

                        } else {
                            if (i != listRtSignDays.size() - 1) {
                                RoundTextView roundTextView = listRtSignDays.get(i);
                                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFE6E6E6"));
                                roundTextView.setTextColor(Color.parseColor("#FFFFFFFF"));
                            }
                            listTvStatus.get(i).setText(R.string.signed);
                            listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));
                        }
                    } else {
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFD138"));
                            roundTextView.setTextColor(Color.parseColor("#ffffffff"));
                        }
                        int currentPrice = 0;
                        for (int j = 0; j < ansrtimeqd.size(); j++) {
                            int anInt = Integer.parseInt(ansrtimeqd.get(j));
                            if (anInt == i + 1) {
                                currentPrice = Integer.parseInt(pcoin.get(j));
                                break;
                            }
                        }
                        currentPrice += Integer.parseInt(taskSignDay.getCoin());
                        listTvStatus.get(i).setText("+" + currentPrice);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#FFFFBA14"));
                    }
                }
            } else {
                //未登录
                tvSign7day.setText("立即登录签到拿福利");
                // Guests get login prompts, zero signed days and a zero gold balance in place of
                // user data.
                rtSign.setText("去登录");
                tvSignDays.setText(getResources().getString(R.string.sign_days, "0"));
                tvMineGold.setText("0");

                // Guests see slot 0 highlighted with its reward and every later slot as upcoming
                // with its reward, as if no day had been signed.
                for (int i = 0; i < listRtSignDays.size(); i++) {
                    if (i == 0) {
                        if (i != listRtSignDays.size() - 1) {
                            RoundTextView roundTextView = listRtSignDays.get(i);
                            roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFD138"));
                            roundTextView.setTextColor(Color.parseColor("#ffffffff"));
                        }
                        int currentPrice = 0;
                        for (int j = 0; j < ansrtimeqd.size(); j++) {
                            int anInt = Integer.parseInt(ansrtimeqd.get(j));
                            if (anInt == i + 1) {
                                currentPrice = Integer.parseInt(pcoin.get(j));
                                break;
                            }
                        }
                        currentPrice += Integer.parseInt(taskSignDay.getCoin());
                        listTvStatus.get(i).setText("+" + currentPrice);
                        listTvStatus.get(i).setTextColor(Color.parseColor("#FFFFBA14"));
                    } else {
                        if (i + 1 > 0) {
                            if (i != listRtSignDays.size() - 1) {
                                RoundTextView roundTextView = listRtSignDays.get(i);
                                roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FFFFF4CF"));
                                roundTextView.setTextColor(Color.parseColor("#FFFFBA14"));
                            }
                            int currentPrice = 0;
                            for (int j = 0; j < ansrtimeqd.size(); j++) {
                                int anInt = Integer.parseInt(ansrtimeqd.get(j));//签到天数
                                if (anInt == i + 1) {
                                    currentPrice = Integer.parseInt(pcoin.get(j));
                                    break;
                                }
                            }
                            currentPrice += Integer.parseInt(taskSignDay.getCoin());
                            listTvStatus.get(i).setText("+" + currentPrice);
                            listTvStatus.get(i).setTextColor(Color.parseColor("#ffbbbbbb"));

                        } else {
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
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the sign-in for the given task with its id and any cached credentials. On code 200 the
     * gold dialog shows the awarded amount and an analytics event records the success; other codes
     * toast the server's msg and network errors are ignored. This method does not redraw the strip
     * itself.
     */
    private void commitSign(TaskCenterBean.TaskBean taskSignDay) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", taskSignDay.getId());
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if (loginInfo != null) {
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessCheckin(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        Log.e("http", "===> " + url);
                        TaskCommitBean taskCommitBean = JSON.parseObject(url, TaskCommitBean.class);
                        GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                        if (taskSignDay != null) {
                            goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            goldDialog.setGoldDesc(taskSignDay.getTasktitle());
                        }
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();

                        MobclickAgent.onEvent(mActivity, "welfare_checkinSuccessful.click");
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
     * Loads the task center; credentials are added only for a logged-in user, so guests receive
     * the list without them. Failure shows the error view and resets the sign texts; success shows
     * the task container and rebuilds all sections and the sign strip.
     */
    private void refreshData() {
        HashMap<String, String> hashMap = new HashMap<>();
        if (UserOperateManage.isLogin()) {
            LoginInfo loginInfo = ACacheUtil.getUserInfo();
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }

        RequestNIManage.getAppTaskIndexIndex(hashMap, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e) {
                try {
                    rlErrorContainer.setVisibility(View.VISIBLE);
                    llTaskContainer.setVisibility(View.GONE);
                    // No data arrived, so the sign texts fall back to a login prompt for guests or
                    // a plain sign label for users, both with zero days.
                    if (!UserOperateManage.isLogin()) {
                        //未登录
                        tvSign7day.setText("立即登录签到拿福利");
                        rtSign.setText("去登录");

                        tvSignDays.setText(getResources().getString(R.string.sign_days, "0"));
                    } else {
                        tvSign7day.setText("签到7天即可领取金币");
                        rtSign.setText("签到");
                        tvSignDays.setText(getResources().getString(R.string.sign_days, "0"));
                    }
                    ToastUtil.showToast("加载失败，请检查您的网络连接是否正常");
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                try {
                    rlErrorContainer.setVisibility(View.GONE);
                    llTaskContainer.setVisibility(View.VISIBLE);
                    // The raw response is stored under "task_result" before parsing, so it is kept
                    // even when parsing then fails.
                    SharePrefManager.putString("task_result", url);
                    mAllTaskList = JSON.parseObject(url, TaskCenterBean.class);

                    // setData only appends, so all four lists must be emptied first; without this
                    // each refresh would duplicate every row.
                    listAllTask.clear();
                    listActivityTask.clear();
                    listNoobTask.clear();
                    listEveryDayTask.clear();
                    listAllTask.addAll(mAllTaskList.getTask());
                    setData();
                    setSignDayData();

                    // Posts UserGold type 1 after the rebuild; refreshUserGold here reloads only
                    // for type 6, so this does not loop back into refreshData.
                    EventUtil.postRefreshUserGold(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Available steps are the service's count minus those already exchanged, floored at 0, and the
     * coins shown are that number divided by the task's step rate with integer division. For
     * example, 5300 steps with 2000 used and a rate of "1000" shows 3300 steps and 3 coins. A rate
     * of "0" or any unparsable value throws and is caught, so no dialog opens.
     */
    private void showExchangeStepDialog(TaskCenterBean.TaskBean taskBean) {
        try {
            ExchangeStepDialog exchangeStepDialog = new ExchangeStepDialog(mActivity);
            int hadStep = Integer.parseInt(taskBean.getStep_had());
            int mCanGetStep = mStep - hadStep;
            if (mCanGetStep < 0) {
                mCanGetStep = 0;
            }
            exchangeStepDialog.setSteps(String.valueOf(mCanGetStep));
            exchangeStepDialog.setGold(String.valueOf(mCanGetStep / Integer.parseInt(taskBean.getStep())));
            exchangeStepDialog.setmGold(Integer.parseInt(taskBean.getStep()));
            exchangeStepDialog.setTip(getResources().getString(R.string.exchange_tip, taskBean.getStep(), taskBean.getStep(), taskBean.getMax_step()));
            exchangeStepDialog.setOnExchangeStepListener(this);
            exchangeStepDialog.showDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the step service so it keeps running apart from this binding, then binds to it; on
     * connection the current count is read once into mStep. A remote failure leaves mStep at its
     * previous value, and later step changes are not read again.
     */
    private void getStepnumber() {
        try {
            Intent intent = new Intent(mActivity, TodayStepService.class);
            mActivity.startService(intent);
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    ISportStepInterface iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                    try {
                        mStep = iSportStepInterface.getCurrentTimeSportStep();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };

            // BIND_AUTO_CREATE creates the service if needed; the connection object is kept in the
            // field so onDestroy can unbind it.
            mActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a step exchange for the task TaskManager returns for "6", with the chosen steps as
     * value and any cached credentials; a successful reply shows the awarded gold under that
     * task's title, and other codes toast the server's msg.
     */
    @Override
    public void onExchangeStep(int steps, String source) {
        TaskCenterBean.TaskBean taskStep = TaskManager.getInstance().getTaskBean("6");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", taskStep.getId());
        hashMap.put("value", String.valueOf(steps));
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if (loginInfo != null) {
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessStep(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(url, TaskCommitBean.class);
                        Log.e("http", "===> " + url);
                        GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                        if (taskStep != null) {
                            goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                            goldDialog.setGoldDesc(taskStep.getTasktitle());
                        }
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();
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
     * Submits the answer chosen in the question dialog as value; the gold dialog uses the title
     * passed back by the dialog instead of a task lookup.
     */
    @Override
    public void commitAnswer(String taskId, String selectedAnswer, String taskTitle) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", taskId);
        hashMap.put("value", selectedAnswer);
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if (loginInfo != null) {
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessAnswer(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(url, TaskCommitBean.class);
                        Log.e("http", "===> " + url);
                        GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                        goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                        goldDialog.setGoldDesc(taskTitle);
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();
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
     * The request carries the task id, the entered code, the second-SIM identifier under "imei",
     * the MEID under "meid" and any cached credentials; on code 200 the gold dialog shows the
     * award under the task's title.
     */
    @Override
    public void onTaskInviteCodeEdit(TaskCenterBean.TaskBean taskInviteCode, String inviteCode) {
        CTelephoneInfo.getInstance(mActivity).setCTelephoneInfo();
        //获取第二个手机卡（双卡手机）设备标识
        String deviceId2 = CTelephoneInfo.getInstance(mActivity).getMeidSIMSIM2();
        //MEID码
        String mEID = CTelephoneInfo.getInstance(mActivity).getMEID();

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", taskInviteCode.getId());
        hashMap.put("value", inviteCode);
        hashMap.put("imei", deviceId2);
        hashMap.put("meid", mEID);
        LoginInfo loginInfo = ACacheUtil.getUserInfo();
        if (loginInfo != null) {
            hashMap.put("uid", loginInfo.getUid());
            hashMap.put("login_key", loginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskSuccessInvite(hashMap, new HttpCallback() {
            @Override
            public void onSucceed(int code, String url, JSONObject jsonObject) {
                if (code == 200) {
                    try {
                        TaskCommitBean taskCommitBean = JSON.parseObject(url, TaskCommitBean.class);
                        Log.e("http", "===> " + url);
                        GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                        goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                        goldDialog.setGoldDesc(taskInviteCode.getTasktitle());
                        goldDialog.setGetVisibilityGone();
                        goldDialog.showDialog();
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
     * Reloads the task list whenever the gold shop page returns, with any result code; other
     * request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OPEN_GOLD_SHOP) {
            refreshData();
        }
    }

    /**
     * Starts the browse service with the task's duration and urlid as extras; a null task starts
     * nothing. onCompalteTask calls it after opening the destination page.
     */
    private void startBrowseTask(TaskCenterBean.TaskBean bean) {
        if (bean != null) {
            browseActivityServers = new Intent(mActivity, BrowseActivityServers.class);
            Bundle bundle = new Bundle();
            bundle.putString("duration", bean.getDuration());
            bundle.putString("urlid", bean.getUrlid());
            browseActivityServers.putExtras(bundle);
            mActivity.startService(browseActivityServers);
        }
    }

    /**
     * Runs on the main thread; only UserGold type 6 reloads the task list, so the types 1 to 5
     * posted from this class cause no reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserGold(EventUtil.UserGold userGold) {
        try {
            if (userGold != null) {
                if (userGold.type == 6) {
                    refreshData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any login event reloads the task list so the sections and the sign strip switch from guest
     * data to the user's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess success) {
        if (success != null) {
            refreshData();
        }
    }

}
