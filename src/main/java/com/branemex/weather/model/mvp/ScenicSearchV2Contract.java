/*
 * Declares the view and presenter of the scenic-spot search screen. There is one search by
 * position and keyword and one recommendation list. Each is answered by its own show method with a
 * list of beans.
 */
package com.branemex.weather.model.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface ScenicSearchV2Contract {
    interface ScenicSearchView extends BaseView {
         void showJingdianSearch(List<ScenicRoundBean> object);

        void showJingdianRecommendSearch(List<ScenicGuoneiTuijianBean> object);
    }
    interface Presenter extends BasePresenter {

        /**
         * lng, lat and cityname are forwarded as strings and p as its decimal text. The request
         * keys they map to are set in the presenter.
         */
        void getJingdianSearch(RxAppCompatActivity rxAppCompatActivity, String lng, String lat, String cityname, int  p);


        void getJingdianRecommendSearch(RxAppCompatActivity rxAppCompatActivity);
    }
}
