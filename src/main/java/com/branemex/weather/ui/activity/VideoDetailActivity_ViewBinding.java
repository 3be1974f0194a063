/*
 * Binds VideoDetailActivity's view fields and click handling to views found under a given root.
 * Each required lookup throws with the quoted field description when its id is missing or of the
 * wrong type. Four views, the like button among them, send clicks to OnClickView through a
 * DebouncingOnClickListener, and each is kept so unbind can remove its listener. unbind nulls
 * every bound field and listener, and can run only once.
 */
package com.branemex.weather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.branemex.weather.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private VideoDetailActivity target;

  /**
   * View fields kept only so unbind can detach their click listeners.
   */
  private View view2131296856;

  private View view2131296974;

  private View view2131296716;

  private View view2131296656;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'tvTitle'", TextView.class);
    target.zixunDetailWebview = Utils.findRequiredViewAsType(source, R.id.video_detail_webview, "field 'zixunDetailWebview'", WebView.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_expand, "field 'imgExpand'", ImageView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.user_center_uname, "field 'tvPublisher'", TextView.class);
    target.imgPublisher = Utils.findRequiredViewAsType(source, R.id.user_center_head_iv, "field 'imgPublisher'", XCRoundImageView.class);
    target.tvZanNum = Utils.findRequiredViewAsType(source, R.id.item_video_text_zan, "field 'tvZanNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.item_video_img_more, "field 'tvShareNum'", TextView.class);
    target.zixunListView = Utils.findRequiredViewAsType(source, R.id.zixun_recommend_list, "field 'zixunListView'", RecyclerView.class);
    // The like button is looked up once and serves both as the imgZan field and as a click source;
    // castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.item_video_img_zan, "field 'imgZan' and method 'OnClickView'");
    target.imgZan = Utils.castView(view, R.id.item_video_img_zan, "field 'imgZan'", ImageView.class);
    view2131296856 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on like reaches
    // OnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // These three views only need click routing and get no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'OnClickView'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expand, "method 'OnClickView'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "method 'OnClickView'");
    view2131296716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields makes a second unbind fail at the check above.
    this.target = null;

    target.niceVideoPlayer = null;
    target.tvTitle = null;
    target.zixunDetailWebview = null;
    target.imgExpand = null;
    target.tvPublisher = null;
    target.imgPublisher = null;
    target.tvZanNum = null;
    target.tvShareNum = null;
    target.zixunListView = null;
    target.imgZan = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131296716.setOnClickListener(null);
    view2131296716 = null;
  }
}
