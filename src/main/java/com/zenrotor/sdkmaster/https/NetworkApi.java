/*
 * Wraps a Retrofit ServerService whose methods each return an unexecuted Call, so callers decide
 * whether to enqueue or execute it. Most methods start from PhoneInfoMap's device fields and add
 * their own keys in a TreeMap, so keys are sorted and an added key replaces a device field of the
 * same name. mergeParam does the same for model objects flattened by MapUtil. The socket, message,
 * coupon and anti-addiction calls send only ids, with no device fields. The singleton is built
 * lazily on the first getInstance and shares HttpClientUtils' OkHttp client, so that client's
 * interceptors run for every call; a few methods only build page URLs from the server base URL.
 */
package com.zenrotor.sdkmaster.https;

import android.text.Html;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.game.sdk.SdkNativeConstant;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.sdkmaster.model.Event;
import com.zenrotor.sdkmaster.model.FinalPayPageResultBean;
import com.zenrotor.sdkmaster.model.ZenroTorStartUp;
import com.zenrotor.sdkmaster.model.JuanList;
import com.zenrotor.sdkmaster.model.Mem;
import com.zenrotor.sdkmaster.model.Notice;
import com.zenrotor.sdkmaster.model.Oauth;
import com.zenrotor.sdkmaster.model.Order;
import com.zenrotor.sdkmaster.model.OrderInfo;
import com.zenrotor.sdkmaster.model.PayPageResultBean;
import com.zenrotor.sdkmaster.model.QueryOrder;
import com.zenrotor.sdkmaster.model.Sms;
import com.zenrotor.sdkmaster.model.User;
import com.zenrotor.sdkmaster.utils.JsonHolder;
import com.zenrotor.sdkmaster.utils.MapUtil;
import com.zenrotor.sdkmaster.utils.PhoneInfoMap;

import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络api层
 */
public class NetworkApi {


    /**
     * SharedPreferences file name and key under which the constructor records the base URL it
     * used.
     */
    private static final String SP_PLUGIN_UPDATE_API = "SP_PLUGIN_UPDATE_API";//插件更新接口
    private static final String KEY_PLUGIN_UPDATE_API = "KEY_PLUGIN_UPDATE_API";

    /**
     * Created once in the constructor; every request method delegates to it.
     */
    private final ServerService serverService;

    private static class SingletonHolder {
        private static NetworkApi instance = new NetworkApi();
    }

    public static NetworkApi getInstance() {
        return SingletonHolder.instance;
    }

    private NetworkApi() {
        String baseUrl = getServerUrl();
        // Retrofit rejects a base URL whose path does not end in "/", so getServerUrl must end
        // with one. The relative paths appended in getFloatApi and the other URL methods rely on
        // that slash too.
        serverService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(HttpClientUtils.getInstance().getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(JsonHolder.getInstance().getJsonParser()))
                .build()
                .create(ServerService.class);

        // Written with commit set to true, so the write is synchronous and finished before the
        // constructor returns.
        SPUtils.getInstance(SP_PLUGIN_UPDATE_API).put(KEY_PLUGIN_UPDATE_API, baseUrl, true);
    }


    public String getServerUrl() {
        return SdkNativeConstant.BASE_URL + SdkNativeConstant.BASE_SUFFIX_URL;
    }

    //获取悬浮球接口
    public String getFloatApi() {
        return getServerUrl() + "cfloat/index.html";
    }

    /**
     * 忘记密码接口
     *
     * @return url
     */
    public String getForgetPwdApi(){

        return getServerUrl()+"wap/forgetpwd/index";
    }

    //获取用户协议接口
    public String getAgreementApi() {
        return getServerUrl() + "app/reg/agreement";
    }

    //获取用户协议接口
    public String userAgreementApi() {
        // Absolute address that does not depend on getServerUrl, as does userPrivacyApi below.
        return "https://api.example/g1/yinsi14";
    }

    //获取用户隐私接口
    public String userPrivacyApi() {
        return "https://api.example/g1/yinsi15";
    }

    /**
     * 获取oaid和广告于网络连接相关信息
     *
     * @param oaid string oaid
     * @return call
     */
    public Call<Result<ZenroTorStartUp>> getoaid(String oaid) {
        Log.d("onResponse", "getoaid");
        // Uses the getPhoneInfo overload that takes the oaid; the other methods call the
        // no-argument form.
        return serverService.getoaid(PhoneInfoMap.getInstance().getPhoneInfo(oaid));
    }

