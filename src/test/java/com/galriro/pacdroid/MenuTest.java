/*
 * Checks the options menu actions and the app's other prompts: the name dialog's length rule, the
 * store and share links, the rate message after game over with its three answers, and the back key
 * ending the app on the second press. start prepends a saved nick and msg to the given settings,
 * as the other tests do for a normal start.
 */
package com.galriro.pacdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	main m;

	@After
	public void tearDown() {
		AppRunner.stop();
	}

	void start(String... settings) throws Exception {
		String[] all = new String[settings.length + 4];
		System.arraycopy(new String[] { "nick", "Droid", "msg", "true" }, 0, all, 0, 4);
		System.arraycopy(settings, 0, all, 4, settings.length);
		m = AppRunner.start("http://localhost:1/", all);
	}

	/** Chooses the options menu item with that title and runs the clock until the answered dialogs are in. */
	Intent choose(String title, int dialogs) throws Exception {
		Menu menu = new RoboMenu(m);
		m.onCreateOptionsMenu(menu);
		// Every item with a matching title is clicked, and a title not in the menu clicks nothing.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().equals(title))
				((RoboMenuItem) menu.getItem(i)).click();
		MainStartTest.waitForAnswers(dialogs);
		// The next activity the app started, or null when it started none.
		return shadowOf(m).getNextStartedActivity();
	}

	String nick() throws Exception {
		return statemanager._getsetting2(m.activityBA, "nick", "");
	}

	@Test
	public void changeNameSavesOneToTenCharactersAndAsksAgainOtherwise() throws Exception {
		start();
		AppRunner.answer("", AlertDialog.BUTTON_POSITIVE);
		AppRunner.answer("ElevenChars", AlertDialog.BUTTON_POSITIVE);
		AppRunner.answer("TenLetters", AlertDialog.BUTTON_POSITIVE);
		// The empty name and the eleven-character one each raise a toast and ask again, and the
		// ten-character one is saved: three dialogs and two toasts.
		choose("Change name", 3);
		assertEquals("[Input your player name, Input your player name, Input your player name]", AppRunner.answered.toString());
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Nick shold be less than 10 characters.", ShadowToast.getTextOfLatestToast());
		assertEquals("TenLetters", nick());
		AppRunner.answer("Other", AlertDialog.BUTTON_NEUTRAL);
		// answered keeps counting across choose calls, so 4 means one more dialog; the neutral
		// button leaves the saved name unchanged.
		choose("Change name", 4);
		assertEquals("TenLetters", nick());
	}

	@Test
	public void menuLinksOpenTheStoreAndShare() throws Exception {
		start();
		Intent share = choose("Share PacDroid", 0);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("market://details?id=com.galriro.pacdroid"));
		assertEquals("market://details?id=com.galriro.pacdroid", choose("Rate 5 stars", 0).getDataString());
		assertEquals("market://search?q=Eagle%20Bird", choose("Eagle Bird", 0).getDataString());
		assertEquals("market://search?q=PacDroid", choose("Buy full game for 2$", 0).getDataString());
		assertTrue(main._free);
	}

	@Test
	public void rateMessageAfterGameOverOnceADayHasPassed() throws Exception {
		// firstrun is set exactly one day back, 86400000 ms, which is enough for the rate message
		// to appear.
		start("firstrun", Long.toString(DateTime.getNow() - 86400000L));
		SceneTest.play(m);
		GameplayTest.freezeGhosts();
		main._lives = 0;
		// The answer is queued before the catch that ends the game, so it is waiting when the rate
		// message opens.
		AppRunner.answer(null, AlertDialog.BUTTON_POSITIVE);
		GameplayTest.place(main._ghosts[1]._actor, 13, 22);
		MainStartTest.waitForAnswers(1);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Please take a moment to help development of this game.", shadowOf(d).getMessage());
		assertEquals("Give * * * * *", d.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("Share", d.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
		assertEquals("Never", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Give opens the store page and marks the app as rated.
		assertEquals("market://details?id=com.galriro.pacdroid", shadowOf(m).getNextStartedActivity().getDataString());
		assertEquals("true", statemanager._getsetting2(m.activityBA, "rated", ""));

		statemanager._setsetting(m.activityBA, "rated", "false");
		AppRunner.answer(null, AlertDialog.BUTTON_NEUTRAL);
		// After rated is reset, a direct call shows the message again; Share starts a send intent
		// and leaves rated false.
		main._lg_ratemsg("");
		assertEquals(Intent.ACTION_SEND, shadowOf(m).getNextStartedActivity().getAction());
		assertEquals("false", statemanager._getsetting2(m.activityBA, "rated", ""));
		AppRunner.answer(null, AlertDialog.BUTTON_NEGATIVE);
		main._lg_ratemsg("");
		assertNull(shadowOf(m).getNextStartedActivity());
		assertEquals("true", statemanager._getsetting2(m.activityBA, "rated", ""));
		// rated is true after Never, so this call shows no dialog and the answered count stays at
		// 3.
		main._lg_ratemsg("");
		assertEquals(3, AppRunner.answered.size());
	}

	@Test
	public void noRateMessageWithinTheFirstDay() throws Exception {
		// 86000000 ms is 400 seconds short of a day, so no dialog is shown.
		start("firstrun", Long.toString(DateTime.getNow() - 86000000L));
		main._lg_ratemsg("");
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void firstBackLoadsTheInterstitialAndTheSecondEndsTheApp() throws Exception {
		start();
		// The first back press only loads the interstitial and keeps the activity open; the second
		// finishes it and kills the process.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRunner.frames(20);
		assertTrue(MainStartTest.logged("loaded LBad"));
		assertFalse(m.isFinishing());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppRunner.frames(20);
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
