/*
 * Fills a grid section of a vlayout DelegateAdapter with air and weather cells taken from one
 * ScenicInformationBean. The caller builds it with a LayoutHelper and a cell count, then passes
 * the bean through setScenicInformationBean. Each cell is bound by position: positions 0–5 show a
 * pollutant title pair and a reading, and 6–11 show a weather title pair and an icon. Until a bean
 * is set, binding writes nothing, so cells keep what their layout or a recycled holder already
 * showed.
 */
package com.branemex.weather.ui.scenic.information.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicInformationBean;

public class GridAdapter extends DelegateAdapter.Adapter<GridAdapter.ViewHolder> {

    private Context context;
    /**
     * Number of cells reported to the layout; positions 12 and above fall to the default case and
     * show blank cells.
     */
    private int count;
    private LayoutHelper layoutHelper;
    private ScenicInformationBean scenicInformationBean;

    public GridAdapter(Context context, LayoutHelper layoutHelper, int count) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.count = count;
    }

    /**
     * Returns this for chaining. It does not itself notify the adapter, so the caller must refresh
     * the section for cells that are already bound to change.
     */
    public GridAdapter setScenicInformationBean(ScenicInformationBean scenicInformationBean) {
        this.scenicInformationBean = scenicInformationBean;
        return this;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scenic_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (scenicInformationBean == null) {
            return;
        }

        String title1 = "";
        String title2 = "";
        String value;
        // -1 means no icon; only positions 6–11 replace it with a drawable resource.
        int icon = -1;

        // Positions 0–5 read air and 6–11 read tianqi, so the bean must carry whichever part the
        // shown positions need.
        ScenicInformationBean.AirBean air = scenicInformationBean.getAir();
        ScenicInformationBean.TianqiBean tianqi = scenicInformationBean.getTianqi();
        switch (position) {
            case 0:
                title1 = context.getString(R.string.pm2_5);
                title2 = context.getString(R.string.particulate_matter);
                // Concatenating with "" turns the reading into text; a reading of 35 makes value
                // "35", which the check below then shows instead of an icon.
                value = air.getAvg_AQI().getReal_PM2_5() + "";
                break;

            case 1:
                title1 = context.getString(R.string.pm_10);
                title2 = context.getString(R.string.breathe_particulate_matter);
                value = air.getAvg_AQI().getReal_PM10() + "";
                break;

            case 2:
                title1 = context.getString(R.string.no2);
                title2 = context.getString(R.string.nitrogen_dioxide);
                value = air.getAvg_AQI().getReal_NO2() + "";
                break;

            case 3:
                title1 = context.getString(R.string.so2);
                title2 = context.getString(R.string.sulfur_dioxide);
                value = air.getAvg_AQI().getReal_SO2() + "";
                break;

            case 4:
                title1 = context.getString(R.string.co);
                title2 = context.getString(R.string.carbon_monoxide);
                value = air.getAvg_AQI().getReal_CO() + "";
                break;

            case 5:
                title1 = context.getString(R.string.o3);
                title2 = context.getString(R.string.Ozone);
                value = air.getAvg_AQI().getReal_O3() + "";
                break;

            // From here on value stays empty and icon is set, so the third view shows an icon
            // while the time or description goes into the second title.
            case 6:
                title1 = context.getString(R.string.sunrise);
                title2 = tianqi.getSunup();
                value = "";
                icon = R.drawable.scenic_ico_sunrise;
                break;

            case 7:
                title1 = context.getString(R.string.sunset);
                title2 = tianqi.getSundown();
                value = "";
                icon = R.drawable.scenic_ico_sunset;
                break;

            case 8:
                title1 = context.getString(R.string.ultraviolet);
                title2 = tianqi.getUltraviolet().getDesc();
                value = "";
                icon = R.drawable.scenic_ico_sun;
                break;
            case 9:
                title1 = context.getString(R.string.humidity);
                title2 = tianqi.getSD();
                value = "";
                icon = R.drawable.scenic_ico_wet;
                break;

            case 10:
                title1 = context.getString(R.string.wind_power);
                // Appends the unit to the speed as given; a speed of 3 gives "3m/s".
                title2 = String.format("%sm/s", tianqi.getWind().getSpeed());
                value = "";
                icon = R.drawable.scenic_ico_windpower;
                break;

            case 11:
                // Both title lines come straight from tianqi here, with no string resource.
                title1 = tianqi.getWD();
                title2 = tianqi.getWS();
                value = "";
                icon = R.drawable.scenic_ico_wind;
                break;

            // Unknown positions keep empty titles and icon -1, so the whole cell ends up blank.
            default:
                value = "";
                break;
        }

        holder.itemTvAirWeather1.setText(title1);
        holder.itemTvAirWeather2.setText(title2);
        holder.itemTvAirWeather3.setTag(position);

        if (holder.itemTvAirWeather3.getTag().equals(position)) {
            // The third view is cleared of text and icon first, because a recycled holder may
            // still carry another position's content.
            holder.itemTvAirWeather3.setText("");
            holder.itemTvAirWeather3.setCompoundDrawables(null, null, null, null);

            // Text wins over an icon: the icon is used only when value is empty and a resource was
            // chosen.
            if (!TextUtils.isEmpty(value)) {
                holder.itemTvAirWeather3.setText(value);
            } else if (icon != -1) {
                Drawable drawable = context.getResources().getDrawable(icon);
                // setCompoundDrawables draws the drawable at its own bounds, so they are set to
                // its minimum size first; without this the icon would have no size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.itemTvAirWeather3.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the constructor and is not derived from the bean.
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView itemTvAirWeather1;
        TextView itemTvAirWeather2;
        TextView itemTvAirWeather3;

        /**
         * ButterKnife.bind fills the three fields through GridAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
