/*
 * Binds the five view fields of HomeChildFragment to views under a given root view, and clears
 * them on unbind. Three ids carry a "2" suffix, while rt_top and wb_public are the same ids
 * ChildFragment's binding uses. unbind nulls the fields and throws IllegalStateException if the
 * target was already cleared.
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

public class HomeChildFragment_ViewBinding implements Unbinder {
    private HomeChildFragment target;

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field in
     * the message.
     */
    public HomeChildFragment_ViewBinding(HomeChildFragment target, View source) {
        this.target = target;

        target.zixunListView = Utils.findRequiredViewAsType(source, R.id.zixun_list2, "field 'zixunListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout2, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRootLinerLayout = Utils.findRequiredViewAsType(source, R.id.root_lin2, "field 'mRootLinerLayout'", MyLinerLayout.class);
        target.rtToTop = Utils.findRequiredViewAsType(source, R.id.rt_top, "field 'rtToTop'", RoundTextView.class);
        target.wbPublic = Utils.findRequiredViewAsType(source, R.id.wb_public, "field 'wbPublic'", ProgressWebViewTwo.class);
    }

    @Override
    public void unbind() {
        HomeChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first is what makes a repeated unbind call throw.
        this.target = null;

        target.zixunListView = null;
        target.refreshLayout = null;
        target.mRootLinerLayout = null;
        target.rtToTop = null;
        target.wbPublic = null;
    }
}