    /**
     * 启动上传接口
     *
     * @return call
     */
    public Call<Result<ZenroTorStartUp>> startUp(int openCnt) {
        Log.d("onResponse", "startUp");
        // openCnt goes to the service as a separate argument, not into the device map.
        return serverService.startup(PhoneInfoMap.getInstance().getPhoneInfo(), openCnt);
    }

    /*
     * 上报错误信息
     * @param crashMsg 错误信息
     * @return json
     */
    public Call<Result<Object>> uploadErrorLog(String crashMsg) {
        Log.d("onResponse", "uploadErrorLog");
        // Device fields are copied first, so the two crash keys put afterwards win if PhoneInfoMap
        // ever uses the same names.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("crash-active", "activity");
        paramMap.put("crash-msg", crashMsg);
        return serverService.uploadErrorLog(paramMap);
    }

    /*
     * 在线日志上报
     * @return json
     */
    public Call<Result<Object>> onlineLog() {
        Log.d("onResponse", "onlineLog");
        return serverService.onlineLog(PhoneInfoMap.getInstance().getPhoneInfo());
    }


    /**
     * 快速登陆
     *
     * @param username        用户名
     * @param fastLoginToken token
     * @return UserInfoJson
     */
    public Call<Result<User>> quicklogin(String username, String fastLoginToken) {
        Log.d("onResponse", "quicklogin");
        // Same pattern as uploadErrorLog: device fields first, then the fast-login username and
        // token under their prefixed keys.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("fast-username", username);
        paramMap.put("fast-fast_login_token", fastLoginToken);
        return serverService.quicklogin(paramMap);
    }

    /**
     * 自动登陆用户信息
     *
     * @return json
     */
    public Call<Result<User>> regOne() {
        Log.d("onResponse", "regOne");
        return serverService.regOne(PhoneInfoMap.getInstance().getPhoneInfo());
    }

    /**
     * 手机账号登录
     *
     * @param pSms 参数
     * @return json
     */
    public Call<Result<User>> loginm(Sms pSms) {
        Log.d("onResponse", "loginm");

        // mergeParam flattens the Sms object over the device fields.
        return serverService.loginm(mergeParam(pSms));
    }

    /**
     * 第三方账号登录
     *
     * @param pOauth 参数
     * @return json
     */
    public Call<Result<User>> loginOauth(Oauth pOauth) {
        Log.d("onResponse", "loginOauth");

        return serverService.loginOauth(mergeParam(pOauth));
    }

    /**
     * csjad
     *
     * @param extra 参数
     * @return json
     */
    public Call<Result> adReward(String extra) {
        // No log line here, unlike most methods; the map is device fields plus the extra string
        // under the key extra.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("extra", extra);
        return serverService.adReward(paramMap);
    }

    /**
     * 账号登录
     *
     * @param pMem 参数
     * @return json
     */
    public Call<Result<User>> login(Mem pMem) {
        Log.d("onResponse", "login");

        return serverService.login(mergeParam(pMem));
    }

    /**
     * 发送短信
     *
     * @param pSms 参数
     * @return json
     */
    public Call<Result> send(Sms pSms) {
        Log.d("onResponse", "send");
        return serverService.send(mergeParam(pSms));
    }

    /**
     * 手机注册
     *
     * @param pSms 参数
     * @return json
     */
    public Call<Result<User>> regm(Sms pSms, Mem pMem) {
        Log.d("onResponse", "regm");
        // Sms fields are applied before Mem fields, so on a shared key the Mem value is the one
        // sent.
        return serverService.regm(mergeParam(pSms, pMem));
    }

    /**
     * 账号注册
     *
     * @param pMem 参数
     * @return json
     */
    public Call<Result<User>> reg(Mem pMem) {
        Log.d("onResponse", "reg");
        return serverService.reg(mergeParam(pMem));
    }

    /**
     * 用户退出
     *
     * @return json
     */
    public Call<Result<Notice>> logout() {
        Log.d("onResponse", "logout");
        return serverService.logout(PhoneInfoMap.getInstance().getPhoneInfo());
    }

    /**
     * 预下单
     *
     * @param pPreOrder    参数
     * @param pPreOrderRole 参数
     * @return OrderInfoJson
     */
    public Call<Result<OrderInfo>> preorder(Order pPreOrder, RoleInfo pPreOrderRole) {
        Log.d("onResponse", "preorder");
        // RoleInfo fields are applied after Order fields, so the role's value wins on a shared
        // key.
        return serverService.preorder(mergeParam(pPreOrder, pPreOrderRole));
    }

