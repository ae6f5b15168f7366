/*
 * Dialog for selecting and buying cues. Each of three rows shows a cue picture, its two stat
 * numbers and a button that reads "using", a use label for owned cues, or its own label for a
 * locked one. Releasing on a row either selects an owned cue or buys a locked one with score
 * points, then saves the change through the activity. drawSelf animates the panel on yoffect while
 * isShow or isback is set, and it closes the dialog once the panel is back at -5.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.Cue;
import com.bridatia.gamezer.billiard.eightball.MyAISnokerView;
import com.bridatia.gamezer.billiard.eightball.MyAISurfaceView;
import com.bridatia.gamezer.billiard.eightball.MySnokerView;
import com.bridatia.gamezer.billiard.eightball.MySurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.NumberUitl;

import javax.microedition.khronos.opengles.GL10;

public class ChooseCue extends BaseEntity {

	/**
	 * These are static, so the selected cue, the owned cues and the slide flags outlive a rebuilt
	 * dialog; cue 0 is owned from the start.
	 */
	public static int useCue = 0;
	public static boolean[] getCue = new boolean[] { true, false, false };
	public static boolean isShow = false;
	public static boolean isback = false;
	public static boolean isMove = false;

	TextureRect[] use = new TextureRect[3];
	TextureRect[] use_p = new TextureRect[3];
	TextureRect[] cue = new TextureRect[3];
	/**
	 * foce and crosshair hold the numbers drawn on each row, and needScore holds each cue's price
	 * in score points.
	 */
	int[] foce = new int[] { 100, 110, 120 };
	int[] crosshair = new int[] { 100, 130, 160 };
	boolean[] isTouch = new boolean[3];
	int[] needScore = new int[] { 0, 10000, 20000 };
	TextureRect using;
	NumberUitl num;
	TextureRect bg, cuebg;
	MyButtonForDraw back;
	/**
	 * Vertical slide offset, where -5 is hidden and 0 is fully shown.
	 */
	private float yoffect = -5;
	MyButtonSquare bgBtn;

	public ChooseCue(Resources res, final GL10 gl, BaseSurfaceView mv) {
		super(res, gl, mv);

		view = mv;
		
		Paint textPaint = new Paint();
        Typeface tf = Typeface.create("宋体", Typeface.NORMAL);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(tf);
        textPaint.setTextSize(21);
		
		Paint textPaint_yellow = new Paint();
		textPaint_yellow.setAntiAlias(true);
		textPaint_yellow.setColor(Color.YELLOW);
		textPaint_yellow.setTypeface(tf);
		textPaint_yellow.setTextSize(23);

		final String cueTitle = view.getResources().getString(R.string.mycue);
		// The score is painted into the background bitmap once, so the total on screen is the
		// value at the time the dialog was built.
		final String score = view.getResources().getString(R.string.myscore) + ": " + Constant.totalScore;
		
 		Bitmap bg1 = GLFont.getImage(R.drawable.choosecuebg,
				new String[] { cueTitle, score }, new Paint[] { textPaint_yellow, textPaint_yellow },
				new float[] { 0.43f, 0.7f }, new float[] { 0.06f, 0.06f });

		bg = getTextureRect(gl, bg1, 18f, 12f);
		// Spans the full screen width around the panel; a release outside it closes the dialog.
		bgBtn = new MyButtonSquare(Constant.screenWidth / 2, 
				Constant.screenHeight - Constant.getViewY(-3.7f), Constant.screenWidth,
				13 * Constant.viewRadio);
		
		Bitmap cuebg1 = GLFont.getImage(R.drawable.cuebg, new int[] { R.string.force,
				R.string.crosshair }, new Paint[] { textPaint, textPaint },
				new float[] { 0.64f, 0.64f }, new float[] { 0.4f, 0.8f });
																			
		cuebg = getTextureRect(gl, cuebg1, 20f, 1.5f);

		TextureRect base0 = getTextureRect(gl, R.drawable.back, 1f, 1f);
		back = new MyButtonForDraw(Constant.getViewX(-10), Constant.screenHeight
				- Constant.getViewY(2f), Constant.viewRadio * 2f, Constant.viewRadio, base0, base0);
		cue[0] = getTextureRect(gl, R.drawable.qiugan1, 11f, Constant.BALL_R * 1.5f);
		cue[1] = getTextureRect(gl, R.drawable.qiugan3, 11f, Constant.BALL_R * 2f);
		cue[2] = getTextureRect(gl, R.drawable.qiugan5, 11f, Constant.BALL_R * 5f);

		Bitmap use1 = GLFont.getImageForOneLine(R.drawable.using, R.string.using,
				textPaint, 1.5f, 1.5f);
		using = getTextureRect(gl, use1, 2.2f, 0.8f);

		Bitmap use21 = GLFont.getImageForOneLine(R.drawable.keepplay, R.string.use,
				textPaint, 1.5f, 0.51f);
		Bitmap use22 = GLFont.getImageForOneLine(R.drawable.keepplay1, R.string.use,
				textPaint, 1.5f, 0.51f);
		Bitmap use81 = GLFont.getImageForOneLine(R.drawable.keepplay, R.string.w1,
				textPaint, 1.5f, 0.51f);
		Bitmap use82 = GLFont.getImageForOneLine(R.drawable.keepplay1, R.string.w1,
				textPaint, 1.5f, 0.51f);
		Bitmap use91 = GLFont.getImageForOneLine(R.drawable.keepplay, R.string.w2,
				textPaint, 1.5f, 0.51f);
		Bitmap use92 = GLFont.getImageForOneLine(R.drawable.keepplay1, R.string.w2,
				textPaint, 1.5f, 0.51f);

		use[0] = getTextureRect(gl, use21, 2.3f, 1f);
		use_p[0] = getTextureRect(gl, use22, 2.3f, 1f);
		use[1] = getTextureRect(gl, use81, 2.3f, 1f);
		use_p[1] = getTextureRect(gl, use82, 2.3f, 1f);
		use[2] = getTextureRect(gl, use91, 2.3f, 1f);
		use_p[2] = getTextureRect(gl, use92, 2.3f, 1f);

		num = new NumberUitl(initTexture(gl, R.drawable.num1), .3f, .5f, 10);

	}

	@Override
	public void drawSelf(GL10 gl) {

		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 1.7f);
		blackBg.drawSelf(gl);

		// The panel background sits about 3.7 units below the rows and slides with them through
		// yoffect.
		gl.glTranslatef(0, -3.6999998f + yoffect, 0.01f);
		bg.drawSelf(gl);
		gl.glPopMatrix();

		for (int i = 0; i < 3; i++) {
			gl.glPushMatrix();
			Constant.glTranslatef_forZ(gl, 1f, 0.3f -i*2+ yoffect, 1.72f, -1.5f);
			cuebg.drawSelf(gl);
			gl.glTranslatef(-4f, 0, 0.01f);
			cue[i].drawSelf(gl);
			gl.glTranslatef(11f, 0, 0.01f);
			// Owned cues share the use[0] label, and locked cues show their own use[i] label.
			// isTouch chooses the pressed image.
			if (i == useCue) {
				using.drawSelf(gl);
			} else if (getCue[i]) {
				if (isTouch[i])
					use_p[0].drawSelf(gl);
				else
					use[0].drawSelf(gl);
			} else {
				if (isTouch[i])
					use_p[i].drawSelf(gl);
				else
					use[i].drawSelf(gl);
			}
			// Moves are relative to the button: the foce number sits 2.5 units left and slightly
			// up, and the crosshair number 0.6 below it.
			gl.glTranslatef(-2.5f, 0.25f, 0f);
			num.drawSelf(gl, "" + foce[i], true);
			gl.glTranslatef(0.1f, -0.6f, 0f);
			num.drawSelf(gl, "" + crosshair[i], true);
			gl.glPopMatrix();
		}
		back.drawSelf(gl, -8.3f, 1.75f + yoffect, 1.72f);
		// The panel moves 0.5 units per frame, so sliding from -5 to 0 takes 10 frames; isMove
		// stays true while it moves.
		if (isShow) {
			if (yoffect < 0) {
				yoffect += 0.5f;
				isMove = true;
			} else {
				isMove = false;
			}
		}

		if (isback) {
			// Once the panel is back at -5, the flags and the offset reset, the game unpauses and
			// the dialog is removed.
			if (yoffect > -5) {
				yoffect -= 0.5f;
				isMove = true;
			} else {
				isMove = false;
				isback = false;
				yoffect = -5;
				view.isPause = false;
				view.disDialog();
			}

		}
	}

	@Override
	public boolean isTouchDown(float x, float y) {
		for (int i = 0; i < 3; i++) {
			// Row hit box in view units: x runs from 7 to 10.5, and y lies between 0.8 − 2i and
			// −0.4 − 2i, so row 1 covers −1.2 to −2.4. A hit returns at once, without passing the
			// touch to back or bgBtn.
			if (x > Constant.getViewX(7f) && x < Constant.getViewX(10.5f)
					&& y > Constant.screenHeight - Constant.getViewY(0.8f - i * 2)
					&& y < Constant.screenHeight - Constant.getViewY(-0.4f - i * 2)) {
				isTouch[i] = true;
				return true;
			}
		}
		back.isTouchDown(x, y);
		bgBtn.isTouchDown(x, y);
		return false;
	}

	@Override
	public boolean isTouchUp(float x, float y) {
		for (int i = 0; i < 3; i++) {
			if (x > Constant.getViewX(7f) && x < Constant.getViewX(10.5f)
					&& y > Constant.screenHeight - Constant.getViewY(0.8f - i * 2)
					&& y < Constant.screenHeight - Constant.getViewY(-0.4f - i * 2)) {
				// Owned cue, so it is selected. Cue.usingCue changes for MySurfaceView and
				// MySnokerView; for the AI views it changes only when curPlay is player_er.
				if (getCue[i]) {
					useCue = i;
					view.cue.index = 0;
					if (view.getClass() == MySurfaceView.class ||view.getClass()==MySnokerView.class) {
						Cue.usingCue = useCue;
					} else if ((view.getClass() == MyAISurfaceView.class ||view.getClass()==MyAISnokerView.class)) {
						if (view.curPlay == BaseSurfaceView.player_er)
							Cue.usingCue = useCue;
					}
					view.activity.saveUseCue();
				} else {
					// Purchase example: with totalScore 15000, row 1 (price 10000) becomes owned
					// and selected, and 5000 remains and is saved. Row 2 (price 20000) only shows
					// the noscore toast.
					if (needScore[i] <= Constant.totalScore) {
						getCue[i] = true;
						Constant.totalScore -= needScore[i];
						view.activity.showToast(view.activity.getResources().getString(R.string.newcue));
						view.activity.saveTotalScore();
						view.activity.saveCue();
						useCue = i;
						view.cue.index = 0;
						view.activity.saveUseCue();
						if (view.getClass() == MySurfaceView.class||view.getClass()==MySnokerView.class) {
							Cue.usingCue = useCue;
						} else if ((view.getClass() == MyAISurfaceView.class ||view.getClass()==MyAISnokerView.class)) {
							if (view.curPlay == BaseSurfaceView.player_er)
								Cue.usingCue = useCue;
						}
					} else {
						view.activity.showToast(view.activity.getResources().getString(R.string.noscore));
					}
				}
			}
			// Each row's pressed state is cleared on release, whether or not the release hit it.
			isTouch[i] = false;
		}

		if (back.isTouchUp(x, y) || !bgBtn.isTouchUp(x, y)) {// back button or a touch outside the panel closes it
			isback = true;
			isShow = false;
			return true;
		}

		return false;

	}

	@Override
	public void recycle(GL10 gl) {

		bg.deleteTextture(gl);
		cuebg.deleteTextture(gl);
		back.delete(gl);
		using.deleteTextture(gl);
		for (int i = 0; i < 3; i++) {
			use[i].deleteTextture(gl);
			use_p[i].deleteTextture(gl);
			cue[i].deleteTextture(gl);
		}
	}
}
