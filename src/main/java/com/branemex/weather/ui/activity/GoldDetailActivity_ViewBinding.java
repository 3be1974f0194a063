/*
 * Connects the views of GoldDetailActivity's layout to that activity's fields and sends clicks on
 * six of them to its OnViewClick method, then undoes all of it in unbind. The two-argument
 * constructor looks up each view by id under a source view and assigns it to the matching activity
 * field. For each clickable view it also installs a debouncing listener and keeps the view in a
 * private field. unbind may run only once after construction: it nulls the activity fields,
 * detaches every listener it installed and drops its own references.
 */
package com.branemex.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

public class GoldDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private GoldDetailActivity target;

  /**
   * Clickable views are kept in these private fields only so that unbind can remove their
   * listeners.
   */
  private View tvInviteBtnView;

  private View rtSignView;

  private View rtInviteView;

  private View tvGetMoreBtnView;

  /**
   * The back and help views get no activity field, so these two references are the only handles
   * unbind has on them.
   */
  private View imgBackView;

  private View ivHelpView;

  @UiThread
  public GoldDetailActivity_ViewBinding(GoldDetailActivity target) {
    // Binds against the window's decor view, so it works only once setContentView has run and the
    // layout contains every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldDetailActivity_ViewBinding(final GoldDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View first so the same instance can
    // be cast into a field, remembered and given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mRlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRlBar'", RelativeLayout.class);
    target.rvGoldDetail = Utils.findRequiredViewAsType(source, R.id.rv_gold_detail, "field 'rvGoldDetail'", RecyclerView.class);
    target.tvGoldSy = Utils.findRequiredViewAsType(source, R.id.tv_gold_sy, "field 'tvGoldSy'", TextView.class);
    target.tvGoldAll = Utils.findRequiredViewAsType(source, R.id.tv_gold_all, "field 'tvGoldAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_btn, "field 'tvInviteBtn' and method 'OnViewClick'");
    target.tvInviteBtn = Utils.castView(view, R.id.tv_invite_btn, "field 'tvInviteBtn'", TextView.class);
    tvInviteBtnView = view;
    // The listener captures target, so a click calls the activity's OnViewClick with the clicked
    // view. The debouncing base class drops further clicks, on this or any other such listener,
    // until its reset runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // The seven day views and seven status texts each get their own field, so a change in the
    // number of days means editing both this block and unbind.
    target.rtSignDay1 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day1, "field 'rtSignDay1'", RoundTextView.class);
    target.rtSignDay2 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day2, "field 'rtSignDay2'", RoundTextView.class);
    target.rtSignDay3 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day3, "field 'rtSignDay3'", RoundTextView.class);
    target.rtSignDay4 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day4, "field 'rtSignDay4'", RoundTextView.class);
    target.rtSignDay5 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day5, "field 'rtSignDay5'", RoundTextView.class);
    target.rtSignDay6 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day6, "field 'rtSignDay6'", RoundTextView.class);
    target.rtSignDay7 = Utils.findRequiredViewAsType(source, R.id.rt_sign_day7, "field 'rtSignDay7'", RoundTextView.class);
    target.tvSignStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status1, "field 'tvSignStatus1'", TextView.class);
    target.tvSignStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status2, "field 'tvSignStatus2'", TextView.class);
    target.tvSignStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status3, "field 'tvSignStatus3'", TextView.class);
    target.tvSignStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status4, "field 'tvSignStatus4'", TextView.class);
    target.tvSignStatus5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status5, "field 'tvSignStatus5'", TextView.class);
    target.tvSignStatus6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status6, "field 'tvSignStatus6'", TextView.class);
    target.tvSignStatus7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_status7, "field 'tvSignStatus7'", TextView.class);
    target.tv_sign_number = Utils.findRequiredViewAsType(source, R.id.tv_sign_number, "field 'tv_sign_number'", TextView.class);
    target.tv_sign_seven_day_coin = Utils.findRequiredViewAsType(source, R.id.tv_sign_seven_day_coin, "field 'tv_sign_seven_day_coin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rt_sign, "field 'rtSign' and method 'OnViewClick'");
    target.rtSign = Utils.castView(view, R.id.rt_sign, "field 'rtSign'", RoundTextView.class);
    rtSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    // All six listeners call the same OnViewClick and pass the clicked view, so that view argument
    // is the only thing that tells the sources apart.
    view = Utils.findRequiredView(source, R.id.rt_invite, "field 'rt_invite' and method 'OnViewClick'");
    target.rt_invite = Utils.castView(view, R.id.rt_invite, "field 'rt_invite'", RoundTextView.class);
    rtInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.rlOtherUser = Utils.findRequiredViewAsType(source, R.id.rl_other_user, "field 'rlOtherUser'", LinearLayout.class);
    target.rlOtherUser2 = Utils.findRequiredViewAsType(source, R.id.rl_other_user2, "field 'rlOtherUser2'", LinearLayout.class);
    target.imgScrollTip1 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_img1, "field 'imgScrollTip1'", XCRoundImageView.class);
    target.imgScrollTip2 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_img2, "field 'imgScrollTip2'", XCRoundImageView.class);
    target.tvScrollTipUName1 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_u_name1, "field 'tvScrollTipUName1'", TextView.class);
    target.tvScrollTipUName2 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_u_name2, "field 'tvScrollTipUName2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_more_btn, "field 'tv_get_more_btn' and method 'OnViewClick'");
    target.tv_get_more_btn = Utils.castView(view, R.id.tv_get_more_btn, "field 'tv_get_more_btn'", TextView.class);
    tvGetMoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.rvTaskNoob = Utils.findRequiredViewAsType(source, R.id.rv_task_noob, "field 'rvTaskNoob'", RecyclerView.class);
    // No field is assigned for the back and help views; only the listener and the private
    // reference are set.
    view = Utils.findRequiredView(source, R.id.img_back_1, "method 'OnViewClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'OnViewClick'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldDetailActivity target = this.target;
    // A second call fails here instead of running again, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from holding on to the view tree after
    // unbinding.
    target.mRlBar = null;
    target.rvGoldDetail = null;
    target.tvGoldSy = null;
    target.tvGoldAll = null;
    target.tvInviteBtn = null;
    target.rtSignDay1 = null;
    target.rtSignDay2 = null;
    target.rtSignDay3 = null;
    target.rtSignDay4 = null;
    target.rtSignDay5 = null;
    target.rtSignDay6 = null;
    target.rtSignDay7 = null;
    target.tvSignStatus1 = null;
    target.tvSignStatus2 = null;
    target.tvSignStatus3 = null;
    target.tvSignStatus4 = null;
    target.tvSignStatus5 = null;
    target.tvSignStatus6 = null;
    target.tvSignStatus7 = null;
    target.tv_sign_number = null;
    target.tv_sign_seven_day_coin = null;
    target.rtSign = null;
    target.rt_invite = null;
    target.rlOtherUser = null;
    target.rlOtherUser2 = null;
    target.imgScrollTip1 = null;
    target.imgScrollTip2 = null;
    target.tvScrollTipUName1 = null;
    target.tvScrollTipUName2 = null;
    target.tv_get_more_btn = null;
    target.rvTaskNoob = null;

    // Each listener holds the activity through its captured target, so removing the listeners
    // breaks the link from view to activity. These views are non-null here because the constructor
    // set all six.
    tvInviteBtnView.setOnClickListener(null);
    tvInviteBtnView = null;
    rtSignView.setOnClickListener(null);
    rtSignView = null;
    rtInviteView.setOnClickListener(null);
    rtInviteView = null;
    tvGetMoreBtnView.setOnClickListener(null);
    tvGetMoreBtnView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
  }
}
