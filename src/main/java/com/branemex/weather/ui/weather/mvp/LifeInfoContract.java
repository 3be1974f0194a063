/*
 * Declares the contract between the life-index screen and its presenter. The presenter takes
 * requests for life-index info and for Baike entries, each tied to an RxAppCompatActivity, and the
 * view receives the parsed lists or an error message.
 */
package com.branemex.weather.ui.weather.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.LifeBaikeBean;
import com.branemex.weather.entity.LifeInfoBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public class LifeInfoContract {

     interface Presenter extends BasePresenter {
        /**
         * The five strings are sent unchanged, one per named request parameter.
         */
        void requestLifeInfo(RxAppCompatActivity context,  String indexName, String todayIndexT, String today,
                             String tomorrow, String afterTomorrow);

        void requestLifeBaike(RxAppCompatActivity context);
    }

    public interface LifeInfoView extends BaseView {

        /**
         * 显示生活指数信息
         *
         * @param lifeInfoBeans 生活指数信息
         */
        void showLifeInfoMessage(List<LifeInfoBean> lifeInfoBeans);

        void showErrorMsg(String msg);

        /**
         * Receives the list parsed from a Life.GetBaike reply.
         */
        void showLifeBaikeMsg(List<LifeBaikeBean> baikeBean);
    }
}
