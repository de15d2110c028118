/*
 * Builds the food-choice screen: `createSelectionScene` loads the dialog and selection regions,
 * attaches a full-screen background, and slides two choice sprites in from opposite sides after a
 * two-second delay. Tapping the street-food sprite asks `SceneManager` for the mixing scene. The
 * exit dialog is built hidden and works the same way as on the other scenes: `appearDialog` scales
 * it in, yes ends the process, and no shrinks it away and removes its touch areas.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class SelectionScene extends Scene {

	// -------------------------------------------------------------------------------
	// CLASS VARIABLES
	// -------------------------------------------------------------------------------

	TiledTextureRegion selectionRegion;

	AnimatedSprite frenchFries;
	AnimatedSprite streetFood;
	AnimatedSprite Bg;

	 TiledTextureRegion dialogueRegion;
	AnimatedSprite transImg, dialog, yesButton, noButton;

	/**
	 * Both regions must be loaded before `Bg()` and `dialog()`, since every sprite in them takes
	 * one of these regions. `dialog()` runs last so its overlay draws above the food choices.
	 */
	public void createSelectionScene() {
		ResMgr().activity.admobInterstial();
		// Front-to-back traversal makes areas registered later, such as the dialog's, take touches
		// before the two food sprites.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[1], 5);
		selectionRegion = ResMgr()
				.getAnimatedRegion(
						"gfx/streeFood/scene_SelectionScene/",
						"selectionScene_tps.xml", new int[1], 3);

		Bg();
		dialog();
	}

	private void Bg() {
		Bg = new AnimatedSprite(0, 0, 480f, 800f, selectionRegion, ResMgr().vbom);
		this.attachChild(Bg);
		Bg.animate(new long[] { 1 }, new int[] { 0 });

		// Starts at x -500, fully off the left edge (it is 240 wide), and its touch area moves
		// with it as the modifier slides it in.
		streetFood = new AnimatedSprite(-500, 500, 240f, 250f, selectionRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Handled on action-down only; returning true for all events keeps every touch
					// on this sprite from reaching areas behind it.
					ScenMagr().createMixingScene();
				}
				return true;
			}
		};
		this.attachChild(streetFood);
		this.registerTouchArea(streetFood);
		streetFood.animate(new long[] { 400 }, new int[] { 2 });
		// Waits 2 s and then bounces from x -500 to 0 over 0.5 s, ending on the left half of the
		// 480-wide screen.
		streetFood.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(2), new MoveXModifier(0.5f, -500, 0, EaseBounceOut.getInstance())));

		frenchFries = new AnimatedSprite(810, 450, 250f, 270f, selectionRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {

				}
				return true;
			}
		};
		this.attachChild(frenchFries);
		this.registerTouchArea(frenchFries);
		frenchFries.animate(new long[] { 1 }, new int[] { 1 });
		// Same 2 s wait and 0.5 s bounce, from x 810 to 240, so it comes to rest directly to the
		// right of the 240-wide street-food sprite.
		frenchFries.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(2), new MoveXModifier(0.5f, 810, 240, EaseBounceOut.getInstance())));

	}

	/**
	 * `clearEntityModifiers` removes any close animation still running before the 0.4 s scale-up
	 * with a 720° spin. Scaling `transImg` to 1 shows the overlay that holds the dialog.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720f)));
		// Registered after the food sprites, so with front-to-back traversal the overlay catches
		// taps first.
		this.registerTouchArea(transImg);
		this.registerTouchArea(noButton);
		this.registerTouchArea(yesButton);
	}

	/**
	 * The overlay, dialog and buttons form a parent-child chain that starts at scale 0, and the
	 * button positions are relative to `dialog`. Touch areas are added only in `appearDialog`.
	 */
	private void dialog() {
		// bg image for dialog background
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
				}
				return true;
			}
		};
		this.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		transImg.setScale(0.0f);

		// internal dialog show up to add a bit feel of popup with the bg
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		// yes button for the dialogs to exit from the Game by onclicking YES
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Terminates the process immediately when yes is pressed.
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		// no button for the dialogs to close the dialog by onclicking NO
		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					dialog.registerEntityModifier(new ParallelEntityModifier(
							new ScaleModifier(0.4f, 1.0f, 0.0f),
							new RotationModifier(0.4f, 720f, 0.0f)));
					// The overlay shrinks to 0 at once and hides the dialog under it;
					// unregistering the three areas returns taps to the food sprites.
					transImg.setScale(0.0f);
					unregisterTouchArea(transImg);
					unregisterTouchArea(noButton);
					unregisterTouchArea(yesButton);
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

	/**
	 * Fetches the `SceneManager` singleton on each call.
	 */
	private SceneManager ScenMagr() {
		return SceneManager.getInstance();
	}
}
