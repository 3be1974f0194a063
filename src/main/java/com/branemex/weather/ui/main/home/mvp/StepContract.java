package com.branemex.weather.ui.main.home.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.StepCountBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * Pairs a step count view and presenter: the presenter adds and pages through step logs, and only
 * the paged log reaches the view, as a list of StepCountBean.
 */
public class StepContract {

    public interface StepView extends BaseView {

        void showStepList(List<StepCountBean> bean);
    }

    public interface StepPresenter extends BasePresenter {
        void addStepLog(RxAppCompatActivity activity, String cdate, String uuid, String uid, String step);

        void getStepLog(RxAppCompatActivity activity, String uuid, String uid, String step, String page);
    }

}
