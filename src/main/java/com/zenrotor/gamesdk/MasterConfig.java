/*
 * Intent action strings, one per plugin feature (login, payment, quick login, logout,
 * anti-addiction, trial play, forgotten password, phone sign-up, WeChat pay, agreement and OTPAY),
 * all under the com.xdw.hs. prefix. Sender and receiver must use the identical string for an
 * action to match.
 */
package com.zenrotor.gamesdk;

/**
 * @说明: 动态插件提供的接口
 */
public class MasterConfig {

	//登录
	public static final String ACTION_LOGIN = "com.xdw.hs.login";

	//支付
	public static final String ACTION_SDK_PAY = "com.xdw.hs.pay";

	//快速登录
	public static final String ACTION_QUICK_LOGIN = "com.xdw.hs.quick.login";

	//退出
	public static final String ACTION_LOGOUT = "com.xdw.hs.logout";

	//防沉迷
	public static final String ACTION_ANTI = "com.xdw.hs.anti";

	//试玩
	public static final String ACTION_TRY_PLAY = "com.xdw.hs.tryplay";

	//忘记密码
	public static final String ACTION_SDK_FORGET = "com.xdw.hs.forget";

	public static final String ACTION_SDK_OTPAY = "com.xdw.hs.otpay";

	//手机号注册
	public static final String ACTION_PHONE_REGISTER = "com.xdw.hs.phone.regist";

	//微信支付
	public static final String ACTION_SDK_WXPAY = "com.xdw.hs.wxpay";

	//协议
	public static final String ACTION_SDK_AGREE = "com.xdw.hs.agree";

}
