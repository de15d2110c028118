/*
 * Builds the title menu: background, pulsing logo, a start button and two sound toggles that share
 * one spot. After a press, the start button waits one second and then asks SceneManager for the
 * selection scene. The sound choice lives in shared preferences under "soundInfo": 1 means off, 2
 * means on, and a missing value (0) counts as on. Only one toggle is visible and touchable at a
 * time. createMenuScene must run before getInstance or appearDialog is used, since it stores the
 * instance and builds the exit dialog.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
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

public class MenuScene extends Scene {
	private TextureRegion bgRegion;
	Sprite Bg;
	AnimatedSprite start_btn, logo;
	TiledTextureRegion MenuSceneRegion,dialogueRegion;
	public static MenuScene instance;
	AnimatedSprite dialog, yesButton, noButton,transImg,sound_on,sound_off;

	public void createMenuScene() {

		// Both activity hooks run on every build of the menu, before any region is loaded.
		ResourceManager.getInstance().activity.showStartAp();

		ResourceManager.getInstance().activity.admobInterstial();

		instance = this;

		MenuSceneRegion = ResourceManager.getInstance().getAnimatedRegion(
				"gfx/streeFood/scene_MenuScene/", "menuScene_tp.xml",
				new int[] { 0 }, 5);
		// The front-most area gets touches first, so the full-screen dialog overlay, once
		// registered, shields the buttons beneath it.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/",
				"dialog.xml", new int[] { 0 }, 5);
		// Bg runs before dialog, so the dialog overlay is drawn on top of every button.
		Bg();
		dialog();
	}

	public static MenuScene getInstance()
	{

		return instance;
	}

	// ================================================================================================
	// Background, logo and buttons
	// ================================================================================================

	private void Bg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(484, 801,
				"gfx/streeFood/scene_MenuScene/bg.png");
		Bg = new Sprite(0, 0, 480, 800, bgRegion, ResMgr().vbom);
		this.attachChild(Bg);

		logo = new AnimatedSprite(0, 55, 480, 185, MenuSceneRegion,
				ResMgr().vbom);
		this.attachChild(logo);
		// The logo pulses forever: 0.5 s down to 0.9 scale and 0.5 s back, one second per cycle.
		logo.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(0.5f, 1f, 0.9f),
						new ScaleModifier(0.5f, 0.9f, 1f))));

		start_btn = new AnimatedSprite(170, 320, 150, 150, MenuSceneRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// The button switches to frame 2 and stops taking touches, so repeated taps
					// during the one-second wait cannot schedule a second scene change.
					start_btn.animate(new long[] { 10 }, new int[] { 2 });
					unregisterTouchArea(start_btn);
					registerUpdateHandler(new TimerHandler(1f,
							new ITimerCallback() {

								@Override
								public void onTimePassed(TimerHandler pTimerHandler) {

									// The handler removes itself so it fires only once.
									unregisterUpdateHandler(pTimerHandler);
									SceneManager.getInstance()
											.createSelectionScene();

								}
							}));

					// The next sound plays unless the stored value is 1; both 0 and 2 play it.
					if(ResourceManager.getInstance().activity.getSharedPreferences().getInt("soundInfo", 0) !=1)
						SoundClass.getInstance().next.play();

				}
				return true;
			}

		};
		this.attachChild(start_btn);
		this.registerTouchArea(start_btn);
		start_btn.animate(new long[] { 10 }, new int[] { 1 });
		// Each 2 s cycle is a one-second pause, then one full turn over one second, repeated
		// forever.
		start_btn.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new DelayModifier(1),
						new RotationModifier(1, 0, 360))));

		sound_on = new AnimatedSprite(10, 685, 109, 109, MenuSceneRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
										 float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Turning sound off stores 1, pauses the theme and then swaps which toggle is
					// visible and touchable.
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 1);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.pause();
					registerTouchArea(sound_off);
					unregisterTouchArea(sound_on);
					sound_off.setVisible(true);
					sound_on.setVisible(false);

				}
				return true;
			}

		};
		this.attachChild(sound_on);
		this.registerTouchArea(sound_on);
		sound_on.animate(new long[] { 10 }, new int[] { 4 });
		sound_on.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(2, 0, 360)));


		// The off toggle sits exactly over the on toggle; only the branch below decides which one
		// starts registered.
		sound_off = new AnimatedSprite(10, 685, 109, 109, MenuSceneRegion,
				ResMgr().vbom) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
										 float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.isActionDown()) {

					// Turning sound on stores 2 and resumes the theme, mirroring the off handler.
					ResourceManager.getInstance().activity.getEditor().putInt("soundInfo", 2);
					ResourceManager.getInstance().activity.getEditor().commit();
					SoundClass.getInstance().theme_music.play();
					registerTouchArea(sound_on);
					unregisterTouchArea(sound_off);
					sound_on.setVisible(true);
					sound_off.setVisible(false);

				}
				return true;
			}

		};
		this.attachChild(sound_off);
		sound_off.animate(new long[] { 10 }, new int[] { 3 });
		sound_off.setVisible(false);

		// A stored 0 or 2 shows and registers the on toggle; any other value, such as 1, shows the
		// off toggle instead.
		if (ResMgr().activity.getSharedPreferences().getInt(
				"soundInfo", 0) == 0
				|| ResMgr().activity.getSharedPreferences().getInt(
				"soundInfo", 0) == 2) {
			sound_on.setVisible(true);

			registerTouchArea(sound_on);
		} else {

			sound_off.setVisible(true);
			registerTouchArea(sound_off);
		}

	}


	/**
	 * The overlay appears at full scale at once, while the dialog spins 720 degrees and grows from
	 * 0 to 1 over 0.4 s, after any earlier modifiers are cleared.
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

		// While registered, the overlay swallows every touch so the menu buttons below get none.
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
		transImg.setScale(0.0f);

		dialog=new AnimatedSprite(10,300,460,317, dialogueRegion,ResMgr().vbom);
		// The dialog hangs off the overlay, so both stay hidden while the overlay's scale is 0.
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

						// No starts the reverse animation, hides the overlay at once and
						// unregisters all three dialog areas, giving touches back to the menu.
						MenuScene.this.dialog.registerEntityModifier(new ParallelEntityModifier(
								new ScaleModifier(.4f, 1, 0), new RotationModifier(.4f, 720, 0)));
						MenuScene.this.transImg.setScale(0);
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
