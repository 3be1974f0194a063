/*
 * Shows one news category either as a single web page or as a paged list of news items with ad
 * placeholders mixed in. Arguments read in onLazyBindView pick the mode. In list mode, initView
 * builds the adapter and then initData asks the presenter for the first page. The presenter
 * answers through getZixunList or loadError, which end, complete or fail the adapter's load-more
 * state. Reaching the list end calls onLoadMoreRequested for the next page and also fetches Baidu
 * native ads into the adapter's ad pond. The shared page counter must stay in step with the pages
 * actually delivered.
 */
package com.branemex.weather.ui.main.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.widget.MyLinerLayout;
import com.branemex.weather.widget.ProgressWebViewTwo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sogou.feedads.api.AdClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeChildFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CategoryContract.CategoryView {

    /**
     * These view fields are package-private so the generated binding class can assign them on bind
     * and null them on unbind.
     */
    RecyclerView zixunListView;
    SmartRefreshLayout refreshLayout;
    MyLinerLayout mRootLinerLayout;
    RoundTextView rtToTop;
    ProgressWebViewTwo wbPublic;

    private ZixunContentAdapter adapter;
    private List<ZixunListInfo> zixunListInfos;
    private MyLinearLayoutManager linearLayoutManager;
    private int oldSize = 0;

    private AdClient mAdClient;
    private String adType;
    private static final int REQ_AD_NUM = 5;

    Unbinder unbinder;

    /**
     * Category id sent with every list request; onLazyBindView replaces it with the "ZIXUNCID"
     * argument before the first request.
     */
    private String cid = "0";
    /**
     * Starts at 0 and is raised before each request, so the first request asks for page 1;
     * loadError lowers it again after a failed page.
     */
    private int page = 0;//第几页
    CategoryContract.CategoryPresenter presenter;
    private String cityId;
    /**
     * Display mode: "1" selects the web page, and any other value, including null, selects the
     * list.
     */
    private String type = "1";
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private TTAdNative mTTAdNative;

    /**
     * Parses the ad config stored as JSON under "advert_type" and calls loadCSJAd once for each
     * entry whose address is "2" and category is "1", whatever its type. If reading, parsing or
     * iterating throws, it falls back to a single loadCSJAd call.
     */
    private void loadListAd() {
        List<AdvertTypeBean> list;
        try {
            String advert_type = SharePrefManager.getString("advert_type", "");
            list = JSONArray.parseArray(advert_type, AdvertTypeBean.class);
            for (final AdvertTypeBean bean : list) {
                if (TextUtils.equals(bean.getAddress(), "2") && TextUtils.equals(bean.getCategory(), "1")) {
                    if (TextUtils.equals(bean.getType(), "1")) {
                        loadCSJAd();
                    } else if (TextUtils.equals(bean.getType(), "3")) {
                        loadCSJAd();
                    } else {
                        loadCSJAd();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadCSJAd();
        }
    }


    /**
     * Requests up to 10 feed ads through mTTAdNative, so onLazyBindView must have created it
     * first. Each callback path ends in initData, so the news list is requested whether the ads
     * fail, come back empty or arrive; a non-empty batch reaches the adapter before that request.
     */
    private void loadCSJAd() {
        //step4:创建feed广告请求类型参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("904479341")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(10)
                .build();
        //step5:请求广告，调用feed广告异步请求接口，加载到广告后，拿到广告素材自定义渲染
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                initData();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    initData();
                    return;
                }
                adapter.setCsjAdList(ads);
                initData();
            }
        });
    }

    /**
     * Requests Baidu native ads and merges them into the adapter's ad pond, skipping any ad whose
     * title matches one already pooled. When the pond is empty the whole batch becomes the pond
     * and the list is redrawn. Otherwise the new ads are appended and the method returns without a
     * redraw.
     */
    private void loadBaiduSSpAd() {
        BaiduNative baiduNative = new BaiduNative(mActivity, "6129236", new BaiduNative.BaiduNativeNetworkListener() {
            @Override
            public void onNativeFail(NativeErrorCode nativeErrorCode) {
                Log.w("husong", "onNativeFail reason:" + nativeErrorCode.name());
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Ignores a callback that arrives while no adapter exists.
                if (UIUtils.isEmpty(adapter)) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    if (!UIUtils.isEmpty(adapter.getBdAdPond()) && adapter.getBdAdPond().size() > 0) {
                        for (NativeResponse response : list) {
                            // Appending "" turns a null title into the text "null", so the equals
                            // check below never receives null.
                            String title = response.getTitle() + "";
                            boolean isContain = false;
                            for (int i = 0; i < adapter.getBdAdPond().size(); i++) {
                                if (!UIUtils.isEmpty(adapter.getBdAdPond().get(i).getTitle()) && adapter.getBdAdPond().get(i).getTitle().equals(title)) {
                                    isContain = true;
                                    break;
                                }
                            }
                            if (!isContain) {
                                adapter.getBdAdPond().add(response);
                            }
                        }
                        // Once the pond passes 150 entries, it removes from the front as many ads
                        // as the adapter has used, then resets the used count. For example, 160
                        // pooled with 20 used leaves 140 and a count of 0.
                        if (adapter.getBdAdPond().size() > 150) {
                            for (int index = 0; index < adapter.getUsedAdNumber() && !adapter.getBdAdPond().isEmpty(); index++) {
                                adapter.getBdAdPond().remove(0);
                            }
                            adapter.setUsedAdNumber(0);
                        }
                        adapter.setNativeResponseList(list);
                        return;
                    } else {
                        adapter.setBdAdPond(list);
                    }

                    adapter.setNativeResponseList(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Sends the request; results arrive asynchronously at the listener above.
        RequestParameters requestParameters = new RequestParameters.Builder().downloadAppConfirmPolicy(1).build();
        baiduNative.makeRequest(requestParameters);
    }

    /**
     * Builds the list: the backing list, a vertical layout manager, a 2-pixel divider, the adapter
     * with its click and load-more hooks, the saved city id, and the scroll handling. It must run
     * before initData, which sends cityId and whose callbacks use the adapter.
     */
    private void initView() {
        zixunListInfos = new ArrayList<>();
        linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        zixunListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(getResources().getColor(R.color.line_divede_color_light))
                .size(2)
                .build());
        zixunListView.setLayoutManager(linearLayoutManager);
        // Turning off change animations and setting a zero change duration keeps updated rows from
        // animating on each redraw.
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) zixunListView.getItemAnimator();
        simpleItemAnimator.setSupportsChangeAnimations(false);
        zixunListView.getItemAnimator().setChangeDuration(0);

        adapter = new ZixunContentAdapter(zixunListInfos);
        // Registering this fragment makes the adapter call onLoadMoreRequested when the list nears
        // its end.
        adapter.setOnLoadMoreListener(this, zixunListView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ZixunListInfo zixunListInfo = zixunListInfos.get(position);
                // Items of type 3 open the "/h5/public" route with their title and ad URL. All
                // others go to PageSwitcher with page 35, carrying id, title and picture, with the
                // picture under the key ZIXUNURL.
                if (zixunListInfo.getItemType() == 3) {
                    ARouter.getInstance()
                            .build("/h5/public").withString("title", zixunListInfo.getTitle()).withString("url", zixunListInfo.getAd_url())
                            .navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ZIXUNID", zixunListInfo.getId());
                    bundle.putString("ZIXUNTITLE", zixunListInfo.getTitle());
                    bundle.putString("ZIXUNURL", zixunListInfo.getPicture());
                    PageSwitcher.switchToPage(mActivity, 35, bundle);
                }
            }
        });
        adapter.setContext(mActivity);
        adapter.setZiXunList(true);
        zixunListView.setAdapter(adapter);

        cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");

        zixunListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mAdClient != null) {
                    mAdClient.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any downward scroll shows the back-to-top button. The top check runs afterwards,
                // so at the very top the button ends up hidden even when dy was positive.
                if (dy > 0) {
                    rtToTop.setVisibility(View.VISIBLE);
                }
                if (!zixunListView.canScrollVertically(-1)) {
                    rtToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_child;
    }

    @Override
    public void onBindView() {

    }

    @Override
    public void onLazyBindView() {
        // Views are bound and the EventBus is registered before the mode is chosen, so both modes
        // receive events. The arguments bundle must be set, because it is read without a null
        // check.
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        cid = arguments.getString("ZIXUNCID");
        url = arguments.getString("ZIXUN_URL");
        type = arguments.getString("ZIXUN_TYPE");
        // Type "1" shows the web view and hides the list, loading a fixed address when no url was
        // passed. Otherwise the ad SDK is set up, the list built, Baidu ads requested and page 1
        // loaded.
        if (!UIUtils.isEmpty(type) && type.equals("1")) {
            wbPublic.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            if (UIUtils.isEmpty(url)) {
                url = "https://cpu.baidu.com/1080/e4427500?scid=59376";
            }
            wbPublic.loadUrl(url);
        } else {
            wbPublic.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            //step1:初始化sdk
            TTAdManagerHolder.init(mActivity);
            //step3:创建TTAdNative对象,用于调用广告请求接口
            mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);

            initView();
            loadBaiduSSpAd();
            adType = SharePrefManager.getString("ad_type", "");
            if (TextUtils.equals(adType, "2")) {
                initData();
            } else {
                initData();
            }

            // Pull-to-refresh and the refresh layout's own load-more are switched off; paging runs
            // only through the adapter's load-more listener.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadmore(false);

            rtToTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Jumps to the first row without animation and hides the button at once.
                    zixunListView.scrollToPosition(0);
                    rtToTop.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is checked first because onLazyBindView, which registers, may never have
        // run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Teardown stops loading, turns off JavaScript and clears history, content and child
        // views, then destroys the web view. Any throwable from destroy is only logged.
        if (wbPublic != null) {
            wbPublic.stopLoading();// 停止加载
            wbPublic.getSettings().setJavaScriptEnabled(false);// 关闭js
            wbPublic.clearHistory();// 清除历史记录
            wbPublic.clearView();// 加载空白布局
            wbPublic.removeAllViews();// 移除所有控件
            try {
                wbPublic.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Raises page before asking, so the first call requests page 1. The presenter is created on
     * first use and reused by onLoadMoreRequested, which relies on this method having run. All
     * numbers are sent as strings.
     */
    private void initData() {
        page++;
        if (presenter == null) {
            presenter = new CategoryPresenter(this);
        }
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    /**
     * Fetches more Baidu ads, then requests the next page with the same category, page size and
     * city.
     */
    @Override
    public void onLoadMoreRequested() {
        loadBaiduSSpAd();
        page++;
        presenter.getZixunList(mActivity, cid, page + "", Constants.ZIXUN_DEFAULT_NUM + "", cityId);
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> infoList) {

    }

    @Override
    public void getZixunList(List<ZixunListInfo> zixunListInfos) {
        // On an empty or null result a toast is shown and load-more ends; the list is still refreshed below.
        if (zixunListInfos == null || zixunListInfos.isEmpty()) {
            ToastUtil.showToast("资讯内容出错，请稍后访问。");
            adapter.loadMoreEnd();
        } else {
            // A page shorter than ZIXUN_DEFAULT_NUM is treated as the last one, so load-more ends;
            // a full page leaves load-more open.
            if (zixunListInfos.size() < Constants.ZIXUN_DEFAULT_NUM) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // An ad placeholder (is_ad "1", adType "7") goes before every third item except the
            // first. A page of 10 items gets placeholders before items 3, 6 and 9, adding 13
            // entries. The parameter shadows the field, so this. names the list given to the
            // adapter.
            for (int i = 0; i < zixunListInfos.size(); i++) {
                if (i % 3 == 0 && i != 0) {
                    ZixunListInfo zixunListInfo = new ZixunListInfo();
                    zixunListInfo.setIs_ad("1");
                    zixunListInfo.setAdType("7");
                    this.zixunListInfos.add(zixunListInfo);
                }
                this.zixunListInfos.add(zixunListInfos.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 zixunDetailInfo) {

    }

    @Override
    public void loadError() {
        // Marks the current load-more attempt as failed and steps back so the same page is asked for again.
        page--;
        adapter.loadMoreFail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls all five view fields, and it throws if the same binding has already been
        // cleared.
        unbinder.unbind();
    }

    @Override
    public void reportZiXunUp() {

    }

    /**
     * Runs on the main thread. On API 23 and up, a height of 0 turns on nested scrolling for the
     * list and any other height turns it off; any exception is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostLoaded(EventUtil.MainLoadover mainLoadover) {
        try {
            if (mainLoadover != null && Build.VERSION.SDK_INT >= 23) {
                if (mainLoadover.height == 0) {
                    zixunListView.setNestedScrollingEnabled(true);
                } else {
                    zixunListView.setNestedScrollingEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
