/*
 * Connects LoginFragment's view fields and click handling to its layout. The constructor looks up
 * each view by ID, casts it, assigns the matching fragment field and attaches a debouncing
 * listener that forwards the click to onViewClicked. It keeps every clickable view so unbind can
 * later null the fragment's fields and detach those listeners. Only one unbind is allowed.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as released.
   */
  private LoginFragment target;

  /**
   * The ten view fields hold every view that got a listener. Six of them also back fragment
   * fields; image_back, tv_forget_password, tv_register and tv_use_agreement are held only so
   * their listeners can be removed.
   */
  private View view2131297113;

  private View view2131297121;

  private View view2131297116;

  private View view2131297124;

  private View view2131297120;

  private View view2131297123;

  private View view2131296643;

  private View view2131297842;

  private View view2131297992;

  private View view2131298137;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the view is missing or of another type, with the field named in the
    // message.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.loginPhoneNumberEt = Utils.findRequiredViewAsType(source, R.id.login_phone_number_et, "field 'loginPhoneNumberEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    // A single lookup serves both the field assignment and the listener, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'loginBt' and method 'onViewClicked'");
    target.loginBt = Utils.castView(view, R.id.login_bt, "field 'loginBt'", Button.class);
    view2131297113 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a quick double tap
    // on login calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    view2131297121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_found_password, "field 'loginFoundPassword' and method 'onViewClicked'");
    target.loginFoundPassword = Utils.castView(view, R.id.login_found_password, "field 'loginFoundPassword'", TextView.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_iv, "field 'loginWechatIv' and method 'onViewClicked'");
    target.loginWechatIv = Utils.castView(view, R.id.login_wechat_iv, "field 'loginWechatIv'", ImageView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_iv, "field 'loginQqIv' and method 'onViewClicked'");
    target.loginQqIv = Utils.castView(view, R.id.login_qq_iv, "field 'loginQqIv'", ImageView.class);
    view2131297120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sina_iv, "field 'loginSinaIv' and method 'onViewClicked'");
    target.loginSinaIv = Utils.castView(view, R.id.login_sina_iv, "field 'loginSinaIv'", ImageView.class);
    view2131297123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stateView is bound as a field only and gets no listener.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.stateView, "field 'stateView'", MultiStateView.class);
    // The back, forget-password, register and agreement views have no fragment field and are bound
    // only for clicks.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131297842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_agreement, "method 'onViewClicked'");
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment's null checks, such as the one in showContentView, see that
    // the view is gone.
    target.logo = null;
    target.zxDetitleTitle = null;
    target.loginPhoneNumberEt = null;
    target.loginPasswordEt = null;
    target.loginBt = null;
    target.loginRegister = null;
    target.loginFoundPassword = null;
    target.loginWechatIv = null;
    target.loginQqIv = null;
    target.loginSinaIv = null;
    target.stateView = null;

    // Removing each listener drops its reference to the fragment before the stored view is
    // cleared.
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297121.setOnClickListener(null);
    view2131297121 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297120.setOnClickListener(null);
    view2131297120 = null;
    view2131297123.setOnClickListener(null);
    view2131297123 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297842.setOnClickListener(null);
    view2131297842 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
  }
}
