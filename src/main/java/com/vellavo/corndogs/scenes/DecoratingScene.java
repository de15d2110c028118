/*
 * Builds the AndEngine decorating screen and handles its touches. createDecorating loads two
 * texture atlases, then lays out a background, two food sticks, four category buttons that slide
 * in, four item panels parked on the HUD at y 810, a next arrow and a hidden exit dialog. Tapping
 * a category button unregisters all four buttons and slides its panel up to y 200; tapping an icon
 * in a panel applies or spawns an item, parks the panel at y 810 again and re-registers the
 * buttons. Spawned items can be dragged and hide when dropped on the basket. The next arrow
 * freezes them and brings in eat, share, save and more buttons, whose actions run after a 0.2
 * second timer and use ScreenCapture to write PNG files to external storage.
 */
package com.vellavo.corndogs.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBounceInOut;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class DecoratingScene extends Scene {
	/**
	 * Category buttons in the order MainBtns adds them: bg, candy, sauce, side order. The next
	 * arrow moves each one to (30, 810), off the 800-high background, once decorating ends.
	 */
	ArrayList<Sprite> Main_btn_ArrayList;
	/**
	 * The four item panels. Each is attached to the activity HUD, not to this scene. They are
	 * added in the order createDecorating builds them: side order, bg, candy, sauce. Category taps
	 * and the next arrow use this list to park every panel at y 810.
	 */
	ArrayList<Sprite> all_ItemHolder;
	/**
	 * Candies and sauces spawned from the panels. The next arrow unregisters their touch areas so
	 * they freeze, and a successful eating capture hides each of them.
	 */
	ArrayList<Sprite> Eating_Element_ArrayList;
	
	/**
	 * Atlas for every sprite except the dialog. Each sprite shows one fixed frame by calling
	 * animate with a one-element frame array.
	 */
	TiledTextureRegion decorateRegion;
	/**
	 * Atlas for the exit dialog overlay, panel and its two buttons.
	 */
	TiledTextureRegion dialogueRegion;
	
	
	AnimatedSprite bg_btn, candy_btn, sauce_btn, sideOrder_btn;
	AnimatedSprite eating_btn, mail_btn, more_btn, save_btn;
	AnimatedSprite candy_itemHolder,sauce_itemHolder,sideOrder_itemHolder,bg_itemHolder;
	AnimatedSprite icon_1_bg,icon_2_bg,icon_3_bg,icon_4_bg;
	AnimatedSprite icon_1_candy,icon_2_candy,icon_3_candy,icon_4_candy;
	AnimatedSprite icon_1_sauce,icon_2_sauce,icon_3_sauce,icon_4_sauce;
	AnimatedSprite icon_1_sideOrder,icon_2_sideOrder,icon_3_sideOrder,icon_4_sideOrder;
	AnimatedSprite streetFood_1,selectedStick,basket,nextArrow;
	AnimatedSprite selectedStick_2,streetFood_2,selectedSidOrder,selectedBg;
	
	AnimatedSprite dialog,transImg,yesButton,noButton;
	
	/**
	 * Key of the last candy or sauce icon tapped, "c1" to "c4" or "s1" to "s4". Each handler sets
	 * it just before calling CandysOnScreen or SauceOnScreen, which compare against it. It stays
	 * null until the first such tap.
	 */
	String selected;
	/**
	 * Overwritten with the newest scene each time createDecorating runs.
	 */
	static DecoratingScene instance;
	/**
	 * Read only for stickNumber while building the sticks. SelectStickScene.getInstance must
	 * return a non-null scene when createDecorating runs, or StreetFoods throws.
	 */
	SelectStickScene selectStick;

	/**
	 * Every side order sprite the icons have created. Each tap appends a new one even if the same
	 * icon was tapped before, so the list grows per tap. The next arrow unregisters all of them.
	 */
	ArrayList<Sprite>selectedSidOrder_ArrayList;

	
	int eatCount;
	/**
	 * Builds the whole scene and must run before the scene is used. The order of the calls below
	 * matters: the lists exist before any builder adds to them, and bgs is attached first so that
	 * later scene children draw on top of it.
	 */
	public void createDecorating() {
		ResourceManager.getInstance().activity.admobInterstial();
		
		// The last argument is the atlas frame count. The fixed frame indexes used in this class
		// go up to 52.
		decorateRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/streeFood/scene_Decoration/", "Decorating_tp.xml", new int[1], 53);
		dialogueRegion = ResourceManager.getInstance().getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[1], 5);
		
		// Binding on action down keeps delivering move events to the area the touch started on.
		// The drag handlers depend on this when the finger runs ahead of the sprite's bounds.
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		
		// The lists are created before instance is published and before any builder runs, since
		// the builders add to them.
		all_ItemHolder= new ArrayList<Sprite>();
		Main_btn_ArrayList=new ArrayList<Sprite>();
		Eating_Element_ArrayList=new ArrayList<Sprite>();
		selectedSidOrder_ArrayList=new ArrayList<Sprite>();
		

		selectStick=SelectStickScene.getInstance();
		instance=this;

		
		// Panels, the next arrow and the dialog overlay go on the HUD, which draws over the scene.
		// Only the background, sticks, buttons and spawned items live in the scene itself.
		bgs();
		StreetFoods();
		MainBtns();
		sideOrder_icons();
		Bg_icons();
		candy_icons();
		sauce_icons();
		nextArrow();
		
		
		// Built last and kept at scale 0. It stays invisible and untouchable until appearDialog
		// registers it.
		dialog();
	}
	/**
	 * Returns the scene last built by createDecorating, or null if none has been built yet.
	 */
	public static DecoratingScene getInstance(){
		return instance;
	}
	

	
	/**
	 * Creates the arrow on the HUD and the basket on the scene. The arrow is the single step from
	 * decorating to the end-of-decorating buttons.
	 */
	private void nextArrow() {
		nextArrow=new AnimatedSprite(350, 700, 112, 110, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The arrow stays registered. Moving it to (1000, 1000), outside the 480 by
					// 800 background, is what keeps it from being tapped again and creating a
					// second set of end buttons.
					nextArrow.setPosition(1000, 1000);
					basket.setVisible(false);
					// Unregistering freezes each spawned candy, sauce and side order where it
					// lies. Their drag handlers remain but receive no more touches.
					for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
						unregisterTouchArea(Eating_Element_ArrayList.get(i));
					}
					for (int i = 0; i < selectedSidOrder_ArrayList.size(); i++) {
						unregisterTouchArea(selectedSidOrder_ArrayList.get(i));
					}
					
					// Adds four new end buttons to the scene. They slide in at y 65, the row the
					// category buttons are about to leave.
					eating_sprites();
					// Panels and category buttons drop to (30, 810) here. The buttons are moved
					// but stay registered.
					for (int i = 0; i < all_ItemHolder.size(); i++) {
						all_ItemHolder.get(i).setPosition(30, 810);
					}
					for (int i = 0; i < Main_btn_ArrayList.size(); i++) {
						Main_btn_ArrayList.get(i).setPosition(30, 810);
					}
					// The sound plays unless the stored soundInfo value is exactly 1. A missing
					// key reads as 0, so sound is on by default.
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						SoundClass.getInstance().next.play();
					}
					
					return true;
				}
				// Returning true on every action consumes move and up events as well, not just the
				// down that does the work.
				return true;
			}
		};
		ResMgr().activity.hud.attachChild(nextArrow);
		// A 10 ms duration with the single frame 36 holds that frame still.
		nextArrow.animate(new long[]{10},new int[]{36});
		registerTouchArea(nextArrow);
		// Moves 0.1 s out to x 380, then 0.5 s back to x 350, and repeats forever as a nudge.
		nextArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new MoveXModifier(0.1f, 350, 380),new MoveXModifier(0.5f, 380, 350))));
		
		// Drop target for every drag handler's collidesWith check. new int[1] holds the single
		// value 0, so it shows frame 0.
		basket=new AnimatedSprite(0, 705, 89, 89, decorateRegion, ResMgr().vbom);
		attachChild(basket);
		basket.animate(new long[]{10},new int[1]);
	}
	

	/**
	 * Builds two identical sticks at x 150 and x 280, each carrying a food sprite as a child.
	 * Because the food is a child, it moves with its stick and is positioned relative to it.
	 */
	private void StreetFoods() {
		selectedStick=new AnimatedSprite(150, 465, 17, 191, decorateRegion, ResMgr().vbom);
		attachChild(selectedStick);
		// The stick frame follows the stick picked in SelectStickScene, offset from frame 42. A
		// stick number of 2 shows frame 44.
		selectedStick.animate(new long[]{10},new int[]{42+selectStick.stickNumber});
		
		// Child coordinates are relative to the stick. The 103-wide food starting at x -43 is
		// centred on the 17-wide stick: -43 + 51.5 = 8.5 = 17 / 2. It spans y -265 to 82, so it
		// covers the top 82 pixels of the 191-high stick.
		streetFood_1=new AnimatedSprite(-43, -265, 103, 347, decorateRegion, ResMgr().vbom);
		// A successful eating capture hides this sprite and streetFood_2.
		selectedStick.attachChild(streetFood_1);
		streetFood_1.animate(new long[]{10},new int[]{52});
		
		
		selectedStick_2=new AnimatedSprite(280, 465, 17, 191, decorateRegion, ResMgr().vbom);
		attachChild(selectedStick_2);
		selectedStick_2.animate(new long[]{10},new int[]{42+selectStick.stickNumber});
		
		streetFood_2=new AnimatedSprite(-43, -265, 103, 347, decorateRegion, ResMgr().vbom);
		selectedStick_2.attachChild(streetFood_2);
		streetFood_2.animate(new long[]{10},new int[]{52});
		
		
	}


	/**
	 * Builds the four category buttons. All start at (-200, 65) and bounce in after staggered
	 * delays of 1, 1.3, 1.6 and 1.9 s. They land at x 26, 138, 248 and 356, about 110 apart for
	 * 106-wide buttons.
	 */
	private void MainBtns() {
		bg_btn=new AnimatedSprite(-200, 65, 106, 106, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Unregisters all four category buttons first, so a second panel cannot be
					// opened while this one is up. The icon that is tapped next re-registers them.
					UnregBtns();
					// Always starts from y 810, whatever the panel's current y, and reaches y 200
					// after 0.6 s.
					bg_itemHolder.registerEntityModifier(new MoveYModifier(0.6f, 810, 200));
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 // Rewinding before play makes a quick second tap restart the sound from
						 // the beginning.
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		attachChild(bg_btn);
		bg_btn.animate(new long[]{10},new int[]{5});
		registerTouchArea(bg_btn);
		Main_btn_ArrayList.add(bg_btn);
		// getX() is read while the sprite is still at its starting x of -200, so the slide runs
		// from -200 to 26.
		bg_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1),new MoveXModifier(0.5f, bg_btn.getX(), 26,EaseBounceOut.getInstance())));
		
		candy_btn=new AnimatedSprite(-200, 65, 106, 106, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					candy_itemHolder.registerEntityModifier(new MoveYModifier(0.6f, 810, 200));
					
					// Parks every panel, this one included, right after registering the slide. The
					// slide sets this panel's y again on its next update, so only the other panels
					// stay at y 810.
					for(int i=0;i<all_ItemHolder.size();i++){
						all_ItemHolder.get(i).setPosition(15, 810);
					}
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
					return true;
					}
				return true;
				}
		};
		attachChild(candy_btn);
		candy_btn.animate(new long[]{10},new int[]{6});
		registerTouchArea(candy_btn);
		Main_btn_ArrayList.add(candy_btn);
		// A delay of 1.3 s follows the background button's 1 s, which gives the left-to-right
		// cascade.
		candy_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.3f),new MoveXModifier(0.5f, candy_btn.getX(), 138,EaseBounceOut.getInstance())));

		sauce_btn=new AnimatedSprite(-200, 65, 106, 106, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					sauce_itemHolder.registerEntityModifier(new MoveYModifier(0.6f, 810, 200));
					
					for(int i=0;i<all_ItemHolder.size();i++){
						all_ItemHolder.get(i).setPosition(15, 810);
					}
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			}
		};
		attachChild(sauce_btn);
		sauce_btn.animate(new long[]{10},new int[]{7});
		registerTouchArea(sauce_btn);
		Main_btn_ArrayList.add(sauce_btn);
		sauce_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.6f),new MoveXModifier(0.5f, sauce_btn.getX(), 248,EaseBounceOut.getInstance())));
		
		
		sideOrder_btn=new AnimatedSprite(-200, 65, 106, 106, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					UnregBtns();
					sideOrder_itemHolder.registerEntityModifier(new MoveYModifier(0.6f, 810, 200));
					
					for(int i=0;i<all_ItemHolder.size();i++){
						all_ItemHolder.get(i).setPosition(15, 810);
					}
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
					return true;
				}
				return true;
			}
		};
		attachChild(sideOrder_btn);
		sideOrder_btn.animate(new long[]{10},new int[]{8});
		registerTouchArea(sideOrder_btn);
		Main_btn_ArrayList.add(sideOrder_btn);
		sideOrder_btn.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(1.9f),new MoveXModifier(0.5f, sideOrder_btn.getX(), 356,EaseBounceOut.getInstance())));
		
	}


	/**
	 * Restores the four category buttons after an icon pick and switches touch traversal to front
	 * to back. UnregBtns switches it back to back to front, so the traversal order follows which
	 * of the two ran last.
	 */
	private void regBtns() {
		setOnAreaTouchTraversalFrontToBack();
		registerTouchArea(bg_btn);
		registerTouchArea(candy_btn);
		registerTouchArea(sauce_btn);
		registerTouchArea(sideOrder_btn);
	}
	private void UnregBtns() {
		// Called from each category tap before that tap's panel slides up.
		setOnAreaTouchTraversalBackToFront();
		unregisterTouchArea(bg_btn);
		unregisterTouchArea(candy_btn);
		unregisterTouchArea(sauce_btn);
		unregisterTouchArea(sideOrder_btn);
	}
	/**
	 * The 480 by 800 background at the origin. Background icons switch its frame between 1 and 4.
	 */
	private void bgs() {
		selectedBg=new AnimatedSprite(0, 0, 480, 800, decorateRegion, ResMgr().vbom);
		attachChild(selectedBg);
		selectedBg.animate(new long[]{100},new int[]{1});
		
	}

	/**
	 * Builds the background panel on the HUD at (15, 810) with four icons in a two-by-two grid, at
	 * x 75 or 245 and y 35 or about 175. Each icon shows frames 15 to 18, sets selectedBg to frame
	 * 1 to 4, re-registers the category buttons and parks the panel.
	 */
	private void Bg_icons() {
		bg_itemHolder=new AnimatedSprite(15, 810, 430, 344,decorateRegion , ResMgr().vbom);
		ResMgr().activity.hud.attachChild(bg_itemHolder);
		bg_itemHolder.animate(new long[]{100},new int[]{31});
		all_ItemHolder.add(bg_itemHolder);
		
		icon_1_bg=new AnimatedSprite(75, 35, 100, 130, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedBg.animate(new long[]{100},new int[]{1});
					bg_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		// Icons are children of the panel, so they ride its slide. They are still registered as
		// touch areas of this scene.
		bg_itemHolder.attachChild(icon_1_bg);
		registerTouchArea(icon_1_bg);
		icon_1_bg.animate(new long[]{100},new int[]{15});
		
		icon_2_bg=new AnimatedSprite(245, 35, 100, 130, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedBg.animate(new long[]{100},new int[]{2});
					bg_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_2_bg);
		registerTouchArea(icon_2_bg);
		icon_2_bg.animate(new long[]{100},new int[]{16});
		
		icon_3_bg=new AnimatedSprite(75, 175, 100, 130, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedBg.animate(new long[]{100},new int[]{3});
					bg_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_3_bg);
		registerTouchArea(icon_3_bg);
		icon_3_bg.animate(new long[]{100},new int[]{17});
		
		icon_4_bg=new AnimatedSprite(245, 170, 100, 130, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedBg.animate(new long[]{100},new int[]{4});
					bg_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		bg_itemHolder.attachChild(icon_4_bg);
		registerTouchArea(icon_4_bg);
		icon_4_bg.animate(new long[]{100},new int[]{18});
		
	}



	/**
	 * Builds the candy panel on the same pattern as the background panel. Each icon stores its key
	 * in selected, spawns that candy and parks the panel.
	 */
	private void candy_icons() {
		candy_itemHolder=new AnimatedSprite(15, 810, 430, 344,decorateRegion , ResMgr().vbom);
		ResMgr().activity.hud.attachChild(candy_itemHolder);
		candy_itemHolder.animate(new long[]{100},new int[]{31});
		all_ItemHolder.add(candy_itemHolder);
		
		icon_1_candy=new AnimatedSprite(95, 80, 60, 58, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					// The key must be set before CandysOnScreen runs, because that method picks
					// its sprite by comparing against it.
					selected="c1";
					CandysOnScreen();
					candy_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		candy_itemHolder.attachChild(icon_1_candy);
		registerTouchArea(icon_1_candy);
		icon_1_candy.animate(new long[]{100},new int[]{19});
		
		icon_2_candy=new AnimatedSprite(260, 80, 60, 58, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="c2";
					CandysOnScreen();
					candy_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		candy_itemHolder.attachChild(icon_2_candy);
		registerTouchArea(icon_2_candy);
		icon_2_candy.animate(new long[]{100},new int[]{20});
		
		icon_3_candy=new AnimatedSprite(95, 200, 60, 58, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="c3";
					CandysOnScreen();
					candy_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		candy_itemHolder.attachChild(icon_3_candy);
		registerTouchArea(icon_3_candy);
		icon_3_candy.animate(new long[]{100},new int[]{21});
		
		icon_4_candy=new AnimatedSprite(260, 200, 60, 58, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="c4";
					CandysOnScreen();
					candy_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		candy_itemHolder.attachChild(icon_4_candy);
		registerTouchArea(icon_4_candy);
		icon_4_candy.animate(new long[]{100},new int[]{22});
		
	}
	/**
	 * Creates one 90 by 90 sprite for each candy key but attaches, registers and records only the
	 * one whose key equals selected. The four keys map to positions (125, 260), (125, 360), (225,
	 * 260), (225, 360) and frames 9 to 12. Each call adds a new sprite, so tapping the same icon
	 * twice stacks two copies.
	 */
	private void CandysOnScreen() {
		final AnimatedSprite selectedCandy1 = new AnimatedSprite(125, 260, 90, 90, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					// Centres the sprite under the finger on each move. A touch at (300, 400) puts
					// the top-left corner of a 90 by 90 sprite at (255, 355).
					setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight()/ 2);
					// Dropping the sprite on the basket only hides it. It stays attached and stays
					// in Eating_Element_ArrayList.
					if (collidesWith(basket)) {
						setVisible(false);
					}
				}
				return true;
			}
		};
     // selected is never null here, because each caller sets it just before calling.
     if (selected.equals("c1")) {
			attachChild(selectedCandy1);
			selectedCandy1.animate(new long[] { 10 }, new int[] { 9});
			registerTouchArea(selectedCandy1);
			Eating_Element_ArrayList.add(selectedCandy1);
		}
     
     final AnimatedSprite selectedCandy2 = new AnimatedSprite(125, 360, 90, 90, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     
     if (selected.equals("c2")) {
		attachChild(selectedCandy2);
		selectedCandy2.animate(new long[] { 10 }, new int[] { 10});
		registerTouchArea(selectedCandy2);
		Eating_Element_ArrayList.add(selectedCandy2);
	}
     final AnimatedSprite selectedCandy3 = new AnimatedSprite(225, 260, 90, 90, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     if (selected.equals("c3")) {
		attachChild(selectedCandy3);
		selectedCandy3.animate(new long[] { 10 }, new int[] { 11});
		registerTouchArea(selectedCandy3);
		Eating_Element_ArrayList.add(selectedCandy3);
	}
     final AnimatedSprite selectedCandy4 = new AnimatedSprite(225, 360, 90, 90, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     if (selected.equals("c4")) {
		attachChild(selectedCandy4);
		selectedCandy4.animate(new long[] { 10 }, new int[] { 12});
		registerTouchArea(selectedCandy4);
		Eating_Element_ArrayList.add(selectedCandy4);
	}
	}
	
	/**
	 * Builds the sauce panel in the same way as the candy panel, with narrower 30 by 70 icons and
	 * keys "s1" to "s4".
	 */
	private void sauce_icons() {
		sauce_itemHolder=new AnimatedSprite(15, 810, 430, 344,decorateRegion , ResMgr().vbom);
		ResMgr().activity.hud.attachChild(sauce_itemHolder);
		sauce_itemHolder.animate(new long[]{100},new int[]{31});
		all_ItemHolder.add(sauce_itemHolder);
		
		icon_1_sauce=new AnimatedSprite(110, 90, 30, 70, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="s1";
					SauceOnScreen();
					sauce_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sauce_itemHolder.attachChild(icon_1_sauce);
		registerTouchArea(icon_1_sauce);
		icon_1_sauce.animate(new long[]{100},new int[]{23});
		
		icon_2_sauce=new AnimatedSprite(280, 90, 30, 70, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="s2";
					SauceOnScreen();
					sauce_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sauce_itemHolder.attachChild(icon_2_sauce);
		registerTouchArea(icon_2_sauce);
		icon_2_sauce.animate(new long[]{100},new int[]{24});
		
		icon_3_sauce=new AnimatedSprite(110, 200, 30, 70, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="s3";
					SauceOnScreen();
					sauce_itemHolder.setPosition(15, 810);

					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sauce_itemHolder.attachChild(icon_3_sauce);
		registerTouchArea(icon_3_sauce);
		icon_3_sauce.animate(new long[]{100},new int[]{25});
		
		icon_4_sauce=new AnimatedSprite(280, 200, 30, 70, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selected="s4";
					SauceOnScreen();
					sauce_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sauce_itemHolder.attachChild(icon_4_sauce);
		registerTouchArea(icon_4_sauce);
		icon_4_sauce.animate(new long[]{100},new int[]{26});
		
	}
	/**
	 * Follows the same pick-by-key pattern as CandysOnScreen with 93 by 290 sprites and frames 37
	 * to 40. s1 and s3 share the position (115, 245), and s2 and s4 share (236, 240).
	 */
	private void SauceOnScreen() {
		final AnimatedSprite selectedSauce1 = new AnimatedSprite(115, 245, 93, 290, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
					if (collidesWith(basket)) {
						setVisible(false);
					}
				}
				return true;
			}
		};
     if (selected.equals("s1")) {
			attachChild(selectedSauce1);
			selectedSauce1.animate(new long[] { 10 }, new int[] { 37});
			registerTouchArea(selectedSauce1);
			Eating_Element_ArrayList.add(selectedSauce1);
		}
     
     final AnimatedSprite selectedSauce2 = new AnimatedSprite(236, 240, 93, 290, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     
     if (selected.equals("s2")) {
		attachChild(selectedSauce2);
		selectedSauce2.animate(new long[] { 10 }, new int[] { 38});
		registerTouchArea(selectedSauce2);
		Eating_Element_ArrayList.add(selectedSauce2);
	}
     final AnimatedSprite selectedSauce3 = new AnimatedSprite(115, 245, 93, 290, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     if (selected.equals("s3")) {
		attachChild(selectedSauce3);
		selectedSauce3.animate(new long[] { 10 }, new int[] { 39});
		registerTouchArea(selectedSauce3);
		Eating_Element_ArrayList.add(selectedSauce3);
	}
     final AnimatedSprite selectedSauce4 = new AnimatedSprite(236, 240, 93, 290, decorateRegion, ResMgr().vbom) {
 		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
 			if (pSceneTouchEvent.isActionMove()) {
 				setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
 				if (collidesWith(basket)) {
 					setVisible(false);
 				}
 			}
 			return true;
 		}
 	};
     if (selected.equals("s4")) {
		attachChild(selectedSauce4);
		selectedSauce4.animate(new long[] { 10 }, new int[] { 40});
		registerTouchArea(selectedSauce4);
		Eating_Element_ArrayList.add(selectedSauce4);
	}
	}
	
	/**
	 * Builds the side order panel. Each icon creates a new draggable sprite through
	 * selectedSideOrder and gives it frame 48 to 51. These sprites go into
	 * selectedSidOrder_ArrayList, not Eating_Element_ArrayList, so an eating capture does not hide
	 * them.
	 */
	private void sideOrder_icons() {
		sideOrder_itemHolder=new AnimatedSprite(15, 810, 430, 344,decorateRegion , ResMgr().vbom);
		ResMgr().activity.hud.attachChild(sideOrder_itemHolder);
		sideOrder_itemHolder.animate(new long[]{100},new int[]{31});
		all_ItemHolder.add(sideOrder_itemHolder);
		
		icon_1_sideOrder=new AnimatedSprite(80, 70, 111, 90, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					// Replaces the selectedSidOrder field with a new sprite at scale 0. Any
					// earlier side order stays attached and registered; only the field now points
					// at the new one.
					selectedSideOrder();
					// Scale 1 and the frame are set only after creation, so the sprite never shows
					// an unset frame at full size.
					selectedSidOrder.setScale(1);
					selectedSidOrder.animate(new long[] { 10 }, new int[] { 48});
					selectedSidOrder_ArrayList.add(selectedSidOrder);
					sideOrder_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(icon_1_sideOrder);
		registerTouchArea(icon_1_sideOrder);
		icon_1_sideOrder.animate(new long[]{100},new int[]{27});
		
		icon_2_sideOrder=new AnimatedSprite(235, 70, 110, 90, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedSideOrder();
					selectedSidOrder.setScale(1);
					selectedSidOrder.animate(new long[] { 10 }, new int[] { 49});
					selectedSidOrder_ArrayList.add(selectedSidOrder);
					sideOrder_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(icon_2_sideOrder);
		registerTouchArea(icon_2_sideOrder);
		icon_2_sideOrder.animate(new long[]{100},new int[]{28});
		
		icon_3_sideOrder=new AnimatedSprite(75, 150, 101, 152, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedSideOrder();
					selectedSidOrder.setScale(1);
					selectedSidOrder.animate(new long[] { 10 }, new int[] { 50});
					selectedSidOrder_ArrayList.add(selectedSidOrder);
					sideOrder_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(icon_3_sideOrder);
		registerTouchArea(icon_3_sideOrder);
		icon_3_sideOrder.animate(new long[]{100},new int[]{29});
		
		icon_4_sideOrder=new AnimatedSprite(235, 150, 101, 152, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					regBtns();
					selectedSideOrder();
					selectedSidOrder.setScale(1);
					selectedSidOrder.animate(new long[] { 10 }, new int[] { 51});
					selectedSidOrder_ArrayList.add(selectedSidOrder);
					sideOrder_itemHolder.setPosition(15, 810);
					if (ResMgr().activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
						 SoundClass.getInstance().next.seekTo(0); 
						SoundClass.getInstance().next.play();
					}
				}
				return true;
			}
		};
		sideOrder_itemHolder.attachChild(icon_4_sideOrder);
		registerTouchArea(icon_4_sideOrder);
		icon_4_sideOrder.animate(new long[]{100},new int[]{30});
		
	}

	/**
	 * Creates a 300 by 300 draggable sprite at (195, 440), adds it to the scene at scale 0 and
	 * registers it. The caller must then set its scale and frame.
	 */
	private void selectedSideOrder() {
		selectedSidOrder=new AnimatedSprite(195, 440, 300, 300, decorateRegion, ResMgr().vbom){
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionMove()) {
					// A touch at (240, 600) puts the sprite's top-left corner at (90, 450).
					setPosition(pSceneTouchEvent.getX() - getWidth() / 2, pSceneTouchEvent.getY() - getHeight() / 2);
					if (collidesWith(basket)) {
						setVisible(false);
					}
				}
				return true;
			}
		};
		attachChild(selectedSidOrder);
		selectedSidOrder.setScale(0);
		registerTouchArea(selectedSidOrder);
	}

	/**
	 * Builds the four end buttons. All start at (-200, 65) and slide in with EaseBounceInOut: save
	 * to x 1 in 1 s, mail to x 120 in 1.3 s, eat to x 240 in 1.6 s and more to x 360 in 1.9 s.
	 * Each one pulses its scale from 1 to 0.9 and back every second. A press shows the pressed
	 * frame and a release shows the normal frame.
	 */
	private void eating_sprites() {
		eating_btn = new AnimatedSprite(-200, 65, 125, 85, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// The eat button unregisters itself on its first press, so its capture can
					// start only once.
					eating_btn.animate(new long[]{100},new int[]{14});
					eatCount=1;
					unregisterTouchArea(eating_btn);

					// Every end button defers its work through a one-shot 0.2 s timer. The
					// callback unregisters its own handler so it fires exactly once.
					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// The capture finishes asynchronously through its callback. The four
							// end buttons are moved out to (1000, 1000) in this same callback and
							// stay registered.
							capture_image_Eating();
							ResourceManager.getInstance().activity.toastOnUIThread("Start Eating");
							
							save_btn.setPosition(1000, 1000);
							mail_btn.setPosition(1000, 1000);
							eating_btn.setPosition(1000, 1000);
							more_btn.setPosition(1000, 1000);
						}

					}));
				}
				if (pSceneTouchEvent.isActionUp()) {
					eating_btn.animate(new long[]{100},new int[]{13});

				}
				return true;
			}
		};
		attachChild(eating_btn);
		registerTouchArea(eating_btn);
		eating_btn.animate(new long[]{100},new int[]{13});
		eating_btn.registerEntityModifier(new MoveXModifier(1.6f, -200, 240, EaseBounceInOut.getInstance()));
		eating_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		mail_btn = new AnimatedSprite(-200, 65, 125, 85, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					mail_btn.animate(new long[]{100},new int[]{33});
					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Saves the current decoration first, then shares the file that
							// capture_image has written.
							capture_image(new Runnable() {
								public void run() {
									// This path has to match the folder and file name that
									// capture_image writes. Change both together.
									File imagePath = new File(Environment.getExternalStorageDirectory() + "/SampleStudio/SampleStudio.png");
									Intent sendIntent = new Intent();
									sendIntent.setAction(Intent.ACTION_SEND);
									// Uri.fromFile produces a file scheme URI for the saved PNG.
									// The chooser titled "Picture Share" lets the user pick the
									// receiving app.
									sendIntent.putExtra(Intent.EXTRA_STREAM, (Uri.fromFile(imagePath)));
									sendIntent.setType("image/png");
									ResMgr().activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
								}
							});
							
						}
					}));

				}
				if (pSceneTouchEvent.isActionUp()) {
					mail_btn.animate(new long[]{100},new int[]{32});

				}
				return true;
			}
		};
		attachChild(mail_btn);
		registerTouchArea(mail_btn);
		mail_btn.animate(new long[]{100},new int[]{32});
		mail_btn.registerEntityModifier(new MoveXModifier(1.3f, -200, 120, EaseBounceInOut.getInstance()));
		mail_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		save_btn = new AnimatedSprite(-200, 65, 125, 85, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					save_btn.animate(new long[]{100},new int[]{42});
					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Passing null saves the image and shows only the toast, with no
							// follow-up action.
							capture_image(null);
						}
					}));
				}
				if (pSceneTouchEvent.isActionUp()) {
					save_btn.animate(new long[]{100},new int[]{41});

				}
				return true;
			}
		};
		attachChild(save_btn);
		registerTouchArea(save_btn);
		save_btn.animate(new long[]{100},new int[]{41});
		save_btn.registerEntityModifier(new MoveXModifier(1f, -200, 1, EaseBounceInOut.getInstance()));
		save_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
		
		more_btn = new AnimatedSprite(-200, 65, 125, 85, decorateRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					more_btn.animate(new long[]{100},new int[]{35});
					registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
						public void onTimePassed(final TimerHandler pTimerHandler) {
							unregisterUpdateHandler(pTimerHandler);
							// Opens the store app's search first. If no activity handles that
							// scheme, it falls back to the same search on the store's web page.
							try {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=samplestudio&hl=en")));
							}
							catch (ActivityNotFoundException anfe) {
								ResMgr().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=samplestudio&hl=en")));
							}
						}
					}));
				}
				if (pSceneTouchEvent.isActionUp()) {
					more_btn.animate(new long[]{100},new int[]{34});

				}
				return true;
			}
		};
		attachChild(more_btn);
		registerTouchArea(more_btn);
		more_btn.animate(new long[]{100},new int[]{34});
		more_btn.registerEntityModifier(new MoveXModifier(1.9f, -200, 360, EaseBounceInOut.getInstance()));
		more_btn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 1, 0.9f), new ScaleModifier(0.5f, 0.9f, 1))));
	}
	/**
	 * Captures the upper part of the screen to image_to_eat.png in EatingFolder on external
	 * storage. The height is cut to the display height divided by 1.3 and truncated, so an
	 * 800-pixel display gives (int) 615.38 = 615 rows at full width.
	 */
	public void capture_image_Eating() {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int screenHeight = (int) (dm.heightPixels/1.3f);
		 int screenWidth = dm.widthPixels;
		 Debug.e("screenHeight" + screenHeight);
		 Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();		
		File eatingFolder = new File(Environment.getExternalStorageDirectory() + "/EatingFolder");
		// mkdir creates only this single folder level under the external storage root.
		if (!eatingFolder.exists()) {
			eatingFolder.mkdir();
		}
		// ScreenCapture reads the frame while it is drawn, so it has to be attached until it has run.
		ResMgr().activity.hud.attachChild(snapShot);
		snapShot.capture(0, 0, screenWidth, screenHeight, eatingFolder.getAbsolutePath() + "/" + "image_to_eat.png", new ScreenCapture.IScreenCaptureCallback() {
			public void onScreenCaptured(final String pFilePath) {
				// On success, the capture is detached, every spawned candy and sauce and both food
				// sprites are hidden, and the activity switches to its eating view.
				detachOnUpdateThread(snapShot);
				for (int i = 0; i < Eating_Element_ArrayList.size(); i++) {
					Eating_Element_ArrayList.get(i).setVisible(false);
				}
				streetFood_2.setVisible(false);
				streetFood_1.setVisible(false);
				ResourceManager.getInstance().activity.show_eating_xml();
				
				
			}
			// On failure, only a toast is shown; the decorations stay visible.
			public void onScreenCaptureFailed(final String pFilePath,final Exception pException) {
				detachOnUpdateThread(snapShot);
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

			}

		});
	}
	/**
	 * Captures the full display into the save folder's PNG and shows a toast on success. pOnSaved
	 * runs only after a successful capture, which is why the mail button's share step waits until
	 * the file has been written.
	 */
	public void capture_image(final Runnable pOnSaved) {
		DisplayMetrics dm = new DisplayMetrics();
		ResourceManager.getInstance().activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		 int screenHeight = dm.heightPixels;
		 int screenWidth = dm.widthPixels;
		 Debug.e("screenHeight" + screenHeight);
		 Debug.e("screenWidth" + screenWidth);
		ScreenCapture snapShot = new ScreenCapture();		
		File saveFolder = new File(Environment.getExternalStorageDirectory() + "/SampleStudio");
		if (!saveFolder.exists()) {
			saveFolder.mkdir();
		}
		ResMgr().activity.hud.attachChild(snapShot);
		// Both callbacks detach snapShot, so the capture entity never stays on the HUD after
		// either outcome.
		snapShot.capture(0, 0, screenWidth, screenHeight, saveFolder.getAbsolutePath() + "/" + "SampleStudio.png", new ScreenCapture.IScreenCaptureCallback() {
			public void onScreenCaptured(final String pFilePath) {
				detachOnUpdateThread(snapShot);
				ResourceManager.getInstance().activity.toastOnUIThread("Image Save in SD Card in SampleStudio Folder");
				if (pOnSaved != null) {
					pOnSaved.run();
				}
			}
			public void onScreenCaptureFailed(final String pFilePath,final Exception pException) {
				detachOnUpdateThread(snapShot);
				ResourceManager.getInstance().activity.toastOnUIThread("Image not capture");

			}

		});
	}
	
	/* Detaches a capture that has run from the hud, on the update thread as the hud is walked */
	private void detachOnUpdateThread(final ScreenCapture pSnapShot) {
		ResMgr().engine.runOnUpdateThread(new Runnable() {
			public void run() {
				pSnapShot.detachSelf();
			}
		});
	}

	/**
	 * Dialog--------->
	 */
	
	
	public void appearDialog() {
		// Opens the exit dialog. It registers the overlay and both buttons, which dialog() leaves
		// unregistered.
		registerTouchArea(transImg);
		registerTouchArea(noButton);
		registerTouchArea(yesButton);
		
		// At scale 1 the overlay covers the 480 by 800 area. Its handler returns true, so it takes
		// touches that land on it.
		transImg.setScale(1);
		// Clearing first makes a repeated call restart the pop-in rather than stack a second one.
		// The pop-in grows from scale 0 to 1 while turning two full circles, 720 degrees, over 0.4
		// s.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0, 1),new RotationModifier(0.4f, 0, 2 * 360)));
		// Front-to-back traversal is set here as well, the same order regBtns uses.
		setOnAreaTouchTraversalFrontToBack();
		ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
	}
	/**
	 * Builds the dialog on the HUD. The overlay uses frame 4, the panel sits at (10, 300) with
	 * frame 1, and the yes and no buttons use frames 3 and 0 at (55, 155) and (235, 155) inside
	 * the panel. The overlay and the panel start at scale 0.
	 */
	private void dialog() {
		transImg = new AnimatedSprite(0, 0, 480, 800, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				
					// The down branch is empty. The true return alone makes the overlay absorb
					// touches while the dialog is open.
					if(pSceneTouchEvent.isActionDown()){
					}
					return true;
			}
		};
		ResourceManager.getInstance().activity.hud.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 4 });
		// Children take on their parent's scale, so scale 0 here hides the panel and both buttons
		// as well.
		transImg.setScale(0);
		dialog = new AnimatedSprite(10, 300, 460, 317, dialogueRegion, ResMgr().vbom);
		transImg.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0);
		yesButton = new AnimatedSprite(55, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
					if(pSceneTouchEvent.isActionDown()){
						
						// Removes every HUD child, including the panels, the arrow and this
						// dialog. The removal is queued on the update thread rather than run
						// inside the touch callback, in the same way captures are detached.
						ResMgr().engine.runOnUpdateThread(new Runnable() {
							public void run() {
							ResMgr().activity.hud.detachChildren();
							}
						});
						
						// Hides the activity's image view only when it exists.
						if(ResMgr().activity.img!=null){
						ResMgr().activity.setVisibleInvisibleToImageView(View.INVISIBLE);
						}
						// The menu scene is requested right away, while the HUD clear above is
						// only queued.
						SceneManager.getInstance().createMenuScene();
					}
					return true;
			}
		};
		dialog.attachChild(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = new AnimatedSprite(235, 155, 174, 81, dialogueRegion, ResMgr().vbom) {
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
						if(pSceneTouchEvent.isActionDown()){
						// System.exit(0) ends the whole process.
						System.exit(0);
						}
				return true;
			}
		};
		dialog.attachChild(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}
	
	/**
	 * Shorthand for the ResourceManager singleton, which holds the activity, the engine, the
	 * vertex buffer manager and the atlas loader used throughout this class.
	 */
	private ResourceManager ResMgr() {
		return ResourceManager.getInstance();
	}

}
