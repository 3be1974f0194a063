// Stand-in for the Baidu map SDK (com.baidu.mapapi): no map tiles, no renderer, no network.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * The map view: a plain layout with a solid land colour on which the overlays and the
 * my-location point are drawn as simple shapes. Taps reach the BaiduMap's listeners.
 */
public class MapView extends FrameLayout {

    private static final int LAND_COLOUR = 0xFFF2EFE9;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final BaiduMap baiduMap = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestureDetector;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;
    private LogoPosition logoPosition = LogoPosition.logoPostionleftBottom;
    private boolean paused;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(LAND_COLOUR);
        setWillNotDraw(false);
        setClickable(true);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                baiduMap.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                baiduMap.onDoubleTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                baiduMap.onLongPress(e.getX(), e.getY());
            }
        });
    }

    public final BaiduMap getMap() {
        return baiduMap;
    }

    /**
     * Only stored: no zoom controls, scale bar or logo are drawn, whichever way these are set.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    public void setLogoPosition(LogoPosition position) {
        logoPosition = position;
    }

    /**
     * The paused flag is read nowhere, so drawing and taps go on as before.
     */
    public final void onResume() {
        paused = false;
    }

    public final void onPause() {
        paused = true;
    }

    public final void onDestroy() {
        destroyed = true;
        baiduMap.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        baiduMap.onLayoutDone();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps, double taps and long presses reach the map; drags and pinches never move or
        // zoom it, unlike the SDK map.
        baiduMap.onTouch(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (destroyed) {
            return;
        }
        MapStatus status = baiduMap.getMapStatus();
        int width = getWidth();
        int height = getHeight();
        double metresPerPixel = EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(status.target.latitude))
                / Projection.worldSize(status.zoom);
        for (Overlay overlay : baiduMap.getOverlays()) {
            if (overlay instanceof Circle) {
                Circle circle = (Circle) overlay;
                float[] c = Projection.toScreen(status, circle.center, width, height);
                float r = (float) (circle.radius / metresPerPixel);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(circle.fillColor);
                canvas.drawCircle(c[0], c[1], r, paint);
                if (circle.stroke != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(circle.stroke.strokeWidth);
                    paint.setColor(circle.stroke.color);
                    canvas.drawCircle(c[0], c[1], r, paint);
                }
            } else if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(line.width);
                paint.setColor(line.color);
                List<LatLng> points = line.points;
                for (int i = 1; i < points.size(); i++) {
                    float[] a = Projection.toScreen(status, points.get(i - 1), width, height);
                    float[] b = Projection.toScreen(status, points.get(i), width, height);
                    canvas.drawLine(a[0], a[1], b[0], b[1], paint);
                }
            } else if (overlay instanceof Marker) {
                // A marker is a fixed red dot; its icon is not drawn, unlike the SDK.
                float[] p = Projection.toScreen(status, ((Marker) overlay).position, width, height);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 12, paint);
            }
        }
        MyLocationData location = baiduMap.getLocationData();
        if (baiduMap.isMyLocationEnabled() && location != null) {
            // A fixed blue dot, with no accuracy circle, direction or custom icon from the
            // configuration.
            float[] p = Projection.toScreen(status, new LatLng(location.latitude, location.longitude), width, height);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[0], p[1], 10, paint);
        }
    }
}
