/*
 * Lists recommended apps in a pull-to-refresh list and lets the user download one through
 * DownloadService, which onCreate starts. A refresh runs MyTask, which fetches the apps from
 * WeatherSpider off the main thread and copies them into mList. Back on the main thread, MyTask
 * calls updateUI to end the refresh animation, toggle the no-data text and hand mList to the
 * adapter. The title's right button sets an empty share resource in App and shows the share popup.
 */
package com.weather.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sharesdk.SharePopupWindow;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.branemex.weather.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.adapter.RecommontAdapter;
import com.weather.app.App;
import com.weather.base.BaseActivity;
import com.weather.bean.RecommontApp;
import com.weather.common.utils.L;
import com.weather.notification.DownloadService;
import com.weather.spider.WeatherSpider;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements
		PullToRefreshBase.OnRefreshListener<ListView> {

	private PullToRefreshListView mListView;
	/**
	 * Created once in initView and shared with the adapter; MyTask refills this same instance in
	 * place rather than replacing it.
	 */
	private List<RecommontApp> mList;
	private TextView mNoDataView;
	private RecommontAdapter mAdapter;
	private MyTask myTask;
	private SharePopupWindow mSharePopupWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend_layout);
		initTitle(R.string.recommont_title);
		initView();

		Intent mIntent = new Intent(this, DownloadService.class);
		startService(mIntent);

	}

	/** 统计页面 **/
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		/** 普通事件统计 **/
		MobclickAgent.onEvent(RecommendActivity.this, "推荐");
	}

	/** 统计页面 **/
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getName());
		MobclickAgent.onPause(this);
	}

	private void initView() {
		findViewById(R.id.title_left_bt).setOnClickListener(this);
		findViewById(R.id.title_right_bt).setOnClickListener(this);
		mList = new ArrayList<RecommontApp>();
		mListView = (PullToRefreshListView) getViewById(R.id.recommont_list_view);
		mAdapter = new RecommontAdapter(RecommendActivity.this, mList);
		// A row's download request passes that app's download address, row position and name to
		// DownloadService.downNewFile.
		mAdapter.setDownListener(new RecommontAdapter.DownLoadAppListener() {
			@Override
			public void showDialog(RecommontApp recommontApp, int positon) {
				DownloadService.downNewFile(recommontApp.getDownload(),
						positon, recommontApp.getName());
			}
		});
		mListView.setAdapter(mAdapter);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setOnRefreshListener(this);
		mNoDataView = (TextView) findViewById(R.id.nodata_view);
		// Shows the refreshing state as soon as the page opens.
		mListView.setRefreshing(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_bt:
			onBackPressed();
			break;
		case R.id.title_right_bt:
			shareRecommont();
			break;
		}
	}
	private void showShareWindow() {
    	if (mSharePopupWindow == null) {
        	mSharePopupWindow = new SharePopupWindow(this);
        }
    	//显示窗口
        mSharePopupWindow.showAtLocation(findViewById(R.id.recommont_layout),
                Gravity.CENTER, 0, 0);
    }
	private void shareRecommont(){
		// Empty strings replace any share data left in App, so this share carries no city, title
		// or picture.
		App.getInstance().setShareResource("" , "" , "",null);
		showShareWindow();
	}
	// 该方法主要负责更新UI
	private void updateUI() {
		// The pull indicator is stopped first, so it ends even when no list is present.
		mListView.onRefreshComplete();
		if (mList != null) {
			// An empty list, such as after a first fetch that returned nothing, shows the no-data
			// text instead of a blank list.
			if (mList.size() == 0) {
				mNoDataView.setVisibility(View.VISIBLE);
			} else {
				mNoDataView.setVisibility(View.GONE);
			}
			mAdapter.setListData(mList);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A new pull is ignored while a fetch is still running, so two tasks never run at once.
		if (myTask != null && myTask.getStatus() == AsyncTask.Status.RUNNING) {
			return;
		}
		pullDownToRefresh();
	}

	// 下拉刷新时执行
	private void pullDownToRefresh() {
		L.d(mList.size() + "");
		myTask = new MyTask();
		myTask.execute();
	}

	// 继承AsyncTask实现异步加载推荐应用
	private class MyTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			List<RecommontApp> notices = WeatherSpider.getInstance()
					.getRecommontApp(RecommendActivity.this);
			// A null or empty result leaves the previous entries in place; only a non-empty result
			// replaces the whole list.
			if (notices != null && notices.size() > 0) {
				mList.clear();
				mList.addAll(notices);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the main thread after the fetch, which is why all view updates are made
			// here.
			updateUI();
		}

	}

}
