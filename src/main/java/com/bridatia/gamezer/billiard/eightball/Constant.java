/*
 * Holds the app's global mutable state as statics: screen size and pixel scale, table dimensions,
 * cushion endpoints and pocket centres, shot speed, sound flags and scores. Helpers convert
 * between table units and screen pixels, test circles and segments, correct drawing positions for
 * depth under the fixed camera, and load or transform bitmaps. widthRadio, viewRadio, edgePoint
 * and holePoint are computed once from the other fields when the class loads, so changing the
 * screen or table fields later leaves them stale until they are assigned again, for instance from
 * getEdgePoint and getHolePoint. No field is synchronized.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * 全局常量与工具: 屏幕尺寸, 台面尺寸, 库边与球洞的位置, 台面坐标与屏幕坐标的换算, 几何计算, 图片读取
 * 台面坐标: x向右, y向上, 屏幕宽度为22个单位, 屏幕中心为(0,0); 台面中心在(0,BOTTOM_YOFFSET)
 */
public class Constant {

	// 屏幕 (MyActivity.chushihuaScreen 按横屏设置)
	public static int screenWidth = 854;
	public static int screenHeight = 480;
	public static float widthRadio = screenWidth / 854f;	// 相对854宽屏幕的缩放比例
	/**
	 * With the initial 854-pixel width this is about 38.8 pixels per table unit; it is not
	 * recomputed when screenWidth changes.
	 */
	public static float viewRadio = screenWidth / 22f;	// 每个台面单位的像素数

	// 台面 (MenuView.setMode 按模式设置, 初值为8球模式)
	public static float BOTTOM_LENGTH = 15.5f;	// 台面长 (两侧库边之间)
	public static float BOTTOM_WIDE = 8f;	// 台面宽 (上下库边之间)
	public static float BOTTOM_YOFFSET = -0.85f;	// 台面中心的y坐标
	public static float edge_WIDE = 1f;	// 库边宽度
	public static float hole_widde = 0.6f;	// 角洞在每条库边上占的长度
	public static float hole_mid_widde = 1f;	// 中洞口的宽度

	public static float BALL_SCALE = 0.88f;
	/**
	 * 0.88 * 0.3 gives a radius of 0.264 units and a diameter of 0.528.
	 */
	public static float BALL_R = BALL_SCALE * 0.3f;	// 球半径
	public static float BALL_2R = BALL_R * 2;	// 球直径
	public static float TIME_SPAN = 0.02f;	// 每次移动的时间步长
	public static float intoEffentPoint = BALL_R;	// 进洞动画时球离洞口的偏移
	public static float GOT_SCORE_DISTANCE = 0.15f;	// 洞口处球心离库边线小于此距离即进洞 (上下库为其0.3倍)

	/**
	 * 12个库边端点 [i][0]=x, [i][1]=y
	 * 0:左库上端 1:上库左端 2:上库中洞左侧 3:上库中洞右侧 4:上库右端 5:右库上端
	 * 6:左库下端 7:下库左端 8:下库中洞左侧 9:下库中洞右侧 10:下库右端 11:右库下端
	 */
	public static float[][] edgePoint = getEdgePoint();
	/**
	 * 6个洞口, 在库边线的交点和中点 0:左上 1:上中 2:右上 3:左下 4:下中 5:右下
	 */
	public static float[][] holePoint = getHolePoint();

	// 游戏状态
	public static float vBall = 0;	// 本杆白球速度
	public static float vBase = 26f;	// 最大力度时的白球速度
	public static ArrayList<BallForControl> tempBallAl;	// 当前台面的球 (BallForControl)
	public static boolean pauseFlag = false;
	public static boolean musicFlag = true;
	public static boolean soundFlag = true;
	public static int totalScore = 0;	// 总积分
	public static int bestEightScore = 0;
	public static int bestSnokerScore = 0;

	/**
	 * With the defaults, left is -7.75, right 7.75, top 3.15 and bottom -4.85, so point 0 is
	 * (-7.75, 2.55), point 1 is (-7.15, 3.15) and point 2 is (-0.5, 3.15). The middle pocket gaps
	 * are centred on x = 0, not on any offset.
	 */
	public static float[][] getEdgePoint() {
		float left = -BOTTOM_LENGTH / 2;
		float right = BOTTOM_LENGTH / 2;
		float top = BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		float bottom = -BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		return new float[][] {
				{ left, top - hole_widde },
				{ left + hole_widde, top },
				{ -hole_mid_widde / 2, top },
				{ hole_mid_widde / 2, top },
				{ right - hole_widde, top },
				{ right, top - hole_widde },
				{ left, bottom + hole_widde },
				{ left + hole_widde, bottom },
				{ -hole_mid_widde / 2, bottom },
				{ hole_mid_widde / 2, bottom },
				{ right - hole_widde, bottom },
				{ right, bottom + hole_widde } };
	}

	/**
	 * The corners sit where the cushion lines meet, e.g. (-7.75, 3.15) by default, and the middle
	 * pockets at x = 0.
	 */
	public static float[][] getHolePoint() {
		float left = -BOTTOM_LENGTH / 2;
		float right = BOTTOM_LENGTH / 2;
		float top = BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		float bottom = -BOTTOM_WIDE / 2 + BOTTOM_YOFFSET;
		return new float[][] {
				{ left, top },
				{ 0, top },
				{ right, top },
				{ left, bottom },
				{ 0, bottom },
				{ right, bottom } };
	}

