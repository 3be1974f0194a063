/*
 * Builds the data for the province port list. It reads the cached ports, keeps only their names in
 * cache order, and passes them to the view with the ports found for the province. Adding a port
 * only writes it to the DataManager cache and does not refresh the view.
 */
package com.branemex.weather.ui.tide.addmore.mvp;

import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.model.DataManager;

import java.util.ArrayList;
import java.util.List;

public class AddMoreTidePresenter implements AddMoreTidePortsContract.Presenter {
    private AddMoreTidePortsContract.AddMoreTideView addTideCityView;
    private DataManager dataManager;

    public AddMoreTidePresenter(AddMoreTidePortsContract.AddMoreTideView addTideCityView) {
        this.addTideCityView = addTideCityView;
        dataManager = new DataManager();
    }

    @Override
    public void getTidePortsByProvinceNameList(String provinceName) {
        List<CacheTidePortsBean> cacheTidePortsBeanList = dataManager.getCacheTidePortsList();
        int cacheTidePortsBeanSize = cacheTidePortsBeanList.size();
        List<String> cacheTidePortsNameList = new ArrayList<>();
        // Duplicate cached names are kept. The adapter only checks whether a name is present, so
        // duplicates change nothing.
        for (int i = 0; i < cacheTidePortsBeanSize; i++) {
            cacheTidePortsNameList.add(cacheTidePortsBeanList.get(i).getTideName());
        }
        addTideCityView.showTideList(dataManager.searchTidePortsByProvinceName(provinceName), cacheTidePortsNameList);
    }

    @Override
    public void addCacheTidePorts(String name) {
        dataManager.addCacheTidePorts(name);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }


}
