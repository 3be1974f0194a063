/*
 * Sends the two push broadcasts the app handles and checks what each one does. A received
 * notification must store a PushMessage through LitePal. An opened notification must start
 * SubActivity, whose rv_push list then shows that stored message. The table is emptied before each
 * test, so the counts start at zero.
 */
package com.branemex.weather.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.branemex.weather.R;
import com.branemex.weather.entity.PushMessage;
import com.branemex.weather.ui.activity.SubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: a JPush notification is stored by the declared receiver and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushHandlersTest {

    /**
     * The same JSON extra goes with both broadcasts; its title is what the stored row must carry.
     */
    private static final String EXTRA = "{\"address\":1,\"msg_type\":1,\"title\":\"暴雨预警\",\"content\":\"明天有暴雨\",\"idurl\":\"\"}";

    @Before
    public void clear() {
        DataSupport.deleteAll(PushMessage.class);
    }

    @Test
    public void aPushedMessageIsStoredAndOpensTheMessagePage() {
        // The category and package limit delivery to the app's own receivers.
        Intent received = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .addCategory("com.branemex.weather")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", EXTRA);
        RuntimeEnvironment.getApplication().sendBroadcast(received);
        // Broadcasts are delivered on the main looper, so it is idled before the table is read.
        idle();
        assertEquals(1, DataSupport.count(PushMessage.class));
        assertEquals("暴雨预警", DataSupport.findFirst(PushMessage.class).getTitle());

        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory("com.branemex.weather")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("cn.jpush.android.EXTRA", EXTRA);
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), page.getComponent().getClassName());
        // The opened notification must pick the page through fragment_type with exactly this
        // value; 0 is the default used when the extra is absent.
        assertEquals(6401, page.getIntExtra("fragment_type", 0));
        // Building the activity from the captured intent shows the page the extra chose, and its
        // list must hold the one stored message.
        SubActivity messages = Robolectric.buildActivity(SubActivity.class, page).setup().get();
        idle();
        RecyclerView list = messages.findViewById(R.id.rv_push);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
