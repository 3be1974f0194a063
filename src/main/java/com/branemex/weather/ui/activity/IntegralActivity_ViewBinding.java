/*
 * Connects IntegralActivity to its layout: each required view is looked up by id, cast and stored
 * in the activity's fields, and the five clickable views get debounced listeners that all forward
 * to onViewClick. The clickable views are also kept here so unbind can detach their listeners and
 * clear every field. unbind may be called only once; a second call throws.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    private View view2131296362;
    private View view2131296367;
    private View view2131296971;
    private View view2131296643;
    private View view2131297039;

    public IntegralActivity_ViewBinding(IntegralActivity target) {
        // Looks views up from the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        target.tvCanUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_can_use_integral, "field 'tvCanUseIntegral'", TextView.class);
        target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        target.tvDuiHuanJiFen = Utils.findRequiredViewAsType(source, R.id.tv_duihuan_jifen, "field 'tvDuiHuanJiFen'", TextView.class);
        // A required lookup throws if the id is missing, and the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuiHuan' and method 'onViewClick'");
        // The button is both stored in the activity field and wired to onViewClick, so one view
        // serves both purposes.
        target.btnDuiHuan = Utils.castView(view, R.id.btn_duihuan, "field 'btnDuiHuan'", Button.class);
        view2131296362 = view;
        // The debounced listener drops rapid repeated taps, so a double tap does not send two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_integral_detail, "field 'rvDetail'", RecyclerView.class);
        // These three views have no field in the activity; they are only kept here for their
        // listeners.
        view = Utils.findRequiredView(source, R.id.ll_duihuan, "method 'onViewClick'");
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
        view2131296643 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rule, "method 'onViewClick'");
        view2131297039 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCanUseIntegral = null;
        target.tvStep = null;
        target.tvDuiHuanJiFen = null;
        target.btnDuiHuan = null;
        target.btnSign = null;
        target.rvDetail = null;

        // Each listener is removed before the reference is dropped so the views no longer point
        // back at the activity.
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296643.setOnClickListener(null);
        view2131296643 = null;
        view2131297039.setOnClickListener(null);
        view2131297039 = null;
    }
}
