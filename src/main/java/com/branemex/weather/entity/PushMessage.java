/*
 * Mutable record of a push message that LitePal can store as a table row, since it extends
 * DataSupport, and that Java serialization can write, since it is Serializable. Each field is
 * reached only through its own getter and setter, with no checks, so Strings start null and ints
 * start at 0 until set.
 */
package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A received push message, stored with LitePal.
 */
public class PushMessage extends DataSupport implements Serializable {
    /**
     * Fixed at 1L so a stream written before a field change can still be read after it: added
     * fields come back at their defaults and removed ones are skipped.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A long field named id maps to LitePal's id column; it stays 0 until set or filled from a
     * stored row.
     */
    private long id;
    private String type;
    private String title;
    private String content;
    private String describes;
    /**
     * time and schedule_time are plain text with no format enforced here, so callers that compare
     * or parse them must handle null and any content.
     */
    private String time;
    private String schedule_time;
    private String idurl;
    /**
     * address, msg_type, statue and is_read are ints that default to 0, so an unset field cannot
     * be told apart from a stored 0.
     */
    private int address;
    private int msg_type;
    private int statue;
    private int is_read;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public String getIdurl() {
        return idurl;
    }

    public void setIdurl(String idurl) {
        this.idurl = idurl;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }
}
