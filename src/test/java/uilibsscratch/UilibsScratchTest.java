package uilibsscratch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UilibsScratchTest {

    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView tv = new TextView(getContext());
            tv.setText("page " + getArguments().getInt("i"));
            return tv;
        }
    }

    @Test
    public void all() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);

        // indicator
        final ScrollIndicatorView indicator = new ScrollIndicatorView(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 100));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 400));
        indicator.setOnTransitionListener(new OnTransitionTextListener().setColor(0xffff0000, 0xff00ff00).setSize(18, 14));
        ColorBar bar = new ColorBar(activity, 0xff0000ff, 4);
        bar.setWidth(40);
        indicator.setScrollBar(bar);
        IndicatorViewPager ivp = new IndicatorViewPager(indicator, pager);
        final String[] names = {"a", "b", "c"};
        ivp.setAdapter(new IndicatorViewPager.IndicatorFragmentPagerAdapter(activity.getSupportFragmentManager()) {
            public int getCount() { return names.length; }
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                if (convertView == null) convertView = new TextView(container.getContext());
                ((TextView) convertView).setText(names[position]);
                return convertView;
            }
            public Fragment getFragmentForPage(int position) {
                Page p = new Page(); Bundle b = new Bundle(); b.putInt("i", position); p.setArguments(b); return p;
            }
        });
        ivp.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        indicator.getItemView(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(0xffff0000, ((TextView) indicator.getItemView(2)).getCurrentTextColor());
        assertEquals(0xff00ff00, ((TextView) indicator.getItemView(0)).getCurrentTextColor());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, indicator.getCurrentItem());

        // magic indicator
        MagicIndicator mi = new MagicIndicator(activity);
        root.addView(mi, new LinearLayout.LayoutParams(-1, 80));
        CommonNavigator nav = new CommonNavigator(activity);
        nav.setSkimOver(true);
        nav.setAdapter(new CommonNavigatorAdapter() {
            public int getCount() { return 3; }
            public IPagerTitleView getTitleView(android.content.Context context, int index) {
                ClipPagerTitleView v = new ClipPagerTitleView(context); v.setText(names[index]); v.setTextColor(0x80ffffff); v.setClipColor(0xffffffff); return v;
            }
            public IPagerIndicator getIndicator(android.content.Context context) { return null; }
        });
        mi.setNavigator(nav);
        ViewPagerHelper.bind(mi, pager);
        pager.setCurrentItem(2, false);
        nav.notifyDataSetChanged();
        assertEquals("c", ((ClipPagerTitleView) nav.getPagerTitleView(2)).getText());

        // refresh
        SmartRefreshLayout srl = new SmartRefreshLayout(activity);
        ScrollView sv = new ScrollView(activity);
        sv.addView(new TextView(activity));
        srl.addView(sv);
        root.addView(srl, 0, new LinearLayout.LayoutParams(-1, 600));
        final int[] refreshed = {0};
        srl.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshlayout) { refreshed[0]++; refreshlayout.finishRefresh(); }
        });
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 60; y <= 800; y += 40) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 800, 0));
        assertEquals(1, refreshed[0]);
        assertEquals(3, srl.getChildCount());
        assertSame(sv, srl.getChildAt(1));

        // chart
        LineChart chart = new LineChart(activity);
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 120; i++) entries.add(new Entry(i, (float) Math.abs(Math.sin(i / 10.0)) * 0.4f));
        chart.getAxisLeft().setAxisMinimum(-0.1f); chart.getAxisLeft().setAxisMaximum(0.5f); chart.getAxisLeft().setLabelCount(3);
        chart.getXAxis().setLabelCount(5, true);
        float[] yv; 
        List<ILineDataSet> lines = new ArrayList<>();
        LineDataSet set = new LineDataSet(entries, null); set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lines.add(set);
        chart.setData(new LineData(lines));
        yv = chart.getAxisLeft().computeLabelValues();
        assertEquals(3, yv.length);
        assertEquals(0.4f, yv[2], 1e-5);
        float[] xv = chart.getXAxis().computeLabelValues();
        assertEquals(5, xv.length);
        assertEquals(29, (int) xv[1]);
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        Bitmap bm = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        chart.getXAxis().setTextColor(0xff000000); chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM); set.setDrawValues(false); set.setDrawCircles(false); chart.getXAxis().setValueFormatter((v, a) -> String.valueOf((int) v));
        chart.draw(new Canvas(bm));

        // calendar
        CalendarView cv = new CalendarView(activity);
        cv.setWeekStarWithMon();
        final int[] picked = new int[3];
        final int[] month = new int[2];
        cv.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {}
            public void onCalendarSelect(com.haibin.calendarview.Calendar c, boolean isClick) { picked[0] = c.getYear(); picked[1] = c.getMonth(); picked[2] = c.getDay(); }
        });
        cv.setOnMonthChangeListener((y, m) -> { month[0] = y; month[1] = m; });
        cv.scrollToCalendar(2020, 2, 29);
        assertArrayEquals(new int[]{2020, 2, 29}, picked);
        assertArrayEquals(new int[]{2020, 2}, month);
        cv.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        cv.layout(0, 0, 700, cv.getMeasuredHeight());
        // Feb 2020 starts on a Saturday: with Monday first, 1 Feb is column 5 of row 0
        float density = activity.getResources().getDisplayMetrics().density;
        float x = 100 * 5 + 50, yy = 40 * density + 28 * density;
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, yy, 0));
        cv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, yy, 0));
        assertArrayEquals(new int[]{2020, 2, 1}, picked);
        Bitmap cb = Bitmap.createBitmap(700, cv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        cv.draw(new Canvas(cb));

        // blurry
        ImageView target = new ImageView(activity);
        Blurry.with(activity).radius(10).sampling(8).color(0x20FFFFFF).from(bm).into(target);
        assertNotNull(target.getDrawable());

        // vlayout
        RecyclerView rv = new RecyclerView(activity);
        root.addView(rv, new LinearLayout.LayoutParams(-1, 800));
        VirtualLayoutManager vlm = new VirtualLayoutManager(activity);
        rv.setLayoutManager(vlm);
        DelegateAdapter da = new DelegateAdapter(vlm, false);
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        list.add(new Sec(new LinearLayoutHelper(), 1, "L"));
        GridLayoutHelper g = new GridLayoutHelper(3); g.setItemCount(6); g.setBgColor(0xffffffff);
        list.add(new Sec(g, 6, "G"));
        da.setAdapters(list);
        rv.setAdapter(da);
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        assertEquals(7, rv.getChildCount());
        assertEquals(1080, rv.getChildAt(0).getWidth());
        assertEquals(360, rv.getChildAt(1).getWidth());
        Bitmap shot = Bitmap.createBitmap(1080, 4000, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // video
        com.xiao.nicevideoplayer.NiceVideoPlayer player = new com.xiao.nicevideoplayer.NiceVideoPlayer(activity);
        root.addView(player, new LinearLayout.LayoutParams(-1, 300));
        com.xiao.nicevideoplayer.TxVideoPlayerController ctl = new com.xiao.nicevideoplayer.TxVideoPlayerController(activity);
        player.setController(ctl);
        ctl.setTitle("t"); ctl.setLength("01:00"); ctl.getLenghtView().setVisibility(View.GONE);
        player.setUp("http://127.0.0.1:1/v.mp4", null);
        player.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player, com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        System.out.println("video state playing=" + player.isPlaying() + " error=" + player.isError());
        assertFalse(com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().onBackPressd());
        com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        assertNull(com.xiao.nicevideoplayer.NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer());
        // drag
        cn.cyan.dragrecyclerview.DragRecyclerView drv = new cn.cyan.dragrecyclerview.DragRecyclerView(activity);
        drv.setLayoutManager(new android.support.v7.widget.GridLayoutManager(activity, 4));
        final int[] clicked = {-1};
        drv.dragEnable(true).showDragAnimation(true).setDragAdapter(new Sec(new LinearLayoutHelper(), 5, "D")).bindEvent(new cn.cyan.dragrecyclerview.HoldTouchHelper.OnItemTouchEvent() {
            public void onItemClick(RecyclerView r, RecyclerView.ViewHolder vh, int position) { clicked[0] = position; }
            public void onLongPress(RecyclerView r, RecyclerView.ViewHolder vh, int position) {}
        });
        assertEquals(5, drv.getAdapter().getItemCount());
        save(bm, "chart"); save(cb, "calendar"); save(shot, "decor");
        save(((android.graphics.drawable.BitmapDrawable) target.getDrawable()).getBitmap(), "blur");
    }

    static void save(Bitmap b, String name) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream("/tmp/build-uilibs/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    static class Sec extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
        final LayoutHelper h; final int n; final String p;
        Sec(LayoutHelper h, int n, String p) { this.h = h; this.n = n; this.p = p; }
        public LayoutHelper onCreateLayoutHelper() { return h; }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
            return new RecyclerView.ViewHolder(tv) {};
        }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { ((TextView) holder.itemView).setText(p + position); }
        public int getItemCount() { return n; }
    }
}
