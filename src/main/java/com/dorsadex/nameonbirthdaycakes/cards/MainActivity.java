/*
 * Wires the two launcher buttons to start the same editor, which differ only in the isCake extra.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The launcher: Cakes opens the editor with isCake 1, Cards with isCake 2.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		openEditor(R.id.btnCakes, 1);
		openEditor(R.id.btnCards, 2);
	}

	/**
	 * isCake is final so the anonymous listener can capture it, and each button gets its own
	 * listener holding its own value.
	 */
	private void openEditor(int buttonId, final int isCake) {
		findViewById(buttonId).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, CakeActivity.class).putExtra("isCake", isCake));
			}
		});
	}
}
