/*
 * Fills each row of the drawer's city list from a cached city record: name, weather text with its
 * icon, temperature and a delete button. One showDelete flag, switched by setShowDelete, puts
 * every row into normal or edit mode. The location row never shows delete and keeps its
 * temperature. Taps on the delete text go out through the adapter's child click listener.
 */
package com.branemex.weather.ui.main.drawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.adapter.BaseViewHolder;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.WeatherUtil;

import java.util.List;

public class DrawerCityAdapter extends BaseQuickAdapter<CacheCityBean, BaseViewHolder> {

    private Context context;
    /**
     * Edit mode flag, false at start; convert reads it for every row.
     */
    private boolean showDelete = false;

    public DrawerCityAdapter(Context context, List<CacheCityBean> mCacheCityList) {
        super(R.layout.item_cache_city, mCacheCityList);
        this.context = context;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    /**
     * Redraws all rows so the new mode shows at once, and returns this for chaining.
     */
    public DrawerCityAdapter setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, CacheCityBean item) {
        if (item == null) return;
        ImageView view = helper.getView(R.id.item_img_location);

        // For the location row, the district stored in preferences wins; an empty or missing value
        // falls back to the cached city name.
        if (item.getIsLocation() == 1) {
            view.setVisibility(View.VISIBLE);
            String district = SharePrefManager.getString(Values.PREF_CITY_DISTRICT, "");
            if (!TextUtils.isEmpty(district)) {
                helper.setText(R.id.item_tv_city_name, district);
            } else {
                helper.setText(R.id.item_tv_city_name, item.getCityName());
            }

        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so names line up across rows.
            view.setVisibility(View.INVISIBLE);
            helper.setText(R.id.item_tv_city_name, item.getCityName());
        }

        TextView weaName = helper.getView(R.id.item_tv_weather_name);
        weaName.setText(item.getWea_state());
        Drawable drawable = context.getResources().getDrawable(
                WeatherUtil.getWeatherStateImage(item.getWea_icon(), 38));
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size before attaching.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        weaName.setCompoundDrawables(drawable, null, null, null);

        TextView textView = helper.getView(R.id.item_tv_temperature);
        textView.setText(String.format("%s°", item.getWea_stemp()));

        TextView tvCityDelete = helper.getView(R.id.item_tv_city_delete);
        // Example: in edit mode a normal row hides the temperature and shows delete, while the
        // location row overrides both, showing the temperature and hiding delete, so it cannot be
        // removed here.
        textView.setVisibility(showDelete ? View.INVISIBLE : View.VISIBLE);

        if (item.getIsLocation()==1){
            tvCityDelete.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }else {
            tvCityDelete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
        // Registers the delete text so its taps reach OnItemChildClickListener with the row
        // position.
        helper.addOnClickListener(R.id.item_tv_city_delete);

    }
}
