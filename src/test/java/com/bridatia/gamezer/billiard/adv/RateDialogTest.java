package com.bridatia.gamezer.billiard.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
	private final AtomicInteger exits = new AtomicInteger();
	private final Runnable exitRun = new Runnable() {
		@Override
		public void run() {
			exits.incrementAndGet();
		}
	};

	private Dialog openRateDialog(Activity activity) {
		assertTrue(AdvManager.getInstance().canShowRateDialog());
		AdvManager.getInstance().showRateDialog(activity, exitRun);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void highStarOpensStorePageLowStarOnlyShowsTip() {
		Application application = RuntimeEnvironment.getApplication();
		Activity activity = Robolectric.setupActivity(Activity.class);
		// MyActivity's configuration
		AdvManager.getInstance().init(activity.getApplicationContext(), new AdvConfigure()
				.setAdvEnabled(true)
				.setRectFirstShow(true)
				.setInterstitialFirstShow(true)
				.setInterstitialRepeatLoadAllowed(true)
				.setRateProbability(1.0f)
				.setShowRemindButton(false));
		Dialog dialog = openRateDialog(activity);

		dialog.findViewById(R.id.adv_rate_star_1).performClick();
		assertNull(shadowOf(application).getNextStartedActivity());
		assertTrue(dialog.findViewById(R.id.adv_rate_star_1).isSelected());
		assertFalse(dialog.findViewById(R.id.adv_rate_star_2).isSelected());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.adv_rate_star_tip).getVisibility());
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.adv_rate_star_4).performClick();
		Intent intent = shadowOf(application).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + application.getPackageName(), intent.getDataString());
		assertFalse(dialog.isShowing());
		assertEquals(1, exits.get());
		assertFalse(AdvManager.getInstance().canShowRateDialog());
	}

	@Test
	public void noMoreTipsBoxStopsFurtherRateDialogs() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdvManager.getInstance().init(activity.getApplicationContext(), new AdvConfigure().setRateProbability(1.0f));

		// leaving without the box keeps the rate dialog coming
		Dialog dialog = openRateDialog(activity);
		dialog.findViewById(R.id.adv_rate_exit).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, exits.get());

		dialog = openRateDialog(activity);
		dialog.findViewById(R.id.adv_rate_checkbox).performClick();
		dialog.findViewById(R.id.adv_rate_exit).performClick();
		assertEquals(2, exits.get());
		assertFalse(AdvManager.getInstance().canShowRateDialog());
	}
}
