package com.zenrotor.sdkmaster.model;

/**
 * 登录获取的用户资料
 */
public class User {
    public String uuid;        //登录返回的用户id
    public String user_token;  //登录的校验码
    /**
     * is_bind, isShowFloat and agentgame are Strings, not booleans. All fields are public, and
     * unset ones stay null.
     */
    public String is_bind;     //是否绑定过手机
    public String mem_id;      //会员id
    public String openid;      //openid
    public String cp_user_token;  //服务器校验参数
    public Notice notice;       //活动公告
    public String url;          //活动跳转地址
    public int type;            //登录方式
    public FloatInfo float_point;    //浮窗相关
    public InnerAuthInfo auth_info;
    public String username;   //用户名密码账号登录：username
    public String password;   //用户名密码账号登录：password
    public String fast_login_token;//用户名密码账号登录：fast_login_token
    public String isShowFloat;
    public String agentgame;  //是否是联运游戏
    public String account_url;  //用户中心url
}
