// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. The position to look up.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    public ReverseGeoCodeOption location(LatLng location) {
        return this;
    }
}
