/*
 * Holds the editor helpers shared with the other test classes: building an editor for a frame
 * number, writing one-colour images, running the gallery round trip, reading private fields and
 * making multi-pointer touches. Its own tests cover frame geometry, cell layout, photo placement
 * and scale, drag, pinch and turn gestures, the two background dialogs, and the saved PNG.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bornander.math.Vector2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutFrameTest {
	/**
	 * The looper is idled so that the cell-building Runnable posted in onCreate has run before the
	 * caller counts the collage's children.
	 */
	static LayoutFrame_2 editor(int frame) {
		Intent intent = new Intent().putExtra(ChoiceFrameActivityStyle_2.NUMBERFRAME, frame);
		LayoutFrame_2 editor = Robolectric.buildActivity(LayoutFrame_2.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	static FrameLayout collage(Activity editor) {
		return editor.findViewById(R.id.collage);
	}

	/**
	 * A 200 by 100 PNG of one colour, at path in the device's public folder of type.
	 */
	static String image(String type, String path, int color) throws Exception {
		// Files go under the public folder of the given type, where the gallery scans (DCIM or
		// Pictures).
		File file = new File(Environment.getExternalStoragePublicDirectory(type), path);
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/**
	 * Runs the gallery the editor started, taps the given positions and, for several, OK; hands the
	 * result back to the editor.
	 */
	static void throughGallery(Activity editor, int... taps) {
		// The asserts check that the editor's action-only intent resolves through the package
		// manager to CustomGalleryActivity; the gallery is then built from a copy of that intent.
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(CustomGalleryActivity.class.getName(),
				editor.getPackageManager().resolveActivity(request, 0).activityInfo.name);
		Activity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, new Intent(request)).setup().get();
		GridView grid = gallery.findViewById(R.id.gridGallery);
		for (int position : taps) {
			grid.performItemClick(null, position, position);
		}
		// Only a multiple pick needs OK; a single-pick tap sets the result and finishes on its
		// own.
		if (Action.ACTION_MULTIPLE_PICK.equals(request.getAction())) {
			gallery.findViewById(R.id.btnGalleryOk).performClick();
		}
		shadowOf(editor).receiveResult(request, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * getDeclaredField searches only the object's own class, so the field must be declared there
	 * rather than inherited.
	 */
	static Object field(Object object, String name) throws Exception {
		Field field = object.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(object);
	}

	/**
	 * xy holds x,y pairs, one per pointer; pointer i gets id i, so the ids in one gesture stay the
	 * same between events.
	 */
	static MotionEvent touch(int action, float... xy) {
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down and event times are 0, the x and y precision are 1, and the meta state, button
		// state, device, edge flags, source and flags are all 0.
		return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void framesAreFortyDifferentRowsOfEqualCells() {
		List<String> frames = Arrays.asList(editor(0).getResources().getStringArray(R.array.frames));
		// 40 entries with no duplicates, since a set of the strings keeps all 40.
		assertEquals(40, new HashSet<String>(frames).size());
		int g = LayoutFrame_2.GAP;
		// Worked example: for "12" in 306 by 212 there are two rows, split at 212 × 1 / 2 = 106.
		// Row one is a single cell from 0 to 306, and row two has two cells split at 306 × 1 / 2 =
		// 153. Each rectangle is inset by GAP on every side.
		assertEquals(Arrays.asList(new Rect(g, g, 306 - g, 106 - g), new Rect(g, 106 + g, 153 - g, 212 - g),
				new Rect(153 + g, 106 + g, 306 - g, 212 - g)), LayoutFrame_2.frameCells("12", 306, 212));
	}

	@Test
	public void editorLaysOutTheFrameCells() {
		LayoutFrame_2 one = editor(0);
		// onCreate stores the display size in these statics.
		assertTrue(LayoutFrame_2.width > 0 && LayoutFrame_2.height > 0);
		assertEquals(1, collage(one).getChildCount());
		LayoutFrame_2 several = editor(22);
		FrameLayout collage = collage(several);
		// Frame 22 is expected to be rows "123", which gives 1 + 2 + 3 = 6 cells, added in the
		// same order as frameCells lists them.
		List<Rect> cells = LayoutFrame_2.frameCells("123", collage.getWidth(), collage.getHeight());
		assertEquals(6, collage.getChildCount());
		for (int i = 0; i < 6; i++) {
			View cell = collage.getChildAt(i);
			assertTrue(cell instanceof CustomLayout);
			assertEquals(cells.get(i), new Rect(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom()));
		}
	}

	@Test
	public void pickedPhotosCoverTheirCellsCentred() throws Exception {
		image(Environment.DIRECTORY_PICTURES, "a.png", Color.RED);
		image(Environment.DIRECTORY_PICTURES, "b.png", Color.BLUE);
		LayoutFrame_2 editor = editor(1);
		FrameLayout collage = collage(editor);
		// Tapping cell 1 starts a single pick, and gallery position 1 (b.png) goes into that cell;
		// the multiple pick of position 0 (a.png) then fills cell 0, because paths fill cells from
		// index 0.
		collage.getChildAt(1).performClick();
		assertEquals(Action.ACTION_PICK, shadowOf(editor).peekNextStartedActivityForResult().intent.getAction());
		throughGallery(editor, 1);
		editor.findViewById(R.id.btnPhotos).performClick();
		assertEquals(Action.ACTION_MULTIPLE_PICK, shadowOf(editor).peekNextStartedActivityForResult().intent.getAction());
		throughGallery(editor, 0);
		for (int i = 0; i < 2; i++) {
			CustomLayout cell = (CustomLayout) collage.getChildAt(i);
			SandboxView_2 photo = (SandboxView_2) cell.getChildAt(0);
			photo.draw(new android.graphics.Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
			// The 200 by 100 image must be scaled to cover its cell; for example, a 300 by 120
			// cell needs max(1.5, 1.2) = 1.5.
			assertEquals(Math.max(cell.getWidth() / 200f, cell.getHeight() / 100f), (float) field(photo, "scale"), 1e-4);
			Vector2D position = (Vector2D) field(photo, "position");
			assertEquals(cell.getWidth() / 2, position.getX(), 1);
			assertEquals(cell.getHeight() / 2, position.getY(), 1);
		}
	}

	@Test
	public void photoWithoutFrameCornersShowsAtItsOwnSize() {
		// Built without frame corners, the 200 by 100 photo is expected to draw at its own size
		// from the top-left, so pixel (199, 99) is red and (201, 101) is untouched.
		Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		Bitmap shown = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		new SandboxView_2(RuntimeEnvironment.getApplication(), bitmap).draw(new android.graphics.Canvas(shown));
		assertEquals(Color.RED, shown.getPixel(199, 99));
		assertEquals(0, shown.getPixel(201, 101));
	}

	@Test
	public void photoFollowsDragPinchAndTurn() throws Exception {
		image(Environment.DIRECTORY_PICTURES, "a.png", Color.RED);
		LayoutFrame_2 editor = editor(0);
		collage(editor).getChildAt(0).performClick();
		throughGallery(editor, 0);
		SandboxView_2 photo = (SandboxView_2) ((CustomLayout) collage(editor).getChildAt(0)).getChildAt(0);
		photo.draw(new android.graphics.Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		Vector2D position = (Vector2D) field(photo, "position");
		float x = position.getX();
		float scale = (float) field(photo, "scale");

		// A one-finger move of 50 to the right should shift the centre by exactly 50.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 10));
		assertEquals(x + 50, position.getX(), 1e-3);

		// The pointer index 1 is packed into the action's index bits, marking the second pointer
		// as the one going down.
		int pointerDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		photo.dispatchTouchEvent(touch(pointerDown, 60, 10, 160, 10));
		// The distance between the fingers grows from 100 to 200, doubling the scale; because
		// pointer 0 did not move, the position stays where it was.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 10, 260, 10));
		assertEquals(2 * scale, (float) field(photo, "scale"), 1e-4);
		assertEquals(x + 50, position.getX(), 1e-3);

		// From pointing right to pointing down the screen is a quarter turn clockwise.
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60, 10, 60, 210));
		assertEquals(Math.PI / 2, (float) field(photo, "angle"), 1e-4);

		int pointerUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		// After pointer 1 lifts, the remaining finger's move from 60 to 70 adds 10, for a total of
		// x + 60, so the lift must not count as a move.
		photo.dispatchTouchEvent(touch(pointerUp, 60, 10, 60, 210));
		photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 70, 10));
		assertEquals(x + 60, position.getX(), 1e-3);
	}

	@Test
	public void dialogsSetPictureAndColourBackgrounds() {
		LayoutFrame_2 editor = editor(0);
		FrameLayout collage = collage(editor);
		editor.findViewById(R.id.btnPicture).performClick();
		Dialog picture = ShadowDialog.getLatestDialog();
		((GridView) picture.findViewById(R.id.gridView1)).performItemClick(null, 5, 5);
		shadowOf(Looper.getMainLooper()).idle();
		// Position 5 of the picture dialog is expected to set drawable bgl5, and position 3 of the
		// colour dialog drawable cc3.
		assertEquals(R.drawable.bgl5, shadowOf(collage.getBackground()).getCreatedFromResId());

		editor.findViewById(R.id.btnColour).performClick();
		Dialog colour = ShadowDialog.getLatestDialog();
		((GridView) colour.findViewById(R.id.gridView1)).performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(R.drawable.cc3, shadowOf(collage.getBackground()).getCreatedFromResId());

		// A touch-up outside the dialog's bounds is expected to close it and leave the background
		// as it was.
		colour.onTouchEvent(touch(MotionEvent.ACTION_UP, -50, -50));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(colour.isShowing());
		assertEquals(R.drawable.cc3, shadowOf(collage.getBackground()).getCreatedFromResId());
	}

	@Test
	public void saveWritesTheCollageAsShown() throws Exception {
		image(Environment.DIRECTORY_PICTURES, "a.png", Color.RED);
		LayoutFrame_2 editor = editor(2);
		FrameLayout collage = collage(editor);
		editor.findViewById(R.id.btnPhotos).performClick();
		// Frame 2 gets a single photo through the multiple pick, so only the first cell is filled
		// and the second stays empty.
		throughGallery(editor, 0);
		editor.findViewById(R.id.btnColour).performClick();
		((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridView1)).performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		editor.findViewById(R.id.btnSave).performClick();

		String path = ShadowToast.getTextOfLatestToast().replace("Saved to ", "");
		assertTrue(path.startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
		Bitmap saved = BitmapFactory.decodeFile(path);
		assertEquals(collage.getWidth(), saved.getWidth());
		View top = collage.getChildAt(0);
		View bottom = collage.getChildAt(1);
		// The centre of the top cell shows the red photo that covers it.
		assertEquals(Color.RED, saved.getPixel(top.getLeft() + top.getWidth() / 2, top.getTop() + top.getHeight() / 2));
		// Two pixels below the bottom cell's top edge, the empty cell shows no red.
		assertNotEquals(Color.RED, saved.getPixel(bottom.getLeft() + bottom.getWidth() / 2, bottom.getTop() + 2));
		// Pixel (2, 2) lies inside the 6-pixel GAP around the first cell, so it shows the colour
		// background chosen at dialog position 3.
		assertEquals(Color.parseColor("#F4A460"), saved.getPixel(2, 2));
	}
}
