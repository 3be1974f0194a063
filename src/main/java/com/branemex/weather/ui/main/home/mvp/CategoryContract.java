/*
 * Declares the view and presenter pair for a news screen. Presenter requests take an activity and
 * String arguments, and results come back through the view callbacks, one per request kind, with
 * loadError as the failure callback.
 */
package com.branemex.weather.ui.main.home.mvp;

import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 分类
 */
public class CategoryContract {

    public interface CategoryView extends BaseView {

        void getZixunList(List<ZixunListInfo> list);

        void getZixunCategory(List<NavigationInfo> list);

        void getZixunDetail(ZiXunDetailInfoV2 info);

        /**
         * Called with no data once the up report succeeds.
         */
        void reportZiXunUp();

        void loadError();

    }

    public interface CategoryPresenter extends BasePresenter {

        void getZixunList(RxAppCompatActivity activity, String cid, String page, String limit, String cityId);

        void getZixunCategoryList(RxAppCompatActivity activity,String cityId);

        void getZixunDetail(RxAppCompatActivity activity, String id);

        void reportZiXunUp(RxAppCompatActivity activity,String id, String type);

    }


}
