/*
 * A vlayout delegate adapter that shows nine fixed tiles of weather details from one
 * WeatherInformationBean. The host sets the bean with setWeatherInformationBean and then refreshes
 * the list; each bind picks the tile's label, value and icon from its position. The holder's views
 * are filled by ButterKnife when the holder is built.
 */
package com.branemex.weather.ui.weather.informationAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.DashLine;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;

/**
 * Desc 首页详细的天气信息
 */

public class InformationAdapter extends DelegateAdapter.Adapter<InformationAdapter.AirViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean weatherInformationBean;

    /**
     * Only stores the bean and returns this so calls can be chained. It does not notify the
     * adapter, so the caller must trigger a refresh for the new data to show.
     */
    public InformationAdapter setWeatherInformationBean(WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        return this;
    }

    public InformationAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }


    /**
     * Returns the helper given to the constructor, which tells the DelegateAdapter how these nine
     * items are laid out.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InformationAdapter.AirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AirViewHolder(LayoutInflater.from(context).inflate(R.layout.item_weather_information_sundry, parent, false));
    }

    @Override
    public void onBindViewHolder(InformationAdapter.AirViewHolder holder, int position) {
        // Until a bean is set, and while its air pm value is null, the bind returns without
        // touching the holder, so a reused holder keeps its earlier text and icon.
        if (weatherInformationBean == null || weatherInformationBean.getAir().getPm() == null) {
            return;
        }
        // text and drawableId start empty and 0. The switch overwrites both for positions 0 to 8,
        // and getItemCount keeps positions in that range.
        String text = "";
        int drawableId = 0;
        // The dash colour is reset on every bind because holders are reused across positions.
        holder.lineDash.setColors(context.getResources().getColor(R.color.white40));
        // Each case builds two lines, label then value. For example, position 1 puts the base wind
        // direction on the first line and the wind speed on the second. Positions 0 to 5 show the
        // dashed divider; positions 6 to 8 hide it with GONE, so it takes no space.
        switch (position) {
            case 0:
                //湿度
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.humidity)
                        , weatherInformationBean.getBase().getSD());
                drawableId = R.drawable.home_cxtq_icon_humidity;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            // This tile has no resource label; both lines come from the bean's base data.
            case 1:
                //风向
                text = String.format("%s\n%s"
                        , weatherInformationBean.getBase().getWD()
                        , weatherInformationBean.getBase().getWS());
                drawableId = R.drawable.home_cxtq_icon_wind;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            // The value line here is a fixed literal, not bean data. Positions 4 and 5 do the
            // same.
            case 2:
                //气压
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.air_pressure)
                        , "不知道");
                drawableId = R.drawable.home_cxtq_icon_air_pressure;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            case 3:
                //紫外线
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.ultraviolet)
                        , weatherInformationBean.getBase().getUltraviolet());
                drawableId = R.drawable.home_cxtq_icon_uv;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            case 4:
                //体感
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.sendible_temperature)
                        , "不知道");
                drawableId = R.drawable.home_cxtq_icon_body_feeling;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            case 5:
                //能见度
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.weather_visibility)
                        , "不知道");
                drawableId = R.drawable.home_cxtq_icon_visibility;
                holder.lineDash.setVisibility(View.VISIBLE);
                break;
            case 6:
                //日出
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.sunrise)
                        , weatherInformationBean.getBase().getSunup());
                holder.lineDash.setVisibility(View.GONE);
                drawableId = R.drawable.home_cxtq_icon_sunrise;
                break;
            case 7:
                //日落
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.sunset)
                        , weatherInformationBean.getBase().getSundown());
                holder.lineDash.setVisibility(View.GONE);
                drawableId = R.drawable.home_cxtq_icon_sunset;
                break;
            // Both lines come from string resources, so this tile shows the same text whatever the
            // bean holds.
            case 8:
                //台风信息
                text = String.format("%s\n%s"
                        , context.getResources().getString(R.string.typhoon_search)
                        , context.getResources().getString(R.string.information));
                holder.lineDash.setVisibility(View.GONE);
                drawableId = R.drawable.home_cxtq_icon_typhoon;
                break;
        }
        holder.itemTvWeatherInformation.setText(text);
        // setCompoundDrawables draws a drawable at the bounds it already has, so bounds are set
        // first from its minimum width and height. Without this the icon could draw with empty
        // bounds. The icon is placed on the left of the text.
        Drawable dw = context.getResources().getDrawable(drawableId);
        dw.setBounds(0, 0, dw.getMinimumWidth(), dw.getMinimumHeight());
        holder.itemTvWeatherInformation.setCompoundDrawables(dw, null, null, null);
    }

    @Override
    public int getItemCount() {
        // Fixed at 9 to match switch cases 0 to 8. Adding a tile means changing both.
        return 9;
    }

    @Override
    public int getItemViewType(int position) {
        // Every item here has view type 1, while WeatherInformationTopAdapter uses 0. RecyclerView
        // reuses holders by type, so the two adapters' holders are kept apart.
        return 1;
    }


    /**
     * Holds the tile's text, its dashed divider and its frame. ButterKnife fills these
     * package-visible fields in the constructor.
     */
    class AirViewHolder extends RecyclerView.ViewHolder {
        TextView itemTvWeatherInformation;
        DashLine lineDash;
        FrameLayout frameLayout;

        public AirViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
