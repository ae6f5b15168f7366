/*
 * A rectangular button drawn with Canvas. It shows the pressed image while the inherited touch
 * flag is set.
 */
package com.bridatia.gamezer.billiard.mybutton;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Canvas上绘制的矩形按钮: 平常和按下时各一张图, 图以按钮中心居中
 */
public class MyButtonForCanvas extends MyButtonSquare {
	private Bitmap bitmap;	// 平常
	private Bitmap bitmapDown;	// 按下

	public MyButtonForCanvas(float x, float y, float width, float height, Bitmap bitmap, Bitmap bitmapDown) {
		super(x, y, width, height);
		this.bitmap = bitmap;
		this.bitmapDown = bitmapDown;
	}

	public void drawSelf(Canvas canvas, Paint paint) {
		Bitmap b = isTouch ? bitmapDown : bitmap;
		// The image is centered on the button's x,y, so an image larger than width and height
		// draws beyond the touch area.
		canvas.drawBitmap(b, x - b.getWidth() / 2f, y - b.getHeight() / 2f, paint);
	}

	/**
	 * After this both images are null, so drawSelf must not be called again.
	 */
	public void recycle() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		if (bitmapDown != null) {
			bitmapDown.recycle();
			bitmapDown = null;
		}
	}
}
