/*
 * Checks the more-games list adapter: each row shows the game's title with quotes removed and a
 * badge visible or not per game, and a click starts a VIEW intent for the store page of the
 * package or, when the game has one, its download url. The grid adapter over the same games must
 * open the same store page.
 */
package com.elretor.adssdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesAdapterTest {

	@Test
	public void rowsShowNameAndBadgeAndOpenTheStore() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		ArrayList<ProductObj> games = new ArrayList<ProductObj>();
		// The first game has quotes around its title and package and no download url; the second
		// has plain values and a url, so the two rows cover both ways of opening.
		games.add(new ProductObj("\"Brick Breaker\"", "dev", "http://icons.invalid/brick.png", "",
				"3M", "\"com.example.brick\"", "", "0", "1", "100", ""));
		games.add(new ProductObj("Pool Pro", "dev", "http://icons.invalid/pool.png", "http://example.com/pool.apk",
				"5M", "com.example.pool", "", "1", "0", "100", ""));
		MoreGamesAdapter adapter = new MoreGamesAdapter(activity, games);
		// The list serves as the parent the rows are inflated for.
		ListView list = new ListView(activity);
		list.setAdapter(adapter);

		assertEquals(2, adapter.getCount());
		View row0 = adapter.getView(0, null, list);
		View row1 = adapter.getView(1, null, list);
		assertEquals("Brick Breaker", ((TextView) row0.findViewById(R.id.text_title)).getText().toString());
		assertEquals("Pool Pro", ((TextView) row1.findViewById(R.id.text_title)).getText().toString());
		assertEquals(View.VISIBLE, row0.findViewById(R.id.img_new).getVisibility());
		// INVISIBLE, not GONE: the badge keeps its space in the row.
		assertEquals(View.INVISIBLE, row1.findViewById(R.id.img_new).getVisibility());

		// no download url: the store page of the package
		row0.performClick();
		// getNextStartedActivity takes each started intent in turn, so every click below is
		// checked against its own intent.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.brick", intent.getDataString());
		// a download url is opened as given
		row1.performClick();
		assertEquals("http://example.com/pool.apk",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

		// the grid of the same games opens the same store page
		new MoreGameGridAdapter(activity, games).getView(0, null, list).performClick();
		assertEquals("market://details?id=com.example.brick",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}
}
