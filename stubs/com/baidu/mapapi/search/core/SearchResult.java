// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.core;

/** The base of every search answer: error is NO_ERROR when the search found something. */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, ST_EN_TOO_NEAR
    }
}
