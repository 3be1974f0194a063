/*
 * Lists the cities of one province, named by the "name" extra, in letter sections with a side bar
 * that jumps to a letter, plus a header grid of the province's cities. The presenter is asked for
 * data in onCreate and answers through showMoreCity and showSecondCity. Picking a city from either
 * list ends the screen. When launched with isFromPushActivity "1", it returns the city id and name
 * as result 1. Otherwise it adds the city to the cache, posts a city-change event and returns
 * result 1 without data.
 */
package com.branemex.weather.ui.citymanagement.morecity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.MoreSecondCityAdapter;
import com.branemex.weather.ui.citymanagement.morecity.mvp.MoreCityContract;
import com.branemex.weather.ui.citymanagement.morecity.mvp.MoreCityPresenter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.SideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreCityActivity extends BaseActivity implements MoreCityContract.MoreCityView, MoreSecondCityAdapter.onSecondCityClickListener {

    TextView tvTitleMain;
    RecyclerView recyclerView;
    SideBar sideBar;
    TextView letterTv;
    RelativeLayout rlTitle;

    private String provinceName;
    private String isFromPushActivity;
    /**
     * Backing list handed to moreCityAdapter itself, not a copy; showMoreCity refills this same
     * instance so the adapter sees the change.
     */
    private List<MoreCitySection> CityDBs = new ArrayList<>();
    /**
     * Maps a letter to its list position, used by the side bar to scroll.
     */
    private HashMap<String, Integer> letterMap = new HashMap<>();

    private MoreCityPresenter moreCityPresenter;
    private MoreCityAdapter moreCityAdapter;
    private MoreSecondCityAdapter moreSecondCityAdapter;
    private LinearLayoutManager linearLayoutManger;

    private DataManager dataManager;

    /**
     * Cells in the header grid: up to 7 cities plus a view-all cell, or every city when there are
     * 8 or fewer.
     */
    private List<AllCityBean> mSecondCityList = new ArrayList<>();
    /**
     * Every province city as received, copied into mSecondCityList when the view-all cell is
     * picked.
     */
    private List<AllCityBean> mSecondTempCityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_more_city);
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);

        // getExtras() must be non-null here: the launching Intent has to carry the "name" extra.
        provinceName = getIntent().getExtras().getString("name");
        isFromPushActivity = getIntent().getStringExtra("isFromPushActivity");
        tvTitleMain.setText(provinceName);
        // The presenter and views must exist before searchMoreCityData, whose callbacks fill
        // moreCityAdapter and move the side bar.
        moreCityPresenter = new MoreCityPresenter(this);
        initViews();
        moreCityPresenter.searchMoreCityData(provinceName);
        // Used only by the click handlers, to read the cache.
        dataManager = new DataManager();

    }

    private void initViews() {
        linearLayoutManger = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManger);

        moreCityAdapter = new MoreCityAdapter(MoreCityActivity.this, CityDBs);
        recyclerView.setAdapter(moreCityAdapter);


        moreCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_tv_more_city_name:
                        AllCityBean allCityBean = CityDBs.get(position).t;
                        // Opened for picking: the choice goes back to the caller in the result
                        // Intent and nothing is cached.
                        if (TextUtils.equals(isFromPushActivity, "1")) {
                            Intent intent = new Intent();
                            intent.putExtra("cityId", allCityBean.getId() + "");
                            intent.putExtra("cityName", allCityBean.getName());
                            setResult(1, intent);

                        } else {
                            List<CacheCityBean> list = dataManager.searchAllCacheCity();
                            // Both branches add the city. Below 10 cached cities, or for a city
                            // already cached (the presenter adds nothing, so no page gives way),
                            // the event carries 0 and -1. Otherwise it carries 11 and the last
                            // cached index, e.g. 10 cities gives 9.
                            if (list.size() < 10 || dataManager.searchCacheCityByCityName(allCityBean.getName()) != null) {
                                moreCityPresenter.addCacheCity(allCityBean);
                                EventUtil.postCityChangeEvent(allCityBean.getName(), allCityBean.getPid(), 0, -1);

                            } else {
                                moreCityPresenter.addCacheCity(allCityBean);
                                EventUtil.postCityChangeEvent(allCityBean.getName(), allCityBean.getPid(), 11, list.size() - 1);
                            }
                            setResult(1);
                        }
                        // Both branches close the screen after setting result code 1.
                        finish();
                        break;
                }
            }
        });

        //为侧边栏添加字母触摸事件
        sideBar.setTextView(letterTv);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 在HashMap中，获取字母对应的位置
                int position = -1;
                // Linear scan over the keys. A letter with no section leaves position at -1, and
                // the list does not move.
                for (String key : letterMap.keySet()) {
                    if (s.equals(key)) {
                        position = letterMap.get(key);
                        break;
                    }
                }
                if (position != -1) {
                    // Offset 0 puts that section at the top of the list.
                    linearLayoutManger.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Only the title's back button is routed here, through the view binding.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_left:
                finish();
                break;
        }
    }

    @Override
    public void showMoreCity(List<MoreCitySection> moreCityDBList, HashMap<String, Integer> letterHashMap) {
        // Replaces the list contents in place; letterMap is then pointed at the presenter's map
        // rather than filled.
        CityDBs.clear();
        letterMap.clear();
        CityDBs.addAll(moreCityDBList);
        letterMap = letterHashMap;
        moreCityAdapter.notifyDataSetChanged();

    }

    @Override
    public void showSecondCity(List<AllCityBean> allCityBeanList) {
        // Builds the header added above the letter list: a title and a 4-column grid of the
        // province's cities.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_more_city, null);
        TextView mHeadTv = (TextView) view.findViewById(R.id.item_tv_more_city_head);
        RecyclerView mCityRcv = (RecyclerView) view.findViewById(R.id.rcv_more_main_city);
        mHeadTv.setText("省内城市");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        // More than 8 cities shows the first 7 and a view-all cell with id -1, keeping the grid at
        // two rows. For example, 12 cities gives 8 cells, and picking the last one shows all 12.
        if (allCityBeanList.size() > 8) {
            for (int i = 0; i < 7; i++) {
                AllCityBean allCityBeans = allCityBeanList.get(i);
                mSecondCityList.add(allCityBeans);
            }
            AllCityBean allCityBean = new AllCityBean();
            allCityBean.setCityname("查看全部");
            allCityBean.setId(-1L);
            mSecondCityList.add(allCityBean);

        } else {
            mSecondCityList.addAll(allCityBeanList);
        }

        mSecondTempCityList.addAll(allCityBeanList);
        moreSecondCityAdapter = new MoreSecondCityAdapter(this, mSecondCityList);
        moreSecondCityAdapter.setSecondCityClickListener(this);
        mCityRcv.setLayoutManager(gridLayoutManager);
        mCityRcv.setAdapter(moreSecondCityAdapter);

        moreCityAdapter.addHeaderView(view);

        int topMarginHeight;
        // One grid row (4 cells or fewer) counts as 45dp and more as 95dp, and 40dp is added to
        // give the side bar's top margin. For example, 3 cities gives 85dp and 8 gives 135dp.
        if (moreSecondCityAdapter.getItemCount() <= 4) {
            topMarginHeight = DisplayUtil.dp2px(this, 45f);
        } else {
            topMarginHeight = DisplayUtil.dp2px(this, 95f);
        }
        topMarginHeight = topMarginHeight + DisplayUtil.dp2px(this, 40f);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sideBar.getLayoutParams();
        params.topMargin = topMarginHeight;
        sideBar.setLayoutParams(params);
    }

    @Override
    public void secondCityClick(AllCityBean allCityBean) {
        // Id -1 marks the view-all cell: the grid is refilled with the full list instead of
        // picking a city.
        if (allCityBean.getId() == -1L) {
            mSecondCityList.clear();
            mSecondCityList.addAll(mSecondTempCityList);
            moreSecondCityAdapter.notifyDataSetChanged();
        } else {
            if (TextUtils.equals(isFromPushActivity, "1")) {
                Intent intent = new Intent();
                intent.putExtra("cityId", allCityBean.getId() + "");
                intent.putExtra("cityName", allCityBean.getName());
                setResult(1, intent);

            } else {
                // Same caching and event rules as the list click in initViews.
                List<CacheCityBean> list = dataManager.searchAllCacheCity();
                if (list.size() < 10 || dataManager.searchCacheCityByCityName(allCityBean.getName()) != null) {
                    moreCityPresenter.addCacheCity(allCityBean);
                    EventUtil.postCityChangeEvent(allCityBean.getName(), allCityBean.getPid(), 0, -1);

                } else {
                    moreCityPresenter.addCacheCity(allCityBean);
                    EventUtil.postCityChangeEvent(allCityBean.getName(), allCityBean.getPid(), 11, list.size() - 1);
                }
                setResult(1);
            }
            //退出界面
            finish();
        }
    }
}
