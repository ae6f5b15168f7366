package com.bridatia.gamezer.billiard.mybutton;

/**
 * 圆形触控按钮, 以屏幕像素给出圆心和直径
 */
public class MyButtonCir {
	public float x;	// 圆心x
	public float y;	// 圆心y
	private float r;	// 半径
	private boolean isTouch = false;	// 是否被按下

	public MyButtonCir(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.r = Math.min(width, height) / 2;
	}

	// 移动按钮的圆心
	public void setXY1(float x, float y) {
		this.x = x;
		this.y = y;
	}

	// 点(tx,ty)是否在圆内
	public boolean isMove(float tx, float ty) {
		return (tx - x) * (tx - x) + (ty - y) * (ty - y) <= r * r;
	}

	public boolean isTouchDown(float tx, float ty) {
		isTouch = isMove(tx, ty);
		return isTouch;
	}

	public boolean isTouchUp(float tx, float ty) {
		boolean result = isTouch && isMove(tx, ty);
		isTouch = false;
		return result;
	}
}
