/*
 * Shows the device's step-count history in a paged, pull-to-refresh list. onCreate binds the
 * views, builds the list with its adapter and divider, and asks StepPresenter for page 1. The
 * presenter answers through showStepList, which appends rows. Pulling down restarts at page 1 with
 * an empty list, and pulling up requests the next page until a short page ends loading.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.ui.adapter.StepHistoryAdapter;
import com.branemex.weather.ui.main.home.mvp.StepContract;
import com.branemex.weather.ui.main.home.mvp.StepPresenter;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class StepHistoryActivity extends BaseActivity implements StepContract.StepView, OnRefreshLoadmoreListener {

    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    RelativeLayout mRlBar;

    /**
     * Rows shown by the adapter; filled by showStepList and emptied by onRefresh.
     */
    private List<StepCountBean> stepCountBeanList = new ArrayList<>();
    private StepHistoryAdapter stepHistoryAdapter;
    private StepContract.StepPresenter stepPresenter;
    /**
     * 1-based page number sent to the presenter; raised by onLoadmore and reset by onRefresh.
     */
    private int page = 1;
    /**
     * Page size used only to detect the last page; it is not sent with the request.
     */
    private final int limit = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_history);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        ButterKnife.bind(this);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);

        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);//使toolbar加上statusbarheight

        stepHistoryAdapter = new StepHistoryAdapter(this);
        stepHistoryAdapter.setJingdianBeanList(stepCountBeanList);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_divede_color_light))
                .size(2)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setAdapter(stepHistoryAdapter);

        stepPresenter = new StepPresenter(this);
        stepPresenter.getStepLog(this,
                DeviceUtil.getImei(this),
                "",
                "1",
                String.valueOf(page));

        // Set after the first request starts, so the initial load does not go through onRefresh.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showStepList(List<StepCountBean> jingdianBeanList) {
        // Both indicators are closed because this one callback answers both a refresh and a
        // load-more.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A page shorter than limit is treated as the last one: 9 rows disables load-more, while
        // exactly 15 leaves it on, and the next pull may return 0 rows.
        if (jingdianBeanList.size() < limit) {
            smartRefreshLayout.setEnableLoadmore(false);
        }
        // Rows are appended, so a refresh must clear the list first or the old rows would stay.
        this.stepCountBeanList.addAll(jingdianBeanList);
        stepHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Raised before the request, so it asks for the page after the last one loaded.
        ++page;
        stepPresenter.getStepLog(this,
                DeviceUtil.getImei(this),
                "",
                "1",
                String.valueOf(page));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // Re-enabled because an earlier short page may have switched load-more off.
        smartRefreshLayout.setEnableLoadmore(true);
        stepCountBeanList.clear();
        // Clearing and notifying before the request empties the screen while page 1 loads.
        stepHistoryAdapter.notifyDataSetChanged();
        stepPresenter.getStepLog(this,
                DeviceUtil.getImei(this),
                "",
                "1",
                String.valueOf(page));
    }
}
