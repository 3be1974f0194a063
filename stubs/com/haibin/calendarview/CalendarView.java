// Stand-in for haibin CalendarView 3.x CalendarView: a month grid; swipe for other months, tap to pick a day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends View and draws everything itself, while the library's CalendarView is a FrameLayout
 * holding a month pager, week bar and other child views.
 */
public class CalendarView extends View {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK_SUN_START = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int weekBarHeight;
    private final int rowHeight;
    private final int touchSlop;
    private final Calendar today;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean weekStartsMonday;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        weekBarHeight = (int) (40 * density);
        rowHeight = (int) (56 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
    }

    private static Calendar day(int year, int month, int dayOfMonth) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(dayOfMonth);
        return calendar;
    }

    public void setWeekStarWithMon() {
        weekStartsMonday = true;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks days; the keys are the days' toString (yyyyMMdd). */
    public void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        schemes = mSchemeDates == null ? new HashMap<String, Calendar>() : mSchemeDates;
        invalidate();
    }

    /** Shows the month of the day and selects it. The month is 1-based. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar target = day(year, month, day);
        if (!isInRange(target)) {
            return;
        }
        select(target, false);
    }

    private static boolean isInRange(Calendar c) {
        return c.getYear() >= MIN_YEAR && c.getYear() <= MAX_YEAR && c.getMonth() >= 1 && c.getMonth() <= 12
                && c.getDay() >= 1 && c.getDay() <= daysInMonth(c.getYear(), c.getMonth());
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private void select(Calendar target, boolean isClick) {
        Calendar scheme = schemes.get(target.toString());
        if (scheme != null) {
            target.setScheme(scheme.getScheme());
            target.setSchemeColor(scheme.getSchemeColor());
        }
        selected = target;
        showMonth(target.getYear(), target.getMonth());
        invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(target, isClick);
        }
    }

    private void showMonth(int year, int month) {
        if (year == shownYear && month == shownMonth) {
            return;
        }
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * Swiping only changes the shown month here; the library in its default select mode also
     * selects a day of the new month and reports it through onCalendarSelect with isClick false.
     */
    private void moveMonth(int delta) {
        int index = shownYear * 12 + (shownMonth - 1) + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year < MIN_YEAR || year > MAX_YEAR) {
            return;
        }
        showMonth(year, month);
    }

    /** Days before the 1st in the first row. */
    private int leadingDays(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int dayOfWeek = c.get(java.util.Calendar.DAY_OF_WEEK) - 1; // Sunday = 0
        return weekStartsMonday ? (dayOfWeek + 6) % 7 : dayOfWeek;
    }

    /** The day in a grid cell (row 0..5, column 0..6), including the adjacent months' days. */
    private Calendar dayAt(int row, int column) {
        int offset = row * 7 + column - leadingDays(shownYear, shownMonth);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, offset);
        return day(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = weekBarHeight + rowHeight * 6 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float top = getPaddingTop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            String name = WEEK_SUN_START[weekStartsMonday ? (i + 1) % 7 : i];
            canvas.drawText(name, getPaddingLeft() + cellWidth * (i + 0.5f), top + weekBarHeight / 2f + 5 * density, paint);
        }
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                Calendar c = dayAt(row, column);
                float cx = getPaddingLeft() + cellWidth * (column + 0.5f);
                float cy = top + weekBarHeight + rowHeight * (row + 0.5f);
                boolean inMonth = c.getMonth() == shownMonth;
                if (c.equals(selected)) {
                    paint.setColor(0xFF28A7E9);
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.4f, paint);
                }
                paint.setTextSize(16 * density);
                paint.setColor(c.equals(selected) ? Color.WHITE : c.equals(today) ? 0xFF28A7E9
                        : inMonth ? 0xFF333333 : 0xFFCCCCCC);
                canvas.drawText(String.valueOf(c.getDay()), cx, cy + 6 * density, paint);
                Calendar scheme = schemes.get(c.toString());
                if (scheme != null && scheme.hasScheme()) {
                    float sx = cx + cellWidth * 0.3f;
                    float sy = cy - rowHeight * 0.3f;
                    paint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(sx, sy, 8 * density, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(10 * density);
                    canvas.drawText(scheme.getScheme(), sx, sy + 3.5f * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    // A swipe to the left shows the next month.
                    moveMonth(dx < 0 ? 1 : -1);
                    return true;
                }
                if (Math.abs(dx) <= touchSlop && Math.abs(dy) <= touchSlop) {
                    clickAt(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void clickAt(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        float gridTop = getPaddingTop() + weekBarHeight;
        if (y < gridTop || cellWidth <= 0) {
            return;
        }
        int row = (int) ((y - gridTop) / rowHeight);
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        if (row < 0 || row > 5 || column < 0 || column > 6) {
            return;
        }
        Calendar target = dayAt(row, column);
        if (!isInRange(target)) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(target);
            }
            return;
        }
        performClick();
        select(target, true);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }
}
