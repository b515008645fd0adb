/*
 * Tests XPStat's statistics queue against the server from the base class. restart clears XPStat's
 * three static fields by reflection, so the next call builds them anew as on a fresh process,
 * while the queue's file stays. posted joins the Stat's last post thread, so assertions see the
 * server's state after it. settings must run before a start that should post; the sign key decides
 * whether the server accepts a batch.
 */
package com.lorrazo.xpstat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.activity.AboutActivity;
import cn.jalrenix.woaijiankang.activity.SplashActivity;
import cn.jalrenix.woaijiankang.until.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// Stat's clock is the test's: the time away can be made to pass.
@Config(instrumentedPackages = "com.lorrazo.xpstat")
public class StatTest extends AppTestBase {

	Context ctx = RuntimeEnvironment.getApplication();

	/** A fresh start of the app: XPStat's one config, queue and session are made anew. */
	@Before
	public void restart() throws Exception {
		for (String name : new String[] {"config", "stat", "appEvent"}) {
			Field f = XPStat.class.getDeclaredField(name);
			f.setAccessible(true);
			// The fields are static, so null is passed as the instance.
			f.set(null, null);
		}
	}

	/** Waits for the post started last to end. */
	void posted() throws Exception {
		Field f = Stat.class.getDeclaredField("postThread");
		f.setAccessible(true);
		Thread t = (Thread) f.get(XPStat.getStat(ctx));
		// No thread means nothing has been posted yet, so there is nothing to wait for.
		if (t != null) {
			t.join();
		}
	}

	void settings(String key) {
		XPStat.setUrl(AppConfig.statUrl);
		XPStat.setSignKey(key);
		XPStat.setSignPass("YOUR_SIGN_PASS");
	}

	@Test
	public void aSessionIsPostedWhenTheAppComesBack() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Five seconds pass on screen; the 31 seconds away after the pause must not count, so the
		// XML shows duration 5.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		splash.pause();
		ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
		Robolectric.buildActivity(AboutActivity.class).setup();
		// The post runs off the main thread, so the test waits for the submit count.
		waitFor(() -> server.submits() == 1);
		assertEquals(1, server.statistics().size());
		String xml = server.statistics().get(0);
		assertTrue(xml, xml.matches("<\\?xml.*<xps><statistics><item type=\"App\" begin=\"[-0-9 :]+\" duration=\"5\"/></statistics></xps>"));
	}

	@Test
	public void aRefusedBatchGoesBackInFront() throws Exception {
		settings("wrong");
		XPStat.statEvent(ctx, "a");
		// Events queue in order; this one carries label x and the value 3, written out as duration
		// 3.
		XPStat.statEvent(ctx, "b", "x", 3);
		XPStat.statStart(ctx);
		posted();
		// The wrong key makes the server refuse the batch, so nothing is stored.
		assertEquals(0, server.statistics().size());
		XPStat.statEvent(ctx, "c");
		settings("YOUR_SIGN_KEY");
		XPStat.statStart(ctx);
		posted();
		String xml = server.statistics().get(0);
		// The refused events come back ahead of c in one batch, and the refused post is not among
		// the counted submits.
		assertTrue(xml, xml.matches(".*event=\"a\".*event=\"b\" label1=\"x\".*duration=\"3\".*event=\"c\".*"));
		assertEquals(1, server.submits());
	}

	@Test
	public void anEndedEventIsPostedOnce() throws Exception {
		settings("YOUR_SIGN_KEY");
		Stat stat = XPStat.getStat(ctx);
		stat.onEventBegin(1, "read", null, null);
		stat.onEventAllEnd();
		stat.onEventEnd(1);
		stat.onEventAllEnd();
		XPStat.statStart(ctx);
		posted();
		// Splitting with limit -1 gives one piece more than there are matches, so 2 means the
		// event was posted once although it was ended by both onEventAllEnd and onEventEnd.
		assertEquals(2, server.statistics().get(0).split("event=\"read\"", -1).length);
	}

	@Test
	public void theQueueOutlivesARestart() throws Exception {
		// Queued without settings; after the restart only the persisted queue can bring it to the
		// post.
		XPStat.statEvent(ctx, "kept");
		restart();
		settings("YOUR_SIGN_KEY");
		XPStat.statStart(ctx);
		posted();
		assertTrue(server.statistics().get(0).contains("event=\"kept\""));
		// The accepted batch is gone from the file: the next start posts nothing.
		restart();
		settings("YOUR_SIGN_KEY");
		XPStat.statStart(ctx);
		posted();
		assertEquals(1, server.statistics().size());
	}
}
