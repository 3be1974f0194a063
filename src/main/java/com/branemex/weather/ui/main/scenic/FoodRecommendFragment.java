/*
 * Shows a paged, vertical list of food recommendations near a stored position, optionally limited
 * to a city. onBindView builds the list and requests page 1 through DataManager, with this
 * fragment as the HTTP listener. onNext parses and appends each page, onError rolls the page back,
 * and the adapter's load-more callback advances the page and requests again. A scroll event from
 * EventBus switches the list's nested scrolling on or off.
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * cityId is read by the first request inside onBindView, so setCityId has to be called before the
 * view is bound; title is read each time a page arrives.
 */
public class FoodRecommendFragment extends BaseFragment implements HttpOnNextListener, BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recyclerView;

    /**
     * One-based page number sent as p; raised before each load-more request and lowered again when
     * that request fails.
     */
    private int page = 1;
    private FoodRecommendAdapter adapter;
    private List<FoodRecommendBean> listFoods;
    private DataManager dataManager;
    private String lat, lng;
    private String cityId;
    private String title;

    public static FoodRecommendFragment newInstance() {
        FoodRecommendFragment foodRecommendFragment = new FoodRecommendFragment();
        Bundle args = new Bundle();
        foodRecommendFragment.setArguments(args);
        return foodRecommendFragment;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);

        // Registered here and unregistered in onDestroy; onpostScroll receives events only between
        // the two.
        EventBus.getDefault().register(this);

        dataManager = new DataManager();
        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");
        listFoods = new ArrayList<>();
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FoodRecommendAdapter(R.layout.item_food_recommend, listFoods, mActivity);
        recyclerView.setAdapter(adapter);
        // Starts with nested scrolling off; onpostScroll turns it on only for a type 4 scroll
        // event whose height is 0.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnLoadMoreListener(this, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the row view's tag holding its FoodRecommendBean; the food id travels
                // under the scenicId key together with the current cityId.
                FoodRecommendBean foodRecommendBean = (FoodRecommendBean) view.getTag();
                ARouter.getInstance()
                        .build("/ui/FoodDetailActivity")
                        .withString("scenicId", foodRecommendBean.getId())
                        .withString("cityId", cityId)
                        .navigation();

                // Finishing the host activity means that going back from the detail screen does
                // not return to this list.
                mActivity.finish();
            }
        });

        getFoodRecommends();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_scenic_round;
    }

    @Override
    public void onLazyBindView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getFoodRecommends() {
        HashMap<String, String> map = new HashMap<>();
        // cityid is sent only when a city was set; lng and lat always go, as empty strings when no
        // position was stored.
        if (!TextUtils.isEmpty(cityId)) {
            map.put("cityid", cityId);
        }
        map.put("p", "" + page);
        map.put("lng", lng);
        map.put("lat", lat);
        dataManager.getJingdianDelicacy(mActivity, map, this);
    }

    @Override
    public void onNext(String resulet, String method) {
        // Each page's JSON array is parsed into beans and appended to listFoods, never replacing
        // earlier pages.
        List<FoodRecommendBean> foodRecommendBeans = JSONArray.parseArray(resulet, FoodRecommendBean.class);
        // A null or empty result ends load-more. A toast shows only when parsing fails or the
        // first page is empty.
        if (foodRecommendBeans == null || foodRecommendBeans.isEmpty()) {
            if (foodRecommendBeans == null || page == 1) {
                ToastUtil.showToast("内容出错，请稍后访问。");
            }
            adapter.loadMoreEnd();
        } else {
            // A page shorter than 10 entries is taken as the last one; e.g. 7 entries end
            // load-more, while 10 let the adapter ask for the next page.
            if (foodRecommendBeans.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }

            // With a title set, entries whose title equals it exactly are dropped; e.g. 10 entries
            // with one match add 9 rows, although the load-more state was already decided from all
            // 10.
            if (!TextUtils.isEmpty(title)) {
                for (FoodRecommendBean foodRecommendBean : foodRecommendBeans) {
                    if (!TextUtils.equals(foodRecommendBean.getTitle(), title)) {
                        listFoods.add(foodRecommendBean);
                    }
                }
            } else {
                listFoods.addAll(foodRecommendBeans);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(ApiException e) {
        // Keeps page on the last page that loaded, so the next load-more retries the failed one;
        // e.g. a failed page 3 sets page to 2, and the retry raises it to 3 again.
        if (page > 1) {
            page--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getFoodRecommends();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onpostScroll(EventUtil.Scroll scroll) {
        if (scroll != null && scroll.type == 4) {
            try {
                if (scroll.height == 0) {
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    recyclerView.setNestedScrollingEnabled(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
