/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.opengl.texture;

import java.util.HashSet;

/** Keeps the textures loaded. */
public class TextureManager {
	private final HashSet<Texture> mTexturesLoaded = new HashSet<Texture>();

	/** Returns false when the texture was loaded already. */
	public boolean loadTexture(Texture pTexture) {
		return mTexturesLoaded.add(pTexture);
	}

	/** Returns false when the texture was not loaded. */
	public boolean unloadTexture(Texture pTexture) {
		return mTexturesLoaded.remove(pTexture);
	}

	public int getTexturesLoadedCount() {
		return mTexturesLoaded.size();
	}
}
