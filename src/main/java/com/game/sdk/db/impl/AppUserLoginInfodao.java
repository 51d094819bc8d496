/*
 * Reads and writes saved login accounts through a content provider at the account path under the
 * authority SdkNativeConstant.APP_PACKAGENAME plus ".appprovider". Every field is passed through
 * Des3.encode before it is stored. Password and token are also stored with a leading "@", which
 * readers strip with substring(1) before Des3.decode, so writers and readers must change together.
 * All methods are static, take the caller's Context, and catch and print every exception, so a
 * failure shows up as a default return value.
 */
package com.game.sdk.db.impl;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.game.sdk.SdkNativeConstant;
import com.game.sdk.db.DBHelper;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.Des3;

import java.util.ArrayList;
import java.util.List;

public class AppUserLoginInfodao {
    public static final String TABLENAME = "userlogin";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String FASTOKEN = "fastoken";
    private static final String TAG = "UserLoginInfodao";
    private static final String LOGIN_FLAG = "loginFlag";
    private String key = "YOUR_DB_KEY";

    /**
     * Sorts all rows by _id descending and decodes only the first, which is the row with the
     * largest _id. With no rows, a null cursor (the NullPointerException is caught) or a decode
     * error, it returns a new UserInfo whose fields were not set here. It never returns null, and
     * UserLoginInfodao.getUserInfoLast passes that object on unchanged.
     */
    public static UserInfo getUserInfoLast(Context context) {
        UserInfo userInfo = new UserInfo();
        Cursor cursor = null;
        // Every provider method here builds this same URI, so a change to it must be made in all
        // of them.
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, "_id desc");
            if (cursor.moveToFirst()) {
                String username = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.USERNAME));
                String password = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.PASSWORD));
                String fastoken = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.FASTOKEN));
                // Drops the "@" that saveUserLoginInfo writes, so a stored "@xyz" becomes "xyz"
                // before decoding. The username column has no prefix and is decoded as read.
                password = password.substring(1, password.length());
                fastoken = fastoken.substring(1, fastoken.length());
                userInfo.username = (Des3.decode(username));
                userInfo.password = (Des3.decode(password));
                userInfo.fastoken = (Des3.decode(fastoken));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return userInfo;
    }
    /**
     * Encodes the name so that it matches the stored username column. The encoded name goes to the
     * provider as the only selection argument, with a null selection string, so the provider
     * decides which rows match.
     */
    public static void deleteUserLoginByName(Context context, String name) {
        String username = Des3.encode(name);
        String[] selectionArgs = {username};
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        try {
            context.getContentResolver().delete(uri, null, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true only when the provider returns at least one row for the encoded name. A null
     * cursor or any exception yields false.
     */
    public static boolean findUserLoginInfoByName(Context context, String name) {
        boolean isSaved = false;
        String username = Des3.encode(name);
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, null, "username=?",
                    new String[]{username}, null);
            isSaved = query.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isSaved;
    }
    /**
     * Removes any existing row for the name before inserting, so re-saving an account replaces it.
     * If the insert then fails, the error is printed and no row for that name is left.
     */
    public static void saveUserLoginInfo(Context context, String name, String pwd, String fastoken) {
        deleteUserLoginByName(context, name);
        String username = Des3.encode(name);
        String password = Des3.encode(pwd);
        String encodedFastoken = Des3.encode(fastoken);
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        ContentValues values = new ContentValues();
        values.put(USERNAME, username);
        values.put(PASSWORD, "@" + password);
        values.put(FASTOKEN, "@" + encodedFastoken);
        try {
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the decoded password of the first matching row. It returns "" when no row matches,
     * the cursor is null or anything throws, and nothing is decoded in those cases.
     */
    public static String getPwdByUsername(Context context, String name) {
        String password = "";
        String username = Des3.encode(name);
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, null, "username=?",
                    new String[]{username}, null);
            if (query.moveToNext()) {
                String value = query.getString(query.getColumnIndex(PASSWORD));
                password = Des3.decode(value.substring(1, value.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return password;
    }
    /**
     * Same lookup as getPwdByUsername, reading the fastoken column instead.
     */
    public static String getFasByUsername(Context context, String name) {
        String fastoken = "";
        String username = Des3.encode(name);
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        Cursor query = null;
        try {
            query = context.getContentResolver().query(uri, null, "username=?",
                    new String[]{username}, null);
            if (query.moveToNext()) {
                String value = query.getString(query.getColumnIndex(FASTOKEN));
                fastoken = Des3.decode(value.substring(1, value.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fastoken;
    }
    /**
     * Builds one UserInfo per row, newest _id first, with the same strip-then-decode steps as
     * getUserInfoLast. An exception on any row ends the loop but keeps the entries already added,
     * so a partial list can be returned. The list itself is never null.
     */
    public static List<UserInfo> getUserLoginInfo(Context context) {
        List<UserInfo> list = new ArrayList<UserInfo>();
        Cursor cursor = null;
        Uri uri = Uri.parse("content://" + SdkNativeConstant.APP_PACKAGENAME + ".appprovider/account");
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, "_id desc");
            while (cursor.moveToNext()) {
                UserInfo userInfo = new UserInfo();
                String username = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.USERNAME));
                String password = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.PASSWORD));
                String fastoken = cursor.getString(cursor.getColumnIndex(AppUserLoginInfodao.FASTOKEN));
                userInfo.username = username;
                userInfo.password = password;
                userInfo.fastoken = fastoken;
                userInfo.password = password.substring(1, userInfo.password.length());
                userInfo.fastoken = fastoken.substring(1, userInfo.fastoken.length());
                userInfo.username = (Des3.decode(userInfo.username));
                userInfo.password = (Des3.decode(userInfo.password));
                userInfo.fastoken = (Des3.decode(userInfo.fastoken));
                list.add(userInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
    /**
     * Returns the process-wide DBHelper.dbCanUse flag, the same value that
     * LocalUserLoginInfodao.canUseOutDb returns.
     */
    public boolean canUseOutDb() {
        return DBHelper.dbCanUse;
    }
}
