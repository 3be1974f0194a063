/*
 * Wires the Mine tab's layout to MineV2Fragment when the fragment's views exist, and undoes that
 * wiring in unbind. The constructor looks up each id once. It stores 14 views in fragment fields.
 * It gives 27 views a debouncing click listener that forwards to the fragment's single
 * onViewClicked. Six views get both a field and a listener. unbind must run after the constructor
 * and only once. It clears every field it set and detaches every listener, using the private
 * copies kept here.
 */
package com.branemex.weather.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.soldetec.commonlibrary.custom.XCRoundImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

/**
 * Connects the Mine tab's views to MineV2Fragment's fields and its clickable views to onViewClicked,
 * which switches on the view id. Written in the style ButterKnife generates for the class's
 * annotations (the first commit has no binding for it).
 */
public class MineV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set for the life of the binding and nulled at the start of
   * unbind.
   */
  private MineV2Fragment target;

  /**
   * The private view fields, from here to viewLlJingbiShangchen, keep each view that got a
   * listener so that unbind can detach it. For 21 of these 27 views the fragment has no field, so
   * this copy is the only handle left to reach them.
   */
  private View viewTvYqmFz;

  private View viewTvTaifeng;

  private View viewTvXingzuoyunsi;

  private View viewTvTianshujishuan;

  private View viewTvWanlianli;

  private View viewIvCoinControl;

  private View viewTvSkiing;

  private View viewTvTianqiditu;

  private View viewTvJiemeng;

  private View viewTvJishibo;

  private View viewRlClearCache;

  private View viewTvJibuqi;

  private View viewLlStep;

  private View viewRlAbout;

  private View viewRlGood;

  private View viewRlYijianfankui;

  private View viewRlYuying;

  private View viewUserCenterExitTv;

  private View viewUserCenterHeadIv;

  private View viewUserCenterWelUser;

  private View viewTvLoginByQq;

  private View viewTvLoginByWechat;

  private View viewTvLoginByWebo;

  private View viewTvLoginByPhone;

  private View viewLlTaskCenter;

  private View viewLlGold;

  private View viewLlJingbiShangchen;

  /**
   * target is final because every anonymous listener below captures it. Each lookup is required: a
   * missing id throws an IllegalStateException whose message includes the description string
   * passed in.
   */
  public MineV2Fragment_ViewBinding(final MineV2Fragment target, View source) {
    this.target = target;

    // Reused for each lookup. The same View is needed untyped for the listener and the private
    // copy, and typed for the fragment field.
    View view;
    // The lookup and the cast are two steps so the untyped view stays available for the listener.
    // castView throws if the view under iv_coin_control is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_coin_control, "field 'iv_coin_control' and method 'onViewClicked'");
    target.iv_coin_control = Utils.castView(view, R.id.iv_coin_control, "field 'iv_coin_control'", ImageView.class);
    viewIvCoinControl = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread. Its enabled flag is shared by all such listeners, so
    // two quick taps on different views here count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same method. The fragment tells the views
        // apart by p0.getId(), so adding a clickable view here also needs a matching case there.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqm_fz, "field 'tv_yqm_fz' and method 'onViewClicked'");
    target.tv_yqm_fz = Utils.castView(view, R.id.tv_yqm_fz, "field 'tv_yqm_fz'", TextView.class);
    viewTvYqmFz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is cast to XCRoundImageView, the type the fragment field declares. Any other
    // view class under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.user_center_head_iv, "field 'userCenterUserheadIv' and method 'onViewClicked'");
    target.userCenterUserheadIv = Utils.castView(view, R.id.user_center_head_iv, "field 'userCenterUserheadIv'", XCRoundImageView.class);
    viewUserCenterHeadIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_wel_user, "field 'userCenterWelUser' and method 'onViewClicked'");
    target.userCenterWelUser = Utils.castView(view, R.id.user_center_wel_user, "field 'userCenterWelUser'", TextView.class);
    viewUserCenterWelUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight views get only a field and no listener. findRequiredViewAsType does the lookup
    // and the cast in one call, and nothing needs to be detached for them in unbind.
    target.tvInvtieNumber = Utils.findRequiredViewAsType(source, R.id.tv_invtie_number, "field 'tvInvtieNumber'", TextView.class);
    target.tvMineGold = Utils.findRequiredViewAsType(source, R.id.tv_mine_gold, "field 'tvMineGold'", TextView.class);
    target.userCenterCacheNumber = Utils.findRequiredViewAsType(source, R.id.user_center_cache_number, "field 'userCenterCacheNumber'", TextView.class);
    target.llNoSign = Utils.findRequiredViewAsType(source, R.id.ll_no_sign, "field 'llNoSign'", LinearLayout.class);
    target.tvMineInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_mine_invitecode, "field 'tvMineInvitecode'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.imgHaveMsg = Utils.findRequiredViewAsType(source, R.id.img_have_msg, "field 'imgHaveMsg'", ImageView.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    // rl_yuying and tv_taifeng are the last two views that get both a field and a listener. All
    // the views after them are click-only.
    view = Utils.findRequiredView(source, R.id.rl_yuying, "field 'rl_yuying' and method 'onViewClicked'");
    target.rl_yuying = Utils.castView(view, R.id.rl_yuying, "field 'rl_yuying'", RelativeLayout.class);
    viewRlYuying = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_taifeng, "field 'tv_taifeng' and method 'onViewClicked'");
    target.tv_taifeng = Utils.castView(view, R.id.tv_taifeng, "field 'tv_taifeng'", TextView.class);
    viewTvTaifeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: the description names only the method, the fragment gets no field, and the
    // view is reachable afterwards only through viewTvXingzuoyunsi.
    view = Utils.findRequiredView(source, R.id.tv_xingzuoyunsi, "method 'onViewClicked'");
    viewTvXingzuoyunsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tianshujishuan, "method 'onViewClicked'");
    viewTvTianshujishuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wanlianli, "method 'onViewClicked'");
    viewTvWanlianli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skiing, "method 'onViewClicked'");
    viewTvSkiing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tianqiditu, "method 'onViewClicked'");
    viewTvTianqiditu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiemeng, "method 'onViewClicked'");
    viewTvJiemeng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jishibo, "method 'onViewClicked'");
    viewTvJishibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_clear_cache only forwards clicks. The cache figure the fragment shows lives in the
    // separate field userCenterCacheNumber bound above.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    viewRlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jibuqi, "method 'onViewClicked'");
    viewTvJibuqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_step, "method 'onViewClicked'");
    viewLlStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onViewClicked'");
    viewRlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yijianfankui, "method 'onViewClicked'");
    viewRlYijianfankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_exit_tv, "method 'onViewClicked'");
    viewUserCenterExitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four login views are bound exactly like the others. Which one was tapped is decided in
    // onViewClicked by id.
    view = Utils.findRequiredView(source, R.id.tv_login_by_qq, "method 'onViewClicked'");
    viewTvLoginByQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_wechat, "method 'onViewClicked'");
    viewTvLoginByWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_webo, "method 'onViewClicked'");
    viewTvLoginByWebo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "method 'onViewClicked'");
    viewTvLoginByPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_center, "method 'onViewClicked'");
    viewLlTaskCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold, "method 'onViewClicked'");
    viewLlGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jingbi_shangchen, "method 'onViewClicked'");
    viewLlJingbiShangchen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Ends the binding. Fields are nulled first, then listeners are detached. The two groups are
   * independent, so the order inside each group does not matter.
   */
  @Override
  public void unbind() {
    // The local copy keeps the target usable for the nulling below after the field is cleared.
    // Clearing the field makes a repeated call hit the exception.
    MineV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the 14 fields the constructor assigned are nulled here, so the fragment stops
    // holding views of the torn-down layout. A field added to the constructor must also be nulled
    // in this list.
    target.iv_coin_control = null;
    target.tv_yqm_fz = null;
    target.userCenterUserheadIv = null;
    target.userCenterWelUser = null;
    target.tvInvtieNumber = null;
    target.tvMineGold = null;
    target.userCenterCacheNumber = null;
    target.llNoSign = null;
    target.tvMineInvitecode = null;
    target.rlSign = null;
    target.imgHaveMsg = null;
    target.tvMsgNum = null;
    target.rl_yuying = null;
    target.tv_taifeng = null;

    // Each listener captures the fragment, so detaching it removes the view's reference back to
    // the fragment. All 27 views are handled here, in an order that differs from the
    // constructor's. Dropping a pair here would leave that view calling onViewClicked after
    // unbind.
    viewTvYqmFz.setOnClickListener(null);
    viewTvYqmFz = null;
    viewTvTaifeng.setOnClickListener(null);
    viewTvTaifeng = null;
    viewTvXingzuoyunsi.setOnClickListener(null);
    viewTvXingzuoyunsi = null;
    viewTvTianshujishuan.setOnClickListener(null);
    viewTvTianshujishuan = null;
    viewTvWanlianli.setOnClickListener(null);
    viewTvWanlianli = null;
    viewIvCoinControl.setOnClickListener(null);
    viewIvCoinControl = null;
    viewTvSkiing.setOnClickListener(null);
    viewTvSkiing = null;
    viewTvTianqiditu.setOnClickListener(null);
    viewTvTianqiditu = null;
    viewTvJiemeng.setOnClickListener(null);
    viewTvJiemeng = null;
    viewTvJishibo.setOnClickListener(null);
    viewTvJishibo = null;
    viewRlClearCache.setOnClickListener(null);
    viewRlClearCache = null;
    viewTvJibuqi.setOnClickListener(null);
    viewTvJibuqi = null;
    viewLlStep.setOnClickListener(null);
    viewLlStep = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlGood.setOnClickListener(null);
    viewRlGood = null;
    viewRlYijianfankui.setOnClickListener(null);
    viewRlYijianfankui = null;
    viewRlYuying.setOnClickListener(null);
    viewRlYuying = null;
    viewUserCenterExitTv.setOnClickListener(null);
    viewUserCenterExitTv = null;
    viewUserCenterHeadIv.setOnClickListener(null);
    viewUserCenterHeadIv = null;
    viewUserCenterWelUser.setOnClickListener(null);
    viewUserCenterWelUser = null;
    viewTvLoginByQq.setOnClickListener(null);
    viewTvLoginByQq = null;
    viewTvLoginByWechat.setOnClickListener(null);
    viewTvLoginByWechat = null;
    viewTvLoginByWebo.setOnClickListener(null);
    viewTvLoginByWebo = null;
    viewTvLoginByPhone.setOnClickListener(null);
    viewTvLoginByPhone = null;
    viewLlTaskCenter.setOnClickListener(null);
    viewLlTaskCenter = null;
    viewLlGold.setOnClickListener(null);
    viewLlGold = null;
    viewLlJingbiShangchen.setOnClickListener(null);
    viewLlJingbiShangchen = null;
  }
}
