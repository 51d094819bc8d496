/*
 * Puts the local SQLite store and the app content provider behind one singleton. Deletes and saves
 * always reach LocalUserLoginInfodao, and reach AppUserLoginInfodao too only while
 * DBHelper.dbCanUse is false. Lookups read the local store only, except getUserInfoLast, which
 * falls back to the provider when the local table is empty. A login flag per app name is kept
 * apart, in SharedPreferences.
 */
package com.game.sdk.db.impl;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.game.sdk.domain.UserInfo;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserLoginInfodao {
    public static final String TABLENAME = "userlogin";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String FASTOKEN = "fastoken";
    private static final String TAG = "UserLoginInfodao";
    private static final String LOGIN_FLAG = "loginFlag";
    private String key = "YOUR_DB_KEY";
    private static UserLoginInfodao userlogininfodao;
    private Context mContext;
    private LocalUserLoginInfodao localUserLoginInfodao ;

    private UserLoginInfodao(Context context) {
        mContext = context;
        localUserLoginInfodao = LocalUserLoginInfodao.getInstance(context);
    }

    /**
     * Stores the application context, which lives as long as the process, rather than the caller's
     * context.
     */
    public static synchronized UserLoginInfodao getInstance(
            Context context) {
        if (userlogininfodao == null) {
            userlogininfodao = new UserLoginInfodao(context.getApplicationContext());
        }
        return userlogininfodao;
    }

    public void deleteUserLoginByName(String name) {

        localUserLoginInfodao.deleteUserLoginByName(name);
        if(localUserLoginInfodao.canUseOutDb()){
            LogUtils.i("can use out db!");
            return;
        }
        AppUserLoginInfodao.deleteUserLoginByName(mContext,name);
    }

    public boolean findUserLoginInfoByName(String name) {

        return localUserLoginInfodao.findUserLoginInfoByName(name);
    }

    public void saveUserLoginInfo(String name, String pwd, String fastoken) {
        localUserLoginInfodao.saveUserLoginInfo(name,pwd,fastoken);
        if(localUserLoginInfodao.canUseOutDb()){
            LogUtils.i("can use out db!");
            return;
        }
        AppUserLoginInfodao.saveUserLoginInfo(mContext,name,pwd,fastoken);
    }

    public String getPwdByUsername(String name) {
        return localUserLoginInfodao.getPwdByUsername(name);
    }

    public String getFasByUsername(String name) {

        return localUserLoginInfodao.getFasByUsername(name);
    }

    /**
     * Because the provider method returns a new object when it finds nothing, this method returns
     * a UserInfo even when both stores are empty.
     */
    public UserInfo getUserInfoLast() {

        UserInfo userInfo = localUserLoginInfodao.getUserInfoLast();
        if(userInfo != null){
            return userInfo;
        }
        LogUtils.e("调用了：getUserInfoLast");
        return AppUserLoginInfodao.getUserInfoLast(mContext);
    }

    /**
     * Keeps the first entry per username, so local accounts win over provider copies. The merged
     * list is then written back to the local store. Example: local [b, a] and provider [c, a]
     * merge to [b, a, c, a], which dedupes to [b, a, c]. saveUserLoginInfos then inserts c, a, b
     * in that order, so b stays newest.
     */
    public List<UserInfo> getUserLoginInfo() {

        List<UserInfo> list = localUserLoginInfodao.getUserLoginInfo();

        if(localUserLoginInfodao.canUseOutDb()){
            LogUtils.i("can use out db!");
            return list;
        }

        List<UserInfo> appList = AppUserLoginInfodao.getUserLoginInfo(mContext);
        if(appList != null){
            list.addAll(appList);
        }

        //将列表去掉重复用户名的账号

        Set<String> set = new HashSet<String>();
        // Iterator.remove is what allows entries to be dropped during the loop.
        for(Iterator<UserInfo> it = list.iterator();it.hasNext();){
            UserInfo userInfo = it.next();
            if(set.contains(userInfo.username)){
                it.remove();
            }else{
                set.add(userInfo.username);
            }
        }

        localUserLoginInfodao.saveUserLoginInfos(list);

        return list;
    }

    /**
     * commit writes synchronously to the preference file named appName.
     */
    public static void saveBindFlag(Context context, String appName, int loginFlag) {
        context.getSharedPreferences(appName, Context.MODE_PRIVATE).edit().putInt(LOGIN_FLAG, loginFlag).commit();
    }

    /**
     * Returns 0 when no flag has been saved for appName.
     */
    public static int getBindFlag(Context context, String appName) {

        return context.getSharedPreferences(appName, Context.MODE_PRIVATE).getInt(LOGIN_FLAG, 0);
    }
}
