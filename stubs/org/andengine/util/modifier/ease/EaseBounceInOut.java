/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.util.modifier.ease;

/** Bounces away from the start in the first half and onto the end in the second. */
public class EaseBounceInOut implements IEaseFunction {
	private static final EaseBounceInOut INSTANCE = new EaseBounceInOut();

	public static EaseBounceInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(float pSecondsElapsed, float pDuration) {
		float p = pSecondsElapsed / pDuration;
		if (p < 0.5f) {
			return (1 - EaseBounceOut.getValue(1 - 2 * p)) / 2;
		}
		return EaseBounceOut.getValue(2 * p - 1) / 2 + 0.5f;
	}
}
