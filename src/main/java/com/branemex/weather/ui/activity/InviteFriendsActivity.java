/*
 * Shows an H5Fragment inside a title bar placed below a white light-mode status bar. The back view
 * finishes the activity through its binding.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.ui.fragment.H5Fragment;

/**
 * Description:邀请有礼
 */
public class InviteFriendsActivity extends BaseActivity {
    RelativeLayout mRlBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        // Adds top margin equal to the status bar height so the bar is not drawn underneath it.
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is added on every onCreate, into fl_container.
        transaction.add(R.id.fl_container, new H5Fragment());
        transaction.commit();
    }

    public void onViewClicked() {
        finish();
    }
}
