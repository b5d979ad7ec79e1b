/*
 * Takes its size from the bitmap and draws the bitmap under the transform that the base class
 * stores.
 */
package com.multitouch.controller;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * A sticker drawn from a bitmap, centred on its position, scaled and turned.
 */
public class ImageEntity extends MultiTouchEntity {

	private final Bitmap bitmap;

	public ImageEntity(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public int getWidth() {
		return bitmap.getWidth();
	}

	@Override
	public int getHeight() {
		return bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		// The canvas is translated, then rotated, then scaled, so turning and scaling pivot on the
		// centre. save and restore keep this transform from reaching the next sticker.
		canvas.translate(getCenterX(), getCenterY());
		// The angle is kept in radians, but Canvas.rotate takes degrees.
		canvas.rotate((float) Math.toDegrees(getAngle()));
		canvas.scale(getScale(), getScale());
		// Drawing at minus half the size puts the bitmap's middle on the centre.
		canvas.drawBitmap(bitmap, -getWidth() / 2f, -getHeight() / 2f, null);
		canvas.restore();
	}
}
