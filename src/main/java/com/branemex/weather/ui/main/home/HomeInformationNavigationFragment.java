/*
 * Shows a row of news category tabs over a paging view, plus a line with the located city's
 * temperature and weather icon. onBindView must run first, because it creates the DataManager and
 * the empty selectedInfos list that onLazyBindView and the presenter callback append to.
 * onLazyBindView builds the tabs at once from cached category JSON when it is present. Otherwise
 * it asks CategoryPresenter, which answers through getZixunCategory. Either path ends in
 * initIndicator, which hands that same list to a new HomeIndicatorFragmentAdapter. Tapping
 * llToWeather posts an event through EventUtil.
 */
package com.branemex.weather.ui.main.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.WeatherUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class HomeInformationNavigationFragment extends BaseFragment implements CategoryContract.CategoryView {
    ImageView weatherImg;
    TextView temperatureAndCity;
    ViewPager informationViewpager;
    ScrollIndicatorView moretabIndicator;

    public String selectTitle;

    private IndicatorViewPager indicatorViewPager;
    RelativeLayout llNavigationBar;
    private CategoryContract.CategoryPresenter presenter;
    private DataManager dataManager;
    /**
     * The same list object is given to the adapter, so its order and contents are the tabs and
     * pages shown.
     */
    private List<NavigationInfo> selectedInfos;
    LinearLayout llToWeather;

    @Override
    public void onBindView() {
        // Fills the view fields from mRootView. Every view is looked up here, so initIndicator
        // must not run before this call.
        ButterKnife.bind(this, mRootView);
        dataManager = new DataManager();
        selectedInfos = new ArrayList<>();
    }

    private void initIndicator() {
        // In this tab library, setColor takes the selected color first and the unselected color
        // second. Both states use text size 18, so only the color changes during a swipe.
        moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF28A7E9, 0xFF888888).setSize(18, 18));
        moretabIndicator.setScrollBar(new ColorBar(mActivity, 0xFF28A7E9, 4));
        // Links the tab strip and the pager, so a tab tap changes the page and a swipe moves the
        // tab highlight.
        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // Keeps up to two pages on each side of the current page alive instead of recreating them.
        informationViewpager.setOffscreenPageLimit(2);
        // Uses the activity's fragment manager and passes "0" as closeRefresh to every page. Each
        // call creates a new adapter over the same list.
        indicatorViewPager.setAdapter(new HomeIndicatorFragmentAdapter(mActivity.getSupportFragmentManager(), mActivity, selectedInfos, "0"));
        indicatorViewPager.notifyDataSetChanged();
        llToWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtil.postPushDetailMoreScenic(4);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.information_layout2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLazyBindView() {
        // Can return null when no located city is stored. The summary line is then left untouched.
        CacheCityBean cityBean = dataManager.searchLocationCity();

        presenter=new CategoryPresenter(this);
        // An empty string is passed to the presenter when no city id has been saved.
        String locationCityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");

        String zxCategoryData = ACacheUtil.getZXCategoryData();
        // With cached data present, no request is made, even if parsing yields no items. In that
        // case no tabs are built.
        if (!UIUtils.isEmpty(zxCategoryData)) {
            List<NavigationInfo> lists = JSONObject.parseArray(zxCategoryData, NavigationInfo.class);
            if (lists != null && lists.size() > 0) {
                if (lists != null && lists.size() > 0) {
                    selectedInfos.addAll(lists);
                    initIndicator();
                }
            }
        } else {
            presenter.getZixunCategoryList(mActivity, locationCityId);
        }
        if (cityBean!=null) {
            // With a stored temperature of 25, city A and district B, the text reads "25°C A  B",
            // with two spaces before the district.
            temperatureAndCity.setText(cityBean.getWea_stemp() + "°C " + cityBean.getCityName() + "  " + cityBean.getDistrict());
            weatherImg.setImageResource(WeatherUtil.getWeatherStateImage(cityBean.getWea_icon(),70));
        }
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> lists) {
        // A null or empty reply is ignored. Each non-empty reply is appended to selectedInfos, and
        // a new adapter is built over the combined list.
        if (lists != null && lists.size() > 0) {
            selectedInfos.addAll(lists);
            initIndicator();
        }
    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 detailInfo) {

    }

    @Override
    public void reportZiXunUp() {

    }

    @Override
    public void getZixunList(List<ZixunListInfo> lists) {

    }


    @Override
    public void loadError() {

    }
}
