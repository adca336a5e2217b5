// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode): no map service here; a reverse geocode is answered with no places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** The listener gets, on the main thread, a result for the asked point with an empty place list. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (listener == null || option == null) {
            return false;
        }
        final OnGetGeoCoderResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location, new ArrayList<PoiInfo>()));
            }
        });
        return true;
    }
}
