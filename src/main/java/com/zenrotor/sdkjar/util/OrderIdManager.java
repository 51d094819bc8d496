package com.zenrotor.sdkjar.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which SDK order belongs to each CP (game) order, so the game can query by its own id.
 */
public class OrderIdManager {
    private static final String SP_NAME = "huo_order_mapping";
    private static final OrderIdManager instance = new OrderIdManager();
    private SharedPreferences sp;

    private OrderIdManager() {
    }

    public static OrderIdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Application context, so the singleton never keeps an Activity alive.
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveOrderMapping(String cpOrderId, String orderId) {
        // Needs init first, or sp is null and this throws. A repeated cpOrderId overwrites the
        // earlier mapping.
        sp.edit().putString(cpOrderId, orderId).apply();
    }

    /**
     * The SDK order id, or null when the CP order is unknown (or init was not called).
     */
    public String getOrderId(String cpOrderId) {
        return sp == null ? null : sp.getString(cpOrderId, null);
    }
}
