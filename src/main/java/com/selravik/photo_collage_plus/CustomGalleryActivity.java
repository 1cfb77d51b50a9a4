package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gallery of the image files under the device's DCIM and Pictures folders. For Action.ACTION_PICK
 * a tap returns that path as "single_path"; for Action.ACTION_MULTIPLE_PICK taps select and
 * unselect, and OK returns the selected paths as "all_path".
 */
public class CustomGalleryActivity extends Activity implements OnClickListener {
	private ArrayList<CustomGallery> images = new ArrayList<CustomGallery>();
	private GalleryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		// DCIM is scanned before Pictures, so its images take the first grid positions. Callers
		// that map positions to paths rely on this order.
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		// Any other action, or none, behaves as a multiple pick.
		final boolean single = Action.ACTION_PICK.equals(getIntent().getAction());

		GridView gridView = (GridView) findViewById(R.id.gridGallery);
		adapter = new GalleryAdapter(this, images);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				CustomGallery item = images.get(position);
				if (single) {
					setResult(RESULT_OK, new Intent().putExtra("single_path", item.sdcardPath));
					finish();
				} else {
					item.isSelected = !item.isSelected;
					adapter.notifyDataSetChanged();
				}
			}
		});

		Button btnGalleryOk = (Button) findViewById(R.id.btnGalleryOk);
		btnGalleryOk.setOnClickListener(this);
		// A single pick is answered by its tap.
		btnGalleryOk.setVisibility(single ? View.GONE : View.VISIBLE);
	}

	/**
	 * Walks dir and all its subfolders. listFiles gives null for a missing or unreadable folder,
	 * which is then skipped.
	 */
	private void findImages(File dir) {
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		// Sorted by path, so the grid order, and so which photo lands in which cell, stays the
		// same between runs.
		Arrays.sort(files);
		for (File file : files) {
			// Names are lower-cased before matching, so c.PNG counts. The pattern must match the
			// whole name, and other files such as .txt are left out.
			if (file.isDirectory()) {
				findImages(file);
			} else if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png)")) {
				CustomGallery item = new CustomGallery();
				item.sdcardPath = file.getPath();
				images.add(item);
			}
		}
	}

	/**
	 * OK: the selected paths, or, with none selected, nothing, as Back gives.
	 */
	public void onClick(View v) {
		ArrayList<String> paths = new ArrayList<String>();
		for (CustomGallery item : images) {
			if (item.isSelected) {
				paths.add(item.sdcardPath);
			}
		}
		// Left unset, the result stays RESULT_CANCELED and the caller reads no data.
		if (!paths.isEmpty()) {
			setResult(RESULT_OK, new Intent().putExtra("all_path", paths.toArray(new String[0])));
		}
		finish();
	}
}
