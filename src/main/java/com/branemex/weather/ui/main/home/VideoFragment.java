/*
 * Shows a vertically scrolling, paged list of items for the category id passed in the fragment's
 * arguments, loaded through a CategoryPresenter whose results return to getZixunList or loadError.
 * onBindView reads the arguments and builds the list. When the stored ad type is "2", it first
 * requests feed ads and only then loads the first page. page and mPageLoading are shared by
 * initData, onLoadMoreRequested and both callbacks: each page request advances page first, and a
 * failure of that request moves it back. Row taps open detail or web routes, like and share taps
 * send reports through the presenter, and a share-success EventBus event sends the share report
 * for the last shared item.
 */
package com.branemex.weather.ui.main.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.constans.Constants;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.VideoItemAdapter;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CategoryContract.CategoryView, VideoItemAdapter.OnVideoItemClickListener {

    private String cid = "0";
    /**
     * Number of the last page requested; 0 means none yet, so the first initData asks for page 1.
     */
    private int page = 0;
    /** True while a page of the list is asked for; a failed like or share report leaves page as it is. */
    private boolean mPageLoading = false;
    SmartRefreshLayout refreshLayout;
    /**
     * Set during a pull-to-refresh so the touch listener can block the list while it is emptied
     * and refilled.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_child;
    }

    @Override
    public void onBindView() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, mRootView);
        // Needs a non-null arguments Bundle. A missing key leaves the value null, and a null
        // closeRefresh counts as refresh enabled because only "1" disables it.
        cid = getArguments().getString("ZIXUNCID");
        closeRefresh = getArguments().getString("closeRefresh");
        // initAd runs first so mTTAdNative is set before loadListAd uses it, and initView runs
        // before any request so the adapter exists when results arrive.
        initAd();
        initView();
        adType=SharePrefManager.getString("ad_type","");
        // Only ad type "2" waits for feed ads before the first page; any other or missing value
        // loads the list at once.
        if (TextUtils.equals(adType,"2")) {
            loadListAd();
        }else{
            initData();
        }
        if (TextUtils.equals(closeRefresh, "1")){
            refreshLayout.setEnableRefresh(false);
        }else{
            // A refresh restarts paging: page goes to 0 and the list is emptied, so initData asks
            // for page 1 again.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    mIsRefreshing = true;
                    page = 0;
                    zixunListInfos.clear();
                    adapter.notifyDataSetChanged();
                    initData();
                }
            });
        }
        // SmartRefreshLayout's own load-more is off; paging comes from the adapter's load-more
        // callback.
        refreshLayout.setEnableLoadmore(false);
    }

    private String adType;
    private void loadListAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("904479341")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3) //请求3条广告
                .build();
        //请求信息流广告，无论成功与否都会继续加载列表数据
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("husong", "------onError--->>>" + message);
                // An ad failure still loads the first page, so ads can only delay the list, never
                // block it.
                initData();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty ad list skips the adapter and goes straight to the first page;
                // received ads reach the adapter before any list data.
                if (ads == null || ads.isEmpty()) {
                    initData();
                    return;
                }
                adapter.setCsjAdList(ads);
                initData();
            }

        });
    }

    RecyclerView zixunListView;
    private VideoItemAdapter adapter;
    private List<ZixunListInfo> zixunListInfos;
    private LinearLayoutManager linearLayoutManager;
    private String shareVideoId;

    private void initView() {
        SmartRefreshLayout.LayoutParams params = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(0, 0, 0, 0);
        zixunListView.setLayoutParams(params);
        zixunListInfos = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zixunListView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(mActivity)
                        .color(getResources().getColor(R.color.line_divede_color_light))
                        .size(20)
                        .build());
        zixunListView.setLayoutManager(linearLayoutManager);
        // A zero change duration keeps rows from animating on every notifyDataSetChanged.
        zixunListView.getItemAnimator().setChangeDuration(0);
        // The adapter shares this list object; getZixunList appends to it and refresh clears it,
        // each followed by notifyDataSetChanged.
        adapter = new VideoItemAdapter(zixunListInfos);
        adapter.setOnLoadMoreListener(this, zixunListView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter shows. Only item type 3 reacts,
                // opening its ad_url in the "/h5/public" route.
                ZixunListInfo info = zixunListInfos.get(position);
                if (info.getItemType() == 3) {
                    ARouter.getInstance().build("/h5/public").withString("title", info.getTitle()).withString("url", info.getAd_url()).navigation();
                }
            }
        });
        adapter.setContext(mActivity);
        zixunListView.setAdapter(adapter);
        adapter.setOnVideoItemClickListener(this);

        // When a recycled row holds the currently active player, that player is released so
        // playback does not continue in a view about to show another item. Players in other rows
        // are left alone.
        zixunListView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                NiceVideoPlayer niceVideoPlayer =
                        (NiceVideoPlayer) holder.itemView.findViewById(R.id.nice_video_player);
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });

        cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");
        zixunListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes touches while a refresh runs, so the empty, reloading
                // list cannot be scrolled or tapped.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Advances page and marks the request pending before sending it, so loadError can roll back
     * exactly this step. The presenter is created on the first call and reused afterwards.
     */
    private void initData() {
        page++;
        mPageLoading = true;
        if (presenter == null) {
            presenter = new CategoryPresenter(this);
        }
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    Unbinder unbinder;
    CategoryContract.CategoryPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binder made in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> navigationInfos) {

    }

    @Override
    public void getZixunList(List<ZixunListInfo> zixunListInfos) {
        mPageLoading = false;
        mIsRefreshing = false;
        // Skipped when refresh was disabled with closeRefresh "1".
        if (!TextUtils.equals(closeRefresh, "1")) {
            refreshLayout.finishRefresh();
        }
        // A null or empty page shows an error toast and appends nothing; page keeps its advanced
        // value.
        if (zixunListInfos == null || zixunListInfos.isEmpty()) {
            ToastUtil.showToast("资讯内容出错，请稍后访问。");
        } else {
            // A page shorter than the page size marks the end. If the size were 10, a page of 7
            // calls loadMoreEnd and paging stops, while a full page of 10 calls loadMoreComplete
            // and allows the next request.
            if (zixunListInfos.size() < Constants.ZIXUN_DEFAULT_NUM) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            this.zixunListInfos.addAll(zixunListInfos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reportZiXunUp() {

    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 ziXunDetail) {

    }

    @Override
    public void loadError() {
        // Example: if the request for page 3 fails, page returns to 2 and the next load-more asks
        // for page 3 again. When no page request is pending, page stays as it is.
        if (mPageLoading) {
            mPageLoading = false;
            page--;
        }
        mIsRefreshing = false;
        if (!TextUtils.equals(closeRefresh, "1")) {
            refreshLayout.finishRefresh();
        }
        // Puts the adapter's load-more footer into its failed state.
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // Same steps as initData but without creating the presenter, so it relies on initData
        // having run first.
        page++;
        mPageLoading = true;
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    @Override
    public void onVideoItemClick(ZixunListInfo zixunListInfo) {
        // Passes both the id and the whole item to the detail route, the item as a Serializable
        // extra.
        ARouter.getInstance().build("/ui/VideoDetailActivity").withString("ZIXUNID", zixunListInfo.getId()).withSerializable("VIDEO", zixunListInfo).navigation();
    }

    @Override
    public void onZanClick(ZixunListInfo zixunListInfo) {
        // Sends report type "1" and stores "1" in preferences under the item's id, so the like is
        // recorded locally whatever the report's outcome.
        presenter.reportZiXunUp(mActivity, zixunListInfo.getId(), "1");
        SharePrefManager.putString(zixunListInfo.getId(), "1");
    }

    @Override
    public void onShareClick(ZixunListInfo zixunListInfo) {
        // Remembered so refreshZiXun can report the share once a share-success event arrives. The
        // dialog gets a copy holding only id, title and picture, plus the video path.
        shareVideoId = zixunListInfo.getId();
        ZixunListInfo shareInfo = new ZixunListInfo();
        shareInfo.setId(zixunListInfo.getId());
        shareInfo.setTitle(zixunListInfo.getTitle());
        shareInfo.setPicture(zixunListInfo.getPicture());
        DialogUtils.showShareDialog(mActivity, 8, mActivity, shareInfo, zixunListInfo.getVideopath());
    }

    @Override
    public void onLazyBindView() {

    }

    private String cityId;
    private TTAdNative mTTAdNative;
    private String closeRefresh = "0";

    private void initAd() {
        //创建TTAdNative对象
        TTAdManagerHolder.init(mActivity);
        // TTAdManagerHolder.init must come before getTTAdNative.
        mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing the active player on stop keeps video from playing while the fragment is not
        // visible.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZiXun(EventUtil.ShareSucess refresh) {
        // Reports type "3" once per share: clearing shareVideoId means a later success event
        // without a new share does nothing.
        if (refresh != null && shareVideoId != null) {
            presenter.reportZiXunUp(mActivity, shareVideoId, "3");
            shareVideoId = null;
        }
    }
}
