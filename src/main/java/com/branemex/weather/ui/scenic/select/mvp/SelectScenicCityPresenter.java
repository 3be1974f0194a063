/*
 * Loads city data from a DataManager and hands it straight to the view; each get method runs
 * synchronously on the calling thread and makes one show call. getAllCityTwoLevel turns the flat
 * city list into a sectioned list with letter headers plus a letter-to-position map. subscribe and
 * unSubscribe do nothing here.
 */
package com.branemex.weather.ui.scenic.select.mvp;

import android.text.TextUtils;

import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.model.DataManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectScenicCityPresenter implements SelectScenicCityContract.Presenter {

    private DataManager dataManager;
    private SelectScenicCityContract.SearchCityView searchCityView;

    public SelectScenicCityPresenter(SelectScenicCityContract.SearchCityView searchCityView) {
        this.searchCityView = searchCityView;
        this.dataManager = new DataManager();
    }


    @Override
    public void getLocationCity() {
        searchCityView.showLocationCity(dataManager.searchLocationCity());
    }

    @Override
    public void getHotCityTwoLevel() {
        searchCityView.showHotCityList(dataManager.searchHotCityTwoLevel());
    }

    @Override
    public void getAllCityTwoLevel() {
        // A null result fails at the logging call; an empty one yields an empty section list and
        // map.
        List<AllCityBean> allTwoLevelCityList = dataManager.searchAllCityTwoLevel();
        Logger.i("allTwoLevelCityList= " + allTwoLevelCityList.toString() + "  size = " + allTwoLevelCityList.size());
        List<MoreCitySection> data = new ArrayList<>();
        HashMap<String, Integer> allCityListMap = new HashMap<>();
        for (int i = 0, lenth = allTwoLevelCityList.size(); i < lenth; i++) {
            String firstLetter = allTwoLevelCityList.get(i).getFirst_letter();
            // The first city always opens a header, even when its letter is empty.
            if (i == 0) {
                allCityListMap.put(firstLetter, i);
                data.add(new MoreCitySection(true, firstLetter));
            } else {
                String lastFirstLetter = allTwoLevelCityList.get(i - 1).getFirst_letter();

                // A header is added only where two neighbouring cities have different non-empty
                // letters, so cities must arrive ordered by first letter for one header per
                // letter. A letter that recurs after a gap gets its map value replaced by the
                // later header index. Example: letters A, A, B give [header A, city, city, header
                // B, city] and {A=0, B=3}.
                if (!TextUtils.isEmpty(lastFirstLetter) && !TextUtils.isEmpty(firstLetter) && !lastFirstLetter.equals(firstLetter)) {

                    data.add(new MoreCitySection(true, firstLetter));
                    allCityListMap.put(firstLetter, data.size() - 1);
                }
            }

            data.add(new MoreCitySection(allTwoLevelCityList.get(i)));

        }
        searchCityView.showAllTwoLevelCity(data, allCityListMap);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
