/*
 * Lists nearby scenic spots in a RecyclerView, each row with a name and a picture loaded by Glide.
 * Data comes in through setJingdianBeanList, and the holder binds its views through ButterKnife.
 * Tapping a row passes the whole ScenicCityBean to the OnScenicClickListener if one is set.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicCityBean;

import java.util.ArrayList;
import java.util.List;

public class PushScenicNearbyAdapter extends RecyclerView.Adapter<PushScenicNearbyAdapter.PushScenicNearbyHolder> {

    private Context context;
    /**
     * Starts as an empty list, so the adapter shows zero rows until data is set.
     */
    private List<ScenicCityBean> jingdianBeanList = new ArrayList<>();
    private OnScenicClickListener onScenicClickListener;

    /**
     * Only swaps the reference and does not notify, so the caller must refresh the adapter
     * afterwards; passing null would make getItemCount fail.
     */
    public void setJingdianBeanList(List<ScenicCityBean> jingdianBeanList) {
        this.jingdianBeanList = jingdianBeanList;
    }

    public PushScenicNearbyAdapter(Context context) {
        this.context = context;
    }

    public void setOnScenicClickListener(OnScenicClickListener onScenicClickListener) {
        this.onScenicClickListener = onScenicClickListener;
    }

    @Override
    public PushScenicNearbyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PushScenicNearbyHolder(LayoutInflater.from(context).inflate(R.layout.item_push_scenic, parent, false));
    }

    @Override
    public void onBindViewHolder(PushScenicNearbyHolder holder, int position) {
        final ScenicCityBean jingdianBean = jingdianBeanList.get(position);
        holder.tvTitle.setText(jingdianBean.getName());
        // Loads the picture asynchronously and shows icon_fail_small if the load fails.
        Glide.with(context)
                .load(jingdianBean.getPicture())
                .error(R.drawable.icon_fail_small)
                .into(holder.imgLogo);
        // Captures the bean itself rather than the position, so the callback receives the item
        // that was bound to this row.
        holder.llItemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onScenicClickListener!=null){
                    onScenicClickListener.OnScenicClick(jingdianBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return jingdianBeanList.size();
    }


    /**
     * Its three fields are filled by the matching ViewBinding class during ButterKnife.bind.
     */
    class PushScenicNearbyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_root)
        LinearLayout llItemRoot;
        @BindView(R.id.img_logo)
        ImageView imgLogo;
        @BindView(R.id.title)
        TextView tvTitle;

        public PushScenicNearbyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnScenicClickListener {
        public void OnScenicClick(ScenicCityBean scenicCity);
    }
}
