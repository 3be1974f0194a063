/*
 * Lets the user type a city name, shows the matching cities and acts on the one tapped. Each text
 * change or search key press sends the trimmed text to the presenter, whose showSearchCity reply
 * refills searchList, the same list object the adapter was built on, so clearing or adding to it
 * and then notifying the adapter is how the rows change. A tap either hands the city back to the
 * caller as a result, when the "fromPushActivity" extra is "1", or stores it in the city cache; it
 * then posts a completion event, hides the keyboard and closes.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.DashLineItemDivider;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.citymanagement.addcity.mvp.AddCityContract;
import com.branemex.weather.ui.citymanagement.addcity.mvp.AddCityPresenter;
import com.cyrerio.userlibrary.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCityActivity extends BaseActivity implements AddCityContract.AddCityView {


    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private AddCityContract.Presenter mPresenter;
    private SearchAdapter searchAdapter;
    private List<AllCityBean> searchList;
    private String searchKey;
    /**
     * Loaded once in onCreate and used only for the duplicate check on tap; the size limit on tap
     * reads the cache again.
     */
    private List<CacheCityBean> cacheCityList;
    /**
     * Holds the "fromPushActivity" extra; only the value "1" switches a tap to returning a result,
     * and a missing extra counts as any other value.
     */
    private String isFromPushActivity;
    private DataManager dataManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city_choose);

        ButterKnife.bind(this);

        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#ffffff"));
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);

        mPresenter = new AddCityPresenter(this);

        searchList = new ArrayList<>();

        Intent intent = getIntent();
        isFromPushActivity = intent.getStringExtra("fromPushActivity");

        dataManager = new DataManager();

        cacheCityList = dataManager.searchAllCacheCity();

        initRecycler();

    }

    public void initRecycler() {
        // The adapter keeps searchList itself, so later changes to that list only show after a
        // notify call.
        searchAdapter = new SearchAdapter(searchList, this);
        mRecyclerView.addItemDecoration(new DashLineItemDivider(getResources().getColor(R.color
                .white20), WeatherApplication.getApplication().getApplicationContext()));
        mRecyclerView.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {

                    // position indexes searchList directly, since that list holds exactly the rows
                    // the adapter shows.
                    AllCityBean cityBean = searchList.get(position);
                    boolean flag = false;

                    // A city that is already cached sets flag and is not added again. In the "1"
                    // case the city is only returned, like AddCityActivity's own push mode.
                    if (!TextUtils.equals(isFromPushActivity, "1")) {
                        for (CacheCityBean cacheCityBean : cacheCityList) {
                            // Cities match by id; a match means the city is already cached, so
                            // nothing is added, but the completion event is still posted and the
                            // screen still closes.
                            if (cacheCityBean.getCityId() == cityBean.getId()) {
                                flag = true;
                                break;
                            }
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("cityId", "" + cityBean.getId());
                        intent.putExtra("cityName", cityBean.getName());
                        // The result carries the id as a string and the name; it is set before
                        // finish so the caller receives it.
                        setResult(RESULT_OK, intent);
                        flag = true;
                    }

                    if (!flag) {

                        List<CacheCityBean> list = dataManager.searchAllCacheCity();
                        // The cache is read again here so the limit counts cities added since
                        // onCreate; with fewer than 10 the city is simply added and the event uses
                        // action 0 with index -1.
                        if (list.size() < 10) {
                            mPresenter.addCacheCity(cityBean);
                            EventUtil.postCityChangeEvent(cityBean.getName(), cityBean.getPid(), 0, -1);

                        } else {
                            // Action 11 removes the last page, so the last cached city gives way
                            // (as in MoreCityPresenter.addCacheCity).
                            dataManager.deleteCacheCity(list.get(list.size() - 1).getId());
                            // With 10 cached, for example, the one at index 9 has just been
                            // removed, the new city is added so the count stays at 10, and the
                            // event reports index 9.
                            mPresenter.addCacheCity(cityBean);
                            EventUtil.postCityChangeEvent(cityBean.getName(), cityBean.getPid(), 11, list.size() - 1);
                        }

                    }
                    // Every path that gets here posts this event: push mode, a city already
                    // cached, and a new one.
                    EventUtil.searchCityComplete searchCityComplete = new EventUtil.searchCityComplete();
                    EventBus.getDefault().post(searchCityComplete);



                    DisplayUtil.hideKeyboard(SearchCityActivity.this);
                    SearchCityActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field clears the rows and shows the empty view without calling the
                // presenter.
                if (s.length() == 0) {
                    searchList.clear();
                    searchAdapter.notifyDataSetChanged();
                    searchAdapter.setEmptyView(R.layout.search_null_view, mRecyclerView);
                } else {
                    // Unlike the search key action, the trimmed key is not checked for emptiness
                    // here, so text of only spaces still sends an empty key.
                    searchKey = s.toString().trim();
                    mPresenter.getSearchCity(searchKey);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key press even when the key is empty; other
                // actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        mPresenter.getSearchCity(searchKey);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        DisplayUtil.hideKeyboard(this);
        super.onDestroy();
        mPresenter.unSubscribe();
    }

    @Override
    public void showSearchCity(List<AllCityBean> list) {
        // The old rows are cleared in both cases; an empty reply shows the empty view, otherwise
        // the new rows are added and the latest searchKey is handed to the adapter before the
        // refresh so the marked text matches it.
        searchList.clear();
        if (list.size() == 0) {
            searchAdapter.notifyDataSetChanged();
            searchAdapter.setEmptyView(R.layout.search_null_view, mRecyclerView);
        } else {
            searchList.addAll(list);
            searchAdapter.setSearchKeyString(searchKey);
            searchAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        DisplayUtil.hideKeyboard(this);
        finish();
    }

    /**
     * These two calls of the contract have no use on this screen and do nothing.
     */
    @Override
    public void showAddCity(List<AddCitySection> list) {

    }

    @Override
    public void showLocationCityName(String name) {

    }
}
