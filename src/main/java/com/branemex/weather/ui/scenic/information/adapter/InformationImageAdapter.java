/*
 * Shows the single header cell of the scenic information page: a frame sized to the screen width
 * at a 55:30 aspect, holding the scenic image and a rounded type label. The caller hands in the
 * LayoutHelper, which is returned to vlayout unchanged. The bean comes from
 * setScenicInformationBean and is read only when the cell binds.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicInformationBean;
import com.branemex.weather.manager.ImageLoader;
import com.branemex.weather.util.DisplayUtil;

public class InformationImageAdapter extends DelegateAdapter.Adapter<InformationImageAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private ScenicInformationBean scenicInformationBean;

    public InformationImageAdapter(LayoutHelper layoutHelper, Context context) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    public InformationImageAdapter setScenicInformationBean(ScenicInformationBean scenicInformationBean) {
        this.scenicInformationBean = scenicInformationBean;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenic_info_top_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.itemRlTopInfo.getLayoutParams();
        int screenWidth = DisplayUtil.getScreenWidth(context);
        // Integer arithmetic truncates: a 1080-pixel-wide screen gives 1080 * 30 / 55 = 589 pixels
        // of height.
        int imageHeight = (screenWidth * 30) / 55;

        params.width = screenWidth;
        params.height = imageHeight;

        // The frame is sized even without data. The label and image are set only when both the
        // bean and its jingdian part are present.
        if (scenicInformationBean != null && scenicInformationBean.getJingdian() != null) {
            ScenicInformationBean.JingdianBean jingdian = scenicInformationBean.getJingdian();

            holder.itemTvClass.setText(jingdian.getType());
            ImageLoader.displayByUrlWithoutDefault(context, holder.itemImgScenic, jingdian.getBigpicture());
        }
    }

    @Override
    public int getItemCount() {
        // Always exactly one header cell, whatever the bean holds.
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        FrameLayout itemRlTopInfo;

        ImageView itemImgScenic;

        RoundTextView itemTvClass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
