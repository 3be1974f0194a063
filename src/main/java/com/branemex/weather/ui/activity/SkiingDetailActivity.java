/*
 * Shows one ski resort. It reads the resort's id and related extras from the launching Intent and
 * asks the presenter for the detail with that id. When the presenter returns the detail bean,
 * showSkiingDetail sets the title and header picture and calls initIndicator, which builds a
 * two-tab strip over a ViewPager whose fragment adapter receives the same bean. Of the shared view
 * contract's callbacks, only showSkiingDetail does any work here.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.PushDetailBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.ui.adapter.IndicatorSkiingFragmentAdapter;
import com.branemex.weather.ui.main.home.mvp.PushDetailContract;
import com.branemex.weather.ui.main.home.mvp.PushDetailPresenter;
import com.branemex.weather.util.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

public class SkiingDetailActivity extends BaseActivity implements PushDetailContract.PushDetailView {

    @BindView(R.id.image_ski)
    ImageView imgSkiing;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bar_title)
    TextView tvBarTitle;

    private IndicatorViewPager indicatorViewPager;
    /**
     * Tab labels, rebuilt in initIndicator and passed to the fragment adapter together with the
     * detail bean.
     */
    private List<String> selectedInfos;
    private String mSkiingId;
    private String mSkiingTitle;
    private String mSkiingLat;
    private String mSkiingLng;
    private PushDetailContract.PushDetailPresenter pushDetailPresenter;

    @BindView(R.id.moretab_indicator)
    ScrollIndicatorView moretabIndicator;
    @BindView(R.id.information_viewpager)
    ViewPager informationViewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skiing_detail);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // These extra keys match the ones SkiingActivity puts on its detail Intent.
        mSkiingId = getIntent().getStringExtra("SKIING_ID");
        mSkiingTitle = getIntent().getStringExtra("SKIING_TITLE");
        mSkiingLat = getIntent().getStringExtra("SKIING_LAT");
        mSkiingLng = getIntent().getStringExtra("SKIING_LNG");
        pushDetailPresenter = new PushDetailPresenter(SkiingDetailActivity.this);
        // The detail is fetched with a fixed "0" argument, and the reply arrives in
        // showSkiingDetail, which builds the tabs; until then the pager has no adapter.
        pushDetailPresenter.getSkiingDetail(SkiingDetailActivity.this, mSkiingId, "0");
    }

    /**
     * Builds the tab strip and pager only once a detail bean exists, because the fragment adapter
     * needs that bean. Tab text uses two greys at size 18, and a blue ColorBar 50dp wide marks the
     * current tab.
     */
    private void initIndicator(SkiingDetailBean skiingDetailBean) {
        selectedInfos = new ArrayList<>(); // 初始化选中的类型
        selectedInfos.add("滑雪场天气");
        selectedInfos.add("滑雪场详情");
        //顶部tabIndicator
        moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff333333, 0xff666666).setSize(18, 18));
        ColorBar colorBar = new ColorBar(this, 0xff28a7e9, 4);
        colorBar.setWidth(DisplayUtil.dp2px(SkiingDetailActivity.this, 50));
        moretabIndicator.setScrollBar(colorBar);
        //绑定Viewpager
        indicatorViewPager = new IndicatorViewPager(moretabIndicator, informationViewpager);
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate either
        // fragment.
        informationViewpager.setOffscreenPageLimit(2);
        IndicatorSkiingFragmentAdapter indicatorFragmentAdapter = new IndicatorSkiingFragmentAdapter(getSupportFragmentManager(), this, selectedInfos, skiingDetailBean);
        indicatorViewPager.setAdapter(indicatorFragmentAdapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sets the pager height to the screen height minus 50dp and minus
        // DisplayUtil.getBarHeight, and places the pager 45dp from the top. For example, a 1920px
        // screen at 3x density with a 72px bar gives 1920 − 150 − 72 = 1698px.
        params.height = DisplayUtil.getScreenHeight(SkiingDetailActivity.this) - DisplayUtil.dp2px(SkiingDetailActivity.this, 50) - DisplayUtil.getBarHeight(SkiingDetailActivity.this);
        params.topMargin = DisplayUtil.dp2px(SkiingDetailActivity.this, 45);
        informationViewpager.setLayoutParams(params);
        // Refreshes the tabs from the adapter that was just set.
        indicatorViewPager.notifyDataSetChanged();
    }

    @OnClick({R.id.image_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * The other callbacks of the shared contract do no work on this screen.
     */
    @Override
    public void showPushDetail(PushDetailBean pushDetailBean) {

    }

    @Override
    public void showSkiingList(List<SkiingBean> skiingBeans) {

    }

    @Override
    public void showSkiingWeather(WeatherInformationBean weatherInformationBean) {

    }

    /**
     * A null bean leaves the screen without title, picture or tabs. The resort title fills both
     * the page and the bar, and Glide shows bg_ziwaixian if the picture cannot be loaded.
     */
    @Override
    public void showSkiingDetail(SkiingDetailBean skiingDetailBean) {
        if (skiingDetailBean != null) {
            SkiingDetailBean.HuaxueBean huaxueBean = skiingDetailBean.getHuaxue();
            tvTitle.setText(huaxueBean.getTitle());
            tvBarTitle.setText(huaxueBean.getTitle());
            Glide.with(SkiingDetailActivity.this)
                    .load(huaxueBean.getPicture())
                    .error(R.drawable.bg_ziwaixian)
                    .into(imgSkiing);
            initIndicator(skiingDetailBean);
        }
    }

    @Override
    public void showSkiingDetailError() {

    }
}
