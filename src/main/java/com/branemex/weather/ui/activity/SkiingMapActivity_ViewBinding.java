/*
 * Binds SkiingMapActivity's map view, image, four text views, back image, title bar, navigation
 * button and root layout by id under a source view. Each lookup throws if a required view is
 * missing or has the wrong type. No listeners are attached here, because the activity sets its
 * own. unbind clears every field and can run once per binding.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.branemex.weather.R;

public class SkiingMapActivity_ViewBinding implements Unbinder {
    private SkiingMapActivity target;

    public SkiingMapActivity_ViewBinding(SkiingMapActivity target) {
        // With only an activity given, lookups start at the window's decor view, which covers all
        // content set through setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public SkiingMapActivity_ViewBinding(SkiingMapActivity target, View source) {
        this.target = target;

        // The quoted field description is what a failed lookup reports in its exception message.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.imgSkiing = Utils.findRequiredViewAsType(source, R.id.img_skiing, "field 'imgSkiing'", ImageView.class);
        target.tvSkiingTitle = Utils.findRequiredViewAsType(source, R.id.tv_skiing_title, "field 'tvSkiingTitle'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imgBack'", ImageView.class);
        target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlBar'", RelativeLayout.class);
        target.mBtnNavigation = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'mBtnNavigation'", Button.class);
        target.mLinearRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLinearRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SkiingMapActivity target = this.target;
        // target is cleared before the fields so that a repeated unbind throws rather than acting
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.imgSkiing = null;
        target.tvSkiingTitle = null;
        target.tvDistance = null;
        target.mTvAddress = null;
        target.imgBack = null;
        target.mRlBar = null;
        target.mBtnNavigation = null;
        target.mLinearRootView = null;
    }
}
