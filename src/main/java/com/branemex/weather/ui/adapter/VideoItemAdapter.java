/*
 * Binds a mixed list of video posts and ad rows. Rows whose default view type is 3 use the ad
 * layout and are filled by doAd. doAd picks its source from the stored "ad_type" preference and
 * from the ad lists handed in through setAdViews and setCsjAdList. All other rows get a
 * NiceVideoPlayer with a fresh controller, author info and a like count. setContext must be called
 * before any row binds, since the controller and Glide loads use that field, and user actions go
 * to OnVideoItemClickListener.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.adapter.BaseMultiItemQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.XCRoundImageView;
import com.branemex.weather.R;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.SharePrefManager;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoItemAdapter extends BaseMultiItemQuickAdapter<ZixunListInfo, BaseViewHolder> {

    /**
     * Separate from the base mContext; supplied by setContext and used for the player controller
     * and every Glide load here.
     */
    private Context context;
    /**
     * Ready-made ad views, one picked at random per ad row; a view still attached elsewhere is
     * moved into the row.
     */
    private List<NativeExpressADView> adViews;
    /**
     * Feed ads, used only when adViews is null or empty.
     */
    private List<TTFeedAd> csjAdList;

    private OnVideoItemClickListener onVideoItemClickListener;

    public VideoItemAdapter(List<ZixunListInfo> data) {
        super(data);
        // View types other than 3 and 0 fall back to the video layout.
        setDefaultViewTypeLayout(R.layout.item_video);
        addItemType(3, R.layout.zixun_list_item_ad);
        addItemType(0, R.layout.item_video);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<NativeExpressADView> getAdViews() {
        return adViews;
    }

    public void setAdViews(List<NativeExpressADView> adViews) {
        this.adViews = adViews;
    }

    public OnVideoItemClickListener getOnVideoItemClickListener() {
        return onVideoItemClickListener;
    }

    public void setOnVideoItemClickListener(OnVideoItemClickListener onVideoItemClickListener) {
        this.onVideoItemClickListener = onVideoItemClickListener;
    }

    public void setCsjAdList(List<TTFeedAd> csjAdList) {
        this.csjAdList = csjAdList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZixunListInfo item) {

        // The type comes from the item at the holder's position: 3 routes to ad binding and
        // everything else to the video branch.
        if (getDefItemViewType(helper.getPosition()) == 3) {
            doAd(helper, item);
        } else {
            // A new controller is built on every bind and replaces the player's previous one, so
            // title, length and cover always match the current item.
            TxVideoPlayerController controller = new TxVideoPlayerController(context);

            NiceVideoPlayer player = helper.getView(R.id.nice_video_player);
            player.setController(controller);

            controller.setTitle(item.getTitle());
            controller.setLength(item.getVideo_length());
            controller.imageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoItemClickListener != null)
                        onVideoItemClickListener.onVideoItemClick(item);
                }
            });
            Glide.with(context)
                    .load(item.getPicture())
                    .placeholder(R.drawable.video_default)
                    .crossFade()
                    .into(controller.imageView());
            player.setUp(item.getVideopath(), null);

            helper.setText(R.id.user_center_uname, item.getSource());

            final String goodNum = item.getGoodnum();
            helper.setText(R.id.item_video_text_zan, goodNum);

            LinearLayout root = helper.getView(R.id.item_root);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoItemClickListener != null)
                        onVideoItemClickListener.onVideoItemClick(item);
                }
            });
            XCRoundImageView imgHead = helper.getView(R.id.user_center_head_iv);
            Glide.with(context)
                    .load(item.getAuthor_img())
                    .placeholder(R.drawable.me_img_head_l)
                    .crossFade()
                    .into(imgHead);

            final ImageView imgZan = helper.getView(R.id.item_video_img_zan);
            // A stored value of "1" under the item id marks the post as already liked; a missing
            // key defaults to "0".
            String isdianzan = SharePrefManager.getString(item.getId(), "0");
            boolean isZan = TextUtils.equals(isdianzan, "1");
            if (isZan) {
                imgZan.setImageResource(R.drawable.ico_zan_pre);
                // Disabling the icon blocks a second like while this binding lasts.
                imgZan.setEnabled(false);
            } else {
                imgZan.setImageResource(R.drawable.video_ico_zan);
                imgZan.setEnabled(true);
            }

            imgZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener the click changes nothing, neither the count nor the
                    // icon.
                    if (onVideoItemClickListener != null) {
                        onVideoItemClickListener.onZanClick(item);

                        // The count is parsed from the value captured at bind time, so "12"
                        // becomes "13" in the view and in the item; non-numeric text makes
                        // parseInt throw NumberFormatException inside the click.
                        int gn = Integer.parseInt(goodNum);
                        gn += 1;

                        helper.setText(R.id.item_video_text_zan, "" + gn);
                        imgZan.setImageResource(R.drawable.ico_zan_pre);
                        // Writing the count back to the item keeps it after the row is rebound,
                        // since binding reads getGoodnum again.
                        item.setGoodnum("" + gn);

                        imgZan.setEnabled(false);
                    }


                }
            });

            View imgMore = helper.getView(R.id.item_video_img_more);
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onVideoItemClickListener != null)
                        onVideoItemClickListener.onShareClick(item);
                }
            });
        }
    }


    /**
     * Fills an ad row by the stored "ad_type": "2" shows a third-party ad and "1" shows the item
     * itself as a plain article row. Any other value sets nothing, so the recycled views stay as
     * they were.
     */
    private void doAd(BaseViewHolder helper, ZixunListInfo item) {

        TextView tvAdLable1 = helper.getView(R.id.zixun_item_title);

        ImageView img1 = helper.getView(R.id.zixun_item_pic1);

        String adType = SharePrefManager.getString("ad_type", "");

        if (TextUtils.equals(adType, "2")) {
            // ad_root is made visible here and hidden again below only when neither ad list has
            // entries.
            helper.getView(R.id.ad_root).setVisibility(View.VISIBLE);
            /**
             * qq广告
             */
            if (adViews != null && adViews.size() > 0) {
                // Each view is equally likely to be chosen. With 1 view the index is always 0.
                int pos = new Random().nextInt(adViews.size());
                NativeExpressADView adView = adViews.get(pos);
                try {
                    View root = helper.getView(R.id.zixun_item_layout);
                    root.setVisibility(View.GONE);
                    View root3 = helper.getView(R.id.zixun_item_layout3);
                    root3.setVisibility(View.GONE);

                    FrameLayout rootAd = helper.getView(R.id.container);
                    rootAd.setVisibility(View.VISIBLE);
                    // Clearing the container drops whatever ad the recycled row showed before.
                    rootAd.removeAllViews();

                    // An Android view can have only one parent, so an ad view still attached to
                    // another row's container is detached before addView.
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeAllViews();
                    }

                    rootAd.addView(adView);
                    adView.render();
                } catch (Exception ex) {
                    // Failures while attaching or rendering are logged and the row keeps whatever
                    // state it reached.
                    Log.e("husong", "--------Exception = " + ex.getMessage());
                }
            } else if (csjAdList != null && csjAdList.size() > 0) {
                /**
                 * csj广告
                 */
                int pos = new Random().nextInt(csjAdList.size());
                if (pos == 0) pos = 0;
                // The ad is picked anew on each bind, so a recycled row can show a different feed
                // ad each time it scrolls into view.
                TTFeedAd csjAd = csjAdList.get(pos);

                // The feed ad reuses the article layout: zixun_item_layout is shown, while the
                // express container and zixun_item_layout3 are hidden.
                View root = helper.getView(R.id.zixun_item_layout);
                root.setVisibility(View.VISIBLE);

                View root3 = helper.getView(R.id.zixun_item_layout3);
                root3.setVisibility(View.GONE);

                View rootAd = helper.getView(R.id.container);
                rootAd.setVisibility(View.GONE);

                // The ad's source goes in the time field, while the name field is hidden.
                helper.getView(R.id.zixun_source_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
                helper.setText(R.id.zixun_source_time, csjAd.getSource());

                TextView tvCsjAdTitle = helper.getView(R.id.zixun_item_title);
                ImageView imgCsjAd = helper.getView(R.id.zixun_item_pic1);

                tvCsjAdTitle.setText(csjAd.getDescription());
                // Only the first image is used; with no images the picture view keeps whatever the
                // recycled row last loaded.
                if (csjAd.getImageList().size() >= 1) {
                    TTImage ttImage = csjAd.getImageList().get(0);
                    Glide.with(context).load(ttImage.getImageUrl()).centerCrop().dontAnimate().placeholder(R.drawable.home_img_picture).error(R.drawable.home_img_picture).into(imgCsjAd);
                }


                List<View> clickViews = new ArrayList<View>();
                // The whole row is registered as the click area, the creative list is empty and
                // the interaction callbacks do nothing here.
                clickViews.add(helper.itemView);
                ArrayList<View> creativeViewList = new ArrayList<>();
                csjAd.registerViewForInteraction((ViewGroup) helper.itemView, clickViews, creativeViewList, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {

                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {

                    }
                });

            } else {
                // With neither list filled, the ad area is hidden.
                View adRoot = helper.getView(R.id.ad_root);
                adRoot.setVisibility(View.GONE);
            }

        } else if (TextUtils.equals(adType, "1")) {
            tvAdLable1.setText(item.getTitle());
            Glide.with(context).load(item.getPicture()).centerCrop().dontAnimate().placeholder(R.drawable.home_img_picture).error(R.drawable.home_img_picture).into(img1);
            // An empty or null source falls back to a fixed label.
            if (TextUtils.isEmpty(item.getSource())) {
                helper.setText(R.id.zixun_source_name, "天气+");
            } else {
                helper.setText(R.id.zixun_source_name, item.getSource());
            }
            helper.setText(R.id.zixun_source_time, item.getShowtime());

            helper.getView(R.id.container).setVisibility(View.GONE);
            helper.getView(R.id.zixun_item_layout).setVisibility(View.VISIBLE);
            // Clicks on the article layout are reported through the base adapter's child-click
            // mechanism, not through OnVideoItemClickListener.
            helper.addOnClickListener(R.id.zixun_item_layout);
        }

    }

    public interface OnVideoItemClickListener {
        void onVideoItemClick(ZixunListInfo zitem);

        void onShareClick(ZixunListInfo item);

        void onZanClick(ZixunListInfo item);
    }
}
