/*
 * Runs the app against a local score server to check the round trip of the leader and the best
 * score. The leader is read at start into the labels and settings, and the best score is sent on
 * pause with the device id and the day. The tests also cover the fallbacks when there is no
 * connection or the request fails. Replies arrive on other threads, so the waits sleep in real
 * time as well as advancing the clock.
 */
package com.galriro.pacdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import scoreserver.ScoreServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	ScoreServer server;

	@After
	public void tearDown() throws Exception {
		AppRunner.stop();
		if (server != null)
			server.stop();
	}

	/** Runs the clock until the app has logged a line that starts with the text. */
	static void waitForLog(String start) throws Exception {
		// At most 250 rounds of 20 ms real sleep plus 16 ms of clock, about five seconds; then the
		// assertion fails if the line never came.
		for (int i = 0; i < 250 && ShadowLog.getLogsForTag("B4A").stream().noneMatch(l -> l.msg.startsWith(start)); i++) {
			Thread.sleep(20);
			AppRunner.frames(16);
		}
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.startsWith(start)));
	}

	@Test
	public void bestScoreIsSentOnPauseAndReadBackAsTheLeader() throws Exception {
		server = new ScoreServer();
		server.addScore("Ace", "other", 3, "01/01/2026");
		// The server starts with one score of 3, which the app reads at start as the leader and
		// stores as the leaderscore setting.
		main m = AppRunner.start(server.url(), "nick", "Droid", "msg", "true");
		waitForLog("jobsuccess");
		assertEquals("1st Ace\n000003\nDroid\n000000", m._lblhighscore.getText());
		assertEquals("3", statemanager._getsetting2(m.activityBA, "leaderscore", ""));
		SceneTest.play(m);
		GameplayTest.eatOneFood();
		ShadowLog.clear();
		AppRunner.controller.pause();
		waitForLog("Podaci poslani");
		String id = utils._getdeviceid(m.activityBA);
		// The one row with score 5 carries this device's id and today's date in the app's date
		// format, so the pause sent the 5 eaten in this game.
		assertEquals("[{\"Nick\":\"Droid\",\"DeviceID\":\"" + id + "\",\"Score\":5,\"Updated\":\"" + DateTime.Date(DateTime.getNow())
				+ "\"}]", server.run("SELECT * FROM pacdroid WHERE Score = 5"));
		assertEquals("5", statemanager._getsetting2(m.activityBA, "myscore", ""));

		ShadowLog.clear();
		m = AppRunner.start(server.url());
		waitForLog("jobsuccess");
		assertEquals("Droid", main._leader);
		assertEquals(5, main._leaderscore);
		assertEquals("Droid", statemanager._getsetting2(m.activityBA, "leader", ""));
		assertEquals("1st Droid\n000005\nDroid\n000005", m._lblhighscore.getText());
		// A higher score added after start is not seen until the leader is fetched again, and the
		// second pause leaves a single row for this nick, still at 5.
		server.addScore("Zed", "second", 50, "01/02/2026");
		AppRunner.controller.pause();
		waitForLog("Podaci poslani");
		assertEquals("[{\"Score\":5}]", server.run("SELECT Score FROM pacdroid WHERE Nick = 'Droid'"));
		AppRunner.controller.resume();
		AppRunner.frames(20);
		main._getleader();
		waitForLog("jobsuccess:[{\"Nick\":\"Zed\"");
		assertEquals("Zed", main._leader);
	}

	static void disconnect() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app's connection check returns false.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@Test
	public void withoutAConnectionTheLeaderComesFromTheSettings() throws Exception {
		disconnect();
		main m = AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true", "leader", "Ace", "leaderscore", "77");
		assertEquals("1st Ace\n000077\nDroid\n000000", m._lblhighscore.getText());
		// No query line is logged, so the leader shown comes from the saved settings alone.
		assertFalse(MainStartTest.logged("Query:Select TOP 1 * FROM pacdroid order by score desc"));
	}

	@Test
	public void aFailedJobIsLogged() throws Exception {
		// No server listens on that port in the test, so the job fails.
		AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true");
		waitForLog("error :");
	}

	@Test
	public void pauseSavesStopsTheEngineAndTheBannerAndResumeStartsThem() throws Exception {
		disconnect();
		main m = AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true", "myscore", "9", "leader", "Ace",
				"leaderscore", "40");
		AppRunner.controller.pause();
		float x = m._lbltitle.getX();
		AppRunner.frames(300);
		assertEquals(x, m._lbltitle.getX(), 0);
		assertFalse(m._adview1.getObject().isEnabled());
		// Dropping the loaded settings makes the next reads come from the file, which shows the
		// pause wrote all four values.
		statemanager._process_globals();
		assertEquals("Droid 9 Ace 40", String.join(" ", statemanager._getsetting2(m.activityBA, "nick", ""),
				statemanager._getsetting2(m.activityBA, "myscore", ""), statemanager._getsetting2(m.activityBA, "leader", ""),
				statemanager._getsetting2(m.activityBA, "leaderscore", "")));
		AppRunner.controller.resume();
		AppRunner.frames(300);
		assertTrue(m._lbltitle.getX() < x);
		assertTrue(m._adview1.getObject().isEnabled());
	}
}
