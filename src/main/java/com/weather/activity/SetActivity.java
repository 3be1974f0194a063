/*
 * Settings screen linking to the notification, background and feedback pages, and offering cache
 * clearing, update checking and sharing of the located city. onCreate reads the installed version
 * into curVersionName and curVersionCode, then posts to the handler, whose only job is to
 * redisplay the cache size. clearCahe deletes the cache on a worker thread and posts the same
 * message, so the size refreshes on the main thread. The update check fetches version data over
 * HTTP, parses it into AppVersion and compares its number with curVersionCode, so intVersion must
 * run first.
 */
package com.weather.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.sharesdk.SharePopupWindow;
import com.branemex.weather.R;
import com.umeng.analytics.MobclickAgent;
import com.weather.app.App;
import com.weather.base.BaseActivity;
import com.weather.bean.AppVersion;
import com.weather.bean.City;
import com.weather.common.utils.JsonUtil;
import com.weather.common.utils.SystemUtils;
import com.weather.common.utils.T;
import com.weather.spider.HttpUtil;
import com.weather.view.ApkDownLoadDialog;
import com.weather.wether.utils.ConfigCache;
import com.weather.wether.utils.FileSizeUtil;
import com.weather.wether.utils.FileUtils;

public class SetActivity extends BaseActivity {

