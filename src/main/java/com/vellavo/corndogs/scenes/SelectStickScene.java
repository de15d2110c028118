/*
 * Builds the stick-choice screen: `createSelectStick` loads two tiled texture regions and then
 * attaches, in this order, the background, five tappable sticks, the counter strip and container,
 * a hidden star animation, a hidden next arrow and a hidden exit dialog, so entities attached
 * later draw on top. Tapping any stick stores its number, shows the large selected stick with a
 * frame matching that stick, starts the star animation, and shows and registers the next arrow.
 * Tapping the arrow asks `SceneManager` for the dipping scene. `appearDialog` pops up the exit
 * dialog, whose yes button ends the process and whose no button hides it again.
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

public class SelectStickScene extends Scene {

	// -------------------------------------------------------------------------------
	// CLASS VARIABLES
	// -------------------------------------------------------------------------------

	TiledTextureRegion selectStickRegion;

	AnimatedSprite container;
	AnimatedSprite counter;
	AnimatedSprite stick_1_small;
	AnimatedSprite stick_2_small;
	AnimatedSprite stick_3_small;
	AnimatedSprite stick_4_small;
	AnimatedSprite stick_5_small;
	AnimatedSprite starAnim;
	AnimatedSprite nextArrow;
	AnimatedSprite selectedStick;


	 TiledTextureRegion dialogueRegion;
	 AnimatedSprite transImg, dialog, yesButton, noButton;

	private TextureRegion bgRegion;

	Sprite Bg;

	/**
	 * Set by `createSelectStick`, so `getInstance` hands back the scene that was built most
	 * recently.
	 */
	static SelectStickScene instance;

	/**
	 * Reset to 0 on each `createSelectStick` call and then set to 1 through 5 by whichever small
	 * stick was tapped last.
	 */
	int stickNumber;

	/**
	 * Must run before `appearDialog` or any touch, because the stick handlers use `starAnim` and
	 * `nextArrow` and `appearDialog` uses the dialog sprites, all of which are only created here.
	 * The stick handlers can refer to sprites built later in this method because they read them
	 * only when a touch arrives.
	 */
	public void createSelectStick() {
		ResMgr().activity.admobInterstial();
		selectStickRegion = ResMgr().getAnimatedRegion(
				"gfx/streeFood/scene_SelectStick/", "selectStick_tp.xml",
				new int[1], 18);
		// With front-to-back traversal the touch areas registered last are tried first, and a
		// handler that returns true stops the search, so the dialog areas registered in
		// `appearDialog` get touches before the sticks do.
		this.setOnAreaTouchTraversalFrontToBack();

		dialogueRegion = ResMgr().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[1], 5);

		instance = this;
		stickNumber = 0;
		// Call order is draw order: the background goes first so that everything else is drawn
		// over it.
		Bg();
		small_sticks();
		containers();
		starAnim();
		nextArrow();
		dialog();

	}

	public static SelectStickScene getInstance() {
		return instance;
	}

	private void Bg() {
		bgRegion = ResMgr().getSimpleRegion(484, 801,
				"gfx/streeFood/scene_SelectStick/bg.png");
		Bg = new Sprite(0f, 0f, 480f, 800f, bgRegion,
				ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
	}

	/**
	 * Both sprites show a single fixed frame of the shared region: the counter strip uses frame 1
	 * across the full 480 width, and the container uses frame 0.
	 */
	private void containers() { // These are the containers to hold the small
								// sticks
		counter = new AnimatedSprite(0, 694, 480f, 104f, selectStickRegion,
				ResMgr().vbom);
		this.attachChild(counter);
		counter.animate(new long[] { 10 }, new int[] { 1 });
		container = new AnimatedSprite(188, 664, 108f, 101f, selectStickRegion,
				ResMgr().vbom);
		this.attachChild(container);
		container.animate(new long[] { 10 }, new int[] { 0 });
	}

	/**
	 * `selectedStick` is built first and hidden, so it sits behind the small sticks in draw order.
	 * Each of the five sticks shows an odd frame (9, 11, 13, 15, 17), and a tap on it shows the
	 * even frame just before that one on `selectedStick`. For example, stick 3 shows frame 13 and
	 * puts frame 12 up as the selection.
	 */
	private void small_sticks() {
		selectedStick = new AnimatedSprite(230 ,425, 26, 270, selectStickRegion, ResMgr().vbom);
		this.attachChild(selectedStick);
		selectedStick.setVisible(false);
		stick_1_small = new AnimatedSprite(100, 200, 35, 195,
				selectStickRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only action-down changes the choice, but returning true for every event also
				// swallows moves and ups, so areas behind the stick never see them.
				if (pSceneTouchEvent.isActionDown()) {
					stickNumber = 1;
					selectedStick.setVisible(true);
					selectedStick.animate(new long[] { 10 }, new int[]{8}); // 10 ms per frame
					starAnim.setVisible(true);
					// Five frames of 200 ms each, so one pass of the star effect takes one second.
					starAnim.animate(new long[]{200,200,200,200,200},new int[]{3,4,5,6,7});
					nextArrow.setVisible(true);
					// Runs on every tap, so the arrow becomes touchable only after the first stick
					// has been chosen.
					registerTouchArea(nextArrow);
				}
				return true;
			}

		};
		this.attachChild(stick_1_small);
		// Attaching only draws the stick; registering the touch area is what lets `onAreaTouched`
		// fire.
		this.registerTouchArea(stick_1_small);
		stick_1_small.animate(new long[] {10 }, new int[] {9});
		
		stick_2_small = new AnimatedSprite(160, 200, 35, 195,
				selectStickRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					stickNumber = 2;
					selectedStick.setVisible(true);
					selectedStick.animate(new long[] { 10 }, new int[] { 10 ,});
					starAnim.setVisible(true);
					starAnim.animate(new long[] { 200, 200, 200, 200, 200 },
							new int[] { 3, 4, 5, 6, 7 });
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
					
				}
				return true;
			}

		};
		this.attachChild(stick_2_small);
		this.registerTouchArea(stick_2_small);
		stick_2_small.animate(new long[] { 10 }, new int[] { 11 });
		
		stick_3_small = new AnimatedSprite(220, 200, 35, 207,
				selectStickRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					stickNumber = 3;
					selectedStick.setVisible(true);
					selectedStick.animate(new long[] { 10 }, new int[]{12});
					starAnim.setVisible(true);
					starAnim.animate(new long[]{200,200,200,200,200},new int[]{3,4,5,6,7});
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
						
				}
				return true;
			}

		};
		this.attachChild(stick_3_small);
		this.registerTouchArea(stick_3_small);
		stick_3_small.animate(new long[] { 10 }, new int[] { 13 });
		
		stick_4_small = new AnimatedSprite(280, 200, 35, 190,
				selectStickRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					stickNumber = 4;
					selectedStick.setVisible(true);
					selectedStick.animate(new long[] { 10 }, new int[]{14});
					starAnim.setVisible(true);
					starAnim.animate(new long[]{200,200,200,200,200},new int[]{3,4,5,6,7});
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
						
				}
				return true;
			}

		};
		this.attachChild(stick_4_small);
		this.registerTouchArea(stick_4_small);
		stick_4_small.animate(new long[] { 10 }, new int[] { 15 });
		
		stick_5_small = new AnimatedSprite(340, 200, 35, 195,
				selectStickRegion, ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					stickNumber = 5;
					selectedStick.setVisible(true);
					selectedStick.animate(new long[] { 10 }, new int[]{16});
					starAnim.setVisible(true);
					starAnim.animate(new long[]{200,200,200,200,200},new int[]{3,4,5,6,7});
					nextArrow.setVisible(true);
					registerTouchArea(nextArrow);
						
				}
				return true;
			}

		};
		this.attachChild(stick_5_small);
		this.registerTouchArea(stick_5_small);
		stick_5_small.animate(new long[] { 10 }, new int[] { 17 });	

	}

	/**
	 * Large overlay spanning x 120 to 404 and y 370 to 829, which covers the selected stick. It
	 * stays hidden until the first stick tap.
	 */
	private void starAnim() {

		starAnim = new AnimatedSprite(120, 370, 284, 459, selectStickRegion,
				ResMgr().vbom);
		this.attachChild(starAnim);
		starAnim.setVisible(false);

	}
	
	/**
	 * The arrow is attached but not registered here, so while it is hidden no tap can reach it;
	 * the stick handlers register it.
	 */
	private void nextArrow() {

		nextArrow = new AnimatedSprite(350, 700, 112, 110, selectStickRegion,
				ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The scene changes whichever stick was chosen. stickNumber is not read anywhere
					// in this class.
					SceneManager.getInstance().createDippingInPowderScene();
				}
				return true;
				
			}
		};
		this.attachChild(nextArrow);
		nextArrow.animate(new long[] { 10 }, new int[]{2});
		nextArrow.setVisible(false);
		// Each loop takes 0.6 s: a quick 0.1 s push from x 350 to 380, then a slower 0.5 s drift
		// back. The modifier is registered while the arrow is still hidden, so it is already
		// moving when it first appears.
		nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.1f, 350f,
				380f), new MoveXModifier(0.5f, 380f,350f))));//moves
		
	}

	/**
	 * Scaling `transImg` back to 1 restores the overlay and, through it, the dialog and buttons
	 * attached under it. Clearing modifiers first drops any unfinished close animation from the no
	 * button, so it cannot fight the 0.4 s grow-and-spin (two full turns) that follows.
	 */
	public void appearDialog() {
		transImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0.0f, 720f)));
		// These three areas are registered after the sticks, so they are tried first; the
		// full-screen `transImg` returns true and so keeps taps from falling through to the
		// sticks.
		this.registerTouchArea(transImg);
		this.registerTouchArea(noButton);
		this.registerTouchArea(yesButton);
	}

	/**
	 * Builds a tree that starts hidden: full-screen `transImg` at scale 0, `dialog` as its child,
	 * also at scale 0, and the two buttons as children of `dialog`, placed in `dialog`'s own
	 * coordinates. None of them gets a touch area here; `appearDialog` registers them.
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
					// Ends the whole process at once, with no scene change and no cleanup done
					// here.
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
					// Scaling the parent overlay to 0 hides the dialog and its buttons at the same
					// moment as the reverse spin starts.
					transImg.setScale(0.0f);
					// Unregistering all three areas lets touches reach the sticks and the arrow
					// again.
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

	/**
	 * Looks up the `ResourceManager` singleton on each call instead of keeping a reference.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}
}
