package com.bridatia.gamezer.billiard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bridatia.gamezer.billiard.adv.AdvManager;
import com.bridatia.gamezer.billiard.eightball.AISnokerThread;
import com.bridatia.gamezer.billiard.eightball.AIThread;
import com.bridatia.gamezer.billiard.eightball.BallGoThread;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.CueAnimateThread;
import com.bridatia.gamezer.billiard.eightball.MyActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The device's parts that Robolectric lacks, provided by the run: used by every test that starts the app. */
public final class Host {
	public static final String PACKAGE = "com.bridatia.gamezer.billiard";

	private Host() {
	}

	/** The app's data directory, where SQLiteUtil opens mydb as on a device (emptied), and media for the raw sounds. */
	public static void setUp() {
		// mkdirs comes first, so the delete can find a mydb left by an earlier start and each
		// start begins with an empty database.
		File dir = new File("/data/data/" + PACKAGE);
		dir.mkdirs();
		new File(dir, "mydb").delete();
		// Every sound source is reported as 1000 ms long, so the shadow player can prepare the raw
		// sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static ActivityController<MyActivity> last;
	private static Set<Thread> threadsBefore = Collections.emptySet();

	/** Starts MyActivity as the launcher does, in a new process as far as the ad layer's singleton goes, and lets its first messages run. */
	public static ActivityController<MyActivity> start() {
		endLast();
		setUp();
		try {
			// The field name must match AdvManager's singleton field. Nulling it makes the next
			// getInstance build a fresh one.
			Field instance = AdvManager.class.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// The snapshot is taken before setup, so endLast waits only on threads this start created.
		threadsBefore = Thread.getAllStackTraces().keySet();
		ActivityController<MyActivity> controller = Robolectric.buildActivity(MyActivity.class).setup();
		idle(0);
		return last = controller;
	}

	/**
	 * Ends the last start as the end of its process would: its activity destroyed and its game stopped as the app
	 * stops one (recycle), its ball and computer threads let finish their turn, so that none plays on into the next start.
	 */
	private static void endLast() {
		if (last == null) {
			return;
		}
		try {
			// A test may already have destroyed the activity, and it must be destroyed only once.
			if (!last.get().isDestroyed()) {
				last.pause().stop().destroy();
			}
			Field field = MyActivity.class.getDeclaredField("surfaceView");
			field.setAccessible(true);
			BaseSurfaceView game = (BaseSurfaceView) field.get(last.get());
			if (game != null) {
				game.recycle();
			}
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				if (!threadsBefore.contains(thread) && (thread instanceof BallGoThread || thread instanceof AIThread
						|| thread instanceof AISnokerThread || thread instanceof CueAnimateThread)) {
					// Each wait is bounded at 10 s, and a thread still running after that is left
					// to run.
					thread.join(10000);
				}
			}
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the app's threads (GL frames, ball and time threads) and the main looper run until the condition holds. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		// The condition is checked before any wait, so one that already holds returns true at
		// once. The timeout is wall-clock time.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			// The real sleep lets background threads run, and idle(20) advances the main looper by
			// the same 20 ms.
			Thread.sleep(20);
			idle(20);
		}
		return true;
	}

	/** A touch of the player's finger at screen pixels, sent through the window of the view's activity as on a device, so that what lies over the view takes it. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Each call gets a fresh timestamp and a meta state of 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((Activity) view.getContext()).dispatchTouchEvent(event);
		event.recycle();
	}

	/** Runs the main looper's tasks due within the given milliseconds. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
