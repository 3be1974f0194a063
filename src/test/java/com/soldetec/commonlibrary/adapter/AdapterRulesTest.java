/*
 * Checks BaseQuickAdapter's row layout with header, footer, load-more and empty rows, how
 * child-view clicks map to data positions, and the load-more state cycle. setUp gives each test a
 * fresh RecyclerView inside a started activity. layout forces a measure and layout at 480 by 4000
 * pixels and then drains the main looper, which is when rows are bound and the adapter can ask for
 * more data. The counter listener counts those requests in loadRequests, and loadMoreText reads
 * the text of the last row.
 */
package com.soldetec.commonlibrary.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows, positions and load-more states of BaseQuickAdapter, which every list screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    private RecyclerView recyclerView;
    private final List<Integer> clicked = new ArrayList<>();
    /**
     * Starts at zero in every test, since JUnit makes a new instance of the class for each test
     * method.
     */
    private int loadRequests;

    /** Rows of two lines; the second line is a child view reporting to OnItemChildClickListener */
    private static class LineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        LineAdapter(List<String> data) {
            // simple_list_item_2 gives two text views, text1 and text2; convert fills text1 and
            // registers text2 as a clickable child.
            super(android.R.layout.simple_list_item_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(recyclerView);
    }

    private void layout() {
        // Exact specs make the size independent of the activity window; the height is large for
        // the few rows these tests make.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int adapterPosition) {
        // Adapter positions count the header row too; a row with no bound holder makes this throw
        // a NullPointerException.
        return recyclerView.findViewHolderForAdapterPosition(adapterPosition).itemView;
    }

    private String loadMoreText(BaseQuickAdapter adapter) {
        // Takes the last row as the load-more row and its second child as the text; hidden text
        // reads as empty.
        ViewGroup row = (ViewGroup) row(adapter.getItemCount() - 1);
        TextView text = (TextView) row.getChildAt(1);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private BaseQuickAdapter.RequestLoadMoreListener counter() {
        return new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadRequests++;
            }
        };
    }

    @Test
    public void headerDataFooterLoadMoreAndEmptyRows() {
        final LineAdapter adapter = new LineAdapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(new TextView(recyclerView.getContext()));
        adapter.addFooterView(new TextView(recyclerView.getContext()));
        adapter.setOnLoadMoreListener(counter(), recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                clicked.add(position);
            }
        });

        // 3 data rows plus the header, footer and load-more rows make 6.
        assertEquals(6, adapter.getItemCount());
        int[] types = {BaseQuickAdapter.HEADER_VIEW, 0, 0, 0, BaseQuickAdapter.FOOTER_VIEW, BaseQuickAdapter.LOADING_VIEW};
        for (int i = 0; i < types.length; i++) {
            assertEquals("row " + i, types[i], adapter.getItemViewType(i));
        }

        layout();
        // row 2 is data item 1 ("b"): the header row is not counted
        row(2).findViewById(android.R.id.text2).performClick();
        // The listener gets data index 1, not adapter position 2, so getItem with it yields b.
        assertEquals(Arrays.asList(1), clicked);
        assertEquals("b", adapter.getItem(clicked.get(0)));

        // With no data and an empty view set, the adapter reports a single empty row; header,
        // footer and load-more rows are not counted then.
        adapter.setNewData(null);
        adapter.setEmptyView(new TextView(recyclerView.getContext()));
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
    }

    @Test
    public void loadMoreAsksOncePerPageAndFollowsCompleteFailEnd() {
        List<String> data = new ArrayList<>(Arrays.asList("a", "b"));
        LineAdapter adapter = new LineAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(counter(), recyclerView);

        layout();
        // The first layout binds the load-more row, which asks once and shows the loading text.
        assertEquals(1, loadRequests);
        assertEquals("正在加载中...", loadMoreText(adapter));
        layout();
        assertEquals("no second request while the page is loading", 1, loadRequests);

        adapter.loadMoreFail();
        layout();
        assertEquals("加载失败，请点我重试", loadMoreText(adapter));
        row(adapter.getItemCount() - 1).performClick();
        layout();
        assertEquals("a tap on the failed row retries", 2, loadRequests);

        // The item goes into the list the adapter holds, so notifyDataSetChanged shows it; after
        // loadMoreComplete the next layout asks a third time, and 3 items plus the load-more row
        // make 4.
        data.add("c");
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
        layout();
        assertEquals("the next page is asked for once this one is complete", 3, loadRequests);
        assertEquals(4, adapter.getItemCount());

        // After loadMoreEnd the row shows the end text, and even a full rebind with another layout
        // asks for nothing more, leaving the count at 3.
        adapter.loadMoreEnd();
        layout();
        assertEquals("没有更多数据", loadMoreText(adapter));
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(3, loadRequests);
    }
}
