package com.bridatia.gamezer.billiard.eightball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.dialogdraw.GameEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;
import com.bridatia.gamezer.billiard.view.MenuView;

import java.util.Vector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Snooker practice (MySnokerView, BallGoSnokerPraticleThread, TimeThread) played by touches as a player does. */
@RunWith(RobolectricTestRunner.class)
public class SnookerPracticeTest {
	private ActivityController<MyActivity> controller;
	private MySnokerView view;

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	@Test
	public void practiceFromTheMenuToTheRecord() throws Exception {
		open();
		// The rules are shown on first entry, and the clock does not run while they show.
		assertTrue(view.isPause);//the rules are shown the first time, the clock waits
		tap(0, -2.9f);//the rules' "I see" button
		assertFalse(view.isDialog || view.isPause || MySnokerView.isRule);
		int reds = 0;
		for (BallForControl ball : view.ballAl) {
			reds += ball.ballNum == 1 ? 1 : 0;
		}
		// One cue ball, 15 reds and 6 colours.
		assertEquals(22, view.ballAl.size());
		assertEquals(15, reds);
		assertEquals(0, view.ballAl.get(0).ballNum);

		BallForControl cueBall = view.ballAl.get(0);
		drag(cueBall.xOffset, cueBall.yOffset, 0, -1.5f);//dragged out of the D, it stays on its edge
		// The cue ball stops on the D's edge at x = -4.7, not at the dragged-to x = 0.
		assertEquals(-4.7f, cueBall.xOffset, 0.05f);
		assertEquals(-1.5f, cueBall.yOffset, 0.05f);
		BallForControl yellow = view.ballAl.get(16);
		long clock = view.timeThread.deadtimesMS;
		shoot(cueBall.xOffset, -3.5f, 0.3f);//straight down onto the yellow while on a red: a foul
		assertTrue(yellow.yOffset != yellow.baseyOffset);
		// The foul costs at least four seconds of clock.
		assertTrue(view.timeThread.deadtimesMS - clock >= 4000);
		// goalBall 1 means a red is still the ball on after the foul.
		assertEquals(1, view.goalBall);
		assertEquals(0, view.score);

		view.timeThread.deadtimesMS = view.timeThread.totalTime + 1;
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof GameEnd, 3000));
		Vector<Vector<String>> records = SQLiteUtil.query("select grade,rod from snokerrecord;");
		assertEquals(1, records.size());
		assertEquals("0", records.get(0).get(0));
	}

	@Test
	public void aRedThenAColourScoreTheirValuesAndTheColourIsRespotted() throws Exception {
		open();
		tap(0, -2.9f);//the rules' "I see" button
		//no shot from the opening layout pots a red for sure: one is put between the D and the bottom-left pocket
		float[] pocket = Constant.holePoint[3];
		BallForControl red = view.ballAl.get(15);
		// The red lies a quarter of the way from (-5.2, -1.2) to the bottom-left pocket, on that
		// line. A straight shot from there pots it.
		red.xOffset = -5.2f + (pocket[0] + 5.2f) / 4;
		red.yOffset = -1.2f + (pocket[1] + 1.2f) / 4;
		BallForControl cueBall = view.ballAl.get(0);
		drag(cueBall.xOffset, cueBall.yOffset, -5.2f, -1.2f);
		shoot(red.xOffset, red.yOffset, 0.4f);
		assertTrue(red.isRemoveFlag);
		assertEquals(-1, view.goalBall);//a colour next
		// A red is worth 1.
		assertTrue(Host.waitFor(() -> view.score == 1, 4000));

		BallForControl brown = view.ballAl.get(18);
		pocket = Constant.holePoint[1];//top middle
		// d is the distance in units of 2R, so each offset below is 2R long. The aim point is one
		// ball-width behind the brown, opposite the pocket.
		float d = (float) Math.hypot(pocket[0] - brown.xOffset, pocket[1] - brown.yOffset) / Constant.BALL_2R;
		shoot(brown.xOffset - (pocket[0] - brown.xOffset) / d, brown.yOffset - (pocket[1] - brown.yOffset) / d, 0.45f);
		assertFalse(brown.isRemoveFlag);//potted and respotted while reds remain
		assertEquals(brown.basexOffset, brown.xOffset, 0);
		assertEquals(brown.baseyOffset, brown.yOffset, 0);
		assertEquals(1, view.goalBall);//a red again
		// 1 for the red plus 4 for the brown: 5, which is also the break.
		assertTrue(Host.waitFor(() -> view.score == 5, 4000));
		assertEquals(5, view.maxBreak);

		view.timeThread.deadtimesMS = view.timeThread.totalTime + 1;
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof GameEnd, 3000));
		Vector<Vector<String>> records = SQLiteUtil.query("select grade,rod from snokerrecord;");
		assertEquals("5", records.get(0).get(0));
		assertEquals("5", records.get(0).get(1));
		SharedPreferences prefs = controller.get().getPreferences(Activity.MODE_PRIVATE);
		assertEquals(5, prefs.getInt("bestSnokerScore", 0));
		// The total rises by 50 for this game's score of 5.
		assertEquals(50, prefs.getInt("totalScore", 0));
	}

	//menu in snooker mode (saved) -> practice; waits for the table and the rules dialog
	private void open() throws InterruptedException {
		controller = Host.start();
		MyActivity activity = controller.get();
		MenuView.setMode(MenuView.Mode_Snoker);
		activity.saveMode();
		activity.toAnotherView(7);
		view = (MySnokerView) activity.surfaceView;
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof Rule, 5000));
	}

	//the cue ball in hand follows the finger, one ball above and left of it
	private void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, x(fromX), y(fromY));
		touch(MotionEvent.ACTION_MOVE, x(toX) + Constant.viewRadio, y(toY) + Constant.viewRadio);
		touch(MotionEvent.ACTION_UP, x(toX) + Constant.viewRadio, y(toY) + Constant.viewRadio);
	}

	//aims by a tap on the table at (aimX, aimY), slides the power bar to the given share and lets go
	private void shoot(float aimX, float aimY, float power) throws InterruptedException {
		// The pause lets a few frames pass so the aim line follows the moved balls.
		Thread.sleep(100);//a few frames: the aim line follows the balls
		BallForControl cueBall = view.ballAl.get(0);
		float dx = aimX - cueBall.xOffset;
		float dy = aimY - cueBall.yOffset;
		float d = (float) Math.hypot(dx, dy);
		// The tap lies 3 units from the cue ball along the aim line. Only its direction matters,
		// so aim points too close to the cue ball still work.
		tap(cueBall.xOffset + 3 * dx / d, cueBall.yOffset + 3 * dy / d);
		Thread.sleep(100);
		float barX = view.liduBtn.x;
		// The same bar mapping as the eight-ball tests: power 0 at 2.35 units above the middle,
		// with 6.4 units for full power.
		float barY = Constant.screenHeight / 2 - Constant.viewRadio * 2.35f + power * Constant.viewRadio * 6.4f;
		touch(MotionEvent.ACTION_DOWN, barX, view.liduBtn.y);
		touch(MotionEvent.ACTION_MOVE, barX, barY);
		touch(MotionEvent.ACTION_UP, barX, barY);
		assertFalse(view.cue.isCanCue);
		// isCanCue turns false on the strike and back to true once every ball has stopped and the
		// shot is judged.
		assertTrue(Host.waitFor(() -> view.cue.isCanCue, 15000));//all balls stopped, the shot judged
	}

	private void tap(float tableX, float tableY) {
		touch(MotionEvent.ACTION_DOWN, x(tableX), y(tableY));
		touch(MotionEvent.ACTION_UP, x(tableX), y(tableY));
	}

	private void touch(int action, float x, float y) {
		Host.touch(view, action, x, y);
	}

	//table units to screen pixels
	private static float x(float tableX) {
		return (11 + tableX) * Constant.viewRadio;
	}

	private static float y(float tableY) {
		return Constant.screenHeight / 2 - tableY * Constant.viewRadio;
	}
}
