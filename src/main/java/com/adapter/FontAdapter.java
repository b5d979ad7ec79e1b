/*
 * Builds the row list once in the constructor and serves rows from it, each row showing the same
 * sample text in one font. A row's typeface is loaded from the app's assets the first time that
 * row is shown, then kept for later scrolling.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.util.Constants;

import java.util.LinkedHashSet;

/**
 * Rows of the font dialog, each a sample in its font. The fonts are those of the cake designs and
 * then those only the cards use, each once and in order of first use, which is the order of
 * CakeActivity's fonts array that a tapped position indexes.
 */
public class FontAdapter extends BaseAdapter {

	private final Context context;
	private final String[] fonts;
	private final Typeface[] faces;

	public FontAdapter(Context context) {
		this.context = context;
		// A LinkedHashSet drops a repeated name but keeps the spot where it first appeared. For
		// cake fonts a, b, a and card fonts b, c, the rows are a, b, c.
		LinkedHashSet<String> names = new LinkedHashSet<String>();
		for (String name : Constants.fontCake) {
			names.add(name);
		}
		for (String name : Constants.fontCards) {
			names.add(name);
		}
		fonts = names.toArray(new String[0]);
		// Filled lazily by getView, one slot per row, index for index with fonts.
		faces = new Typeface[fonts.length];
	}

	@Override
	public int getCount() {
		return fonts.length;
	}

	@Override
	public Object getItem(int position) {
		return fonts[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		// Text, size and colour are set only on a new row; a recycled row already carries them and
		// needs only its typeface.
		if (row == null) {
			row = new TextView(context);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
			row.setTextColor(Color.BLACK);
			row.setPadding(20, 20, 20, 20);
			row.setText("Happy Birthday");
		}
		if (faces[position] == null) {
			// Each font name is used as an asset path.
			faces[position] = Typeface.createFromAsset(context.getAssets(), fonts[position]);
		}
		row.setTypeface(faces[position]);
		return row;
	}
}
