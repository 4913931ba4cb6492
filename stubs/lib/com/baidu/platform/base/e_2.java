/*
 * Stand-in for the Baidu Map SDK (com.baidu.platform.base.e): the base of a search request. It
 * keeps the URL parameters and two flags; a subclass names the address the request goes to.
 */
package com.baidu.platform.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class e_2 {

    /** The URL parameters, kept in the order they are set. */
    public static class UrlParams {
        private final Map<String, String> mValues = new LinkedHashMap<>();

        public void a(String key, String value) {
            mValues.put(key, value);
        }

        /** The parameters as an encoded query string. */
        @Override
        public String toString() {
            StringBuilder query = new StringBuilder();
            try {
                for (Map.Entry<String, String> entry : mValues.entrySet()) {
                    if (query.length() > 0) {
                        query.append('&');
                    }
                    query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=');
                    if (entry.getValue() != null) {
                        query.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                    }
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return query.toString();
        }
    }

    protected final UrlParams a = new UrlParams();
    private boolean mSigned = true;
    private boolean mHttps = true;

    /** Whether the parameters are sent with a signature. */
    public void b(boolean signed) {
        mSigned = signed;
    }

    /** Whether the request goes over HTTPS. */
    public void a(boolean https) {
        mHttps = https;
    }

    /** The address the request goes to, taken from the service addresses. */
    public abstract String a(com.baidu.platform.domain.c_2 domain);
}
