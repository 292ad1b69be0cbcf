package com.galriro.pacdroid;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import scoreserver.ScoreServer;

/**
 * Starts the app under Robolectric, its host here: mvn -B -q test -Dtest=Start [-Dplayer=Name].
 * Starts the score server stand-in with one other player's score on its board and points the app at it, answers
 * each dialog with its positive button, typing the player name where there is a field, runs a few seconds of the
 * app's clock and prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		String player = System.getProperty("player", "Player");
		for (int i = 0; i < 20; i++)
			AppRunner.answer(player, AlertDialog.BUTTON_POSITIVE);
		ScoreServer server = new ScoreServer();
		server.addScore("Ace", "another device", 1000, "12/01/2026");
		AppRunner.start(server.url());
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			AppRunner.frames(100);
		}
		AppRunner.stop();
		server.stop();
	}
}
