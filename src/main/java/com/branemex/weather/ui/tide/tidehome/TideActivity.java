/*
 * Hosts tide pages for the user's saved ports: a pager with one fragment per port and a strip of
 * port names above it. onCreate binds the views, registers on EventBus, and builds an empty pager
 * and navigator, then asks TidePresenter for the cached port list. The presenter answers through
 * showTideList, showAddCacheTide, deletePage and showPage. cacheTideList and cityList are kept
 * parallel, so index i in each is the same port and page, and every change updates both before
 * refreshing the strip and the pager together.
 */
package com.branemex.weather.ui.tide.tidehome;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.custom.CustomViewPager;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.main.home.HomeViewPageAdapter;
import com.branemex.weather.ui.tide.tidehome.mvp.TideContract;
import com.branemex.weather.ui.tide.tidehome.mvp.TidePresenter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TideActivity extends BaseActivity implements TideContract.TideView {

    /**
     * These fields are not private so the binding class can assign them; they are null until
     * binding runs.
     */
    TextView tvTitleMain;
    ImageView imgTitleRightOne;
    MagicIndicator magicIndicatorTideCity;
    CustomViewPager vpTide;

    /**
     * The page adapter holds the same cityList instance, which is why that list is cleared and
     * refilled in place rather than replaced.
     */
    private HomeViewPageAdapter pageAdapter;

    //存放已添加的城市
    private List<BaseFragment> cityList = new ArrayList<>();

    private CommonNavigator mCommonNavigator;

    //潮汐数据集合
    private List<CacheTidePortsBean> cacheTideList;

    private TideContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tide);
        ButterKnife.bind(this);
        // Registration here is paired with unregistration in onDestroy, so events are only
        // delivered while the activity exists.
        EventBus.getDefault().register(this);
        // This list must exist before initView, because the navigator adapter's getCount reads it.
        cacheTideList = new ArrayList<>();

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        presenter = new TidePresenter(this);
        // The presenter replies by calling showTideList with the ports and their fragments.
        presenter.getCacheTidePortsList();
    }

    private void initView() {
        tvTitleMain.setText(R.string.tide_table);
        imgTitleRightOne.setVisibility(View.VISIBLE);
        imgTitleRightOne.setImageResource(R.drawable.common_nav_btn_share_n);

        initViewPager();
    }

    private void initViewPager() {
        pageAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), cityList);
        vpTide.setAdapter(pageAdapter);
        vpTide.setScanScroll(false);

        // On the first build cityList is still empty, so this is skipped; pages arrive later
        // through showTideList.
        if (cityList.size() != 0) {
            vpTide.setCurrentItem(0);
        }
        initNavigatorBindViewPager();
    }

    private void initNavigatorBindViewPager() {
        mCommonNavigator = new CommonNavigator(TideActivity.this);
        mCommonNavigator.setSkimOver(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows cacheTideList, which matches the pager's fragment list
                // index for index.
                return cacheTideList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(cacheTideList.get(index).getTideName());
                clipPagerTitleView.setTextColor(getResources().getColor(R.color.white30));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpTide.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no separate indicator; only the clip colour of each title
                // marks the current page.
                return null;
            }
        });
        magicIndicatorTideCity.setNavigator(mCommonNavigator);
        // Binding keeps the tab strip in step with pager scrolling and page changes.
        ViewPagerHelper.bind(magicIndicatorTideCity, vpTide);
    }

    @Override
    public void onClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.img_add_tide_city:
                //搜索添加城市
                ARouter.getInstance()
                        .build("/tidy/add")
                        .navigation();
                break;
            case R.id.img_title_left:
                finish();
                break;
            case R.id.img_title_right_one:
                //推送潮汐分享事件
                EventUtil.postTideShareEvent(cacheTideList.get(vpTide.getCurrentItem()).getTideName());
                break;
            default:
                break;
        }
    }


    @Override
    public void showTideList(List<CacheTidePortsBean> cacheList, List<BaseFragment> listFrag) {
        // Both lists are refilled in place and then refreshed once, so the strip and the pager see
        // the same count.
        cacheTideList.clear();
        cacheTideList.addAll(cacheList);

        cityList.clear();
        cityList.addAll(listFrag);
        notifyDataSetChanged();
    }

    @Override
    public void showPage(int position) {
        vpTide.setCurrentItem(position);
    }

    @Override
    public void deletePage(int position) {
        Logger.i("删除的位置 = " + position);
        // The same index is removed from both lists to keep them parallel, then the view returns
        // to the first page.
        cacheTideList.remove(position);
        cityList.remove(position);
        notifyDataSetChanged();
        vpTide.setCurrentItem(0);
    }

    @Override
    public void showAddCacheTide(CacheTidePortsBean cacheTidePortsBean, BaseFragment addFragment) {
        cacheTideList.add(cacheTidePortsBean);
        cityList.add(addFragment);
        notifyDataSetChanged();
        vpTide.setCurrentItem(cacheTideList.size());
    }

    /**
     * The navigator and the pager are both notified; if only one were, the tab and page counts
     * would disagree.
     */
    private void notifyDataSetChanged() {
        mCommonNavigator.notifyDataSetChanged();
        pageAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cacheTidePortsChangeEvent(EventUtil.TidePortsChangeEvent event) {
        if (event != null) {
            // The presenter receives the live list so it can compare the event with the ports
            // already shown.
            presenter.cacheTidePortsChange(event, cacheTideList);
        }
    }
}
