/*
 * Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search): the place whose detail page is
 * shared.
 */
package com.baidu.mapapi.search.share;

public class PoiDetailShareURLOption {

    /** The place's uid. */
    public String mUid;
}
