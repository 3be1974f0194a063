/*
 * Wires MoreCityActivity's view fields and back button to the views in its layout, and undoes this
 * on unbind. The constructor looks up each id under the given root and stores the view in the
 * activity's field. unbind clears them again and may be called only once.
 */
package com.branemex.weather.ui.citymanagement.morecity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.SideBar;

public class MoreCityActivity_ViewBinding implements Unbinder {
    private MoreCityActivity target;

    private View imgTitleLeftView;

    public MoreCityActivity_ViewBinding(MoreCityActivity target) {
        // Without an explicit root, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreCityActivity_ViewBinding(final MoreCityActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
        // names the field in that error.
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_more_city, "field 'recyclerView'", RecyclerView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.letterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter, "field 'letterTv'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
        imgTitleLeftView = view;
        // Debouncing drops a repeat click that arrives right after the first, so a double tap
        // calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MoreCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleMain = null;
        target.recyclerView = null;
        target.sideBar = null;
        target.letterTv = null;
        target.rlTitle = null;

        imgTitleLeftView.setOnClickListener(null);
        imgTitleLeftView = null;
    }
}
