/*
 * Holds the sticker list that loadImages hands over and turns touch events into setPos calls on
 * one selected sticker. Each event records up to two finger points, picks a sticker when a finger
 * comes down, and on a move applies the change since the previous event. onDraw paints the
 * stickers in list order and then the recorded points.
 */
package com.multitouch.photosortr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.multitouch.controller.MultiTouchEntity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Draws the stickers over the picture. One finger drags the topmost sticker under it; two fingers
 * scale and turn it and move it with their midpoint. In its first UI mode it also draws the touch
 * points; trackballClicked switches to the mode that hides them, and back.
 */
public class PhotoSortrView extends View {

	/**
	 * The caller's list object itself is kept. The last entry is drawn last, so it is on top.
	 */
	private ArrayList<MultiTouchEntity> images = new ArrayList<MultiTouchEntity>();
	private MultiTouchEntity selected;
	private boolean showTouchPoints = true;
	private final Paint touchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Finger points of the current touch, at most two. They are empty once the touch ends.
	 */
	private float[] touchX = new float[0], touchY = new float[0];
	// The gesture so far: last point (the midpoint with two fingers), and with two fingers the
	// distance and angle between them and the sticker's scale and angle when the second came down.
	private float lastX, lastY, startDistance, startAngle, startScale, startEntityAngle;

	public PhotoSortrView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchPaint.setColor(Color.YELLOW);
		touchPaint.setStrokeWidth(3);
	}

	public void loadImages(Context context, ArrayList<MultiTouchEntity> images) {
		this.images = images;
		placeNewImages();
		invalidate();
	}

	private void placeNewImages() {
		// Before layout the width is 0 and there is no centre yet, so onSizeChanged places the
		// stickers then.
		if (getWidth() > 0) {
			for (MultiTouchEntity image : images) {
				image.load(getWidth() / 2f, getHeight() / 2f);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		placeNewImages();
	}

	public void trackballClicked() {
		showTouchPoints = !showTouchPoints;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (MultiTouchEntity image : images) {
			image.draw(canvas);
		}
		if (showTouchPoints) {
			for (int i = 0; i < touchX.length; i++) {
				canvas.drawCircle(touchX[i], touchY[i], 30, touchPaint);
			}
			if (touchX.length == 2) {
				canvas.drawLine(touchX[0], touchY[0], touchX[1], touchY[1], touchPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		// The pointer going up is left out, and only the first two others count.
		int lifted = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// Ending the gesture drops the selection, so the next touch must hit a sticker again.
			selected = null;
			touchX = new float[0];
			touchY = new float[0];
		} else {
			float[] xs = new float[2], ys = new float[2];
			int n = 0;
			for (int i = 0; i < event.getPointerCount() && n < 2; i++) {
				if (i != lifted) {
					xs[n] = event.getX(i);
					ys[n++] = event.getY(i);
				}
			}
			touchX = Arrays.copyOf(xs, n);
			touchY = Arrays.copyOf(ys, n);
			float midX = n == 2 ? (xs[0] + xs[1]) / 2 : xs[0], midY = n == 2 ? (ys[0] + ys[1]) / 2 : ys[0];
			// && binds tighter than ||, so a first finger always selects, while a second finger
			// selects only if the first one missed.
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN && selected == null) {
				selected = topmostAt(midX, midY);
			}
			if (action == MotionEvent.ACTION_MOVE && selected != null) {
				float scale = selected.getScale(), angle = selected.getAngle();
				// startDistance is 0 until a two-finger start has been captured, which also keeps
				// the division from being by zero. Example: fingers moving from (0,0),(100,0) to
				// (0,0),(0,200) change the distance from 100 to 200 and the angle from 0 to pi/2.
				// The sticker doubles in scale, turns a quarter, and its centre moves by
				// (-50,100), as the midpoint does.
				if (n == 2 && startDistance > 0) {
					scale = startScale * distance(xs, ys) / startDistance;
					angle = startEntityAngle + angle(xs, ys) - startAngle;
				}
				selected.setPos(selected.getCenterX() + midX - lastX, selected.getCenterY() + midY - lastY, scale,
						angle);
			} else if (n == 2 && selected != null) {
				startDistance = distance(xs, ys);
				startAngle = angle(xs, ys);
				startScale = selected.getScale();
				startEntityAngle = selected.getAngle();
			}
			// Updated on every event, so the next move is measured from the fingers' present
			// midpoint even after the count changes.
			lastX = midX;
			lastY = midY;
		}
		invalidate();
		return true;
	}

	private MultiTouchEntity topmostAt(float x, float y) {
		// Searches from the end, the sticker drawn last, so the one on top wins where stickers
		// overlap.
		for (int i = images.size() - 1; i >= 0; i--) {
			if (images.get(i).containsPoint(x, y)) {
				return images.get(i);
			}
		}
		return null;
	}

	private static float distance(float[] xs, float[] ys) {
		return (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]);
	}

	private static float angle(float[] xs, float[] ys) {
		return (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]);
	}
}
