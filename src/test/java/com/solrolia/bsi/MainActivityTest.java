/*
 * Robolectric tests for MainActivity that build it through start, find its WebView as the first
 * child of the content view, and read the last URL the shadow WebView recorded. Launch tests check
 * the start page, JavaScript and whether the task moved to the back, and backKey checks which
 * presses load a URL.
 */
package com.solrolia.bsi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity start(Intent intent)
	{
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	private WebView web(MainActivity a)
	{
		// Relies on the WebView being the only content view, as setContentView places it.
		return (WebView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	private String url(MainActivity a)
	{
		return shadowOf(web(a)).getLastLoadedUrl();
	}

	private void launch(Intent intent, boolean inBackground)
	{
		MainActivity a = start(intent);
		assertEquals("file:///android_asset/www/index.html", url(a));
		assertTrue(web(a).getSettings().getJavaScriptEnabled());
		assertEquals(inBackground, shadowOf(a).isTaskMovedToBack());
	}

	// Presses a key on a blank page and returns the URL it leaves; tracked: the Activity got the key.
	private String press(MainActivity a, int key, long time, int repeat, boolean consumed, boolean tracked)
	{
		web(a).loadUrl("about:blank");
		KeyEvent e = new KeyEvent(time, time, KeyEvent.ACTION_DOWN, key, repeat);
		assertEquals(consumed, a.onKeyDown(key, e));
		assertEquals(tracked, (e.getFlags() & KeyEvent.FLAG_START_TRACKING) != 0);
		return url(a);
	}

	@Test
	public void launch()
	{
		launch(new Intent(), false);
		// An unrelated extra must not send the task to the back.
		launch(new Intent().putExtra("x", 1), false);
	}

	@Test
	public void startInBackground()
	{
		launch(new Intent().putExtra("cdvStartInBackground", true), true);
	}

	@Test
	public void backKey()
	{
		MainActivity a = start(new Intent());
		int back = KeyEvent.KEYCODE_BACK;
		// The first back press is expected to load a javascript URL that calls goBack.
		assertTrue(press(a, back, 1000, 0, true, false).matches("javascript:.*goBack.*"));
		// A press 300 ms later is consumed but loads nothing.
		assertEquals("about:blank", press(a, back, 1300, 0, true, false));
		// A press 500 ms after the first loads a javascript URL again.
		assertTrue(press(a, back, 1500, 0, true, false).startsWith("javascript:"));
		// A repeated press (repeat 1) loads nothing but is tracked.
		assertEquals("about:blank", press(a, back, 2000, 1, true, true));
		// Keys other than back are not consumed.
		assertEquals("about:blank", press(a, KeyEvent.KEYCODE_A, 3000, 0, false, false));
	}

	@Test
	public void appPermissions() throws Exception
	{
		MainActivity a = start(new Intent());
		for (String name : new String[] {Manifest.permission.C2D_MESSAGE, Manifest.permission.RECEIVE_ADM_MESSAGE}) {
			// getPermissionInfo throws NameNotFoundException for an undeclared name, hence the
			// throws clause.
			assertEquals("com.solrolia.bsi", a.getPackageManager().getPermissionInfo(name, 0).packageName);
		}
	}
}
