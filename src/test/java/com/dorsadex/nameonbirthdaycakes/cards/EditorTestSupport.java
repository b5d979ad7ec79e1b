/*
 * Helpers shared by the editor tests: starting an editor with a chosen isCake, clicking a view and
 * letting posted work run, and reading SingleName's private fields by reflection.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.util.SingleName;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** Starts the editor as the launcher does and reads what SingleName shows. */
final class EditorTestSupport {

	private EditorTestSupport() {
	}

	static ActivityController<CakeActivity> editor(int isCake) {
		// mImagesEffect is static, so without this, stickers from an earlier test would remain.
		CakeActivity.mImagesEffect.clear();
		Intent intent = new Intent().putExtra("isCake", isCake);
		return Robolectric.buildActivity(CakeActivity.class, intent).setup();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Runs what the click posted, so callers can check the result at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static SingleName name(Activity activity) {
		// Relies on SingleName being the first child of maskLayout.
		return (SingleName) ((ViewGroup) activity.findViewById(R.id.maskLayout)).getChildAt(0);
	}

	/** A private field of SingleName (textColor, textFont, textSize, textString, position...). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object target, String name) {
		try {
			// getDeclaredField looks only at the target's own class, not at its superclasses.
			Field field = target.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(target);
		} catch (ReflectiveOperationException e) {
			// A missing or renamed field fails the test instead of passing unnoticed.
			throw new AssertionError(e);
		}
	}

	static String fontOf(SingleName name) {
		// Robolectric's shadow Typeface records how the typeface was made. Its family name is the
		// asset path the tests compare against font file names.
		return shadowOf((android.graphics.Typeface) field(name, "textFont")).getFontDescription().getFamilyName();
	}
}
