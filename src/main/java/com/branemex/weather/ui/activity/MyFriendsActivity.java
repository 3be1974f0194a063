/*
 * Hosts the friend-management screen: it sets a white status bar in light mode and adds a
 * ManageFriendFragment into fl_container only on first creation. After recreation the
 * FragmentManager restores the existing fragment, and adding another would put a second copy in
 * the container.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.ui.fragment.ManageFriendFragment;

public class MyFriendsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_friends);

        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        //加载好友管理的fragment
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, new ManageFriendFragment());
            transaction.commit();
        }
    }
}