    private SharePopupWindow mSharePopupWindow;//分享窗口
    private TextView mCacheFileSize;
	/** 统计页面 **/
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getName());
		MobclickAgent.onResume(this);
		/** 普通事件统计 **/
		MobclickAgent.onEvent(SetActivity.this, "设置");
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
		setContentView(R.layout.set_layout);
		initActionBar();
		initTitle(R.string.set_title);
		initView();
		intVersion();
		// The first cache size display goes through the handler, the same path used after the
		// cache is cleared.
		handler.sendEmptyMessage(0);
	}
	
	private void initView(){
		findViewById(R.id.title_bar).setBackgroundResource(R.color.black10);
		versionName=(TextView) getViewById(R.id.versionName);
		getViewById(R.id.set_item_horn).setOnClickListener(this);
		getViewById(R.id.set_item_setBg).setOnClickListener(this);
		getViewById(R.id.set_item_clear).setOnClickListener(this);
		getViewById(R.id.set_item_versionUpdate).setOnClickListener(this);
		getViewById(R.id.set_item_feedback).setOnClickListener(this);
		getViewById(R.id.set_item_recommend).setOnClickListener(this);
		mCacheFileSize=(TextView) getViewById(R.id.cache_file_size);
	}
	TextView versionName;
	/**
	 * Reads this package's own version. If the lookup fails, curVersionCode stays 0, so any server
	 * version above 0 is offered as an update, and the version label keeps its layout text.
	 */
	private void intVersion(){
		PackageManager manager;
		PackageInfo info;
		try {
		       manager= this.getPackageManager();
		       info= manager.getPackageInfo(this.getPackageName(), 0);
		       curVersionName= info.versionName;
		       curVersionCode=info.versionCode;
		       versionName.setText(this.getResources().getString(R.string.versionname, curVersionName));
		} catch (PackageManager.NameNotFoundException e) {
		      e.printStackTrace();
		}
	}
	
	/**
	 * Created as a field while the activity is built on the main thread, so messages posted from
	 * the clearing thread are handled where the TextView may be changed. Any message, whatever its
	 * what value, refreshes the size.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				initFileDataSize();
			}
	};
	
	/**
	 * Puts the cache directory's size, as FileSizeUtil returns it, into the cache_filesize format
	 * string.
	 */
	private void initFileDataSize(){
		mCacheFileSize.setText(String.format(getResources().getString(R.string.cache_filesize),
				FileSizeUtil.getFileOrFilesSize(ConfigCache.getCacheDir(context).getPath(), 3)));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_bt:
			onBackPressed();
			break;
		case R.id.set_item_horn:
			startActivity(SetNotificationActivity.class);
			break;
		case R.id.set_item_setBg:
			startActivity(SetBackgroudActivity.class);
			break;
		case R.id.set_item_clear:
			clearCahe();
			break;
		case R.id.set_item_versionUpdate:
			getCurrentVerSion();
			break;
		case R.id.set_item_feedback:
			startActivity(FeedBackActivity.class);
			break;
		case R.id.set_item_recommend://分享当前城市
			// With no stored location city, an empty pinyin is shared so the popup still opens.
			City locCity = SystemUtils.getLocationCity(this);
			App.getInstance().setShareResource(locCity == null?"":locCity.getPinyin(), "",  "",null);
			showShareWindow();
			break;
		}
	}
	//获取最新版本信息
	private int curVersionCode;
	private String curVersionName;
	private void getCurrentVerSion() {
		// onStart shows the progress dialog, and onFinish hides it before looking at the result.
		HttpUtil.httpRequest(context,-200,"http://app.forecast.example/index.php?c=app&a=version&type=2", null, new HttpUtil.ResponseHandler() {
			
			@Override
			public void onStart() {
				baseShowProgressDialog(R.string.wait_loading, false);
			}
			
			@Override
			public void onProgress(int bytesWritten, int totalSize) {
		
			}
			
			@Override
			public void onFinish(boolean isSuccess, int statusCode, String data,String etag) {
				baseHideProgressDialog();
				// A successful reply with an empty body counts as a failed check and shows a retry
				// toast; a failed request shows whatever text came back in data.
				if (isSuccess) {
					if (data != null && data.length() > 0) {
						AppVersion version=JsonUtil.parseJson(AppVersion.class,data);
						compareVersion(version);
					}else{
						T.showShort(context, "亲!检查更新失败，请重试!");
					}
				}else{
					T.showShort(context,data);
				}
			}
		});
	}
	//比较版本
	private void compareVersion(AppVersion version){
		// An equal or higher local code means up to date. For example, a local code of 12 against
		// a server 12 or 11 shows the is-new dialog, while a server 13 offers the update.
		if (curVersionCode>version.getVersion_num()||curVersionCode==version.getVersion_num()) {
			updateIsNewDialog();
		}else{
			updateDialog(version);
		}
	}
	
	
	private void showShareWindow() {
    	if (mSharePopupWindow == null) {
        	mSharePopupWindow = new SharePopupWindow(this);
        }
    	//显示窗口
        mSharePopupWindow.showAtLocation(findViewById(R.id.set_layout),
                Gravity.CENTER, 0, 0);
    }
	
	 
	private void clearCahe() { 
		// Deletion runs off the main thread, and the message sent once it returns refreshes the
		// size label.
		Thread t = new Thread(new Runnable() {
				public void run() {
					FileUtils.deleteFileDir(ConfigCache.getCacheDir(context).getPath(),true);
					handler.sendEmptyMessage(0);
				}
			});
		t.start();
	}
	
	/**
	 * Not cancelable, so the user must pick confirm or cancel. Confirm dismisses this dialog
	 * first, then opens the download dialog for the version's download address.
	 */
	private void updateDialog(final AppVersion version){
		View content = LayoutInflater.from(SetActivity.this).inflate(R.layout.version_update_layout,null);
		final Dialog dialog = getDialog(SetActivity.this, content);
		dialog.show();
		dialog.setCancelable(false);
		TextView message=(TextView) content.findViewById(R.id.content);
		message.setText(version.getIntro());
		content.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				//下载弹出软件
				downFile(version.getDownload(),context);
			}
		});
		content.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Also not cancelable; its only button just closes it.
	 */
	private void updateIsNewDialog(){
		View content = LayoutInflater.from(SetActivity.this).inflate(R.layout.version_isnew_layout,null);
		final Dialog dialog = getDialog(SetActivity.this, content);
		dialog.show();
		dialog.setCancelable(false);
		content.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * The download dialog cannot be cancelled with the back key while it runs.
	 */
	private void downFile(String apkUrl, Context context){
		ApkDownLoadDialog apkDialog = new ApkDownLoadDialog(context, R.style.exit_login_dialog,apkUrl);
		apkDialog.setCancelable(false);
		apkDialog.show();	
	}

}
