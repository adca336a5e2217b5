/*
 * Gets one location fix through Android's LocationManager and turns it into a city and an address
 * line. initClient must run before start, because start needs the manager and context that it
 * stores; setAmapListener picks who hears the results. start prefers the network provider, then
 * GPS, and uses the last known location when there is one. Otherwise it registers
 * locationListener, which cancels further updates on its first fix. Every fix goes to onFix, which
 * geocodes on a new thread and posts the results to the main looper through the shared handler.
 */
package com.lorlaro.healtht.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

/**
 * 定位：one fix from the system location service (network or GPS), then the city and address from
 * the system geocoder. The listener hears getLocation(address) and getPOILocation(city, point), or
 * getLocationError(message) when no fix can be had.
 */
public class AMapLocationUtil {

    /**
     * The single shared instance, created on the first getInstance call; the listener and manager
     * set on it stay in place for every caller.
     */
    private static AMapLocationUtil instance;

    private Context context;
    private LocationManager locationManager;
    private AmapListener amapListener;
    /**
     * Handler bound to the main looper, so the results from the geocoding thread reach the
     * listener on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface AmapListener {
        void getLocation(String location);

        void getPOILocation(String city, LatLng pt);

        void getLocationError(String error);
    }

    /**
     * Registered by start only when no last known location exists. It removes itself before
     * handling the first fix, so each request gives one geocode.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stop();
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private AMapLocationUtil() {
    }

    public static AMapLocationUtil getInstance() {
        if (instance == null) {
            instance = new AMapLocationUtil();
        }
        return instance;
    }

    public void setAmapListener(AmapListener amapListener) {
        this.amapListener = amapListener;
    }

    /**
     * Keeps the application context so that the long-lived singleton holds no Activity. Without
     * this call, start reports the service as unavailable.
     */
    public void initClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 开始定位：有最近的位置时直接使用，否则请求一次新的位置
     */
    @SuppressLint("MissingPermission")
    public void start() {
        // Null here means initClient has not run yet.
        if (locationManager == null) {
            error("定位服务不可用");
            return;
        }
        // Either fine or coarse permission is enough; the error is reported only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            error("没有定位权限");
            return;
        }
        String provider = null;
        // Network is tried first, and GPS only when network is off; with neither enabled there is
        // nothing to request.
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            error("请打开定位服务");
            return;
        }
        // A cached fix skips waiting for a new one; its age is not checked.
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            onFix(last);
            return;
        }
        // Asks for updates every 1000 ms with a 0 m minimum distance, delivered on the main
        // looper; locationListener cancels them after the first fix.
        locationManager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
    }

    public void stop() {
        // Does nothing before initClient has set the manager.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * 地理编码在后台线程进行，结果回到主线程
     */
    private void onFix(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // At most one address is asked for. If the lookup throws or finds nothing, city
                // and address stay empty strings, but both callbacks still fire with the raw
                // coordinates.
                String city = "";
                String address = "";
                try {
                    List<Address> addresses = new Geocoder(context, Locale.CHINA)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address a = addresses.get(0);
                        // The city falls back to the admin area when the locality is missing, and
                        // to an empty string when both are missing.
                        city = a.getLocality() != null ? a.getLocality() : (a.getAdminArea() != null ? a.getAdminArea() : "");
                        // The address falls back to the city; for example, a null locality, admin
                        // area "X" and no address line give address "X".
                        address = a.getAddressLine(0) != null ? a.getAddressLine(0) : city;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied into final locals so that the posted Runnable can capture them.
                final String finalCity = city;
                final String finalAddress = address;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the Runnable runs on the main thread, so a
                        // listener set after start still receives the result.
                        if (amapListener != null) {
                            // getLocation always comes before getPOILocation, and both describe
                            // the same fix.
                            amapListener.getLocation(finalAddress);
                            amapListener.getPOILocation(finalCity, new LatLng(location.getLatitude(), location.getLongitude()));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Error messages go only to the listener; when none is set they are dropped.
     */
    private void error(String message) {
        if (amapListener != null) {
            amapListener.getLocationError(message);
        }
    }
}
