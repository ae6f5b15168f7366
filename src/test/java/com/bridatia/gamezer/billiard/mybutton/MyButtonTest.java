/*
 * Checks the hit tests of the square and round buttons: a press counts only inside the shape, and
 * a release counts as a click only after a press inside that was not cancelled.
 */
package com.bridatia.gamezer.billiard.mybutton;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MyButtonTest {

	@Test
	public void squareHitsInsideOnlyAndClicksOnlyWhenPressedThere() {
		MyButtonSquare b = new MyButtonSquare(100, 50, 40, 20);// 中心(100,50), 宽40高20
		assertFalse(b.isTouchDown(125, 50));
		assertFalse(b.isTouchUp(110, 55));// 没在按钮上按下
		assertTrue(b.isTouchDown(118, 58));
		assertTrue(b.isTouchUp(110, 55));
		assertTrue(b.isTouchDown(110, 55));
		b.setTouch(false);// 拖动后取消
		assertFalse(b.isTouchUp(110, 55));
	}

	@Test
	public void circleHitsInsideRadiusOnly() {
		MyButtonCir c = new MyButtonCir(0, 0, 20, 20);
		c.setXY1(100, 100);
		// From (100,100) this point is about 9.2 away, while (108,108) below is about 11.3 away.
		assertTrue(c.isTouchDown(106, 107));
		assertTrue(c.isTouchUp(106, 107));
		assertFalse(c.isTouchDown(108, 108));// 在外接正方形内但在圆外
	}
}
