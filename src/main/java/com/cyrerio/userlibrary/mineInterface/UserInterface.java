package com.cyrerio.userlibrary.mineInterface;

import com.alibaba.fastjson.JSONObject;

import okhttp3.Call;

/**
 * Answer of a UserManage call, delivered on the main thread.
 */
public abstract class UserInterface {

    /**
     * The server answered.
     *
     * @param code 200 on success, another code when the server refused (msg says why)
     * @param msg  the server's message, meant for the user
     * @param data the "data" field as JSON text ("" when absent)
     * @param obj  the whole answer
     */
    public abstract void onSucceed(int code, String msg, String data, JSONObject obj);

    /**
     * No usable answer: no connection, an HTTP error or a body that is not the JSON answer.
     *
     * @param errorMsg a message for the user
     */
    public abstract void onError(Call call, Exception e, String errorMsg);
}
