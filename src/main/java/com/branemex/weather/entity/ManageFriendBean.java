/*
 * Holds the invited-friends response: totals for money and invitations, plus one entry per friend
 * with a username and that friend's money total. All amounts are kept as strings.
 */
package com.branemex.weather.entity;

import java.util.List;

/**
 * Invited friends: totals and one entry per friend.
 */
public class ManageFriendBean {
    /**
     * Stored as reported; nothing here checks it against the sum of the per-friend all_con_money
     * values.
     */
    private String all_money;
    private String all_invite;
    private List<ListBean> list;

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getAll_invite() {
        return all_invite;
    }

    public void setAll_invite(String all_invite) {
        this.all_invite = all_invite;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String username;
        private String all_con_money;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAll_con_money() {
            return all_con_money;
        }

        public void setAll_con_money(String all_con_money) {
            this.all_con_money = all_con_money;
        }
    }
}
