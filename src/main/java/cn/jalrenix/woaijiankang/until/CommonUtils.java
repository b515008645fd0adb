package cn.jalrenix.woaijiankang.until;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import cn.jalrenix.woaijiankang.activity.LoginActivity;
import cn.jalrenix.woaijiankang.callback.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 通用工具方法
 */
public final class CommonUtils {

	private static final String[] TITLE_NAMES = { "", "主任医师", "副主任医师", "主治医师", "住院医师" };
	private static final String[] LEVEL_NAMES = { "", "三级甲等", "三级乙等", "二级甲等", "二级乙等", "一级医院" };
	private static final String[] PAY_METHOD_NAMES = { "到院支付", "网上支付" };

	/**
	 * True for null, "" and blank text: an empty reply or an input left empty.
	 */
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}

	public static String loadCache(Context context, String key) {
		File file = new File(AppConfig.getCachePath(context), key);
		try {
			InputStream in = new FileInputStream(file);
			byte[] data = new byte[(int) file.length()];
			int n = 0;
			while (n < data.length) {
				int r = in.read(data, n, data.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
			in.close();
			return new String(data, 0, n, "UTF-8");
		} catch (IOException e) {
			return null;
		}
	}

	public static void saveCache(Context context, String key, String value) {
		if (value == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(new File(AppConfig.getCachePath(context), key));
			out.write(value.getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called when a verification code arrives. The code is kept in AppConfig.verifyCode by the
	 * caller, so nothing more is held here.
	 */
	public static void onCodeReceived() {
	}

	/**
	 * Called when the avatar upload answers. No loading indicator is shown for the upload, so
	 * there is nothing to close.
	 */
	public static void dismissLoading() {
	}

	/**
	 * An empty f_id means logged out.
	 */
	public static boolean isLoggedIn(Context context) {
		return !isEmpty(new PreferenceStore(context).getString("f_id"));
	}

	/**
	 * Like isLoggedIn, but a logged-out user is taken to the login screen.
	 */
	public static boolean checkLogin(Context context) {
		if (isLoggedIn(context)) {
			return true;
		}
		context.startActivity(new Intent(context, LoginActivity.class));
		return false;
	}

	public static void showConfirmDialog(Context context, String msg, String title, String okText,
			String cancelText, Callback onOk) {
		showConfirmDialog(context, msg, title, okText, cancelText, onOk, null);
	}

	/**
	 * onOk runs on the first button, onCancel (if any) on the second.
	 */
	public static void showConfirmDialog(Context context, String msg, String title, String okText,
			String cancelText, final Callback onOk, final Callback onCancel) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(okText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (onOk != null) {
							onOk.onResult();
						}
					}
				}).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (onCancel != null) {
							onCancel.onResult();
						}
					}
				}).show();
	}

	private static String name(String[] names, String code) {
		try {
			return names[Integer.parseInt(code.trim())];
		} catch (RuntimeException e) {
			return code == null ? "" : code;
		}
	}

	/**
	 * zcid → the doctor's title.
	 */
	public static String getTitleName(String zcid) {
		return name(TITLE_NAMES, zcid);
	}

	public static String getLevelName(String unitLevel) {
		return name(LEVEL_NAMES, unitLevel);
	}

	public static String getPayMethodName(String payMethod) {
		return name(PAY_METHOD_NAMES, payMethod);
	}

	/**
	 * "0" is 男 and "1" is 女.
	 */
	public static String getSexName(String sex) {
		return name(new String[] { "男", "女" }, sex);
	}

	/**
	 * "1" is 已婚; "0" and "2" are 未婚.
	 */
	public static String getMarryName(String marry) {
		return name(new String[] { "未婚", "已婚", "未婚" }, marry);
	}

	/**
	 * Draws the share text, at most 87 characters, into a picture.
	 */
	public static Bitmap createTextBitmap(Context context, String text) {
		if (text.length() > 87) {
			text = text.substring(0, 87);
		}
		int perLine = 15;
		int lines = (text.length() + perLine - 1) / perLine;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.BLACK);
		paint.setTextSize(32);
		Bitmap bitmap = Bitmap.createBitmap(perLine * 34 + 40, Math.max(lines, 1) * 44 + 40,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		for (int i = 0; i < lines; i++) {
			canvas.drawText(text.substring(i * perLine, Math.min(text.length(), (i + 1) * perLine)),
					20, 60 + i * 44, paint);
		}
		return bitmap;
	}

	/**
	 * Saves the picture as name.jpg in the cache folder and returns its path.
	 */
	public static String saveBitmap(Context context, Bitmap bitmap, String name) {
		File file = new File(AppConfig.getCachePath(context), name + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return file.getAbsolutePath();
	}

	public static Bitmap loadBitmap(Context context, String path) {
		return BitmapFactory.decodeFile(path);
	}

	public static boolean isAppInstalled(Context context, String pkg) {
		try {
			context.getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void launchApp(Context context, String pkg) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
		if (intent != null) {
			context.startActivity(intent);
		}
	}
}
