/*
 * Runs a drag-and-drop baking step as an AndEngine scene, and the touch handlers force a fixed
 * order. First mixture_1 is dragged into the pan, which swaps it for SelectedStick_1 and plays the
 * baking frames; SelectedStick_1 is then dragged back up, which unlocks mixture_2, and
 * SelectedStick_2 follows the same path. The stick handlers share the two pending flags, and the
 * next arrow appears only once both are cleared; touching it switches to the decorating scene. A
 * yes/no dialog overlay is built hidden and is only shown when appearDialog is called.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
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
import org.andengine.util.modifier.IModifier;

public class BakingStreetFoodScene extends Scene{

	
	Sprite Bg;
	AnimatedSprite fryPan,transImg,yesButton,noButton,dialog,mixture_1,mixture_2,bakingAnim_1,nextArrow,
	SelectedStick_1,SelectedStick_2,bakingAnim_2,bubbleAnim;
	TiledTextureRegion bakingRegion,dialogueRegion;
	private TextureRegion bgRegion;
	SelectStickScene selectStick;
	/**
	 * True until the matching stick is dragged above y 300; the arrow is unlocked only when both
	 * are false, so the two sticks can finish in either order.
	 */
	private boolean stick1Pending,stick2Pending;
	/**
	 * Set in createBakingStreetFood, so getInstance returns null before that has run.
	 */
	static BakingStreetFoodScene instance;
	public void createBakingStreetFood() {
		ResourceManager.getInstance().activity.admobInterstial();
		bakingRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/streeFood/scene_BakingStreetFood/", "Baking_StreetFood_tps.xml", new int[1], 22);
		// The dialog overlay is attached last, so front-to-back traversal gives it first claim on
		// touches while it is shown.
		this.setOnAreaTouchTraversalFrontToBack();
		dialogueRegion=ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		instance=this;
		selectStick=SelectStickScene.getInstance();
		stick1Pending=stick2Pending=true;
		// Order matters: Sticks must run before BakingAnim, which attaches its sprites as children
		// of the two sticks, and dialog runs last so its overlay draws above everything else.
		Bg();
		FryPan();
		MixtureWithStick();
		Sticks();
		BakingAnim();
		BubbleAnim();
		nextArrow();
		dialog();
	}

	
	public static BakingStreetFoodScene getInstance(){
		return instance;
	}
	
	
	private void Bg() {
			
		        bgRegion=ResourceManager.getInstance().getSimpleRegion(483, 802,"gfx/streeFood/scene_BakingStreetFood/bg.png");
		        // The image is drawn at the 480x800 screen size whatever the region's own size.
		        Bg=new Sprite(0,0,480,800,bgRegion,ResourceManager.getInstance().vbom);
		        attachChild(Bg);
		     }
	
	private void FryPan(){
		fryPan=new AnimatedSprite(50,400,405,321,bakingRegion,ResMgr().vbom);
		attachChild(fryPan);
		// A single frame at 10 ms just holds frame 16 on screen; the same pattern picks fixed
		// frames from the shared region throughout.
		fryPan.animate(new long[]{10},new int[]{16});
	}
	
	private void MixtureWithStick(){
		mixture_1=new AnimatedSprite(120,100,99,230,bakingRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					// Centres the sprite on the finger, e.g. a touch at (200, 450) puts the 99x230
					// sprite's corner at (150.5, 335).
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
					// Stops the pulse loop so the sprite keeps its scale while it is being
					// dragged.
					mixture_1.clearEntityModifiers();
					if(pSceneTouchEvent.getY()>400){
						setVisible(false);
						// Inside this anonymous sprite, setVisible and registerEntityModifier act
						// on the sprite itself, while the touch-area calls reach the enclosing
						// scene. Unregistering here stops later move events from running this
						// branch again.
						unregisterTouchArea(mixture_1);
						SelectedStick_1.setVisible(true);
						// Plays frames 0 to 4 once (400 ms each) on the child of the stick and
						// stops on the last frame, because looping is false.
						bakingAnim_1.animate(new long[]{400,400,400,400,400},new int[]{0,1,2,3,4},false);
						bubbleAnim.setVisible(true);
						bubbleAnim.animate(new long[]{400,400,400,400},new int[]{6,7,8,9});
						// After two seconds the bubbles are hidden and the stick becomes
						// draggable, so it cannot be pulled out before the delay ends.
						registerEntityModifier(new DelayModifier(2,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								bubbleAnim.setVisible(false);

								registerTouchArea(SelectedStick_1);
								
								
							}
						}));
						
						
					}
				}
				return true;
			}
		};
		attachChild(mixture_1);
		// Only mixture_1 starts out touchable and pulsing; mixture_2 waits for the first stick to
		// be taken out of the pan.
		registerTouchArea(mixture_1);
		// The frame is offset from the stick number chosen earlier; with stick 1 this shows frame 10,
		// and the sticks show frame 17.
		mixture_1.animate(new long[]{10},new int[]{selectStick.stickNumber+9});
		mixture_1.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1, 1.1f),new ScaleModifier(0.3f,1.1f,1))));
		
		
		
		
		mixture_2=new AnimatedSprite(250,100,99,230,bakingRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
					mixture_2.clearEntityModifiers();
					if(pSceneTouchEvent.getY()>400){
						setVisible(false);
						unregisterTouchArea(mixture_2);
						SelectedStick_2.setVisible(true);
						bakingAnim_2.animate(new long[]{400,400,400,400,400},new int[]{0,1,2,3,4},false);
						bubbleAnim.setVisible(true);
						bubbleAnim.animate(new long[]{400,400,400,400},new int[]{6,7,8,9});
						registerEntityModifier(new DelayModifier(2,new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier,
									IEntity pItem) {
								
							}
							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier,
									IEntity pItem) {
								bubbleAnim.setVisible(false);

								registerTouchArea(SelectedStick_2);
								
								
							}
						}));
					}
				}
				return true;
			}
		};
		attachChild(mixture_2);
		// No pulse and no touch area yet; SelectedStick_1's handler adds both.
		mixture_2.animate(new long[]{10}, new int[]{selectStick.stickNumber+9});

	}
	
	private void Sticks(){
		SelectedStick_1=new AnimatedSprite(180,500,99,230,bakingRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
					// Moving above y 300 counts as taking the stick out of the pan; any drag that
					// stays lower just moves the stick.
					if(pSceneTouchEvent.getY()<300){
						stick1Pending=false;
						if(!stick1Pending&&!stick2Pending){
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);
						}
						unregisterTouchArea(SelectedStick_1);
						// Parks the finished stick in the slot where mixture_1 started; the second
						// stick goes to x 240.
						SelectedStick_1.setPosition(140,100);
						// Unlocks the second mixture only after the first stick is finished, which
						// keeps a single stick in the pan at any time.
						registerTouchArea(mixture_2);
						mixture_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1, 1.1f),new ScaleModifier(0.3f,1.1f,1))));
					
					}
				}
			return true;
			}
		};
		attachChild(SelectedStick_1);
		SelectedStick_1.animate(new long[]{10}, new int[]{selectStick.stickNumber+16});
		// Hidden until the matching mixture reaches the pan.
		SelectedStick_1.setVisible(false);
		
		SelectedStick_2=new AnimatedSprite(180,500,99,230,bakingRegion,ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionMove()){
					this.setPosition(pSceneTouchEvent.getX()-this.getWidth()/2, pSceneTouchEvent.getY()-this.getHeight()/2);
					if(pSceneTouchEvent.getY()<300){
						stick2Pending=false;
						if(!stick1Pending&&!stick2Pending){
							nextArrow.setVisible(true);
							registerTouchArea(nextArrow);
						}
						unregisterTouchArea(SelectedStick_2);
						SelectedStick_2.setPosition(240,100);
					}
				}
			return true;
			}
		};
		attachChild(SelectedStick_2);
		SelectedStick_2.animate(new long[]{10}, new int[]{selectStick.stickNumber+16});
		SelectedStick_2.setVisible(false);
	}
	private void BakingAnim(){
		// The offset is relative to the parent stick, so the baking frames follow the stick while
		// it is dragged.
		bakingAnim_1=new AnimatedSprite(-10,-30,99,230,bakingRegion,ResMgr().vbom);
		SelectedStick_1.attachChild(bakingAnim_1);
		bakingAnim_2=new AnimatedSprite(-10,-30,99,230,bakingRegion,ResMgr().vbom);
		SelectedStick_2.attachChild(bakingAnim_2);
	}
	private void BubbleAnim(){
		bubbleAnim=new AnimatedSprite(170,460,99,230,bakingRegion,ResMgr().vbom);
		attachChild(bubbleAnim);
		// The two mixture handlers share this one sprite, showing it for two seconds each time.
		bubbleAnim.setVisible(false);
	}
	private void nextArrow(){
		nextArrow=new AnimatedSprite(350, 700, 112, 110, bakingRegion, ResMgr().vbom){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()){
					// Acts on touch-down only, so a move or release over the arrow does nothing.
					SceneManager.getInstance().createDecoratingScene();
				}
				return true;
			}
		};
		attachChild(nextArrow);
		// Hidden and not registered as a touch area until both sticks are done.
		nextArrow.setVisible(false);
		
		nextArrow.animate(new long[]{10}, new int[]{15});
		// The arrow jumps right 30 px in 0.1 s and slides back over 0.5 s, without end.
		nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.1f, 350, 380), new MoveXModifier(0.5f, 380, 350))));
		
	}
	/**
	 * Shows the overlay at once, then spins the dialog in: scale 0 to 1 and two full turns (720
	 * degrees) in 0.4 s.
	 */
	public void appearDialog(){
		transImg.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0, 720)));

		
		// The buttons are registered after the overlay, so front-to-back traversal checks them
		// before it.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
	}
	private void dialog() {

		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					
				}
				// Returning true on every touch keeps the overlay from passing touches to the
				// sprites beneath it.
				return true;
			}
		};
		attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Scale 0 hides the overlay together with its children without detaching it, so
		// appearDialog only needs to change the scale.
		transImg.setScale(0);

		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion,
				ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					System.exit(0);
				}
				return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion,
				ResMgr().vbom) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Reverses the opening spin, hides the overlay and removes all three touch
					// areas, leaving the scene as it was before appearDialog.
					dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 1, 0), new RotationModifier(0.4f, 720, 0)));
					transImg.setScale(0);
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
	
}
