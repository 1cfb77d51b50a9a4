package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one item's name and image from the extras of the launching intent.
 */
public class SingleItemView extends Activity {
	TextView txtrank;
	TextView txtcountry;
	TextView txtpopulation;
	ImageView imgflag;
	String country;
	int flag;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.singleitemview);

		// Retrieve data from the launching intent
		Intent i = getIntent();

		// Get the results of country
		country = i.getStringExtra("country");

		// Get the results of flag
		flag = i.getIntExtra("flag", flag);

		// Locate the TextViews in singleitemview.xml
		txtcountry = (TextView) findViewById(R.id.country);

		// Locate the ImageView in singleitemview.xml
		imgflag = (ImageView) findViewById(R.id.flag);

		// Load results into the TextViews
		txtcountry.setText(country);

		// Load results into the ImageView
		imgflag.setImageResource(flag);
	}
}
