/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.util.modifier.ease;

/** Maps the time passed to the share of the change made, 0 at the start and 1 at the end. */
public interface IEaseFunction {
	float getPercentage(float pSecondsElapsed, float pDuration);
}
