/*
 * Supplies a single list slot that shows a native express ad. The adapter is built with a context
 * and a layout helper, and the ad view is handed in later through setNativeExpressADView. Each
 * bind moves that one ad view into the holder's container and renders it. Until an ad view is set,
 * binds leave the slot empty.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.qq.e.ads.nativ.NativeExpressADView;

public class AdViewAdapter extends DelegateAdapter.Adapter<AdViewAdapter.AdViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Null until setNativeExpressADView is called; the same instance is reused on every bind.
     */
    private NativeExpressADView nativeExpressADView;

    public void setNativeExpressADView(NativeExpressADView nativeExpressADView) {
        this.nativeExpressADView = nativeExpressADView;
    }

    public AdViewAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdViewHolder(LayoutInflater.from(context).inflate(R.layout.item_adview,parent,false));
    }

    @Override
    public void onBindViewHolder(AdViewHolder holder, int position) {
        if (nativeExpressADView!=null){

            try {
                // A view can have only one parent, so the container is emptied before the ad view
                // is attached. If the ad view still belongs to another parent, addView throws
                // IllegalStateException, which is caught and logged so the bind continues.
                holder.container.removeAllViews();
                holder.container.addView(nativeExpressADView);
                nativeExpressADView.render();//这步显示广告
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    class AdViewHolder extends RecyclerView.ViewHolder {
        FrameLayout container;

        public AdViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
