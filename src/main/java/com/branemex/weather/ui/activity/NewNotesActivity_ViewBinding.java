/*
 * Connects a NewNotesActivity to its layout. The constructor looks up eight views into the
 * activity's fields. It also attaches a debouncing click listener to six more views, and each
 * listener forwards to the activity's single onClickView handler. The clickable views are kept in
 * this object's fields so unbind can detach their listeners later. Binding must happen after the
 * activity's layout is set, and unbind may run only once; a second call throws.
 */
package com.branemex.weather.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;

public class NewNotesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value here is how a repeated unbind is detected.
   */
  private NewNotesActivity target;

  /**
   * This field and the five View fields below hold the clickable views only so unbind can remove
   * their listeners and release them.
   */
  private View viewImageBack;

  private View viewLlSetDate;

  private View viewLlTime;

  private View viewRlTixing;

  private View viewRlSelectType;

  private View viewBtnSave;

  /**
   * Searches from the window's decor view, so every id in the activity's content tree can be
   * reached. If this runs before the layout is set, the required lookups below fail.
   */
  public NewNotesActivity_ViewBinding(NewNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewNotesActivity_ViewBinding(final NewNotesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvNotesRemind = Utils.findRequiredViewAsType(source, R.id.tv_notes_remind, "field 'tvNotesRemind'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_new_notes_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.edtMemo = Utils.findRequiredViewAsType(source, R.id.edt_memo, "field 'edtMemo'", EditText.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    // All six click targets call the same onClickView, so that method must tell them apart by view
    // id; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClickView'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tixing, "method 'onClickView'");
    viewRlTixing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_date, "method 'onClickView'");
    viewLlSetDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onClickView'");
    viewLlTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_type, "method 'onClickView'");
    viewRlSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickView'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewNotesActivity target = this.target;
    // Clearing target before anything else turns any later call into the exception above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotesRemind = null;
    target.tvDate = null;
    target.tvTime = null;
    target.edtTitle = null;
    target.tvType = null;
    target.edtMemo = null;
    target.stateView = null;
    target.mRlTitle = null;

    // Listeners are removed because each anonymous listener captured the activity, so the views
    // stop referencing it.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewRlTixing.setOnClickListener(null);
    viewRlTixing = null;
    viewLlSetDate.setOnClickListener(null);
    viewLlSetDate = null;
    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewRlSelectType.setOnClickListener(null);
    viewRlSelectType = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
