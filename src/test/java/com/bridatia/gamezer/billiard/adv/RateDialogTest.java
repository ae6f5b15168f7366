/*
 * Exercises the ad layer's dialogs and interstitial loading under Robolectric: star ratings in the
 * rate dialog, its "no more" checkbox, the browser fallback for the store page, a leaving dialog
 * replacing a loading dialog, interstitial caching, and the enter ad after a reopen in the same
 * process. The rate tests initialise AdvManager with a rate probability of 1.0 and count exits
 * through exitRun.
 */
package com.bridatia.gamezer.billiard.adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.eightball.MyActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
	/**
	 * JUnit creates a new instance for each test, so this count starts at 0 in each.
	 */
	private final AtomicInteger exits = new AtomicInteger();
	private final Runnable exitRun = new Runnable() {
		@Override
		public void run() {
			exits.incrementAndGet();
		}
	};

	/**
	 * Requires that the rate dialog may be shown; ShadowDialog.getLatestDialog returns the dialog
	 * this call just showed.
	 */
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
		// getNextStartedActivity removes what it returns, so null here means nothing was started
		// by the first click.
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

	@Test
	public void highStarWithNoStoreAppOpensTheStorePageInTheBrowser() {
		Application application = RuntimeEnvironment.getApplication();
		// With checkActivities on, Robolectric throws ActivityNotFoundException for intents
		// nothing resolves; only https is registered here, so the market: link fails and the web
		// page must be used.
		shadowOf(application).checkActivities(true);//a device with a browser and no app for market:
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		ShadowPackageManager packages = shadowOf(application.getPackageManager());
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		packages.addIntentFilterForActivity(browser, web);
		Activity activity = Robolectric.setupActivity(Activity.class);
		AdvManager.getInstance().init(activity.getApplicationContext(), new AdvConfigure().setRateProbability(1.0f));

		openRateDialog(activity).findViewById(R.id.adv_rate_star_4).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=" + application.getPackageName(),
				shadowOf(application).getNextStartedActivity().getDataString());
		assertEquals(1, exits.get());
	}

	@Test
	public void aLeavingDialogThatReplacesTheLoadingDialogStaysShown() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		CustomProgressDialog.showLoadingDialog(activity);
		CustomProgressDialog.showLeavingDialog(activity);
		Dialog leaving = ShadowDialog.getLatestDialog();
		// Runs the dismissal callbacks queued on the main looper before checking.
		Host.idle(0);//the loading dialog's dismissal is told
		assertTrue(leaving.isShowing());
		CustomProgressDialog.dismissAll();
		assertFalse(leaving.isShowing());
	}

	@Test
	public void aLoadedInterstitialIsKeptUntilShownThenANewOneIsLoaded() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		InterstitialModel model = new InterstitialModel("id");//repeat loading off, as on a first start
		model.load(activity);
		Host.idle(0);
		assertTrue(model.isHasLoaded());
		model.load(activity);//asked again: the loaded ad stays
		assertTrue(model.isHasLoaded());
		assertNotNull(model.getInterstitialAd(activity));
		assertNull(model.getInterstitialAd(activity));//shown: the next request loads another
		Host.idle(0);
		assertNotNull(model.getInterstitialAd(activity));
	}

	@Test
	public void anExitDuringTheLoadingThenAReopenInTheSameProcessShowsTheInterstitial() {
		ActivityController<MyActivity> first = Host.start();
		first.pause().stop().destroy();//left before the loading ad's time
		Host.idle(3000);
		// The first activity was destroyed before the entry ad ran, so 3 s later it still has not
		// run.
		assertFalse(AdvManager.getInstance().isEnterAdvExcuted);

		ActivityController<MyActivity> again = Robolectric.buildActivity(MyActivity.class).setup();
		Host.idle(3000);
		assertTrue(AdvManager.getInstance().isEnterAdvExcuted);
		again.pause().stop().destroy();
	}
}
