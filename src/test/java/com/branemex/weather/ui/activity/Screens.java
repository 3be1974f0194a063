/*
 * Static helpers the notes and tasks tests use to open routed screens under Robolectric, click
 * views, read their text and poll for asynchronous results. launch keeps every built activity's
 * controller in OPENED. idle drains the main looper and then pauses, stops and destroys each
 * activity that is finishing; it runs after every launch, click and poll step. open routes through
 * ARouter, nextStarted takes the recorded Intent, and launch builds it.
 */
package com.branemex.weather.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Opening, clicking and reading the screens, for the notes and tasks tests */
final class Screens {

    /** The screens opened, to close (destroy) those that finish, as the system does */
    static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** Opens a routed screen the way its callers do */
    static Activity open(String path) {
        // Navigating from the application context records the start Intent on the shadow
        // application, and nextStarted pops it.
        ARouter.getInstance().build(path).navigation(RuntimeEnvironment.getApplication());
        return launch(nextStarted());
    }

    static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A navigation that started nothing fails here with a message, not later on a null Intent.
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    /**
     * Builds the class named by the Intent's component through setup(). The controller is added to
     * OPENED before the first idle, so a screen that finishes during that idle is destroyed at
     * once. ClassNotFoundException becomes an AssertionError, so callers need no throws clause.
     */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            OPENED.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A click through a ButterKnife binding (debounced until the main looper runs) */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs the posted handler and closes any screen it finished.
        idle();
    }

    /**
     * Measures the list at exactly 1080 by 4000 pixels and lays it out, so RecyclerView binds
     * holders for the rows that fit in that height. Only those positions have an itemView to
     * return.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // (laid out where it stands, so a screenshot after it still shows the screen as it is)
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 1080, list.getTop() + 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts the view with this id to TextView and returns its text as a String; the Dialog and
     * View overloads do the same on their own view trees.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Polls about every 10 ms, idling before each check so main-looper work posted by background
     * threads lands. A RuntimeException from the condition, such as from a view not created yet,
     * counts as not ready. The "timed out" assertion fails once 10000 ms have passed.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // not there yet
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * OPENED is copied before the loop because removing from it while iterating it would throw
     * ConcurrentModificationException. Each finishing controller is taken out before its pause,
     * stop and destroy steps, in lifecycle order.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<? extends Activity> controller : new ArrayList<>(OPENED)) {
            if (controller.get().isFinishing()) {
                OPENED.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }
}
