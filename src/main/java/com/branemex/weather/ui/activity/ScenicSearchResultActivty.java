/*
 * Shows search results for the keyword passed in the "keyword" intent extra, using the lat and lng
 * stored in shared preferences and a page counter. When a search yields nothing, it falls back to
 * nearby spots from ScenicV2Presenter. The hasResult flag decides which presenter each load-more
 * call uses, and both share the same page counter. Both callbacks append to searchResults, which
 * ScenicNearbyAdapter displays. A page of fewer than 10 entries ends loading more. A new search
 * from the edit box resets the page and the list. A back-to-top button shows while scrolling down
 * and hides at the top.
 */
package com.branemex.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import com.soldetec.commonlibrary.base.BaseActivity;
import com.soldetec.commonlibrary.custom.shape.RoundTextView;
import com.branemex.weather.R;
import com.branemex.weather.entity.JingdianHotBean;
import com.branemex.weather.entity.ScenicGuoneiTuijianBean;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.model.mvp.ScenicSearchV2Contract;
import com.branemex.weather.model.mvp.ScenicSearchV2Presenter;
import com.branemex.weather.ui.adapter.ScenicNearbyAdapter;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Contract;
import com.branemex.weather.ui.main.scenic.mvp.ScenicV2Presenter;
import com.branemex.weather.util.DisplayUtil;
import com.branemex.weather.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ScenicSearchResultActivty extends BaseActivity implements ScenicSearchV2Contract.ScenicSearchView, ScenicV2Contract.ScenicView {

    EditText edtSearch;
    RecyclerView recyclerView;
    RoundTextView rtTotop;
    LinearLayout llNoSearchResult;
    TextView tvSearchKey;

    private List<ScenicRoundBean> searchResults;
    private ScenicNearbyAdapter adapter;
    private ScenicSearchV2Contract.Presenter presenter;
    private ScenicV2Contract.Presenter presenterNearby;

    private String keyword;
    private String lat, lng;
    /**
     * One-based page number shared by the keyword search and the nearby fallback.
     */
    private int page = 1;
    /**
     * True once a keyword search returned at least one entry. Load-more then pages through the
     * keyword search instead of the nearby list.
     */
    private boolean hasResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_search_result);
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("keyword");
        edtSearch.setText(keyword);

        lat = SharePrefManager.getString("lat", "");
        lng = SharePrefManager.getString("lng", "");

        presenter = new ScenicSearchV2Presenter(this);
        // showJingdianSearch uses searchResults and adapter, which are created further down, so
        // this result must not be delivered before onCreate finishes.
        presenter.getJingdianSearch(this, lng, lat, keyword, page);

        presenterNearby = new ScenicV2Presenter(this);

        searchResults = new ArrayList<>();

        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this);
        myLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recyclerView.setLayoutManager(myLinearLayoutManager);
        adapter = new ScenicNearbyAdapter(R.layout.item_scenic, searchResults, this);
        adapter.setNeedTuijian(false);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request. For example, if the first search
                // returned 10 entries, the next call asks for page 2 of the same keyword. After a
                // fallback, it asks for page 2 of the nearby list.
                page++;
                if (hasResult) {
                    presenter.getJingdianSearch(ScenicSearchResultActivty.this, lng, lat, keyword, page);
                } else {
                    presenterNearby.getJingdianRound(ScenicSearchResultActivty.this, lng, lat, page, null);
                }

            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    rtTotop.setVisibility(View.VISIBLE);
                }
                // Checked after the dy test so that reaching the top hides the button even in the
                // same scroll event.
                if (!recyclerView.canScrollVertically(-1)) {
                    rtTotop.setVisibility(View.GONE);
                }
            }
        });

        rtTotop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
                rtTotop.setVisibility(View.GONE);
            }
        });

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // A new search restarts at page 1 on an empty list. The adapter is
                        // notified of the cleared list right away.
                        page = 1;
                        searchResults.clear();
                        adapter.notifyDataSetChanged();
                        presenter.getJingdianSearch(ScenicSearchResultActivty.this, lng, lat, keyword, page);
                        DisplayUtil.hideKeyboard(ScenicSearchResultActivty.this);
                    }
                    return true;
                }
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped view's tag must hold the ScenicRoundBean. Its id opens the detail
                // route, and this screen finishes so back does not return to it.
                ScenicRoundBean bean = (ScenicRoundBean) view.getTag();
                ARouter.getInstance().build("/ui/ScenicDetailActivity").withString("scenicId", bean.getId()).navigation();
                finish();
            }
        });
    }

    /**
     * An empty or null response on a later page of a successful search only ends load-more. For
     * example, if page 2 returns nothing after page 1 had results, no fallback runs. Any other
     * empty response clears hasResult, shows the no-result panel with the typed text, and requests
     * nearby spots for the current page.
     */
    @Override
    public void showJingdianSearch(List<ScenicRoundBean> response) {
        if (response == null || response.size() == 0) {
            if (hasResult && page > 1) {
                adapter.loadMoreEnd();
                return;
            }
            hasResult = false;
            llNoSearchResult.setVisibility(View.VISIBLE);
            tvSearchKey.setText(edtSearch.getText().toString());
            presenterNearby.getJingdianRound(this, lng, lat, page, null);
        } else {
            hasResult = true;
            // Fewer than 10 entries is taken as the last page. For example, 7 entries end loading,
            // while 10 allow another request.
            if (response.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            searchResults.addAll(response);
            llNoSearchResult.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showJingdianRecommendSearch(List<ScenicGuoneiTuijianBean> response) {

    }

    @Override
    public void showJingdianRecommendCity(List<ScenicGuoneiTuijianBean> response) {

    }

    /**
     * A null response is ignored and leaves the load-more state unchanged. An empty list ends
     * loading because its size is below 10.
     */
    @Override
    public void showJingdianRound(List<ScenicRoundBean> response) {
        if (response != null) {
            if (response.size() < 10) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            searchResults.addAll(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showJingdianGetByCity(List<ScenicRoundBean> response) {

    }

    @Override
    public void showJingdianSeasonHot(JingdianHotBean response) {

    }

    /**
     * Reached through the click listener that ScenicSearchResultActivty_ViewBinding sets on
     * img_back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Hides the keyboard each time the screen returns to the foreground, including on first
     * display.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DisplayUtil.hideKeyboard(this);
    }
}
