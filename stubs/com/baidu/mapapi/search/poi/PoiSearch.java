// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi): no map service here; a city search answers six places in the asked city named after the keyword (keyword + 路, 小学, 中学…), set around the device's last known position, each address giving its real distance; none when no position is known.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final String[] SUFFIXES = {"路", "小学", "中学", "公园", "广场", "社区"};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * The listener gets, on the main thread, the asked page (counted from 0) of the six places
     * "keyword + suffix" in the asked city: the i-th lies (300 + 400·i) m from the device's last
     * known position on a bearing 60°·i; later pages are empty. With no known position the answer
     * is RESULT_NOT_FOUND.
     */
    public boolean searchInCity(final PoiCitySearchOption option) {
        if (listener == null || option == null) {
            return false;
        }
        Location here = lastKnownLocation();
        final List<PoiInfo> places = new ArrayList<>();
        for (int i = option.pageNum * option.pageCapacity; here != null && i < SUFFIXES.length && i < (option.pageNum + 1) * option.pageCapacity; i++) {
            double bearing = Math.toRadians(60 * i);
            double metres = 300 + 400 * i;
            LatLng at = new LatLng(here.getLatitude() + metres * Math.cos(bearing) / 111320d,
                    here.getLongitude() + metres * Math.sin(bearing) / (111320d * Math.cos(Math.toRadians(here.getLatitude()))));
            float[] distance = new float[1];
            Location.distanceBetween(here.getLatitude(), here.getLongitude(), at.latitude, at.longitude, distance);
            places.add(new PoiInfo(option.keyword + SUFFIXES[i], "距当前位置约" + Math.round(distance[0]) + "米", option.city, at));
        }
        final PoiResult result = new PoiResult(places, option.pageNum, (SUFFIXES.length + option.pageCapacity - 1) / option.pageCapacity);
        if (here == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        final OnGetPoiSearchResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(result);
            }
        });
        return true;
    }

    /** Releases the search: answers still on their way are no longer delivered. */
    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** The newest fix the network or GPS provider has, or null (none yet, or no location permission). */
    private static Location lastKnownLocation() {
        Context context = SDKInitializer.getContext();
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return network != null ? network : manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }
}
