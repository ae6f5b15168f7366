/*
 * Drives MyActivity under Robolectric from Host.start. Start-up reads saved preferences into
 * static settings, plays menu music, creates the record tables and shows a loading dialog that
 * closes by itself. Back on the menu offers a rating dialog or an exit confirmation. The installed
 * CrashHandler writes a crash file. Leaving a game that is still starting returns to the menu.
 * Values seeded before Host.start must already be stored, because start-up reads them into static
 * fields such as Constant, MenuView.mode and ChooseCue.
 */
package com.bridatia.gamezer.billiard.eightball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.adv.CustomProgressDialog;
import com.bridatia.gamezer.billiard.adv.PreferenceModel;
import com.bridatia.gamezer.billiard.adv.RateDialog;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;
import com.bridatia.gamezer.billiard.view.MenuView;
import com.bridatia.gamezer.billiard.view.MyDialogForClick;
import com.wang.catchexce.CrashHandler;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	@Test
	public void startShowsTheMenuWithSavedSettingsTablesMusicAndTheLoadingAd() {
		Context app = RuntimeEnvironment.getApplication();
		// The file name is the one Activity.getPreferences uses for this activity, and commit
		// writes the values before the activity reads them.
		app.getSharedPreferences("eightball.MyActivity", Context.MODE_PRIVATE).edit()
				.putInt("Mode", MenuView.Mode_Snoker).putBoolean("sound", false).putInt("totalScore", 640)
				.putBoolean("cue3", true).putInt("usecue", 2).commit();

		MyActivity activity = Host.start().get();

		assertTrue(activity.menuView != null && activity.findViewById(android.R.id.content) != null);
		assertEquals(1, activity.curView);
		assertEquals(MenuView.Mode_Snoker, MenuView.mode);
		// The saved snooker mode also sets the table length in Constant.
		assertEquals(16.8f, Constant.BOTTOM_LENGTH, 0f);
		assertFalse(Constant.soundFlag);
		// No music key was seeded, so this flag stays on.
		assertTrue(Constant.musicFlag);
		assertEquals(640, Constant.totalScore);
		assertTrue(ChooseCue.getCue[2]);
		assertEquals(2, ChooseCue.useCue);
		assertTrue(activity.mpBack.isPlaying());
		// Both the eight-ball and snooker record tables must exist.
		assertEquals(2, SQLiteUtil.query("select name from sqlite_master where name in ('record','snokerrecord')").size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Idling lets the loading dialog close without a touch.
		Host.idle(3000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void backKeyOnTheMenuAsksForARatingThenConfirmsTheExit() {
		MyActivity activity = Host.start().get();
		// The loading dialog must be gone first, so that the latest dialog below is the one opened
		// by back.
		Host.idle(3000);

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
		ShadowDialog.getLatestDialog().dismiss();

		// Once the rate flag is off, back opens the exit confirmation instead.
		PreferenceModel.getInstance().setCanShowRatePreferenceValue(false);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		MyDialogForClick exit = (MyDialogForClick) ShadowDialog.getLatestDialog();
		// button2 only closes the dialog, while button1 below finishes the activity.
		exit.findViewById(R.id.button2).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anUncaughtExceptionIsWrittenToACrashFile() throws Exception {
		Host.start();
		// Host.start installs the CrashHandler singleton as the default handler.
		CrashHandler handler = (CrashHandler) Thread.getDefaultUncaughtExceptionHandler();
		assertSame(CrashHandler.getInstance(), handler);

		// uncaughtException then ends the process: the test calls the part that writes the log
		Method handle = CrashHandler.class.getDeclaredMethod("handleException", Throwable.class);
		// handleException is private, so reflection has to open it.
		handle.setAccessible(true);
		assertTrue((Boolean) handle.invoke(handler, new IllegalStateException("cue lost")));
		Field dir = CrashHandler.class.getDeclaredField("ERROR_DIR");//under the external storage of the run that loaded it
		dir.setAccessible(true);
		assertTrue(((String) dir.get(null)).endsWith("/billiardgame/errorlog/"));
		// Only files named crash- are counted, and the one found must hold the exception's
		// message.
		File[] logs = new File((String) dir.get(null)).listFiles((d, name) -> name.startsWith("crash-"));
		assertEquals(1, logs.length);
		assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath())).contains("cue lost"));
	}

	@Test
	public void backWhileAGameStartsReturnsToTheMenuAndEachMusicChangeReleasesTheLastPlayer() {
		MyActivity activity = Host.start().get();
		MediaPlayer menuMusic = activity.mpBack;
		activity.toAnotherView(4);//the practice table comes 800 ms later
		// Switching views has already released the menu player, which is now in the END state.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(menuMusic).getState());
		// The key goes through the full dispatch path rather than a direct onKeyDown call.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The idle outlasts the delayed table, so a late game view cannot replace the menu.
		Host.idle(1000);
		assertEquals(1, activity.curView);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof MenuView);
	}
}
