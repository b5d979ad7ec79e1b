/*
 * Robolectric tests of the ways out of the editor: Done saving a JPEG and opening the share
 * screen, Done failing while storage is not mounted, the share button's chooser, and the back
 * confirmation. Where it matters a picked sticker is added first, so the checks can tell whether
 * the shared sticker list was kept or cleared.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class DoneShareBackTest {

	@Test
	public void doneSavesTheJpegAndOpensTheShareScreen() throws Exception {
		// Storage is marked mounted before the editor starts; the next test shows that Done fails
		// without it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CakeActivity editor = EditorTestSupport.editor(1).get();
		editor.addImageWithResource(Constants.bitmapIdSticker[0]);
		click(editor, R.id.btnDone);

		Intent share = shadowOf(editor).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share screen's data is a file Uri whose path is the saved file.
		File saved = new File(share.getData().getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)),
				saved.getParentFile());
		// The name is eight digits, a T and six digits, then .jpeg.
		assertTrue(saved.getName().matches("\\d{8}T\\d{6}\\.jpeg"));
		// The file is written for real, so desktop ImageIO can read it back and check its size.
		BufferedImage image = ImageIO.read(saved);
		// The saved picture must be the on-screen size of user_layout.
		assertEquals(editor.findViewById(R.id.user_layout).getWidth(), image.getWidth());
		assertEquals(editor.findViewById(R.id.user_layout).getHeight(), image.getHeight());
		assertTrue(editor.isFinishing());
		// Leaving after a save clears the shared sticker list.
		assertTrue(CakeActivity.mImagesEffect.isEmpty());
	}

	@Test
	public void doneWithoutSdCardSaysSoAndKeepsTheEditsForAnotherTry() {
		// Both storage permissions are granted, and storage stays unmounted until the retry below.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		CakeActivity editor = EditorTestSupport.editor(1).get();
		editor.addImageWithResource(Constants.bitmapIdSticker[0]);
		click(editor, R.id.btnDone);
		// Must match exactly, double space included.
		assertEquals("Some  Problem Occured!! Please try again", ShadowToast.getTextOfLatestToast());
		// Two toasts are shown in all; only the latest one's text is checked.
		assertEquals(2, ShadowToast.shownToastCount());
		assertNull(shadowOf(editor).getNextStartedActivity());
		assertFalse(editor.isFinishing());
		// The sticker is kept, so a retry saves the same edits.
		assertEquals(1, CakeActivity.mImagesEffect.size());

		// Mounting storage on the same editor lets the second Done go through.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		click(editor, R.id.btnDone);
		assertEquals(ShareActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareSendsThePictureThroughAChooser() throws Exception {
		// A small real JPEG gives ShareActivity a file to decode for its preview.
		File file = new File(Environment.getExternalStorageDirectory(), "cake.jpeg");
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		Uri picture = Uri.fromFile(file);
		ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, new Intent().setData(picture)).setup().get();
		// A non-null drawable shows the file was decoded from the Uri's path.
		assertNotNull(((ImageView) screen.findViewById(R.id.share_image)).getDrawable());
		click(screen, R.id.share_btn);

		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream must be the very Uri the screen was started with.
		assertEquals(picture, send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	private static void answerBack(CakeActivity editor, int button) {
		// Back only asks a question, and idling brings the dialog up before its button is looked
		// up.
		editor.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backAsksFirstAndOnlyYesLeavesAndClearsTheStickers() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		editor.addImageWithResource(Constants.bitmapIdSticker[0]);
		// Answering no keeps both the editor and its sticker.
		answerBack(editor, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(editor.isFinishing());
		assertEquals(1, CakeActivity.mImagesEffect.size());

		answerBack(editor, DialogInterface.BUTTON_POSITIVE);
		assertTrue(editor.isFinishing());
		assertTrue(CakeActivity.mImagesEffect.isEmpty());
	}
}
