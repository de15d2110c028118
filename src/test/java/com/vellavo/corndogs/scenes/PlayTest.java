/*
 * Plays the steps from the selection scene to the decorating scene: choosing the street food,
 * pouring and stirring the mix, choosing a stick, dipping and baking. Each step is checked for
 * what it shows and for the arrow that leads on. The arrow stays hidden, and a tap on it does
 * nothing, until the step is complete. The waits come from the animation lengths these tests
 * expect, so a slower animation breaks them.
 */
package com.vellavo.corndogs.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;

/** The steps from the selection to the decorating scene. */
public class PlayTest extends GameDriver {
	private static final float ARROW_X = 420, ARROW_Y = 750;

	@Test
	public void streetFoodChoiceOpensTheMixingSceneOnceItHasSlidIn() {
		launch();
		scenes().createSelectionScene();
		tap(120, 625);
		// Right after creation the choice ignores the tap. After 2.6 s it has slid in, and the
		// same tap opens the mixing scene.
		assertTrue(onScreen() instanceof SelectionScene);
		tick(2.6);
		tap(120, 625);
		assertTrue(onScreen() instanceof MixingScene);
	}

	@Test
	public void eachPourBringsTheNextItemAndStirringShowsTheArrowOnlyWhenTheMixIsDone() {
		launch();
		MixingScene mixing = (MixingScene) scenes().createMixingScene();
		// Each drag pours an item into the bowl, and the wait that follows lets the next item
		// slide in to the x checked after it.
		tick(1.6);
		drag(280, 200, 280, 250);
		tick(1);
		assertTrue(mixing.flourAnim.isVisible());
		tick(4.1);
		assertEquals(200, mixing.sugerBottle.getX(), 0);
		drag(233, 150, 233, 250);
		tick(5.1);
		assertEquals(100, mixing.waterJug.getX(), 0);
		drag(250, 150, 250, 500);
		tick(4.6);
		assertEquals(180, mixing.butterPacket.getX(), 0);
		drag(240, 130, 240, 500);
		tick(2.6);
		assertEquals(180, mixing.egg.getX(), 0);
		drag(240, 160, 240, 550);
		tick(2.6);
		assertEquals(200, mixing.spoons.getX(), 0);

		drag(270, 220, 270, 450);
		touch(MotionEvent.ACTION_DOWN, 270, 450);
		// 170 moves at one spot leave the mix at frame 17 with no arrow. Ten more moves finish it,
		// showing the arrow and the mix at full alpha.
		stir(170);
		assertFalse(mixing.mixture1.isVisible());
		assertFalse(mixing.mixture3.isVisible());
		assertEquals(17, mixing.mixture4.getCurrentTileIndex());
		assertFalse(mixing.nextArrow.isVisible());
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof MixingScene);
		touch(MotionEvent.ACTION_DOWN, 270, 450);
		stir(10);
		assertTrue(mixing.nextArrow.isVisible());
		assertEquals(1, mixing.mixture4.getAlpha(), 0);
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof SelectStickScene);
	}

	private void stir(int moves) {
		for (int i = 0; i < moves; i++) {
			touch(MotionEvent.ACTION_MOVE, 270, 450);
		}
	}

	@Test
	public void flourDraggedShortOfTheBowlPoursNothing() {
		launch();
		MixingScene mixing = (MixingScene) scenes().createMixingScene();
		tick(1.6);
		// A 20-unit drag stops short of the bowl. No flour pours, and the sugar bottle stays
		// parked at -200 even after 6 s.
		drag(280, 150, 280, 170);
		tick(6);
		assertFalse(mixing.flourAnim.isVisible());
		assertEquals(-200, mixing.sugerBottle.getX(), 0);
	}

	@Test
	public void chosenStickShowsWithStarsAndSetsTheStickFramesOfTheLaterScenes() {
		launch();
		SelectStickScene selectStick = (SelectStickScene) scenes().createSelectStickScene();
		// Tapped before a stick is chosen, the arrow keeps this scene on screen.
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof SelectStickScene);
		// x 237 is stick 3 in pickStick's spacing. Its frame 12 carries on into the dipping,
		// baking and decorating scenes.
		tap(237, 300);
		assertTrue(selectStick.selectedStick.isVisible());
		assertEquals(12, selectStick.selectedStick.getCurrentTileIndex());
		assertTrue(selectStick.starAnim.isVisible());
		tick(0.3);
		assertEquals(4, selectStick.starAnim.getCurrentTileIndex());
		assertTrue(selectStick.nextArrow.isVisible());
		tap(ARROW_X, ARROW_Y);
		DippingInPowderScene dipping = (DippingInPowderScene) onScreen();
		assertEquals(12, dipping.selectedStick_small_1.getCurrentTileIndex());
		BakingStreetFoodScene baking = (BakingStreetFoodScene) scenes().createBakingStreetFood();
		assertEquals(12, baking.mixture_2.getCurrentTileIndex());
		assertEquals(19, baking.SelectedStick_2.getCurrentTileIndex());
		DecoratingScene decorating = (DecoratingScene) scenes().createDecoratingScene();
		assertEquals(45, decorating.selectedStick_2.getCurrentTileIndex());
	}

	@Test
	public void bothSticksDippedInThePowderBringTheArrow() {
		launch();
		pickStick(1);
		DippingInPowderScene dipping = (DippingInPowderScene) scenes().createDippingInPowderScene();
		drag(220, 335, 220, 560);
		// The first stick shows frame 3 on the drop and frame 5 after 1.6 s. Only the second dip
		// brings the arrow.
		assertEquals(3, dipping.readyToDipp_1.getCurrentTileIndex());
		tick(1.6);
		assertEquals(5, dipping.readyToDipp_1.getCurrentTileIndex());
		assertFalse(dipping.nextArrow.isVisible());
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof DippingInPowderScene);
		drag(320, 335, 320, 560);
		assertTrue(dipping.nextArrow.isVisible());
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof BakingStreetFoodScene);
	}

	@Test
	public void bakingTakesTheMixturesInTurnAndTheArrowComesAfterBoth() {
		launch();
		pickStick(1);
		BakingStreetFoodScene baking = (BakingStreetFoodScene) scenes().createBakingStreetFood();
		// Mixture 2 is dragged first and stays visible, because the sticks take their mixtures in
		// turn, 1 before 2.
		drag(300, 215, 300, 410);
		assertTrue(baking.mixture_2.isVisible());
		drag(170, 215, 170, 410);
		assertFalse(baking.mixture_1.isVisible());
		assertTrue(baking.SelectedStick_1.isVisible());
		assertTrue(baking.bubbleAnim.isVisible());
		tick(1.9);
		assertEquals(4, baking.bakingAnim_1.getCurrentTileIndex());
		// A drag up from y 600 leaves the first baked stick at y 500. A second drag leaves it at x
		// 140, and only after that does mixture 2 go in.
		drag(230, 600, 230, 290);
		assertEquals(500, baking.SelectedStick_1.getY(), 0);
		tick(0.2);
		assertFalse(baking.bubbleAnim.isVisible());
		drag(230, 600, 230, 290);
		assertEquals(140, baking.SelectedStick_1.getX(), 0);
		assertFalse(baking.nextArrow.isVisible());
		drag(300, 215, 300, 410);
		assertFalse(baking.mixture_2.isVisible());
		tick(2.1);
		drag(230, 600, 230, 290);
		// The arrow appears once the second stick has baked for 2.1 s and been dragged up.
		assertTrue(baking.nextArrow.isVisible());
		tap(ARROW_X, ARROW_Y);
		assertTrue(onScreen() instanceof DecoratingScene);
	}
}
