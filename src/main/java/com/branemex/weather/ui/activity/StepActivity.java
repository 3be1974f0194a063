/*
 * Shows today's step count and a paged history of step records for this device. The count comes
 * from a step-counting service that the activity both starts and binds: the connection reads the
 * count once, and the refresh button reads it again after a spin animation. History is fetched
 * page by page through the presenter, which calls back showStepList; all rows are collected in
 * stepCountBeanList. Pull-to-refresh goes back to page 1, and load-more moves to the next page.
 * The toolbar fades from transparent to blue as the app bar collapses.
 */
package com.branemex.weather.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.StepCountBean;
import com.branemex.weather.ui.adapter.StepHistoryNewAdapter;
import com.branemex.weather.ui.main.home.mvp.StepContract;
import com.branemex.weather.ui.main.home.mvp.StepPresenter;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;
import com.branemex.weather.widget.WaveView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;

public class StepActivity extends BaseActivity implements StepContract.StepView, OnRefreshLoadmoreListener {

	ImageView ivSmallVideoBack;
	TextView tvSmallVideoTitle;
	Toolbar toolbar;
	AppBarLayout appbarlayout;
	TextView tvStepNum;
	LinearLayout llRefresh;
	TextView tvStepData;
	TextView mTvStepHeader;
	CollapsingToolbarLayout collapse;
	LinearLayout mLlBar;
	RelativeLayout mRlBar;
	RecyclerView recyclerView;
	FrameLayout mFlRootView;
	ImageView ivRefreshImg;
	TextView tvStepTemperature;
	TextView tvStepDataLunar;
	TextView tvStepAddress;
	SmartRefreshLayout smartRefreshLayout;
	WaveView waveView3;

	/**
	 * 计步器IPC对象
	 */
	private ISportStepInterface iSportStepInterface;
	/**
	 * 步数
	 */
	private int mStepSum;

	/**
	 * Kept so onDestroy can unbind the same connection that onCreate bound.
	 */
	private ServiceConnection serviceConnection;

	/**
	 * 计步器列表
	 */
	private List<StepCountBean> stepCountBeanList = new ArrayList<>();

