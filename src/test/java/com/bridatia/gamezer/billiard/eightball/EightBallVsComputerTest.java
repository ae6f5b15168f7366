package com.bridatia.gamezer.billiard.eightball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.GameVsEnd;
import com.bridatia.gamezer.billiard.view.AILevelView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** 8-ball against the computer (MyAISurfaceView, AIThread, BallGoAIThread), played by touches as a player does. */
@RunWith(RobolectricTestRunner.class)
public class EightBallVsComputerTest {
	private ActivityController<MyActivity> controller;
	private MyAISurfaceView view;

	@After
	public void tearDown() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void playerBreaksByTouchThenComputerAimsAndShoots() throws Exception {
		start();
		// Each test runs in a fresh activity, so the break layout is the starting rack.
		shoot(1f);//the cue points at the rack: a full-power break, which pots the 13
		assertTrue(view.ballAl.get(13).isRemoveFlag);
		assertEquals("a pot on the break keeps the turn", BaseSurfaceView.player_er, view.curPlay);
		aim(view.ballAl.get(1).xOffset, view.ballAl.get(1).yOffset);
		shoot(0.25f);//a soft shot at the 1 that pots nothing
		assertEquals("a miss passes the turn", BaseSurfaceView.player_AI, view.curPlay);
		assertFalse("no foul, so no ball in hand", view.isSelectBaiqiu);
		assertEquals(view.getContext().getString(R.string.normalhit), ShadowToast.getTextOfLatestToast());
		float angle = Cue.angleY;
		// The angle is read before the computer's turn to show the computer turned the cue.
		assertTrue("the computer strikes by itself", Host.waitFor(() -> !view.cue.isCanCue, 15000));
		assertNotEquals("having turned its cue to a ball", angle, Cue.angleY, 0.01f);
		assertTrue("and its shot is dealt with", Host.waitFor(this::dealt, 20000));
	}

	@Test
	public void foulGivesTheComputerTheCueBallInHand() throws Exception {
		start();
		aim(Constant.holePoint[0][0], Constant.holePoint[0][1]);//towards the top-left pocket, past every ball
		shoot(0.5f);
		assertEquals(BaseSurfaceView.player_AI, view.curPlay);
		assertTrue(view.isSelectBaiqiu);
		assertEquals(view.getContext().getString(R.string.foulhit), ShadowToast.getTextOfLatestToast());
		assertTrue("the computer places the cue ball and strikes", Host.waitFor(() -> !view.cue.isShowCueFlag(), 15000));
		assertFalse(view.isSelectBaiqiu);
	}

