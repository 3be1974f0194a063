/*
 * Shows the introduction text of a scenic spot, taken from the bean's jingdian part, in a vlayout
 * section. The caller supplies the LayoutHelper and the row count, then the bean via
 * setScenicInformationBean, and each bound row writes the same intro text. The go-button field is
 * bound, but nothing in this adapter sets its text or a listener.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.center.CenterDrawableTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicInformationBean;

public class ScenicIntroductionAdapter extends DelegateAdapter.Adapter<ScenicIntroductionAdapter.ViewHolder> {

    private Context context;
    private int count;
    private LayoutHelper layoutHelper;
    private ScenicInformationBean scenicInformationBean;

    public ScenicIntroductionAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    public ScenicIntroductionAdapter setScenicInformationBean(ScenicInformationBean scenicInformationBean) {
        this.scenicInformationBean = scenicInformationBean;
        return this;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenic_introduction, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Before a bean is set, rows keep the text from their layout.
        if (scenicInformationBean == null) {
            return;
        }

        // The eight leading spaces indent the first line. Once a bean is set, binding needs
        // getJingdian() to be non-null.
        holder.itemTvIntroduce.setText(String.format("        %s", scenicInformationBean.getJingdian().getIntro()));
    }

    @Override
    public int getItemCount() {
        // Every row up to count gets the same text, since position is not used.
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTvIntroduce;
        CenterDrawableTextView itemTvGo;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
