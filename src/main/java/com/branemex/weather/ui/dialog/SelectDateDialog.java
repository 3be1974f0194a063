/*
 * Shows a bottom-anchored year/month/day picker made of three wheels and reports the chosen date
 * to a listener. The constructor inflates the layout and fills the year (1990 to 2049) and month
 * (1 to 12) wheels. Wheel change listeners keep mYear, mMonth and mDay current, rebuild the day
 * wheel when the year or month changes, and refresh a lunar-date label. Pressing done passes the
 * three fields to the optional onSelectDate callback and closes the dialog; close only dismisses.
 */
package com.branemex.weather.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.branemex.weather.R;
import com.branemex.weather.util.Lunar;
import com.branemex.weather.widget.OnWheelChangedListener;
import com.branemex.weather.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateDialog implements View.OnClickListener {
    private Activity mActivity;
    private Dialog shareDialog;
    private View view;

    private WheelView wvYear, wvMonth, wvDay;
    private TextView tvLunar;//农历日期
    private List<String> listYears = new ArrayList<>();
    private List<String> listMonths = new ArrayList<>();
    private List<String> listDays = new ArrayList<>();

    /**
     * Current selection, shared by the wheel listeners, showLunar and the done callback; mMonth is
     * 1-based (1 = January), unlike Calendar.MONTH.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    private onSelectDate onSelectDate;

    public void setOnSelectDate(SelectDateDialog.onSelectDate onSelectDate) {
        this.onSelectDate = onSelectDate;
    }

    /**
     * Receives the selection when done is tapped, with the month 1-based; with no listener set,
     * done just closes the dialog.
     */
    public interface onSelectDate {
        void showSelectDate(int year, int month, int day);
    }

    public SelectDateDialog(Activity activity) {
        this.mActivity = activity;
        onCreateDialog();
    }

    protected void onCreateDialog() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_calendar_select_date, null);
        shareDialog = new Dialog(mActivity, R.style.CustomStyle);
        shareDialog.setCanceledOnTouchOutside(false);
        shareDialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);

        wvYear = view.findViewById(R.id.wheel1);
        wvMonth = view.findViewById(R.id.wheel2);
        wvDay = view.findViewById(R.id.wheel3);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvDone = view.findViewById(R.id.tv_done);
        tvLunar = view.findViewById(R.id.tv_lunar);

        tvClose.setOnClickListener(this);
        tvDone.setOnClickListener(this);
        initDialogData();

        shareDialog.setContentView(view);
        Window window = shareDialog.getWindow();
        // Removing the decor padding, together with MATCH_PARENT width and bottom gravity, makes
        // the picker span the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                shareDialog.dismiss();
                break;
            case R.id.tv_done:
                if (onSelectDate != null) {
                    onSelectDate.showSelectDate(mYear, mMonth, mDay);
                }
                shareDialog.dismiss();
                break;
        }
    }

    private void initDialogData() {
        // The year and month wheels get their entries once here; the day wheel is filled only by
        // updateDayEntries, which the year and month listeners call.
        wvYear.setEntries(getYears());
        wvMonth.setEntries(getMonths());

        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                // Wheel items are the decimal strings built by getYears, getMonths and
                // updateDayEntries, so parseInt turns the selected item back into its number, e.g.
                // "2024" gives 2024.
                String selectItem = (String) wvYear.getItem(newValue);
                mYear = Integer.parseInt(selectItem);
                // A year change can alter February's length (2024 gives 29 days, 2023 gives 28),
                // so the day list is rebuilt before the lunar label is refreshed.
                updateDayEntries();
                showLunar();
            }
        });

        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String selectItem = (String) wvMonth.getItem(newValue);
                mMonth = Integer.parseInt(selectItem);
                updateDayEntries();
                showLunar();
            }
        });

        wvDay.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String selectItem = (String) wvDay.getItem(newValue);
                mDay = Integer.parseInt(selectItem);
                showLunar();
            }
        });

        //给定设置初始时间参数（使用当前时间）
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March (2) becomes 3 to match the "1" to "12" month
        // strings.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Each loop selects the wheel index whose text equals today's value; if none matches, e.g.
        // a current year outside 1990 to 2049, that wheel's index is left unchanged.
        for (int i = 0; i < listYears.size(); i++) {
            if (TextUtils.equals(listYears.get(i), String.valueOf(mYear))) {
                wvYear.setCurrentIndex(i);
                break;
            }
        }
        for (int i = 0; i < listMonths.size(); i++) {
            if (TextUtils.equals(listMonths.get(i), String.valueOf(mMonth))) {
                wvMonth.setCurrentIndex(i);
                break;
            }
        }
        for (int i = 0; i < listDays.size(); i++) {
            if (TextUtils.equals(listDays.get(i), String.valueOf(mDay))) {
                wvDay.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 1990---2049年
     */
    private List<String> getYears() {
        // Clearing first keeps repeated calls from duplicating entries; the same list object is
        // returned so initDialogData can later search it by index.
        listYears.clear();
        for (int i = 1990; i <= 2049; i++) {
            listYears.add(String.valueOf(i));
        }
        return listYears;
    }

    /**
     * 1---12月
     */
    private List<String> getMonths() {
        listMonths.clear();
        for (int i = 1; i <= 12; i++) {
            listMonths.add(String.valueOf(i));
        }
        return listMonths;
    }

    private void updateDayEntries() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYear);
        // Day is set to 1 so a current day beyond the target month's length cannot spill over:
        // with day 31 kept and month February, lenient Calendar would resolve to early March and
        // report 31 days instead of 28 or 29.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, mMonth - 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);//月份的天数
        listDays.clear();
        // Only 28, 29 and 30 are matched; any other maximum falls to the default and gives 31
        // entries, e.g. January gives "1" to "31".
        switch (maxDay) {
            case 28:
                for (int i = 1; i <= 28; i++) {
                    listDays.add(String.valueOf(i));
                }
                break;
            case 29:
                for (int i = 1; i <= 29; i++) {
                    listDays.add(String.valueOf(i));
                }
                break;
            case 30:
                for (int i = 1; i <= 30; i++) {
                    listDays.add(String.valueOf(i));
                }
                break;
            default:
                for (int i = 1; i <= 31; i++) {
                    listDays.add(String.valueOf(i));
                }
                break;
        }
        wvDay.setEntries(listDays);
    }

    private void showLunar() {
        // Recomputed from the three fields on every wheel change, so the label always follows the
        // latest year, month and day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mDay);
        Lunar lunar = new Lunar(calendar);
        tvLunar.setText("农历 " + lunar.toString2());
    }

    /**
     * Calling showDialog again reuses the same dialog and wheels, so the previous selection is
     * kept rather than reset to today.
     */
    public void showDialog() {
        shareDialog.show();
    }
}
