/*
 * Keeps the engine, activity, camera and vertex buffer manager in one shared instance, filled by
 * prepareManager, and uses them to build texture regions from asset images and texture-pack
 * sheets. Each region method loads its texture at once and records it in loadedTextures. When
 * SceneManager sets a scene, setSceneTextures files that batch under the scene's class and unloads
 * the batch the class held before. prepareManager must run before any region method, because those
 * methods use engine and activity.
 */
package com.vellavo.corndogs.manager;

import com.vellavo.corndogs.MainClass.Game;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackerTextureRegion;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;
import java.util.HashMap;

public class ResourceManager {
	/* Variable decleration */
	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * These public fields stay null until prepareManager assigns them.
	 */
	public Engine engine;
	public Game activity;
	public Camera camera;
	public VertexBufferObjectManager vbom;

	/* Textures loaded since a scene was last set, and those of the newest scene of each class */
	private ArrayList<ITexture> loadedTextures = new ArrayList<ITexture>();
	/**
	 * The key is the scene's runtime class, so a new instance of the same class takes over the
	 * older instance's slot.
	 */
	private HashMap<Class<?>, ArrayList<ITexture>> sceneTextures = new HashMap<Class<?>, ArrayList<ITexture>>();

	/* manager initialization */

	public static void prepareManager(final Engine pEngine, Game pActivity,
			Camera pCamera, VertexBufferObjectManager pVbom) {
		getInstance().engine = pEngine;
		getInstance().activity = pActivity;
		getInstance().camera = pCamera;
		getInstance().vbom = pVbom;
	}

	public static ResourceManager getInstance() {
		return INSTANCE;
	}

	/* Gives the textures loaded since the last call to the scene being set, and unloads those of
	 * the earlier scene of its class, which that scene replaces. A scene set again loaded none. */
	public void setSceneTextures(Scene scene) {
		// Without this return, the empty list would replace the class's stored textures and cause
		// them to be unloaded.
		if (loadedTextures.isEmpty()) {
			return;
		}
		// put returns the list it replaces. For example, if a second MenuScene loaded three
		// atlases, those three are stored and the first MenuScene's list comes back here to be
		// unloaded.
		ArrayList<ITexture> replaced = sceneTextures.put(scene.getClass(), loadedTextures);
		// The list now belongs to the map, so later loads must go into a new list.
		loadedTextures = new ArrayList<ITexture>();
		if (replaced != null) {
			for (ITexture texture : replaced) {
				texture.unload();
			}
		}
	}

	/* Getting |(Simple/Tiled)Region| method */
	public TextureRegion getSimpleRegion(int wval, int hval, String imageName){
		// Each image gets its own atlas of wval by hval pixels and is placed at 0,0, so it must
		// fit inside that size.
		BitmapTextureAtlas commonAtlas = new BitmapTextureAtlas(engine.getTextureManager(), wval,
				hval, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonAtlas);
		loadedTextures.add(commonAtlas);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(commonAtlas, activity, imageName, 0, 0);
	}
	public TiledTextureRegion getTiledRegion(int wval, int hval, String imageName, int col, int row){
		BitmapTextureAtlas commonTiledTextureAtlas = new BitmapTextureAtlas(
				engine.getTextureManager(), wval, hval,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		engine.getTextureManager().loadTexture(commonTiledTextureAtlas);
		loadedTextures.add(commonTiledTextureAtlas);
		// The image is split into col by row tiles, so col 4 and row 2 give 8 tiles.
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(commonTiledTextureAtlas, activity, imageName, 0, 0, col, row);
	}
	/* Method to get Animated regions from files provided */
		public TiledTextureRegion getAnimatedRegion(String FolderPath,
				String FileName, int[] PakerArray, int indexVal) {
			TexturePack texturePackForAnimatedSprite;
			TiledTextureRegion AnimatedTextureRegion;
			texturePackForAnimatedSprite = getTexturePack(FolderPath, FileName);
			TexturePackTextureRegionLibrary texturePackLibrary = texturePackForAnimatedSprite
					.getTexturePackTextureRegionLibrary();
			// When indexVal is 0, regions are taken by the ids listed in PakerArray, in array
			// order. Otherwise the first indexVal ids are used and PakerArray is ignored, so
			// indexVal 3 gives ids 0, 1 and 2.
			if (indexVal == 0) {
				TexturePackerTextureRegion[] texturepackregions = new TexturePackerTextureRegion[PakerArray.length];
				for (int i = 0; i < texturepackregions.length; i++) {
					texturepackregions[i] = texturePackLibrary.get(PakerArray[i]);
				}
				AnimatedTextureRegion = new TiledTextureRegion(
						texturePackForAnimatedSprite.getTexture(),
						texturepackregions);
			} else {
				TexturePackerTextureRegion[] texturepackregions = new TexturePackerTextureRegion[indexVal];
				for (int i = 0; i < texturepackregions.length; i++) {
					texturepackregions[i] = texturePackLibrary.get(i);
				}
				AnimatedTextureRegion = new TiledTextureRegion(
						texturePackForAnimatedSprite.getTexture(),
						texturepackregions);
			}
			return AnimatedTextureRegion;
		}
	
		private TexturePack getTexturePack(String PakerName, String PakerXml) {
			TexturePack texturePack = null;
			// If loading throws, the stack trace is printed and null is returned, and no texture
			// is recorded.
			try {
				texturePack = new TexturePackLoader(
						activity.getTextureManager(), PakerName)
						.loadFromAsset(activity.getAssets(), PakerXml);
				texturePack.loadTexture();
				// Recording the pack texture lets setSceneTextures unload it together with the
				// scene that loaded it.
				loadedTextures.add(texturePack.getTexture());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return texturePack;
		}
	
}
