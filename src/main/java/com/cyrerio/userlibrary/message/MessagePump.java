/*
 * Keeps one listener list per message type in an EnumMap, guarded by this object's lock; register
 * adds a listener at most once per type and unregister drops it. broadcastMessage copies the
 * type's list under the lock, then delivers outside it.
 */
package com.cyrerio.userlibrary.message;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers library messages to the listeners registered for their type, always on the main
 * thread.
 */
public class MessagePump {

    public interface MessageListener {
        void onMessage(Message message);
    }

    private final Map<Message.Type, List<MessageListener>> listeners = new EnumMap<>(Message.Type.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public synchronized void register(Message.Type type, MessageListener listener) {
        List<MessageListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        // Registering the same listener twice would otherwise call it twice for one message.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void unregister(Message.Type type, MessageListener listener) {
        List<MessageListener> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void broadcastMessage(Message.Type type) {
        broadcastMessage(new Message(type, null));
    }

    public void broadcastMessage(final Message message) {
        final List<MessageListener> targets;
        synchronized (this) {
            List<MessageListener> list = listeners.get(message.type);
            // Copying lets listeners register or unregister during delivery without disturbing the
            // loop; a type nobody registered yields an empty list.
            targets = list == null ? new ArrayList<MessageListener>() : new ArrayList<>(list);
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                for (MessageListener listener : targets) {
                    listener.onMessage(message);
                }
            }
        };
        // On the main thread, listeners run before broadcastMessage returns; from another thread
        // they run later, in posting order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            mainHandler.post(deliver);
        }
    }
}
