package com.branemex.weather.ui.scenic;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicCityBean;
import com.branemex.weather.entity.ScenicSectionBean;
import com.branemex.weather.ui.scenic.information.ScenicInformationActivity;
import com.branemex.weather.ui.scenic.search.SearchScenicActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;
import java.util.List;
import com.branemex.weather.ui.weather.WeatherStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14: the old scenic page (/scenic/Information, Tianqi.Jingdian_detail) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScenicScreensTest {

    @Before
    public void startServer() {
        WeatherStandIn.server();
    }

    /** Every text shown under the view, after a layout pass */
    static String texts(View root) {
        // Lays the tree out at 1080 by 8000 pixels, both exact, so content far below a phone-sized
        // screen is laid out before the texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Each text ends with a newline so the texts of adjacent views cannot join into a
            // phrase that neither holds.
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void scenicInformationShowsTheSpotFromTheStandIn() throws Exception {
        ScenicCityBean spot = new ScenicCityBean();
        spot.setId("5");
        spot.setName("西湖");
        ARouter.getInstance().build("/scenic/Information").withSerializable("ScenicBean", spot)
                .navigation(RuntimeEnvironment.getApplication());
        // ARouter starts the activity through the application; Robolectric records the intent,
        // which then builds the screen with the serialized spot inside.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final Activity screen = Robolectric.buildActivity(ScenicInformationActivity.class, started).setup().visible().get();
        final View root = screen.getWindow().getDecorView();
        // the stand-in's introduction of spot 5 and its grade
        await(() -> texts(root).contains("三面环山的城市湖泊"));
        assertEquals("西湖", ((TextView) screen.findViewById(R.id.tv_title_main)).getText().toString());
        assertTrue(texts(root).contains("5A景区"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scenicSearchFindsTheSpotAndOpensItsPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchScenicActivity.class);
        intent.putExtra("searchType", "搜索景区");
        Activity search = Robolectric.buildActivity(SearchScenicActivity.class, intent).setup().visible().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("西湖");
        final RecyclerView results = search.findViewById(R.id.rcv_search);
        // Runs queued main-looper work so the results for the typed text are in the adapter before
        // its data is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<ScenicSectionBean> rows = ((BaseQuickAdapter<ScenicSectionBean, ?>) results.getAdapter()).getData();
        int found = -1;
        for (int i = 0; i < rows.size(); i++) {
            // Header rows carry no spot and are skipped; if several rows match, the last one wins.
            if (!rows.get(i).isHeader && "西湖".equals(rows.get(i).t.getName())) {
                found = i;
            }
        }
        assertTrue("西湖 not found", found >= 0);
        // The click goes to the row's item_fl_scenic view, and the intent it starts is read back
        // from the search activity's shadow.
        results.findViewHolderForAdapterPosition(found).itemView.findViewById(R.id.item_fl_scenic).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals("5", ((ScenicCityBean) opened.getSerializableExtra("ScenicBean")).getId());
        final View root = Robolectric.buildActivity(ScenicInformationActivity.class, opened).setup().visible().get()
                .getWindow().getDecorView();
        await(() -> texts(root).contains("三面环山的城市湖泊"));
    }
}
