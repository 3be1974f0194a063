/*
 * Connects the forget-password fragment to its layout. Each required view is looked up in source
 * and cast to its field's type. The send, reset and back views get debouncing listeners that
 * forward to the fragment's onViewClicked. The three view fields keep those views so that unbind
 * can detach their listeners. unbind clears all ten fragment fields and throws if it is called a
 * second time.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;

public class ForgetPWFragment_ViewBinding implements Unbinder {
  private ForgetPWFragment target;

  /**
   * Kept only so that unbind can remove this view's listener; the next two view fields serve the
   * same purpose.
   */
  private View view2131297304;

  private View view2131297299;

  private View view2131296643;

  public ForgetPWFragment_ViewBinding(final ForgetPWFragment target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.resetPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.reset_phone_number_et, "field 'resetPhoneNumberEt'", EditText.class);
    // Throws and names both the field and the handler if reset_send_tv is missing, so the layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.reset_send_tv, "field 'resetSendTv' and method 'onViewClicked'");
    target.resetSendTv = Utils.castView(view, R.id.reset_send_tv, "field 'resetSendTv'", TextView.class);
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resetSecurityCodeEt = Utils.findRequiredViewAsType(source, R.id.reset_security_code_et, "field 'resetSecurityCodeEt'", EditText.class);
    target.resetNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.reset_new_password_et, "field 'resetNewPasswordEt'", EditText.class);
    target.resetNewPasswordAgainEt = Utils.findRequiredViewAsType(source, R.id.reset_new_password_again_et, "field 'resetNewPasswordAgainEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_bt, "field 'resetBt' and method 'onViewClicked'");
    target.resetBt = Utils.castView(view, R.id.reset_bt, "field 'resetBt'", Button.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set on stateView here; the fragment wires its retry view itself in
    // showErrorView.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgetPWFragment target = this.target;
    // The first unbind nulls target, so a repeated call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.resetPhoneNumberEt = null;
    // After this, the fragment sees resetSendTv as null, which is the condition its send-code
    // callback checks before updating the view.
    target.resetSendTv = null;
    target.resetSecurityCodeEt = null;
    target.resetNewPasswordEt = null;
    target.resetNewPasswordAgainEt = null;
    target.resetBt = null;
    target.stateView = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;

    // Removing each listener releases the reference to target held by the anonymous listener.
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
  }
}
