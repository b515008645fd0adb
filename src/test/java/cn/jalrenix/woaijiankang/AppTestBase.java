package cn.jalrenix.woaijiankang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.jalrenix.woaijiankang.until.AppConfig;

import java.util.function.BooleanSupplier;

import mapi.MapiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs against a fresh mapi stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected MapiServer server;

	/**
	 * A free port for each test class run, so test runs don't share a server.
	 */
	@Before
	public void startServer() {
		server = MapiServer.start(0);
		AppConfig.serverUrl = server.base();
		AppConfig.mapiUrlTemplate = server.base() + "/mapi/%s/%s";
		AppConfig.statUrl = server.base() + "/stat";
		AppConfig.ssoUrl = server.base() + "/sso/";
	}

	/**
	 * Starts the stand-in again on the same port, e.g. after a test stopped it.
	 */
	protected void restartServer() {
		server = MapiServer.start(server.port());
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Runs the main looper until the condition holds (replies arrive from background threads).
	 */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
