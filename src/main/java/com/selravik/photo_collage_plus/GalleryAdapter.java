package com.selravik.photo_collage_plus;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter of the gallery: each image file as a thumbnail, framed in blue while selected.
 */
public class GalleryAdapter extends BaseAdapter {
	private Context context;
	private final ArrayList<CustomGallery> data;

	public GalleryAdapter(Context c, ArrayList<CustomGallery> list) {
		context = c;
		data = list;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new row is inflated on each call, so no selection frame carries over from an earlier row.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.img_moreapps);
		imageView.setImageURI(Uri.fromFile(new File(data.get(position).sdcardPath)));
		// A quarter of the screen a side, so three fit in a row of the grid with their frames.
		imageView.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 4;
		imageView.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / 4;
		// The frame is recomputed from isSelected on every call. The notifyDataSetChanged after a
		// tap is what brings it on screen.
		gridView.setBackgroundColor(data.get(position).isSelected ? Color.BLUE : Color.TRANSPARENT);
		return gridView;
	}
}
