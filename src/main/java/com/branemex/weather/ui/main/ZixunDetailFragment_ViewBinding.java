/*
 * Looks up the views of ZixunDetailFragment's layout and stores them in the fragment's fields, all
 * inside the constructor. It also routes clicks on twelve views to the fragment's onViewClicked.
 * Lookups go through Butter Knife's Utils, which throw when a required view is missing or has the
 * wrong type, so a layout mismatch fails at bind time. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind may run once; afterwards the
 * fragment's view fields are null and none of these views holds a listener that reaches the
 * fragment.
 */
package com.branemex.weather.ui.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branemex.weather.R;

public class ZixunDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ZixunDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for every ClickTarget field
   * below.
   */
  private View imageBackClickTarget;

  private View imageShareClickTarget;

  private View imgLikeClickTarget;

  private View imgDisLikeClickTarget;

  private View llLookMoreClickTarget;

  private View rlDilikeClickTarget;

  private View rlLikeClickTarget;

  private View tvShareWechatClickTarget;

  private View tvShareWechatPenyouquanClickTarget;

  private View tvShareWeboClickTarget;

  private View tvShareQqClickTarget;

  private View viewGoldClickTarget;

  /**
   * Precondition: source must contain every id looked up here, otherwise findRequiredView throws
   * IllegalStateException whose message uses the description string, naming the field or method
   * involved.
   */
  public ZixunDetailFragment_ViewBinding(final ZixunDetailFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once without a type and then cast, so the same object is both the
    // imageBack field and the click source; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's debounce is
    // reset, so a fast double tap reaches onViewClicked once; every handler forwards the clicked
    // view, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.zxDetitleTitle = Utils.findRequiredViewAsType(source, R.id.zx_detitle_title, "field 'zxDetitleTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.zixunDetailWebview = Utils.findRequiredViewAsType(source, R.id.zixun_detail_webview, "field 'zixunDetailWebview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.image_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.image_share, "field 'imgShare'", ImageView.class);
    imageShareClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zixunListView = Utils.findRequiredViewAsType(source, R.id.zixun_recommend_list, "field 'zixunListView'", RecyclerView.class);
    // viewRecommend and view1 are kept as plain View, so no cast happens and any view type with
    // these ids is accepted.
    target.viewRecommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'viewRecommend'");
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.llRecommendTitle = Utils.findRequiredViewAsType(source, R.id.ll_recommend_title, "field 'llRecommendTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dislike, "field 'imgDisLike' and method 'onViewClicked'");
    target.imgDisLike = Utils.castView(view, R.id.img_dislike, "field 'imgDisLike'", ImageView.class);
    imgDisLikeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvDisLike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'tvDisLike'", TextView.class);
    // The id zixun_item_layout feeds the field rlZiXunAD; the names differ, so search by the id
    // when changing the layout.
    target.rlZiXunAD = Utils.findRequiredViewAsType(source, R.id.zixun_item_layout, "field 'rlZiXunAD'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.llShareAll = Utils.findRequiredViewAsType(source, R.id.ll_share_all, "field 'llShareAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_look_more, "field 'llLookMore' and method 'onViewClicked'");
    target.llLookMore = Utils.castView(view, R.id.ll_look_more, "field 'llLookMore'", LinearLayout.class);
    llLookMoreClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click sources only, with no field on the fragment, so the
    // ClickTarget field is their only stored reference.
    view = Utils.findRequiredView(source, R.id.rl_dilike, "method 'onViewClicked'");
    rlDilikeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_like, "method 'onViewClicked'");
    rlLikeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onViewClicked'");
    tvShareWechatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat_penyouquan, "method 'onViewClicked'");
    tvShareWechatPenyouquanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_webo, "method 'onViewClicked'");
    tvShareWeboClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "method 'onViewClicked'");
    tvShareQqClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_gold, "method 'onViewClicked'");
    viewGoldClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Not idempotent: the first call releases everything and any later call throws.
   */
  @Override
  public void unbind() {
    ZixunDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above instead
    // of nulling fields twice.
    this.target = null;

    // Nulling the fragment's fields stops it from holding these views after they are released.
    target.imageBack = null;
    target.zxDetitleTitle = null;
    target.tvRight = null;
    target.zixunDetailWebview = null;
    target.imgShare = null;
    target.zixunListView = null;
    target.viewRecommend = null;
    target.view1 = null;
    target.llRecommendTitle = null;
    target.imgLike = null;
    target.imgDisLike = null;
    target.tvLike = null;
    target.tvDisLike = null;
    target.rlZiXunAD = null;
    target.container = null;
    target.llShareAll = null;
    target.llLookMore = null;

    // Each listener is an anonymous class that holds the fragment, so removing it cuts the
    // view-to-fragment reference; these calls assume the constructor completed, because a
    // ClickTarget left null would throw NullPointerException.
    imageBackClickTarget.setOnClickListener(null);
    imageBackClickTarget = null;
    imageShareClickTarget.setOnClickListener(null);
    imageShareClickTarget = null;
    imgLikeClickTarget.setOnClickListener(null);
    imgLikeClickTarget = null;
    imgDisLikeClickTarget.setOnClickListener(null);
    imgDisLikeClickTarget = null;
    llLookMoreClickTarget.setOnClickListener(null);
    llLookMoreClickTarget = null;
    rlDilikeClickTarget.setOnClickListener(null);
    rlDilikeClickTarget = null;
    rlLikeClickTarget.setOnClickListener(null);
    rlLikeClickTarget = null;
    tvShareWechatClickTarget.setOnClickListener(null);
    tvShareWechatClickTarget = null;
    tvShareWechatPenyouquanClickTarget.setOnClickListener(null);
    tvShareWechatPenyouquanClickTarget = null;
    tvShareWeboClickTarget.setOnClickListener(null);
    tvShareWeboClickTarget = null;
    tvShareQqClickTarget.setOnClickListener(null);
    tvShareQqClickTarget = null;
    viewGoldClickTarget.setOnClickListener(null);
    viewGoldClickTarget = null;
  }
}
