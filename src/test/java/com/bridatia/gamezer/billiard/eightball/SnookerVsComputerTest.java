package com.bridatia.gamezer.billiard.eightball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bridatia.gamezer.billiard.Host;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.GameVsEnd;
import com.bridatia.gamezer.billiard.view.AILevelView;
import com.bridatia.gamezer.billiard.view.MenuView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Snooker against the computer (MyAISnokerView): shots by touches, outcomes by the game's ball thread, physics and AI thread. */
@RunWith(RobolectricTestRunner.class)
public class SnookerVsComputerTest {
	private static final int RED = 1, BLUE = 19, BLACK = 21;	// in ballAl: 0 the cue ball, 1-15 reds, 16-21 yellow to black

	private ActivityController<MyActivity> controller;
	private MyActivity activity;
	private MyAISnokerView view;

	@After
	public void close() {
		// Only tests that call open start an activity; the bank test never does, so controller is
		// still null here.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	@Test
	public void thePlayerShootsByTouchThenTheComputerTakesItsTurnByItself() throws Exception {
		// Level 0 is the easy computer, and 0 leaves the opening turn to the game's own draw.
		open(0, 0);
		assertTrue(Host.waitFor(() -> view.curPlay == -1 && still(), 30000));	// the computer may break first
		while (view.curPlay == -1) {	// at the nearest ball on, until the turn passes
			BallForControl goal = null;
			for (BallForControl b : view.ballAl) {
				// ballNum is the ball's value (1 for a red, 5 for the blue). A goalBall above 0
				// names the value on; otherwise any colour (value above 1) is on.
				if (b.ballNum > 0 && !b.isRemoveFlag && (view.goalBall > 0 ? b.ballNum == view.goalBall : b.ballNum > 1)
						&& (goal == null || dist(b) < dist(goal))) {
					goal = b;
				}
			}
			shoot(goal.xOffset, goal.yOffset, 0.5f);
		}
		// The score and the cue ball's place before the computer's turn show later that it really
		// shot.
		int computerScore = view.score[1];
		BallForControl cueBall = view.ballAl.get(0);
		float[] at = {cueBall.xOffset, cueBall.yOffset};
		assertTrue(Host.waitFor(() -> !view.cue.isCanCue, 15000));	// the computer aims, sets its power and shoots
		assertTrue(Host.waitFor(this::still, 15000));
		assertTrue(cueBall.xOffset != at[0] || cueBall.yOffset != at[1]);
		assertTrue(view.curPlay == -1 || view.score[1] > computerScore);	// back to the player unless the computer scored
	}

	@Test
	public void potsScoreForThePlayerWhoPlaysOnAndAShotTouchingNothingGivesFourToTheComputer() throws Exception {
		open(0, -1);
		BallForControl cueBall = view.ballAl.get(0), red = view.ballAl.get(RED), blue = view.ballAl.get(BLUE);
		onLineToPocket(RED, 5, 7.4f);	// the cue ball stops where it meets the red, straight in line with the bottom middle pocket
		shoot(Constant.holePoint[5][0], Constant.holePoint[5][1], 0.35f);
		assertTrue(red.isRemoveFlag);
		assertEquals(1, view.score[0]);
		assertEquals(-1, view.curPlay);
		assertEquals(-1, view.goalBall);	// a colour is on

		onLineToPocket(BLUE, 4, 1);
		shoot(Constant.holePoint[4][0], Constant.holePoint[4][1], 0.3f);
		// 1 for the red plus 5 for the blue makes a break of 6, which is also the player's best.
		assertEquals(6, view.score[0]);
		assertEquals(6, view.breakScore);
		assertEquals(6, view.maxBreak[0]);
		assertEquals(-1, view.curPlay);
		assertEquals(1, view.goalBall);	// a red is on again, and the blue is back on its spot while reds remain
		assertFalse(blue.isRemoveFlag);
		assertEquals(blue.basexOffset, blue.xOffset, 0);
		assertEquals(blue.baseyOffset, blue.yOffset, 0);

		shoot(cueBall.xOffset, cueBall.yOffset - 0.9f, 0.03f);	// too soft to reach a ball
		assertEquals(6, view.score[0]);
		// Touching no ball is a foul worth 4 to the other side. The break drops to 0 and the
		// computer (1) takes the turn.
		assertEquals(4, view.score[1]);
		assertEquals(0, view.breakScore);
		assertEquals(1, view.curPlay);
	}

	@Test
	public void aPottedCueBallGivesFourToTheComputerWhoPlaysItFromTheD() throws Exception {
		open(0, -1);
		BallForControl cueBall = view.ballAl.get(0);
		shoot(Constant.holePoint[5][0], Constant.holePoint[5][1], 0.6f);	// nothing in the way: the cue ball goes in
		assertEquals(4, view.score[1]);
		assertEquals(1, view.curPlay);
		assertTrue(view.isSelectBaiqiu);
		assertFalse(cueBall.isRemoveFlag);
		assertEquals(cueBall.basexOffset, cueBall.xOffset, 0);

		assertTrue(Host.waitFor(() -> !view.cue.isCanCue, 15000));
		// The D is left of x -4.7 and within 1.4 of (-4.7, BOTTOM_YOFFSET).
		assertTrue(cueBall.xOffset <= -4.7f && Math.hypot(cueBall.xOffset + 4.7f, cueBall.yOffset - Constant.BOTTOM_YOFFSET) <= 1.4f);
		assertTrue(Host.waitFor(() -> !view.isSelectBaiqiu, 3000));
	}

	@Test
	public void inHandTheComputerFindsAFreePlaceInTheDWhenItsSpotAndColumnAreTaken() throws Exception {
		open(0, -1);
		BallForControl cueBall = view.ballAl.get(0);
		shoot(Constant.holePoint[5][0], Constant.holePoint[5][1], 0.6f);	// the cue ball goes in: the computer has it in hand
		float y0 = Constant.BOTTOM_YOFFSET;
		float[] column = {-0.7f, 0.45f, 0.9f};	// reds on the cue ball's spot and up to the green, between the colours
		for (int i = 0; i < column.length; i++) {
			// All three reds sit on x -4.7, the centre line of the D, so the cue ball's base place
			// is blocked.
			view.ballAl.get(RED + i).xOffset = -4.7f;
			view.ballAl.get(RED + i).yOffset = y0 + column[i];
		}
		boolean[] lost = {false};	// the cue ball's place while the computer moves it
		// Each poll ORs in whether the place read as NaN. A NaN seen for a single poll still fails
		// the next assert.
		assertTrue(Host.waitFor(() -> (lost[0] |= Float.isNaN(cueBall.xOffset + cueBall.yOffset)) || !view.cue.isCanCue, 30000));
		assertFalse(lost[0]);
		// The extra 0.001 over the 1.4 radius lets a place on the arc itself pass after float
		// rounding.
		assertTrue(cueBall.xOffset <= -4.7f && Math.hypot(cueBall.xOffset + 4.7f, cueBall.yOffset - y0) <= 1.401f);
		// The chosen place must not overlap any ball, including the moved reds.
		assertFalse(cueBall.isCollison(view.ballAl));
	}

	@Test
	public void aColourHitFirstGivesItsValueAndTheHardComputerPotsTheRedOnAPocketsLine() throws Exception {
		open(2, -1);
		BallForControl red = view.ballAl.get(RED);
		red.xOffset = -7.35f;	// near the bottom left pocket, in line with where the cue ball will stop
		red.yOffset = -4.52f;
		shoot(0, Constant.BOTTOM_YOFFSET, 0.12f);	// at the blue while a red is on
		assertEquals(5, view.score[1]);
		assertEquals(1, view.curPlay);
		// The computer's cue follows its level: 2 + 3 gives cue 5 here.
		assertEquals(AILevelView.aiLevel + 3, Cue.usingCue);

		assertTrue(Host.waitFor(() -> !view.cue.isCanCue, 15000));
		assertTrue(Host.waitFor(this::still, 15000));
		assertTrue(red.isRemoveFlag);
		assertEquals(6, view.score[1]);
		// The 5 foul points do not count toward the break, so the computer's best break is the
		// red's 1.
		assertEquals(1, view.maxBreak[1]);
		assertEquals(1, view.curPlay);	// the computer plays on, at a colour
		assertEquals(-1, view.goalBall);
	}

	@Test
	public void pottingTheLastBlackEndsTheGameAndTheWinnerGetsTotalScore() throws Exception {
		open(0, -1);
		// Every red and colour except the black (21) is taken off, with both removal flags set.
		for (int i = 1; i < BLACK; i++) {
			view.ballAl.get(i).isRemoveFlag = true;
			view.ballAl.get(i).isRemoveEnd = true;
		}
		// The reds are done and the black, value 7, is on.
		view.isFinishRedBall = true;
		view.goalBall = 7;
		onLineToPocket(BLACK, 5, 1.5f);
		shoot(Constant.holePoint[5][0], Constant.holePoint[5][1], 0.6f);
		assertTrue(Host.waitFor(() -> view.baseDialog instanceof GameVsEnd, 5000));
		assertEquals(7, BaseEntity.type);
		// Only the black's 7 is scored, since nothing else was potted.
		assertEquals(7, view.score[0]);
		assertEquals(-1, view.winPlay);
		assertEquals(200, Constant.totalScore);	// (easy level + 2) * 100
		assertEquals(200, activity.getPreferences(Context.MODE_PRIVATE).getInt("totalScore", 0));

		touch(MotionEvent.ACTION_DOWN, Constant.getViewX(-2.3f), Constant.screenHeight - Constant.getViewY(-4));	// main menu
		touch(MotionEvent.ACTION_UP, Constant.getViewX(-2.3f), Constant.screenHeight - Constant.getViewY(-4));
		Host.idle(0);
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof MenuView);
	}

