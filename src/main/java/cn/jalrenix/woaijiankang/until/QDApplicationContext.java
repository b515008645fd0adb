package cn.jalrenix.woaijiankang.until;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

/**
 * The application: holds the map manager that the map screens share.
 */
public class QDApplicationContext extends Application {

	public BMapManager manager;

	@Override
	public void onCreate() {
		super.onCreate();
		manager = new BMapManager(this);
	}
}
