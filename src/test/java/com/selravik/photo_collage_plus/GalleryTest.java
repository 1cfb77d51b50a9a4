/*
 * Creates four images across DCIM and Pictures, plus a non-image file, then checks
 * CustomGalleryActivity. The tests cover the listing, a single pick, multiple-pick toggling with
 * its blue highlight, and the results given by OK with nothing selected and by Back.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	private String[] paths;

	@Before
	public void makeImages() throws Exception {
		// The array order matches the gallery's positions: DCIM is scanned before Pictures, and
		// files inside a folder are sorted by path, giving d.jpg, a.png, b.jpeg, c.PNG; the
		// upper-case extension checks that matching ignores case.
		paths = new String[] { LayoutFrameTest.image(Environment.DIRECTORY_DCIM, "Camera/d.jpg", Color.GREEN),
				LayoutFrameTest.image(Environment.DIRECTORY_PICTURES, "a.png", Color.RED), LayoutFrameTest.image(Environment.DIRECTORY_PICTURES, "b.jpeg", Color.BLUE),
				LayoutFrameTest.image(Environment.DIRECTORY_PICTURES, "c.PNG", Color.YELLOW) };
		// A .txt file beside the pictures must be skipped, so the count stays at 4.
		new FileWriter(new File(new File(paths[1]).getParent(), "notes.txt")).close();
	}

	private static GridView grid(Activity gallery) {
		return gallery.findViewById(R.id.gridGallery);
	}

	private static Activity gallery(String action) {
		return Robolectric.buildActivity(CustomGalleryActivity.class, new Intent(action)).setup().get();
	}

	@Test
	public void pickReturnsTheTappedImage() {
		Activity gallery = gallery(Action.ACTION_PICK);
		GridView grid = grid(gallery);
		assertEquals(4, grid.getAdapter().getCount());
		// Position 3 is c.PNG; a non-null drawable shows that its thumbnail decoded.
		assertNotNull(((ImageView) grid.getAdapter().getView(3, null, grid).findViewById(R.id.img_moreapps)).getDrawable());
		grid.performItemClick(null, 1, 1);
		ShadowActivity result = shadowOf(gallery);
		assertEquals(Activity.RESULT_OK, result.getResultCode());
		assertEquals(paths[1], result.getResultIntent().getStringExtra("single_path"));
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void multiplePickReturnsTheSelectedImages() {
		Activity gallery = gallery(Action.ACTION_MULTIPLE_PICK);
		GridView grid = grid(gallery);
		// Position 2 is tapped twice, selecting and then unselecting it, which leaves 0 and 3
		// selected.
		for (int position : new int[] { 0, 2, 2, 3 }) {
			grid.performItemClick(null, position, position);
		}
		View selected = grid.getAdapter().getView(0, null, grid);
		View unselected = grid.getAdapter().getView(2, null, grid);
		assertEquals(Color.BLUE, ((ColorDrawable) selected.getBackground()).getColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) unselected.getBackground()).getColor());
		gallery.findViewById(R.id.btnGalleryOk).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
		// The paths come back in list order, not tap order.
		assertArrayEquals(new String[] { paths[0], paths[3] },
				shadowOf(gallery).getResultIntent().getStringArrayExtra("all_path"));
	}

	@Test
	public void noneSelectedOrBackReturnsNothing() {
		Activity ok = gallery(Action.ACTION_MULTIPLE_PICK);
		ok.findViewById(R.id.btnGalleryOk).performClick();
		// With nothing selected, OK sets no result, so the code stays at the default
		// RESULT_CANCELED while the activity still finishes.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(ok).getResultCode());
		assertTrue(ok.isFinishing());
		Activity back = gallery(Action.ACTION_PICK);
		back.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
		assertTrue(back.isFinishing());
	}
}
