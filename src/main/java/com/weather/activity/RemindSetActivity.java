/*
 * Shows the reminder settings page with its action bar and title; the only click handled is the
 * left title button, which goes back.
 */
package com.weather.activity;

import android.os.Bundle;
import android.view.View;

import com.branemex.weather.R;
import com.weather.base.BaseActivity;

public class RemindSetActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remind_set_layout);
		initActionBar();
		initTitle(R.string.remind_set_title);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_bt:
			onBackPressed();
			break;
			

		}
	}
}
