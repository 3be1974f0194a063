/*
 * Shows a pager of information channels with a tab indicator, plus a header with the located
 * city's temperature and place names. The channel list comes first from the channels saved under
 * ChannelManageActivity.MINE_NAVIGATION_DATAS, then from ACacheUtil's cached data, and otherwise
 * from a presenter request answered through getZixunCategory. Each source fills selectedInfos and
 * calls initIndicator, which rebuilds the indicator and adapter over that list. ChangeNavigation
 * events replace the list. onBindView must run first, since it creates selectedInfos and
 * dataManager and registers for events that onDestroy unregisters.
 */
package com.branemex.weather.ui.main.home;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.ChannelManageActivity;
import com.branemex.weather.ui.adapter.IndicatorFragmentAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InformationNavigationFragment extends BaseFragment implements CategoryContract.CategoryView {
  /**
   * These view fields are filled by ButterKnife.bind through the matching ViewBinding class and
   * are nulled when it unbinds.
   */
  ImageView weatherImg;
  TextView temperatureAndCity;
  ViewPager informationViewpager;
  ImageView ivAllType;
  ScrollIndicatorView moretabIndicator;
  RelativeLayout llNavigationBar;
  LinearLayout llToWeather;
  RelativeLayout rlTitel;

  /**
   * Recreated by each initIndicator call; it stays null until the first one runs.
   */
  private IndicatorViewPager indicatorViewPager;
  private CategoryContract.CategoryPresenter presenter;
  private DataManager dataManager;
  /**
   * The one list handed to IndicatorFragmentAdapter; the event handler, onLazyBindView and
   * getZixunCategory all change it.
   */
  private List<NavigationInfo> selectedInfos;
  // 当前选中的栏目标题
  public String selectTitle;

  public static InformationNavigationFragment newInstance() {
    InformationNavigationFragment informationNavigationFragment = new InformationNavigationFragment();
    // An empty Bundle is set so getArguments does not return null.
    informationNavigationFragment.setArguments(new Bundle());
    return informationNavigationFragment;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.information_layout;
  }

  @Override
  public void onBindView() {
    ButterKnife.bind(this, mRootView);
    dataManager = new DataManager();
    selectedInfos = new ArrayList<>();
    // Registration comes after selectedInfos is created because onChangeNavigation writes to it.
    EventBus.getDefault().register(this);
  }

  /**
   * The channels picked in ChannelManageActivity become the tabs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeNavigation(EventUtil.ChangeNavigation event) {
    // Clearing first makes the event replace the channels; getZixunCategory only appends.
    selectedInfos.clear();
    selectedInfos.addAll(event.info);
    initIndicator();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * 切换到与标题相同的栏目
   */
  public void setSelectTitle(String title) {
    this.selectTitle = title;
    // Linear search by channel name; the first match is shown without smooth scrolling, and no
    // match leaves the page as it is.
    for (int i = 0; i < selectedInfos.size(); i++) {
      if (TextUtils.equals(selectedInfos.get(i).getName(), title)) {
        indicatorViewPager.setCurrentItem(i, false);
        break;
      }
    }
  }

  // 初始化分类索引
  private void initIndicator() {
    // Selected and unselected tabs differ only in color, because both text sizes are 18.
    moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF28A7E9, 0xFF888888)
            .setSize(18, 18));
    // The scroll bar under the selected tab uses the selected text color, with height 4.
    moretabIndicator.setScrollBar(new ColorBar(mActivity, 0xFF28A7E9, 4));

    indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
    // Keeps two pages on each side of the current one alive.
    informationViewpager.setOffscreenPageLimit(2);
    indicatorViewPager.setAdapter(new IndicatorFragmentAdapter(mActivity.getSupportFragmentManager(), mActivity,
            selectedInfos, "0"));
    indicatorViewPager.notifyDataSetChanged();
  }

  @Override
  public void onLazyBindView() {
    // Moves the title bar down by the status bar height, then switches the status bar to light
    // mode.
    BarUtils.addMarginTopEqualStatusBarHeight(rlTitel);
    BarUtils.setStatusBarLightMode(mActivity.getWindow(), true);

    //获取定位城市数据
    CacheCityBean cacheCityBean= dataManager.searchLocationCity();
    presenter = new CategoryPresenter(this);

    // An empty string is used when no city id has been saved.
    String cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");

    //获取缓存的栏目列表 (the channels saved by ChannelManageActivity come first)
    String mineData = SharePrefManager.getString(ChannelManageActivity.MINE_NAVIGATION_DATAS, "");
    // Saved channels win; an empty saved string falls back to the cached category data.
    String zxCategoryData = TextUtils.isEmpty(mineData) ? ACacheUtil.getZXCategoryData() : mineData;
    if(!UIUtils.isEmpty(zxCategoryData)){
      // If the data parses to null or an empty list, no tabs are built and no server request is
      // made, because the request only runs in the else branch.
      List<NavigationInfo> categoryInfoList = JSONObject.parseArray(zxCategoryData, NavigationInfo.class);
      if (categoryInfoList!=null && categoryInfoList.size() > 0){
        if(categoryInfoList!=null && categoryInfoList.size()>0){
          selectedInfos.addAll(categoryInfoList);
          initIndicator();
        }
      }

    } else {
      //获取服务端配置的栏目列表
      presenter.getZixunCategoryList(mActivity, cityId);
    }
    //设置温度、城市
    if (cacheCityBean != null) {
      // Builds "temp°C city district" from whichever parts are present. For example, temperature
      // "25", city "A" and district "B" give "25°C A B". With no temperature the result is " A B",
      // with a leading space.
      StringBuilder weaStemp = new StringBuilder();
      if (!TextUtils.isEmpty(cacheCityBean.getWea_stemp())){
        weaStemp.append(cacheCityBean.getWea_stemp() + "°C");
      }
      if (!TextUtils.isEmpty(cacheCityBean.getCityName())){
        weaStemp.append(" " + cacheCityBean.getCityName());
      }
      if (!TextUtils.isEmpty(cacheCityBean.getDistrict())){
        weaStemp.append(" " + cacheCityBean.getDistrict());
      }
      temperatureAndCity.setText(weaStemp.toString());
      weatherImg.setImageResource(WeatherUtil.getWeatherStateImage(cacheCityBean.getWea_icon(), 70));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Called by the ViewBinding for the two clickable ids; any other id does nothing.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_to_weather:
        EventUtil.postPushDetailMoreScenic(3);
        break;
      case R.id.iv_all_type2:
        // 打开栏目管理页
        ARouter.getInstance().build("/ui/ChannelManageActivity").navigation();
        break;
    }
  }

  /**
   * The list, detail, report and error callbacks of the contract do nothing on this screen.
   */
  @Override
  public void getZixunList(List<ZixunListInfo> infoList) {}

  @Override
  public void getZixunCategory(List<NavigationInfo> categoryInfoList) {
    // A null or empty server result leaves the pager without tabs.
    if(categoryInfoList!=null && categoryInfoList.size()>0){
      selectedInfos.addAll(categoryInfoList);

      initIndicator();
    }
  }

  @Override
  public void getZixunDetail(ZiXunDetailInfoV2 zixunDetailInfo) { }

  @Override
  public void reportZiXunUp() {
  }

  @Override
  public void loadError() { }
}
