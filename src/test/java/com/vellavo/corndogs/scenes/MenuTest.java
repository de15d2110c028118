/*
 * Checks launch, the switch from the splash to the menu, the menu's start and sound buttons, and
 * which scenes ask AdNetworks for ads.
 */
package com.vellavo.corndogs.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vellavo.corndogs.manager.ResourceManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import ads.AdNetworks;

public class MenuTest extends GameDriver {
	private static final float START_X = 245, START_Y = 395, SOUND_X = 64, SOUND_Y = 739;

	@Test
	public void launchLoadsTheSoundsPlaysTheThemeAndShowsTheSplashThenTheMenu() throws Exception {
		SoundClass sounds = SoundClass.getInstance();
		Field[] musics = SoundClass.class.getFields();
		// Every public field of SoundClass is cleared first, so non-null fields after launch show
		// that launch loaded all seven.
		for (Field music : musics) {
			music.set(sounds, null);
		}
		launch();
		assertSame(game, ResourceManager.getInstance().activity);
		assertEquals(7, musics.length);
		for (Field music : musics) {
			assertNotNull(music.getName(), music.get(sounds));
		}
		assertTrue(sounds.theme_music.isPlaying());
		assertTrue(onScreen() instanceof SplashScene);
		// The splash switches to the menu between 3.9 and 4.1 s after launch.
		tick(3.9);
		assertTrue(onScreen() instanceof SplashScene);
		tick(0.2);
		assertTrue(onScreen() instanceof MenuScene);
	}

	@Test
	public void startButtonOpensTheSelectionOneSecondLaterWithTheNextSound() {
		launch();
		tick(4.1);
		tap(START_X, START_Y);
		// The next sound starts on the tap itself, while the selection scene appears only between
		// 0.9 and 1.1 s later.
		assertTrue(SoundClass.getInstance().next.isPlaying());
		tick(0.9);
		assertTrue(onScreen() instanceof MenuScene);
		tick(0.2);
		assertTrue(onScreen() instanceof SelectionScene);
	}

	@Test
	public void soundButtonStoresTheChoiceAndAMutedRelaunchStaysSilent() {
		launch();
		tick(4.1);
		MenuScene menu = (MenuScene) onScreen();
		tap(SOUND_X, SOUND_Y);
		// soundInfo becomes 1 (muted) on the first tap and 2 on the second. A third tap mutes
		// again before the relaunch.
		assertEquals(1, prefs().getInt("soundInfo", 0));
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		assertTrue(menu.sound_off.isVisible());
		assertFalse(menu.sound_on.isVisible());
		tap(SOUND_X, SOUND_Y);
		assertEquals(2, prefs().getInt("soundInfo", 0));
		assertTrue(SoundClass.getInstance().theme_music.isPlaying());
		tap(SOUND_X, SOUND_Y);

		launch();
		// With soundInfo 1 stored, Game.onCreateResources skips the theme, and the menu shows the
		// muted button.
		assertFalse(SoundClass.getInstance().theme_music.isPlaying());
		tick(4.1);
		assertTrue(((MenuScene) onScreen()).sound_off.isVisible());
		tap(START_X, START_Y);
		assertFalse(SoundClass.getInstance().next.isPlaying());
	}

	@Test
	public void everySceneButTheSplashAsksForAnInterstitialAndTheMenuForTheStartUpAd() {
		launch();
		assertEquals(Collections.emptyList(), AdNetworks.asked);
		tick(4.1);
		// The splash asks for nothing. Reaching the menu asks for the start-up ad, then an
		// interstitial.
		assertEquals(Arrays.asList(AdNetworks.STARTUP_AD, AdNetworks.INTERSTITIAL), AdNetworks.asked);
		AdNetworks.asked.clear();
		scenes().createSelectionScene();
		scenes().createMixingScene();
		pickStick(1);
		scenes().createDippingInPowderScene();
		scenes().createBakingStreetFood();
		scenes().createDecoratingScene();
		// Six scenes are built, one of them the stick scene made by pickStick, and each asks for
		// one interstitial.
		assertEquals(Collections.nCopies(6, AdNetworks.INTERSTITIAL), AdNetworks.asked);
	}
}
