/*
 * Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search): the result of an address to
 * point search, which this stand-in never runs.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
