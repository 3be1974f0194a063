// Stand-in for the Getui push SDK (com.igexin): no push server; push intents are sent by tests.
package com.igexin.sdk.message;

import java.io.Serializable;

/** What every Getui message carries. */
public class GTPushMessage implements Serializable {

    private String appid;
    private String clientId;
    private String messageId;
    private String taskId;
    private String pkgName;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
