/*
 * Runs the scenic search entry screen, with a four-column grid of recommended keywords loaded
 * through ScenicSearchV2Presenter and a four-column grid of past searches stored with LitePal as
 * ScenicGuoneiTuijianBean rows. Pressing the keyboard search action or tapping a recommended item
 * opens the "/ui/ScenicSearchResultActivty" route with a "keyword" extra and records that keyword
 * through insertHistory. Tapping a history item only navigates. History state lives in
 * histroyBeans and adapterHistory, which initHistory creates at the end of onCreate; insertHistory
 * and the clear action both depend on them.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.model.mvp.ScenicSearchV2Contract;
import com.branemex.weather.model.mvp.ScenicSearchV2Presenter;
import com.branemex.weather.ui.adapter.ScenicSearchTuijianAdapter;
import com.branemex.weather.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ScenicSearchActivty extends BaseActivity implements ScenicSearchV2Contract.ScenicSearchView {

    RecyclerView rvSearchTuijian;
    RecyclerView rvHistorySearch;
    EditText edtSearch;
    RelativeLayout rlHistory;
    private ScenicSearchTuijianAdapter adapterTuijian, adapterHistory;
    private List<ScenicGuoneiTuijianBean> tuijianBeans, histroyBeans;

    private ScenicSearchV2Contract.Presenter presenter;

    /**
     * Views must be bound right after setContentView, because every later step uses the bound
     * fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_searchv2);
        ButterKnife.bind(this);

        // The list is created before the presenter request so that showJingdianRecommendSearch
        // always has a list to append to.
        tuijianBeans = new ArrayList<>();

        adapterTuijian = new ScenicSearchTuijianAdapter(R.layout.item_scenic_search_tuijian, tuijianBeans);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvSearchTuijian.setLayoutManager(gridLayoutManager);
        rvSearchTuijian.setAdapter(adapterTuijian);

        presenter = new ScenicSearchV2Presenter(this);
        presenter.getJingdianRecommendSearch(this);

        // This listener and the one below are registered before initHistory runs. They fire only
        // on user actions, by which time adapterHistory exists for insertHistory.
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        ARouter.getInstance().build("/ui/ScenicSearchResultActivty")
                                .withString("keyword", keyword).navigation();
                        DisplayUtil.hideKeyboard(ScenicSearchActivty.this);

                        insertHistory(keyword);
                    }
                    // Returning true marks the search action as handled even when the trimmed text
                    // is empty. For example, "  " becomes "" and nothing happens. Other actions
                    // return false so default editor handling continues.
                    return true;
                }
                return false;
            }
        });

        adapterTuijian.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is read from the tapped item view's tag, so each item view needs a
                // non-null tag.
                String keyword = view.getTag().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    ARouter.getInstance().build("/ui/ScenicSearchResultActivty")
                            .withString("keyword", keyword).navigation();
                    DisplayUtil.hideKeyboard(ScenicSearchActivty.this);

                    insertHistory(keyword);
                }
            }
        });

        initHistory();
    }

    /**
     * Appends rather than replaces, so a second delivery would duplicate the recommendations. It
     * is requested once, in onCreate.
     */
    @Override
    public void showJingdianRecommendSearch(List<ScenicGuoneiTuijianBean> response) {
        tuijianBeans.addAll(response);
        adapterTuijian.notifyDataSetChanged();
    }

    @Override
    public void showJingdianSearch(List<ScenicRoundBean> response) {

    }

    /**
     * Reached through the click listeners that ScenicSearchActivty_ViewBinding sets on tv_cancle
     * and img_clear_histroy.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.img_clear_histroy:
                // Removes every stored history row. The in-memory list is then emptied and the
                // section hidden to match the empty table.
                DataSupport.deleteAll(ScenicGuoneiTuijianBean.class);
                histroyBeans.clear();
                adapterHistory.notifyDataSetChanged();
                rlHistory.setVisibility(View.GONE);
                rvHistorySearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Skips saving when any stored row already has the same title. For example, a stored "Lake"
     * makes a second search for "Lake" return here with no new row. The check reads all rows from
     * storage each time, not histroyBeans.
     */
    private void insertHistory(String keyword) {
        List<ScenicGuoneiTuijianBean> list = DataSupport.findAll(ScenicGuoneiTuijianBean.class);
        for (ScenicGuoneiTuijianBean bean : list) {
            if (TextUtils.equals(bean.getTitle(), keyword)) {
                return;
            }
        }
        ScenicGuoneiTuijianBean bean = new ScenicGuoneiTuijianBean();
        bean.setTitle(keyword);
        bean.save();
        histroyBeans.add(bean);
        adapterHistory.notifyDataSetChanged();
        // Shows the section again when history was empty at start or was cleared, because the
        // first new entry makes it non-empty.
        if (rlHistory.getVisibility() == View.GONE) {
            rlHistory.setVisibility(View.VISIBLE);
            rvHistorySearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the stored history, then sets the section's visibility and the grid's adapter and
     * click handling. An empty or null result hides both the header layout and the grid.
     */
    private void initHistory() {
        if (histroyBeans != null) {
            histroyBeans.clear();
        }
        histroyBeans = DataSupport.findAll(ScenicGuoneiTuijianBean.class);
        adapterHistory = new ScenicSearchTuijianAdapter(R.layout.item_scenic_search_tuijian, histroyBeans);

        if (histroyBeans == null || histroyBeans.size() == 0) {
            rlHistory.setVisibility(View.GONE);
            rvHistorySearch.setVisibility(View.GONE);
        } else {
            rlHistory.setVisibility(View.VISIBLE);
            rvHistorySearch.setVisibility(View.VISIBLE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvHistorySearch.setLayoutManager(gridLayoutManager);
        rvHistorySearch.setAdapter(adapterHistory);
        // Unlike the recommendation grid, a history tap does not call insertHistory, because the
        // keyword is already stored.
        adapterHistory.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String keyword = view.getTag().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    ARouter.getInstance().build("/ui/ScenicSearchResultActivty")
                            .withString("keyword", keyword).navigation();
                    DisplayUtil.hideKeyboard(ScenicSearchActivty.this);
                }
            }
        });
    }
}
