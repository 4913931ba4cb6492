/*
 * Stand-in for the Baidu Map SDK (com.baidu.platform.domain.c): the service addresses a request
 * can be sent to.
 */
package com.baidu.platform.domain;

public class c_2 {

    private final String mShareUrl;

    public c_2(String shareUrl) {
        mShareUrl = shareUrl;
    }

    /** The address of the share service. */
    public String p() {
        return mShareUrl;
    }
}
