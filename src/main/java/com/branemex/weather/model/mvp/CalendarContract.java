/*
 * Declares the two halves of the calendar screen. The presenter fetches constellation fortune data
 * and the current year's holiday list. It hands each result back to the view through the matching
 * show method.
 */
package com.branemex.weather.model.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.ConstellationBean;
import com.branemex.weather.entity.HolidayEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface CalendarContract {
    interface CalendarView extends BaseView {
        void  showConstellation(ConstellationBean constellationBean);

        void  showHolidayList(List<HolidayEntity> holidayList);
    }
    interface Presenter extends BasePresenter {
        void getConstellation(RxAppCompatActivity object);

        void getJijiari();
    }
}
