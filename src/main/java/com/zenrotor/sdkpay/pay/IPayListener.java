package com.zenrotor.sdkpay.pay;

/**
 * Result of a pay plugin.
 */
public interface IPayListener {

    /**
     * PluginPayListener looks these methods up by name with exactly these parameter types.
     */
    void paySuccess(String orderId, float money);

    /**
     * @param queryOrder true when the server should still be asked for the order's state
     */
    void payFail(String orderId, float money, boolean queryOrder, String msg);
}
