/*
 * Opens notice.db at version 1 and creates the notice table, keyed by a text info_id, with
 * content, time, createtime and status as text columns.
 */
package cn.jalrenix.woaijiankang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NoticeDbHelper extends SQLiteOpenHelper {

	public NoticeDbHelper(Context context) {
		super(context, "notice.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS notice (info_id TEXT PRIMARY KEY,"
				+ "content TEXT ,"
				+ "time TEXT ,"
				+ "createtime TEXT ,"
				+ "status TEXT )");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading from any version drops the notice table, so every stored notice is discarded
		// before the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS notice");
		db.execSQL("CREATE TABLE IF NOT EXISTS notice (info_id TEXT PRIMARY KEY,"
				+ "content TEXT ,"
				+ "time TEXT ,"
				+ "createtime TEXT ,"
				+ "status TEXT )");

	}

}
