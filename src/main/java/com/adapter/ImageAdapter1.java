/*
 * Fills the picker's grid with square, centre-cropped pictures taken from one of three drawable id
 * arrays, chosen once by isCake.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.util.Constants;

/**
 * Grid adapter of the picker. isCake 1 lists the cake designs, 2 the card designs and 3 the
 * stickers, each item a picture of its drawable.
 */
public class ImageAdapter1 extends BaseAdapter {

	private final Context context;
	private final int[] ids;

	public ImageAdapter1(Context context, int isCake) {
		this.context = context;
		// Any isCake other than 1 or 2 falls through to the stickers.
		this.ids = isCake == 1 ? Constants.bitmapIdCake : isCake == 2 ? Constants.bitmapIdCards
				: Constants.bitmapIdSticker;
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed drawable id, not the position.
		return ids[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		// Size and crop are set only on a new view; a recycled one gets only its new picture.
		if (imageView == null) {
			imageView = new ImageView(context);
			// Three cells span the screen width, so a 1080-pixel-wide screen gives 360 by 360
			// cells.
			int side = context.getResources().getDisplayMetrics().widthPixels / 3;
			imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageView.setImageResource(ids[position]);
		return imageView;
	}
}
