/*
 * Shows a grid of pictures for CakeActivity to pick from, with a banner ad and an interstitial
 * loaded when the screen is created. The isCake extra (default 1) picks cake, card or sticker
 * mode, and the same number goes to both the grid's adapter and its click listener.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.adapter.ImageAdapter1;
import com.ads.MyAdmob;
import com.listner.CakeImageListner;

public class ImageGridActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		
		MyAdmob admob = new MyAdmob(this);
		admob.createAdmobInterstitial();

		// Banner ads
		admob.createAdmobBanner(this);
		
		int isCake = getIntent().getIntExtra("isCake", 1);
		
		GridView maskGridView = findViewById(R.id.stickerGridView);
		
		// A value outside 1 to 3 leaves the grid with no adapter or click listener.
		if(isCake == 1)
		{
			maskGridView.setAdapter(new ImageAdapter1(this,1));
			maskGridView.setOnItemClickListener(new CakeImageListner(this,1));
		}
		else if(isCake == 2)
		{
			maskGridView.setAdapter(new ImageAdapter1(this,2));
			maskGridView.setOnItemClickListener(new CakeImageListner(this,2));
		}
		
		else if(isCake == 3)
		{
			maskGridView.setAdapter(new ImageAdapter1(this,3));
			maskGridView.setOnItemClickListener(new CakeImageListner(this,3));
		}
		
	}

	
	
	
}
