/*
 * Draws a square background bitmap as wide as the screen, with one string of text laid along a
 * straight line across it. Colour, font and size go into a shared Paint, while the text, bitmap
 * and path are kept in fields that onDraw reads. setBitmap and setPosition must both be called
 * before the first draw, because onDraw uses the bitmap and the path without checking them.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

public final class SingleName extends View {

	private Paint paint;
	private int x1, y1, x2, y2;
	private Bitmap bitmap;
	private String textString;
	private int textSize;
	private Typeface textFont;
	private int textColor;
	private Position position;

	private final int width;
	private Path path;

	public SingleName(Context context) {
		super(context);
		textString = "Any Name Here";
		textSize = 30;
		width = context.getResources().getDisplayMetrics().widthPixels;
		// Scales the base size from a 480-pixel-wide reference: at 1080 px wide, 30 * 1080 / 480
		// gives 67 after integer division.
		textSize = textSize * width / 480;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		setTextsize(textSize);
	}

	public final void setBitmap(int idBitmap) {
		Bitmap backBmp = BitmapFactory.decodeResource(getResources(), idBitmap);
		// Stretched to a width-by-width square, so text positions scaled by the same width line up
		// with the image.
		this.bitmap = Bitmap.createScaledBitmap(backBmp, width, width, false);
	}

	public final void setTextFont(Typeface textFont) {
		this.textFont = textFont;
		paint.setTypeface(this.textFont);
	}

	public final void setColor(int color) {
		textColor = color;
		paint.setColor(textColor);
	}

	public final void setTextsize(int textSize) {
		this.textSize = textSize;
		paint.setTextSize(this.textSize);
	}

	public final void setPosition(Position position) {
		this.position = position;
		// Positions are given for a 500px-wide image and scaled to the view width
		x1 = this.position.x1 * width / 500;
		// Multiplying before dividing keeps precision: an x1 of 162 on a 1080-pixel screen becomes
		// 162 * 1080 / 500 = 349.
		y1 = this.position.y1 * width / 500;
		x2 = this.position.x2 * width / 500;
		y2 = this.position.y2 * width / 500;

		// A new Path is built on each call, so a new position replaces the old line rather than
		// extending it.
		path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
	}

	public final void setString(String s) {
		textString = s;
	}

	@Override
	protected final void onDraw(Canvas canvas) {

		canvas.drawBitmap(bitmap, 0, 0, null);
		canvas.drawTextOnPath(textString, path, 0, 0, paint);
	}

}
