/*
 * Drives the dialogs drawn in GL over a game by touching table-unit points converted to screen
 * pixels: settings toggles and their saved preferences, the rules, the reticle against the
 * computer, buying cues with total score, the spin dialog and the back key. Each test opens a game
 * from a fresh start through play, and tearDown ends the activity.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_LENGTH;
import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_WIDE;
import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_YOFFSET;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.Cue;
import com.bridatia.gamezer.billiard.eightball.MyAISurfaceView;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.view.MenuView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The dialogs drawn in GL over a game, opened and driven by touches at their buttons (places in table units). */
@RunWith(RobolectricTestRunner.class)
public class InGameDialogsTest {
	/**
	 * 1.5 units above the table's top cushion: 4 - 0.85 + 1.5 = 4.65 with the default table, read
	 * once when the class loads.
	 */
	private static final float SETTING_Y = BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.5f;

	private ActivityController<MyActivity> controller;
	private MyActivity activity;
	private BaseSurfaceView view;

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	@Test(timeout = 10000)
	public void dialogTextIsSplitIntoLinesWhenEmptyOrWhenACharacterIsWiderThanTheLine() {
		// A Paint that measures "W" as 10 and every other text as 1 makes line widths easy to
		// count.
		Paint wideW = new Paint() {
			@Override
			public float measureText(String text) {
				return text.equals("W") ? 10 : 1;
			}
		};
		assertEquals(0, GLFont.StringFormat("", 100, wideW).length);
		// With width 5, "iii" fills one line, "W" is wider than any line and gets a line of its
		// own, and "ii" is left.
		assertArrayEquals(new String[] {"iii", "W", "ii"}, GLFont.StringFormat("iiiWii", 5, wideW));
	}

	@Test
	public void settingsSwitchMusicAndSoundAndOpenTheRules() throws Exception {
		play(4);	// the first game shows the rules by itself
		tap(-BOTTOM_LENGTH / 2 - 1.7f, SETTING_Y, SettingDialog.class);
		tap(-5.8f, 4.4f, null);	// music
		tap(-5.8f, 2.5f, null);	// sound
		assertFalse(Constant.musicFlag);
		assertFalse(Constant.soundFlag);
		// getBoolean defaults to true, so false proves the switch was written to the preferences.
		assertFalse(prefs().getBoolean("music", true));
		assertFalse(prefs().getBoolean("sound", true));

		tap(-7.5f, 0.8f, Rule.class);	// help
		tap(0, -2.6f, null);	// "got it"
		assertFalse(view.isDialog);
		assertFalse(view.isPause);
	}

	@Test
	public void settingsAgainstTheComputerSwitchTheReticle() throws Exception {
		play(5);
		tap(-BOTTOM_LENGTH / 2 - 1.5f, SETTING_Y, SettingDialog.class);
		tap(-5.8f, 0.1f, null);	// reticle
		assertFalse(BaseSurfaceView.isReticle);
		assertFalse(prefs().getBoolean("isReticle", true));

		tap(5, 0, null);	// outside the panel
		assertFalse(view.isDialog);
		assertFalse(view.isPause);
	}

	@Test
	public void aCueIsBoughtWithTotalScoreWhenThereIsEnough() throws Exception {
		// Seeds the score in the file getPreferences uses, named after the activity class relative
		// to the app package, before the app starts and reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("eightball.MyActivity", Context.MODE_PRIVATE)
				.edit().putInt("totalScore", 15000).commit();
		play(4);

		chooseCue(2);	// needs 20000
		assertEquals(activity.getString(R.string.noscore), ShadowToast.getTextOfLatestToast());
		assertFalse(ChooseCue.getCue[2]);
		assertEquals(15000, Constant.totalScore);

		chooseCue(1);	// needs 10000
		assertTrue(ChooseCue.getCue[1]);
		assertEquals(5000, Constant.totalScore);
		// Buying row 1 stores it under "cue2", so the keys count from 1 while rows count from 0.
		assertTrue(prefs().getBoolean("cue2", false));
		assertEquals(5000, prefs().getInt("totalScore", 0));
		assertEquals(1, prefs().getInt("usecue", 0));
		assertEquals(1, Cue.usingCue);

		chooseCue(0);	// owned: used at once
		assertEquals(0, prefs().getInt("usecue", 1));
		assertEquals(0, Cue.usingCue);
		assertEquals(5000, Constant.totalScore);
	}

