/*
 * Runs the app's start screen. It first gets the runtime permissions, then starts location and
 * asks the presenter for start-up settings. After that it shows either four guide pages or, once
 * the presenter's data has loaded, a splash ad or a short countdown. The presenter callbacks
 * (setAppStartData, setErrorData, getAllDataFinish), the ad listener callbacks and two
 * CountDownTimers can each end in openMainActivity, and its openMain flag keeps MainActivity from
 * being started twice. At each of these exits, the stored hasNewVersion flag and appStartBean
 * decide whether a required update keeps the user on this screen.
 */
package com.branemex.weather.ui.splash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.soldetec.commonlibrary.fresco.FrescoUtil;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.soldetec.commonlibrary.util.BarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.db.GreenDaoHelper;
import com.branemex.weather.entity.AppStartBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.DesktopWidgetManager;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.mvp.SplashContract;
import com.branemex.weather.model.mvp.SplashPresenter;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;
import com.branemex.weather.ui.dialog.VersionUpDialog;
import com.branemex.weather.ui.main.mainactivity.MainActivity;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.PackageUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;
import com.branemex.weather.wnl.ShenshaBean;
import com.branemex.weather.wnl.YijiBean;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import org.litepal.crud.DataSupport;

/**
 * Acts as its own click listener, guide-page listener, update-dialog callback, ad listener and
 * presenter view, so all of these events share the fields below.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, VersionUpDialog.UpdateDialogClick,
        SplashADListener, SplashContract.SplashView {
    private MaterialDialog mMaterialDialog;
    /**
     * Updated each time a permission is denied. It is true when the system will no longer show its
     * own prompt, and then the dialog's confirm button opens the app settings instead of asking
     * again.
     */
    private boolean needSettings = false;
    /**
     * Marks a trip to the app settings screen, so that onResume checks the permissions again when
     * the user comes back.
     */
    private boolean fromSettings = false;
    /**
     * Created lazily in checkVersion. The other methods call it without a null check, so
     * checkVersion must have run first.
     */
    private SplashContract.Presenter SplashPresenter;
    private MyPagerAdapter vpAdapter;
    private List<SimpleDraweeView> mListViews;

    private static final String SKIP_TEXT = "点击跳过 %d";
    private String is_must = "0";
    private ViewGroup container;
    /**
     * Read from the "load_ad_only" intent extra. When it is true, the ad is fetched but not shown.
     */
    private boolean loadAdOnly = false;
    /**
     * Set when the ad is clicked and cleared again in onResume. While it is set, onADDismissed
     * does not open the main screen on the no-new-version branch.
     */
    private boolean isClinkAd = false;
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.GET_TASKS,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };
    private boolean DEBUG = false;
    private boolean isFirstInto = true;
    private boolean hasNewVersion = false;
    /**
     * Compared with the installed version code in getAllDataFinish to choose between the ad and
     * the countdown. The server's android_last_version replaces it when present.
     */
    private String openAd = "2";
    /**
     * Ensures MainActivity is started and this screen finished at most once, whichever timer,
     * click or ad callback gets there first.
     */
    private boolean openMain = false;
    @BindView(R.id.fl_splash)
    FrameLayout llSplash;
    @BindView(R.id.timingText)
    TextView timingText;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.immediately)
    RoundTextView immediately;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.container = findViewById(R.id.splash_container);
        loadAdOnly = getIntent().getBooleanExtra("load_ad_only", false);
        Log.d("loadAdOnly", loadAdOnly + "");
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, which fills imgAdBkg; before binding, the field is
        // still null.
        imgAdBkg.setVisibility(View.GONE);
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));

        FrescoUtil.init(getApplicationContext(), 5);//fresco初始化
        // A new instance still has isFirstInto set to true at this point, because only
        // setAppStartData clears it, so permissions are checked on every creation.
        if (isFirstInto) {
            checkPermissions();
        }
    }

    @BindView(R.id.img_ad_bkg)
    ImageView imgAdBkg;
    @BindView(R.id.rl_ad_root)
    RelativeLayout rlAdRoot;
    @BindView(R.id.img_ad_logo)
    ImageView imgAdLogo;
    private SplashAD splashAD;

    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId, SplashADListener adListener, int fetchDelay) {
        // The timing text view is handed to the ad as its skip view, and its countdown then
        // arrives through onADTick. In load-only mode, nothing is put into adContainer.
        splashAD = new SplashAD(activity, skipContainer, appId, posId, adListener, fetchDelay);
        if (loadAdOnly) {
            // 只加载广告，不展示
            splashAD.fetchAdOnly();
        } else {
            splashAD.fetchAndShowIn(adContainer);
        }
    }

    private void checkPermissions() {
        // Every entry in PERMISSIONS must be granted. If even one is missing, the full list goes
        // to the system prompt again.
        if (checkPermissionAllGranted(PERMISSIONS)) {
            openPage();
        } else {
            initPermissions();
        }
    }

    private void initPermissions() {
        // The request code 233 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(SplashActivity.this, PERMISSIONS, 233);
    }

    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array gives true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both fields are set only by initLocation, which runs after the permissions are granted,
        // so either may still be null when the screen closes early.
        if (null != locationService && null != myLocationListener) {
            locationService.unregisterListener(myLocationListener);
            locationService.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 233) {
            // Handling stops at the first denied permission. Confirm requests the full list again
            // with the same code 233, or opens the app settings when the system will no longer
            // ask. Cancel closes the screen.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // The dialog is built once and reused. Its buttons read needSettings when
                    // tapped, so they use the value set just after show() below.
                    if (null == mMaterialDialog) {
                        mMaterialDialog = new MaterialDialog(this)
                                .setTitle("提示")
                                .setMessage("天气君需要获取相应的权限，以保证天气君能定位当前位置并且存储，以及语音播报天气")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mMaterialDialog.dismiss();
                                        if (needSettings) {
                                            fromSettings = true;
                                            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.fromParts("package", getPackageName(), null)));
                                        } else {
                                            initPermissions();
                                        }
                                    }
                                })
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mMaterialDialog.dismiss();
                                        finish();
                                    }
                                });
                    }
                    mMaterialDialog.show();
                    // shouldShowRequestPermissionRationale returns false once the user has chosen
                    // not to be asked again, which switches the confirm button to the settings
                    // screen.
                    needSettings = !ActivityCompat.shouldShowRequestPermissionRationale(SplashActivity.this, permissions[i]);
                    return;
                }
            }

            // Reached when no result was denied. An empty result array, as when the request is
            // interrupted, also passes the loop, so the grant state is read again here.
            if (checkPermissionAllGranted(PERMISSIONS)) {
                openPage();
            } else {
                ToastUtil.showToast("有权限未申请");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Runs once all permissions are granted, from either checkPermissions or the result callback.
     * Guide pages appear only when the cached permission flag is false, while getAllDataFinish
     * shows the ad or countdown only when it is true, so each start takes one of the two paths.
     */
    private void openPage() {
        //初始化GreenDao
        GreenDaoHelper.initGreenDb(getApplication());
        initLocation();
        //检查更新的弹框
        checkVersion();
        //初始化引导页view
        if (!ACacheUtil.getHasPermission()) {
            imgAdBkg.setVisibility(View.GONE);
            initPageView();
        }

    }

    //初始化引导页view
    private void initPageView() {
        // Each guide image is decoded at full screen size. The list order sets the page order, and
        // onPageSelected treats position 3, the last of the four, as the end of the guide.
        llSplash.setVisibility(View.VISIBLE);
        int width = DisplayUtil.getScreenWidth(this);
        int height = DisplayUtil.getScreenHeight(this);
        SimpleDraweeView imageView1 = new SimpleDraweeView(this);
        FrescoUtil.loadRes(R.drawable.guide1, imageView1, null, width, height, null);
        SimpleDraweeView imageView2 = new SimpleDraweeView(this);
        FrescoUtil.loadRes(R.drawable.guide2, imageView2, null, width, height, null);
        SimpleDraweeView imageView3 = new SimpleDraweeView(this);
        FrescoUtil.loadRes(R.drawable.guide3, imageView3, null, width, height, null);
        SimpleDraweeView imageView4 = new SimpleDraweeView(this);
        FrescoUtil.loadRes(R.drawable.guide4, imageView4, null, width, height, null);
        mListViews = new ArrayList<>();
        mListViews.add(imageView1);
        mListViews.add(imageView2);
        mListViews.add(imageView3);
        mListViews.add(imageView4);
        vpAdapter = new MyPagerAdapter(mListViews);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(vpAdapter);

    }

    private LocationService locationService;
    private MyLocationListener myLocationListener;

    private void initLocation() {
        Logger.i("在 splashActivity 没有权限");
        // The location service is shared through the application. The listener gets this activity
        // and is removed again in onDestroy.
        locationService = ((WeatherApplication) getApplication()).getLocationService();
        myLocationListener = new MyLocationListener();
        myLocationListener.setmActivity(this);
        locationService.registerListener(myLocationListener);   //注册监听
        locationService.start();// 定位SDK
    }

    private CountDownTimer countDownTimer;

    // 倒计时结束后去主页
    private void countDownTime(int millisInFuture) {
        // The timer is built only on the first call, so later starts reuse the first duration;
        // with 0, onFinish follows right after start. On finish, it opens the main screen unless a
        // new version is marked required (is_must "1"). A missing version or is_must throws, and
        // the code then opens the main screen anyway.
        if (null == countDownTimer) {
            countDownTimer = new CountDownTimer(millisInFuture, 500) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    countDownTimer.cancel();
                    if (!hasNewVersion) {
                        openMainActivity();
                    } else {
                        try {
                            if (!appStartBean.getVersion().getIs_must().equals("1")) {
                                openMainActivity();
                            }
                        } catch (Exception e) {
                            openMainActivity();
                        }
                    }
                }
            };
        }
        countDownTimer.start();
    }

    private void openMainActivity() {
        Log.d("onADClicked", "openMain" + openMain);
        if (!openMain) {
            openMain = true;
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            // finish() runs after startActivity so the start screen leaves the back stack. The
            // finish override adds the fade transition.
            finish();//跳主页
        }
    }

    private void countDownTime2(int millisInFuture) {
        // Built once and restarted with its first duration. Ticks arrive every 500 ms, and integer
        // division floors the seconds, so a 3500 ms run shows about 3s, then 2s, 1s and 0s. At the
        // end it hands over to countDownTime(0) for the required-update check.
        if (null == countDownTimer2) {
            countDownTimer2 = new CountDownTimer(millisInFuture, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (timingText.getVisibility() == View.VISIBLE)
                        timingText.setText(String.format("%ss", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    countDownTime(0);
                    countDownTimer2.cancel();
                }
            };
        }
        countDownTimer2.start();
    }

    private CountDownTimer countDownTimer2;

    @OnClick(R.id.immediately)
    public void onViewClicked(View view) {
        // Skipping the guide stops the page countdown and goes straight to the finish check
        // through a zero-length countDownTime.
        if (view.getId() == R.id.immediately) {//立即体验
            if (null != countDownTimer2) countDownTimer2.cancel();
            countDownTime(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any page change stops the guide countdown. Coming back to the last page starts it again
        // from its full length.
        if (null != countDownTimer2) countDownTimer2.cancel();
        // Positions 0 to 2 hide the skip button and the timer. Position 3 shows both and starts a
        // 3500 ms countdown to the main screen.
        switch (position) {
            case 0:
                immediately.setVisibility(View.GONE);
                timingText.setVisibility(View.GONE);
                break;
            case 1:
                immediately.setVisibility(View.GONE);
                timingText.setVisibility(View.GONE);
                break;
            case 2:
                immediately.setVisibility(View.GONE);
                timingText.setVisibility(View.GONE);
                break;
            case 3:
                timingText.setText(String.format("%ss", 3));
                immediately.setVisibility(View.VISIBLE);
                timingText.setVisibility(View.VISIBLE);
                countDownTime2(3500);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from a clicked ad clears the flag, so a later onADDismissed can open the
        // main screen.
        isClinkAd = false;
        // The flag is cleared before the check, so the check runs only once per return from
        // settings.
        if (fromSettings) {
            fromSettings = false;
            checkPermissions();
        }
    }

    @Override
    public void OnCancelClick() {//弹框点击取消
        // Runs when the update dialog is cancelled. It starts the data loads first, then turns the
        // timer text into a skip button with the same required-update check that the timers use.
        initData();
        timingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIUtils.isEmpty(countDownTimer)) {
                    countDownTimer.cancel();
                }
                if (!hasNewVersion) {
                    openMainActivity();
                } else {
                    try {
                        if (!appStartBean.getVersion().getIs_must().equals("1")) {
                            openMainActivity();
                        }
                    } catch (Exception e) {
                        openMainActivity();
                    }
                }
            }
        });

        // A required update (is_must "1") ends the process instead of continuing. Otherwise, the
        // main screen opens here only when no new version is marked; with a new version, opening
        // is left to the countdown or ad callbacks.
        if (!UIUtils.isEmpty(appStartBean) && !UIUtils.isEmpty(appStartBean.getVersion())
                && TextUtils.equals("1", appStartBean.getVersion().getIs_must())) {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {//点击取消
            if (!UIUtils.isEmpty(countDownTimer)) {
                countDownTimer.cancel();
            }
            if (!hasNewVersion) {
                openMainActivity();
            }
        }

    }

    private void initAd(String isShow) {
        // The chosen state is written to preferences before branching.
        SharePrefManager.putString("open_ad_zx_state", isShow);
        Log.d("reentrantLock", "结束" + isShow);
        // "2" shows the splash ad in the container, with a 3000 ms fetch delay. Any other value
        // shows a 3500 ms countdown on timingText instead.
        if (isShow.equals("2")) {//显示广告
            rlAdRoot.setVisibility(View.VISIBLE);
            timingText.setVisibility(View.GONE);
            //获取开屏广告

            if (Build.VERSION.SDK_INT >= 23) {
                fetchSplashAD(this, container, timingText, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 3000);
            } else {
                fetchSplashAD(this, container, timingText, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this, 3000);
            }
        } else {
            //不显示广告（没有广告）
            timingText.setText(String.format("%ss", 3));

            timingText.setVisibility(View.VISIBLE);
            countDownTime2(3500);
        }
    }


    @Override
    public void onADDismissed() {

        Log.d("onADClicked", "888888");
        // Stops any pending finish timer so it cannot race this exit; openMain would still block a
        // second launch.
        if (!UIUtils.isEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        if (!hasNewVersion) {
            Log.d("onADClicked", "6");
            // A dismissal caused by an ad click does not open the main screen here. The screen
            // stays until onResume clears the flag and another exit runs.
            if (!isClinkAd) {
                openMainActivity();
            }

        } else {
            try {
                if (!appStartBean.getVersion().getIs_must().equals("1")) {
                    openMainActivity();

                }
            } catch (Exception e) {
                openMainActivity();
            }
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.d("onADClicked", "6");
        Log.e("husong", "--------->>" + adError.getErrorMsg() + "   " + adError.getErrorCode());
        Log.d("husong=", "--------->>" + adError.getErrorMsg() + "   " + adError.getErrorCode());
        // Takes the same exit as a dismissal but without the click check, so a failed ad fetch
        // still leads on from this screen.
        if (!UIUtils.isEmpty(countDownTimer)) {
            countDownTimer.cancel();
        }
        if (!hasNewVersion) {
            openMainActivity();
        } else {
            try {
                if (!appStartBean.getVersion().getIs_must().equals("1")) {
                    openMainActivity();
                }
            } catch (Exception e) {
                openMainActivity();
            }
        }
    }

    @Override
    public void onADPresent() {
        // The skip text and the logo appear only once the ad is actually shown.
        timingText.setVisibility(View.VISIBLE);
        imgAdLogo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onADClicked() {
        // A click requests the start data again and marks the click. The timer text then becomes a
        // manual skip with the usual required-update check.
        SplashPresenter.getAppStart(this);
        Log.d("onADClicked", "1==========");
        isClinkAd = true;

        timingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UIUtils.isEmpty(countDownTimer)) {
                    countDownTimer.cancel();
                }
                if (!hasNewVersion) {
                    openMainActivity();
                } else {
                    try {
                        if (!appStartBean.getVersion().getIs_must().equals("1")) {
                            openMainActivity();
                        }
                    } catch (Exception e) {
                        openMainActivity();
                    }
                }
            }
        });
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.d("onADClicked", "=");

        // The remaining milliseconds are rounded to whole seconds; for example, 2600 ms gives
        // round(2.6) = 3, so the text ends in 3.
        timingText.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));

    }

    @Override
    public void onADExposure() {
        Log.d("onADClicked", "3");
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Log.d("onADClicked", "4");
    }

    private void initData() {
        // Called after the start settings arrive or fail, and after the update dialog is
        // cancelled. It starts the widget, category, calendar and weather loads in that order.
        Log.d("reentrantLock", "开始" + System.currentTimeMillis());
        //桌面小控件相关数据
        DesktopWidgetManager.getWeatherData(this);
        //获取咨讯相关接口
        SplashPresenter.getZiXunCategory();
        //先判断是否有离线数据
        getYJSS();
        //获取第一个缓存城市的天气
        getWeatherData();
    }

    private void getYJSS() {
        // For both the yiji and the shensha data, the network is asked when the LitePal table has
        // no row or the ACacheUtil copy is empty. Otherwise, setYJ/setSS tells the presenter the
        // data is already present. Any exception also falls back to a network request.
        try {
            //获取宜忌数据
            if (UIUtils.isEmpty(DataSupport.findFirst(YijiBean.class))) {
                SplashPresenter.getYijiData();
            } else {
                if (UIUtils.isEmpty(ACacheUtil.getYijiData())) {
                    Log.d("DataSupport", "1");
                    SplashPresenter.getYijiData();
                } else {
                    SplashPresenter.setYJ(true);
                }
            }
        } catch (Exception e) {
            SplashPresenter.getYijiData();
            e.printStackTrace();
        }
        try {
            //获取神煞数据
            if (UIUtils.isEmpty(DataSupport.findFirst(ShenshaBean.class))) {
                SplashPresenter.getShenshaData();
            } else {
                if (UIUtils.isEmpty(ACacheUtil.getShenShaData())) {
                    Log.d("DataSupport", "2");
                    SplashPresenter.getShenshaData();
                } else {
                    SplashPresenter.setSS(true);
                }
            }
        } catch (Exception e) {
            SplashPresenter.getShenshaData();
            e.printStackTrace();
        }
    }

    private void getWeatherData() {
        DataManager dataManager = new DataManager();
        List<CacheCityBean> cacheList = dataManager.searchAllCacheCity();
        Log.d("showAllCity333", cacheList.size() + "=");
        // Only the first cached city is requested. With no city cached nothing is requested, and
        // the load is reported like a failed one so that the start goes on.
        if (!UIUtils.isEmpty(cacheList) && cacheList.size() > 0)
            SplashPresenter.requestCityWeatherInformation(this, cacheList.get(0));
        else
            ((HttpOnNextListener) SplashPresenter).onError(new ApiException("no cached city"));
    }

    private AppStartBean appStartBean;

    @Override
    public void setAppStartData(AppStartBean baseResponse) {//初始化一些数据
        //设置部分数据
        isFirstInto = false;
        // Kept for the required-update checks at every exit, which read getVersion().getIs_must().
        appStartBean = baseResponse;
        hasNewVersion = hasNewVersion(baseResponse);
        UIUtils.saveVersionBean(baseResponse);
        if (!UIUtils.isEmpty(baseResponse.getSystem_const())) {
            for (int i = 0; i < baseResponse.getSystem_const().size(); i++) {
                // Prefixing "" turns a null name into "null", so equals cannot throw. If several
                // entries are named ad_type, the last one wins.
                if (("" + baseResponse.getSystem_const().get(i).getName()).equals("ad_type")) {
                    SharePrefManager.putString("ad_type", baseResponse.getSystem_const().get(i).getValue());
                }
            }
        }
        if (!UIUtils.isEmpty(baseResponse) && !UIUtils.isEmpty(baseResponse.getVersion()) && !UIUtils.isEmpty(baseResponse.getVersion().getAndroid_last_version())) {
            openAd = baseResponse.getVersion().getAndroid_last_version();
        }
        if (!UIUtils.isEmpty(baseResponse.getAudio())) {
            SharePrefManager.putString("hw_state", baseResponse.getAudio().getStatus() + "");
            String hw_key = baseResponse.getAudio().getHw_key();
            int hw_len = baseResponse.getAudio().getHw_len();
            if (!UIUtils.isEmpty(hw_key) && !UIUtils.isEmpty(hw_len)) {
                // Runs only when hw_key is longer than hw_len + 15. The characters from 15 up to
                // hw_len + 15 are stored as "hw_key", and the first 15 plus everything after that
                // range as "hw_sec". For a 40-character value with hw_len 10, "hw_key" gets
                // characters 15–24 and "hw_sec" the other 30.
                if (hw_key.length() > (hw_len + 15)) {
                    SharePrefManager.putString("hw_key", hw_key.substring(15, hw_len + 15));
                    SharePrefManager.putString("hw_sec", hw_key.substring(0, 15) + hw_key.substring(hw_len + 15, hw_key.length()));
                }
            }
        }
        if (hasNewVersion) {
            // With a new version, initData is not called here; the dialog's cancel path does it.
            // Without a network, only a toast appears.
            if (NetUtil.isNetworkAvailable(SplashActivity.this)) {
                DialogUtils.showVersionUpDialog(this, this);
            } else {
                Toast.makeText(this, "网络连接失败，请连接网络后重试", Toast.LENGTH_SHORT).show();
            }
        } else {
            initData();
        }
    }

    @Override
    public void setErrorData(String baseResponse) {
        // A failed request still lets the start go on with the data loads.
        ToastUtil.showToast(baseResponse + "");
        initData();
    }

    @Override
    public void onBackPressed() {
        //禁掉返回键
        Log.d("onBackPressed", "onBackPressed");
    }


    @Override
    public void getAllDataFinish() {
        Log.d("reentrantLock", "结束" + System.currentTimeMillis());
        // Runs only on the path where the guide pages were not shown.
        if (ACacheUtil.getHasPermission()) {
            if (!UIUtils.isEmpty(openAd)) {
                int code = PackageUtil.getVersionCode(SplashActivity.this);
                // Example: if openAd is "20" and the installed code is 21, then 20 < 21 and the
                // countdown is shown without an ad; if openAd is "21", the ad is shown. An empty
                // openAd also shows the ad.
                if (Integer.parseInt(openAd) < code) {
                    initAd("1");
                } else {
                    initAd("2");
                }
            } else {
                initAd("2");

            }

        }
    }

    /**
     * Pages over a fixed list of views, which the adapter keeps without copying.
     */
    public class MyPagerAdapter extends PagerAdapter {
        private List<SimpleDraweeView> mViews;

        public MyPagerAdapter(List<SimpleDraweeView> mViews) {
            this.mViews = mViews;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    // 获取版本信息
    private void checkVersion() {
        // The presenter is created once and reused, including by initData and onADClicked.
        if (null == SplashPresenter) {
            SplashPresenter = new SplashPresenter(this);
        }
        SplashPresenter.getAppStart(this);
    }

    /*
     * 判断是否有新版本
     */
    public boolean hasNewVersion(AppStartBean baseResponse) {
        int code = PackageUtil.getVersionCode(SplashActivity.this);
        // Example: a server version code of "35" against an installed 34 gives true; equal codes
        // or a missing version give false.
        return !UIUtils.isEmpty(baseResponse) && !UIUtils.isEmpty(baseResponse.getVersion()) && !UIUtils.isEmpty(baseResponse.getVersion().getApp_version_code()) && Integer.parseInt(baseResponse.getVersion().getApp_version_code()) > code;

    }

    @Override
    public void finish() {
        super.finish();
        // The fade applies to every finish, including the one after opening the main screen.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

}
