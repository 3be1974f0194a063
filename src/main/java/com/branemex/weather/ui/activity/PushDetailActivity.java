/*
 * Shows current weather, a two-day forecast, nearby scenic spots and two article lists for one
 * city. onCreate binds the views, then initView reads the saved city id and name and builds the
 * three lists: a three-column grid of spots and two vertical article lists. initData then asks
 * PushDetailPresenter for that city's detail. The data comes back through showPushDetail, the
 * contract callback that receives a PushDetailBean and fills the screen. Choosing another city in
 * onViewClick opens a picker; its result in onActivityResult clears the article lists and runs
 * initData again with the new city.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.ScenicCityBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.PushScenicNearbyAdapter;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.ui.main.home.ZixunContentAdapter;
import com.branemex.weather.ui.main.home.mvp.PushDetailContract;
import com.branemex.weather.ui.main.home.mvp.PushDetailPresenter;
import com.branemex.weather.ui.scenic.information.ScenicInformationActivity;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.Utils;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PushDetailActivity extends BaseActivity implements PushDetailContract.PushDetailView {

    /**
     * Request code for the city picker. onActivityResult reloads only when this code comes back.
     */
    private final int REQUEST_SELECT_CITY = 33;

    RelativeLayout rlRoot;
    ImageView imgTemperature;
    TextView tvTemperature;
    TextView tvTemperatureTips;
    TextView tvAqiLevel;
    TextView tvWind;
    TextView tvWindLevel;
    TextView tvWetness;
    RecyclerView rvScenicAmbitus;
    RecyclerView rvWenhua;
    RecyclerView rvWeatherLife;
    TextView tvTitle;
    TextView tvNearbyTitle;
    TextView tvLocationCityName;

    /**
     * These lists are passed to the two ZixunContentAdapters. Code here changes them in place and
     * then calls notifyDataSetChanged, and the click handlers index them by the tapped position.
     */
    private List<ZixunListInfo> listWenHua = new ArrayList<>();
    private List<ZixunListInfo> listWeatherLife = new ArrayList<>();

    private ZixunContentAdapter adapterWenHua;
    private ZixunContentAdapter adapterWeatherLife;
    private PushScenicNearbyAdapter pushScenicNearbyAdapter;
    private PushDetailContract.PushDetailPresenter pushDetailPresenter;
    /**
     * The current city. Both are empty strings when preferences hold no city, and both are
     * replaced by the picker's result.
     */
    private String cityId, cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_detail);
        ButterKnife.bind(this);

        // initView must run first, because it loads cityId and cityName, which initData sends to
        // the presenter and shows in the titles.
        initView();

        initData();
    }

    private void initData() {
        // The presenter is created lazily, so the second run of initData after a city change
        // reuses the same one.
        if (pushDetailPresenter == null) {
            pushDetailPresenter = new PushDetailPresenter(PushDetailActivity.this);
        }

        pushDetailPresenter.getPushDetail(this, cityId);

        // Formats the push_city_name resource with cityName as its argument. The same name is also
        // shown on its own in tvLocationCityName.
        String mTitle = getResources().getString(R.string.push_city_name, cityName);
        tvTitle.setText(mTitle);
        tvLocationCityName.setText(cityName);


    }

    private void initView() {
        cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");
        cityName = SharePrefManager.getString(Values.PREF_CITY_NAME, "");

        //距离较近的景点
        pushScenicNearbyAdapter = new PushScenicNearbyAdapter(this);
        // Three columns, so nearby spots fill rows of three.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvScenicAmbitus.setLayoutManager(gridLayoutManager);
        // A tapped spot opens ScenicInformationActivity, with the whole bean passed as the extra
        // "ScenicBean".
        pushScenicNearbyAdapter.setOnScenicClickListener(new PushScenicNearbyAdapter.OnScenicClickListener() {
            @Override
            public void OnScenicClick(ScenicCityBean mBean) {
                Intent mIntent = new Intent(PushDetailActivity.this, ScenicInformationActivity.class);
                mIntent.putExtra("ScenicBean", mBean);
                startActivity(mIntent);
            }
        });
        rvScenicAmbitus.setAdapter(pushScenicNearbyAdapter);
        // Adds white 10 dp dividers between grid rows, converted to pixels for this screen's
        // density.
        rvScenicAmbitus.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.white)).size(DisplayUtil.dp2px(this, 10)).build());

        // With nested scrolling off, this list takes no part in nested scrolling with its parents.
        rvScenicAmbitus.setNestedScrollingEnabled(false);

        //资讯文化
        adapterWenHua = new ZixunContentAdapter(listWenHua);
        adapterWenHua.setContext(PushDetailActivity.this);
        adapterWenHua.setZiXunList(true);
        // Uses the position to fetch the item from listWenHua. Its id, title and picture go into a
        // Bundle under the ZIXUN keys, and PageSwitcher switches to page 35 with that Bundle.
        adapterWenHua.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZixunListInfo listInfo = listWenHua.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("ZIXUNID", listInfo.getId());
                mBundle.putString("ZIXUNTITLE", listInfo.getTitle());
                mBundle.putString("ZIXUNURL", listInfo.getPicture());
                PageSwitcher.switchToPage(PushDetailActivity.this, 35, mBundle);
            }
        });

        // Both article lists use MyLinearLayoutManager in vertical orientation, with thin dividers
        // of size 2.
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWenhua.setLayoutManager(manager);
        rvWenhua.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
        rvWenhua.setAdapter(adapterWenHua);
        rvWenhua.setNestedScrollingEnabled(false);

        //生活指数
        adapterWeatherLife = new ZixunContentAdapter(listWeatherLife);
        adapterWeatherLife.setContext(PushDetailActivity.this);
        adapterWeatherLife.setZiXunList(true);
        // Same routing as the first article list, but the item comes from listWeatherLife.
        adapterWeatherLife.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZixunListInfo listInfo = listWeatherLife.get(position);
                Bundle mBundle = new Bundle();
                mBundle.putString("ZIXUNID", listInfo.getId());
                mBundle.putString("ZIXUNTITLE", listInfo.getTitle());
                mBundle.putString("ZIXUNURL", listInfo.getPicture());
                PageSwitcher.switchToPage(PushDetailActivity.this, 35, mBundle);
            }
        });

        MyLinearLayoutManager manager1 = new MyLinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvWeatherLife.setLayoutManager(manager1);
        rvWeatherLife.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
        rvWeatherLife.setAdapter(adapterWeatherLife);
        rvWeatherLife.setNestedScrollingEnabled(false);

    }

    @Override
    public void showPushDetail(PushDetailBean bean) {
        // A null bean leaves the screen unchanged. A non-null bean must carry a tianqi section
        // with a base, which is read without checks.
        if (bean != null) {
            PushDetailBean.TianqiBean.BaseBean baseBean = bean.getTianqi().getBase();
            tvTemperature.setText(baseBean.getStemp());
            imgTemperature.setImageResource(WeatherUtil.getWeatherStateImage(baseBean.getImg_num(), 210));

            // Glide loads bg_pic as a Bitmap, and the callback wraps it in a drawable and sets it
            // as rlRoot's background.
            Glide.with(this).load(baseBean.getBg_pic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Drawable drawable = new BitmapDrawable(resource);
                    // View.setBackground exists only from API 16 (JELLY_BEAN). Below that the root
                    // keeps the background from the layout.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        rlRoot.setBackground(drawable);
                    }

                }
            });

            //高低温  、 天气
            String mWeaString = getResources().getString(R.string.push_temperature_tips, baseBean.getWeather(), baseBean.getLtemp(), baseBean.getHtemp());
            tvTemperatureTips.setText(mWeaString);

            // The aqi is trimmed before parsing, so " 85 " gives 85. A blank or non-numeric value
            // makes Integer.parseInt throw NumberFormatException, which is not caught here, and
            // everything after this line stays unset.
            int iAqi = Integer.parseInt(baseBean.getAqi().trim());
            tvAqiLevel.setText(Utils.getAqiLevel(iAqi));

            tvWind.setText(baseBean.getWD());
            tvWindLevel.setText(baseBean.getWS());
            tvWetness.setText(baseBean.getSD());

            // Hands the forecast list to setTwoDaysWeather, which fills the left and right
            // forecast slots.
            setTwoDaysWeather(bean.getTianqi().getWeather30());

            // The nearby-spots heading is built from the city name held here, not from the bean.
            tvNearbyTitle.setText(String.format("%s周边景点", cityName));
            // The adapter receives the list through a setter and is then told that every row
            // changed.
            pushScenicNearbyAdapter.setJingdianBeanList(bean.getJingdian());
            pushScenicNearbyAdapter.notifyDataSetChanged();

            // addAll appends, which is why onActivityResult empties both lists before asking for
            // another city.
            listWenHua.addAll(bean.getWenhua());
            adapterWenHua.notifyDataSetChanged();

            listWeatherLife.addAll(bean.getShenghuo());
            adapterWeatherLife.notifyDataSetChanged();
        }

    }

    private void setTwoDaysWeather(List<PushDetailBean.TianqiBean.Weather30Bean> list) {
        // Needs at least two days. With a null list or fewer days, both forecast slots keep
        // whatever they showed before. Index 0 fills the plain ids and index 1 fills the _right
        // ids.
        if (list != null && list.size() >= 2) {
            PushDetailBean.TianqiBean.Weather30Bean mBean = list.get(0);
            TextView tvWeather = findViewById(R.id.item_tv_weather);
            tvWeather.setText(mBean.getWeather());

            RoundTextView mTvAireQuliality = findViewById(R.id.item_tv_air_quality);
            // The parsed aqi drives both the level text and the badge's background colour, through
            // Utils.
            int mIaqi = Integer.parseInt(mBean.getAqi());
            mTvAireQuliality.setText(Utils.getAqiLevel(mIaqi));
            mTvAireQuliality.getDelegate().setBackgroundColor(Utils.getAqiColor(mIaqi));

            TextView tvTwoTemperature = findViewById(R.id.item_tv_two_t);
            // Shows low and high, so ltemp "3" and htemp "12" give "3/12℃".
            tvTwoTemperature.setText(String.format("%s/%s℃", mBean.getLtemp(), mBean.getHtemp()));

            ImageView imgIcon = findViewById(R.id.item_img_weather);
            Drawable drawable = getResources().getDrawable(WeatherUtil.getWeatherStateImage(mBean.getImg_num(), 70));
            imgIcon.setImageDrawable(drawable);

            PushDetailBean.TianqiBean.Weather30Bean mBean2 = list.get(1);
            TextView tvWeather2 = findViewById(R.id.item_tv_weather_right);
            tvWeather2.setText(mBean2.getWeather());
            RoundTextView mTvAireQuliality2 = findViewById(R.id.item_tv_air_quality_right);
            int mIaqi2 = Integer.parseInt(mBean2.getAqi());
            mTvAireQuliality2.setText(Utils.getAqiLevel(mIaqi2));
            mTvAireQuliality2.getDelegate().setBackgroundColor(Utils.getAqiColor(mIaqi2));

            TextView tvTwoTemperature2 = findViewById(R.id.item_tv_two_t_right);
            tvTwoTemperature2.setText(String.format("%s/%s℃", mBean2.getLtemp(), mBean2.getHtemp()));
            ImageView imgIcon2 = findViewById(R.id.item_img_weather_right);
            Drawable drawable2 = getResources().getDrawable(WeatherUtil.getWeatherStateImage(mBean2.getImg_num(), 70));
            imgIcon2.setImageDrawable(drawable2);
        }
    }

    public void onViewClick(View v) {
        // Dispatches on the view id. ll_scenic_more, ll_citywenhua_more and ll_weather_more post
        // 0, 1 and 2 through EventUtil, then close this screen.
        switch (v.getId()) {
            case R.id.tv_change_city:
                Intent intent = new Intent();
                intent.setClass(this, AddCityActivity.class);
                // The picker is started for a result with fromPushActivity set to "1". The answer
                // arrives in onActivityResult.
                intent.putExtra("fromPushActivity", "1");
                startActivityForResult(intent, REQUEST_SELECT_CITY);
                break;
            case R.id.ll_scenic_more:
                EventUtil.postPushDetailMoreScenic(0);
                finish();
                break;
            case R.id.ll_weather_more:
                EventUtil.postPushDetailMoreScenic(2);
                finish();
                break;
            case R.id.ll_citywenhua_more:
                EventUtil.postPushDetailMoreScenic(1);
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * A contract callback that has no effect on this screen. The other skiing callbacks below are
     * empty as well.
     */
    @Override
    public void showSkiingWeather(WeatherInformationBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the picker reloads; a cancel keeps the current city. On
        // this path data is read without a null check.
        if (requestCode == REQUEST_SELECT_CITY && resultCode == RESULT_OK) {
            cityId = data.getStringExtra("cityId");
            cityName = data.getStringExtra("cityName");
            // The lists are cleared before initData so the new city's articles do not follow the
            // old ones, since showPushDetail appends.
            listWenHua.clear();
            listWeatherLife.clear();
            Log.e("http", "---->>" + cityId + "  " + cityName);
            initData();
        }
    }

    @Override
    public void showSkiingList(List<SkiingBean> beanList) {

    }

    @Override
    public void showSkiingDetail(SkiingDetailBean bean) {

    }

    @Override
    public void showSkiingDetailError() {

    }
}