	@Test
	public void groupsFromTheFirstPotAfterTheBreakThenAnEarlyEightLosesTheGame() throws Exception {
		start();
		pot(3, 3);//a small ball on the break: the player goes on, no group yet
		assertEquals(BaseSurfaceView.player_er, view.curPlay);
		assertEquals(BaseSurfaceView.noSure, view.hitBalltype);
		pot(12, 1);//the first pot after the break: big balls for the player, small for the computer
		assertEquals(BaseSurfaceView.bigBall, view.hitBalltype);
		assertSame(view.bigIntoBall, view.playIntoBall);
		assertSame(view.smallIntoBall, view.aiIntoBall);
		assertTrue(view.playIntoBall.contains(12) && view.aiIntoBall.contains(3));
		assertEquals(BaseSurfaceView.player_er, view.curPlay);
		pot(8, 3);//the 8 before the player's own group: the computer wins
		assertEquals(BaseSurfaceView.player_AI, view.winPlay);
		assertEquals(BaseEntity.AIEND, BaseEntity.type);
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof GameVsEnd, 5000));
		// Preferences start empty in each test, so the loss's 100 is the whole total.
		assertEquals("a lost game still earns 100", 100, Constant.totalScore);
		assertEquals(100, view.activity.getPreferences(Context.MODE_PRIVATE).getInt("totalScore", 0));
	}

	@Test
	public void withTheStraightShotBlockedTheBankIsOffTheOneCushionThatCutsTheBallIn() {
		float y0 = Constant.BOTTOM_YOFFSET;
		ArrayList<BallForControl> table = new ArrayList<BallForControl>();
		table.add(new BallForControl(-5, y0, 0, 0));//the cue ball
		table.add(new BallForControl(-1, y0, 0, 2));//in the way
		table.add(new BallForControl(3, y0, 0, 3));
		// BallWeight reads the table from this static list, so it must be set before weights are
		// calculated.
		BallWeight.ballAl = table;
		float[] bank = table.get(2).calculateWeightForEdge(0, null);//open table
		assertEquals(2, table.get(2).ballw.goalhole);//the top right pocket: the cue ball must come from below
		// The bank point lies on the bottom cushion, one ball radius inside it, where the cue
		// ball's centre meets the cushion.
		assertEquals(-Constant.BOTTOM_WIDE / 2 + y0 + Constant.BALL_R, bank[2], 0.001f);
		assertTrue(bank[0] > 0 && bank[0] <= 2);//the weight of one clear path
	}

	@Test
	public void aNearlyStraightPotWhoseLinesStraddleTheZeroDegreeLineIsWeighedAsStraight() {
		ArrayList<BallForControl> table = new ArrayList<BallForControl>();
		table.add(new BallForControl(1, -4.37f, 0, 0));//the cue ball, beyond the ball from the bottom left pocket and just below that line
		table.add(new BallForControl(-3, -4.3f, 0, 3));
		BallWeight.ballAl = table;
		assertTrue(table.get(1).calculateWeight(0, null) > 0);//open table
		assertEquals(3, table.get(1).ballw.goalhole);
	}

	/** Menu -> AI level -> easy, entered again until the draw gives the player the break, then waits for the first turn. */
	private void start() throws Exception {
		controller = Host.start();
		MyActivity activity = controller.get();
		activity.toAnotherView(6);
		// The AI level view is given a second to appear before it is tapped.
		Host.idle(1000);
		View levels = activity.aiLevelView;
		// A tap in the left quarter picks easy, level 0.
		touch(levels, MotionEvent.ACTION_DOWN, Constant.screenWidth / 4f, Constant.screenHeight / 2f);
		touch(levels, MotionEvent.ACTION_UP, Constant.screenWidth / 4f, Constant.screenHeight / 2f);
		assertEquals(0, AILevelView.aiLevel);
		// Who breaks is drawn, so the game view is made again until the player breaks.
		while (((BaseSurfaceView) activity.surfaceView).curPlay != BaseSurfaceView.player_er) {
			activity.toAnotherView(5);
		}
		view = (MyAISurfaceView) activity.surfaceView;
		assertTrue(Host.waitFor(() -> view.isInitFinish && view.ballGoAIThread != null && dealt(), 10000));
	}

	/** All balls at rest, the shot dealt with and the turn's clock running. */
	private boolean dealt() {
		return BallGoAIThread.timing && view.cue.isCanCue && view.cue.isShowCueFlag();
	}

	/** Puts ball n between the cue ball and pocket h, aims at it and plays it. */
	private void pot(int n, int h) throws Exception {
		BallForControl cue = view.ballAl.get(0);
		BallForControl ball = view.ballAl.get(n);
		float dx = Constant.holePoint[h][0] - cue.xOffset;
		float dy = Constant.holePoint[h][1] - cue.yOffset;
		float d = (float) Math.hypot(dx, dy);
		// The ball goes one table unit short of pocket h, on the straight line from the cue ball.
		// A straight shot then pots it.
		ball.xOffset = Constant.holePoint[h][0] - dx / d;
		ball.yOffset = Constant.holePoint[h][1] - dy / d;
		// The placed ball must lie fully inside the cushions, or the shot would start from an
		// impossible layout.
		assertTrue(Math.abs(ball.xOffset) < Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R
				&& Math.abs(ball.yOffset - Constant.BOTTOM_YOFFSET) < Constant.BOTTOM_WIDE / 2 - Constant.BALL_R);
		// This always times out, so it is a 100 ms pause for the view to take in the new position.
		Host.waitFor(() -> false, 100);
		aim(ball.xOffset, ball.yOffset);
		shoot(0.35f);
		assertTrue("ball " + n + " potted", ball.isRemoveFlag);
	}

	/** A tap on the table turns the cue towards the tapped point. */
	private void aim(float x, float y) throws Exception {
		float sx = (x + 11) * Constant.viewRadio;
		float sy = Constant.screenHeight / 2f - y * Constant.viewRadio;
		touch(view, MotionEvent.ACTION_DOWN, sx, sy);
		touch(view, MotionEvent.ACTION_UP, sx, sy);
		Host.waitFor(() -> false, 200);//the aiming line follows
	}

	/** Drags the force bar down to the given power and lets go, then waits until the balls stop and the shot is dealt. */
	private void shoot(float power) throws Exception {
		float x = view.liduBtn.x;
		float y = Constant.screenHeight / 2f - Constant.viewRadio * 2.35f + Constant.viewRadio * 6.4f * power;
		// The press lands 3 units above the bar button, then drags to the power's place as in the
		// practice test.
		touch(view, MotionEvent.ACTION_DOWN, x, view.liduBtn.y - Constant.viewRadio * 3);
		touch(view, MotionEvent.ACTION_MOVE, x, y);
		touch(view, MotionEvent.ACTION_UP, x, y);
		assertFalse("struck", view.cue.isCanCue);
		// An open dialog also ends the wait, as when the game is over and no turn follows.
		assertTrue(Host.waitFor(() -> dealt() || view.isDialog, 20000));
		Host.idle(0);
	}

	private static void touch(View v, int action, float x, float y) {
		Host.touch(v, action, x, y);
	}
}
