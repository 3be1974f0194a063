/*
 * Wires the quick-login layout to FastLoginFragment and clears that wiring in unbind. The
 * constructor fills 17 fragment fields. Nine of those views also get a debouncing click listener
 * that forwards to the fragment's onViewClicked. A private copy of each clickable view is kept so
 * unbind can detach its listener after the fragment fields are nulled. unbind may run only once
 * per binding.
 */
package com.branemex.weather.ui.main.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.branemex.weather.widget.MultiStateView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Connects the quick-login screen's views to FastLoginFragment's fields and its clickable views to
 * onViewClicked. Written in the style ButterKnife generates for the class's annotations (the first
 * commit has no binding for it).
 */
public class FastLoginFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind nulls it first, which makes any second unbind throw.
   */
  private FastLoginFragment target;

  /**
   * The nine private view fields mirror the nine clickable views. Unlike the Mine tab binding,
   * each of them also has a fragment field, but unbind detaches listeners through these copies
   * after the fragment fields are already null.
   */
  private View viewImageBack;

  private View viewIvCode;

  private View viewTvResetSend;

  private View viewBtLogin;

  private View viewTvLogin;

  private View viewTvLoginWechat;

  private View viewTvLoginQq;

  private View viewTvLoginSina;

  private View viewTvUseAgreement;

  /**
   * Every lookup is required. A missing id, or a view of the wrong class, throws with the
   * description string in the message. target is final because the listeners capture it.
   */
  public FastLoginFragment_ViewBinding(final FastLoginFragment target, View source) {
    this.target = target;

    View view;
    // The state container is looked up as MultiStateView and has no listener. It is one of eight
    // field-only views here.
    target.stateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'stateView'", MultiStateView.class);
    // The same view object goes to the fragment field, the private copy and the listener, so all
    // three refer to one view.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the one handler, which must tell the views apart by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // The title, right text, share icon and both input fields are field-only. Nothing for them
    // needs detaching in unbind.
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mImageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'mImageShare'", ImageView.class);
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    // mTvResetSend gets both a field and a listener, so the fragment can change its text and also
    // react to taps on it.
    view = Utils.findRequiredView(source, R.id.tv_reset_send, "field 'mTvResetSend' and method 'onViewClicked'");
    target.mTvResetSend = Utils.castView(view, R.id.tv_reset_send, "field 'mTvResetSend'", TextView.class);
    viewTvResetSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_agreement, "field 'mTvUseAgreement' and method 'onViewClicked'");
    target.mTvUseAgreement = Utils.castView(view, R.id.tv_use_agreement, "field 'mTvUseAgreement'", TextView.class);
    viewTvUseAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'mBtLogin' and method 'onViewClicked'");
    target.mBtLogin = Utils.castView(view, R.id.bt_login, "field 'mBtLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wechat, "field 'mTvLoginWechat' and method 'onViewClicked'");
    target.mTvLoginWechat = Utils.castView(view, R.id.tv_login_wechat, "field 'mTvLoginWechat'", TextView.class);
    viewTvLoginWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_qq, "field 'mTvLoginQq' and method 'onViewClicked'");
    target.mTvLoginQq = Utils.castView(view, R.id.tv_login_qq, "field 'mTvLoginQq'", TextView.class);
    viewTvLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_sina, "field 'mTvLoginSina' and method 'onViewClicked'");
    target.mTvLoginSina = Utils.castView(view, R.id.tv_login_sina, "field 'mTvLoginSina'", TextView.class);
    viewTvLoginSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_code is clickable and kept in mIvcode. Its entry field mEtImageVcode and container
    // mLlVcode, bound below, have no listener.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvcode' and method 'onViewClicked'");
    target.mIvcode = Utils.castView(view, R.id.iv_code, "field 'mIvcode'", ImageView.class);
    viewIvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtImageVcode = Utils.findRequiredViewAsType(source, R.id.et_image_vcode, "field 'mEtImageVcode'", EditText.class);
    target.mLlVcode = Utils.findRequiredViewAsType(source, R.id.ll_vcode, "field 'mLlVcode'", LinearLayout.class);
  }

  /**
   * The order is fragment fields first, then listeners, and each group can be reordered freely.
   * The listeners must be detached through the private copies because the fragment fields are null
   * by then.
   */
  @Override
  public void unbind() {
    // The local copy lets the nulling below proceed after the field is cleared, and a repeat call
    // throws instead of nulling twice.
    FastLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are all 17 fields set in the constructor. Any field added there must also be nulled
    // here, or the fragment keeps a view of the destroyed layout.
    target.stateView = null;
    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.mTvRight = null;
    target.mImageShare = null;
    target.mEtPhoneNumber = null;
    target.mEtVerificationCode = null;
    target.mTvResetSend = null;
    target.mTvUseAgreement = null;
    target.mBtLogin = null;
    target.mTvLogin = null;
    target.mTvLoginWechat = null;
    target.mTvLoginQq = null;
    target.mTvLoginSina = null;
    target.mIvcode = null;
    target.mEtImageVcode = null;
    target.mLlVcode = null;

    // All nine listeners are detached, which removes each view's captured reference to the
    // fragment. The private copies are nulled so this binding holds no views afterwards.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewIvCode.setOnClickListener(null);
    viewIvCode = null;
    viewTvResetSend.setOnClickListener(null);
    viewTvResetSend = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvLoginWechat.setOnClickListener(null);
    viewTvLoginWechat = null;
    viewTvLoginQq.setOnClickListener(null);
    viewTvLoginQq = null;
    viewTvLoginSina.setOnClickListener(null);
    viewTvLoginSina = null;
    viewTvUseAgreement.setOnClickListener(null);
    viewTvUseAgreement = null;
  }
}
