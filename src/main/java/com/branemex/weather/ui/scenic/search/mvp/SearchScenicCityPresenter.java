/*
 * Presenter for the scenic search screen. City, scenic and history lookups go through DataManager
 * synchronously and push their lists straight to the view. The skiing search is asynchronous: this
 * presenter registers itself as the HTTP listener, so onNext or onError delivers the outcome.
 * subscribe and unSubscribe hold no work.
 */
package com.branemex.weather.ui.scenic.search.mvp;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.entity.greendaoentity.SearchScenicHistoryBean;
import com.branemex.weather.model.DataManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchScenicCityPresenter implements SearchScenicCityContract.Presenter, HttpOnNextListener {

    private SearchScenicCityContract.SearchScenicCityView scenicCityView;
    private DataManager dataManager;

    public SearchScenicCityPresenter(SearchScenicCityContract.SearchScenicCityView scenicCityView) {
        this.scenicCityView = scenicCityView;
        // Each presenter creates its own DataManager.
        this.dataManager = new DataManager();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void searchTwoLevelCityByName(String name) {
        // Passes 2 as the level argument of the city search.
        List<AllCityBean> cityList = dataManager.searchCityList(name,2);
        scenicCityView.showSearchCity(cityList);
    }

    @Override
    public void searchScenicByName(String name) {
        List<ScenicBean> scenicList = dataManager.searchScenicListByName(name);
        List<ScenicSectionBean> sectionList = new ArrayList<>();
        int length = scenicList.size();
        // Builds header-plus-item rows. A city header goes before the first spot and before any
        // spot whose citypid differs from the previous spot's. Citypids [5, 5, 7] give header(5),
        // spot, spot, header(7), spot. Grouping looks only at neighbours, so a city whose spots
        // are not adjacent gets a second header.
        for (int i = 0; i<length; i++){
            ScenicBean scenicBean = scenicList.get(i);
            if (i == 0){
                // The numeric city id is turned into a string for the lookup by id.
                AllCityBean cityBean = dataManager.searchCityById(scenicBean.getCitypid()+"");
                sectionList.add(new ScenicSectionBean(true, cityBean.getName()));
            }else if (scenicBean.getCitypid() != scenicList.get(i-1).getCitypid()){
                AllCityBean cityBean = dataManager.searchCityById(scenicBean.getCitypid()+"");
                sectionList.add(new ScenicSectionBean(true, cityBean.getName()));
            }
            sectionList.add(new ScenicSectionBean(scenicBean));
        }
        scenicCityView.showSearchScenic(sectionList);
    }

    @Override
    public void saveSearchKey(ScenicBean scenicBean) {
        // Only the scenic id, cast to int, is stored as history.
        dataManager.saveSearchScenicHistoryId((int) scenicBean.getId());
    }

    @Override
    public void getSearchHistory() {
        List<SearchScenicHistoryBean> searchList = dataManager.searchScenicHistory();
        int length = searchList.size();
        List<ScenicBean> dataList = new ArrayList<>();
        // Each history record is resolved to its full scenic bean, keeping the stored order.
        for (int i = 0; i < length; i++){
            dataList.add(dataManager.searchScenicById(searchList.get(i).getSearchScenicId()));
        }
        scenicCityView.showSearchHisTory(dataList);
    }

    @Override
    public void searchSkiing(RxAppCompatActivity activity, String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put("keyword", key);
        dataManager.searchSkiing(activity, map, this);
    }

    @Override
    public void onNext(String result, String method) {
        // The method argument is not checked; every successful result is parsed as a JSON array of
        // SkiingBean.
        List<SkiingBean> skiingList = JSONArray.parseArray(result, SkiingBean.class);
        scenicCityView.showSearchSkiing(skiingList);
    }

    @Override
    public void onError(ApiException e) {
        // A failed request still reaches the view, as an empty list.
        scenicCityView.showSearchSkiing(new ArrayList<SkiingBean>());
    }
}
