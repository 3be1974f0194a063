/*
 * Supplies a single air-quality card in the home weather list. The caller first sets the weather
 * data and the cached city record through setWeatherInformationBean. Each bind then reads the PM
 * value as an integer AQI and gets its name, icon and colour from WeatherUtil. It moves a bubble
 * along the AqiView scale to that AQI's position. Tapping the more icon or the AQI text opens the
 * /air/aqi route with the city id.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cpiz.android.bubbleview.BubbleTextView;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.WeatherUtil;
import com.branemex.weather.widget.aqi.AqiView;

public class AirQualityAdapter extends DelegateAdapter.Adapter<AirQualityAdapter.AirViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    private WeatherInformationBean weatherInformationBean;
    private CacheCityBean cacheCityBean;

    /**
     * Returns this so calls can be chained. The stored values are read only when onBindViewHolder
     * next runs.
     */
    public AirQualityAdapter setWeatherInformationBean(CacheCityBean cacheCityBean,WeatherInformationBean weatherInformationBean) {
        this.weatherInformationBean = weatherInformationBean;
        this.cacheCityBean = cacheCityBean;
        return this;
    }

    public AirQualityAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public AirViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AirViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_weather_air, parent, false));
    }

    @Override
    public void onBindViewHolder(AirViewHolder holder, int position) {
        // Only the PM string is null-checked, not getAir() itself. The PM must be a decimal
        // integer string, or parseInt throws NumberFormatException. When the data is missing, the
        // card's views keep whatever they last showed.
        if (weatherInformationBean!=null&&weatherInformationBean.getAir().getPm()!=null){
            int aqi = Integer.parseInt(weatherInformationBean.getAir().getPm());
            AqiBean aqiBean = WeatherUtil.getAqiBean(context, aqi);

            String aqiName = aqiBean.getAqiName();
            holder.itemTvAirAqi.setText(String.format("%s 空气%s",aqi,aqiName));
            Drawable aqiDrawable = aqiBean.getAqiDrawable();
            aqiDrawable.setBounds(0,0, aqiDrawable.getMinimumWidth(), aqiDrawable.getMinimumWidth());//必须设置图片大小，否则不显示
            holder.itemTvAirAqi.setCompoundDrawables(aqiDrawable,null,null,null);

            holder.itemBt.setText(String.format("%s",aqi));
            holder.itemBt.setFillColor(aqiBean.getAqiColor());

            // The scale is given the screen width less 10 dp, and getTranslateX maps the AQI to an
            // x position on that width. Half of the 48 dp bubble width is then subtracted so the
            // bubble centres on that position. For example, if getTranslateX returns 300 px and 48
            // dp is 144 px, the shift is 300 - 72 = 228 px.
            float screenWidth = DisplayUtil.getScreenWidth(context);
            float aqiViewWidth = screenWidth - DpUtil.dp2px(context, 10);
            float translateX = holder.itemAqi.getTranslateX(aqi, aqiViewWidth);
            float v = translateX - DpUtil.dp2px(context, 48) / 2;
            // Within half a bubble of the left edge no shift is applied, and the bubble sits at the
            // start of the scale.
            if (v>0){
                // A one-millisecond animation sets translationX to the computed offset, so the
                // move is practically immediate.
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemBt,"translationX",v);
                animator.setDuration(1);
                animator.start();
            } else {
                // The reset is needed because a rebound holder keeps the translation from its
                // previous bind.
                holder.itemBt.setTranslationX(0);
            }

            // Both listeners read cacheCityBean when tapped, not at bind time, so they use the
            // record set most recently. The city id is turned into a string by concatenation.
            holder.imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/air/aqi")
                            .withString("cityId",cacheCityBean.getCityId() + "")
                            .navigation();
                }
            });
            holder.itemTvAirAqi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/air/aqi")
                            .withString("cityId",cacheCityBean.getCityId() + "")
                            .navigation();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 5;
    }

    /**
     * ButterKnife.bind fills the four fields through AirQualityAdapter$AirViewHolder_ViewBinding,
     * which looks each one up by id in the inflated layout.
     */
    class AirViewHolder extends RecyclerView.ViewHolder {
        ImageView imgMore;
        RoundTextView itemTvAirAqi;
        AqiView itemAqi;
        BubbleTextView itemBt;

        public AirViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
