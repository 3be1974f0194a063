/*
 * Shows one news category tab, either as a web page or as a paged, pull-to-refresh list mixed with
 * ad placeholder rows. The arguments pick the mode. A type of "1" loads a URL into the web view.
 * Any other value builds the list, starts a native ad request that fills the adapter's ad pond,
 * and asks the presenter for page 1. Each page the presenter returns is appended, with a
 * placeholder inserted before every third item, and the adapter's load-more callback fetches the
 * next page. The page counter is shared by refresh, load-more and the error path.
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
import com.alibaba.fastjson.JSONArray;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.constans.Constants;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.AdvertTypeBean;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.widget.MyLinerLayout;
import com.branemex.weather.widget.ProgressWebViewTwo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener,
        CategoryContract.CategoryView {
    RecyclerView zixunListView;
    MyLinerLayout mRootLinerLayout;
    SmartRefreshLayout refreshLayout;
    ProgressWebViewTwo wbPublic;
    RoundTextView rtToTop;
    Unbinder unbinder;
    private MyLinearLayoutManager linearLayoutManager;
    private ZixunContentAdapter adapter;
    private List<ZixunListInfo> zixunListInfos;
    /**
     * Number of the last page requested. initData and onLoadMoreRequested raise it before each
     * request, a pull-to-refresh resets it to 0, and loadError lowers it again.
     */
    private int page = 0;
    CategoryContract.CategoryPresenter presenter;
    /**
     * These defaults last only until onLazyBindView overwrites cid, url, type and closeRefresh
     * from the arguments; a missing key sets the field to null.
     */
    private String cid = "0";
    private String type = "1";
    private String url = "";
    private String cityId;
    /**
     * "1" turns pull-to-refresh off, and makes the result and error callbacks skip finishRefresh.
     */
    private String closeRefresh = "0";
    private String adType;

    private TTAdNative mTTAdNative;//穿山甲的广告类

    /**
     * Set when a pull-to-refresh starts and cleared by the next result or error. While it is set,
     * the touch listener in initView swallows every touch on the list, so rows cannot be touched
     * while the list is being cleared and refilled.
     */
    private boolean mIsRefreshing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the stored advert types and calls loadCSJAd once for each entry with address "2" and
     * category "1"; every type value leads to the same call. Any exception while parsing or
     * looping falls back to a single loadCSJAd call.
     */
    private void loadListAd() {
        try {
            List<AdvertTypeBean> advertTypeBeans = JSONArray.parseArray(SharePrefManager.getString("advert_type", ""), AdvertTypeBean.class);
            for (AdvertTypeBean infoBean : advertTypeBeans) {
                if (TextUtils.equals(infoBean.getAddress(), "2")) {
                    if (TextUtils.equals(infoBean.getCategory(), "1")) {
                        if (TextUtils.equals(infoBean.getType(), "1")) {
                            loadCSJAd();
                        } else if (TextUtils.equals(infoBean.getType(), "3")) {
                            loadCSJAd();
                        } else {
                            loadCSJAd();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadCSJAd();
        }
    }

    private void loadCSJAd() {
        //feedAsp, feed广告样式
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_CODE_ID")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(10)
                .build();
        // Needs mTTAdNative and adapter, which are set only in list mode. initData follows a
        // successful load whether or not ads came back, but follows an error only when the network
        // is available. Each call to initData moves page forward by one.
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                if (NetUtil.networkEnable(mActivity)) {
                    initData();
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    initData();
                    return;
                }

                // A non-empty batch is given to the adapter before the page request, so the
                // adapter already has it when the page arrives.
                adapter.setCsjAdList(ads);
                initData();
            }
        });
    }

    /**
     * Requests native ads and merges them into the adapter's pond. When the pond is null or empty,
     * the first batch becomes both the pond and the current list, and the list is redrawn. Later
     * batches add only titles not yet in the pond and then become the current list, without a
     * redraw. A failed request is only logged, and any exception while building the request is
     * swallowed.
     */
    private void loadBaiduSSpAd() {
        try {
            String ssp1 = "YOUR_BAIDU_PLACE_ID";
            BaiduNative adNative = new BaiduNative(getContext(), ssp1, new BaiduNative.BaiduNativeNetworkListener() {

                @Override
                public void onNativeFail(NativeErrorCode errorCode) {
                    Log.w("AdDebug", "onNativeFail reason:" + errorCode.name());
                }

                @Override
                public void onNativeLoad(List<NativeResponse> responses) {
                    if (!UIUtils.isEmpty(adapter)) {
                        if (responses != null && responses.size() > 0) {
                            if (UIUtils.isEmpty(adapter.getBdAdPond()) || adapter.getBdAdPond().size() <= 0) {
                                adapter.setBdAdPond(responses);
                                adapter.setNativeResponseList(responses);
                                adapter.notifyDataSetChanged();
                            } else {
                                // add only ads whose title is not already in the pond
                                for (NativeResponse nativeResponse : responses) {
                                    boolean isRepeat = false;
                                    // Joining with an empty string turns a null title into the
                                    // text "null" instead of throwing.
                                    String listTitle = "" + nativeResponse.getTitle();
                                    // Pond entries that UIUtils.isEmpty treats as empty never
                                    // count as a repeat. Example: with pond titles A and B, a
                                    // batch of A and C adds only C.
                                    for (int x = 0; x < adapter.getBdAdPond().size(); x++) {
                                        if (!UIUtils.isEmpty(adapter.getBdAdPond().get(x).getTitle()) && adapter.getBdAdPond().get(x).getTitle().equals(listTitle)) {
                                            isRepeat = true;
                                            break;
                                        }
                                    }
                                    if (!isRepeat) {
                                        adapter.getBdAdPond().add(nativeResponse);
                                    }
                                }
                                // drop the already used ads once the pond grows too large
                                if (adapter.getBdAdPond().size() > 150) {
                                    // Removes getUsedAdNumber entries from the front, which are
                                    // the earliest added, and stops early if the pond runs empty;
                                    // the used count then goes back to 0. Example: a pond of 160
                                    // with 40 used keeps 120.
                                    for (int y = 0; y < adapter.getUsedAdNumber() && !adapter.getBdAdPond().isEmpty(); y++) {
                                        adapter.getBdAdPond().remove(0);
                                    }
                                    adapter.setUsedAdNumber(0);
                                }
                                adapter.setNativeResponseList(responses);
                            }
                        }
                    }
                }
            });
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(1)
                    .build();
            adNative.makeRequest(requestParameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the list with a vertical layout manager, a 2-pixel divider and an adapter over
     * zixunListInfos; the result callback later appends to that list in place. Must run before any
     * ad or data callback, since all of them use adapter.
     */
    private void initView() {
        zixunListInfos = new ArrayList<>();
        linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zixunListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).color(getResources().getColor(R.color.line_divede_color_light)).size(2).build());
        zixunListView.setLayoutManager(linearLayoutManager);
        // A change animation length of 0 makes row updates appear at once, without a cross-fade.
        zixunListView.getItemAnimator().setChangeDuration(0);

        adapter = new ZixunContentAdapter(zixunListInfos);
        adapter.setOnLoadMoreListener(this, zixunListView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZixunListInfo infoBean = zixunListInfos.get(position);

                // Rows of item type 3 open their ad_url through the web page route. Every other
                // row opens page 35 with its id, title and picture.
                if (infoBean.getItemType() == 3) {
                    ARouter.getInstance().build("/h5/public").withString("title", infoBean.getTitle()).withString("url", infoBean.getAd_url()).navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ZIXUNID", infoBean.getId());
                    bundle.putString("ZIXUNTITLE", infoBean.getTitle());
                    bundle.putString("ZIXUNURL", infoBean.getPicture());
                    PageSwitcher.switchToPage(mActivity, 35, bundle);
                }
            }
        });

        adapter.setContext(mActivity);
        adapter.setZiXunList(true);
        zixunListView.setAdapter(adapter);
        // Read once here; later requests keep this city id even if the stored preference changes.
        cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");
        zixunListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mIsRefreshing){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBindView() {

    }

    @Override
    public void onLazyBindView() {
        ButterKnife.bind(this, mRootView);
        // Requires non-null arguments. A null type does not match "1", so it falls through to the
        // list mode below.
        cid = getArguments().getString("ZIXUNCID");
        url = getArguments().getString("ZIXUN_URL");
        type = getArguments().getString("ZIXUN_TYPE");
        closeRefresh = getArguments().getString("closeRefresh");
        Log.d("ZIXUNCID", "ZIXUNCID" + cid + "=" + closeRefresh + "=" + adType);
        if (!UIUtils.isEmpty(type) && type.equals("1")) {
            wbPublic.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            if (UIUtils.isEmpty(url)) {
                // Fallback page, used when the URL argument is null or empty.
                url = "https://cpu.baidu.com/1080/YOUR_APP_SID?scid=YOUR_SCID";
            }
            wbPublic.loadUrl(url);

        } else {
            wbPublic.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);

            // The feed ad loader is created only in this branch, so loadCSJAd can only work in
            // list mode.
            TTAdManagerHolder.init(mActivity);
            mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

            initView();
            loadBaiduSSpAd();
            adType = SharePrefManager.getString("ad_type", "");
            // Both values of ad_type lead to the same initData call; adType is only kept in the
            // field.
            if (TextUtils.equals(adType, "2")) {
                initData();
            } else {
                initData();
            }

            if (TextUtils.equals(closeRefresh, "1")) {
                refreshLayout.setEnableRefresh(false);
            } else {
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // The adapter's data and pond are cleared only when the pond is not empty.
                        // After that, a new ad request goes out and page returns to 0, so initData
                        // asks for page 1.
                        if (!UIUtils.isEmpty(adapter)) {
                            if (!UIUtils.isEmpty(adapter.getBdAdPond())) {
                                adapter.getData().clear();
                                adapter.getBdAdPond().clear();
                                adapter.setUsedAdNumber(0);
                            }
                        }
                        loadBaiduSSpAd();
                        page = 0;
                        mIsRefreshing = true;
                        zixunListInfos.clear();
                        adapter.notifyDataSetChanged();
                        initData();
                    }
                });
            }
            // SmartRefreshLayout's own load-more is off; paging runs through the adapter's
            // load-more listener instead.
            refreshLayout.setEnableLoadmore(false);

            zixunListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling down shows the back-to-top button. The check below runs after it,
                    // so once the list can no longer scroll up, the button is hidden again.
                    if (dy > 0) {
                        rtToTop.setVisibility(View.VISIBLE);
                    }
                    if (!zixunListView.canScrollVertically(-1)) {
                        rtToTop.setVisibility(View.INVISIBLE);
                    }
                }
            });
            rtToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    zixunListView.scrollToPosition(0);
                    rtToTop.setVisibility(View.INVISIBLE);
                }
            });

            TaskManager.getInstance().getTaskBean("3");
        }
    }

    /**
     * Raises page before the request, so the first call asks for page 1. The presenter is created
     * on first use, with ZIXUN_DEFAULT_NUM as the page size.
     */
    private void initData() {
        page++;
        if (presenter == null) {
            presenter = new CategoryPresenter(this);
        }
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the presenter directly, which relies on initData having created it; in list mode
        // initData always runs first.
        loadBaiduSSpAd();
        page++;
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    @Override
    public void getZixunList(List<ZixunListInfo> zixunListInfoList) {
        // Ends the refresh state and the spinner before the page is checked, so an empty page
        // still releases the touch block.
        mIsRefreshing = false;
        if (!TextUtils.equals(closeRefresh, "1")) {
            refreshLayout.finishRefresh();
        }
        // A null or empty page only shows a toast; nothing is appended, and the adapter's
        // load-more state is left as it was.
        if (zixunListInfoList == null || zixunListInfoList.isEmpty()) {
            ToastUtil.showToast("资讯内容出错，请稍后访问。");
        } else {
            // A short page means there is nothing more to load. Example: with a page size of 10, a
            // page of 7 calls loadMoreEnd.
            if (zixunListInfoList.size() < Constants.ZIXUN_DEFAULT_NUM) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // Placeholders go before page indexes 3, 6, 9 and so on, never before index 0.
            // Example: a page of 10 adds 3 placeholders, 13 rows in all. When some ads are already
            // used, placeholders are added only while getUsedAdNumber is below the pond size minus
            // one.
            for (int i = 0; i < zixunListInfoList.size(); i++) {
                // insert an ad placeholder before every third item
                if (!UIUtils.isEmpty(adapter)) {

                    if (adapter.getUsedAdNumber() == 0) {
                        if (i % 3 == 0) {
                            if (i != 0) {
                                ZixunListInfo adListInfo = new ZixunListInfo();
                                // The placeholder carries only is_ad "1" and ad type "7"; it has
                                // no id, title or URL.
                                adListInfo.setIs_ad("1");
                                adListInfo.setAdType("7");
                                zixunListInfos.add(adListInfo);
                            }
                        }
                    } else {
                        if (adapter.getUsedAdNumber() < adapter.getBdAdPond().size() - 1) {
                            if (i % 3 == 0) {
                                if (i != 0) {
                                    ZixunListInfo adListInfo = new ZixunListInfo();
                                    adListInfo.setIs_ad("1");
                                    adListInfo.setAdType("7");
                                    zixunListInfos.add(adListInfo);
                                }
                            }
                        }
                    }
                }

                zixunListInfos.add(zixunListInfoList.get(i));
            }
        }
        // Redraws after both outcomes, including the toast-only case.
        adapter.notifyDataSetChanged();
    }

    /**
     * Left empty: this view acts only on list results and errors from the presenter.
     */
    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 ziXunDetailInfo) {
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> ziXunCategoryInfo) {

    }

    @Override
    public void loadError() {
        // Releases the touch block and the refresh spinner, just as a successful result does.
        mIsRefreshing = false;
        if (!TextUtils.equals(closeRefresh, "1")) {
            refreshLayout.finishRefresh();
        }
        // The page was not shown, so the next request asks for it again, and the adapter can
        // offer the failed load-more again.
        page--;
        adapter.loadMoreFail();
    }

    /**
     * Binds the views as soon as the base class inflates the layout, and keeps the Unbinder that
     * onDestroyView releases. onLazyBindView binds again and drops the Unbinder it gets back.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        super.onDestroy();
        // The web view is torn down only if the field is still set. Loading stops and JavaScript
        // is turned off before destroy; any Throwable thrown by destroy is dropped.
        if (wbPublic!=null){
            wbPublic.stopLoading();
            wbPublic.getSettings().setJavaScriptEnabled(false);
            wbPublic.clearHistory();
            wbPublic.clearView();
            wbPublic.removeAllViews();
            try {
                wbPublic.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_child;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets this run whether or not the fragment was ever registered on
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void reportZiXunUp() {
    }
}
