/*
 * Shows a win banner whose image is split into upper and lower halves. The halves slide in from
 * opposite sides, meet in the centre, pause, then slide apart. A thread started by the constructor
 * drives this by writing xOffect while drawSelf reads it. When the halves have left, the thread
 * resets the balls, shows the cue and restarts the game timer.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;
import android.opengl.GLES20;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.eightball.TimeThread;

import javax.microedition.khronos.opengles.GL10;

public class Win extends BaseEntity{
	private TextureRect		bg;
	/**
	 * Volatile because the animation thread writes it and the render thread reads it each frame.
	 */
	private volatile float  xOffect;
	public Win(Resources resources, GL10 gl, final BaseSurfaceView view) {
		super(resources, gl, view);
		bg=getTextureRect(gl, R.drawable.good, 10.8f, 6.6f);
		this.view=view;	
		xOffect=-5.0f;
		new Thread(){
			public void run() {
				try {				
					// Timing stays stopped for the whole sequence and restarts only after the
					// balls are reset.
					TimeThread.isTiming = false;
					if(view.jinqiuRender!=null){
						Thread.sleep(2000);
					}
					// Steps of 0.45 every 40 ms carry -5.0 past zero in twelve steps, to about
					// 0.4, which the next line snaps back to 0; an interrupt here also lands on 0
					// and skips the rest of the slide-in.
					while(xOffect<0){
						xOffect+=0.45f;
						Thread.sleep(40);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				xOffect=0;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Twelve more steps carry it from 0 to about 5.4, moving both halves off screen.
				while(xOffect<5){
					xOffect+=0.45f;
					try {
						Thread.sleep(40);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Win.this.view.initBallP();
				Win.this.view.cue.setShowCueFlag(true);
				TimeThread.isTiming = true;
				// Only a WinContinue dialog closes itself and moves on.
				if(type==WinContinue){
					Win.this.view.disDialog();
					Win.this.view.cycleDialog();
				}
			}
		}.start();
	}
	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0, 0, 3.5f);
		blackBg.drawSelf(gl);
		GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        // Scissor boxes use window coordinates with the origin at the bottom left, so this box
        // clips drawing to the upper half, where the image sits at xOffect.
        gl.glScissor(0, Constant.screenHeight/2, Constant.screenWidth,  Constant.screenHeight / 2);
        gl.glTranslatef(xOffect+0.0f, 0.0f, 0.1f);
        bg.drawSelf(gl);
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);

        GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
        gl.glScissor(0, 0,  Constant.screenWidth, Constant.screenHeight / 2);
        // Translations accumulate, so the lower half ends up at -xOffect and mirrors the upper
        // half.
        gl.glTranslatef(-xOffect*2.0f, 0.0f, 0.1f);
        bg.drawSelf(gl);
		gl.glPopMatrix();
		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}

	@Override
	public boolean isTouchDown(float x, float y) {
		return false;
	}

	@Override
	public boolean isTouchUp(float x, float y) {
		return false;
	}

	@Override
	public void recycle(GL10 gl) {
		bg.deleteTextture(gl);
	}

}
