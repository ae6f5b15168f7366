/*
 * Starts the app under Robolectric through Host.start and prints which view is shown, the game
 * mode, sound flags, total score, and for a game view its ball count and dialog type. Each
 * comma-separated number in the open system property is then passed to toAnotherView, and the
 * result printed again.
 */
package com.bridatia.gamezer.billiard;

import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.view.MenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** README's start command: starts MyActivity under Robolectric and prints what it shows. -Dopen=N,.. opens views as MyActivity.toAnotherView(N) does. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MyActivity activity = Host.start().get();
		show(activity);
		// An unset property gives one empty string, which is skipped; entries are trimmed, and one
		// that is not a number throws NumberFormatException.
		for (String view : System.getProperty("open", "").split(",")) {
			if (!view.isEmpty()) {
				activity.toAnotherView(Integer.parseInt(view.trim()));
				// Runs 1.5 s of main-looper tasks, sleeps so the app's own threads can progress,
				// then runs whatever they posted.
				Host.idle(1500);
				Thread.sleep(500);
				Host.idle(0);
				show(activity);
			}
		}
	}

	private static void show(MyActivity activity) {
		android.view.View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		// The first child of the content frame is the current screen view; null prints nothing.
		android.view.View shown = ((android.view.ViewGroup) content).getChildAt(0);
		System.out.println("shown: " + (shown == null ? "nothing" : shown.getClass().getName())
				+ ", mode: " + (MenuView.mode == MenuView.Mode_Eight ? "8-ball" : "snooker")
				+ ", music: " + Constant.musicFlag + ", sound: " + Constant.soundFlag
				+ ", total score: " + Constant.totalScore
				+ (shown instanceof BaseSurfaceView ? ", balls: " + ((BaseSurfaceView) shown).ballAl.size()
						+ ", dialog: " + BaseEntity.type : ""));
	}
}
