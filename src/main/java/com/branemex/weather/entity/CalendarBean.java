/*
 * Plain mutable holder for one calendar cell: the day of month and lunar text as strings, plus
 * flags for today, holiday, data presence and week.
 */
package com.branemex.weather.entity;

public class CalendarBean {
	/**
	 * Stored as text, not as an int, so callers compare strings.
	 */
	private String dayOfMonth;// 阳历日
	private String lunar;// 阴历信息
	private boolean isToday;
	private boolean isHoliday;// 是否为节假日
	/**
	 * Plain flag with no logic of its own, false unless setNoDate is called.
	 */
	private boolean noDate; //此日期是否包含数据
	/**
	 * Separate from isToday and isHoliday, and all three can be true at once.
	 */
	private boolean week; //此日期是否是星期

	public String getDayOfMonth() {
		return dayOfMonth;
	}

	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}

	public String getLunar() {
		return lunar;
	}

	public void setLunar(String lunar) {
		this.lunar = lunar;
	}

	public boolean isToday() {
		return isToday;
	}

	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}

	public boolean isHoliday() {
		return isHoliday;
	}

	public void setHoliday(boolean isHoliday) {
		this.isHoliday = isHoliday;
	}

	public boolean isNoDate() {
		return noDate;
	}

	public void setNoDate(boolean noDate) {
		this.noDate = noDate;
	}

	public boolean isWeek() {
		return week;
	}

	public void setWeek(boolean week) {
		this.week = week;
	}

}
