/*
 * Holds one gold record as six Strings (user_logo, user_name, task_name, money, icon and ctime),
 * all null until set. money and ctime stay as text, so totals or ordering need parsing first;
 * adding money values as Strings turns "5" and "10" into "510".
 */
package com.branemex.weather.entity;

/**
 * One gold record: who earned how much for which task.
 */
public class TaskDetailBean {
    private String user_logo;
    private String user_name;
    private String task_name;
    private String money;
    private String icon;
    private String ctime;

    public String getUser_logo() {
        return user_logo;
    }

    public void setUser_logo(String user_logo) {
        this.user_logo = user_logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
