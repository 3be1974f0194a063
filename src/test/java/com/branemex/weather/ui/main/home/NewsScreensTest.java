/*
 * Exercises the news screens in Robolectric against a server that the test also queries directly
 * for its expected values. Each test builds the Host activity or a real activity, adds the
 * fragment under test, then waits with await for asynchronous loads before comparing shown rows,
 * started intents and saved preferences with the server's answers. The "weather.server" system
 * property selects where the app sends its requests. Some tests point it at a socket that never
 * answers or at a port with nothing listening, so a request fails, and then point it back. The
 * server keeps state between calls, so a like sent by the app shows up in later answer() results.
 */
package com.branemex.weather.ui.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.branemex.weather.ui.weather.WeatherStandIn.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.branemex.standin.StandInRequest;
import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.constans.Values;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.manager.SharePrefManager;
import com.branemex.weather.ui.activity.ChannelManageActivity;
import com.branemex.weather.ui.activity.PushDetailActivity;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.ui.activity.VideoDetailActivity;
import com.branemex.weather.ui.weather.WeatherStandIn;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The news jobs against the server stand-in: the news tab with its category lists, a news detail
 * (page 35) with its like, channel management, the video detail and the pushed city page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    /**
     * Static so that the static helpers answer() and likes() can reach it; it is set again before
     * each test.
     */
    private static StandInServer server;

    @Before
    public void standIn() {
        // The app's requests and the helpers' direct queries both read this server, so the
        // expected values match what the screens were given.
        server = WeatherStandIn.server();
        // With Beijing stored as the current city, the news tab's second channel and the push
        // page's nearby title use this city's name.
        SharePrefManager.putString(Values.PREF_CITY_ID, "101010100");
        SharePrefManager.putString(Values.PREF_CITY_NAME, "北京");
    }

    /** ButterKnife takes no click until its re-enabling post has run, and each test starts a new looper */
    @After
    public void runPendingPosts() {
        // Without this idle, a click re-enabling post left by one test would still be queued when
        // that test's looper is discarded.
        idle();
    }

    @Test
    public void eachCategoryShowsItsOwnItemsPageByPageAndATapOpensTheDetail() throws Exception {
        // setup() runs the activity through create, start, resume and visible, so fragments added
        // later get a view at once.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InformationNavigationFragment news = openNewsTab(host);
        // the tabs are the stand-in's categories, with the city's own channel second
        List<String> tabs = tabs(news);
        assertEquals("推荐", tabs.get(0));
        assertEquals("北京", tabs.get(1));

        ViewPager pager = news.getView().findViewById(R.id.information_viewpager2);
        // Passing false switches pages without the scroll animation, so the child fragment for
        // that page is created on the next looper pass.
        pager.setCurrentItem(tabs.indexOf("天气"), false);
        // Waits until the ChildFragment whose "ZIXUNCID" argument is "2" exists and has its view.
        ChildFragment weather = child(host, "2");
        RecyclerView list = weather.getView().findViewById(R.id.zixun_list);
        await(() -> titles(list).size() == 10);
        // The expected titles come from asking the server with the same category, page and limit
        // the list sent.
        List<String> expected = answerTitles(answer("Zixun.GetLists", "cid", "2", "page", "1", "limit", "10"));
        assertEquals(expected, titles(list));
        assertEquals(expected.get(0), text(list.findViewHolderForAdapterPosition(0).itemView, R.id.zixun_item_title));

        // the next page is appended; it is the last one
        weather.onLoadMoreRequested();
        // The second page for this category holds two items, so ten plus two makes twelve rows.
        await(() -> titles(list).size() == 12);
        assertEquals(answerTitles(answer("Zixun.GetLists", "cid", "2", "page", "2", "limit", "10")), titles(list).subList(10, 12));

        // another category shows its own items
        pager.setCurrentItem(tabs.indexOf("旅游"), false);
        // Category 3 has its own fragment and list, so its rows are waited for and compared apart
        // from category 2.
        RecyclerView travel = child(host, "3").getView().findViewById(R.id.zixun_list);
        await(() -> titles(travel).size() == 10);
        assertEquals(answerTitles(answer("Zixun.GetLists", "cid", "3", "page", "1", "limit", "10")), titles(travel));

        // a tap opens page 35 for that item
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zixun_item_layout).performClick();
        // The row's click starts SubActivity from the host activity, so the host's shadow records
        // the intent.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(35, detail.getIntExtra("fragment_type", 0));
        // The detail is keyed by the first row's id as the server gave it.
        assertEquals("2-0", detail.getBundleExtra("args").getString("ZIXUNID"));
    }

    @Test
    public void aFailedRefreshOrNextPageIsAskedForAgain() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InformationNavigationFragment news = openNewsTab(host);
        ViewPager pager = news.getView().findViewById(R.id.information_viewpager2);
        pager.setCurrentItem(tabs(news).indexOf("天气"), false);
        ChildFragment weather = child(host, "2");
        RecyclerView list = weather.getView().findViewById(R.id.zixun_list);
        ViewGroup refresh = weather.getView().findViewById(R.id.refreshLayout);
        await(() -> titles(list).size() == 10);
        List<String> firstPage = titles(list);

        // a tap on the list while a refresh waits for its page is not taken; a refresh that gets
        // no answer ends, and the next one brings the first page back
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The socket is bound with a backlog of one and never accepted, so a connection can
            // open but no reply ever comes and the request ends only when it times out.
            System.setProperty("weather.server", "http://127.0.0.1:" + silent.getLocalPort());
            // Pulls the refresh layout down from y 10 to y 400, which starts a refresh.
            drag(refresh, 10, 400);
            // Same start and end height makes this a tap on the list while the refresh is still
            // waiting.
            drag(list, 20, 20);
            // The header's first child shows the refresh-done text once the refresh that got no
            // answer has ended.
            await(() -> "刷新完成".equals(((TextView) refresh.getChildAt(0)).getText().toString()));
        }
        System.setProperty("weather.server", server.baseUrl());
        // With the server back, a second pull reloads page one.
        drag(refresh, 10, 400);
        await(() -> titles(list).equals(firstPage));

        // scrolled to its end without a server, the list offers the next page again, and a tap
        // brings that page
        System.setProperty("weather.server", "http://127.0.0.1:1");
        // Port 1 on the loopback address has nothing listening, so the next-page request fails
        // quickly; laying the list out whole in loadMoreRow brings its end into view, which asks
        // for that page and then shows the retry text.
        await(() -> "加载失败，请点我重试".equals(loadMoreRow(list).getText().toString()));
        System.setProperty("weather.server", server.baseUrl());
        ((View) loadMoreRow(list).getParent()).performClick();
        // The tap on the retry row sends the page-two request again, now to the working server.
        await(() -> titles(list).size() == 12);
        assertEquals(answerTitles(answer("Zixun.GetLists", "cid", "2", "page", "2", "limit", "10")), titles(list).subList(10, 12));
    }

    @Test
    public void weatherTabNewsStripShowsItsCategoryAndAWebCategoryItsPage() throws Exception {
        // The weather tab needs a cached city to build its content, so Beijing's id is cached
        // first.
        WeatherStandIn.addCacheCities(101010100L);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HomeFragment2 home = new HomeFragment2();
        // commitNow adds the fragment into the Host's container at once, so its view exists on the
        // next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, home).commitNow();
        ScrollIndicatorView strip = home.getView().findViewById(R.id.magic_indicator9);
        // The strip's adapter is set only after the categories arrive, so both its presence and a
        // non-zero count are waited for.
        await(() -> strip.getIndicatorAdapter() != null && strip.getIndicatorAdapter().getCount() > 0);
        // Category 1 is the first page of the weather tab's news strip, and its list is a separate
        // view from the news tab's list.
        RecyclerView list = fragment(host, HomeChildFragment.class, "1").getView().findViewById(R.id.zixun_list2);
        await(() -> titles(list).size() == 10);
        assertEquals(answerTitles(answer("Zixun.GetLists", "cid", "1", "page", "1", "limit", "10")), titles(list));

        // The strip's item views are read in order, so each name's index is its page position in
        // the ViewPager.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getIndicatorAdapter().getCount(); i++) {
            names.add(((TextView) strip.getItemView(i)).getText().toString());
        }
        ((ViewPager) home.getView().findViewById(R.id.view_pager)).setCurrentItem(names.indexOf("生活"), false);
        // The category with id "5" shows a web page instead of a news list.
        android.webkit.WebView web = fragment(host, HomeChildFragment.class, "5").getView().findViewById(R.id.wb_public);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The WebView is visible and has loaded the page set for that category.
        assertEquals("http://api.weatherapp.example/h5/life", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void newsDetailShowsTheArticleAndALikeReachesTheStandIn() throws Exception {
        Bundle args = new Bundle();
        args.putString("ZIXUNID", "4-2");
        args.putString("ZIXUNTITLE", "冬季进补有讲究，吃错反伤身");
        Context app = RuntimeEnvironment.getApplication();
        // PageSwitcher is given the Application, so the started intent is recorded on the
        // application's shadow.
        com.branemex.weather.manager.PageSwitcher.switchToPage(app, 35, args);
        SubActivity page = Robolectric.buildActivity(SubActivity.class, shadowOf((android.app.Application) app).getNextStartedActivity()).setup().get();
        View root = page.getCurrentFragment().getView();
        // The server's count is read before the page shows it, and the label is that number
        // followed by "人".
        int likes = likes("4-2");
        await(() -> text(root, R.id.tv_like).equals(likes + "人"));
        // recommended: five, an ad place after the third, "more" and the closing ad row
        assertEquals(8, ((RecyclerView) root.findViewById(R.id.zixun_recommend_list)).getAdapter().getItemCount());

        // A like is sent to the server and the label updates once the answer returns.
        root.findViewById(R.id.img_like).performClick();
        await(() -> text(root, R.id.tv_like).equals((likes + 1) + "人"));
        // The server's stored count went up by one, so the like reached it and was not only shown.
        assertEquals(likes + 1, likes("4-2"));
        // one vote per article
        root.findViewById(R.id.img_dislike).performClick();
        // After a like, a dislike tap only shows a toast and sends nothing, so the count stays at
        // one more than before.
        assertEquals("已经赞过了", ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, likes("4-2"));
    }

    @Test
    public void channelRemovedInChannelManagementLeavesTheTabsAndTheWeatherTabsStrip() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InformationNavigationFragment news = openNewsTab(host);
        // The tab count before removal, to check later that exactly one channel is gone.
        int count = tabs(news).size();

        // This icon routes to channel management through ARouter without a context, so routed()
        // reads the intent from the Application.
        news.getView().findViewById(R.id.iv_all_type2).performClick();
        idle();
        Intent intent = routed();
        assertEquals(ChannelManageActivity.class.getName(), intent.getComponent().getClassName());
        ChannelManageActivity manage = Robolectric.buildActivity(ChannelManageActivity.class, intent).setup().get();
        // The edit tap switches the "mine" list into edit mode so each row shows its delete icon.
        manage.findViewById(R.id.tv_edit).performClick();
        RecyclerView mine = manage.findViewById(R.id.drv_1);
        idle();
        // Uses the channel's index among the news tabs as its adapter position in the "mine" list,
        // so both lists must be in the same order.
        mine.findViewHolderForAdapterPosition(tabs(news).indexOf("健康")).itemView.findViewById(R.id.img_delete).performClick();
        // Finishing the activity is what passes the changed channel list back to the news tab.
        manage.finish();

        // The news tab rebuilds its tabs asynchronously after the change, so the new count is
        // waited for.
        await(() -> tabs(news).size() == count - 1);
        assertFalse(tabs(news).contains("健康"));
        // kept for the next start
        assertTrue(SharePrefManager.getString(ChannelManageActivity.MINE_NAVIGATION_DATAS, "").contains("旅游"));
        assertFalse(SharePrefManager.getString(ChannelManageActivity.MINE_NAVIGATION_DATAS, "").contains("健康"));
        // the weather tab's news strip, built anew as on the next start, shows the saved channels
        Host next = Robolectric.buildActivity(Host.class).setup().get();
        HomeFragment2 home = new HomeFragment2();
        next.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, home).commitNow();
        ScrollIndicatorView strip = home.getView().findViewById(R.id.magic_indicator9);
        await(() -> tabs(strip).size() > 0);
        // Both the strip and the news tab now show the same channels in the same order.
        assertEquals(tabs(news), tabs(strip));
    }

    @Test
    public void channelManagementOpenedOfflineWithNoChannelsTakesTheEditTap() throws Exception {
        // first start without a network: no saved or cached channels, and the category request
        // reaches no server
        System.setProperty("weather.server", "http://127.0.0.1:1");
        // Built with no intent and no channels in preferences or cache.
        ChannelManageActivity manage = Robolectric.buildActivity(ChannelManageActivity.class).setup().get();
        // Lets the failed category request finish before the tap.
        idle();
        manage.findViewById(R.id.tv_edit).performClick();
        idle();
        // With no channels the label stays as it was, and the activity does not finish.
        assertEquals("编辑", text(manage.getWindow().getDecorView(), R.id.tv_edit));
        assertFalse(manage.isFinishing());
    }

    @Test
    public void videoOpensItsDetailWhereALikeReachesTheStandIn() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        InformationNavigationFragment news = openNewsTab(host);
        ViewPager pager = news.getView().findViewById(R.id.information_viewpager2);
        // The video category is found by its tab name; its fragment is a VideoFragment whose
        // "ZIXUNCID" is "9898".
        pager.setCurrentItem(tabs(news).indexOf("视频"), false);
        RecyclerView videos = fragment(host, VideoFragment.class, "9898").getView().findViewById(R.id.zixun_list);
        await(() -> titles(videos).size() == 10);
        // The row's root view takes the click; the detail is opened through ARouter, so the intent
        // is read from the Application.
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_root).performClick();
        idle();
        Intent intent = routed();
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The video detail is keyed by the first row's id, passed as a plain string extra.
        assertEquals("9898-0", intent.getStringExtra("ZIXUNID"));

        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        int likes = likes("9898-0");
        // The same detail request the page makes, used to know what share count it will show.
        JSONObject content = ((JSONObject) answer("Zixun.GetDetailV2", "id", "9898-0")).getJSONObject("content");
        // The share count appearing shows that the detail answer has been applied to the page.
        await(() -> text(detail.getWindow().getDecorView(), R.id.item_video_img_more).equals(content.getString("share_num")));
        assertEquals(String.valueOf(likes), text(detail.getWindow().getDecorView(), R.id.item_video_text_zan));
        detail.findViewById(R.id.item_video_img_zan).performClick();
        // The shown count rises at once on the tap, before the server has answered.
        assertEquals(String.valueOf(likes + 1), text(detail.getWindow().getDecorView(), R.id.item_video_text_zan));
        // The server's count follows once the like request has gone through.
        await(() -> likes("9898-0") == likes + 1);
    }

    @Test
    public void aVideoLikedBeforeItsAdsAnswerReachesTheStandIn() throws Exception {
        // The video is handed in through the intent with a like count of "0", so the page does not
        // wait for its detail to show it.
        ZixunListInfo video = new ZixunListInfo();
        video.setId("9898-1");
        video.setGoodnum("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("ZIXUNID", "9898-1").putExtra("VIDEO", video);
        int likes = likes("9898-1");
        // Only create() runs, so the views exist but the page has not started and none of its
        // requests has been answered.
        ActivityController<VideoDetailActivity> detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).create();
        // The like is tapped while the page is in this created-only state.
        detail.get().findViewById(R.id.item_video_img_zan).performClick();
        // shown, so that ButterKnife takes clicks again
        detail.start().resume().visible();
        // The like that was tapped early still reaches the server once the page has started.
        await(() -> likes("9898-1") == likes + 1);
    }

    @Test
    public void pushDetailShowsTheCityWeatherSpotsAndArticles() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Routed from the Application, so the started intent is read from the application's
        // shadow.
        ARouter.getInstance().build("/ui/PushDetailActivity").navigation(app);
        Intent intent = shadowOf((android.app.Application) app).getNextStartedActivity();
        PushDetailActivity page = Robolectric.buildActivity(PushDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        // The expected values come from the server's push-page answer for the stored city id.
        JSONObject answer = answer("Tianqi.Push_page", "cityid", "101010100");
        // The culture list is filled once the answer arrives, and its three rows mark the page as
        // loaded.
        await(() -> ((RecyclerView) root.findViewById(R.id.rv_information_city)).getAdapter().getItemCount() == 3);
        // The temperature shown is the base temperature of the answer's weather block.
        assertEquals(answer.getJSONObject("tianqi").getJSONObject("base").getString("stemp"), text(root, R.id.tv_temperature));
        assertEquals("北京周边景点", text(root, R.id.tv_nearby_title));
        // One row for each scenic spot in the answer.
        assertEquals(answer.getJSONArray("jingdian").size(), ((RecyclerView) root.findViewById(R.id.rv_scenic_ambitus)).getAdapter().getItemCount());

        RecyclerView culture = root.findViewById(R.id.rv_information_city);
        // Lets the click re-enabling post run, so the next tap is taken.
        idle();
        culture.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.zixun_item_layout).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(35, detail.getIntExtra("fragment_type", 0));
        // The detail opens with the id of the first culture article in the answer.
        assertEquals(answer.getJSONArray("wenhua").getJSONObject(0).getString("id"), detail.getBundleExtra("args").getString("ZIXUNID"));
    }

    // ---- helpers

    /** The activity a context-less ARouter navigation() started from the Application */
    private static Intent routed() {
        // Reading this consumes the intent, so each routed navigation is read once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Adds the news tab to the Host container and waits until the category request has filled its
     * tabs.
     */
    private static InformationNavigationFragment openNewsTab(Host host) throws Exception {
        InformationNavigationFragment news = InformationNavigationFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, news).commitNow();
        await(() -> tabs(news).size() > 0);
        return news;
    }

    private static List<String> tabs(InformationNavigationFragment news) {
        // The news tab's tab strip holds the category names.
        return tabs((ScrollIndicatorView) news.getView().findViewById(R.id.moretab_indicator2));
    }

    /**
     * Returns an empty list while the adapter is null, because the loop condition checks the
     * adapter on every pass.
     */
    private static List<String> tabs(ScrollIndicatorView indicator) {
        List<String> names = new ArrayList<>();
        // An adapter with no items also gives an empty list, which callers wait past with await.
        for (int i = 0; indicator.getIndicatorAdapter() != null && i < indicator.getIndicatorAdapter().getCount(); i++) {
            names.add(((TextView) indicator.getItemView(i)).getText().toString());
        }
        return names;
    }

    private static ChildFragment child(Host host, String cid) throws Exception {
        return fragment(host, ChildFragment.class, cid);
    }

    /**
     * Polls the host's fragment list until a fragment of the given type has "ZIXUNCID" equal to
     * cid and has a view. The found list carries the match out of the lambda, since the lambda can
     * only return a boolean.
     */
    private static <T extends Fragment> T fragment(Host host, Class<T> type, String cid) throws Exception {
        List<T> found = new ArrayList<>();
        await(() -> {
            for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
                // Pages of a ViewPager are created lazily, so the fragment or its view may not
                // exist yet when this is first checked.
                if (type.isInstance(fragment) && cid.equals(fragment.getArguments().getString("ZIXUNCID")) && fragment.getView() != null) {
                    found.add(type.cast(fragment));
                    return true;
                }
            }
            return false;
        });
        // await returned only after the lambda added a match, so the list holds one fragment.
        return found.get(0);
    }

    /** Titles of the news rows (ad places left out) */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A list whose adapter is not a BaseQuickAdapter, or has none yet, gives an empty list,
        // which keeps await polling.
        if (list.getAdapter() instanceof com.soldetec.commonlibrary.adapter.BaseQuickAdapter) {
            for (Object item : ((com.soldetec.commonlibrary.adapter.BaseQuickAdapter) list.getAdapter()).getData()) {
                // Rows whose is_ad is anything other than "0" are ad places, so they are left out
                // and the count matches the server's news items.
                if ("0".equals(((ZixunListInfo) item).getIs_ad())) {
                    titles.add(((ZixunListInfo) item).getTitle());
                }
            }
        }
        return titles;
    }

    /**
     * Reads the "title" of each item in order, matching the order the list shows them.
     */
    private static List<String> answerTitles(JSONArray items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.getJSONObject(i).getString("title"));
        }
        return titles;
    }

    /** The stand-in's answer to a service */
    @SuppressWarnings("unchecked")
    private static <T> T answer(String service, String... params) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        // Finds the server's handler for the service and asks it directly, as a request on the
        // "/V2/" path would. The result is cast to the caller's expected type without a check.
        return (T) server.table().find(service).answer(new StandInRequest(service, "/V2/", null, map));
    }

    private static int likes(String id) throws Exception {
        // The detail answer reflects every like the server has taken so far, so calling this after
        // a like returns the new count.
        JSONObject detail = answer("Zixun.GetDetailV2", "id", id);
        return detail.getJSONObject("content").getIntValue("goodnum");
    }

    /** A finger put on the view at one height and lifted at another, or at the same for a tap */
    private static void drag(View view, float fromY, float toY) {
        // One press, ten moves each a tenth of the way apart by 10 ms, and a lift at 110 ms. For
        // drag(refresh, 10, 400) the moves land at 49, 88 and so on up to 400; with equal heights
        // every event is at the same point, which reads as a tap.
        long start = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** The text of the row at the list's end, with the list laid out whole as if scrolled there */
    private static TextView loadMoreRow(RecyclerView list) {
        // The list is measured and laid out 20000 pixels tall so every row, including the last,
        // gets a view holder, much as scrolling to the end would do.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 20000);
        // The last adapter position is the load-more row at the list's end.
        View row = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        // The row's second child holds its status text.
        return (TextView) ((ViewGroup) row).getChildAt(1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task posted to the main looper so far, including delayed ones that are due.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hosts the news tab the way MainActivity hosts its pages */
    public static class Host extends RxAppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that AppCompat widgets in the
            // fragments can inflate.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // Tests add their fragments into this container by this id.
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }
}
