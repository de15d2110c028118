package com.vellavo.corndogs.manager;

import com.vellavo.corndogs.MainClass.Game;
import com.vellavo.corndogs.scenes.BakingStreetFoodScene;
import com.vellavo.corndogs.scenes.DecoratingScene;
import com.vellavo.corndogs.scenes.DippingInPowderScene;
import com.vellavo.corndogs.scenes.MenuScene;
import com.vellavo.corndogs.scenes.MixingScene;
import com.vellavo.corndogs.scenes.SelectStickScene;
import com.vellavo.corndogs.scenes.SelectionScene;
import com.vellavo.corndogs.scenes.SplashScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.IGameInterface;

/**
 * Created lazily on the first getInstance call. Every scene field is null until its create method
 * has run.
 */
public class SceneManager {

	private static SceneManager INSTANCE = null;

	private Scene currentScene;
	private Game activity;
	private Engine engine;

	private SplashScene splashScene;
	private MenuScene menuScene;
	private SelectionScene selectionScene;
	private MixingScene mixingScene;
	private SelectStickScene selectStick;
	private DippingInPowderScene dipping;
	private BakingStreetFoodScene bakingStreetFood;
	private DecoratingScene decorate;


	/**
	 * The last four types have no scene field, so setScene(SceneType) does nothing for them.
	 */
	public enum SceneType {
		SCENE_SPLASH, 
		SCENE_MENU,
		selectionScene,
		Scene_Mixing,
		SCENE_SelectStick,
		Scene_Dipping,
		Scene_BakingStreetFood,
		Scene_Decorating,
		SCENE_POTATO_CLEAN_SCENE,
		SCENE_CUT_POTATO_SCENE,
		BAKING_POTATO_SCENE,
		SCENE_DECORATIN
	}
	
	/* Current scene type */
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	public static SceneManager getInstance() {
		if (INSTANCE == null)
			INSTANCE = new SceneManager();
		return INSTANCE;
	}

	/* getters */
	public Scene getCurrentScene() {
		return currentScene;
	}
	public SceneType getCurSceneType() {
		return currentSceneType;
	}
	/* Sets the given scene on the engine and remembers it as the current scene */
	public void setScene(Scene scene) {
		// The engine is read from ResourceManager on every call, so ResourceManager.prepareManager
		// must have run before any scene is set.
		engine = ResourceManager.getInstance().engine;
		engine.setScene(scene);
		currentScene = scene;
		ResourceManager.getInstance().setSceneTextures(scene);
	}

	/* setScene(SceneType sceneType (SceneType which are defined above this is 
	 * an enum, setter for scene type usage "sceneManagerObj.setScene(SceneType.???)) */
	public void setScene(SceneType sceneType) {
		
		/* Switch case to change scenes */
		switch (sceneType) {
		// Each case only shows the instance stored by the matching create method and builds
		// nothing itself. If that create method has not run yet, null is passed to the engine.
		case SCENE_SPLASH:
			/* here setScene SplashScene method is initiated */
			setScene(splashScene);
			
			
			break;
		case SCENE_MENU:
			/* here setScene MenuScene method is initiated */
			setScene(menuScene);
			
			break;
		// The case label is the enum constant. The argument inside is the SelectionScene field of
		// the same name.
		case selectionScene:
			/* here setScene SelectionScene method is initiated */
			setScene(selectionScene);
			
			break;
		case Scene_Mixing:
			/* here setScene MixingScene method is initiated */
			setScene(mixingScene);
			
			break;
		case SCENE_SelectStick:
			/* here setScene SelectStickScene method is initiated */
			setScene(selectStick);
			
			break;
		case Scene_Dipping:
			/* here setScene DippingInPowderScene method is initiated */
			setScene(dipping);
			
			break;
		case Scene_BakingStreetFood:
			/* here setScene BakingStreetFoodScene method is initiated */
			setScene(bakingStreetFood);
			
			break;
		case Scene_Decorating:
			/* here setScene DecoratingScene method is initiated */
			setScene(decorate);
			
			break;
		
		/* No scene is set for these types */
		case SCENE_POTATO_CLEAN_SCENE:
			break;
		case SCENE_CUT_POTATO_SCENE:
			break;
		case BAKING_POTATO_SCENE:
			break;
		case SCENE_DECORATIN:
			break;
		default:
			break;
		}
	}
	/* Method to create all Game Resources (currently empty) */
	public void createGameResources() {

	}
	
	
	/******************************************************************
	 * scene creation methods: each creates its scene, sets it as the *
	 * current scene and returns it                                   *
	 ******************************************************************/
	/* Method to create Splash scene */
	public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateResourcesCallback) {
		// The scene is built and set on the engine before the callback is told it is finished.
		// Unlike the other create methods, it reports through the callback and returns nothing.
		splashScene = new SplashScene();
		splashScene.createScene();
		setScene(splashScene);
		pOnCreateResourcesCallback.onCreateSceneFinished(splashScene);
	}
	
	/* Method to create Menu Screen */
	public Scene createMenuScene(){
		// Each create call builds a new instance and replaces the stored one. After that, the
		// matching getter and setScene(SceneType) only see the newest instance.
		menuScene = new MenuScene();
		menuScene.createMenuScene();
		setScene(menuScene);
		return menuScene;
	}
	
	/**
	 * Returns null until createMenuScene has been called. The other instance getters follow the
	 * same rule.
	 */
	public MenuScene getMenuSceneInstance(){
		return menuScene;
	}
	
	/* Method to create Selection Screen */
	public Scene createSelectionScene(){
		selectionScene = new SelectionScene();
		selectionScene.createSelectionScene();
		setScene(selectionScene);
		return selectionScene;
	}
	
	public SelectionScene getSelectionSceneInstance(){
		return selectionScene;
	}
	
	/* Method to create Mixing Scene */
	public Scene createMixingScene(){
		mixingScene = new MixingScene();
		mixingScene.createMixingScene();
		setScene(mixingScene);
		return mixingScene;
	}

	public MixingScene getMixingSceneInstance(){
		return mixingScene;
	}

	/* Method to Create Select Stick Scene */
	public Scene createSelectStickScene(){
		selectStick = new SelectStickScene();
		selectStick.createSelectStick();
		setScene(selectStick);
		return selectStick;
	}
	
	public SelectStickScene getSelectStickSceneInstance(){
		return selectStick;
	}
	
	/* Method to create Dipping In Powder Scene */
	public Scene createDippingInPowderScene(){
		dipping = new DippingInPowderScene();
		dipping.createDipping();
		setScene(dipping);
		return dipping;
	}
	
	public DippingInPowderScene getDippingInPowderSceneInstance(){
		return dipping;
	}
	
	/* Method to create Baking Street Food Scene */
	public Scene createBakingStreetFood(){
		bakingStreetFood = new BakingStreetFoodScene();
		bakingStreetFood.createBakingStreetFood();
		setScene(bakingStreetFood);	
		return bakingStreetFood;
	}
	
	public BakingStreetFoodScene getBakingStreetFoodSceneInstance(){
		return bakingStreetFood;
	}
	
	/* Method to create Decorating Scene */
	public Scene createDecoratingScene(){
		decorate = new DecoratingScene();
		decorate.createDecorating();
		setScene(decorate);
		return decorate;
	}
	
	public DecoratingScene getDecorateInstance(){
		return decorate;
	}
}
