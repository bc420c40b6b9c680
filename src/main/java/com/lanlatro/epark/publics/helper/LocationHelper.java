/*
 * Single shared helper that asks the system LocationManager for one position, keeps the latest one
 * and broadcasts it on RxBus. startLocation picks the network provider, falling back to GPS. It
 * delivers any last known fix first and then requests one fresh update on the main looper. Both
 * paths end in onLocation, which stores the fix and posts it.
 */
package com.lanlatro.epark.publics.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanlatro.epark.EparkApplication;
import com.lanlatro.epark.util.MessageUtils;

import rxbus.ecaray.com.rxbuslib.rxbus.RxBus;

/**
 * 定位：向系统LocationManager要位置，得到后保存并通过RxBus发送"Helper_REQ_LOC"（"lat,lng"）
 */
public class LocationHelper {
    public static final String TAG_LOCATION = "Helper_REQ_LOC";
    private static final LocationHelper INSTANCE = new LocationHelper();

    /**
     * Written only on the main thread, by onLocation; stays null until the first fix.
     */
    private Location location;

    /**
     * One listener instance serves every request; only position updates are acted on.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location l) {
            onLocation(l);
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

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** 最近一次的位置，尚未定位时为null */
    public Location getLocation() {
        return location;
    }

    /** 先用最近已知的位置，再请求一次新位置；结果都在主线程稍后送达 */
    public void startLocation() {
        LocationManager manager = (LocationManager) EparkApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Network is preferred and GPS is used only when network is off; with neither enabled, the
        // call logs and returns without a fix.
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            MessageUtils.debugLog("location: no provider enabled");
            return;
        }
        try {
            // May be old, but it is still sent first; the fresh update follows when it arrives.
            final Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                // Posting delivers the last fix after startLocation returns, even when
                // startLocation is called on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onLocation(last);
                    }
                });
            }
            manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            MessageUtils.debugLog("location: " + e.getMessage());
        }
    }

    private void onLocation(Location l) {
        location = l;
        // A fix at 38.7, 116.1 is posted under TAG_LOCATION as "38.7,116.1".
        RxBus.getDefault().post(TAG_LOCATION, l.getLatitude() + "," + l.getLongitude());
    }
}
