// Stands in for the Tencent location SDK's manager (com.tencent.map.geolocation.TencentLocationManager):
// a location device built on the system LocationManager's last known fix, with no area names.
// Answers arrive on the main thread, as the SDK's do.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {

    /** Returned by requestLocationUpdates when the device has no location service. */
    private static final int ERROR_NO_DEVICE = 1;

    private static TencentLocationManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> mPending = new HashMap<>();

    private TencentLocationManager(Context context) {
        mContext = context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new TencentLocationManager(app);
        }
        return sInstance;
    }

    /**
     * Returns 0 when the request is accepted; the listener then hears about one fix.
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        final LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return ERROR_NO_DEVICE;
        }
        removeUpdates(listener);
        // The delivery runs once and is never posted again, whereas the SDK keeps sending fixes at
        // the request's interval until removeUpdates is called.
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                mPending.remove(listener);
                locate(locationManager, listener);
            }
        };
        mPending.put(listener, delivery);
        mHandler.post(delivery);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable delivery = mPending.remove(listener);
        if (delivery != null) {
            mHandler.removeCallbacks(delivery);
        }
    }

    private void locate(LocationManager locationManager, TencentLocationListener listener) {
        Location best = null;
        // Only cached last-known fixes are read and no provider is started, so on a device holding
        // no cached fix every request fails, while the SDK takes a fresh fix itself.
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best == null) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "暂无位置信息");
            return;
        }
        listener.onLocationChanged(new Fix(best.getLatitude(), best.getLongitude()), TencentLocation.ERROR_OK, "OK");
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getCity() {
            return null;
        }

        @Override
        public String getDistrict() {
            return null;
        }

        @Override
        public String getStreet() {
            return null;
        }
    }
}
