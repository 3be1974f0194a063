/*
 * Shows the release layout under its title; the left title button goes back through onBackPressed
 * and every other click is ignored.
 */
package com.weather.activity;

import android.os.Bundle;
import android.view.View;

import com.branemex.weather.R;
import com.weather.base.BaseActivity;

public class MyTrueViewRelease extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_true_view_release_layout);

        initActionBar();
        initTitle(R.string.true_view_release_title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_bt:
            onBackPressed();
            break;
        default:
            break;
        }
    }
}
