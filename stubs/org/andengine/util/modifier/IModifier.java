/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.util.modifier;

/** A change of an item over time. */
public interface IModifier<T> {
	/** Runs for up to pSecondsElapsed and returns the seconds it used; a finished one uses none. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
