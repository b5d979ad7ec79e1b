/*
 * Robolectric tests of the editor's own controls: the opening design, the name, font, colour and
 * size controls, the text panel and the help picture. Each test starts a fresh editor through
 * EditorTestSupport and works the real buttons and dialogs. It idles the main looper so that
 * posted work has run, then checks the shown SingleName through its private fields.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.click;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.field;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.fontOf;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.util.Constants;
import com.util.Position;
import com.util.SingleName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CakeActivityTest {

	private static void assertDesign(SingleName name, int width, Position position, String font, String colour) {
		assertEquals(Color.parseColor(colour), (int) field(name, "textColor"));
		assertEquals(font, fontOf(name));
		// Multiplying before dividing keeps the integer result to the pixel: x1 123 on a 480-pixel
		// screen gives 59040 / 500 = 118. Of the four end points, only x1 and y2 are checked.
		assertEquals(position.x1 * width / 500, (int) field(name, "x1"));
		assertEquals(position.y2 * width / 500, (int) field(name, "y2"));
		// The design bitmap is expected to span the full screen width.
		assertEquals(width, ((android.graphics.Bitmap) field(name, "bitmap")).getWidth());
	}

	@Test
	public void cakeEditorOpensOnCakeDesignZero() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		int width = editor.getResources().getDisplayMetrics().widthPixels;
		assertDesign(name(editor), width, Constants.positionCake[0], Constants.fontCake[0], Constants.colorCake[0]);
	}

	@Test
	public void cardEditorOpensOnCardDesignZero() {
		CakeActivity editor = EditorTestSupport.editor(2).get();
		int width = editor.getResources().getDisplayMetrics().widthPixels;
		assertDesign(name(editor), width, Constants.positionCards[0], Constants.fontCards[0], Constants.colorCards[0]);
	}

	private static void enterName(CakeActivity editor, String text) {
		click(editor, R.id.edit);
		// The latest alert dialog is the one the edit button has just opened.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edit1)).setText(text);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs whatever the button click posted before the name is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void doneSetsTheNameAndAnEmptyEntryPutsBackTheLastOne() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		enterName(editor, "Anna");
		assertEquals("Anna", field(name(editor), "textString"));
		// An empty entry must leave the earlier name in place, not blank it.
		enterName(editor, "");
		assertEquals("Anna", field(name(editor), "textString"));
	}

	@Test
	public void tappedFontIsApplied() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		// The first and the last row: the list and CakeActivity's array keep the same order.
		String[] expected = { "f_cake1_10.ttf", "f_cards22_23.ttf" };
		// Row 23 is the last of the 24 rows counted below: cake fonts come first, then the fonts
		// only the cards use.
		int[] rows = { 0, 23 };
		for (int i = 0; i < 2; i++) {
			// The dialog is opened anew on each pass because tapping a row closes it.
			click(editor, R.id.font);
			Dialog dialog = ShadowDialog.getLatestDialog();
			ListView list = (ListView) dialog.findViewById(R.id.id_list_view);
			assertEquals(24, list.getAdapter().getCount());
			// The row view may be null; both the position and the id are the row number.
			list.performItemClick(null, rows[i], rows[i]);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(expected[i], fontOf(name(editor)));
			assertFalse(dialog.isShowing());
		}
	}

	private static SeekBar hueBar(AlertDialog dialog) {
		// Relies on the layout order of the colour dialog's view, whose second child is the hue
		// bar.
		return (SeekBar) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(1);
	}

	@Test
	public void pickedColourIsAppliedAndCancelChangesNothing() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		click(editor, R.id.color);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Progress is read as a hue in degrees, so 200 must give a colour whose hue is 200 to
		// within one degree.
		hueBar(dialog).setProgress(200);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		int picked = field(name(editor), "textColor");
		assertNotEquals(Color.parseColor(Constants.colorCake[0]), picked);
		float[] hsv = new float[3];
		Color.colorToHSV(picked, hsv);
		assertEquals(200, hsv[0], 1);

		click(editor, R.id.color);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		// Reopening the dialog starts from the colour last applied, not from the design's colour.
		assertEquals(200, hueBar(dialog).getProgress());
		hueBar(dialog).setProgress(20);
		// Cancel must leave the applied colour unchanged even though the bar has moved.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(picked, (int) field(name(editor), "textColor"));
	}

	@Test
	public void sizeButtonTogglesTheSeekBarWhoseProgressSetsTheSize() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		SeekBar bar = (SeekBar) editor.findViewById(R.id.sbText);
		assertEquals(10, bar.getProgress());
		click(editor, R.id.btnEditText);
		// The size button sits in the text panel, so the panel is opened first.
		click(editor, R.id.size);
		assertEquals(View.VISIBLE, bar.getVisibility());
		bar.setProgress(35);
		// Progress 35 must give a text size of 55.
		assertEquals(55, (int) field(name(editor), "textSize"));
		click(editor, R.id.size);
		assertEquals(View.GONE, bar.getVisibility());
	}

	@Test
	public void textButtonTogglesThePanelAndHidesTheSeekBar() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		View panel = editor.findViewById(R.id.shutter_text);
		click(editor, R.id.btnEditText);
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Shows the bar so the next step can check that closing the panel hides it as well.
		click(editor, R.id.size);
		click(editor, R.id.btnEditText);
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.GONE, editor.findViewById(R.id.sbText).getVisibility());
	}

	@Test
	public void helpShowsThePictureAndATapClosesIt() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		click(editor, R.id.btninfo);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		// The picture is the first child of the dialog's content view.
		View picture = ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
		picture.performClick();
		assertFalse(help.isShowing());
	}
}
