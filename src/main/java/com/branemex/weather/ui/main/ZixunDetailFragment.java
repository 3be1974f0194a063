/*
 * Shows one news article in a WebView, with like and dislike counts, share buttons, and a list of
 * recommended articles mixed with ad entries below it. onBindView reads the article arguments from
 * the host intent and sets up the list and WebView. When the stored ad type is "2", it also starts
 * three ad requests whose results pile up in the ad lists. onLazyBindView fetches the article,
 * loads its URL or HTML into the WebView and builds zixunListInfos, the list the adapter renders
 * in place. onPageFinished then reveals the recommendation section and places one loaded ad. After
 * a detail arrives through the presenter, a one-second Handler tick counts reading time and
 * reports the read task once its duration is reached.
 */
package com.branemex.weather.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeErrorCode;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.fresco.FrescoUtil;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.LoginInfo;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.Share;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.TaskCommitBean;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunDetailInfo;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.manager.TaskManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.dialog.GetGoldDialog;
import com.branemex.weather.ui.dialog.ReadNewsAwardDialog;
import com.branemex.weather.ui.main.home.ZixunContentAdapter;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.wnl.HttpCallback;
import com.branemex.weather.wnl.RequestNIManage;
import com.cyrerio.userlibrary.entity.ShareInfo;
import com.cyrerio.userlibrary.utils.ShareUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.Call;

/**
 * Acts as the presenter's view and as the listener for the top express ad and the list's load-more
 * action; the inner callbacks for the other ad requests are separate objects.
 */
