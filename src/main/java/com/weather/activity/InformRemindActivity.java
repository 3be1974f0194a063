/*
 * Builds a screen from inform_remind_layout with the base action bar and title, registers itself
 * as click listener on the btn frame and records the display width in w.
 */
package com.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.branemex.weather.R;
import com.weather.base.BaseActivity;

public class InformRemindActivity extends BaseActivity {
    FrameLayout btn;
    int w;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inform_remind_layout);
        initActionBar();
        initTitle(R.string.inform_remind_title);
        btn = (FrameLayout)getViewById(R.id.btn);
        btn.setOnClickListener(this);
        w = getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left_bt:
                onBackPressed();
                break;
        }
    }

    private int hourOfDay;
    private int minute;
}
