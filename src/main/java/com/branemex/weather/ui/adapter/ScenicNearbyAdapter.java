/*
 * Binds each scenic-spot item into a row whose layout holds both an ad panel and a spot panel, and
 * shows one of them by toggling visibility. Ad rows draw from the list given to setTtFeedAds and
 * pick one ad at random on every bind, so a rebound row may show a different ad. Spot rows load
 * the picture with Glide, format the temperature range and distance, and rebuild a row of five
 * star icons from the item's level. Any exception during binding is printed, and the row keeps
 * whatever it had been given up to that point.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ScenicNearbyAdapter extends BaseQuickAdapter<ScenicRoundBean, BaseViewHolder> {

    /**
     * Starts true, so the badge shows on the first three positions until a caller turns it off.
     */
    private boolean needTuijian = true;
    private Context context;
    /**
     * Stays null until setTtFeedAds is called, and while it is null, items flagged as ads are
     * drawn with the spot panel instead.
     */
    private List<TTFeedAd> ttFeedAds;

    public ScenicNearbyAdapter(int layoutResId, @Nullable List<ScenicRoundBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setNeedTuijian(boolean needTuijian) {
        this.needTuijian = needTuijian;
    }

    public void setTtFeedAds(List<TTFeedAd> ttFeedAds) {
        this.ttFeedAds = ttFeedAds;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScenicRoundBean item) {
        try {
            final RoundImageView imageView = helper.getView(R.id.roundimg);
            final TextView mainTitle = helper.getView(R.id.tv_title);
            final TextView temperatureTv = helper.getView(R.id.tv_temperature);
            final TextView distance = helper.getView(R.id.tv_distance);
            final ImageView ivTuijian = helper.getView(R.id.img_tuijian);
            final LinearLayout llXingji = helper.getView(R.id.ll_jlzs);
            final RelativeLayout rlAdRoot = helper.getView(R.id.rl_ad_cc);
            final RelativeLayout rlMainRoot = helper.getView(R.id.rl_main_cc);

            final RoundImageView ivAdImage = helper.getView(R.id.roundimg_ad);
            final TextView tvAdTitle = helper.getView(R.id.tv_title_ad);
            final TextView tvAdDescribe = helper.getView(R.id.tv_ad_desc);

            // Both panels are set every time because rows are recycled, and a row last used for
            // the other kind would otherwise keep the wrong panel visible.
            if (item.isAd() && ttFeedAds != null) {
                rlAdRoot.setVisibility(View.VISIBLE);
                rlMainRoot.setVisibility(View.GONE);
                Random random = new Random();
                // nextInt(size) gives an index from 0 to size minus 1, for example 0 to 2 for
                // three ads. An empty list makes nextInt throw, and the catch below leaves the ad
                // panel visible but unfilled.
                int i = random.nextInt(ttFeedAds.size());
                TTFeedAd ad = ttFeedAds.get(i);
                // With no images the ad image view is not loaded, so it keeps whatever the
                // recycled row last held.
                if (ad.getImageList().size() >= 1) {
                    Glide.with(context).load(ad.getImageList().get(0).getImageUrl()).error(R.drawable.icon_fail_small).into(ivAdImage);
                }
                tvAdDescribe.setText(ad.getDescription());
                tvAdTitle.setText(ad.getTitle());
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(rlAdRoot);
                // The ad panel is both the container and the only clickable view, and the
                // creative-click list is empty. The listener's callbacks do nothing.
                ad.registerViewForInteraction(rlAdRoot, clickViewList, new ArrayList<View>(), new TTNativeAd.AdInteractionListener() {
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
                rlAdRoot.setVisibility(View.GONE);
                rlMainRoot.setVisibility(View.VISIBLE);
                // The badge shows for positions 0 to 2 when recommendations are wanted.
                ivTuijian.setVisibility(needTuijian && helper.getPosition() < 3 ? View.VISIBLE : View.GONE);
                Glide.with(context).load(item.getPicture()).error(R.drawable.icon_fail_small).into(imageView);
                mainTitle.setText(item.getName());
                // For example, averages of 12 and 20 give "12℃-20℃". With no weather object the
                // label is cleared rather than left as recycled text.
                temperatureTv.setText(item.getTianqi() == null ? "" : String.format("%s℃-%s℃", item.getTianqi().getAvg_ltemp(), item.getTianqi().getAvg_htemp()));
                // Strips "km" from the raw distance, so "35km" puts 35 into the label. A null
                // distance gives an empty label.
                distance.setText(item.getDistance() == null ? "" : String.format("距离您%s公里", item.getDistance().replace("km", "")));
                // Clears the stars from a previous bind, since without this a recycled row would
                // gain five more icons each time.
                llXingji.removeAllViews();
                int xingji = item.getLevel();
                // Always adds five icons, and the first level of them are filled. For example,
                // level 3 gives three filled and two empty, level 0 or below gives none filled,
                // and anything above 5 fills all five.
                for (int x = 0; x < 5; x++) {
                    ImageView ivXing = new ImageView(context);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    param.leftMargin = DisplayUtil.dp2px(context, 2);
                    if (x < xingji) {
                        ivXing.setImageResource(R.drawable.icon_xing_x);
                    } else {
                        ivXing.setImageResource(R.drawable.icon_xing_m);
                    }
                    ivXing.setLayoutParams(param);
                    llXingji.addView(ivXing);
                }

                // Only spot rows set the tag, so click handlers reading the tag get the bound
                // item. A recycled ad row keeps the tag from its last spot use.
                helper.itemView.setTag(item);
            }
        } catch (Exception ex) {
            // Swallows any failure so that one bad item does not stop the list from binding.
            ex.printStackTrace();
        }
    }


}
