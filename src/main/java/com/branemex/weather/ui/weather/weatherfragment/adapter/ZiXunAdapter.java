/*
 * Shows a row, repeated itemCount times, for one advert chosen from a list. The owner sets the
 * list with setAdvertList and an optional OnRefreshZiXunAd listener. onBindViewHolder picks the
 * first advert with address "7" and stat "1", loads its image with Glide, fills its title and
 * description, and wires the clicks. A tap on the row routes through ARouter to "/h5/public" with
 * the advert's name and url; a tap on the close control calls onAdClose so the owner can react.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.branemex.weather.R;
import com.branemex.weather.entity.NewMainAdvert;

import java.util.List;

public class ZiXunAdapter extends DelegateAdapter.Adapter<ZiXunAdapter.ZiXunHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Fixed at construction; every position binds the same chosen advert.
     */
    private int itemCount;
    private List<NewMainAdvert> advertList;
    private OnRefreshZiXunAd onRefreshZiXunAd;

    /**
     * Stores the list without notifying, so the owner must refresh the adapter for the change to
     * show.
     */
    public void setAdvertList(List<NewMainAdvert> advertList) {
        this.advertList = advertList;
    }

    public OnRefreshZiXunAd getOnRefreshZiXunAd() {
        return onRefreshZiXunAd;
    }

    public void setOnRefreshZiXunAd(OnRefreshZiXunAd onRefreshZiXunAd) {
        this.onRefreshZiXunAd = onRefreshZiXunAd;
    }

    /**
     * Lets the owner respond to the close control; the adapter itself does not hide the row on
     * close.
     */
    public interface OnRefreshZiXunAd {
        void onAdClose();
    }

    public ZiXunAdapter(Context context, LayoutHelper layoutHelper, int itemCount) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.itemCount = itemCount;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ZiXunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ZiXunHolder(LayoutInflater.from(context).inflate(R.layout.item_home_zixun, parent, false));
    }

    @Override
    public void onBindViewHolder(ZiXunHolder holder, int position) {
        // A null or empty list hides the row's root. Recycled rows need this, because visibility
        // persists from earlier binds.
        if (null != advertList && advertList.size() > 0) {
            boolean isAd = false;
            for (final NewMainAdvert advert : advertList) {
                String address = advert.getAddress();
                String stat = advert.getStat();
                // TextUtils.equals gives false when one side is null, so adverts missing either
                // field are skipped. For entries ("7", "0") then ("7", "1"), the second is shown
                // and the loop stops.
                if (TextUtils.equals(address, "7") && TextUtils.equals(stat, "1")) {
                    isAd = true;
                    holder.rlRoot.setVisibility(View.VISIBLE);
                    // Shows login_logo when the image fails to load.
                    Glide.with(context).load(advert.getImg_path()).error(R.drawable.login_logo).into(holder.imgZiXun);
                    holder.tvZiXunTitle.setText(advert.getName());
                    holder.tvZiXunContent.setText(advert.getDsc());
                    holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // advert is final, so this listener keeps the advert chosen in this
                            // bind.
                            ARouter.getInstance().build("/h5/public").withString("title", advert.getName()).withString("url", advert.getUrl()).navigation();
                        }
                    });
                    holder.imgCloseAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e("ZiXunAdapter", "111111111111111111111");
                            // Does nothing while no listener has been set.
                            if (null != onRefreshZiXunAd) onRefreshZiXunAd.onAdClose();
                        }
                    });
                    break;
                }
            }
            // No advert matched, so the row's root is hidden.
            if (!isAd) {
                holder.rlRoot.setVisibility(View.GONE);
            }
        } else {
            holder.rlRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class ZiXunHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        RelativeLayout rlRoot;
        @BindView(R.id.img_item_zixun)
        ImageView imgZiXun;
        @BindView(R.id.tv_title_item_zixun)
        TextView tvZiXunTitle;
        @BindView(R.id.tv_content_item_zixun)
        TextView tvZiXunContent;
        @BindView(R.id.img_close_ad)
        LinearLayout imgCloseAd;

        public ZiXunHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
