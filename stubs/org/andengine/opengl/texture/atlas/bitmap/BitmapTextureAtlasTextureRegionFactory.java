/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	/** Places the asset's image on the atlas at pX, pY; a missing image or one that does not fit throws. */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath,
			int pX, int pY) {
		BitmapFactory.Options size = readSize(pContext, pAssetPath);
		if (pX < 0 || pY < 0 || pX + size.outWidth > pAtlas.getWidth() || pY + size.outHeight > pAtlas.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + size.outWidth + " x " + size.outHeight
					+ ") does not fit the " + pAtlas.getWidth() + " x " + pAtlas.getHeight() + " atlas at " + pX + ", " + pY);
		}
		return new TextureRegion(pAtlas, pX, pY, size.outWidth, size.outHeight);
	}

	/** As createFromAsset, split into pColumns x pRows equal tiles, row by row. */
	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext,
			String pAssetPath, int pX, int pY, int pColumns, int pRows) {
		TextureRegion whole = createFromAsset(pAtlas, pContext, pAssetPath, pX, pY);
		float tileWidth = whole.getWidth() / pColumns, tileHeight = whole.getHeight() / pRows;
		TextureRegion[] tiles = new TextureRegion[pColumns * pRows];
		for (int i = 0; i < tiles.length; i++) {
			tiles[i] = new TextureRegion(pAtlas, pX + i % pColumns * tileWidth, pY + i / pColumns * tileHeight,
					tileWidth, tileHeight);
		}
		return new TiledTextureRegion(pAtlas, tiles);
	}

	private static BitmapFactory.Options readSize(Context pContext, String pAssetPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("Could not open asset " + pAssetPath, e);
		}
		return options;
	}
}
