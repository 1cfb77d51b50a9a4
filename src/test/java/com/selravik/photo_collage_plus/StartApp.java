/*
 * Resolves the app's own MAIN and LAUNCHER activity through the package manager instead of naming
 * a class, so it follows whatever the manifest marks as the entry point. NATIVE graphics mode lets
 * the drawn window hold real pixels for the PNG.
 */
package com.selravik.photo_collage_plus;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, as the host does it: finds the launcher activity in the manifest, starts it, prints
 * the texts on its screen and saves its window as target/start.png. Run by name (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity returns null when nothing matches, and the next line would then fail
		// with a NullPointerException.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// The class is set on the intent so the activity receives an explicit intent naming
		// itself.
		main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
		Activity activity = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main)
				.setup().get();
		View window = activity.getWindow().getDecorView();
		System.out.println("Started " + launcher.activityInfo.name);
		printTexts(window);
		// The decor view has its laid-out size only after setup(); a zero width or height would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(bitmap));
		// FileOutputStream does not create the target directory, so it must already exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Window saved to target/start.png");
	}

	/**
	 * Walks depth-first in child order; buttons are TextViews, so their labels are printed too.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		}
		// For a view that is not a ViewGroup the condition fails at once, so the loop runs zero
		// times.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
