/*
 * Reads and writes health records in the health table, keyed by time, through HealthDbHelper.
 */
package cn.jalrenix.woaijiankang.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地存储健康记录，采用sqlite
 */
public final class HealthStore {
	HealthDbHelper healthHelper;
	NoticeDbHelper noticeHelper;
	private Context context;

	public HealthStore(Context context) {
		this.context = context;
		noticeHelper = new NoticeDbHelper(context);
		healthHelper = new HealthDbHelper(context);
	}

	/**
	 * Returns up to five "time|content" strings, newest first. An empty time starts from the
	 * newest, and passing the oldest time seen pages back: with times 10 to 1, an empty time gives
	 * 10 to 6, then "6" gives 5 to 1. time must not be null.
	 */
	public List<String> loadRecords(String time) {
		List<String> items = new ArrayList<String>();
		SQLiteDatabase db = healthHelper.getReadableDatabase();
		Cursor cursor;
		if (!time.equals("")) {
			String[] selectionArgs = { time };
			cursor = db.query("health", null, "time <? ", selectionArgs, null, null,
					"time desc  limit " + 5);

		} else {
			cursor = db.query("health", null, null, null, null, null, "time desc  limit " + 5);
		}
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			items.add(cursor.getString(cursor.getColumnIndex("time")) +"|"+cursor.getString(cursor.getColumnIndex("content")));
			cursor.moveToNext();
		}
		cursor.close();
		healthHelper.close();
		db.close();
		return items;
	}

	public void saveRecord(String txt, String time) {
		SQLiteDatabase db = healthHelper.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.clear();

		cv.put("content", txt);
		cv.put("time", time);
		cv.put("createtime", System.currentTimeMillis());

		// replace overwrites any row with the same time, because time is the primary key.
		// createtime is stored as the current epoch milliseconds.
		db.replace("health", null, cv);
		healthHelper.close();
		db.close();
	}

}
