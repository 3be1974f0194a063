/*
 * Shows a two-hour rain forecast for one city as a smoothed line chart with a text summary, along
 * with an ad area. When the fragment is lazily bound, it sends a weather request that asks only
 * for the precipitation series, hides the feed-ad card and starts a native express ad load. The
 * response comes back in onNext, which sets the summary text and hands the series to
 * initLineChart. setCacheCityBean must be called before the lazy bind, because the request reads
 * the city without a null check. Ad views are destroyed through destroyGdtAdViews before the
 * container is cleared, both when a new ad arrives and when one is closed.
 */
package com.branemex.weather.ui.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.branemex.weather.R;
import com.branemex.weather.constans.Constants;
import com.branemex.weather.constans.TTAdManagerHolder;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.UIUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 雨量预测
 */
public class RainForecastFragment extends BaseFragment implements HttpOnNextListener, NativeExpressAD.NativeExpressADListener {
    /**
     * These view fields are filled by RainForecastFragment_ViewBinding when onBindView calls
     * ButterKnife.bind, and they are set back to null on unbind.
     */
    LineChart lineChartView;
    TextView tvTemperatureTips;
    RelativeLayout rlRoot;
    ImageView imgZiXun;
    TextView tvZiXunTitle;
    TextView tvZiXunContent;
    LinearLayout imgCloseAd;
    FrameLayout gdtAd;
    /**
     * The selected city, read without a null check in getRealTimeWeatherData, so it has to be set
     * first.
     */
    private CacheCityBean cacheCityBean;
    /**
     * Holds the loader created in loadGDTAD; each call to loadGDTAD replaces it.
     */
    private NativeExpressAD nativeExpressAD;

