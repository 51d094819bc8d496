package com.zenrotor.sdkpay.plugin;

import android.app.Activity;
import android.content.Intent;

import com.zenrotor.sdkmaster.model.PayResultBean;
import com.zenrotor.sdkpay.pay.IPayListener;

/**
 * A pay plugin. HuoPayApi creates it by class name (plugin.&lt;paytype&gt;.&lt;Paytype&gt;Impl) through
 * its public no-arg constructor.
 */
public abstract class IHuoPay {

    /**
     * The outcome must reach iPayListener as paySuccess or payFail; it is the caller's only way to
     * learn the result.
     */
    public abstract void startPay(Activity activity, IPayListener iPayListener, float money, PayResultBean orderBean);

    /** Releases what the running payment holds (the name is the plugin API's). */
    public abstract void onDestory();

    /** Results of activities the plugin started; plugins that start none keep this. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The host resumed; plugins that do not wait for it keep this. */
    public void onResume() {
    }
}
