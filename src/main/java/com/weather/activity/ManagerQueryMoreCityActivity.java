/*
 * Lets the user pick a city to add, either by choosing one of 34 fixed region names or by typing a
 * keyword. Tapping region row p runs SreachTask with p+1, and typing runs MyTask with the trimmed
 * text. Each task loads cities off the main thread into mSreachCitys, hands that list to the
 * search adapter, and shows the result list over the region list. Tapping a result strips the text
 * up to "·" and stamps the refresh time. If SystemUtils has no city of that name, it stores the
 * city, returns it as RESULT_OK extra "city" and finishes. The result list hides again on Back, on
 * empty text, or when a region returns no cities.
 */
package com.weather.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.branemex.weather.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.adapter.QueryCityAdapter;
import com.weather.base.BaseActivity;
import com.weather.bean.City;
import com.weather.common.utils.L;
import com.weather.common.utils.SystemUtils;
import com.weather.common.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerQueryMoreCityActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, TextWatcher {
	public static final int CITY_SREACH = 1;
	/**
	 * Message code that handleMessage treats as "empty the search list"; its value 2 keeps it
	 * apart from the progress codes 0 and 1.
	 */
	public static final int CITY_SREACH_EDIT = 2;
	private EditText mQueryCityET;// 搜索城市输入
	private ImageButton mQueryCityCancel;// 清空输入按钮
	private ListView mCityListView;// 所有城市列表
	private List<City> mTmpCitys;
	private LayoutInflater mInflater;
	private QueryMoreCityAdapter mCityAdapter;// 所有城市适配器
	private int sreachIndex;
	/**
	 * Only the latest region lookup is kept here, so onDestroy can cancel it; MyTask instances are
	 * never stored.
	 */
	private SreachTask mSreachTask;
	private ListView mSreachCityListView;
	private QueryCityAdapter mSreachCityAdapter;
	/**
	 * Shared by both tasks and the search adapter: each task assigns a new list in doInBackground,
	 * and its onPostExecute passes that list to the adapter.
	 */
	private List<City> mSreachCitys;
	/**
	 * Keys run 1 to 34 without gaps because the adapter reads key p+1 for row p; a missing key
	 * would show a null row.
	 */
	private Map<Integer, String> mCitys;

	/**
	 * Built without a Looper argument, so it binds to the thread creating the activity; code 0
	 * shows a progress dialog and code 1 hides it.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				baseShowProgressDialog(R.string.wait_loading, true);
				break;
			case 1:
				baseHideProgressDialog();
				break;

			// Empties the current search list in place instead of replacing it. MyTask dispatches
			// this on the main thread from onPreExecute, before its lookup starts.
			case CITY_SREACH_EDIT:
				if (mSreachCitys == null) {
					mSreachCitys = new ArrayList<City>();
				} else {
					mSreachCitys.clear();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onResume() {
		super.onResume();
		// 友盟统计
		MobclickAgent.onPageStart(this.getClass().getName()); // 统计页面
		MobclickAgent.onResume(this); // 自动地统计时长
		MobclickAgent.onEvent(this, "更多城市选择");
	}

	@Override
	public void onPause() {
		super.onPause();
		// 友盟统计
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.city_query_more_city_layout);

		initActionBar();
		initTitle("城市选择");

		initDatas();
		initView();
	}

	@Override
	public void onBackPressed() {
		// Back first closes the result list and returns to the region list; the activity closes
		// only when that list is already hidden.
		if (mSreachCityListView.getVisibility() == View.VISIBLE) {
			mSreachCityListView.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mSreachTask != null) {
			mSreachTask.cancel(true);
		}
	}

	private void initDatas() {
		mTmpCitys = getCities();

		mCitys = new HashMap<Integer, String>();
		mCitys.put(1, "北京 ");
		mCitys.put(2, "上海 ");
		mCitys.put(3, "天津 ");
		mCitys.put(4, "重庆 ");
		mCitys.put(5, "黑龙江");
		mCitys.put(6, "吉林 ");
		mCitys.put(7, "辽宁 ");
		mCitys.put(8, "内蒙古");
		mCitys.put(9, "河北 ");
		mCitys.put(10, "山西 ");
		mCitys.put(11, "陕西 ");
		mCitys.put(12, "山东 ");
		mCitys.put(13, "新疆 ");
		mCitys.put(14, "西藏 ");
		mCitys.put(15, "青海 ");
		mCitys.put(16, "甘肃 ");
		mCitys.put(17, "宁夏 ");
		mCitys.put(18, "河南 ");
		mCitys.put(19, "江苏 ");
		mCitys.put(20, "湖北 ");
		mCitys.put(21, "浙江 ");
		mCitys.put(22, "安徽 ");
		mCitys.put(23, "福建 ");
		mCitys.put(24, "江西 ");
		mCitys.put(25, "湖南 ");
		mCitys.put(26, "贵州 ");
		mCitys.put(27, "四川 ");
		mCitys.put(28, "广东 ");
		mCitys.put(29, "云南 ");
		mCitys.put(30, "广西 ");
		mCitys.put(31, "海南 ");
		mCitys.put(32, "香港 ");
		mCitys.put(33, "澳门 ");
		mCitys.put(34, "台湾 ");

		// Created before initView so the search adapter starts with a non-null list.
		mSreachCitys = new ArrayList<City>();
	}

	private void initView() {
		mInflater = LayoutInflater.from(this);

		mQueryCityET = (EditText) findViewById(R.id.search_edit);
		mQueryCityCancel = (ImageButton) findViewById(R.id.ib_clear_text);

		mCityListView = (ListView) findViewById(R.id.cityList);
		// Both lists share this activity as listener; onItemClick tells them apart by the parent
		// view id.
		mCityListView.setOnItemClickListener(this);
		mCityAdapter = new QueryMoreCityAdapter();
		mCityListView.setAdapter(mCityAdapter);

		mSreachCityListView = (ListView) findViewById(R.id.sreach_cityList);
		mSreachCityAdapter = new QueryCityAdapter(this, mSreachCitys);
		mSreachCityListView.setAdapter(mSreachCityAdapter);
		mSreachCityListView.setOnItemClickListener(this);

		// Clearing sets empty text, which fires beforeTextChanged (shows the result list) and then
		// onTextChanged, which hides the button and the list again.
		mQueryCityCancel.setOnClickListener(this);
		mQueryCityET.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_bt:
			finish();
			break;
		case R.id.ib_clear_text:
			mQueryCityET.setText("");
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.cityList:// 省份文字
			// Row index maps to map key index+1, e.g. tapping the first row (0) starts a lookup
			// with 1.
			mSreachTask = new SreachTask();
			mSreachTask.execute(position + 1);
			break;
		case R.id.sreach_cityList:
			City city = mSreachCityAdapter.getItem(position);
			city.setRefreshTime(System.currentTimeMillis());
			// Keeps the text after the first "·", e.g. "A·B" becomes "B"; with no "·" indexOf
			// gives -1, so +1 is 0 and the whole name stays.
			city.setCity(city.getCity().substring(
					city.getCity().indexOf("·") + 1, city.getCity().length()));
			L.d(city.getCity() + "");
			addToTmpCityTable(city);
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// The result list becomes visible as soon as an edit starts, before any lookup has
		// finished.
		showSreachListView();
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			mQueryCityCancel.setVisibility(View.GONE);
		} else {
			mQueryCityCancel.setVisibility(View.VISIBLE);
		}

		doAfterTextChanged();
	}

	/**
	 * 把城市添加进临时表
	 */
	private void addToTmpCityTable(City city) {
		// Duplicates are found by the stripped name; on a duplicate only a toast appears and the
		// screen stays open.
		if (!SystemUtils.isExistCity(context, city.getCity())) {
			SystemUtils.addCity(context, city);
			// Re-reads the stored cities only to log each one.
			List<City> cities = getCities();
			for (City c : cities) {
				L.d(c.toString());
			}
			Intent intent = new Intent();
			intent.putExtra("city", city);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			T.showShort(this, "城市已经存在");
		}

	}

	/**
	 * Counts raw characters, so whitespace-only input passes and MyTask then receives an empty
	 * keyword after trim.
	 */
	public boolean enoughToFilter() {
		if (mQueryCityET.getText().length() > 0) {
			return true;
		}

		return false;
	}

	private void showSreachListView() {
		if (mSreachCityListView.getVisibility() == View.GONE) {
			mSreachCityListView.setVisibility(View.VISIBLE);
		}
	}

	private void doAfterTextChanged() {
		if (enoughToFilter()) {
			// Each text change starts its own MyTask; none is kept or cancelled.
			new MyTask().execute(mQueryCityET.getText().toString().trim());
		} else {
			if (mSreachCityListView.getVisibility() == View.VISIBLE) {
				mSreachCityListView.setVisibility(View.GONE);
			}
		}
	}

	private class MyTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			handler.dispatchMessage(handler.obtainMessage(CITY_SREACH_EDIT));
		}

		@Override
		protected Void doInBackground(String... params) {
			String keyword = params[0];

			try {
				// If the lookup throws, mSreachCitys stays as the list emptied in onPreExecute, so
				// onPostExecute shows the no-data toast.
				mSreachCitys = getSreachCities(keyword);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mSreachCityAdapter.setsreachCity(mSreachCitys);
			showSreachListView();
			// Only the null or empty case acts; unlike SreachTask, the result list stays visible
			// here.
			if (mSreachCitys != null && mSreachCitys.size() > 0) {
			} else {
				T.showLong(context, "未获取到城市数据");
			}
		}

	}

	private class SreachTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			int position = params[0];

			try {
				// This task does not empty the list first, so on an exception the previous results
				// are handed to the adapter again.
				mSreachCitys = getSreachCities(position);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			mSreachCityAdapter.setsreachCity(mSreachCitys);
			showSreachListView();
			if (mSreachCitys != null && mSreachCitys.size() > 0) {
			} else {
				T.showLong(context, "未获取到城市数据");
				// A region with no cities hides the result list so the region list can be used
				// again.
				if (mSreachCityListView.getVisibility() == View.VISIBLE) {
					mSreachCityListView.setVisibility(View.GONE);
				}
			}
		}

	}

	/**
	 * Row p shows the name for key p+1 of mCitys; getItemId returns the row index itself.
	 */
	class QueryMoreCityAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mCitys.size();
		}

		@Override
		public String getItem(int p) {
			return mCitys.get(p + 1);
		}

		@Override
		public long getItemId(int p) {
			return p;
		}

		@Override
		public View getView(int p, View convertView, ViewGroup parent) {
			String sreachName = getItem(p);
			// The holder stored in the row tag caches the TextView, so recycled rows skip
			// findViewById.
			ViewHoler viewHoler = null;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.city_query_sreach_list_item, parent, false);
				viewHoler = new ViewHoler();

				viewHoler.sreachname = (TextView) convertView
						.findViewById(R.id.sreach_city_name);
				convertView.setTag(viewHoler);
			} else {
				viewHoler = (ViewHoler) convertView.getTag();
			}

			viewHoler.sreachname.setText(sreachName);
			return convertView;
		}

		private class ViewHoler {
			TextView sreachname;
		}
	}

}