	private StepHistoryNewAdapter stepHistoryAdapter;
	private StepContract.StepPresenter stepPresenter;
	/**
	 * Page size: a page with fewer rows than this is taken as the last one and turns load-more
	 * off.
	 */
	private final int limit = 15;
	/**
	 * Page number sent with every history request; it starts at 1, onLoadmore increments it and
	 * onRefresh resets it.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step_new);
		ButterKnife.bind(this);
		// Bar and toolbar setup is wrapped so that a failure there, such as a layout params cast,
		// is only printed and the service and list setup below still run.
		try {
			BarUtils.setNavBarVisibility(this, false);
			BarUtils.setStatusBarColor(StepActivity.this, Color.parseColor("#00000000"));//设置透明
			BarUtils.addMarginTopEqualStatusBarHeight(mFlRootView);
			CollapsingToolbarLayout.LayoutParams toolbarLayoutParams
					= (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
			// The toolbar is made tall enough to sit under the transparent status bar and still
			// keep the 48 converted by dp2px below it; the bar content below is offset by 64
			// instead.
			toolbarLayoutParams.height = BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(this, 48);
			toolbar.setLayoutParams(toolbarLayoutParams);

			LinearLayout.LayoutParams blParams = (LinearLayout.LayoutParams) mLlBar.getLayoutParams();
			blParams.setMargins(blParams.leftMargin, BarUtils.getStatusBarHeight() + DisplayUtil.dp2px(this, 64),
					blParams.rightMargin, blParams.bottomMargin);
			mLlBar.setLayoutParams(blParams);

			setSupportActionBar(toolbar); //将toolbar与ActionBar关联
			toolbar.setBackgroundColor(Color.TRANSPARENT); //设置背景
			appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
					// verticalOffset runs from 0 when expanded to minus the total scroll range
					// when collapsed, so alpha goes from 0 to 1; for example, an offset of -150 on
					// a range of 300 gives 0.5, a half-opaque blue toolbar.
					float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
					toolbar.setBackgroundColor(changeAlpha(Color.parseColor("#568BFF"), alpha));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starting the service before binding keeps it running after this activity unbinds;
		// BIND_AUTO_CREATE also creates it if it is not yet running.
		Intent intent = new Intent(StepActivity.this, TodayStepService.class);
		startService(intent);//开启计步Service，同时绑定Activity进行aidl通信
		serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
				// Turns the binder into the step interface and reads the count once; later updates
				// come only from the refresh button.
				iSportStepInterface = ISportStepInterface.Stub.asInterface(iBinder);
				try {
					mStepSum = iSportStepInterface.getCurrentTimeSportStep();
					tvStepNum.setText(String.valueOf(mStepSum));
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {
			}
		};
		bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE); //绑定服务

		initRecycler();

	}

	public void initRecycler() {
		// The adapter starts with no data; rows arrive through showStepList once the first page
		// request returns.
		stepHistoryAdapter = new StepHistoryNewAdapter(null);
		MyLinearLayoutManager ms = new MyLinearLayoutManager(this);
		ms.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(ms);
		recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
				.color(getResources().getColor(R.color.line_divede_color_light))
				.size(2).build());
		recyclerView.setAdapter(stepHistoryAdapter);

		stepPresenter = new StepPresenter(this);
		stepPresenter.getStepLog(this, DeviceUtil.getImei(this), "", "1", String.valueOf(page));
		smartRefreshLayout.setOnRefreshLoadmoreListener(this);
	}

	/**
	 * 显示无数据
	 */
	private void showNoData() {
		if (stepHistoryAdapter == null) {
			return;
		}
		int height = DisplayUtil.getScreenHeight(this);
		stepHistoryAdapter.setNewData(null);
		stepHistoryAdapter.removeAllFooterView();
		//没有更多数据，或者没有数据
		View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) recyclerView.getParent(),
				false);
		TextView tvErrorTip = (TextView) emptyView.findViewById(R.id.error_no_net_tip_title);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvErrorTip.getLayoutParams();
		// The offset is half of (header height minus collapsing layout height plus status bar
		// height); for example, 900, 600 and 60 give 180. Both heights are read at call time, so
		// they are 0 if the views have not been laid out yet.
		layoutParams.topMargin = (mTvStepHeader.getHeight() - collapse.getHeight() + BarUtils.getStatusBarHeight()) / 2;
		tvErrorTip.setLayoutParams(layoutParams);
		//没有数据
		stepHistoryAdapter.setEmptyView(emptyView);
		// The adapter is set again after the empty view is installed, then notified, so the empty
		// view replaces the cleared rows.
		recyclerView.setAdapter(stepHistoryAdapter);
		stepHistoryAdapter.notifyDataSetChanged();
	}

	public View HeaderView() {
		View headerView = getLayoutInflater().inflate(R.layout.header_step_view_layout, (ViewGroup) recyclerView.getParent(), false);

		return headerView;
	}

	public void onClickView(View view) {
		switch (view.getId()) {
			case R.id.iv_small_video_back:
				finish();
				break;
			case R.id.ll_refresh:
				// Spins the refresh icon about its center; 400ms with one repeat makes two turns
				// of about 800ms in all, and the step count is read only when the animation ends.
				RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
						Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
				rotateAnimation.setFillAfter(false);
				rotateAnimation.setDuration(400);
				rotateAnimation.setRepeatCount(1);
				rotateAnimation.setInterpolator(new LinearInterpolator());
				rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						try {
							mStepSum = iSportStepInterface.getCurrentTimeSportStep();
							tvStepNum.setText(String.valueOf(mStepSum));
						} catch (RemoteException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}
				});
				ivRefreshImg.startAnimation(rotateAnimation);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Unbinding only drops this activity's connection; the started service keeps running.
		unbindService(serviceConnection);
		super.onDestroy();
	}

	//透明度渐变
	public int changeAlpha(int color, float fraction) {
		// Only the alpha channel is scaled: #568BFF has alpha 255, so a fraction of 0.5 gives
		// (int) 127.5 = 127, and red, green and blue stay the same.
		int alpha = (int) (Color.alpha(color) * fraction);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		return Color.argb(alpha, red, green, blue);
	}

	@Override
	public void showStepList(List<StepCountBean> stepLogs) {
		smartRefreshLayout.finishRefresh();
		smartRefreshLayout.finishLoadmore();
		// A short page turns load-more off: 15 rows on page 1 keep it on, and 7 rows on page 2
		// turn it off with 22 rows collected.
		if (stepLogs.size() < limit) {
			smartRefreshLayout.setEnableLoadmore(false);
		}
		stepCountBeanList.addAll(stepLogs);
		// Rows are appended before the check, so the no-data view appears only when no page since
		// the last refresh has returned any rows.
		if (stepCountBeanList.size() == 0) {
			showNoData();
		} else {
			// Passes the whole accumulated list, not just the new page, so the adapter shows every
			// page loaded since the last refresh.
			stepHistoryAdapter.setNewData(stepCountBeanList);
		}
	}

	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
		// The page is advanced before the request, so the next page is fetched and showStepList
		// appends its rows.
		page++;
		stepPresenter.getStepLog(this, DeviceUtil.getImei(this), "", "1", String.valueOf(page));
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		// Starting a fresh list before the page-1 request keeps the refreshed rows from being
		// appended to the old ones, while the adapter keeps showing the old rows until then.
		stepCountBeanList = new ArrayList<>();
		smartRefreshLayout.setEnableLoadmore(true);
		stepPresenter.getStepLog(this, DeviceUtil.getImei(this), "", "1", String.valueOf(page));
	}
}
