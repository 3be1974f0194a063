/*
 * Shows the user's point balance, a seven-slot daily check-in strip, today's step count and how
 * many points those steps can buy, plus a paged history of point changes. Steps come from a bound
 * step-counting service, and balance, check-in state and history come from three separate server
 * requests whose replies can arrive in any order. setStepCount is called both when the service
 * connects and when the check-in log arrives, so the exchangeable figure is right whichever comes
 * first. Checking in, exchanging and the login event each trigger fresh requests; any history
 * reload first clears the list and resets the page.
 */
package com.branemex.weather.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.entity.IntegralDetailBean;
import com.branemex.weather.entity.IntegralSignBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.ui.adapter.IntegralDetailAdapter;
import com.branemex.weather.ui.h5.H5IntegralActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.cyrerio.userlibrary.manager.UserManage;
import com.cyrerio.userlibrary.mineInterface.UserInterface;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分
 */

public class IntegralActivity extends BaseActivity {

    /**
     * 可用积分
     */
    TextView tvCanUseIntegral;
    /**
     * 今日步数
     */
    TextView tvStep;
    /**
     * 可兑换积分
     */
    TextView tvDuiHuanJiFen;
    /**
     * 点击兑换
     */
    Button btnDuiHuan;
    /**
     * 签到
     */
    Button btnSign;
    /**
     * 积分详情列表
     */
    RecyclerView rvDetail;
    //步数服务
    private ISportStepInterface iSportStepInterface;
    /**
     * Today's raw total from the step service, read once in onServiceConnected and not polled
     * afterwards.
     */
    private int mStepSum;
    private ServiceConnection serviceConnection;
    /**
     * Stays 1 until the check-in log replies, so dt - 1 is a valid slot index even before any
     * server data arrives.
     */
    private int dt = 1;
    /**
     * Points shown in the check-in success dialog; it is overwritten from the log's list at index
     * dt - 1.
     */
    private int dt_count = 2;
    /**
     * 1-based page of the history request; incremented before each load-more and reset to 1 before
     * every full reload.
     */
    private int page = 1;
    /**
     * Page size, also used to detect the last page: a reply shorter than this ends paging.
     */
    private int limit = 20;
    //签到分数和该分数对应的天数
    private TextView[] tvSignFens = new TextView[7];
    /**
     * Index i in both arrays is the same check-in slot, and setSignDayBkg styles the pair
     * together.
     */
    private TextView[] tvSignDays = new TextView[7];
    //适配器
    private IntegralDetailAdapter detailAdapter;
    //列表数据
    private List<IntegralDetailBean> detailBeanList = new ArrayList<>();
    //积分信息
    private IntegralSignBean integralSignBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Must run before rvDetail, tvStep and the buttons are used below, since the binding
        // assigns those fields.
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; without it loginsuccess would
        // never be called.
        EventBus.getDefault().register(this);
        tvSignFens[0] = findViewById(R.id.tv_sign_fen1);
        tvSignFens[1] = findViewById(R.id.tv_sign_fen2);
        tvSignFens[2] = findViewById(R.id.tv_sign_fen3);
        tvSignFens[3] = findViewById(R.id.tv_sign_fen4);
        tvSignFens[4] = findViewById(R.id.tv_sign_fen5);
        tvSignFens[5] = findViewById(R.id.tv_sign_fen6);
        tvSignFens[6] = findViewById(R.id.tv_sign_fen7);

        tvSignDays[0] = findViewById(R.id.tv_sign_day1);
        tvSignDays[1] = findViewById(R.id.tv_sign_day2);
        tvSignDays[2] = findViewById(R.id.tv_sign_day3);
        tvSignDays[3] = findViewById(R.id.tv_sign_day4);
        tvSignDays[4] = findViewById(R.id.tv_sign_day5);
        tvSignDays[5] = findViewById(R.id.tv_sign_day6);
        tvSignDays[6] = findViewById(R.id.tv_sign_day7);