	@Test
	public void theSpinDialogSetsTheHitPointOfTheShot() throws Exception {
		play(4);
		// hitBtn holds pixel coordinates already, so it bypasses the table-unit conversion in
		// touch.
		touchAt(MotionEvent.ACTION_DOWN, view.hitBtn.x, view.hitBtn.y);
		touchAt(MotionEvent.ACTION_UP, view.hitBtn.x, view.hitBtn.y);
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof BaiHitPosition, 3000));
		touch(MotionEvent.ACTION_DOWN, 0, BOTTOM_YOFFSET);
		touch(MotionEvent.ACTION_MOVE, 1, BOTTOM_YOFFSET + 1);
		touch(MotionEvent.ACTION_UP, 1, BOTTOM_YOFFSET + 1);
		// Dragging sets red_x and red_y at once, in table units.
		assertEquals(1, view.red_x, 0.05f);
		assertEquals(BOTTOM_YOFFSET + 1, view.red_y, 0.05f);
		// Until the dialog is confirmed the final hit point stays at its start value of 0.
		assertEquals(0, view.red_finalx, 0);
		assertTrue(view.isDialog);

		tap(6, BOTTOM_YOFFSET, null);	// outside the ball: confirmed
		// Confirming scales the drag by 1.6 / 6.8: a drag of 1 unit gives about 0.235, a point on
		// the small spin panel.
		assertEquals(view.red_x * 1.6f / 6.8f, view.red_finalx, 1e-6f);
		assertEquals((view.red_y - BOTTOM_YOFFSET) * 1.6f / 6.8f, view.red_finaly, 1e-6f);
		assertFalse(view.isDialog);
	}

	@Test
	public void theBackKeyClosesADialogOrAsksToLeaveTheGame() throws Exception {
		play(4);
		tap(-BOTTOM_LENGTH / 2 - 1.7f, SETTING_Y, SettingDialog.class);
		// With a dialog open, back only closes it and reports the key as not handled.
		assertFalse(back());
		assertFalse(view.isDialog);
		assertFalse(view.isPause);

		assertTrue(back());	// no dialog: the exit dialog, keep playing
		assertTrue(view.isPause);
		// button2 on the exit dialog closes it and resumes the game; button1 leaves to the menu.
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(view.isPause);

		tap(-BOTTOM_LENGTH / 2 - 1.7f, SETTING_Y, SettingDialog.class);
		tap(-7.5f, -1.3f, null);	// the settings' leave button: the same exit dialog, back to the menu
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		Host.idle(0);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof MenuView);
	}

	/** Opens game view n from a fresh start as the menu does and closes the rules shown the first time. */
	private void play(int n) throws Exception {
		controller = Host.start();
		activity = controller.get();
		activity.toAnotherView(n);
		Host.idle(1000);
		view = (BaseSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		if (n == 4) {
			assertTrue(Host.waitFor(() -> view.baseDialog instanceof Rule, 5000));
			tap(0, -2.6f, null);	// "got it"
		} else {
			assertTrue(Host.waitFor(() -> ((MyAISurfaceView) view).aiThread != null, 5000));
		}
		assertFalse(view.isDialog);
	}

	/** Opens the cue dialog, touches row i's button and waits for the dialog to slide away. */
	private void chooseCue(int i) throws Exception {
		tap(BOTTOM_LENGTH / 2 + 2.2f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET, ChooseCue.class);
		// The cue rows are 2 units apart, starting at y = 0.2 for row 0.
		tap(8.75f, 0.2f - i * 2, null);
		assertTrue(Host.waitFor(() -> !view.isDialog, 3000));
		assertFalse(view.isPause);
	}

	/** A tap at table point (x, y); with a dialog class, waits until the game shows that dialog. */
	private void tap(float x, float y, Class<? extends BaseEntity> opens) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		if (opens != null) {
			assertTrue(Host.waitFor(() -> opens.isInstance(view.baseDialog) && view.isDialog, 3000));
		}
	}

	private void touch(int action, float x, float y) {
		// getViewY counts up from the bottom, while touch y counts down from the top, so it is
		// flipped: table (0, 0) becomes pixel (427, 240) on an 854 by 480 screen.
		touchAt(action, Constant.getViewX(x), Constant.screenHeight - Constant.getViewY(y));
	}

	private void touchAt(int action, float x, float y) {
		Host.touch(view, action, x, y);
	}

	private boolean back() {
		// Returns whether the activity handled the back key.
		return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	private SharedPreferences prefs() {
		return activity.getPreferences(Context.MODE_PRIVATE);
	}
}
