package com.branemex.weather.ui.main.mainactivity.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Contract of the main screen: it reports the app's first login and each later opening to the
 * statistics server.
 */
public interface MainContract {

    interface MainView extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * First start of the app on this device.
         */
        void FirstloginNewindex(RxAppCompatActivity activity);

        /**
         * Every later start.
         */
        void OpenappNewindex(RxAppCompatActivity activity);
    }
}