	@Test
	public void theHardComputersBankOnAColourIsOffTheOneCushionThatCutsItIn() {
		float y0 = Constant.BOTTOM_YOFFSET;
		ArrayList<BallForControl> table = new ArrayList<BallForControl>();
		table.add(new BallForControl(-5, y0, 0, 0));//the cue ball
		table.add(new BallForControl(-1, y0, 0, 1));//a red in the way
		table.add(new BallForControl(3, y0, 0, 5));//the blue, while a colour is on
		BallWeight.ballAl = table;
		float[] bank = table.get(2).calculateWeightForEdge1(-1);
		assertEquals(2, table.get(2).ballw.goalhole);
		assertEquals(-Constant.BOTTOM_WIDE / 2 + y0 + Constant.BALL_R, bank[2], 0.001f);
		assertTrue(bank[0] > 0 && bank[0] <= 2);
	}

	/** Snooker mode, the AI level view, then the game at the level; firstPlayer -1 or 1 sets who breaks, 0 leaves it to the game's draw. */
	private void open(int level, int firstPlayer) throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("eightball.MyActivity", Context.MODE_PRIVATE)
				.edit().putBoolean("music", false).commit();	// the host's looping media player stalls long runs
		controller = Host.start();
		activity = controller.get();
		MenuView.setMode(MenuView.Mode_Snoker);
		activity.toAnotherView(6);
		Host.idle(1000);
		AILevelView.aiLevel = level;
		activity.toAnotherView(9);
		view = (MyAISnokerView) activity.surfaceView;
		// Who breaks is forced only once the view exists. The AI thread's flag must agree with it:
		// alive only when the computer (1) starts.
		if (firstPlayer != 0) {
			view.curPlay = firstPlayer;
			AISnokerThread.isAlive = firstPlayer == 1;
		}
		// Shots wait until the table is set up and the AI thread has been created.
		assertTrue(Host.waitFor(() -> view.isInitFinish && view.aiThread != null, 8000));
	}

	/** Puts the ball on the line from the cue ball to the pocket, d short of the pocket. */
	private void onLineToPocket(int ball, int pocket, float d) {
		BallForControl cueBall = view.ballAl.get(0), b = view.ballAl.get(ball);
		float[] hole = Constant.holePoint[pocket];
		float len = (float) Math.hypot(cueBall.xOffset - hole[0], cueBall.yOffset - hole[1]);
		// This gives the point d along the unit vector from the hole to the cue ball. With the
		// hole at (0, 0), the cue ball at (3, 4) and d 1: len is 5 and the ball goes to (0.6,
		// 0.8).
		b.xOffset = hole[0] + (cueBall.xOffset - hole[0]) * d / len;
		b.yOffset = hole[1] + (cueBall.yOffset - hole[1]) * d / len;
	}

	/** Aims by a tap at table point (x, y), pulls the force bar down to the power and lets go; returns when all balls stopped. */
	private void shoot(float x, float y, float power) throws Exception {
		// Table to screen: x is shifted by 11 and scaled, and y is flipped about the screen's
		// middle. For example, x -11 gives screen x 0.
		touch(MotionEvent.ACTION_DOWN, (x + 11) * Constant.viewRadio, Constant.screenHeight / 2 - y * Constant.viewRadio);
		touch(MotionEvent.ACTION_UP, (x + 11) * Constant.viewRadio, Constant.screenHeight / 2 - y * Constant.viewRadio);
		Thread.sleep(100);	// the ball thread draws the aim line
		// The force bar stands 2.1 table units left of the table's left edge, and its top is 2.35
		// above the middle.
		float barX = Constant.getViewX(-Constant.BOTTOM_LENGTH / 2 - 2.1f);
		float barTop = Constant.screenHeight / 2 - Constant.viewRadio * 2.35f;
		touch(MotionEvent.ACTION_DOWN, barX, barTop);
		// Full power drags the bar 6.4 table units down, so power 0.5 drags it 3.2.
		touch(MotionEvent.ACTION_MOVE, barX, barTop + power * 6.4f * Constant.viewRadio);
		touch(MotionEvent.ACTION_UP, barX, barTop + power * 6.4f * Constant.viewRadio);
		// Letting go of the bar fires the shot, so the cue is already unable to shoot here.
		assertFalse(view.cue.isCanCue);
		assertTrue(Host.waitFor(this::still, 15000));
	}

	/**
	 * This is taken as the balls at rest and the next shot ready: the cue can shoot and is drawn.
	 */
	private boolean still() {
		return view.cue.isCanCue && view.cue.isShowCueFlag();
	}

	private float dist(BallForControl b) {
		return (float) Math.hypot(b.xOffset - view.ballAl.get(0).xOffset, b.yOffset - view.ballAl.get(0).yOffset);
	}

	private void touch(int action, float x, float y) {
		Host.touch(view, action, x, y);
	}
}
