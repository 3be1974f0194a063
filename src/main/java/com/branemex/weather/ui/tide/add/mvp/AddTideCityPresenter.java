/*
 * Passes each contract call to its own DataManager. Loading pushes the DataManager's port list
 * straight into the view. Add and delete change the cached ports by name and never call back to
 * the view.
 */
package com.branemex.weather.ui.tide.add.mvp;

import com.branemex.weather.model.DataManager;

public class AddTideCityPresenter implements AddTideCityContract.Presenter {

    private AddTideCityContract.AddTideCityView addTideCityView;
    private DataManager dataManager;

    /**
     * The view is used without a null check when results are pushed, so it must be non-null.
     */
    public AddTideCityPresenter(AddTideCityContract.AddTideCityView addTideCityView) {
        this.addTideCityView = addTideCityView;
        dataManager = new DataManager();
    }

    @Override
    public void getAllTideCity() {
        addTideCityView.showTideList(dataManager.getAddTidePorts());
    }
    @Override
    public void deleteCacheTidePorts(String name) {
        dataManager.deleteCacheTidePorts(name);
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
