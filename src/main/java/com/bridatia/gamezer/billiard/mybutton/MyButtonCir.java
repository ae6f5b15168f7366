/*
 * Circular variant of the touch button. The inherited press and release checks call isMove, so
 * they use this circle test instead of the rectangle.
 */
package com.bridatia.gamezer.billiard.mybutton;

/**
 * 圆形触控按钮, 以屏幕像素给出圆心和直径
 */
public class MyButtonCir extends MyButtonSquare {
	private float r;	// 半径

	public MyButtonCir(float x, float y, float width, float height) {
		super(x, y, width, height);
		// The smaller side is the diameter, so a non-square box gets its inscribed circle.
		this.r = Math.min(width, height) / 2;
	}

	// 移动按钮的圆心
	public void setXY1(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// 点(tx,ty)是否在圆内
	@Override
	public boolean isMove(float tx, float ty) {
		return (tx - x) * (tx - x) + (ty - y) * (ty - y) <= r * r;
	}
}
