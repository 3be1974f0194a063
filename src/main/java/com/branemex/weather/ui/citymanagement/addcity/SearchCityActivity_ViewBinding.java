/*
 * Wires SearchCityActivity's annotated fields and its cancel click to the views of its layout, and
 * undoes that on unbind. The constructor finds each required view by id and casts it, failing if a
 * view is missing, and keeps the cancel view in view2131297805 so unbind can drop its listener.
 * unbind clears the activity's fields and that listener; a second call throws because target is
 * already null.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class SearchCityActivity_ViewBinding implements Unbinder {
    private SearchCityActivity target;

    private View view2131297805;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target) {
        // With no root given, views are searched from the window's decor view, which holds the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRecyclerView'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131297805 = view;
        // DebouncingOnClickListener passes only the first of clicks that arrive together on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearch = null;
        target.mRecyclerView = null;
        target.rlTitle = null;

        view2131297805.setOnClickListener(null);
        view2131297805 = null;
    }
}
