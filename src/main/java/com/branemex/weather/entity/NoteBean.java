/*
 * Serializable holder for a note or memorial day, so one can be passed whole between screens or
 * stored as one value. The id is a long, while times and category are strings.
 */
package com.branemex.weather.entity;

import java.io.Serializable;

/**
 * A note or memorial day. ctime is in seconds; category is the id of its NotesClassify.
 */
public class NoteBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String title;
    private String content;
    /**
     * Seconds, not milliseconds: multiply by 1000 before building a Date, so 60 seconds becomes
     * 60000 ms.
     */
    private String ctime;
    /**
     * Holds the NotesClassify id as text, so matching it against NotesClassify.getId(), which
     * returns a long, needs a conversion.
     */
    private String category;
    private String notice_type;
    private String notice_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }
}
