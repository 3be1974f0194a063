/*
 * Lets the user choose the order of the three home screen modules, using a list of
 * OrderSettingBean rows whose type is the row's position as a string. The list is read from
 * ACache. If nothing is stored, it is built from the three default titles and saved straight away.
 * Tapping a child view in a row moves that row to the top and renumbers every type from 0. The
 * restore view puts back the default order. The "完成" title button saves the current adapter data,
 * posts it through EventUtil and closes the screen.
 */
package com.branemex.weather.ui.main.home;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.branemex.weather.R;
import com.branemex.weather.entity.OrderSettingBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.util.ACacheUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound twice: once in onCreateView, which keeps the Unbinder that onDestroyView needs,
 * and again in onBindView.
 */
public class HomeModuleOrderSettingFragment extends BaseFragment {
    ImageView imgTitleLeft;
    TextView tvTitleMain;
    TextView tvTitleRight;
    Unbinder unbinder;
    TextView restoreOrder;
    RecyclerView orderSettingList;
    /**
     * The default order. Each title's index becomes its type, so the defaults are "0", "1" and
     * "2".
     */
    private String[] orderSetting={"24小时晴雨表","15日天气","生活指数"};
    private OrderSettingAdapter osAdapter;

    /**
     * Starts as the cached list. After a tap reorders rows, the adapter holds a new list, and this
     * field still refers to the old one.
     */
    private List<OrderSettingBean> orderSettingLists;

    @Override
    protected int getLayoutRes() {
        return R.layout.order_setting_layout;
    }

    public static HomeModuleOrderSettingFragment newInstance() {
        return new HomeModuleOrderSettingFragment();
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        tvTitleMain.setText("调整栏目顺序");
        tvTitleMain.setTextColor(getResources().getColor(R.color.black));
        tvTitleRight.setText("完成");
        tvTitleRight.setTextColor(getResources().getColor(R.color.black));
        tvTitleRight.setVisibility(View.VISIBLE);
        imgTitleLeft.setVisibility(View.GONE);
        restoreOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        restoreOrder.getPaint().setAntiAlias(true);
        orderSettingLists = ACacheUtil.getHomeModuleOrder();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        orderSettingList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .color(getResources().getColor(R.color.line_color))
                .size(4).build());
        orderSettingList.setLayoutManager(manager);
        // The adapter can be built from a null or empty cache result, because the block below
        // replaces its data with the defaults in that case.
        osAdapter = new OrderSettingAdapter(orderSettingLists);
        orderSettingList.setAdapter(osAdapter);

        if(orderSettingLists==null||orderSettingLists.isEmpty()){
            orderSettingLists=new ArrayList<>();
            for (int i=0;i<orderSetting.length;i++){
                OrderSettingBean orderSettingBean=new OrderSettingBean();
                orderSettingBean.setTitle(orderSetting[i]);
                orderSettingBean.setType(""+i);
                orderSettingLists.add(orderSettingBean);
            }
            osAdapter.setNewData(orderSettingLists);
            // The cached entry is cleared with null before the default list is stored.
            ACacheUtil.saveHomeModuleOrder(null);
            ACacheUtil.saveHomeModuleOrder(orderSettingLists);
        }

        osAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Logger.i("===[position]===:" + position);
                // The tapped row is removed from the adapter's own list and then put first in a
                // new list. Rows [A0, B1, C2] with a tap on position 2 become [C, A, B],
                // renumbered to types 0, 1 and 2.
                List<OrderSettingBean> data = osAdapter.getData();
                OrderSettingBean orderSettingBean = data.get(position);
                data.remove(position);
                List<OrderSettingBean> datas = new ArrayList<>();
                datas.add(orderSettingBean);
                datas.addAll(data);

                // The types are rewritten so that each one equals the row's new index, which is
                // the order saved when the user confirms.
                for(int i=0;i<datas.size();i++){
                    datas.get(i).setType(i+"");
                }

                osAdapter.setNewData(datas);
                osAdapter.notifyDataSetChanged();
            }
        });

        osAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the Unbinder kept in onCreateView, so onCreateView must have run for this call to
        // succeed.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.restore_order:
                // The field's list is cleared and refilled in place, and then handed back to the
                // adapter. This also works after taps that gave the adapter a different list.
                orderSettingLists.clear();
                for (int i=0;i<orderSetting.length;i++){
                    OrderSettingBean orderSettingBean=new OrderSettingBean();
                    orderSettingBean.setTitle(orderSetting[i]);
                    orderSettingBean.setType(""+i);
                    orderSettingLists.add(orderSettingBean);
                }
                osAdapter.setNewData(orderSettingLists);
                osAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_title_right:
                // These logs read the first three rows, so the confirm action expects at least
                // three rows; a shorter list would throw IndexOutOfBoundsException before anything
                // is saved.
                Logger.i("===[qq1]===:"+osAdapter.getData().get(0).getType());
                Logger.i("===[qq2]===:"+osAdapter.getData().get(1).getType());
                Logger.i("===[qq3]===:"+osAdapter.getData().get(2).getType());
                // The order is saved before the event is posted and the screen is closed, so the
                // new order is already in the cache when the event goes out.
                ACacheUtil.saveHomeModuleOrder(osAdapter.getData());

                EventUtil.postChangeHomeModule(osAdapter.getData());
                mActivity.onBackPressed();

                break;
        }
    }
}
