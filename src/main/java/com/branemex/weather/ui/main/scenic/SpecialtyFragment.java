/*
 * Shows a paged vertical list of food recommendations near the stored latitude and longitude,
 * optionally limited to one city. onBindView sets up the list and adapter, registers for EventBus
 * events and requests page 1. The adapter's load-more callback advances the page and requests
 * again, and onNext and onError feed each response back to the adapter. listFoods is the one list
 * shared with the adapter, so each page is appended to it. cityId must be set before onBindView to
 * reach the first request, while title is read each time a page arrives.
 */
package com.branemex.weather.ui.main.scenic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.FoodRecommendBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.adapter.FoodRecommendAdapter;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialtyFragment extends BaseFragment implements HttpOnNextListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Page number sent as "p". It starts at 1, is raised on each load-more request and is lowered
     * again on failure, so a retry asks for the same page.
     */
    private int page = 1;
    RecyclerView recyclerView;
    private FoodRecommendAdapter adapter;
    private DataManager dataManager;
    /**
     * Backing list handed to the adapter by reference; pages are appended and never replaced, so
     * items keep their arrival order.
     */
    private List<FoodRecommendBean> listFoods;
    /**
     * When non-empty, items whose title exactly equals this value are left out of the list.
     */
    private String title;
    private String lat;
    private String lng;
    /**
     * Optional; when empty the request carries no "cityid" parameter.
     */
    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public static SpecialtyFragment newInstance() {
        Bundle args = new Bundle();
        SpecialtyFragment fragment = new SpecialtyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenic_round;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        // Paired with the unregister in onDestroy; without it onpostScroll receives no scroll
        // events.
        EventBus.getDefault().register(this);
        dataManager = new DataManager();
        // Coordinates are read from preferences as strings, and empty strings are sent as lng and
        // lat when none are stored.
        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");
        listFoods = new ArrayList<>();
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FoodRecommendAdapter(R.layout.item_food_recommend, listFoods, mActivity);
        recyclerView.setAdapter(adapter);
        // Nested scrolling starts off; onpostScroll turns it on only for a type-4 scroll event
        // with height 0.
        recyclerView.setNestedScrollingEnabled(false);
        // Ties the adapter's load-more trigger to this recycler view, so onLoadMoreRequested runs
        // when the list end is reached.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The bean is read from the clicked view's tag, so the adapter is expected to
                // store each item's bean as its view tag.
                FoodRecommendBean bean = (FoodRecommendBean) view.getTag();
                ARouter.getInstance().build("/ui/FoodDetailActivity")
                        .withString("scenicId", bean.getId())
                        .withString("cityId", cityId)
                        .navigation();
                // The host activity closes after starting the detail screen, so going back does
                // not return to this list.
                mActivity.finish();
            }
        });
        getFoodRecommends();
    }

    @Override
    public void onLazyBindView() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 小吃等列表接口
     */
    private void getFoodRecommends() {
        HashMap<String, String> params = new HashMap<>();
        // "cityid" is added only for a non-empty city; otherwise the query relies on coordinates
        // alone.
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityid", cityId);
        }
        params.put("p", page + "");
        params.put("lng", lng);
        params.put("lat", lat);
        // The result arrives later in onNext or onError, with this fragment as the listener.
        dataManager.getJingdianSpecialty(mActivity, params, this);
    }

    @Override
    public void onError(ApiException e) {
        // Undoes the increment from onLoadMoreRequested so the next attempt asks for the failed
        // page again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onNext(String resulte, String method) {
        List<FoodRecommendBean> list = JSONArray.parseArray(resulte, FoodRecommendBean.class);
        // An empty or unparsable page ends paging. A toast shows only when parsing fails or the
        // first page is empty.
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
            if (list == null || page == 1) {
                ToastUtil.showToast("内容出错，请稍后访问。");
            }
        } else {
            // A page of fewer than 10 items is taken as the last one. For example, 7 items end
            // loading, while 10 items allow another request.
            if (list.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            // With a title set, each item is checked one by one. For example, title "A" and items
            // "A", "B" adds only "B".
            if (!TextUtils.isEmpty(title)) {
                for (FoodRecommendBean bean : list) {
                    if (!TextUtils.equals(bean.getTitle(), title)) {
                        listFoods.add(bean);
                    }
                }
            } else {
                listFoods.addAll(list);
            }
        }
        // Runs after every response, including empty ones, so the adapter redraws from listFoods.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and onError lowers it again if the call fails.
        page++;
        getFoodRecommends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostScroll(EventUtil.Scroll event) {
        // Only type-4 scroll events concern this list; null events and other types are ignored.
        if (event == null || event.type != 4) {
            return;
        }
        try {
            // Height 0 turns nested scrolling of the list on, and any other height turns it off.
            if (event.height == 0) {
                recyclerView.setNestedScrollingEnabled(true);
            } else {
                recyclerView.setNestedScrollingEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
