// Stands in for the Tencent location SDK's manager (com.tencent.map.geolocation.TencentLocationManager):
// a location device built on the system LocationManager's last known fix, with the area names from
// the system Geocoder. Answers arrive on the main thread, as the SDK's do.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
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
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                mPending.remove(listener);
                locate(locationManager, request, listener);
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

    private void locate(LocationManager locationManager, TencentLocationRequest request, TencentLocationListener listener) {
        Location best = null;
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

        String city = null;
        String district = null;
        String street = null;
        if (request.getRequestLevel() >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) {
            List<Address> addresses;
            try {
                addresses = new Geocoder(mContext, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            } catch (IOException e) {
                listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, e.getMessage());
                return;
            }
            if (addresses == null || addresses.isEmpty()) {
                listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "无法获取所在地区");
                return;
            }
            Address address = addresses.get(0);
            city = address.getLocality();
            district = address.getSubLocality();
            street = address.getThoroughfare();
        }
        listener.onLocationChanged(new Fix(best.getLatitude(), best.getLongitude(), city, district, street),
                TencentLocation.ERROR_OK, "OK");
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String city;
        private final String district;
        private final String street;

        Fix(double latitude, double longitude, String city, String district, String street) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.city = city;
            this.district = district;
            this.street = street;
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
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getStreet() {
            return street;
        }
    }
}
