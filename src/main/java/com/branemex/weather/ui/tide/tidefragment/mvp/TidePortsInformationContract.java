/*
 * Defines the view–presenter pair for one port's tide page. The presenter requests data for a
 * port, and the view receives the parsed reply together with the per-day extremes, their pixel
 * heights, and the chart points derived from them.
 */
package com.branemex.weather.ui.tide.tidefragment.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.TideInformationBean;
import com.branemex.weather.entity.TidePointBean;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Describe: 港口信息MVP
 */
public interface TidePortsInformationContract {

    interface TidePortsInformationView extends BaseView {
        /**
         * Every list is per day, in the same order as the bean's content entries, so index i of
         * each refers to the same day.
         */
        void showTideInformationData(TideInformationBean bean, List<Integer> maxTides,
                                     List<Integer> minTides, List<Integer> maxTideHeights,
                                     List<Integer> minTideHeights, List<TidePointBean> maxTidePointList,
                                     List<TidePointBean> mMinTidePointList);
    }

    interface Presenter extends BasePresenter {
        /**
         * Only the port id taken from the bean is sent as a request parameter.
         */
        void requestTideInformationData(RxAppCompatActivity activity, CacheTidePortsBean bean);
    }

}
