/*
 * Shows a banned-account notice under a title bar set up for a white status bar with light-mode
 * icons. For a logged-in user, the notice is rebuilt with a masked phone number read from shared
 * preferences; otherwise the layout's text stays. The back button closes the screen, and the
 * agreement link opens a fixed page through ARouter at /h5/public with a title and url.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.util.UserOperateManage;

public class BannedTipActivity extends BaseActivity {
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bannedtip);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // The title bar gets a top margin the height of the status bar, so it is drawn below the
        // status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);

        if(UserOperateManage.isLogin()){
            // The notice starts with an empty phone part, so it can still be shown if the masking
            // below fails.
            String string = getResources().getString(R.string.banned_tip, "");
            try {
                String userLoginPhone = SharePrefManager.getString("userLoginPhone", "");
                // Keeps characters 0–2 and 7–10 of the stored number, so "12345678901" becomes
                // "123****8901". A value shorter than 11 characters throws, and the catch keeps
                // the text with an empty phone part.
                String substring = userLoginPhone.substring(0, 3);
                String substring1 = userLoginPhone.substring(7, 11);
                string = getResources().getString(R.string.banned_tip, substring+"****"+substring1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTag2.setText(string);
        }
    }

    @OnClick({ R.id.img_back,R.id.xieyi})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.xieyi:
                String url = "http://weather-app.example/index/pages.html?type=1";
                if (!TextUtils.isEmpty(url)) {
                    ARouter.getInstance()
                            .build("/h5/public")
                            .withString("title", getString(R.string.text_use_agreement_title))
                            .withString("url", url)
                            .navigation();
                }
                break;
        }
    }
}
