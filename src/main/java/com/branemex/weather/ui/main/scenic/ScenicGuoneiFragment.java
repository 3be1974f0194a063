/*
 * Shows scenic spots for one domestic city, with a four-column grid of recommended cities above a
 * paged list that mixes in ad rows. onBindView starts a feed-ad request and asks ScenicV2Presenter
 * for recommended cities. showJingdianRecommendCity then appends a more entry, picks the current
 * city and requests its first page, and showJingdianGetByCity appends each page. Tapping a grid
 * city resets and reloads the list; the more entry opens AddCityActivity, whose result reloads
 * through onActivityResult. page and currentCityName are the state every reload and load-more
 * reads.
 */
package com.branemex.weather.ui.main.scenic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.ScenicGuoneiTuijianAdapter;
import com.branemex.weather.ui.adapter.ScenicNearbyAdapter;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Contract;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Presenter;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScenicGuoneiFragment extends BaseFragment implements ScenicV2Contract.ScenicView, ScenicGuoneiTuijianAdapter.OnCityClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recyclerView;
    RecyclerView rvGuoneiTuijian;

    /**
     * One-based page for the by-city request; reset to 1 on every city change and raised by
     * onLoadMoreRequested.
     */
    private int page = 1;
    private ScenicNearbyAdapter adapter;
    private ScenicGuoneiTuijianAdapter adapterTuijian;
    /**
     * Backing list of the main adapter, holding scenic beans and ad placeholder beans; it is
     * cleared in place so the adapter keeps the same list object.
     */
    private List<ScenicRoundBean> scenicRoundBeans;
    /**
     * Copy of the recommended cities, more entry included, searched by getChoseIndex to find a
     * city's grid position.
     */
    private List<ScenicGuoneiTuijianBean> scenicGuoneiTuijianBeans;
    private String cityId;
    private String cityName;
    /**
     * City whose spots are listed; loadCityData looks it up by name to get the id for later pages,
     * and OnCityClick ignores a tap on it.
     */
    private String currentCityName;
    private ScenicV2Contract.Presenter presenter;
    private final int REQUEST_SELECT_CITY = 33;    //城市列表
    /**
     * Grid position marked as chosen in the recommended-city adapter; -1 marks none.
     */
    private int choseIndex = -1;
    private TTAdNative mTTAdNative;

    public static ScenicGuoneiFragment newInstance() {
        ScenicGuoneiFragment scenicGuoneiFragment = new ScenicGuoneiFragment();
        Bundle args = new Bundle();
        scenicGuoneiFragment.setArguments(args);
        return scenicGuoneiFragment;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenic_nearby;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

        TTAdManagerHolder.init(mActivity);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

        rvGuoneiTuijian.setVisibility(View.VISIBLE);
        scenicRoundBeans = new ArrayList<>();
        scenicGuoneiTuijianBeans = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScenicNearbyAdapter(R.layout.item_scenic, scenicRoundBeans, mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the row view's tag holding its ScenicRoundBean; the detail screen gets
                // only the scenic id, with no city id.
                ScenicRoundBean scenicRoundBean = (ScenicRoundBean) view.getTag();
                ARouter.getInstance()
                        .build("/ui/ScenicDetailActivity")
                        .withString("scenicId", scenicRoundBean.getId())
                        .navigation();
            }
        });

        // Ads are requested before the city data, but either callback may arrive first, since each
        // one redraws the adapter.
        loadCSJAd();

        presenter = new ScenicV2Presenter(this);
        presenter.getJingdianRecommendCity(mActivity);
    }

    @Override
    public void onLazyBindView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> scenicGuoneiTuijianBeanList) {
        // A null list makes the add below throw; the catch prints it and leaves both the grid and
        // the spot list empty.
        try {
            ScenicGuoneiTuijianBean gengduo = new ScenicGuoneiTuijianBean();
            // "More" entry; its cityid "-100" opens the city picker
            gengduo.setCityid("-100");
            gengduo.setTitle("更多 +");
            // The more entry is added to the server list itself, so it is the last entry of the
            // list the grid is built from and is also copied into scenicGuoneiTuijianBeans.
            scenicGuoneiTuijianBeanList.add(gengduo);

            scenicGuoneiTuijianBeans.addAll(scenicGuoneiTuijianBeanList);
            // Without a preset city id, the first recommended city becomes the current one. If the
            // server list is empty, this is the more entry.
            currentCityName = scenicGuoneiTuijianBeanList.get(0).getTitle();
            page = 1;

            // Without a preset id, the spots come from a name lookup of the first city, which is
            // marked as chosen; with one, the id is sent directly and the chosen cell comes from
            // matching cityName against the grid titles.
            if (TextUtils.isEmpty(cityId)) {
                loadCityData();
                choseIndex = 0;
            } else {
                String lat = SharePrefManager.getString("lat", "");
                String lng = SharePrefManager.getString("lng", "");
                presenter.getJingdianGetByCity(mActivity, lng, lat, cityId, page);
                choseIndex = getChoseIndex(cityName);
                currentCityName = cityName;
            }

            adapterTuijian = new ScenicGuoneiTuijianAdapter(R.layout.item_scenic_gounei_tuijian, scenicGuoneiTuijianBeanList);
            adapterTuijian.setOnCityClickListener(this);
            adapterTuijian.setChoseIndex(choseIndex);
            // Four columns; e.g. eight cities plus the more entry fill two full rows and one cell
            // of a third.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
            rvGuoneiTuijian.setLayoutManager(gridLayoutManager);
            rvGuoneiTuijian.setAdapter(adapterTuijian);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showJingdianGetByCity(List<ScenicRoundBean> scenicRoundBeanList) {
        if (scenicRoundBeanList == null || scenicRoundBeanList.isEmpty()) {
            if (scenicRoundBeanList == null || page == 1) {
                ToastUtil.showToast("景点内容出错，请稍后访问。");
            }
            adapter.loadMoreEnd();
        } else {
            // Fewer than 10 spots marks the last page; exactly 10 keeps load-more open.
            if (scenicRoundBeanList.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

            // Insert an ad placeholder after every fifth item
            for (int i = 0; i < scenicRoundBeanList.size(); ++i) {
                ScenicRoundBean scenicRoundBean = scenicRoundBeanList.get(i);
                scenicRoundBeans.add(scenicRoundBean);
                // Ad positions count from the start of each page; e.g. a page of 12 spots appends
                // 14 rows, with placeholders after the 5th and 10th spot.
                if ((i + 1) % 5 == 0) {
                    ScenicRoundBean adBean = new ScenicRoundBean();
                    adBean.setAd(true);
                    scenicRoundBeans.add(adBean);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJingdianRound(List<ScenicRoundBean> scenicRoundBeans) {

    }

    @Override
    public void showJingdianSeasonHot(JingdianHotBean jingdianHotBean) {

    }

    @Override
    public void OnCityClick(ScenicGuoneiTuijianBean scenicGuoneiTuijianBean) {
        // A tap on the city already shown does nothing, so its list is not reloaded.
        if (TextUtils.equals(currentCityName, scenicGuoneiTuijianBean.getTitle())) {
            return;
        }

        // The picker's result comes back in onActivityResult under REQUEST_SELECT_CITY.
        if (TextUtils.equals(scenicGuoneiTuijianBean.getCityid(), "-100")) {
            Intent intent = new Intent();
            intent.setClass(mActivity, AddCityActivity.class);
            intent.putExtra("fromPushActivity", "1");
            intent.putExtra("needGuoji", false);
            startActivityForResult(intent, REQUEST_SELECT_CITY);
        } else {
            currentCityName = scenicGuoneiTuijianBean.getTitle();
            page = 1;
            // Clearing before the reload drops the old city's rows and ads, so the new page 1
            // starts an empty list.
            scenicRoundBeans.clear();
            adapter.notifyDataSetChanged();
            loadCityData();
        }

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        // Later pages always go through the name lookup of currentCityName, even when page 1 used
        // an id passed in directly.
        loadCityData();
    }

    private void loadCityData() {
        try {
            DataManager dataManager = new DataManager();
            // The city bean's pid is sent as the city id; if the lookup or the request throws, the
            // exception is printed and no request goes out.
            AllCityBean cityBean = dataManager.searchCityByCityName(currentCityName);
            String lat = SharePrefManager.getString("lat", "");
            String lng = SharePrefManager.getString("lng", "");
            presenter.getJingdianGetByCity(mActivity, lng, lat, cityBean.getPid() + "", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                String cityId = data.getStringExtra("cityId");
                String cityName = data.getStringExtra("cityName");
                // Load-more pages continue with the picked city.
                currentCityName = cityName;
                Log.e("http", "--5555-->>" + cityId + "  " + cityName);
                page = 1;
                scenicRoundBeans.clear();
                adapter.notifyDataSetChanged();

                String lat = SharePrefManager.getString("lat", "");
                String lng = SharePrefManager.getString("lng", "");
                // Page 1 uses the picker's own city id instead of a name lookup.
                presenter.getJingdianGetByCity(mActivity, lng, lat, cityId, page);

                // A picked city that matches no grid title gives -1, so no cell is marked.
                adapterTuijian.setChoseIndex(getChoseIndex(cityName));
                adapterTuijian.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the first grid position whose title is contained in cityName, or -1; e.g. a name
     * with a suffix still matches a grid title without it. A null cityName with a non-empty grid
     * throws inside the loop, the catch prints it, and -1 is returned.
     */
    private int getChoseIndex(String cityName) {
        int selectIndex = -1;
        try {
            for (int i = 0; i < scenicGuoneiTuijianBeans.size(); ++i) {
                if (cityName.contains(scenicGuoneiTuijianBeans.get(i).getTitle())) {
                    selectIndex = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectIndex;
    }

    private void loadCSJAd() {
        // Asks for up to 10 feed ads with 228 by 150 images; a non-empty result is handed to the
        // list adapter, which is then redrawn.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_GUONEI_FEED_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(10)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    adapter.setTtFeedAds(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
