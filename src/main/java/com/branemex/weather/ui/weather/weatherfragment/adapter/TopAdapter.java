/*
 * Renders the single top block of the home weather screen: current temperature, weather text and
 * icon, air quality badge, humidity and wind, a warning or news ticker, a typhoon button and up to
 * four advert slots. Callers push data in through the setters, which only store references and do
 * not refresh the adapter. onBindViewHolder reads all of that state each time the row is bound and
 * wires click listeners that open routes, activities or pages. A tap on the news ticker removes
 * the shown item from the stored list and calls notifyDataSetChanged, so the row rebinds with the
 * next entry. setAdClick turns an advert's category into the action its view performs.
 */
package com.branemex.weather.ui.weather.weatherfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.AqiBean;
import com.branemex.weather.entity.MainZixunReadBean;
import com.branemex.weather.entity.NewMainAdvert;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.PageSwitcher;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.activity.IntegralActivity;
import com.branemex.weather.ui.citymanagement.addcity.AddCityActivity;
import com.branemex.weather.util.WeatherUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter extends DelegateAdapter.Adapter<TopAdapter.TopViewHolder> {
    /**
     * Returned unchanged by onCreateLayoutHelper; the caller supplies it and it decides how the
     * enclosing delegate layout places this row.
     */
    private LayoutHelper layoutHelper;

    private Context context;

    /**
     * Weather data for the shown city; while it is null, onBindViewHolder leaves the row as
     * inflated.
     */
    private WeatherInformationBean informationBean;
    /**
     * Read only inside click listeners, for the city id (air quality route) and the city name
     * (warning route), so it must be set by the time the user taps.
     */
    private CacheCityBean cacheCityBean;
    /**
     * News list for the ticker; only its first entry is shown, and a tap removes that entry from
     * this same list object.
     */
    private List<ZixunListInfo> zixunListInfoList;
    /**
     * Adverts placed by address into the fixed slots; only entries with stat "1" are shown.
     */
    private List<NewMainAdvert> advertList;


    //是否有台风
    private String typhoonUrl = "";


    public void setZixunListInfoList(List<ZixunListInfo> zixunListInfoList) {
        this.zixunListInfoList = zixunListInfoList;
    }

    public void setAdvertList(List<NewMainAdvert> advertList) {
        this.advertList = advertList;
    }

    /**
     * Returns this so it can be chained with setInformationBean; a null or empty url hides the
     * typhoon button on the next bind.
     */
    public TopAdapter setHasTyphoon(String url) {
        this.typhoonUrl = url;
        return this;
    }

    public TopAdapter setInformationBean(WeatherInformationBean informationBean, CacheCityBean cacheCityBean) {
        this.informationBean = informationBean;
        this.cacheCityBean = cacheCityBean;
        return this;
    }

    public TopAdapter(Context context, LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_home_weather_top without attaching it to parent, as RecyclerView requires;
        // the holder constructor then binds all fields.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_weather_top, parent, false);
        return new TopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopViewHolder holder, int position) {
        // Every failure inside the block is caught and printed, so a bad value stops binding
        // partway and leaves the remaining views as they were last bound.
        try {
            if (informationBean == null) {
                return;
            }
            // A null base also skips everything below, including the ticker, the typhoon button
            // and the adverts, since all of them sit inside this check.
            if (informationBean.getBase() != null) {
                WeatherInformationBean.BaseBean base = informationBean.getBase();
                holder.tvTemperature.setText(base.getStemp() + "°");
                holder.tvTemperatureTips.setText(base.getWeather());
                holder.imgTemeratureTip.setImageResource(WeatherUtil.getWeatherStateImage(base.getImg_num(), 210));
                // The aqi text must be an integer after trimming: " 85 " becomes 85, while a
                // non-numeric value throws NumberFormatException and ends binding here.
                int aqi = Integer.parseInt(base.getAqi().trim());
                AqiBean aqiBean = WeatherUtil.getAqiBean(context, aqi);
                holder.item_top_aqi.setText(aqiBean.getAqiName());
                Drawable img_aqi = aqiBean.getAqiDrawable();
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first. The minimum width is used for both sides, giving a square, e.g. 0,0,40,40
                // for a 40 px wide icon.
                img_aqi.setBounds(0, 0, img_aqi.getMinimumWidth(), img_aqi.getMinimumWidth());
                holder.item_top_aqi.setCompoundDrawables(img_aqi, null, null, null);
                holder.item_top_aqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(context, "click_air_quality_button");
                        // cityId is turned into a string by concatenation, e.g. 101 becomes "101",
                        // and is read only when the button is tapped.
                        ARouter.getInstance()
                                .build("/air/aqi")
                                .withString("cityId", cacheCityBean.getCityId() + "")
                                .navigation();
                    }
                });
                String humidity = context.getResources().getString(R.string.humidity_str, base.getSD());
                holder.tvTemperatureHumidity.setText(humidity);
                holder.tvTemperatureWind.setText(base.getWD() + " " + base.getWS());
                // The ticker has three states. With no alarms it shows the first news item if
                // there is one, otherwise the search hint. With alarms it shows the first alarm.
                if (informationBean.getAlarmnews() == null
                        || informationBean.getAlarmnews().size() == 0) {
                    if (zixunListInfoList != null && zixunListInfoList.size() > 0) {
                        holder.imgWarning.setVisibility(View.VISIBLE);
                        holder.imgWarning.setImageResource(R.drawable.laba);
                        // Captured by the click listener below, so the tap always removes the item
                        // that was shown when this bind ran.
                        ZixunListInfo zixunListInfo = zixunListInfoList.get(0);
                        holder.tvWarning.setText(zixunListInfo.getTitle());
                        holder.imgSearch.setVisibility(View.GONE);
                        holder.tvWarning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putString("ZIXUNID", zixunListInfo.getId());
                                bundle.putString("ZIXUNTITLE", zixunListInfo.getTitle());
                                bundle.putString("ZIXUNURL", zixunListInfo.getPicture());
                                // Page 35 receives the news id, title and picture under the keys
                                // ZIXUNID, ZIXUNTITLE and ZIXUNURL.
                                PageSwitcher.switchToPage(context, 35, bundle);

                                //将资讯查看状态保存到数据库
                                MainZixunReadBean mainZixunReadBean = new MainZixunReadBean();
                                mainZixunReadBean.setZixunId(zixunListInfo.getId());
                                mainZixunReadBean.save();

                                //更新资讯
                                zixunListInfoList.remove(zixunListInfo);
                                // Rebinding after the removal shows the next item. With [A, B],
                                // tapping A shows B; tapping B empties the list, so the search
                                // hint appears.
                                notifyDataSetChanged();
                            }
                        });
                    } else {
                        // Without news the warning icon is hidden and the search icon shown;
                        // tapping the hint text still opens the warning route.
                        holder.imgWarning.setVisibility(View.GONE);
                        holder.imgSearch.setVisibility(View.VISIBLE);
                        holder.tvWarning.setText(context.getResources().getString(R.string.city_search_edit_hint));
                        holder.tvWarning.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance()
                                        .build("/warning/warning")
                                        .withString("cityName", cacheCityBean.getCityName())
                                        .navigation();
                            }
                        });
                    }

                } else {
                    // Both icons are visible; only the first alarm is shown, and its icon comes
                    // from WeatherUtil.getWarningRes.
                    holder.imgWarning.setVisibility(View.VISIBLE);
                    holder.imgSearch.setVisibility(View.VISIBLE);
                    int resId = WeatherUtil.getWarningRes(informationBean.getAlarmnews().get(0));
                    holder.imgWarning.setImageResource(resId);
                    holder.tvWarning.setText(informationBean.getAlarmnews().get(0).getTitle());
                    holder.tvWarning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance()
                                    .build("/warning/warning")
                                    .withString("cityName", cacheCityBean.getCityName())
                                    .navigation();
                        }
                    });

                }
                // Set on every bind, but the icon is hidden in the news state, so it can only be
                // tapped when an alarm or the search hint is shown.
                holder.imgSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(context, AddCityActivity.class);
                        context.startActivity(intent);
                    }
                });

                if (informationBean.getBase().getWeather().contains("雨") && informationBean.getPrecipitation_2h() != null
                        && informationBean.getPrecipitation_2h().size() != 0) {
                    List<Double> listStr = new ArrayList<>();
                    for (int i = 0, N = informationBean.getPrecipitation_2h().size(); i < N; i++) {
                        if ((i + 1) % 5 == 0) {
                            listStr.add(informationBean.getPrecipitation_2h().get(i));
                        }
                    }

                    for (int i = 0, N = listStr.size(); i < N; i++) {
                        double b = listStr.get(i);
                        if (b > 0) {

                        } else if (b == 0) {

                        } else {

                        }
                    }
                }
                //台风信息点击跳转到h5页面
                if (TextUtils.isEmpty(typhoonUrl)) {
                    // TextUtils.isEmpty treats null and "" alike, so either one hides the button.
                    holder.adLeft1.setVisibility(View.GONE);
                } else {
                    holder.adLeft1.setVisibility(View.VISIBLE);
                    holder.adLeft1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // typhoonUrl is read at tap time, so a later setHasTyphoon changes the
                            // target even without a rebind.
                            ARouter.getInstance()
                                    .build("/h5/public")
                                    .withString("title", context.getResources().getString(R.string.typhoon_h5_title))
                                    .withString("url", typhoonUrl)
                                    .navigation();
                        }
                    });
                }

                // Every slot is hidden first because holders are reused; only adverts matched in
                // the loop below make a slot visible again.
                holder.adLeft2.setVisibility(View.GONE);
                holder.adRight1.setVisibility(View.GONE);
                holder.llSkiing.setVisibility(View.GONE);
                holder.adRight3.setVisibility(View.GONE);
                if (advertList != null && advertList.size() > 0) {
                    String address;
                    String category;
                    String stat;
                    // Matching is by address together with stat "1": 2 is left two, 4 is right
                    // one, 5 is the skiing block and 6 is right three; other addresses are
                    // ignored. If two adverts share an address, the later one's listener replaces
                    // the earlier one.
                    for (NewMainAdvert advert : advertList) {
                        address = advert.getAddress();
                        category = advert.getCategory();
                        stat = advert.getStat();
                        if (TextUtils.equals(address, "2") && TextUtils.equals(stat, "1")) {
                            holder.adLeft2.setVisibility(View.VISIBLE);
                            setAdClick(holder.adLeft2, category, advert);
                        } else if (TextUtils.equals(address, "4") && TextUtils.equals(stat, "1")) {
                            holder.adRight1.setVisibility(View.VISIBLE);
                            setAdClick(holder.adRight1, category, advert);
                        } else if (TextUtils.equals(address, "5") && TextUtils.equals(stat, "1")) {
                            holder.llSkiing.setVisibility(View.VISIBLE);
                            // Within address 5, category "5" shows the adright2Rl1 layout and
                            // makes the whole skiing block clickable; any other category shows the
                            // adRight2 image and puts the click there instead.
                            if (TextUtils.equals(category, "5")) {
                                holder.adright2Rl1.setVisibility(View.VISIBLE);
                                holder.adRight2.setVisibility(View.GONE);
                                setAdClick(holder.llSkiing, category, advert);
                            } else {
                                holder.adright2Rl1.setVisibility(View.GONE);
                                holder.adRight2.setVisibility(View.VISIBLE);
                                setAdClick(holder.adRight2, category, advert);
                            }
                        } else if (TextUtils.equals(address, "6") && TextUtils.equals(stat, "1")) {
                            holder.adRight3.setVisibility(View.VISIBLE);
                            setAdClick(holder.adRight3, category, advert);
                        }
                    }
                }

            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置广告点击事件
     */
    private void setAdClick(View view, final String category, final NewMainAdvert newMainAdvert) {
        // category and the advert are captured and only examined when the view is tapped. "1" and
        // "3" open the generic H5 route with the advert's name and url, "4" opens
        // IntegralActivity, and "5" opens the skiing route and stores 4 under main_skiing_count;
        // any other category does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (category) {
                    case "1":   //支付宝
                    case "3":   //综合广告
                        ARouter.getInstance()
                                .build("/h5/public")
                                .withString("title", newMainAdvert.getName())
                                .withString("url", newMainAdvert.getUrl())
                                .navigation();
                        break;
                    case "4":   //积分广告
                        MobclickAgent.onEvent(context, "click_integral_button");
                        //启动积分
                        Intent intent = new Intent();
                        intent.setClass(context, IntegralActivity.class);
                        context.startActivity(intent);
                        break;
                    case "5":   //滑雪
                        MobclickAgent.onEvent(context, "main_skiing");
                        ARouter.getInstance()
                                .build("/ui/SkiingActivity")
                                .navigation();
                        SharePrefManager.putInt("main_skiing_count", 4);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The block is always a single row, so position is always 0 and binding does not use it.
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Reports view type 0 for that row; TwentyFourAdapter reports 2.
        return 0;
    }


    /**
     * Holder for the one top row; ButterKnife.bind assigns its fields in the constructor, and the
     * layout must contain every id listed.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        /**
         * 城市气温显示
         */
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        /**
         * 城市天气状态显示
         */
        @BindView(R.id.tv_temperature_tips)
        TextView tvTemperatureTips;
        /**
         * 城市天气状态图标展示
         */
        @BindView(R.id.img_temperature_tips)
        ImageView imgTemeratureTip;
        /**
         * aqi质量显示
         */
        @BindView(R.id.item_top_aqi)
        RoundTextView item_top_aqi;
        /**
         * 顶部item背景控件
         */
        @BindView(R.id.item_rl)
        RelativeLayout itemRl;
        /**
         * 台风广告（最左边）
         */
        @BindView(R.id.tv_typhoon)
        RoundTextView adLeft1;
        /**
         * 湿度显示
         */
        @BindView(R.id.tv_temperature_humidity)
        TextView tvTemperatureHumidity;
        /**
         * 风信息显示
         */
        @BindView(R.id.tv_temperature_wind)
        TextView tvTemperatureWind;
        /**
         * 红包广告（右一）
         */
        @BindView(R.id.img_redbag)
        RelativeLayout adRight1;
        /**
         * 预警展示图标
         */
        @BindView(R.id.search_weather_tag)
        ImageView imgWarning;
        /**
         * 预警展示文字.或者公告栏轮毂没有预警信息的固定信息展示
         */
        @BindView(R.id.search_weather_text)
        TextView tvWarning;
        /**
         * 右侧搜索图标
         */
        @BindView(R.id.search_weather_icon)
        ImageView imgSearch;
        /**
         * 滑雪信息图标
         */
        @BindView(R.id.ll_skiing)
        LinearLayout llSkiing;
        /**
         * 积分广告（右三）
         */
        @BindView(R.id.img_integral)
        RelativeLayout adRight3;
        /**
         * 广告（左二）
         */
        @BindView(R.id.img_advert_left2)
        ImageView adLeft2;

        /**
         * 广告（右二）
         */
        @BindView(R.id.img_advert_right2)
        ImageView adRight2;

        /**
         * Shown only for an address "5" advert of category "5"; hidden for other categories at
         * that address.
         */
        @BindView(R.id.rl_skiing)
        RelativeLayout adright2Rl1;

        public TopViewHolder(View itemView) {
            super(itemView);
            // Fills all annotated fields from itemView through
            // TopAdapter$TopViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
