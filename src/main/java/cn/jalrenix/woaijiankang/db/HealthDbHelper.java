/*
 * Opens Health.db at version 1 and creates the health table, keyed by an integer time column.
 */
package cn.jalrenix.woaijiankang.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 存储健康记录，采用数据库sqlite
 */

public final class HealthDbHelper extends SQLiteOpenHelper {

	public HealthDbHelper(Context context) {
		super(context, "Health.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS health (time INTEGER  PRIMARY KEY  ," + "content TEXT ,"
				+ "createtime TEXT) ");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table first, so every stored health record is lost on
		// upgrade.
		db.execSQL("DROP TABLE IF EXISTS health");
		db.execSQL("CREATE TABLE IF NOT EXISTS health (time INTEGER  PRIMARY KEY  ," + "content TEXT ,"
				+ "createtime TEXT) ");

	}

}
