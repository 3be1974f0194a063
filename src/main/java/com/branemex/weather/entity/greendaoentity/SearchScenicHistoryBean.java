/*
 * Records one scenic spot id opened from search, as a row with a nullable key.
 */
package com.branemex.weather.entity.greendaoentity;

/**
 * 景区搜索历史: the id of a scenic spot that was opened from the search.
 */
public class SearchScenicHistoryBean {

    /**
     * Boxed Long, so it can be null; the one-argument constructor leaves it null.
     */
    private Long id;
    /**
     * Zero when the empty constructor is used.
     */
    private int searchScenicId;

    public SearchScenicHistoryBean(int searchScenicId) {
        this.searchScenicId = searchScenicId;
    }

    public SearchScenicHistoryBean(Long id, int searchScenicId) {
        this.id = id;
        this.searchScenicId = searchScenicId;
    }

    public SearchScenicHistoryBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSearchScenicId() {
        return this.searchScenicId;
    }

    public void setSearchScenicId(int searchScenicId) {
        this.searchScenicId = searchScenicId;
    }
}
