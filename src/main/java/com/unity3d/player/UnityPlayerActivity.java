/*
 * Hosts the Unity player in an Android activity and connects the game to a login, payment,
 * role-reporting and rewarded-ad SDK. Every lifecycle, input, memory and configuration callback is
 * passed on to mUnityPlayer, and pause, resume and destroy also reach sdkManager. The public yl*
 * methods take JSON strings and call sdkManager or the ad manager classes, and the results go back
 * through UnitySendMessageAction as "action|json" strings. Login depends on call order: ylInit
 * registers this activity as listener and starts init, and initSuccess then opens the login
 * screen. ylPreloadAD initializes the ad holder and starts a load, and ylShowAd asks the ad
 * manager to show a rewarded ad.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.StringUtils;
import com.zenrotor.gamesdk.YLSDK;
import com.zenrotor.gamesdk.listener.OnDialogListener;
import com.zenrotor.gamesdk.listener.OnGMAdLoadRewardListener;
import com.zenrotor.gamesdk.listener.OnGMAdRewardListener;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.listener.TTInitCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.sdkmaster.GROMore.GMAdManagerHolder;
import com.zenrotor.sdkmaster.GROMore.GroMoreADManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.utils.Untils;
import com.xuexiang.xupdate.XUpdate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the player lifecycle interface and the SDK's init, login, logout and
 * reward-ad listener interfaces itself, so this one instance receives all of those callbacks; each
 * callback either logs or forwards a result to Unity.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents , OnInitSdkListener, OnLoginListener, OnLogoutListener, OnGMAdRewardListener{
	/**
	 * Protected so subclasses can reach the player; it is created in onCreate and destroyed in
	 * onDestroy.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Set in onCreate and cleared to null in onDestroy. The yl* methods, exitAPP and logoutSuccess
	 * use it without a null check, so they must run between those two callbacks.
	 */
	private YLSDK sdkManager;
	private String TAG = "UnityPlayerActivity";
	private String Gromore_AppId = "YOUR_GROMORE_APP_ID";
	private String Gromore_Slotld = "YOUR_GROMORE_SLOT_ID";
	private String TT_APPID = "YOUR_TT_APP_ID";
	private boolean isAdInitialized = false;


	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// Must come before setContentView, because Android only accepts window features before any
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		sdkManager = YLSDK.getInstance();
		// The launch intent's "unity" extra goes through updateUnityCommandLineArguments and is
		// stored back in the intent before the player is built.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);
		mUnityPlayer = new UnityPlayer(this, this);
		// The player view fills the window and takes focus so that key events reach it.
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();

		//Bugly崩溃上报
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}

	private void checkUpdate(Context context, String url, boolean isWifiOnly, String updateContext) {
		if (StringUtils.isEmpty(url)) {
			return;
		}
		XUpdate.newBuild(context)
				.updateUrl(url)
				.update();
	}


	@Override
	public void onUnityPlayerUnloaded()
	{
		// Sends the whole task to the background instead of finishing, so the activity stays alive
		// after Unity unloads.
		moveTaskToBack(true);
	}

	@Override
	public void onUnityPlayerQuitted()
	{
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Replaces the stored intent so that later getIntent calls see the new one, then hands it
		// to the player.
		setIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		// The player is destroyed before super.onDestroy. Clearing sdkManager afterward makes the
		// null checks in onPause, onResume and the init retry skip it.
		mUnityPlayer.destroy();
		super.onDestroy();
		if (sdkManager != null) {
			sdkManager.onDestroy();
			sdkManager = null;
		}
	}

	protected void onStop()
	{
		super.onStop();
		mUnityPlayer.onStop();
	}

	@Override protected void onStart()
	{
		super.onStart();
		mUnityPlayer.onStart();
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.onPause();
		if (sdkManager != null) {
			sdkManager.onPause();
		}
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.onResume();
		Log.d("onResume","sdkManager onResume");
		if (sdkManager != null) {
			sdkManager.onResume();
		}
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; other levels go to the base class
		// alone.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to the player. All other key events take the normal
		// dispatch path, which leads to the onKeyDown and onKeyUp overrides below.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer.onKeyUp(keyCode, event); }
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.onKeyDown(keyCode, event); }
	@Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.onTouchEvent(event); }
	/*API12*/ public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.onGenericMotionEvent(event); }


	@Override
	public void onBackPressed() {
		// super is not called, so Back never closes the activity directly; it only finishes when
		// the exit dialog is confirmed.
		exitAPP("确定要退出游戏吗？");
	}

	private void exitAPP(String message)  {
		// onConfirm finishes the activity, and onCancel leaves the game running.
		sdkManager.showExitDialog(this, message, new OnDialogListener() {
			@Override
			public void onConfirm() {
				finish();
			}
			@Override
			public void onCancel() {
			}
		});
	}

	/**
	 * 	开启SDK
	 */
	public void ylInit(){
		Log.d(TAG, "YlInit:");
		// Registers the listeners and starts init; the login screen opens later, from initSuccess.
		initSDK();

		//发送消息给unity，让unity加载对应的初始化扩展函数
		JSONObject YLInfo = new JSONObject();
		try{
			// The message is OnYLInit followed by a JSON object holding versionCode and
			// versionName as read by Untils.
			YLInfo.put("versionCode", Untils.getVersionCode(this));
			YLInfo.put("versionName", Untils.getVersionName(this));
		}catch (JSONException e){
			throw new RuntimeException(e);
		}
		UnitySendMessageAction("OnYLInit", YLInfo.toString());
	}

	public void ylLogin(){
		Log.d(TAG, "ylLogin:");
	}

	/**
	 * 	购买商品
	 * @param json
	 */
	public void ylPay(String json){
		try {
			CustomPayParam customPayParam = new CustomPayParam();
			// A missing key or a malformed payload is answered with a failed OnYLPayResult.
			JSONObject jsonObject = new JSONObject(json);
			// Keys here are camelCase (productId, orderID, roleLevel), unlike the snake_case keys
			// of ylSubmitGameData. price is read as a double and narrowed to float, so 6 becomes
			// 6.0f.
			customPayParam.setProduct_id(jsonObject.getString("productId"));
			customPayParam.setProduct_name(jsonObject.getString("productName"));
			customPayParam.setProduct_desc(jsonObject.getString("productDesc"));
			customPayParam.setProduct_price((float) jsonObject.getDouble("price"));
			customPayParam.setCp_order_id(jsonObject.getString("orderID"));
			customPayParam.setExt(jsonObject.getString("extension"));
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setServer_id(jsonObject.getString("serverId"));
			roleInfo.setServer_name(jsonObject.getString("serverName"));
			roleInfo.setRole_id(jsonObject.getString("roleId"));
			roleInfo.setRole_name(jsonObject.getString("roleName"));
			String roleLevelStr = jsonObject.getString("roleLevel");
			String vipLevelStr = jsonObject.getString("vip");
			// An empty roleLevel or vip string falls back to 1; any other non-numeric value is a
			// malformed payload.
			int roleLevel = Integer.parseInt(roleLevelStr.equals("") ? "1" : roleLevelStr);
			int vipLevel = Integer.parseInt(vipLevelStr.equals("") ? "1" : vipLevelStr);
			roleInfo.setRole_level(roleLevel);
			roleInfo.setRole_vip(vipLevel);
			customPayParam.setRole(roleInfo);
			// openPay runs on the caller's thread, while the ad methods switch to the UI thread.
			// Both listener outcomes echo the order id of the captured customPayParam.
			sdkManager.openPay(customPayParam, new OnPaymentListener() {
				@Override
				public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
					Toast.makeText(UnityPlayerActivity.this, "充值成功", Toast.LENGTH_LONG).show();
					JSONObject payJson = new JSONObject();
					try{
						payJson.put("cpOrderID", customPayParam.getCp_order_id());
						// status is the string "true", not a JSON boolean; for order A1, Unity
						// gets OnYLPayResult|{"cpOrderID":"A1","status":"true"}.
						payJson.put("status", "true");
					}catch (JSONException e){
						throw new RuntimeException(e);
					}
					UnitySendMessageAction("OnYLPayResult", payJson.toString());
				}
				@Override
				public void paymentError(PaymentErrorMsg paymentErrorMsg) {
					JSONObject payJson = new JSONObject();
					try{
						payJson.put("cpOrderID", customPayParam.getCp_order_id());
						payJson.put("status", "false");
					}catch (JSONException e){
						throw new RuntimeException(e);
					}
					UnitySendMessageAction("OnYLPayResult", payJson.toString());
					Toast.makeText(UnityPlayerActivity.this, paymentErrorMsg.msg, Toast.LENGTH_LONG).show();
				}
			});
		} catch (JSONException | NumberFormatException e) {
			e.printStackTrace();
			// The payload is parsed a second time only to recover orderID. With a roleLevel of
			// "ten" and an orderID of A1, the id is still A1. If the JSON itself is malformed, it
			// stays "" and Unity gets OnYLPayResult|{"cpOrderID":"","status":"false"}. quote
			// escapes any quotes in the id inside the hand-built JSON.
			String cpOrderID = "";
			try {
				cpOrderID = new JSONObject(json).optString("orderID");
			} catch (JSONException ignored) {
			}
			UnitySendMessageAction("OnYLPayResult", "{\"cpOrderID\":" + JSONObject.quote(cpOrderID) + ",\"status\":\"false\"}");
		}
	}

	/**
	 * 	提交游戏数据
	 * @param json
	 */
	public void ylSubmitGameData(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);
			RoleInfo roleInfo = new RoleInfo();
			String eventStr = jsonObject.getString("event");
			// An empty event string is treated as 1. Any parse failure in this method is logged as
			// a failed submit by the catch-all below, and nothing is uploaded.
			int event = Integer.parseInt(eventStr.equals("") ? "1" : eventStr);
			roleInfo.setEvent(event);
			roleInfo.setServer_id(jsonObject.getString("server_id"));
			roleInfo.setServer_name(jsonObject.getString("server_name"));
			roleInfo.setRole_id(jsonObject.getString("role_id"));
			roleInfo.setRole_name(jsonObject.getString("role_name"));
			String roleLevelStr = jsonObject.getString("role_level");
			String vipLevelStr = jsonObject.getString("vip");
			// role_level and vip follow the same empty-to-1 rule, so "" becomes 1 and "12" becomes
			// 12.
			int roleLevel = Integer.parseInt(roleLevelStr.equals("") ? "1" : roleLevelStr);
			int vipLevel = Integer.parseInt(vipLevelStr.equals("") ?  "1" : vipLevelStr);
			roleInfo.setRole_level(roleLevel);
			roleInfo.setRole_vip(vipLevel);

			// The outcome of uploadRole is only logged; nothing is sent back to Unity.
			sdkManager.uploadRole(roleInfo, new SubmitRoleInfoCallBack() {
				@Override
				public void submitSuccess() {
					Log.d(TAG, "submitSuccess");
				}

				@Override
				public void submitFail(String msg) {
					Log.d(TAG, "submitFail:" + msg);
				}
			});
		} catch (Exception e) {
			Log.d(TAG, "submitFail:" + e);
		}
	}

	/**
	 * 	解析订单数据，结果未被进一步使用
	 * @param json
	 */
	public void ylCheckOrder(String json){
		Log.d(TAG, "ylCheckOrder:" + json);
		try {
			CustomPayParam customPayParam = new CustomPayParam();
			JSONObject jsonObject = new JSONObject(json);
			customPayParam.setProduct_id(jsonObject.getString("productId"));
			customPayParam.setProduct_name(jsonObject.getString("productName"));
			customPayParam.setProduct_desc(jsonObject.getString("productDesc"));
			customPayParam.setProduct_price((float) jsonObject.getDouble("price"));
			customPayParam.setCp_order_id(jsonObject.getString("orderID"));
			customPayParam.setExt(jsonObject.getString("extension"));
			RoleInfo roleInfo = new RoleInfo();
			roleInfo.setServer_id(jsonObject.getString("serverId"));
			roleInfo.setServer_name(jsonObject.getString("serverName"));
			roleInfo.setRole_id(jsonObject.getString("roleId"));
			roleInfo.setRole_name(jsonObject.getString("roleName"));
			String roleLevelStr = jsonObject.getString("roleLevel");
			String vipLevelStr = jsonObject.getString("vip");
			// Only JSONException is caught here, so a non-numeric roleLevel or vip throws
			// NumberFormatException out to the caller.
			int roleLevel = Integer.parseInt(roleLevelStr.equals("") ? "1" : roleLevelStr);
			int vipLevel = Integer.parseInt(vipLevelStr.equals("") ? "1" : vipLevelStr);
			roleInfo.setRole_level(roleLevel);
			roleInfo.setRole_vip(vipLevel);
			customPayParam.setRole(roleInfo);


		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 	预加广告
	 */
	public void ylPreloadAD(String jsonExtra){
		// A missing "extra" key or bad JSON throws a RuntimeException out of this method before
		// any ad work starts.
		String extra;
		try {
			JSONObject jsonObject = new JSONObject(jsonExtra);
			extra = jsonObject.getString("extra");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		// Init and loading run on the UI thread. extra is assigned exactly once, so it is
		// effectively final and the anonymous classes can capture it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				GMAdManagerHolder.init(UnityPlayerActivity.this, Gromore_AppId, false, new TTInitCallBack() {
					@Override
					public void initSuccess() {
						isAdInitialized = true;
						loadAd(extra, extra);
					}

					@Override
					public void initFail(int code, String msg) {
						isAdInitialized = false;
					}
				});
			}
		});
	}

	private void loadAd(String extra, String userID){
		// The load listener only logs, so a failed load is never reported to Unity. isAutoLoadAd
		// is set right after the load request is issued.
		GroMoreADManager.getInstance().loadAdWithCallback(UnityPlayerActivity.this, Gromore_Slotld, extra, new OnGMAdLoadRewardListener() {
			@Override
			public void onRewardVideoAdLoad() {
				Log.d("loadAdWithCallback", "onRewardVideoAdLoad:");
			}

			@Override
			public void onError(int code, String msg) {
				Log.d("loadAdWithCallback", "onError:" + code + " error: " + msg);
			}

			@Override
			public void onRewardVideoCached() {
				Log.d("loadAdWithCallback", "onRewardVideoCached:");
			}
		});
		GroMoreADManager.getInstance().isAutoLoadAd = true;
	}

	/**
	 * 	显示广告
	 * @param json
	 */
	public void ylShowAd(String json){
		try {
			JSONObject jsonObject = new JSONObject(json);
			String extra = jsonObject.getString("extra");
			// extra is read before switching threads, so a bad payload throws on the caller's
			// thread and showRewardAd is never reached.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					GroMoreADManager.getInstance().showRewardAd(UnityPlayerActivity.this, extra);
				}
			});
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * 	登出
	 */
	private void ylLogout(){
		sdkManager.logout();
	}

	/**
	 * 	应用安装包下载
	 * @param update_url
	 */
	private void ylApplyUpdate(String update_url){
		Log.d(TAG, "ylApplyUpdate:" + update_url);
		Uri uri = Uri.parse(update_url);
		Intent invoker = new Intent();
		invoker.setAction(Intent.ACTION_VIEW);
		invoker.setData(uri);
		// 判断是否能接收这种类型的Uri，若能接收就调用ACTION_VIEW
		if(invoker.resolveActivity(getPackageManager()) != null) {
			invoker.resolveActivity(getPackageManager());
			// startActivity would throw ActivityNotFoundException if no app could handle the URI;
			// the resolveActivity check above rules that out.
			startActivity(invoker);
		} else {
			// 不能接收这种类型的Uri
			//弹出一个 Toast 提示用户
			Toast.makeText(this.getApplicationContext(),"请下载浏览器",Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 	退出游戏
	 */
	private void ylQuitGame(){
		finish();
	}

	private void UnitySendMessageAction(String actionName, String data) {
		// Every result reaches Unity through this one call: object YlKit, method GetMsg, and a
		// single string such as OnYLAdPlayResult|{"status":"true"}. The action name is everything
		// before the first |.
		UnityPlayer.UnitySendMessage("YlKit", "GetMsg", actionName + "|" + data);
	}

	//region 渠道相关
	private void adPlayResult(String adResult){
		JSONObject adResultInfo = new JSONObject();
		try {
			// status is the string "true" or "false", supplied by the reward callbacks.
			adResultInfo.put("status", adResult);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		UnitySendMessageAction("OnYLAdPlayResult", adResultInfo.toString());
	}

	private void initSDK() {
		sdkManager.setScreenOrientation(0);
		//注册登出回调监听
		sdkManager.addLogoutListener(this);
		//初始化SDK
		sdkManager.initSDK(this,this);
		//注册登陆成功后的回调监听
		sdkManager.addLoginListener(this);
	}

	@Override
	public void initSuccess(String code, String msg) {
		// runOnUiThread runs openLogin at once if this is already the UI thread, and otherwise
		// queues it there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sdkManager.openLogin();
			}
		});
	}

	/**
	 * A failed init (e.g. no network) is tried again after a pause, without registering the
	 * listeners once more; after onDestroy it is not tried again.
	 */
	@Override
	public void initError(String code, String msg) {
		// The 3000 ms delay is posted through the player view, so the retry runs on the UI thread.
		// Each failed attempt calls initError again and schedules one more try, so retries repeat
		// every 3 s until init succeeds.
		mUnityPlayer.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (sdkManager != null) {
					sdkManager.initSDK(UnityPlayerActivity.this, UnityPlayerActivity.this);
				}
			}
		}, 3000);
		Log.d(TAG, "s"+code);
	}

	@Override
	public void loginSuccess(LogincallBack logincallBack) {
		Log.d(TAG, "");
		// Unity receives the SDK's user_token, mem_id and uuid with loginType "android", while
		// code and agentgame are left empty.
		String token = logincallBack.user_token;
        String mem_id = logincallBack.mem_id;
		String uuid = logincallBack.uuid;
		JSONObject loginInfo = new JSONObject();
		try {
			loginInfo.put("loginType", "android");
			loginInfo.put("code", "");
			loginInfo.put("token", token);
			loginInfo.put("mem_id", mem_id);
			loginInfo.put("uuid", uuid);
			loginInfo.put("agentgame", "");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		UnitySendMessageAction("OnYLLoginResult", loginInfo.toString());
		Toast.makeText(this, "登录成功" , Toast.LENGTH_LONG).show();
	}

	@Override
	public void loginError(LoginErrorMsg loginErrorMsg) {
		// The failure goes to Unity as a login result whose loginType is "loginFailed".
		JSONObject loginInfo = new JSONObject();
		try {
			loginInfo.put("loginType", "loginFailed");
			loginInfo.put("code", "");
			loginInfo.put("token", "");
			loginInfo.put("mem_id", "");
			loginInfo.put("uuid", "");
			loginInfo.put("agentgame", "");
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		UnitySendMessageAction("OnYLLoginResult", loginInfo.toString());
		Toast.makeText(this, "登录失败" + loginErrorMsg.msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void logoutSuccess(int type, String code, String msg) {
		// A successful logout reopens the login screen at once, so the player is asked to log in
		// again.
		sdkManager.openLogin();
	}

	@Override
	public void logoutError(int type, String code, String msg) {
	}
	//endregion

	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		// Hook for subclasses to edit Unity's command line. Here it returns the input unchanged,
		// which is null when the intent has no "unity" extra.
		return cmdLine;
	}

	final String updateContext = "检测到有新版本，请点击更新按钮跳转到TapTap更新页面！";
	final String netErrorContext = "网络似乎有些问题，请检查网络后再试吧。";

	//广告回调
	@Override
	public void onAdShow() {
		Log.d("onAdReward", "onAdShow");
	}

	@Override
	public void onAdVideoBarClick() {
		Log.d("onAdReward", "onAdVideoBarClick");
	}

	@Override
	public void onAdClose() {
		Log.d("onAdReward", "onAdClose");
	}

	@Override
	public void onVideoComplete() {
		Log.d("onAdReward", "onVideoComplete");
	}

	@Override
	public void onVideoError() {
		Log.d("onAdReward", "onVideoError");
		// Sends OnYLAdPlayResult with status "false". Only this callback and onRewardArrived
		// report to Unity; the other reward callbacks just log.
		adPlayResult("false");
	}

	@Override
	public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
		Log.d("onAdReward", "onRewardVerify");
	}

	@Override
	public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
		Log.d("onAdReward", "onRewardArrived");
		// Sends OnYLAdPlayResult with status "true" on each call.
		adPlayResult("true");
	}

	@Override
	public void onSkippedVideo() {
		Log.d("onAdReward", "onSkippedVideo");
	}
}
