/*
 * Shows a month-by-month calendar in a ViewPager of 200 fragment pages, where page 100 is the
 * current month and each page step moves one month forward or back from today. On creation a
 * Handler chain first requests today's 黄道吉日 entries for the bottom tip panel. It then requests the
 * current year's holiday schedule, which is stored in shared preferences, parsed into a shared
 * WorkOrHoliday list and broadcast to the calendar fragments. The pager adapter is attached only
 * when the window first gains focus, because the page height comes from the measured heights of
 * the surrounding views. Arrow, today and broadcast events all move the pager, and onPageSelected
 * keeps the header text, index and page in step with the shown position.
 */
package com.weather.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.branemex.weather.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.app.App;
import com.weather.bean.City;
import com.weather.bean.Holiday;
import com.weather.bean.HolidayEntity;
import com.weather.bean.WeatherBean;
import com.weather.bean.WeatherInfo;
import com.weather.bean.WorkOrHoliday;
import com.weather.callback.CalenderCallBack;
import com.weather.common.utils.JsonUtil;
import com.weather.common.utils.SharedPrefUtilis;
import com.weather.common.utils.StringRequest;
import com.weather.common.utils.SystemUtils;
import com.weather.common.utils.Unicode2str;
import com.weather.fragment.MyCalendarFragment;
import com.weather.spider.WeatherSpider;
import com.weather.view.CalendarBottomTipDialog;
import com.weather.wether.utils.CalendarUtil;
import com.weather.wether.utils.TimeFormate;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class CalendarActivity extends FragmentActivity implements
		CalenderCallBack, View.OnClickListener {

	private ImageView before;
	private ImageView next;
	private ViewPager viewPager;
	private ScreenSlidePagerAdapter screenSlidePagerAdapter;
	/**
	 * Position of the shown page, written by onPageSelected; before and next step one page from
	 * it.
	 */
	public int index = 200;
	/**
	 * Page index that maps to the current month; getSelectCalendar counts month offsets from it,
	 * and the today button jumps back to it.
	 */
	public static int CURRENTITEM = 100;
	/**
	 * Page count returned by the adapter, giving positions 0 to 199, about 100 months on either
	 * side of now.
	 */
	public static int COUNT = 200;
	private RelativeLayout title_bar;
	private LinearLayout date;
	private LinearLayout bottom;
	private int height;
	private RelativeLayout title;
	private TextView date_text;
	private ImageButton left_back;
	private TextView title_tv;
	private TextView holiday;
	/**
	 * Shared by reference with the pager adapter; sendHolidayValue clears and refills this same
	 * object, so fragments created later receive the current entries.
	 */
	ArrayList<WorkOrHoliday> workOrHolidays = new ArrayList<WorkOrHoliday>();
	/**
	 * Also guards onWindowFocusChanged: layout setup runs only while this is 0, and it takes the
	 * selected position once the pager moves to CURRENTITEM.
	 */
	int page = 0;
	private int screen_w;
	TextView bottom_value;
	TextView bottom_data;
	TextView botton_ldate;
	TextView month;
	TextView today;
	TextView yi;
	TextView ji;

	@Override
	public void onResume() {
		super.onResume();
		// Page start here and page end in onPause use the same class-name key, so the analytics
		// library can pair them into one page visit.
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "日历");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	private LinearLayout date_dis;
	CalendarBottomTipDialog dialog;
	LinearLayout tip_layout;
	LinearLayout tip_layout_progress;
	LinearLayout tip_layout_fail;

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.weather,calendar.action");
		registerReceiver(receiver, filter);
	}

	/**
	 * Lets other components move the pager to the page given by the int extra index, which is also
	 * stored in page.
	 */
	public BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			page = intent.getExtras().getInt("index");
			viewPager.setCurrentItem(page);

		}
	};

	@Override
	protected void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		// Both network requests carry this class name as their tag, so this cancels any still in
		// flight before the activity and its views go away.
		App.getInstance().getVolleyQueue().cancelAll(CalendarActivity.class.getName());
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_layout);
		// Built while height and screen_w are still 0; onWindowFocusChanged later supplies the
		// measured sizes through setData, before the adapter is attached.
		screenSlidePagerAdapter = new ScreenSlidePagerAdapter(
				getSupportFragmentManager(), height, screen_w, workOrHolidays);

		today = (TextView) findViewById(R.id.today);
		today.setOnClickListener(this);
		tip_layout = (LinearLayout) findViewById(R.id.tip_layout);
		tip_layout.setOnClickListener(this);

		tip_layout_progress = (LinearLayout) findViewById(R.id.tip_layout_progress);
		tip_layout_fail = (LinearLayout) findViewById(R.id.tip_layout_fail);
		month = (TextView) findViewById(R.id.month);
		month.setText(TimeFormate.getMonth(System.currentTimeMillis()) + "月");
		page = 0;
		left_back = (ImageButton) findViewById(R.id.title_left_bt);
		left_back.setOnClickListener(this);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("万年历");
		holiday = (TextView) findViewById(R.id.holiday);
		holiday.setOnClickListener(this);

		bottom_data = (TextView) findViewById(R.id.bottom_date);
		botton_ldate = (TextView) findViewById(R.id.bottom_ldate);
		yi = (TextView) findViewById(R.id.yi);
		ji = (TextView) findViewById(R.id.ji);
		date_text = (TextView) findViewById(R.id.date_text);
		before = (ImageView) findViewById(R.id.before);
		before.setOnClickListener(this);
		next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// ViewPager raises any limit below 1 to 1, so one page on each side is still kept.
		viewPager.setOffscreenPageLimit(0);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Calendar.MONTH is 0-based, so the +1 and the two-digit padding turn month index
				// 2 into "03" for the header.
				Calendar calendar = getSelectCalendar(position);
				String str = calendar.get(Calendar.YEAR)
						+ "年"
						+ LeftPad_Tow_Zero(calendar.get(Calendar.MONTH) + 1)
						+ "月";
				date_text.setText(str);
				System.out.println("position " + position);
				index = position;
				page = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		title = (RelativeLayout) findViewById(R.id.title);
		date = (LinearLayout) findViewById(R.id.date);
		bottom = (LinearLayout) findViewById(R.id.bottom);
		date_dis = (LinearLayout) findViewById(R.id.date_dis);
		title_bar = (RelativeLayout) findViewById(R.id.title_bar);
		bottom_value = (TextView) findViewById(R.id.bottom_textview);
		City city = SystemUtils.getLocationCity(this);
		// The located city's pinyin is the key into the app-wide weather map; the map must already
		// hold that city with at least two list entries, and entry 1 supplies the bottom text.
		WeatherBean w = App.mMainMap.get(city.getPinyin());
		WeatherInfo info = w.getList().get(1);
		bottom_value.setText(info.getJr());
		// Starts the request chain once onCreate returns: message 0 loads the tip panel, then
		// queues message 1 for the holiday schedule.
		handler.sendEmptyMessage(0);
		// Stored as "0" so that getItem, which parses this value with Long.valueOf, passes 0 to
		// the first fragments.
		SharedPrefUtilis.saveSelectTime("0");
	}

	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				getBottomData();
				// Sending 1 rather than calling getData directly queues the holiday request behind
				// this message, so the 黄道吉日 request is added to the queue first.
				handler.sendEmptyMessage(1);
				break;
			case 1:
				getData();
				break;
			}
		}

	};

	/**
	 * Shows only the progress layout while loading, then the tip layout after a parsed response,
	 * or the failure layout after a parse exception or a network error.
	 */
	private void getBottomData() {
		tip_layout.setVisibility(View.GONE);
		tip_layout_progress.setVisibility(View.VISIBLE);
		tip_layout_fail.setVisibility(View.GONE);
		String value = TimeFormate.getYMm(System.currentTimeMillis());
		// getYMm must return year, month and day joined by hyphens; split is final because the
		// response listener reuses the day part.
		final String split[] = value.split("-");
		String year = split[0];
		String mm = split[1];
		String dd = split[2];

		/**
		 * 黄道吉日 传入年、月、日
		 */
		StringRequest request = new StringRequest(
				WeatherSpider.getHuangdao(year, mm, dd),
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						String value = Unicode2str.unicode2Str(response);
						try {
							tip_layout.setVisibility(View.VISIBLE);
							tip_layout_progress.setVisibility(View.GONE);
							tip_layout_fail.setVisibility(View.GONE);
							// resultvalue holds a JSON string, so it is parsed a second time to
							// read y and j; a missing key throws into the catch, which replaces
							// the tip layout shown above with the failure layout.
							JSONObject obj = new JSONObject(value);
							String resultvalue = obj.getString("resultvalue");
							JSONObject tip = new JSONObject(resultvalue);
							bottom_data.setText(split[2]);
							yi.setText(tip.getString("y"));
							ji.setText(tip.getString("j"));
							CalendarUtil calendarUtil = new CalendarUtil(
									System.currentTimeMillis());
							botton_ldate.setText(calendarUtil.toString_(TimeFormate.getYMm(System.currentTimeMillis())));
						} catch (Exception e) {
							tip_layout.setVisibility(View.GONE);
							tip_layout_progress.setVisibility(View.GONE);
							tip_layout_fail.setVisibility(View.VISIBLE);
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						tip_layout.setVisibility(View.GONE);
						tip_layout_progress.setVisibility(View.GONE);
						tip_layout_fail.setVisibility(View.VISIBLE);
					}
				});
		request.setTag(CalendarActivity.class.getName());
		App.getInstance().getVolleyQueue().add(request);
	}

	/**
	 * Creates one MyCalendarFragment per position, passing the usable height, a sixth of the
	 * screen width, the shared holiday list and the saved select time.
	 */
	private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
		int height;
		int wight;
		ArrayList<WorkOrHoliday> mLists;

		public ScreenSlidePagerAdapter(FragmentManager fm, int height,
				int weigt, ArrayList<WorkOrHoliday> mLists) {
			super(fm);
			this.height = height;
			this.wight = weigt;
			this.mLists = mLists;
		}

		/**
		 * Must run before the adapter is set, since getItem reads these fields when each fragment
		 * is created.
		 */
		public void setData(int height, int weigt) {
			this.height = height;
			this.wight = weigt;
		}

		@Override
		public Fragment getItem(int position) {
			return MyCalendarFragment.create(position, height, wight / 6,
					mLists, Long.valueOf(SharedPrefUtilis.getSelectTime()));
		}

		@Override
		public int getCount() {
			return COUNT;
		}
	}

	/**
	 * Builds the month for a page by stepping one month at a time from now: positions above
	 * CURRENTITEM step forward, positions below step back, and CURRENTITEM returns the current
	 * time unchanged. Example: from November, position 102 first steps to December, then wraps
	 * month 12 to 0 and adds a year, giving January; every moved result has day 1.
	 */
	public static Calendar getSelectCalendar(int mPageNumber) {
		Calendar calendar = Calendar.getInstance();
		if (mPageNumber > CURRENTITEM) {
			for (int k = 0; k < mPageNumber - CURRENTITEM; k++) {
				calendar = setNextViewItem(calendar);
			}
			return calendar;
		} else if (mPageNumber < CURRENTITEM) {
			for (int k = 0; k < CURRENTITEM - mPageNumber; k++) {
				calendar = setPrevViewItem(calendar);
			}
			return calendar;
		}
		return calendar;
	}

	/**
	 * Day is set to 1 before the month so that a day such as the 31st cannot roll past a shorter
	 * target month under Calendar's lenient handling.
	 */
	private static Calendar setNextViewItem(Calendar calendar) {
		int iMonthViewCurrentMonth = calendar.get(Calendar.MONTH);
		int iMonthViewCurrentYear = calendar.get(Calendar.YEAR);

		// If we are at the end of the year, increment the year
		iMonthViewCurrentMonth++;
		if (iMonthViewCurrentMonth == 12) {
			iMonthViewCurrentMonth = 0;
			iMonthViewCurrentYear++;
		}
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
		calendar.set(Calendar.YEAR, iMonthViewCurrentYear);
		return calendar;

	}

	/**
	 * Mirror of setNextViewItem: month -1 wraps to 11 of the previous year, and day 1 is set first
	 * for the same reason.
	 */
	private static Calendar setPrevViewItem(Calendar calendar) {
		int iMonthViewCurrentMonth = calendar.get(Calendar.MONTH);
		int iMonthViewCurrentYear = calendar.get(Calendar.YEAR);

		// If we are at the start of the year, decrement the year
		iMonthViewCurrentMonth--;
		if (iMonthViewCurrentMonth == -1) {
			iMonthViewCurrentMonth = 11;
			iMonthViewCurrentYear--;
		}
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
		calendar.set(Calendar.YEAR, iMonthViewCurrentYear);
		return calendar;
	}

	/**
	 * Moves to day 1 of the 0-based month m in the calendar's own year; an m outside 0 to 11 is
	 * rolled into a neighbouring year by Calendar's lenient handling.
	 */
	public static Calendar setMounth(Calendar calendar, int m) {
		int iMonthViewCurrentMonth = m;
		int iMonthViewCurrentYear = calendar.get(Calendar.YEAR);

		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, iMonthViewCurrentMonth);
		calendar.set(Calendar.YEAR, iMonthViewCurrentYear);
		return calendar;
	}

	/**
	 * Pads to at least two digits: 3 gives "03", 12 gives "12", and 123 stays "123".
	 */
	public static String LeftPad_Tow_Zero(int str) {
		DecimalFormat decimalFormat = new DecimalFormat("00");
		return decimalFormat.format(str);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs while page is 0, once the views have real heights; the jump to CURRENTITEM fires
		// onPageSelected, which sets page to 100 so later focus changes skip this block.
		if (hasFocus && page == 0) {

			int h = SystemUtils.getDisplayHeight(this);
			this.screen_w = SystemUtils.getDisplayWidth(this);
			// Page height is the display height minus each fixed band around the pager: date,
			// title, bottom, date_dis, title_bar and the status bar.
			height = h - date.getHeight() - title.getHeight()
					- bottom.getHeight() - date_dis.getHeight()
					- getStatusBarHeight(this) - title_bar.getHeight();
			screenSlidePagerAdapter.setData(height, screen_w);
			viewPager.setAdapter(screenSlidePagerAdapter);
			viewPager.setCurrentItem(CURRENTITEM);
		}

	}

	@Override
	public void onClick(View v) {
		if (v == before) {
			page = index - 1;
			viewPager.setCurrentItem(index - 1);
		} else if (v == next) {
			page = index + 1;
			viewPager.setCurrentItem(index + 1);
		} else if (v == holiday) {
			Intent intent = new Intent();
			intent.setClass(this, HolidayScheduleActivity.class);
			startActivity(intent);
		} else if (v == left_back) {
			finish();
		} else if (v == today) {
			page = CURRENTITEM;
			viewPager.setCurrentItem(CURRENTITEM);
		} else if (v == tip_layout) {
			// The dialog is built once and reused; setResource runs after show, with the month,
			// day and bottom date texts joined into one label.
			if (dialog == null) {
				dialog = new CalendarBottomTipDialog(this, R.style.MyDialog);
				dialog.setCanceledOnTouchOutside(true);
			}
			dialog.show();
			String month_str = month.getText().toString() + bottom_data.getText().toString() + botton_ldate.getText().toString();
			dialog.setResource(month_str, yi.getText().toString(),
					ji.getText().toString());
		}
	}

	/**
	 * Requests the current year's holiday schedule; a response is decoded, saved to shared
	 * preferences and read back by sendHolidayValue, while an error leaves the list and
	 * preferences as they were.
	 */
	private void getData() {
		/*
		 * 放假安排
		 */
		StringRequest holiday = new StringRequest(WeatherSpider.getfangjia(Calendar.getInstance().get(Calendar.YEAR)), new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				String value = Unicode2str.unicode2Str(response);
				SharedPrefUtilis.saveHolidayValue(value);

				sendHolidayValue();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		});
		holiday.setTag(CalendarActivity.class.getName());
		App.getInstance().getVolleyQueue().add(holiday);
	}

	/**
	 * Rebuilds workOrHolidays from the saved JSON: each fjtime entry becomes type 1 and each
	 * bxtime entry type 2, with bxtime skipped when null. Example: an entity with three fjtime and
	 * one bxtime string adds four items. The full list is then broadcast under the extra lists
	 * with the refresh action.
	 */
	private void sendHolidayValue() {
		Holiday holidays = JsonUtil.parseJson(Holiday.class,
				SharedPrefUtilis.getHolidayValue());
		workOrHolidays.clear();
		for (HolidayEntity he : holidays.getResultvalue()) {
			for (String timeString : he.getFjtime()) {

				WorkOrHoliday workOrHoliday = new WorkOrHoliday();
				workOrHoliday.setTime(timeString);
				workOrHoliday.setType(1);
				workOrHolidays.add(workOrHoliday);

			}
			if (he.getBxtime() != null) {
				for (String timeString : he.getBxtime()) {
					WorkOrHoliday workOrHoliday = new WorkOrHoliday();
					workOrHoliday.setTime(timeString);
					workOrHoliday.setType(2);
					workOrHolidays.add(workOrHoliday);
				}
			}
		}

		Intent intent = new Intent();
		intent.putExtra("lists", workOrHolidays);
		intent.setAction("com.MyCalendarFragment.refrshdata.action");
		sendBroadcast(intent);
	}

	@Override
	public void back(String date) {

	}

	/**
	 * Looks up the status_bar_height resource id in the platform's internal dimen class through
	 * reflection, then converts it to pixels; any failure along the way leaves the fallback of 20.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 20;
		try {
			@SuppressWarnings("rawtypes")
			Class c = Class.forName("com.android.internal.R$dimen");
			Object o = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(o).toString());
			result = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
