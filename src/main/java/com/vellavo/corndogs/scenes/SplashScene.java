/*
 * Shows a full-screen splash image and, after four seconds, asks `SceneManager` for the menu
 * scene. The scene is an eagerly created singleton, and `createScene` must be called to attach the
 * image and start the timer.
 */
package com.vellavo.corndogs.scenes;

import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {

	// -------------------------------------------------------------------------------
	// CLASS VARIABLES
	// -------------------------------------------------------------------------------

	private TextureRegion bgRegion;

	Sprite Bg;
	
	private static SplashScene instance = new SplashScene();

	  public static SplashScene getInstance() {
	    return instance;
	  }

	public void createScene() {
		splashBg();
		moveToMenuScreen();
	}


	private void moveToMenuScreen(){
		// The timer fires after 4 s of scene updates. The callback unregisters its own handler so
		// the switch to the menu happens only once rather than every time the timer resets.
		this.registerUpdateHandler(new TimerHandler(4f, new ITimerCallback(){
            @Override
            public void onTimePassed(TimerHandler pTimerHandler){
                unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
	}
	private void splashBg() {
		bgRegion = ResourceManager.getInstance().getSimpleRegion(480, 800,"gfx/streeFood/scene_splash/splash.png");
		Bg = new Sprite(0f, 0f, 480f, 800f, bgRegion, ResourceManager.getInstance().vbom);
		this.attachChild(Bg);
	}
}
