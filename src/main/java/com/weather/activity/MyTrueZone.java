/*
 * Lists entries from MyTrueAoneAdapter, which is built from the activity context, under the zone
 * title. The adapter is set once in initView, after the layout and action bar exist, and the left
 * title button returns through onBackPressed.
 */
package com.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.branemex.weather.R;
import com.weather.adapter.MyTrueAoneAdapter;
import com.weather.base.BaseActivity;

public class MyTrueZone extends BaseActivity {
    private ListView listView;
    private MyTrueAoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_true_view_zone_layout);

        initActionBar();
        initTitle(R.string.true_view_zone_title);
        initView();
    }

    private void initView() {
        listView = (ListView) getViewById(R.id.my_true_view_list);
        // The adapter gets only the context, so the rows it shows come from the adapter itself and
        // not from this activity.
        adapter = new MyTrueAoneAdapter(context);
        listView.setAdapter(adapter);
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
