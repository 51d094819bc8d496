/*
 * Declares the SDK's server endpoints as a Retrofit interface. Each method posts a form-encoded
 * body to one path and returns an unsent Call whose reply is converted to Result, typed with a
 * model such as User, OrderInfo or QueryOrder where one is named. Every method but startup takes
 * all its fields from one map, so the caller picks the field names and values; startup adds a
 * separate open_cnt field. Because every body is a form, SignInterceptor, when it is on the
 * client, sorts and signs each of these requests.
 */
package com.zenrotor.sdkmaster.https;

import com.zenrotor.sdkmaster.model.FinalPayPageResultBean;
import com.zenrotor.sdkmaster.model.ZenroTorStartUp;
import com.zenrotor.sdkmaster.model.JuanList;
import com.zenrotor.sdkmaster.model.Notice;
import com.zenrotor.sdkmaster.model.OrderInfo;
import com.zenrotor.sdkmaster.model.PayPageResultBean;
import com.zenrotor.sdkmaster.model.QueryOrder;
import com.zenrotor.sdkmaster.model.User;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit supplies the implementation. No request goes out until the returned Call is executed or
 * enqueued, and a Call runs only once, so sending it again needs clone().
 */
public interface ServerService {
    /**
     * 启动
     */
    @FormUrlEncoded
    @POST("v8/app/startup")
    Call<Result<ZenroTorStartUp>> startup(@FieldMap Map<String, String> params, @Field("open_cnt") int open_cnt);

