/*
 * Pairs the presenter and view roles for the scenic-information screen. The view asks the
 * presenter for data by id, and the presenter answers by calling showScenicInformation with the
 * parsed bean.
 */
package com.branemex.weather.ui.scenic.information.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.ScenicInformationBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public interface ScenicInformationContract {
    interface Presenter extends BasePresenter {
        /**
         * 请求景区信息
         * @param context
         * @param cityId
         */
        void requestScenicInformation(RxAppCompatActivity context,String cityId);
    }

    interface ScenicInformationView extends BaseView {

        void showScenicInformation(ScenicInformationBean scenicInformationBean);
    }
}
