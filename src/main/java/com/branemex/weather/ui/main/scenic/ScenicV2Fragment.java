/*
 * Builds the scenic main screen: a two-column grid of hot spots, two tab pages in a ViewPager, a
 * banner ad and a location label. onBindView only binds views; everything else starts in
 * onLazyBindView. The presenter answers through showJingdianSeasonHot, which stores the data,
 * fills the grid with up to four random spots and loads the top banner image. Picking a city in
 * AddCityActivity returns through onActivityResult, which stores cityId, updates the label and
 * rebuilds the tabs for that city. The same cityId is sent with every hot-spot tap.
 */
package com.branemex.weather.ui.main.scenic;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.JingdianHotAdapter;
import com.branemex.weather.ui.adapter.ScenicV2IndicatorFragmentAdapter;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Contract;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Presenter;
import com.branemex.weather.util.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScenicV2Fragment extends BaseFragment implements ScenicV2Contract.ScenicView {

    RecyclerView rvHotScenic;
    ScrollIndicatorView moretabIndicator;
    ViewPager informationViewpager;
    ImageView imgTopBg;
    FrameLayout container;
    LinearLayout llTop;
    Toolbar toolbar;
    TextView tvLocation;

    private JingdianHotAdapter jingdianHotAdapter;

    /**
     * Items the hot-spot grid shows; getRandomHot4 clears and refills it before each notify.
     */
    private List<JingdianHotBean.DataBean> listJingdianHot = new ArrayList<>();
    private ScenicV2Contract.Presenter scenicPresenter;
    private IndicatorViewPager indicatorViewPager;//导航栏的viewer
    /**
     * Null until showJingdianSeasonHot runs, so a change tap before the data arrives does nothing.
     */
    private JingdianHotBean jingdianHotBean;
    private TTAdNative mTTAdNative;
    private ScenicV2IndicatorFragmentAdapter scenicV2IndicatorFragmentAdapter;
    /**
     * Titles for the two tab pages; initIndicator rebuilds the list on each call.
     */
    private List<String> selectedInfos;
    /**
     * Null until a city is picked in AddCityActivity; read when a hot spot is tapped.
     */
    private String cityId;

    /**
     * Data positions already drawn in the current pick, used to keep the four spots distinct.
     */
    private List<Integer> randomIndex = new ArrayList<>();

    public ScenicV2Fragment() {
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenicv3;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

    }

    @Override
    public void onLazyBindView() {
        scenicPresenter = new ScenicV2Presenter(this);
        scenicPresenter.getJingdianSeasonHot(mActivity);
        initrvHotScenic();
        // Tabs start with no city; onActivityResult rebuilds them once a city is chosen.
        initIndicator(null, null);
        loadAd();
        dealWithViewPager();
        // A null bean throws when its getters are called, and the catch leaves the label
        // unchanged. The district is preferred, then the city name, and the label also stays as is
        // when both are empty.
        try {
            DataManager dataManager = new DataManager();
            CacheCityBean bean = dataManager.searchLocationCity();
            if (!TextUtils.isEmpty(bean.getDistrict())) {
                tvLocation.setText(bean.getDistrict());
            } else if (!TextUtils.isEmpty(bean.getCityName())) {
                tvLocation.setText(bean.getCityName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> list) {

    }


    @Override
    public void showJingdianSeasonHot(JingdianHotBean jingdianHotBean) {
        // Kept so a later change tap can draw a new set without another request.
        this.jingdianHotBean = jingdianHotBean;
        getRandomHot4();
        Glide.with(mActivity).load(jingdianHotBean.getBanner()).into(imgTopBg);
    }


    @Override
    public void showJingdianRound(List<ScenicRoundBean> list) {

    }


    @Override
    public void showJingdianGetByCity(List<ScenicRoundBean> list) {

    }


    private void initrvHotScenic() {
        // Two columns, so a full pick of four spots fills a 2 by 2 grid.
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(mActivity, 2);
        rvHotScenic.setLayoutManager(mLinearLayoutManager);
        jingdianHotAdapter = new JingdianHotAdapter(R.layout.item_hot_scenic, listJingdianHot, mActivity);
        rvHotScenic.setAdapter(jingdianHotAdapter);
        jingdianHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The tapped spot comes from the item view's tag; a missing or mismatched tag
                    // throws, and the catch skips navigation.
                    JingdianHotBean.DataBean bean = (JingdianHotBean.DataBean) view.getTag();
                    ARouter.getInstance()
                            .build("/ui/ScenicDetailActivity")
                            .withString("scenicId", bean.getId())
                            .withString("cityId", cityId)
                            .navigation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Request code matched in onActivityResult to recognise the city picker's reply.
     */
    private final int REQUEST_SELECT_CITY = 33;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scenic_location_city_name:
                Intent i = new Intent();
                i.setClass(mActivity, AddCityActivity.class);
                // Extras tell AddCityActivity that it was opened from here and that international
                // cities are not needed.
                i.putExtra("fromPushActivity", "1");
                i.putExtra("needGuoji", false);
                startActivityForResult(i, REQUEST_SELECT_CITY);
                break;
            case R.id.tv_change_hot:
                getRandomHot4();
                break;
            case R.id.tv_scenic_search:
                ARouter.getInstance()
                        .build("/ui/ScenicSearchActivty")
                        .navigation();
                break;

        }
    }

    /**
     * Draws min(4, size) distinct positions by retrying until each new one is unseen. With 10
     * spots it picks 4 of them; with 3 it takes all 3 in random order; with 0 the loop is skipped
     * and the grid is emptied.
     */
    private void getRandomHot4() {
        if (jingdianHotBean == null) {
            return;
        }
        listJingdianHot.clear();
        randomIndex.clear();
        // 最多取4个不重复的热门景点，数据不足4个时全部取出
        int count = Math.min(4, jingdianHotBean.getData().size());
        while (randomIndex.size() < count) {
            int rand = new Random().nextInt(jingdianHotBean.getData().size());
            if (!randomIndex.contains(rand)) {
                randomIndex.add(rand);
                listJingdianHot.add(jingdianHotBean.getData().get(rand));
            }
        }
        jingdianHotAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the tab strip and a fresh page adapter carrying the given city; it runs once with
     * nulls at start and again after each city pick. Any exception is printed and the strip is
     * left as far as it got.
     */
    private void initIndicator(String cityId, String cityName) {
        try {
            selectedInfos = new ArrayList<>();
            selectedInfos.add("周边游");
            selectedInfos.add("国内游");

            // Selected tabs use opaque 0xFF333333 and unselected ones 0xFFBBBBBB; both sizes are
            // 17, so only the colour changes.
            OnTransitionTextListener onTransition = new OnTransitionTextListener().setColor(
                    0xFF333333
                    , 0xFFBBBBBB);
            onTransition.setSize(17, 17);
            moretabIndicator.setOnTransitionListener(onTransition);


            //指示器
            ColorBar colorBar = new ColorBar(mActivity, 0, 6);
            // The slide bar takes its look from a drawable, with a fixed width of 20dp set just
            // below.
            colorBar.getSlideView().setBackgroundResource(R.drawable.xhx);

            colorBar.setWidth(DisplayUtil.dp2px(mActivity, 20));
            moretabIndicator.setScrollBar(colorBar);
            //进行关联
            indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
            // A limit of 2 is more than the two tabs need, so both pages stay alive while
            // switching.
            informationViewpager.setOffscreenPageLimit(2);

            scenicV2IndicatorFragmentAdapter = new ScenicV2IndicatorFragmentAdapter(mActivity.getSupportFragmentManager(), mActivity, selectedInfos);
            scenicV2IndicatorFragmentAdapter.setCityId(cityId);
            scenicV2IndicatorFragmentAdapter.setCityName(cityName);
            indicatorViewPager.setAdapter(scenicV2IndicatorFragmentAdapter);
            // View.setNestedScrollingEnabled exists only from API 21, hence the version check.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                informationViewpager.setNestedScrollingEnabled(false);
            }
            indicatorViewPager.notifyDataSetChanged();
            // Each rebuild returns to the first tab without animation.
            indicatorViewPager.setCurrentItem(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or a cancel is ignored. If data is null the catch leaves cityId as it
        // was and cityName null, yet the tabs are still rebuilt.
        if (requestCode == REQUEST_SELECT_CITY && resultCode == Activity.RESULT_OK) {
            String cityName = null;
            try {
                cityId = data.getStringExtra("cityId");
                cityName = data.getStringExtra("cityName");
                tvLocation.setText(cityName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            initIndicator(cityId, cityName);
        }
    }

    /**
     * Asks the ad SDK for one banner sized 600x260 for the scenic slot. A loaded banner is added
     * to container at 150dp high, and choosing a dislike reason removes it and hides the
     * container. Load errors are ignored, so the container stays empty.
     */
    private void loadAd() {
        //创建TTAdNative对象
        TTAdManagerHolder.init(mActivity);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Values.CSJ_AD_SCENIC_MAIN) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 260)
                .setAdCount(1)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onBannerAdLoad(final TTBannerAd ad) {
                //加载成功

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DisplayUtil.dp2px(mActivity, 150));
                container.addView(ad.getBannerView(), params);
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        container.removeAllViews();
                        container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    int toolBarPositionY = 0;

    private void dealWithViewPager() {

        toolBarPositionY = moretabIndicator.getHeight();
        ViewGroup.LayoutParams layoutParams = informationViewpager.getLayoutParams();
        // The pager's height is fixed to DisplayUtil's full activity height instead of depending
        // on its content.
        layoutParams.height = DisplayUtil.getFullActivityHeight(mActivity);
        informationViewpager.setLayoutParams(layoutParams);

    }
}
