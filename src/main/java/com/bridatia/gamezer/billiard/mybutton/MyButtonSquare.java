/*
 * Base touch button that keeps a pressed flag between the down and up events, so a click needs
 * both to land inside the bounds.
 */
package com.bridatia.gamezer.billiard.mybutton;

/**
 * 矩形触控按钮, 以屏幕像素给出中心和宽高
 */
public class MyButtonSquare {
	public float x;	// 中心x
	public float y;	// 中心y
	protected float width;
	protected float height;
	protected boolean isTouch = false;	// 是否被按下

	public MyButtonSquare(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	// 点(tx,ty)是否在按钮内
	public boolean isMove(float tx, float ty) {
		// Points on the edge count as inside.
		return Math.abs(tx - x) <= width / 2 && Math.abs(ty - y) <= height / 2;
	}

	// 按下: 在按钮内则记为按下
	public boolean isTouchDown(float tx, float ty) {
		isTouch = isMove(tx, ty);
		return isTouch;
	}

	// 抬起: 按下过且在按钮内抬起才算点击
	public boolean isTouchUp(float tx, float ty) {
		// E.g. press inside, drag out, release: false. The flag is cleared either way, so an up
		// event with no down before it also returns false.
		boolean result = isTouch && isMove(tx, ty);
		isTouch = false;
		return result;
	}

	public boolean isTouch() {
		return isTouch;
	}

	public void setTouch(boolean isTouch) {
		this.isTouch = isTouch;
	}
}
