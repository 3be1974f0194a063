/*
 * Shows a Baidu map with a weather panel for the point the map is centered on. On lazy bind it
 * sets up the map. When the network is up, it starts a location client whose first fix draws an
 * accuracy circle, centers the map and starts a weather fetch. Without network it fetches weather
 * for the last coordinates saved in preferences. Once the map listeners are installed, each
 * finished pan or zoom reverse-geocodes the new center for the title and fetches its weather, and
 * each reply fills the panel and air-quality badge through cloudBean. A Handler steps a label
 * across the screen while play is on, and the follow button saves the last geocoded place as a
 * followed city.
 */
package com.branemex.weather.ui.fragment.map;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.ImageLoader;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the geocoder callbacks so that initLocation can register this fragment on mSearch;
 * every reverse-geocode reply then lands in onGetReverseGeoCodeResult.
 */
public class MapNewFragment extends BaseFragment implements OnGetGeoCoderResultListener {

    MapView mMapView;
    private BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * The single listener instance registered with the location client; it stops the client after
     * handling a fix, so only the first fix of each start is used.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;
    BDLocation location;

    GeoCoder mSearch = null;
    Marker mMarkerA;
    private LatLng currentPt;
    private DataManager dataManager;
    /**
     * Holds the last reverse-geocode reply, stored even when it failed, so attentionCity can
     * refuse to follow a place that was not found.
     */
    ReverseGeoCodeResult result;
    /**
     * The located device position, set only by the location listener; setLocationCenter does
     * nothing while it is still null.
     */
    LatLng ll;
    /**
     * Accuracy radius of the last fix, truncated to int when it becomes the radius of the circle
     * overlay.
     */
    private float radius;

    @BindView(R.id.img_center)
    ImageView img_center;

    @BindView(R.id.img_play)
    ImageView img_play;

    /**
     * Static, so the last parsed weather reply is one value shared by every instance of this
     * class; initData reads only this field.
     */
    static WeatherInformationBean cloudBean;


    public static MapNewFragment newInstance() {
        return new MapNewFragment();
    }


    /**
     * The label's x position when the view was first laid out; the play loop snaps back to it
     * after each pass.
     */
    private float startX;

    ObjectAnimator animation;

