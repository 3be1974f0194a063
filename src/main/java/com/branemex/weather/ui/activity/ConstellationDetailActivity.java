/*
 * Shows detail for one XingZuoBean entry, picked from a scrolling gallery of all entries. onCreate
 * styles the system bars and toolbar, reads an optional XingZuoBean from the intent, then requests
 * the entry list. That response fills xingZuoBeanList, and horizontalBanner builds the gallery at
 * a starting index. Selecting a gallery item stores it in xingZuoBean and calls
 * getConstellationYunshi, whose response rebuilds the five-tab pager, the header image and the
 * text. openTask may also start BrowseActivityServers from cached task data, and onDestroy stops
 * it.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.XingZuoBean;
import com.branemex.weather.entity.XingZuoDetailBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.ui.adapter.ConstellationAdapter;
import com.branemex.weather.ui.adapter.XingzuoIndicatorFragmentAdapter;
import com.branemex.weather.ui.dialog.XingZuoDialog;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.widget.rvpager.GalleryLayoutManager;
import com.branemex.weather.widget.rvpager.ScaleTransformer;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ConstellationDetailActivity extends BaseActivity implements XingZuoDialog.OnXingZuoDialogInterface {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.magic_indicator2)
    ScrollIndicatorView magicIndicator;
    @BindView(R.id.img_xingzuo_pic)
    ImageView imgXingZuo;
    @BindView(R.id.tv_xingzuo_title)
    TextView tvXZTitle;
    @BindView(R.id.tv_xingzuo_date)
    TextView tvXZDate;
    @BindView(R.id.appbarlayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rv_orientation_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_xingzuo_date_new)
    TextView mTvXingzuoDataNew;

    /**
     * Tab titles; their order is the page order handed to XingzuoIndicatorFragmentAdapter through
     * mDataList.
     */
    private String[] mTitles = {"今日", "明日", "本周", "本月", "年度"};

    /**
     * Fixed-size list backed by mTitles, so adding or removing elements throws
     * UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    private IndicatorViewPager indicatorViewPager;
    private XingzuoIndicatorFragmentAdapter xingzuoIndicatorFragmentAdapter;
    private ConstellationAdapter mAdapter;
    private XingZuoBean xingZuoBean;
    /**
     * Filled by initXingZuoYunsi and only appended to; gallery positions, dialog positions and the
     * selection listener all index into this one list.
     */
    private List<XingZuoBean> xingZuoBeanList = new ArrayList<>();
    /**
     * Kept so onDestroy can stop the service started by startBrowseTask; it holds only the last
     * one started.
     */
    private Intent browseActivityServers;
    /**
     * Incremented on each detail request; a response whose captured id no longer matches this
     * value is ignored.
     */
    private int mYunshiRequestId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation_detail);
        ButterKnife.bind(this);
        // Failures in this block are printed and swallowed, so openTask below still runs even if
        // the list request was never sent.
        try {
            BarUtils.setNavBarVisibility(this, false);
            BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
            BarUtils.addMarginTopEqualStatusBarHeight(llTop);
            CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
            // The toolbar covers the status bar plus 48dp of content, e.g. a 72px status bar at
            // density 3 gives 72 + 144 = 216px.
            params.height = BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(this, 48);
            toolbar.setLayoutParams(params);
            setSupportActionBar(toolbar);
            // May be null when the activity is launched without the extra; horizontalBanner then
            // chooses the start index another way.
            xingZuoBean = (XingZuoBean) getIntent().getSerializableExtra("xingzuobean");
            toolbar.setBackgroundColor(Color.alpha(0));
            appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                    // i is 0 when the bar is fully expanded and -totalScrollRange when collapsed,
                    // so the toolbar fades in with the scroll: with a 400px range and i = -200,
                    // the fraction is 0.5 and the alpha becomes (int)(255 * 0.5) = 127.
                    toolbar.setBackgroundColor(changeAlpha(Color.parseColor("#8c8af2"), Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange()));
                }
            });
            initXingZuoYunsi();
        } catch (Exception e) {
            e.printStackTrace();
        }

        openTask();
    }

    /**
     * Picks the starting gallery index, then attaches a new layout manager and adapter; it runs
     * once per list response.
     */
    public void horizontalBanner() {
        int i = 0;
        // A match needs both name and date to be equal; with no match the index stays 0.
        if (xingZuoBean != null) {
            for (int j = 0; j < xingZuoBeanList.size(); j++) {
                if (xingZuoBeanList.get(j).getName().equals(xingZuoBean.getName())
                        && xingZuoBeanList.get(j).getDate().equals(xingZuoBean.getDate())) {
                    i = j;
                    break;
                }
            }
        } else {
            LoginInfo info = ACacheUtil.getUserInfo();
            if (info != null && !TextUtils.isEmpty(info.getSigns())) {
                // The stored signs value is treated as 1-based, e.g. "3" gives index 2;
                // non-numeric text throws NumberFormatException, which nothing in this response
                // callback catches.
                i = Integer.valueOf(info.getSigns()) - 1;
            } else {
                // This value is used as the index directly, with no subtraction.
                i = Integer.valueOf(DateUtils.date2ConstellationNum(Calendar.getInstance()));
            }
        }
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);

        layoutManager.attach(mRecyclerView, i);
        //设置缩放动画
        layoutManager.setItemTransformer(new ScaleTransformer());
        // The only place in this class that issues the detail request; item clicks and dialog
        // picks just scroll and rely on this listener.
        layoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                xingZuoBean = xingZuoBeanList.get(position);
                getConstellationYunshi();
            }
        });


        mAdapter = new ConstellationAdapter(xingZuoBeanList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click scrolls to the item instead of selecting it directly, so the selection
                // and the request still come from onItemSelected.
                mRecyclerView.smoothScrollToPosition(position);
            }
        });

        mRecyclerView.setAdapter(mAdapter);


    }


    /**
     * Rebuilds the tab strip and pager from one detail response; every tab page is built from the
     * same bean.
     */
    private void initMagicIndicator(XingZuoDetailBean bean) {
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener().setColor(0xff333333, 0xffbbbbbb).setSize(17, 17);
        magicIndicator.setOnTransitionListener(onTransitionTextListener);
        ColorBar colorBar = new ColorBar(this, Color.TRANSPARENT, 6);
        colorBar.getSlideView().setBackgroundResource(R.drawable.xhx);
        colorBar.setWidth(DisplayUtil.dp2px(this, 20));
        magicIndicator.setScrollBar(colorBar);

        indicatorViewPager = new IndicatorViewPager(magicIndicator, viewPager);
        // Five matches the number of titles, so no tab page is destroyed while swiping.
        viewPager.setOffscreenPageLimit(5);
        xingzuoIndicatorFragmentAdapter = new XingzuoIndicatorFragmentAdapter(getSupportFragmentManager(), this, mDataList, bean);
        indicatorViewPager.setAdapter(xingzuoIndicatorFragmentAdapter);
        // Each new response resets the pager to the first tab.
        indicatorViewPager.setCurrentItem(0, true);
    }

    /**
     * 获取星座详情
     */
    private void getConstellationYunshi() {
        DataManager dataManager = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        // With no current selection the request is sent with an empty parameter map.
        if (xingZuoBean != null) {
            map.put("pinyin", xingZuoBean.getStar());
        }
        final int requestId = ++mYunshiRequestId;
        dataManager.getConstellationYunshi(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                // Drops stale answers: if item A sends id 1 and item B then sends id 2, A's late
                // reply fails 1 != 2 and leaves B's content on screen.
                if (requestId != mYunshiRequestId) {
                    return;
                }
                XingZuoDetailBean xingzuoBean = JSON.parseObject(result, XingZuoDetailBean.class);
                initMagicIndicator(xingzuoBean);
                Glide.with(ConstellationDetailActivity.this)
                        .load(xingzuoBean.getXz().getPic())
                        .error(R.drawable.icon_fail_small)
                        .into(imgXingZuo);
                tvXZTitle.setText(MessageFormat.format("{0}座", xingzuoBean.getXz().getName()));
                String date = xingzuoBean.getXz().getDate() + " " + xingzuoBean.getXz().getType();
                tvXZDate.setText(date);
                mTvXingzuoDataNew.setText(date);

            }

            // Errors leave the detail already on screen unchanged.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Keeps the RGB channels and scales the existing alpha by fraction, which the scroll listener
     * keeps between 0 and 1; e.g. an opaque color at 0.25 gets alpha 63.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                // The dialog gets the same list instance, so its positions match gallery
                // positions.
                XingZuoDialog xingZuoDialog = new XingZuoDialog(this, this, xingZuoBeanList);
                xingZuoDialog.setOnXingZuoDialogInterface(this);
                xingZuoDialog.showDialog();
                break;
        }
    }

    /**
     * 获取星座列表
     */
    private void initXingZuoYunsi() {
        DataManager dataManager = new DataManager();
        HashMap<String, String> map = new HashMap<>();
        dataManager.getConstellationConstella(this, map, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                List<XingZuoBean> list = JSONArray.parseArray(result, XingZuoBean.class);
                // Appends without clearing, so a repeated response would duplicate the entries.
                xingZuoBeanList.addAll(list);
                horizontalBanner();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Stores the picked bean and scrolls; this method sends no request itself, which is left to
     * onItemSelected.
     */
    @Override
    public void xingZuoClick(XingZuoBean xingZuoBean, int position) {
        this.xingZuoBean = xingZuoBean;
        mRecyclerView.smoothScrollToPosition(position);
    }

    /**
     * Passes the task's duration and urlid as string extras to BrowseActivityServers; a null
     * taskBean starts nothing.
     */
    private void startBrowseTask(TaskCenterBean.TaskBean taskBean) {
        Log.d("startBrowseTask", "星座");
        if (taskBean != null) {
            browseActivityServers = new Intent(this, BrowseActivityServers.class);
            Bundle bundle = new Bundle();
            bundle.putString("duration", taskBean.getDuration());
            bundle.putString("urlid", taskBean.getUrlid());
            browseActivityServers.putExtras(bundle);
            startService(browseActivityServers);
        }

    }

    /**
     * 浏览上传开始
     */
    private void openTask() {
        // Reads the cached task JSON; an empty value skips all task handling.
        String taskJSON = SharePrefManager.getString("task_result", "");
        if (!UIUtils.isEmpty(taskJSON)) {
            TaskCenterBean taskCenterBean = JSON.parseObject(taskJSON, TaskCenterBean.class);
            List<TaskCenterBean.TaskBean> taskBeans = taskCenterBean.getTask();

            for (TaskCenterBean.TaskBean taskBean : taskBeans) {

                // A service is started only for a type "2" task, while logged in, whose urlid is
                // WEZodiacController and whose complete is "0"; each such task starts one.
                if (TextUtils.equals(taskBean.getType(), "2")) {//浏览类型
                    if (UserOperateManage.isLogin()) {
                        if (taskBean.getUrlid().equals("WEZodiacController") && taskBean.getComplete().equals("0")) {
                            startBrowseTask(taskBean);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service is stopped only if startBrowseTask started one.
        if (browseActivityServers != null) {
            stopService(browseActivityServers);
        }
    }
}
