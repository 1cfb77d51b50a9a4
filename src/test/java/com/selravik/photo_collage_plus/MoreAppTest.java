/*
 * Checks the MoreApp list screen and the SingleItemView detail screen under Robolectric. Rows are
 * compared against the activity's own appName, appIcon and appAddress arrays rather than fixed
 * values, so the only hard-coded fact about the list is its size of 15. SingleItemView is fed its
 * label and image through the "country" and "flag" extras.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
	@Test
	public void listShowsFifteenAppsAndTapOpensTheirPages() {
		MoreApp moreApp = Robolectric.buildActivity(MoreApp.class).setup().get();
		ListView list = moreApp.findViewById(R.id.listview);
		ListAdapter adapter = list.getAdapter();
		assertEquals(15, adapter.getCount());
		// Only the first and last positions, 0 and 14, are sampled, covering both ends of the
		// three arrays.
		for (int i : new int[] { 0, 14 }) {
			// A null convertView makes the adapter build a new row.
			View row = adapter.getView(i, null, list);
			assertEquals(moreApp.appName[i], ((TextView) row.findViewById(R.id.country)).getText());
			// getCreatedFromResId gives back the resource id the drawable was loaded from, so the
			// icon is matched by id, not by pixels.
			assertEquals(moreApp.appIcon[i], shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable())
					.getCreatedFromResId());
			row.performClick();
			// The main looper is drained so work posted by the click runs before the started
			// intent is read.
			shadowOf(Looper.getMainLooper()).idle();
			Intent page = shadowOf(moreApp).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, page.getAction());
			assertEquals(moreApp.appAddress[i], page.getDataString());
		}
		moreApp.findViewById(R.id.closeBtn).performClick();
		assertTrue(moreApp.isFinishing());
	}

	@Test
	public void singleItemViewShowsNameAndImage() {
		Intent intent = new Intent().putExtra("country", "Layout Collage").putExtra("flag", R.drawable.blur_pip);
		SingleItemView view = Robolectric.buildActivity(SingleItemView.class, intent).setup().get();
		assertEquals("Layout Collage", ((TextView) view.findViewById(R.id.country)).getText());
		assertEquals(R.drawable.blur_pip,
				shadowOf(((ImageView) view.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
	}
}