	// 台面x坐标 -> 屏幕x像素
	public static int getViewX(float x) {
		// Shifts by 11 units because the screen spans -11 to 11: x = 0 gives 11 * 38.8, about 427,
		// the centre of an 854-pixel screen. The result is truncated to int.
		return (int) ((x + 11) * viewRadio);
	}

	// 台面y坐标 -> 自屏幕底边向上的像素 (触控的y为 screenHeight - getViewY(y))
	public static int getViewY(float y) {
		// screenHeight / 2 is integer division, so an odd height drops half a pixel; y = 0 gives
		// 240 on a 480-pixel screen.
		return (int) (screenHeight / 2 + viewRadio * y);
	}

	// 屏幕x像素 -> 台面x坐标
	public static float getOpenX(float x) {
		return x / viewRadio - 11;
	}

	// 自屏幕底边向上的像素 -> 台面y坐标
	public static float getOpenY(float y) {
		// Uses the same integer screenHeight / 2 as getViewY, so the two stay inverse apart from
		// truncation.
		return (y - screenHeight / 2) / viewRadio;
	}

	/**
	 * 点(x2,y2)指向点(x1,y1)的方向角, 单位为度, 范围-180~180
	 */
	public static float calcuAngle(float x1, float y1, float x2, float y2) {
		// atan2 takes y before x; from (0,0) to (1,1) this gives 45, and straight left gives 180.
		return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
	}

	/**
	 * 圆心(cx,cy)半径r的圆是否与线段(x1,y1)-(x2,y2)相交
	 */
	public static boolean IsCircleIntersectLineSeg(float cx, float cy, float r, float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float len2 = dx * dx + dy * dy;
		float t = 0;
		if (len2 > 0) {
			// t is the projection of the centre onto the segment as a fraction of its length;
			// clamping to 0..1 makes the nearest point an endpoint when the projection falls
			// outside.
			t = ((cx - x1) * dx + (cy - y1) * dy) / len2;
			t = Math.max(0, Math.min(1, t));
		}
		float px = x1 + t * dx - cx;
		float py = y1 + t * dy - cy;
		// The strict < means a circle that only touches the segment does not count. A zero-length
		// segment leaves t at 0 and tests the distance to that single point.
		return px * px + py * py < r * r;
	}

	/**
	 * 圆心(cx,cy)到直线(x1,y1)-(x2,y2)距离的平方
	 */
	public static float CircleIntersectLinePoint(float cx, float cy, float r, float x1, float y1, float x2, float y2) {
		float dx = x2 - x1;
		float dy = y2 - y1;
		float cross = (cx - x1) * dy - (cy - y1) * dx;
		// Cross product squared over length squared is the squared perpendicular distance to the
		// infinite line; r is not used. Centre (0,1) with line (0,0)-(2,0) gives (-2)^2 / 4 = 1. A
		// zero-length segment makes this 0 / 0, i.e. NaN.
		return cross * cross / (dx * dx + dy * dy);
	}

	/**
	 * 线段(x1,y1)-(x2,y2)与线段(x3,y3)-(x4,y4)是否相交 (端点相接也算)
	 */
	public static boolean isIntersect(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
		float d1 = cross(x3, y3, x4, y4, x1, y1);
		float d2 = cross(x3, y3, x4, y4, x2, y2);
		float d3 = cross(x1, y1, x2, y2, x3, y3);
		float d4 = cross(x1, y1, x2, y2, x4, y4);
		// Each segment's endpoints must lie on opposite sides of, or on, the other's line; a zero
		// product, from an endpoint exactly on the line, lets a touching pair pass.
		if (d1 * d2 > 0 || d3 * d4 > 0) {
			return false;
		}
		if (d1 == 0 && d2 == 0) {// 共线时看投影是否重叠
			return Math.max(Math.min(x1, x2), Math.min(x3, x4)) <= Math.min(Math.max(x1, x2), Math.max(x3, x4))
					&& Math.max(Math.min(y1, y2), Math.min(y3, y4)) <= Math.min(Math.max(y1, y2), Math.max(y3, y4));
		}
		return true;
	}

	// 向量(a->b)与(a->p)的叉积
	private static float cross(float ax, float ay, float bx, float by, float px, float py) {
		// Positive when p is left of the direction a to b, negative when right, zero when
		// collinear.
		return (bx - ax) * (py - ay) - (by - ay) * (px - ax);
	}

	/**
	 * 在z处绘制, 但在屏幕上与z0处的(x,y)重合 (摄像机在z=22处看向原点)
	 */
	public static void glTranslatef_forZ(GL10 gl, float x, float y, float z, float z0) {
		float s = getScale_forZ(z, z0);
		gl.glTranslatef(x * s, y * s, z);
	}

	/**
	 * 在z处绘制的物体缩放多少才与z0处一样大
	 */
	public static float getScale_forZ(float z, float z0) {
		// The camera sits at z = 22, so apparent size falls with distance 22 - z: drawing at z = 0
		// to match something at z = -1.5 needs 22 / 23.5, about 0.936.
		return (22 - z) / (22 - z0);
	}

	// 按原始像素读取图片
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
		InputStream is = context.getResources().openRawResource(resId);
		// The stream is closed in finally even if decoding throws; a failure to close is printed
		// and not rethrown. decodeStream returns null when the data cannot be decoded.
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 按比例缩放图片
	public static Bitmap scaleToFit(Bitmap bm, float scaleX, float scaleY) {
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		// Builds a new bitmap with filtering on; bm itself is not changed.
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	}

	// 左右翻转的图片
	public static Bitmap createMirroredBitmap(Bitmap src) {
		Matrix matrix = new Matrix();
		// A scale of -1 on x flips the image left to right.
		matrix.postScale(-1, 1);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
	}
}
