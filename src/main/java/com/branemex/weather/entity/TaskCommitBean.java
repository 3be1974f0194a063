/*
 * Holds two money amounts, add_money and user_money, as plain strings; nothing here parses or
 * checks them, so callers must convert them to numbers themselves.
 */
package com.branemex.weather.entity;

/**
 * 内容描述： 获取任务金币
 */
public class TaskCommitBean {


    /**
     * user_money : 20
     * add_money : 20
     */

    private String add_money;
    private String user_money;

    public String getAdd_money() {
        return add_money;
    }

    public void setAdd_money(String add_money) {
        this.add_money = add_money;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }
}
