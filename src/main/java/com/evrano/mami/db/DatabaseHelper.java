/*
 * ORMLite open helper for the local mami.db, which holds the user, shop, message, commission,
 * social account and invite-code tables. getSingleton hands out one shared helper. Android calls
 * onCreate when the file is new and onUpgrade when DATABASE_VERSION is higher than the stored
 * version. onUpgrade drops every table and rebuilds them through onCreate, which discards all
 * local rows.
 */
package com.evrano.mami.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;
import com.evrano.mami.model.MMCommission;
import com.evrano.mami.model.MMInviteCode;
import com.evrano.mami.model.MMShop;
import com.evrano.mami.model.MMUser;
import com.evrano.mami.model.Message;
import com.evrano.mami.model.SocialAccount;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
	// name of the database file
	private static final String DATABASE_NAME = "mami.db";
	// any time you make changes to your database objects, you may have to increase the database version
	private static final int DATABASE_VERSION = 1;

	/**
	 * Set only in onCreate, so it stays null on a helper that opened an existing database.
	 */
	public DatabaseConnection conn;
	/**
	 * volatile lets the double-checked locking in getSingleton publish a fully constructed helper
	 * to other threads.
	 */
	private static volatile DatabaseHelper singleton = null;
	
	/**
	 * The constructor is public, so only callers that go through getSingleton share the single
	 * instance.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Singleton to ensure we only have one DatabaseHelper for this app.
	 * @param context
	 * @return single instance of this class 
	 */
	public static DatabaseHelper getSingleton(Context context) {
		if (singleton == null) {
		    synchronized (DatabaseHelper.class) {
		        if (singleton == null) {
		            // The first caller's context is the one the helper keeps.
		            singleton = new DatabaseHelper(context);
		        }
            }
		}
		return singleton;
	}

	@Override
	public void close() {
		super.close();
	}

	/**
	 * This is called when the database is first created. Usually you should call createTable statements here to create the tables that will store
	 * your data.
	 * 
	 * @param connectionSource
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			Log.d(DatabaseHelper.class.getName(), "onCreate");
			// Keeps the connection source's special connection from this creation pass in the
			// public conn field.
			conn = connectionSource.getSpecialConnection();
			// Tables are created in this order; if one throws SQLException, the later ones are
			// skipped and creation fails with a RuntimeException.
			TableUtils.createTable(connectionSource, MMUser.class);
            TableUtils.createTable(connectionSource, MMShop.class);
            TableUtils.createTable(connectionSource, Message.class);
            TableUtils.createTable(connectionSource, MMCommission.class);
            TableUtils.createTable(connectionSource, SocialAccount.class);
            TableUtils.createTable(connectionSource, MMInviteCode.class);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't create database", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * This is called when your application is upgraded and it has a higher version number. This allows you to adjust the various data to match
	 * the new version number.
	 * 
	 * @param connectionSource
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			Log.d(DatabaseHelper.class.getName(), "onUpgrade");
			// drop all tables and recreate them
			TableUtils.dropTable(connectionSource, MMUser.class, true);
            // The true flag ignores errors for tables that do not exist, so an upgrade still works
            // when a table was never created.
            TableUtils.dropTable(connectionSource, MMShop.class, true);
            TableUtils.dropTable(connectionSource, Message.class, true);
            TableUtils.dropTable(connectionSource, MMCommission.class, true);
            TableUtils.dropTable(connectionSource, SocialAccount.class, true);
            TableUtils.dropTable(connectionSource, MMInviteCode.class, true);
            // Recreation reuses onCreate, so the drop list above must name the same classes as the
            // create list.
            onCreate(database, connectionSource);
		} catch (SQLException e) {
			Log.e(DatabaseHelper.class.getName(), "Can't drop databases", e);
			throw new RuntimeException(e);
		}
	}

}
