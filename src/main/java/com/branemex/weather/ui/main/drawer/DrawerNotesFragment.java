/*
 * Shows the drawer's note categories in a list with a total count, and turns clicks into
 * navigation or category-refresh events. When lazily bound, it first fills the list from the local
 * LitePal table. It then replaces those rows with the server's list, fetched by device id, and
 * sums each category's count into tvTotalSum. It registers on the default EventBus when the view
 * is bound and unregisters when the view is destroyed; between the two, a type 1 refresh event
 * refetches from the server.
 */
package com.branemex.weather.ui.main.drawer;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.soldetec.commonlibrary.base.BaseFragment;
import com.soldetec.commonlibrary.retrofit.exception.ApiException;
import com.soldetec.commonlibrary.retrofit.listener.HttpOnNextListener;
import com.branemex.weather.R;
import com.branemex.weather.entity.NotesClassify;
import com.branemex.weather.manager.EventUtil;
import com.branemex.weather.model.DataManager;
import com.branemex.weather.ui.activity.HistoryTodayActivity;
import com.branemex.weather.ui.activity.SelectClassifyActivity;
import com.branemex.weather.ui.adapter.NotesClassifyAdapter;
import com.branemex.weather.util.DeviceUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class DrawerNotesFragment extends BaseFragment implements NotesClassifyAdapter.OnNotesItemClickListener {
    RecyclerView rvClassify;
    TextView tvTotalSum;
    /**
     * Handed to the adapter when the list is built, and afterwards changed only in place: first it
     * holds the local rows, then the server rows.
     */
    private List<NotesClassify> noNotesBeanList = new ArrayList<>();
    private NotesClassifyAdapter adapter;

    @Override
    public void onBindView() {
        ButterKnife.bind(this, mRootView);
        // Pairs with the unregister in onDestroyView, so refreshCategory receives events only
        // while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLazyBindView() {
        // The local rows are shown while the server request is pending; onError does nothing, so
        // after a failed request they stay on screen.
        List<NotesClassify> allBean = DataSupport.findAll(NotesClassify.class);

        noNotesBeanList.addAll(allBean);


        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClassify.setLayoutManager(layoutManager);
        adapter = new NotesClassifyAdapter(mActivity, noNotesBeanList);
        adapter.setOnNotesItemClickListener(this);
        rvClassify.setAdapter(adapter);
        // Keeps the RecyclerView out of nested scrolling, so it does not scroll separately from an
        // enclosing scrolling parent.
        rvClassify.setNestedScrollingEnabled(false);
        // Must come after the adapter is created, because the success callback calls
        // adapter.notifyDataSetChanged.
        getCategoryData();

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_drawer_notes;
    }

    /**
     * Reached through the debounced listeners that the view binding attaches to the three
     * clickable views.
     */
    public void onClickView(View v) {

        switch (v.getId()) {
            case R.id.ll_history_today:
                Intent intent = new Intent();
                intent.setClass(mActivity, HistoryTodayActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_manager_type:
                Intent intent2 = new Intent();
                intent2.setClass(mActivity, SelectClassifyActivity.class);
                intent2.putExtra("fromDrawer", true);
                startActivity(intent2);
                break;
            case R.id.rl_all:
                // Posts the same type 4 event as onItemClick, but with an empty string where a
                // category id would go.
                EventUtil.postRefreshCategroy(4, "");
                break;
        }
    }

    private void getCategoryData() {
        DataManager dataManager = new DataManager();
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid", DeviceUtil.getImei(mActivity));
        dataManager.getNoteCategory(mActivity, param, new HttpOnNextListener() {
            @Override
            public void onNext(String result, String method) {
                // The server rows replace the whole list. Example: counts 3, 0 and 5 give a total
                // of 8.
                List<NotesClassify> searchResultList = JSONArray.parseArray(result, NotesClassify.class);
                noNotesBeanList.clear();
                noNotesBeanList.addAll(searchResultList);
                adapter.notifyDataSetChanged();
                int sum = 0;
                for (NotesClassify bean : searchResultList) {
                    sum += bean.getCount();
                }
                // Joining with an empty string passes text; setText with a bare int would be read
                // as a string resource id.
                tvTotalSum.setText("" + sum);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCategory(EventUtil.refreshCategroy event) {
        if (event != null) {
            // Only type 1 triggers a refetch; any other type is ignored here.
            if (event.type == 1) {
                getCategoryData();
            }
        }
    }

    @Override
    public void onItemClick(long categoryId) {
        // The long id is turned into text so that it fits the string argument of the event.
        EventUtil.postRefreshCategroy(4, "" + categoryId);
    }
}
