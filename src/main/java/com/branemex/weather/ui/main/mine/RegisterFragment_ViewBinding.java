/*
 * Connects RegisterFragment's twelve view fields to its layout and routes clicks from four of them
 * to onViewClicked. Plain fields are looked up by id and type in one step. The send, register,
 * back and image-code views are found first, cast into their fields, kept in this object's own
 * fields and given a debouncing click listener. unbind reverses both: it nulls the twelve fields,
 * removes the four listeners and refuses to run twice.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;
import com.branemex.weather.widget.MultiStateView;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * References to the four clickable views are kept because unbind must detach their listeners
   * after the fragment's fields are nulled.
   */
  private View registerSendTvView;

  private View registerBtView;

  private View imageBackView;

  private View ivCodeView;

  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener setup.
    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.registerPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.register_phone_number_et, "field 'registerPhoneNumberEt'", EditText.class);
    // A view that is both a field and a click target is found untyped first, so the same object
    // can be cast for the field and also receive the listener; the description string names both
    // in any missing-view error.
    view = Utils.findRequiredView(source, R.id.register_send_tv, "field 'registerSendTv' and method 'onViewClicked'");
    target.registerSendTv = Utils.castView(view, R.id.register_send_tv, "field 'registerSendTv'", TextView.class);
    registerSendTvView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a quick
    // double tap on send or register triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerMarkEt = Utils.findRequiredViewAsType(source, R.id.register_mark_et, "field 'registerMarkEt'", EditText.class);
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'registerBt' and method 'onViewClicked'");
    target.registerBt = Utils.castView(view, R.id.register_bt, "field 'registerBt'", Button.class);
    registerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.mLlVcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'mLlVcode'", LinearLayout.class);
    target.mEtImageVcode = Utils.findRequiredViewAsType(source, R.id.et_image_vcode, "field 'mEtImageVcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvcode' and method 'onViewClicked'");
    target.mIvcode = Utils.castView(view, R.id.iv_code, "field 'mIvcode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.registerPhoneNumberEt = null;
    target.registerSendTv = null;
    target.registerMarkEt = null;
    target.registerPasswordEt = null;
    target.registerBt = null;
    target.stateView = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.mLlVcode = null;
    target.mEtImageVcode = null;
    target.mIvcode = null;

    // Removing the listeners drops these views' references to the inner classes that hold the
    // fragment.
    registerSendTvView.setOnClickListener(null);
    registerSendTvView = null;
    registerBtView.setOnClickListener(null);
    registerBtView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
  }
}
