package com.branemex.weather.ui.activity;

import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.R;
import com.branemex.weather.entity.ScenicRoundBean;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.soldetec.commonlibrary.adapter.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** J15: the new scenic flow (Jingdian.* services) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScenicV2ScreensTest {

    @Before
    public void startServer() {
        WeatherStandIn.server();
    }

    private static Activity startedByRoute() throws Exception {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().visible().get();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void searchResultListsTheStandInsSpotsForTheKeywordAndOpensTheDetail() throws Exception {
        ARouter.getInstance().build("/ui/ScenicSearchResultActivty").withString("keyword", "杭州")
                .navigation(RuntimeEnvironment.getApplication());
        Activity results = startedByRoute();
        final RecyclerView list = results.findViewById(R.id.rv_search_result);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        List<String> names = new ArrayList<>();
        for (ScenicRoundBean bean : ((BaseQuickAdapter<ScenicRoundBean, ?>) list.getAdapter()).getData()) {
            names.add(bean.getName());
        }
        assertEquals("[西湖, 灵隐寺, 千岛湖]", names.toString());

        ARouter.getInstance().build("/ui/ScenicDetailActivity").withString("scenicId", "14").withString("cityId", "12302")
                .navigation(RuntimeEnvironment.getApplication());
        final Activity detail = startedByRoute();
        await(() -> "鼓浪屿".equals(((TextView) detail.findViewById(R.id.tv_title_main)).getText().toString()));
        assertEquals("福建省厦门市思明区鼓浪屿", ((TextView) detail.findViewById(R.id.tv_scenic_address)).getText().toString());
    }
}
