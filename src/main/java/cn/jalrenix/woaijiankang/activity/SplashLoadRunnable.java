package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.until.DatabaseOpener;

/**
 * Startup work off the main thread: the folder that holds the bundled databases is set, then the
 * splash hears that loading is done (what 1).
 */
final class SplashLoadRunnable implements Runnable {

	final SplashActivity activity;

	SplashLoadRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		DatabaseOpener.DATA_DIR = activity.getFilesDir().getAbsolutePath();
		activity.handler.sendEmptyMessage(1);
	}
}
