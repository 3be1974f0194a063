/*
 * Shows one image view under the true-view title. A tap on the view with id te opens MyTrueZone,
 * the left title button goes back, and the right title button gets its icon and listener but
 * onClick handles no action for it.
 */
package com.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.branemex.weather.R;
import com.weather.base.BaseActivity;

public class MyTrueViewShow extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_true_view_show_layout);

        initActionBar();
        initTitle(R.string.true_view_title);
        initView();
    }

    private void initView() {
        ((ImageButton) getViewById(R.id.title_right_bt))
                .setImageResource(R.drawable.true_view_show_title_right_icon);
        // onClick has no case for this id, so the click falls to default and does nothing.
        getViewById(R.id.title_right_bt).setOnClickListener(this);

        getViewById(R.id.te).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_left_bt:
            onBackPressed();
            break;
        case R.id.te:
            startActivity(MyTrueZone.class);
            break;
        default:
            break;
        }
    }
}
