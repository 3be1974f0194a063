/*
 * Connects WarningActivity's view fields and click handlers to the views of its layout. The
 * constructor finds each required view by id under the given root and stores it, cast, in the
 * activity field. It attaches debounced listeners to the right title text and the left title
 * image, and both forward to WarningActivity.onClick. It keeps those two views so unbind can
 * detach their listeners; unbind also clears every bound field and can succeed only once.
 */
package com.branemex.weather.ui.warning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class WarningActivity_ViewBinding implements Unbinder
{
    private WarningActivity target;

    private View tvTitleRightView;
    private View imgTitleLeftView;

    @UiThread
    public WarningActivity_ViewBinding(WarningActivity target)
    {
        // The window's decor view is the search root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WarningActivity_ViewBinding(final WarningActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted label
        // names the field in that error.
        target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
        target.imgTitleRightOne = Utils.findRequiredViewAsType(source, R.id.img_title_right_one, "field 'imgTitleRightOne'", ImageView.class);
        // This view is both a field and a click source, so it is found once, cast into the field,
        // and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'mTvTitleRight' and method 'onClick'");
        target.mTvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
        tvTitleRightView = view;
        // The debouncing listener drops further clicks that arrive before the first one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'recyclerView'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.scenicMainLayout = Utils.findRequiredViewAsType(source, R.id.scenic_main_layout, "field 'scenicMainLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
        imgTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        WarningActivity target = this.target;
        // A second call fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleMain = null;
        target.imgTitleRightOne = null;
        target.mTvTitleRight = null;
        target.recyclerView = null;
        target.titleBar = null;
        target.scenicMainLayout = null;

        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        imgTitleLeftView.setOnClickListener(null);
        imgTitleLeftView = null;
    }
}
