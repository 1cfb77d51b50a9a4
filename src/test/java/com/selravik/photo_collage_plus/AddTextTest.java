/*
 * Robolectric tests that drive the editor's Text button through AddText and back again. They check
 * AddText's result code and the "bitmap.png" file it writes, that the text appears on the collage
 * as a SandboxView_2 centred on the collage and moved by a drag, that Save includes it, and that
 * Back adds nothing. Native graphics mode gives real pixels, so measureText and getPixel reflect
 * actual rendering.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.bornander.math.Vector2D;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTextTest {
	/**
	 * Opens AddText from the editor's Text button, types text, picks font and colour, presses the
	 * button and hands the result back to the editor.
	 */
	private static AddText addText(LayoutFrame_2 editor, String text, int button) {
		editor.findViewById(R.id.btnText).performClick();
		// The same request intent is passed back to receiveResult, which pairs it with the
		// editor's pending request.
		Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
		AddText addText = Robolectric.buildActivity(AddText.class, request).setup().get();
		((EditText) addText.findViewById(R.id.inputText)).setText(text);
		((GridView) addText.findViewById(R.id.fontGridView)).performItemClick(null, 3, 3);
		((GridView) addText.findViewById(R.id.colorGridView)).performItemClick(null, 11, 11);
		// Font position 3 and colour position 11, chosen above, are the ones the first test
		// expects to render in chunkfive.otf and in pure red.
		addText.findViewById(button).performClick();
		shadowOf(editor).receiveResult(request, shadowOf(addText).getResultCode(), shadowOf(addText).getResultIntent());
		// Idling the main looper runs any work posted by the result, so the collage has its new
		// child before the caller inspects it.
		shadowOf(Looper.getMainLooper()).idle();
		return addText;
	}

	/**
	 * Stops at the first pixel that is exactly Color.RED; anti-aliased edges that are only near
	 * red do not count.
	 */
	private static boolean hasRed(Bitmap bitmap) {
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) == Color.RED) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void textIsRenderedAndShownMovableOnTheCollage() throws Exception {
		LayoutFrame_2 editor = LayoutFrameTest.editor(0);
		FrameLayout collage = LayoutFrameTest.collage(editor);
		AddText addText = addText(editor, "Hello", R.id.btnGalleryOk);
		assertEquals(Activity.RESULT_OK, shadowOf(addText).getResultCode());
		assertEquals("bitmap.png", shadowOf(addText).getResultIntent().getStringExtra("textBitmap"));
		Bitmap text = BitmapFactory.decodeFile(addText.getFileStreamPath("bitmap.png").getPath());
		Paint paint = new Paint();
		paint.setTextSize(300);
		paint.setTypeface(Typeface.createFromAsset(addText.getAssets(), "chunkfive.otf"));
		// The expected width is the text's measured width at size 300 plus one, truncated; for
		// empty text this gives 1, which the second test checks.
		assertEquals((int) (paint.measureText("Hello") + 1), text.getWidth());
		assertTrue(hasRed(text));

		// Child 0 is frame 0's only cell; the text view is added after it.
		assertEquals(2, collage.getChildCount());
		SandboxView_2 shown = (SandboxView_2) collage.getChildAt(1);
		// The view is drawn once onto a scratch bitmap before its private position field is read.
		shown.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
		Vector2D position = (Vector2D) LayoutFrameTest.field(shown, "position");
		assertEquals(collage.getWidth() / 2, position.getX(), 1);
		// A one-pointer drag of 50 pixels straight down should move the text's centre from half
		// the collage height to 50 below it.
		shown.dispatchTouchEvent(LayoutFrameTest.touch(MotionEvent.ACTION_DOWN, 100, 100));
		shown.dispatchTouchEvent(LayoutFrameTest.touch(MotionEvent.ACTION_MOVE, 100, 150));
		assertEquals(collage.getHeight() / 2 + 50, position.getY(), 1);

		editor.findViewById(R.id.btnSave).performClick();
		// The Save toast carries the file path, and the saved PNG must contain red text pixels.
		assertTrue(hasRed(BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().replace("Saved to ", ""))));
	}

	@Test
	public void backAddsNothingAndEmptyTextGivesOnePixelWidth() {
		LayoutFrame_2 editor = LayoutFrameTest.editor(0);
		AddText back = addText(editor, "Hello", R.id.back_btn);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
		// Back still yields a result intent, one whose "textBitmap" is empty.
		assertEquals("", shadowOf(back).getResultIntent().getStringExtra("textBitmap"));
		// Only the original cell remains, so a cancelled result adds no view.
		assertEquals(1, LayoutFrameTest.collage(editor).getChildCount());

		AddText empty = addText(editor, "", R.id.btnGalleryOk);
		assertEquals(Activity.RESULT_OK, shadowOf(empty).getResultCode());
		assertEquals(1, BitmapFactory.decodeFile(empty.getFileStreamPath("bitmap.png").getPath()).getWidth());
	}
}
