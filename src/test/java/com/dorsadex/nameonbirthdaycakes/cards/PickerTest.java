/*
 * Robolectric tests of the round trip between the editor and ImageGridActivity. A button starts
 * the grid for a result, a tap in the grid sets the result and finishes it, and the result is
 * handed back to the editor. A design pick must change the shown text's colour and font, a sticker
 * pick must add to the shared list, and an interstitial is expected around a pick.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.click;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.field;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.fontOf;
import static com.dorsadex.nameonbirthdaycakes.cards.EditorTestSupport.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;

import com.multitouch.controller.ImageEntity;
import com.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The editor's Design and Stickers buttons, the grid and the pick coming back. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

	/** Taps the button, opens the grid that it asks for, taps item position and hands the result back. */
	private static Intent pick(CakeActivity editor, int button, int isCake, int gridSize, int position) {
		// The request code equals isCake, so a single value both chooses the grid and tells the
		// results apart.
		click(editor, button);
		IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
		assertEquals(ImageGridActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(isCake, request.intent.getIntExtra("isCake", 0));
		assertEquals(isCake, request.requestCode);

		// The grid is built from the exact intent the editor sent.
		ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, request.intent).setup().get();
		GridView items = (GridView) grid.findViewById(R.id.stickerGridView);
		assertEquals(gridSize, items.getAdapter().getCount());
		// No row view is needed; both the position and the id are the tapped position.
		items.performItemClick(null, position, position);
		assertTrue(grid.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		Intent data = shadowOf(grid).getResultIntent();
		// receiveResult delivers the result to the editor as if the grid had returned it.
		shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
		shadowOf(Looper.getMainLooper()).idle();
		return data;
	}

	@Test
	public void pickingCakeFiveShowsIt() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		// There are 32 cake designs. The returned value is the position itself, and the colour and
		// font follow that same index.
		assertEquals(5, pick(editor, R.id.btnCakesEffect, 1, 32, 5).getIntExtra("BANNER_ID_Cake", -1));
		assertEquals(Color.parseColor(Constants.colorCake[5]), (int) field(name(editor), "textColor"));
		assertEquals(Constants.fontCake[5], fontOf(name(editor)));
	}

	@Test
	public void pickingCardSevenShowsIt() {
		CakeActivity editor = EditorTestSupport.editor(2).get();
		// There are 23 card designs.
		assertEquals(7, pick(editor, R.id.btnCakesEffect, 2, 23, 7).getIntExtra("BANNER_ID_Cards", -1));
		assertEquals(Color.parseColor(Constants.colorCards[7]), (int) field(name(editor), "textColor"));
		assertEquals(Constants.fontCards[7], fontOf(name(editor)));
	}

	@Test
	public void pickedStickersAreAddedAndSurvivePauseAndResume() {
		ActivityController<CakeActivity> controller = EditorTestSupport.editor(1);
		CakeActivity editor = controller.get();
		Intent data = pick(editor, R.id.btnStickers, 3, Constants.bitmapIdSticker.length, 2);
		// Stickers come back as their drawable id, not their position.
		assertEquals(Constants.bitmapIdSticker[2], data.getIntExtra("BANNER_ID_Sticker", 0));
		pick(editor, R.id.btnStickers, 3, Constants.bitmapIdSticker.length, 0);
		assertEquals(2, CakeActivity.mImagesEffect.size());
		ImageEntity first = (ImageEntity) CakeActivity.mImagesEffect.get(0);
		int side = editor.findViewById(R.id.photoSorterSticker).getWidth();
		assertTrue(side > 0);
		// A new sticker is centred horizontally in photoSorterSticker.
		assertEquals(side / 2f, first.getCenterX(), 0.01);
		// Moves and scales the sticker by hand, so the check after resuming shows whether anything
		// reset it.
		first.setPos(40, 50, 1.5f, 0);

		// Pause and resume must keep both stickers along with the hand-set centre and scale.
		controller.pause().resume();
		assertEquals(2, CakeActivity.mImagesEffect.size());
		assertEquals(40, first.getCenterX(), 0.01);
		assertEquals(1.5f, first.getScale(), 0.01);
	}

	@Test
	public void interstitialIsShownAndLoadedAgainAfterAPick() {
		CakeActivity editor = EditorTestSupport.editor(1).get();
		// One AdView entry is logged when the editor starts.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
		ShadowLog.clear();
		pick(editor, R.id.btnCakesEffect, 1, 32, 3);
		// The grid's own interstitial loads first; then the editor shows its own and loads it again.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
		// Counted from the end, so the grid's earlier entries do not shift the indexes.
		assertEquals("shown interstitial", logs.get(logs.size() - 3).msg);
		assertEquals("loaded interstitial", logs.get(logs.size() - 1).msg);
		// After the clear, the pick leaves exactly one AdView entry again.
		assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
	}
}
