/*
 * Lets the user type text, pick one of ten bundled fonts and one of eighteen colours from two
 * thumbnail grids, then renders the text into a PNG in app-private storage and returns the file
 * name to the caller. onCreate loads the typefaces, sets the defaults and wires both grids and
 * both buttons. Taps on the grids update the selected font and colour fields and restyle the edit
 * box as a live preview. onClick reads those same fields when OK is pressed, so the preview and
 * the saved image use the same choices.
 */
package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;

import java.io.FileOutputStream;

public class AddText extends Activity implements OnClickListener{	
	private ImageButton backBtn;
	private ImageButton btnGalleryOk;
	public static String NUMBERFRAME = "numberframe";
	private EditText inputText;
	/**
	 * Thumbnail order must match fontType, because the font grid's tapped position is used
	 * directly as the index into fontType.
	 */
	private int[] mFontThumbIds = { R.drawable.font_amatic, R.drawable.font_blackjack,
			R.drawable.font_cac, R.drawable.font_chunkfive, R.drawable.font_journal,
			R.drawable.font_ostrich, R.drawable.font_robot, R.drawable.font_tangerine,
			R.drawable.font_walkway, R.drawable.font_windsong};
	private Typeface[] fontType = new Typeface[10]; 
	private String selColor;
	private Typeface selTypeface;
	private int[] mColorThumbIds = { R.drawable.c0, R.drawable.c1,
			R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5,
			R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.c9,
			R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.c13,
			R.drawable.c14, R.drawable.c15, R.drawable.c16, R.drawable.c17 };
	
	/**
	 * Parallel to mColorThumbIds: the colour grid's position indexes this array, so both need the
	 * same length (18) and order.
	 */
	private String[] mColorCode = {"#FFFFFF", "#696969", "#EEE8AA", "#F4A460", "#8470FF", "#0000FF", "#00FFFF",
			"#00FF00", "#FFFF00", "#CD5C5C", "#FF7F00", "#FF0000", "#FF1493", "#CD00CD", "#ECAB53", "#C0C0C0",
			"#008080", "#FFCC99"};
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.add_text); 
		
		fontType[0] = Typeface.createFromAsset(this.getAssets(), "amatic_bold.ttf");
		fontType[1] = Typeface.createFromAsset(this.getAssets(), "black_jack.ttf");
		fontType[2] = Typeface.createFromAsset(this.getAssets(), "cac_champagne.ttf");
		fontType[3] = Typeface.createFromAsset(this.getAssets(), "chunkfive.otf");
		fontType[4] = Typeface.createFromAsset(this.getAssets(), "journal.ttf");
		fontType[5] = Typeface.createFromAsset(this.getAssets(), "ostrich_bold.ttf");
		fontType[6] = Typeface.createFromAsset(this.getAssets(), "roboto_bold.ttf");
		fontType[7] = Typeface.createFromAsset(this.getAssets(), "tangerine_bold.ttf");
		fontType[8] = Typeface.createFromAsset(this.getAssets(), "walkway_bold.ttf");
		fontType[9] = Typeface.createFromAsset(this.getAssets(), "windsong.ttf");
		
		inputText = (EditText) findViewById(R.id.inputText);
		// Defaults to the first colour and font so OK produces an image even if the user never
		// taps a grid.
		selColor = mColorCode[0];
		selTypeface = fontType[0];
		inputText.setTextColor(Color.parseColor(selColor));
		inputText.setTypeface(selTypeface);
		
		GridView fontGridView = (GridView) findViewById(R.id.fontGridView);
		GridView colorGridView = (GridView) findViewById(R.id.colorGridView);
		
		ImageAdapterStyle2 adapter1 = new ImageAdapterStyle2(this, mFontThumbIds);
		fontGridView.setAdapter(adapter1);
		
		fontGridView.setOnItemClickListener(new OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	selTypeface = fontType[position];
	        	inputText.setTypeface(fontType[position]);
	        }
	    });
		
		ImageAdapterStyle2 adapter2 = new ImageAdapterStyle2(this, mColorThumbIds);
		colorGridView.setAdapter(adapter2);
		
		colorGridView.setOnItemClickListener(new OnItemClickListener() {
	        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	        	selColor = mColorCode[position];
	        	inputText.setTextColor(Color.parseColor(mColorCode[position]));
	        }
	    });
		
		
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);
		
		btnGalleryOk = (ImageButton) findViewById(R.id.btnGalleryOk);
		btnGalleryOk.setOnClickListener(this);
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Cancel still sends the textBitmap key, with an empty value, alongside
			// RESULT_CANCELED.
			Intent intentBack = new Intent().putExtra("textBitmap", "");
			setResult(Activity.RESULT_CANCELED, intentBack);
			finish();
			break;
		case R.id.btnGalleryOk:	
			String text = inputText.getText().toString();			
			Paint paint = new Paint();
			paint.setTextSize(300);
			paint.setTypeface(selTypeface);
			paint.setColor(Color.parseColor(selColor));
			paint.setTextAlign(Align.LEFT);
			// ascent() is negative, so negating it gives the distance from the top to the
			// baseline; e.g. ascent -280 gives baseline 281, and with descent 70 the height below
			// becomes 70 + 281 + 1 = 352 pixels.
			float baseline = (int) (-paint.ascent() + 1);
			// The +1 keeps the width at least 1 for empty text, since Bitmap.createBitmap rejects
			// a zero width.
			int width = (int) (paint.measureText(text) + 1);
			int height = (int) (paint.descent() + baseline + 1);
			Bitmap image = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawText(text, 0, baseline, paint);
			
			try{
				String filename = "bitmap.png";
				// MODE_PRIVATE with a fixed name overwrites the same bitmap.png on every save, so
				// only the latest rendered text is kept.
				FileOutputStream stream = this.openFileOutput(filename, Context.MODE_PRIVATE);
				image.compress(Bitmap.CompressFormat.PNG, 100, stream);
				stream.close();
				// Recycled once written, because only the file name, not the bitmap, is handed
				// back.
				image.recycle();
				Intent intentResult = new Intent().putExtra("textBitmap", filename);
				setResult(Activity.RESULT_OK, intentResult);
				finish();
			}catch (Exception e) {
				e.printStackTrace();
			}
									
			break;	
		}
	}
}
