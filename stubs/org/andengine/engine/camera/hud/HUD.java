/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A scene that the camera keeps above whatever scene is on screen. */
public class HUD extends Scene {
}
