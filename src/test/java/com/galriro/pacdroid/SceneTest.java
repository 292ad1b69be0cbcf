/*
 * Checks the title scene built when main starts, what Play does from each game state, and the
 * per-frame render. This covers the tile size fitted to the screen, the ghosts' starting places
 * and scatter targets, the title slide, the reset after game over, the delta time and the stage
 * cleared when the activity ends. startTitle and play are shared with the other tests.
 */
package com.galriro.pacdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.libgdx.scene2d.lgImage;

import com.badlogic.gdx.maps.tiled.TiledMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
	@After
	public void tearDown() {
		AppRunner.stop();
	}

	static main startTitle() throws Exception {
		return AppRunner.start("http://localhost:1/", "nick", "Droid", "msg", "true");
	}

	static void play(main m) {
		m._btplay.getObject().performClick();
		AppRunner.frames(20);
	}

	static int prop(String name) {
		// The layer's properties hold numbers as strings, so the named value is parsed, and a
		// missing or non-numeric value throws.
		return Integer.parseInt((String) main._maze._currentlayer.getProperties().Get(name));
	}

	@Test
	public void createBuildsTheTitleSceneAndSlidesInTheTitle() throws Exception {
		main m = startTitle();
		int width = m._lgdx.Graphics().getWidth(), height = m._lgdx.Graphics().getHeight();
		assertEquals(28, main._maze._mapwidth);
		// The tile size is 16 times the smaller of two ratios: the width over 28 tiles of 16
		// pixels, and the height less four score-label heights over 31 tiles. At 896 by 1200 with
		// a 20-pixel label, min(2, 1120 / 496) is 2, so tiles are 32.
		float ratio = Math.min(width / (28f * 16), (height - 4 * m._lblscore.getTextBounds().Height) / (31f * 16));
		assertEquals(ratio * 16, main._maze._tilesize, 0.01);
		assertEquals("Score\n000000", m._lblscore.getText());
		assertEquals(main._maze._tilesize * 28, m._grpmain.getWidth(), 0.01);
		assertEquals(1, m._musintro.plays);
		assertEquals(main._maze._fromtiletopixel_x(1), main._ghosts[0]._scattertargetx);
		assertEquals(main._maze._fromtiletopixel_y(29), main._ghosts[1]._scattertargety);
		assertFalse(m._lblsubtitle.getVisible());
		// Within a second the title has slid to the centre and the subtitle shows.
		AppRunner.frames(1000);
		assertEquals((width - m._lbltitle.getTextBounds().Width) / 2, m._lbltitle.getX(), 1);
		assertTrue(m._lblsubtitle.getVisible());
		assertEquals(main._gamestate_starting, main._gamestate);
	}

	@Test
	public void playStartsTheGameAndReloadsTheMazeAfterGameOver() throws Exception {
		main m = startTitle();
		play(m);
		assertEquals(main._gamestate_running, main._gamestate);
		assertEquals(0, main._score);
		assertEquals(3, m._tbllives.getChildren().stream().filter(a -> a instanceof lgImage).count());
		assertEquals(main._maze._fromtiletopixel_x(prop("startX")), main._pacdroid._actor.getX(), 0);
		assertEquals(main._maze._fromtiletopixel_invertedy(prop("startY")), main._pacdroid._actor.getY(), 0);
		assertEquals(prop("doorX") + 1, main._maze._frompixeltotile_x((int) main._ghosts[3]._actor.getX()));
		assertEquals(prop("doorX"), main._maze._frompixeltotile_x((int) main._ghosts[1]._actor.getX()));
		assertEquals(main._mode_scatter, main._ghosts[0]._mode);
		assertFalse(m._lbltitle.hasParent());

		// From waiting, Play resumes the game without resetting the lives.
		main._gamestate = main._gamestate_waiting;
		play(m);
		assertEquals(main._gamestate_running, main._gamestate);
		assertEquals(3, main._lives);

		TiledMap before = main._maze._maps;
		// From game over at level 3, Play reloads the first map, logged as loadmaze0, and resets
		// the droid's speed to 4 tiles.
		main._gamestate = main._gamestate_gameover;
		main._level = 3;
		ShadowLog.clear();
		play(m);
		assertNotSame(before, main._maze._maps);
		assertEquals(main._gamestate_running, main._gamestate);
		assertTrue(MainStartTest.logged("loadmaze0"));
		assertEquals((int) (main._maze._tilesize * 4), main._pacdroid._speed);
	}

	@Test
	public void everyFrameRendersUpdatesAndDrawsAndDisposeFreesTheStage() throws Exception {
		main m = startTitle();
		assertEquals(m._lgdx.Graphics().getWidth(), m._stage.viewportWidth, 0);
		play(m);
		// A 300 ms jump in the clock is taken as 0.05 s of delta time.
		ShadowSystemClock.advanceBy(Duration.ofMillis(300));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0.05f, main._deltatime, 0);
		assertSame(main._maze._currentlayer, main._maze._maprenderer.lastRendered);
		// Negative x moves the droid right and selects the right-facing frames; positive x selects
		// the left-facing ones.
		AppRunner.tilt(-5, 0);
		float x = main._pacdroid._actor.getX(), time = main._pacdroid._statetime;
		AppRunner.frames(200);
		assertTrue(main._pacdroid._actor.getX() > x);
		assertTrue(main._pacdroid._statetime > time);
		assertSame(main._pacdroid._argrightanim[0], main._pacdroid._anim.GetKeyFrame(0));
		AppRunner.tilt(5, 0);
		AppRunner.frames(200);
		assertSame(main._pacdroid._argleftanim[0], main._pacdroid._anim.GetKeyFrame(0));

		m.finish();
		// Pausing a finishing activity disposes the stage, leaving its root empty.
		AppRunner.controller.pause();
		assertTrue(m._stage.root.getChildren().isEmpty());
	}
}
