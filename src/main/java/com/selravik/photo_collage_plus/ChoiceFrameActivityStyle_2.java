/*
 * Lists frame layout thumbnails in a grid and, when one is tapped, opens LayoutFrame_2 with the
 * tapped position passed as the NUMBERFRAME extra. onCreate also records the display width and
 * height in public static fields. The launch runs on a background thread behind a progress dialog.
 * That dialog is dismissed after startActivity returns or throws. The back button only finishes
 * the activity.
 */
package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;

public class ChoiceFrameActivityStyle_2 extends Activity implements OnClickListener {
	public ImageButton backBtn;
	public static String NUMBERFRAME = "numberframe";

	/**
	 * Forty entries at positions 0 to 39. The frame number sent to LayoutFrame_2 equals the index
	 * here, so this order decides which layout each thumbnail opens.
	 */
	public int[] mThumbIds = { R.drawable.ta0, R.drawable.ta1,
			R.drawable.ta2, R.drawable.ta3, R.drawable.ta4, R.drawable.ta5,
			R.drawable.ta6, R.drawable.ta7, R.drawable.ta8, R.drawable.ta9,
			R.drawable.ta10, R.drawable.ta11, R.drawable.ta12, R.drawable.ta13,
			R.drawable.ta14, R.drawable.ta15, R.drawable.ta16, R.drawable.ta17,
			R.drawable.ta18, R.drawable.ta19, R.drawable.ta20, R.drawable.ta21,
			R.drawable.ta22, R.drawable.ta23, R.drawable.ta24, R.drawable.ta25,
			R.drawable.ta26, R.drawable.ta27, R.drawable.ta28, R.drawable.ta29,
			R.drawable.ta30, R.drawable.ta31, R.drawable.ta32, R.drawable.ta33,
			R.drawable.ta34, R.drawable.ta35, R.drawable.ta36, R.drawable.ta37,
			R.drawable.ta38, R.drawable.ta39

	};
	
	/**
	 * Written in onCreate from the default display, and zero until this activity has been created.
	 */
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_frame_style_2);
		
		final Display display = getWindowManager().getDefaultDisplay();
		
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);
		// Width và height của điện thoại
		ChoiceFrameActivityStyle_2.CAMERA_WIDTH = display.getWidth();
		ChoiceFrameActivityStyle_2.CAMERA_HEIGHT = display.getHeight();

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapterStyle3(this, mThumbIds));

		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// A fresh Intent is built for each tap, so extras from an earlier tap never carry
				// over.
				final Intent in = new Intent(ChoiceFrameActivityStyle_2.this,
						LayoutFrame_2.class);
				// Each case stores the position itself, e.g. tapping the eighth thumbnail
				// (position 7) sends 7. A position with no matching case reaches default and
				// leaves NUMBERFRAME unset.
				switch (position) {
				case 0:
					in.putExtra(NUMBERFRAME, 0);
					break;
				case 1:
					in.putExtra(NUMBERFRAME, 1);
					break;
				case 2:
					in.putExtra(NUMBERFRAME, 2);
					break;
				case 3:
					in.putExtra(NUMBERFRAME, 3);
					break;
				case 4:
					in.putExtra(NUMBERFRAME, 4);
					break;
				case 5:
					in.putExtra(NUMBERFRAME, 5);
					break;
				case 6:
					in.putExtra(NUMBERFRAME, 6);
					break;
				case 7:
					in.putExtra(NUMBERFRAME, 7);
					break;
				case 8:
					in.putExtra(NUMBERFRAME, 8);
					break;
				case 9:
					in.putExtra(NUMBERFRAME, 9);
					break;
				case 10:
					in.putExtra(NUMBERFRAME, 10);
					break;
				case 11:
					in.putExtra(NUMBERFRAME, 11);
					break;
				case 12:
					in.putExtra(NUMBERFRAME, 12);
					break;
				case 13:
					in.putExtra(NUMBERFRAME, 13);
					break;
				case 14:
					in.putExtra(NUMBERFRAME, 14);
					break;
				case 15:
					in.putExtra(NUMBERFRAME, 15);
					break;
				case 16:
					in.putExtra(NUMBERFRAME, 16);
					break;
				case 17:
					in.putExtra(NUMBERFRAME, 17);
					break;
				case 18:
					in.putExtra(NUMBERFRAME, 18);
					break;
				case 19:
					in.putExtra(NUMBERFRAME, 19);
					break;
				case 20:
					in.putExtra(NUMBERFRAME, 20);
					break;
				case 21:
					in.putExtra(NUMBERFRAME, 21);
					break;
				case 22:
					in.putExtra(NUMBERFRAME, 22);
					break;
				case 23:
					in.putExtra(NUMBERFRAME, 23);
					break;
				case 24:
					in.putExtra(NUMBERFRAME, 24);
					break;
				case 25:
					in.putExtra(NUMBERFRAME, 25);
					break;
				case 26:
					in.putExtra(NUMBERFRAME, 26);
					break;
				case 27:
					in.putExtra(NUMBERFRAME, 27);
					break;
				case 28:
					in.putExtra(NUMBERFRAME, 28);
					break;
				case 29:
					in.putExtra(NUMBERFRAME, 29);
					break;
				case 30:
					in.putExtra(NUMBERFRAME, 30);
					break;
				case 31:
					in.putExtra(NUMBERFRAME, 31);
					break;
				case 32:
					in.putExtra(NUMBERFRAME, 32);
					break;
				case 33:
					in.putExtra(NUMBERFRAME, 33);
					break;
				case 34:
					in.putExtra(NUMBERFRAME, 34);	
					break;
				case 35:
					in.putExtra(NUMBERFRAME, 35);	
					break;
				case 36:
					in.putExtra(NUMBERFRAME, 36);	
					break;
				case 37:
					in.putExtra(NUMBERFRAME, 37);
					break;
				case 38:
					in.putExtra(NUMBERFRAME, 38);	
					break;								
				case 39:
					in.putExtra(NUMBERFRAME, 39);	
					break;	
				case 40:
					in.putExtra(NUMBERFRAME, 40);	
					break;
				
				default:
					break;
				}
				final ProgressDialog ringProgressDialog = ProgressDialog.show(
						ChoiceFrameActivityStyle_2.this, "Please wait ...",
						"Opening photo frame ...", true);
				// Cancelable, so the user can dismiss it with back while the launch is still
				// pending.
				ringProgressDialog.setCancelable(true);
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Any exception from startActivity is caught and ignored, and the dialog
						// below is still dismissed.
						try {

							startActivity(in);
						} catch (Exception e) {
						}
						ringProgressDialog.dismiss();
					}
				}).start();
			}
		});
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// Finishing closes this screen without setting a result.
			finish();
			break;
		}
	}

}
