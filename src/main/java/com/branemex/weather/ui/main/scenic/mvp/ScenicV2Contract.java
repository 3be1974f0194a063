/*
 * Pairs a presenter with a view for the scenic spot screen. Each of the four request methods on
 * Presenter has a show method on ScenicView that receives its parsed result. Each request takes
 * the hosting RxAppCompatActivity, and the paged queries also take longitude and latitude strings
 * and a page number.
 */
package com.branemex.weather.ui.main.scenic.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public interface ScenicV2Contract {


    /**
     * Request side. In ScenicV2Presenter these methods return nothing; each result comes back
     * later through the matching ScenicView method.
     */
    interface Presenter extends BasePresenter {

        /**
         * 当季热门景点接口
         */
        void getJingdianSeasonHot(RxAppCompatActivity activityView);


        /**
         * 周边景点接口
         */
        void getJingdianRound(RxAppCompatActivity activityView, String lng, String lat, int page, String areaStr);


        /**
         * 查询适合推荐的某个城市的主要景点，相关的数据。
         */
        void getJingdianRecommendCity(RxAppCompatActivity activityView);


        /**
         * 城市景点查询接口
         */
        void getJingdianGetByCity(RxAppCompatActivity activityView, String lng, String lat, String cid, int page);


    }

    /**
     * Display side. Each method is called once for each completed request, with data the presenter
     * has already parsed from JSON.
     */
    interface ScenicView extends BaseView {

        /**
         * 当季热门景点接口
         */
        void showJingdianSeasonHot(JingdianHotBean jingBean);

        /**
         * 周边景点接口
         */
        void showJingdianRound(List<ScenicRoundBean> roundBeanList);

        /**
         * 查询适合推荐的某个城市的主要景点，相关的数据。
         */
        void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> scenicGuoneiTuijianBeanList);

        /**
         * 城市景点查询接口
         */
        void showJingdianGetByCity(List<ScenicRoundBean> roundBeanList);


    }


}
