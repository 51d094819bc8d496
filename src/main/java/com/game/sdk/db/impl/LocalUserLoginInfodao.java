/*
 * Keeps encoded login accounts in a local SQLite table, userlogin, through one shared DBHelper.
 * getInstance creates the single instance. Each method opens the database, runs its statements and
 * closes it before returning. Fields use the same encoding as AppUserLoginInfodao: Des3.encode on
 * every field and an "@" prefix on password and token, stripped on read. Readers walk the cursor
 * from its last row back to its first, so the order in which rows were inserted decides which
 * account counts as newest.
 */
package com.game.sdk.db.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.game.sdk.db.DBHelper;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.util.Des3;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地用户信息
 */
public class LocalUserLoginInfodao {
	public static final String TABLENAME = "userlogin";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String FASTOKEN = "fastoken";
	private static final String TAG = "UserLoginInfodao";
	private static final String LOGIN_FLAG = "loginFlag";
	private String key = "YOUR_DB_KEY";
	/**
	 * Created on first use from whatever Context the first getInstance call passes.
	 */
	private static LocalUserLoginInfodao userlogininfodao;
	private DBHelper dbHelper = null;

	private LocalUserLoginInfodao(Context context) {
		dbHelper = new DBHelper(context, null,2);
	}

	/**
	 * The method is synchronized so that two threads making the first call at once cannot create
	 * two DBHelpers. Later calls ignore their context argument.
	 */
	public static synchronized LocalUserLoginInfodao getInstance(
			Context context) {
		if (userlogininfodao == null) {
			userlogininfodao = new LocalUserLoginInfodao(context);
		}
		return userlogininfodao;
	}

	public  boolean canUseOutDb(){
		return DBHelper.dbCanUse;
	}

