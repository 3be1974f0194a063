/*
 * Binds a mixed list of content rows and ad rows, choosing a layout from each item's view type and
 * filling it in convert. Content rows show a title, pictures, source and time. Type 3 rows pick an
 * ad from whichever ad list handed in through the setters is populated, and type 5 rows show a
 * NativeResponse ad styled like a content row. Ad lists are read on every bind, so replacing a
 * list changes what later binds show. The type 5 path keeps state across binds: a running counter,
 * the last ad pool it used, and the last ad's image URL and title persisted through
 * SharePrefManager as a fallback when no ads are available.
 */
package com.branemex.weather.ui.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.adapter.BaseMultiItemQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.UIUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.sogou.feedads.api.AdData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ZixunContentAdapter extends BaseMultiItemQuickAdapter<ZixunListInfo, BaseViewHolder> {
    /**
     * Express ad views tried first by type 3 rows unless the item's ad type is "sogou"; each bind
     * moves one of these views into that row's container.
     */
    private List<NativeExpressADView> adViews;
    private boolean isZiXunList = false;
    private Context context;
    /**
     * Count of type 5 binds served from bdAdPond; while it is below the pool size it is the index
     * of the next ad, so the first binds walk the pool in order.
     */
    private int usedAdNumber=0;
    private List<TTFeedAd> csjAdList;
    private List<AdData> listSogouAds;
    /**
     * Shared by type 3 and type 5 rows; a type 5 bind may overwrite this field with bdAdPond,
     * after which type 3 rows also draw from that pool.
     */
    private List<NativeResponse> nativeResponseList;
    /**
     * When non-empty, this replaces nativeResponseList at the start of each type 5 bind.
     */
    private List<NativeResponse> bdAdPond;
    /**
     * Last pool a type 5 bind drew from; its final entry is shown when nativeResponseList is later
     * null or empty. It stays null until a type 5 bind with a non-empty pool has run.
     */
    private List<NativeResponse> cachenNativeResponseList;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Context used for image loads and Sogou clicks in type 3 ad rows; content rows and type 5
     * rows use the base adapter's mContext instead.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public int getUsedAdNumber() {
        return usedAdNumber;
    }

    /**
     * Lets the caller reset the type 5 counter; setting it to 0 makes the next new type 5 items
     * walk the pool from its first ad again.
     */
    public void setUsedAdNumber(int usedAdNumber) {
        this.usedAdNumber = usedAdNumber;
    }

    public List<NativeExpressADView> getAdViews() {
        return adViews;
    }

    public void setAdViews(List<NativeExpressADView> adViews) {
        this.adViews = adViews;
    }

    public boolean isZiXunList() {
        return isZiXunList;
    }

    public void setZiXunList(boolean ziXunList) {
        isZiXunList = ziXunList;
    }

    /**
     * The ad lists are stored by reference and only read during binding; nothing here refreshes
     * rows, so a new list shows up on the next bind.
     */
    public void setCsjAdList(List<TTFeedAd> csjAdList) {
        this.csjAdList= csjAdList;
    }

    public List<NativeResponse> getBdAdPond() {
        return bdAdPond;
    }
    public void setBdAdPond(List<NativeResponse> bdAdPond) {
        this.bdAdPond= bdAdPond;
    }
    public void setNativeResponseList(List<NativeResponse> nativeResponseList) {
        this.nativeResponseList= nativeResponseList;
    }
    public void setListSogouAds(List<AdData> listSogouAds) {
        this.listSogouAds= listSogouAds;
    }

    /**
     * Fired when the load-more row's view is tapped; it carries no arguments.
     */
    public interface OnLoadMoreListener{
        void onloadMore();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Types 0, 1 and 5 share the single-picture row layout, so type 1 hides the picture and type 5
     * hides the source fields at bind time.
     */
    public ZixunContentAdapter(List<ZixunListInfo> data) {
        super(data);
        setDefaultViewTypeLayout(R.layout.zixun_list_item);
        addItemType(0,R.layout.zixun_list_item);
        addItemType(1,R.layout.zixun_list_item);
        addItemType(2,R.layout.zixun_list_item_threepics);
        addItemType(3,R.layout.zixun_list_item_ad);
        addItemType(4,R.layout.zixun_list_load_more);
        addItemType(5,R.layout.zixun_list_item);
    }

    /**
     * Dispatches on the view type at the holder's layout position, then fills the matching layout.
     * Any exception thrown while binding is printed and swallowed, so a failing row is left partly
     * filled instead of stopping the list.
     */
    @Override
    protected void convert(BaseViewHolder helper, ZixunListInfo zixunListInfo) {
        try {
            int itemType = getDefItemViewType(helper.getLayoutPosition());
            if (itemType == 0) {
                doOnePicture(helper, zixunListInfo);
            } else if (itemType == 1) {
                doNoPicture(helper, zixunListInfo);
            } else if (itemType == 2) {
                doThreePicture(helper, zixunListInfo);
            } else if (itemType == 3) {
                doAd(helper, zixunListInfo);
            } else if(itemType == 4){
                // The listener field is read when tapped, not when bound, so a listener set later
                // still takes effect; with none set the tap does nothing.
                helper.getView(R.id.tv_load_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onLoadMoreListener !=null){
                            onLoadMoreListener.onloadMore();
                        }
                    }
                });
            } else  if(itemType == 5){
                try {
                    NativeResponse nr;
                    if (nativeResponseList != null && nativeResponseList.size() != 0) {
                        int number;
                        if (!UIUtils.isEmpty(bdAdPond)) {
                            nativeResponseList=bdAdPond;
                            cachenNativeResponseList=nativeResponseList;
                            // With a pool of 3 ads and the counter at 0, 1 and 2, the first three
                            // new items get ads 0, 1 and 2; once the counter reaches 3 a random
                            // index from 0 to 2 is drawn instead.
                            if(usedAdNumber<nativeResponseList.size()){
                                number = usedAdNumber;
                            }else{
                                Random r = new Random();
                                number = r.nextInt(nativeResponseList.size());
                            }
                            // An item that already carries a title is matched against the pool by
                            // title; if no ad has that title, the index chosen above is kept. An
                            // untitled item is stamped with the chosen ad's title, so a later
                            // rebind finds the same ad even after the counter has moved on.
                            if(!UIUtils.isEmpty(zixunListInfo.getTitle())) {
                                // keep showing the ad this item was bound to before
                                for (int i = 0; i < nativeResponseList.size(); i++) {
                                    if (zixunListInfo.getTitle().equals(nativeResponseList.get(i).getTitle())) {
                                        number = i;
                                        Log.d("usedAdNumber", zixunListInfo.getTitle());
                                        break;
                                    }
                                }
                            }else {
                                zixunListInfo.setTitle(nativeResponseList.get(number).getTitle());
                            }
                            // the last ad is cached as fallback for when no ads are loaded
                            int numberCachen=nativeResponseList.size()-1;
                            nr= nativeResponseList.get(number);
                            // The last pool entry's image URL and title are written on every bind,
                            // whichever ad this row shows, so the stored fallback follows the most
                            // recent pool.
                            SharePrefManager.putString("cachenAdUrl",nativeResponseList.get(numberCachen).getImageUrl());
                            SharePrefManager.putString("cachenAdTitle",nativeResponseList.get(numberCachen).getTitle());
                            TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
                            ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
                            Glide.with(mContext).load(nr.getImageUrl()).error(R.drawable.icon_fail_small).into(zixun_item_pic);
                            zixun_item_title.setText(nr.getTitle());
                            helper.setVisible(R.id.zixun_source_name, false);
                            helper.setVisible(R.id.zixun_source_time, false);
                            helper.setVisible(R.id.rt_ad_tag,true);
                            // Counts every bind in this branch, rebinds with a title match
                            // included, so the counter can pass the pool size before that many
                            // distinct items have been shown.
                            usedAdNumber++;
                            Log.d("usedAdNumber", usedAdNumber+"="+nativeResponseList.get(number).getTitle());
                        }else{
                            // Without a pool the ad is drawn at random on each bind and the item
                            // is not stamped with a title, so a rebind may show a different ad;
                            // the counter is left unchanged.
                            Random r = new Random();
                            number = r.nextInt(nativeResponseList.size());
                            int numberCachen=nativeResponseList.size()-1;
                            nr= nativeResponseList.get(number);
                            SharePrefManager.putString("cachenAdUrl",nativeResponseList.get(numberCachen).getImageUrl());
                            SharePrefManager.putString("cachenAdTitle",nativeResponseList.get(numberCachen).getTitle());
                            TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
                            ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
                            Glide.with(mContext).load(nr.getImageUrl()).error(R.drawable.icon_fail_small).into(zixun_item_pic);
                            zixun_item_title.setText(nr.getTitle());
                            helper.setVisible(R.id.zixun_source_name, false);
                            helper.setVisible(R.id.zixun_source_time, false);
                            helper.setVisible(R.id.rt_ad_tag,true);
                        }

                    }else {
                        // no ads loaded: fall back to the cached ad
                        if (cachenNativeResponseList==null){
                            // Before any pool has been used by this adapter, the persisted URL and
                            // title are shown, with empty strings when nothing was stored. The
                            // early return skips impression and click reporting and leaves the
                            // source, time and ad tag views untouched.
                            String imgUrl=SharePrefManager.getString("cachenAdUrl","");
                            String title=SharePrefManager.getString("cachenAdTitle","");
                            TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
                            ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
                            Glide.with(mContext).load(imgUrl).error(R.drawable.icon_fail_small).into(zixun_item_pic);
                            zixun_item_title.setText(title);
                            return;
                        }
                        // Otherwise the last ad of the most recently used pool fills this row.
                        nr= cachenNativeResponseList.get(cachenNativeResponseList.size()-1);
                        TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
                        ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
                        Glide.with(mContext).load(nr.getImageUrl()).error(R.drawable.icon_fail_small).into(zixun_item_pic);
                        zixun_item_title.setText(nr.getTitle());
                        helper.setVisible(R.id.zixun_source_name, false);
                        helper.setVisible(R.id.zixun_source_time, false);
                        helper.setVisible(R.id.rt_ad_tag,true);
                    }
                    // Reached on every type 5 path except the persisted-string fallback;
                    // impression and later clicks are both reported against the whole row view.
                    nr.recordImpression(helper.itemView);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nr.handleClick(helper.itemView);
                        }
                    });
                }catch (Exception e1){
                    // Errors in the type 5 path are printed here, so the outer catch is not
                    // reached for them.
                    e1.printStackTrace();
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-image row. The video length strip is made visible here when the item has a
     * video path, and hidden otherwise.
     */
    private void doOnePicture(BaseViewHolder helper, ZixunListInfo zixunListInfo) {
        TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
        zixun_item_title.setText(zixunListInfo.getTitle());
        ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
        Glide.with(mContext).load(zixunListInfo.getPicture()).error(R.drawable.icon_fail_small).into(zixun_item_pic);
        // An empty or null source hides the source view; a non-empty one is made visible again,
        // which matters when the holder last showed a row that hid it.
        if (TextUtils.isEmpty(zixunListInfo.getSource())) {
            helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.zixun_source_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.zixun_source_name, zixunListInfo.getSource());
        }
        helper.setText(R.id.zixun_source_time, zixunListInfo.getShowtime());
        // Registers the row layout as a child click target of the base adapter, so taps are
        // reported through its item-child click mechanism rather than handled in this class.
        helper.addOnClickListener(R.id.zixun_item_layout);
        if (!TextUtils.isEmpty(zixunListInfo.getVideopath())) {
            helper.getView(R.id.ll_video_time).setVisibility(View.VISIBLE);
            TextView tv_video_time = (TextView) helper.getView(R.id.tv_video_time);
            tv_video_time.setText(zixunListInfo.getVideo_length());
        } else {
            helper.getView(R.id.ll_video_time).setVisibility(View.GONE);
        }
    }

    /**
     * Text-only row on the shared single-picture layout: the picture view is hidden and no image
     * load is started. Source and time follow the same rules as the single-picture row.
     */
    private void doNoPicture(BaseViewHolder helper, ZixunListInfo zixunListInfo) {
        TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
        zixun_item_title.setText(zixunListInfo.getTitle());
        ImageView zixun_item_pic = (ImageView)helper.getView(R.id.zixun_item_pic);
        zixun_item_pic.setVisibility(View.GONE);
        if (TextUtils.isEmpty(zixunListInfo.getSource())) {
            helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.zixun_source_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.zixun_source_name, zixunListInfo.getSource());
        }
        helper.setText(R.id.zixun_source_time, zixunListInfo.getShowtime());
        helper.addOnClickListener(R.id.zixun_item_layout);

    }

    /**
     * Three-picture row. Only lists of exactly one, two or three URLs fill the picture slots, in
     * order; a null list, an empty list or one with four or more URLs leaves all three as empty
     * strings. For example, two URLs start loads for the first two views and none for the third.
     */
    private void doThreePicture(BaseViewHolder helper, ZixunListInfo zixunListInfo) {
        TextView zixun_item_title = (TextView)helper.getView(R.id.zixun_item_title);
        zixun_item_title.setText(zixunListInfo.getTitle());
        ImageView zixun_item_pic1 = (ImageView)helper.getView(R.id.zixun_item_pic1);
        ImageView zixun_item_pic2 = (ImageView)helper.getView(R.id.zixun_item_pic2);
        ImageView zixun_item_pic3 = (ImageView)helper.getView(R.id.zixun_item_pic3);
        String pic1 = "", pic2 = "", pic3 = "";
        List<String> pics = zixunListInfo.getPicture3();
        if (pics != null && pics.size() == 1) {
            pic1 = pics.get(0);
        }
        if (pics != null && pics.size() == 2) {
            pic1 = pics.get(0);
            pic2 = pics.get(1);
        }
        if (pics != null && pics.size() == 3) {
            pic1 = pics.get(0);
            pic2 = pics.get(1);
            pic3 = pics.get(2);
        }
        // An empty URL starts no Glide request, so that image view receives no new image on this
        // bind.
        if (!TextUtils.isEmpty(pic1)) {
            Glide.with(mContext).load(pic1).error(R.drawable.icon_fail_small).into(zixun_item_pic1);
        }
        if (!TextUtils.isEmpty(pic2)) {
            Glide.with(mContext).load(pic2).error(R.drawable.icon_fail_small).into(zixun_item_pic2);
        }
        if (!TextUtils.isEmpty(pic3)) {
            Glide.with(mContext).load(pic3).error(R.drawable.icon_fail_small).into(zixun_item_pic3);
        }
        if (TextUtils.isEmpty(zixunListInfo.getSource())) {
            helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.zixun_source_name).setVisibility(View.VISIBLE);
            helper.setText(R.id.zixun_source_name, zixunListInfo.getSource());
        }
        helper.setText(R.id.zixun_source_time, zixunListInfo.getShowtime());
        helper.addOnClickListener(R.id.zixun_item_layout);
    }

    /**
     * Ad row with a fixed order of sources: express ad views, then the TTFeedAd list, then the
     * Sogou AdData list only when nativeResponseList is null or empty, otherwise a NativeResponse.
     * Each source picks a random index on every bind, so a rebound row can show a different ad.
     * The whole ad root is hidden only when no source has an ad to show.
     */
    private void doAd(BaseViewHolder helper, ZixunListInfo zixunListInfo) {
        helper.getView(R.id.ad_root).setVisibility(View.VISIBLE);
        int number=0;
        // An item whose ad type is "sogou" skips the express views even when some are loaded and
        // falls through to the other sources.
        if (adViews != null && adViews.size() > 0&&!TextUtils.equals(zixunListInfo.getAdType(), "sogou")) {
            Random r = new Random();
            number =r.nextInt(adViews.size());
            NativeExpressADView ad = adViews.get(number);
            try {
                helper.getView(R.id.zixun_item_layout).setVisibility(View.GONE);
                helper.getView(R.id.zixun_item_layout3).setVisibility(View.GONE);
                FrameLayout ad_container = (FrameLayout) helper.getView(R.id.container);
                ad_container.setVisibility(View.VISIBLE);
                // Emptying the container first drops any ad view left from an earlier bind of this
                // holder.
                ad_container.removeAllViews();
                // detach the reused ad view from its previous container
                if (ad.getParent() != null) {
                    // The previous parent is emptied entirely, not just of this view; adding a
                    // view that still has a parent would throw IllegalStateException.
                    ViewGroup viewGroup = (ViewGroup) ad.getParent();
                    viewGroup.removeAllViews();
                }
                ad_container.addView(ad);
                // Render runs after attaching, on every bind; a failure is logged and the row
                // keeps its text layouts hidden and the container shown.
                ad.render();
            } catch (Exception e) {
                Log.e("ZixunAd",  "--------Exception = " + e.getMessage());
            }
        } else{
            if (csjAdList != null && csjAdList.size() > 0) {
                Random r = new Random();
                number =r.nextInt(csjAdList.size());
                TTFeedAd ttFeedAd = csjAdList.get(number);
                // The feed ad reuses the text row: the title shows the ad's description, the time
                // field shows its source, and the first listed image goes into zixun_item_pic1.
                helper.getView(R.id.zixun_item_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.zixun_item_layout3).setVisibility(View.GONE);
                helper.getView(R.id.container).setVisibility(View.GONE);
                helper.getView(R.id.zixun_source_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
                TextView title = (TextView) helper.getView(R.id.zixun_item_title);
                ImageView image = (ImageView) helper.getView(R.id.zixun_item_pic1);


                title.setText(ttFeedAd.getDescription());
                helper.setText(R.id.zixun_source_time, ttFeedAd.getSource());
                // With an empty image list no load is started and the image view is left as it
                // was.
                if(ttFeedAd.getImageList().size()>=1) {
                    Glide.with(context).load(ttFeedAd.getImageList().get(0).getImageUrl()).centerCrop().dontAnimate().placeholder(R.drawable.home_img_picture).error(R.drawable.home_img_picture).into(image);
                }

                // the whole item is clickable
                List<View> clickViews = new ArrayList<>();
                clickViews.add(helper.itemView);
                final List<View> creativeViews = new ArrayList<>();

                // Interaction goes through the ad object instead of a click listener: the row is
                // both container and the only click view, no creative views are given, and all
                // three callbacks do nothing.
                ttFeedAd.registerViewForInteraction((ViewGroup) helper.itemView, clickViews, creativeViews,
                        new TTNativeAd.AdInteractionListener() {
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
                // Sogou ads are used only when nativeResponseList is null or empty; a non-empty
                // NativeResponse list wins even when Sogou ads are loaded.
                if(nativeResponseList==null||nativeResponseList.size()<=0){
                    if(listSogouAds!= null && listSogouAds.size() > 0){
                        Random r = new Random();
                        number =r.nextInt(listSogouAds.size());
                        AdData adData = listSogouAds.get(number);
                        helper.getView(R.id.zixun_item_layout).setVisibility(View.VISIBLE);
                        helper.getView(R.id.zixun_item_layout3).setVisibility(View.GONE);
                        helper.getView(R.id.container).setVisibility(View.GONE);
                        helper.getView(R.id.zixun_source_time).setVisibility(View.VISIBLE);
                        helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
                        TextView title = (TextView) helper.getView(R.id.zixun_item_title);
                        ImageView image = (ImageView) helper.getView(R.id.zixun_item_pic1);


                        // Layout handling matches the feed ad branch: title from the ad, the
                        // client name in the time field, and the first image in zixun_item_pic1.
                        title.setText(adData.getTitle());
                        helper.setText(R.id.zixun_source_time, adData.getClient());
                        if(adData.getImglist().length>=1) {
                            Glide.with(context).load(adData.getImglist()[0]).centerCrop().dontAnimate().placeholder(R.drawable.home_img_picture).error(R.drawable.home_img_picture).into(image);
                        }

                        // The impression is reported on every bind with the row's own context,
                        // while a click is reported with the context field.
                        adData.onAdImpression(helper.itemView.getContext());


                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adData.onAdClick(context);
                            }
                        });

                    }else{
                        // With no express, feed, Sogou or NativeResponse ad available, the whole
                        // ad root is hidden for this row.
                        helper.getView(R.id.ad_root).setVisibility(View.GONE);
                    }
                }else {
                    // Picks a random NativeResponse on each bind; unlike the type 5 path, no title
                    // is stored on the item, so rebinds do not keep the same ad.
                    Random r = new Random();
                    number =r.nextInt(nativeResponseList.size());
                    NativeResponse nr= nativeResponseList.get(number);
                    helper.getView(R.id.zixun_item_layout).setVisibility(View.VISIBLE);
                    helper.getView(R.id.zixun_item_layout3).setVisibility(View.GONE);
                    helper.getView(R.id.container).setVisibility(View.GONE);
                    helper.getView(R.id.zixun_source_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.zixun_source_name).setVisibility(View.GONE);
                    TextView title = (TextView) helper.getView(R.id.zixun_item_title);
                    ImageView image = (ImageView) helper.getView(R.id.zixun_item_pic1);
                    title.setText(nr.getTitle());
                    Glide.with(context).load(nr.getImageUrl()).centerCrop().dontAnimate().placeholder(R.drawable.home_img_picture).error(R.drawable.home_img_picture).into(image);
                    // Impression and the click handler are both tied to the row view, the same way
                    // the type 5 path reports them.
                    nr.recordImpression(helper.itemView);
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            nr.handleClick(helper.itemView);
                        }
                    });

                }
            }
        }
    }


}
