/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A sprite that shows one tile of its region at a time and can step through them. */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int[] mFrames;
	private boolean mLoop;
	private long mAnimationMillis, mTotalMillis;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, true);
	}

	/** Shows pFrames[0] at once, then each frame for its duration; without loop it stays on the last. */
	public void animate(long[] pFrameDurations, int[] pFrames, boolean pLoop) {
		for (int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("Frame " + frame + " is not in a region of "
						+ mTiledTextureRegion.getTileCount() + " tiles");
			}
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mLoop = pLoop;
		mAnimationMillis = 0;
		mTotalMillis = 0;
		for (long duration : pFrameDurations) {
			mTotalMillis += duration;
		}
		mCurrentTileIndex = pFrames[0];
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (mFrames == null) {
			return;
		}
		mAnimationMillis += Math.round(pSecondsElapsed * 1000);
		if (mAnimationMillis >= mTotalMillis && !mLoop) {
			mCurrentTileIndex = mFrames[mFrames.length - 1];
			mFrames = null;
			return;
		}
		mAnimationMillis %= mTotalMillis;
		long time = mAnimationMillis;
		int index = 0;
		while (time >= mFrameDurations[index]) {
			time -= mFrameDurations[index++];
		}
		mCurrentTileIndex = mFrames[index];
	}
}
