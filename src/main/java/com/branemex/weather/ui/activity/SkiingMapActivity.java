/*
 * Shows a driving route on an embedded map, from the user's saved position to a resort passed in
 * as a serialized detail bean, along with the resort's picture, title and address. onCreate binds
 * views and offsets the title bar for the status bar, then initMapView reads both points. It
 * starts an asynchronous driving search whose listener draws the first route and fills in distance
 * and time, and it fits the camera to both points once the map has loaded. The navigation button
 * hands the destination to an external map app or to its store page. The map view and the search
 * object follow the activity's lifecycle.
 */
package com.branemex.weather.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bumptech.glide.Glide;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.PackageUtil;
import com.branemex.weather.widget.DrivingRouteOverlay;

import java.net.URISyntaxException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SkiingMapActivity extends BaseActivity {

    MapView mMapView;
    ImageView imgSkiing;
    TextView tvSkiingTitle;
    TextView tvDistance;
    TextView mTvAddress;
    ImageView imgBack;
    RelativeLayout mRlBar;
    Button mBtnNavigation;
    LinearLayout mLinearRootView;
    private BaiduMap mBaiduMap;
    private SkiingDetailBean skiingDetailBean;
    private RoutePlanSearch mSearch;    // 搜索模块
    /**
     * Holds the start point, then the destination, in that order; onMapLoaded builds the visible
     * bounds from whatever the list contains.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skiing_map);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Adds a top margin equal to the status bar height so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        initMapView();
    }

    private void initMapView() {
        // The bean must be present under "skiing_bean"; its huaxue entry supplies the destination,
        // picture, title and address used below.
        skiingDetailBean = (SkiingDetailBean) getIntent().getSerializableExtra("skiing_bean");
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(mBaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // Start coordinates are stored as strings and fall back to fixed defaults when none were
        // saved; parseDouble throws on a stored value that is not a number.
        String lat = SharePrefManager.getString("lat", "39.945");
        String lng = SharePrefManager.getString("lng", "116.404");
        double _lat = Double.parseDouble(lat);
        double _lng = Double.parseDouble(lng);
        LatLng latLng = new LatLng(_lat, _lng);
        latLngs.add(latLng);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(mapStatusUpdate);  //将地图移动至上述设定好的经纬度处
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);//设置logo的位置
        MapStatus.Builder builer = new MapStatus.Builder();
        builer.zoom(10);//地图放大的级别
        SkiingDetailBean.HuaxueBean huaxueBean = skiingDetailBean.getHuaxue();
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

            }

            @Override
            public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

            }

            @Override
            public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {
            }

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
                //创建DrivingRouteOvelray实例
                DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
                // 未规划出路线时不做处理
                if (drivingRouteResult.getRouteLines() == null || drivingRouteResult.getRouteLines().isEmpty()) {
                    return;
                }
                if (drivingRouteResult.getRouteLines().size() > 0) {
                    //获取路径规划数据,(以返回的第一条数据为例)
                    //为DrivingRouteOverlay实例设置数据
                    overlay.setData(drivingRouteResult.getRouteLines().get(0));
                    //在地图上绘制DrivingRouteOverlay
                    overlay.addToMap();
                }
                // Only the first route line is used, both for drawing and for the summary text.
                DrivingRouteLine routeLine = drivingRouteResult.getRouteLines().get(0);
                // The route distance is divided by 1000 to show it in kilometres.
                String distance = String.format("全程%skm", routeLine.getDistance() / 1000);
                int duration = routeLine.getDuration();
                // Duration is split into whole hours and the remaining minutes; for 5430 seconds,
                // hour is 1 and minute is 90 - 60 = 30, which reads as 1 hour 30 minutes.
                int hour = duration / 3600;
                int minute = duration / 60 - hour * 60;
                String time = String.format("驾车需%s小时%s分钟", hour, minute);
                tvDistance.setText(MessageFormat.format("{0}  {1}"
                        , distance, time)
                );
            }

            @Override
            public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

            }

            @Override
            public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

            }
        };
        // The listener is registered before drivingSearch is called, so the result always has a
        // handler.
        mSearch.setOnGetRoutePlanResultListener(listener);
        // Destination coordinates are strings on the bean and are parsed the same way as the start
        // point.
        double _latend = Double.parseDouble(huaxueBean.getLat());
        double _lngend = Double.parseDouble(huaxueBean.getLng());
        final LatLng latLngEnd = new LatLng(_latend, _lngend);
        latLngs.add(latLngEnd);
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(latLng);
        PlanNode enNode = PlanNode.withLocation(latLngEnd);
        // The search runs asynchronously, and its result arrives in onGetDrivingRouteResult above.
        mSearch.drivingSearch((new DrivingRoutePlanOption()
                .from(stNode).to(enNode)));
        // Fitting the bounds waits for the map to finish loading; by then latLngs holds both the
        // start and the destination, so both points end up in view.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : latLngs) {
                    builder.include(latLng);
                }

                MapStatusUpdate mUpdate = MapStatusUpdateFactory
                        .newLatLngBounds(builder.build());

                mBaiduMap.setMapStatus(mUpdate);
            }
        });
        Glide
                .with(this)
                .load(huaxueBean.getPicture())
                .into(imgSkiing);
        tvSkiingTitle.setText(huaxueBean.getTitle());
        mTvAddress.setText(huaxueBean.getAddress());
        mBtnNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The external map app is checked by package name before its intent URI is built.
                if (PackageUtil.isAppInstall(SkiingMapActivity.this, "com.baidu.BaiduMap")) {
                    try {
                        // Builds an intent URI for driving directions to the destination
                        // coordinates, labelled with the resort title; a malformed URI is only
                        // logged.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "destination=latlng:" + _latend + "," + _lngend + "|name:" + huaxueBean.getTitle() +         //终点
                                "&mode=driving&&src=appname#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        Log.e("intent", e.getMessage());
                    }
                } else {//可以跳转到android市场，下载百度地图app
                    Toast.makeText(SkiingMapActivity.this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
                    //调转到安卓应用市场进行下载
                    Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The store intent is started only when some activity can handle it, so a
                    // device without a store does not throw on startActivity.
                    if (intent.resolveActivity(getPackageManager()) != null) {//防止没有安装的情况
                        startActivity(intent);
                    }
                }
            }
        });

        // Registering a click listener, even an empty one, makes the root layout clickable so it
        // consumes taps on its area.
        mLinearRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume, pause and destroy calls to manage its
        // rendering.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the route search before the map view is destroyed.
        mSearch.destroy();
        mMapView.onDestroy();
    }
}