    /**
     * 短信发送
     */
    @FormUrlEncoded
    @POST("v8/sms/send")
    Call<Result> send(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v8/user/login")
    Call<Result<User>> login(@FieldMap Map<String, String> params);
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v8/user/aliyun_login")
    Call<Result<User>> aliyunLogin(@FieldMap Map<String, String> params);
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("v8/user/txyun_login")
    Call<Result<User>> txyunLogin(@FieldMap Map<String, String> params);
    /**
     * 快速登录
     */
    @FormUrlEncoded
    @POST("v8/user/fast_login")
    Call<Result<User>> quicklogin(@FieldMap Map<String, String> params);

    /**
     * This path sits under share/ rather than v8/. It has no leading slash, so it still resolves
     * against the base URL's path.
     */
    @FormUrlEncoded
    @POST("share/h5_get_user")
    Call<Result<User>> queryUser(@FieldMap Map<String, String> params);

    /**
     * 登录_auth2.0
     */
    @FormUrlEncoded
    @POST("v8/user/loginoauth")
    Call<Result<User>> loginOauth(@FieldMap Map<String, String> params);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("v8/user/loginm")
    Call<Result<User>> loginm(@FieldMap Map<String, String> params);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("v8/user/reg")
    Call<Result<User>> reg(@FieldMap Map<String, String> params);

    /**
     * 手机注册
     */
    @FormUrlEncoded
    @POST("v8/user/regm")
    Call<Result<User>> regm(@FieldMap Map<String, String> params);

    /**
     * 手机注册
     */
    @FormUrlEncoded
    @POST("v8/user/regone")
    Call<Result<User>> regOne(@FieldMap Map<String, String> params);

    /**
     * Logout replies with a Notice payload rather than a User, so callers read a notice from
     * Result and get no account data.
     */
    @FormUrlEncoded
    @POST("v8/user/logout")
    Call<Result<Notice>> logout(@FieldMap Map<String, String> params);

    /**
     * 订单预请求
     */
    @FormUrlEncoded
    @POST("v8/cpay/preorder")
    Call<Result<OrderInfo>> preorder(@FieldMap Map<String, String> params);

    /**
     * 订单预请求
     */
    @FormUrlEncoded
    @POST("v8/cpay/dyPreorder")
    Call<Result<OrderInfo>> dyPreorder(@FieldMap Map<String, String> params);

    /**
     * 支付页面数据
     */
    @FormUrlEncoded
    @POST("v8/cpay/info")
    Call<Result<PayPageResultBean>> getPayPageData(@FieldMap Map<String, String> params);

    /**
     * 提交支付
     */
    @FormUrlEncoded
    @POST("v8/cpay/post")
    Call<Result<FinalPayPageResultBean>> payPageResult(@FieldMap Map<String, String> params);

    /**
     * 订单查询
     */
    @FormUrlEncoded
    @POST("v8/order/query")
    Call<Result<QueryOrder>> queryOrder(@FieldMap Map<String,String> params);

    /**
     * 订单查询
     */
    @FormUrlEncoded
    @POST("v8/order/dyQuery")
    Call<Result<QueryOrder>> dyQueryOrder(@FieldMap Map<String,String> params);

    /**
     * 查询优惠券
     */
    @FormUrlEncoded
    @POST("v8/coupon/list")
    Call<Result<JuanList>> queryJuanDetails(@FieldMap Map<String,String> params);

    /**
     * 事件触发
     */
    @FormUrlEncoded
    @POST("v8/app/event")
    Call<Result<Object>> event(@FieldMap Map<String, String> params);

    /**
     * 上报崩溃日志
     */
    @FormUrlEncoded
    @POST("v8/app/crash")
    Call<Result<Object>> uploadErrorLog(@FieldMap Map<String, String> params);

    /**
     * Raw Result type: the reply's data stays untyped, so callers must cast it or ignore it. send,
     * checkAnti, adReward, ttReport and the cfloat endpoints work the same way.
     */
    @FormUrlEncoded
    @POST("v8/user/uprole")
    Call<Result> upRole(@FieldMap Map<String, String> params);

    /**
     * 检测渠道防沉迷
     */
    @FormUrlEncoded
    @POST("v8/user/checkLoginOk")
    Call<Result> checkAnti(@FieldMap Map<String, String> params);

    /**
     * A leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. bindMobile, bindWS, getMsgWS, get_unread, get_uncoupon and ttReport
     * do the same, while the v8 paths stay under the base URL's path.
     */
    @FormUrlEncoded
    @POST("/csj/adReward")
    Call<Result> adReward(@FieldMap Map<String, String> params);
    /**
     * 查询支持的渠道
     */
    @FormUrlEncoded
    @POST("v8/app/getPluginList")
    Call<Result<String>> getPluginList(@FieldMap Map<String, String> params);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("/user/phone/bindSdk")
    Call<Result<User>> bindMobile(@FieldMap Map<String, String> params);

    /**
     * 获取oaid广告标示
     */
    @FormUrlEncoded
    @POST("v8/app/startup_oaid")
    Call<Result<ZenroTorStartUp>> getoaid(@FieldMap Map<String, String> params);

    /**
     * 客服消息绑定
     */
    @FormUrlEncoded
    @POST("/cfloat/msg/bind")
    Call<Result> bindWS(@FieldMap Map<String, String> params);

    /**
     * 获取客服未读消息
     */
    @FormUrlEncoded
    @POST("/cfloat/msg/get_unread")
    Call<Result> getMsgWS(@FieldMap Map<String, String> params);

    /**
     * 获取订阅消息数--看到了 就消除红点
     */
    @FormUrlEncoded
    @POST("/cfloat/msg/get_unreads")
    Call<Result> get_unread(@FieldMap Map<String, String> params);

    /**
     * 获取卡券--没领的券 用于红点
     */
    @FormUrlEncoded
    @POST("/cfloat/coupon/get_noget")
    Call<Result> get_uncoupon(@FieldMap Map<String, String> params);

    /**
     * 上报指定广告平台---头条统计
     */
    @FormUrlEncoded
    @POST("/report/tt_report")
    Call<Result> ttReport(@FieldMap Map<String, String> params);

    /**
     * 心跳
     */
    @FormUrlEncoded
    @POST("v8/app/heartbeat")
    Call<Result<Object>> onlineLog(@FieldMap Map<String, String> params);

}
