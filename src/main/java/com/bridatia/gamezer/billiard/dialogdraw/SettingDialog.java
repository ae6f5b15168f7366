/*
 * Draws and handles a modal settings panel over a game view. It has sliding switches for music and
 * sound effects, a third switch for the aiming line on the two AI views or a help entry on other
 * views, and an exit button. The constructor copies the current global flags into local state and
 * builds one background texture with the text labels drawn onto it. Each drawSelf call advances
 * the panel's slide-in and moves the switch knobs toward their targets, so the animation needs a
 * redraw every frame. isTouchDown arms the buttons, and isTouchUp acts on the one released over,
 * writes the changed flag back and asks the activity to save it; a release outside the panel
 * closes the dialog.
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
import com.bridatia.gamezer.billiard.eightball.MyAISnokerView;
import com.bridatia.gamezer.billiard.eightball.MyAISurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.util.GLFont;

import javax.microedition.khronos.opengles.GL10;

public class SettingDialog extends BaseEntity {

	private TextureRect	settingbg;
	private TextureRect	sound_on;
	private TextureRect	sound_off;
	private TextureRect	sound_ball;
	private boolean		isMusic=true;
	private boolean		isSound=true;
	private boolean		isReticle=true;//默认开启瞄准线
	/**
	 * Vertical offset of the panel during its slide-in, starting at 3.0.
	 */
	private float		y_offect=3.0f;
	/**
	 * Horizontal knob offsets for the three switches: 0.7 is the on position and -0.7 the off
	 * position, and drawSelf steps them 0.1 per frame toward the current flag.
	 */
	private float		x_music=0.7f;
	private float		x_sound=0.7f;
	private float		x_reticle=0.7f;
	private MyButtonSquare	myBtn;
	private MyButtonSquare	musicBtn;
	private MyButtonSquare	soundBtn;
	private MyButtonSquare	reticleBtn;
	private MyButtonSquare	exitBtn;
	private MyButtonSquare	helpBtn;
	float       sx=0;
	/**
	 * True for the AI views, where the third row is the aiming-line switch instead of help; it
	 * also decides which third button receives touches.
	 */
	boolean isAI=false;
	private TextureRect		exitTB;
	private TextureRect		helpTB;
	public SettingDialog(GL10 gl, Resources resources,
			BaseSurfaceView surfaceView) {
		super(resources, gl, surfaceView);
		this.view=surfaceView;
		isMusic=Constant.musicFlag;
		isSound=Constant.soundFlag;
		isReticle=BaseSurfaceView.isReticle;
		// Knobs start at their final positions, so the switches do not animate when the dialog
		// opens.
		x_music=(isMusic)?(0.7f):(-0.7f);
		x_sound=(isSound)?(0.7f):(-0.7f);
		x_reticle=(isReticle)?(0.7f):(-0.7f);
		settingbg=getTextureRect(gl, R.drawable.settingbg, 6f, 8f);
		sound_on=getTextureRect(gl, R.drawable.sound_on, 2f, 0.8f);
		sound_off=getTextureRect(gl, R.drawable.sound_off, 2f, 0.8f);
		sound_ball=getTextureRect(gl, R.drawable.baif, 1f, 1f);	
		Paint pt=new Paint();
		Typeface typeface=Typeface.create("宋体", Typeface.NORMAL);
		pt.setAntiAlias(true);
		pt.setColor(Color.WHITE);
		pt.setTypeface(typeface);
		pt.setTextSize(31);
		Bitmap	big;
		// Exact class comparison, so a subclass of either AI view is treated as non-AI.
		if(surfaceView.getClass()==MyAISurfaceView.class||surfaceView.getClass()==MyAISnokerView.class){
			sx=-7.5f;
			isAI=true;
		 // Four strings are drawn onto the settings background in the same white paint; only the
		 // third string differs between the two branches.
		 big=GLFont.getImage(R.drawable.settingbg,
				new int[]{R.string.music,R.string.sound,R.string.reticle,R.string.leave},
				new Paint[]{pt,pt,pt,pt},
				new float[]{0.2f,0.2f,0.2f,0.2f},
				new float[]{0.18f,0.42f,0.65f,0.89f});
		}else{
			sx=-8f;
			 big=GLFont.getImage(R.drawable.settingbg,
						new int[]{R.string.music,R.string.sound,R.string.help,R.string.leave},
						new Paint[]{pt,pt,pt,pt},
						new float[]{0.2f,0.2f,0.2f,0.2f},
						new float[]{0.18f,0.42f,0.65f,0.89f});
		}
		// The plain background loaded above is released and replaced by the labelled bitmap.
		settingbg.deleteTextture(gl);
		settingbg=getTextureRect(gl, big, 6f, 8f);
		// myBtn covers the whole 6 by 8 panel, scaled by viewRadio like the other buttons, and
		// only tells a release inside the panel from one outside it.
		myBtn=new MyButtonSquare(Constant.getViewX(-6.4f), Constant.screenHeight-Constant.getViewY(1.3f),
				6f*Constant.viewRadio, 8f*Constant.viewRadio);	
		musicBtn=new MyButtonSquare(Constant.getViewX(-5.8f), Constant.screenHeight-Constant.getViewY(4.4f),
				2.5f*Constant.viewRadio, 1.5f*Constant.viewRadio);	
		soundBtn=new MyButtonSquare(Constant.getViewX(-5.8f), Constant.screenHeight-Constant.getViewY(2.5f),
				2.5f*Constant.viewRadio, 1.5f*Constant.viewRadio);	
		reticleBtn=new MyButtonSquare(Constant.getViewX(-5.8f), Constant.screenHeight-Constant.getViewY(0.1f),
				2.1f*Constant.viewRadio, 1.5f*Constant.viewRadio);
		exitBtn=new MyButtonSquare(Constant.getViewX(-7.5f), Constant.screenHeight-Constant.getViewY(-1.3f),
				4f*Constant.viewRadio, 2f*Constant.viewRadio);
		helpBtn=new MyButtonSquare(Constant.getViewX(-7.5f), Constant.screenHeight-Constant.getViewY(0.8f),
				4f*Constant.viewRadio, 2f*Constant.viewRadio);
		exitTB=getTextureRect(gl, R.drawable.exittb, 1f, 1f);
		helpTB=getTextureRect(gl, R.drawable.helptb, 1f, 1f);
	}

	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 1.7f);
		blackBg.drawSelf(gl);
		// slide the panel in from above
		if(y_offect>0){
			// From 3.0, seven steps reach about 0.2 and the eighth leaves it near -0.2, where it
			// stays.
			y_offect-=0.4f;
		}
		gl.glTranslatef(-6f, 1.6f+y_offect, 0.1f);
		settingbg.drawSelf(gl);
		// The row translations below accumulate; each row first undoes the previous knob offset
		// and then moves 1.9 down, so knob movement never shifts the rows beneath.
		gl.glTranslatef(0, 0.7f, 0);
		if(isMusic){
			gl.glTranslatef(1.5f, 2.1f, 0.10f);
			sound_on.drawSelf(gl);
			// From off at -0.7, the knob needs fourteen 0.1 steps to reach 0.7.
			if(x_music<0.7f){
				x_music+=0.1f;
			}
			gl.glTranslatef(x_music, 0, 0.10f);
			sound_ball.drawSelf(gl);
		}else{
			gl.glTranslatef(1.5f, 2.1f, 0.10f);
			sound_off.drawSelf(gl);
			if(x_music>-0.7f){
				x_music-=0.1f;
			}
			gl.glTranslatef(x_music, 0, 0.10f);
			sound_ball.drawSelf(gl);
		}
		if(isSound){
			gl.glTranslatef(-x_music, -1.9f, -0.10f);
			sound_on.drawSelf(gl);
			if(x_sound<0.7f){
				x_sound+=0.1f;
			}
			gl.glTranslatef(x_sound, 0, 0.10f);
			sound_ball.drawSelf(gl);
		}else{
			gl.glTranslatef(-x_music, -1.9f, -0.10f);
			sound_off.drawSelf(gl);
			if(x_sound>-0.7f){
				x_sound-=0.1f;
			}
			gl.glTranslatef(x_sound, 0, 0.10f);
			sound_ball.drawSelf(gl);
		}
		if(isAI){
			if(isReticle){
				gl.glTranslatef(-x_sound,-1.9f, -0.10f);
				sound_on.drawSelf(gl);
				if(x_reticle<0.7f){
					x_reticle+=0.1f;
				}
				gl.glTranslatef(x_reticle, 0, 0.10f);
				sound_ball.drawSelf(gl);
			}else{
				gl.glTranslatef(-x_sound,-1.9f, -0.10f);
				sound_off.drawSelf(gl);
				if(x_reticle>-0.7f){
					x_reticle-=0.1f;
				}
				gl.glTranslatef(x_reticle, 0, 0.10f);
				sound_ball.drawSelf(gl);
			}
		}else{
			// Non-AI views draw the help icon in the third row, undoing the sound knob offset plus
			// a further 0.1 to the left.
			gl.glTranslatef(-x_sound-0.1f, -1.9f, 0.10f);
	        helpTB.drawSelf(gl);	
		}
		gl.glPopMatrix();
		// The exit icon gets its own matrix, so it follows only the slide offset and not the row
		// translations.
		gl.glPushMatrix();
		gl.glTranslatef(-4.65f, 0.6f+y_offect-2f, 1.7f+0.2f);
		exitTB.drawSelf(gl);
		gl.glPopMatrix();
	}

	@Override
	public boolean isTouchDown(float x, float y) {
		// Each relevant button is armed; the result is always false whatever was hit.
		musicBtn.isTouchDown(x, y);
		soundBtn.isTouchDown(x, y);
		exitBtn.isTouchDown(x, y);
		if(isAI){
			reticleBtn.isTouchDown(x, y);
		}else{
			helpBtn.isTouchDown(x, y);
		}
		myBtn.isTouchDown(x, y);
	return false;
	}

	@Override
	public boolean isTouchUp(float x, float y) {
		// Buttons are checked in a fixed order and the first one released over wins; each handled
		// case returns true and keeps the dialog open.
		if(musicBtn.isTouchUp(x, y)){
			Constant.musicFlag=!Constant.musicFlag;
			isMusic=Constant.musicFlag;
			// The global flag is flipped before playMusic and saveEffect run, so both see the new
			// value.
			view.activity.playMusic();
			view.activity.saveEffect();
			return true;
		}
		if(soundBtn.isTouchUp(x, y)){
			Constant.soundFlag=!Constant.soundFlag;
			isSound=Constant.soundFlag;
			view.activity.saveEffect();
			return true;
         }
		if(exitBtn.isTouchUp(x, y)){
			view.activity.showExitDialog();
			return true;
			}
		if(isAI){
			if(reticleBtn.isTouchUp(x, y)){
				// The new value comes from the local copy, which the constructor and this branch
				// keep equal to the global.
				BaseSurfaceView.isReticle=!isReticle;
				isReticle=BaseSurfaceView.isReticle;
				view.activity.saveReticle();
				return true;
			}
			
		}else{
			if(helpBtn.isTouchUp(x, y)){
				// Help keeps the game paused and switches to the rules dialog.
				view.isPause=true;
				view.showDialog(RULE);
				return true;	
			}
		}
		// A release anywhere else on the panel is swallowed with no action.
		if(myBtn.isTouchUp(x, y)){
			return true;	
		}
		// touch outside the panel closes the dialog
		view.isPause=false;
		// Resetting the offset makes the panel slide in again the next time it is shown; this
		// closing release is the only path that returns false.
		y_offect=3.0f;
		view.disDialog();
		return false;
	}
	/**
	 * Resets the slide-in, so a dialog closed from outside also animates when it is next shown.
	 */
	public void disdialog(){
		y_offect=3.0f;
	}
	@Override
	public void recycle(GL10 gl) {
		// Frees each texture this dialog still holds, including the labelled background.
		settingbg.deleteTextture(gl);
		sound_on.deleteTextture(gl);
		sound_off.deleteTextture(gl);
		sound_ball.deleteTextture(gl);
		exitTB.deleteTextture(gl);
		helpTB.deleteTextture(gl);
	}

}
