// Stand-in for com.bornander.math.Vector2D, outside code that no registry here serves: a small 2-D
// vector with only the members that SandboxView_2 and TouchManager call, doing the real maths.
package com.bornander.math;

public class Vector2D {
	private float x;
	private float y;

	public Vector2D() {
	}

	public Vector2D(float x, float y) {
		set(x, y);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public Vector2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2D add(Vector2D other) {
		return set(x + other.x, y + other.y);
	}

	public float getLength() {
		return (float) Math.hypot(x, y);
	}

	public static Vector2D subtract(Vector2D lhs, Vector2D rhs) {
		return new Vector2D(lhs.x - rhs.x, lhs.y - rhs.y);
	}

	/**
	 * The angle in radians, from -PI to PI, that turns a onto b; positive is from the x axis towards
	 * the y axis.
	 */
	public static float getSignedAngleBetween(Vector2D a, Vector2D b) {
		return (float) Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y);
	}
}
