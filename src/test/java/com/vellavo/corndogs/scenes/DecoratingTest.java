/*
 * Drives the decorating scene by touch: picking items from the slide-up holders, moving and
 * discarding them, then the four finish buttons for saving, mailing, the store search and eating.
 * Each test starts from decorate(), which picks stick 1 first because the decorating scene draws
 * the chosen stick. Buttons are hit by tapping camera coordinates, so moving a button on screen
 * means changing the numbers here.
 */
package com.vellavo.corndogs.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DecoratingTest extends GameDriver {
	private static final float BUTTONS_Y = 107;
	private static final String MARKET = "market://search?q=samplestudio&hl=en";
	private static final String WEB = "http://play.google.com/store/search?q=samplestudio&hl=en";

	private DecoratingScene decorating;

	/** The decorating scene after stick 1, its main buttons slid in. */
	private void decorate() {
		launch();
		pickStick(1);
		decorating = (DecoratingScene) scenes().createDecoratingScene();
		// 2.5 s lets the main buttons finish sliding in; a tap before that would miss them.
		tick(2.5);
	}

	/** Taps a main button and lets its holder slide up. */
	private void open(float buttonX) {
		tap(buttonX, 118);
		tick(0.7);
	}

	private AnimatedSprite pickCandy() {
		open(191);
		tap(140, 309);
		// The newly placed item is the last one added to Eating_Element_ArrayList.
		return (AnimatedSprite) decorating.Eating_Element_ArrayList.get(decorating.Eating_Element_ArrayList.size() - 1);
	}

	private void finish() {
		// Taps the arrow at 420, 780. The 2 s wait lets the finish buttons slide in at y 107,
		// where BUTTONS_Y taps them.
		tap(420, 780);
		tick(2);
	}

	@Test
	public void holdersPutThePickOnScreenAndAnItemDroppedOnTheBasketHides() {
		decorate();
		open(79);
		tap(310, 300);
		assertEquals(2, decorating.selectedBg.getCurrentTileIndex());
		AnimatedSprite candy = pickCandy();
		assertEquals(9, candy.getCurrentTileIndex());
		// Dragging from the candy's spot moves it with the finger. Dropping it at 40, 750 on the
		// basket hides it, but the candy stays in the list.
		drag(170, 305, 300, 600);
		assertEquals(255, candy.getX(), 0.01);
		assertTrue(candy.isVisible());
		drag(300, 600, 40, 750);
		assertFalse(candy.isVisible());
		open(301);
		tap(140, 325);
		// The sauce is the second item placed, after the candy, hence index 1.
		AnimatedSprite sauce = (AnimatedSprite) decorating.Eating_Element_ArrayList.get(1);
		assertTrue(sauce.isVisible());
		assertEquals(37, sauce.getCurrentTileIndex());
		open(409);
		tap(150, 315);
		assertEquals(1, decorating.selectedSidOrder.getScaleX(), 0);
		assertEquals(48, decorating.selectedSidOrder.getCurrentTileIndex());
		drag(345, 590, 200, 500);
		assertEquals(50, decorating.selectedSidOrder.getX(), 0.01);
	}

	@Test
	public void arrowFreezesTheItemsParksTheHoldersAndBringsTheFinishButtons() {
		decorate();
		AnimatedSprite candy = pickCandy();
		// There is no wait here, because the basket, the holders and bg_btn change at once on the
		// tap. bg_btn at y 810 sits below the 800-high camera.
		tap(420, 780);
		assertFalse(decorating.basket.isVisible());
		assertEquals(30, decorating.candy_itemHolder.getX(), 0);
		assertEquals(810, decorating.bg_btn.getY(), 0);
		tick(2);
		assertEquals(1, decorating.save_btn.getX(), 0);
		assertEquals(120, decorating.mail_btn.getX(), 0);
		assertEquals(240, decorating.eating_btn.getX(), 0);
		assertEquals(360, decorating.more_btn.getX(), 0);
		drag(170, 305, 300, 600);
		// After the arrow the items no longer follow a drag, so the candy keeps its x of 125.
		assertEquals(125, candy.getX(), 0);
	}

	@Test
	public void saveWritesThePictureToTheSampleStudioFolder() {
		decorate();
		finish();
		File picture = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		// The file must not exist beforehand, so a nonzero length afterwards proves the save tap
		// wrote it.
		assertFalse(picture.exists());
		tap(63, BUTTONS_Y);
		tick(0.3);
		assertTrue(picture.length() > 0);
		assertEquals("Image Save in SD Card in SampleStudio Folder", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mailSharesThePictureThroughAChooser() {
		decorate();
		finish();
		File picture = new File(Environment.getExternalStorageDirectory(), "SampleStudio/SampleStudio.png");
		tap(182, BUTTONS_Y);
		tick(0.3);
		assertTrue(picture.length() > 0);
		// Mail writes the same picture as save. It then shares the picture through a chooser that
		// wraps an ACTION_SEND carrying the PNG file's Uri.
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Picture Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(picture), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void moreOpensTheMarketSearchOrTheWebOneWhereNothingHandlesTheMarket() {
		decorate();
		finish();
		tap(422, BUTTONS_Y);
		tick(0.3);
		assertEquals(MARKET, shadowOf(game).getNextStartedActivity().getDataString());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// A browser is registered for the web search only, and checkActivities(true) makes
		// Robolectric refuse to start any intent that nothing resolves. The market intent
		// therefore fails, and the game falls back to the web search.
		shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(422, BUTTONS_Y);
		tick(0.3);
		Intent web = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(WEB, web.getDataString());
	}

	@Test
	public void eatingCapturesThePictureHidesTheFoodAndShowsIt() {
		decorate();
		AnimatedSprite candy = pickCandy();
		finish();
		tap(302, BUTTONS_Y);
		tick(0.3);
		assertEquals("Start Eating", ShadowToast.getTextOfLatestToast());
		File picture = new File(Environment.getExternalStorageDirectory(), "EatingFolder/image_to_eat.png");
		assertTrue(picture.length() > 0);
		// The food and every placed item are hidden, so only the captured picture in game.img
		// shows.
		assertFalse(candy.isVisible());
		assertFalse(decorating.streetFood_1.isVisible());
		assertFalse(decorating.streetFood_2.isVisible());
		assertEquals(View.VISIBLE, game.img.getVisibility());
		assertEquals(picture.getPath(),
				shadowOf(((BitmapDrawable) game.img.getDrawable()).getBitmap()).getCreatedFromPath());
	}
}
