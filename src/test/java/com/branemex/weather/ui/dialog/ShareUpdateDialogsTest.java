/*
 * Robolectric tests that open the share dialog and the update flow from a settings page, with a
 * local server started for each test. The share test taps a platform button and checks the send
 * intent it starts. The update test waits for version information from the server and starts the
 * download. It then runs FileDownloader's service by hand until the package file is written, and
 * finally tries the install dialog, which refuses the file.
 */
package com.branemex.weather.ui.dialog;

import static com.branemex.weather.ui.main.mine.MineAccountTest.click;
import static com.branemex.weather.ui.main.mine.MineAccountTest.openPage;
import static com.branemex.weather.ui.main.mine.MineAccountTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.branemex.standin.StandInServer;
import com.branemex.weather.R;
import com.branemex.weather.entity.ZixunListInfo;
import com.branemex.weather.ui.activity.SubActivity;
import com.branemex.weather.util.ACacheUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** J27: the share dialog through ShareUtils to the share screen, the update download from the stand-in, the install dialog. */
@RunWith(RobolectricTestRunner.class)
public class ShareUpdateDialogsTest {

    /**
     * Started per test; its base URL goes in the "weather.server" property that the app reads.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        System.setProperty("weather.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared after the server stops, so no later test calls a stopped server.
        System.clearProperty("weather.server");
    }

    @Test
    public void aShareGoesToThePlatformsShareScreen() {
        SubActivity page = openPage(6403);
        ZixunListInfo news = new ZixunListInfo();
        news.setTitle("明天有暴雨");
        // The dialog is built around the news item, whose title and URL form the shared text.
        new ShareDialog(page, 8, page, news, "http://weather.example/news/1.html").showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A platform button sends at once and closes the dialog.
        click(dialog.findViewById(R.id.ll_share_wechat));
        // Robolectric resolves any explicit component, so the share screen is started
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The intent names the platform's package directly, so no chooser is shown.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The shared text is the title, one space, then the URL.
        assertEquals("明天有暴雨 http://weather.example/news/1.html", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anUpdateIsDownloadedFromTheServerAndOffersTheInstall() {
        Application app = RuntimeEnvironment.getApplication();
        // The download writes to external storage, so both storage permissions are granted before
        // the page opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SubActivity page = openPage(6403);
        // The version check works only after the page has cached version information with a code
        // above zero.
        waitFor(() -> ACacheUtil.getVersionInformation() != null
                && ACacheUtil.getVersionInformation().getApp_version_code() > 0);
        // The first click shows the update offer; the second starts the download.
        click(page.findViewById(R.id.version_checking));
        Dialog offer = ShadowDialog.getLatestDialog();
        click(offer.findViewById(R.id.version_up_start));
        // the app starts FileDownloader's service: run it in this process as Android would
        waitFor(() -> {
            runStartedServices(app);
            // FileDownloader hands its callbacks over with delayed messages
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "下载完成".equals(ShadowToast.getTextOfLatestToast());
        });
        File apk = new File(Environment.getExternalStorageDirectory(), "appName_1.1.apk");
        // The finished file must be exactly 64 KiB, 65536 bytes.
        assertEquals(64 * 1024, apk.length());
        Dialog install = ShadowDialog.getLatestDialog();
        // the stand-in's package is no real APK: the install dialog's check refuses it
        click(install.findViewById(R.id.install_apk_enter));
        // A file that is not a valid package only shows this toast.
        assertEquals("apk不合法", ShadowToast.getTextOfLatestToast());
    }

    private static void runStartedServices(Application app) {
        Intent started;
        // Drains every recorded service start. Only FileDownloader's main-process service is
        // created and given a start command with flags 0 and start ID 1; other intents are
        // dropped.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() != null && FileDownloadService.SharedMainProcessService.class.getName()
                    .equals(started.getComponent().getClassName())) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, started).create().startCommand(0, 1);
            }
        }
    }
}
