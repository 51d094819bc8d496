// Stand-in for ByteDance's Rangers AppLog WhalerGameHelper (not served by any registry): ad events are dropped.
package com.bytedance.applog.game;

import java.util.HashMap;

public class WhalerGameHelper {
    public static void adShowEnd(String adType, String adPosition, String adPositionType, String result,
                                 HashMap<String, Object> params) {
    }
}
