/*
 * Connects the port-picking screen's views with ButterKnife. It finds the title text, title bar
 * and grid by id and sends clicks on the left title image to the activity's onClick. unbind
 * releases those references and the listener, and it may be called only once.
 */
package com.branemex.weather.ui.tide.addmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class AddMoreTidePortsActivity_ViewBinding implements Unbinder {
    private AddMoreTidePortsActivity target;

    private View imgTitleLeft;

    public AddMoreTidePortsActivity_ViewBinding(AddMoreTidePortsActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    public AddMoreTidePortsActivity_ViewBinding(final AddMoreTidePortsActivity target, View source) {
        this.target = target;

        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
        View view;
        // Throws if no view with this id exists in the layout.
        view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
        imgTitleLeft = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AddMoreTidePortsActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleMain = null;
        target.titleBar = null;
        target.rvPublic = null;

        imgTitleLeft.setOnClickListener(null);
        imgTitleLeft = null;

    }
}
