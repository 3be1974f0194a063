/*
 * Screen that lists tide ports in a 4-column sectioned grid and lets the user pick, add, browse or
 * delete ports. `onCreate` binds the views, sets up the grid and adapter, then asks the presenter
 * for all ports. The presenter returns them through `showTideList`. Child clicks on an item take
 * one of several paths based on the item's headNum: they post a change event and close, cache the
 * port first and then do the same, or open a sub-list for a result. Edits go through the
 * presenter's cache methods and the change event, and every data change goes through
 * `adapterNotifyDataSetChanged`, which keeps the decoration and adapter in sync.
 */
package com.branemex.weather.ui.tide.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.AddTidePortsBean;
import com.branemex.weather.entity.AddTidePortsSection;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.citymanagement.addcity.GridSpacingItemDecoration;
import com.branemex.weather.ui.tide.add.mvp.AddTideCityContract;
import com.branemex.weather.ui.tide.add.mvp.AddTideCityPresenter;
import com.branemex.weather.ui.tide.addmore.AddMoreTidePortsActivity;

import java.util.ArrayList;
import java.util.List;

public class AddTideCityActivity extends AppCompatActivity implements AddTideCityContract.AddTideCityView {

    /**
     * Filled by the view binding during `ButterKnife.bind(this)`, so these fields are null before
     * that call in `onCreate`.
     */
    RecyclerView rvPublic;
    TextView tvTitleMain;
    RelativeLayout titleBar;
    private AddTideAdapter addTideAdapter;//self custom adapter
    List<AddTidePortsSection> addTidePortsSectionList;//data list
    private GridSpacingItemDecoration gridSpacingItemDecoration;//spacing decoration for the grid
    private AddTideCityContract.Presenter presenter;
    /**
     * Request code used when starting the sub-list screen and checked again in `onActivityResult`.
     */
    private int requestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_public_title_recycleview);
        // Must run before `initView()`, which uses the bound fields right away.
        ButterKnife.bind(this);
        initView();
        // The presenter is created after the adapter exists because its result arrives in
        // `showTideList`, which updates that adapter.
        presenter = new AddTideCityPresenter(this);
        presenter.getAllTideCity();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from the sub-list screen closes this screen too; any other result
        // keeps it open.
        if (requestCode == this.requestCode && resultCode == 1) {
            finish();
        }
    }

    private void initView() {
        titleBar.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        rvPublic.setBackgroundColor(getResources().getColor(R.color.new_main_color));
        tvTitleMain.setText(R.string.add_tide);

        int spacingDp = 10;
        // The same pixel value is used as left and right padding so the grid has even side
        // margins.
        int vSpacingPx = DpUtil.dp2px(this, spacingDp);
        rvPublic.setPadding(vSpacingPx, 0, vSpacingPx, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvPublic.setLayoutManager(gridLayoutManager);

        // A transparent horizontal divider only adds vertical space of 5 dp between rows.
        rvPublic.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(getResources().getColor(R.color.transparent)).size(DpUtil.dp2px(this, 5)).build());

        // The span count 4 matches the `GridLayoutManager` above, so the spacing is computed per
        // column correctly.
        gridSpacingItemDecoration = new GridSpacingItemDecoration(4, DpUtil.dp2px(this, 5), false);
        rvPublic.addItemDecoration(gridSpacingItemDecoration);


        //show the view content when receive refresh data
        addTidePortsSectionList = new ArrayList<>();
        // The adapter is built with this same list object, and the activity only changes it in
        // place (clear, addAll, remove) so that object is kept throughout.
        addTideAdapter = new AddTideAdapter(this, this.addTidePortsSectionList);
        rvPublic.setAdapter(addTideAdapter);
//For each city layout, we should add children click event simultaneously, or it can't be clicked

        addTideAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The click position is used directly as an index into the list, which includes
                // header entries, so it stays valid only while the list and adapter match.
                AddTidePortsSection addTidePortsSection = addTidePortsSectionList.get(position);
                final AddTidePortsBean portsBean = addTidePortsSection.t;
                switch (view.getId()) {
                    case R.id.item_tv_city:
                        // Group 1 posts a change event with code 0 and closes.
                        if (addTidePortsSection.getHeadNum() == 1) {
                            EventUtil.postTidePortsChangeEvent(portsBean.getPortsName(), 0);
                            finish();
                        } else if (addTidePortsSection.getHeadNum() == 2) {
                            // Group 2 is cached through the presenter before the same event is
                            // posted.
                            presenter.addCacheTidePorts(portsBean.getPortsName());

                            EventUtil.postTidePortsChangeEvent(portsBean.getPortsName(), 0);
                            finish();
                        } else if (addTidePortsSection.getHeadNum() == 3) {
                            // Any other group, including group 3, opens the sub-list titled with
                            // the port name and waits for a result instead of closing.
                            Intent intent = new Intent(AddTideCityActivity.this, AddMoreTidePortsActivity.class);
                            intent.putExtra("titleName", portsBean.getPortsName());
                            startActivityForResult(intent, requestCode);
                        }
                        break;
                    case R.id.img_edit:
                        // Each tap on the header edit icon flips delete mode, and `setDelete`
                        // redraws the grid.
                        if (addTideAdapter.isDelete())
                            addTideAdapter.setDelete(false);
                        else
                            addTideAdapter.setDelete(true);
                        break;

                    case R.id.img_delete:
                        // delete the local data
                        presenter.deleteCacheTidePorts(portsBean.getPortsName());
                        // The entry is removed from the shared list before the refresh, so the
                        // decoration and the highlight set are rebuilt without it. The posted
                        // event uses code 1, where the other paths use 0.
                        addTidePortsSectionList.remove(position);
                        adapterNotifyDataSetChanged();
                        // delete succeed and notify the custom adapter

                        // post an event that this port was removed
                        EventUtil.postTidePortsChangeEvent(portsBean.getPortsName(), 1);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Bound to the title bar's left image by the view binding.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void showTideList(List<AddTidePortsSection> addTidePortsSectionList) {
        // Contents are replaced in place rather than assigning a new list, since the adapter and
        // decoration work on this object.
        this.addTidePortsSectionList.clear();
        this.addTidePortsSectionList.addAll(addTidePortsSectionList);
        adapterNotifyDataSetChanged();
    }

    private void adapterNotifyDataSetChanged() {
        // The decoration list and the highlight names are refreshed before `notifyDataSetChanged`
        // so the rebind sees current data.
        gridSpacingItemDecoration.setAddCityList(addTidePortsSectionList);
        addTideAdapter.setHasAddTideList(addTidePortsSectionList);
        addTideAdapter.notifyDataSetChanged();
    }
}
