/*
 * Wires SkiingDetailActivity's tab indicator, view pager, two title text views and image to views
 * found by id under a source view. It also routes clicks on the back image to the activity's
 * onViewClick through a debouncing listener. The constructor does all lookups at once, and unbind
 * reverses them and may run only once.
 */
package com.branemex.weather.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class SkiingDetailActivity_ViewBinding implements Unbinder {
    private SkiingDetailActivity target;

    /**
     * Keeps the clicked view so unbind can still detach its listener after the target's fields
     * have been cleared.
     */
    private View view7f090183;

    public SkiingDetailActivity_ViewBinding(SkiingDetailActivity target) {
        // Uses the window's decor view as the search root, so every required id must exist
        // somewhere in the activity's content or the lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SkiingDetailActivity_ViewBinding(final SkiingDetailActivity target, View source) {
        this.target = target;

        View view;
        target.moretabIndicator = Utils.findRequiredViewAsType(source, R.id.moretab_indicator2, "field 'moretabIndicator'", ScrollIndicatorView.class);
        target.informationViewpager = Utils.findRequiredViewAsType(source, R.id.information_viewpager2, "field 'informationViewpager'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'tvTitle'", TextView.class);
        target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_bar_title, "field 'tvBarTitle'", TextView.class);
        target.imgSkiing = Utils.findRequiredViewAsType(source, R.id.img_skiing, "field 'imgSkiing'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SkiingDetailActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.moretabIndicator = null;
        target.informationViewpager = null;
        target.tvTitle = null;
        target.tvBarTitle = null;
        target.imgSkiing = null;

        view7f090183.setOnClickListener(null);
        view7f090183 = null;
    }
}
