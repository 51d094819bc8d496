// Stand-in for ByteDance's Hume channel reader (not served by any registry): the APK carries no Hume channel block.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    /** The channel written into the APK's signing block; none here. */
    public static String getChannel(Context context) {
        return null;
    }

    public static String getVersion() {
        return "0.0.0-standin";
    }
}
