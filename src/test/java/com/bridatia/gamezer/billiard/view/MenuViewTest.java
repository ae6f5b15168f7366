/*
 * Drives the main menu with touches sent through Host: switching between eight-ball and snooker by
 * button and by swipe, toggling music and sound, and opening the records and AI level screens. The
 * helpers read the activity's shown content view, tap a button at its x and y, and poll up to five
 * seconds until a view of a given class is shown. Mode, music, sound and grades are checked both
 * in the static fields and in the activity's preferences or database.
 */
package com.bridatia.gamezer.billiard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyAISnokerView;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.host.ShadowCanvasSurfaceView;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class MenuViewTest {

	/**
	 * The first child of the content frame is the view the activity last set.
	 */
	private static View shown(MyActivity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static void touch(View view, int action, float x, float y) {
		Host.touch(view, action, x, y);
	}

	private static void tap(View view, MyButtonSquare button) {
		touch(view, MotionEvent.ACTION_DOWN, button.x, button.y);
		touch(view, MotionEvent.ACTION_UP, button.x, button.y);
	}

	private static void waitForView(MyActivity activity, Class<?> type) throws InterruptedException {
		assertTrue(Host.waitFor(() -> type.isInstance(shown(activity)), 5000));
	}

	@Test
	public void modeSwitchesByTapAndSwipeAndComesBackOnTheNextStart() throws Exception {
		ActivityController<MyActivity> controller = Host.start();
		MyActivity activity = controller.get();
		MenuView menu = (MenuView) shown(activity);
		assertEquals(MenuView.Mode_Eight, MenuView.mode);
		// Kept because each mode switch rewrites Constant.BOTTOM_LENGTH, so swiping back to
		// eight-ball must restore this value.
		float eightLength = Constant.BOTTOM_LENGTH;

		tap(menu, menu.snokerBtn);
		assertEquals(MenuView.Mode_Snoker, MenuView.mode);
		assertEquals(16.8f, Constant.BOTTOM_LENGTH, 0f);

		// A drag from x 100 to 200 switches to eight-ball, and the next move back to x 50 switches
		// to snooker again, all within one press.
		touch(menu, MotionEvent.ACTION_DOWN, 100, 400);
		touch(menu, MotionEvent.ACTION_MOVE, 200, 400);
		assertEquals(MenuView.Mode_Eight, MenuView.mode);
		assertEquals(eightLength, Constant.BOTTOM_LENGTH, 0f);
		touch(menu, MotionEvent.ACTION_MOVE, 50, 400);
		assertEquals(MenuView.Mode_Snoker, MenuView.mode);
		controller.pause().stop().destroy();

		// Resetting the static mode before the next start shows that snooker comes back from the
		// saved "Mode" of 1, not from the field left over.
		MenuView.setMode(MenuView.Mode_Eight);
		activity = Host.start().get();
		assertEquals(MenuView.Mode_Snoker, MenuView.mode);
		assertEquals(1, activity.getPreferences(Context.MODE_PRIVATE).getInt("Mode", 0));
	}

	@Test
	public void musicAndSoundButtonsToggleAndAreSaved() {
		MyActivity activity = Host.start().get();
		MenuView menu = (MenuView) shown(activity);

		// Each getBoolean default below is the opposite of the expected value, so a key that was
		// never written fails the assert.
		tap(menu, menu.musicBtn);
		tap(menu, menu.soundBtn);
		assertFalse(Constant.musicFlag);
		assertFalse(Constant.soundFlag);
		assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("music", true));
		assertFalse(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("sound", true));

		tap(menu, menu.musicBtn);
		assertTrue(Constant.musicFlag);
		assertTrue(activity.getPreferences(Context.MODE_PRIVATE).getBoolean("music", false));
	}

	@Test
	public void recordsDrawTheModesTopTenHighestFirstAndGoBack() throws Exception {
		MyActivity activity = Host.start().get();
		// Eleven eight-ball grades, 15 for 1 up to 115 for 11; the snooker grade of 999 must not
		// show.
		for (int i = 1; i <= 11; i++) {
			SQLiteUtil.insertGrade(i * 10 + 5, i);
		}
		SQLiteUtil.insertSnokerGrade(999, 9);
		MenuView menu = (MenuView) shown(activity);

		tap(menu, menu.recordBtn);
		waitForView(activity, JiLuView.class);
		JiLuView records = (JiLuView) shown(activity);
		// The records view draws on a plain SurfaceView, whose shadow keeps the last posted canvas
		// and the text drawn on it in order.
		ShadowCanvasSurfaceView surface = Shadow.extract(records);
		assertTrue(Host.waitFor(() -> surface.getPostedCanvas() != null, 5000));
		ShadowCanvas canvas = shadowOf(surface.getPostedCanvas());
		List<String> drawn = new ArrayList<>();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			drawn.add(canvas.getDrawnTextEvent(i).text);
		}
		List<String> rows = new ArrayList<>();
		// Rank r shows 12 - r and its grade: rank 1 is 11 and 115, rank 10 is 2 and 25, so the
		// eleventh grade, 15, is left out.
		for (int rank = 1; rank <= 10; rank++) {
			rows.addAll(Arrays.asList("" + rank, "" + (12 - rank), "" + ((12 - rank) * 10 + 5)));
		}
		// Comparing whole lists means no other text may be drawn and the order must match exactly.
		assertEquals(rows, drawn);

		tap(records, records.fanhui);
		waitForView(activity, MenuView.class);
	}

	@Test
	public void aiLevelOpensTheGameAgainstTheComputerOfTheMode() throws Exception {
		MyActivity activity = Host.start().get();
		MenuView menu = (MenuView) shown(activity);
		// Snooker is chosen first so the level screen opens the snooker game against the computer.
		tap(menu, menu.snokerBtn);

		tap(menu, menu.aiBtn);
		waitForView(activity, AILevelView.class);
		AILevelView level = (AILevelView) shown(activity);
		tap(level, level.hardBtn);
		assertEquals(2, AILevelView.aiLevel);
		waitForView(activity, MyAISnokerView.class);
	}
}
