/*
 * Lets the user arrange news channels in two four-column grids: a draggable "mine" list and a
 * fixed "more" list. Both lists are restored from SharePrefManager as JSON. If no saved "mine"
 * list exists, it is filled from the cached category data, or fetched through CategoryPresenter
 * when that cache is empty, and getZixunCategory receives the result. Tapping a "more" item or
 * deleting a "mine" item moves it to the other list. finish saves both lists and posts "mine" as
 * the new navigation.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.cyan.dragrecyclerview.DragRecyclerView;
import cn.cyan.dragrecyclerview.HoldTouchHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.NavigationInfo;
import com.branemex.weather.entity.ZiXunDetailInfoV2;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.adapter.CategoryAdapter;
import com.branemex.weather.ui.adapter.SampleAdapter;
import com.branemex.weather.ui.main.home.mvp.CategoryContract;
import com.branemex.weather.ui.main.home.mvp.CategoryPresenter;
import com.branemex.weather.util.ACacheUtil;
import com.branemex.weather.util.ToastUtil;
import com.branemex.weather.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

//频道栏目排序
public class ChannelManageActivity extends BaseActivity
        implements CategoryAdapter.OnCategoryManager, CategoryContract.CategoryView {
    TextView tvEdit;
    DragRecyclerView dragRecyclerView;
    DragRecyclerView recyclerView;
    ImageView imgBack;
    TextView tvTitle;
    View viewLine;

    private CategoryAdapter categoryAdapter;
    private CategoryAdapter categoryAdapter2;


    /**
     * initData builds the adapters over these two list objects, so any reassignment must happen
     * before initData runs. Later moves change the lists in place and only call
     * notifyDataSetChanged.
     */
    private List<NavigationInfo> mMineDatas = new ArrayList<>();//我的
    private List<NavigationInfo> mMoreDatas = new ArrayList<>();//其他

    /**
     * The value is a JSON array of NavigationInfo written in finish. This key is public and
     * static, unlike the one below.
     */
    public static final String MINE_NAVIGATION_DATAS = "mine_navigation_datas";//保存排序最终我的频道数据
    public final String UNSELECT_NAVIGATION_DATAS = "unselect_navigation_datas";//未选中的更多服务频道管理

    CategoryContract.CategoryPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_manage);
        ButterKnife.bind(this);
        imgBack.setImageResource(R.drawable.btn_back);

        tvTitle.setText("频道管理");
        tvTitle.setTextColor(getResources().getColor(R.color.black3));
        viewLine.setVisibility(View.VISIBLE);




        String data = SharePrefManager.getString(UNSELECT_NAVIGATION_DATAS, "");
        if (!TextUtils.isEmpty(data)) {
            // parseArray replaces the empty list created with the field, so it must run before
            // initData hands the list to an adapter.
            mMoreDatas = JSONObject.parseArray(data, NavigationInfo.class);
        }

        String dataUnSelect = SharePrefManager.getString(MINE_NAVIGATION_DATAS, "");
        if (!TextUtils.isEmpty(dataUnSelect)) {
            mMineDatas = JSONObject.parseArray(dataUnSelect, NavigationInfo.class);
            initData();
        } else {
            String cityId = SharePrefManager.getString(Values.PREF_CITY_ID, "");      //城市Id
            presenter = new CategoryPresenter(this);
            String categoryDatas=ACacheUtil.getZXCategoryData();
            // If the cache holds text that parses to no items, neither initData nor the presenter
            // runs, and the adapters stay null; OnClickView checks for that.
            if(!UIUtils.isEmpty(categoryDatas)) {
                List<NavigationInfo> datas = JSONObject.parseArray(categoryDatas, NavigationInfo.class);
                if(datas!=null&&datas.size()>0){
                    mMineDatas.clear();
                    for(NavigationInfo info:datas){
                        mMineDatas.add(info);
                    }
                    initData();
                }
            }else{
                // The result arrives in getZixunCategory, which builds the grids; until then
                // neither grid has an adapter.
                presenter.getZixunCategoryList(this, cityId);
            }
        }
    }



    HoldTouchHelper.OnItemTouchEvent onItemTouchEvent = new HoldTouchHelper.OnItemTouchEvent() {
        @Override
        public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position) {

        }

        @Override
        public void onLongPress(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position) {
            // Dragging starts only when the adapter allows it for this position and edit mode is
            // on, so a long press outside edit mode does nothing.
            if (((SampleAdapter) recyclerView.getAdapter()).onItemDrag(position) && categoryAdapter.getEditStatus()) {
                ((DragRecyclerView) recyclerView).startDrag(position);
            }
        }
    };

    HoldTouchHelper.OnItemTouchEvent onItemTouchEvent2 = new HoldTouchHelper.OnItemTouchEvent() {
        @Override
        public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position) {
            // A tap moves the item to the end of "mine" without needing edit mode. For example,
            // with 5 mine and 3 more, one tap leaves 6 and 2.
            NavigationInfo model = mMoreDatas.get(position);//通过点击的position获取具体数据
            mMoreDatas.remove(model);//更多服务中删除这条数据
            mMineDatas.add(model);//add到我的频道
            categoryAdapter.notifyDataSetChanged();//刷新删除添加的recyclerView// 如增删data
            categoryAdapter2.notifyDataSetChanged();//刷新删除添加的recyclerView// 如增删data
        }

        @Override
        public void onLongPress(RecyclerView recyclerView, RecyclerView.ViewHolder vh, int position) {

        }
    };


    private void initData() {

        // Both adapters get this activity as their OnCategoryManager, whose deleteCategory moves
        // an item into "more".
        categoryAdapter = new CategoryAdapter(this, mMineDatas,this);
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        dragRecyclerView.setLayoutManager(layoutManager);
        dragRecyclerView.dragEnable(true)// 可以拖动
                .showDragAnimation(true)
                .setDragAdapter(categoryAdapter)  // 拖动的adapter

                .bindEvent(onItemTouchEvent);  // 绑定用户的事件


        categoryAdapter2 = new CategoryAdapter(this, mMoreDatas,this);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,4);
        recyclerView.setLayoutManager(layoutManager2);
        recyclerView.dragEnable(false)// 不可拖动
                .showDragAnimation(false)
                .setDragAdapter(categoryAdapter2)
                .bindEvent(onItemTouchEvent2);  // 绑定用户的事件

    }



    public void OnClickView(View view) {
        switch (view.getId()){
            case R.id.img_title_left:
                finish();
                break;
            case R.id.tv_edit:
                if (categoryAdapter == null) {
                    break;
                }
                // The edit flag lives on the "mine" adapter, and onLongPress checks the same flag
                // before it allows a drag.
                if (categoryAdapter.getEditStatus() == false) {
                    categoryAdapter.setEditStatus(true);
                    tvEdit.setText("完成");
                } else {
                    categoryAdapter.setEditStatus(false);
                    tvEdit.setText("编辑");
                }
                break;
        }
    }

    @Override
    public void deleteCategory(NavigationInfo navigationDataV2) {
        // At least one channel is kept. With one left the delete is refused; otherwise the item
        // moves to the end of "more", so 3 mine and 2 more become 2 and 3.
        if (mMineDatas.size() == 1) {
            ToastUtil.showToast("至少拥有一个频道");
        } else {
            mMoreDatas.add(navigationDataV2);
            mMineDatas.remove(navigationDataV2);
            categoryAdapter.notifyDataSetChanged();
            categoryAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        // An empty "mine" list, as when no categories ever loaded, is neither saved nor posted, so
        // the previously saved order stays.
        if (mMineDatas != null && mMineDatas.size() > 0) {
            SharePrefManager.putString(MINE_NAVIGATION_DATAS, JSON.toJSONString(mMineDatas));
            //设置导航菜单
            EventUtil.postNavigation(mMineDatas);
            EventUtil.postNavigationV2(mMineDatas);
        }
        if (mMoreDatas != null && mMoreDatas.size() > 0) {
            SharePrefManager.putString(UNSELECT_NAVIGATION_DATAS, JSON.toJSONString(mMoreDatas));
        } else {
            // Storing an empty string makes onCreate skip parsing next time and start with an
            // empty "more" list.
            SharePrefManager.putString(UNSELECT_NAVIGATION_DATAS, "");
        }
        super.finish();
    }

    /**
     * 资讯频道数据回调
     */
    @Override
    public void getZixunCategory(List<NavigationInfo> lists) {
        // A null or empty result leaves the screen without grids.
        if (lists != null && lists.size() > 0) {
            mMineDatas.clear();

            for(NavigationInfo model: lists){
                mMineDatas.add(model);
            }

           initData();
        }

    }

    @Override
    public void getZixunList(List<ZixunListInfo> list) {

    }

    @Override
    public void getZixunDetail(ZiXunDetailInfoV2 data) {

    }

    @Override
    public void reportZiXunUp() {

    }

    @Override
    public void loadError() {

    }
}
