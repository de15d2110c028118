/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.audio.music;

/** Handed to every music; with no audio output it holds nothing. */
public class MusicManager {
}
