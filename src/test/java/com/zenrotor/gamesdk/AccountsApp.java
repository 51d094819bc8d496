package com.zenrotor.gamesdk;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * The platform's account app, whose provider content://com.zenrotor.accounts.appprovider/account (the manifest's
 * APP_PACKAGENAME) keeps the accounts that every game of the platform saved.
 */
public class AccountsApp extends ContentProvider {
    /**
     * SQLiteDatabase.create(null) gives an in-memory database, so each install starts with no
     * accounts.
     */
    private SQLiteDatabase db;

    /** Installs the account app on the device. */
    public static AccountsApp install() {
        return Robolectric.setupContentProvider(AccountsApp.class, "com.zenrotor.accounts.appprovider");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // The column names must match the ones the SDK reads. The autoincrement _id keeps rows in
        // insertion order.
        db.execSQL("create table account(_id integer primary key autoincrement, username text, password text, fastoken text)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, so every query goes to the account table.
        return db.query("account", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insert() returns -1 on failure, and that would be appended as the row id.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("account", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("account", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("account", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
