/*
 * A start menu that sets up StartApp ads and routes four buttons. onCreate initializes the SDK,
 * shows a splash, resets the stored ad counter and wires the buttons, then shows an ad and
 * preloads the next one. onResume and onPause forward the lifecycle to the ad object. Two buttons
 * open collage style activities and two open Google Play pages, and Back jumps to MoreApp.
 */
package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MenuTall extends Activity implements View.OnClickListener {
	private Button txtStyle1;
	private Button txtStyle1_plus;
	private Button txtStyle2;
	private Button txtStyle3;
	/**
	 * This menu's ad instance; onResume and onPause assume onCreate already set it.
	 */
	StartAppAd startAppAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before the StartAppAd below is created and used.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
        startAppAd = new StartAppAd(this);
      	startAppAd.showSplash(this, savedInstanceState);
		setContentView(R.layout.menu_tall);
		// Each creation of this menu restarts the AD_COUNT preference at 0.
		PreferenceUtil.setValue(MenuTall.this, Var.AD_COUNT, 0);
		txtStyle1 = (Button)findViewById(R.id.txt_style1);
		txtStyle1.setOnClickListener(this);
		txtStyle1_plus = (Button)findViewById(R.id.txt_style1_plus);
		txtStyle1_plus.setOnClickListener(this);
		txtStyle2 = (Button)findViewById(R.id.txt_style2);
		txtStyle2.setOnClickListener(this);
		txtStyle3 = (Button)findViewById(R.id.txt_style3);
		txtStyle3.setOnClickListener(this);
		
		startAppAd.showAd(); // show the ad
		startAppAd.loadAd(); // load the next ad
	}

	@Override
    public void onResume() {
		super.onResume();
        startAppAd.onResume();
    }

	@Override
    public void onPause() {
		super.onPause();
        startAppAd.onPause();
    }
	/**
	 * There is no super call: Back starts MoreApp and finishes this menu, so the menu is not left
	 * on the back stack.
	 */
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), MoreApp.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.txt_style1:
			Intent intent = new Intent(getApplicationContext(), ChoiceFrameActivityStyle.class);
			startActivity(intent);
			break;
		case R.id.txt_style1_plus:
			Intent intent2 = new Intent(getApplicationContext(), ChoiceFrameActivityStyle_2.class);
			startActivity(intent2);
			break;
		case R.id.txt_style3:
			// txt_style3 opens the developer's Google Play page in whichever app handles
			// ACTION_VIEW for the URL.
			String url1 = "https://play.google.com/store/apps/developer?id=Example+Developer";
			Intent intent5 = new Intent(Intent.ACTION_VIEW);
			intent5.setData(Uri.parse(url1));
			startActivity(intent5);
			break;
		case R.id.txt_style2:
			// txt_style2 opens the store listing for this app's own package.
			String url = "https://play.google.com/store/apps/details?id=com.selravik.photo_collage_plus";
	        Intent intent3 = new Intent(Intent.ACTION_VIEW);
	        intent3.setData(Uri.parse(url));
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

}
