/*
 * Shows a bottom-anchored, undimmed pop-up dialog with a grid of thirty-six picture background
 * thumbnails. It reports the tapped thumbnail's position to the Handler passed by the caller. The
 * constructor sizes the window offset and panel from LayoutFrame_2's static height and width, so
 * the values held there at construction time fix the layout. Each grid tap then sends a Message
 * whose Bundle holds the position under KEY.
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

public class ChoicePictureBg extends Dialog implements OnClickListener {
	public static String NUMBERFRAME = "numberframe";
	/**
	 * Thirty-six thumbnails; the position reported to the handler is an index into this order, so
	 * reordering or inserting entries shifts what each position means.
	 */
	int[] mThumbIds = { R.drawable.bgl0, R.drawable.bgl1,
			R.drawable.bgl2, R.drawable.bgl3, R.drawable.bgl4, R.drawable.bgl5,
			R.drawable.bgl6, R.drawable.bgl7, R.drawable.bgl8, R.drawable.bgl9,
			R.drawable.bgl10, R.drawable.bgl11, R.drawable.bgl12,
			R.drawable.bgl13, R.drawable.bgl14, R.drawable.bgl15,
			R.drawable.bgl16, R.drawable.bgl17, R.drawable.bgl18,
			R.drawable.bgl19, R.drawable.bgl20, R.drawable.bgl21,
			R.drawable.bgl22, R.drawable.bgl23, R.drawable.bgl24,
			R.drawable.bgl25, R.drawable.bgl26, R.drawable.bgl27,
			R.drawable.bgl28, R.drawable.bgl29, R.drawable.bgl30,
			R.drawable.bgl31, R.drawable.bgl32, R.drawable.bgl33,
			R.drawable.bgl34, R.drawable.bgl35 };
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	private Context mContext;
	private Handler mHandler;
	private LinearLayout layoutL0;

	public ChoicePictureBg(Context context, Handler handler) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.choice_picture);

		Window window = this.getWindow();
		window.getAttributes().windowAnimations = R.anim.goup;
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		wl.x = 0;
		// Integer division runs before the 1.1 factor: a height of 1280 gives 80, then an 88-pixel
		// lift above the bottom edge, while a height under 16 gives 0.
		wl.y = (int) (LayoutFrame_2.height / 16 * 1.1);
		wl.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(wl);

		layoutL0 = (LinearLayout) findViewById(R.id.l0);
		LinearLayout.LayoutParams l0_layoutParams = (android.widget.LinearLayout.LayoutParams) layoutL0
				.getLayoutParams();
		// Panel height is half the LayoutFrame_2 width and its width is that width minus a
		// 16-pixel margin; a width of 720 yields a 360 by 704 panel.
		l0_layoutParams.height = LayoutFrame_2.width / 2;
		l0_layoutParams.width = LayoutFrame_2.width - 16;
		layoutL0.setLayoutParams(l0_layoutParams);

		mContext = context;
		mHandler = handler;
		// Closing by touching outside sends no message, so the handler is told only about real
		// picks.
		setCanceledOnTouchOutside(true);

		GridView gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(new ImageAdapterStyle3(mContext, mThumbIds));

		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// A new Message is built per tap and carries only the position, with no what code
				// or object attached.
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
