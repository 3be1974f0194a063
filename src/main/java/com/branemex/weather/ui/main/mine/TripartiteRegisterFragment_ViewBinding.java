/*
 * Wires a TripartiteRegisterFragment to its layout by id. The constructor fills the fragment's
 * button, input, image and title fields. It sends clicks on the send-code button, the submit
 * button and the back image to onViewClicked, which switches on the clicked view's id. Each
 * clickable view is also kept in a private field so unbind can detach its listener; unbind is
 * valid once and then leaves every field null.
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

public class TripartiteRegisterFragment_ViewBinding implements Unbinder {
  private TripartiteRegisterFragment target;

  private View sendCodeBtnView;

  private View registerOnButtonView;

  private View imageBackView;

  public TripartiteRegisterFragment_ViewBinding(final TripartiteRegisterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw if the id is absent from source or the view is not of
    // the expected class, so the layout must contain each of these ids.
    view = Utils.findRequiredView(source, R.id.send_code_btn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.send_code_btn, "field 'sendCodeBtn'", Button.class);
    sendCodeBtnView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_on_button, "field 'registerOnButton' and method 'onViewClicked'");
    target.registerOnButton = Utils.castView(view, R.id.register_on_button, "field 'registerOnButton'", Button.class);
    registerOnButtonView = view;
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
    TripartiteRegisterFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCodeBtn = null;
    target.registerPhone = null;
    target.registerCode = null;
    target.registerOnButton = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;

    // Clearing the listeners removes the anonymous listeners' references to the fragment.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    registerOnButtonView.setOnClickListener(null);
    registerOnButtonView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