    /**
     * Must run after ButterKnife binding, because tv is a bound view; onLazyBindView calls it
     * first.
     */
    private void initView() {
        this.startX = tv.getX();
    }

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.img_map_weather)
    ImageView img_map_weather;


    @BindView(R.id.tv_attention)
    TextView tv_attention;

    /**
     * Asks for weather at the given point with a fixed set of flags, where "1" requests a section
     * and "0" leaves it out. The coordinates travel as strings, so lat 39.9 becomes "39.9". A
     * reply replaces cloudBean and redraws the panel, while errors are ignored and the panel keeps
     * its old values.
     */
    public void getYunMap(double lng, double lat) {
        HashMap<String, String> ha = new HashMap<>();
        ha.put("weather30", "0");
        ha.put("hour24", "0");
        ha.put("lifeindex", "0");
        ha.put("alarmnews", "1");
        ha.put("outline", "1");
        ha.put("wind", "1");
        ha.put("air", "1");
        ha.put("alarmnews", "1");
        ha.put("nl", "0");
        ha.put("need_city", "1");
        ha.put("precipitation_2h", "0");
        ha.put("lat", "" + lat);
        ha.put("lng", "" + lng);
        dataManager.
                getCityWeatherInformation(mActivity,
                        ha, new HttpOnNextListener() {
                            @Override
                            public void onNext(String resulte, String method) {
                                // The reply is parsed into the shared static bean before initData
                                // runs, and initData returns early if parsing left it null.
                                cloudBean =
                                        JsonUtil.parseJsonToBean(resulte, WeatherInformationBean.class);
                                initData();

                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.map_fragment_layout;
    }

    /**
     * Binds views and creates dataManager; both must exist before onLazyBindView, which uses them
     * right away.
     */
    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        dataManager = new DataManager();
    }

    /**
     * Order matters: initMap sets mBaiduMap, which initLocation needs. Only the online branch
     * calls initLocation, so offline there is no geocoder and no map gesture listeners. The catch
     * covers the offline parse of saved coordinates, which default to "0" when none were ever
     * stored.
     */
    @Override
    public void onLazyBindView() {
        try {
            initView();

            initMap();
            if (NetUtil.isNetworkEnable(mActivity)) {
                initLocation();
            } else {
                CacheCityBean cacheCityBean = dataManager.searchLocationCity();
                // Falls back to the coordinates the location listener saved last time; with none
                // saved, weather is asked for at 0,0.
                getYunMap(Double.parseDouble(SharePrefManager.getString("lng", "0")), Double.parseDouble(SharePrefManager.getString("lat", "0")));
                if (cacheCityBean != null) {
                    setTitle(cacheCityBean.getCityName(), cacheCityBean.getDistrict(), cacheCityBean.getStreet());
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Animates to the forward-geocoded location; the only request this fragment sends is a
        // reverse geocode, whose reply goes to the next method instead.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(geoCodeResult.getLocation());
        mBaiduMap.animateMapStatus(u);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseResult) {
        // Stored before the error check, so a failed lookup also replaces the previous good
        // result.
        result = reverseResult;
        if (reverseResult == null || reverseResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
        } else {
            // Clearing removes every overlay, including the accuracy circle, before the map jumps
            // to the resolved point without animation and the title is updated from its address.
            mBaiduMap.clear();
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseResult.getLocation()));
            setTitle(reverseResult.getAddressDetail().city, reverseResult.getAddressDetail().district, reverseResult.getAddressDetail().street);
        }
    }


    @OnClick({R.id.image_back, R.id.img_center, R.id.img_play, R.id.tv_attention})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.finish();
                break;

            // Recenters on the located position; nothing happens until a first fix has set ll.
            case R.id.img_center:
                setLocationCenter();
                break;
            case R.id.img_play:
                // playFlag starts as true, so the first tap turns it off and sends the stop
                // message; the second tap sends 0 and starts the ticks.
                playFlag = !playFlag;
                if (playFlag) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(2);
                }

                break;
            case R.id.tv_attention:
                attentionCity();
                break;
        }
    }

    /**
     * 初始化MapView
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // 设置隐藏logo和比例尺
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(mActivity);
        // The listener is registered before start so that the first fix is not missed.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 打开gps
        // Baidu bd09ll coordinates, which match the LatLng values the map and geocoder use here.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix every 1000 ms, but the listener stops the client after its first
        // callback.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationDescribe(true);// 是否需要位置描述
        option.setIsNeedLocationPoiList(true);// 是否需要Poi
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        mLocClient.setLocOption(option);
        mLocClient.start();

        MyLocationConfiguration configuration
                = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, bdB);
        mBaiduMap.setMyLocationConfiguration(configuration);
        initListener();

        // Created here, so mSearch stays null on the offline path; the status-change listener and
        // initOverlay both call it.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        // zoomBy adds 4 levels to the current zoom rather than setting an absolute level.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomBy(4);
        mBaiduMap.setMapStatus(msu);
    }


    /**
     * Turns the location layer back on after clearOverlay switched it off, draws the accuracy
     * circle at ll, and animates there at the last recorded zoom level. The title comes from the
     * same fix as ll, because the listener sets location and ll together. It ends by fetching
     * weather for the point.
     */
    private void setLocationCenter() {
        if (ll != null && mBaiduMap != null) {
            clearOverlay();
            isLocalFlag = true;
            mBaiduMap.setMyLocationEnabled(isLocalFlag);
            ooCircle = new CircleOptions().fillColor(mActivity.getResources().getColor(R.color.color_map_stroke))
                    .center(ll).stroke(new Stroke(3, mActivity.getResources().getColor(R.color.color_map_fill)))
                    .radius((int) radius);
            mBaiduMap.addOverlay(ooCircle);

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(level);
            if (builder.build() != null && MapStatusUpdateFactory.newMapStatus(builder.build()) != null) {
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            setTitle(location.getCity(), location.getDistrict(), location.getStreet());
            getYunMap(ll.longitude, ll.latitude);
        }


    }


    /**
     * Removes all overlays and hides the my-location layer; setLocationCenter re-enables the layer
     * right after calling this.
     */
    public void clearOverlay() {
        mBaiduMap.clear();
        isLocalFlag = false;
        mBaiduMap.setMyLocationEnabled(isLocalFlag);
    }

    /**
     * Three cases. All parts empty shows a fixed placeholder with no street line. A street present
     * shows city plus district and the street below. Otherwise the street line is hidden. For
     * example, city "A", district "B" and street "" show "AB" with the street line gone.
     */
    private void setTitle(String city, String district, String street) {
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(district) && TextUtils.isEmpty(street)) {
            tv_mao_city.setText("地球某处");
            tv_mao_street.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(street)) {
            tv_mao_city.setText(city + district);
            tv_mao_street.setVisibility(View.VISIBLE);
            tv_mao_street.setText(street);
        } else {
            tv_mao_city.setText(city + district);
            tv_mao_street.setVisibility(View.GONE);
        }
    }

    /**
     * Written by the tap listeners to record which gesture was last made on the map.
     */
    private String touchType;
    boolean clickFlag = false;
    boolean isLocalFlag = false;
    OverlayOptions ooCircle;
    /**
     * Tracks the map's current zoom so that recentering keeps the user's zoom; it starts at 12
     * until the first status change.
     */
    float level = 12.0f;

    @BindView(R.id.tv_mao_city)
    TextView tv_mao_city;

    @BindView(R.id.tv_mao_street)
    TextView tv_mao_street;

    /**
     * Installed only on the online path. The tap handlers just record the point and gesture, while
     * the status-change finish handler drives geocoding and weather for whatever point ends up at
     * the center.
     */
    private void initListener() {
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
            }
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                touchType = "单击地图";
                currentPt = point;
                clickFlag = true;
                updateMapState();
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                touchType = "单击POI点";
                currentPt = poi.getPosition();
                clickFlag = true;
                updateMapState();
                // Returning false leaves the POI click to the map's default handling as well.
                return false;
            }
        });
        mBaiduMap.setOnMapLongClickListener(new BaiduMap.OnMapLongClickListener() {
            public void onMapLongClick(LatLng point) {
                touchType = "长按";
                clickFlag = true;
                currentPt = point;
                updateMapState();
            }
        });

        mBaiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            public void onMapDoubleClick(LatLng point) {
                touchType = "双击";
                clickFlag = true;
                currentPt = point;
                updateMapState();
            }
        });


        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {


            public void onMapStatusChangeStart(com.baidu.mapapi.map.MapStatus mapStatus) {

                level = mBaiduMap.getMapStatus().zoom;
            }

            @Override
            public void onMapStatusChange(com.baidu.mapapi.map.MapStatus mapStatus) {

                level = mBaiduMap.getMapStatus().zoom;
            }

            @Override
            public void onMapStatusChangeFinish(com.baidu.mapapi.map.MapStatus mapStatus) {

                // Reads the zoom once more at the end of each move. The new center is then sent
                // both to the reverse geocoder, which updates the title and result, and to the
                // weather request. Every finished move costs two network calls.
                level = mBaiduMap.getMapStatus().zoom;
                LatLng cenpt = mBaiduMap.getMapStatus().target;
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(cenpt));
                getYunMap(cenpt.longitude, cenpt.latitude);
            }

            @Override
            public void onMapStatusChangeStart(com.baidu.mapapi.map.MapStatus mapStatus, int i) {

            }
        });
    }

    TextView mStateBar;

    @BindView(R.id.tv_map_weather_quality)
    TextView tv_map_weather_quality;
    @BindView(R.id.tv_map_weather_feel)
    TextView tv_map_weather_feel;
    @BindView(R.id.tv_map_weather_press)
    TextView tv_map_weather_press;
    @BindView(R.id.tv_map_weather_humidity)
    TextView tv_map_weather_humidity;
    @BindView(R.id.tv_map_weather_ultraviolet)
    TextView tv_map_weather_ultraviolet;
    @BindView(R.id.tv_map_weather_place_press)
    TextView tv_map_weather_place_press;
    @BindView(R.id.tv_map_weather_desc)
    TextView tv_map_weather_desc;
    @BindView(R.id.tv_map_weather_temperature)
    TextView tv_map_weather_temperature;


    private void updateMapState() {
        if (mStateBar == null) {
            return;
        }
    }


    /**
     * bdA is the icon for initOverlay's marker, and bdB is the my-location icon set in
     * initLocation; only bdA is recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.map_ico_location2);
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.map_ico_location1);

    /**
     * Places a draggable marker at currentPt and immediately geocodes it and fetches its weather.
     * Tapping the marker repeats the geocode for currentPt, with any exception ignored. Nothing
     * happens when no point has been recorded.
     */
    public void initOverlay() {
        if (currentPt == null) {
            return;
        }
        LatLng ll2 = new LatLng(currentPt.latitude, currentPt.longitude);
        OverlayOptions ooA = new MarkerOptions().position(ll2).icon(bdA)
                .zIndex(9).draggable(true);
        mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);


        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                try {
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentPt));
                } catch (Exception e) {

                }
                return true;
            }
        });

        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(currentPt));
        getYunMap(currentPt.longitude, currentPt.latitude);
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            MapNewFragment.this.location = location;
            // Accuracy and direction are fixed at 0, so the my-location dot is drawn without an
            // accuracy halo or heading; the circle in setLocationCenter shows the accuracy
            // instead.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);


            currentPt = ll;
            // Saved as strings so that a later offline start can parse them in onLazyBindView.
            SharePrefManager.putString("lat", location.getLatitude() + "");
            SharePrefManager.putString("lng", location.getLongitude() + "");
            isFirstLoc = false;
            ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            radius = location.getRadius();
            currentPt = ll;
            // Posted to the UI thread because setLocationCenter changes overlays and text views.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLocationCenter();
                }
            });

            // Stopping after the first handled fix makes location a one-shot; tapping img_center
            // reuses this fix instead of asking for a new one.
            mLocClient.stop();
        }

    }

    @BindView(R.id.tv_map_time_one)
    TextView tv_map_time_one;
    @BindView(R.id.tv_map_time_two)
    TextView tv_map_time_two;
    @BindView(R.id.tv_map_time_three)
    TextView tv_map_time_three;
    @BindView(R.id.tv_map_time_four)
    TextView tv_map_time_four;
    @BindView(R.id.tv_map_time_five)
    TextView tv_map_time_five;
    @BindView(R.id.tv_map_time_six)
    TextView tv_map_time_six;
    @BindView(R.id.tv_map_time_seven)
    TextView tv_map_time_seven;
    @BindView(R.id.tv_map_time_eight)
    TextView tv_map_time_eight;
    @BindView(R.id.tv_map_time_nine)
    TextView tv_map_time_nine;


    @Override
    public void onPause() {
        // With playFlag off, the next pending tick does nothing and schedules no follow-up, which
        // ends the loop without removing messages.
        playFlag = false;

        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The map view is set to null last so that the location listener's null check rejects late
        // fixes. Any exception during teardown is swallowed so the bitmap recycle and handler
        // cleanup below still run.
        super.onDestroy();
        try {
            // 退出时销毁定位
            if (mLocClient != null) {
                mLocClient.stop();
            }
            // 关闭定位图层
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationEnabled(false);
            }
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }
        } catch (Exception e) {

        }
        // 回收 bitmap 资源
        bdA.recycle();
        // Drops pending ticks so that no message moves the label after the views are gone.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Counts label steps in the current pass, from 0 to 8, before the label snaps back.
     */
    private int pos = 0;
    long mCurrentPlayTime;

    private boolean playFlag = true;

    /**
     * Parallel to weatherQualityRes: the label at index i gets the drawable at index i, so the two
     * orders must stay matched.
     */
    private String[] weatherQualityArray = new String[]{"良", "优", "轻", "中", "重"};

    private int[] weatherQualityRes = new int[]{R.drawable.weather_ico_air_yellow, R.drawable.weather_ico_air_green,
            R.drawable.weather_ico_air_orange, R.drawable.weather_ico_air_red, R.drawable.weather_ico_air_purple};

    /**
     * Set by judge to one of the five labels; it starts empty, which matches no entry.
     */
    private String aqiStr = "";


    /**
     * Each tick moves tv right by a twelfth of the screen width. For example, on a 1080-pixel-wide
     * screen it steps 90 pixels. After eight steps, pos is 8 and the next tick snaps tv to startX
     * plus a twenty-fourth of the width (45 pixels) and resets pos, so one pass is nine ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The play button sends 0 to start and 2 to stop; while playing, message 1 moves the
            // label one step a second.
            if (msg.what == 2) {
                removeMessages(1);
            } else if (msg.what == 0 || (msg.what == 1 && playFlag)) {
                sendEmptyMessageDelayed(1, 1000);
                if (pos < 8 && tv != null) {
                    tv.setX(tv.getX() + DisplayUtil.getScreenWidth(mActivity) / 12);
                    pos++;
                } else {
                    pos = 0;
                    tv.setX(startX + DisplayUtil.getScreenWidth(mActivity) / 24);
                }
            }
        }
    };


    /**
     * The base section fills temperature as low/high, the description, PM2.5 in the feel view, the
     * real-time temperature and humidity. The UV text changes only when the reply has one. The
     * icon is looked up by name, so img_num "3" loads mipmap "map3". Wind is read even when base
     * is missing, and the AQI badge is refreshed last.
     */
    private void initData() {
        if (cloudBean == null) {
            return;
        }
        if (cloudBean.getBase() != null) {
            tv_map_weather_temperature.setText(cloudBean.getBase().getLtemp() + "/" + cloudBean.getBase().getHtemp() + "°C");
            if (!TextUtils.isEmpty(cloudBean.getBase().getUltraviolet())) {
                tv_map_weather_ultraviolet.setText(cloudBean.getBase().getUltraviolet());
            }
            tv_map_weather_desc.setText(cloudBean.getBase().getWeather());
            tv_map_weather_feel.setText(cloudBean.getBase().getPm25() + "μg/m³");
            tv_map_weather_press.setText("实时温度:" + cloudBean.getBase().getStemp() + "°C");
            tv_map_weather_humidity.setText(cloudBean.getBase().getSD());
            ImageLoader.displayByResource(mActivity, img_map_weather
                    , "mipmap", "map" + cloudBean.getBase().getImg_num());
        }

        tv_map_weather_place_press.setText(cloudBean.getWind().getSpeed() + "km/h");
        judge();
    }

    /**
     * Maps the AQI to a label with upper bounds of 50, 100, 150 and 200; anything higher is the
     * worst label. For example, "120" falls in the third band, gets index 2 in weatherQualityArray
     * and shows the orange drawable. A value that does not parse leaves the badge unchanged.
     */
    private void judge() {
        try {
            float aqi = Float.parseFloat(cloudBean.getBase().getAqi());

            if (aqi <= 50) {
                aqiStr = "优";
            } else if (aqi > 50 && aqi <= 100) {
                aqiStr = "良";
            } else if (aqi > 100 && aqi <= 150) {
                aqiStr = "轻";
            } else if (aqi > 150 && aqi <= 200) {
                aqiStr = "中";
            } else {
                aqiStr = "重";
            }
            setWeatherQualityBack();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the first array entry contained in aqiStr; since each label is one character, this
     * amounts to an exact match, and an empty aqiStr matches nothing.
     */
    private void setWeatherQualityBack() {
        for (int i = 0; i < weatherQualityArray.length; i++) {
            if (aqiStr.contains(weatherQualityArray[i])) {
                tv_map_weather_quality.setText(weatherQualityArray[i]);
                tv_map_weather_quality.setBackgroundResource(weatherQualityRes[i]);
                break;
            }
        }
    }

    private void attentionCity() {
        // result holds the last reverse-geocode reply; without a place found, nothing is added.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showToast("抱歉，未能找到结果");
            return;
        }
        // Taken from the last reverse geocode, which reflects the map center after the last
        // finished move, not necessarily the device position.
        String district = result.getAddressDetail().district;
        String city = result.getAddressDetail().city;
        String province = result.getAddressDetail().province;

        Log.e("MapNewFragment", "p:" + province + " c:" + city + " d:" + district + " cd:" + result.getCityCode() + "  ad:" + result.getAdcode());
        // Drops the last character of a district name longer than two characters before looking it
        // up in the city table; the city name is trimmed the same way only if the district lookup
        // fails.
        if (!TextUtils.isEmpty(district) && district.length() > 2) {
            district = district.substring(0, district.length() - 1);

        }


        List<CacheCityBean> cacheCitys = dataManager.searchAllCacheCity();
        // The ten-place cap is checked before any lookup, so a full list refuses even a place that
        // is already followed.
        if (cacheCitys.size() >= 10) {
            ToastUtil.showToast("最多只能关注10个地区");
            return;
        }

        AllCityBean allCityBean = dataManager.searchCityByCityName2(district);

        if (allCityBean == null) {
            if (!TextUtils.isEmpty(city) && city.length() > 1) {
                city = city.substring(0, city.length() - 1);
            }

            // Falls back to the trimmed city name; if neither the district nor the city is found
            // in the city table, the place is refused.
            allCityBean = dataManager.searchCityByCityName2(city);
            if (allCityBean == null) {
                ToastUtil.showToast("只能添加国内城市");
                return;
            }
        }


        if (allCityBean != null) {
            // The duplicate check compares name plus area name against the cached city names, the
            // same form that is posted in the event below.
            String city2 = allCityBean.getName();

            if (!TextUtils.isEmpty(allCityBean.getAreaname())) {
                city2 += allCityBean.getAreaname();
            }

            for (CacheCityBean cacheCityBean : cacheCitys) {
                if (TextUtils.equals(cacheCityBean.getCityName(), city2)) {
                    ToastUtil.showToast("该地区已经关注");
                    return;
                }
            }

            // The followed city keeps the geocoded point's coordinates, not coordinates from the
            // city table.
            CacheCityBean cacheCityBean = DbUtil.AllCityBeanToCacheCityBean2(allCityBean, result.getLocation().latitude, result.getLocation().longitude);
            dataManager.addCacheCity(cacheCityBean);

            String city3 = allCityBean.getName();

            if (!TextUtils.isEmpty(allCityBean.getAreaname())) {
                city3 += allCityBean.getAreaname();
            }
            ToastUtil.showToast("已关注");
            // Tells other screens about the new city by posting its name and table id; the 0 and
            // -1 arguments are passed as they stand.
            EventUtil.postCityChangeEvent(city3, allCityBean.getPid(), 0, -1);
        }
    }
}
