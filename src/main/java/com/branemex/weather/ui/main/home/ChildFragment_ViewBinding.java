/*
 * Binds the five view fields of ChildFragment to views found by id under a given root view, and
 * later clears them. The constructor must run before the fragment uses those fields. unbind can be
 * called only once, because it clears the stored target and a second call then throws
 * IllegalStateException.
 */
package com.branemex.weather.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.widget.MyLinerLayout;
import com.branemex.weather.widget.ProgressWebViewTwo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChildFragment_ViewBinding implements Unbinder {
    private ChildFragment target;

    /**
     * Each lookup is required, so a missing id or a view of another type throws, with the field
     * name in the message; the layout must hold all five views.
     */
    public ChildFragment_ViewBinding(ChildFragment target, View source) {
        this.target = target;

        target.zixunListView = Utils.findRequiredViewAsType(source, R.id.zixun_list, "field 'zixunListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRootLinerLayout = Utils.findRequiredViewAsType(source, R.id.root_lin, "field 'mRootLinerLayout'", MyLinerLayout.class);
        target.rtToTop = Utils.findRequiredViewAsType(source, R.id.rt_top, "field 'rtToTop'", RoundTextView.class);
        target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebViewTwo.class);
    }

    @Override
    public void unbind() {
        ChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before nulling the fields is what makes any later unbind call throw.
        this.target = null;

        target.zixunListView = null;
        target.refreshLayout = null;
        target.mRootLinerLayout = null;
        target.rtToTop = null;
        target.wbPublic = null;
    }
}
