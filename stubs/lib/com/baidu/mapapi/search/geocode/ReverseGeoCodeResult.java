/*
 * Stand-in for the Baidu Map SDK search (com.baidu.mapapi.search): the address found for a point.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    public static class AddressComponent {
        public String province = "";
        public String city = "";
        public String district = "";
        public String town = "";
        public String street = "";
    }

    private final AddressComponent mAddressDetail;

    ReverseGeoCodeResult(ERRORNO error, AddressComponent addressDetail) {
        this.error = error;
        mAddressDetail = addressDetail;
    }

    /** Null when nothing was found. */
    public AddressComponent getAddressDetail() {
        return mAddressDetail;
    }
}
