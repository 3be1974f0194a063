/*
 * Shows one city's forecast list as a scrolling list. The list comes from App.mMainMap under the
 * city name in the launching Intent, and the background drawable also comes from the Intent.
 * onCreate runs initData before initView because view setup reads mListInfos and mBgId. The title
 * bar's right button opens a share popup. getViewPic hands the page layout to Screenshot, whose
 * start, succeed and failed callbacks show and hide a progress dialog, store the share text and
 * picture path in App, and launch the Intent they carry. MobclickAgent page and event tracking
 * runs in onResume and onPause.
 */
package com.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sharesdk.SharePopupWindow;
import com.branemex.weather.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.app.App;
import com.weather.base.BaseActivity;
import com.weather.bean.WeatherInfo;
import com.weather.common.utils.LoadImgListener;
import com.weather.common.utils.Screenshot;
import com.weather.wether.utils.TimeFormate;

import java.util.List;

public class MoreWeatherActivity extends BaseActivity implements
		Screenshot.ScreenshotListener, LoadImgListener {

	private ListView mListView;
	private List<WeatherInfo> mListInfos;
	private LayoutInflater mInflater;
	private String mCityStr;
	/**
	 * Background drawable for the page. It stays 0 when the Intent has no extras, and falls back
	 * to R.drawable.bg_1 when extras exist but lack "bgid".
	 */
	private int mBgId = 0;
	private LinearLayout mLayout;
    private Screenshot mScreenshot;//截屏类
    private SharePopupWindow mSharePopupWindow;//分享窗口
	
    /**
     * Builds the popup once and reuses it on later clicks, centred over the whole page layout.
     */
    private void showShareWindow() {
    	if (mSharePopupWindow == null) {
        	mSharePopupWindow = new SharePopupWindow(this,this);
        }
    	//显示窗口
        mSharePopupWindow.showAtLocation(findViewById(R.id.more_weather_layout),
                Gravity.CENTER, 0, 0);
    }
    
	/** 统计页面 **/
	public void onResume() {
		super.onResume();
		// Page start and end are keyed by the class name, so each resume here is matched by the
		// onPageEnd in onPause.
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		/** 普通事件统计 **/
		MobclickAgent.onEvent(MoreWeatherActivity.this, "未来15天天气");
	}

	/** 统计页面 **/
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_weather_info_layout);
		initActionBar();
		initData();
		initView();
	}

	/**
	 * The city's list must already be in App.mMainMap under exactly the name from the Intent,
	 * since every later step reads mListInfos.
	 */
	private void initData() {
		if (getIntent().getExtras() != null) {
			mCityStr = getIntent().getExtras().getString("city");
			mBgId = getIntent().getIntExtra("bgid", R.drawable.bg_1);
		}
		mInflater = LayoutInflater.from(this);
		mListInfos = App.mMainMap.get(mCityStr).getList();
	}

	private void initView() {
		mLayout = (LinearLayout) getViewById(R.id.more_weather_layout);
		mLayout.setBackgroundResource(mBgId);
		// Index 1 is the row the adapter labels today, so the title takes the city name from
		// today's entry; the list therefore needs at least two entries.
		initTitle(mListInfos.get(1).getCity());
		getViewById(R.id.title_right_bt).setOnClickListener(this);
		mListView = (ListView) getViewById(R.id.weather_more_list);
		mListView.setAdapter(new MoreWeatherAdapter());
		
		//截屏事件初始化
		mScreenshot = new Screenshot(this,this);
	}

	/**
	 * Binds one row per entry of the activity's own mListInfos, so the row count follows the
	 * list's current size.
	 */
	private class MoreWeatherAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mListInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return mListInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;
			// A row is inflated only when the ListView offers no recycled view; recycled rows
			// reuse the holder stored in the tag, so every field below is rewritten on each call
			// to clear the previous row's data.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.more_weather_info_item_view, null);
				holder.date = (TextView) convertView.findViewById(R.id.m_date);
				holder.dateT = (TextView) convertView
						.findViewById(R.id.m_date_a);
				holder.wht = (TextView) convertView.findViewById(R.id.m_wht);
				holder.hWht = (TextView) convertView.findViewById(R.id.m_h_wht);
				holder.lWht = (TextView) convertView.findViewById(R.id.m_l_wht);
				holder.whtIcon = (ImageView) convertView
						.findViewById(R.id.m_icon);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The first four positions get relative labels (0 yesterday, 1 today, 2 tomorrow, 3
			// the day after), so the list is read as starting one day before today; from position
			// 4 on, the entry's weekday text is shown.
			switch (position) {
			case 0:
				holder.date.setText("昨天");
				break;
			case 1:
				holder.date.setText("今天");
				break;
			case 2:
				holder.date.setText("明天");
				break;
			case 3:
				holder.date.setText("后天");
				break;
			default:
				holder.date.setText(mListInfos.get(position).getWeek());
				break;
			}
			// Turns the date text into slash form, e.g. 5月12日 becomes 5/12.
			holder.dateT.setText(mListInfos.get(position).getDate()
					.replace("月", "/").replace("日", ""));
			holder.wht.setText(mListInfos.get(position).getWeather());
			// High and low go in separate views with a tilde after the high, so a high of 28 and a
			// low of 19 read 28~ then 19.
			holder.hWht.setText(mListInfos.get(position).getHtemp() + "~");
			holder.lWht.setText(mListInfos.get(position).getLtemp());

			// The icon variant follows the current time of day, not the row's date, so all rows
			// switch between day and night icons together.
			String tag = TimeFormate.isDay() ? "--day" : "--night";
			holder.whtIcon.setImageResource(App.getInstance().getWeatherIcon(
					mListInfos.get(position).getWeather(), tag));

			return convertView;
		}

		class ViewHolder {
			TextView date;
			TextView dateT;
			TextView wht;
			TextView hWht;
			TextView lWht;
			ImageView whtIcon;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_bt:
			finish();
			break;
		case R.id.title_right_bt://分享
			showShareWindow();
			break;
		}
	}

	@Override
	public void getViewPic(Intent intent) {
		mScreenshot.startScreenshot(findViewById(R.id.more_weather_layout), intent);
	}

	@Override
	public void start() {
		baseShowProgressDialog(R.string.wait_loading,false);
	}

	@Override
	public void succeed(String picPath,Intent intent) {
		openShareResource(picPath , intent);
	}

	@Override
	public void failed(Intent intent) {
		openShareResource("" , intent);
	}
	/**
	 * Called on both screenshot success and failure, with an empty path on failure, so the dialog
	 * shown by start is always hidden here.
	 */
	public void openShareResource(String picPath,Intent intent){
		//将全局资源设为分享
		baseHideProgressDialog();
		
		// Uses entry 1, today, for the city name and pinyin key, matching the page title.
		String title = "【" + mListInfos.get(1).getCity() + "】未来15天天气预报";
		App.getInstance().setShareResource(mListInfos.get(1).getPinyin(), title, picPath,null);
		
		// The Intent is launched only after the share resource is set, so whatever it opens finds
		// the new title and picture path in App.
		startActivity(intent);
	}
}
