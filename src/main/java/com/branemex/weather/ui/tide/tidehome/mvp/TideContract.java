/*
 * Defines the two sides of the tide home screen. The presenter loads the cached tide ports and
 * reacts to port change events. The view receives those ports, each with its own fragment, then
 * switches to, removes or appends pages by index.
 */
package com.branemex.weather.ui.tide.tidehome.mvp;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.base.mvp.BasePresenter;
import com.soldetec.commonlibrary.base.mvp.BaseView;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.manager.EventUtil;

import java.util.List;

public interface TideContract
{
    interface Presenter extends BasePresenter
    {
        void getCacheTidePortsList();

        void cacheTidePortsChange(EventUtil.TidePortsChangeEvent event, List<CacheTidePortsBean> list);
    }

    interface TideView extends BaseView
    {
        /**
         * Both lists run in parallel: the fragment at each index shows the port at the same index.
         */
        void showTideList(List<CacheTidePortsBean> list, List<BaseFragment> listFragment);

        void showPage(int index);

        void deletePage(int index);

        void showAddCacheTide(CacheTidePortsBean cacheTidePortsBean, BaseFragment baseFragment);
    }
}
