/*
 * Shows the single-player results panel and records the result when a game ends. The constructor
 * runs once. It picks eight-ball or snooker by the view's exact class and reads the score and a
 * second stat from that view. It then updates the stored best score and the total score, saves a
 * grade row, and bakes three text lines onto the panel bitmap. drawSelf slides the panel and both
 * buttons down from offset 5 to 0 and stops the particle effect once they land. A touch release on
 * a button either leaves for the main menu or restarts the game and closes the dialog.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.adv.AdvManager;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MySnokerView;
import com.bridatia.gamezer.billiard.eightball.MySurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.particlesys.ParticleRender;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;

import javax.microedition.khronos.opengles.GL10;

/**
 * 单机版当界进入结算画面
 * @File:GameEnd.java
 */
public class GameEnd extends BaseEntity {
	/**
	 * Created only when this game's score beats the stored best for the mode; otherwise it stays
	 * null, which drawSelf checks before drawing or stopping it.
	 */
	public ParticleRender myParticle1;//粒子效果
	private TextureRect bg;//背景
	private MyButtonForDraw mainBtn;//主要回到进入界面的按钮
	private MyButtonForDraw againBtn;//继续游戏
	/**
	 * Vertical world offset shared by the panel and both buttons; it starts at 5 and is lowered
	 * each frame to slide the dialog into place.
	 */
	private float yOffect;
	/**
	 * Score and second stat, read from the view once in the constructor; the panel text is built
	 * from these copies.
	 */
	int date_score;
	int date_break;
	
