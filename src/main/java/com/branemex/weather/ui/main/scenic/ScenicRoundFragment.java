/*
 * Shows a paged list of scenic spots near the saved location and appends each page as it arrives.
 * onBindView reads the stored lat/lng, asks the presenter for page 1 and wires the adapter over
 * scenicRoundBeans. The presenter answers through showJingdianRound, which appends the page and
 * tells the adapter whether more may follow. onLoadMoreRequested bumps page and asks again.
 * setCityId and setNeedTuijian must be called before onBindView, since both are read there.
 * EventBus Scroll events toggle the list's nested scrolling.
 */
package com.branemex.weather.ui.main.scenic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.ScenicNearbyAdapter;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Contract;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Presenter;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScenicRoundFragment extends BaseFragment implements ScenicV2Contract.ScenicView, BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView recyclerView;

    private ScenicV2Contract.Presenter presenter;
    private String cityId;
    /**
     * One-based page counter, raised before each load-more request and also read by
     * showJingdianRound to tell the first page from later ones.
     */
    private int page = 1;
    private String lat;
    private String lng;
    /**
     * Backing list handed to the adapter; showJingdianRound appends to it and then notifies the
     * adapter, so pages accumulate.
     */
    private List<ScenicRoundBean> scenicRoundBeans;
    private ScenicNearbyAdapter adapter;
    /**
     * Forwarded to the adapter, and read again on each item tap: when false, opening a spot's
     * detail also finishes the host activity.
     */
    private boolean needTuijian=true;
    /**
     * When non-empty, spots whose name equals it exactly are left out of every page.
     */
    private String title;


    /**
     * The bundle stays empty; city, title and the needTuijian flag come through the setters
     * instead.
     */
    public static ScenicRoundFragment newInstance(){
        ScenicRoundFragment fragment = new ScenicRoundFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setNeedTuijian(boolean needTuijian) {
        this.needTuijian = needTuijian;
    }

    public void setTitle(String name) {
        this.title=name;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenic_round;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        // Registered here so onpostScroll receives Scroll events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Either coordinate is an empty string when none has been saved, and is passed on as is.
        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");
        presenter = new ScenicV2Presenter(this);
        presenter.getJingdianRound(mActivity, lng, lat, page, cityId);
        scenicRoundBeans = new ArrayList<>();
        MyLinearLayoutManager mLinearLayoutManager = new MyLinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new ScenicNearbyAdapter(R.layout.item_scenic, scenicRoundBeans, mActivity);
        adapter.setNeedTuijian(needTuijian);
        recyclerView.setAdapter(adapter);
        // Starts disabled; onpostScroll switches it on only for a type 4 event with height 0.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean comes from the item view's tag, not from position, so the adapter must
                // tag each item view with its ScenicRoundBean.
                ScenicRoundBean bean = (ScenicRoundBean) view.getTag();
                ARouter.getInstance().build("/ui/ScenicDetailActivity").withString("scenicId", bean.getId()).navigation();
                if(!needTuijian){
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> list) {

    }

    @Override
    public void showJingdianSeasonHot(JingdianHotBean listBeans) {

    }

    @Override
    public void showJingdianRound(List<ScenicRoundBean> list) {
        // A null or empty page leaves the list as it was and ends loading more. A toast shows only
        // when parsing fails or the first page is empty.
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
            if (list == null || page == 1) {
                ToastUtil.showToast("景点内容出错，请稍后访问。");
            }
        } else {
            // Ten is taken as a full page: 7 items end load-more, while exactly 10 allow one more
            // request, and an empty reply then ends it. The count is taken before the title filter
            // removes anything.
            if(list.size()<10){
                adapter.loadMoreEnd();
            }else{
                adapter.loadMoreComplete();
            }
            if(!TextUtils.isEmpty(title)){
                for(ScenicRoundBean bean:list){
                    if(!TextUtils.equals(bean.getName(),title)){
                        scenicRoundBeans.add(bean);
                    }
                }
            }else{
                scenicRoundBeans.addAll(list);
            }

        }
        // Runs in both branches, so the list redraws even when nothing was appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showJingdianGetByCity(List<ScenicRoundBean> list) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostScroll(EventUtil.Scroll scroll) {
        if (scroll != null) {
            // Only type 4 events act: height 0 enables nested scrolling and any other height
            // disables it.
            if (scroll.type == 4) {
                try {
                    if (scroll.height == 0) {
                        recyclerView.setNestedScrollingEnabled(true);
                    } else {
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page stays advanced even if the request fails, so a retry asks for the next page.
        page++;
        presenter.getJingdianRound(mActivity, lng, lat, page, cityId);
    }

}
