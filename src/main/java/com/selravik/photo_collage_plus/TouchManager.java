package com.selravik.photo_collage_plus;

import android.view.MotionEvent;

import com.bornander.math.Vector2D;

/**
 * Keeps the current and previous position of each pointer, by pointer id, up to a maximum count.
 */
public class TouchManager {
	/**
	 * Indexed by pointer id, not pointer index. A null entry means that id is up.
	 */
	private final Vector2D[] points;
	private final Vector2D[] previousPoints;

	public TouchManager(int maxNumberOfTouchPoints) {
		points = new Vector2D[maxNumberOfTouchPoints];
		previousPoints = new Vector2D[maxNumberOfTouchPoints];
	}

	public int getPressCount() {
		int count = 0;
		for (Vector2D point : points) {
			if (point != null) {
				count++;
			}
		}
		return count;
	}

	/**
	 * How far pointer index moved since the last event; nothing for a pointer that is up.
	 */
	public Vector2D moveDelta(int index) {
		return points[index] == null ? new Vector2D() : Vector2D.subtract(points[index], previous(index));
	}

	/**
	 * From pointer a to pointer b, now.
	 */
	public Vector2D getVector(int a, int b) {
		// a and b are pointer ids, and both must be down.
		return Vector2D.subtract(points[b], points[a]);
	}

	/**
	 * From pointer a to pointer b, at the last event.
	 */
	public Vector2D getPreviousVector(int a, int b) {
		return Vector2D.subtract(previous(b), previous(a));
	}

	/**
	 * A pointer that has just gone down has no previous position, so it counts as unmoved.
	 */
	private Vector2D previous(int index) {
		return previousPoints[index] == null ? points[index] : previousPoints[index];
	}

	public void update(MotionEvent event) {
		int action = event.getActionMasked();
		for (int i = 0; i < event.getPointerCount(); i++) {
			int id = event.getPointerId(i);
			// Ids at or past the maximum are ignored, so extra fingers have no effect.
			if (id < points.length) {
				// POINTER_UP lifts only the pointer at the action index, while the others keep
				// moving.
				boolean up = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
						|| (action == MotionEvent.ACTION_POINTER_UP && i == event.getActionIndex());
				// A lifted pointer loses both positions, so when it comes down again it starts
				// unmoved.
				previousPoints[id] = up ? null : points[id];
				points[id] = up ? null : new Vector2D(event.getX(i), event.getY(i));
			}
		}
	}
}
