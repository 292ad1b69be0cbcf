/*
 * Plays full rounds through the activity and checks the rules through main's statics: eating food
 * and energizers, the tunnel, ghost modes and their timing, losing lives, game over with the
 * leader score send, level changes and the high score labels. Each test starts from a running game
 * with a leader score of 100. It places actors on tiles with place, drives the droid with tilts
 * and advances the clock.
 */
package com.galriro.pacdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import anywheresoftware.b4a.keywords.Common;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays the game through main: Play, tilts and the clock; positions are columns and rows as Tiled counts them. */
@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
	main m;

	@Before
	public void play() throws Exception {
		m = SceneTest.startTitle();
		SceneTest.play(m);
		// A leader score of 100 stays above anything one test scores, unless a test lowers it.
		main._leader = "Ace";
		main._leaderscore = 100;
	}

	@After
	public void tearDown() {
		AppRunner.stop();
	}

	static void place(Actor a, int col, int row) throws Exception {
		a.setX(main._maze._fromtiletopixel_x(col));
		a.setY(main._maze._fromtiletopixel_invertedy(row));
	}

	static int col(Actor a) throws Exception {
		return main._maze._frompixeltotile_x((int) a.getX());
	}

	static int row(Actor a) throws Exception {
		// The maze's tile y counts rows from the bottom, so 30 minus it gives the row from the top
		// of the 31-row maze; tile y 8 is row 22.
		return 30 - main._maze._frompixeltotile_y((int) a.getY());
	}

	static Object tile(int col, int row) throws Exception {
		return main._maze._gettile(col, 30 - row);
	}

	interface Check {
		boolean ok() throws Exception;
	}

	static void runUntil(Check done, int maxMs) throws Exception {
		// Each step is 16 ms of clock, close to one frame at 60 per second. 3000 ms allows 188
		// steps, and the final assertion checks the condition once more after the last step.
		for (int t = 0; t < maxMs && !done.ok(); t += 16)
			AppRunner.frames(16);
		assertTrue(done.ok());
	}

	/** Keeps the ghosts where they are, so that only the droid moves; a droid placed in the corner wall at (0, 0) is
	 * out of their reach. */
	static void freezeGhosts() {
		main._ghostspeed = 0;
	}

	@Test
	public void droidSteersEatsFoodAndStopsAtTheWall() throws Exception {
		freezeGhosts();
		AppRunner.tilt(0.2f, 0.1f);
		AppRunner.frames(300);
		assertEquals(13, col(main._pacdroid._actor));
		// Negative x steers right. The droid runs from column 13 to the wall at column 21, eating
		// the food on columns 14 to 20: 7 foods at 5 each make 35, and 342 - 7 are left.
		AppRunner.tilt(-0.5f, 0.1f);
		AppRunner.frames(100);
		runUntil(() -> main._pacdroid._directionx == main._direction_none, 3000);
		assertEquals(21, col(main._pacdroid._actor));
		assertEquals(22, row(main._pacdroid._actor));
		assertEquals(35, main._score);
		assertSame(main._maze._refemptytile, tile(15, 22));
		assertEquals(342 - 7, main._toeat);
	}

	@Test
	public void energizerFrightensTheGhostsAndTheTunnelWraps() throws Exception {
		freezeGhosts();
		place(main._pacdroid._actor, 3, 22);
		AppRunner.tilt(0.5f, 0.4f);
		// Positive x steers left. The run to column 1 takes in an energizer, after which every
		// ghost is frightened and drawn with the shared scared image.
		runUntil(() -> col(main._pacdroid._actor) == 1, 2000);
		assertEquals(60, main._score);
		for (clsghost g : main._ghosts)
			assertEquals(main._mode_frightened, g._mode);
		assertSame(main._scaredghost, main._ghosts[0]._actor.getDrawable());

		place(main._pacdroid._actor, 2, 4);
		AppRunner.tilt(0.5f, 0);
		// Steering left from column 2, the droid can reach a column above 20 within a second only
		// by wrapping through the tunnel, and it stays on row 4.
		runUntil(() -> col(main._pacdroid._actor) > 20, 1000);
		assertEquals(4, row(main._pacdroid._actor));
	}

	@Test
	public void ghostsLeaveTheHouseAndChaseAfterSevenSeconds() throws Exception {
		place(main._pacdroid._actor, 0, 0);
		// At 6.5 s every ghost has left the house and still scatters; at 7.5 s all are chasing, so
		// the switch falls between the two.
		AppRunner.frames(6500);
		for (clsghost g : main._ghosts) {
			assertFalse(main._maze._refhousetile == tile(col(g._actor), row(g._actor)));
			assertEquals(main._mode_scatter, g._mode);
		}
		AppRunner.frames(1000);
		for (clsghost g : main._ghosts)
			assertEquals(main._mode_chase, g._mode);
	}

	@Test
	public void frightenedGhostFleesThenReturnsToItsModeAndReturningGhostGoesHome() throws Exception {
		clsghost g = main._ghosts[3];
		place(main._pacdroid._actor, 0, 17);
		// Ghost 3 is set twelve columns right of the droid on row 17 with a fresh target, so
		// fleeing means moving to larger columns.
		place(g._actor, 12, 17);
		g._resettarget();
		g._changemode(main._mode_frightened);
		AppRunner.frames(500);
		assertTrue(col(g._actor) > 12);
		place(main._pacdroid._actor, 0, 0);
		// 7 s is long enough for the frightened time to run out, after which the ghost is back in
		// scatter with its own image.
		AppRunner.frames(7000);
		assertEquals(main._mode_scatter, g._mode);
		assertSame(g._drawable, g._actor.getDrawable());

		place(g._actor, 22, 11);
		g._resettarget();
		g._changemode(main._mode_return);
		assertEquals(0.5f, g._actor.color.r, 0);
		runUntil(() -> g._mode != main._mode_return, 5000);
		assertEquals(main._mode_scatter, g._mode);
		assertEquals(13, row(g._actor));
	}

	/** Steers the droid right from the start, with the ghosts kept still, until it has eaten one food. */
	static void eatOneFood() throws Exception {
		freezeGhosts();
		int score = main._score;
		AppRunner.tilt(-0.5f, 0);
		runUntil(() -> main._score != score, 1000);
	}

	@Test
	public void touchingAFrightenedGhostSendsItHomeForTwoHundred() throws Exception {
		freezeGhosts();
		clsghost g = main._ghosts[0];
		g._changemode(main._mode_frightened);
		// Column 13, row 22 is the droid's start, so the ghost lands on it, and 20 ms is about one
		// frame for the touch to register.
		place(g._actor, 13, 22);
		AppRunner.frames(20);
		assertEquals(main._mode_return, g._mode);
		assertEquals(200, main._score);
		assertEquals("200", m._lblextrapoints[0].getText());
		assertTrue(m._lblextrapoints[0].hasParent());
		AppRunner.frames(1100);
		assertFalse(m._lblextrapoints[0].hasParent());
	}

	@Test
	public void touchingAGhostCostsALifeAndResetsTheActors() throws Exception {
		freezeGhosts();
		place(main._ghosts[1]._actor, 13, 22);
		AppRunner.frames(20);
		assertEquals(main._gamestate_waiting, main._gamestate);
		assertEquals(2, main._lives);
		Vibrator v = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(v).getMilliseconds());
		AppRunner.frames(500);
		// Half a second after the catch, the droid is drawn below three quarters of its normal
		// scale, tilesize / 16.
		assertTrue(main._pacdroid._actor.getScaleX() < 0.75f * main._maze._tilesize / 16);
		AppRunner.frames(700);
		// By 1.2 s the actors are reset, with the ghost back on row 15, and the game waits for
		// Play with the lives still at 2.
		assertEquals(15, row(main._ghosts[1]._actor));
		assertEquals("READY ?", m._lbltitle.getText());
		assertTrue(m._lbltitle.hasParent());
		SceneTest.play(m);
		assertEquals(main._gamestate_running, main._gamestate);
		assertEquals(2, main._lives);
	}

	@Test
	public void losingTheLastLifeEndsTheGameAndSendsABeatenLeaderScore() throws Exception {
		freezeGhosts();
		// With no lives left, the next touch ends the game, and a leader score of 0 lets this
		// game's 0 be sent.
		main._lives = 0;
		main._leaderscore = 0;
		ShadowLog.clear();
		place(main._ghosts[1]._actor, 13, 22);
		AppRunner.frames(1000);
		assertEquals(main._gamestate_gameover, main._gamestate);
		assertEquals("GAME OVER", m._lbltitle.getText());
		// Half the height, less the label's text height, plus 12 dip, truncated: a height of 800,
		// 30-pixel text and 12 dip as 18 pixels give 400 - 30 + 18 = 388.
		float y = m._lgdx.Graphics().getHeight() / 2f - m._lbltitle.getTextBounds().Height + Common.DipToCurrent(12);
		assertEquals((int) y, m._lbltitle.getY(), 0);
		assertTrue(MainStartTest.logged("setHigh : Ace0"));
	}

	@Test
	public void gameOverBelowTheLeaderSendsNothing() throws Exception {
		freezeGhosts();
		main._lives = 0;
		ShadowLog.clear();
		place(main._ghosts[1]._actor, 13, 22);
		AppRunner.frames(100);
		assertEquals(main._gamestate_gameover, main._gamestate);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().noneMatch(l -> l.msg.startsWith("setHigh")));
	}

	@Test
	public void eatingTheGoalStartsTheNextLevel() throws Exception {
		int speed = main._pacdroid._speed;
		main._toeat = 1;
		eatOneFood();
		assertEquals("LEVEL 2", m._lbltitle.getText());
		assertEquals(1, main._level);
		// 505 is the 5 of the food plus the 500 that the level change adds. The level counts from
		// 0, so 1 shows as LEVEL 2, played on layer 1 of the same map.
		assertEquals(505, main._score);
		assertSame(main._maze._maps.getLayers().Get(1), main._maze._currentlayer);
		// Speed grows by a tenth and the ghosts run at two thirds of it, each truncated: a speed
		// of 64 becomes 70, and the ghosts get 46.
		assertEquals((int) (speed * 1.1), main._pacdroid._speed);
		assertEquals((int) (main._pacdroid._speed / 1.5), main._ghostspeed);
		assertEquals(6.5f, main._frightenedduration, 0);
		assertEquals(main._gamestate_waiting, main._gamestate);
		assertEquals(342, main._toeat);
	}

	@Test
	public void everyThirdLevelGivesALifeAndTheRedMaze() throws Exception {
		Object maps = main._maze._maps;
		main._level = 2;
		// Level 2 with one food left moves on to level 3. That step adds a life, from 3 to 4, and
		// loads a new map whose layer 0 is used.
		main._toeat = 1;
		ShadowLog.clear();
		eatOneFood();
		assertEquals(3, main._level);
		assertEquals(4, main._lives);
		assertNotSame(maps, main._maze._maps);
		assertTrue(MainStartTest.logged("loadmaze3"));
		assertSame(main._maze._maps.getLayers().Get(0), main._maze._currentlayer);
	}

	@Test
	public void scoreBeatsMyScoreButNotTheLeader() throws Exception {
		eatOneFood();
		assertEquals("Score\n000005", m._lblscore.getText());
		assertEquals("1st Ace\n000100\nDroid\n000005", m._lblhighscore.getText());
		// Full green and no red is how the label looks when 5 beats the player's own saved score
		// but not the leader's 100.
		assertEquals(1, m._lblhighscore.color.g, 0);
		assertEquals(0, m._lblhighscore.color.r, 0);
		assertEquals(1, m._sndhighscore.plays);
	}

	@Test
	public void scoreOverTheLeadersMakesThisPlayerTheLeader() throws Exception {
		main._leaderscore = 3;
		eatOneFood();
		eatOneFood();
		// Two foods give 10, past the leader's 3, so this player takes the first line. The high
		// score sound still plays once, not once per food.
		assertEquals("1st Droid\n000010\nDroid\n000010", m._lblhighscore.getText());
		assertEquals(1, m._sndhighscore.plays);
	}
}
