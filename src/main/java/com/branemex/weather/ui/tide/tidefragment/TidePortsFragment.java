/*
 * Shows tide data for one cached port, passed in as a serialized argument, in two horizontal
 * lists: content entries (rvTide18) and a table of the selected entry's data. onBindView binds the
 * views, registers on EventBus, creates the shared lists, builds both adapters and asks the
 * presenter to load data. The presenter replies through showTideInformationData, which refills the
 * lists in place and selects entry 0. Taps on the entry list select another entry. The EventBus
 * registration is released in onDestroy.
 */
package com.branemex.weather.ui.tide.tidefragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.divider.VerticalDividerItemDecoration;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.entity.TideInformationBean;
import com.branemex.weather.entity.TidePointBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.tide.tidefragment.adapter.TideTable18Adapter;
import com.branemex.weather.ui.tide.tidefragment.adapter.TideTableCurrentAdapter;
import com.branemex.weather.ui.tide.tidefragment.mvp.TidePortsInformationContract;
import com.branemex.weather.ui.tide.tidefragment.mvp.TidePortsInformationPresenter;
import com.branemex.weather.widget.TidePorts18RecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TidePortsFragment extends BaseFragment implements TidePortsInformationContract.TidePortsInformationView {

    /**
     * Bundle key under which newInstance stores the port and onBindView reads it back.
     */
    private static final String ARGUMENT = "TidePortsFragment";

    RecyclerView rvTideTable;
    TidePorts18RecycleView rvTide18;
    private TidePortsInformationContract.Presenter presenter;
    private CacheTidePortsBean cacheTidePortsBean;

    /**
     * Rows of the selected entry's data. TideTableCurrentAdapter holds this same list instance.
     */
    private List<List<Integer>> todayTideList;
    /**
     * maxList, minList and the two height lists are given to TideTable18Adapter once, in initView.
     * They must be refilled in place, never reassigned.
     */
    private List<Integer> maxList;
    private List<Integer> minList;
    private List<Integer> maxHeightList;
    private List<Integer> minHeightList;
    private List<TidePointBean> maxPointList;
    private List<TidePointBean> minPointList;
    private TideTableCurrentAdapter tideTableCurrentAdapter;
    private TideTable18Adapter tideTable18Adapter;
    private List<TideInformationBean.ContentBean> Tide18List;
    private TideInformationBean tideInformationBean;

    public static TidePortsFragment newInstance(CacheTidePortsBean cacheTidePortsBean) {
        TidePortsFragment fragment = new TidePortsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT, cacheTidePortsBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tide_ports_information;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            cacheTidePortsBean = (CacheTidePortsBean) arguments.getSerializable(ARGUMENT);
        }
        // Created before initView, which hands them to the entry adapter. Creating them later
        // would give that adapter null lists.
        maxList = new ArrayList<>();
        minList = new ArrayList<>();
        maxHeightList = new ArrayList<>();
        minHeightList = new ArrayList<>();
        maxPointList = new ArrayList<>();
        minPointList = new ArrayList<>();

        initView();
        initData();
    }

    @Override
    public void onLazyBindView() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvTideTable.setLayoutManager(linearLayoutManager);
        todayTideList = new ArrayList<>();
        tideTableCurrentAdapter = new TideTableCurrentAdapter(mActivity, todayTideList);
        rvTideTable.setAdapter(tideTableCurrentAdapter);
        LinearLayoutManager linearLayoutManager18 = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvTide18.setLayoutManager(linearLayoutManager18);
        // Draws a 0.5dp white20 divider between entries.
        rvTide18.addItemDecoration(new VerticalDividerItemDecoration.Builder(mActivity).color(getResources().getColor(R.color.white20))
                .size(DpUtil.dp2px(mActivity, 0.5f)).build());
        Tide18List = new ArrayList<>();
        tideTable18Adapter = new TideTable18Adapter(mActivity, Tide18List, maxList, minList, maxHeightList, minHeightList);
        rvTide18.setAdapter(tideTable18Adapter);
        tideTable18Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks and redraws the tapped entry before the table below is refilled for it.
                tideTable18Adapter.setSelectPosition(position);
                tideTable18Adapter.notifyDataSetChanged();
                selectPosition(position);
            }
        });

    }

    private void initData() {
        presenter = new TidePortsInformationPresenter(this);
        // Without a port argument no request is made, and both lists stay empty.
        if (cacheTidePortsBean != null) {
            presenter.requestTideInformationData(mActivity, cacheTidePortsBean);
        }
    }

    /**
     * Replaces the table rows with the data of content entry selectPosition and uses that entry's
     * maxList value as the table maximum. It needs showTideInformationData to have run first, and
     * the entry list stays empty until then, so no tap can come earlier. The index must be valid
     * in both the content list and maxList.
     */
    private void selectPosition(int selectPosition) {
        todayTideList.clear();
        todayTideList.addAll(tideInformationBean.getContent().get(selectPosition).getData());
        tideTableCurrentAdapter.setMaxTideNum(maxList.get(selectPosition));
        tideTableCurrentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTideInformationData(TideInformationBean tideInformationBean, List<Integer> maxList, List<Integer> minList,
                                        List<Integer> maxHeightList, List<Integer> minHeightList, List<TidePointBean> maxPointList, List<TidePointBean> minPointList) {
        // The parameters shadow the fields, so this. is needed. Copying into the existing field
        // lists keeps the adapters' references valid.
        this.maxList.clear();
        this.maxList.addAll(maxList);
        this.minList.clear();
        this.minList.addAll(minList);
        this.maxHeightList.clear();
        this.maxHeightList.addAll(maxHeightList);
        this.minHeightList.clear();
        this.minHeightList.addAll(minHeightList);
        this.maxPointList.clear();
        this.maxPointList.addAll(maxPointList);
        this.minPointList.clear();
        this.minPointList.addAll(minPointList);
        this.tideInformationBean = tideInformationBean;
        // The chart view gets the caller's point lists directly, not the field copies.
        rvTide18.setMaxPointListAndMinPointList(maxPointList, minPointList);
        Tide18List.clear();
        Tide18List.addAll(this.tideInformationBean.getContent());
        // Each new data set resets the selection to entry 0, which is highlighted and fills the
        // table.
        tideTable18Adapter.setSelectPosition(0);
        tideTable18Adapter.notifyDataSetChanged();
        selectPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TideShareEvent(EventUtil.TideShareEvent currentCityEvent) {
        currentCityEvent.tideName.equals(cacheTidePortsBean.getTideName());
    }

}
