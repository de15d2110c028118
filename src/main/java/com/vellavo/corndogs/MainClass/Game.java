package com.vellavo.corndogs.MainClass;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.vellavo.corndogs.R;
import com.vellavo.corndogs.manager.ResourceManager;
import com.vellavo.corndogs.manager.SceneManager;
import com.vellavo.corndogs.scenes.BakingStreetFoodScene;
import com.vellavo.corndogs.scenes.DecoratingScene;
import com.vellavo.corndogs.scenes.DippingInPowderScene;
import com.vellavo.corndogs.scenes.MenuScene;
import com.vellavo.corndogs.scenes.MixingScene;
import com.vellavo.corndogs.scenes.SelectStickScene;
import com.vellavo.corndogs.scenes.SelectionScene;
import com.vellavo.corndogs.scenes.SoundClass;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import ads.AdNetworks;

/**
 * The game's activity. It prepares the managers, loads the sounds and starts on the splash scene,
 * which opens the menu by itself.
 */
public class Game extends BaseGameActivity {
	// Every scene lays out on a 480 x 800 camera.
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	private Camera camera;
	public HUD hud;
	// The eating picture. It stays null until show_eating_xml has run.
	public ImageView img;
	private SharedPreferences.Editor editor;

	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The HUD is set before any scene is made, since DecoratingScene attaches to it.
		hud = new HUD();
		camera.setHUD(hud);
		return new EngineOptions(camera);
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.prepareManager(getEngine(), this, camera, getVertexBufferObjectManager());
		SoundClass.getInstance().load_game_sound();
		// soundInfo is 0 when never set, 1 when muted and 2 when on.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1)
			SoundClass.getInstance().theme_music.play();
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/* The game's preferences */
	public SharedPreferences getSharedPreferences() {
		return getPreferences(MODE_PRIVATE);
	}

	/* One editor for every call, so a put and a later commit act on the same changes */
	public SharedPreferences.Editor getEditor() {
		if (editor == null)
			editor = getSharedPreferences().edit();
		return editor;
	}

	/* Back shows the exit dialog of the scene on screen; the splash has none */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		Scene scene = SceneManager.getInstance().getCurrentScene();
		if (scene instanceof MenuScene)
			((MenuScene) scene).appearDialog();
		else if (scene instanceof SelectionScene)
			((SelectionScene) scene).appearDialog();
		else if (scene instanceof MixingScene)
			((MixingScene) scene).appearDialog();
		else if (scene instanceof SelectStickScene)
			((SelectStickScene) scene).appearDialog();
		else if (scene instanceof DippingInPowderScene)
			((DippingInPowderScene) scene).appearDialog();
		else if (scene instanceof BakingStreetFoodScene)
			((BakingStreetFoodScene) scene).appearDialog();
		else if (scene instanceof DecoratingScene)
			((DecoratingScene) scene).appearDialog();
		return true;
	}

	/* Ads */
	public void showStartAp() {
		AdNetworks.showStartupAd();
	}

	public void admobInterstial() {
		AdNetworks.loadInterstitial();
	}

	/* Shows the captured eating picture over the game view */
	public void show_eating_xml() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				img = (ImageView) getLayoutInflater().inflate(R.layout.eating, null);
				addContentView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				img.setImageBitmap(BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()
						+ "/EatingFolder/image_to_eat.png"));
			}
		});
	}

	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// DecoratingScene's dialog calls this before any eating picture may exist.
				if (img != null)
					img.setVisibility(visibility);
			}
		});
	}
}
