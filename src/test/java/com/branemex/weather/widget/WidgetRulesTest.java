package com.branemex.weather.widget;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import com.branemex.weather.widget.weatherView.TemperatureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, 5, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The city lists scroll to the letter under the finger: with "热" added in front (the scenic
     * city list), the bar's 28 entries share its height evenly.
     */
    @Test
    public void sideBarReportsTheLetterUnderTheFinger() {
        Application app = RuntimeEnvironment.getApplication();
        SideBar sideBar = new SideBar(app);
        sideBar.addTextOrLetter("热", 0);
        final List<String> reported = new ArrayList<>();
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                reported.add(s);
            }
        });
        layout(sideBar, 40, 280);

        touch(sideBar, MotionEvent.ACTION_DOWN, 5);      // slot 0
        touch(sideBar, MotionEvent.ACTION_MOVE, 25);     // slot 2: "A"
        touch(sideBar, MotionEvent.ACTION_MOVE, 279);    // last slot: "Z"
        touch(sideBar, MotionEvent.ACTION_MOVE, 400);    // below the bar: still "Z", not reported again
        touch(sideBar, MotionEvent.ACTION_UP, 400);

        assertEquals(Arrays.asList("热", "A", "Z"), reported);
    }

    /**
     * The 15-day chart places each day's points between the period's highest (top) and lowest
     * (bottom) temperature, in proportion.
     */
    @Test
    public void temperaturePointsScaleBetweenMaximumAndMinimum() {
        TemperatureView view = new TemperatureView(RuntimeEnvironment.getApplication());
        view.setMaxTemp(30);
        view.setMinTemp(10);
        view.setTemperatureDay(30);
        view.setTemperatureNight(10);
        layout(view, 100, 400);
        float top = view.getDayPointY();
        float bottom = view.getNightPointY();
        assertTrue(top > 0 && top < bottom && bottom < 400);

        view.setTemperatureDay(20);
        assertEquals((top + bottom) / 2, view.getDayPointY(), 0.01f);
        view.setTemperatureNight(15);
        assertEquals(top + (bottom - top) * 0.75f, view.getNightPointY(), 0.01f);
    }

    /**
     * The date wheels rebuild the day list from their change listener, so setting an index must
     * report the change (and only a change).
     */
    @Test
    public void wheelReportsIndexChanges() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setEntries(Arrays.asList("2023年", "2024年", "2025年"));
        final List<int[]> changes = new ArrayList<>();
        wheel.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldIndex, int newIndex) {
                changes.add(new int[]{oldIndex, newIndex});
            }
        });
        wheel.setCurrentIndex(2);
        wheel.setCurrentIndex(2);
        wheel.setCurrentIndex(7);

        assertEquals(1, changes.size());
        assertEquals(0, changes.get(0)[0]);
        assertEquals(2, changes.get(0)[1]);
        assertEquals("2025年", wheel.getCurrentItem());
    }
}
