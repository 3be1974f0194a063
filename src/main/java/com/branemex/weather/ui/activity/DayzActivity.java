/*
 * Shows a date-calculation screen with a start date and an end date, both set to today at first.
 * Each date is picked through a year/month/day wheel dialog. Numbers typed into two fields become
 * the dates that many days before and after the start date, each shown with its weekday.
 * Confirming the wheel dialog stores the picked date into the begin or end fields, depending on
 * isBeginWheel. It then recomputes the before/after labels if the start changed, and shows the day
 * distance between the two dates. mYear and mMonth follow the wheels so that the day list matches
 * the chosen month.
 */
package com.branemex.weather.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.TimeUtil;
import com.branemex.weather.widget.OnWheelChangedListener;
import com.branemex.weather.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DayzActivity extends BaseActivity {

    /**
     * mYear, mMonth and mDay hold the date the open wheel dialog is showing. The year and month
     * listeners update them, and updateDayEntries reads them to size the day list.
     */
    int mYear, mMonth, mDay;
    @BindView(R.id.rl_bar)
    RelativeLayout mRlBar;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.edt_day_ago)
    EditText edtDayAgo;
    @BindView(R.id.tv_day_distance_after)
    TextView tvTimeAfter;
    @BindView(R.id.rt_distance)
    RoundTextView rtDistance;
    @BindView(R.id.tv_day_distance_ago)
    TextView tvDistanceAgo;
    @BindView(R.id.edt_day_after)
    EditText edtDayAfter;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    /**
     * These are reassigned each time the dialog is built, so they refer to the wheels of the most
     * recently opened dialog.
     */
    WheelView wvYear, wvMonth, wvDay;
    private List<String> listYears = new ArrayList<>();
    private List<String> listMonths = new ArrayList<>();
    private List<String> listDays = new ArrayList<>();
    /**
     * Begin and end dates are held as year, 1-based month and day. The confirm button overwrites
     * one of the two sets, and the begin set also drives both day-offset labels.
     */
    private int beginYear, beginMonth, beginDay, endYear, endMonth, endDay;
    /**
     * onViewClicked sets this before the dialog opens. initDialogData reads it to choose the
     * preselected date, and the confirm handler reads it to choose which date to overwrite.
     */
    private boolean isBeginWheel = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dayz);
        ButterKnife.bind(this);
        BarUtils.setNavBarVisibility(this, false);
        // 设置 Bar 颜色
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        // 把当前内容的顶部竖直向下移动一个状态栏的距离
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        initView();
    }

    private void initView() {
        // Both dates start as today, so the start and end labels begin with the same text, with
        // month and day not zero-padded.
        Calendar c = Calendar.getInstance();
        beginYear = c.get(Calendar.YEAR);
        beginMonth = c.get(Calendar.MONTH) + 1;// month start in 0;
        beginDay = c.get(Calendar.DAY_OF_MONTH);
        endYear = c.get(Calendar.YEAR);
        endMonth = c.get(Calendar.MONTH) + 1;// month start in 0;
        endDay = c.get(Calendar.DAY_OF_MONTH);
        String time = beginYear + "-" + beginMonth + "-" + beginDay;
        String week = TimeFormate.getWeek(time);
        tvTimeStart.setText(time + " " + week);
        tvTimeEnd.setText(time + " " + week);

        // afterTextChanged fires on every edit, including clearing the field, so the result label
        // follows the text as it is typed.
        edtDayAgo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                doDayAgoCount();
            }
        });

        edtDayAfter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                doDayAfterCount();
            }
        });

    }

    /**
     * Empty input clears the label. Otherwise the number is negated and passed to
     * TimeUtil.countDay as an offset from the begin date, so typing 10 asks for the begin date
     * minus 10 days. Text that is not a valid int, such as "-" or a value beyond int range, makes
     * parseInt throw; the catch prints it and the label keeps its previous text.
     */
    private void doDayAgoCount() {
        try {
            String ago = edtDayAgo.getText().toString();
            if (TextUtils.isEmpty(ago)) {
                tvDistanceAgo.setText("");
            } else {
                int day = Integer.parseInt(ago);
                String timeDay = TimeUtil.countDay(beginYear, beginMonth, beginDay, -day);
                String week = TimeFormate.getWeek(timeDay);
                tvDistanceAgo.setText(timeDay + " " + week);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like doDayAgoCount but with a positive offset written to tvTimeAfter, so typing 10
     * gives the begin date plus 10 days. It also counts from the begin date, not the end date.
     */
    private void doDayAfterCount() {
        try {
            String after = edtDayAfter.getText().toString();
            if (TextUtils.isEmpty(after)) {
                tvTimeAfter.setText("");
            } else {
                int day = Integer.parseInt(after);
                String timeDay = TimeUtil.countDay(beginYear, beginMonth, beginDay, day);
                String week = TimeFormate.getWeek(timeDay);
                tvTimeAfter.setText(timeDay + " " + week);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_time_start, R.id.tv_time_end,R.id.image_back})
    public void onViewClicked(View view) {
        // The flag must be set before initDialogWheelView, because initDialogData, called at its
        // end, reads it to preselect the date.
        switch (view.getId()) {
            case R.id.tv_time_start:
                isBeginWheel = true;
                initDialogWheelView();
                break;
            case R.id.tv_time_end:
                isBeginWheel = false;
                initDialogWheelView();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Builds a fresh dialog on each call. The year and month listeners store the chosen value and
     * rebuild the day list. The confirm button parses the three wheel items and writes the result
     * to one date, and the close text only dismisses.
     */
    private void initDialogWheelView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_memo_date, null);
        Button btnSure = (Button) contentView.findViewById(R.id.btn_sure);
        wvYear = (WheelView) contentView.findViewById(R.id.wheel1);
        wvMonth = (WheelView) contentView.findViewById(R.id.wheel2);
        wvDay = (WheelView) contentView.findViewById(R.id.wheel3);
        TextView tvClose = (TextView) contentView.findViewById(R.id.tv_close);
        // The lunar section of the layout is hidden, so only the three wheels and the two buttons
        // are used here.
        LinearLayout llLunar = (LinearLayout) contentView.findViewById(R.id.ll_old_lunar);
        llLunar.setVisibility(View.GONE);
        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String value = (String) wvYear.getItem(newIndex);
                // Each wheel item ends in a one-character unit suffix, such as 年 in the year list
                // built by initDialogData. Dropping the last character leaves the number, so
                // "2024年" becomes 2024.
                value = value.substring(0, value.length() - 1);
                mYear = Integer.parseInt(value);
                updateDayEntries();
            }
        });

        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldIndex, int newIndex) {
                String value = (String) wvMonth.getItem(newIndex);
                value = value.substring(0, value.length() - 1);
                mMonth = Integer.parseInt(value);
                updateDayEntries();
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                String year = wvYear.getCurrentItem().toString();
                String month = wvMonth.getCurrentItem().toString();
                String day = wvDay.getCurrentItem().toString();
                // The three item strings are joined and parsed with the pattern yyyy年MM月dd日, then
                // reformatted as yyyy-MM-dd for display and the weekday lookup. The separate year,
                // month and day strings are parsed again below, with their suffix removed, to
                // store the numeric fields.
                String result = wvYear.getCurrentItem().toString()
                        + wvMonth.getCurrentItem().toString()
                        + wvDay.getCurrentItem().toString();
                String timeStamp = TimeFormate.timeStringToTimeString(result, "yyyy年MM月dd日", "yyyy-MM-dd");

                String week = TimeFormate.getWeek(timeStamp);
                if (isBeginWheel) {
                    tvTimeStart.setText(timeStamp + " " + week);

                    beginYear = Integer.parseInt(year.substring(0, year.length() - 1));
                    beginMonth = Integer.parseInt(month.substring(0, month.length() - 1));
                    beginDay = Integer.parseInt(day.substring(0, day.length() - 1));
                    // Both offset labels depend only on the begin date, so they are recomputed
                    // when the begin date changes and not when the end date does.
                    doDayAgoCount();
                    doDayAfterCount();
                } else {
                    tvTimeEnd.setText(timeStamp + " " + week);

                    endYear = Integer.parseInt(year.substring(0, year.length() - 1));
                    endMonth = Integer.parseInt(month.substring(0, month.length() - 1));
                    endDay = Integer.parseInt(day.substring(0, day.length() - 1));
                }
                // The distance is recomputed from both stored dates after either pick, with the
                // end date passed first and the begin date second. The result is shown as a plain
                // number.
                String begin = beginYear + "-" + beginMonth + "-" + beginDay;
                String end = endYear + "-" + endMonth + "-" + endDay;
                long counts = TimeUtil.distanceDay(end, begin);
                rtDistance.setText(String.valueOf(counts));
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        initDialogData();
    }

    /**
     * Fills the year wheel with 1年 through 10000年 and the month wheel from the months resource. It
     * then copies the begin or end date into mYear, mMonth and mDay and moves each wheel to the
     * first entry containing that number.
     */
    private void initDialogData() {
        listYears.clear();
        for (int i = 1; i <= 10000; i++) {
            listYears.add(i + "年");
        }
        wvYear.setEntries(listYears);

        listMonths.clear();
        listMonths.addAll(Arrays.asList(this.getResources().getStringArray(R.array.months)));
        wvMonth.setEntries(listMonths);

        mYear = isBeginWheel ? beginYear : endYear;
        mMonth = isBeginWheel ? beginMonth : endMonth;
        mDay = isBeginWheel ? beginDay : endDay;

        // Matching uses contains, so the first hit wins. For a four-digit year only that year's
        // own entry can contain it; for example, 2024 first appears at index 2023.
        for (int i = 0; i < listYears.size(); i++) {
            if (listYears.get(i).contains(String.valueOf(mYear))) {
                wvYear.setCurrentIndex(i);
                break;
            }
        }

        for (int i = 0; i < listMonths.size(); i++) {
            if (listMonths.get(i).contains(String.valueOf(mMonth))) {
                wvMonth.setCurrentIndex(i);
                break;
            }
        }

        // listDays holds whatever the last updateDayEntries call put there. Before any such call
        // it is empty and this loop sets nothing.
        for (int i = 0; i < listDays.size(); i++) {
            if (listDays.get(i).contains(String.valueOf(mDay))) {
                wvDay.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * Rebuilds the day wheel for the month in mYear and mMonth. It picks the 28-, 29-, 30- or
     * 31-entry day resource according to that month's actual length.
     */
    private void updateDayEntries() {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before the year and month. Otherwise a current day such as 31 could
        // roll the date into the next month when the target month is shorter, and getActualMaximum
        // would measure the wrong month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, mYear);
        c.set(Calendar.MONTH, mMonth - 1);
        int maxDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        listDays.clear();
        switch (maxDays) {
            case 28:
                listDays.addAll(Arrays.asList(this.getResources().getStringArray(R.array.days_28)));
                break;
            case 29:
                listDays.addAll(Arrays.asList(this.getResources().getStringArray(R.array.days_29)));
                break;
            case 30:
                listDays.addAll(Arrays.asList(this.getResources().getStringArray(R.array.days_30)));
                break;
            // Any other length, which here means 31, falls through to the 31-day list.
            default:
                listDays.addAll(Arrays.asList(this.getResources().getStringArray(R.array.days_31)));
                break;
        }
        wvDay.setEntries(listDays);
    }
}
