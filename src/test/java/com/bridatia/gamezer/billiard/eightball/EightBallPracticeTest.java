package com.bridatia.gamezer.billiard.eightball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.GameEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.Win;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** 8-ball practice (MySurfaceView) played by touches; shots run through the game's own ball threads and physics. */
@RunWith(RobolectricTestRunner.class)
public class EightBallPracticeTest {
	private ActivityController<MyActivity> controller;
	private MyActivity activity;
	private MySurfaceView view;

	/** Menu's practice button in 8-ball mode; the first game shows the rules, whose button closes them. */
	@Before
	public void openPractice() throws Exception {
		controller = Host.start();
		activity = controller.get();
		activity.toAnotherView(4);
		view = (MySurfaceView) activity.surfaceView;
		// The table and the rules dialog appear some time after toAnotherView, so the test polls
		// rather than reading them at once.
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof Rule, 8000));
		// Index 0 is the cue ball and 1 to 15 are the object balls. The tests below rely on this
		// order.
		assertEquals(16, view.ballAl.size());
		assertEquals(BaseEntity.RULE, BaseEntity.type);
		assertTrue(view.isPause);
		// The rules' button sits at table (0, -2.6). The tap must land there before the clock and
		// the table accept play.
		tap(Constant.getViewX(0), Constant.screenHeight - Constant.getViewY(-2.6f));
		assertFalse(view.isDialog);
		assertFalse(view.isPause);
	}

	@After
	public void close() {
		view.recycle();
		controller.pause().stop().destroy();
	}

	@Test
	public void placeAimBreakPotThenTimeOutStoresTheScore() throws Exception {
		// the cue ball is dragged (it sits a ball's width up-left of the finger), then the cue is turned by a drag
		BallForControl cueBall = view.ballAl.get(0);
		// The press starts on the cue ball's starting place (-5, BOTTOM_YOFFSET).
		touch(MotionEvent.ACTION_DOWN, x(-5), y(Constant.BOTTOM_YOFFSET));
		// The finger goes one unit right of and below the target, so the ball, held a ball's width
		// up-left of the finger, lands at (-5, 1.15).
		touch(MotionEvent.ACTION_MOVE, x(-5) + Constant.viewRadio, y(1.15f) + Constant.viewRadio);
		touch(MotionEvent.ACTION_UP, x(-5) + Constant.viewRadio, y(1.15f) + Constant.viewRadio);
		assertEquals(1.15f, cueBall.yOffset, 0.01f);
		touch(MotionEvent.ACTION_DOWN, x(0), y(1.15f));
		// The finger stays 5 units right of the cue ball and moves from y 1.15 to -0.1. That gives
		// dx 5 and dy -1.25, so the cue angle is 360 - atan2(1.25, 5), about 345.96 degrees.
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x(0), y(1.15f - 0.25f * i));
		}
		touch(MotionEvent.ACTION_UP, x(0), y(-0.1f));
		assertEquals(360 - Math.toDegrees(Math.atan2(1.25, 5)), Cue.angleY, 0.5);

		// The apex position is kept from before the break to prove the break moved it more than
		// one unit.
		float[] rack = {view.ballAl.get(1).xOffset, view.ballAl.get(1).yOffset};
		shoot(0.8f);
		assertTrue(Math.hypot(view.ballAl.get(1).xOffset - rack[0], view.ballAl.get(1).yOffset - rack[1]) > 1);
		potWithBestShot(false);
		// addScore drains into score, so score is read only once addScore is 0.
		assertTrue(Host.waitFor(() -> view.addScore == 0, 4000));
		int score = view.score;
		assertTrue(score > 0);

		// A deadline one past totalTime runs the clock out at once.
		view.timeThread.deadtimesMS = view.timeThread.totalTime + 1;
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof GameEnd, 4000));
		assertEquals(BaseEntity.END, BaseEntity.type);
		Vector<Vector<String>> records = SQLiteUtil.query("select grade,rod from record;");
		// Exactly one row, holding the score and the longest streak.
		assertEquals(Arrays.asList(Arrays.asList("" + score, "" + view.maxRole)), records);
		SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
		// Each test starts with empty preferences, so best and total both equal this game's score.
		assertEquals(score, prefs.getInt("bestEightScore", 0));
		assertEquals(score, prefs.getInt("totalScore", 0));
	}

	@Test
	public void aStreakScoresMoreAndPottingTheCueBallCostsThirtyPointsAndTime() throws Exception {
		shoot(0.8f);	// the break from the starting place pots nothing
		assertEquals(0, view.ballNum);
		long before = view.timeThread.deadtimesMS;
		potWithBestShot(false);
		assertTrue(view.timeThread.deadtimesMS < before);	// a pot gives five seconds back
		assertEquals(1, view.ballGoThread.continueBall);
		potWithBestShot(false);
		assertEquals(2, view.ballGoThread.continueBall);
		assertEquals(2, view.ballNum);
		// 20 for the first pot, then 2 x 20 for the second in the streak: 60.
		assertTrue(Host.waitFor(() -> view.score == 60 && view.addScore == 0, 4000));	// 20, then 2 x 20 in a streak

		before = view.timeThread.deadtimesMS;
		potWithBestShot(true);
		// Potting the cue ball takes 30 off 60 and ends the streak.
		assertEquals(30, view.score);
		assertTrue(view.timeThread.deadtimesMS >= before + 5000);
		assertEquals(0, view.ballGoThread.continueBall);
		assertEquals(2, view.maxRole);
		BallForControl cueBall = view.ballAl.get(0);	// back on the table, in hand
		assertFalse(cueBall.isRemoveFlag);
		assertEquals(-5f, cueBall.xOffset, 0.001f);
		assertTrue(view.isSelectBaiqiu);
	}

	@Test
	public void tooLittlePowerStopsShortOfTheRackAndCostsTime() throws Exception {
		BallForControl cueBall = view.ballAl.get(0);
		BallForControl apex = view.ballAl.get(1);
		long before = view.timeThread.deadtimesMS;
		shoot(0.1f);	// aimed straight at the rack, as the game starts
		// The cue ball stopped past x = -4 but short of touching the apex, which stays at its rack
		// place x = 3.
		assertTrue(cueBall.xOffset > -4f && cueBall.xOffset < apex.xOffset - Constant.BALL_2R);
		assertEquals(3f, apex.xOffset, 0.001f);
		assertEquals(0, view.ballNum);
		assertEquals(0, view.score);
		assertTrue(view.timeThread.deadtimesMS >= before + 5000);	// no ball hit
	}

	@Test
	public void pottingTheLastBallShowsWinAndRacksAgain() throws Exception {
		// fourteen balls taken off by hand stand for fourteen potting shots
		for (int i = 1; i < 15; i++) {
			view.ballAl.get(i).isRemoveFlag = true;
			view.ballAl.get(i).isRemoveEnd = true;
		}
		view.ballNum = 14;
		potWithBestShot(false);
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof Win, 3000));
		assertEquals(BaseEntity.WinContinue, BaseEntity.type);
		// The Win dialog closes by itself, and by then the balls are racked again.
		assertTrue(Host.waitFor(() -> !view.isDialog, 5000));
		assertEquals(0, view.ballNum);
		for (BallForControl ball : view.ballAl) {
			assertFalse(ball.isRemoveFlag);
		}
	}

	@Test
	public void theTableShownAgainRunsOneBallThread() throws Exception {
		Thread first = view.ballGoThread;
		activity.toAnotherView(3);//the game view set again: its surface and table are made anew
		// The old ball thread must end after its replacement starts, so only one thread moves the
		// balls.
		assertTrue(Host.waitFor(() -> view.ballGoThread != first, 5000));
		assertTrue(Host.waitFor(() -> !first.isAlive(), 3000));
		assertTrue(view.ballGoThread.isAlive());
	}

	@Test
	public void aThinCutSendsTheStruckBallOffAtTheLeastSpeedAndASlowTouchMovesNothing() {
		CollisionUtil collision = new CollisionUtil(view);
		// The centres are just under 2R apart, so the balls already overlap and collide on the
		// first check.
		BallForControl a = new BallForControl(0, 0, 0, 1), b = new BallForControl(Constant.BALL_2R - 0.01f, 0, 0, 2);
		// At 85 degrees the share along the line of centres is 0.5 * cos 85, about 0.044. The
		// struck ball still leaves at 0.1.
		a.vx = (float) (0.5 * Math.cos(Math.toRadians(85)));//fast, nearly along the tangent
		a.vy = (float) (0.5 * Math.sin(Math.toRadians(85)));
		assertTrue(collision.collision(a, b));
		assertEquals(0.1f, Math.hypot(b.vx, b.vy), 0.0001f);

		a = new BallForControl(0, 0, 0, 1);
		b = new BallForControl(Constant.BALL_2R - 0.01f, 0, 0, 2);
		a.vx = 0.05f;//head on, too slow to pass anything on
		assertTrue(collision.collision(a, b));
		assertTrue(b.vx == 0 && b.vy == 0);
	}

	/** Force bar: pressed, dragged down to the power's place and let go, which shoots; returns when all balls stop. */
	private void shoot(float power) throws Exception {
		// The force bar sits 2.1 table units left of the table's left end.
		float x = Constant.getViewX(-Constant.BOTTOM_LENGTH / 2 - 2.1f);
		// Power 0 is 2.35 units above the screen middle, and each full power adds 6.4 units lower.
		// Power 0.5 ends 0.85 units below the middle.
		float y = Constant.screenHeight / 2 - Constant.viewRadio * 2.35f + power * Constant.viewRadio * 6.4f;
		touch(MotionEvent.ACTION_DOWN, x, Constant.screenHeight / 2);
		touch(MotionEvent.ACTION_MOVE, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Waiting first for the cue to hide proves the shot was struck. Otherwise the next wait
		// could pass on the state from before the shot.
		assertTrue(Host.waitFor(() -> !view.cue.isShowCueFlag(), 2000));
		assertTrue(Host.waitFor(() -> view.cue.isShowCueFlag() && view.cue.isCanCue, 15000));
	}

	/**
	 * Picks a ball and pocket with clear lines (or, for the cue ball, a pocket it reaches straight), aims at the point
	 * where the cue ball must meet the ball by a tap on the table, and shoots with half again the power that carries it
	 * there (a ball slowed by 0.988 a 0.02 step rolls speed / 0.6 units; a cut passes cos of the speed on).
	 */
	private void potWithBestShot(boolean cueBall) throws Exception {
		BallForControl c = view.ballAl.get(0);
		BallForControl target = null;
		float[] best = null;
		// When the cue ball itself is to be potted, only it is tried, against every pocket.
		for (BallForControl b : cueBall ? Arrays.asList(c) : view.ballAl.subList(1, 16)) {
			for (int h = 0; h < 6 && !b.isRemoveFlag; h++) {
				float px = Constant.holePoint[h][0], py = Constant.holePoint[h][1];
				float toPocket = (float) Math.hypot(px - b.xOffset, py - b.yOffset);
				float ux = (px - b.xOffset) / toPocket, uy = (py - b.yOffset) / toPocket;
				// The ghost point lies 2R behind the object ball, away from the pocket, where the
				// cue ball centre must be at contact. For the cue ball it is the pocket itself.
				float gx = cueBall ? px : b.xOffset - Constant.BALL_2R * ux, gy = cueBall ? py : b.yOffset - Constant.BALL_2R * uy;
				float toBall = (float) Math.hypot(gx - c.xOffset, gy - c.yOffset);
				// This is the cosine of the cut between the cue ball's path and the object ball's
				// path to the pocket.
				float cos = cueBall ? 1 : ((gx - c.xOffset) * ux + (gy - c.yOffset) * uy) / toBall;
				// The middle pockets (1 and 4) are taken only when the path is within 60 degrees
				// of vertical. Cuts wider than about 45 degrees (cos < 0.7) are skipped.
				if ((h == 1 || h == 4) && Math.abs(ux) > 0.5f || cos < 0.7f
						|| !clear(c.xOffset, c.yOffset, gx, gy, c, b) || !clear(b.xOffset, b.yOffset, px, py, b)) {
					continue;
				}
				// The object ball needs 0.6 * toPocket + 0.5, raised by 1 / cos for the cut, plus
				// 0.6 * toBall to reach it. For toPocket 5, toBall 3 and cos 1 that is 3.5 + 1.8 =
				// 5.3, shot at 7.95.
				float speed = cueBall ? 0.6f * toBall + 0.5f : (0.6f * toPocket + 0.5f) / cos + 0.6f * toBall;
				// Straighter and shorter shots score higher.
				if (best == null || cos / (toPocket + toBall) > best[3]) {
					best = new float[] {gx, gy, speed * 1.5f, cos / (toPocket + toBall)};
					target = b;
				}
			}
		}
		assertNotNull("no ball to pot", best);
		tap(x(best[0]), y(best[1]));
		shoot(Math.min(1, best[2] / Constant.vBase));
		// When the cue ball is the target, a pot returns it to the table, so only the target being
		// the cue ball is checked.
		assertTrue(target.isRemoveFlag || target == c);
	}

	/**
	 * A path is blocked when the centre of any ball still on the table, other than those skipped,
	 * is within 2R of the segment.
	 */
	private boolean clear(float x1, float y1, float x2, float y2, BallForControl... skip) {
		List<BallForControl> skipped = Arrays.asList(skip);
		for (BallForControl ball : view.ballAl) {
			if (!ball.isRemoveFlag && !skipped.contains(ball)
					&& Constant.IsCircleIntersectLineSeg(ball.xOffset, ball.yOffset, Constant.BALL_2R, x1, y1, x2, y2)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The table centre is 11 table units from the screen's left edge.
	 */
	private static float x(float tableX) {
		return (tableX + 11) * Constant.viewRadio;
	}

	/**
	 * Table y points up from the screen middle, and screen y points down.
	 */
	private static float y(float tableY) {
		return Constant.screenHeight / 2 - Constant.viewRadio * tableY;
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		Host.touch(view, action, x, y);
	}
}
