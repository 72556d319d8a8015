// Stand-in for the Baidu location SDK's LocationClient (not served by any registry): reports the position a setting gives.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A device has no positioning here, so start() reports one fix, on the main thread, at the
 * position the system property "bxgj.location" gives as "latitude,longitude" (by default the
 * centre of Shijiazhuang, 38.0428,114.5149). stop() drops a fix not yet delivered.
 */
public class LocationClient {

    public static final String DEFAULT_POSITION = "38.0428,114.5149";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            BDLocation location = position();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(fix);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private static BDLocation position() {
        String[] parts = System.getProperty("bxgj.location", DEFAULT_POSITION).split(",");
        try {
            return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            String[] fallback = DEFAULT_POSITION.split(",");
            return new BDLocation(Double.parseDouble(fallback[0]), Double.parseDouble(fallback[1]));
        }
    }
}
