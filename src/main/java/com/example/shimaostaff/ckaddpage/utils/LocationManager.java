/*
 * Gets one location and turns it into an address line for a single listener. start checks
 * permission first. It then uses the newest last-known fix across the enabled providers; if there
 * is none, it asks the network provider (or GPS when network is off) for one update. Either fix
 * goes to resolveAddress, which geocodes on a new thread and posts the text back through
 * mainHandler. Every failure ends with an empty string, except missing permission, which only
 * requests it and returns.
 */
package com.example.shimaostaff.ckaddpage.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 取一次当前位置并转成地址文字（系统定位 + Geocoder），结果在主线程交给 OnAddressListener。
 * 没有定位权限时先申请权限，本次不回调；地址解析不出来时回调空字符串。
 */
public class LocationManager {

    /**
     * Request code passed with the permission dialog. Nothing here retries after a grant, so start
     * has to be called again.
     */
    private static final int REQUEST_CODE_LOCATION = 0x501;
    /**
     * volatile, together with the double check in getInstance, makes sure every thread sees the
     * lazily created singleton fully built.
     */
    private static volatile LocationManager instance;

    /**
     * Bound to the main looper, so geocoding results reach the listener on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnAddressListener {
        void onLocation(String address);
    }

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            synchronized (LocationManager.class) {
                if (instance == null) {
                    instance = new LocationManager();
                }
            }
        }
        return instance;
    }

    public void start(Activity activity, final OnAddressListener listener) {
        // Location is attempted when either the fine or the coarse permission is held. Permissions
        // are requested only when both are missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_LOCATION);
            return;
        }
        // The application context, not the activity, is captured by the location listener and the
        // geocoding thread, so neither keeps the activity alive.
        final Context context = activity.getApplicationContext();
        final android.location.LocationManager system = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (system == null) {
            listener.onLocation("");
            return;
        }
        try {
            // A cached fix answers at once, without waiting for a provider. lastKnown returns null
            // when no enabled provider has a cached position.
            Location last = lastKnown(system);
            if (last != null) {
                resolveAddress(context, last, listener);
                return;
            }
            // Network is used when it is enabled; otherwise GPS is chosen.
            String provider = system.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)
                    ? android.location.LocationManager.NETWORK_PROVIDER : android.location.LocationManager.GPS_PROVIDER;
            // Zero minimum time and distance ask for the first available update. Callbacks arrive
            // on the main looper.
            system.requestLocationUpdates(provider, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    // Unregistering on the first fix makes this a single-shot request, so later
                    // fixes never reach the listener.
                    system.removeUpdates(this);
                    resolveAddress(context, location, listener);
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
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or an unknown provider name ends here and is reported as an
            // empty address.
            e.printStackTrace();
            listener.onLocation("");
        }
    }

    /**
     * Keeps the fix with the largest getTime across the enabled providers. For example, a network
     * fix stamped 1000 ms beats a GPS fix stamped 900 ms. On a tie, the fix found first is kept.
     */
    private static Location lastKnown(android.location.LocationManager system) throws SecurityException {
        Location best = null;
        for (String provider : system.getProviders(true)) {
            Location location = system.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    private void resolveAddress(final Context context, final Location location, final OnAddressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String address = "";
                try {
                    // Geocoder blocks, which is why this runs on its own thread. Locale.CHINA is
                    // passed to Geocoder, and only the first address line of the first result is
                    // used.
                    List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty() && list.get(0).getAddressLine(0) != null) {
                        address = list.get(0).getAddressLine(0);
                    }
                } catch (IOException | IllegalArgumentException e) {
                    // An I/O failure, or coordinates out of range, leaves the address empty.
                    e.printStackTrace();
                }
                final String result = address;
                // Posting to the main looper lets the listener update views directly.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocation(result);
                    }
                });
            }
        }).start();
    }
}
