/*
 * Checks ResourceManager's region loading and SceneManager's scene switching on the running game.
 * Each test launches Game through GameDriver first, since both managers need the prepared engine.
 * The tests that use scenes let 4.1 s pass first, which takes the game past the splash so the menu
 * exists.
 */
package com.vellavo.corndogs.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.vellavo.corndogs.manager.SceneManager.SceneType;
import com.vellavo.corndogs.scenes.GameDriver;

import java.lang.reflect.Method;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class ManagerTest extends GameDriver {
	private static final String SPLASH = "gfx/streeFood/scene_splash/splash.png";

	@Test
	public void regionsComeFromTheAssetsAndAMissingPackGivesNull() throws Exception {
		launch();
		ResourceManager resources = ResourceManager.getInstance();
		TextureRegion splash = resources.getSimpleRegion(480, 800, SPLASH);
		assertEquals(480, splash.getWidth(), 0);
		assertEquals(800, splash.getHeight(), 0);
		// 4 columns and 2 rows over a 480 x 800 image give 8 tiles, each 480 / 4 = 120 wide and
		// 800 / 2 = 400 high.
		TiledTextureRegion tiles = resources.getTiledRegion(480, 800, SPLASH, 4, 2);
		assertEquals(8, tiles.getTileCount());
		assertEquals(120, tiles.getWidth(), 0);
		assertEquals(400, tiles.getHeight(), 0);

		// With a count of 0 the tiles follow the listed ids in order, 3 then 0. With a count of 3
		// the test expects the ids to run by index, so tile 2 has id 2.
		TiledTextureRegion listed = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 3, 0 }, 0);
		assertEquals(2, listed.getTileCount());
		assertEquals(3, ((TexturePackerTextureRegion) listed.getTextureRegion(0)).getID());
		assertEquals(0, ((TexturePackerTextureRegion) listed.getTextureRegion(1)).getID());
		TiledTextureRegion counted = resources.getAnimatedRegion("gfx/dialogue/", "dialog.xml", new int[] { 3, 0 }, 3);
		assertEquals(3, counted.getTileCount());
		assertEquals(2, ((TexturePackerTextureRegion) counted.getTextureRegion(2)).getID());
		assertEquals(460, counted.getTextureRegion(2).getWidth(), 0);

		// getTexturePack is private, so it is reached by reflection. A pack file absent from the
		// assets must give null rather than throw.
		Method getTexturePack = ResourceManager.class.getDeclaredMethod("getTexturePack", String.class, String.class);
		getTexturePack.setAccessible(true);
		assertNull(getTexturePack.invoke(resources, "gfx/dialogue/", "missing.xml"));
	}

	@Test
	public void setSceneByTypeShowsTheStoredSceneAndNothingForThePotatoTypes() {
		launch();
		tick(4.1);
		SceneManager manager = SceneManager.getInstance();
		Scene menu = manager.getMenuSceneInstance();
		Scene selection = manager.createSelectionScene();
		manager.setScene(SceneType.SCENE_MENU);
		assertSame(menu, onScreen());
		assertSame(menu, manager.getCurrentScene());
		manager.setScene(SceneType.selectionScene);
		assertSame(selection, onScreen());
		// These four types leave the selection scene on screen, so setScene shows nothing new for
		// them.
		for (SceneType potato : new SceneType[] { SceneType.SCENE_POTATO_CLEAN_SCENE, SceneType.SCENE_CUT_POTATO_SCENE,
				SceneType.BAKING_POTATO_SCENE, SceneType.SCENE_DECORATIN }) {
			manager.setScene(potato);
			assertSame(selection, onScreen());
		}
	}

	@Test
	public void aSceneMadeAgainUnloadsTheTexturesOfTheOneItReplaces() {
		launch();
		tick(4.1);
		SceneManager manager = SceneManager.getInstance();
		TextureManager textures = game.getTextureManager();
		manager.createSelectionScene();
		// This is the texture count with one selection scene built. Making the menu and then the
		// selection again must end at the same count, so each new scene unloads what the scene it
		// replaces had loaded.
		int loaded = textures.getTexturesLoadedCount();
		manager.createMenuScene();
		manager.createSelectionScene();
		manager.setScene(SceneType.SCENE_MENU);
		assertEquals(loaded, textures.getTexturesLoadedCount());
	}
}
