package com.soldetec.commonlibrary.util;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * A main-looper Handler that holds posted Runnables only while this WeakHandler is alive: the
 * Looper's queue sees small wrappers with weak references, and this object keeps the Runnables.
 * So a pending post does not keep an Activity (that owns this handler) from being collected.
 */
public class WeakHandler {

    private final Handler handler;
    /** Strong references to the pending Runnables */
    private final List<Node> pending = new ArrayList<>();

    public WeakHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public final boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(wrap(runnable), delayMillis);
    }

    public final boolean post(Runnable runnable) {
        return handler.post(wrap(runnable));
    }

    /**
     * Removes pending posts whose token is this one; null removes all
     */
    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
        if (token == null) {
            synchronized (pending) {
                pending.clear();
            }
        }
    }

    private WeakRunnable wrap(Runnable runnable) {
        if (runnable == null) {
            throw new NullPointerException("Runnable can't be null");
        }
        Node node = new Node(runnable);
        synchronized (pending) {
            pending.add(node);
        }
        return new WeakRunnable(this, node);
    }

    private boolean take(Node node) {
        synchronized (pending) {
            return pending.remove(node);
        }
    }

    private static class Node {
        final Runnable runnable;

        Node(Runnable runnable) {
            this.runnable = runnable;
        }
    }

    /** What the Looper holds: weak references only */
    private static class WeakRunnable implements Runnable {
        private final WeakReference<WeakHandler> owner;
        private final WeakReference<Node> node;

        WeakRunnable(WeakHandler owner, Node node) {
            this.owner = new WeakReference<>(owner);
            this.node = new WeakReference<>(node);
        }

        @Override
        public void run() {
            WeakHandler handler = owner.get();
            Node target = node.get();
            if (handler != null && target != null && handler.take(target)) {
                target.runnable.run();
            }
        }
    }
}
