/*
 * Shows the result of a player-versus-AI match for eight-ball or snooker. The constructor runs
 * once and picks the mode by the view's exact class. It copies a pair of stats per side into
 * date1/date2, bakes them onto the background bitmap, and awards total score and a sound by who
 * won. It also builds the name panels, the portraits, the light, the gold frame, the winner label
 * and two buttons. drawSelf animates a rotating light behind the winner's side and a winner label
 * that shrinks from scale 2.5 toward 1. A touch release on a button either goes to the main menu
 * or restarts the match and closes the dialog.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.adv.AdvManager;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyAISnokerView;
import com.bridatia.gamezer.billiard.eightball.MyAISurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.view.AILevelView;

import javax.microedition.khronos.opengles.GL10;

public class GameVsEnd extends BaseEntity {
	/**
	 * Rotation of the light in degrees; it rises by 1 each frame and is not reset.
	 */
	float angle = 0;
	/**
	 * In eight-ball, date1 holds the maxRole pair and date2 the useRole pair; in snooker, date1
	 * holds the scores and date2 the maxBreak pair. Index 0 belongs to the player and index 1 to
	 * the AI.
	 */
	private int date1[] = new int[2];//成绩
	private int[] date2 = new int[2];//成绩2
	TextureRect bg;//背景
	/**
	 * Scale of the winner label. drawSelf shrinks it by 0.1 a frame while it is above 1, and a
	 * replay resets it to 2.5.
	 */
	float ss = 2.5f;
	float startx1;
	float startx2;	
	
	//灯光，人头像边框，金色边框，人头像，胜利字样
	TextureRect light, headbg1, headbg2, jinse, head, headai, wintext;
	
	private MyButtonForDraw mainBtn;//主菜单按钮
	private MyButtonForDraw againBtn;//继续游戏按钮
	
	public GameVsEnd(Resources re, GL10 gl,BaseSurfaceView view) {
		super(re, gl, view);
		this.view = view;
		Paint p1 = new Paint();
		Typeface font =Typeface.create("宋体", Typeface.NORMAL);
		p1.setAntiAlias(true);
		p1.setColor(Color.WHITE);
		p1.setTypeface(font);
		p1.setTextSize(22.0f);
		Bitmap tempBit;
		//如果是与AI对战的八球游戏画面
		if(view.getClass() == MyAISurfaceView.class ) {
			date1[0] = ((MyAISurfaceView)view).maxRole[0];
			date1[1] = ((MyAISurfaceView)view).maxRole[1];
			date2[0] = ((MyAISurfaceView)view).useRole[0];
			date2[1] = ((MyAISurfaceView)view).useRole[1];
			String str00 = view.getResources().getString(R.string.break1);
			String str1 =  str00 + ": " + date1[0];
			String str11 = view.getResources().getString(R.string.usecue);
			String st =  str11 + ": " + date2[0];
			String str2 =  str00 + ": " + date1[1];
			String st1 =  str11 + ": " + date2[1];
			
			// The third array puts the first two lines at 0.18 and the last two at 0.615, which
			// keeps the index 0 values apart from the index 1 values.
			tempBit = GLFont.getImage(R.drawable.aiendbg, new String[]{str1,st,str2,st1},new Paint[]{p1,p1,p1,p1},
					new float[]{0.18f, 0.18f, 0.615f,  0.615f}, new float[]{0.6f, 0.65f, 0.6f, 0.65f});
			
			bg = this.getTextureRect(gl, tempBit,18.5f, 13.5f);
			startx1 = -4;
			startx2 = 4;
		} else if(view.getClass() == MyAISnokerView.class ) {//如果是与AI对战的斯诺克游戏画面
			date1[0] = ((MyAISnokerView)view).score[0];
			date1[1] = ((MyAISnokerView)view).score[1];
			date2[0] = ((MyAISnokerView)view).maxBreak[0];
			date2[1] = ((MyAISnokerView)view).maxBreak[1];
			String str00 = view.getResources().getString(R.string.break2);
			// Snooker swaps the array roles of the eight-ball branch: date2 feeds the break lines
			// and date1 the final-score lines.
			String str1 =  str00 + ": " + date2[0];
			String str11 =  view.getResources().getString(R.string.finalscore) + ": " + date1[0];
			String str2 =  str00 + ": " + date2[1];
			String st1 =  view.getResources().getString(R.string.finalscore) + ": " + date1[1];
			
			tempBit = GLFont.getImage(R.drawable.aisnokerendbg, new String[]{str1,str11,str2,st1},
					new Paint[]{p1,p1,p1,p1},
					new float[]{0.18f, 0.18f, 0.615f,  0.615f}, new float[]{0.6f, 0.65f, 0.6f, 0.65f});
			bg = this.getTextureRect(gl, tempBit,18.5f, 13.5f);
			startx1 = -4;
			startx2 = 4;
		}

		// A player win adds (aiLevel + 2) * 100, for example 300 at aiLevel 1, and plays sound 5;
		// any other result adds a flat 100 and plays sound 6.
		if(view.winPlay==BaseSurfaceView.player_er) {
			view.activity.playSound(5,0);
			view.activity.addTotalScore((AILevelView.aiLevel+2) * 100);
		} else {
			view.activity.addTotalScore(100);
			view.activity.playSound(6,0);
		}
		// The smaller size applies only to the name labels built below, since the stats bitmap was
		// already drawn at size 22.
		p1.setTextSize(20.0f);
		//灯光效果
		light = this.getTextureRect(gl, R.drawable.light, 9.0f, 9.0f);
		//玩家
		headbg1 = this.getTextureRect(gl, GLFont.getImageForOneLine(R.drawable.headbg, R.string.user1, p1, 1.0f, 0.89f),
				4.0f,  5.0f);
		//对手
		int id = R.string.user2;
		// aiLevel 1 and 2 each get their own opponent name; any other level keeps user2.
		if(AILevelView.aiLevel==1) {
			id = R.string.user3;
		}else if(AILevelView.aiLevel==2) {
			id = R.string.user4;
		}
		headbg2 = this.getTextureRect(gl, GLFont.getImageForOneLine(R.drawable.headbg, id, p1, 1.0f, 0.89f),
				4.0f,  5.0f);
		//金色边框
		jinse = this.getTextureRect(gl, R.drawable.jinbian, 4.4f,  5.4f);									
		
		head = this.getTextureRect(gl, R.drawable.head, 3.5f,  3.5f);
		headai = this.getTextureRect(gl, R.drawable.headai, 3.5f,  3.5f);
									
		wintext = this.getTextureRect(gl, R.drawable.winner, 3.0f, 1.0f);		
		
		//返回主画面的按钮
		String text =view.activity.getResources().getString(R.string.mianmenu);
		// The touch rectangle is in screen pixels and is set independently of the world position
		// (-2.3, -3.5) used in drawSelf.
		mainBtn = new MyButtonForDraw(Constant.getViewX(-2.3f), Constant.screenHeight - Constant.getViewY(-4.0f),
				Constant.viewRadio * 3.3f,						
				Constant.viewRadio * 2,			
				initFontBitmap(gl, R.drawable.gomain, 3.0f ,1.0f, 21, text, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.gomain_p, 3.0f,1.0f, 21, text, 0.5f, 0.5f)
		);
		//继续玩
		String keepstr =view.activity.getResources().getString(R.string.playagain);
		againBtn = new MyButtonForDraw(Constant.getViewX(2.3f), Constant.screenHeight - Constant.getViewY(-4.0f),
				Constant.viewRadio * 3.3f,						
				Constant.viewRadio * 2,				
				initFontBitmap(gl, R.drawable.keepplay, 3.0f ,1.0f, 21, keepstr, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.keepplay1, 3.0f,1.0f, 21, keepstr, 0.5f, 0.5f)
		);	
		
		ss = 2.5f;
		view.activity.cancelToast();
	}	
	/**
	 * Passes the press to both buttons and always returns false.
	 */
	public boolean isTouchDown(float x, float y) {
		mainBtn.isTouchDown(x, y);
		againBtn.isTouchDown(x, y);
		return false;
	}
	public boolean isTouchMove(float x, float y) {
		return super.isTouchMove(x, y);
	}
    //触摸释放事件
	public boolean isTouchUp(float x, float y) {
		// The main-menu button is tested first; the method returns true only when one of the
		// buttons takes the release.
		boolean isOk=false;
		if(mainBtn.isTouchUp(x, y)) {
			view.activity.toAnotherView(1);
			AdvManager.getInstance().showInterstitialAdv(view.activity,false);
			isOk = true;
		} else if(againBtn.isTouchUp(x, y)) {
			// 继续玩
			ss = 2.5f;
			// Replay also calls initBallP before dismissing, unlike the single-player dialog; ss
			// was reset just above so the winner label scales in again.
			this.view.initGame();
			this.view.initBallP();
			this.view.disDialog();
			isOk = true;
			//显示插屏广告
			AdvManager.getInstance().showInterstitialAdv(view.activity,false);
		}
		return isOk;
	}
	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		// Depth rises from 1.70 for the stats panel, through 1.75 for the light and 1.78 for the
		// head panels, to 1.80 for the buttons, so each later layer sits in front.
		gl.glTranslatef(0, 0 , 1.6999998f);
		bg.drawSelf(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		// Centres the light on the winner's panel: x -4 when the player won, otherwise x 4.
		gl.glTranslatef((view.winPlay==BaseSurfaceView.player_er ? -4 : 4), 2, 1.75f);
		// OpenGL normalises the axis (0, 0, 1.75), so this is a plain turn about z.
		gl.glRotatef(angle, 0, 0, 1.75f);
		angle+=1;
		light.drawSelf(gl);
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(-4, 2, 1.7800002f);
		headbg1.drawSelf(gl);
		// The small z steps keep the frame, portrait and label in front of the name panel they
		// overlay.
		gl.glTranslatef(0, 0, 0.01f);
		
		if(view.winPlay==BaseSurfaceView.player_er) {
			jinse.drawSelf(gl);
		}
		gl.glTranslatef(0, 0.5f, 0.005f);
		head.drawSelf(gl);
		// ss shrinks only in whichever branch draws the label; with a single winner it loses 0.1 a
		// frame and goes from 2.5 to about 1 in some 15 frames.
		if(view.winPlay==BaseSurfaceView.player_er) {
			gl.glTranslatef(0, -1, 0.005f);			
			gl.glRotatef(30, 0, 0, 1);
			gl.glScalef(ss, ss, 1);
			
			wintext.drawSelf(gl);
			if(ss > 1)ss-=0.1f;
		}
		gl.glPopMatrix();
		
		gl.glPushMatrix();
		gl.glTranslatef(4, 2, 1.7800002f);
		headbg2.drawSelf(gl);
		gl.glTranslatef(0, 0, 0.005f);
		
		if(view.winPlay==BaseSurfaceView.player_AI) {
			jinse.drawSelf(gl);
		}
		gl.glTranslatef(0, 0.5f, 0.005f);
		headai.drawSelf(gl);
		
		if(view.winPlay==BaseSurfaceView.player_AI) {
			gl.glTranslatef(0, -1, 0.005f);			
			gl.glRotatef(30,0,0,1.0f);
			gl.glScalef(ss, ss, 1);
			
			wintext.drawSelf(gl);
			if(ss > 1)ss-=0.1f;
		}
		gl.glPopMatrix();
		
		// The buttons are drawn at fixed world positions, while their touch areas come from the
		// screen rectangles set in the constructor.
		mainBtn.drawSelf(gl, -2.3f, -3.5f, 1.8000002f);
		
		againBtn.drawSelf(gl, 2.3f, -3.5f, 1.8000002f);
	}
}
