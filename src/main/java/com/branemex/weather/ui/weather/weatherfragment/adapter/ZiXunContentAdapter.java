/*
 * Hosts one row holding a tab indicator above a ViewPager of fragments, built from a list of
 * NavigationInfo. The owner creates it with the activity whose support FragmentManager holds the
 * page fragments, then sets the tabs with setSelectedInfos. onBindViewHolder styles the indicator,
 * joins it to the pager through IndicatorViewPager, and supplies an IndicatorFragmentAdapter for
 * the pages.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.ui.adapter.IndicatorFragmentAdapter;
import com.branemex.weather.util.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public class ZiXunContentAdapter extends DelegateAdapter.Adapter<ZiXunContentAdapter.ZiXunContentHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private List<NavigationInfo> selectedInfos;
    /**
     * Used for its support FragmentManager and for the screen-height lookup; context serves
     * inflation and the indicator bar.
     */
    private RxAppCompatActivity mActivity;

    public ZiXunContentAdapter(Context context, LayoutHelper layoutHelper, RxAppCompatActivity activity) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.mActivity = activity;
    }

    /**
     * Returns this for chaining and does not notify, so the list must be set before the row binds,
     * or the adapter must be refreshed afterwards.
     */
    public ZiXunContentAdapter setSelectedInfos(List<NavigationInfo> selectedInfos) {
        this.selectedInfos = selectedInfos;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ZiXunContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZiXunContentHolder(LayoutInflater.from(context).inflate(R.layout.adapter_zixun_cotent, parent, false));
    }

    @Override
    public void onBindViewHolder(ZiXunContentHolder holder, int position) {
        // With a null or empty list, the row is left without a pager adapter.
        if (null != selectedInfos && selectedInfos.size() > 0) {
            // Selected and unselected tabs share size 18 and differ only in color; the bar below
            // uses the same selected color.
            holder.moretabIndicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF28A7E9, Color.GRAY).setSize(18, 18));
            holder.moretabIndicator.setScrollBar(new ColorBar(context, 0xFF28A7E9, 4));

            IndicatorViewPager indicatorViewPager = new IndicatorViewPager(holder.moretabIndicator, holder.informationViewpager);
            // Keeps up to five pages on each side of the current one alive instead of destroying
            // their fragments.
            holder.informationViewpager.setOffscreenPageLimit(5);
            indicatorViewPager.setAdapter(new IndicatorFragmentAdapter(mActivity.getSupportFragmentManager(), context, selectedInfos, "1"));
            // The pager's height is set to DisplayUtil.getScreenHeight of the activity rather than
            // wrapping its pages.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, DisplayUtil.getScreenHeight(mActivity));
            holder.informationViewpager.setLayoutParams(p);
            // Refreshes the indicator tabs after the adapter and layout are set.
            indicatorViewPager.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class ZiXunContentHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.information_viewpager)
        ViewPager informationViewpager;
        @BindView(R.id.rv_all_type)
        RecyclerView rvAllType;
        @BindView(R.id.iv_all_type)
        ImageView ivAllType;
        @BindView(R.id.moretab_indicator)
        ScrollIndicatorView moretabIndicator;
        @BindView(R.id.ll_navigation_bar)
        RelativeLayout llNavigationBar;

        public ZiXunContentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
