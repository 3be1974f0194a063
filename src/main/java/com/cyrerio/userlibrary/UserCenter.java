package com.cyrerio.userlibrary;

import android.content.Context;

import com.cyrerio.userlibrary.entity.LoginUserInfo;
import com.cyrerio.userlibrary.message.MessagePump;

/**
 * The library's single state holder: its message pump, the application context it works with,
 * and the user it last logged in itself (phone binding).
 */
public class UserCenter {

    private static volatile UserCenter instance;

    private final MessagePump messagePump = new MessagePump();
    private Context context;
    private LoginUserInfo loginUser;

    public static UserCenter getInstance() {
        if (instance == null) {
            synchronized (UserCenter.class) {
                if (instance == null) {
                    instance = new UserCenter();
                }
            }
        }
        return instance;
    }

    public MessagePump getMessagePump() {
        return messagePump;
    }

    /**
     * Keeps the application context of any context the library is handed.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * The application context: the one given to init, else the running Application.
     */
    public Context getContext() {
        if (context == null) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                init((Context) application);
            } catch (Exception e) {
                throw new IllegalStateException("No application context for the user library", e);
            }
            if (context == null) {
                throw new IllegalStateException("No application context for the user library");
            }
        }
        return context;
    }

    public LoginUserInfo getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(LoginUserInfo loginUser) {
        this.loginUser = loginUser;
    }
}
