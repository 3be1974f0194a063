/*
 * Connects the ranking activity's view fields and click handlers to its layout. The one-argument
 * constructor uses the activity's window as the view source, and both clickable views forward to
 * the activity's single onClick. The binding keeps references to the clicked views so that unbind
 * can remove their listeners, and unbind can run only once.
 */
package com.branemex.weather.ui.aqi.rank;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class AirRankActivity_ViewBinding implements Unbinder {
  private AirRankActivity target;

  /**
   * Keeps the right icon view so unbind can detach its listener. The number in the name is taken
   * as it stands.
   */
  private View view2131296736;

  private View view2131296735;

  public AirRankActivity_ViewBinding(AirRankActivity target) {
    // Looks views up from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AirRankActivity_ViewBinding(final AirRankActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleMain = Utils.findRequiredViewAsType(source, R.id.tv_title_main, "field 'tvTitleMain'", TextView.class);
    target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    // The right icon is both a bound field and a click source, so the view is looked up once and
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.img_title_right_one, "field 'mIvTitleRightOne' and method 'onClick'");
    target.mIvTitleRightOne = Utils.castView(view, R.id.img_title_right_one, "field 'mIvTitleRightOne'", ImageView.class);
    view2131296736 = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after another, so a fast
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound only for its click; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.img_title_left, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirRankActivity target = this.target;
    // A second unbind call fails here, which also stops the listener code below from running on
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleMain = null;
    target.rvPublic = null;
    target.titleBar = null;
    target.mTvTitleRight = null;
    target.mIvTitleRightOne = null;

    // Detaching the listeners drops their references back to the activity, whose fields were just
    // cleared.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
  }
}
