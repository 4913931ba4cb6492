/*
 * Builds the share link for a POI detail page and hands it to a.a under the key "url"; the
 * response override simply returns res.p().
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;

/**
 *  分享poi详情
 *
 */
public class c_2 extends com.baidu.platform.base.e_2 {

    public c_2(PoiDetailShareURLOption option) {
        a(option);
    }

    private void a(PoiDetailShareURLOption option) {
        StringBuilder builder = new StringBuilder("http://wapmap.baidu.com/s?tn=Detail&pid=");
        // StringBuilder appends a null mUid as the literal text null.
        builder.append(option.mUid);
        builder.append("&smsf=3");
        builder.append(HttpClient.getPhoneInfo());

        a.a("url", builder.toString());
        b(false);
        a(false);
    }

    @Override
    public String a(com.baidu.platform.domain.c_2 res) {
        return res.p();
    }
}
