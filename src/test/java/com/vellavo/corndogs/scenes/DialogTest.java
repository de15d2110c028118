/*
 * Checks the exit dialog that back opens in each scene through Game.onKeyDown. Back scales the
 * overlay and the dialog to 1, and No closes them. On the decorating scene, Yes returns to the
 * stored menu scene.
 */
package com.vellavo.corndogs.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;

public class DialogTest extends GameDriver {
	private static final float YES_X = 150, NO_X = 330, BUTTON_Y = 495;

	@Test
	public void backPopsTheDialogOfEachSceneAndNoClosesIt() {
		launch();
		tick(4.1);
		MenuScene menu = (MenuScene) onScreen();
		backThenNo(menu.transImg, menu.dialog);
		SelectionScene selection = (SelectionScene) scenes().createSelectionScene();
		backThenNo(selection.transImg, selection.dialog);
		MixingScene mixing = (MixingScene) scenes().createMixingScene();
		backThenNo(mixing.transImg, mixing.dialog);
		SelectStickScene selectStick = (SelectStickScene) scenes().createSelectStickScene();
		backThenNo(selectStick.transImg, selectStick.dialog);
		DippingInPowderScene dipping = (DippingInPowderScene) scenes().createDippingInPowderScene();
		backThenNo(dipping.transImg, dipping.dialog);
		BakingStreetFoodScene baking = (BakingStreetFoodScene) scenes().createBakingStreetFood();
		backThenNo(baking.transImg, baking.dialog);
		// Only No was tapped, so the activity must still be running.
		assertFalse(game.isFinishing());
	}

	private void backThenNo(AnimatedSprite overlay, AnimatedSprite dialog) {
		back();
		tick(0.5);
		// Half a second lets the dialog grow to its full scale of 1.
		assertEquals(1, overlay.getScaleX(), 0);
		assertEquals(1, dialog.getScaleX(), 0);
		tap(NO_X, BUTTON_Y);
		// No drops the overlay to scale 0 at once, while the dialog shrinks over the next half
		// second.
		assertEquals(0, overlay.getScaleX(), 0);
		tick(0.5);
		assertEquals(0, dialog.getScaleX(), 0);
	}

	@Test
	public void backOnDecoratingHidesTheEatingPictureAndYesGoesBackToTheMenu() {
		launch();
		pickStick(1);
		DecoratingScene decorating = (DecoratingScene) scenes().createDecoratingScene();
		tap(420, 780);
		tick(2);
		// Opens the eating picture first, so the test can see back hide it through
		// Game.setVisibleInvisibleToImageView.
		tap(302, 107);
		tick(0.3);
		assertEquals(View.VISIBLE, game.img.getVisibility());

		back();
		tick(0.5);
		assertEquals(View.INVISIBLE, game.img.getVisibility());
		assertEquals(1, decorating.transImg.getScaleX(), 0);
		assertEquals(1, decorating.dialog.getScaleX(), 0);
		tap(YES_X, BUTTON_Y);
		assertTrue(onScreen() instanceof MenuScene);
		tick(0.1);
		// After Yes, the HUD children are gone within 0.1 s. The menu shown is the one
		// SceneManager keeps, not a new one.
		assertEquals(0, game.hud.getChildCount());
		assertSame(scenes().getMenuSceneInstance(), onScreen());
	}
}
