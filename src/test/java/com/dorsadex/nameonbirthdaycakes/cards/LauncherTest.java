/*
 * Checks that the manifest's launcher activity opens the editor with isCake 1 and 2. It also
 * checks that the editor asks for the storage permissions only while they are missing.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the manifest's launcher opens both editors. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void launcherOpensCakeAndCardEditors() throws Exception {
		// The launcher is found through the package manager, so the test follows the manifest
		// rather than a fixed class.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.dorsadex.nameonbirthdaycakes.cards");
		Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		int[] buttons = { R.id.btnCakes, R.id.btnCards };
		for (int i = 0; i < 2; i++) {
			EditorTestSupport.click(launcher, buttons[i]);
			Intent started = shadowOf(launcher).getNextStartedActivity();
			assertEquals(CakeActivity.class.getName(), started.getComponent().getClassName());
			// Button i must start isCake i + 1; 0 is the default used if the extra is absent.
			assertEquals(i + 1, started.getIntExtra("isCake", 0));
			// The editor is built from the started intent as it is, so it must start from exactly
			// what the launcher sends.
			CakeActivity editor = Robolectric.buildActivity(CakeActivity.class, started).setup().get();
			assertFalse(editor.isFinishing());
		}
	}

	@Test
	public void editorAsksForStoragePermissionsOnlyWithoutThem() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		// Request code 1, with both permissions in this order.
		assertEquals(1, shadowOf(editor).getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE }, shadowOf(editor).getLastRequestedPermission().requestedPermissions);

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// A fresh editor started after the grant records no request at all.
		assertNull(shadowOf(EditorTestSupport.editor(1).get()).getLastRequestedPermission());
	}
}
