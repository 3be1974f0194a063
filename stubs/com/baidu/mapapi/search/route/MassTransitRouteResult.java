// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search): answers locally, no network.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** The answer of a route search of this kind (the stand-in only plans driving routes). */
public class MassTransitRouteResult extends SearchResult {
}
