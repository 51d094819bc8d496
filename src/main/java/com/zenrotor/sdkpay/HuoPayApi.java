/*
 * Acts as one process-wide entry point for payments: it chooses a payment implementation by name
 * at call time, keeps the one it last created and forwards activity lifecycle calls to it.
 * startPluginPay turns a JSON order string into a PayResultBean, wraps the untyped callback in a
 * PluginPayListener and hands both to startPay. startPay builds a class name from the order's
 * paytype, loads that class through ReflectCacheHelp with the listener's class loader and starts
 * the payment. onActivityResult, onResume and onDestory do nothing until startPay has stored an
 * implementation.
 */
package com.zenrotor.sdkpay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.zenrotor.sdkmaster.model.PayResultBean;
import com.zenrotor.sdkpay.pay.IPayListener;
import com.zenrotor.sdkpay.pay.PluginPayListener;
import com.zenrotor.sdkpay.plugin.IHuoPay;
import com.zenrotor.sdkpay.reflect.ReflectCacheHelp;

import org.json.JSONObject;

public class HuoPayApi {


	public static HuoPayApi getInstance() {
		return SingletonHolder.instance;
	}

	private HuoPayApi() {

	}

	private Application application;

	public Application getApplication() {
		return application;
	}

	public void init(Application application) {
		this.application = application;
	}

	/**
	 * Holder idiom: the instance is created when SingletonHolder is first initialized, and JVM
	 * class initialization makes that creation thread-safe.
	 */
	public static class SingletonHolder {
		public static final HuoPayApi instance = new HuoPayApi();
	}

	/**
	 * Set by startPay and replaced on every call, so the lifecycle forwards only ever reach the
	 * most recent implementation.
	 */
	private IHuoPay iHuoPay;

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("onActivityResult", "requestCode == " + requestCode);
		Log.d("onActivityResult", "resultCode == " + resultCode);
		Log.d("onActivityResult", "data == " + data);
		if (iHuoPay != null) {
			iHuoPay.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void onDestory() {
		if (iHuoPay != null) {
			iHuoPay.onDestory();
		}
	}

	public void onResume() {
		if (iHuoPay != null) {
			iHuoPay.onResume();
		}
	}

	/**
	 * 启动支付界面
	 *
	 * @param activity
	 * @param iPayListener
	 * @param money
	 * @param orderInfo
	 * @return 1: 成功启动 0:调起失败
	 */
	public int startPay(Activity activity,
						IPayListener iPayListener,
						float money,
						PayResultBean orderInfo) {
		try {
			// The implementation is found by naming convention: paytype "alipay" gives
			// "com.zenrotor.sdkpay.plugin.alipay.AlipayImpl". An empty paytype throws in substring,
			// so the method returns 0.
			String packageName = IHuoPay.class.getName();
			packageName = packageName.substring(0, packageName.lastIndexOf("IHuoPay"));
			String paysdk = orderInfo.getPaytype();
			String className = paysdk.substring(0, 1).toUpperCase() + paysdk.substring(1) + "Impl";
			StringBuffer fullName = new StringBuffer(packageName)
					.append(paysdk).append(".").append(className);
			// Uses the listener's class loader, so the lookup finds implementation classes that
			// are visible to the caller's loader.
			IHuoPay iHuoPay = (IHuoPay) ReflectCacheHelp.getObject(fullName.toString(), iPayListener.getClass().getClassLoader());
			// Stored before the payment starts, so lifecycle callbacks that arrive during the
			// payment reach this implementation.
			this.iHuoPay = iHuoPay;
			iHuoPay.startPay(activity, iPayListener, money, orderInfo);
			return 1;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}


	/**
	 * 启动支付界面
	 *
	 * @param activity
	 * @param callBack
	 * @param money
	 * @param orderBean
	 * @return 1:启动成功 0:启动失败
	 */
	public int startPluginPay(Activity activity, Object callBack, float money, String orderBean) {

		try {
			// Malformed JSON throws here and leads to a return of 0. Missing keys fall back to ""
			// from optString, 0 from optInt and the 0.0 default, so a missing paytype later fails
			// inside startPay.
			JSONObject jsonObject = new JSONObject(orderBean);
			PayResultBean orderInfo = new PayResultBean();
			orderInfo.setPaytype(jsonObject.optString("paytype"));
			orderInfo.setOrder_id(jsonObject.optString("order_id"));
			orderInfo.setToken(jsonObject.optString("token"));
			orderInfo.setStatus(jsonObject.optInt("status"));
			orderInfo.setExt(jsonObject.optString("ext"));
			orderInfo.setReal_amount((float) jsonObject.optDouble("real_amount", 0.0));
			// money is passed through as the caller gave it, while real_amount is only copied into
			// the bean.
			return startPay(activity, new PluginPayListener(callBack), money, orderInfo);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

}
