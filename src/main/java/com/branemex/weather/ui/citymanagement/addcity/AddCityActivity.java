/*
 * Lets the user pick a city to add from a sectioned grid of suggested cities, from live search
 * results, or from the located city. The presenter fills the grid through showAddCity, the search
 * list through showSearchCity and the location row through showLocationCityName, while the
 * activity owns the lists that both adapters display. When the screen was started with
 * fromPushActivity "1", a pick goes back to the caller as a cityId and cityName result. Otherwise
 * the pick is saved through the presenter and announced with a city-change event. Grid entries
 * whose type is not 0 open MoreCityActivity, and its result is forwarded on.
 */
package com.branemex.weather.ui.citymanagement.addcity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.divider.DashLineItemDivider;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.soldetec.commonlibrary.util.DpUtil;
import com.branemex.weather.R;
import com.branemex.weather.application.WeatherApplication;
import com.branemex.weather.entity.AddCityBean;
import com.branemex.weather.entity.AddCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.servers.location.LocationService;
import com.branemex.weather.servers.location.MyLocationListener;
import com.branemex.weather.ui.citymanagement.addcity.mvp.AddCityContract;
import com.branemex.weather.ui.citymanagement.addcity.mvp.AddCityPresenter;
import com.branemex.weather.ui.citymanagement.morecity.MoreCityActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCityActivity extends BaseActivity implements AddCityContract.AddCityView {
    TextView tvTitleMain;
    EditText searchEdit;
    ImageView ibClearText;
    TextView tvLocationCityName;
    LinearLayout ll_location;
    RecyclerView addCityRecycleView;
    RecyclerView searchRecyclerView;
    ImageView imgRefresh;
    TextView tvLocationDesc;
    RelativeLayout rlTitle;

    /**
     * Receives the final addCityList in showAddCity and spaces the four-column grid.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;
    /**
     * Shared by reference with cityAdapter and the spacing decoration, so it is filled in place
     * rather than reassigned after onCreate.
     */
    private List<AddCitySection> addCityList;
    /**
     * Backing list of searchAdapter; showSearchCity clears and refills it before notifying.
     */
    private List<AllCityBean> searchList;
    private AddCityContract.Presenter mPresenter;
    private LocationService locationService;
    private MyLocationListener myLocationListener;
    private CityAdapter cityAdapter;

    private DataManager dataManager;

    /**
     * Request code for MoreCityActivity; onActivityResult matches results against this value, 0.
     */
    private int RequestMoreCityCode = 0;


    private SearchAdapter searchAdapter;
    /**
     * Last trimmed search text, handed to searchAdapter with each non-empty result set.
     */
    private String searchKey;
    /**
     * Read from the needGuoji extra with a default of true; when false, showAddCity keeps only the
     * sections its filter selects.
     */
    private boolean needGoujiCity = true;
    /**
     * Loaded once in onCreate and given to cityAdapter, which uses it to highlight cities that are
     * already saved.
     */
    private List<CacheCityBean> cacheCityList;
    private String isFromPushActivity;//判断是否来自于push-activity跳转添加城市，来自则直接把搜索到的城市返回给push-activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which uses AddCityActivity_ViewBinding
        // to fill the view fields that initView relies on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_city);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Both lists are created before initView because the adapters are built around these exact
        // instances.
        addCityList = new ArrayList<>();
        mPresenter = new AddCityPresenter(this);
        searchList = new ArrayList<>();
        // Hides the navigation bar, makes the status bar fully transparent and pushes the title
        // bar down by the status bar height so the status bar does not cover it.
        BarUtils.setNavBarVisibility(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        BarUtils.addMarginTopEqualStatusBarHeight(rlTitle);
        isFromPushActivity = getIntent().getStringExtra("fromPushActivity");
        needGoujiCity = getIntent().getBooleanExtra("needGuoji", true);
        dataManager = new DataManager();
        // Must be loaded before initView, which hands it to cityAdapter.
        cacheCityList = dataManager.searchAllCacheCity();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops info() from receiving events during teardown; the location
        // service is stopped only if initData obtained it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        this.mPresenter.unSubscribe();
        if (locationService!=null){
            locationService.stop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 1 (RESULT_FIRST_USER) from MoreCityActivity carries a picked city, which
        // is passed to this screen's caller as RESULT_OK with the same Intent; any other result
        // keeps this screen open.
        if (requestCode == RequestMoreCityCode) {
            if (resultCode == 1) {
                setResult(RESULT_OK, data);
                this.finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search results. Clearing the text also fires onTextChanged with
        // length 0, which hides the list again; back leaves the screen only when the grid is
        // showing.
        if (searchRecyclerView.getVisibility() == View.VISIBLE) {
            isShowSearchView(false);
            searchEdit.setText("");
        } else {
            super.onBackPressed();
        }

    }

    private void initData() {
        // The listener is registered with the service before the presenter is asked to locate
        // using both; results return through showLocationCityName, and the grid data through
        // showAddCity.
        locationService = ((WeatherApplication) getApplication()).getLocationService();
        myLocationListener = new MyLocationListener();
        locationService.registerListener(myLocationListener);
        mPresenter.getLocationCity(this, locationService, myLocationListener);
        mPresenter.getAddCityList();
    }

    private void initView() {
        tvTitleMain.setText(getString(R.string.add_city));
        searchEdit.clearFocus();
        tvLocationCityName.setText(R.string.wait_loading_location);
        initAddCityRecycleView();
        initSearchRecycleView();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text hides the results. Otherwise each keystroke stores the trimmed text
                // and starts a new search, so typing "be" and then "bei" runs two queries.
                if (s.length() == 0) {
                    isShowSearchView(false);
                } else {
                    searchKey = s.toString().trim();
                    mPresenter.getSearchCity(searchKey);
                    isShowSearchView(true);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed, even when the text is blank (in which
                // case nothing is searched); other actions return false so default handling
                // applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchKey = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        isShowSearchView(true);
                        mPresenter.getSearchCity(searchKey);
                    }
                    return true;
                }
                return false;
            }
        });


    }


    private void initSearchRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchAdapter = new SearchAdapter(searchList, this);
        searchRecyclerView.setLayoutManager(layoutManager);
        /*添加分割线*/
        searchRecyclerView.addItemDecoration(new DashLineItemDivider(getResources().getColor(R.color.white20), WeatherApplication.getApplication().getApplicationContext()));
        searchRecyclerView.setAdapter(searchAdapter);

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // In push mode the id is returned as a string along with the name; otherwise
                    // the city is saved and a change event is posted with its name and getPid().
                    // Any exception, such as a stale position, is printed and the screen stays
                    // open.
                    AllCityBean bean = searchList.get(position);
                    if (TextUtils.equals(isFromPushActivity, "1")) {
                        Intent intent = new Intent();
                        intent.putExtra("cityId", "" + bean.getId());
                        intent.putExtra("cityName", bean.getName());
                        setResult(RESULT_OK, intent);
                    } else {
                        mPresenter.addCacheCity(bean);

                        EventUtil.postCityChangeEvent(bean.getName(), bean.getPid(), 0, -1);
                    }
                    AddCityActivity.this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void initAddCityRecycleView() {
        // Four columns; the transparent horizontal divider only adds gaps between rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        addCityRecycleView.setLayoutManager(layoutManager);
        gridSpacingItemDecoration = new GridSpacingItemDecoration(4, DpUtil.dp2px(this, 5), false);
        addCityRecycleView.addItemDecoration(gridSpacingItemDecoration);
        addCityRecycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .margin(10)
                .color(getResources().getColor(R.color.transparent))
                .size(20)
                .build());
        cityAdapter = new CityAdapter(this, addCityList);
        // Gives the adapter the saved cities it highlights; this also triggers a full rebind.
        cityAdapter.setCacheCityList(cacheCityList);
        addCityRecycleView.setAdapter(cityAdapter);
        cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes addCityList directly, matching the rows the adapter shows;
                // header rows and clicks on other child views are ignored.
                AddCitySection addCitySection = addCityList.get(position);
                AddCityBean bean = addCitySection.t;
                if (!addCitySection.isHeader) {
                    if (view.getId() == R.id.item_tv_city) {
                        // Type 0 is a directly selectable city; any other type opens
                        // MoreCityActivity for a finer choice, keyed by name.
                        if (bean.getType() == 0) {
                            if (TextUtils.equals(isFromPushActivity, "1")) {
                                Intent intent = new Intent();
                                intent.putExtra("cityId", "" + bean.getCityId());
                                intent.putExtra("cityName", bean.getAddCityName());
                                setResult(RESULT_OK, intent);
                            } else {
                                // An entry that is already selected is not saved twice, but the
                                // change event is posted either way before the screen finishes.
                                if (!bean.isSelect()) {
                                    bean.setSelect(true);
                                    /*模拟选中*/
                                    view.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_add_city_check_true));
                                    mPresenter.addCacheCity(bean);
                                }

                                EventUtil.postCityChangeEvent(bean.getAddCityName(), bean.getCityId(), 0, -1);
                            }

                            finish();
                        } else {
                            Intent intent = new Intent(AddCityActivity.this, MoreCityActivity.class);
                                    intent.putExtra("name", bean.getAddCityName());
                            // In push mode the flag is passed under the key isFromPushActivity;
                            // the pick returns through onActivityResult with RequestMoreCityCode.
                            if (TextUtils.equals(isFromPushActivity, "1")) {
                                intent.putExtra("isFromPushActivity", isFromPushActivity);
                            }
                            startActivityForResult(intent, RequestMoreCityCode);

                        }
                    }

                }


            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_clear_text:
                searchEdit.setText("");
                break;
            case R.id.img_refresh:
                // Retries location with the same service and listener that initData registered.
                mPresenter.getLocationCity(this, locationService, myLocationListener);
                break;

            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_location_city_name:
                // Posts a select-city event for index 0 with source "addCity" and closes, leaving
                // the switch to whoever receives the event.
                EventUtil.postSelectCityEvent(0, "addCity");
                finish();
                break;
            case R.id.rl_search_view:
                Intent intent = new Intent();
                intent.setClass(this, SearchCityActivity.class);
                // The push flag is forwarded to SearchCityActivity. info() closes this screen when
                // searchCityComplete arrives, so the caller's result is forwarded too: the city
                // SearchCityActivity returns in push mode goes straight to this screen's caller.
                intent.putExtra("fromPushActivity", isFromPushActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                break;
        }

    }

    private void isShowSearchView(boolean isShow) {
        // The search list and clear button are shown exactly when the grid and location row are
        // hidden, so the two modes never overlap.
        searchRecyclerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ibClearText.setVisibility(isShow ? View.VISIBLE : View.GONE);
        addCityRecycleView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        ll_location.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }


    //展示定位城市名及省市区地址
    @Override
    public void showLocationCityName(String cityName) {
        try {
            // The name is set first, so it stays visible even if reading the saved location
            // throws; the description is province, city and district joined by single spaces.
            tvLocationCityName.setText(cityName);
            CacheCityBean bean = dataManager.searchLocationCity();
            String desc = bean.getProvince() + " " + bean.getCityName() + " " + bean.getDistrict();
            tvLocationDesc.setText(desc);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //显示可添加城市列表数据
    @Override
    public void showAddCity(List<AddCitySection> list) {

        // Results are appended, not swapped in. Without international cities, a section is kept if
        // its header is the literal "国内省市" or its getHeadNum() is 2; every other section is
        // dropped.
        if (!needGoujiCity) {
            //过滤国际城市
            for (AddCitySection bean : list) {
                if (TextUtils.equals(bean.header, "国内省市")) {
                    addCityList.add(bean);
                }
                if (bean.getHeadNum() == 2) {
                    addCityList.add(bean);
                }
            }

        } else {
            addCityList.addAll(list);
        }
        // The decoration and adapter both read addCityList, so they are updated only after the
        // list is complete.
        gridSpacingItemDecoration.setAddCityList(addCityList);
        cityAdapter.notifyDataSetChanged();

    }

    //展示搜索列表数据
    @Override
    public void showSearchCity(List<AllCityBean> list) {
        // Old results are cleared first so an empty answer cannot leave stale rows; when there are
        // no matches, the search_null_view layout is attached as the empty view.
        searchList.clear();
        if (list.size() == 0) {
            searchAdapter.notifyDataSetChanged();
            searchAdapter.setEmptyView(R.layout.search_null_view, searchRecyclerView);
        } else {
            searchList.addAll(list);
            // The key is set before notifying so that rows rebound by notifyDataSetChanged see the
            // current search text.
            searchAdapter.setSearchKeyString(searchKey);
            searchAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 监听searchCityActivity关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void info(EventUtil.searchCityComplete event) {
        // ThreadMode.MAIN delivers this on the main thread; it can only fire between registration
        // in onCreate and removal in onDestroy.
        finish();
    }
}
