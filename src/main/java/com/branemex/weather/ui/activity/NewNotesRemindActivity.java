/*
 * Edits a note's reminder setting and hands it back to the caller as a result. onCreate reads the
 * extras date, noticeTime and noticeType, and initView restores the toggle and the marked option
 * from them. Taps then set strRemind to a code: 1 to 4 for the four preset rows, and 5 for a
 * custom date. The custom date is picked in a three-wheel year, month and day dialog, which stores
 * strRemindTime as yyyy-MM-dd. onBackPressed returns notice_type and notice_time with RESULT_OK
 * only when the toggle is on and a code is chosen; otherwise one of two tip dialogs appears
 * instead.
 */
package com.branemex.weather.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.util.DateUtils;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.OnWheelChangedListener;
import com.branemex.weather.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewNotesRemindActivity extends BaseActivity {

    ToggleButton toggleButton;
    TextView tvRemindTip;
    LinearLayout llRemind;
    // 提醒日期
    ImageView imgRemindDay;
    ImageView imgRemindWeek;
    ImageView imgRemindMonth;
    ImageView imgRemindYear;
    // 自定义日期
    ImageView imgCustom;
    RelativeLayout rlCustomDate;
    TextView tvAwakeDate;
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    private TextView tvDialogAwakeDate;
    RelativeLayout mRlTitle;
    /**
     * Current wheel selections, all 1-based. mDay is also used as mDay - 1 to index the day list.
     */
    int mYear, mMonth, mDay;
    private String noticeType, noticeTime;
    /**
     * strRemind holds the chosen code "1" to "5", or empty when nothing is chosen, which blocks
     * leaving with a result. strRemindTime is sent back as notice_time whatever the code is.
     */
    private String strRemind = "", strRemindTime = "";

    /**
     * Filled in onCreate in the order day, week, month, year; changeRemindImgStatus walks all four
     * entries, so none may be null.
     */
    private ImageView[] imageViews = new ImageView[4];
    /**
     * These three lists back the wheels and are reused each time the date dialog opens, so they
     * are cleared before refilling.
     */
    private List<String> listYears = new ArrayList<>();
    private List<String> listMonths = new ArrayList<>();
    private List<String> listDays = new ArrayList<>();
    /**
     * The note's own date, parsed with the pattern yyyy-MM-dd HH:mm when a custom date is
     * confirmed.
     */
    private String noteDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_remind);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        // Extras are read before initView because it restores the on-screen state from them.
        noteDate = getIntent().getStringExtra("date");
        noticeTime = getIntent().getStringExtra("noticeTime");
        noticeType = getIntent().getStringExtra("noticeType");
        imageViews[0] = imgRemindDay;
        imageViews[1] = imgRemindWeek;
        imageViews[2] = imgRemindMonth;
        imageViews[3] = imgRemindYear;
        initView();
    }

    private void initView() {
        // The listener is set before the setChecked(true) call below, so that restoring the state
        // also updates the tip text and shows llRemind. Unchecking clears strRemind, so a later
        // switch back on starts with no option chosen.
        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tvRemindTip.setText(isChecked ? getResources().getString(R.string.notes_remind_on) : getResources().getString(R.string.notes_remind_off));
                llRemind.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (!isChecked) {
                    strRemind = "";
                }
            }
        });
        // Either extra being non-empty turns the reminder on.
        if (!TextUtils.isEmpty(noticeType) || !TextUtils.isEmpty(noticeTime)) {
            toggleButton.setChecked(true);
        }
        // An unknown code leaves nothing marked and strRemind empty. For "5" the saved noticeTime
        // is displayed and kept as strRemindTime until a date is confirmed in the dialog.
        if (!TextUtils.isEmpty(noticeType)) {
            switch (noticeType) {
                case "1":
                    changeRemindImgStatus(imgRemindDay.getId());
                    strRemind = "1";
                    break;
                case "2":
                    changeRemindImgStatus(imgRemindWeek.getId());
                    strRemind = "2";
                    break;
                case "3":
                    changeRemindImgStatus(imgRemindMonth.getId());
                    strRemind = "3";
                    break;
                case "4":
                    changeRemindImgStatus(imgRemindYear.getId());
                    strRemind = "4";
                    break;
                case "5":
                    changeRemindImgStatus(-1);
                    strRemind = "5";
                    strRemindTime = noticeTime;
                    tvAwakeDate.setText(noticeTime);
                    break;
            }
        }
    }

    /**
     * Handles taps on this screen's rows. The four preset rows mark their image and set the code
     * at once. The custom row only expands the date area without touching strRemind. The custom
     * date row opens the wheel dialog.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.rl_remind_day:
                changeRemindImgStatus(imgRemindDay.getId());
                strRemind = "1";
                break;
            case R.id.rl_remind_week:
                changeRemindImgStatus(imgRemindWeek.getId());
                strRemind = "2";
                break;
            case R.id.rl_remind_month:
                changeRemindImgStatus(imgRemindMonth.getId());
                strRemind = "3";
                break;
            case R.id.rl_remind_year:
                changeRemindImgStatus(imgRemindYear.getId());
                strRemind = "4";
                break;
            case R.id.rl_custom:
                changeRemindImgStatus(-1);
                break;
            case R.id.rl_custom_date:
                // 弹窗
                initDialogWheelView();
                // Set as soon as the dialog opens, so closing it without confirming still leaves
                // code 5 with whatever strRemindTime held before.
                strRemind = "5";
                break;
        }
    }

    /**
     * With the toggle off, a dialog offers to switch it on, and its cancel button finishes without
     * a result. With the toggle on and no code, a tip dialog is shown. Only otherwise are the
     * result extras set and the activity closed.
     */
    @Override
    public void onBackPressed() {
        if (!toggleButton.isChecked()) {
            initRemindDialog();
        } else {
            if (TextUtils.isEmpty(strRemind)) {
                initRemindTimeDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("notice_type", strRemind);
                intent.putExtra("notice_time", strRemindTime);
                setResult(RESULT_OK, intent);
                super.onBackPressed();
            }
        }
    }

    /**
     * 点击某一项后改变状态
     */
    private void changeRemindImgStatus(int id) {
        // An id matching one image shows only that image and collapses the custom date area with
        // its arrow at 0 degrees. The value -1 hides all four images, shows the custom area and
        // rotates the arrow to 90 degrees.
        for (ImageView imageView : imageViews) {
            if (id == imageView.getId()) {
                imageView.setVisibility(View.VISIBLE);
            } else if (id != -1) {
                imageView.setVisibility(View.GONE);
                rlCustomDate.setVisibility(View.GONE);
                imgCustom.setRotation(0);
            } else {
                rlCustomDate.setVisibility(View.VISIBLE);
                imgCustom.setRotation(90);
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * dialog
     */
    private void initDialogWheelView() {
        // Builds and shows the custom date dialog. The year and month wheels come from string
        // arrays, and the day wheel is rebuilt by updateDayEntries whenever the year or month
        // changes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_notes_date, null);
        Button btnSure = contentView.findViewById(R.id.btn_sure);
        wvYear = contentView.findViewById(R.id.wheel1);
        wvMonth = contentView.findViewById(R.id.wheel2);
        wvDay = contentView.findViewById(R.id.wheel3);
        tvDialogAwakeDate = contentView.findViewById(R.id.tv_dialog_awake_date);
        TextView tv_close = contentView.findViewById(R.id.tv_close);
        TextView tvNoteDate = contentView.findViewById(R.id.tv_note_date);
        tvNoteDate.setText(noteDate);
        listYears.clear();
        listYears.addAll(Arrays.asList(getResources().getStringArray(R.array.years)));
        wvYear.setEntries(listYears);

        listMonths.clear();
        listMonths.addAll(Arrays.asList(getResources().getStringArray(R.array.months)));
        wvMonth.setEntries(listMonths);

        // Each wheel entry ends with one suffix character, as the parse pattern below shows; it is
        // cut off before parsing. For example, "2024年" gives 2024.
        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String year = (String) wvYear.getItem(newValue);
                mYear = Integer.parseInt(year.substring(0, year.length() - 1));
                updateDayEntries();
            }
        });

        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String month = (String) wvMonth.getItem(newValue);
                mMonth = Integer.parseInt(month.substring(0, month.length() - 1));
                updateDayEntries();
            }
        });
        wvDay.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                String day = (String) wvDay.getItem(newValue);
                mDay = Integer.parseInt(day.substring(0, day.length() - 1));
                // The three items are joined in the yyyy年MM月dd日 form, reformatted as yyyy-MM-dd
                // for the preview, and any parse failure is only printed, leaving the old text.
                String dateNow = (String) wvYear.getCurrentItem() + (String) wvMonth.getCurrentItem() + (String) wvDay.getItem(mDay - 1);
                try {
                    Date date = TimeFormate.stringToDate(dateNow, "yyyy年MM月dd日");
                    String dateString = TimeFormate.dateToString(date, "yyyy-MM-dd");
                    tvDialogAwakeDate.setText(dateString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The content is set after show() because the dialog installs its own layout when first
        // shown, and that layout would otherwise replace this one.
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the picked date with the note's date, after reformatting noteDate from
                // yyyy-MM-dd HH:mm to the same year/month/day form. A negative difference is
                // treated as a reminder after the event and only shows a toast. On success the
                // date is stored, displayed and the dialog closes. A parse failure leaves the
                // dialog open and changes nothing.
                String dateNow = (String) wvYear.getCurrentItem() + (String) wvMonth.getCurrentItem() + (String) wvDay.getItem(mDay - 1);
                try {
                    long timeExpend = DateUtils.getTimeExpend(dateNow, TimeFormate.dateToString(TimeFormate.stringToDate(noteDate, "yyyy-MM-dd HH:mm"), "yyyy年MM月dd日"));
                    if (timeExpend < 0) {
                        ToastUtil.showToast("提醒日期不能晚于事件日期");
                    } else {
                        Date date = TimeFormate.stringToDate(dateNow, "yyyy年MM月dd日");
                        String dateString = TimeFormate.dateToString(date, "yyyy-MM-dd");
                        strRemindTime = dateString;
                        tvAwakeDate.setText(dateString);
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Preselects today. Matching uses contains rather than equality, so the first entry whose
        // text includes the number is taken. The day wheel uses listDays as left by the last
        // updateDayEntries.
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;  // Calendar月份是从0开始,所以month要加1
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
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
        for (int i = 0; i < listDays.size(); i++) {
            if (listDays.get(i).contains(String.valueOf(mDay))) {
                wvDay.setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 更新日期列表
     */
    private void updateDayEntries() {
        // The day is forced to 1 so that a current day such as 31 cannot push a shorter month like
        // February into March when the fields are resolved. Calendar months are 0-based, hence
        // mMonth - 1; for example, mYear 2024 and mMonth 2 give maxDays 29 and the days_29 array.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, mYear);
        calendar.set(Calendar.MONTH, mMonth - 1);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);// 获取指定月份的最大天数
        listDays.clear();
        switch (maxDays) {
            case 28:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_28)));
                break;
            case 29:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_29)));
                break;
            case 30:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_30)));
                break;
            // Any other maximum, which in practice is 31, uses the 31-day array.
            default:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_31)));
                break;
        }
        wvDay.setEntries(listDays);
        // Uses the stored mDay rather than the wheel position. This method is only reached from
        // the dialog's wheel listeners, after initDialogWheelView has assigned wvDay and
        // tvDialogAwakeDate.
        String dateNow = (String) wvYear.getCurrentItem() + (String) wvMonth.getCurrentItem() + (String) wvDay.getItem(mDay - 1);
        try {
            Date date = TimeFormate.stringToDate(dateNow, "yyyy年MM月dd日");
            String s = TimeFormate.dateToString(date, "yyyy-MM-dd");
            tvDialogAwakeDate.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when leaving with the reminder off. Cancel finishes without calling setResult, so the
     * caller gets the default cancelled result. The other button re-checks the toggle, which
     * through its listener shows the options again and keeps the user here.
     */
    private void initRemindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_delete_notes_classify, null);
        ImageView img_light = contentView.findViewById(R.id.img_light);
        img_light.setVisibility(View.GONE);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(R.string.dialog_remind_tip);
        Button btnCancel = contentView.findViewById(R.id.btn_cancel);
        Button btnQueding = contentView.findViewById(R.id.btn_delete);
        btnQueding.setText("去开启");
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        btnQueding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                toggleButton.setChecked(true);
            }
        });
    }

    /**
     * Shown when the reminder is on but no option is chosen. The cancel row is hidden, and the
     * only button just dismisses the dialog, so the user stays on this screen.
     */
    private void initRemindTimeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_delete_notes_classify, null);
        ImageView img_light = contentView.findViewById(R.id.img_light);
        img_light.setVisibility(View.GONE);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_content.setText(R.string.dialog_remind_tip2);
        RelativeLayout rl_cancel = contentView.findViewById(R.id.rl_cancel);
        rl_cancel.setVisibility(View.GONE);
        Button btnSure = contentView.findViewById(R.id.btn_delete);
        btnSure.setText(R.string.sure);
        Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(contentView);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
