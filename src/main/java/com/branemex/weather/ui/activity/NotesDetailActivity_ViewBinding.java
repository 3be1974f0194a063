/*
 * Binds NotesDetailActivity's views to its fields and routes their taps to its click handler. The
 * constructor looks up each required view in the source tree and stores it in the matching field
 * on the target. It also attaches a debouncing click listener to six views, and each listener
 * forwards the tap to target.onViewClick. Those six views are kept in this object's view fields so
 * that unbind can detach their listeners. unbind may run only once; afterwards the target's bound
 * fields are null and this object no longer refers to the target.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class NotesDetailActivity_ViewBinding implements Unbinder {
  private NotesDetailActivity target;

  private View view2131297003;

  private View view2131296967;

  private View view2131296643;

  private View view2131296972;

  private View view2131297078;

  private View view2131297043;

  public NotesDetailActivity_ViewBinding(NotesDetailActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one. A missing id or a view of the wrong class stops binding with
   * an exception whose text is the quoted description.
   */
  public NotesDetailActivity_ViewBinding(final NotesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopNoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_notes_title, "field 'tvTopNoteTitle'", TextView.class);
    target.llLessDay = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llLessDay'", LinearLayout.class);
    target.tvCdate = Utils.findRequiredViewAsType(source, R.id.tv_current_date, "field 'tvCdate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llDesc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'llDesc'", LinearLayout.class);
    target.tvTotop = Utils.findRequiredViewAsType(source, R.id.tv_to_top, "field 'tvTotop'", TextView.class);
    target.imgToTop = Utils.findRequiredViewAsType(source, R.id.img_to_top, "field 'imgToTop'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
    // llLunar is both a field and a click source. It is fetched as a plain View first so the
    // listener can be attached, then cast into the field.
    view = Utils.findRequiredView(source, R.id.ll_look_lunar, "field 'llLunar' and method 'onViewClick'");
    target.llLunar = Utils.castView(view, R.id.ll_look_lunar, "field 'llLunar'", LinearLayout.class);
    view2131297003 = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method. onViewClick must tell the sources apart by the
        // id of v.
        target.onViewClick(v);
      }
    });
    // This view gets only a listener and no field on the target. The only reference kept is
    // view2131296967, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.ll_del, "method 'onViewClick'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClick'");
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_totop, "method 'onViewClick'");
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClick'");
    view2131297043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NotesDetailActivity target = this.target;
    // A second call throws instead of doing nothing, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference first means any later call to unbind hits the check above.
    this.target = null;

    target.tvTopNoteTitle = null;
    target.llLessDay = null;
    target.tvCdate = null;
    target.tvDesc = null;
    target.llDesc = null;
    target.tvTotop = null;
    target.imgToTop = null;
    target.imgShare = null;
    target.rlTitle = null;
    target.tvTag2 = null;
    target.llLunar = null;

    // Removing each listener drops the anonymous class that holds the target, so the views no
    // longer keep the activity reachable.
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
  }
}
