/*
 * Shows a popup with year, month and day wheels for picking a date in either the solar or the
 * lunar calendar, switched by a radio group. The shared array mCalendar holds the current pick.
 * initData turns mCalendar into wheel positions. updateDays runs on every wheel change: it
 * rebuilds the month and day lists, refreshes the preview text and writes the wheels back into
 * mCalendar. On submit the pick is converted to a solar year-month-day string and sent to the
 * handler from setHandlerUI, which must be set before submit is tapped.
 */
package com.branemex.weather.wnl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.branemex.weather.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DatePopup extends PopupWindow implements View.OnClickListener,
		PopupWindow.OnDismissListener {

	private Activity mContext;
	private java.lang.Boolean isNewCalendar = true;
	private TextView displaySelectDate;
	private MViewFlipper viewfipper;
	private View mMenuView;
	/**
	 * Current pick: [0] year, [1] month counted from 0, [2] day counted from 1, and [3] is 1 when
	 * the month is a lunar leap month, else 0.
	 */
	private int[] mCalendar = new int[4];
	private DateNumericAdapter monthAdapter, yearAdapter, dayAdapter;
	private String mCurSelDate;
	private Handler mHandler;
	private String[] dateType;
	Calendar calendarBase;
	private WheelView year, month, day;
	List<String> listNewMonth = new ArrayList<String>();
	List<String> listOldMonth = new ArrayList<String>();
	/**
	 * Untouched twelve-month lunar template; listOldMonth is refilled from it before any
	 * leap-month entry is inserted.
	 */
	List<String> listOldMonth2 = new ArrayList<String>();
	List<String> listNewDay = new ArrayList<String>();
	List<String> listOldDay = new ArrayList<String>();
	Boolean isLeapMonth;
	/**
	 * Year-wheel index computed by initData; it is -1 only when mCalendar[0] is 1900, one year
	 * below the wheel's first entry.
	 */
	int sYear = 1;

	public DatePopup(Activity context) {
		super(context);
		this.mContext = context;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		mMenuView = inflater.inflate(R.layout.pop_date_popup, null);
		viewfipper = new MViewFlipper(mContext);
		viewfipper
				.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
		displaySelectDate = (TextView) mMenuView
				.findViewById(R.id.display_select_date);

		year = (WheelView) mMenuView.findViewById(R.id.year);
		month = (WheelView) mMenuView.findViewById(R.id.month);
		day = (WheelView) mMenuView.findViewById(R.id.day);
		RadioGroup radioGroup = (RadioGroup) mMenuView
				.findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

		mMenuView.findViewById(R.id.submit).setOnClickListener(this);
		mMenuView.findViewById(R.id.cancel).setOnClickListener(this);
		this.setOnDismissListener(this);

		OnWheelChangedListener listener = new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays(year, month, day, false);
			}
		};

		viewfipper.addView(mMenuView);
		// 1000 * 100 * 60 ms is 6,000,000 ms, that is 100 minutes between flips.
		viewfipper.setFlipInterval(1000 * 100 * 60);
		this.setContentView(viewfipper);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// Fully transparent background.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);
		this.update();
		month.addChangingListener(listener);
		year.addChangingListener(listener);
		day.addChangingListener(listener);
		calendarBase = Calendar.getInstance();
		for (int i = 0; i < com.branemex.weather.wnl.CalendarUtil.CHINESE_NUMBER.length; i++) {
			listNewMonth.add((i + 1) + "月");
			listOldMonth
					.add(com.branemex.weather.wnl.CalendarUtil.CHINESE_NUMBER[i] + "月");
			listOldMonth2
					.add(com.branemex.weather.wnl.CalendarUtil.CHINESE_NUMBER[i] + "月");
		}
		dateType = mContext.getResources().getStringArray(R.array.date);
		int returnDataYear = 49;

		// Years 1901 to 2049, so a year's wheel index is year - 1901; for example 2024 is index
		// 123.
		yearAdapter = new DateNumericAdapter(mContext, 1901, 2000
				+ returnDataYear, null);
		yearAdapter.setTextType(dateType[0]);
		year.setViewAdapter(yearAdapter);
		// The picker starts on today's solar date.
		mCalendar[0] = calendarBase.get(Calendar.YEAR);
		mCalendar[1] = calendarBase.get(Calendar.MONTH);
		mCalendar[2] = calendarBase.get(Calendar.DATE);
		initData();
	}

	protected void initData() {
		int month1 = 0;
		if (this.isNewCalendar) {
			monthAdapter = new DateNumericAdapter(this.mContext, 1,
					this.listNewMonth.size(), this.listNewMonth);
		} else {
			int totalMonth = 12;
			// Refilled from the template so a leap month inserted for an earlier year does not
			// carry over.
			this.listOldMonth.clear();
			this.listOldMonth.addAll(this.listOldMonth2);

			monthAdapter = new DateNumericAdapter(this.mContext, 1,
					this.listOldMonth.size(), this.listOldMonth);
			month1 = LunarCalendarUtil.leapMonth(mCalendar[0]);
			if (month1 > 0) {
				String string = "闰" + CalendarUtil.CHINESE_NUMBER[month1 - 1] + "月";
				// The leap entry goes right after its regular month; with leap month 4, indices 0
				// to 3 are months 1 to 4, index 4 is the leap fourth month and index 5 is month 5.
				this.listOldMonth.add(month1, string);
				totalMonth += 1;
			}
			this.monthAdapter.setMaxValue(totalMonth);
		}
		this.month.setViewAdapter(monthAdapter);

		int year1 = this.mCalendar[0] - yearAdapter.getMinValue();
		int currentMonth = this.mCalendar[1];
		int currentDay = this.mCalendar[2] -1;
		this.year.setCurrentItem(year1);
		sYear = year1;
		// 闰年中，闰月及其后的月份在列表中的位置要后移一位
		if (month1 != 0) {
			if (mCalendar[3] == 1) {
				currentMonth = currentMonth + 1;
			} else if (currentMonth + 1 > month1) {
				currentMonth = currentMonth + 1;
			}
		}
		this.month.setCurrentItem(currentMonth);
		this.day.setCurrentItem(currentDay);
		// updateDays reads the wheel positions just set, so the month and day must be placed
		// first.
		updateDays(year, month, day, true);
		// Applied again once updateDays has installed the new day adapter.
		this.day.setCurrentItem(currentDay);
	}

	RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		public void onCheckedChanged(RadioGroup group,
				int checkedId) {
			((RadioButton) mMenuView.findViewById(R.id.rb_gongli)).setTextColor(mContext
					.getResources().getColor(R.color.red_ec5252));
			((RadioButton) mMenuView.findViewById(R.id.rb_nongli)).setTextColor(mContext
					.getResources().getColor(R.color.red_ec5252));
			RadioButton radioButton = (RadioButton) mMenuView
					.findViewById(group.getCheckedRadioButtonId());
			// Both buttons are first reset to red, so only the checked one ends up white.
			radioButton.setTextColor(mContext.getResources().getColor(R.color.white));
			isLeapMonth = false;
			if ("公历".equals(radioButton.getText())) {
				isNewCalendar = (Boolean.TRUE);
				int oldYear = DatePopup.this.mCalendar[0];
				int oldMonth = DatePopup.this.mCalendar[1] + 1;
				int oldDay = DatePopup.this.mCalendar[2];
				int[] newLunar;
				// The leap flag picks the leap or regular month of that lunar year for the
				// conversion.
				if (mCalendar[3] == 1) {
					newLunar = LunarCalendarUtil.lunarToSolar(oldYear, oldMonth,
							oldDay, true);
				} else {
					newLunar = LunarCalendarUtil.lunarToSolar(oldYear, oldMonth,
							oldDay, false);
				}
				// Lunar 1900-11-11 is mapped straight to 1901-01-01, the first year on the wheel,
				// instead of using the converted result.
				if (oldYear == 1900 && oldMonth == 11 && oldDay == 11) {
					DatePopup.this.mCalendar[0] = 1901;
					DatePopup.this.mCalendar[1] = 0;
					DatePopup.this.mCalendar[2] = 1;
				} else {
					DatePopup.this.mCalendar[0] = newLunar[0];
					DatePopup.this.mCalendar[1] = newLunar[1] - 1;
					DatePopup.this.mCalendar[2] = newLunar[2];
					DatePopup.this.mCalendar[3] = 0;
				}
			} else {
				isNewCalendar = (Boolean.FALSE);
				// solarToLunar takes a 1-based month and returns year, 1-based month, day and leap
				// flag, matching mCalendar's slots after the month is shifted to 0-based.
				int[] oldSolar = LunarCalendarUtil.solarToLunar(
						DatePopup.this.mCalendar[0],
						DatePopup.this.mCalendar[1] + 1,
						DatePopup.this.mCalendar[2]);
				DatePopup.this.mCalendar[0] = oldSolar[0];
				DatePopup.this.mCalendar[1] = oldSolar[1] - 1;
				DatePopup.this.mCalendar[2] = oldSolar[2];
				DatePopup.this.mCalendar[3] = oldSolar[3];
				if (oldSolar[3] == 1) {
					isLeapMonth = true;
				}
			}
			initData();
		}
	};

	public void setHandlerUI(Handler handler) {
		mHandler = handler;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		viewfipper.startFlipping();
	}

	/**
	 * 切换到公历并显示指定日期
	 */
	public void updateDate(int year, int month, int day) {

		((RadioButton) mMenuView.findViewById(R.id.rb_gongli)).setChecked(true);
		// Assigned after setChecked, because checking the solar button can fire the radio
		// listener, which converts and rewrites mCalendar; these writes come last and win. month
		// is 0-based like Calendar.MONTH.
		this.isNewCalendar = (Boolean.TRUE);
		this.mCalendar[0] = year;
		this.mCalendar[1] = month;
		this.mCalendar[2] = day;
		initData();
	}

	private void updateDays(final WheelView year1, final WheelView month1,
			final WheelView day1, final Boolean isStart) {
		final int returnDataYear = 49;
		int maxValue;
		int totalMonth = 12;
		int month = 0;
		// 获取当前的选中的年份
		 int year = year1.getCurrentItem()
				+ yearAdapter.getMinValue();
		if (this.isNewCalendar) {
			this.listNewDay.clear();
			monthAdapter.setMaxValue(12);
			// Day 1 is set before year and month so a day such as 31 cannot push February into
			// March when the calendar resolves; otherwise getActualMaximum would read the wrong
			// month.
			calendarBase.set(Calendar.DAY_OF_MONTH, 1);
			calendarBase.set(Calendar.YEAR, year1.getCurrentItem()
					+ yearAdapter.getMinValue());
			calendarBase.set(Calendar.MONTH, month1.getCurrentItem());
			maxValue = calendarBase.getActualMaximum(Calendar.DAY_OF_MONTH);

			for (int time = 0; time < maxValue; time++) {
				this.listNewDay.add((time + 1) + "日");
			}
			dayAdapter = new DateNumericAdapter(this.mContext, 1, maxValue,
					this.listNewDay);
		} else {

			this.listOldDay.clear();
			// Month list is rebuilt for the selected year, since the leap month, if any, differs
			// from year to year.
			this.listOldMonth.clear();
			this.listOldMonth.addAll(this.listOldMonth2);

			monthAdapter = new DateNumericAdapter(this.mContext, 1,
					this.listOldMonth.size(), this.listOldMonth);

			month = LunarCalendarUtil.leapMonth(year);

			if (month > 0) {
				String string = "闰" + CalendarUtil.CHINESE_NUMBER[month - 1] + "月";
				this.listOldMonth.add(month, string);
				totalMonth = totalMonth + 1;
			}
			month1.setViewAdapter(monthAdapter);
			// Keeps the month index in range when moving from a 13-month year to a 12-month one,
			// for example index 12 becomes 11.
			month1.setCurrentItem(
					Math.min(totalMonth - 1, month1.getCurrentItem()), false);
			monthAdapter.setMaxValue(totalMonth);

			// Index mapping to lunar month number: with leap month 4, index 4 is the leap fourth
			// month, index 6 is month 6 (index equals month after the leap), and index 2 is month
			// 3 (index + 1).
			if (totalMonth == 13 && month == month1.getCurrentItem()) {
				maxValue = LunarCalendarUtil.daysInMonth(year,
						month1.getCurrentItem(), true);

			} else if (month > 0 && month1.getCurrentItem() > month) {

				maxValue = LunarCalendarUtil.daysInMonth(year,
						month1.getCurrentItem(), false);
			} else {
				maxValue = LunarCalendarUtil.daysInMonth(year,
						month1.getCurrentItem() + 1, false);
			}

			// The twelfth month of the wheel's last year is capped at 7 days.
			if (year ==  (2000 + returnDataYear) && month1.getCurrentItem() == 11) {
				maxValue = 7;
			}
			for (int time = 0; time < maxValue; time++) {
				this.listOldDay
						.add(LunarCalendarUtil.getChinaDayString((time + 1)));
			}
			dayAdapter = new DateNumericAdapter(this.mContext, 1, maxValue,
					this.listOldDay);
		}

		day1.setViewAdapter(dayAdapter);
		dayAdapter.setMaxValue(maxValue);
		// Clamps the day to the new month's length, for example day 31 (index 30) in a 30-day
		// month becomes index 29.
		int selectedDay = Math.min(maxValue - 1, day1.getCurrentItem());
		day1.setCurrentItem(selectedDay,
				false);


		String monthSelected, daySeleted; // 获取当前的闰月 、当月 、当日
		if (this.isNewCalendar) {
			monthSelected = this.listNewMonth
					.get(month1.getCurrentItem() >= this.listNewMonth.size() ? this.listNewMonth
							.size() - 1
							: month1.getCurrentItem());
			daySeleted = this.listNewDay
					.get(day1.getCurrentItem() >= this.listNewDay.size() ? this.listNewDay
							.size() - 1
							: selectedDay);
		} else {
			monthSelected = this.listOldMonth
					.get(month1.getCurrentItem() >= this.listOldMonth.size() ? this.listOldMonth
							.size() - 1
							: month1.getCurrentItem());
			daySeleted = this.listOldDay
					.get(day1.getCurrentItem() >= this.listOldDay.size() ? this.listOldDay
							.size() - 1
							: selectedDay);
		}
		displaySelectDate.setText(year + "年" + monthSelected
				+ daySeleted);
		// In lunar mode, when the stored year is 1900 and the year wheel sits on its first entry,
		// the month and day wheels are disabled and the year stays 1900 instead of the wheel's
		// year.
		if (year1.getCurrentItem() == 0 && sYear == -1 && !this.isNewCalendar) {
			month1.setEnabled(false);
			day1.setEnabled(false);
			this.mCalendar[0] = 1900;
		} else if (!this.isNewCalendar && year1.getCurrentItem() > 0) {
			sYear = 1;
		}
		if (this.isNewCalendar || sYear != -1) {
			this.mCalendar[0] = year;
			month1.setEnabled(true);
			day1.setEnabled(true);
		}
		this.mCalendar[2] = day1.getCurrentItem() + 1;
		this.mCalendar[3] = 0;

		if (this.isNewCalendar) {
			this.mCalendar[1] = month1.getCurrentItem();
		} else {
			// Turns a 13-month list index back into a month and flag: with leap month 4, index 3
			// gives month 3 (0-based), index 4 gives 3 with flag 1, and index 6 gives 5.
			if (totalMonth == 13) {
				if (month1.getCurrentItem() < month) {
					this.mCalendar[1] = month1.getCurrentItem();
				} else if (month1.getCurrentItem() == month) {
					this.mCalendar[1] = month1.getCurrentItem() - 1;
					this.mCalendar[3] = 1;
				} else {
					this.mCalendar[1] = month1.getCurrentItem() - 1;
				}
			} else {
				this.mCalendar[1] = month1.getCurrentItem();
			}
		}
	}

	@Override
	public void onDismiss() {
		// Restores full opacity of the host window that backgroundAlpha may have dimmed.
		backgroundAlpha(1f);
	}

	/**
	 * 修改弹出所在界面透明度
	 * */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		mContext.getWindow().setAttributes(lp);
	}

	@Override
	public void onClick(View v) {

		// The result is always expressed as a solar date with a 1-based month, so lunar picks are
		// converted first.
		if (!this.isNewCalendar) {
			int year = this.mCalendar[0];
			int month = this.mCalendar[1] + 1;
			int day = this.mCalendar[2];
			int[] dd;
			if (this.mCalendar[3] == 1) {
				dd = LunarCalendarUtil.lunarToSolar(year, month, day, true);
			} else {
				dd = LunarCalendarUtil.lunarToSolar(year, month, day, false);
			}
			int[] date = new int[] { dd[0], dd[1] - 1, dd[2] };
			mCurSelDate = date[0] + "-" + (date[1] + 1) + "-" + date[2];
		} else {
			mCurSelDate = mCalendar[0] + "-" + (mCalendar[1] + 1) + "-"
					+ mCalendar[2];
		}

		int id = v.getId();
		if (id == R.id.cancel) {
			// Cancel resets the picker to today in solar mode and leaves the popup open.
			this.calendarBase = Calendar.getInstance();
			this.mCalendar[0] = this.calendarBase.get(Calendar.YEAR);
			this.mCalendar[1] = this.calendarBase.get(Calendar.MONTH);
			this.mCalendar[2] = this.calendarBase.get(Calendar.DATE);
			updateDate(this.mCalendar[0], this.mCalendar[1],
					this.mCalendar[2]);
		} else if (id == R.id.submit) {
			// The handler receives what = 3 with obj set to a three-element String array of year,
			// month and day.
			Message message1 = new Message();
			message1.what = 3;
			message1.obj = mCurSelDate.split("-");
			this.mHandler.sendMessage(message1);
			backgroundAlpha(1f);
			dismiss();
		}
	}

	/**
	 * Numeric Wheel adapter.
	 */
	private class DateNumericAdapter extends NumericWheelAdapter {
		/**
		 * Labels shown instead of numbers when non-null; index i of the wheel shows list.get(i).
		 */
		List<String> list;

		public DateNumericAdapter(Context context, int minValue, int maxValue,
				List<String> list) {
			super(context, minValue, maxValue);
			this.list = list;
			this.setTextSize(24);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public CharSequence getItemText(int index) {
			// With no list, as for the year wheel, the numeric text from the base adapter is used.
			if (list == null) {
				return super.getItemText(index);
			}
			return list.get(index);
		}

	}

}
