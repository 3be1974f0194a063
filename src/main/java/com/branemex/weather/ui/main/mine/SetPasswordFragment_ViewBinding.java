/*
 * Wires a SetPasswordFragment to its layout. The constructor finds the two password inputs, the
 * back image and the title by id and stores them in the fragment's fields. It also sends clicks on
 * the complete button and the back image to the fragment's onViewClicked. The clicked views are
 * kept in private fields so unbind can detach their listeners; unbind may run only once, and after
 * it the fragment's view fields are null.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class SetPasswordFragment_ViewBinding implements Unbinder {
  private SetPasswordFragment target;

  private View completeBtnView;

  private View imageBackView;

  public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.enterPassword = Utils.findRequiredViewAsType(source, R.id.enter_password, "field 'enterPassword'", EditText.class);
    target.enterPasswordAgain = Utils.findRequiredViewAsType(source, R.id.enter_password_again, "field 'enterPasswordAgain'", EditText.class);
    // The complete button is only used for clicks, so it is held here but not assigned to any
    // fragment field.
    view = Utils.findRequiredView(source, R.id.registr_complete_btn, "method 'onViewClicked'");
    completeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enterPassword = null;
    target.enterPasswordAgain = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;

    // Removing the listeners drops their references to the fragment, along with the cleared view
    // fields.
    completeBtnView.setOnClickListener(null);
    completeBtnView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
