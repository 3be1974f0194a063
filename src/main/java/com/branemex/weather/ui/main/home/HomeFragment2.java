/*
 * Home weather screen that stacks a horizontal pager of per-city weather pages over a tabbed news
 * pager inside one nested scroll view. onBindView binds the views and creates the presenters and
 * data manager; onLazyBindView then runs initView, which builds the city pager from cached cities
 * and loads the header and news tabs through getOtherData. The lists cityList and mTitleDataList
 * run in parallel, and EventBus events plus HomeContract callbacks edit them and the selected
 * index. Every such change then goes through notifyDataSetChangedAll and setTitle, which refresh
 * the pager, the dot navigator, the title, the background and the weather animation. A scroll
 * listener moves the page between the weather part and the news part by toggling the toolbar,
 * fading the background and padding the news pager.
 */
package com.branemex.weather.ui.main.home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.ScaleCircleNavigator;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.WarningBean;
import com.branemex.weather.entity.WeatherAnimationBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.ChannelManageActivity;
import com.branemex.weather.ui.dialog.ShareDialog;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.ui.main.home.mvp.HomeContract;
import com.branemex.weather.ui.main.home.mvp.HomePresenter;
import com.branemex.weather.ui.weather.weatherfragment.WeatherNewFragment;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.ScreenShotUtil;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.JudgeNestedScrollView;
import com.branemex.weather.widget.WrapContentHeightViewPager;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import weather.branemex.com.weatheranimation.WeatherAnimationView;

/**
 * 首页天气界面
 */


