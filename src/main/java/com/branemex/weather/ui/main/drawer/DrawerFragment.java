/*
 * Shows the cached cities in a drawer list and lets the user switch city, delete or add one, and
 * open the calendar and typhoon pages. onBindView binds the views, registers with EventBus, builds
 * the list and then asks DrawerPresenter for all cached cities, which come back through
 * showAllCity. Deleting a row posts a city change event, asks the presenter to delete the record
 * and removes the row. Any city change event makes the fragment query all cities again. Edit mode
 * is held by the adapter: the edit button toggles it, and closing the drawer resets it.
 */
package com.branemex.weather.ui.main.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.activity.CalendarActivity;
import com.branemex.weather.ui.main.drawer.mvp.DrawerContract;
import com.branemex.weather.ui.main.drawer.mvp.DrawerPresenter;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 抽屉
 */
public class DrawerFragment extends BaseFragment implements DrawerContract.DrawerView {

    private static final String ARG_COLUMN_COUNT = "column-count";
    private DrawerCityAdapter drawerCityAdapter;
    private DrawerContract.Presenter drawerPresenter;
    /**
     * Backing list for the adapter; it is created once in onBindView and afterwards only refilled
     * in place, so the instance handed to the adapter stays the one being updated.
     */
    private ArrayList<CacheCityBean> cacheCityList;

    public DrawerFragment() {
    }

    public static DrawerFragment newInstance(int columnCount) {
        DrawerFragment fragment = new DrawerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(bundle);
        return fragment;
    }

    RecyclerView cacheCityRecyclerView;

    CenterDrawableTextView mTvEdit;

    LinearLayout llTitle;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_drawer;
    }

    @Override
    public void onBindView() {
        // Must run before initView, since the view fields are null until bound; the EventBus
        // registration made here is undone in onDestroy.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        cacheCityList = new ArrayList<>();

        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyBindView() {
        // Pushes the title bar down by the status bar height so it is not drawn beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(llTitle);
    }


    private void initView() {
        //创建列表
        cacheCityRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        drawerCityAdapter = new DrawerCityAdapter(mActivity, cacheCityList);

        cacheCityRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(mActivity.getResources().getColor(R.color.color_150))
                .size(DpUtil.dp2px(mActivity, 1.0F))
                .build());

        cacheCityRecyclerView.setAdapter(drawerCityAdapter);

        drawerCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is checked so that only taps on the delete text delete a row.
                if (view.getId() == R.id.item_tv_city_delete) {
                    // No header is added and the footer sits after the data rows, so the position
                    // matches the index in cacheCityList.
                    CacheCityBean cacheCityBean = cacheCityList.get(position);
                    // The change event goes out before the record is deleted and the row removed;
                    // this fragment's own subscriber answers it by reloading all cities.
                    EventUtil.postCityChangeEvent(cacheCityBean.getCityName(),
                            cacheCityBean.getCityId(), 2, position);
                    drawerPresenter.deleteCacheCity(cacheCityBean.getId());
                    drawerCityAdapter.remove(position);
                }
            }
        });
        //切换城市
        drawerCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row taps are ignored in edit mode; otherwise the row position is posted with the
                // source tag drawerFragment.
                if (!drawerCityAdapter.isShowDelete()) {
                    EventUtil.postSelectCityEvent(position, "drawerFragment");
                }
            }
        });

        // Tapping the footer opens the add-city screen, like tv_city_add, but sends no analytics
        // event.
        View footer = LayoutInflater.from(mActivity).inflate(R.layout.drawer_city_footer, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/city_management/AddCityActivity").navigation();
            }
        });

        drawerCityAdapter.addFooterView(footer);
    }

    /**
     * Runs after initView, so showAllCity, which uses the adapter, never meets a null adapter.
     */
    private void initData() {
        drawerPresenter = new DrawerPresenter(this);
        drawerPresenter.searchAllCacheCity();
    }

    @Override
    public void onClick(View view) {
        // Receives the clicks that the view binding routes here for four ids.
        switch (view.getId()) {            //日历
            case R.id.ll_calendar:
                MobclickAgent.onEvent(mActivity, "weather_sidebar_calendar.click");
                Intent intent = new Intent();
                intent.setClass(mActivity, CalendarActivity.class);
                mActivity.startActivity(intent);
                break;
            // 台风
            case R.id.ll_typhoon:
                MobclickAgent.onEvent(mActivity, "weather_sidebar_typhoon.click");
                // An empty default is used when no typhoon URL is stored, and it is passed on
                // unchanged.
                String typhoonUrl = SharePrefManager.getString("typhoon_url", "");
                Logger.i("台风查询 typhoon_url = " + typhoonUrl);
                ARouter.getInstance().build("/h5/public")
                        .withString("title", mActivity.getResources().getString(R.string.typhoon_h5_title))
                        .withString("url", typhoonUrl)
                        .navigation();
                break;
            //添加城市
            case R.id.tv_city_add:
                MobclickAgent.onEvent(mActivity, "weather_sidebar_addCity.click");
                ARouter.getInstance().build("/city_management/AddCityActivity").navigation();
                break;
            //编辑
            case R.id.tv_city_delete:
                // Toggles edit mode and the button text together; the analytics event is sent only
                // when entering edit mode.
                if (drawerCityAdapter.isShowDelete()) {
                    mTvEdit.setText("编辑");
                    drawerCityAdapter.setShowDelete(false);
                } else {
                    MobclickAgent.onEvent(mActivity, "weather_sidebar_editCity.click");
                    mTvEdit.setText("完成");
                    drawerCityAdapter.setShowDelete(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showAllCity(List<CacheCityBean> list) {
        // A null result is ignored and the current rows stay; an empty list clears them.
        if (list != null) {
            cacheCityList.clear();
            cacheCityList.addAll(list);
            drawerCityAdapter.notifyDataSetChanged();
        }
    }
    //region Event

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.CityChangeEvent cityChangeEvent) {
        // Every non-null city change event triggers a full reload, whatever its content.
        if (cityChangeEvent != null) {
            drawerPresenter.searchAllCacheCity();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOpenOrCloseDrawerEvent(EventUtil.OpenOrCloseDrawerEvent event) { // 抽屉关闭要将title的编辑复原
        // Only the close event is handled; opening the drawer leaves edit mode as it is.
        if (!event.openOrClose) {
            mTvEdit.setText("编辑");
            drawerCityAdapter.setShowDelete(false);
        }
    }


    //endregion
}