	public GameEnd(Resources re, GL10 gl,BaseSurfaceView view) {
		super(re, gl, view);
		// p styles the two smaller white lines, p2 the larger yellow title line.
		Paint p = new Paint();
		Typeface font =Typeface.create("宋体", Typeface.NORMAL);
		p.setAntiAlias(true);
		p.setColor(Color.WHITE);
		p.setTypeface(font);
		
		p.setTextSize(23);
		Paint p2 = new Paint();
		p2.setAntiAlias(true);
		p2.setColor(Color.YELLOW);
		p2.setTypeface(font);
		p2.setTextSize(32);
		this.view=view;
		
		//主要回到进入界面的按钮
		String text =view.activity.getResources().getString(R.string.mianmenu);
		// The hit area is given in screen pixels through Constant.getViewX/getViewY and is
		// separate from the world position passed to drawSelf each frame, so moving one does not
		// move the other.
		mainBtn = new MyButtonForDraw(Constant.getViewX(-2.5f), Constant.screenHeight - Constant.getViewY(-3.0f),
				Constant.viewRadio * 3.0f,						
				Constant.viewRadio * 2f,	
				initFontBitmap(gl, R.drawable.gomain, 3.0f ,1.0f, 21, text, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.gomain_p, 3.0f,1.0f, 21, text, 0.5f, 0.5f)
		);
		//继续玩
		String keepstr =view.activity.getResources().getString(R.string.playagain);
		againBtn = new MyButtonForDraw(Constant.getViewX(2.5f), Constant.screenHeight - Constant.getViewY(-3.0f),
				Constant.viewRadio * 3.0f,						
				Constant.viewRadio * 2f,						
				initFontBitmap(gl, R.drawable.keepplay, 3.0f ,1.0f, 21, keepstr, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.keepplay1, 3.0f,1.0f, 21, keepstr, 0.5f, 0.5f)
		);	
		//初始化数据
		String str;
		// Exact class match, not instanceof: every other view class takes the snooker branch and
		// is cast to MySnokerView.
		if(this.view.getClass() == MySurfaceView.class ) {
			str = view.getResources().getString(R.string.break1);
			date_score = ((MySurfaceView)this.view).score;
			date_break = ((MySurfaceView)this.view).maxRole;
			// Strictly greater, so a score equal to the best leaves the preferences, Constant and
			// the particle effect untouched.
			if(date_score > Constant.bestEightScore){
				myParticle1=new ParticleRender(gl, this.initTexture(gl, R.drawable.c1));
				view.activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt("bestEightScore",date_score).commit();
				Constant.bestEightScore = date_score;
			}
			if(this.view.jinqiuRender != null)this.view.jinqiuRender = null;
			// Eight-ball adds the score as is, while snooker adds ten times it; for example, a
			// snooker score of 45 adds 450.
			view.activity.addTotalScore(date_score);
			SQLiteUtil.insertGrade(date_score, date_break);
		} else { 
			str = view.getResources().getString(R.string.break2);
			date_score = ((MySnokerView)this.view).score;
			date_break = ((MySnokerView)this.view).maxBreak;
			if(date_score > Constant.bestSnokerScore){
				myParticle1=new ParticleRender(gl ,this.initTexture(gl, R.drawable.c1));
				view.activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt("bestSnokerScore",date_score).commit();
				Constant.bestSnokerScore = date_score;
			}
			view.activity.addTotalScore(date_score * 10);
			SQLiteUtil.insertSnokerGrade(date_score, date_break);
			if(this.view.jinqiuRender != null)this.view.jinqiuRender = null;
		}
		String str1 = view.getResources().getString(R.string.timeout);
		String str2 = str + ": " + date_break;
		String str3= view.getResources().getString(R.string.finalscore)+ ": " + date_score;
		
		// The text is painted into the bitmap here, once, so the panel keeps showing these values
		// even if the view's fields change later.
		Bitmap tempBit = GLFont.getImage(R.drawable.gameendbg, new String[]{str1,str2,str3},new Paint[]{p2,p,p},
				new float[]{1.0f, 0.15f, 0.15f}, new float[]{0.15f, 0.36f, 0.63f});
		bg = this.getTextureRect(gl, tempBit,10.8f, 6.6f);
		yOffect = 5;
		// Saves Constant.totalScore as it stands after the addTotalScore call made in either
		// branch.
		view.activity.getPreferences(Activity.MODE_PRIVATE).edit().putInt("totalScore", Constant.totalScore).commit();
		view.activity.cancelToast();
		
	}

	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 2);
		blackBg.drawSelf(gl);
		gl.glTranslatef(0, 0 + yOffect, 0.1f);
		//背景
		bg.drawSelf(gl);
		gl.glPopMatrix();
		
		//继续玩
		againBtn.drawSelf(gl, 2.3f, yOffect+-2.2f, 2.2f);
		//主要进入画面
		mainBtn.drawSelf(gl, -2.3f, yOffect+-2.2f, 2.2f);
		if(myParticle1 != null)myParticle1.onDraw(gl);//绘制粒子
		
		// Starting from 5 in steps of 0.45, the offset is still 0.05 after 11 steps and the 12th
		// step takes it to -0.4. The next frame clamps it to 0 and marks the particles dead.
		if(yOffect > 0)yOffect -= 0.45f;
		else {
			yOffect = 0;
			if(myParticle1 != null)myParticle1.isAlive=false;
		}
	}
	/**
	 * Lets both buttons register the press and always returns false.
	 */
	public boolean isTouchDown(float x, float y) {
		mainBtn.isTouchDown(x, y);
		againBtn.isTouchDown(x, y);
		return false;
	}
	/**
	 * Returns true only when the release lands on one of the two buttons; the main-menu button is
	 * tested first.
	 */
	public boolean isTouchUp(float x, float y) {
		boolean isOk=false;
		//按下回到主画面的按钮
		if(mainBtn.isTouchUp(x, y)) {
			view.activity.toAnotherView(1);
			AdvManager.getInstance().showInterstitialAdv(view.activity,false);
			isOk = true;
		} else if(againBtn.isTouchUp(x, y)) {//继续玩
			AdvManager.getInstance().showInterstitialAdv(view.activity,false);
			// Puts the panel back 5 units up, so the slide-in plays again if this object is drawn
			// again.
			yOffect = 5;
			this.view.initGame();
			this.view.disDialog();
			isOk = true;
		}	
		return isOk;
	}
}
