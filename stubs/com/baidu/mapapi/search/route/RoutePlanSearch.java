// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Plans routes without a road network: a driving route is the straight line from start to end,
 * its length the great-circle distance and its time that length at AVERAGE_SPEED_KMH. Ends
 * closer than MIN_DISTANCE_METRES give ST_EN_TOO_NEAR. Answers arrive on the main thread.
 */
public class RoutePlanSearch {

    static final double AVERAGE_SPEED_KMH = 60;
    static final double MIN_DISTANCE_METRES = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed) {
            throw new IllegalStateException("RoutePlanSearch is destroyed");
        }
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option, origin or destination can not be null");
        }
        final DrivingRouteResult result = plan(option.from.location, option.to.location);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static DrivingRouteResult plan(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        double metres = LocationSetting.distanceMetres(from.latitude, from.longitude, to.latitude, to.longitude);
        if (metres < MIN_DISTANCE_METRES) {
            return new DrivingRouteResult(SearchResult.ERRORNO.ST_EN_TOO_NEAR, null);
        }
        int distance = (int) Math.round(metres);
        // Time is the length over a fixed speed of 60 km/h, about 16.67 m/s, so 1000 m gives 60 s;
        // the real SDK takes its times from Baidu's route service instead.
        int duration = (int) Math.round(metres / (AVERAGE_SPEED_KMH * 1000 / 3600));
        RouteNode start = RouteNode.location(from);
        RouteNode end = RouteNode.location(to);
        List<LatLng> wayPoints = new ArrayList<>();
        wayPoints.add(from);
        wayPoints.add(to);
        // The stub always answers one route of one step, whose way points are just the two ends,
        // with a fixed instruction text; the real SDK's steps follow roads.
        DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(start, end, wayPoints, distance, duration,
                "行驶" + distance + "米到达终点");
        DrivingRouteLine line = new DrivingRouteLine(start, end, Collections.singletonList(step), distance, duration);
        return new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
    }
}
