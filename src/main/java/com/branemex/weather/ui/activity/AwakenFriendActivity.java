/*
 * Shows a two-tab screen: a scrolling indicator sits over a ViewPager whose pages come from
 * AwakenFriendIndicatorFragmentAdapter, and the tab titles come from two string resources. The
 * indicator, its bar and the adapter are all built once in initMagicIndicator. The back button
 * finishes the activity.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.R;
import com.branemex.weather.ui.adapter.AwakenFriendIndicatorFragmentAdapter;
import com.branemex.weather.util.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

public class AwakenFriendActivity extends BaseActivity {
    private IndicatorViewPager indicatorViewPager;
    private AwakenFriendIndicatorFragmentAdapter adapter;

    @BindView(R.id.magic_indicator3) ScrollIndicatorView magicIndicator;
    @BindView(R.id.view_pager3) ViewPager viewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awaken_friend);
        // Binding must come before initMagicIndicator, which reads the bound magicIndicator and
        // viewPager.
        ButterKnife.bind(this);
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.yaoqing_haoyou));
        titleList.add(getResources().getString(R.string.haoyou_guanli));
        // The selected tab is drawn in 0xff0FA2EF and unselected tabs in 0xff999999, both at size
        // 17, so switching tabs changes only the color.
        OnTransitionTextListener titleListener = new OnTransitionTextListener()
                .setColor(0xff0FA2EF, 0xff999999) //#0FA2EF
                .setSize(17, 17);
        magicIndicator.setOnTransitionListener(titleListener);
        // The bar takes color 0 and height 6. Its look comes from the drawable set on its slide
        // view, and its width is 20 dp converted to pixels.
        ColorBar colorBar = new ColorBar(this, 0,6);
        colorBar.getSlideView().setBackgroundResource(R.drawable.xhx);
        colorBar.setWidth(DisplayUtil.dp2px(this,20));//设置指示器头部长度
        magicIndicator.setScrollBar(colorBar);
        indicatorViewPager = new IndicatorViewPager(magicIndicator, viewPager);
        // The limit of 5 exceeds the two pages, so both pages stay loaded once they have been
        // created.
        viewPager.setOffscreenPageLimit(5);//进行预加载处理
        adapter = new AwakenFriendIndicatorFragmentAdapter(getSupportFragmentManager(), this, titleList);
        indicatorViewPager.setAdapter(adapter);
    }

    @OnClick({R.id.img_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break ;
        }
    }
}
