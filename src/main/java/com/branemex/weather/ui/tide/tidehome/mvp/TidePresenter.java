/*
 * Turns the cached tide ports into pages and keeps those pages in step with add and delete events.
 * getCacheTidePortsList reads the cache through its DataManager and hands the view each port
 * together with a fragment built from it. cacheTidePortsChange matches an event's port name
 * against the list the caller passes in, and answers with a page switch, a delete or an add. That
 * list's order must match the view's pages, because the matching index is used directly as the
 * page index.
 */
package com.branemex.weather.ui.tide.tidehome.mvp;

import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.entity.greendaoentity.CacheTidePortsBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.tide.tidefragment.TidePortsFragment;

import java.util.ArrayList;
import java.util.List;

public class TidePresenter implements TideContract.Presenter, HttpOnNextListener
{
    private TideContract.TideView tideView;

    /**
     * Created in the constructor, one per presenter, and used for both the cached list and lookups
     * by name.
     */
    private DataManager dataManager;

    public TidePresenter(TideContract.TideView tideView)
    {
        this.tideView = tideView;
        dataManager = new DataManager();
    }

    @Override
    public void getCacheTidePortsList()
    {
        List<CacheTidePortsBean> listCacheTidePorts = dataManager.getCacheTidePortsList();
        List<BaseFragment> listTideFragment = new ArrayList<>();
        // Builds one fragment per port in the same order, so index i of both lists refers to the
        // same port; an empty cache yields two empty lists.
        for (int i = 0, SIZE = listCacheTidePorts.size(); i < SIZE; i++)
        {
            TidePortsFragment tidePortsFragment = TidePortsFragment.newInstance(listCacheTidePorts.get(i));

            listTideFragment.add(tidePortsFragment);
        }
        tideView.showTideList(listCacheTidePorts, listTideFragment);
    }

    @Override
    public void cacheTidePortsChange(EventUtil.TidePortsChangeEvent event, List<CacheTidePortsBean> listCacheTidePorts)
    {
        int cacheTidePortsSize = listCacheTidePorts.size();
        // Action 0 adds a port, but if the name is already present the view jumps to its page
        // instead of adding a duplicate. For example, with ports [A, B, C] and an add event for B,
        // the loop stops at i = 1 and calls showPage(1).
        if (event.actionType == 0)//需要添加的城市，遍历下是否已添加过，如果已添加过则跳转至对应方位，否则需要添加此城市
        {
            for (int i = 0; i < cacheTidePortsSize; i++)
            {
                if (event.tideName.equals(listCacheTidePorts.get(i).getTideName()))
                {
                    tideView.showPage(i);
                    return;
                }
            }
            //add起来
            CacheTidePortsBean cacheTidePortsBean = dataManager.searCacheTideByName(event.tideName);
            // Only reached when no page has the name; the bean found by name goes to the view
            // along with a fresh fragment built from it.
            tideView.showAddCacheTide(cacheTidePortsBean, TidePortsFragment.newInstance(cacheTidePortsBean));
        } else if (event.actionType == 1)//删除城市
        {
            // Action 1 deletes the first page whose port name matches; if none matches nothing
            // happens, and any other action type is ignored.
            for (int i = 0; i < cacheTidePortsSize; i++)
            {
                if (event.tideName.equals(listCacheTidePorts.get(i).getTideName()))
                {
                    tideView.deletePage(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onNext(String resulte, String method)
    {

    }

    @Override
    public void onError(ApiException e)
    {

    }

    @Override
    public void subscribe()
    {

    }

    @Override
    public void unSubscribe()
    {

    }
}
