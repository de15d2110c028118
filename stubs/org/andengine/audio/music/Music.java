/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.audio.music;

/** A loaded piece of music, as plain state: nothing is heard. */
public class Music {
	private boolean mPlaying, mLooping;
	private float mVolume = 1;
	private int mPositionMillis;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPositionMillis = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}
}
