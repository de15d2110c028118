/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.opengl.vbo;

/** Handed to every sprite; with nothing drawn it holds nothing. */
public class VertexBufferObjectManager {
}
