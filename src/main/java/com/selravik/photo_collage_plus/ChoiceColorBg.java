/*
 * Shows a pop-up dialog anchored to the bottom of the screen, with no dimming behind it, holding a
 * grid of eighteen background colour swatches. It reports the tapped swatch's position to the
 * Handler supplied by the caller. The constructor sizes the window and panel from LayoutFrame_2's
 * static width and height. It then wires the grid so each tap sends a Message whose Bundle carries
 * the position under KEY.
 */
package com.selravik.photo_collage_plus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.LinearLayout;

public class ChoiceColorBg extends Dialog implements OnClickListener {
	public static String NUMBERFRAME = "numberframe";
	
	int[] mThumbIds = { R.drawable.cc0, R.drawable.cc1,
			R.drawable.cc2, R.drawable.cc3, R.drawable.cc4, R.drawable.cc5,
			R.drawable.cc6, R.drawable.cc7, R.drawable.cc8, R.drawable.cc9,
			R.drawable.cc10, R.drawable.cc11, R.drawable.cc12, R.drawable.cc13,
			R.drawable.cc14, R.drawable.cc15, R.drawable.cc16, R.drawable.cc17
	};
	
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	private Context mContext;
	private Handler mHandler;
	private LinearLayout layoutL0;
	
	public ChoiceColorBg(Context context, Handler handler) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choice_color);
		
		Window window = this.getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wl = window.getAttributes();		
		wl.gravity = Gravity.BOTTOM;
		wl.x = 0;
		// Integer division happens before the 1.1 factor: a height of 1280 gives 80, then an
		// 88-pixel offset up from the bottom edge.
		wl.y = (int)(LayoutFrame_2.height / 16 * 1.1);
		wl.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wl);
		
		layoutL0 = (LinearLayout) findViewById(R.id.l0);
		LinearLayout.LayoutParams l0_layoutParams = (android.widget.LinearLayout.LayoutParams) layoutL0.getLayoutParams();
		// Panel height is half the LayoutFrame_2 width, and its width leaves a 16-pixel margin; a
		// width of 720 yields a panel 360 tall and 704 wide.
		l0_layoutParams.height = LayoutFrame_2.width / 2;
		l0_layoutParams.width = LayoutFrame_2.width - 16;
		layoutL0.setLayoutParams(l0_layoutParams);
		
		mContext = context;
		mHandler = handler;
		// Touching outside closes the dialog without sending a message, so the handler only hears
		// about actual picks.
		setCanceledOnTouchOutside(true);

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapterStyle3(mContext, mThumbIds));

		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The position is the only payload and matches the index in mThumbIds, so
				// reordering that array changes what each reported position refers to.
				Message msg1 = new Message();
				Bundle b = new Bundle();
				b.putInt("KEY", position);
				msg1.setData(b);
				mHandler.sendMessage(msg1);
			}
		});

		this.setOnDismissListener(new DialogInterface.OnDismissListener() {

			public void onDismiss(DialogInterface dialog) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		}
	}
	
}
