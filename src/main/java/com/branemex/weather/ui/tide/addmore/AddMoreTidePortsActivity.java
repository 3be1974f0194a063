/*
 * Lists the tide ports of one province, named by the launching intent, in a four-column grid and
 * lets the user pick one to cache. onCreate builds the grid around an empty list and then asks the
 * presenter for data. The presenter calls back showTideList with the ports and the names already
 * cached, so the adapter can highlight those. A tap caches the port, posts a port-change event,
 * returns result code 1 and closes the screen.
 */
package com.branemex.weather.ui.tide.addmore;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.greendaoentity.TidalCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.citymanagement.addcity.GridSpacingItemDecoration;
import com.branemex.weather.ui.tide.addmore.mvp.AddMoreTidePortsContract;
import com.branemex.weather.ui.tide.addmore.mvp.AddMoreTidePresenter;

import java.util.ArrayList;
import java.util.List;

public class AddMoreTidePortsActivity extends BaseActivity implements AddMoreTidePortsContract.AddMoreTideView {

    TextView tvTitleMain;
    RelativeLayout titleBar;
    RecyclerView rvPublic;

    private Intent intent;
    private String titleName;
    private List<TidalCityBean> addMoreTideList;
    private AddMoreTidePortsAdapter addMoreTidePortsAdapter;
    private AddMoreTidePortsContract.Presenter presenter;
    /**
     * Passed to setResult after a pick. The back button in onClick finishes without setting a
     * result, so the caller can tell a pick from a cancel.
     */
    private int resultCode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_title_recycleview);
        ButterKnife.bind(this);
        intent = getIntent();
        // The intent must carry extras with a "titleName" string, because getExtras returns null
        // when no extras were set.
        titleName = intent.getExtras().getString("titleName");
        // initView must run before the request, because showTideList fills the adapter created
        // there.
        initView();
        presenter = new AddMoreTidePresenter(this);
        presenter.getTidePortsByProvinceNameList(titleName);
    }

    private void initView() {
        // The title is the province name followed by the ports string from resources.
        tvTitleMain.setText(String.format("%s%s", titleName, getResources().getString(R.string.ports)));
        titleBar.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        rvPublic.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        int itemSpacing = DpUtil.dp2px(this, 10);
        // Adds 10dp of padding on the left, top and right, and none at the bottom.
        rvPublic.setPadding(itemSpacing, itemSpacing, itemSpacing, 0);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rvPublic.setLayoutManager(layoutManager);
        rvPublic.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.transparent))
                .size(DpUtil.dp2px(this, 10)).build());
        rvPublic.addItemDecoration(new GridSpacingItemDecoration(4, DpUtil.dp2px(this, 5), false));
        addMoreTideList = new ArrayList<>();
        addMoreTidePortsAdapter = new AddMoreTidePortsAdapter(this, addMoreTideList);
        addMoreTidePortsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Caches the tapped port by name, then broadcasts the change with 0 as the second
                // argument before closing.
                presenter.addCacheTidePorts(addMoreTideList.get(position).getName());
                EventUtil.postTidePortsChangeEvent(addMoreTideList.get(position).getName(), 0);
                setResult(resultCode);
                finish();
            }
        });
        rvPublic.setAdapter(addMoreTidePortsAdapter);
    }

    public void onClick() {
        finish();
    }

    @Override
    public void showTideList(List<TidalCityBean> tideList, List<String> cacheTidePortsNameList) {
        // Refills the same list instance the adapter holds, so notifyDataSetChanged is enough. The
        // cached names are set first so the highlights match the new rows.
        addMoreTideList.clear();
        addMoreTideList.addAll(tideList);
        addMoreTidePortsAdapter.setCacheTidePortsNameList(cacheTidePortsNameList);
        addMoreTidePortsAdapter.notifyDataSetChanged();
    }
}
