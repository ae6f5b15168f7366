/*
 * Two-button dialog shown over a paused game. The constructor pauses the view and starts a thread
 * that slides the panel in by raising xOffect from -5 to 0. drawSelf reads xOffect every frame to
 * place the panel and both buttons inside a scissor strip. Releasing on leave cancels the toast
 * and calls toAnotherView(1), and releasing on keep unpauses the game and closes the dialog.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;

import javax.microedition.khronos.opengles.GL10;

public class Exit extends BaseEntity{
	

	TextureRect bg;
	MyButtonForDraw leave,keep;
	
	/**
	 * Horizontal slide offset, written by the animation thread and read while drawing; -5 is to
	 * the left, and 0 is in place.
	 */
	private float xOffect=-5;
	
	public Exit(Resources res, GL10 gl, BaseSurfaceView v) {
		super(res, gl, v);
		view = v;
		view.isPause =true;
		
		String exit=view.activity.getResources().getString(R.string.exit);
		bg=initFontBitmap(gl, R.drawable.exitbg, 9, 6, 24, exit, 0.5f, 0.3f);
		
		String menu=view.activity.getResources().getString(R.string.mianmenu);
		leave =new MyButtonForDraw(Constant.getViewX(-2.3f), Constant.screenHeight - Constant.getViewY(-2.2f), 
				3 * Constant.viewRadio, 1.5f*Constant.viewRadio, 
				initFontBitmap(gl, R.drawable.gomain,3,1, 21, menu, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.gomain_p,3,1, 21, menu, 0.5f, 0.5f));
		
		String keepstr=view.activity.getResources().getString(R.string.keep);
		keep=new MyButtonForDraw(Constant.getViewX(2.3f), Constant.screenHeight - Constant.getViewY(-2.2f), 
				3 * Constant.viewRadio, 1.5f*Constant.viewRadio,  
				initFontBitmap(gl, R.drawable.keepplay,3,1, 21, keepstr, 0.5f, 0.5f),
				initFontBitmap(gl, R.drawable.keepplay1,3,1, 21, keepstr, 0.5f, 0.5f));
		
		// slides the dialog in from the left
		new Thread() {  
		    public void run() {  
		    	// The thread takes ten steps of 0.5 units, 30 ms apart, so the slide lasts about
		    	// 300 ms; the assignment after the loop pins the offset at exactly 0.
		    	while(xOffect<0){
					xOffect+=0.5f;
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				xOffect=0;
		    }
		    
		}.start();
		
	}
	
	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 1.7f+0.2f);
		blackBg.drawSelf(gl);
		GLES20.glEnable(GLES20.GL_SCISSOR_TEST); 
		// Drawing is clipped to a full-height strip 15 view units wide that starts at view x -7,
		// so while sliding the panel appears only inside it.
		gl.glScissor(Constant.getViewX(-7), 0, (int)(15*Constant.viewRadio),Constant.screenHeight);
		gl.glTranslatef(0+xOffect, Constant.BOTTOM_YOFFSET, 0.01f);
		bg.drawSelf(gl);
		gl.glPopMatrix();
		leave.drawSelf(gl, -2.3f+xOffect, -2.2f, 1.96f);
		keep.drawSelf(gl, 2.3f+xOffect, -2.2f, 1.96f);
		GLES20.glDisable(GLES20.GL_SCISSOR_TEST); 
	}
	
	@Override
	public boolean isTouchDown(float x, float y) {
		leave.isTouchDown(x, y);
		keep.isTouchDown(x, y);
		// Touch down only sets the buttons' pressed state and always reports false.
		return false;
	}
	
	@Override
	public boolean isTouchUp(float x, float y) {

		if (leave.isTouchUp(x, y)) {
			view.activity.cancelToast();
			view.activity.toAnotherView(1);
			return true;
		} else if (keep.isTouchUp(x, y)) {
			view.isPause =false;
			view.disDialog();
			return true;
		}
		
		return false;
		
	}

}
