// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: its geocoding is an
// outside service, not rebuilt. A position lookup answers that no result is available (null).
package com.baidu.mapapi.search.geocode;

public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(null);
        }
        return true;
    }
}
