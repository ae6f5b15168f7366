/*
 * Checks Constant's mapping between table units and screen pixels, its circle and segment geometry
 * helpers, and the pocket zones at the table's edges. Two private helpers decide whether a point
 * sits in a pocket mouth and which of the six holePoint entries is nearest, reading edgePoint and
 * holePoint by index.
 */
package com.bridatia.gamezer.billiard.eightball;

import static com.bridatia.gamezer.billiard.eightball.Constant.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConstantTest {

	@Test
	public void tableAndScreenMappingRoundTrips() {
		// 台面中心在屏幕中心, 台面y向上而触控y向下
		assertEquals(screenWidth / 2f, getViewX(0), 1);
		// Table y 2 lies above the centre, so its touch y, screenHeight minus view y, lands in the
		// upper half.
		assertTrue(screenHeight - getViewY(2) < screenHeight / 2);
		float x = 3.3f, y = -2.7f;
		// The tolerance is one screen pixel expressed in table units.
		assertEquals(x, getOpenX(getViewX(x)), 1 / viewRadio);
		float touchY = screenHeight - getViewY(y);// 触控坐标, 如 BaseSurfaceView.setBaiPosition
		// The touch y is flipped back to a view y before getOpenY is applied.
		assertEquals(y, getOpenY(screenHeight - touchY), 1 / viewRadio);
	}

	@Test
	public void geometryHelpersTellCrossingFromMissing() {
		// A unit circle at the origin is crossed by the segment at y 0.5 and missed by the one at
		// 1.5.
		assertTrue(IsCircleIntersectLineSeg(0, 0, 1, -2, 0.5f, 2, 0.5f));
		assertFalse(IsCircleIntersectLineSeg(0, 0, 1, -2, 1.5f, 2, 1.5f));
		assertFalse(IsCircleIntersectLineSeg(0, 0, 1, 2, 0, 4, 0));// 线段所在直线穿过圆, 线段本身不
		assertTrue(isIntersect(-1, -1, 1, 1, -1, 1, 1, -1));
		// The second segment lies wholly right of x 1, beyond the first.
		assertFalse(isIntersect(-1, -1, 1, 1, 2, 0, 3, -1));
		assertEquals(90, calcuAngle(0, 1, 0, 0), 1e-4);
		assertEquals(4f, CircleIntersectLinePoint(1, 2, 0, -5, 0, 5, 0), 1e-4);
	}

	@Test
	public void ballAtPocketMouthFallsInThatPocketAndMidTableDoesNot() {
		float top = BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		float bottom = -BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		// 上中洞口, 左上角洞口, 右下角洞口
		assertTrue(isInto(0, top - 0.01f));
		assertEquals(1, nearestHole(0, top - 0.01f));
		assertTrue(isInto(-BOTTOM_LENGTH / 2 + 0.1f, top - 0.2f));
		assertEquals(0, nearestHole(-BOTTOM_LENGTH / 2 + 0.1f, top - 0.2f));
		assertTrue(isInto(BOTTOM_LENGTH / 2 - 0.2f, bottom + 0.01f));
		assertEquals(5, nearestHole(BOTTOM_LENGTH / 2 - 0.2f, bottom + 0.01f));
		// 台面中央, 贴着库边但不在洞口
		assertFalse(isInto(0, BOTTOM_YOFFSET));
		assertFalse(isInto(3, top - 0.01f));
		assertFalse(isInto(-BOTTOM_LENGTH / 2 + 0.1f, BOTTOM_YOFFSET));
	}

	// BallGoThread.isInto: 贴近库边线且位于两段库边之间的洞口
	private static boolean isInto(float x, float y) {
		// Near the left or right end, only points outside the y range between edgePoint[0] and
		// edgePoint[6] count.
		boolean side = (BOTTOM_LENGTH / 2 + x < GOT_SCORE_DISTANCE || BOTTOM_LENGTH / 2 - x < GOT_SCORE_DISTANCE)
				&& (y > edgePoint[0][1] || y < edgePoint[6][1]);
		// Top and bottom cushions use 0.3 of the distance, and x must fall in one of three gaps
		// between edgePoint x values.
		boolean topBottom = (BOTTOM_WIDE / 2 + BOTTOM_YOFFSET - y < GOT_SCORE_DISTANCE * 0.3f
				|| y - (-BOTTOM_WIDE / 2 + BOTTOM_YOFFSET) < GOT_SCORE_DISTANCE * 0.3f)
				&& (x < edgePoint[1][0] || (x > edgePoint[2][0] && x < edgePoint[3][0]) || x > edgePoint[4][0]);
		return side || topBottom;
	}

	// BallForControl.getIntoHole: 最近的洞
	private static int nearestHole(float x, float y) {
		int h = 0;
		// The comparison is strict, so on a tie the lower hole index is kept.
		for (int i = 1; i < 6; i++) {
			if (dist2(x, y, holePoint[i]) < dist2(x, y, holePoint[h])) {
				h = i;
			}
		}
		return h;
	}

	/**
	 * Squared distance keeps the same order as distance, so no square root is needed.
	 */
	private static float dist2(float x, float y, float[] p) {
		return (x - p[0]) * (x - p[0]) + (y - p[1]) * (y - p[1]);
	}
}