public class HomeFragment2 extends BaseFragment implements ViewPager.OnPageChangeListener,HomeContract.HomeView,
        CategoryContract.CategoryView {

    /**
     * Backdrop whose alpha the scroll listener raises from 0 to 1 over the first third of flHome's
     * height.
     */
    @BindView(R.id.view_bkg)
    View view_bkg;
    @BindView(R.id.weatherImg)
    ImageView weatherImg;
    @BindView(R.id.temperatureAndCity)
    TextView temperatureAndCity;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    WrapContentHeightViewPager mViewPager;
    @BindView(R.id.rl_home_title)
    RelativeLayout rlHomeTitle;
    @BindView(R.id.img_open_drawer)
    ImageView imgOpenDrawer;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.ll_to_weather)
    LinearLayout llToWeather;
    @BindView(R.id.img_share)
    ImageView imgShare;
    /**
     * Receives a blurred snapshot of rlMain1, drawn once per fragment instance and guarded by
     * isBlur.
     */
    @BindView(R.id.view_bkg_main)
    ImageView viewBkgMain;
    @BindView(R.id.rl_weather_tip)
    RelativeLayout rlMainWeatherTip;
    @BindView(R.id.weather_animation_view)
    WeatherAnimationView weatherAnimationView;
    @BindView(R.id.moretab_indicator)
    ScrollIndicatorView moretabIndicator;
    @BindView(R.id.information_viewpager)
    ViewPager informationViewpager;
    @BindView(R.id.tv_add_city)
    TextView tvAddCity;
    /**
     * Weather area above the news strip; its measured height is the scroll offset at which the
     * toolbar appears and the news pager starts taking padding.
     */
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Custom scroll view; setNeedScroll is switched off once the weather area is scrolled past and
     * switched back on above it.
     */
    @BindView(R.id.scroll_view)
    JudgeNestedScrollView scrollView;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_loading)
    RelativeLayout rl_loading;
    private IndicatorViewPager indicatorViewPager;
    private ScaleCircleNavigator scaleCircleNavigator;
    /**
     * Read from preferences in onLazyBindView; only the exact value "1" hides the news pager, and
     * empty or any other value shows it.
     */
    private String open_ad_zx_state = "2";//1不展示  2展示

    /**
     * 上个界面没有选择城市时候的position
     */
    private int selectPosition = -1;
    /**
     * 选择城市
     */
    private int selectCityId;
    private HomeViewPageAdapter pageAdapter;
    /**
     * Channels that become the news tabs; every source clears it and refills it before calling
     * initIndicator.
     */
    private List<NavigationInfo> selectedInfos;

    /**
     * 所有城市集合
     */
    private List<BaseFragment> cityList = new ArrayList<>();
    /**
     * 所有城市信息
     */
    private List<CacheCityBean> mTitleDataList = new ArrayList<>();
    private float alpha = 0;
    private HomeContract.Presenter presenter;
    private CategoryContract.CategoryPresenter presenterCate;
    private TaskCenterBean mAllTaskList;

    /**
     * Must be called before the first scroll event, because the scroll listener calls
     * homeScrollChange without a null check.
     */
    public void setHomeScrollChange(HomeScrollChange homeScrollChange) {
        this.homeScrollChange = homeScrollChange;
    }

    public HomeScrollChange homeScrollChange;

    public static HomeFragment2 newInstance() {
        return new HomeFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home2;
    }

    @Override
    public void onBindView() {
        Log.d("onBindView", "onBindView-------");
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);

        // Pushes the refresh layout and toolbar down by the status bar height so they are not
        // drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(refreshLayout);
        BarUtils.addMarginTopEqualStatusBarHeight(toolbar);
        presenter = new HomePresenter(this);
        presenterCate = new CategoryPresenter(this);
        dataManager = new DataManager();
        selectedInfos = new ArrayList<>();

    }

    private DataManager dataManager;

    @Override
    public void onLazyBindView() {

        // When the preference is missing the default "2" applies, so the news pager is visible.
        open_ad_zx_state = SharePrefManager.getString("open_ad_zx_state", "2");
        if(UIUtils.isEmpty(open_ad_zx_state)||!open_ad_zx_state.equals("1")){
            informationViewpager.setVisibility(View.VISIBLE);
        }else{
            informationViewpager.setVisibility(View.GONE);
        }

        initView();
    }

    /**
     * Runs on the first lazy bind and again on each ChangeHomeModule event; initViewPager comes
     * before getOtherData, and everything inside is wrapped so that a thrown exception is only
     * printed.
     */
    private void initView() {
        try {
            // Shows the loading overlay and blocks scrolling until closeLoading swaps the touch
            // listener back.
            showLoading();
            initViewPager();//先初始化数据再请求数据，避免三方加载不到
            getOtherData();
            refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
                @Override
                public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                    // Integer division moves the header image by half the pull distance; for
                    // example, an offset of 120 gives 60, minus mScrollY.
                    mOffset = offset / 2;
                    ivHeader.setTranslationY(mOffset - mScrollY);
                    // The toolbar fades as the header is pulled: percent 0.4 gives alpha 0.6, and
                    // any percent of 1 or more gives alpha 0.
                    toolbar.setAlpha(1 - Math.min(percent, 1));
                }

                @Override
                public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                    mOffset = offset / 2;
                    ivHeader.setTranslationY(mOffset - mScrollY);
                    toolbar.setAlpha(1 - Math.min(percent, 1));
                }
            });

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A real refresh starts only when no refresh time is cached; it stores the
                    // time and posts a type-2 Scroll event with the selected city id. Otherwise
                    // the spinner ends at once, and the type-3 Scroll handler ends it in the first
                    // case.
                    if(UIUtils.isEmpty(ACacheUtil.getRefreshTimeTime())){
                        ACacheUtil.saveRefreshTimeTime();//保存刷新时间
                        EventUtil.postScroll(2, selectCityId);
                    }else{
                        refreshLayout.finishRefresh();
                    }
                    // The header text and news tabs are reloaded on every pull, whether or not the
                    // weather refresh ran.
                    getOtherData();
                }
            });

            // Posted so that the pager is sized only after flHome and the indicator have been laid
            // out and have real heights.
            flHome.post(new Runnable() {
                @Override
                public void run() {
                    dealWithViewPager();
                }
            });
            //获取高度显示viewpager2向下拉动显示
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                private int lastScrollY = 0;

                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
                                           int oldScrollY) {

                    // Reports every vertical scroll offset to the host through HomeScrollChange.
                    homeScrollChange.slChange(scrollY);

                    // Past the weather area the toolbar shows, the outer scroll is told to stop,
                    // and the news pager gets 95dp plus the overshoot as top padding. For example,
                    // with flHome at 600px and scrollY 650, the padding is dp2px(95) plus 50.
                    if (scrollY >= flHome.getHeight()) {
                        toolbar.setVisibility(View.VISIBLE);
                        scrollView.setNeedScroll(false);
                        ViewGroup.LayoutParams layoutParams = informationViewpager.getLayoutParams();
                        layoutParams.height = DisplayUtil.getScreenHeight(mActivity);//超出屏幕
                        informationViewpager.setLayoutParams(layoutParams);
                        informationViewpager.setPadding(0, DisplayUtil.dp2px(mActivity, 95)+(scrollY - flHome.getHeight()), 0, 0);
                    } else {
                        toolbar.setVisibility(View.GONE);
                        scrollView.setNeedScroll(true);
                        //设置子viewpaer的高度
                        ViewGroup.LayoutParams layoutParams = informationViewpager.getLayoutParams();
                        layoutParams.height = DisplayUtil.getScreenHeight(mActivity);//超出屏幕
                        informationViewpager.setLayoutParams(layoutParams);
                        informationViewpager.setPadding(0, 0, 0, 0);
                    }
                    // Example: with flHome at 600px the divisor is 200, so scrollY 100 gives alpha
                    // 0.5 and scrollY 200 or more is capped at 1.
                    float alpha = scrollY / (flHome.getHeight() / (float) 3);
                    if (alpha >= 1) {
                        alpha = 1f;
                    }
                    //设置背景的透明度
                    view_bkg.setAlpha(alpha);
                    lastScrollY = scrollY;
                }
            });
            toolbar.setBackgroundColor(0);

            // Posted so that rlMain1 has been drawn before its bitmap is captured; Blurry then
            // blurs it off the main thread with radius 10 and sampling 8 into viewBkgMain.
            rlMain1.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Skips the capture when initView runs again, so the blur is made only
                        // once per fragment instance.
                        if (isBlur) {
                            return;
                        }
                        Blurry.with(mActivity).radius(10)
                                .sampling(8).color(Color.parseColor("#20FFFFFF"))
                                .async().from(ScreenShotUtil.loadBitmapFromViewBySystem(rlMain1))
                                .into(viewBkgMain);
                        isBlur = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the news pager to a full screen height with no padding, which matches the state the
     * scroll listener uses above the threshold.
     */
    private void dealWithViewPager() {
        // Stores the tab indicator height; it is written only here.
        toolBarPositionY = moretabIndicator.getHeight();    //获取下面指示器的高度

        //设置子viewpaer的高度
        ViewGroup.LayoutParams layoutParams = informationViewpager.getLayoutParams();
        layoutParams.height = DisplayUtil.getScreenHeight(mActivity);
        informationViewpager.setLayoutParams(layoutParams);
        informationViewpager.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initViewPager() {
        // The cached cities from the local store decide the pages; when the store returns nothing,
        // both lists keep their old contents and selectPosition is left unchanged.
        List<CacheCityBean> mTitleDataListCache = dataManager.searchAllCacheCity();
        List<BaseFragment> data = new ArrayList<>();
        if (!UIUtils.isEmpty(mTitleDataListCache) && mTitleDataListCache.size() > 0) {
            cityList.clear();
            mTitleDataList.clear();
            for (int i = 0; i < mTitleDataListCache.size(); i++) {
                CacheCityBean cacheCity = mTitleDataListCache.get(i);
                Log.e("cacheCityList===", "--->>>" + cacheCity.getCityName() + "=" + cacheCity.getLat() + "=" + cacheCity.getLng() + "=" + cacheCity.getCityId());
                WeatherNewFragment fragment = WeatherNewFragment.newInstance(cacheCity);
                data.add(fragment);
            }
            // The first cached city is selected by default, and setTitle treats index 0 as the
            // located city.
            selectPosition = 0;//首页定位默认选中
            mTitleDataList.addAll(mTitleDataListCache);
            cityList.addAll(data);
            selectCityId = mTitleDataListCache.get(selectPosition).getCityId();
        }

        // This fragment handles page changes, so swiping updates selectPosition, the title and
        // selectCityId through onPageSelected.
        mViewPager.addOnPageChangeListener(this);
        // The adapter is given the live cityList, so later edits to that list appear after
        // pageAdapter.notifyDataSetChanged.
        pageAdapter = new HomeViewPageAdapter(getChildFragmentManager(), cityList);
        mViewPager.setAdapter(pageAdapter);
        // On API 21 and above the city pager does not take part in nested scrolling.
        if (Build.VERSION.SDK_INT >= 21) {
            mViewPager.setNestedScrollingEnabled(false);
        }
        if (cityList.size() != 0) {
            mViewPager.setCurrentItem(0);
        }

        // The navigator must exist before notifyDataSetChangedAll, which uses scaleCircleNavigator
        // whenever pageAdapter is set.
        initNavigatorBindViewPager();
        notifyDataSetChangedAll();//通知整个界面刷新
    }


    /**
     * 初始化索引和viewpager（bind）
     */
    private void initNavigatorBindViewPager() {
        // Builds a dot indicator with one circle per city; tapping a circle jumps the pager to
        // that index, and ViewPagerHelper keeps the dots in step with swipes.
        scaleCircleNavigator = new ScaleCircleNavigator(mActivity);

        scaleCircleNavigator.setNormalCircleColor(getResources().getColor(R.color.white20));
        scaleCircleNavigator.setSelectedCircleColor(Color.WHITE);
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        scaleCircleNavigator.setCircleCount(mTitleDataList.size());
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        selectPosition = i;
        setTitle(i);
        selectCityId = mTitleDataList.get(i).getCityId();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    //统计
    @OnClick({R.id.img_open_drawer, R.id.img_search, R.id.img_share, R.id.tv_add_city, R.id.tv_city_name})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.img_open_drawer:
                MobclickAgent.onEvent(mActivity, "weather_sidebar_nav.click");//天气界面左侧导航点击事件
                EventUtil.postOpenOrCloseDrawerEvent(true);
                break;
            case R.id.img_search:
                MobclickAgent.onEvent(mActivity, "weather_sidebar_addCity.click");//天气界面左侧添加城市点击事件
                ARouter.getInstance()
                        .build("/city_management/AddCityActivity")
                        .navigation();
                break;

            case R.id.img_share:
                if (cacheCityBean == null) {
                    break;
                }

                ShareDialog dialog = new ShareDialog(mActivity, 1,shareView());

                dialog.showDialog();
                // Posts a type-5 Scroll event when the share dialog opens and a type-6 event when
                // it is dismissed.
                EventUtil.postScroll(5, 0);

                dialog.getShareDialog().setOnDismissListener(dialogInterface -> EventUtil.postScroll(6, 0));
                MobclickAgent.onEvent(mActivity, "weather_share.click");//天气界面分享点击事件
                break;

            case R.id.tv_add_city://添加城市
            case R.id.tv_city_name://添加城市
                MobclickAgent.onEvent(mActivity, "weather_chooseCity.click");//天气界面选择城市点击事件
                ARouter.getInstance()
                        .build("/city_management/AddCityActivity")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Callback the host sets through setHomeScrollChange; it receives the outer scroll view's
     * current Y offset on each scroll.
     */
    public interface HomeScrollChange {
        void slChange(int scY);
    }

    private int mOffset = 0;
    private int mScrollY = 0;

    /**
     * Also records the city for the share action. Index 0 shows the location icon and prefers the
     * saved district text, falling back to the city name; other pages hide the icon. It ends by
     * restyling the background, and a bad index only prints the caught exception.
     */
    private void setTitle(int i) {
        try {
            CacheCityBean cacheCityBean = mTitleDataList.get(i);
            this.cacheCityBean = cacheCityBean;
            if (cacheCityBean == null) {
                return;
            }
            if (i == 0) {
                imgLocation.setVisibility(View.VISIBLE);
                String address = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
                if (!TextUtils.isEmpty(address)) {
                    tvCityName.setText(address);
                } else if (!TextUtils.isEmpty(cacheCityBean.getCityName())) {
                    tvCityName.setText(cacheCityBean.getCityName());
                }
            } else {
                imgLocation.setVisibility(View.GONE);
                tvCityName.setText(String.format("%s", cacheCityBean.getCityName()));
            }
            changeBackgroundAndAnimation(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAllCity(List<BaseFragment> cacheCityList, List<CacheCityBean> mTitleDataListCache) {
        Log.d("showAllCity", cacheCityList.size() + "=" + mTitleDataListCache.size());
        selectPosition = 0;//首页定位默认选中
        mTitleDataList.clear();
        mTitleDataList.addAll(mTitleDataListCache);
        cityList.clear();
        cityList.addAll(cacheCityList);
        selectCityId = mTitleDataListCache.get(selectPosition).getCityId();

        notifyDataSetChangedAll();
    }

    @Override
    public void addCity(BaseFragment fragment, CacheCityBean cacheCity) {
        mTitleDataList.add(cacheCity);
        cityList.add(fragment);
        selectPosition = cityList.size() - 1;
        notifyDataSetChangedAll();

    }

    @Override
    public void removeCity(int position) {
        mTitleDataList.remove(position);
        cityList.remove(position);
        if (position == selectPosition) {
            selectPosition = 0;
        } else if (position < selectPosition) {
            selectPosition--;
        }
        notifyDataSetChangedAll();

    }

    @Override
    public void changeLocation(CacheCityBean cacheCity) {
        // Only the first entry, and only when its database id is 1, has its street and name
        // overwritten by the new location.
        if (mTitleDataList.get(0).getId() == 1) {
            CacheCityBean cacheCityBean = mTitleDataList.get(0);
            cacheCityBean.setStreet(cacheCity.getStreet());
            cacheCityBean.setCityName(cacheCity.getCityName());
        }

        if (selectPosition == 0) {
            imgLocation.setVisibility(View.VISIBLE);
            selectCityId = cacheCity.getCityId();
            String address = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
            // Unlike setTitle, this writes the saved district even when it is empty, with no
            // fallback to the city name.
            tvCityName.setText(address);
            changeBackgroundAndAnimation(0);
        }
    }

    @Override
    public void showCityByPosition(int position) {
        selectPosition = position;
        // setCurrentItem fires onPageSelected only when the page differs, which then updates the
        // title.
        mViewPager.setCurrentItem(selectPosition);
    }

    @Override
    public void notifyByPosition(CacheCityBean cacheCityBean, int position) {
        Logger.i("cacheCityBean = " + cacheCityBean.getCityName() + " position = " + position);
        // Replaces only the title data at this index; the page fragment in cityList is left as it
        // was.
        mTitleDataList.set(position, cacheCityBean);
        notifyDataSetChangedAll();

    }

    /**
     * Single refresh path after any list change. The navigator count, the adapter and the current
     * item are updated only once the pager has an adapter, and then the title is reapplied for a
     * valid selection.
     */
    private void notifyDataSetChangedAll() {
        if (!UIUtils.isEmpty(pageAdapter)) {
            scaleCircleNavigator.setCircleCount(mTitleDataList.size());
            scaleCircleNavigator.notifyDataSetChanged();
            pageAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(selectPosition);
        }

        if (selectPosition != -1) {
            setTitle(selectPosition);
        }
    }

    /**
     * 点击事件所需要的值
     */
    private CacheCityBean cacheCityBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.CityChangeEvent event) {
        // Events without a city name are dropped; the rest go to the presenter together with the
        // current city list.
        if (event != null && event.cityName != null) {
            presenter.changeCity(event, mTitleDataList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheCityChage(EventUtil.SelectCityEvent event) {
        selectPosition = event.position;
        // setTitle is called explicitly below because selecting the page already shown fires no
        // onPageSelected.
        mViewPager.setCurrentItem(selectPosition);
        if (selectPosition != -1) {
            setTitle(selectPosition);
        }
    }

    private boolean isBlur = false;

    /**
     * The channels picked in ChannelManageActivity become the news strip's tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNavigation(EventUtil.ChangeNavigationV2 event) {
        // Replaces the news tabs with the event's channels and rebuilds the tab pager.
        selectedInfos.clear();
        selectedInfos.addAll(event.info);
        initIndicator();
    }

    /**
     * 首页模块变化时重新初始化界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeHomeModule(EventUtil.ChangeHomeModule event) {
        if (event != null) {
            // Reruns the whole setup: pager, data load, listeners and the loading overlay.
            initView();
        }
    }

    /**
     * 刷新完成后结束刷新并更新定位城市信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostLoaded(EventUtil.Scroll event) {
        if (event != null) {
            // Type 3 ends the pull-to-refresh and rewrites the header from the located city,
            // always joining temperature, name and district. getOtherData, by contrast, skips
            // empty parts.
            if (event.type == 3) {//刷新
                refreshLayout.finishRefresh();
                try {
                    CacheCityBean cacheCity = dataManager.searchLocationCity();
                    if (cacheCity != null) {
                        temperatureAndCity.setText(cacheCity.getWea_stemp() + "°C" + " " + cacheCity.getCityName() + "  " + cacheCity.getDistrict());
                        weatherImg.setImageResource(WeatherUtil.getWeatherStateImage(cacheCity.getWea_icon(), 70));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 收到事件后滚动回顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostPushDetailMoreScenic(EventUtil.PushDetailMoreScenic event) {
        if (event != null) {
            // Scroll event types 3 and 4 both return the page to the weather area at the top.
            if (event.type == 3) {
                scrollView.scrollTo(0, 0);
            } else if (event.type == 4) {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    int toolBarPositionY = 0;

    /**
     * Picks the background colour and animation from the city's weather state combined with the
     * current day or night value.
     */
    private void changeBackgroundAndAnimation(int position) {
        CacheCityBean cacheCityBean = mTitleDataList.get(position);
        int dayOrNight = TimeFormate.getDayOrNight();
        WeatherAnimationBean weatherAnimationBean = WeatherUtil.getWeatherBackground(cacheCityBean.getWea_state(), dayOrNight);
        rlMain1.setBackgroundColor(getResources().getColor(weatherAnimationBean.getWeatherBackgroundColor()));
        weatherAnimationView.setChangeWeatherView(weatherAnimationBean.getWeatherState(), weatherAnimationBean.getTime());
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> data) {
        // Presenter result for the category request made in getOtherData; a null or empty list
        // leaves the current tabs in place.
        if (data != null && data.size() > 0) {
            selectedInfos.clear();
            selectedInfos.addAll(data);
            initIndicator();
        }
    }

    @Override
    public void getZixunList(List<ZixunListInfo> list) {

    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 result) {

    }

    @Override
    public void reportZiXunUp() {

    }

    @Override
    public void loadError() {

    }


    /**
     * Fills the header line and the news tabs. The tab source is, in order, the saved channel
     * list, then the cached category data, and when both are empty a presenter request whose
     * result arrives in getZixunCategory.
     */
    private void getOtherData() {
        //城市赋值
        CacheCityBean cacheCity = dataManager.searchLocationCity();
        String mSelectCityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");
        //资讯栏目相关 (the channels saved by ChannelManageActivity come first)
        String mineData = SharePrefManager.getString(ChannelManageActivity.MINE_NAVIGATION_DATAS, "");
        String cacheZXCategory = TextUtils.isEmpty(mineData) ? ACacheUtil.getZXCategoryData() : mineData;
        if (!UIUtils.isEmpty(cacheZXCategory)) {
            // Both sources hold JSON arrays of NavigationInfo; fastjson parses them straight into
            // the channel list.
            List<NavigationInfo> list12 = JSONObject.parseArray(cacheZXCategory, NavigationInfo.class);
            if (list12 != null && list12.size() > 0) {
                if (list12 != null && list12.size() > 0) {
                    selectedInfos.clear();
                    selectedInfos.addAll(list12);
                    initIndicator();
                }
            }
        } else {
            presenterCate.getZixunCategoryList(mActivity, mSelectCityId);
        }
        // Builds the header text from the parts that are present. For example, temperature 23 with
        // name and district gives "23°C name district", and a missing temperature drops the
        // leading part.
        if (cacheCity != null) {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(cacheCity.getWea_stemp())) {
                builder.append(cacheCity.getWea_stemp() + "°C");
            }
            if (!TextUtils.isEmpty(cacheCity.getCityName())) {
                builder.append(" " + cacheCity.getCityName());
            }
            if (!TextUtils.isEmpty(cacheCity.getDistrict())) {
                builder.append(" " + cacheCity.getDistrict());
            }
            temperatureAndCity.setText(builder.toString());

            weatherImg.setImageResource(WeatherUtil.getWeatherStateImage(cacheCity.getWea_icon(), 70));
        }
    }

    /**
     * Each call builds a new IndicatorViewPager and adapter from selectedInfos and resets to the
     * first tab. The adapter uses the activity's fragment manager rather than this fragment's
     * child manager.
     */
    private void initIndicator() {
        moretabIndicator.setOnTransitionListener(new OnTransitionTextListener()
                .setColor(0xff28a7e9, 0xff888888).setSize(18, 18)
        );
        moretabIndicator.setScrollBar(new ColorBar(mActivity, 0xff28a7e9, 4));
        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // Keeps two news pages on each side of the current one alive.
        informationViewpager.setOffscreenPageLimit(2);
        if (selectedInfos != null) {
            Log.d("selectedInfos", selectedInfos.size() + selectedInfos.toString());
        }

        indicatorViewPager.setAdapter(new HomeIndicatorFragmentAdapter(mActivity.getSupportFragmentManager(), mActivity, selectedInfos, "0"));
        indicatorViewPager.setCurrentItem(0, false);
        indicatorViewPager.notifyDataSetChanged();
        // Tapping the link back to the weather scrolls the outer view to the top.
        llToWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollView.scrollTo(0, 0);
            }
        });
    }


    /**
     * 显示分享
     */
    private View shareView() {

        // Inflated with no parent, so it is a standalone view the share dialog renders; its
        // content comes only from cacheCityBean and its stored result JSON.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_home_layout, null, false);
        TextView tvShareTitle = rootView.findViewById(R.id.tv_share_title);
        TextView tvShareTime = rootView.findViewById(R.id.tv_share_time);
        TextView tvShareTemperature = rootView.findViewById(R.id.tv_share_temperature);
        TextView tvShareTemperatureTips = rootView.findViewById(R.id.tv_share_temperature_tips);
        TextView tvSendibleTemperature = rootView.findViewById(R.id.tv_sendible_temperature);
        TextView tvTemperatureWind = rootView.findViewById(R.id.tv_temperature_wind);
        TextView tvTemperatureHumidity = rootView.findViewById(R.id.tv_temperature_humidity);
        TextView tvTwoHourHaveRain = rootView.findViewById(R.id.tv_two_hour_have_rain);
        TextView tvShareWarn = rootView.findViewById(R.id.tv_share_warn);
        //分享界面的
        TextView item_tv_time_left = rootView.findViewById(R.id.item_tv_time_left);
        TextView item_tv_two_t_left = rootView.findViewById(R.id.item_tv_two_t_left);
        RoundTextView item_tv_air_quality_left = rootView.findViewById(R.id.item_tv_air_quality_left);
        TextView item_tv_weather_left = rootView.findViewById(R.id.item_tv_weather_left);
        //分享界面右侧
        TextView item_tv_time = rootView.findViewById(R.id.item_tv_time);
        TextView item_tv_two_t = rootView.findViewById(R.id.item_tv_two_t);
        RoundTextView item_tv_air_quality = rootView.findViewById(R.id.item_tv_air_quality);
        TextView item_tv_weather = rootView.findViewById(R.id.item_tv_weather);
        ImageView iv_left = rootView.findViewById(R.id.iv_left);
        ImageView iv_right = rootView.findViewById(R.id.iv_right);
        FrameLayout flBg = rootView.findViewById(R.id.fl_bg);
        WeatherAnimationView weatherAnimationView2 = rootView.findViewById(R.id.wav_weather_view);
        int dayOrNight = TimeFormate.getDayOrNight();
        // This needs cacheCityBean to be set by setTitle. The share click does not call this
        // before any title is set.
        WeatherAnimationBean weatherAnimationBean = WeatherUtil.getWeatherBackground(cacheCityBean.getWea_state(), dayOrNight);
        flBg.setBackgroundColor(getResources().getColor(weatherAnimationBean.getWeatherBackgroundColor()));
        weatherAnimationView2.setChangeWeatherView(weatherAnimationBean.getWeatherState(), weatherAnimationBean.getTime());

        WeatherInformationBean weatherInformationBean = JsonUtil.parseJsonToBean(cacheCityBean.getResultJson(), WeatherInformationBean.class);

        // When the stored JSON does not parse, only the background and animation are set and the
        // text fields keep their layout defaults.
        if (weatherInformationBean != null) {
            tvShareTitle.setText(cacheCityBean.getCityName());
            tvShareTime.setText(MessageFormat.format("{0} {1}", DateUtils.getDate(), DateUtils.getWeek()));
            tvShareTemperature.setText(weatherInformationBean.getBase().getStemp());
            tvShareTemperatureTips.setText(weatherInformationBean.getBase().getWeather());
            tvSendibleTemperature.setText(String.format("%s°", weatherInformationBean.getBase().getFeeltemp()));
            tvTemperatureWind.setText(String.format("%s %s", weatherInformationBean.getBase().getWD(), weatherInformationBean.getBase().getWS()));
            tvTemperatureHumidity.setText(mActivity.getResources().getString(R.string.humidity_str, weatherInformationBean.getBase().getSD()));
            List<Double> precipitation_2h = weatherInformationBean.getPrecipitation_2h();
            boolean haveRain = false;
            // The two-hour text says rain when any value in the precipitation list is nonzero, and
            // no rain when all values are zero or the list is empty.
            for (int i = 0; i < precipitation_2h.size(); i++) {
                if (precipitation_2h.get(i) != 0) {
                    haveRain = true;
                    break;
                }
            }
            tvTwoHourHaveRain.setText(haveRain ? "两小时内有雨" : "两小时内无雨");
            if (weatherInformationBean.getAlarmnews() != null && weatherInformationBean.getAlarmnews().size() != 0) {
                // Picks one alarm with Collections.max, using a comparator over the alarm time
                // strings parsed as doubles; a non-numeric time throws.
                WeatherInformationBean.AlarmnewsBean alarmnewsBean = Collections.max(weatherInformationBean.getAlarmnews(), new Comparator<WeatherInformationBean.AlarmnewsBean>() {
                    @Override
                    public int compare(WeatherInformationBean.AlarmnewsBean o1, WeatherInformationBean.AlarmnewsBean o2) {
                        double result = Double.valueOf(o1.getTime()) - Double.valueOf(o2.getTime());
                        if (result < 0) {
                            return 0;
                        } else {
                            return 1;
                        }
                    }
                });
                tvShareWarn.setVisibility(View.VISIBLE);
                tvShareWarn.setText(String.format("%s%s", alarmnewsBean.getType(), getResources().getString(R.string.warning)));
                String level = alarmnewsBean.getLevel();
                WarningBean warning = WeatherUtil.getWarning(mActivity, level);
                // The warning background must be a GradientDrawable in the layout for this cast
                // and the recolouring by warning level to work.
                GradientDrawable drawable = (GradientDrawable) tvShareWarn.getBackground();
                drawable.setColor(warning.getWarningColor());
            } else {
                tvShareWarn.setVisibility(View.GONE);
            }
            if (weatherInformationBean.getWeather30() != null) {
                item_tv_time_left.setText("今日");
                item_tv_time.setText("明日");
                // Entry 0 of the 30-day list fills the left "today" column and entry 1 fills the
                // right "tomorrow" column, so at least two entries are read.
                WeatherInformationBean.Weather30Bean weather30Bean = weatherInformationBean.getWeather30().get(0);
                item_tv_two_t_left.setText(String.format("%s/%s°", weather30Bean.getLtemp(), weather30Bean.getHtemp()));
                item_tv_weather_left.setText(weather30Bean.getWeather());

                // The AQI string is parsed as an int before its name and colour are looked up, and
                // a non-numeric value throws NumberFormatException.
                AqiBean aqiBean = WeatherUtil.getAqiBean(mActivity, Integer.parseInt(weather30Bean.getAqi()));
                item_tv_air_quality_left.setText(aqiBean.getAqiName());
                item_tv_air_quality_left.getDelegate().setBackgroundColor(aqiBean.getAqiColor());
                WeatherInformationBean.Weather30Bean tomorrow = weatherInformationBean.getWeather30().get(1);

                item_tv_two_t.setText(String.format("%s/%s°", tomorrow.getLtemp(), tomorrow.getHtemp()));
                item_tv_weather.setText(tomorrow.getWeather());
                AqiBean aqiBeanTomorrow = WeatherUtil.getAqiBean(mActivity, Integer.parseInt(tomorrow.getAqi()));
                item_tv_air_quality.setText(aqiBeanTomorrow.getAqiName());
                item_tv_air_quality.getDelegate().setBackgroundColor(aqiBeanTomorrow.getAqiColor());
                iv_left.setImageResource(WeatherUtil.getWeatherStateImage(weather30Bean.getImg_num(), 70));
                iv_right.setImageResource(WeatherUtil.getWeatherStateImage(tomorrow.getImg_num(), 70));
            }
        }
        return rootView;

    }

    /**
     * 显示加载中，并拦截滑动
     */
    public void showLoading() {
        rl_loading.setVisibility(View.VISIBLE);
        // A touch listener that returns true consumes every touch on the scroll view, so it cannot
        // be scrolled while the overlay is shown.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 关闭加载中，恢复滑动
     */
    public void closeLoading() {
        rl_loading.setVisibility(View.GONE);
        // A listener that returns false lets touches reach the scroll view again, which restores
        // scrolling.
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

}
