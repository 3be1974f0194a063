/*
 * Binds one WeatherModel per row into a row layout that shows date, weekday, weather text,
 * day/night temperature, weather icon and an air-quality badge. convert styles each row by its
 * position, hides the badge when the world flag is set, and fills the texts only when the item has
 * a nonzero day picture. isWorld changes that flag and asks for every row to be bound again.
 */
package com.branemex.weather.ui;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.widget.weatherView.WeatherModel;

public class WeatherFifteenDayAdapter extends BaseQuickAdapter<WeatherModel, BaseViewHolder> {

    /**
     * False by default, so the air-quality badge is visible until isWorld(true) is called.
     */
    private boolean isWorld = false;

    public WeatherFifteenDayAdapter(int layoutResId) {
        super(layoutResId );
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherModel item) {

        RelativeLayout mLayout = helper.getView(R.id.rl_15_day_view);
        TextView tvDay = helper.getView(R.id.tv_15_day_data);
        TextView tvWeek = helper.getView(R.id.tv_15_day_week);
        TextView tvTq = helper.getView(R.id.tv_15_day_tq);
        TextView tvWd = helper.getView(R.id.tv_15_day_wd);
        RoundTextView tvKqzl = helper.getView(R.id.rtv_aqi);
        ImageView ivTq = helper.getView(R.id.iv_15_day_weather);

        // Alpha is reset to 1 first because row views can be reused, and a view last bound at
        // position 0 would otherwise keep its 0.5 alpha.
        tvDay.setAlpha(1f);
        tvWeek.setAlpha(1f);
        tvTq.setAlpha(1f);
        tvWd.setAlpha(1f);
        tvKqzl.setAlpha(1f);
        ivTq.setAlpha(1f);
        //添加背景
        if (helper.getLayoutPosition() == 0){
            // Row 0 gets a plain background and every view at half alpha. Other rows keep full
            // alpha and set only the background.
            mLayout.setBackgroundResource(R.color.transparent);
            tvDay.setAlpha(0.5f);
            tvWeek.setAlpha(0.5f);
            tvTq.setAlpha(0.5f);
            tvWd.setAlpha(0.5f);
            tvKqzl.setAlpha(0.5f);
            ivTq.setAlpha(0.5f);
        }else if (helper.getLayoutPosition() % 2 == 1) {
            mLayout.setBackgroundResource(R.color.transparent_one);
        } else {
            mLayout.setBackgroundResource(R.color.transparent);
        }

        if (isWorld){
            tvKqzl.setVisibility(View.GONE);
        }else{
            tvKqzl.setVisibility(View.VISIBLE);
        }

        // A day picture of 0 shows the placeholder drawable and sets no texts, so the text views
        // keep whatever they held before.
        if (item.getDayPic() == 0){
            setNightImg(ivTq,R.drawable.dialog_shape_bg);
        }else{
            setNightImg(ivTq, item.getDayPic() );
            tvDay.setText(item.getDate() + "");
            tvWeek.setText(item.getWeek() );
            tvTq.setText(item.getDayWeather() + "");
            // Day 25 and night 18 give "25/18°".
            tvWd.setText(item.getDayTemp() + "/" +item.getNightTemp() + "°");
            AqiBean aqiBean = item.getAqiBean();
            setAqi(tvKqzl, aqiBean);
        }

    }

    /**
     * Does nothing for a null ImageView; arg is a drawable resource id.
     */
    public void setNightImg( ImageView ivTq,int arg) {
        if (ivTq != null) {
            ivTq.setImageResource(arg);
        }
    }

    /**
     * With a bean, the badge shows its name and its background is painted with its color; with
     * null, the badge shows the fixed text "良" and keeps its old background.
     */
    public void setAqi(RoundTextView layoutAqi, AqiBean aqiBean ) {

        if (aqiBean!= null){
            Log.d("setAqi",""+aqiBean.getAqiName() );
            layoutAqi.setText(aqiBean.getAqiName());
            layoutAqi.getDelegate().setBackgroundColor(aqiBean.getAqiColor() );
        }else{
            layoutAqi.setText("良");
        }
    }

    /**
     * 是否是世界天气
     * @param isWorld
     */
    public void isWorld(boolean isWorld){
        this.isWorld = isWorld;
        // A full rebind is needed because convert reads isWorld for each row's badge visibility.
        notifyDataSetChanged();
    }
}
