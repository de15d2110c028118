/*
 * Builds a dipping step in which the player drags two small sticks down into a powder bowl. Each
 * stick plays a short dip animation once the finger passes below y = 550. After both are dipped, a
 * hidden arrow appears, and pressing it asks SceneManager for the baking scene. createDipping must
 * run first: it loads the two tiled regions, stores the static instance, reads the stick choice
 * from SelectStickScene and builds the sprites in a fixed order. An exit dialog, scaled to zero,
 * is built last and is shown only when appearDialog is called.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class DippingInPowderScene extends Scene {
	private TextureRegion bgRegion;
	Sprite Bg;
	AnimatedSprite bowl, powder, bowl_cover, nextArrow, dialog, yesButton, noButton,transImg;
	AnimatedSprite selectedStick_small_1, selectedStick_small_2;
	AnimatedSprite readyToDipp_1, readyToDipp_2;
	SelectStickScene selectStick;
	/**
	 * Each flag is cleared once its stick reaches the bowl; the next arrow is shown only when both
	 * are false.
	 */
	private boolean stick1Available, stick2Available;
	int count = 0;
	TiledTextureRegion dippingRegion,dialogueRegion;


	public void createDipping() {

		// The activity hook runs on every build of this scene, before any region is loaded.
		ResourceManager.getInstance().activity.admobInterstial();

		dippingRegion = ResourceManager
				.getInstance()
				.getAnimatedRegion("gfx/streeFood/scene_DippingInPowder/",
						"DippingInPowder_tp.xml", new int[] { 0 }, 20);
		// Touches are offered to the front-most area first, and every handler here returns true,
		// so a registered overlay or arrow on top stops the touch from reaching the sticks
		// beneath.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[] { 0 }, 5);
		// getInstance returns null until the first createDipping call and the most recently built
		// scene afterwards.
		instance = this;
		selectStick = SelectStickScene.getInstance();

		stick1Available = true;
		stick2Available = true;
		// The order matters: ReadyToDip attaches children to the sticks made by Small_Stick,
		// bowlCover is drawn over the sticks, and dialog comes last so its overlay covers
		// everything.
		Bg();
		bowls();
		Small_Stick();
		ReadyToDip();
		bowlCover();
		nextArrow();
		dialog();
	}

	static DippingInPowderScene instance;

	public static DippingInPowderScene getInstance()
	{
		return instance;
	}

	// ================================================================================================
	// Background
	// ================================================================================================

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(484, 801,
				"gfx/streeFood/scene_DippingInPowder/bg.png");
		// The 484x801 region is stretched or cropped to the 480x800 scene size.
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResMgr().vbom);
		this.attachChild(Bg);

	}

	// ================================================================================================
	// Functions ( Bowl and Powder )
	// ================================================================================================

	private void bowls() {
		bowl = new AnimatedSprite(50, 500, 382, 221, dippingRegion,
				ResMgr().vbom);
		this.attachChild(bowl);
		// Bowl and powder share one rectangle and differ only in frame, 0 versus 8, so the powder
		// frame is drawn over the bowl.
		bowl.animate(new long[] { 10 }, new int[] { 0 });

		powder = new AnimatedSprite(50, 500, 382, 221, dippingRegion,
				ResMgr().vbom);
		this.attachChild(powder);
		powder.animate(new long[] { 10 }, new int[] { 8 });

	}

	// ================================================================================================
	// Functions ( Bowl Cover )
	// ================================================================================================

	private void bowlCover() {

		// The cover uses the bowl's rectangle but is attached after the sticks, so a stick dragged
		// over the bowl is drawn beneath it.
		bowl_cover = new AnimatedSprite(50, 500, 382, 221, dippingRegion,
				ResMgr().vbom);
		this.attachChild(bowl_cover);
		bowl_cover.animate(new long[] { 10 }, new int[] { 1 });

	}

	// ================================================================================================
	// Functions ( Stick Selection and its Animation/設定Stick)
	// ================================================================================================

	private void Small_Stick() {

		selectedStick_small_1 = new AnimatedSprite(200, 300, 41, 71,
				dippingRegion, ResMgr().vbom) {

			// Only move events are handled. The stick is centred under the finger, so a touch at
			// (220, 400) puts the 41x71 stick's corner at (199.5, 364.5).
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(
							pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);
					// Below y = 550 the stick stops taking touches and stays where it was left.
					// Its attached dip sprite plays frames 3, 4 and 5 for 500 ms each, once,
					// without looping.
					if (pSceneTouchEvent.getY() > 550) {
						DippingInPowderScene.this
								.unregisterTouchArea(DippingInPowderScene.this.selectedStick_small_1);
						DippingInPowderScene.this.readyToDipp_1.animate(
								new long[] { 500, 500, 500 }, new int[] { 3, 4,
										5 }, false);
						stick1Available = false;

						// Whichever stick is dipped second makes the arrow visible and touchable.
						if (stick1Available == false
								&& stick2Available == false) {
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);
						}

					}

					// Keep the stick from moving left of x = 200
					if (this.getX() < 200) {
						this.setX(200);

					}

				}

				return true;

			}

		};

		this.attachChild(selectedStick_small_1); // add the stick to the scene
		this.registerTouchArea(selectedStick_small_1);
		// The frame is offset by the stick number kept in SelectStickScene; a number of 0 gives
		// frame 9.
		selectedStick_small_1.animate(new long[] { 10 },
				new int[] { selectStick.stickNumber + 9 });

		selectedStick_small_2 = new AnimatedSprite(300, 300, 41, 71,
				dippingRegion, ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionMove()) {
					setPosition(
							pSceneTouchEvent.getX() - this.getWidth() / 2,
							pSceneTouchEvent.getY() - this.getHeight() / 2);

					// Same dip rule as the first stick, driven by its own flag and dip sprite.
					if (pSceneTouchEvent.getY() > 550) {
						DippingInPowderScene.this
								.unregisterTouchArea(DippingInPowderScene.this.selectedStick_small_2);
						DippingInPowderScene.this.readyToDipp_2.animate(
								new long[] { 500, 500, 500 }, new int[] { 3, 4,
										5 }, false);

						stick2Available = false;

						if (stick1Available == false
								&& stick2Available == false) {
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);

						}

					}
					// Keep the stick from moving left of x = 200
					if (this.getX() < 200) {
						this.setX(200);

					}

				}
				return true;
			}

		};

		this.attachChild(selectedStick_small_2); // add the stick to the scene
		this.registerTouchArea(selectedStick_small_2);
		selectedStick_small_2.animate(new long[] { 10 },
				new int[] { selectStick.stickNumber + 9 });

	}

	// ================================================================================================
	// Functions ( 設定 Animation )
	// ================================================================================================

	private void ReadyToDip() {
		// Positions are relative to the parent stick, so each dip sprite follows its stick while
		// dragged; both start on frame 9.
		readyToDipp_1 = new AnimatedSprite(-80, 40, 115, 143, dippingRegion,
				ResMgr().vbom);
		selectedStick_small_1.attachChild(readyToDipp_1);
		readyToDipp_1.animate(new long[] { 10 }, new int[] { 9 });

		readyToDipp_2 = new AnimatedSprite(-80, 40, 115, 143, dippingRegion,
				ResMgr().vbom);
		selectedStick_small_2.attachChild(readyToDipp_2);
		readyToDipp_2.animate(new long[] { 10 }, new int[] { 9 });

	}

	// ================================================================================================
	// Functions ( Next Arrow)
	// ================================================================================================

	private void nextArrow() {
		nextArrow = new AnimatedSprite(350, 700, 112, 110, dippingRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Only ACTION_DOWN changes scene; other actions are consumed without effect.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					SceneManager.getInstance().createBakingStreetFood();
					break;
				}
				return true;
			}
		};

		this.attachChild(nextArrow);
		nextArrow.animate(new long[] { 10 }, new int[] { 6 });
		// The arrow stays hidden and unregistered until both sticks have been dipped.
		nextArrow.setVisible(false);
		// The arrow bobs forever: 0.1 s right from 350 to 380, then 0.5 s back.
		nextArrow.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(.1f, 350, 380),
						new MoveXModifier(.5f, 380, 350))));
	}
	/**
	 * The overlay appears at full scale at once, while the dialog spins 720 degrees and grows from
	 * 0 to 1 over 0.4 s. clearEntityModifiers drops any earlier close animation first.
	 */
	public void appearDialog() {
		transImg.setScale(1f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(.4f, 0, 1), new RotationModifier(.4f, 0, 720)));
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog()
	{

		// The full-screen overlay consumes every touch while registered, blocking the areas
		// beneath it.
		transImg=new AnimatedSprite(0,0,480,800,dialogueRegion,ResMgr().vbom)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					case (TouchEvent.ACTION_DOWN):
						break;
				}
				return true;
			}
		};
		this.attachChild(transImg);
		transImg.animate(new long[] { 1 },new int[]{4});
		// Scale 0 hides the overlay and, with it, every child until appearDialog.
		transImg.setScale(0.0f);

		// The dialog is a child of the overlay, and the buttons are children of the dialog, so all
		// three scale together.
		dialog=new AnimatedSprite(10,300,460,317, dialogueRegion,ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 },new int[]{2});
		dialog.setScale(0.0f);

		yesButton=new AnimatedSprite(55, 155, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						// Yes ends the whole process at once.
						System.exit(0);
						break;
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[]{1},new int[]{3});


		noButton=new AnimatedSprite(235, 155, 174, 81,
				dialogueRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:

						// No starts the reverse shrink and spin, scales the overlay to 0
						// immediately and unregisters all three areas, returning touches to the
						// scene.
						DippingInPowderScene.this.dialog.registerEntityModifier(new ParallelEntityModifier(
								new ScaleModifier(.4f, 1, 0), new RotationModifier(.4f, 720, 0)));
						DippingInPowderScene.this.transImg.setScale(0);
						unregisterTouchArea(transImg);
						unregisterTouchArea(noButton);
						unregisterTouchArea(yesButton);
						break;
				}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[]{1},new int[]{0});
	}
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
