/*
 * Checks what a first start and a normal start build: the two first-run dialogs and the settings
 * they leave, the 92 percent game view with the Play panel below it, and the options menu. It also
 * checks the banner's place and size on small and large screens, along with the ad events logged.
 */
package com.galriro.pacdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@After
	public void tearDown() {
		AppRunner.stop();
	}

	static BALayout.LayoutParams place(View v) {
		return (BALayout.LayoutParams) v.getLayoutParams();
	}

	static boolean logged(String text) {
		// Matches whole log lines of the B4A tag, not prefixes.
		return ShadowLog.getLogsForTag("B4A").stream().anyMatch(l -> l.msg.equals(text));
	}

	static void waitForAnswers(int count) throws InterruptedException {
		// Up to 100 rounds of 50 ms real sleep, for the answering thread, plus 20 ms of clock. It
		// returns quietly if fewer answers came, so it never fails by itself.
		for (int i = 0; i < 100 && AppRunner.answered.size() < count; i++) {
			Thread.sleep(50);
			AppRunner.frames(20);
		}
	}

	@Test
	public void firstStartShowsPlayMenuTiltHelpAndAsksForTheName() throws Exception {
		// No settings are passed, so this is a first run: the first answer fills in the name
		// dialog and the second closes the help message.
		AppRunner.answer("Droid", AlertDialog.BUTTON_POSITIVE);
		AppRunner.answer(null, AlertDialog.BUTTON_POSITIVE);
		main m = AppRunner.start("http://localhost:1/");
		waitForAnswers(2);
		assertEquals("[Input your player name, Pacdroid]", AppRunner.answered.toString());
		assertEquals("Droid", statemanager._getsetting2(m.activityBA, "nick", ""));
		assertEquals("true", statemanager._getsetting2(m.activityBA, "msg", ""));
		assertNotEquals("0", statemanager._getsetting2(m.activityBA, "firstrun", "0"));

		int height = m.layout.getHeight();
		// The game view takes 92 percent of the height in integer steps, so a height of 1000 gives
		// 920, which is where the black panel with Play starts.
		assertEquals(height * 92 / 100, place(m.layout.getChildAt(0)).height);
		Button play = m._btplay.getObject();
		assertEquals("Play", play.getText().toString());
		assertEquals(0xFFFFFFFF, play.getCurrentTextColor());
		assertEquals(0xFF0000FF, ((ColorDrawable) play.getBackground()).getColor());
		View panel = (View) play.getParent();
		assertEquals(height * 92 / 100, place(panel).top);
		assertEquals(0xFF000000, ((ColorDrawable) panel.getBackground()).getColor());
		play.performClick();
		AppRunner.frames(50);
		assertEquals(main._gamestate_running, main._gamestate);

		Menu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		String[] titles = { "Share PacDroid", "Rate 5 stars", "Eagle Bird", "Change name", "Buy full game for 2$" };
		assertEquals(titles.length, menu.size());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], menu.getItem(i).getTitle().toString());
		// The fourth item, Change name, shows the name dialog again, and the neutral button closes
		// it.
		AppRunner.answer(null, AlertDialog.BUTTON_NEUTRAL);
		((RoboMenuItem) menu.getItem(3)).click();
		waitForAnswers(3);
		assertEquals("Input your player name", AppRunner.answered.get(2));
	}

	@Test
	public void freeVersionPlacesTheBannerAndRaisesTheAdEvents() throws Exception {
		main m = AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true");
		TextView banner = m._adview1.getObject();
		assertEquals("Ad", banner.getText().toString());
		// The banner is 320 by 50 dip, 70 dip from the left and flush with the bottom of the
		// layout.
		assertEquals(Common.DipToCurrent(70), place(banner).left);
		assertEquals(Common.DipToCurrent(320), place(banner).width);
		assertTrue(main._devicesize() <= 6);
		assertEquals(Common.DipToCurrent(50), place(banner).height);
		assertEquals(m.layout.getHeight() - Common.DipToCurrent(50), place(banner).top);
		assertTrue(logged("received admob"));
		assertTrue(logged("cached LBad"));
	}

	/**
	 * These qualifiers give a screen large enough for _devicesize to report above 6, which selects
	 * the 90 dip banner.
	 */
	@Test
	@Config(qualifiers = "w1000dp-h1500dp")
	public void largerDeviceGetsTheTallerBanner() throws Exception {
		main m = AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true");
		assertTrue(main._devicesize() > 6);
		assertEquals(Common.DipToCurrent(90), place(m._adview1.getObject()).height);
	}
}
