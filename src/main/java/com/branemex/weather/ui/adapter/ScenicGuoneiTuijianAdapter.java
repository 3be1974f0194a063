/*
 * Shows recommended domestic cities as tappable text chips, highlighting one of them. At bind time
 * the row at choseIndex is drawn selected. A tap re-styles the chips directly through prevTv
 * without rebinding, then reports the item to OnCityClickListener.
 */
package com.branemex.weather.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;

import java.util.List;

public class ScenicGuoneiTuijianAdapter extends BaseQuickAdapter<ScenicGuoneiTuijianBean, BaseViewHolder> {

    /**
     * The default -1 matches no row, so nothing is highlighted until it is set.
     */
    private int choseIndex = -1;//选中项
    /**
     * The last TextView styled as selected, so the next tap can return it to the unselected style.
     */
    private TextView prevTv;

    /**
     * Does not rebind, so the new highlight appears only when rows are next bound.
     */
    public void setChoseIndex(int choseIndex) {
        this.choseIndex = choseIndex;
    }

    public ScenicGuoneiTuijianAdapter(int layoutResId, List<ScenicGuoneiTuijianBean> data) {
        super(layoutResId, data);
    }

    private OnCityClickListener onCityClickListener;

    public interface OnCityClickListener {
        void OnCityClick(ScenicGuoneiTuijianBean scenicGuoneiTuijianBean);
    }

    public OnCityClickListener getOnCityClickListener() {
        return onCityClickListener;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScenicGuoneiTuijianBean item) {
        final TextView tv = helper.getView(R.id.tv_item);
        tv.setText(item.getTitle());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item whose cityid is "-100" leaves the highlight unchanged but is still
                // passed to the listener.
                if (!TextUtils.equals(item.getCityid(), "-100")) {
                    if (prevTv != null) {
                        prevTv.setBackgroundResource(R.drawable.shape_scenic_guonei_tj_unsel);
                        prevTv.setTextColor(Color.parseColor("#FF333333"));
                    }
                    tv.setBackgroundResource(R.drawable.shape_scenic_guonei_tj_sel);
                    tv.setTextColor(Color.parseColor("#FFFFFFFF"));
                    prevTv = tv;
                }

                if (onCityClickListener != null) {
                    onCityClickListener.OnCityClick(item);
                }
            }
        });
        // Taps do not update choseIndex, so a rebind moves the highlight back to the choseIndex
        // row.
        if (helper.getPosition() == choseIndex) {
            tv.setBackgroundResource(R.drawable.shape_scenic_guonei_tj_sel);
            tv.setTextColor(Color.parseColor("#FFFFFFFF"));
            prevTv = tv;
        } else {
            tv.setBackgroundResource(R.drawable.shape_scenic_guonei_tj_unsel);
            tv.setTextColor(Color.parseColor("#FF333333"));
        }
    }
}
