package com.vellavo.corndogs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vellavo.corndogs.MainClass.Game;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see the README): Robolectric, this project's Android host, launches Game as
 * Android would and runs the main looper for 5 s of game time.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		System.out.println("On screen: " + game.getEngine().getScene().getClass().getSimpleName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		System.out.println("After 5 s: " + game.getEngine().getScene().getClass().getSimpleName());
	}
}
