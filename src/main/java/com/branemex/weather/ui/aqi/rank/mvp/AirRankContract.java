/*
 * Defines the air-ranking screen's MVP pair: the presenter is asked for a ranking list by city id
 * and level, and the view receives the parsed list through showData.
 */
package com.branemex.weather.ui.aqi.rank.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.AirRankBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface AirRankContract {

    interface Presenter extends BasePresenter {
        void requestAirRankList(RxAppCompatActivity activity, String cityId, String level);

    }

    interface AirRankView extends BaseView {
        void showData(List<AirRankBean> data);
    }

}
