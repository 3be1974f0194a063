/*
 * Binds one ranked city per row: its rank number, its name above its province, and its PM2.5 value
 * on a badge coloured by air-quality level. The rank given at construction marks the matching row
 * with a visible line, so exactly the rows whose rank string equals it are set off from the rest.
 */
package com.branemex.weather.ui.aqi.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.span.Spans;
import com.branemex.weather.R;
import com.branemex.weather.entity.AirRankBean;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class AirRankAdapter extends BaseQuickAdapter<AirRankBean, BaseViewHolder>{

    private Context context;
    private String currentRank;

    public AirRankAdapter(Context context, List<AirRankBean> data,String currentRank) {
        super(R.layout.item_air_rank, data);
        this.context = context;
        this.currentRank = currentRank;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirRankBean item) {
        // The rank is shown as the string it arrives as.
        helper.setText(R.id.item_tv_rank_number,item.getRank());
        TextView cityName = helper.getView(R.id.item_tv_city_name);
        // Builds a two-line label with the city name at size 14 in the title colour, then a
        // newline and the province at size 12 in the line colour.
        CharSequence text =   Spans.builder()
                .text(item.getName()).color(context.getResources().getColor(R.color.title_text_color)).size(14)
                .text("\n").text(item.getProvince()).color(context.getResources().getColor(R.color.line_color)).size(12)
                .build();
        cityName.setText(text);
        // The trimmed PM2.5 string is read as the AQI value that picks the badge colour. A
        // non-integer value throws a NumberFormatException here.
        int aqi = Integer.parseInt(item.getPm25().trim());
        AqiBean aqiBean = WeatherUtil.getAqiBean(context,aqi);
        RoundTextView tvAqi = helper.getView(R.id.item_tv_rank_aqi);
        // The badge shows the trimmed text as it is, not the parsed number.
        tvAqi.setText(item.getPm25().trim());
        tvAqi.getDelegate().setBackgroundColor(aqiBean.getAqiColor());

        ImageView liftLine = helper.getView(R.id.api_item_lift_line);
        // TextUtils.isEmpty treats both null and "" as no current rank, so no row is marked then.
        // Each row sets the line's visibility either way, which keeps recycled rows from keeping
        // an old mark.
        if (!TextUtils.isEmpty(currentRank) && currentRank.equals(item.getRank())){
            liftLine.setVisibility(View.VISIBLE);
        }else {
            liftLine.setVisibility(View.GONE);
        }
    }
}