        //步数
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Runs on the main thread after bindService succeeds, so touching the views here
                // is allowed.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    tvStep.setText(mStepSum + "");
                    // Recomputes against the check-in log if it has already arrived; otherwise the
                    // raw total is used until the log reply calls setStepCount again.
                    setStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent(this, TodayStepService.class);
        startService(intent);
        // Starting and binding the service is what gives this screen the interface used to read
        // the current step count.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        //列表
        detailAdapter = new IntegralDetailAdapter(R.layout.item_integral_detail, detailBeanList);
        detailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; getIntegralDetail appends, so earlier
                // pages stay in the list.
                page++;
                getIntegralDetail();
            }
        }, rvDetail);
        // The layout manager is set before the adapter; items are laid out vertically, one history
        // entry per row.
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetail.setLayoutManager(layoutManager);
        // Each row is separated by a 2-pixel divider in the light divider colour.
        rvDetail.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
        rvDetail.setAdapter(detailAdapter);
        rvDetail.setNestedScrollingEnabled(false);
        //网络
        getMoneyIntegral();
        getMoneyIntegralLog();
        getIntegralDetail();
    }

    /**
     * 设置显示的步数
     */
    private void setStepCount() {
        // Every full 1000 steps is worth one point; the remainder is dropped by integer division.
        int dh_jifen = mStepSum / 1000;//可以兑换的积分
        if (integralSignBean != null) {
            // Steps already counted by the server are subtracted first, e.g. 5300 taken and 2000
            // recorded gives (3300) / 1000 = 3 points.
            dh_jifen = (mStepSum - integralSignBean.getStepnumber()) / 1000;
            int show_step_sum = mStepSum - integralSignBean.getStepnumber();
            // If the server has recorded more steps than the service now reports, the difference
            // is negative and is shown as 0.
            tvStep.setText(show_step_sum < 0 ? "0" : (show_step_sum + ""));
        }
        // Integer division truncates toward zero, so 500 - 2000 gives -1500 / 1000 = -1, which is
        // displayed as 0.
        tvDuiHuanJiFen.setText(dh_jifen >= 0 ? (dh_jifen + "") : "0");
        // The exchange button is dimmed and made unclickable whenever no whole point is available,
        // including the 0 case from fewer than 1000 new steps.
        if (dh_jifen <= 0) {
            btnDuiHuan.setAlpha(0.5f);
            btnDuiHuan.setClickable(false);
            btnDuiHuan.setText("暂不可兑");
        } else {
            btnDuiHuan.setAlpha(1f);
            btnDuiHuan.setClickable(true);
            btnDuiHuan.setText("立即兑换");
        }

    }

    /**
     * 获取积分签到信息
     */
    private void getMoneyIntegralLog() {
        String ID = "";
        // When logged out the ID stays as initialised and the request is still sent.
        if (UserOperateManage.isLogin()) {
            ID = ACacheUtil.getUserInfo().getUid();
        }
        UserManage.getMoneyIntegralLog(ID, new UserInterface() {
            @Override
            public void onSucceed(int state, String msg, String data, JSONObject json) {
                Log.e("http", "---->" + data);
                integralSignBean = JSONObject.parseObject(data, IntegralSignBean.class);
                // dt arrives as a string and is parsed to an int; it is used as a 1-based position
                // into the list.
                dt = Integer.parseInt(integralSignBean.getDt());
                // The points shown later in the check-in dialog are taken from slot dt - 1.
                dt_count = integralSignBean.getList().get(dt - 1).getIntegral();
                // The loop writes one slot per list entry into the seven-element view arrays.
                for (int i = 0; i < integralSignBean.getList().size(); i++) {
                    IntegralSignBean.ListBean listBean = integralSignBean.getList().get(i);
                    tvSignFens[i].setText("+" + listBean.getIntegral());
                    tvSignDays[i].setText("第" + listBean.getTs() + "天");
                    // Only slots up to and including slot dt - 1 are styled; later slots keep the
                    // layout's initial look.
                    if (i < dt) {
                        setSignDayBkg(i, listBean.getSign() != 0);
                        //当天已签到
                        if (i == dt - 1 && listBean.getSign() != 0) {
                            btnSign.setText("已签到");
                            btnSign.setAlpha(0.5f);
                            btnSign.setClickable(false);
                        }
                    }
                }
                //重新计算
                setStepCount();
            }

            @Override
            public void onError(Call call, Exception e, String msg) {
                Log.e("http", "--eee-->" + msg);
            }
        });
    }

    /**
     * 获取积分接口
     */

    private void getMoneyIntegral() {
        if (UserOperateManage.isLogin()) {
            UserManage.getMoneyIntegral(ACacheUtil.getUserInfo().getUid(), new UserInterface() {
                @Override
                public void onSucceed(int state, String msg, String data, JSONObject json) {
                    JSONObject jo = JSON.parseObject(data);
                    // The balance is read from the "integral" key of the reply's data object and
                    // shown as text.
                    String integral = jo.getString("integral");
                    tvCanUseIntegral.setText(integral);
                }

                @Override
                public void onError(Call call, Exception e, String msg) {

                }
            });
        }
    }

    private void getIntegralDetail() {
        if (UserOperateManage.isLogin()) {
            // Page and limit are sent as strings; nothing is requested when logged out.
            UserManage.getMoneyIntegralList(ACacheUtil.getUserInfo().getUid(), page + "", limit + "", new UserInterface() {
                @Override
                public void onSucceed(int state, String msg, String data, JSONObject json) {
                    Log.e("http", "=====" + data);
                    List<IntegralDetailBean> books = JSONArray.parseArray(data, IntegralDetailBean.class);
                    //判断有没有加载完(数据少于一页时，说明加载完了)
                    if (books.size() < limit) {
                        detailAdapter.loadMoreEnd();
                    } else {
                        detailAdapter.loadMoreComplete();
                    }
                    // Rows are appended, which is why every full reload clears detailBeanList and
                    // resets page first.
                    detailBeanList.addAll(books);
                    detailAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Call call, Exception e, String msg) {
                    Log.e("http", "=====" + e.getMessage());
                }
            });
        }
    }

    public void onViewClick(View view) {
        // Receives clicks from the five views wired by the binding class and dispatches on their
        // ids.
        switch (view.getId()) {
            case R.id.btn_duihuan:
                //兑换
                DuiHuan();
                break;
            case R.id.btn_sign:
                //签到
                sign();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.ll_rule:
                Intent ruleintent = new Intent();
                ruleintent.setClass(this, H5IntegralActivity.class);
                // Both H5 entries open the same activity; intent_type 2 here and 1 below select
                // what it shows.
                ruleintent.putExtra("intent_type", 2);
                startActivity(ruleintent);
                break;
            case R.id.ll_duihuan:
                MobclickAgent.onEvent(this,"click_exchange_points_button");
                Intent intent = new Intent();
                intent.setClass(this, H5IntegralActivity.class);
                intent.putExtra("intent_type", 1);
                startActivity(intent);
                break;

        }
    }

    private void sign() {
        if (UserOperateManage.isLogin()) {
            // Check-in uses operation type "1" with no step argument, while the exchange request
            // uses "2" with a step count.
            UserManage.addMoneyIntegral(ACacheUtil.getUserInfo().getUid(), "1", null, new UserInterface() {
                @Override
                public void onSucceed(int state, String msg, String data, JSONObject json) {
                    Log.e("http", "state =" + state + "  msg=" + msg + "  data=" + data);
                    // a refusal (e.g. 今日已签到) shows the server's message, not the success dialog
                    if (state != 200) {
                        ToastUtil.showToast(msg);
                        return;
                    }
                    // The analytics event is only recorded after the server accepts the check-in.
                    MobclickAgent.onEvent(IntegralActivity.this,"click_check-in_button");
                    final AlertDialog.Builder builder = new AlertDialog.Builder(IntegralActivity.this);
                    //导入布局并配置
                    LayoutInflater inflater = LayoutInflater.from(IntegralActivity.this);
                    View view = inflater.inflate(R.layout.dialog_integral, null);
                    TextView tvDialogTag1 = view.findViewById(R.id.dialog_tv_tag1);
                    TextView tvDialogTag2 = view.findViewById(R.id.dialog_tv_tag2);
                    TextView tvDialogTag3 = view.findViewById(R.id.dialog_tv_tag3);
                    TextView tvDialogStep = view.findViewById(R.id.dialog_tv_step);
                    TextView tvDialogJiFen = view.findViewById(R.id.dialog_tv_jifen);
                    Button button = view.findViewById(R.id.btn_sign);
                    tvDialogTag1.setText("已连续签到");
                    tvDialogTag2.setText("天,");
                    tvDialogTag3.setText("签到成功！");
                    // dt and dt_count come from the last check-in log reply, or their initial
                    // values if none has arrived.
                    tvDialogStep.setText(dt + "");
                    tvDialogJiFen.setText("+" + dt_count);
                    //显示出来
                    final Dialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set after show(), because the dialog fills in its own
                    // content when first shown and would cover an earlier setContentView.
                    dialog.getWindow().setContentView(view);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //更改文字和可点击属性
                    setSignDayBkg(dt - 1, true);
                    btnSign.setText("已签到");
                    btnSign.setAlpha(0.5f);
                    btnSign.setClickable(false);
                    //刷新积分
                    getMoneyIntegral();
                    // Clear and reset before the request because getIntegralDetail appends to the
                    // list.
                    detailBeanList.clear();
                    page = 1;
                    getIntegralDetail();
                }

                @Override
                public void onError(Call call, Exception e, String msg) {

                }
            });
        } else {
            // Logged-out users are sent to page 17 instead of making any request.
            PageSwitcher.switchToPage(this, 17);
        }

    }

    /**
     * 签到成功后设置背景
     *
     * @param position  第几个
     * @param isComplet 是否签到了
     */
    private void setSignDayBkg(int position, boolean isComplet) {
        // A completed slot gets the status3 background and grey text; otherwise the status2
        // background with white points and dark day text.
        if (isComplet) {
            tvSignFens[position].setBackgroundResource(R.drawable.shape_integral_status3);
            tvSignFens[position].setTextColor(Color.parseColor("#999999"));
            tvSignDays[position].setTextColor(Color.parseColor("#999999"));
        } else {
            tvSignFens[position].setBackgroundResource(R.drawable.shape_integral_status2);
            tvSignFens[position].setTextColor(Color.parseColor("#ffffff"));
            tvSignDays[position].setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * 手动兑换
     */
    private void DuiHuan() {
        if (UserOperateManage.isLogin()) {
            //总步数可兑换的积分
            int zong = mStepSum / 1000;
            //减去兑换的
            if (integralSignBean != null) {
                zong = (mStepSum - integralSignBean.getStepnumber()) / 1000;
            }
            //兑换消耗的步数和获得的积分
            final int stepS2 = zong * 1000;
            final String jifen = String.valueOf(zong);
            // The step amount is sent as a string together with operation type "2".
            UserManage.addMoneyIntegral(ACacheUtil.getUserInfo().getUid(), "2", stepS2 + "", new UserInterface() {
                @Override
                public void onSucceed(int state, String msg, String data, JSONObject json) {
                    //请求接口成功之后
                    Log.e("http", "state =" + state + "  msg=" + msg + "  data=" + data);
                    if (state != 200) {
                        ToastUtil.showToast(msg);
                        return;
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(IntegralActivity.this);
                    //导入布局并配置
                    LayoutInflater inflater = LayoutInflater.from(IntegralActivity.this);
                    View view = inflater.inflate(R.layout.dialog_integral, null);
                    TextView tvDialogTag1 = view.findViewById(R.id.dialog_tv_tag1);
                    TextView tvDialogTag2 = view.findViewById(R.id.dialog_tv_tag2);
                    TextView tvDialogTag3 = view.findViewById(R.id.dialog_tv_tag3);
                    TextView tvDialogStep = view.findViewById(R.id.dialog_tv_step);
                    TextView tvDialogJiFen = view.findViewById(R.id.dialog_tv_jifen);
                    Button button = view.findViewById(R.id.btn_sign);
                    tvDialogTag1.setText("今日兑换");
                    tvDialogTag2.setText("步,");
                    tvDialogTag3.setText("兑换成功！");
                    tvDialogStep.setText(stepS2 + "");
                    tvDialogJiFen.setText("+" + jifen);
                    //显示出来
                    final Dialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    //刷新后台接口
                    getMoneyIntegralLog();
                    getMoneyIntegral();
                    detailBeanList.clear();
                    page = 1;
                    getIntegralDetail();
                }

                @Override
                public void onError(Call call, Exception e, String msg) {

                }
            });
        } else {
            PageSwitcher.switchToPage(this, 17);
        }

    }

    /**
     * 登陆成功的消息
     *
     * @param loginSuccess
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginsuccess(EventUtil.LoginSuccess loginSuccess) {
        //刷新后台接口
        getMoneyIntegral();
        getMoneyIntegralLog();
        // History is cleared and restarted from page 1 because the reply is appended.
        detailBeanList.clear();
        page = 1;
        getIntegralDetail();
    }

    @Override
    protected void onDestroy() {
        // Unbinds without stopping; the service stays running because it was also started.
        unbindService(serviceConnection);
        // Matches the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
