/*
 * Shows one video item passed in through the intent: it plays the video, shows its title, source,
 * like count and author image, and lists recommended items below. onCreate binds the views, fills
 * them from the passed item, builds the presenter and then requests feed ads. However the ad
 * request ends (error, empty or loaded), initData asks the presenter for the detail, and the
 * answer comes back through getZixunDetail, which loads the HTML body into the WebView and builds
 * the recommend list. Likes and shares are reported through the same presenter, and a successful
 * share arrives as an EventBus event on the main thread.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunDetailInfo;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.main.home.ZixunContentAdapter;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.DialogUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDetailActivity extends BaseActivity implements CategoryContract.CategoryView, ZixunContentAdapter.OnLoadMoreListener {
    NiceVideoPlayer niceVideoPlayer;
    TextView tvTitle;
    WebView zixunDetailWebview;
    ImageView imgExpand;
    TextView tvPublisher;
    XCRoundImageView imgPublisher;
    TextView tvZanNum;
    TextView tvShareNum;
    RecyclerView zixunListView;
    ImageView imgZan;

    /**
     * Id sent with the detail request, read from the "ZIXUNID" extra.
     */
    private String zixunId = "0";
    /**
     * MIME type and encoding handed to loadDataWithBaseURL for the detail HTML.
     */
    private String mimeType = "text/html";
    private String encoding = "utf-8";
    /**
     * Whether the WebView is shown; only the ll_expand click flips it.
     */
    private boolean expand = false;
    /**
     * Backing list given to the adapter, so it is cleared and refilled in place, never replaced,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<ZixunListInfo> zixunListInfos = new ArrayList<>();
    /**
     * Full recommend list kept so onloadMore can show all of it.
     */
    private List<ZixunListInfo> listRecommend = new ArrayList<>();
    private ZixunDetailInfo zixunDetailInfo;
    CategoryContract.CategoryPresenter presenter;
    private LinearLayoutManager linearLayoutManager;
    private ZixunContentAdapter adapter;
    /**
     * Item from the "VIDEO" extra; initView, the click handlers and the share event read it
     * without null checks, so the extra must be present.
     */
    private ZixunListInfo videoBean;
    private TTAdNative mTTAdNative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // getString returns "0" when the key is absent from the extras.
        zixunId = getIntent().getExtras().getString("ZIXUNID", "0");
        videoBean = (ZixunListInfo) getIntent().getSerializableExtra("VIDEO");
        // Must follow ButterKnife.bind, which fills the view fields, and the read of videoBean,
        // which supplies every value shown.
        initView();
        // Made here so that a like or a share before the ad request finishes can report it; the
        // detail request starts only when this ad request finishes.
        presenter = new CategoryPresenter(this);
        loadListAd();
    }

    private void initView() {
        // The controller supplies the cover image and controls; its title is cleared and its
        // length view hidden.
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        niceVideoPlayer.setController(controller);
        controller.setTitle("");
        controller.getLenghtView().setVisibility(View.GONE);
        Glide.with(this).load(videoBean.getPicture()).placeholder(R.drawable.video_default).crossFade().into(controller.imageView());
        // Only hands the video path to the player; nothing here starts playback.
        niceVideoPlayer.setUp(videoBean.getVideopath(), null);
        tvTitle.setText(videoBean.getTitle());
        tvPublisher.setText(videoBean.getSource());
        // The like count is kept as a string and parsed to an int when the like button is tapped.
        tvZanNum.setText(videoBean.getGoodnum());
        Glide.with(this).load(videoBean.getAuthor_img()).placeholder(R.drawable.me_img_head_l).crossFade().into(imgPublisher);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zixunListView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.line_divede_color_light)).size(4).build());
        zixunListView.setLayoutManager(linearLayoutManager);
        // A zero change duration removes the change animation, so notifyDataSetChanged redraws
        // rows without a cross-fade.
        zixunListView.getItemAnimator().setChangeDuration(0);
        zixunListView.setNestedScrollingEnabled(false);
        adapter = new ZixunContentAdapter(zixunListInfos);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes zixunListInfos directly, which matches because the adapter
                // was built on this same list.
                ZixunListInfo zixunListInfo = zixunListInfos.get(position);
                // item type 3 is an ad that opens in the web page
                if (zixunListInfo.getItemType() == 3) {
                    // An ad row opens its ad_url on the "/h5/public" route with its title.
                    ARouter.getInstance().build("/h5/public").withString("title", zixunListInfo.getTitle()).withString("url", zixunListInfo.getAd_url()).navigation();
                } else {
                    // Any other row opens a new detail screen for that item and this one finishes,
                    // so detail screens replace each other instead of stacking.
                    ARouter.getInstance().build("/ui/VideoDetailActivity").withString("ZIXUNID", zixunListInfo.getId()).withSerializable("VIDEO", zixunListInfo).navigation();
                    finish();
                }
            }
        });
        adapter.setContext(this);
        adapter.setZiXunList(true);
        adapter.setOnLoadMoreListener(this);
        zixunListView.setAdapter(adapter);


        // Like state is stored per item id: "1", written by the like click, shows the pressed icon
        // and disables the button; any other value, including the "0" default, leaves it enabled.
        if (TextUtils.equals(SharePrefManager.getString(videoBean.getId(), "0"), "1")) {
            imgZan.setImageResource(R.drawable.ico_zan_pre);
            imgZan.setEnabled(false);
        } else {
            imgZan.setImageResource(R.drawable.video_ico_zan);
            imgZan.setEnabled(true);
        }
    }

    private void initData() {
        // Called only from the ad callbacks, so the detail request always waits for the ad request
        // to end.
        presenter.getZixunDetail(this, zixunId);
    }

    //点击事件
    public void OnClickView(View view) {
        // The four ids handled here are wired to this method by the view binding.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_share:
                // The share dialog gets a fresh item carrying only id, title and picture; the
                // video path is passed separately.
                ZixunListInfo content = new ZixunListInfo();
                content.setId(videoBean.getId());
                content.setTitle(videoBean.getTitle());
                content.setPicture(videoBean.getPicture());
                DialogUtils.showShareDialog(this, 8, this, content, videoBean.getVideopath());
                break;
            case R.id.item_video_img_zan:
                // For example a count of "12" becomes 13 on screen and in videoBean; the button is
                // disabled and the id stored as "1" so reopening the item keeps it disabled, and
                // the like is reported with type "1".
                int num = Integer.parseInt(videoBean.getGoodnum()) + 1;
                tvZanNum.setText(num + "");
                imgZan.setImageResource(R.drawable.ico_zan_pre);
                videoBean.setGoodnum(num + "");
                imgZan.setEnabled(false);
                presenter.reportZiXunUp(this, videoBean.getId(), "1");
                SharePrefManager.putString(videoBean.getId(), "1");
                break;
            case R.id.ll_expand:
                // Each tap swaps the arrow icon and shows or hides the detail WebView.
                if (expand) {
                    imgExpand.setImageResource(R.drawable.video_btn_arrow_down);
                    expand = false;
                    zixunDetailWebview.setVisibility(View.GONE);
                } else {
                    imgExpand.setImageResource(R.drawable.video_btn_arrow_up);
                    expand = true;
                    zixunDetailWebview.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty: this screen only uses the detail callback.
     */
    @Override
    public void getZixunList(List<ZixunListInfo> zixunListInfos) {

    }

    @Override
    public void getZixunCategory(List<NavigationInfo> datas) {
    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 zixunDetailInfos) {
        // A null result leaves the list and the WebView unchanged.
        if (zixunDetailInfos != null) {
            zixunListInfos.clear();
            zixunDetailInfo = zixunDetailInfos.getContent();
            // A failure while loading the HTML is printed and the share count and list are still
            // filled.
            try {
                String htmlData = zixunDetailInfo.getText();
                zixunDetailWebview.loadDataWithBaseURL(null, htmlData, mimeType, encoding, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvShareNum.setText("" + zixunDetailInfo.getShare_num());
            if (zixunDetailInfos.getRecommend() != null) {
                listRecommend.addAll(zixunDetailInfos.getRecommend());
            }
            if (zixunDetailInfos.getRecommend() != null) {
                // With 8 recommended items, the first 5 are shown, then a marker item with
                // listtype "99"; with 5 or fewer, all are shown and no marker is added.
                if (zixunDetailInfos.getRecommend().size() > 5) {
                    for (int i = 0; i < 5; i++) {
                        zixunListInfos.add(zixunDetailInfos.getRecommend().get(i));
                    }

                    ZixunListInfo adListInfo = new ZixunListInfo();
                    adListInfo.setId("3");
                    adListInfo.setIs_ad("0");
                    adListInfo.setListtype("99");
                    zixunListInfos.add(adListInfo);
                } else {
                    zixunListInfos.addAll(zixunDetailInfos.getRecommend());
                }

                // In both cases a "sogou" ad item with id "2" is appended last, so 8 recommended
                // items give 7 rows.
                ZixunListInfo adListInfo = new ZixunListInfo();
                adListInfo.setId("2");
                adListInfo.setIs_ad("1");
                adListInfo.setListtype("1");
                adListInfo.setAdType("sogou");
                zixunListInfos.add(adListInfo);
            }
            adapter.notifyDataSetChanged();

        }
    }


    @Override
    public void reportZiXunUp() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing only a playing player leaves an idle one untouched.
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the screen stops, the player held by NiceVideoPlayerManager is released.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check pairs with the register in onCreate so unregister runs only for a registered
        // subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; the screen closes only when it returns
        // false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshZiXun(EventUtil.ShareSucess shareSucess) {
        // Reports the share with type "3" and adds one to the count read from the share TextView,
        // so "4" becomes "5".
        if (shareSucess != null) {
            presenter.reportZiXunUp(this, videoBean.getId(), "3");
            int num = Integer.parseInt(tvShareNum.getText().toString());
            num += 1;
            tvShareNum.setText(String.valueOf(num));
        }
    }

    @Override
    public void loadError() {
    }

    @Override
    public void onloadMore() {
        // Replaces the shortened list with every recommended item plus the same trailing "sogou"
        // ad item, so the 5-row cut and the "99" marker go away; 8 recommended items give 9 rows.
        zixunListInfos.clear();
        zixunListInfos.addAll(listRecommend);
        ZixunListInfo adListInfo = new ZixunListInfo();
        adListInfo.setId("2");
        adListInfo.setIs_ad("1");
        adListInfo.setListtype("1");
        adListInfo.setAdType("sogou");
        zixunListInfos.add(adListInfo);
        adapter.notifyDataSetChanged();
    }

    /*****************************start 信息流广告*********************************************/
    /**
     * 拉取信息流广告
     */
    private void loadListAd() {
        // The ad manager is set up before the TTAdNative instance is fetched from it.
        TTAdManagerHolder.init(this);
        mTTAdNative = TTAdManagerHolder.getTTAdNative(this);

        //step2:创建信息流广告Slot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")//广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(3) //请求广告数量
                .build();

        //step3:调用feed广告异步请求接口
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // An ad error is only logged, and the detail is still requested.
                Log.e("VideoDetailActivity", "------onError--->>>" + s);
                initData();
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> adList) {
                // With no ads the adapter keeps whatever ad list it had and the detail is still
                // requested.
                if (adList == null || adList.isEmpty()) {
                    initData();
                    return;
                }

                // Ads reach the adapter before the detail request, so they are already set when
                // the recommend rows are built.
                adapter.setCsjAdList(adList);
                initData();
            }
        });
    }
    /*****************************end 信息流广告*********************************************/
}
