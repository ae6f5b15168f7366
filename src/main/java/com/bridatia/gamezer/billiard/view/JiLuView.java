/*
 * Shows a score table read from SQLite: up to 10 rows, highest grade first, from table record in
 * eight-ball mode or snokerrecord otherwise. Each row prints a rank, the rod column and the grade
 * column, right-aligned against fixed column anchors. Drawing is not continuous. surfaceCreated
 * runs a short burst of redraws, and after that only touch events redraw. Releasing the back
 * button opens view 1.
 */
package com.bridatia.gamezer.billiard.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForCanvas;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;

import java.util.Vector;

public class JiLuView extends SurfaceView implements SurfaceHolder.Callback {
	MyActivity activity;
	SurfaceHolder holder;
	Bitmap bg;//清单背景图
	Bitmap beijing;//背景
	/**
	 * Replaced by the number of rows the query returned.
	 */
	int fanggeGeshu = 30;// 方格数目
	float geziHeight;// 每行数字高度
	Bitmap shuzi;// 数字
	MyButtonForCanvas fanhui; // 返回
	Vector<Vector<String>> vector;
	Canvas canvas;

	Paint paint;
	Paint paint1;
	boolean flag = true;

	public JiLuView(MyActivity activity) {
		super(activity);
		this.activity = activity;
		this.getHolder().addCallback(this);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTextSize(22f * Constant.widthRadio);

		initBitmap();
		if(MenuView.mode==MenuView.Mode_Eight){
			beijing=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.menubg),
					Constant.widthRadio, Constant.widthRadio);
			// Each returned row holds grade at index 0 and rod at index 1, which is how onDraw
			// reads them.
			String sql_select = "select grade,rod from record  order by grade desc limit 0,10;";
			vector = SQLiteUtil.query(sql_select);
		}else{
			beijing=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.menubg2), 
					Constant.widthRadio, Constant.widthRadio);
			String sql_select = "select grade,rod from snokerrecord  order by grade desc limit 0,10;";
			vector = SQLiteUtil.query(sql_select);
		}
		fanggeGeshu = vector.size();

		// Row pitch equals the height of the scaled number22 bitmap.
		geziHeight = shuzi.getHeight();

	}

	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(beijing, 0, Constant.screenHeight / 2
				- beijing.getHeight() / 2, null);
		float bgx = Constant.screenWidth / 2 - bg.getWidth() / 2;
		float bgy = Constant.screenHeight / 2 - bg.getHeight() / 2;
		canvas.drawBitmap(bg, bgx, bgy, null);

		// Column anchors sit at 16%, 50% and 85% of the panel width. For a panel 500 wide, rankx
		// is bgx + 80 and scorex is bgx + 425.
		float rankx = bgx + bg.getWidth() * 0.16f - 0;// 排名的X坐标
		float rodx = bgx + bg.getWidth() * 0.5f - 0;// 杆数的X坐标
		float scorex = bgx + bg.getWidth() * 0.85f;// 最终得分的X坐标
		float y = bgy + bg.getHeight() * 0.15f;// 各行数字Y坐标

		for (int i = 0; i < vector.size(); i++) {

			// Subtracting measureText makes each string end at its anchor. Row i's baseline is y +
			// i * geziHeight + 30 * widthRadio.
			canvas.drawText("" + (i + 1), rankx - paint.measureText("" + (i + 1)),
					i * geziHeight + y + 30 * Constant.widthRadio, paint);

			// Values must be integer strings. A parse failure throws inside onDraw and is caught
			// by onDrawcanvas, so that frame is not completed.
			String rod = "" + Integer.parseInt(vector.get(i).get(1).toString());
			String score = "" + Integer.parseInt(vector.get(i).get(0).toString());
			canvas.drawText(rod, rodx - paint.measureText(rod), i
					* geziHeight + y + 30f * Constant.widthRadio, paint);
			canvas.drawText(score, scorex - paint.measureText(score), i
					* geziHeight + y + 30f * Constant.widthRadio, paint);

		}
		fanhui.drawSelf(canvas, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Redraws at once, because no loop is running to show the button's changed state.
			fanhui.isTouchDown(x, y);

			onDrawcanvas();
			break;
		case MotionEvent.ACTION_UP:
			
			 if (fanhui.isTouchUp(x, y)) {
				 activity.toAnotherView(1);
			 }
			onDrawcanvas();
			break;
		}
		return true;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	/**
	 * The loop draws 11 frames back to back, since i is checked after each increment. It then
	 * clears flag, so later frames come only from touches.
	 */
	public void surfaceCreated(final SurfaceHolder holder) {
		this.holder = holder;
		flag = true;
		new Thread() {
			public void run() {
				int i = 0;
				while (flag) {
					onDrawcanvas();
					i++;
					if (i>10) {
						flag = false;
					}
				}
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		flag = false;
	}

	/**
	 * Builds the panel with GLFont.getImage from jilubg and three label strings, then scales it by
	 * 1.1. The middle label depends on the mode.
	 */
	public void initBitmap() {
		shuzi = Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.number22), 
				Constant.widthRadio, Constant.widthRadio);

		Paint paint = new Paint();
		Typeface typeface = Typeface.create("宋体", Typeface.NORMAL);

		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		paint.setTypeface(typeface);
		paint.setTextSize(20);
		
		Bitmap bgb = GLFont
				.getImage(
						R.drawable.jilubg,
						new int[] { R.string.rank,MenuView.mode==MenuView.Mode_Eight?R.string.break1:R.string.break2,
								R.string.finalscore }, new Paint[] { paint, paint, paint },
						new float[] { 2.15f, 2.48f, 2.82f }, new float[] { 0.1f,
								0.1f, 0.1f });
		bg = Constant.scaleToFit(bgb, Constant.widthRadio*1.1f, Constant.widthRadio*1.1f);
		Bitmap fanHui = Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.jiluback), 
				Constant.widthRadio, Constant.widthRadio);
		Bitmap fanHui2 = Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.jiluback2), 
				Constant.widthRadio*1.2f, Constant.widthRadio*1.2f);
		// The back button is placed at the panel's top-right corner, right edge and top edge. Its
		// size is 1.2 times the normal image.
		fanhui = new MyButtonForCanvas(Constant.screenWidth / 2
				+ bg.getWidth() / 2, Constant.screenHeight / 2 - bg.getHeight()
				/ 2, fanHui.getWidth()*1.2f, fanHui.getHeight()*1.2f, fanHui, fanHui2);

	}
	public void onDrawcanvas() {
		// The canvas is kept in a field and is posted only if lockCanvas returned non-null.
		canvas = holder.lockCanvas();
		try {
			synchronized (holder) {
				onDraw(canvas);
			}
		} catch (Exception e) {				 
			e.printStackTrace();			 
		} finally {
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}
	/**
	 * After this, onDraw would dereference the nulled bitmaps, so call it only once the view is no
	 * longer drawn.
	 */
	public void recycle(){
		if (beijing != null) {
			beijing.recycle();
			beijing = null;
		}
		if (bg != null) {
			bg.recycle();
			bg = null;
		}
		if (shuzi != null) {
			shuzi.recycle();
			shuzi = null;
		}
		flag = false;
	}
}
