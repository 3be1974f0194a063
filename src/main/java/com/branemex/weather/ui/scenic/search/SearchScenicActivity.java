/*
 * One search screen serves three modes, chosen by the "searchType" intent extra, which is compared
 * with fixed strings for cities, scenic areas and ski resorts. Each change in the search box
 * starts a search through the presenter. The presenter's show callbacks refill the result lists in
 * place and notify their adapters, and an empty box clears the results. Ski-resort history is read
 * from and written to the local database through LitePal, while the other modes load history
 * through the presenter. Tapping a city posts an event and finishes with a result; tapping a
 * scenic area or resort opens its detail screen.
 */
package com.branemex.weather.ui.scenic.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.branemex.weather.entity.ScenicCityBean;
import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.entity.SearchSkiingBean;
import com.branemex.weather.entity.SkiingBean;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.ScenicBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.activity.SkiingNewDetailActivity;
import com.branemex.weather.ui.citymanagement.addcity.SearchAdapter;
import com.branemex.weather.ui.scenic.information.ScenicInformationActivity;
import com.branemex.weather.ui.scenic.search.adapter.SearchHistoryAdapter;
import com.branemex.weather.ui.scenic.search.adapter.SearchScenicAdapter;
import com.branemex.weather.ui.scenic.search.mvp.SearchScenicCityContract;
import com.branemex.weather.ui.scenic.search.mvp.SearchScenicCityPresenter;
import com.branemex.weather.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class SearchScenicActivity extends BaseActivity implements SearchScenicCityContract.SearchScenicCityView {
    /**
     * The three mode strings. searchType is compared with them by equality, so the caller must
     * send exactly one of these texts for any mode branch to run.
     */
    private String searchCity = "搜索城市";
    private String searchScenic = "搜索景区";
    private String searchSkiing = "搜索滑雪场";
    private String searchType;
    EditText etSearchScenicCity;
    RecyclerView rcvSearch;
    RecyclerView rcvSearchHistory;
    RelativeLayout mRlBar;

    private List<AllCityBean> searchCityList;//搜索到的城市
    private SearchAdapter searchCityAdapter;//搜索到的城市适配器
    private SearchScenicAdapter searchScenicAdapter;
    private List<ScenicSectionBean> searchScenicList;
    private SearchHistoryAdapter searchHistoryAdapter;
    private List<ScenicBean> searchHisToryList;
    private String title;
    private SearchScenicCityContract.Presenter presenter;
    /**
     * Holds the latest trimmed input; every search call and the city adapter's key highlight read
     * it from here.
     */
    private String searchKey = "";
    private View emptyView;
    private TextView tvEmptyText;
    private View historyHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_scenic);
        // Fills the view fields and wires the cancel click through
        // SearchScenicActivity_ViewBinding, so it must come after setContentView and before any
        // field is used below.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(mRlBar);
        // getExtras() must not be null here. A missing "searchType" key gives "", which matches
        // none of the modes.
        searchType = getIntent().getExtras().getString("searchType", "");
        presenter = new SearchScenicCityPresenter(this);
        etSearchScenicCity.setFocusable(true);
        etSearchScenicCity.setFocusableInTouchMode(true);
        etSearchScenicCity.requestFocus();
        DisplayUtil.showKeyboard(this);
        // initView must run before initData, because initSearchHistoryView creates
        // searchHisToryList and its adapter, and initData clears and refills them in ski mode.
        initView();
        initData();
    }

    private void initData() {
        // Ski mode rebuilds the history synchronously from every stored SearchSkiingBean. The
        // resort id goes into the pinyin field and the type is "skiing", the same shape
        // showSearchSkiing builds, so startToScenicInformation can read the id from getPinyin.
        // Other modes ask the presenter, which answers through showSearchHisTory.
        if(TextUtils.equals(searchType,searchSkiing)){
            searchHisToryList.clear();
            List<SearchSkiingBean> skiingBeans = DataSupport.findAll(SearchSkiingBean.class);
            for (SearchSkiingBean bean:
                 skiingBeans) {
                ScenicBean scenicBean = new ScenicBean();
                scenicBean.setName(bean.getTitle());
                scenicBean.setPinyin(bean.getsId());
                scenicBean.setType("skiing");
                searchHisToryList.add(scenicBean);
            }
            searchHistoryAdapter.notifyDataSetChanged();
        }else{
            presenter.getSearchHistory();
        }
    }

    private void initView() {
        // The empty view is inflated once and reused as the empty view of whichever result adapter
        // receives an empty result.
        if (emptyView == null) {
            emptyView = LayoutInflater.from(this).inflate(R.layout.search_null_view, null);
            tvEmptyText = (TextView) emptyView.findViewById(R.id.textView2);
        }
        // Only city mode changes the hint. Scenic and ski modes share the scenic title but differ
        // in their empty-state text, and both start with the result list hidden.
        if (searchCity.equals(searchType)) {
            etSearchScenicCity.setHint("请输入城市名称");
            title = getResources().getString(R.string.search_city);
            tvEmptyText.setText(getResources().getString(R.string.search_city_null));
        } else if (searchScenic.equals(searchType)) {
            title = getResources().getString(R.string.search_scenic);
            tvEmptyText.setText(getResources().getString(R.string.search_scenic_null));
            tvEmptyText.setTextColor(getResources().getColor(R.color.assist_text_color));
            Drawable drawable = getResources().getDrawable(R.drawable.home_ico_search_nothing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvEmptyText.setCompoundDrawables(null, drawable, null, null);
            isShowHistoryRecycleView(true);
        }else if(TextUtils.equals(searchSkiing,searchType)){
            title = getResources().getString(R.string.search_scenic);
            tvEmptyText.setText(getResources().getString(R.string.search_skiing_null));
            tvEmptyText.setTextColor(getResources().getColor(R.color.assist_text_color));
            Drawable drawable = getResources().getDrawable(R.drawable.home_ico_search_nothing);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvEmptyText.setCompoundDrawables(null, drawable, null, null);
            isShowHistoryRecycleView(true);
        }
        initSearchHistoryView();
        initSearchRecycleView();
        //输入内容变化时实时搜索
        etSearchScenicCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Clearing the box calls clearSearchText instead of searching. Whitespace-only
                // input trims to an empty searchKey that is still passed to searchCityOrScenic,
                // unlike the keyboard action below, which skips empty keys.
                if (charSequence.length() == 0) {
                    //当输入字符个数为0，清空搜索结果列表
                    clearSearchText();
                } else {
                    searchKey = charSequence.toString().trim();
                    searchCityOrScenic();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //搜索框的键盘搜索键点击回调接口，主要处理搜索
        etSearchScenicCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is reported as handled even when the key is empty, so the
                // keyboard's default action does not run. Other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//修改回车键功能
                    searchKey = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchKey)) {
                        searchCityOrScenic();
                        DisplayUtil.hideKeyboard(SearchScenicActivity.this);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initSearchHistoryView() {
        // The list object is created once and bound to the adapter. Later code clears and refills
        // it in place and then notifies the adapter, so the adapter always sees the same list.
        searchHisToryList = new ArrayList<>();
        searchHistoryAdapter = new SearchHistoryAdapter(searchHisToryList);
        rcvSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        rcvSearchHistory.setAdapter(searchHistoryAdapter);
        historyHeadView = LayoutInflater.from(this).inflate(R.layout.head_view_scenic_history, null, false);
        historyHeadView.findViewById(R.id.img_head_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearchHistory();
            }
        });
        // The header carries the delete icon that clears the whole history.
        searchHistoryAdapter.addHeaderView(historyHeadView);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.item_fl_scenic) {
                    ScenicBean scenicBean = searchHisToryList.get(position);
                    startToScenicInformation(scenicBean);
                }
            }
        });
    }

    /**
     * 进入滑雪场或景区信息页面
     * @param scenicBean
     */
    private void startToScenicInformation(ScenicBean scenicBean) {
        // In ski mode the resort id travels in the pinyin field as SKIING_ID. Other modes copy the
        // id and name into a ScenicCityBean, turning the id into text by concatenation, so 42
        // becomes "42".
        if(TextUtils.equals(searchType,searchSkiing)){
            Intent intent = new Intent();
            intent.setClass(this, SkiingNewDetailActivity.class);
            intent.putExtra("SKIING_ID",scenicBean.getPinyin());
            intent.putExtra("SKIING_TITLE",scenicBean.getName());
            startActivity(intent);
        }else{
            //进入景区信息页面
            Intent intent = new Intent(SearchScenicActivity.this, ScenicInformationActivity.class);
            ScenicCityBean scenicCityBean = new ScenicCityBean();
            scenicCityBean.setId(scenicBean.getId() + "");
            scenicCityBean.setName(scenicBean.getName());
            intent.putExtra("ScenicBean", scenicCityBean);
            startActivity(intent);
        }

    }

    /**
     * 清空搜索历史
     */
    private void clearSearchHistory() {
        // Empties the in-memory history and hides its list. Only ski mode also deletes the stored
        // records, removing every SearchSkiingBean row; the other modes' stored history is not
        // touched in this method.
        searchHisToryList.clear();
        searchHistoryAdapter.notifyDataSetChanged();
        rcvSearchHistory.setVisibility(View.GONE);
        if(TextUtils.equals(searchType,searchSkiing)){
            DataSupport.deleteAll(SearchSkiingBean.class);
        }

    }

    /**
     * 初始化recycleview
     */

    private void initSearchRecycleView() {
        linearLayoutManager = new LinearLayoutManager(this);
        rcvSearch.setLayoutManager(linearLayoutManager);
        // In city mode the scenic list and adapter are never created, and in scenic or ski mode
        // the city list and adapter are never created. Every later use therefore has to branch on
        // searchType the same way.
        if (searchCity.equals(searchType)) {
            searchCityList = new ArrayList<AllCityBean>();
            searchCityAdapter = new SearchAdapter(searchCityList, this);
            rcvSearch.addItemDecoration(new DashLineItemDivider(getResources().getColor(R.color.white20), this));//添加分割线
            rcvSearch.setAdapter(searchCityAdapter);
            searchCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DisplayUtil.hideKeyboard(SearchScenicActivity.this);
                    AllCityBean allCityBean = searchCityList.get(position);
                    EventUtil.postSelectScenicCityEvent(allCityBean.getName(), allCityBean.getId() + "");
                    // Finishes with result code 1 after posting the event, which carries the city
                    // name and its id as text.
                    setResult(1);
                    killMyself();
                }
            });
        } else {
            if (searchScenic.equals(searchType) || TextUtils.equals(searchType,searchSkiing)) {   //搜索景点
                searchScenicList = new ArrayList<>();
                searchScenicAdapter = new SearchScenicAdapter(this, searchScenicList);
                rcvSearch.addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(this)
                                .color(getResources().getColor(R.color.transparent))
                                .size(DpUtil.dp2px(this, 1))
                                .build());
                rcvSearch.setAdapter(searchScenicAdapter);
                searchScenicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        DisplayUtil.hideKeyboard(SearchScenicActivity.this);
                        int viewId = view.getId();
                        if(viewId == R.id.item_fl_scenic){
                            ScenicBean scenicBean = searchScenicList.get(position).t;
                            // Scenic picks are saved through the presenter. A ski pick is saved
                            // locally only when no row with the same sId exists, so this path
                            // stores each resort id at most once. Both kinds then open the detail
                            // screen.
                            if(TextUtils.equals(searchType,searchScenic)){
                                presenter.saveSearchKey(scenicBean);
                            }else if(TextUtils.equals(searchType,searchSkiing)){
                                List<SearchSkiingBean> searchSkiingBeans = DataSupport.where("sId = ?",scenicBean.getPinyin()).find(SearchSkiingBean.class);
                                if(searchSkiingBeans == null || searchSkiingBeans.size() == 0){
                                    SearchSkiingBean searchSkiingBean = new SearchSkiingBean();
                                    searchSkiingBean.setsId(scenicBean.getPinyin());
                                    searchSkiingBean.setTitle(scenicBean.getName());
                                    searchSkiingBean.save();
                                }
                            }
                            startToScenicInformation(scenicBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 是否显示搜索历史
     *
     * @param isShow
     */
    private void isShowHistoryRecycleView(boolean isShow) {
        // true hides the search result list and false shows it. The history list's own visibility
        // is not changed here; it is hidden only by clearSearchHistory or when the loaded history
        // is empty.
        if (isShow) {
            rcvSearch.setVisibility(View.GONE);
        } else {
            rcvSearch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the cancel text is routed to this handler, and the wiring happens in the view
        // binding.
        if (id == R.id.tv_cancel) {
            killMyself();
        }
    }

    /**
     *
     * 退出当前Activity
     */
    public void killMyself() {
        DisplayUtil.hideKeyboard(this);
        finish();
    }

    /**
     * 清空搜索输入框
     */
    private void clearSearchText() {
        // Branches like initSearchRecycleView so that only the lists existing in the current mode
        // are touched. Non-city modes also hide the result list again.
        if (searchCity.equals(searchType)) {
            searchCityList.clear();
            searchCityAdapter.notifyDataSetChanged();
        } else {
            isShowHistoryRecycleView(true);
            searchScenicList.clear();
            searchScenicAdapter.notifyDataSetChanged();
        }
    }

    private LinearLayoutManager linearLayoutManager;

    /**
     * 搜索城市或景点
     */
    private void searchCityOrScenic() {
        // City and scenic searches pass only the key, while the ski search also passes this
        // activity. Both non-city modes show the result list before searching.
        if (searchCity.equals(searchType)) {
            presenter.searchTwoLevelCityByName(searchKey);
        } else {
            if(TextUtils.equals(searchType,searchSkiing)){
                isShowHistoryRecycleView(false);
                presenter.searchSkiing(this,searchKey);
            }else{
                isShowHistoryRecycleView(false);
                presenter.searchScenicByName(searchKey);
            }
        }
    }

    @Override
    public void showSearchCity(List<AllCityBean> cityBeanList) {
        // The list is cleared first so a new result replaces the old one. An empty result shows
        // the shared empty view, and the key is handed to the adapter only when there are matches.
        searchCityList.clear();
        if (cityBeanList.size() == 0) {
            searchCityAdapter.setEmptyView(emptyView);
        } else {
            searchCityList.addAll(cityBeanList);
            searchCityAdapter.setSearchKeyString(searchKey);
        }
        searchCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchScenic(List<ScenicSectionBean> scenicSectionBeans) {
        int length = scenicSectionBeans.size();
        searchScenicList.clear();
        if (length == 0) {
            searchScenicAdapter.setEmptyView(emptyView);
        } else {
            searchScenicList.addAll(scenicSectionBeans);
        }
        searchScenicAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchHisTory(List<ScenicBean> searchHistory) {
        // Null or empty history hides the history list and leaves the list contents unchanged;
        // otherwise the contents are replaced.
        if (searchHistory == null || searchHistory.size() == 0) {
            rcvSearchHistory.setVisibility(View.GONE);
        } else {
            searchHisToryList.clear();
            searchHisToryList.addAll(searchHistory);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        DisplayUtil.hideKeyboard(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard here as well, which also covers exits that pass through neither
        // onBackPressed nor killMyself.
        DisplayUtil.hideKeyboard(this);
        super.onDestroy();
    }

    @Override
    public void showSearchSkiing(List<SkiingBean> skiingBeans) {
        // Ski results are converted to the same shape as ski history: the id goes into pinyin, the
        // type is "skiing", and each item is wrapped in a ScenicSectionBean so the scenic adapter
        // can show it.
        int length = skiingBeans.size();
        searchScenicList.clear();
        if (length == 0) {
            searchScenicAdapter.setEmptyView(emptyView);
        } else {
            for (SkiingBean bean:
                 skiingBeans) {
                ScenicBean scenicBean = new ScenicBean();
                scenicBean.setName(bean.getTitle());
                scenicBean.setPinyin(bean.getId());
                scenicBean.setType("skiing");
                searchScenicList.add(new ScenicSectionBean(scenicBean));
            }
        }
        searchScenicAdapter.notifyDataSetChanged();
    }
}
