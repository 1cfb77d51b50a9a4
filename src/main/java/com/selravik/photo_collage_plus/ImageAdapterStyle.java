/*
 * Feeds a grid with drawable thumbnails from the given resource-id array, one cell per entry. Each
 * getView call inflates a new item_gridview cell without using convertView, sets the image, and
 * sizes it from the static CAMERA_WIDTH as read at call time.
 */
package com.selravik.photo_collage_plus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageAdapterStyle extends BaseAdapter {
	private Context context;
	private final int[] mThumbIds;
	
	public ImageAdapterStyle(Context c, int[] imageArray) {
		context = c;
		mThumbIds = imageArray;
		}
	
	
	public int getCount() {
		return mThumbIds.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View gridView = inflater.inflate(R.layout.item_gridview, null);
		ImageView imageView = (ImageView) gridView.findViewById(R.id.img_moreapps);
	    imageView.setImageResource(mThumbIds[position]);
	    // Cells are square: with CAMERA_WIDTH 720, 720 / 3.4 = 211.76, which truncates to 211 px
	    // on each side.
	    imageView.getLayoutParams().height = (int) (ChoiceFrameActivityStyle.CAMERA_WIDTH / 3.4f);
	    imageView.getLayoutParams().width = (int) (ChoiceFrameActivityStyle.CAMERA_WIDTH / 3.4f);
		return gridView;
	}

}
