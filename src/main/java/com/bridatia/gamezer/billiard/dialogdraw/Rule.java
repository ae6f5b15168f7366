/*
 * Shows the rules for the current game mode over a dark backdrop, with a single button that closes
 * it. The constructor chooses eight-ball or snooker rule text by the view's exact class and bakes
 * it onto one bitmap. It also sets the button's height y for that mode. A release on the button
 * unpauses the view and dismisses the dialog, and recycle frees the panel texture and the button.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MySurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.util.GLFont;

import javax.microedition.khronos.opengles.GL10;

/**
 * 规则界面
 * @File:Rule.java
 */
public class Rule extends BaseEntity{
	TextureRect bg;//规则背景
	MyButtonForDraw iSee;//"我知道了" 按钮
	/**
	 * World y of the button, chosen per mode; the touch area is placed from y - 0.3.
	 */
	float y;
	public Rule(Resources re, GL10 gl,BaseSurfaceView view) {
		super(re, gl, view);
		this.view=view;
		Paint p = new Paint();
		p.setAntiAlias(true);
		p.setColor(Color.BLACK);
		p.setTextSize(21.0f);
		Paint p2 = new Paint();
		p2.setAntiAlias(true);
		p2.setColor(Color.WHITE);
		p2.setTextSize(28.0f);
		Bitmap tempBit;
		//判断是否是8球游戏
		if(view.getClass() == MySurfaceView.class ) {
			y = -2.3f;
			tempBit = GLFont.getImage(R.drawable.rule, new int[]{R.string.rule, R.string.eightrule},
					new Paint[]{p2,p}, new int[]{420,441}, new float[]{1.0f, 0.05f}, 
					new float[]{0.15f, 0.30f});				
		} else { //判断是否是斯诺克游戏
			y = -2.6f;
			tempBit = GLFont.getImage(R.drawable.rule, new int[]{R.string.rule, R.string.snokerrule},
					new Paint[]{p2,p}, new int[]{420,441}, new float[]{1.0f, 0.05f}, 
					new float[]{0.15f, 0.30f});	
		}
		//规则的背景
		bg= this.getTextureRect(gl, tempBit,10.8f, 6.6f);	
		//“已知道了按钮 ”
		String iseestr =view.activity.getResources().getString(R.string.isee);
		// The hit area is computed from y - 0.3 in screen pixels, while drawSelf draws at y, so
		// the touch rectangle and the visible button are positioned separately.
		iSee = new MyButtonForDraw(Constant.getViewX(0), Constant.screenHeight - Constant.getViewY(y-0.3f),
				Constant.viewRadio * 3.0f,						
				Constant.viewRadio,						
				initFontBitmap(gl, R.drawable.keepplay, 3.0f ,1.0f, 21, iseestr, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.keepplay1, 3.0f,1.0f, 21, iseestr, 0.5f, 0.5f)
		);
	}
	//画规则画面
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		// blackBg sits at 1.61, the rules panel 0.01 in front of it, and the button at 1.74, so
		// each layer covers the one before.
		gl.glTranslatef(0, 0, 1.6099999f);
		blackBg.drawSelf(gl);
		
		gl.glTranslatef(0, 0, 0.01f);
		//规则文字
		bg.drawSelf(gl);
		gl.glTranslatef(0, 0,0.01f);
		gl.glPopMatrix();
		//绘画“我已知道了”的按钮
		iSee.drawSelf(gl, 0, y, 1.74f);
	}
	//触摸按下
	public boolean isTouchDown(float x, float y) {
		// Here y is the touch coordinate and hides the field y.
		return iSee.isTouchDown(x, y);
	}
	//触摸释放
	public boolean isTouchUp(float x, float y) {
		boolean isOk=false;
		//按钮触摸按下消除规则页面画面。
		if(iSee.isTouchUp(x, y)) {
			// Clears the pause before dismissing, so the game resumes when the rules close.
			this.view.isPause = false;
			this.view.disDialog();
			isOk = true;
		}
		return isOk;
	}	
	@Override
	public void recycle(GL10 gl) {
		// Releases the rules panel texture and the button; blackBg is left alone here.
		bg.deleteTextture(gl);
		iSee.delete(gl);
	}
}
