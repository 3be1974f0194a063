/*
 * Connects ManageFriendFragment's eight view fields to the layout. It routes taps on the invite
 * button, the help icon and the back arrow to onViewClicked. Each lookup requires the view to
 * exist with the expected type and fails otherwise. unbind clears the fields and the click
 * listeners and may run only once.
 */
package com.branemex.weather.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.shape.RoundLinearLayout;
import com.branemex.weather.R;

public class ManageFriendFragment_ViewBinding implements Unbinder {
  private ManageFriendFragment target;

  /**
   * Kept so that unbind can remove the click listeners, including those on the help and back
   * views, which have no field in the fragment.
   */
  private View tvInviteBtnView;
  private View ivHelpView;
  private View imgBackView;

  public ManageFriendFragment_ViewBinding(final ManageFriendFragment target, View source) {
    this.target = target;

    View view;
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.tvAccumulationCoin = Utils.findRequiredViewAsType(source, R.id.tv_accumulation_coin, "field 'tvAccumulationCoin'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast for the field and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_invite_btn, "field 'tvInviteBtn' and method 'onViewClicked'");
    target.tvInviteBtn = Utils.castView(view, R.id.tv_invite_btn, "field 'tvInviteBtn'", TextView.class);
    tvInviteBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // re-enabled, so a quick double tap triggers a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.clEmptyContainer = Utils.findRequiredViewAsType(source, R.id.cl_empty_container, "field 'clEmptyContainer'", ConstraintLayout.class);
    target.rlRvContainer = Utils.findRequiredViewAsType(source, R.id.rl_rv_container, "field 'rlRvContainer'", RoundLinearLayout.class);
    target.tvInviteFriend = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend, "field 'tvInviteFriend'", TextView.class);
    target.tvInviteAllCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_all_count, "field 'tvInviteAllCount'", TextView.class);
    target.rvInviteFriend = Utils.findRequiredViewAsType(source, R.id.rv_invite_friend, "field 'rvInviteFriend'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManageFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second call hit the exception above instead of clearing twice.
    this.target = null;

    target.tvInviteCount = null;
    target.tvAccumulationCoin = null;
    target.tvInviteBtn = null;
    target.clEmptyContainer = null;
    target.rlRvContainer = null;
    target.tvInviteFriend = null;
    target.tvInviteAllCount = null;
    target.rvInviteFriend = null;

    // Removing the listeners stops the views from holding callbacks that reference the fragment.
    tvInviteBtnView.setOnClickListener(null);
    tvInviteBtnView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
