/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.opengl.texture;

/** A texture that can be unloaded through its manager. */
public interface ITexture {
	void unload();
}