    /**
     * 抖音预下单
     *
     * @param pPreOrder    参数
     * @param pPreOrderRole 参数
     * @param risk_control_info 风控信息
     * @param openid  openid
     * @return OrderInfoJson
     */
    public Call<Result<OrderInfo>> dyPreorder(Order pPreOrder, RoleInfo pPreOrderRole,String risk_control_info,String openid) {
        Log.d("onResponse", "dyPreorder");
        // Starts from mergeParam's result, so the two keys added below override any order or role
        // field with the same name.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(mergeParam(pPreOrder, pPreOrderRole));
        // Html.fromHtml turns the HTML-formatted text into plain text and decodes entities: for
        // example, "a&amp;b" becomes "a&b".
        paramMap.put("risk_control_info", Html.fromHtml(risk_control_info).toString());
        paramMap.put("openid", openid);
        Log.d("onResponse", "dyPreorder paramMap:"+paramMap);
        return serverService.dyPreorder(paramMap);
    }

    /**
     * 上传角色信息
     *
     * @param pRole 参数
     * @return json
     */
    public Call<Result> upRole(RoleInfo pRole) {
        Log.d("onResponse", "upRole");
        return serverService.upRole(mergeParam(pRole));
    }

    /**
     * 查询用户信息
     *
     * @return user
     */
    public Call<Result<User>> queryUser(String uid) {
        Log.d("onResponse", "queryUser");
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("uid", uid);
        return serverService.queryUser(paramMap);
    }

    /**
     * 请求插件列表
     *
     * @return call
     */
    public Call<Result<String>> getPluginList() {
        Log.d("onResponse", "getPluginList");
        return serverService.getPluginList(PhoneInfoMap.getInstance().getPhoneInfo());
    }

    /**
     * 查询订单接口
     *
     * @param orderNo 订单号
     * @return QueryOrder
     */
    public Call<Result<QueryOrder>> queryOrder(String orderNo) {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        // The order id goes under the key order-order_id, the same key payPage and payPageResult
        // use.
        paramMap.put("order-order_id", orderNo);
        return serverService.queryOrder(paramMap);
    }

    /**
     * 查询订单接口
     *
     * @param orderNo 订单号
     * @return QueryOrder
     */
    public Call<Result<QueryOrder>> dyQueryOrder(String orderNo) {
        Map paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("order-order_id", orderNo);
        Log.d("onResponse", "dyPreorder paramMap:"+paramMap);
        return serverService.dyQueryOrder(paramMap);
    }

    /**
     * 聚合支付 获取支付信息
     *
     * @return PayPageResultBean
     */
    public Call<Result<PayPageResultBean>> payPage(String order_id, String pay_token) {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("order-order_id", order_id);
        paramMap.put("pay_token", pay_token);
        return serverService.getPayPageData(paramMap);
    }

    /*
     * 聚合支付 获取支付结果
     * @param payway 支付方式
     * @return FinalPayPageResultBean
     */
    public Call<Result<FinalPayPageResultBean>> payPageResult(String order_id, String pay_token, String payway, boolean hasBalance, String cp_id) {

        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("order-order_id", order_id);
        paramMap.put("pay_token", pay_token);
        paramMap.put("payway", payway);
        // has_ptb is "2" when hasBalance is true and "1" otherwise.
        if (hasBalance){
            paramMap.put("has_ptb", "2");

        } else {
            paramMap.put("has_ptb", "1");
        }
        paramMap.put("cp_id", cp_id);
        Log.d("payPageResult", "payPageResult -->"+ paramMap.toString());
        return serverService.payPageResult(paramMap);
    }

    /**
     * 获取优惠券列表
     *
     * @return json列表
     */
    public Call<Result<JuanList>> queryJuanDetails() {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        return serverService.queryJuanDetails(paramMap);
    }


    /**
     * 绑定WS连接
     *
     * @param uid 用户id
     * @return json
     */
    public Call<Result> bindWS(String uid, String cid){
        Log.d("onResponse", "bindWS");
        // Sends no device fields: only the app id from SdkNativeConstant, the member and client
        // ids, and a fixed type of "member".
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("app_id", SdkNativeConstant.HS_APPID);
        paramMap.put("mem_id", uid);
        paramMap.put("client_id", cid);
        paramMap.put("type", "member");
        return serverService.bindWS(paramMap);
    }

    /**
     * 获取WS消息
     *
     * @param uid 用户id
     * @return json
     */
    public Call<Result> getMsgWS(String uid){
        Log.d("onResponse", "getMsgWS");
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("app_id", SdkNativeConstant.HS_APPID);
        paramMap.put("mem_id", uid);
        return serverService.getMsgWS(paramMap);
    }

