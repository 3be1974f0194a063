/*
 * Checks that the two routed web pages, /h5/public and /h5/tools, load the URL passed in by
 * ARouter, and that the JavaScript object registered as "tqj" on their WebView acts on the
 * activity. Each test routes from the Application, builds the started activity with Robolectric,
 * then calls the bridge's methods directly as page script would.
 */
package com.branemex.weather.ui.h5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.branemex.weather.R;
import com.branemex.weather.ui.activity.SubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J25: /h5/public and /h5/tools load their URL and the page's "tqj" bridge works. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void publicPageLoadsItsUrlAndTheBridgeOpensLogin() {
        ARouter.getInstance().build("/h5/public").withString("title", "用户协议")
                .withString("url", "http://weather.example/index/pages.html?type=1").navigation(RuntimeEnvironment.getApplication());
        // An ARouter navigation from the Application is recorded by Robolectric's application
        // shadow, so the intent is read back from there.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        H5PublicActivity page = Robolectric.buildActivity(H5PublicActivity.class, intent).setup().get();
        // Runs the main looper's pending posts so the WebView's load has happened before its URL
        // is read.
        idle();
        WebView web = page.findViewById(R.id.wb_public);
        assertEquals("http://weather.example/index/pages.html?type=1", shadowOf(web).getLastLoadedUrl());
        // the page calls tqj.login()
        ((X5WebViewJSFunction) shadowOf(web).getJavascriptInterface("tqj")).login();
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), login.getComponent().getClassName());
        // 17 is the page type the login call asks SubActivity to show.
        assertEquals(17, login.getIntExtra("fragment_type", 0));
    }

    @Test
    public void toolsPageLoadsItsUrlAndTheBridgeClosesIt() {
        ARouter.getInstance().build("/h5/tools").withString("url", "m.tianqi.com/jiemeng")
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        H5ToolsActivity page = Robolectric.buildActivity(H5ToolsActivity.class, intent).setup().get();
        idle();
        WebView web = page.findViewById(R.id.wb_public);
        assertEquals("http://m.tianqi.com/jiemeng", shadowOf(web).getLastLoadedUrl());
        ((X5WebViewJSFunction) shadowOf(web).getJavascriptInterface("tqj")).exit();
        // exit() finishes the activity, which Robolectric reports through isFinishing().
        assertEquals(true, page.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
