package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collage editor for frame NUMBERFRAME: its cells take picked photos that move, scale and turn,
 * and the bottom bar sets the background, adds text and saves the collage.
 */
public class LayoutFrame_2 extends Activity implements OnClickListener {
	/**
	 * These are static, so the editor created last sets them for every reader.
	 */
	public static int width;
	public static int height;
	private static final int REQUEST_PICK = 1;
	private static final int REQUEST_MULTIPLE_PICK = 2;
	private static final int REQUEST_TEXT = 3;
	/**
	 * Pixels left round each cell, so the background shows between the photos.
	 */
	static final int GAP = 6;

	private FrameLayout collage;
	private List<CustomLayout> cells = new ArrayList<CustomLayout>();
	/**
	 * The index in cells of the cell that asked for a single photo. It is read back when that pick
	 * returns.
	 */
	private int pickCell;
	/**
	 * The list of the background dialog last opened, in the order its positions come.
	 */
	private int[] bgThumbIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_frame_2);

		// The background dialogs are sized from these, so they are set before any is built.
		final Display display = getWindowManager().getDefaultDisplay();
		LayoutFrame_2.width = display.getWidth();
		LayoutFrame_2.height = display.getHeight();

		// Each frames entry is a string of digits, and NUMBERFRAME indexes it, 0 when absent. An
		// index outside the array throws.
		final String rows = getResources().getStringArray(R.array.frames)[getIntent().getIntExtra(
				ChoiceFrameActivityStyle_2.NUMBERFRAME, 0)];
		collage = (FrameLayout) findViewById(R.id.collage);
		// The collage area has its size only after the first layout.
		collage.post(new Runnable() {
			public void run() {
				for (Rect r : frameCells(rows, collage.getWidth(), collage.getHeight())) {
					addCell(r);
				}
			}
		});
		// Cells share this listener, so any id not listed here is treated as a cell in onClick.
		for (int id : new int[] { R.id.btnPhotos, R.id.btnPicture, R.id.btnColour, R.id.btnText, R.id.btnSave }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/**
	 * The cells of a frame of w by h: each digit of rows is a row of that many equal cells, the rows
	 * of equal height, top to bottom.
	 */
	static List<Rect> frameCells(String rows, int w, int h) {
		// Example: "12" in 306 by 212 gives row 0 as (6,6)-(300,100), and row 1 as
		// (6,112)-(147,206) and (159,112)-(300,206). That leaves 12 pixels between neighbours and
		// 6 at the edges. A digit 0 gives a row with no cells.
		List<Rect> list = new ArrayList<Rect>();
		int n = rows.length();
		for (int r = 0; r < n; r++) {
			int k = rows.charAt(r) - '0';
			for (int c = 0; c < k; c++) {
				// Multiplying before dividing keeps the last edge exactly at w and h, with no
				// rounding drift across cells.
				list.add(new Rect(w * c / k + GAP, h * r / n + GAP, w * (c + 1) / k - GAP, h * (r + 1) / n - GAP));
			}
		}
		return list;
	}

	private void addCell(Rect r) {
		// Points are local to the cell. Index 0 and 2 must stay the top-left and bottom-right
		// corners, because setPhoto reads them. The first point repeats to close the outline.
		List<Point> corners = Arrays.asList(new Point(0, 0), new Point(r.width(), 0),
				new Point(r.width(), r.height()), new Point(0, r.height()), new Point(0, 0));
		CustomLayout cell = new CustomLayout(this, corners, Color.DKGRAY, 4);
		// Grey shows the cell is empty until a photo covers it; a tap picks that photo.
		cell.setBackgroundColor(Color.LTGRAY);
		cell.setOnClickListener(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(r.width(), r.height());
		params.leftMargin = r.left;
		params.topMargin = r.top;
		collage.addView(cell, params);
		cells.add(cell);
	}

	/**
	 * Shows the image at path in the cell, built with the cell's corners so it covers it, centred.
	 */
	private void setPhoto(CustomLayout cell, String path) {
		// Any earlier photo is dropped, so a cell holds at most one.
		cell.removeAllViews();
		cell.addView(new SandboxView_2(this, BitmapFactory.decodeFile(path), cell.listPoint.get(0),
				cell.listPoint.get(2)));
	}

	/**
	 * Gets the position picked in the open background dialog under "KEY".
	 */
	private Handler backgroundHandler = new Handler() {
		// Both background dialogs share this handler. The position indexes bgThumbIds, the list of
		// the dialog opened last.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			collage.setBackgroundResource(bgThumbIds[msg.getData().getInt("KEY")]);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPhotos:
			startActivityForResult(new Intent(Action.ACTION_MULTIPLE_PICK), REQUEST_MULTIPLE_PICK);
			break;
		case R.id.btnPicture:
			ChoicePictureBg pictureBg = new ChoicePictureBg(this, backgroundHandler);
			// Stored before show, so a tap in this dialog indexes its own list.
			bgThumbIds = pictureBg.mThumbIds;
			pictureBg.show();
			break;
		case R.id.btnColour:
			ChoiceColorBg colorBg = new ChoiceColorBg(this, backgroundHandler);
			bgThumbIds = colorBg.mThumbIds;
			colorBg.show();
			break;
		case R.id.btnText:
			startActivityForResult(new Intent(this, AddText.class), REQUEST_TEXT);
			break;
		case R.id.btnSave:
			save();
			break;
		default:
			// A cell: pick one photo for it.
			pickCell = cells.indexOf(v);
			startActivityForResult(new Intent(Action.ACTION_PICK), REQUEST_PICK);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or backed-out pick brings no data, so nothing below runs without RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_PICK:
			setPhoto(cells.get(pickCell), data.getStringExtra("single_path"));
			break;
		case REQUEST_MULTIPLE_PICK:
			String[] paths = data.getStringArrayExtra("all_path");
			// Paths fill cells from the first in order. Extra paths are dropped, and cells past
			// the last path keep what they had.
			for (int i = 0; i < paths.length && i < cells.size(); i++) {
				setPhoto(cells.get(i), paths[i]);
			}
			break;
		case REQUEST_TEXT:
			// AddText returns only a file name, which getFileStreamPath resolves in the app's
			// private files.
			Bitmap text = BitmapFactory.decodeFile(getFileStreamPath(data.getStringExtra("textBitmap")).getPath());
			int w = collage.getWidth();
			int h = collage.getHeight();
			// A frame half the collage wide and one pixel high shows the text half as wide, centred.
			collage.addView(new SandboxView_2(this, text, new Point(w / 4, h / 2), new Point(w * 3 / 4, h / 2 + 1)));
			break;
		}
	}

	/**
	 * Writes the collage area, as shown, to a PNG in the public Pictures folder and tells the user
	 * where.
	 */
	private void save() {
		// Drawn at the collage's own size, so the file matches the screen area pixel for pixel.
		Bitmap bitmap = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
		collage.draw(new Canvas(bitmap));
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// mkdirs does nothing when the folder already exists.
		dir.mkdirs();
		// The millisecond time in the name makes each save a new file.
		File file = new File(dir, "collage_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream stream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.close();
			Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			// Any failure is shown to the user rather than thrown.
			Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
