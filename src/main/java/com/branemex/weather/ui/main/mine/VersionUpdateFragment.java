/*
 * About screen that shows the app's version and lets the user open the agreement page or check for
 * an update. onBindView sets the title and version text and calls checkVersion. checkVersion
 * fetches version info through DataManager and caches it with ACacheUtil. hasNewVersion later
 * compares that cached server version code with the installed one. The version-check click
 * therefore uses whatever the cache holds at click time, which may predate the current fetch.
 */
package com.branemex.weather.ui.main.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.VersionInfo;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.DialogUtils;
import com.branemex.weather.util.NetUtil;
import com.branemex.weather.util.PackageUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class VersionUpdateFragment extends BaseFragment {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.zx_detitle_title)
    TextView zxDetitleTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.version_information)
    TextView versionInformation;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.version_checking)
    TextView versionChecking;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    /**
     * dataManager is created in onBindView, so checkVersion must not run before it.
     */
    private DataManager dataManager;
    private VersionInfo versionInfo;

    @Override
    protected int getLayoutRes() {
        return R.layout.version_layout;
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        zxDetitleTitle.setText("关于我们");
        // The shown version joins a fixed app label with the installed version name from
        // PackageUtil.
        versionInformation.setText("天气君 V" + PackageUtil.getVersionName(mActivity));
        dataManager = new DataManager();
        checkVersion();
    }

    public static VersionUpdateFragment newInstance() {
        return new VersionUpdateFragment();
    }

    @OnClick({R.id.image_back, R.id.version_checking, R.id.tv_yhxy, R.id.tv_yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                mActivity.onBackPressed();
                break;
            case R.id.tv_yhxy:
                userXY();
                break;
            case R.id.tv_yszc:
                userXY();
                break;
            case R.id.version_checking:
                // The network check runs only when a newer version is found; without one the user
                // sees the up-to-date toast whatever the connection state.
                if (hasNewVersion()) {
                    if (NetUtil.isNetworkAvailable(mActivity)) {
                        DialogUtils.showVersionUpDialog(mActivity, null);
                    } else {
                        Toast.makeText(mActivity, "网络连接失败，请连接网络后重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "亲,已经是最新版了哦", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void userXY() {
        String url = "http://agreement.example/index/pages.html?type=1";
        if (!TextUtils.isEmpty(url)) {
            // Opens the H5 route through ARouter, passing the agreement title string and the url
            // as extras.
            ARouter.getInstance().build("/h5/public").withString("title", mActivity.getString(R.string.text_use_agreement_title)).withString("url", url).navigation();
        }
    }

    private void checkVersion() {
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        Logger.e("=====app版本号:" + PackageUtil.getAppVersionName(mActivity, mActivity.getPackageName()));
        dataManager.getVersionInformation(mActivity, map, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String mothead) {
                Logger.e("=====appVersion: 成功");
                // Parsing runs before the cache write, so a parse failure skips the write and
                // leaves any earlier cached version info in place.
                try {
                    Logger.e("=====appVersion result:" + result);
                    versionInfo = JSON.parseObject(result, VersionInfo.class);
                    ACacheUtil.saveVersionInformation(versionInfo);
                    Logger.e("=====appVersion:" + versionInfo.getApp_version());
                    Logger.e("=====appDesc:" + versionInfo.getDesc());
                } catch (Exception e) {
                    Logger.e("=====appVersion  :  Exception");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                Logger.e("=====appVersion  :  错误");
                //如果错误，认为本地版本就是新的
                ACacheUtil.saveVersionInformation(new VersionInfo());
                Toast.makeText(mActivity, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns true only when the cached server code is strictly greater: local 12 and server 13
     * give true, while 12 and 12 give false. Any exception while reading either code is caught and
     * leaves the result false, so the click handler then reports the app as up to date.
     */
    public boolean hasNewVersion() {
        boolean hasNew = false;
        try {
            int localVerCode = PackageUtil.getVersionCode(mActivity);
            int serVerCode = ACacheUtil.getVersionInformation().getApp_version_code();
            Logger.e("response=====:" + localVerCode + "_" + serVerCode);

            if (serVerCode > localVerCode) {
                hasNew = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNew;
    }
}
