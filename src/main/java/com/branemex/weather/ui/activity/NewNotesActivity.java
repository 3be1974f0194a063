/*
 * Lets the user create a note, or edit one passed in the "note" intent extra, with a title, a
 * solar or lunar date, a time, a category, a memo and a reminder. In edit mode onCreate fills the
 * form from the note and fetches the category list to show the category's name. Date and time come
 * from wheel dialogs. Category and reminder come from other activities through onActivityResult,
 * which updates selectClassifyId, noticeType and noticeTime. Saving runs checkSave first, which
 * snapshots the form into mTitle, mDate, mTime, mType and mMemo, then builds the request
 * parameters, including the server time from toSeverTime, and sends them through DataManager with
 * this activity as listener. A successful reply posts refresh events and closes the screen;
 * backing out with any field filled asks for confirmation first.
 */
package com.branemex.weather.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.NoteBean;
import com.branemex.weather.entity.NotesClassify;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.Lunar;
import com.branemex.weather.util.TimeFormate;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MultiStateView;
import com.branemex.weather.widget.OnWheelChangedListener;
import com.branemex.weather.widget.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HttpOnNextListener so the save request reports back to this activity's onNext and
 * onError; the category lookup in onCreate uses its own anonymous listener instead.
 */
public class NewNotesActivity extends BaseActivity implements HttpOnNextListener {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.edt_memo)
    EditText edtMemo;
    @BindView(R.id.tv_notes_remind)
    TextView tvNotesRemind;
    @BindView(R.id.stateView)
    MultiStateView stateView;

    /**
     * Request codes that let onActivityResult tell the reminder screen's result apart from the
     * category screen's.
     */
    private final int REQUEST_REMIND = 1;
    private final int REQUEST_SELECT_CLASSIFY = 2;

    /**
     * Snapshot of the form taken by checkSave; the save branch and toSeverTime read these, so they
     * hold the values from the last check, not the live text.
     */
    private String mTitle;
    private String mDate;
    private String mTime;
    private String mType;
    private String mMemo;
    /**
     * Reminder type and time, seeded from the edited note and replaced by the reminder screen's
     * result; on save each is sent only when non-empty.
     */
    private String noticeType;
    private String noticeTime;
    /**
     * Set only when a save succeeds, so that onBackPressed skips the unsaved-changes prompt.
     */
    private boolean isSaved;
    /**
     * Non-null only when an existing note was passed in; it switches onCreate to edit mode and
     * adds the noteid parameter on save.
     */
    private NoteBean noteBean;
    /**
     * Category id; checkSave treats zero as none chosen unless the type text is already filled.
     */
    private long selectClassifyId;

    /**
     * In edit mode ctime is held in seconds and multiplied by 1000 for the millisecond formatters,
     * so 1,000 seconds becomes 1,000,000 ms. The note does not carry its category name, so the
     * full category list is fetched and scanned for the entry whose id equals the note's category;
     * a failed fetch leaves the type text empty. The reminder fields are copied so a later save
     * resends them unchanged if the reminder screen is never opened.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_notes);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlTitle);
        // Without this extra the form opens empty and the activity creates a new note.
        noteBean = (NoteBean) getIntent().getSerializableExtra("note");
        if (noteBean != null) {
            edtTitle.setText(noteBean.getTitle());
            String date = TimeFormate.getYMd(Long.parseLong(noteBean.getCtime()) * 1000);
            String time = TimeFormate.getHMS(Long.parseLong(noteBean.getCtime()) * 1000);
            tvDate.setText(date);
            tvTime.setText(time);
            HashMap<String, String> param = new HashMap<>();
            param.put("uuid", DeviceUtil.getImei(this));
            dataManager.getNoteCategory(this, param, new HttpOnNextListener() {
                @Override
                public void onNext(String result, String mothead) {
                    List<NotesClassify> categories = JSONArray.parseArray(result, NotesClassify.class);
                    for (NotesClassify categroy : categories) {
                        // The note stores its category as a string, so it is parsed for each
                        // comparison with the numeric id; the loop stops at the first match.
                        if (categroy.getId() == Long.parseLong(noteBean.getCategory())) {
                            tvType.setText(categroy.getName());
                            break;
                        }
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
            // notice_type "1" shows as on, "2" to "4" get the repeat labels used in
            // onActivityResult, "5" shows the notice time, and any other value shows as off.
            String savedNoticeType = noteBean.getNotice_type();
            if (TextUtils.equals(savedNoticeType, "1")) {
                tvNotesRemind.setText(getResources().getString(R.string.open1));
            } else if (TextUtils.equals(savedNoticeType, "2")) {
                tvNotesRemind.setText("每周");
            } else if (TextUtils.equals(savedNoticeType, "3")) {
                tvNotesRemind.setText("每月");
            } else if (TextUtils.equals(savedNoticeType, "4")) {
                tvNotesRemind.setText("每年");
            } else if (TextUtils.equals(savedNoticeType, "5")) {
                tvNotesRemind.setText(noteBean.getNotice_time());
            } else {
                tvNotesRemind.setText(getResources().getString(R.string.close1));
            }
            edtMemo.setText(noteBean.getContent());
            noticeType = noteBean.getNotice_type();
            selectClassifyId = Long.parseLong(noteBean.getCategory());
            noticeTime = noteBean.getNotice_time();
        }
    }

    /**
     * Click handler for the title bar and form rows; the date, time and category rows hide the
     * soft keyboard before opening their picker.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.ll_set_date:
                // 选日期
                DisplayUtil.hideKeyboard(this);
                initDialogWheelView();
                break;
            case R.id.ll_time:
                // 选时间
                DisplayUtil.hideKeyboard(this);
                initTimeDialog();
                break;
            case R.id.rl_select_type:
                // 选类型
                DisplayUtil.hideKeyboard(this);
                Intent intent = new Intent();
                intent.setClass(NewNotesActivity.this, SelectClassifyActivity.class);
                intent.putExtra("selectClassifyId", selectClassifyId);
                startActivityForResult(intent, REQUEST_SELECT_CLASSIFY);
                break;
            case R.id.rl_tixing:
                // 提醒
                mDate = tvDate.getText().toString();
                mTime = tvTime.getText().toString();
                if (TextUtils.isEmpty(mDate) || TextUtils.isEmpty(mTime)) {
                    ToastUtil.showToast("请设定时期与时间");
                    return;
                }
                intent = new Intent();
                intent.setClass(NewNotesActivity.this, NewNotesRemindActivity.class);
                // In lunar mode the chosen lunar year, month and day are converted to a solar date
                // before being passed on, with the year taken from the first four characters of
                // the lunar year item. If any lunar field is still empty, no "date" extra is
                // added.
                if (isLunar) {
                    if (!TextUtils.isEmpty(strLunar_year) && !TextUtils.isEmpty(strLunar_month) && !TextUtils.isEmpty(strLunar_day)) {
                        int[] solarDate = Lunar.lunarToSolar(Integer.parseInt(strLunar_year.substring(0, 4)), Integer.parseInt(strLunar_month), Integer.parseInt(strLunar_day), false);
                        // Month and day are zero-padded to two digits, so 3 becomes "03" and 12
                        // stays "12"; the time follows, as in solar mode ("yyyy-MM-dd HH:mm").
                        intent.putExtra("date", solarDate[0] + "-" + (solarDate[1] > 9 ? solarDate[1] + "" : "0" + solarDate[1]) + "-" + (solarDate[2] > 9 ? solarDate[2] + "" : "0" + solarDate[2]) + " " + mTime);
                    }
                } else {
                    // Solar dates are shown as "yyyy年MM月dd日", so the text is reparsed with that
                    // pattern into "yyyy-MM-dd HH:mm".
                    intent.putExtra("date", TimeFormate.timeStringToTimeString(mDate + " " + mTime, "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm"));
                }
                // Passes the current reminder settings so the reminder screen starts from them;
                // when both are empty nothing is passed.
                if (!TextUtils.isEmpty(noticeType) || !TextUtils.isEmpty(noticeTime)) {
                    intent.putExtra("noticeType", noticeType);
                    intent.putExtra("noticeTime", noticeTime);
                }
                startActivityForResult(intent, REQUEST_REMIND);
                break;
            case R.id.btn_save:
                // 保存
                if (checkSave()) {
                    // 满足保存条件
                    MobclickAgent.onEvent(NewNotesActivity.this, "personal_tools_note_keepNote.click");
                    // checkSave has just refreshed mTitle, mDate, mTime and mMemo, which these
                    // parameters and toSeverTime read, so it must run before this block.
                    HashMap<String, String> params = new HashMap<>();
                    // noteid is added only when editing; a new note sends the same request without
                    // it.
                    if (noteBean != null) {
                        params.put("noteid", noteBean.getId() + "");
                    }
                    params.put("uuid", DeviceUtil.getImei(this));
                    params.put("title", mTitle);
                    params.put("ctime", toSeverTime());
                    params.put("category", selectClassifyId + "");
                    if (!TextUtils.isEmpty(mMemo)) {
                        params.put("content", mMemo);
                    }
                    // time_type records whether ctime was built from the lunar fields ("1") or
                    // from the solar date text ("0").
                    params.put("time_type", isLunar ? "1" : "0");
                    // The push registration id is sent only together with a reminder type; a note
                    // without one omits both.
                    if (!TextUtils.isEmpty(noticeType)) {
                        params.put("notice_type", noticeType);
                        params.put("device_id", JPushInterface.getRegistrationID(this));
                    }
                    if (!TextUtils.isEmpty(noticeTime)) {
                        params.put("notice_time", noticeTime);
                    }
                    // The state view is switched before the request; onError sets it back to state
                    // 0, while onNext closes the activity.
                    stateView.setViewState(4);
                    dataManager.addUpdateNote(NewNotesActivity.this, params, this);
                }
                break;
        }
    }

    /**
     * Both results are ignored unless RESULT_OK, so backing out of either screen keeps the earlier
     * choice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_REMIND && RESULT_OK == resultCode) {
            noticeType = data.getStringExtra("notice_type");
            noticeTime = data.getStringExtra("notice_time");
            // An empty type means reminders are off. Type "5" shows the returned time itself, and
            // "1" to "4" map to indexes 0 to 3 and then to their repeat labels. Any other
            // non-empty type leaves index at -1 and the text unchanged.
            if (!TextUtils.isEmpty(noticeType)) {
                if (TextUtils.equals(noticeType, "5")) {
                    tvNotesRemind.setText(noticeTime);
                } else {
                    int index = -1;
                    switch (noticeType) {
                        case "1":
                            index = 0;
                            break;
                        case "2":
                            index = 1;
                            break;
                        case "3":
                            index = 2;
                            break;
                        case "4":
                            index = 3;
                            break;
                    }
                    switch (index) {
                        case 0:
                            tvNotesRemind.setText("每天");
                            break;
                        case 1:
                            tvNotesRemind.setText("每周");
                            break;
                        case 2:
                            tvNotesRemind.setText("每月");
                            break;
                        case 3:
                            tvNotesRemind.setText("每年");
                            break;
                    }
                }
            } else {
                tvNotesRemind.setText(getResources().getString(R.string.close1));
            }
        } else if (requestCode == REQUEST_SELECT_CLASSIFY && resultCode == RESULT_OK) {
            // The category screen returns the whole category object, so both the id used on save
            // and the shown name are taken from it.
            NotesClassify notesClassify = (NotesClassify) data.getSerializableExtra("selectClassify");
            selectClassifyId = notesClassify.getId();
            tvType.setText(notesClassify.getName());
        }
    }

    /**
     * Wheels of the date dialog, reassigned each time the dialog opens; the change listeners and
     * both day-refresh methods read them.
     */
    WheelView wvYear;
    WheelView wvMonth;
    WheelView wvDay;
    // 是否使用阴历
    private boolean isLunar;
    /**
     * Backing lists of the wheels, cleared and refilled in place whenever the calendar mode or the
     * selected month changes.
     */
    private List<String> listYears = new ArrayList<>();
    private List<String> listMonths = new ArrayList<>();
    private List<String> listDays = new ArrayList<>();
    /**
     * Selected solar year, month (1 to 12) and day; initDialogData resets them to today and the
     * wheel listeners update them in solar mode.
     */
    int mYear;
    int mMonth;
    int mDay;

    // 日期选择弹窗（阳历/阴历）
    private void initDialogWheelView() {
        // Builds the date dialog. The toggle flips isLunar at once and reloads the wheels, so
        // lunarBefore keeps the mode from when the dialog opened. Closing or cancelling restores
        // that mode, while the confirm button keeps the new one. initDialogData runs last, after
        // all listeners are attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogWheelView = LayoutInflater.from(this).inflate(R.layout.dialog_new_memo_date, null);

        final Button btnSure = (Button) dialogWheelView.findViewById(R.id.btn_sure);
        wvYear = (WheelView) dialogWheelView.findViewById(R.id.wheel1);
        wvMonth = (WheelView) dialogWheelView.findViewById(R.id.wheel2);
        wvDay = (WheelView) dialogWheelView.findViewById(R.id.wheel3);
        TextView tvClose = (TextView) dialogWheelView.findViewById(R.id.tv_close);
        ToggleButton tbLunar = (ToggleButton) dialogWheelView.findViewById(R.id.tb_lunar);
        tbLunar.setChecked(isLunar);
        final boolean lunarBefore = isLunar;
        tbLunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Switching mode reloads the year and month lists and moves the selection to today
                // in the new calendar.
                NewNotesActivity.this.isLunar = isChecked;
                initDialogData();

            }
        });
        wvYear.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // In solar mode each item's text minus its last character must parse as an
                // integer. A year change then recomputes the day count, since February's length
                // depends on the year.
                String text = (String) wvYear.getItem(newValue);
                if (!isLunar) {
                    NewNotesActivity.this.mYear = Integer.parseInt(text.substring(0, text.length() - 1));
                    updateDayEntries();
                } else {
                    updateDayEntriesLunar();
                }
            }
        });
        wvMonth.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // A month change refreshes the day list in either mode because month lengths
                // differ.
                String text = (String) wvMonth.getItem(newValue);
                if (!isLunar) {
                    NewNotesActivity.this.mMonth = Integer.parseInt(text.substring(0, text.length() - 1));
                    updateDayEntries();
                } else {
                    updateDayEntriesLunar();
                }

            }
        });
        wvDay.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String) wvDay.getItem(newValue);
                // In lunar mode nothing is stored here, because the confirm button reads the day
                // wheel's index directly.
                if (!isLunar) {
                    NewNotesActivity.this.mDay = Integer.parseInt(text.substring(0, text.length() - 1));
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogWheelView);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Both modes store the selection here. Month and day are rebuilt from the wheel
                // indexes as two-digit strings, so index 0 gives "01" and index 11 gives "12". The
                // shown date joins the year, month and day item texts with no separators.
                strLunar_year = wvYear.getCurrentItem().toString();
                strLunar_month = (wvMonth.getCurrentIndex() + 1 < 10 ? "0" : "") + (wvMonth.getCurrentIndex() + 1);
                strLunar_day = (wvDay.getCurrentIndex() + 1 < 10 ? "0" : "") + (wvDay.getCurrentIndex() + 1);
                String text = strLunar_year + wvMonth.getCurrentItem().toString() + wvDay.getCurrentItem().toString();
                tvDate.setText(text);
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLunar = lunarBefore;
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isLunar = lunarBefore;
            }
        });
        initDialogData();
    }

    /**
     * Fills the year and month wheels for the current mode and points all wheels at today. In
     * solar mode the first entry whose text contains today's number is selected, and the day wheel
     * is matched against whatever listDays holds at that moment. In lunar mode today is converted
     * with Lunar, and the month and day wheels are indexed directly by lunar.month - 1 and
     * lunar.day - 1.
     */
    private void initDialogData() {
        String[] stringYears = isLunar ? getResources().getStringArray(R.array.lunar_year) : getResources().getStringArray(R.array.years);
        listYears.clear();
        listYears.addAll(Arrays.asList(stringYears));
        wvYear.setEntries(listYears);

        String[] stringMonths = isLunar ? getResources().getStringArray(R.array.lunar_months) : getResources().getStringArray(R.array.months);
        listMonths.clear();
        listMonths.addAll(Arrays.asList(stringMonths));
        wvMonth.setEntries(listMonths);

        if (!isLunar) {
            Calendar cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            mMonth = cal.get(Calendar.MONTH) + 1;
            mDay = cal.get(Calendar.DATE);
            for (int i = 0; i < listYears.size(); i++) {
                String year = listYears.get(i);
                if (year.contains(String.valueOf(mYear))) {
                    wvYear.setCurrentIndex(i);
                    break;
                }
            }
            for (int i = 0; i < listMonths.size(); i++) {
                String month = listMonths.get(i);
                if (month.contains(String.valueOf(mMonth))) {
                    wvMonth.setCurrentIndex(i);
                    break;
                }
            }

            for (int i = 0; i < listDays.size(); i++) {
                String day = listDays.get(i);
                if (day.contains(String.valueOf(mDay))) {
                    wvDay.setCurrentIndex(i);
                    break;
                }
            }
        } else {
            Calendar cal = Calendar.getInstance();
            Lunar lunar = new Lunar(cal);
            String[] arrayYears = getResources().getStringArray(R.array.lunar_year);
            for (int i = 0; i < arrayYears.length; i++) {
                String year = arrayYears[i];
                if (year.contains(String.valueOf(lunar.year))) {
                    wvYear.setCurrentIndex(i);
                    break;
                }
            }
            wvMonth.setCurrentIndex(lunar.month - 1);
            wvDay.setCurrentIndex(lunar.day - 1);
        }
    }

    /**
     * Sets the day wheel to the length of month mMonth in year mYear. The day is pinned to 1
     * before year and month are set, so a current date such as the 31st cannot roll a 30-day month
     * over into the next one. For example, mMonth 2 in a leap year gives 29 and loads days_29; any
     * count other than 28, 29 or 30 loads days_31.
     */
    private void updateDayEntries() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, mYear);
        cal.set(Calendar.MONTH, mMonth - 1);
        int dataCount = cal
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        listDays.clear();
        switch (dataCount) {
            case 30:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_30)));
                break;
            case 29:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_29)));
                break;
            case 28:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_28)));
                break;
            default:
                listDays.addAll(Arrays.asList(getResources().getStringArray(R.array.days_31)));
                break;
        }
        wvDay
                .setEntries(listDays);
    }

    /**
     * Last confirmed date from the date dialog, set in both modes: the year item text plus a
     * two-digit month and day. The lunar branches of the reminder click and of toSeverTime read
     * them.
     */
    private String strLunar_year;
    private String strLunar_month;
    private String strLunar_day;

    // 阴历：按所选年月刷新天数
    private void updateDayEntriesLunar() {
        // Recomputes the lunar day wheel from the selected year and month. The year is the first
        // four characters of the year item. The month is found by matching its text against
        // lunar_months, falling back to 1 if nothing matches. Only a month length of 29 or 30
        // fills the list.
        String yearText = wvYear.getCurrentItem().toString();
        String monthText = wvMonth.getCurrentItem().toString();
        int year = Integer.parseInt(yearText.substring(0, 4));
        int month = 1;
        String[] months = getResources().getStringArray(R.array.lunar_months);
        for (int i = 0; i < months.length; i++) {
            if (TextUtils.equals(monthText, months[i])) {
                month = i + 1;
                break;
            }
        }
        Calendar cal = Calendar.getInstance();
        Lunar lunar = new Lunar(cal);
        int dataCount = lunar.monthDays(year, month);
        listDays.clear();
        switch (dataCount) {
            case 30:
                String[] lunarDays30 = getResources().getStringArray(R.array.lunar_days_30);
                listDays.addAll(Arrays.asList(lunarDays30));
                break;
            case 29:
                String[] lunarDays29 = getResources().getStringArray(R.array.lunar_days_29);
                listDays.addAll(Arrays.asList(lunarDays29));
                break;
        }
        wvDay
                .setEntries(listDays);
    }

    /**
     * Shows a full-width dialog at the bottom of the screen with hour and minute wheels. Done
     * joins the two items and turns them into "HH:mm": "09点" plus "30分" gives "09点30分", which
     * becomes "09:30".
     */
    private void initTimeDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notes_select_time, null);
        WheelView wheelHour = (WheelView) view.findViewById(R.id.wheel1);
        WheelView wheelMinutes = (WheelView) view.findViewById(R.id.wheel2);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        TextView tvDone = (TextView) view.findViewById(R.id.tv_done);
        wheelHour.setEntries(getHours());
        wheelMinutes.setEntries(getMinutes());
        Dialog dialog = new Dialog(this, R.style.CustomStyle);
        dialog.show();
        Window window = dialog.getWindow();
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Removing the decor padding and using a MATCH_PARENT width let the content reach both
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String time = wheelHour.getCurrentItem().toString() + wheelMinutes.getCurrentItem().toString();
                time = time.replace("点", ":").replace("分", "");
                tvTime.setText(time);
            }
        });
    }

    /**
     * Yields 24 entries, "00点" to "23点", zero-padded so the hour part of the time is always two
     * digits.
     */
    private List<String> getHours() {
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hours.add((i < 10 ? "0" : "") + i + "点");
        }
        return hours;
    }

    /**
     * Steps by 10, giving six entries from "00分" to "50分", so only ten-minute marks can be picked.
     */
    private List<String> getMinutes() {
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i += 10) {
            minutes.add((i < 10 ? "0" : "") + i + "分");
        }
        return minutes;
    }

    /**
     * Leaves at once after a save. Otherwise any non-empty field, including fields prefilled when
     * editing, opens the confirm dialog instead of leaving.
     */
    @Override
    public void onBackPressed() {
        if (isSaved) {
            super.onBackPressed();
            return;
        }
        String title = edtTitle.getText().toString();
        String date = tvDate.getText().toString();
        String time = tvTime.getText().toString();
        String type = tvType.getText().toString();
        String memo = edtMemo.getText().toString();
        boolean hasSave = !TextUtils.isEmpty(title) || !TextUtils.isEmpty(date) || !TextUtils.isEmpty(time) || !TextUtils.isEmpty(type) || !TextUtils.isEmpty(memo);
        if (hasSave) {
            // 退出未保存，提示
            initSaveNoDoneDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reuses the category-delete tip layout with new text and relabels its delete button.
     * Confirming calls finish() directly and discards the form; cancel only closes the dialog.
     */
    private void initSaveNoDoneDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_delete_notes_classify, null);
        TextView tvContent = (TextView) dialogView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.dialog_save_no_done);
        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnDelete = (Button) dialogView.findViewById(R.id.btn_delete);
        btnDelete.setText(R.string.sure);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Copies the form into mTitle, mDate, mTime, mType and mMemo and checks, in order, the title,
     * then date and time together, then the category. It shows a toast for the first failure and
     * returns false. The category check passes if either the type text is filled or
     * selectClassifyId is non-zero.
     */
    private boolean checkSave() {
        mTitle = edtTitle.getText().toString();
        mDate = tvDate.getText().toString();
        mTime = tvTime.getText().toString();
        mType = tvType.getText().toString();
        mMemo = edtMemo.getText().toString();
        if (TextUtils.isEmpty(mTitle)) {
            ToastUtil.showToast("请填写事件名");
            return false;
        }
        if (TextUtils.isEmpty(mDate) || TextUtils.isEmpty(mTime)) {
            ToastUtil.showToast("请设定时期与时间");
            return false;
        }
        if (TextUtils.isEmpty(mType) && selectClassifyId == 0) {
            ToastUtil.showToast("请选择类别");
            return false;
        }
        return true;
    }

    /**
     * Created with the instance, so it is already available when onCreate runs the category
     * lookup.
     */
    DataManager dataManager = new DataManager();

    /**
     * Save succeeded: marks the note saved, posts refresh events with the values 3, 2 and 1, and
     * closes the activity.
     */
    @Override
    public void onNext(String result, String mothead) {
        isSaved = true;
        ToastUtil.showToast("已保存");
        EventUtil.postRefreshCategroy(3);
        EventUtil.postRefreshCategroy(2);
        EventUtil.postRefreshCategroy(1);
        finish();
    }

    /**
     * Logs the failure, sets the state view back to 0 and shows the error message; the form stays
     * open so the user can try again.
     */
    @Override
    public void onError(ApiException e) {
        Log.e("http", "------->>" + e.getMessage());
        stateView.setViewState(0);
        ToastUtil.showToast(e.getMessage());
    }

    /**
     * Builds the "yyyy-MM-dd HH:mm" ctime for the server. Lunar mode uses the stored lunar fields
     * as they are, so a year item starting with yyyy, month "03" and day "05" at "09:30" give
     * "yyyy-03-05 09:30". Solar mode reparses the shown date text. It reads mDate and mTime, so
     * checkSave must run first.
     */
    private String toSeverTime() {
        String time = "";
        if (isLunar) {
            time = strLunar_year.substring(0, 4) + "-" + strLunar_month + "-" + strLunar_day + " " + mTime;
        } else {
            time = TimeFormate.timeStringToTimeString(mDate + " " + mTime, "yyyy年MM月dd日 HH:mm", "yyyy-MM-dd HH:mm");
        }
        return time;
    }
}
