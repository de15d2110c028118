/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;

/** A texture and the regions that TexturePacker laid out on it. */
public class TexturePack {
	private final Texture mTexture;
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack(Texture pTexture, TexturePackTextureRegionLibrary pLibrary) {
		mTexture = pTexture;
		mLibrary = pLibrary;
	}

	public Texture getTexture() {
		return mTexture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return mLibrary;
	}

	public void loadTexture() {
		mTexture.load();
	}
}
