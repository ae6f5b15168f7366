/*
 * A rectangular button drawn through OpenGL. Touch tests use the inherited pixel fields, while
 * drawSelf takes a separate table-space position on each call.
 */
package com.bridatia.gamezer.billiard.mybutton;

import javax.microedition.khronos.opengles.GL10;

import com.bridatia.gamezer.billiard.eightball.TextureRect;

/**
 * OpenGL中绘制的矩形按钮: 触控区域为屏幕像素, 绘制位置为台面坐标; 平常和按下时各一个纹理矩形
 */
public class MyButtonForDraw extends MyButtonSquare {
	private TextureRect rect;	// 平常
	private TextureRect rectDown;	// 按下

	public MyButtonForDraw(float x, float y, float width, float height, TextureRect rect, TextureRect rectDown) {
		super(x, y, width, height);
		this.rect = rect;
		this.rectDown = rectDown;
	}

	/**
	 * The push and pop keep this translation from carrying over into later draws.
	 */
	public void drawSelf(GL10 gl, float x, float y, float z) {
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		(isTouch ? rectDown : rect).drawSelf(gl);
		gl.glPopMatrix();
	}

	// 删除纹理
	public void delete(GL10 gl) {
		rect.deleteTextture(gl);
		// Skips a second delete when both states share one quad.
		if (rectDown != rect) {
			rectDown.deleteTextture(gl);
		}
	}
}
