/*
 * Shows the details held in a SkiingDetailBean. The address, level, opening hours and transport
 * text go into text views, and the bean's HTML text is rendered in a WebView. The bean must be set
 * through setSkiingDetailBean before the lazy bind, since onLazyBindView reads it without a null
 * check. The map button opens SkiingMapActivity with the same bean.
 */
package com.branemex.weather.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.SkiingDetailBean;
import com.branemex.weather.ui.activity.SkiingMapActivity;
import com.branemex.weather.widget.JustifyTextView;

/**
 * 雪场/景点详情
 */
public class SkiingDetailFragment extends BaseFragment {
    private SkiingDetailBean skiingDetailBean;
    /**
     * The MIME type and charset passed to loadDataWithBaseURL along with the HTML text.
     */
    private String mimeType = "text/html";
    private String encoding = "utf-8";
    TextView tvScenicAddress;
    TextView tvScenicLevel;
    TextView tvOpenTime;
    JustifyTextView tvScenicTraffic;
    WebView zixunDetailWebview;
    Button btnToMap;

    public void setSkiingDetailBean(SkiingDetailBean skiingDetailBean) {
        this.skiingDetailBean = skiingDetailBean;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.skiing_detail_fragment;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

    }

    @Override
    public void onLazyBindView() {
        // Every displayed value comes from the nested huaxue object; if that object is null, the
        // next line throws.
        SkiingDetailBean.HuaxueBean details = skiingDetailBean.getHuaxue();
        tvScenicAddress.setText(details.getAddress());
        tvScenicLevel.setText(details.getJdlevel());
        tvOpenTime.setText(details.getOpentime());
        tvScenicTraffic.setText(details.getBus());

        // The settings are applied before the HTML is loaded, so the page is laid out with them.
        // They turn on a wide viewport with overview mode, zoom without on-screen buttons,
        // JavaScript and DOM storage.
        WebSettings settings = zixunDetailWebview.getSettings();
        //自适应屏幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);
        //设置不支持缩放按钮
        settings.setDisplayZoomControls(false);
        //设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        //设置支持缩放
        settings.setSupportZoom(true);
        //设置内置的缩放控制
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        //设置WebView是否支持多屏窗口
        settings.setSupportMultipleWindows(false);
        //缓存关闭
        settings.setAppCacheEnabled(false);
        //设置是否开启DOM存储API权限
        settings.setDomStorageEnabled(true);
        //设置是否支持使用JavaScript
        settings.setJavaScriptEnabled(true);
        //设置是否开启定位功能，false表示关闭
        settings.setGeolocationEnabled(true);
        try {
            String html = details.getText();
            // With a null base URL the HTML is loaded as a standalone string. The call is wrapped
            // so that an exception is only printed.
            zixunDetailWebview.loadDataWithBaseURL(null, html, mimeType, encoding, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnToMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mActivity, SkiingMapActivity.class);
                // The whole bean is put into the extra under the key "skiing_bean", and
                // SkiingMapActivity has to read it by that key.
                intent.putExtra("skiing_bean",skiingDetailBean);
                mActivity.startActivity(intent);
            }
        });
    }
}
