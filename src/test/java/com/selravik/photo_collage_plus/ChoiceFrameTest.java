/*
 * Runs both frame pickers through the same check. The check asserts that there are 40 frames,
 * asserts each picker's cell height-to-width ratio, taps the first and last frame to confirm that
 * LayoutFrame_2 starts with that frame number, and presses Back.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChoiceFrameTest {
	/**
	 * Taps frame position; returns what the picker started.
	 */
	private static Intent tap(ChoiceFrameActivityStyle_2 picker, int position) throws InterruptedException {
		GridView grid = picker.findViewById(R.id.gridView1);
		grid.performItemClick(null, position, 0);
		// A tap is expected to show a "Please wait ..." dialog before the editor starts.
		assertEquals("Please wait ...", shadowOf((ShadowDialog.getLatestDialog())).getTitle());
		// Allows the picker up to 2 s (100 waits of 20 ms) to start an activity after the click,
		// then idles the main looper before reading it.
		for (int i = 0; i < 100 && shadowOf(picker).peekNextStartedActivity() == null; i++) {
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(picker).getNextStartedActivity();
	}

	private static void checkPicker(Class<? extends ChoiceFrameActivityStyle_2> style, float heightPerWidth)
			throws InterruptedException {
		ChoiceFrameActivityStyle_2 picker = Robolectric.buildActivity(style).setup().get();
		GridView grid = picker.findViewById(R.id.gridView1);
		assertEquals(40, grid.getAdapter().getCount());
		ViewGroup.LayoutParams cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_moreapps)
				.getLayoutParams();
		assertTrue(cell.width > 0);
		// The ratio is compared within 0.02, which absorbs integer rounding of the cell sizes in
		// pixels.
		assertEquals(heightPerWidth, (float) cell.height / cell.width, 0.02f);
		for (int frame : new int[] { 0, 39 }) {
			Intent editor = tap(picker, frame);
			assertEquals(LayoutFrame_2.class.getName(), editor.getComponent().getClassName());
			assertEquals(frame, editor.getIntExtra(ChoiceFrameActivityStyle_2.NUMBERFRAME, -1));
		}
		picker.findViewById(R.id.back_btn).performClick();
		assertTrue(picker.isFinishing());
	}

	@Test
	public void style1PickerHasSquareCellsAndOpensEditor() throws InterruptedException {
		checkPicker(ChoiceFrameActivityStyle.class, 1f);
	}

	@Test
	public void style1PlusPickerHasTallCellsAndOpensEditor() throws InterruptedException {
		// 3.4 / 2.8 is about 1.214, so style 1 plus cells are about a fifth taller than they are
		// wide.
		checkPicker(ChoiceFrameActivityStyle_2.class, 3.4f / 2.8f);
	}
}
