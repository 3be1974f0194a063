/*
 * Lets the user pick a city for scenic content. A header view holds the location entry and a
 * four-column grid of hot cities, and below it runs the full two-level city list grouped by
 * letter. A side letter bar jumps within that list and follows scrolling. The presenter fills the
 * lists through the show callbacks once the views exist. With cityType "2", a chosen city is
 * returned to the caller as a result; otherwise it is posted through EventUtil. Either way the
 * screen closes.
 */
package com.branemex.weather.ui.scenic.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundFrameLayout;
import com.soldetec.commonlibrary.divider.HorizontalDividerItemDecoration;
import com.soldetec.commonlibrary.util.BarUtils;
import com.branemex.weather.R;
import com.branemex.weather.entity.MoreCitySection;
import com.branemex.weather.entity.greendaoentity.AllCityBean;
import com.branemex.weather.entity.greendaoentity.CacheCityBean;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.ui.citymanagement.addcity.GridSpacingItemDecoration;
import com.branemex.weather.ui.scenic.search.SearchScenicActivity;
import com.branemex.weather.ui.scenic.select.adapter.HotCityAdapter;
import com.branemex.weather.ui.scenic.select.adapter.SelectScenicCityAdapter;
import com.branemex.weather.ui.scenic.select.mvp.SelectScenicCityContract;
import com.branemex.weather.ui.scenic.select.mvp.SelectScenicCityPresenter;
import com.branemex.weather.widget.SideBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectScenicCityActivity extends BaseActivity implements SelectScenicCityContract.SearchCityView {

    @BindView(R.id.rcv_other_city)
    RecyclerView rcvOtherCity;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.tv_letter)
    TextView tvLetter;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    /**
     * These views live inside the inflated header view and are looked up from headView instead of
     * being bound to fields.
     */
    private TextView tvLocationCityName;
    private RecyclerView rcvHotCity;
    private RoundFrameLayout frameLayout;
    private View headView;

    private SelectScenicCityContract.Presenter presenter;

    /**
     * Shared with selectScenicCityAdapter. Callbacks append to it instead of replacing it, so the
     * adapter keeps seeing the same list.
     */
    private List<MoreCitySection> allCityList;
    private List<AllCityBean> hotCityList;
    private LinearLayoutManager linearLayoutManger;
    private SelectScenicCityAdapter selectScenicCityAdapter;
    private HotCityAdapter hotCityAdapter;
    /**
     * Maps a section letter to its index in allCityList. It starts empty, so sidebar touches
     * before the data arrives scroll nowhere.
     */
    private HashMap<String, Integer> letterMap = new HashMap<String, Integer>();
    /**
     * Set by showLocationCity and read when the location name is tapped.
     */
    private CacheCityBean cacheCityBean;
    /**
     * Request code for the search screen, checked again in onActivityResult.
     */
    private int requestCode = 0;
    /**
     * Last first-visible position seen by the scroll listener; -1 makes the first scroll event
     * always update the sidebar.
     */
    private int oldPosition = -1;
    private int newPosition = -1;

    /**
     * "2" switches to returning a result; cityname is then shown in the header and marked in the
     * hot list.
     */
    private String cityType = "";
    private String cityname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), true);
        BarUtils.setStatusBarLightMode(this,true);
        BarUtils.addMarginTopEqualStatusBarHeight(titleBar);
        // initView has to run before initData, because the presenter's callbacks write into the
        // lists and adapters created there.
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the search screen opened from fl_search returns result code 1, this screen closes
        // as well.
        if( requestCode == this.requestCode && resultCode == 1 ) {
            finish();
        }
    }

    private void initView() {
        cityType = getIntent().getStringExtra("cityType");
        cityname = getIntent().getStringExtra("cityName");

        allCityList = new ArrayList<>();
        linearLayoutManger = new LinearLayoutManager(this);
        rcvOtherCity.setLayoutManager(linearLayoutManger);
        selectScenicCityAdapter = new SelectScenicCityAdapter(allCityList);

        headView = LayoutInflater.from(this).inflate(R.layout.item_head_search_city, null);
        LinearLayout ll_select_city = (LinearLayout) headView.findViewById(R.id.ll_select_city);
        TextView tv_select_city_name = (TextView) headView.findViewById(R.id.tv_select_city_name);
        // In mode "2" the select-city row is hidden and the passed city name is shown in its
        // place.
        if (TextUtils.equals(cityType,"2")) {
            ll_select_city.setVisibility(View.GONE);
            tv_select_city_name.setText(cityname);
        }
        // The header view takes adapter position 0, so list entry n sits at position n + 1; the
        // scroll listener and the sidebar jump below rely on this offset.
        selectScenicCityAdapter.addHeaderView(headView);
        rcvOtherCity.setAdapter(selectScenicCityAdapter);

        selectScenicCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.item_tv_more_city_name:
                        AllCityBean data = allCityList.get(i).t;
                        // Mode "2" returns the name and id in a "cityData" bundle with result -1,
                        // which is Activity.RESULT_OK. Other modes post an event instead.
                        if (TextUtils.equals(cityType,"2")) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("cityName", data.getName());
                            bundle.putString("cityId", data.getId()+"");
                            intent.putExtra("cityData", bundle);
                            setResult(-1, intent);
                            finish();
                        }else {
                            EventUtil.postSelectScenicCityEvent(data.getName(),data.getId()+"");
                            finish();
                        }
                        break;
                }
            }
        });
        rcvOtherCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                newPosition = linearLayoutManger.findFirstVisibleItemPosition();
                //只有第一个可见的item发生改变的时候，才触发
                if(oldPosition != newPosition) {
                    oldPosition = newPosition;
                    String letter = "";
                    // Position 0 is the header view and clears the sidebar choice with an empty
                    // letter. Otherwise the entry at position - 1 gives the letter: its header
                    // text for a section row, or the city's first letter. Example: first visible
                    // position 5 reads allCityList[4].
                    if (oldPosition !=0 ) {
                        if (allCityList.get(oldPosition-1).isHeader) {
                            Logger.i("字母 头部 = "+allCityList.get(oldPosition-1).header);
                            letter = allCityList.get(oldPosition - 1).header;
                        }else {
                            Logger.i("字母 非头部 = "+allCityList.get(oldPosition-1).t.getFirst_letter());
                            letter = allCityList.get(oldPosition - 1).t.getFirst_letter();
                        }
                    }
                    sidebar.setChoiceString(letter);
                }
            }
        });
        tvLocationCityName = ButterKnife.findById(headView, R.id.tv_location_city_name);
        ImageView ivRefresh = ButterKnife.findById(headView, R.id.iv_refresh_img);
        //刷新按钮暂无操作
        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The activity itself handles this tap in onClick.
        tvLocationCityName.setOnClickListener(this);
        rcvHotCity = ButterKnife.findById(headView, R.id.rcv_hot_city);
        initHotRecycleView();

        sidebar.addTextOrLetter("热",0);
        sidebar.setTextView(tvLetter);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // "定" and "热" scroll back to the header view at position 0. Any other letter is
                // looked up in letterMap, and 1 is added for the header view: "B" mapped to 3
                // scrolls to position 4. A letter not in the map leaves position at -1, and
                // nothing scrolls.
                int position = -1;
                if ("定".equals(s) || "热".equals(s)) {
                    position = 0;
                } else {
                    for (String ss : letterMap.keySet()) {
                        if (s.equals(ss)) {
                            int temp = letterMap.get(ss);
                            position = temp + 1;
                            break;
                        }
                    }
                }
                if (position != -1) {
                    linearLayoutManger.scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    private void initHotRecycleView() {
        // Four columns, a transparent horizontal divider of size 40 between rows, and
        // GridSpacingItemDecoration with spacing 20.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rcvHotCity.setLayoutManager(layoutManager);
        rcvHotCity.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.transparent))
                .size(40)
                .build());
        rcvHotCity.addItemDecoration(new GridSpacingItemDecoration(4, 20, false));
        // The adapter holds this list, and showHotCityList appends into it.
        hotCityList = new ArrayList<>();
        hotCityAdapter = new HotCityAdapter(hotCityList);
        if (TextUtils.equals(cityType,"2")) {
            hotCityAdapter.setSelectCity(cityname);
        }
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same two outcomes as a tap in the full list, using the hot city at the tapped
                // grid position.
                if (TextUtils.equals(cityType,"2")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", hotCityList.get(position).getName());
                    bundle.putString("cityId", hotCityList.get(position).getId()+"");
                    intent.putExtra("cityData", bundle);
                    setResult(-1, intent);
                    finish();
                }else {
                    EventUtil.postSelectScenicCityEvent(hotCityList.get(position).getName(),hotCityList.get(position).getId()+"");
                    finish();
                }
            }
        });
        rcvHotCity.setAdapter(hotCityAdapter);
    }

    private void initData() {
        // Three requests; their results come back through showAllTwoLevelCity, showLocationCity
        // and showHotCityList.
        presenter = new SelectScenicCityPresenter(this);
        presenter.getAllCityTwoLevel();
        presenter.getLocationCity();
        presenter.getHotCityTwoLevel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // img_title_left and fl_search reach here through the binding class;
            // tv_location_city_name reaches here through the listener set in initView.
            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_location_city_name:
                // Posts the cached location's province with id "-1"; cacheCityBean must already
                // have been set by showLocationCity.
                EventUtil.postSelectScenicCityEvent(cacheCityBean.getProvince(),"-1");
                finish();
                break;
            case R.id.fl_search:
                Intent intent = new Intent(SelectScenicCityActivity.this, SearchScenicActivity.class);
                intent.putExtra("searchType", "搜索城市");
                // Opens the search screen in city-search mode; its result is handled in
                // onActivityResult.
                startActivityForResult(intent, this.requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLocationCity(CacheCityBean cacheCityBean) {
        // The text is the city name followed by the street. Any exception here, such as from a
        // null bean, is printed and the text stays unchanged.
        try {
            this.cacheCityBean = cacheCityBean;
            tvLocationCityName.setText(String.format("%s%s",cacheCityBean.getCityName(),cacheCityBean.getStreet()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showHotCityList(List<AllCityBean> hotCityList) {
        // Appends to the list the hot adapter holds without notifying; hotCityAdapter is notified
        // in showAllTwoLevelCity.
        this.hotCityList.addAll(hotCityList);
    }

    @Override
    public void showAllTwoLevelCity(List<MoreCitySection> allCityList, HashMap<String, Integer> letterMap) {
        // Appends into the list shared with the adapter and refreshes both adapters. The letter
        // map is replaced outright, so sidebar jumps use the latest map.
        this.allCityList.addAll(allCityList);
        selectScenicCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();
        this.letterMap = letterMap;
    }
}
