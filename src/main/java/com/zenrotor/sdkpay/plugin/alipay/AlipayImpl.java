/*
 * Pays through Alipay: startPay runs the Alipay PayTask in an AsyncTask's background thread, then
 * parses the returned status string in onPostExecute and reports success or failure to the
 * IPayListener. The task is kept in a static field so onDestory can cancel it, and each startPay
 * call replaces that reference. The Activity is held weakly so the pending task does not keep it
 * reachable. AliPayResult splits the raw result at ";" and takes the resultStatus, result and memo
 * values from their "key={value}" segments.
 */
package com.zenrotor.sdkpay.plugin.alipay;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.zenrotor.sdkmaster.model.PayResultBean;
import com.zenrotor.sdkpay.pay.IPayListener;
import com.zenrotor.sdkpay.plugin.IHuoPay;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;

public class AlipayImpl extends IHuoPay {

	private static PayAsyncTask asyncTask;

	@Override
	public void onDestory() {
		cancelAsyncTask();
	}

	@Override
	public void startPay(Activity activity, IPayListener iPayListener, float money, PayResultBean orderBean) {

		Log.d("resultStatus", "异步任务调用");

		asyncTask = new PayAsyncTask(activity, money, iPayListener);

		// Each call creates a new cached thread pool. The order id is params[0], and the token is
		// what PayTask.pay receives as params[1].
		asyncTask.executeOnExecutor(Executors.newCachedThreadPool(), orderBean.getOrder_id(), orderBean.getToken());
	}

	private void cancelAsyncTask() {
		if (asyncTask != null) {
			try {
				// cancel(false) does not interrupt a pay call that is already running; it only
				// keeps onPostExecute from running, so a cancelled payment reports nothing to the
				// listener.
				asyncTask.cancel(false);
				asyncTask = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	static class PayAsyncTask extends AsyncTask<String, Integer, String> {

		private WeakReference<Activity> mActivity;
		private float mMoney;
		private String orderId;
		private IPayListener iPayListener;
		private boolean queryOrder = false;

		public PayAsyncTask(Activity activity, float money, IPayListener iPayListener) {
			mActivity = new WeakReference<>(activity);
			this.mMoney = money;
			this.iPayListener = iPayListener;
		}

		@Override
		protected String doInBackground(String... params) {		//orderId, orderInfo

			this.orderId = params[0];

			PayTask alipay = new PayTask(mActivity.get());

			// PayTask.pay blocks until Alipay finishes, which is why it runs in doInBackground and
			// not on the main thread.
			return alipay.pay(params[1], true);
		}

		@Override
		protected void onPostExecute(String aliResult) {
			super.onPostExecute(aliResult);
			parseResult(aliResult);
		}

		private void parseResult(String aliResult) {
			AliPayResult payResult = new AliPayResult(aliResult);
			String resultStatus = payResult.getResultStatus();

			Log.d("resultStatus", "resultStatus" + resultStatus);

			// Only "9000" counts as success. "8000" reports "支付失败", and every other status,
			// including a null one from an empty result, reports a user cancel; queryOrder is
			// always false here.
			if (TextUtils.equals(resultStatus, "9000")) {
				if (iPayListener != null) {
					iPayListener.paySuccess(orderId, mMoney);
				}
			} else if (TextUtils.equals(resultStatus, "8000")) {
				if (iPayListener != null) {
					iPayListener.payFail(orderId, mMoney, queryOrder, "支付失败");
				}
			} else {
				if (iPayListener != null) {
					iPayListener.payFail(orderId, mMoney, queryOrder, "用户取消支付");
				}
			}
		}
	}

	static class AliPayResult {
		private String resultStatus;

		private String result;

		private String memo;

		public AliPayResult(String rawResult) {

			// A null or empty result leaves all three fields null, which parseResult treats as a
			// cancel.
			if (TextUtils.isEmpty(rawResult)) {
				return;
			}

			String[] resultParams = rawResult.split(";");
			for (String resultParam : resultParams) {
				if (resultParam.startsWith("resultStatus")) {
					resultStatus = gatValue(resultParam, "resultStatus");
				}
				// startsWith("result") also matches the resultStatus segment, so result first
				// takes that value and is overwritten only if a later result segment follows.
				if (resultParam.startsWith("result")) {
					result = gatValue(resultParam, "result");
				}
				if (resultParam.startsWith("memo")) {
					memo = gatValue(resultParam, "memo");
				}
			}
		}

		/**
		 * Takes the text between the first "key={" and the last "}", for example "memo={ok}" gives
		 * "ok". A segment with no "}" makes substring throw.
		 */
		private String gatValue(String content, String key) {
			String prefix = key + "={";
			return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
		}

		public String getResultStatus() {
			return resultStatus;
		}

		public String getMemo() {
			return memo;
		}

		public String getResult() {
			return result;
		}

		@Override
		public String toString() {
			return "resultStatus={" + resultStatus + "};memo={" + memo
					+ "};result={" + result + "}";
		}
	}


}