	/**
	 * Deletes every row whose username equals the encoded name. The connection is closed even when
	 * it was not open.
	 */
	public void deleteUserLoginByName(String name) {
		String username = Des3.encode(name);
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			db.execSQL("delete from userlogin where username=?",
					new String[]{username});
		}
		db.close();
	}
	/**
	 * SQL errors are not caught here and reach the caller.
	 */
	public boolean findUserLoginInfoByName(String name) {
		boolean isSaved = false;
		String username = Des3.encode(name);
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery(
					"select * from userlogin where username=?",
					new String[] { username });
			if (cursor.moveToNext()) {
				isSaved = true;
			}

			cursor.close();
		}
		db.close();
		return isSaved;
	}

	/**
	 * The delete and then the insert re-add the account as a new row. This is the row
	 * getUserInfoLast reads when the scan follows insert order. Only SQLException is caught.
	 */
	public void saveUserLoginInfo(String name, String pwd, String fastoken) {
		try {
			// 先删除，再插入，避免重复插入
			deleteUserLoginByName(name);

			String username = Des3.encode(name);
			String password = Des3.encode(pwd);
			String encodedFastoken = Des3.encode(fastoken);

			SQLiteDatabase db = dbHelper.getWritableDatabase();
			if (db.isOpen()) {
				db.execSQL(
						"insert into userlogin(username,password,fastoken) values(?,?,?)",
						new Object[] { username, "@" + password,
								"@" + encodedFastoken });
			}
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the whole list on one connection, deleting and then inserting per user, so rows with
	 * the same name are replaced rather than duplicated. List fields must be decoded values,
	 * because they are encoded again here. An SQLException stops the loop, and the rows already
	 * written remain.
	 */
	public void saveUserLoginInfos(List<UserInfo> userInfos){
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();

			// The list is newest first, as getUserLoginInfo reads it: insert from its end so the newest row stays last.
			for(int i = userInfos.size() - 1; i >= 0; i--){
				UserInfo userInfo = userInfos.get(i);

				String username = Des3.encode(userInfo.username);
				String password = Des3.encode(userInfo.password);
				String encodedFastoken = Des3.encode(userInfo.fastoken);
				if (db.isOpen()) {
					db.execSQL("delete from userlogin where username=?",
							new String[]{username});
					db.execSQL(
							"insert into userlogin(username,password,fastoken) values(?,?,?)",
							new Object[] { username, "@" + password,
									"@" + encodedFastoken });
				}
			}
			db.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}


	/**
	 * When no row matches, the "" default is still passed to Des3.decode after the connection
	 * closes.
	 */
	public String getPwdByUsername(String name) {
		String password = "";
		String username = Des3.encode(name);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery(
					"select * from userlogin where username =?",
					new String[] { username });
			if (cursor.moveToNext()) {
				password = cursor.getString(cursor.getColumnIndex(PASSWORD));
				password = password.substring(1, password.length());
			}
			cursor.close();
		}

		db.close();

		password = Des3.decode(password);
		return password;
	}


	/**
	 * Same lookup as getPwdByUsername, applied to the fastoken column.
	 */
	public String getFasByUsername(String name) {
		String fastoken = "";
		String username = Des3.encode(name);
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery(
					"select * from userlogin where username =?",
					new String[] { username });
			if (cursor.moveToNext()) {
				fastoken = cursor.getString(cursor.getColumnIndex(FASTOKEN));
				fastoken = fastoken.substring(1, fastoken.length());
			}
			cursor.close();
		}
		db.close();
		fastoken = Des3.decode(fastoken);
		return fastoken;
	}

	/**
	 * Decodes the last row of the unordered select and returns null for an empty table.
	 * UserLoginInfodao uses that null to fall back to the provider.
	 */
	public UserInfo getUserInfoLast() {
		UserInfo userInfo = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from  userlogin", null);
			if (cursor.moveToLast()) {
				userInfo = new UserInfo();
				String username = cursor.getString(cursor
						.getColumnIndex(USERNAME));
				String password = cursor.getString(cursor
						.getColumnIndex(PASSWORD));
				String fastoken = cursor.getString(cursor
						.getColumnIndex(FASTOKEN));
				userInfo.username = username;
				userInfo.password = password;
				userInfo.fastoken = fastoken;
				userInfo.password = password.substring(1,
						userInfo.password.length());
				userInfo.fastoken = fastoken.substring(1,
						userInfo.fastoken.length());
				userInfo.username = (Des3.decode(userInfo.username));
				userInfo.password = (Des3.decode(userInfo.password));
				userInfo.fastoken = (Des3.decode(userInfo.fastoken));
			}
			cursor.close();

		}

		db.close();

		return userInfo;
	}

	/**
	 * The last row is handled first, then moveToPrevious visits the rest, so rows inserted as a,
	 * b, c come back as [c, b, a] when the scan follows insert order. Any exception, such as
	 * substring on a null column, is printed, and the rows decoded so far are returned.
	 */
	public List<UserInfo> getUserLoginInfo() {
		List<UserInfo> list = new ArrayList<UserInfo>();
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery("select * from userlogin", null);
				if (cursor.moveToLast()) {
					UserInfo userInfo = new UserInfo();
					String username = cursor.getString(cursor
							.getColumnIndex(USERNAME));
					String password = cursor.getString(cursor
							.getColumnIndex(PASSWORD));
					String fastoken = cursor.getString(cursor
							.getColumnIndex(FASTOKEN));
					userInfo.username = username;
					userInfo.password = password;
					userInfo.fastoken = fastoken;
					userInfo.password = password.substring(1,
							userInfo.password.length());
					userInfo.fastoken = fastoken.substring(1,
							userInfo.fastoken.length());
					userInfo.username = (Des3.decode(userInfo.username));
					userInfo.password = (Des3.decode(userInfo.password));
					userInfo.fastoken = (Des3.decode(userInfo.fastoken));
					list.add(userInfo);
				}
				// Returns false after the first row has been read, and at once when the cursor is
				// empty.
				while (cursor.moveToPrevious()) {
					UserInfo userInfo = new UserInfo();
					String username = cursor.getString(cursor
							.getColumnIndex(USERNAME));
					String password = cursor.getString(cursor
							.getColumnIndex(PASSWORD));
					String fastoken = cursor.getString(cursor
							.getColumnIndex(FASTOKEN));
					userInfo.username = username;
					userInfo.password = password;
					userInfo.fastoken = fastoken;
					userInfo.password = password.substring(1,
							userInfo.password.length());
					userInfo.fastoken = fastoken.substring(1,
							userInfo.fastoken.length());

					userInfo.username = (Des3.decode(userInfo.username));
					userInfo.password = (Des3.decode(userInfo.password));
					userInfo.fastoken = (Des3.decode(userInfo.fastoken));
					list.add(userInfo);
				}
				cursor.close();
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}
}
