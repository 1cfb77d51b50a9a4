/*
 * Shows a list of other apps and opens the chosen app's Google Play page. onCreate fills three
 * parallel arrays of names, icon resources and store URLs, wraps each name and icon in a
 * WorldPopulation, and hands that list plus clickViewHandler to ListViewAdapter. A selection comes
 * back as a Message whose bundle carries the row index under "KEY". The handler uses that index
 * into appAddress and fires ACTION_VIEW. The close button finishes the activity.
 */
package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import java.util.ArrayList;

public class MoreApp extends Activity implements View.OnClickListener {
	ArrayList<WorldPopulation> arraylist = new ArrayList<WorldPopulation>();
	ListViewAdapter adapter;

	String[] appName;
	int[] appIcon;
	String[] appAddress;

	/**
	 * Index of the last selected row, as set by clickViewHandler.
	 */
	int selFlag;
	
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_app);
		ImageButton close_btn = (ImageButton) findViewById(R.id.closeBtn);
		close_btn.setOnClickListener(this);
		// appName, appIcon and appAddress are matched by index, with 15 entries each. Adding or
		// removing an app means editing the same position in all three arrays.
		appName = new String[] { "Dinos Kid Photo", "Fun Face Changer",
				"Traditional Dress Montage", "Kid Photo Frames", "Blur PIP Collage",
				"Layout Collage", "Live 3D Wallpaper Maker","Lovely Frame Collection",
				"Find Number","Creative Photo Collage","Photo Collage Maker", "Text On Photo Design",
				"Real Smart Calculator", "Summer Photo Frame", "Magazine Collage" };

		appIcon = new int[] { R.drawable.dinos_kid_photo,
				R.drawable.fun_face_changer, R.drawable.traditional_dress_montage,
				R.drawable.kid_photo_frames, R.drawable.blur_pip, R.drawable.layout_collage_icon,
				R.drawable.wall_paper_icon, R.drawable.lovely_frame_collection_icon,
				R.drawable.find_number_icon,
				R.drawable.creative_collage_icon,R.drawable.photo_collage_maker_icon,
				R.drawable.textonphoto,R.drawable.calculator_icon,R.drawable.summer_photo_frame_icon,R.drawable.magazine_collage_icon };

		// Locate the ListView
		list = (ListView) findViewById(R.id.listview);
		appAddress = new String[] {
				"https://play.google.com/store/apps/details?id=com.joystudio.dinosaur_for_kid",
				"https://play.google.com/store/apps/details?id=com.joystudio.face_change",
				"https://play.google.com/store/apps/details?id=com.joystudio.beautiful_traditional_dress",
				"https://play.google.com/store/apps/details?id=com.selravik.kid_frames",
				"https://play.google.com/store/apps/details?id=com.selravik.pip_effect_collage",
				"https://play.google.com/store/apps/details?id=com.selravik.layout_collage",
				"https://play.google.com/store/apps/details?id=com.studio2.wallpaper3d",
				"https://play.google.com/store/apps/details?id=com.selravik.lovelyframe",
				"https://play.google.com/store/apps/details?id=com.benstudio.findnumber",
				"https://play.google.com/store/apps/details?id=com.selravik.photo_collage_frame",
				"https://play.google.com/store/apps/details?id=com.selravik.photo_collage_maker",
				"https://play.google.com/store/apps/details?id=com.selravik.text_on_photo",
				"https://play.google.com/store/apps/details?id=com.builder.realsmartcalc",
				"https://play.google.com/store/apps/details?id=com.selravik.summer_photo_frame",
				"https://play.google.com/store/apps/details?id=com.selravik.magazine_collage",
				};

		// The loop runs for appName's length, so appIcon needs at least that many entries or
		// appIcon[i] throws.
		for (int i = 0; i < appName.length; i++) {
			WorldPopulation wp = new WorldPopulation(appName[i], appIcon[i]);

			// Collect the app entries for the list
			arraylist.add(wp);
		}

		// Pass results to ListViewAdapter Class
		adapter = new ListViewAdapter(this, arraylist, clickViewHandler);

		// Binds the Adapter to the ListView
		list.setAdapter(adapter);

	}
	/**
	 * The handler is created while the activity is constructed, so it is tied to the main thread's
	 * looper and handleMessage can start activities directly.
	 */
	private Handler clickViewHandler = new Handler() {
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			Bundle b = msg.getData();
			// Bundle.getInt returns 0 when KEY is missing, which opens the first address. An index
			// past appAddress's 15 entries throws.
			selFlag = b.getInt("KEY");

			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(appAddress[selFlag]));
			startActivity(i);
		}
	};

	public void onClick (View v) {
		switch(v.getId())
		{
		case R.id.closeBtn:
			finish();
			break;
		}
	}
}
