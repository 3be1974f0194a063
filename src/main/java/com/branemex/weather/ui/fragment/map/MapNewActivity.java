/*
 * Shows a map screen that finds the device (or, offline, falls back to the last saved
 * coordinates), names the place at the map centre, and fills a weather panel for that point. A
 * location fix goes through setLocationCenter, which recentres the map, sets the title and calls
 * getYunMap; getYunMap stores the parsed response in the static cloudBean and initData copies it
 * into the views. When a pan or zoom ends, the new centre is reverse-geocoded and its weather
 * fetched again. The latest reverse-geocode answer is kept in result, and attentionCity reads it
 * to add that place to the followed-city database. On creation, a saved task list may also start a
 * browsing service, which onDestroy stops.
 */
package com.branemex.weather.ui.fragment.map;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.TaskCenterBean;
import com.branemex.weather.entity.WeatherInformationBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.servers.BrowseActivityServers;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.JsonUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.util.UserOperateManage;
import com.branemex.weather.util.WeatherUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements the geocoder callbacks so that reverse-geocode answers for the map centre arrive in
 * this activity.
 */
public class MapNewActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    /**
     * Created only in initLocation, which runs only when the network is available, so it can stay
     * null; onDestroy checks for that.
     */
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private BaiduMap mBaiduMap;
    boolean isFirstLoc = true;//是否首次定位
    /**
     * Last device position from the location listener; setLocationCenter does nothing while it is
     * null.
     */
    LatLng ll;
    /**
     * 使用地图sdk提供的地理编码功能，实现地址和经纬度之间的转换
     */
    GeoCoder mSearch = null;

    Marker mMarkerA;
    /**
     * Marker icon placed by initOverlay and recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.map_ico_location2);
    /**
     * Icon drawn by the my-location layer for the device position.
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory.fromResource(R.drawable.map_ico_location1);

    /**
     * Static, so the last parsed weather response is shared by every instance of this screen;
     * initData reads only this field.
     */
    static WeatherInformationBean cloudBean;

    @BindView(R.id.mapview)
    MapView mMapView;
    @BindView(R.id.img_center)
    ImageView img_center;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_mao_city)
    TextView tv_mao_city;
    @BindView(R.id.tv_mao_street)
    TextView tv_mao_street;
    ObjectAnimator animation;
    long mCurrentPlayTime;
    /**
     * Bound to the same view id as tv_map_time_one; the handler moves this reference along the
     * time scale.
     */
    @BindView(R.id.tv_map_time_one)
    TextView tv;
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
    @BindView(R.id.img_map_weather)
    ImageView img_map_weather;
    @BindView(R.id.tv_map_weather_desc)
    TextView tv_map_weather_desc;
    @BindView(R.id.tv_map_weather_feel)
    TextView tv_map_weather_feel;
    @BindView(R.id.tv_map_weather_temperature)
    TextView tv_map_weather_temperature;
    @BindView(R.id.tv_map_weather_press)
    TextView tv_map_weather_press;
    @BindView(R.id.tv_map_weather_humidity)
    TextView tv_map_weather_humidity;
    @BindView(R.id.tv_map_weather_place_press)
    TextView tv_map_weather_place_press;
    @BindView(R.id.tv_map_weather_ultraviolet)
    TextView tv_map_weather_ultraviolet;
    @BindView(R.id.tv_weather)
    TextView tv_weather;
    @BindView(R.id.tv_today_kq)
    RoundTextView tv_today_kq;
    @BindView(R.id.tv_tmp)
    TextView tv_tmp;
    @BindView(R.id.tv_map_weather_quality)
    TextView tv_map_weather_quality;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.tv_state_bar)
    TextView mStateBar;
    /**
     * Created in init and used both for weather requests and for city database queries.
     */
    private DataManager dataManager;
    /**
     * Point that initOverlay marks; map taps and location fixes overwrite it.
     */
    private LatLng currentPt;
    /**
     * Last fix from the listener; setLocationCenter reads its city, district and street for the
     * title.
     */
    BDLocation location;

    /**
     * Kept so that onDestroy can stop the service that startBrowseTask started.
     */
    private Intent browseActivityServers;

    OverlayOptions ooCircle;
    /**
     * Accuracy radius of the last fix, used as the radius of the circle drawn around the device.
     */
    private float radius;
    /**
     * Latest reverse-geocode answer, kept even when it is null or failed, so that attentionCity
     * refuses to act on a stale place.
     */
    ReverseGeoCodeResult result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.map_new_activity);
        // Views must be bound before init, because initView reads tv and initMap reads mMapView.
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        BarUtils.setStatusBarLightMode(this, false);
        // Pushes the title bar down by the status bar height, because the status bar was made
        // transparent and the content draws beneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        init();
        openTask();
    }

    /**
     * Online, location starts and the first fix drives everything else. Offline, the saved
     * coordinates are used (the default "0" gives 0,0) and the title comes from the cached located
     * city. A bad stored number throws NumberFormatException, which is caught here, so the title
     * step is skipped.
     */
    public void init() {
        dataManager = new DataManager();
        try {
            initView();
            initMap();
            if (NetUtil.isNetworkEnable(this)) {
                initLocation();
            } else {
                CacheCityBean cacheCityBean = dataManager.searchLocationCity();
                // Arguments go in the order longitude, then latitude, matching getYunMap's
                // signature.
                getYunMap(Double.parseDouble(SharePrefManager.getString("lng", "0")), Double.parseDouble(SharePrefManager.getString("lat", "0")));
                if (cacheCityBean != null)
                    setTitle(cacheCityBean.getCityName(), cacheCityBean.getDistrict(), cacheCityBean.getStreet());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Records the label's starting x so that the handler can reset it after its eighth step.
        startX = tv.getX();
    }

    /**
     * Builds a map of string flags plus the coordinates, which are turned into text by
     * concatenation (39.9 becomes "39.9"). On success the JSON is parsed into cloudBean and the
     * panel is refreshed. Errors are ignored, so the panel keeps whatever it showed before.
     */
    public void getYunMap(double lng, double lat) {
        HashMap<String, String> param = new HashMap<>();
        param.put("weather30", "0");
        param.put("hour24", "0");
        param.put("lifeindex", "0");
        param.put("alarmnews", "1");
        param.put("outline", "1");
        param.put("wind", "1");
        param.put("air", "1");
        param.put("alarmnews", "1");
        param.put("nl", "0");
        param.put("need_city", "1");
        param.put("precipitation_2h", "0");
        param.put("lat", lat + "");
        param.put("lng", lng + "");
        dataManager.getCityWeatherInformation(this, param, new HttpOnNextListener() {
            @Override
            public void onNext(String response, String method) {
                cloudBean = JsonUtil.parseJsonToBean(response, WeatherInformationBean.class);
                initData();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // A forward-geocode answer only animates the camera to the found location.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                .newLatLng(result.getLocation()));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Stored before the error check, so a failed lookup replaces an earlier good answer and
        // attentionCity then reports no result.
        this.result = result;
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(MapNewActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Clearing removes every overlay, including the accuracy circle and any marker, before the
        // map jumps to the answer's location without animation.
        mBaiduMap.clear();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
                .getLocation()));
        setTitle(result.getAddressDetail().city, result.getAddressDetail().district, result.getAddressDetail().street);
    }

    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention:
                attentionCity();
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.img_center:
                setLocationCenter();
                break;
            case R.id.img_play:
                playFlag = !playFlag;
                if (playFlag) {
                    handler.sendEmptyMessage(0);
                } else
                    handler.sendEmptyMessage(2);
                break;
        }

    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //地图初始化
        mBaiduMap = mMapView.getMap();
        // The map view's second child is hidden only when it is an image or a zoom widget; the
        // type check leaves a child of any other kind alone.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Compass, zoom buttons and scale bar are all turned off so that only the custom controls
        // show.
        mBaiduMap.getUiSettings().setCompassEnabled(false);
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);
    }

    /**
     * 地图定位等初始化
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        // Registered before start() so that the first fix reaches myListener.
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
        // A repeat interval of 1000 ms is set, but the listener stops the client after its first
        // usable fix.
        option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setIsNeedLocationDescribe(true);// 返回的定位结果包含地址描述
        option.setNeedDeviceDirect(false);// 返回的定位结果不包含手机机头的方向
        option.setLocationNotify(false);
// 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(true);
// 可选，定位SDK内部是一个service，并放到了独立进程。
// 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIsNeedLocationDescribe(true);
//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);
//可选，是否需要周边POI信息，默认为不需要，即参数为false
        option.SetIgnoreCacheException(false);
//可选，是否收集Crash信息，默认收集，即参数为false
        option.setIsNeedAltitude(false);

        mLocClient.setLocOption(option);
        mLocClient.start();

        // NORMAL mode without direction, drawing the device with bdB.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, bdB));
        // Called only here, so map taps and the geocoding on camera stops are wired only on the
        // online path.
        initListener();
        // Also created only on the online path, so mSearch stays null offline; onDestroy checks
        // for that.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(MapNewActivity.this);
        // Zooms in four levels relative to the map's current zoom.
        MapStatusUpdate ms = MapStatusUpdateFactory.zoomBy(4.0f);
        mBaiduMap.setMapStatus(ms);
    }

    /**
     * 显示当前位置
     */
    private void setLocationCenter() {
        if (ll != null && mBaiduMap != null) {
            // Clears old overlays and disables the location layer, which is re-enabled straight
            // after; the net effect is a fresh layer with no stale circle.
            clearOverlay();
            isLocalFlag = true;
            mBaiduMap.setMyLocationEnabled(isLocalFlag);
            // Circle radius is the fix accuracy cast to int, so an accuracy of 35.7 m becomes 35
            // m.
            ooCircle = new CircleOptions().fillColor(getResources().getColor(R.color.color_map_stroke)).
                    center(ll).stroke(new Stroke(3, getResources().getColor(R.color.color_map_fill))).radius((int) radius);
            mBaiduMap.addOverlay(ooCircle);
            MapStatus.Builder builder = new MapStatus.Builder();
            // Centres on the fix at zoom 12, the same value level starts with.
            builder.target(ll).zoom(12.0f);
            if (!(builder.build() == null)) {
                if (!(MapStatusUpdateFactory.newMapStatus(builder.build()) == null)) {
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                }
            }

            // location is set in the same callback as ll, so it is non-null whenever the guard
            // above passes.
            setTitle(location.getCity(), location.getDistrict(), location.getStreet());
            getYunMap(ll.longitude, ll.latitude);
        }

    }

    /**
     * Mirrors whether the my-location layer is currently enabled.
     */
    boolean isLocalFlag = false;

    public void clearOverlay() {
        mBaiduMap.clear();
        isLocalFlag = false;
        mBaiduMap.setMyLocationEnabled(isLocalFlag);
    }

    /**
     * With all three parts empty, shows the placeholder and hides the street line. With a street,
     * shows city plus district and the street below it. Otherwise shows city plus district only;
     * for example "北京市", "朝阳区" and "" give "北京市朝阳区" with no street line.
     */
    private void setTitle(String cityName, String district, String street) {
        if (TextUtils.isEmpty(cityName) && TextUtils.isEmpty(district) && TextUtils.isEmpty(street)) {
            tv_mao_city.setText("地球某处");
            tv_mao_street.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(street)) {
            tv_mao_city.setText(cityName + district);
            tv_mao_street.setVisibility(View.VISIBLE);
            tv_mao_street.setText("" + street);
        } else {
            tv_mao_city.setText(cityName + district);
            tv_mao_street.setVisibility(View.GONE);
        }

    }

    /**
     * Label of the last tap kind, written by the tap handlers below.
     */
    private String touchType;
    private void initListener() {
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
            }
        });
        // Taps only record the point and raise clickFlag; place and weather lookups happen when
        // the camera stops moving.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            public void onMapClick(LatLng point) {
                touchType = "单击地图";
                currentPt = point;
                clickFlag = true;
                updateMapState();
            }

            public boolean onMapPoiClick(MapPoi poi) {
                touchType = "单击POI点";
                currentPt = poi.getPosition();
                clickFlag = true;
                updateMapState();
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
            @Override
            public void onMapDoubleClick(LatLng point) {
                touchType = "双击";
                clickFlag = true;
                currentPt = point;
                updateMapState();
            }
        });
        // level follows the zoom throughout a gesture. When the camera stops, the new centre is
        // reverse-geocoded and its weather fetched, so each pan or zoom that ends costs one
        // geocode and one weather request.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
             * @param status 地图状态改变开始时的地图状态
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                level = mBaiduMap.getMapStatus().zoom;
            }

            /**
             * 地图状态变化中
             * @param status 当前地图状态
             */
            public void onMapStatusChange(MapStatus status) {
                level = mBaiduMap.getMapStatus().zoom;
            }

            /**
             * 地图状态改变结束
             * @param status 地图状态改变结束后的地图状态
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                level = mBaiduMap.getMapStatus().zoom;
                LatLng target = mBaiduMap.getMapStatus().target;
                // The answer arrives in onGetReverseGeoCodeResult, which clears overlays,
                // recentres and updates the title.
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(target));
                getYunMap(target.longitude,target.latitude);
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }
    /**
     * Starts at 12 to match the zoom that setLocationCenter applies.
     */
    float level= 12;
    boolean clickFlag = false;
    /**
     * Returns early when the state bar view is not bound.
     */
    private void updateMapState() {
        if (mStateBar == null) {
            return;
        }
    }

    /**
     * 定位SDK监听函数
     */

    public class MyLocationListenner implements BDLocationListener {

        /**
         * Ignores null fixes, and also fixes that arrive after onDestroy has set mMapView to null.
         * The layer gets accuracy 0 and direction 0, so the accuracy circle comes only from the
         * overlay that setLocationCenter draws.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            MapNewActivity.this.location = location;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(0)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            currentPt = ll;
            // Saved as decimal strings; init parses them back with parseDouble when it starts
            // offline.
            SharePrefManager.putString("lat", location.getLatitude() + "");
            SharePrefManager.putString("lng", location.getLongitude() + "");

            isFirstLoc = false;
            ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            radius = location.getRadius();

            // Points the marker position at the new fix, replacing the older value assigned above.
            currentPt = ll;

            // Posted to the UI thread because setLocationCenter changes views and the map.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setLocationCenter();
                }
            });
            // Stopped after the first usable fix, so the repeat interval does not keep recentring
            // the map; start() is called nowhere else.
            mLocClient.stop();
        }

    }

    /**
     * 显示自定义的指定位置的点
     */
    public void initOverlay() {
        // Puts a draggable marker at currentPt, above lower overlays through zIndex 9. It looks up
        // that point's place and weather now, and again on each marker tap; exceptions from the
        // tap lookup are swallowed.
        if (currentPt == null) {
            return;
        }
        LatLng llA = new LatLng(currentPt.latitude, currentPt.longitude);


        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA)
                .zIndex(9).draggable(true);

        mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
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

    @Override
    public void onPause() {
        // MapView的生命周期与Activity同步，当activity暂停时同时需要暂停MapView
        playFlag = false;
        // The map view is paused before super, in step with the activity; playFlag is cleared so
        // the player reads as stopped.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时同时恢复MapView
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Each teardown step is guarded. Nulling mMapView makes later location callbacks return early,
     * and removing handler messages stops pending label moves from touching a destroyed screen.
     */
    @Override
    public void onDestroy() {
        // activity 销毁时同时销毁地图控件
        super.onDestroy();
        try {
            // 退出时销毁定位
            if (mLocClient != null)
                mLocClient.stop();
            // 关闭定位图层
            if (mBaiduMap != null)
                mBaiduMap.setMyLocationEnabled(false);
            if (mMapView != null) {
                mMapView.onDestroy();
                mMapView = null;
            }
        } catch (Exception e) {
        }
        if (mSearch != null)
            mSearch.destroy();
        // 回收 bitmap 资源
        bdA.recycle();
        if (browseActivityServers != null)
            this.stopService(browseActivityServers);
        handler.removeCallbacksAndMessages(null);
    }

    private void initData() {
        // Does nothing until a weather response has been parsed.
        if (cloudBean == null) return;
        if (cloudBean.getBase() != null) {
            // judge runs first so that aqiStr and the quality badge are ready. If the AQI fails to
            // parse, aqiStr keeps its previous value, which starts out empty.
            judge();
            tv_today_kq.setText(aqiStr + "");
            if (!TextUtils.isEmpty(cloudBean.getBase().getUltraviolet()))
                tv_map_weather_ultraviolet.setText(cloudBean.getBase().getUltraviolet());
            // Low and high temperature as a range; for example 3 and 12 give "3~12°C".
            tv_tmp.setText(cloudBean.getBase().getLtemp() + "~" + cloudBean.getBase().getHtemp() + "°C");
            tv_weather.setText("" + cloudBean.getBase().getWeather());
            tv_map_weather_temperature.setText(cloudBean.getMinutely_description() + "");
            tv_map_weather_desc.setText(cloudBean.getBase().getStemp());
            // This view shows the PM2.5 value with its unit, not a felt temperature.
            tv_map_weather_feel.setText(cloudBean.getBase().getPm25() + "μg/m³");
            tv_map_weather_press.setText("实时温度:" + cloudBean.getBase().getStemp() + "°C");
            tv_map_weather_humidity.setText(cloudBean.getBase().getSD());
            img_map_weather.setImageResource(WeatherUtil.getWeatherStateImage(cloudBean.getBase().getImg_num(), 108));
        }
        // Wind speed is set even when the base section is missing.
        tv_map_weather_place_press.setText("" + cloudBean.getWind().getSpeed() + "km/h");

    }

    private float startX;
    private boolean playFlag = true;
    /**
     * Number of steps the time label has moved since the last reset, from 0 to 8.
     */
    private int pos = 0;

    /**
     * Reacts only to message 1. Each such message moves tv right by a twelfth of the screen width,
     * up to eight steps, and the next one resets it to startX plus a twenty-fourth. For a width of
     * 1080, steps are 90, the furthest point is startX + 720, and the reset lands at startX + 45.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (pos < 8 && tv != null) {
                    tv.setX(tv.getX() + DisplayUtil.getScreenWidth(MapNewActivity.this) / 12);
                    pos++;
                } else {
                    pos = 0;
                    tv.setX(startX + DisplayUtil.getScreenWidth(MapNewActivity.this) / 24);
                }
            }
        }
    };

    /**
     * Parallel arrays: the label at index i picks the badge drawable at the same index, for
     * example "轻" with the orange icon.
     */
    private String[] weatherQualityArray = new String[]{"良", "优", "轻", "中", "重"};
    private int[] weatherQualityRes = new int[]{R.drawable.weather_ico_air_yellow,
            R.drawable.weather_ico_air_green, R.drawable.weather_ico_air_orange
            , R.drawable.weather_ico_air_red, R.drawable.weather_ico_air_purple};

    /**
     * Buckets the AQI: up to 50 is 优, up to 100 is 良, up to 150 is 轻, up to 200 is 中, anything
     * above is 重. For example 120 gives 轻, and setWeatherQualityBack then shows the orange badge.
     */
    private void judge() {
        try {
            float aqiTemp = Float.parseFloat(cloudBean.getBase().getAqi());
            if (aqiTemp <= 50) {
                aqiStr = "优";
            } else if ((aqiTemp > 50 && aqiTemp <= 100)) {
                aqiStr = "良";
            } else if ((aqiTemp > 100 && aqiTemp <= 150)) {
                aqiStr = "轻";
            } else if ((aqiTemp > 150 && aqiTemp <= 200)) {
                aqiStr = "中";
            } else
                aqiStr = "重";
            setWeatherQualityBack();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private String aqiStr = "";


    /**
     * Takes the first label contained in aqiStr. Since judge always sets exactly one label, order
     * does not matter; with aqiStr empty, nothing matches and the badge is left unchanged.
     */
    private void setWeatherQualityBack() {
        for (int i = 0; i < weatherQualityArray.length; i++) {
            if (aqiStr.contains(weatherQualityArray[i])) {
                tv_map_weather_quality.setText(weatherQualityArray[i]);
                tv_map_weather_quality.setBackgroundResource(weatherQualityRes[i]);
                return;
            }
        }
    }

    /**
     * Follows the place from the last reverse-geocode. District names longer than two characters
     * lose their last character ("朝阳区" becomes "朝阳"). If no city matches, the city name minus its
     * last character is tried ("北京市" becomes "北京"). Refuses at ten followed places, when neither
     * name matches, or when the combined name is already cached; otherwise it stores the place
     * with the geocoded coordinates and posts a city-change event.
     */
    private void attentionCity() {
        // No place found for the centre yet (or the last lookup failed): nothing to follow.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.showToast("抱歉，未能找到结果");
            return;
        }
        String city = result.getAddressDetail().district;
        String province = result.getAddressDetail().city;
        Log.e("tester", "p:" + result.getAddressDetail().province + " c:" + province + " d:" + city + " cd:" + result.getCityCode() + "  ad:" + result.getAdcode());
        if (!TextUtils.isEmpty(city) && city.length() > 2)
            city = city.substring(0, city.length() - 1);
        List<CacheCityBean> list = dataManager.searchAllCacheCity();
        if (list.size() >= 10) {
            ToastUtil.showToast("最多只能关注10个地区");
            return;
        }
        AllCityBean allCityBean = dataManager.searchCityByCityName2(city);
        if (allCityBean == null) {
            if (!TextUtils.isEmpty(province) && province.length() > 1)
                province = province.substring(0, province.length() - 1);
            allCityBean = dataManager.searchCityByCityName2(province);
            if (allCityBean == null) {
                ToastUtil.showToast("只能添加国内城市");
                return;
            }
        }
        if (allCityBean != null) {
            String cityName = allCityBean.getName();
            if (!TextUtils.isEmpty(allCityBean.getAreaname()))
                cityName = cityName + allCityBean.getAreaname();
            for (CacheCityBean cacheCityBean : list) {
                // Duplicates are detected by comparing the cached name with the name plus area
                // name built just above.
                if (TextUtils.equals(cacheCityBean.getCityName(), cityName)) {
                    ToastUtil.showToast("该地区已经关注");
                    return;
                }
            }
            CacheCityBean cacheCityBean = DbUtil.AllCityBeanToCacheCityBean2(allCityBean, result.getLocation().latitude, result.getLocation().longitude);
            dataManager.addCacheCity(cacheCityBean);
            cityName = allCityBean.getName();
            if (!TextUtils.isEmpty(allCityBean.getAreaname()))
                cityName = cityName + allCityBean.getAreaname();
            ToastUtil.showToast("已关注");
            EventUtil.postCityChangeEvent(cityName, allCityBean.getPid(), 0, -1);
        }
    }

    /**
     * Passes the task's duration and urlid to the service as extras, and keeps the intent so that
     * onDestroy can stop the service.
     */
    private void startBrowseTask(TaskCenterBean.TaskBean bean) {
        Log.d("startBrowseTask", "星座");
        if (bean != null){
            browseActivityServers = new Intent(this, BrowseActivityServers.class);
            Bundle bundle = new Bundle();
            bundle.putString("duration", bean.getDuration());
            bundle.putString("urlid", bean.getUrlid());
            browseActivityServers.putExtras(bundle);
            this.startService(browseActivityServers);
        }
    }

    /**
     * Reads the saved task list as JSON. The first task that has type "2" and urlid
     * "WEMapController", is not yet complete ("0"), and belongs to a logged-in user starts the
     * browse service; break means at most one service starts. An empty saved string skips
     * everything.
     */
    private void openTask() {
        String taskResult = SharePrefManager.getString("task_result", "");
        if (!UIUtils.isEmpty(taskResult)) {
            TaskCenterBean result = JSON.parseObject(taskResult, TaskCenterBean.class);
            List<TaskCenterBean.TaskBean> taskBeanList = result.getTask();
            for (TaskCenterBean.TaskBean taskBean : taskBeanList) {
                if (TextUtils.equals(taskBean.getType(), "2")) {
                    if (UserOperateManage.isLogin()) {
                        if (taskBean.getUrlid().equals("WEMapController")) {
                            if (taskBean.getComplete().equals("0")) {
                                startBrowseTask(taskBean);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
