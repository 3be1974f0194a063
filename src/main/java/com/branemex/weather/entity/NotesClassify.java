/*
 * Stored through LitePal's DataSupport, which supplies the save and query methods; each category
 * has an id, a name and a count.
 */
package com.branemex.weather.entity;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A category of notes, stored with LitePal.
 */
public class NotesClassify extends DataSupport implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String name;
    /**
     * count is a stored field and is not computed here, so it changes only when something sets it
     * and saves.
     */
    private int count;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
