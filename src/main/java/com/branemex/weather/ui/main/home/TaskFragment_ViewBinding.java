/*
 * Looks up the task screen's views in a given root view, stores them in fields of a TaskFragment,
 * and wires five clickable views to that fragment's OnViewClick method. The constructor does every
 * lookup at once, so it can only run once the layout holding these ids has been inflated. unbind
 * undoes the work and may be called only once. The clickable views are also kept in this object's
 * own fields, because unbind needs them to detach the listeners after the fragment's fields have
 * been cleared.
 */
package com.branemex.weather.ui.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class TaskFragment_ViewBinding implements Unbinder {
  private TaskFragment target;

  /**
   * Click-bound views are kept here rather than read back from the fragment: four of the five have
   * no fragment field, and unbind clears the fragment's fields before it detaches the listeners.
   */
  private View rtSignView;

  private View llInviteFriendView;

  private View llMineGoldView;

  private View llGoldShopView;

  private View tvReloadView;

  /**
   * Each lookup uses ButterKnife's required-view helpers, which throw an exception naming the
   * field or method in the description string when an id is missing. A layout lacking any of these
   * ids therefore stops binding at that point instead of leaving a null field.
   */
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of another class under this id fails
    // here rather than at a later use.
    target.rvTaskActivity = Utils.findRequiredViewAsType(source, R.id.rv_task_activity, "field 'rvTaskActivity'", RecyclerView.class);
    target.rvTaskNoob = Utils.findRequiredViewAsType(source, R.id.rv_task_noob, "field 'rvTaskNoob'", RecyclerView.class);
    target.rvTaskEveryday = Utils.findRequiredViewAsType(source, R.id.rv_task_everyday, "field 'rvTaskEveryday'", RecyclerView.class);
    target.tvMineGold = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold, "field 'tvMineGold'", TextView.class);
    // The cast checks against the declared class, so the layout must hold a LinearLayout under
    // this id.
    target.rlOtherUser = Utils.findRequiredViewAsType(source, R.id.rl_other_user, "field 'rlOtherUser'", LinearLayout.class);
    target.rlOtherUser2 = Utils.findRequiredViewAsType(source, R.id.rl_other_user2, "field 'rlOtherUser2'", LinearLayout.class);
    target.imgScrollTip1 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_img1, "field 'imgScrollTip1'", XCRoundImageView.class);
    target.imgScrollTip2 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_img2, "field 'imgScrollTip2'", XCRoundImageView.class);
    target.tvScrollTipUName1 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_u_name1, "field 'tvScrollTipUName1'", TextView.class);
    target.tvScrollTipUName2 = Utils.findRequiredViewAsType(source, R.id.img_scroll_tip_u_name2, "field 'tvScrollTipUName2'", TextView.class);
    target.tvSign7day = Utils.findRequiredViewAsType(source, R.id.tv_sign_7day, "field 'tvSign7day'", TextView.class);
    // rt_sign is both a field and a click target. It is found once as a plain View and then cast,
    // so one reference serves the field, the listener and rtSignView.
    view = Utils.findRequiredView(source, R.id.rt_sign, "field 'rtSign' and method 'OnViewClick'");
    target.rtSign = Utils.castView(view, R.id.rt_sign, "field 'rtSign'", RoundTextView.class);
    rtSignView = view;
    // ButterKnife's DebouncingOnClickListener drops further taps that arrive before the first has
    // been handled on the main thread, so a quick double tap reaches OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five handlers pass the tapped view to the same method, so OnViewClick has to tell
        // the sources apart from the view it receives.
        target.OnViewClick(p0);
      }
    });
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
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
    target.tvTaskActivity = Utils.findRequiredViewAsType(source, R.id.tv_task_activity, "field 'tvTaskActivity'", TextView.class);
    target.tvTaskNoob = Utils.findRequiredViewAsType(source, R.id.tv_task_noob, "field 'tvTaskNoob'", TextView.class);
    target.tvTaskEveryDay = Utils.findRequiredViewAsType(source, R.id.tv_task_everyday, "field 'tvTaskEveryDay'", TextView.class);
    target.rlErrorContainer = Utils.findRequiredViewAsType(source, R.id.rl_error_container, "field 'rlErrorContainer'", RelativeLayout.class);
    target.llTaskContainer = Utils.findRequiredViewAsType(source, R.id.ll_task_container, "field 'llTaskContainer'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // v_view is bound without a cast, so any View class is accepted under this id.
    target.mView = Utils.findRequiredView(source, R.id.v_view, "field 'mView'");
    // This view and the next three have no fragment field. They are looked up only to attach the
    // click handler, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'OnViewClick'");
    llInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_gold, "method 'OnViewClick'");
    llMineGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_shop, "method 'OnViewClick'");
    llGoldShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'OnViewClick'");
    tvReloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // A second call throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    // Nulling the fragment's view fields drops its references into the old view tree. Until a new
    // binding is made, these fields read null.
    target.rvTaskActivity = null;
    target.rvTaskNoob = null;
    target.rvTaskEveryday = null;
    target.tvMineGold = null;
    target.rlOtherUser = null;
    target.rlOtherUser2 = null;
    target.imgScrollTip1 = null;
    target.imgScrollTip2 = null;
    target.tvScrollTipUName1 = null;
    target.tvScrollTipUName2 = null;
    target.tvSign7day = null;
    target.rtSign = null;
    target.tvSignDays = null;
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
    target.tvTaskActivity = null;
    target.tvTaskNoob = null;
    target.tvTaskEveryDay = null;
    target.rlErrorContainer = null;
    target.llTaskContainer = null;
    target.rlTitle = null;
    target.mIvImg = null;
    target.mTvTitle = null;
    target.mView = null;

    // Listeners are removed from the views themselves because each anonymous listener holds the
    // fragment. Without this, a view that outlives the binding would still call OnViewClick on it.
    rtSignView.setOnClickListener(null);
    rtSignView = null;
    llInviteFriendView.setOnClickListener(null);
    llInviteFriendView = null;
    llMineGoldView.setOnClickListener(null);
    llMineGoldView = null;
    llGoldShopView.setOnClickListener(null);
    llGoldShopView = null;
    tvReloadView.setOnClickListener(null);
    tvReloadView = null;
  }
}
