/*
 * Lets the user put a name on a cake or card picture, style that text, add stickers, and save the
 * result as a JPEG before opening ShareActivity. The isCake extra picks which resource tables are
 * used: 2 means cards, and any other value means cake. ImageGridActivity is opened for a result to
 * choose a new background or a sticker, and onActivityResult applies the choice. Stickers are kept
 * in a static list that every CakeActivity instance shares, and it is cleared only when the user
 * leaves through Done or the Back dialog. Interstitial ads are shown after each pick and on
 * leaving.
 */
package com.dorsadex.nameonbirthdaycakes.cards;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.adapter.FontAdapter;
import com.ads.MyAdmob;
import com.multitouch.controller.ImageEntity;
import com.multitouch.controller.MultiTouchEntity;
import com.multitouch.photosortr.PhotoSortrView;
import com.util.Constants;
import com.util.SingleName;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class CakeActivity extends Activity {

	private SingleName fv;
	private PhotoSortrView photoSorterEffect;
	/**
	 * This is static, so it outlives the activity; onResume hands it back to photoSorterEffect, so
	 * stickers reappear after a trip to the picker grid.
	 */
	public static ArrayList<MultiTouchEntity> mImagesEffect = new ArrayList<MultiTouchEntity>();
	/**
	 * Sent on to ImageGridActivity as its mode; 3 is used only for the sticker grid.
	 */
	private int isCake = 1;
	private Uri imageUri = null;
	/**
	 * The last name that was not empty; an empty entry in the name dialog puts this back on the
	 * picture instead of showing blank text.
	 */
	private String text1 = "Any Name Here";
	/**
	 * Request codes that onActivityResult matches to decide which extra to read and which resource
	 * table to apply.
	 */
	private final int REQUEST_CODE_Cake = 1;
	private final int REQUEST_CODE_Cards = 2;
	private final int REQUEST_CODE_STICKER = 3;
	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private MyAdmob admob;
	/**
	 * sizeProgress is the text size, stored 20 above the seek bar value. currentColorText is the
	 * colour the picker dialog opens with, starting at entry 0 of the cake colour table.
	 */
	private int width, sizeProgress = 30, currentColorText = Color.parseColor(Constants.colorCake[0]);
	private static String[] PERMISSIONS_STORAGE = { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cake);
		CakeActivity.verifyStoragePermissions(this);
		// The default of 1 makes a launch without the extra behave as cake mode.
		isCake = getIntent().getIntExtra("isCake", 1);
		fv = new SingleName(this);

		// Loads entry 0 of the matching table so the canvas has a background, text position, font
		// and colour before it is shown.
		if (isCake == 1) {
			addCakeResource(0);
		} else if (isCake == 2) {
			addCardsResource(0);
		} else {
			addCakeResource(0);
		}

		width = this.getResources().getDisplayMetrics().widthPixels;
		// A square width-by-width area, so the composed picture is as wide as the screen.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);

		RelativeLayout rl = findViewById(R.id.maskLayout);
		rl.addView(fv, lp);

		photoSorterEffect = findViewById(R.id.photoSorterSticker);

		SeekBar sbText = findViewById(R.id.sbText);
		// Size 30 minus the offset of 20 puts the bar at 10, so the bar and the default text size
		// agree.
		sbText.setProgress(sizeProgress - 20);

		clickListner();

		// The interstitial starts loading here; every later show call does nothing unless loading
		// has finished by then.
		admob = new MyAdmob(this);
		admob.createAdmobInterstitial();

		// Banner ads
		admob.createAdmobBanner(this);
	}

	public void clickListner() {

		findViewById(R.id.btninfo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				showImage();
			}
		});

		findViewById(R.id.btnStickers).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CakeActivity.this, ImageGridActivity.class);
				intent.putExtra("isCake", 3);
				startActivityForResult(intent, REQUEST_CODE_STICKER);
			}
		});

		findViewById(R.id.color).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				colorpickerText();
			}
		});

		findViewById(R.id.size).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping Size again hides the bar, so the button toggles it.
				if (findViewById(R.id.sbText).isShown()) {
					findViewById(R.id.sbText).setVisibility(View.GONE);
				} else {
					findViewById(R.id.sbText).setVisibility(View.VISIBLE);
				}
			}
		});

		findViewById(R.id.font).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.sbText).setVisibility(View.GONE);
				openCustomFontDialog();
			}
		});

		findViewById(R.id.edit).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.sbText).setVisibility(View.GONE);
				showChangeNameDialog();
			}
		});

		findViewById(R.id.btnEditText).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.sbText).setVisibility(View.GONE);

				if (findViewById(R.id.shutter_text).isShown()) {
					findViewById(R.id.shutter_text).setVisibility(View.GONE);
				} else {
					findViewById(R.id.shutter_text).setVisibility(View.VISIBLE);
				}
			}
		});

		findViewById(R.id.btnDone).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A null bitmap means the save failed; the editor then stays open with its edits so
				// that Done can be tried again. The interstitial is shown after ShareActivity has
				// been started.
				Bitmap bit = savePhoto();
				if (bit != null) {
					Intent in = new Intent(CakeActivity.this, ShareActivity.class);
					in.setData(imageUri);
					startActivity(in);
					admob.showAdmobInterstitial();
					// Finishing first and then clearing the shared sticker list means the next
					// editor opens without this session's stickers.
					finish();
					mImagesEffect.clear();
				} else {
					Toast.makeText(CakeActivity.this, "Some  Problem Occured!! Please try again", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		findViewById(R.id.btnCakesEffect).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(CakeActivity.this, ImageGridActivity.class);
				// The request code follows the mode, so the result is read with the matching extra
				// key and table; any mode other than 1 or 2 uses the cake grid.
				if (isCake == 1) {
					intent.putExtra("isCake", 1);
					startActivityForResult(intent, REQUEST_CODE_Cake);
				} else if (isCake == 2) {
					intent.putExtra("isCake", 2);
					startActivityForResult(intent, REQUEST_CODE_Cards);
				} else {
					intent.putExtra("isCake", 1);
					startActivityForResult(intent, REQUEST_CODE_Cake);
				}

			}
		});

		SeekBar sbText = findViewById(R.id.sbText);
		sbText.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {

				// Adds the offset back: a bar value of 0 gives size 20, and 10 gives 30.
				sizeProgress = progresValue + 20;

				fv.setTextsize(sizeProgress);
				fv.invalidate();
			}
		});
	}

	/**
	 * Checks if the app has storage permissions and requests them if not.
	 */
	public static void verifyStoragePermissions(Activity activity) {

		int permissionWRITE = ActivityCompat.checkSelfPermission(activity,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		int permissionREAD = ActivityCompat.checkSelfPermission(activity,
				Manifest.permission.READ_EXTERNAL_STORAGE);

		// If either permission is missing, both are requested together. The request result is not
		// handled in this class.
		if (permissionWRITE != PackageManager.PERMISSION_GRANTED || permissionREAD != PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
		}
	}

	public void showImage() {

		final Dialog dialog = new Dialog(CakeActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		ImageView imageView = new ImageView(CakeActivity.this);
		// Decodes the help image at full resource size each time the dialog opens.
		Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.help1);
		imageView.setImageBitmap(largeIcon);
		dialog.addContentView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		imageView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	private void openCustomFontDialog() {

		// The tapped row position indexes this array directly, so FontAdapter's rows must match
		// its order. There are 24 entries (positions 0 to 23), and a higher position would throw.
		final String fonts[] = { "f_cake1_10.ttf", "f_cake2.ttf", "f_cake3_cards14.ttf", "f_cake4_6_11.TTF",
				"f_cake5_cards13.ttf", "f_cake7_cards2.ttf", "f_cake8_9.otf", "f_cake12_13_24_25_cards7.ttf",
				"f_cake14.ttf", "f_cake15_16.TTF", "f_cake17_30.ttf", "f_cake18_19_21.ttf", "f_cake20_22.ttf",
				"f_cake23_26.ttf", "f_cake27_32.ttf", "f_cake28_29.ttf", "f_cake31_cards1.otf",
				"f_cards3_8_10_16.OTF", "f_cards4_5.ttf", "f_cards6_9_11_19.ttf", "f_cards12_17.TTF",
				"f_cards15_20.ttf", "f_cards18_21.TTF", "f_cards22_23.ttf" };
		final View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.font_list, null, false);
		ListView lv = view.findViewById(R.id.id_list_view);
		lv.setAdapter(new FontAdapter(CakeActivity.this));
		lv.setTextFilterEnabled(true);
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.requestFocus(0);

		final Dialog listDialog = new Dialog(CakeActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		listDialog.setTitle("Select Font");
		listDialog.setContentView(view);
		listDialog.setCancelable(true);
		// Pins the full-screen translucent dialog to the top-left corner.
		listDialog.getWindow().getAttributes().gravity = Gravity.TOP | Gravity.LEFT;
		listDialog.show();

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Typeface face = Typeface.createFromAsset(getAssets(), fonts[position]);
				fv.setTextFont(face);
				fv.invalidate();
				listDialog.dismiss();
			}
		});

	}

	public void colorpickerText() {

		// Opens at the last colour chosen or the last colour a template set, not at a fixed
		// colour.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(CakeActivity.this, currentColorText, new OnAmbilWarnaListener() {

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {

				fv.setColor(color);
				fv.invalidate();
				// Remembered so the picker opens on this colour next time.
				currentColorText = color;
			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}
		});

		dialog.show();
	}

	public void showChangeNameDialog() {
		final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		LayoutInflater inflater = getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.custom_dialog, null);
		dialogBuilder.setView(dialogView);
		final EditText edt = dialogView.findViewById(R.id.edit1);

		dialogBuilder.setTitle("Enter Name Here");
		dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				// Only a non-empty entry replaces text1, so an empty Done shows the last real name
				// again.
				if (edt.getText().toString().equals("")) {
					fv.setString(text1);
				} else {
					fv.setString(edt.getText().toString());
					text1 = edt.getText().toString();
				}
				fv.invalidate();
			}
		});
		dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		AlertDialog b = dialogBuilder.create();
		b.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

		// A cancelled pick returns here; data is not read in this case, because it may be null.
		if (resultCode != RESULT_OK) {
			Log.e("TAG", "result code is not RESULT OK");
		} else {
			// Each branch reads the index or resource id under its own extra key, applies it, and
			// then tries to show the interstitial.
			switch (requestCode) {
			case REQUEST_CODE_Cake:
				addCakeResource(data.getExtras().getInt("BANNER_ID_Cake"));
				admob.showAdmobInterstitial();
				break;
			case REQUEST_CODE_Cards:
				addCardsResource(data.getExtras().getInt("BANNER_ID_Cards"));
				admob.showAdmobInterstitial();
				break;
			case REQUEST_CODE_STICKER:
				addImageWithResource(data.getExtras().getInt("BANNER_ID_Sticker"));
				admob.showAdmobInterstitial();
				break;
			}

		}

	}

	/**
	 * Uses one index i across five parallel Constants tables, so i must be valid in every one of
	 * them. It also resets the colour picker's starting colour to the template's colour.
	 */
	public void addCakeResource(int i) {
		fv.setBitmap(Constants.bitmapIdCake[i]);
		fv.setPosition(Constants.positionCake[i]);
		fv.setTextFont(Typeface.createFromAsset(getAssets(), Constants.fontCake[i]));
		fv.setColor(Color.parseColor(Constants.colorCake[i]));
		currentColorText = Color.parseColor(Constants.colorCake[i]);

		fv.invalidate();
	}

	/**
	 * Same as addCakeResource, but it reads the card tables.
	 */
	public void addCardsResource(int i) {
		fv.setBitmap(Constants.bitmapIdCards[i]);
		fv.setPosition(Constants.positionCards[i]);
		fv.setTextFont(Typeface.createFromAsset(getAssets(), Constants.fontCards[i]));
		fv.setColor(Color.parseColor(Constants.colorCards[i]));
		currentColorText = Color.parseColor(Constants.colorCards[i]);

		fv.invalidate();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Puts the shared sticker list back into the view, for example after returning from the
		// sticker grid.
		photoSorterEffect.loadImages(this, mImagesEffect);
	}

	@Override
	protected void onPause() {
		super.onPause();
		photoSorterEffect.loadImages(this, mImagesEffect);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only D-pad centre is consumed and passed on as a trackball click; every other key goes
		// to the default handling.
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			photoSorterEffect.trackballClicked();
			handled = true;
		}
		return handled ? handled : super.onKeyDown(keyCode, event);
	}

	public void addImageWithResource(int i) {

		// Here i is a drawable resource id, not a table index. The decoded bitmap is appended, and
		// the whole list is passed to the view again.
		mImagesEffect.add(new ImageEntity(BitmapFactory.decodeResource(getResources(), i)));
		photoSorterEffect.loadImages(CakeActivity.this, mImagesEffect);
		photoSorterEffect.invalidate();

	}

	@Override
	public void onBackPressed() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be dismissed without choosing. Yes ends the editor, shows an
		// interstitial and clears the shared stickers; No only closes the dialog.
		builder.setMessage("All changes will be lost,Do you want to continue?").setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						CakeActivity.this.finish();
						admob.showAdmobInterstitial();
						mImagesEffect.clear();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/*
	 * Save user view as jpeg image at sdcard
	 */
	private Bitmap savePhoto() {

		// saving file in sdcard path
		View userView = findViewById(R.id.user_layout);
		// The capture covers the whole user_layout, so text and stickers are saved together. A
		// null path makes this method return null, which sends Done to its error toast.
		Bitmap bitmapImage = getBitmapFromView(userView);
		String savePath = saveImage(bitmapImage);
		if (savePath == null) {
			return null;
		}
		// imageUri is set only after a successful write; Done passes it to ShareActivity.
		imageUri = Uri.fromFile(new File(savePath));
		Toast.makeText(getApplicationContext(), "Image is saved at location: " + imageUri, Toast.LENGTH_LONG).show();
		return bitmapImage;
	}

	/*
	 * Convert View to Bitmap
	 */
	private Bitmap getBitmapFromView(final View view) {
		// Enables and builds the drawing cache, then returns the cached bitmap of what the view
		// currently shows.
		view.invalidate();
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		return view.getDrawingCache(true);
	}

	/*
	 * Saving jpeg at sdcard
	 */
	@SuppressLint("SimpleDateFormat")
	private String saveImage(final Bitmap bitmapToBeSaved) {
		String path = null;
		try {
			// Writes only when external storage is mounted; otherwise it shows a toast and returns
			// null.
			final Boolean isSDPresent = android.os.Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED);
			if (isSDPresent) {
				// Images go into a folder named after the app_name string at the top of external
				// storage.
				File f = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
				if (!f.exists()) {
					f.mkdir();
				}

				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				// JPEG at quality 100, compressed in memory before the file is opened.
				bitmapToBeSaved.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
				String extStorageDirectory = f.toString();

				// Names the file after the current time down to the second, followed by ".jpeg".
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
				String timeStamp = dateFormat.format(new Date());

				File output_file = new File(extStorageDirectory, timeStamp + ".jpeg");
				FileOutputStream fos = new FileOutputStream(output_file);
				// The finally block closes the stream even when the write fails; the outer catch
				// then leaves path null.
				try {
					fos.write(bytes.toByteArray());
					fos.flush();
				} finally {
					fos.close();
				}
				path = output_file.getAbsolutePath();
				return path;
			} else {
				Toast.makeText(this, "You Dont have SD card!!", Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			// Any failure while creating the folder, compressing or writing ends up here, and the
			// method returns null.
			e.printStackTrace();
		}

		return path;
	}

}
