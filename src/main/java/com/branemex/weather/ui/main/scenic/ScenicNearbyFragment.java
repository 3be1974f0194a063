/*
 * Shows a paged list of scenic spots around a stored position, optionally limited to a city, with
 * an ad placeholder after every fifth received spot. onBindView starts a feed-ad request and asks
 * ScenicV2Presenter for page 1. showJingdianRound appends each page and sets the load-more state,
 * and onLoadMoreRequested asks for the next page. cityId is read by the first request and
 * needTuijian is handed to the adapter inside onBindView, so both setters belong before binding.
 */
package com.branemex.weather.ui.main.scenic;

import android.os.Bundle;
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
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.ScenicNearbyAdapter;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Contract;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Presenter;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScenicNearbyFragment extends BaseFragment implements ScenicV2Contract.ScenicView, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recyclerView;

    /**
     * One-based page; raised before each load-more request and not lowered anywhere in this class.
     */
    private int page = 1;
    private ScenicNearbyAdapter adapter;
    private List<ScenicRoundBean> scenicRoundBeans;
    private String lat, lng;
    /**
     * Handed to the adapter at bind time; when false, opening a spot also finishes the host
     * activity.
     */
    private boolean needTuijian = true;
    private String cityId;
    private ScenicV2Contract.Presenter presenter;
    /**
     * Spots whose name equals this are left out of the list.
     */
    private String title;
    private TTAdNative mTTAdNative;

    public static ScenicNearbyFragment newInstance() {
        ScenicNearbyFragment fragmentScenicDataList = new ScenicNearbyFragment();
        Bundle args = new Bundle();
        fragmentScenicDataList.setArguments(args);
        return fragmentScenicDataList;
    }

    /**
     * Optional; sent with every nearby request and passed on to the detail screen.
     */
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setNeedTuijian(boolean needTuijian) {
        this.needTuijian = needTuijian;
    }

    public void setTitle(String title){
        this.title = title;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenic_nearby;
    }

    @Override
    public void onLazyBindView() {
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

        TTAdManagerHolder.init(mActivity);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");
        scenicRoundBeans = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ScenicNearbyAdapter(R.layout.item_scenic, scenicRoundBeans, mActivity);
        adapter.setNeedTuijian(needTuijian);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The whole handler is guarded, so a row whose tag is not a ScenicRoundBean,
                    // or a failing navigation, only prints a stack trace.
                    ScenicRoundBean scenicRoundBean = (ScenicRoundBean) view.getTag();
                    ARouter.getInstance()
                            .build("/ui/ScenicDetailActivity")
                            .withString("scenicId", scenicRoundBean.getId())
                            .withString("cityId", cityId)
                            .navigation();

                    if (!needTuijian) {
                        mActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        loadCSJAd();

        presenter = new ScenicV2Presenter(this);
        // The same lng, lat and cityId are reused for every later page.
        presenter.getJingdianRound(mActivity, lng, lat, page, cityId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> scenicGuoneiTuijianBeans) {

    }

    @Override
    public void showJingdianGetByCity(List<ScenicRoundBean> scenicRoundBeans) {

    }

    @Override
    public void showJingdianRound(List<ScenicRoundBean> scenicRoundBeanList) {
        // An empty page after the first ends load-more without a toast; a null page, or an empty
        // first page, only shows a toast and leaves the load-more state unchanged.
        if (scenicRoundBeanList != null && scenicRoundBeanList.isEmpty() && page > 1) {
            adapter.loadMoreEnd();
        } else if (scenicRoundBeanList == null || scenicRoundBeanList.isEmpty()) {
            ToastUtil.showToast("景点内容出错，请稍后访问。");
        } else {
            // Fewer than 10 spots marks the last page; e.g. 6 ends load-more, while 10 let the
            // adapter ask for more.
            if (scenicRoundBeanList.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

            // Insert an ad placeholder after every fifth received item
            if (!TextUtils.isEmpty(title)) {
                for (int i = 0; i < scenicRoundBeanList.size(); ++i) {
                    ScenicRoundBean scenicRoundBean = scenicRoundBeanList.get(i);
                    if (!TextUtils.equals(scenicRoundBean.getName(), title)) {
                        scenicRoundBeans.add(scenicRoundBean);
                    }

                    if ((i + 1) % 5 == 0) {
                        ScenicRoundBean adBean = new ScenicRoundBean();
                        adBean.setAd(true);
                        scenicRoundBeans.add(adBean);
                    }
                }
            } else {
                // Without a title every spot is kept; e.g. 12 spots append 14 rows.
                for (int i = 0; i < scenicRoundBeanList.size(); ++i) {
                    ScenicRoundBean scenicRoundBean = scenicRoundBeanList.get(i);
                    scenicRoundBeans.add(scenicRoundBean);
                    if ((i + 1) % 5 == 0) {
                        ScenicRoundBean adBean = new ScenicRoundBean();
                        adBean.setAd(true);
                        scenicRoundBeans.add(adBean);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJingdianSeasonHot(JingdianHotBean jingdianHotBean) {

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.getJingdianRound(mActivity, lng, lat, page, cityId);
    }

    private void loadCSJAd(){
        // Asks for up to 5 feed ads with 228 by 150 images; failures are logged, and a non-empty
        // result goes to the adapter before the list is redrawn.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_NEARBY_FEED_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(5)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("adlog", "----->>code=" + i + "  message=" + s);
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
