package com.game.sdk.db;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.core.content.ContextCompat;

import com.zenrotor.dl.dl.utils.PathUtil;
import com.zenrotor.dl.dl.utils.Storage;

import java.io.File;

/**
 * Saved-account database, table userlogin(username, password, fastoken).
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "huo_user.db";

    /**
     * True when the database lives in the shared SDK folder on external storage, where every game
     * of the platform sees it; the DAOs then skip the account-provider mirror.
     */
    public static boolean dbCanUse = false;

    public DBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, dbName(context), factory, version);
    }

    /**
     * Sets dbCanUse as a side effect on every construction, so the flag reflects the most recently
     * built helper.
     */
    private static String dbName(Context context) {
        dbCanUse = false;
        if (Storage.isSDCardMouted() && ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File dir = new File(PathUtil.getSdkSDCardPath());
            // If the folder cannot be created, the file falls back to the app's private databases
            // folder.
            dbCanUse = dir.isDirectory() || dir.mkdirs();
        }
        // A bare name puts the database in the app's own databases folder.
        return dbCanUse ? new File(PathUtil.getSdkSDCardPath(), DB_NAME).getAbsolutePath() : DB_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists userlogin(_id integer primary key autoincrement,"
                + " username text, password text, fastoken text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrade only creates the table when it is missing. Existing rows and columns are kept as
        // they are.
        onCreate(db);
    }
}
