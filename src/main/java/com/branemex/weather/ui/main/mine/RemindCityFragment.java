/*
 * Lists the cached cities and remembers which one the user taps. onBindView loads the cities from
 * DataManager, converting them with DbUtil, and shows them in a vertical RecyclerView through
 * RemindCityAdapter. A tap saves the row index under selectedCity in SharePrefManager. onClick and
 * onLazyBindView do nothing.
 */
package com.branemex.weather.ui.main.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.branemex.weather.R;
import com.branemex.weather.entity.City;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.model.db.DbUtil;
import com.branemex.weather.ui.adapter.RemindCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class RemindCityFragment extends BaseFragment {
    RecyclerView remindCityRv;
    Unbinder unbinder;

    /**
     * Starts empty so the adapter still gets a list when loading the cache throws.
     */
    List<City> cityList = new ArrayList<>();

    public static RemindCityFragment newInstance() {
        return new RemindCityFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.remind_city_layout;
    }

    @Override
    public void onLazyBindView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);


        try {
            // the cached cities, in the order page 20 saves the selected position in
            cityList = DbUtil.CacheCityBeanToCityList(new DataManager().searchAllCacheCity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        remindCityRv.setLayoutManager(new LinearLayoutManager(mActivity));
        RemindCityAdapter remindCityAdapter = new RemindCityAdapter(mActivity, cityList);

        remindCityAdapter.setOnItemClickListener(new RemindCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The stored value is the row position, not a city id; tapping the third row
                // stores 2, so whatever reads selectedCity must use the same list order.
                SharePrefManager.putInt("selectedCity", position);

            }
        });
        remindCityRv.setAdapter(remindCityAdapter);
    }



    @Override
    public void onClick(View view) {

    }
}
