/*
 * Checks that MyDialogForClick, shown with the result layout, sends clicks on both of its buttons
 * to its onClick: an anonymous subclass records each id it receives, and clicking button1 then
 * button2 must record them in that order.
 */
package com.bridatia.gamezer.billiard.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.bridatia.gamezer.billiard.R;

@RunWith(RobolectricTestRunner.class)
public class MyDialogForClickTest {

	@Test
	public void resultLayoutWiresItsTwoButtons() {
		// A plain Activity is enough as the dialog's context.
		Activity activity = Robolectric.setupActivity(Activity.class);
		final List<Integer> clicked = new ArrayList<Integer>();
		// as MyActivity's back-key dialog: the subclass handles the clicks the dialog wires
		MyDialogForClick dialog = new MyDialogForClick(activity, R.layout.result) {
			@Override
			public void onClick(View v) {
				clicked.add(v.getId());
			}
		};
		dialog.show();

		dialog.findViewById(R.id.button1).performClick();
		dialog.findViewById(R.id.button2).performClick();
		assertEquals(Arrays.asList(R.id.button1, R.id.button2), clicked);
	}
}
