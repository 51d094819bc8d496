// Stand-in for Huawei HMS's AdvertisingIdClient (not served by any registry): the device's ANDROID_ID is its ad id.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            throw new IOException("no device id");
        }
        return new Info(id);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * This is always false here; HMS reports the user's limit-ad-tracking setting.
         */
        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
