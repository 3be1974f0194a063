/*
 * Shows the details of one item whose id arrives as the "scenicId" intent extra. onCreate reads
 * the saved lat and lng and requests the details through DataManager. The response comes back
 * through onNext, which parses it into ScenicDetailBean, fills the header and description, then
 * builds a three-tab pager whose adapter also receives the title and the "cityId" extra. A scroll
 * listener snaps the scroll view to the bottom of the header and posts a scroll event. Sharing
 * works only after the details have loaded.
 */
package com.branemex.weather.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicDetailBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.ScenicDetailV2IndicatorFragmentAdapter;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodDetailActivity extends BaseActivity implements HttpOnNextListener {


    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_title_main)
    TextView tvTitle;
    @BindView(R.id.tv_scenic_desc)
    WebView webDesc;
    @BindView(R.id.scoll_scenic_detail)
    NestedScrollView scrollView;
    @BindView(R.id.ll_detail_top)
    LinearLayout llTop;
    @BindView(R.id.moretab_indicator6)
    ScrollIndicatorView moretabIndicator;
    @BindView(R.id.information_viewpager6)
    ViewPager informationViewpager;

    /**
     * MIME type and encoding passed to loadDataWithBaseURL when the HTML description is shown.
     */
    private String mimeType = "text/html";
    private String encoding = "utf-8";

    private String scenicId;
    /**
     * lat and lng default to "" in SharePrefManager, so with no saved location the request carries
     * empty strings.
     */
    private String lng, lat, cityId;
    private DataManager dataManager;
    private ScenicDetailBean scenicDetailBean;
    private List<String> selectedInfos;
    private IndicatorViewPager indicatorViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        ButterKnife.bind(this);
        dataManager = new DataManager();
        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");
        scenicId = getIntent().getStringExtra("scenicId");
        cityId = getIntent().getStringExtra("cityId");
        // With no id, no request is made, so the header stays blank and the tabs are never built.
        if (!TextUtils.isEmpty(scenicId)) {
            getScenicDetail();
        }
        // Stop at the bottom of the header and report whether it is nearly scrolled out
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Example with a header 600 px tall: any scrollY above 550, such as 560 or 800, is
                // set to 600, so the view stops exactly at the bottom of the header.
                if (v.getScrollY() > llTop.getHeight() - 50) {
                    scrollView.setScrollY(llTop.getHeight());
                }
                // With the same 600 px header, scrollY above 450 posts (4, 0) and anything up to
                // 450 posts (4, 1).
                if (v.getScrollY() > llTop.getHeight() - 150) {
                    EventUtil.postScroll(4, 0);
                } else {
                    EventUtil.postScroll(4, 1);
                }
            }
        });

    }


    /**
     * Passes this activity both as the context and as the HttpOnNextListener, so the result comes
     * back in onNext or onError.
     */
    private void getScenicDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", scenicId);
        map.put("lng", lng);
        map.put("lat", lat);
        dataManager.JingdianGetDetail(this, map, this);
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onNext(String resultJson, String method) {
        // Only a response whose method string matches the detail call is handled; any other method
        // reaching this listener is ignored. initView runs before initIndicator, and both return
        // early if parsing produced null.
        if (TextUtils.equals(method, "V2/?service=Jingdian.GetDetail")) {
            scenicDetailBean = JSON.parseObject(resultJson, ScenicDetailBean.class);
            initView();
            initIndicator();
        }
    }

    private void initView() {
        try {
            // Skips all view setup if parsing produced no bean; any exception while filling the
            // views is caught below and only printed.
            if (scenicDetailBean == null) {
                return;
            }
            Glide.with(this).load(scenicDetailBean.getPicture()).into(imgHead);
            tvTitle.setText(scenicDetailBean.getTitle());
            WebSettings settings = webDesc.getSettings();
            // JavaScript is enabled for the returned HTML, and text is shown at 90 percent of
            // normal size.
            settings.setJavaScriptEnabled(true);
            settings.setTextZoom(90);
            // The HTML string from the bean is loaded with a null base URL, so it is not tied to
            // any server address.
            webDesc.loadDataWithBaseURL(null, scenicDetailBean.getText(), mimeType, encoding, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIndicator() {
        if (scenicDetailBean == null) {
            return;
        }
        // The three tab titles are fixed; the adapter receives them together with the bean's title
        // and cityId.
        selectedInfos = new ArrayList<>();
        selectedInfos.add("景区推荐");
        selectedInfos.add("美食推荐");
        selectedInfos.add("特产推荐");
        // The text color changes between 0xff333333 and 0xffbbbbbb during transitions, while the
        // size stays at 17 in both states.
        OnTransitionTextListener onTransitionTextListener = new OnTransitionTextListener().setColor(0xff333333, 0xffbbbbbb).setSize(17f, 17f);
        moretabIndicator.setOnTransitionListener(onTransitionTextListener);

        // Builds an underline bar 6 high on a transparent color; its slide view draws the xhx
        // drawable at 20 dp wide.
        ColorBar colorBar = new ColorBar(this, Color.TRANSPARENT, 6);
        colorBar.getSlideView().setBackgroundResource(R.drawable.xhx);
        colorBar.setWidth(DisplayUtil.dp2px(this, 20));
        moretabIndicator.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // A limit of 2 pages on each side of the current one means all three tabs stay alive after
        // they are first created, whichever tab is shown.
        informationViewpager.setOffscreenPageLimit(2);
        indicatorViewPager.setAdapter(new ScenicDetailV2IndicatorFragmentAdapter
                (getSupportFragmentManager(), this, selectedInfos, scenicDetailBean.getTitle(), cityId));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The pager height is set to the screen height minus the bar height, so once the header
        // has scrolled out the pager fills the visible area.
        layoutParams.height = DisplayUtil.getScreenHeight(this) - DisplayUtil.getBarHeight(this);
        informationViewpager.setLayoutParams(layoutParams);

        // Called after the adapter and layout are in place so the indicator builds its tabs from
        // the adapter.
        indicatorViewPager.notifyDataSetChanged();
    }

    @OnClick({R.id.img_title_left, R.id.img_title_right_one})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_title_left:
                finish();
                break;
            case R.id.img_title_right_one:
                // Shares only when details have loaded and carry a non-empty share URL; the
                // ZixunListInfo carries only the title and picture for the dialog.
                if (scenicDetailBean != null && !TextUtils.isEmpty(scenicDetailBean.getShareurl())){
                    ZixunListInfo zixunListInfo = new ZixunListInfo();
                    zixunListInfo.setTitle(scenicDetailBean.getTitle());
                    zixunListInfo.setPicture(scenicDetailBean.getPicture());
                    DialogUtils.showShareDialog(this, 8, this, zixunListInfo, scenicDetailBean.getShareurl());
                }
                break;
        }
    }
}
