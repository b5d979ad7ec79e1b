/*
 * Turns a grid tap into the picker's result and closes the picker, so control returns to the
 * activity that started it.
 */
package com.listner;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.util.Constants;

/**
 * Hands the picked grid item back to CakeActivity: isCake 1 and 2 return the design's index under
 * "BANNER_ID_Cake" and "BANNER_ID_Cards", 3 returns the sticker's drawable id under
 * "BANNER_ID_Sticker".
 */
public class CakeImageListner implements AdapterView.OnItemClickListener {

	private final Activity activity;
	private final int isCake;

	public CakeImageListner(Activity activity, int isCake) {
		this.activity = activity;
		this.isCake = isCake;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
		if (isCake == 1) {
			data.putExtra("BANNER_ID_Cake", position);
		} else if (isCake == 2) {
			data.putExtra("BANNER_ID_Cards", position);
		} else {
			// A sticker comes back as a drawable id rather than a position, so the receiver needs
			// no array lookup.
			data.putExtra("BANNER_ID_Sticker", Constants.bitmapIdSticker[position]);
		}
		// The result has to be set before finish so that it is delivered when the picker closes.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
