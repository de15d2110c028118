/*
 * Base class for the scene tests. It runs Game under Robolectric and plays it through the main
 * Looper, whose paused clock moves only when tick asks, so every animation and delayed switch
 * happens at a known time. Touches go through the activity's dispatch, so they reach the engine
 * the way a finger's would.
 */
package com.vellavo.corndogs.scenes;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.vellavo.corndogs.MainClass.Game;
import com.vellavo.corndogs.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdNetworks;

/** Plays the game as a player would: launches Game, lets time pass, touches its view, presses back. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameDriver {
	protected Game game;
	private ActivityController<Game> controller;

	protected Game launch() {
		// A second launch in one test first pauses, stops and destroys the earlier activity, so
		// the relaunch starts the game from onCreate again.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
		// Cleared so that a test sees only the ads asked for by this launch.
		AdNetworks.asked.clear();
		controller = Robolectric.buildActivity(Game.class).setup();
		return game = controller.get();
	}

	protected static void tick(double seconds) {
		// Rounded to whole milliseconds: 4.1 s becomes 4100 ms, which is about 256 engine updates
		// of 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(seconds * 1000)));
	}

	protected Scene onScreen() {
		return game.getEngine().getScene();
	}

	protected SceneManager scenes() {
		return SceneManager.getInstance();
	}

	protected SharedPreferences prefs() {
		return game.getSharedPreferences();
	}

	/** A touch at x, y of the 480 x 800 camera. */
	protected void touch(int action, float x, float y) {
		View view = game.findViewById(android.R.id.content);
		// Scales camera coordinates to the content view's pixels, and the engine maps them back.
		// On a 960 x 1600 view, the point 240, 400 becomes 480, 800.
		game.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
				x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Down, moves 10 apart as a finger makes them, up. */
	protected void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		// Makes one move per 10 camera units along the longer axis. From 170, 305 to 300, 600 the
		// longer span is 295, so ceil(29.5) = 30 moves; a zero-length drag makes none.
		int steps = (int) Math.ceil(Math.max(Math.abs(toX - fromX), Math.abs(toY - fromY)) / 10);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / steps, fromY + (toY - fromY) * i / steps);
		}
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	protected void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Opens the stick scene and taps stick 1 to 5, as the player picks one. */
	protected SelectStickScene pickStick(int stick) {
		SelectStickScene selectStick = (SelectStickScene) scenes().createSelectStickScene();
		// The sticks sit 60 apart starting at x 117: stick 1 is at 117 and stick 3 at 237.
		tap(57 + 60 * stick, 300);
		return selectStick;
	}
}
