// Stand-in for the Baidu map SDK's GeoCoder (com.baidu.mapapi.search.geocode): no map service here; a reverse geocode answers eight places around the asked point, at set distances and bearings from it, each address giving its real distance.
package com.baidu.mapapi.search.geocode;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    /** Bearings 45° apart, from north clockwise. */
    private static final String[] SIDES = {"北侧", "东北侧", "东侧", "东南侧", "南侧", "西南侧", "西侧", "西北侧"};
    private static final String[] KINDS = {"公交站", "便利店", "小区", "小学", "社区卫生服务站", "公园", "图书馆", "体育馆"};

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

    /**
     * The listener gets, on the main thread, the asked page (counted from 0) of the eight places
     * around the asked point: the i-th lies (60 + 70·i) m from it on the i-th bearing, e.g. 北侧公交站
     * 60 m north; later pages are empty.
     */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (listener == null || option == null) {
            return false;
        }
        final List<PoiInfo> places = new ArrayList<>();
        for (int i = option.pageNum * option.pageSize; i < KINDS.length && i < (option.pageNum + 1) * option.pageSize; i++) {
            double bearing = Math.toRadians(45 * i);
            double metres = 60 + 70 * i;
            LatLng at = new LatLng(option.location.latitude + metres * Math.cos(bearing) / 111320d,
                    option.location.longitude + metres * Math.sin(bearing) / (111320d * Math.cos(Math.toRadians(option.location.latitude))));
            float[] distance = new float[1];
            Location.distanceBetween(option.location.latitude, option.location.longitude, at.latitude, at.longitude, distance);
            places.add(new PoiInfo(SIDES[i] + KINDS[i], "距当前位置约" + Math.round(distance[0]) + "米", null, at));
        }
        final OnGetGeoCoderResultListener target = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(option.location, places));
            }
        });
        return true;
    }
}
