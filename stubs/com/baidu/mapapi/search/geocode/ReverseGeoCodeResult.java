// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. The result of a position lookup; none is ever made here.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeResult {

    public static class AddressComponent {
        public String countryName;
        public String province;
        public String city;
        public String district;
    }

    private AddressComponent addressDetail;
    private LatLng location;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public LatLng getLocation() {
        return location;
    }
}
