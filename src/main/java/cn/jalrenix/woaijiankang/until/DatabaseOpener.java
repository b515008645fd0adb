/*
 * Copies a database out of a raw resource to the given path the first time that path has no file,
 * then opens the file read-only. Later calls find the file and open it as is, so a changed
 * resource never replaces a copy already made.
 */
package cn.jalrenix.woaijiankang.until;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the databases bundled in res/raw, copied to DATA_DIR on first use.
 */
public final class DatabaseOpener {

	/**
	 * Set at startup (SplashLoadRunnable).
	 */
	public static String DATA_DIR;

	private final Context context;

	public DatabaseOpener(Context context) {
		this.context = context;
	}

	public SQLiteDatabase openDatabase(String path, int rawResId) {
		File file = new File(path);
		if (!file.exists()) {
			try {
				InputStream in = context.getResources().openRawResource(rawResId);
				FileOutputStream out = new FileOutputStream(file);
				byte[] buffer = new byte[8192];
				int n;
				// read returns -1 at the end of the resource; each pass writes only the n bytes
				// that read filled, so a short last block is not padded.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
	}
}
