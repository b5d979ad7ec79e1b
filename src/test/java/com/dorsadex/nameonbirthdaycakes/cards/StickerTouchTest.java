/*
 * Runs the cake editor under Robolectric with two stickers added, drives the sticker view with
 * hand-built MotionEvents and key presses, and reads each sticker's centre, scale and angle back
 * from the static CakeActivity.mImagesEffect list, where the tests treat index 0 as the bottom
 * sticker and index 1 as the top. Every touch goes straight into dispatchTouchEvent, so a gesture
 * holds only the DOWN, MOVE and UP calls a test makes.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;

import com.multitouch.controller.MultiTouchEntity;
import com.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stickers on PhotoSortrView, added through the editor and moved by touch. */
@RunWith(RobolectricTestRunner.class)
public class StickerTouchTest {

	private CakeActivity editor;
	private View stickers;
	private float centre;

	@Before
	public void addTwoStickers() {
		editor = EditorTestSupport.editor(1).get();
		editor.addImageWithResource(Constants.bitmapIdSticker[0]);
		editor.addImageWithResource(Constants.bitmapIdSticker[1]);
		stickers = editor.findViewById(R.id.photoSorterSticker);
		// Used for x and y alike; the tests expect each new sticker to be centred at this point.
		centre = stickers.getWidth() / 2f;
	}

	/**
	 * xy holds one x, y pair per pointer, and an odd trailing value is dropped; pointer ids equal
	 * their index, so index 1 in a POINTER_DOWN or POINTER_UP action names the second pair.
	 */
	private void touch(int action, float... xy) {
		int count = xy.length / 2;
		PointerProperties[] properties = new PointerProperties[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		stickers.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void oneFingerDragsOnlyTheTopmostStickerUnderIt() {
		MultiTouchEntity bottom = CakeActivity.mImagesEffect.get(0), top = CakeActivity.mImagesEffect.get(1);
		touch(MotionEvent.ACTION_DOWN, centre, centre);
		touch(MotionEvent.ACTION_MOVE, centre + 30, centre + 20);
		touch(MotionEvent.ACTION_UP, centre + 30, centre + 20);
		// Moving the finger by (30, 20) moves only the top sticker, and by the same amount.
		assertEquals(centre + 30, top.getCenterX(), 0.01);
		assertEquals(centre + 20, top.getCenterY(), 0.01);
		assertEquals(centre, bottom.getCenterX(), 0.01);

		// A finger that lands beside every sticker moves none.
		touch(MotionEvent.ACTION_DOWN, 2, 2);
		touch(MotionEvent.ACTION_MOVE, 60, 60);
		touch(MotionEvent.ACTION_UP, 60, 60);
		assertEquals(centre + 30, top.getCenterX(), 0.01);
		assertEquals(centre, bottom.getCenterX(), 0.01);
	}

	@Test
	public void twoFingersScaleAndTurnTheSticker() {
		MultiTouchEntity top = CakeActivity.mImagesEffect.get(1);
		touch(MotionEvent.ACTION_DOWN, centre - 10, centre);
		// Pointer index 1 shifted into the action bits marks the second finger as the one going
		// down, and the event still lists both fingers.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), centre - 10, centre,
				centre + 10, centre);
		// Twice as far apart and turned a quarter turn around the same midpoint.
		touch(MotionEvent.ACTION_MOVE, centre, centre - 20, centre, centre + 20);
		// The fingers start 20 apart along x and end 40 apart along y. That gives 40 / 20 = scale
		// 2, and the line between them turns from angle 0 to π/2, while the midpoint stays at
		// (centre, centre).
		assertEquals(2, top.getScale(), 0.01);
		assertEquals(Math.PI / 2, top.getAngle(), 0.01);
		assertEquals(centre, top.getCenterX(), 0.01);
		// Lifting one finger leaves the other dragging, from where it is.
		touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), centre, centre - 20,
				centre, centre + 20);
		touch(MotionEvent.ACTION_MOVE, centre + 5, centre - 20);
		// The remaining finger moved 5 to the right, so the centre goes from centre to centre + 5
		// and the scale stays at 2.
		assertEquals(centre + 5, top.getCenterX(), 0.01);
		assertEquals(2, top.getScale(), 0.01);
	}

	/**
	 * A fresh canvas on each call keeps the shadow's circle count to this one draw.
	 */
	private int touchPointsDrawn() {
		Canvas canvas = new Canvas(Bitmap.createBitmap(stickers.getWidth(), stickers.getHeight(), Bitmap.Config.ARGB_8888));
		stickers.draw(canvas);
		return shadowOf(canvas).getCirclePaintHistoryCount();
	}

	@Test
	public void dpadCentreSwitchesTheTouchPointsOffAndOn() {
		// No UP follows, so one finger stays down and one point is drawn.
		touch(MotionEvent.ACTION_DOWN, centre, centre);
		assertEquals(1, touchPointsDrawn());
		assertTrue(editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertEquals(0, touchPointsDrawn());
		editor.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(1, touchPointsDrawn());
		// Keys other than DPAD_CENTER are reported as not handled.
		assertFalse(editor.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}
}
