// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi.search.poi): no map service here; a city search is answered with no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public class PoiSearch {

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

    /** The listener gets, on the main thread, the asked page with no places and no pages in total. */
    public boolean searchInCity(final PoiCitySearchOption option) {
        if (listener == null || option == null) {
            return false;
        }
        final OnGetPoiSearchResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetPoiResult(new PoiResult(new ArrayList<PoiInfo>(), option.pageNum, 0));
            }
        });
        return true;
    }
}
