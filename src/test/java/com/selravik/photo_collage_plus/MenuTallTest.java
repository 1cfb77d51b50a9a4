/*
 * Drives the MenuTall activity under Robolectric and checks its screen, its four buttons and its
 * back key. Each test builds a fresh activity through start(), which first puts an ad counter of 5
 * into the default shared preferences, so the first test can see that creating the menu sets it
 * back to 0. The click tests read started intents from the activity's shadow, one per click, so
 * each assertion must directly follow its own click.
 */
package com.selravik.photo_collage_plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTallTest {
	/**
	 * commit() writes synchronously, so the counter is stored before setup() runs onCreate,
	 * onStart and onResume.
	 */
	private MenuTall start() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt(Var.AD_COUNT, 5).commit();
		return Robolectric.buildActivity(MenuTall.class).setup().get();
	}

	@Test
	public void startShowsFourWordedButtonsAndResetsAdCount() {
		MenuTall menu = start();
		// Only non-empty text is asserted, not particular words, so the test holds whatever the
		// string resources say.
		for (int id : new int[] { R.id.txt_style1, R.id.txt_style1_plus, R.id.txt_style2, R.id.txt_style3 }) {
			assertTrue(((Button) menu.findViewById(id)).getText().length() > 0);
		}
		// The field is read directly, so startAppAd must stay visible to this package.
		assertNotNull(menu.startAppAd);
		assertEquals(0, PreferenceManager.getDefaultSharedPreferences(menu).getInt(Var.AD_COUNT, -1));
	}

	@Test
	public void buttonsOpenPickersAndStorePages() {
		MenuTall menu = start();
		menu.findViewById(R.id.txt_style1).performClick();
		assertEquals(ChoiceFrameActivityStyle.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.txt_style1_plus).performClick();
		assertEquals(ChoiceFrameActivityStyle_2.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.txt_style2).performClick();
		// The two store buttons are checked by action and data only, with no component named.
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.selravik.photo_collage_plus",
				rate.getDataString());
		menu.findViewById(R.id.txt_style3).performClick();
		Intent more = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
	}

	@Test
	public void backOpensMoreAppAndClosesMenu() {
		MenuTall menu = start();
		// A full press, down then up, is sent, as the framework delivers for a real key.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(MoreApp.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		assertTrue(menu.isFinishing());
	}
}
