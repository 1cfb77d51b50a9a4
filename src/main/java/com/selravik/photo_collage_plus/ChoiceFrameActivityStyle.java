package com.selravik.photo_collage_plus;

import android.os.Bundle;
import android.widget.GridView;

/**
 * Style-1 frame picker: the frames and taps of ChoiceFrameActivityStyle_2 in square cells. It
 * inherits CAMERA_WIDTH and CAMERA_HEIGHT, so whichever picker the user came through sets the
 * one width that every grid adapter reads.
 */
public class ChoiceFrameActivityStyle extends ChoiceFrameActivityStyle_2 {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GridView gridView = (GridView) findViewById(R.id.gridView1);
		// This runs after super.onCreate, whose layout holds gridView1. It swaps in square cells
		// over the same mThumbIds.
		gridView.setAdapter(new ImageAdapterStyle(this, mThumbIds));
	}
}
