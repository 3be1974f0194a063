/*
 * Hosts the app's main screen: a pager with a home page, an optional news page and a profile page,
 * switched by a bottom radio group, plus a side drawer. onCreate binds views, registers for
 * EventBus events and binds the step-counting service. It then runs initView and initData, right
 * away on API 26 and above and after a 150 ms delay below that. The radio listener and the event
 * handlers both move the pager and the checked button, while setTextStyle keeps tab styling in
 * step. initData resets daily counters and fetches the task list, whose reply may start browse and
 * online-time services that onDestroy stops.
 */
package com.branemex.weather.ui.main.mainactivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.CustomViewPager;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.WeakHandler;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskLocalBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.servers.TaskOnlineTimeServers;
import com.branemex.weather.ui.fragment.MineV2Fragment;
import com.branemex.weather.ui.main.drawer.DrawerFragment;
import com.branemex.weather.ui.main.home.HomeFragment2;
import com.branemex.weather.ui.main.home.InformationNavigationFragment;
import com.branemex.weather.ui.main.home.mvp.StepContract;
import com.branemex.weather.ui.main.home.mvp.StepPresenter;
import com.branemex.weather.ui.main.mainactivity.mvp.MainContract;
import com.branemex.weather.ui.main.mainactivity.mvp.MainPresenter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.TipButton;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP主界面。功能主体入口。
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, MainContract.MainView, RadioGroup.OnCheckedChangeListener, StepContract.StepView {


    /**
     * The view fields from here to drawerLayout are assigned by MainActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and are null before that.
     */
    CustomViewPager viewPager;
    TipButton rbWeather;
    TipButton rbScenic;
    TipButton rbMine;
    TipButton rbMap;
    RadioGroup rgMain;
    DrawerLayout drawerLayout;


    private FragmentManager fragmentManager;

    private MainContract.Presenter presenter;
    /**
     * Set to true in onCreate just before it is tested, so the setup branch runs on every
     * onCreate.
     */
    private boolean isFirst;//第一次进入
    private MainFragmentAdapter adapter;
    /**
     * Pages in display order: home at index 0, the news page at index 1 only when open_ad_zx_state
     * is not "1", and the profile page last. Its size sets the profile page index and the
     * offscreen page limit.
     */
    private List<Fragment> listFragment = new ArrayList<>();
    private InformationNavigationFragment informationNavigationFragment;
    /**
     * Intents of started task services, kept so onDestroy and loginsuccess can stop them; each
     * stays null until its service is started.
     */
    private Intent taskOnlieTimeServer;
    private Intent browseActivityServers;
    /**
     * Overwritten from preferences in initFragment. "1" hides the news tab and page, and any other
     * value, including empty, shows them; onPageSelected also reads it to map page 1 to a tab.
     */
    private String open_ad_zx_state = "2";
    /**
     * Created lazily on the first counted back press; it resets the back-press counter and is
     * cleared in onDestroy.
     */
    private WeakHandler mHandler;

    private StepContract.StepPresenter stepPresenter;
    private ISportStepInterface iSportStepInterface;

    /*
     * 计步服务连接：上报前一天的步数，每天只上报一次
     * */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the binder as the step service interface; the remote calls below may throw
            // RemoteException, which is only logged.
            iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
            try {
                iSportStepInterface.getCurrentTimeSportStep();
                // Yesterday's step records arrive as a JSON array, and only the last entry's count
                // is reported. Example: records of 1200 then 3400 steps send 3400.
                String yesterday = TimeFormate.getOldDate(-1, "yyyy-MM-dd");
                List<StepCountBean> stepList = JSONArray.parseArray(iSportStepInterface.getTodaySportStepArrayByDate(yesterday), StepCountBean.class);
                if (stepList != null && stepList.size() > 0) {
                    int stepNum = stepList.get(stepList.size() - 1).getStepNum();
                    // StepDate holds the last reported day in yyyy-MM-dd form, so reconnecting on
                    // the same day sends nothing again. The report itself uses the yyyyMMdd form
                    // of the same date.
                    if (!TextUtils.equals(SharePrefManager.getString("StepDate", ""), yesterday)) {
                        stepPresenter.addStepLog(MainActivity.this, TimeFormate.getOldDate(-1, "yyyyMMdd"), DeviceUtil.getImei(MainActivity.this), "", "" + stepNum);
                        SharePrefManager.putString("StepDate", yesterday);
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the @Subscribe handlers below receive
        // events on the main thread.
        EventBus.getDefault().register(this);
        //实现导航栏
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));

        presenter = new MainPresenter(this);
        stepPresenter = new StepPresenter(this);
        // BIND_AUTO_CREATE starts the step service if needed; onServiceConnected then does the
        // daily report. The connection is unbound in onDestroy.
        bindService(new Intent(this, TodayStepService.class), conn, Context.BIND_AUTO_CREATE);
        isFirst = true;
        // The profile tab starts with its tip marker on; the first visit to that tab posts a news
        // refresh event and turns the marker off.
        rbMine.setTipOn(true);

        if (isFirst) {
            ACacheUtil.saveIsGetPermission(true);
            /* API 26 及以上直接初始化，低版本延时初始化 */
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                initView();
                initData();
            } else {
                // A one-shot Timer waits 150 ms, cancels itself and posts view and data setup to
                // the UI thread, because views may only be touched there.
                final Timer getKeyTimer = new Timer();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        getKeyTimer.cancel();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                initView();
                                initData();
                            }
                        });
                    }
                };
                getKeyTimer.schedule(timerTask, 150);
            }
            isFirst = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*
     * 初始化列表信息
     */
    private void initData() {

        // today_data stores the day of the month. When it is missing or differs from today, the
        // daily task counters are reset and the new day is stored. Example: stored "14" and today
        // 15 clears the counters and stores "15".
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DATE);
        String today_data = SharePrefManager.getString("today_data", "");
        if (UIUtils.isEmpty(today_data)) {
            SharePrefManager.putString("today_data", "" + day);
            everyDayClearTask();
        } else {
            String s = day + "";
            if (!s.equals(today_data)) {
                everyDayClearTask();
                SharePrefManager.putString("today_data", "" + day);
            }
        }
        // isFirstRun defaults to "1", so the first launch calls FirstloginNewindex and flips the
        // flag to "2"; every later launch calls OpenappNewindex.
        if (TextUtils.equals(SharePrefManager.getString("isFirstRun", "1"), "1")) {
            presenter.FirstloginNewindex(this);
            SharePrefManager.putString("isFirstRun", "2");
        } else {
            presenter.OpenappNewindex(this);
        }
        getTaskList();
    }

    private int onBackPressedNum = 0;

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, nothing else happens.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed, and the press does not count toward exit.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (mHandler == null) {
                mHandler = new WeakHandler();
            }
            // Two counted presses within one second finish the activity. The first press shows a
            // toast and schedules a reset of the counter to 0 after 1000 ms; a second press before
            // that reset reaches 2 and exits.
            onBackPressedNum++;

            if (onBackPressedNum >= 2) {
                finish();
            } else {
                ToastUtil.showToast(String.format("再按一次，退出%s!", getString(R.string.app_name)));
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onBackPressedNum = 0;
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the step service bound in onCreate, pending handler callbacks and any task
        // services this activity started.
        unbindService(conn);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (taskOnlieTimeServer != null) {
            stopService(taskOnlieTimeServer);
        }
        if (browseActivityServers != null) {
            stopService(browseActivityServers);
        }
    }

    private void initView() {
        rgMain.setOnCheckedChangeListener(this);
        initDrawLayout();
        initFragment();
    }


    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        HomeFragment2 homeFragment = new HomeFragment2();
        informationNavigationFragment = InformationNavigationFragment.newInstance();
        listFragment.add(homeFragment);
        // The assignment inside the condition keeps the preference in open_ad_zx_state for
        // onPageSelected. A value of "1" gives the list [home, profile]; any other value gives
        // [home, news, profile].
        if (UIUtils.isEmpty(open_ad_zx_state = SharePrefManager.getString("open_ad_zx_state", "2"))) {
            rbMap.setVisibility(View.VISIBLE);
            listFragment.add(informationNavigationFragment);
        } else if (open_ad_zx_state.equals("1")) {
            rbMap.setVisibility(View.GONE);
        } else {
            rbMap.setVisibility(View.VISIBLE);
            listFragment.add(informationNavigationFragment);
        }
        listFragment.add(MineV2Fragment.newInstance());

        // On API 26 and above the adapter is attached in a runnable posted to the pager. Below
        // that it is attached directly. In both cases the offscreen limit equals the page count,
        // so every page stays alive once created.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            viewPager.post(new Runnable() {

                @Override
                public void run() {
                    adapter = new MainFragmentAdapter(fragmentManager, listFragment);
                    viewPager.setScanScroll(false);
                    viewPager.setAdapter(adapter);
                    viewPager.setCurrentItem(0);
                    viewPager.setOffscreenPageLimit(listFragment.size());
                }
            });


        } else {
            adapter = new MainFragmentAdapter(fragmentManager, listFragment);
            viewPager.setScanScroll(false);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(listFragment.size());
        }

        // Checking the weather button fires onCheckedChanged, which selects page 0 and styles the
        // tabs.
        rgMain.check(R.id.rb_weather);
    }

    private void initDrawLayout() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Puts the drawer content fragment in place; commitAllowingStateLoss lets the commit go
        // through even after state has been saved.
        ft.replace(R.id.fl_container_drawer, DrawerFragment.newInstance(1));
        ft.commitAllowingStateLoss();

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {
                // Only closing is broadcast. getOpenOrCloseDrawerEvent also receives this event,
                // finds the drawer already closed and does nothing.
                EventUtil.postOpenOrCloseDrawerEvent(false);
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    /**
     * 栏目选择
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each of these calls still colors its tab with the highlight color. The call with true in
        // the chosen case runs last and leaves only the chosen tab highlighted and bold.
        setTextStyle(rbWeather, false);
        setTextStyle(rbScenic, false);
        setTextStyle(rbMine, false);
        setTextStyle(rbMap, false);
        switch (checkedId) {
            case R.id.rb_weather:
                BarUtils.setStatusBarLightMode(MainActivity.this, false);
                MobclickAgent.onEvent(MainActivity.this, "app_bottomNav_weather.click");
                // Pager switches pass false for smooth scroll, so the page changes without
                // animation.
                viewPager.setCurrentItem(0, false);
                setTextStyle(rbWeather, true);
                EventUtil.postShowTianQi();
                break;
            // rb_yuntu is the news button, bound to the rbMap field; it always selects page 1.
            case R.id.rb_yuntu:
                BarUtils.setStatusBarLightMode(MainActivity.this, true);
                MobclickAgent.onEvent(MainActivity.this, "app_bottomNav_news.click");
                viewPager.setCurrentItem(1, false);
                setTextStyle(rbMap, true);
                break;
            case R.id.rb_mine:
                BarUtils.setStatusBarLightMode(MainActivity.this, false);
                MobclickAgent.onEvent(MainActivity.this, "app_bottomNav_tools.click");
                // The profile page is always last, so its index is size - 1: 1 when the news page
                // is hidden and 2 otherwise.
                viewPager.setCurrentItem(listFragment.size() - 1, false);
                setTextStyle(rbMine, true);
                // The first visit with the marker on posts a news refresh event and clears the
                // marker, so later visits post nothing.
                if (rbMine.isTipOn()) {
                    EventUtil.postRefreshZiXun();
                    rbMine.setTipOn(false);
                }
                break;
            default:

                break;
        }
    }

    /**
     * 选中的栏目高亮，其余栏目置灰
     *
     * @param textView
     * @param isBold
     */
    private void setTextStyle(TextView textView, boolean isBold) {
        // Bolds or un-bolds the given tab, colors it with the highlight color, and then grays the
        // other three tabs based on the given tab's id. An id that matches no case grays nothing.
        textView.getPaint().setFakeBoldText(isBold);
        textView.setTextColor(Color.parseColor("#0fa2ef"));
        switch (textView.getId()) {
            case R.id.rb_weather:
                rbScenic.setTextColor(Color.parseColor("#a6a6a6"));
                rbMine.setTextColor(Color.parseColor("#a6a6a6"));
                rbMap.setTextColor(Color.parseColor("#a6a6a6"));
                break;
            case R.id.rb_scenic:
                rbWeather.setTextColor(Color.parseColor("#a6a6a6"));
                rbMine.setTextColor(Color.parseColor("#a6a6a6"));
                rbMap.setTextColor(Color.parseColor("#a6a6a6"));
                break;
            case R.id.rb_mine:
                rbWeather.setTextColor(Color.parseColor("#a6a6a6"));
                rbScenic.setTextColor(Color.parseColor("#a6a6a6"));
                rbMap.setTextColor(Color.parseColor("#a6a6a6"));
                break;
            case R.id.rb_yuntu:
                rbWeather.setTextColor(Color.parseColor("#a6a6a6"));
                rbScenic.setTextColor(Color.parseColor("#a6a6a6"));
                rbMine.setTextColor(Color.parseColor("#a6a6a6"));
                break;
            default:

                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Maps a page index back to its tab. Page 1 is the profile tab when open_ad_zx_state is
        // "1", because only two pages exist then; otherwise it is the news tab. Checking a button
        // fires onCheckedChanged, which sets the pager to the same page again.
        switch (position) {
            case 0:
                rgMain.check(R.id.rb_weather);
                break;
            case 1:
                if (UIUtils.isEmpty(open_ad_zx_state)) {
                    rgMain.check(R.id.rb_yuntu);
                } else if (open_ad_zx_state.equals("1")) {
                    rgMain.check(R.id.rb_mine);
                } else {
                    rgMain.check(R.id.rb_yuntu);
                }
                break;
            case 2:
                rgMain.check(R.id.rb_mine);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /*
    * 打开关闭Drawer
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOpenOrCloseDrawerEvent(EventUtil.OpenOrCloseDrawerEvent openOrCloseDrawerEvent) {
        // true opens the start drawer; false closes it only when it is open, so repeated close
        // events do nothing.
        if (openOrCloseDrawerEvent.openOrClose) {
            drawerLayout.openDrawer(Gravity.START);
        } else {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }

    /**
     * 在侧边栏选择城市后回到天气栏目并关闭侧边栏
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.SelectCityEvent event) {
        // Reacts only to selections from the drawer, and only while the drawer is open. It returns
        // to page 0 and the weather tab, then closes the drawer, which in turn posts a close
        // event.
        if (event != null && event.wherePage.equals("drawerFragment")) {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                viewPager.setCurrentItem(0);
                rgMain.check(R.id.rb_weather);
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }


    /**
     * 城市数据集合更新后回到天气栏目
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.CityChangeEvent event) {
        // actionType 0 returns to the weather page; other action types are ignored.
        if (event != null && event.actionType == 0) {
            viewPager.setCurrentItem(0);
            rgMain.check(R.id.rb_weather);
        }
    }

    /*
     * 切换栏目：type 2 资讯，type 3 天气
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserGold(EventUtil.UserGold intent) {
        if (intent != null) {
            // Only types 2 and 3 are handled: 2 selects page 1 with the news button, and 3 selects
            // page 0 with the weather button.
            switch (intent.type) {
                case 2:
                    viewPager.setCurrentItem(1);
                    rgMain.check(R.id.rb_yuntu);
                    break;
                case 3:
                    viewPager.setCurrentItem(0);
                    rgMain.check(R.id.rb_weather);
                    break;
                default:
                    break;
            }
        }
    }

    /*
     * 切换栏目：type 1 城市文化，2 天气资讯，3 天气
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostPushDetailMoreScenic(EventUtil.PushDetailMoreScenic intent) {

        if (intent != null) {
            // Types 1 and 2 open page 1, clear the profile tip the same way a tab press does, and
            // pass a channel title to the news fragment. Type 3 returns to the weather page, and 0
            // and any other type do nothing.
            switch (intent.type) {
                case 0:

                    break;
                case 1:
                    // The news tab (page 1) shows the chosen channel.
                    rgMain.check(R.id.rb_yuntu);
                    viewPager.setCurrentItem(1, false);
                    setTextStyle(rbMap, true);
                    if (rbMine.isTipOn()) {
                        EventUtil.postRefreshZiXun();
                        rbMine.setTipOn(false);
                    }
                    informationNavigationFragment.setSelectTitle("城市文化");
                    break;
                case 2:
                    rgMain.check(R.id.rb_yuntu);
                    viewPager.setCurrentItem(1, false);
                    setTextStyle(rbMap, true);
                    if (rbMine.isTipOn()) {
                        EventUtil.postRefreshZiXun();
                        rbMine.setTipOn(false);
                    }
                    informationNavigationFragment.setSelectTitle("天气");
                    break;
                case 3:
                    rgMain.check(R.id.rb_weather);
                    viewPager.setCurrentItem(0, false);
                    setTextStyle(rbWeather, true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 登录接收事件
     *
     * @param loginSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess loginSuccess) {

        // Stops the running online-time service before the task list is fetched again; the new
        // list may start it again.
        if (taskOnlieTimeServer != null) {
            stopService(taskOnlieTimeServer);
        }
        getTaskList();
    }


    /**
     * 在线时长
     *
     * @param time
     */
    private void startOnlineTimeService(final String time) {

        try {
            // Type "5" is the online-time task. If its local record is dated today and its
            // progress already reaches the required duration, no service starts. Example: time
            // "600" with a record of 600 dated today returns; the same record dated yesterday
            // starts the service.
            TaskLocalBean bean = TaskManager.getInstance().getTaskLocalBean("5");
            String date = TimeFormate.getYMd2(System.currentTimeMillis());
            if (bean != null) {
                int currentComplete = Integer.parseInt(bean.getCurrentComplete());
                int duration = Integer.parseInt(time);
                boolean beanDate = TextUtils.equals(date, bean.getDate());
                if (currentComplete >= duration && beanDate) {//任务已经完成
                    return;
                }
            }
            taskOnlieTimeServer = new Intent(this, TaskOnlineTimeServers.class);
            Bundle bundle = new Bundle();
            // The required duration goes to the service unchanged, as the string taken from the
            // task list.
            bundle.putString("duration", time);
            taskOnlieTimeServer.putExtras(bundle);
            startService(taskOnlieTimeServer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * 清除每日任务数据
     * */
    private void everyDayClearTask() {

        // Resets the per-day counters to "0" and clears GoldCoinKey; getTaskList later overwrites
        // task_read_zx_coin and task_read_zx_max with the values from the server.
        SharePrefManager.putString("task_read_zx_coin", "0");
        SharePrefManager.putString("task_read_zx_max", "0");
        SharePrefManager.putString("zx_day_put_number", "0");
        SharePrefManager.putString("GoldCoinKey", "");
    }

    /*
    * 获取任务列表
    * */
    private void getTaskList() {
        HashMap<String, String> params = new HashMap<>();
        // Credentials are added only when the user is logged in; otherwise the request is sent
        // without uid and login_key.
        if (UserOperateManage.isLogin()) {
            LoginInfo loginInfo = ACacheUtil.getUserInfo();
            params.put("uid", loginInfo.getUid());
            params.put("login_key", loginInfo.getLogin_key());
        }
        RequestNIManage.getAppTaskIndexIndex(params, new HttpCallback() {
            @Override
            public void onSucceed(int flag, String msg, JSONObject respose) {
                // The raw reply is cached under task_result before it is parsed.
                SharePrefManager.putString("task_result", msg);
                TaskCenterBean fromJson = JSON.parseObject(msg, TaskCenterBean.class);
                List<TaskCenterBean.TaskBean> task = fromJson.getTask();

                // Stores per-type coin values: types 1, 2 and 5 store their coin, and type 3
                // stores its coin and its maximum. A later entry of the same type overwrites an
                // earlier one.
                if (!UIUtils.isEmpty(task)) {
                    for (int i = 0; i < task.size(); i++) {
                        if (task.get(i).getType().equals("1")) {
                            SharePrefManager.putString("task_clink_coin", task.get(i).getCoin());
                        }
                        if (task.get(i).getType().equals("2")) {
                            SharePrefManager.putString("task_scan_coin", task.get(i).getCoin());
                        }
                        if (task.get(i).getType().equals("5")) {
                            SharePrefManager.putString("task_online_coin", task.get(i).getCoin());
                        }
                        if (task.get(i).getType().equals("3")) {
                            SharePrefManager.putString("task_read_zx_coin", task.get(i).getCoin());
                            SharePrefManager.putString("task_read_zx_max", task.get(i).getMaxcoin());
                        }
                    }
                }
                if (task == null) {
                    return;
                }
                // An unfinished type 2 task whose urlid is WEHomeController starts the browse
                // service, but only when logged in. The first unfinished type 5 task starts the
                // online-time service and ends the loop, so tasks after it are never examined.
                for (TaskCenterBean.TaskBean bean : task) {
                    if (TextUtils.equals(bean.getType(), "2") && UserOperateManage.isLogin()
                            && bean.getUrlid().equals("WEHomeController") && bean.getComplete().equals("0")) {//浏览资讯
                        startBrowseTask(bean);
                    }
                    if (TextUtils.equals(bean.getType(), "5") && TextUtils.equals(bean.getComplete(), "0")) {//在线时长
                        String duration1 = bean.getDuration();
                        startOnlineTimeService(duration1);
                        return;
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * 启动首页浏览任务服务
     */
    private void startBrowseTask(TaskCenterBean.TaskBean bean) {
        Log.d("startBrowseTask", "首页");
        if (bean == null) return;
        // The Intent is kept so onDestroy can stop the service; duration and urlid travel as
        // extras.
        browseActivityServers = new Intent(this, BrowseActivityServers.class);
        Bundle bundle = new Bundle();
        bundle.putString("duration", bean.getDuration());
        bundle.putString("urlid", bean.getUrlid());
        browseActivityServers.putExtras(bundle);
        startService(browseActivityServers);
    }

    /**
     * Required by StepContract.StepView; the body is empty, and the step list it receives is not
     * used.
     */
    @Override
    public void showStepList(List<StepCountBean> data) {

    }
}