    public void setCacheCityBean(CacheCityBean cacheCityBean) {
        this.cacheCityBean = cacheCityBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_rain_forecast;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onLazyBindView() {
        // The request goes out first. rlRoot is the feed-ad card that loadAd fills, and it starts
        // hidden here.
        getRealTimeWeatherData();
        rlRoot.setVisibility(View.GONE);
        loadGDTAD();
    }

    /**
     * 实时天气数据
     */
    private void getRealTimeWeatherData() {
        DataManager dataManager = new DataManager();
        HashMap<String, String> params = new HashMap<>();
        // Every section flag is "0" except precipitation_2h, so the response carries only the
        // two-hour series and the description that onNext reads.
        params.put("weather30", "0");
        params.put("hour24", "0");
        params.put("lifeindex", "0");
        params.put("alarmnews", "0");
        params.put("outline", "0");
        params.put("wind", "0");
        params.put("air", "0");
        params.put("nl", "0");
        params.put("need_city", "0");
        params.put("precipitation_2h", "1");
        // When isLocation is 0 the city is queried by its id; for any other value the saved
        // coordinates are sent, and if none are saved both lat and lng go out as empty strings.
        if (cacheCityBean.getIsLocation() == 0) {
            params.put("cityid", cacheCityBean.getCityId() + "");
        } else {
            String lat = SharePrefManager.getString("lat", "");
            String lng = SharePrefManager.getString("lng", "");
            params.put("lat", lat);
            params.put("lng", lng);
        }
        // The result arrives in onNext. A failure goes to onError, which does nothing, so the text
        // and chart stay as they were.
        dataManager.getCityWeatherInformation(mActivity, params, this);
    }

    @Override
    public void onNext(String resulte, String method) {
        // If the response does not parse to a bean, both the text and the chart stay unchanged.
        WeatherInformationBean mWeatherInformationBean = JsonUtil.parseJsonToBean(resulte, WeatherInformationBean.class);
        if (mWeatherInformationBean != null) {
            List<Double> precipitation_2h = mWeatherInformationBean.getPrecipitation_2h();//两小时降雨预测
            String minutely_description = mWeatherInformationBean.getMinutely_description();//降雨描述
            tvTemperatureTips.setText(minutely_description);
            // A null series is passed on as is; its size() call then throws inside initLineChart's
            // try block, and no chart data is set.
            initLineChart(precipitation_2h);
        }
    }

    @Override
    public void onError(ApiException e) {

    }


    /**
     * 加载折线图
     */
    private void initLineChart(List<Double> precipitation_2h) {
        try {
            // A fixed upper bound for the Y axis, applied below whatever the data holds.
            float maxValue = 0.5f;
            // Becomes true once any value is non-zero. An all-zero series still gets axes, but its
            // line is drawn transparent.
            boolean hasData = false;
            //折线点的坐标集合
            ArrayList<Entry> entries = new ArrayList<>();
            Map<Integer, String> xMap = new HashMap<>();
            String[] xValues = {"现在", "30分钟", "60分钟", "90分钟", "120分钟"};
            for (int i = 0; i < precipitation_2h.size(); i++) {
                // Each value is converted through its string form. A null element becomes "null",
                // throws NumberFormatException, and the catch at the end abandons the whole chart.
                float v = Float.parseFloat(precipitation_2h.get(i) + "");
                //折线点
                Entry p = new Entry(i, v);
                // The list index becomes the X value, so a series of n points spans X from 0 to
                // n-1.
                entries.add(p);
                if (v != 0) {
                    hasData = true;
                }
            }
            lineChartView.setNoDataText("没有数据喔~~");
            lineChartView.setTouchEnabled(false); // 设置是否可以触摸
            lineChartView.setDragEnabled(false); // 是否可以拖拽
            lineChartView.setScaleEnabled(false);// 是否可以缩放
            lineChartView.setDoubleTapToZoomEnabled(false);
            lineChartView.animateXY(1000, 1000);//数据显示的动画（在Y轴和X轴方向）
            //X轴设置
            XAxis xAxis = lineChartView.getXAxis();
            xAxis.setEnabled(true);//启用/禁用此轴。禁用轴时，既不绘制标签也不绘制网格线。
            xAxis.setDrawAxisLine(true);//绘制轴
            xAxis.setDrawGridLines(false);//绘制轴的网格线
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.parseColor("#80FFFFFF"));
            xAxis.setAxisLineColor(Color.WHITE);
            xAxis.setTextSize(14f);
            //设置X轴等分 参数2：true，则禁用间隔绘制
            xAxis.setLabelCount(5, true);
            //Y轴设置
            YAxis yAxis_left = lineChartView.getAxisLeft();
            yAxis_left.setEnabled(true);//启用/禁用轴
            yAxis_left.setDrawAxisLine(false);//绘制轴线
            yAxis_left.setTextColor(Color.parseColor("#80FFFFFF"));
            // With the range -0.1 to 0.5, a zero reading is drawn slightly above the bottom edge
            // rather than on it.
            yAxis_left.setAxisMinimum(-0.1f);//设置Y轴最小值
            yAxis_left.setAxisMaximum(maxValue);//设置Y轴最大值
            //设置Y轴等分个数
            yAxis_left.setLabelCount(3);
            yAxis_left.setTextSize(14f);
            yAxis_left.enableGridDashedLine(5,5,0);//三个参数分别是实线长度，虚线之间间隔的长度，起始点。
            yAxis_left.setGridColor(Color.parseColor("#80FFFFFF"));
            //禁用右侧的Y轴
            YAxis yAxis_right = lineChartView.getAxisRight();
            yAxis_right.setEnabled(false);
            // Labels are chosen by index: 0 is "现在", 1 to 29 map to "30分钟", 30 to 59 to "60分钟", 60
            // to 89 to "90分钟" and 90 to 119 to "120分钟". An index of 120 or more gets no entry. For
            // example, X = 45 is labelled "60分钟".
            for (int i = 0; i < entries.size(); i++) {
                if (i == 0) {
                    xMap.put((int) entries.get(i).getX(), xValues[0]);
                } else if (i < 30) {
                    xMap.put((int) entries.get(i).getX(), xValues[1]);
                } else if (i < 60) {
                    xMap.put((int) entries.get(i).getX(), xValues[2]);
                } else if (i < 90) {
                    xMap.put((int) entries.get(i).getX(), xValues[3]);
                } else if (i < 120) {
                    xMap.put((int) entries.get(i).getX(), xValues[4]);
                }
            }
            //X值为小数时，格式化X轴显示的数据
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // The float is truncated to an int key, so 45.7 looks up 45; a key with no
                    // entry makes the map return null.
                    return xMap.get((int) value);
                }
            });

            //Y值为小数时，格式化Y轴显示的数据
            yAxis_left.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Y ticks show intensity words instead of numbers: above 0.35 is 大雨, 0.15 to
                    // 0.35 is 中雨, and anything lower, negatives included, is 小雨. So 0.4 shows 大雨,
                    // 0.2 shows 中雨 and -0.1 shows 小雨.
                    String des = "小雨";
                    if (value > 0.35F) {
                        des = "大雨";
                    } else if (value >= 0.15F && value <= 0.35F) {
                        des = "中雨";
                    } else {
                        des = "小雨";
                    }
                    return des;
                }
            });
            //折线图描述信息不显示
            Description description = new Description();
            description.setEnabled(false);
            lineChartView.setDescription(description);
            //LineDataSet每一个对象就是每条线
            LineDataSet lineDataSet;
            // The data set has a null label; the legend is disabled below, so the label is never
            // shown.
            lineDataSet = new LineDataSet(entries, null);
            if (hasData) {
                lineDataSet.setColor(Color.WHITE);//折线颜色
            } else {
                // This color has zero alpha, so the flat zero line is not visible.
                lineDataSet.setColor(Color.parseColor("#00000000"));//折线颜色
            }
            lineDataSet.setLineWidth(2f);//折线粗细
            lineDataSet.setDrawCircles(false);//是否绘制数据节点
            //设置折线的样式，LINEAR为折线，CUBIC_BEZIER为曲线，HORIZONTAL_BEZIER为阶梯曲线
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER); // 线模式为圆滑曲线（即贝塞尔曲线）
            //是否显示每个折线点的值
            lineDataSet.setDrawValues(false);
            //底部描述信息
            Legend legend = lineChartView.getLegend();
            legend.setEnabled(false);
            legend.setForm(Legend.LegendForm.NONE); // 图例的显示形式(此处套路为不显示图例形式)
            legend.setTextColor(Color.parseColor("#ffffff")); //描述的文字颜色
            //偏移量
            lineChartView.setExtraBottomOffset(20);
            lineChartView.setExtraRightOffset(30);

            List<ILineDataSet> lines = new ArrayList<ILineDataSet>();
            lines.add(lineDataSet);
            // The single data set is wrapped and set on the chart last, after the axes and the
            // formatters that read xMap are configured.
            LineData lineData = new LineData(lines);

            // 添加到图表中
            lineChartView.setData(lineData);
        } catch (Exception e) {
            // Any failure while building the chart is only printed; the view keeps its no-data
            // text.
            e.printStackTrace();
        }
    }
    /**
     * Requests feed ads and fills the rlRoot card from one of them, chosen at random. The image,
     * title and description all come from that one ad. rlRoot is registered as its click area, and
     * the close button only hides the card.
     */
    private void loadAd() {
        //step1:初始化sdk
        TTAdManagerHolder.init(mActivity);
        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.getTTAdNative(mActivity);
        //step3:创建广告请求参数AdSlot
        String codeId = Values.CSJ_AD_CP_DEFAULT;
        Log.d("loadCSJAdMiddle", "loadCSJAdBottom=====");
        // Asks for three ads, with deep links allowed and a 110 by 80 accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(110, 80)
                .setAdCount(3) //请求广告数量为3条
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                try {
                    // A null or empty list leaves the card untouched.
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    if (UIUtils.isEmpty(ads)) {
                        return;
                    }
                    Random random = new Random();
                    // The index falls in 0 to size-1; with three ads it is 0, 1 or 2.
                    int randomIndex = random.nextInt(ads.size());
                    //获取到广告信息
                    Glide.with(mActivity).load(ads.get(randomIndex).getImageList().get(0).getImageUrl()).error(R.drawable.home_img_picture).into(imgZiXun);
                    // Concatenating with "" turns a null title or description into the text "null"
                    // instead of failing.
                    tvZiXunTitle.setText(ads.get(randomIndex).getTitle() + "");
                    tvZiXunContent.setText(ads.get(randomIndex).getDescription() + "");
                    List<View> top = new ArrayList<>();
                    top.add(rlRoot);
                    ArrayList<View> bottom = new ArrayList<>();
                    // rlRoot is both the container and the only clickable view; the list of
                    // creative views is empty.
                    ads.get(randomIndex).registerViewForInteraction(rlRoot, top, bottom, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {

                        }
                    });
                    imgCloseAd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only hides the card; the ad's interaction registration stays in
                            // place.
                            rlRoot.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Sizes the container before loading. The width is the screen width minus 20dp, and the height
     * is 56% of that width, using integer division. For example, on a 1080 px screen where dp2px
     * gives 60 px, the width is 1020 and the height is 1020*56/100 = 571.
     */
    public void loadGDTAD() {
        int screenWidth = DisplayUtil.getScreenWidth(mActivity);
        int width = screenWidth - DisplayUtil.dp2px(mActivity, 20);
        int height = width*56/100;
        gdtAd.getLayoutParams().width = width;
        gdtAd.getLayoutParams().height = height;
        // This fragment is the listener, so the outcome arrives in onADLoaded or onNoAD.
        nativeExpressAD = new NativeExpressAD(mActivity, getMyADSize(), "YOUR_GDT_APP_ID", Constants.AD_GDT_DT, this);
        // Requests one ad; onADLoaded only ever shows the first view of the list.
        nativeExpressAD.loadAD(1);
    }
    private ADSize getMyADSize() {
        return new ADSize(-2, -2);
    }

    /**
     * Calls destroy on each express ad view among the children but does not remove them, so
     * callers clear the container right afterwards.
     */
    private void destroyGdtAdViews() {
        for (int i = 0; i < gdtAd.getChildCount(); i++) {
            View child = gdtAd.getChildAt(i);
            if (child instanceof NativeExpressADView) {
                ((NativeExpressADView) child).destroy();
            }
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // An empty result hides the container instead of showing it.
        if (!UIUtils.isEmpty(list) && list.size() > 0) {
            Log.d("NativeExpressADView", list.size() + "");
            if (gdtAd.getVisibility() != View.VISIBLE) {
                gdtAd.setVisibility(View.VISIBLE);
            }
            // A new ad replaces any earlier one: old ad views are destroyed before they are
            // removed, and only then is the first new view added.
            if (gdtAd.getChildCount() > 0) {
                destroyGdtAdViews();
                gdtAd.removeAllViews();
            }
            gdtAd.addView(list.get(0));
            // render runs after the view is attached. Its outcome is only logged, in
            // onRenderSuccess or onRenderFail.
            list.get(0).render();
        } else {
            gdtAd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onRenderSuccess");
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADExposure");
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // The container is torn down and hidden only when it holds a view; a null or empty
        // container is left as it is.
        if (gdtAd != null && gdtAd.getChildCount() > 0) {
            destroyGdtAdViews();
            gdtAd.removeAllViews();
            gdtAd.setVisibility(View.GONE);
        }

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADLeftApplication");
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADOpenOverlay");
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        Log.d("NativeExpressADView", "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        // Getting no ad is only logged; the container keeps whatever visibility it had.
        Log.d("NativeExpressADView", "onNoAD");
    }
}
