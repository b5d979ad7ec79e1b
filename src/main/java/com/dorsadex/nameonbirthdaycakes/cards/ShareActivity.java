/*
 * Reads the file Uri once in onCreate and decodes that file from its path for the preview. When
 * the button is tapped, the same Uri becomes the stream of an ACTION_SEND intent.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

/**
 * Shows the picture that CakeActivity saved (the intent's data, a file Uri) and sends it out through a
 * chooser.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fb_share);
		// Final so the click listener sends exactly the Uri that was previewed.
		final Uri imageUri = getIntent().getData();
		((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(imageUri.getPath()));

		findViewById(R.id.share_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/jpeg");
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				// The chooser asks which app to use on every tap instead of going to a stored
				// default.
				startActivity(Intent.createChooser(share, "Share Image"));
			}
		});
	}
}