    /**
     * 查询优惠券
     *
     * @param uuid 用户id
     * @return json
     */
    public Call<Result> get_uncoupon(String uuid){
        Log.d("onResponse", "get_uncoupon");
        // Keyed by uuid rather than mem_id as in bindWS, and also sends no device fields.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("uuid", uuid);
        paramMap.put("app_id", SdkNativeConstant.HS_APPID);
        return serverService.get_uncoupon(paramMap);
    }

    /**
     * 查询未读消息
     *
     * @param uuid 用户id
     * @return json
     */
    public Call<Result> get_unread(String uuid){
        Log.d("onResponse", "get_unread");
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("uuid", uuid);
        paramMap.put("app_id", SdkNativeConstant.HS_APPID);
        return serverService.get_unread(paramMap);
    }
    /**
     * 上报tt事件
     *
     * @param uuid 用户id
     * @return json
     */
    public Call<Result> ttReport(String uuid,String event_type,String order_id,float money ){
        Log.d("onResponse", "ttReport");
        // The device fields here are overridden by any of the keys below that share their names.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("app_id", SdkNativeConstant.HS_APPID);
        paramMap.put("mem_id", uuid);
        paramMap.put("type", event_type);
        paramMap.put("order_id", order_id);
        // money + "" uses Java's float formatting, so 6f is sent as "6.0" and 0.1f as "0.1".
        paramMap.put("money", money+"");
        paramMap.put("extra", "aaa");
        Log.d("ttReport", String.valueOf(paramMap));
        return serverService.ttReport(paramMap);
    }

    /**
     * 上传事件
     *
     * @return json
     */
    public Call<Result<Object>> event(Event event){
        Log.d("onResponse", "event");
        Map<String, String> paramMap = new TreeMap<>();
        // The map comes from getEventInfo rather than getPhoneInfo, and copying it into a TreeMap
        // sorts its keys.
        paramMap.putAll(PhoneInfoMap.getInstance().getEventInfo(event));
        return serverService.event(paramMap);
    }


    /**
     * 防沉迷检查
     *
     * @return json
     */
    public Call<Result> checkAnti(String uid) {
        Log.d("onResponse", "checkAnti:" + uid);
        // Only the uid is sent, with no device fields.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("uid", uid);
        return serverService.checkAnti(paramMap);
    }

    /**
     * 阿里云一键登陆
     *
     * @param aliToken 阿里token
     */
    public Call<Result<User>> aliyunLogin(String aliToken) {
        Map<String, String> paramMap = new TreeMap<>();
        // Same pattern as the other logins: device fields plus the provider token; txyunLogin
        // below also adds the carrier.
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("aliToken", aliToken);
        return serverService.aliyunLogin(paramMap);
    }

    /**
     * 腾讯云一键登陆
     *
     * @param txToken 腾讯云token
     */
    public Call<Result<User>> txyunLogin(String txToken, String carrier) {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("txToken", txToken);
        paramMap.put("carrier", carrier);
        return serverService.txyunLogin(paramMap);
    }

    /**
     * 绑定手机号
     *
     * @param token  绑定授权
     * @param mobile 绑定手机号
     * @param code   验证码
     */
    public Call<Result<User>> bindMobile(String token, String mobile, String code) {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.putAll(PhoneInfoMap.getInstance().getPhoneInfo());
        paramMap.put("token", token);
        paramMap.put("mobile", mobile);
        paramMap.put("code", code);
        return serverService.bindMobile(paramMap);
    }

    /**
     * 合并设备信息与参数对象
     *
     * @param args 参数对象
     * @return map
     */
    private Map<String, String> mergeParam(Object... args) {
        // Builds a fresh TreeMap on each call: device fields first, then each argument flattened
        // by MapUtil.format in order, so on a duplicate key the later argument wins. For example,
        // mergeParam(order, role) sends the role's value for any key both objects share.
        Map<String, String> mergeMap = new TreeMap<>();
        Map<String, String> paramMap = PhoneInfoMap.getInstance().getPhoneInfo();
        mergeMap.putAll(paramMap);


        // Guards only against a null varargs array; a null element is still passed to
        // MapUtil.format as it is.
        if (args != null) {
            for (Object arg : args) {
                Map<String, String> cMap = MapUtil.format(arg);
                mergeMap.putAll(cMap);
            }
        }

        return mergeMap;
    }
}
