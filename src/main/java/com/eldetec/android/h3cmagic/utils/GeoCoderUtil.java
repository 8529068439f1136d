/*
 * Reads the GPS latitude and longitude stored in an image's EXIF data, converts them with the map
 * SDK's CoordinateConverter, and asks a GeoCoder for the address at that point. The answer reaches
 * callers through MyGeoCoderResultListener, which turns it into a flat set of strings. When the
 * image has no coordinates or the device is offline, failure is reported at once, before any
 * request is made. Three shared GeoCoder instances are used in turn; the static pending set,
 * filled before each request and emptied by the reverse-geocode callback, keeps a busy instance
 * from being handed a new listener.
 */
package com.eldetec.android.h3cmagic.utils;

import android.media.ExifInterface;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GeoCoderUtil {

    /**
     * Created once when the class loads and reused by later lookups.
     */
    private static GeoCoder mSearchFirst = GeoCoder.newInstance();
    private static GeoCoder mSearchSecond = GeoCoder.newInstance();
    private static GeoCoder mSearchThird = GeoCoder.newInstance();
    
    /**
     * Position of the next instance to use; it can reach 3 and is reset to 0 at the next call.
     */
    private static int index = 0;
    // GeoCoders whose lookup has not answered yet; a new lookup must not replace their listener
    private static Set<GeoCoder> pending = new HashSet<GeoCoder>();

    /**
     * Returns null when the file cannot be read (the IOException is swallowed) or has no
     * latitude/longitude tags; getLatLong puts the latitude in element 0 and the longitude in
     * element 1.
     */
    public static LatLng getLatLng (String path) {
        LatLng rtn = null;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
            float[] pointLatlng = new float[2];
            boolean latAndLong = exifInterface.getLatLong(pointLatlng);
            if (latAndLong) {
                rtn = new LatLng(pointLatlng[0], pointLatlng[1]);
            }
        } catch (IOException e) {
        }
        return rtn;
    }
    
    /**
     * listener must be non-null; failures before the request call it at once with false and null.
     */
    public static void getGeoCoder(String path,final MyGeoCoderResultListener listener){
        LatLng sourceLatLng = getLatLng(path);
        if(sourceLatLng == null) {
            listener.onMyGeoCodeResult(false,null);
            return;
        }
        if (!NetWorkUtil.isNetworkOnline()) {
            listener.onMyGeoCodeResult(false,null);
            return;
        }

        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        
        GeoCoder mSearch = null;

        // Cycles the index 0, 1, 2, 0 so that consecutive calls use three different GeoCoder
        // instances, each with its own listener; one still waiting for its answer is not reused,
        // a new instance takes the lookup instead.
        index = (index > 2) ? 0 : index;
        if (index == 0){
            mSearch = mSearchFirst;
        } else if (index == 1){
            mSearch = mSearchSecond;
        } else {
            mSearch = mSearchThird;
        }

        // E.g. call 1 takes mSearchFirst, and call 2 takes mSearchSecond while the first is still
        // waiting. Call 4 wraps back to index 0; if mSearchFirst is still pending, a fresh
        // GeoCoder is created, which is kept only in pending until it answers.
        mSearch = (mSearch == null || pending.contains(mSearch)) ? GeoCoder.newInstance() : mSearch;
        index++;

        pending.add(mSearch);
        final GeoCoder search = mSearch;
        // Only the reverse-geocode callback clears pending; a forward result is just passed on.
        mSearch.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                listener.onGetGeoCodeResult(geoCodeResult);
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // Cleared before the caller is told, so the caller may start a new lookup that
                // reuses this instance.
                pending.remove(search);
                listener.onGetReverseGeoCodeResult(reverseGeoCodeResult);
            }
        });
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(desLatLng));
    }


    /**
     * Subclasses implement only onMyGeoCodeResult; forward-geocode results are ignored here.
     */
    public static abstract class MyGeoCoderResultListener  implements OnGetGeoCoderResultListener{
        
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A null reply counts as failure; otherwise the reply's own location and address parts
            // are copied into a new MyGeoCodeResult.
            if (reverseGeoCodeResult == null) {
                onMyGeoCodeResult(false,null);
            } else {
                ReverseGeoCodeResult.AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
                LatLng location = reverseGeoCodeResult.getLocation();
                
                MyGeoCodeResult result = new MyGeoCodeResult();
                result.latitude = String.valueOf(location.latitude);
                result.longitude = String.valueOf(location.longitude);
                result.city = addressDetail.city;
                result.district = addressDetail.district;
                result.province = addressDetail.province;
                result.country = addressDetail.countryName;
                
                onMyGeoCodeResult(true,result);
            }
        }
        
        /**
         * Inner (non-static) class, so each instance belongs to a listener instance; latitude and
         * longitude hold String.valueOf of the reply's doubles.
         */
        public class MyGeoCodeResult{
            public String latitude;
            public String longitude;
            public String country;
            public String province;
            public String city;
            public String district;
        }
        
        /**
         * result is null whenever success is false.
         */
        public abstract void onMyGeoCodeResult(boolean success,MyGeoCodeResult result);
    }
    
    
}
