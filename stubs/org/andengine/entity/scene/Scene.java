/* Stand-in for AndEngine (GLES2), not the engine: no OpenGL and no drawing, only the state and
 * the flow of time, touches and loading that this game uses. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

/**
 * The root of a scene tree. Touches go to its registered areas: by default in registration order,
 * front to back the last registered first. The first area hit that returns true takes the event.
 */
public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private boolean mFrontToBack;
	private boolean mBindingOnActionDown;
	private boolean mBindingOnActionMove;
	private Sprite mBoundTouchArea;

	public void registerTouchArea(Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(Sprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		mFrontToBack = false;
	}

	/** While set, an area that takes a DOWN gets every MOVE and UP until the UP. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	/** While set, an area that takes a MOVE gets every later MOVE and UP until the UP. */
	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mBindingOnActionMove = pEnabled;
	}

	/** Accepted; this stand-in has no scene touch listener to bind. */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			mBoundTouchArea = null;
		} else if (mBoundTouchArea != null) {
			Sprite bound = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp()) {
				mBoundTouchArea = null;
			}
			return offer(bound, pSceneTouchEvent);
		}
		ArrayList<Sprite> areas = new ArrayList<Sprite>(mTouchAreas);
		if (mFrontToBack) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && offer(area, pSceneTouchEvent)) {
				if ((pSceneTouchEvent.isActionDown() && mBindingOnActionDown)
						|| (pSceneTouchEvent.isActionMove() && mBindingOnActionMove)) {
					mBoundTouchArea = area;
				}
				return true;
			}
		}
		return false;
	}

	private static boolean offer(Sprite pArea, TouchEvent pSceneTouchEvent) {
		float[] local = pArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
