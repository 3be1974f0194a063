/*
 * Declares the view and presenter pair for the scenic search screen. The presenter takes a name or
 * keyword, queries local data or the skiing search, and answers through one show method per result
 * kind: cities, grouped scenic spots, search history or skiing results.
 */
package com.branemex.weather.ui.scenic.search.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface SearchScenicCityContract {
    interface SearchScenicCityView extends BaseView {

        void showSearchCity(List<AllCityBean> data);

        void showSearchScenic(List<ScenicSectionBean> data);

        void showSearchHisTory(List<ScenicBean> data);

        void showSearchSkiing(List<SkiingBean> data);
    }

    interface Presenter extends BasePresenter {

        void searchTwoLevelCityByName(String name);

        void searchScenicByName(String name);

        void saveSearchKey(ScenicBean scenicBean);

        void getSearchHistory();

        /**
         * The activity is passed along for the network request; the outcome arrives later through
         * showSearchSkiing.
         */
        void searchSkiing(RxAppCompatActivity activity, String keyword);
    }
}
