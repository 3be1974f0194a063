package com.cyrerio.userlibrary.message;

/**
 * A notice sent through the MessagePump: its type and an optional payload.
 */
public class Message {

    public enum Type {
        /** A login attempt has ended, whatever its outcome. */
        USER_LOGIN_END,
        /** A user is logged in; the payload is the LoginUserInfo. */
        USER_LOGIN_SUCCESS
    }

    public final Type type;
    public final Object data;

    public Message(Type type, Object data) {
        this.type = type;
        this.data = data;
    }
}
