/*
 * Pages through a list of illustrated steps, inflating each page from item_no_notes with an image,
 * a step title and a description. Each page view is added to and removed from the ViewPager
 * container directly, and the view itself serves as the page key.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.NoNotesBean;

import java.util.List;

public class NoNotesAdapter extends PagerAdapter {

    private List<NoNotesBean> datas;
    private Context context;
    /**
     * These three fields are overwritten on every instantiateItem call, so they refer to the most
     * recently created page.
     */
    private ImageView img;
    private TextView tvTitle;
    private TextView tvDesc;

    public NoNotesAdapter(List<NoNotesBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the layout params written on the root in XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_no_notes,null);
        img = (ImageView) view.findViewById(R.id.img_nn);
        tvTitle = (TextView) view.findViewById(R.id.tv_nn_title);
        tvDesc= (TextView) view.findViewById(R.id.tv_nn_desc);
        NoNotesBean noNotesBean = datas.get(position);
        img.setImageResource(noNotesBean.getResId());
        tvTitle.setText(noNotesBean.getStep());
        tvDesc.setText(noNotesBean.getDesc());
        // The page must be attached here; PagerAdapter expects instantiateItem to add it to the
        // container.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem returned as the key.
        container.removeView((View) object);
    }
}
