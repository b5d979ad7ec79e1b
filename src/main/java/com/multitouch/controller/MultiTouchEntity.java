/*
 * Holds one sticker's transform, which drawing, hit testing and the touch view all share. Size and
 * drawing are left to subclasses.
 */
package com.multitouch.controller;

import android.graphics.Canvas;

/**
 * A sticker over the picture: its centre, scale and angle (in radians). It keeps them when the
 * list is loaded again, so only a sticker that has no place yet is put where load says.
 */
public abstract class MultiTouchEntity {

	/**
	 * A new sticker starts at scale 1 and angle 0.
	 */
	private float centerX, centerY, scale = 1, angle;
	private boolean placed;

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract void draw(Canvas canvas);

	public void load(float x, float y) {
		if (!placed) {
			// Moves only the centre and keeps the current scale and angle. setPos by itself never
			// marks the sticker placed, so a later first load still moves it.
			setPos(x, y, scale, angle);
			placed = true;
		}
	}

	public void setPos(float centerX, float centerY, float scale, float angle) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.scale = scale;
		this.angle = angle;
	}

	/** Whether (x, y) lies on the sticker as it is scaled and turned. */
	public boolean containsPoint(float x, float y) {
		double cos = Math.cos(angle), sin = Math.sin(angle);
		double dx = x - centerX, dy = y - centerY;
		// Turns the offset back by the angle into the sticker's own axes, then compares it with
		// the scaled half sizes. Take a 100 by 50 sticker at scale 2, turned by pi/2. A point 90
		// below the centre gives alongX 90, within 100, so it is inside. A point 90 to the right
		// gives alongY -90, beyond 50, so it is outside.
		double alongX = dx * cos + dy * sin, alongY = dy * cos - dx * sin;
		return Math.abs(alongX) <= getWidth() * scale / 2 && Math.abs(alongY) <= getHeight() * scale / 2;
	}

	public float getCenterX() {
		return centerX;
	}

	public float getCenterY() {
		return centerY;
	}

	public float getScale() {
		return scale;
	}

	public float getAngle() {
		return angle;
	}
}