public class ZixunDetailFragment extends BaseFragment implements CategoryContract.CategoryView, NativeExpressAD.NativeExpressADListener, ZixunContentAdapter.OnLoadMoreListener {
    @BindView(R.id.zx_detitle_title)
    TextView zxDetitleTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_share)
    ImageView imgShare;
    @BindView(R.id.zixun_detail_webview)
    WebView zixunDetailWebview;

    @BindView(R.id.zixun_list_view)
    RecyclerView zixunListView;
    @BindView(R.id.ll_look_more)
    LinearLayout llLookMore;
    @BindView(R.id.container)
    ViewGroup container;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.img_dislike)
    ImageView imgDisLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_dislike)
    TextView tvDisLike;
    @BindView(R.id.ll_recommend_title)
    LinearLayout llRecommendTitle;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view_recommend)
    View viewRecommend;
    @BindView(R.id.rl_zixun_ad)
    RelativeLayout rlZiXunAD;
    @BindView(R.id.ll_share_all)
    LinearLayout llShareAll;
    Unbinder unbinder;
    private LinearLayoutManager linearLayoutManager;
    private ZixunContentAdapter adapter;
    /**
     * Backing list handed to the adapter once in onBindView; it is always refilled in place (clear
     * then add), so the adapter keeps seeing the same list object.
     */
    private List<ZixunListInfo> zixunListInfos = new ArrayList<>();

    private NativeExpressAD nativeExpressAD;
    private ZixunDetailInfo zixunDetailInfo;

    CategoryContract.CategoryPresenter presenter;
    /**
     * Defaults used when the incoming bundle lacks a key; zixunId also serves as the preference
     * key for this article's vote.
     */
    private String zixunId = "0";
    private String zixunTitle = "";
    private String zixunUrl = "";
    private boolean isXunZuoFrom = false;
    /**
     * Records whether the last vote sent was a like (true) or a dislike (false), so reportZiXunUp
     * knows which counter to bump.
     */
    private boolean click_like;
    private String mShareUrl;
    /**
     * MIME type and encoding passed to loadDataWithBaseURL when the article arrives as HTML text
     * rather than a URL.
     */
    private String mimeType = "text/html";
    private String encoding = "utf-8";
    /**
     * Top express ads collected by onADLoaded; one is shown when the page finishes, and all are
     * destroyed in onDestroy.
     */
    private List<NativeExpressADView> tuiJianAdViews = new ArrayList<NativeExpressADView>();
    /**
     * In-list express ads from getRecommedItemAd, handed to the adapter for its ad rows.
     */
    private List<NativeExpressADView> cotentAdViews = new ArrayList<NativeExpressADView>();


    /**
     * Read from preferences in onBindView; only the value "2" triggers the ad requests and the top
     * ad placement.
     */
    private String adType;
    private TTAdNative mTTAdNative;

    private List<TTFeedAd> ttFeedAds = new ArrayList<TTFeedAd>();
    /**
     * Native ad responses collected by loadListAd and passed to the adapter only when the page
     * finishes loading.
     */
    List<NativeResponse> baiduAds = new ArrayList<NativeResponse>();

    /**
     * Holds every recommendation received, so onloadMore can rebuild the full list after the first
     * view shows at most five.
     */
    private List<ZixunListInfo> listRecommend = new ArrayList<>();

    public static ZixunDetailFragment newInstance() {
        return new ZixunDetailFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        FrescoUtil.init(mActivity, 5);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("资讯详情");
        // The host activity must carry an "args" bundle extra; each value read from it falls back
        // to a default when its key is absent.
        Bundle bundle = mActivity.getIntent().getBundleExtra("args");
        zixunId = bundle.getString("ZIXUNID", "0");
        zixunTitle = bundle.getString("ZIXUNTITLE", "");
        zixunUrl = bundle.getString("ZIXUNURL", "");
        isXunZuoFrom = bundle.getBoolean("XingzuoFrom", false);

        imgShare.setVisibility(View.VISIBLE);
        linearLayoutManager = new LinearLayoutManager(mActivity);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zixunListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(getResources().getColor(R.color.line_divede_color_light))
                .size(4)
                .build());

        zixunListView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off so the list moves with its enclosing scroll container, and a
        // zero change duration lets notifyDataSetChanged redraw rows without a cross-fade.
        zixunListView.setHasFixedSize(true);
        zixunListView.setNestedScrollingEnabled(false);
        zixunListView.getItemAnimator().setChangeDuration(0);
        adType = SharePrefManager.getString("ad_type", "");
        adapter = new ZixunContentAdapter(zixunListInfos);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of item type 3 ignore the click; any other row opens page 35 for the chosen
                // article and then backs out of the current detail screen, so the new detail takes
                // its place.
                ZixunListInfo info = zixunListInfos.get(position);
                switch (info.getItemType()) {
                    case 3:
                        break;
                    default:
                        Bundle bundle = new Bundle();
                        bundle.putString("ZIXUNID", info.getId());
                        bundle.putString("ZIXUNTITLE", info.getTitle());
                        bundle.putString("ZIXUNURL", info.getPicture());
                        PageSwitcher.switchToPage(mActivity, 35, bundle);
                        mActivity.onBackPressed();
                        break;
                }
            }
        });

        adapter.setContext(mActivity);
        adapter.setZiXunList(true);
        adapter.setOnLoadMoreListener(this);
        zixunListView.setAdapter(adapter);

        // Article pages get JavaScript and DOM storage, and wide viewport plus overview mode make
        // the page fit the screen width.
        WebSettings mWebSetting = zixunDetailWebview.getSettings();
        mWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSetting.setLoadWithOverviewMode(true);
        mWebSetting.setDisplayZoomControls(false);
        mWebSetting.setAllowFileAccess(true);
        mWebSetting.setSupportZoom(true);
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setUseWideViewPort(true);
        mWebSetting.setSupportMultipleWindows(false);
        mWebSetting.setAppCacheEnabled(false);
        mWebSetting.setDomStorageEnabled(true);
        mWebSetting.setJavaScriptEnabled(true);
        mWebSetting.setGeolocationEnabled(true);
        // The WebView starts capped at one screen height; the "look more" click later switches it
        // to WRAP_CONTENT to show the whole article.
        LinearLayout.LayoutParams linlp =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight(mActivity)); //获取屏幕的高度
        zixunDetailWebview.setLayoutParams(linlp);//更改WebView大小
        zixunDetailWebview.setWebViewClient(new WebViewClient() {
            // The recommendation section stays hidden until the article has loaded, so the list
            // never appears above an empty page.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    viewRecommend.setVisibility(View.VISIBLE);
                    llRecommendTitle.setVisibility(View.VISIBLE);
                    llLookMore.setVisibility(View.VISIBLE);
                    zixunListView.setVisibility(View.VISIBLE);
                    view1.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("2", adType)) {
                        if (tuiJianAdViews.size() > 0) {
                            Random random = new Random();
                            // Any loaded view can be picked.
                            int randomIndex = random.nextInt(tuiJianAdViews.size());
                            NativeExpressADView nativeExpressADView = tuiJianAdViews.get(randomIndex);
                            // onPageFinished can run more than once, so the container is emptied
                            // before adding the chosen ad; render() is what makes the express view
                            // draw its content.
                            rlZiXunAD.setVisibility(View.GONE);
                            container.setVisibility(View.VISIBLE);
                            container.removeAllViews();
                            container.addView(nativeExpressADView);
                            nativeExpressADView.render();
                        }

                    }
                    // Native ads that have arrived by now are handed over here; any that load
                    // later are not passed on.
                    adapter.setNativeResponseList(baiduAds);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String finalUrl = url;
                if (url.toString().contains("www.")) {
                    finalUrl = url.replace("www.", "m.");
                } else {
                    finalUrl = url;
                }
                ARouter.getInstance().build("/h5/public")
                        .withString("url", finalUrl)
                        .navigation();
                return true;
            }
        });
        // Ads are requested at bind time so their results can come in while the article is still
        // loading.
        if (TextUtils.equals(adType, "2")) {
            loadAD();
            getRecommedItemAd();
            loadListAd();
        }

    }

    @Override
    public void onLazyBindView() {
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presenter is created only here, in lazy bind, and the vote clicks use it, so they
        // rely on initData having run.
        presenter = new CategoryPresenter(this);
        // Constellation articles are fetched directly through DataManager and handled inline. All
        // others go through the presenter, which answers in getZixunDetail. Only the presenter
        // path starts the reading-time task. A failed direct fetch does nothing, leaving the page
        // blank.
        if (isXunZuoFrom) {
            DataManager dataManager = new DataManager();
            HashMap<String, String> map = new HashMap<>();
            map.put("id", zixunId);
            dataManager.getConstellationYsdetail(mActivity, map, new HttpOnNextListener() {
                @Override
                public void onNext(String o, String mothod) {
                    ZiXunDetailInfoV2 infoV2 = JSON.parseObject(o, ZiXunDetailInfoV2.class);
                    if (infoV2 != null) {
                        zixunListInfos.clear();
                        zixunDetailInfo = infoV2.getContent();
                        String source = infoV2.getContent().getSource();
                        try {
                            // An is_dongfang value of "1" means the article is loaded from its
                            // remote URL. Otherwise its HTML body is loaded as data with a null
                            // base URL.
                            if (TextUtils.equals(zixunDetailInfo.getIs_dongfang(), "1")) {
                                zixunDetailWebview.loadUrl(zixunDetailInfo.getUrl());
                            } else {
                                String text = zixunDetailInfo.getText();
                                zixunDetailWebview.loadDataWithBaseURL(null, text, mimeType, encoding, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        imgShare.setVisibility(View.GONE);
                        llShareAll.setVisibility(View.GONE);
                        tvLike.setText(zixunDetailInfo.getGoodnum() + "人");
                        tvDisLike.setText(zixunDetailInfo.getBadnum() + "人");
                        if (infoV2.getRecommend() != null) {
                            listRecommend.addAll(infoV2.getRecommend());

                            // Same layout as in getZixunDetail: more than five recommendations
                            // show the first five, with the id-"52" ad after the third and a
                            // listtype-"99" entry after them. Five or fewer are shown unchanged.
                            if (infoV2.getRecommend().size() > 5) {
                                for (int i = 0; i < 5; i++) {
                                    zixunListInfos.add(infoV2.getRecommend().get(i));
                                    if (i == 2) {
                                        ZixunListInfo info = new ZixunListInfo();
                                        info.setId("52");
                                        info.setIs_ad("1");
                                        info.setAdType("7");
                                        zixunListInfos.add(info);
                                    }
                                }
                                ZixunListInfo info3 = new ZixunListInfo();
                                info3.setId("3");
                                info3.setIs_ad("0");
                                info3.setListtype("99");
                                zixunListInfos.add(info3);
                            } else {
                                zixunListInfos.addAll(infoV2.getRecommend());
                            }

                            // The id-"2" ad entry is appended after the recommendations whenever
                            // the recommendation list is present.
                            ZixunListInfo info = new ZixunListInfo();
                            info.setId("2");
                            info.setIs_ad("1");
                            info.setListtype("1");
                            info.setAdType("sogou");
                            zixunListInfos.add(info);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtil.showToast("资讯详情数据出现错误，请稍后重试。");
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        } else {
            presenter.getZixunDetail(mActivity, zixunId);
        }

    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 infoV2) {
        if (infoV2 != null) {
            zixunListInfos.clear();
            zixunDetailInfo = infoV2.getContent();
            String source = infoV2.getContent().getSource();
            try {
                if (TextUtils.equals(zixunDetailInfo.getIs_dongfang(), "1")) {
                    zixunDetailWebview.loadUrl(zixunDetailInfo.getUrl());
                } else {
                    String text = zixunDetailInfo.getText();
                    zixunDetailWebview.loadDataWithBaseURL(null, text, mimeType, encoding, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            imgShare.setVisibility(View.GONE);
            llShareAll.setVisibility(View.GONE);
            tvLike.setText(zixunDetailInfo.getGoodnum() + "人");
            tvDisLike.setText(zixunDetailInfo.getBadnum() + "人");
            if (infoV2.getRecommend() != null) {
                listRecommend.addAll(infoV2.getRecommend());


                // Example: with 8 recommendations the list becomes rec0, rec1, rec2, ad 52, rec3,
                // rec4, the listtype-"99" entry and ad 2, eight rows in total. With exactly 5, the
                // else branch shows all five followed by ad 2, and no id-"52" ad appears.
                if (infoV2.getRecommend().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        zixunListInfos.add(infoV2.getRecommend().get(i));
                        if (i == 2) {
                            ZixunListInfo info = new ZixunListInfo();
                            info.setId("52");
                            info.setIs_ad("1");
                            info.setAdType("7");
                            zixunListInfos.add(info);
                        }
                    }
                    ZixunListInfo info3 = new ZixunListInfo();
                    info3.setId("3");
                    info3.setIs_ad("0");
                    info3.setListtype("99");
                    zixunListInfos.add(info3);
                } else {
                    zixunListInfos.addAll(infoV2.getRecommend());
                }


                ZixunListInfo info = new ZixunListInfo();
                info.setId("2");
                info.setIs_ad("1");
                info.setListtype("1");
                info.setAdType("sogou");
                zixunListInfos.add(info);
            }
            adapter.notifyDataSetChanged();

            // The reading timer starts only on this presenter path, after the article has been
            // handed to the WebView.
            doReadNewsTask();
        } else {
            ToastUtil.showToast("资讯详情数据出现错误，请稍后重试。");
        }
    }

    @Override
    public void reportZiXunUp() {
        if (zixunDetailInfo == null) {
            return;
        }
        if (click_like) {
            int like = Integer.parseInt(zixunDetailInfo.getGoodnum()) + 1;
            tvLike.setText(like + "人");
        } else {
            int like = Integer.parseInt(zixunDetailInfo.getBadnum()) + 1;
            tvDisLike.setText(like + "人");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the Unbinder from this binding so onDestroyView can release the views.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void getZixunCategory(List<NavigationInfo> infoList) {

    }

    @Override
    public void getZixunList(List<ZixunListInfo> zixunListInfos) {

    }

    @Override
    public void loadError() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.zixun_detail_layout;
    }


    @Override
    public void onDestroyView() {
        // The WebView is stopped, stripped of JavaScript, cleared and destroyed before unbinding.
        // Errors from destroy are swallowed so unbind still runs.
        super.onDestroyView();

        if (zixunDetailWebview != null) {
            zixunDetailWebview.stopLoading();
            zixunDetailWebview.getSettings().setJavaScriptEnabled(false);
            zixunDetailWebview.clearHistory();
            zixunDetailWebview.clearView();
            zixunDetailWebview.removeAllViews();
            try {
                zixunDetailWebview.destroy();
            } catch (Throwable ex) {

            }
        }
        unbinder.unbind();
    }


    @OnClick({R.id.image_back, R.id.image_share, R.id.ll_look_more, R.id.img_like, R.id.rl_like, R.id.img_dislike, R.id.rl_dilike, R.id.tv_share_wechat,
            R.id.tv_share_wechat_penyouquan,
            R.id.tv_share_qq,
            R.id.tv_share_webo, R.id.view_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.image_share:
                // Sharing from the title bar is skipped unless mShareUrl holds a value.
                if (!TextUtils.isEmpty(mShareUrl)) {
                    ZixunListInfo info = new ZixunListInfo();
                    info.setId(zixunId);
                    info.setTitle(zixunTitle);
                    info.setPicture(zixunUrl);
                    DialogUtils.showShareDialog(mActivity, 8, mActivity, info, mShareUrl);
                }
                break;
            case R.id.img_like:
            case R.id.rl_like:
                // Votes are stored per article under its id as "1" for like and "2" for dislike.
                // Any stored value blocks both buttons, and the toast names the earlier vote. The
                // vote is saved as soon as the request is sent, not when the answer comes back.
                click_like = true;
                String is_report_like = SharePrefManager.getString(zixunId, "");
                if (TextUtils.isEmpty(is_report_like)) {
                    presenter.reportZiXunUp(mActivity, zixunId, "1");
                    SharePrefManager.putString(zixunId, "1");
                } else {
                    if (TextUtils.equals(is_report_like, "1")) {
                        ToastUtil.showToast("已经赞过了");
                    } else if (TextUtils.equals(is_report_like, "2")) {
                        ToastUtil.showToast("已经踩过了");
                    }
                }
                break;
            case R.id.img_dislike:
            case R.id.rl_dilike:
                click_like = false;
                String is_report_dislike = SharePrefManager.getString(zixunId, "");
                if (TextUtils.isEmpty(is_report_dislike)) {
                    presenter.reportZiXunUp(mActivity, zixunId, "2");
                    SharePrefManager.putString(zixunId, "2");
                } else {
                    if (TextUtils.equals(is_report_dislike, "1")) {
                        ToastUtil.showToast("已经赞过了");
                    } else if (TextUtils.equals(is_report_dislike, "2")) {
                        ToastUtil.showToast("已经踩过了");
                    }
                }
                break;
            case R.id.ll_look_more:
                // Lifts the one-screen height cap so the full article shows, and hides the button
                // since the action is one-way.
                LinearLayout.LayoutParams linlp =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                zixunDetailWebview.setLayoutParams(linlp);//更改WebView大小
                llLookMore.setVisibility(View.GONE);
                break;

            case R.id.tv_share_qq:
                share(Share.QQs);
                break;
            case R.id.tv_share_webo:
                share(Share.SinaWeibos);
                break;
            case R.id.tv_share_wechat:
                share(Share.wechate);
                break;
            case R.id.tv_share_wechat_penyouquan:
                share(Share.WechatMoment);
                break;
            case R.id.view_gold:
                // The reward info dialog is shown only once doReadNewsTask has fetched the read
                // task; it lists the coin amount, the maximum coins and the required seconds.
                if (taskRead != null) {

                    MobclickAgent.onEvent(mActivity, "news_goldCoin_click");
                    ReadNewsAwardDialog dialog = new ReadNewsAwardDialog(mActivity);
                    dialog.setTvGold1(taskRead.getCoin() + "金币");
                    dialog.setTvGold2(taskRead.getMaxcoin() + "金币");
                    dialog.setTvGold3(taskRead.getDuration() + "秒");
                    dialog.showDialog();
                }
                break;
        }
    }

    /**
     * Shares the article with its title as both heading and text, mShareUrl as the link and the
     * article picture as the image, through the platform given by type.
     */
    public void share(String type) {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setTitle(zixunTitle);
        shareInfo.setContext(zixunTitle);
        shareInfo.setUrl(mShareUrl);
        shareInfo.setImgUrl(zixunUrl);
        ShareUtils.Share(mActivity, shareInfo, type, false);
    }

    public void loadAD() {

        // Requests two express ads for the spot above the list; the results go to this fragment's
        // onADLoaded.
        nativeExpressAD = new NativeExpressAD(mActivity, getMyADSize(), "YOUR_GDT_APP_ID", "YOUR_GDT_RECOMMEND_POS_ID", this);
        nativeExpressAD.loadAD(2);
    }

    private ADSize getMyADSize() {
        return new ADSize(-2, -2);
    }

    @Override
    public void onNoAD(AdError adError) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {

        // Loaded views are only stored here; one is attached and rendered in onPageFinished.
        tuiJianAdViews.addAll(list);


    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    private void getRecommedItemAd() {

        // Requests up to ten express ads for the ad rows inside the list. Each batch is appended
        // and pushed to the adapter at once; the other callbacks only log.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(mActivity, getMyADSize(), "YOUR_GDT_APP_ID", "YOUR_GDT_CONTENT_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> ads) {
                cotentAdViews.addAll(ads);
                adapter.setAdViews(cotentAdViews);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>>onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e("ZixunAd", "------>> onADCloseOverlay");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e("http", "------------->>onNoAD "+error.getErrorMsg());
            }
        });
        nativeExpressAD.loadAD(10);
    }

    @Override
    public void onloadMore() {
        zixunListInfos.clear();
        for (int i = 0; i < listRecommend.size(); i++) {

            if (i == 2) {
                ZixunListInfo info = new ZixunListInfo();
                info.setId("52");
                info.setIs_ad("1");
                info.setAdType("7");
                zixunListInfos.add(info);
            }
            zixunListInfos.add(listRecommend.get(i));
        }
        ZixunListInfo info = new ZixunListInfo();
        info.setId("2");
        info.setIs_ad("1");
        info.setListtype("1");
        info.setAdType("sogou");
        zixunListInfos.add(info);

        adapter.notifyDataSetChanged();
    }

    private void loadListAd() {
        // Native ad request whose non-empty responses are stored in baiduAds; failures are only
        // logged.
        BaiduNative baidu = new BaiduNative(getContext(), "YOUR_BAIDU_AD_PLACE_ID", new BaiduNative.BaiduNativeNetworkListener() {


            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                Log.w("ZixunAd", "onNativeFail reason:" + errorCode.name());
            }

            public void onNativeLoad(List<NativeResponse> responses) {
                if (responses != null && responses.size() > 0) {
                    baiduAds.addAll(responses);
                }
            }
        });
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        baidu.makeRequest(requestParameters);
    }

    /**
     * Read-task state: taskRead comes from TaskManager, duration is its required number of seconds
     * and runTime counts the ticks so far.
     */
    private TaskCenterBean.TaskBean taskRead;
    private int runTime;
    private int duration;
    /**
     * Each message 1 adds one second and schedules the next tick. When runTime reaches duration,
     * the task is committed. Example: with a duration of 30, the commit runs on the 30th tick, one
     * more tick is queued, and the 31st stops because 31 > 30. A duration of 0 never commits.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                runTime++;
                if (runTime <= duration) {
                    if (runTime == duration) {
                        commitTaskRead();
                    }
                    mHandler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        }
    };

    /**
     * Task "3" is the read-news task. Once it is complete, no timer starts. A missing task or a
     * non-numeric duration throws inside the try, so no timer starts either.
     */
    private void doReadNewsTask() {
        try {
            taskRead = TaskManager.getInstance().getTaskBean("3");
            //获取读新闻任务完成状态
            String completeStatus = taskRead.getComplete();
            if (TextUtils.equals(completeStatus, "1")) {
                //已完成，不做操作
                return;
            } else {
                duration = Integer.parseInt(taskRead.getDuration());
                mHandler.sendEmptyMessageDelayed(1, 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed so commitTaskRead cannot fire after the fragment is gone. The
        // top express ads are destroyed here as well.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        for (NativeExpressADView adView : tuiJianAdViews) {
            adView.destroy();
        }
        super.onDestroy();
    }

    private void commitTaskRead() {
        // A user who is not logged in is sent to page 17 and nothing is submitted.
        boolean isLogin = UserOperateManage.isLogin();
        if (!isLogin) {
            PageSwitcher.switchToPage(mActivity, 17);
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        LoginInfo userInfo = ACacheUtil.getUserInfo();
        // User credentials are added only when a cached login exists. The request also carries the
        // article id as page, the task id and the task duration as active_time.
        if (userInfo != null) {
            map.put("uid", userInfo.getUid());
            map.put("login_key", userInfo.getLogin_key());
        }
        if (taskRead != null) {
            map.put("page", zixunId);
            map.put("id", taskRead.getId());
            map.put("active_time", taskRead.getDuration());
            RequestNIManage.getAppTaskSuccessRead(map, new HttpCallback() {
                @Override
                public void onSucceed(int what, String result, JSONObject object) {
                    // A 200 result is parsed to show the coins earned along with the task title.
                    // Any other code shows the server's "msg" text, and a network error is
                    // ignored.
                    if (what == 200) {
                        try {
                            TaskCommitBean taskCommitBean = JSON.parseObject(result, TaskCommitBean.class);
                            GetGoldDialog goldDialog = new GetGoldDialog(mActivity);
                            if (taskRead != null) {
                                goldDialog.setGoldNum(taskCommitBean.getAdd_money());
                                goldDialog.setGoldDesc(taskRead.getTasktitle());
                            }
                            goldDialog.setGetVisibilityGone();
                            goldDialog.showDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String msg = object.getString("msg");
                        ToastUtil.showToast(msg);
                    }
                }

                @Override
                public void onError(Call call, Exception exception) {

                }
            });
        }
    }
}
