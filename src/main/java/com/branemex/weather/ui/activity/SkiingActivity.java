/*
 * Shows a ski-resort screen for one city, with a weather header, a list of resorts below it and a
 * banner ad. The city comes from the skiing-specific preference keys, or from the app-wide city
 * when either key is empty. initData then asks the presenter for the weather and the first page of
 * resorts, and the presenter answers through showPushDetail and showSkiingList. Picking a city,
 * either from the SelectScenicCityActivity result or from a SelectScenicCityEvent on EventBus,
 * saves it, clears the list and repeats both requests. A browse-task service may be started in
 * onCreate and is stopped in onDestroy.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.ui.adapter.SkiingListAdapter;
import com.branemex.weather.ui.main.home.mvp.PushDetailContract;
import com.branemex.weather.ui.main.home.mvp.PushDetailPresenter;
import com.branemex.weather.ui.scenic.search.SearchScenicActivity;
import com.branemex.weather.ui.scenic.select.SelectScenicCityActivity;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.Utils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 滑雪场
 */
public class SkiingActivity extends BaseActivity implements PushDetailContract.PushDetailView {

    /**
     * Weather header; its background is replaced by the bitmap Glide loads in showPushDetail.
     */
    @BindView(R.id.rl_weather)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_change_city)
    TextView tvCityName;
    @BindView(R.id.img_temperature_tips)
    ImageView imgTemperature;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_temperature_tips)
    TextView tvTemperatureTips;
    @BindView(R.id.tv_wind_level)
    TextView tvWindLevel;
    @BindView(R.id.tv_wetness)
    TextView tvWetness;
    /**
     * Shows the date, weekday and lunar month and day, joined with spaces.
     */
    @BindView(R.id.tv_skiing_date)
    TextView tvNLDate;
    /**
     * Rounded label whose text and fill color both come from the same parsed AQI number.
     */
    @BindView(R.id.item_tv_air_quality)
    RoundTextView airQuality1;
    @BindView(R.id.rv_skiing)
    RecyclerView rvSkiingList;
    /**
     * Holds the banner view; it is emptied when the user picks a dislike reason.
     */
    @BindView(R.id.rl_ad_content)
    RelativeLayout rlAdContent;
    /**
     * Top bar; onCreate adds a top margin equal to the status bar height so the bar sits below the
     * status bar.
     */
    @BindView(R.id.ll_bar)
    LinearLayout mLlBar;

    /**
     * Created in initData and reused for every later weather and list request, including those
     * made after a city change.
     */
    private PushDetailContract.PushDetailPresenter pushDetailPresenter;

    /**
     * Current city; the id is sent with every presenter request, and both values are saved under
     * the skiing keys on each city change.
     */
    private String cityName,cityId;

    /**
     * Backing list given to the adapter and indexed by the item click handler; it is cleared
     * before each new city's list is requested.
     */
    private List<SkiingBean> listSkiing = new ArrayList<>();

    private SkiingListAdapter adapterSkiing;

    private TTAdNative mTTAdNative;

    /**
     * Set only when startBrowseTask starts the service, so onDestroy stops the service only in
     * that case.
     */
    private Intent browseActivityServers;

    /**
     * Request code checked in onActivityResult to recognise the city picker's result.
     */
    private final int REQUEST_SELECT_CITY = 23;

    /**
     * Preference keys for the city chosen on this screen, kept apart from the app-wide
     * PREF_CITY_NAME and PREF_CITY_ID.
     */
    private final String SKIING_SELECT_CITY = "skiing_select_city";

    private final String SKIING_SELECT_CITY_ID = "skiing_select_city_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skiing);
        // Binding has to happen before initData, because initData writes to the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so selectScenicCityEvent only receives
        // events while the activity exists.
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mLlBar);
        initData();
        // Runs after initData, so the browse service starts once the page's requests are already
        // under way.
        openTask();
    }

    /**
     * Picks the city, sets up the list and sends the weather request, the list request and the ad
     * request. If either skiing key is empty, both are replaced by the app-wide pair, so the name
     * and id always come from the same source.
     */
    private void initData() {
        cityId = SharePrefManager.getString(SKIING_SELECT_CITY_ID, "");
        cityName = SharePrefManager.getString(SKIING_SELECT_CITY, "");
        if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(cityId)) {
            cityName = SharePrefManager.getString(Values.PREF_CITY_NAME, "");
            cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");
        }
        if (pushDetailPresenter == null) {
            pushDetailPresenter = new PushDetailPresenter(SkiingActivity.this);
        }
        pushDetailPresenter.getPushDetail(SkiingActivity.this, cityId);
        tvCityName.setText(cityName);
        adapterSkiing = new SkiingListAdapter(listSkiing);

        adapterSkiing.setContext(this);
        // Opens SkiingNewDetailActivity with the resort's id, title and coordinates under the same
        // SKIING_* keys that SkiingDetailActivity reads. Position indexes listSkiing, which is the
        // list handed to the adapter.
        adapterSkiing.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SkiingBean skiingBean = listSkiing.get(position);
                Intent intent = new Intent();
                intent.setClass(SkiingActivity.this, SkiingNewDetailActivity.class);
                intent.putExtra("SKIING_ID", skiingBean.getId());
                intent.putExtra("SKIING_TITLE", skiingBean.getTitle());
                intent.putExtra("SKIING_LAT", skiingBean.getLat());
                intent.putExtra("SKIING_LNG", skiingBean.getLng());
                startActivity(intent);
            }
        });
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(SkiingActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSkiingList.setLayoutManager(linearLayoutManager);
        rvSkiingList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.line_divede_color_light))
                .size(2).build());
        rvSkiingList.setAdapter(adapterSkiing);
        // With nested scrolling off, the list does not pass nested-scroll events to an enclosing
        // scrolling parent.
        rvSkiingList.setNestedScrollingEnabled(false);
        // Uses fixed arguments; onActivityResult and selectScenicCityEvent repeat this exact call
        // after clearing the list, so changing city reloads the list instead of appending to it.
        pushDetailPresenter.getSkiingList(SkiingActivity.this, cityId, "1", "10", "1");
        loadAd();
    }

    /**
     * Handles the back button, the city label and the search bar. The city picker is started for a
     * result with cityType "2" and the current name, and its answer comes back in
     * onActivityResult.
     */
    @OnClick({R.id.img_back, R.id.rf_search_skiing, R.id.tv_change_city})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_change_city:
                Intent intentArea = new Intent();
                intentArea.setClass(SkiingActivity.this, SelectScenicCityActivity.class);
                intentArea.putExtra("cityType", "2");
                intentArea.putExtra("cityName", cityName);
                startActivityForResult(intentArea, REQUEST_SELECT_CITY);
                break;
            case R.id.rf_search_skiing:
                Intent intent = new Intent(this, SearchScenicActivity.class);
                intent.putExtra("searchType", "搜索滑雪场");
                startActivity(intent);
                break;
        }
    }

    /**
     * Fills the header from bean.tianqi.base; a null bean leaves the header unchanged. For
     * example, weather "Sunny", ltemp "-5" and htemp "2" give "Sunny   -5~2°C", with three spaces
     * after the weather.
     */
    @Override
    public void showPushDetail(PushDetailBean bean) {
        if (bean != null) {
            PushDetailBean.TianqiBean.BaseBean base = bean.getTianqi().getBase();
            tvTemperature.setText(base.getStemp());
            imgTemperature.setImageResource(WeatherUtil.getWeatherStateImage(base.getImg_num(), 210));
            // The background is loaded asynchronously as a bitmap and is applied only on API 16
            // and above, where View.setBackground exists; older devices keep the layout's
            // background.
            Glide.with(this).load(base.getBg_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    BitmapDrawable drawable = new BitmapDrawable(resource);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rlRoot.setBackground(drawable);
                    }
                }
            });
            String temperatureTips = base.getWeather() + "   " + base.getLtemp() + "~" + base.getHtemp() + "°" + "C";
            tvTemperatureTips.setText(temperatureTips);
            tvWindLevel.setText(base.getSD());
            // Joins the two base values with no separator.
            tvWetness.setText(base.getWD() + base.getWS());
            String nlDate = DateUtils.getDate() + " ";
            String nlWeek = DateUtils.getWeek() + " ";
            String nlFmonth = DateUtils.getLunarMonth() + DateUtils.getLunarDay();
            tvNLDate.setText(nlDate + nlWeek + nlFmonth);
            // The AQI arrives as a string; the single parsed int chooses both the level text and
            // the background color through Utils.
            int aqiInt = Integer.parseInt(base.getAqi());
            airQuality1.setText(Utils.getAqiLevel(aqiInt));
            airQuality1.getDelegate().setBackgroundColor(getResources().getColor(Utils.getAqiColor(aqiInt)));
        }
    }

    /**
     * Appends the presenter's page to listSkiing and shows the empty view if the combined list is
     * still empty. City changes clear the list first, so a new city's results replace the old
     * ones.
     */
    @Override
    public void showSkiingList(List<SkiingBean> skiingBeans) {
        listSkiing.addAll(skiingBeans);
        if (listSkiing.size() == 0) {
            showNoData();
            return;
        }
        adapterSkiing.setNewData(listSkiing);
    }

    /**
     * The detail and error callbacks of the shared contract do no work on this screen.
     */
    @Override
    public void showSkiingDetail(SkiingDetailBean bean) {

    }

    @Override
    public void showSkiingWeather(WeatherInformationBean bean) {

    }

    @Override
    public void showSkiingDetailError() {
    }

    /**
     * Applies the city chosen in SelectScenicCityActivity, read from a "cityData" bundle; without
     * that bundle nothing changes. Saves the choice, empties the list, then requests the weather
     * and the first page for the new id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_CITY && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("cityData");
            if (bundle != null) {
                String cityName = bundle.getString("cityName");
                cityId = bundle.getString("cityId");
                tvCityName.setText(cityName);
                // The local cityName shadows the field, so the field is assigned explicitly
                // through this.
                this.cityName = cityName;
                SharePrefManager.putString(SKIING_SELECT_CITY, cityName);
                SharePrefManager.putString(SKIING_SELECT_CITY_ID, cityId);
                // Clearing and notifying before the requests empties the visible list at once, so
                // the old city's resorts are not shown while the new ones load.
                listSkiing.clear();
                adapterSkiing.notifyDataSetChanged();
                pushDetailPresenter.getPushDetail(SkiingActivity.this, cityId);
                pushDetailPresenter.getSkiingList(SkiingActivity.this, cityId, "1", "10", "1");
            }
        }
    }

    /**
     * Requests one banner for the CSJ_AD_SKIING slot at a 600x90 image size and adds it to
     * rlAdContent at full width and 70dp height. Load errors are ignored, which leaves the slot
     * empty.
     */
    private void loadAd() {
        // The holder is initialised before getTTAdNative is asked for the loader.
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(SkiingActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_SKIING)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .setAdCount(1)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(SkiingActivity.this, 70));
                rlAdContent.addView(ad.getBannerView(), params);
        // Choosing any dislike reason removes the banner; cancelling keeps it.
        ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                rlAdContent.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
            }

        });
    }

    /**
     * Replaces the list with the no-data layout. It returns early if initData has not yet created
     * the adapter. The layout is inflated against the list's parent only for its layout params and
     * is not attached there, because the adapter shows it as its empty view. Setting the adapter
     * again and notifying redraws the list with that view.
     */
    private void showNoData() {
        if (adapterSkiing == null) {
            return;
        }

        adapterSkiing.setNewData(null);
        adapterSkiing.removeAllFooterView();
        View view = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) rvSkiingList.getParent(), false);
        adapterSkiing.setEmptyView(view);
        rvSkiingList.setAdapter(adapterSkiing);
        adapterSkiing.notifyDataSetChanged();
    }

    /**
     * Performs the same city switch as onActivityResult, but for a SelectScenicCityEvent. Because
     * it is delivered on the main thread, it can touch views directly. The name and id are used as
     * given, with no bundle check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectScenicCityEvent(EventUtil.SelectScenicCityEvent event) {
        if (event != null) {
            String cityName = event.scenicCityName;
            String cityId = event.scenicCityID;
            tvCityName.setText(cityName);
            this.cityName = cityName;
            this.cityId = cityId;
            SharePrefManager.putString(SKIING_SELECT_CITY, cityName);
            SharePrefManager.putString(SKIING_SELECT_CITY_ID, cityId);
            listSkiing.clear();
            adapterSkiing.notifyDataSetChanged();
            pushDetailPresenter.getPushDetail(SkiingActivity.this, cityId);
            pushDetailPresenter.getSkiingList(SkiingActivity.this, cityId, "1", "10", "1");
        }
    }
    /**
     * Starts BrowseActivityServers with the task's duration and urlid as extras, and keeps the
     * Intent so onDestroy can stop that same service.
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
     * Parses the task list saved as JSON under "task_result" and, only while a user is logged in,
     * starts the browse task for each entry whose type is "2", urlid is WESkiingViewController and
     * complete is "0". Nothing runs when no JSON is stored.
     */
    private void openTask() {
        String taskJson = SharePrefManager.getString("task_result", "");
        if (!UIUtils.isEmpty(taskJson)) {
            TaskCenterBean taskCenterBean = JSON.parseObject(taskJson, TaskCenterBean.class);
            List<TaskCenterBean.TaskBean> taskBeans = taskCenterBean.getTask();
            for (TaskCenterBean.TaskBean taskBean : taskBeans) {
                if (TextUtils.equals(taskBean.getType(), "2")) {
                    if (UserOperateManage.isLogin() && taskBean.getUrlid().equals("WESkiingViewController") && taskBean.getComplete().equals("0")) {
                        startBrowseTask(taskBean);
                    }
                }
            }
        }
    }

    /**
     * Unregisters to match the registration in onCreate, and stops the browse service only if
     * openTask started it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (browseActivityServers != null)
            stopService(browseActivityServers);
    }
}
