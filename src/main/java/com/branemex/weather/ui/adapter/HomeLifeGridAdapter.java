/*
 * Backs a grid of weather life indices in which each LifeindexBean becomes one cell. A cell shows
 * the bean's getChname text as its title, an icon chosen by the bean's name key, and its getT
 * text. Cells are recycled through a ViewHolder stored in the view's tag. A name that matches no
 * known key hides the cell's inner container instead of setting an icon.
 */
package com.branemex.weather.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 天气生活指数
 */

public class HomeLifeGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which must be non-null because
     * getCount reads its size.
     */
    private List<WeatherInformationBean.LifeindexBean> titles = new ArrayList<>();

    public HomeLifeGridAdapter(Context context, List<WeatherInformationBean.LifeindexBean> titles) {
        this.titles = titles;
        this.context = context;
    }


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the grid's layout params are not applied at
            // inflation. The holder is built once per new view and stored in the tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_grid_life, null);
            holder = new ViewHolder();
            holder.tv_life_title = (TextView) convertView.findViewById(R.id.tv_life_title);
            holder.iv_life_cion = (ImageView) convertView.findViewById(R.id.iv_life_cion);
            holder.tv_life_describe = (TextView) convertView.findViewById(R.id.tv_life_describe);
            holder.ll_grid_item = (LinearLayout) convertView.findViewById(R.id.ll_grid_item);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder, so the id lookups are skipped.
            holder = (ViewHolder) convertView.getTag();
        }
        // When UIUtils.isEmpty reports the entry as empty, the view is returned with whatever the
        // previous binding left in it.
        if (!UIUtils.isEmpty(titles.get(position))) {
            WeatherInformationBean.LifeindexBean bean = titles.get(position);
            // Concatenating with "" turns a null value into the text "null" instead of passing
            // null to setText.
            holder.tv_life_title.setText(bean.getChname()+ "");
            // Eight known keys map to fixed icons, and every one of them shows the getT text. For
            // example, a bean named "index_uv" gets the UV icon and its T value, while any
            // unlisted name falls to the last branch.
            if (TextUtils.equals(bean.getName(), "index")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_air);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_ag")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_cold);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_tr")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_travel);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_xc")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_car_wash);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_cl")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_fitness);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_dy")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_fishing);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_uv")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_uv);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else if (TextUtils.equals(bean.getName(), "index_yu")) {
                holder.iv_life_cion.setImageResource(R.drawable.home_cxtq_icon_umbrella);
                holder.tv_life_describe.setText(bean.getT() + "");
            } else {
                // Only the inner container is hidden; the cell itself stays in the grid and still
                // takes a slot.
                holder.ll_grid_item.setVisibility(View.GONE);
            }
        }
        return convertView;
    }


    /**
     * Caches the four child views so that recycled cells skip findViewById.
     */
    class ViewHolder {
        TextView tv_life_title;
        ImageView iv_life_cion;
        TextView tv_life_describe;
        LinearLayout ll_grid_item;
    }

}
