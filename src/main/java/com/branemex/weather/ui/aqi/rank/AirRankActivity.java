/*
 * Shows a national air-quality ranking in a list that the user can flip between two orders, and
 * remembers that choice in shared preferences. The city id and the rank to highlight come from
 * intent extras. The presenter requests the ranking and returns it through showData. The activity
 * and its adapter share one list instance, so both the initial fill and every later flip change
 * that list in place before the adapter is notified.
 */
package com.branemex.weather.ui.aqi.rank;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.DashLineItemDivider;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.AirRankBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.aqi.rank.mvp.AirRankContract;
import com.branemex.weather.ui.aqi.rank.mvp.AirRankPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AirRankActivity extends BaseActivity implements AirRankContract.AirRankView {

    /**
     * These view fields are package-visible because the generated binding class assigns them
     * directly.
     */
    TextView tvTitleMain;
    RecyclerView rvPublic;
    RelativeLayout titleBar;
    ImageView mIvTitleRightOne;
    TextView mTvTitleRight;

    private Intent intent;
    private String twoLevelCityId;
    private String originalRank;
    private AirRankContract.Presenter presenter;

    private List<AirRankBean> rankList;
    /**
     * True means the list is shown reversed from the order the presenter delivers, and the right
     * icon shows the order image.
     */
    private boolean upToDown;
    private AirRankAdapter airRankAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_title_recycleview);
        ButterKnife.bind(this);

        intent = getIntent();
        // Both extras are read without checks, so starting this screen without an extras bundle
        // throws here.
        twoLevelCityId = intent.getExtras().getString("twoLevelCityId");
        originalRank = intent.getExtras().getString("rank");

        BarUtils.setNavBarVisibility(this,false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);

        // Restores the last chosen order, defaulting to false (server order) on first use.
        upToDown = SharePrefManager.getBoolean("quality_sort",false);

        mTvTitleRight.setVisibility(View.GONE);
        mIvTitleRightOne.setVisibility(View.VISIBLE);
        // The icon is set to match the restored order before any data arrives.
        mIvTitleRightOne.setImageResource(upToDown ? R.drawable.air_btn_order : R.drawable.air_btn_order_inverted);

        initView();
        initData();

    }

    private void initView(){
        tvTitleMain.setText(getResources().getString(R.string.national_ranking_1));
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));

        rvPublic.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.addItemDecoration(new DashLineItemDivider(getResources().getColor(R.color.line_color),this));

        rankList = new ArrayList<>();
        // The adapter gets the same list object, so later addAll and reverse calls on rankList
        // show up after notifyDataSetChanged without handing the adapter a new list.
        airRankAdapter = new AirRankAdapter(this,rankList,originalRank);
        rvPublic.setAdapter(airRankAdapter);
    }

    private void initData(){
        presenter = new AirRankPresenter(this);
        // The request is made only after the adapter exists, because showData writes into the list
        // the adapter holds.
        presenter.requestAirRankList(this,twoLevelCityId,originalRank);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_title_left:
                finish();
                break;
            case R.id.img_title_right_one:
                // Both branches reverse the list, because flipping the order is one reversal
                // either way. For example, [A, B, C] becomes [C, B, A] and flips back on the next
                // tap. Only the flag and the icon differ between the branches.
                if (!upToDown){
                    upToDown = true;
                    Collections.reverse(rankList);
                    airRankAdapter.notifyDataSetChanged();
                    mIvTitleRightOne.setImageResource(R.drawable.air_btn_order);
                }else {
                    upToDown = false;
                    Collections.reverse(rankList);
                    airRankAdapter.notifyDataSetChanged();
                    mIvTitleRightOne.setImageResource(R.drawable.air_btn_order_inverted);
                }
                // The new order is saved after each tap, so the next launch starts in it.
                SharePrefManager.putBoolean("quality_sort",upToDown);
                break;
        }
    }

    @Override
    public void showData(List<AirRankBean> rankList) {
        // Appends rather than replaces, so each call adds its rows after any already shown.
        this.rankList.addAll(rankList);
        // A reversed order is applied to the whole list after appending, so with upToDown true a
        // delivery of [A, B, C] is shown as [C, B, A].
        if (upToDown){
            Collections.reverse(this.rankList);
        }
        airRankAdapter.notifyDataSetChanged();
    }
}
