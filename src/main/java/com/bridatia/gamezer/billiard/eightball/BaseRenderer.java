/*
 * Supplies the GL drawing shared by the game renderers: surface setup, a perspective projection
 * sized so the table plane spans 22 units across the screen, per-frame clearing with alpha
 * blending left on, and helpers that draw the background, table, the player's and the computer's
 * power bars, the angle bar and the spin-point panel. initTextTureRect must run with a live GL
 * context before the bar and panel helpers, because they draw through the TextureRect fields it
 * fills. The power and angle panels slide in and out through lidu_offect and jiaodu_offect, which
 * each draw call moves by 0.2, so a panel glides over several frames. Scissor boxes computed with
 * Constant's table-to-pixel conversions clip the bar textures to their frames.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.util.NumberUitl;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 八球和斯诺克渲染器共用的基类：投影、清屏、力度条、角度条、击球点等
 */
public class BaseRenderer extends BaseInitTextRect implements GLSurfaceView.Renderer {

	/**
	 * Textured quads drawn by the helpers; most are built in initTextTureRect, but bg and table1
	 * are not assigned in this class and must be set before drawBg or drawTable runs.
	 */
	protected TextureRect bg,table1,lidutiao,ballHitpos,jiaodu,jiaoduKuang,
	streak,ballbg,hand,
	jiantou,ballHitposred,baiqiu,baiqiuno;
	
	protected TextureRect lidutiaokuang,lidutiaokuang2,tslidutiaokuang,tslidutiaokuang2,ballHitposShadow;
	
	protected NumberUitl streakNum;	
	
	/**
	 * Cue images for the power bar, indexed by Cue.usingCue, so usingCue must stay within 0 to 5.
	 */
	protected TextureRect[] cue_lidu=new TextureRect[6];
	
	/**
	 * Horizontal slide of the power panel: 0 is fully shown, and hiding moves it left in 0.2 steps
	 * until it is no longer above -1.4, about seven frames. drawLidutiao and drawAILidutiao both
	 * step this one value.
	 */
	protected float lidu_offect=0;
	/**
	 * Slide of the angle panel: 0 is shown, and hiding moves it right in 0.2 steps up to about
	 * 1.4.
	 */
	protected float jiaodu_offect=0;
	
	public BaseRenderer()
	{
		super();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glClearColor(0, 0, 0, 0);
		gl.glShadeModel(GL10.GL_SMOOTH);
		// Depth testing makes the z values in the helpers decide layering, e.g. a bar frame at
		// -1.5 under its fill at -1.49 under the cue at -1.48.
		gl.glEnable(GL10.GL_DEPTH_TEST);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// With 854 by 480 pixels the ratio is about 1.78, so the frustum's top is about 0.62 at
		// the near plane and the table plane shows 22 by about 12.4 units, matching
		// Constant.viewRadio of about 38.8 pixels per unit.
		float ratio=(float)width/height;
		// 摄像机在z=22，球桌在z=-1.5，距离23.5；近平面取其1/10，使球桌平面上屏幕宽为22
		gl.glFrustumf(-1.1f, 1.1f, -1.1f/ratio, 1.1f/ratio, 2.35f, 100);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Blending stays on after this method returns, so any drawing a caller adds afterwards is
		// alpha-blended.
		gl.glEnable(GL10.GL_BLEND);//开启混合，子类画完后关闭
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	protected void drawBg(GL10 gl)
	{
		gl.glPushMatrix();
		// z -2.5 puts the background behind the table, which is drawn at -1.6.
		gl.glTranslatef(0,0,-2.5f);
		bg.drawSelf(gl);
		gl.glPopMatrix();
	}
	protected void drawTable(GL10 gl)
	{
		gl.glPushMatrix();
		gl.glTranslatef(0,Constant.BOTTOM_YOFFSET,-1.6f);
		table1.drawSelf(gl);
		gl.glPopMatrix();
	}
	protected void drawLidutiao(GL10 gl,boolean isShow,float lidu)
	{
		if(isShow)
		{
		
			// Once the offset is no longer negative it is pinned to 0, removing any float
			// overshoot from the 0.2 steps.
			if(lidu_offect<0){
					lidu_offect+=0.2f;
			}else
				lidu_offect=0;
		
		}else{
		
			if(lidu_offect>-1.4)
			{lidu_offect-=0.2f;
		
		}
			
		}
		gl.glPushMatrix();
		gl.glTranslatef(-Constant.BOTTOM_LENGTH/2-1.3f+lidu_offect, Constant.BOTTOM_YOFFSET, -1.5f);
		lidutiaokuang.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		GLES20.glEnable(GL10.GL_SCISSOR_TEST); 
		// Scissor y counts pixels up from the screen bottom, so screenHeight - lidu turns lidu
		// into a bottom edge: the larger lidu is, the lower the cut starts and the more of the
		// fill shows. The box's x ignores lidu_offect, so a sliding-out fill leaves the box and is
		// cut off.
		GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/2-2.4f), (int)(Constant.screenHeight-lidu), (int)(1*Constant.viewRadio),(int)(10*Constant.viewRadio));
		gl.glPushMatrix();
		gl.glTranslatef(-Constant.BOTTOM_LENGTH/2-1.27f+lidu_offect, Constant.BOTTOM_YOFFSET, -1.49f);
		lidutiao.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		gl.glPushMatrix();
 		GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/2-2.4f), (int)(Constant.screenHeight/2-4.5f*Constant.viewRadio), (int)(1*Constant.viewRadio),(int)(7.5f*Constant.viewRadio));
		float yoffect=0;
		// The cue moves down as lidu grows: with 480 pixels, viewRadio about 38.8 and lidu 400,
		// yoffect is 80 / 38.8 - 9.2, about -7.1 units. With lidu 0 it stays 0.
		if(lidu>0)
			yoffect=(Constant.screenHeight-lidu)/Constant.viewRadio-9.2f;
		// cue_lidu[5] is 11 units long rather than 10, and it is shifted half a unit further down.
		if(Cue.usingCue==5)yoffect-=0.5f;
		gl.glTranslatef(-Constant.BOTTOM_LENGTH/2-1.27f+lidu_offect, Constant.BOTTOM_YOFFSET-1.5f+yoffect, -1.48f);
		// The cue textures are laid out 10 units wide and thin; a 90 degree turn about z stands
		// them upright beside the bar.
		gl.glRotatef(90, 0f, 0, 1f);
		cue_lidu[Cue.usingCue].drawSelf(gl);
 		gl.glPopMatrix();
 		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
 		
 		if(lidu>0&&isShow)
 		{
 			gl.glPushMatrix();
 			gl.glTranslatef(-Constant.BOTTOM_LENGTH/4, 4, -1.5f);
 			tslidutiaokuang.drawSelf(gl);
 			gl.glTranslatef(0, -0.04f, 0.2f);
 			GLES20.glEnable(GL10.GL_SCISSOR_TEST); 
 			// Maps lidu to a fill fraction: with 480 pixels and viewRadio about 38.8, lidu about
 			// 149 gives 0, about 397 gives 1, and 273 gives 0.5, a revealed width of 2.5 units.
 			// Values outside that range give a negative or wider-than-full box.
 			float percentage=(lidu-(Constant.screenHeight/2-Constant.viewRadio*2.35f))/(Constant.viewRadio*6.4f);
 			GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/4-3), Constant.getViewY(3), (int)(5*percentage*Constant.viewRadio),(int)(3*Constant.viewRadio));
 			tslidutiaokuang2.drawSelf(gl);
 			gl.glPopMatrix();
 			GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
 		}
		
	}
	/**
	 * Mirror of drawLidutiao for the computer's shot: the x offsets are negated to sit right of
	 * the table, with a different frame texture and no fraction bar. It steps the shared
	 * lidu_offect, so calling both bar helpers in one frame moves the slide twice as fast.
	 */
	protected void drawAILidutiao(GL10 gl,boolean isShow,float lidu)
	{
		if(isShow)
		{
		
			if(lidu_offect<0){
					lidu_offect+=0.2f;
			}else
				lidu_offect=0;
		
		}else{
		
			if(lidu_offect>-1.4){
			lidu_offect-=0.2f;
		
		}
			
		}
		gl.glPushMatrix();
		gl.glTranslatef(-(-Constant.BOTTOM_LENGTH/2-1.3f+lidu_offect), Constant.BOTTOM_YOFFSET-1, -1.5f);
		lidutiaokuang2.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		GLES20.glEnable(GL10.GL_SCISSOR_TEST); 
		GLES20.glScissor(Constant.getViewX(Constant.BOTTOM_LENGTH/2), (int)(Constant.screenHeight-lidu-Constant.viewRadio), (int)(3*Constant.viewRadio),(int)(10*Constant.viewRadio));
		gl.glPushMatrix();
		gl.glTranslatef(-(-Constant.BOTTOM_LENGTH/2-1.25f+lidu_offect), Constant.BOTTOM_YOFFSET-1, -1.49f);
		lidutiao.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		
 		// This second box is fixed in screen space, from 5.55 units below centre up 7.5 units, so
 		// the cue is only seen inside that window.
 		GLES20.glScissor(Constant.getViewX(Constant.BOTTOM_LENGTH/2), Constant.getViewY(-5.55f), (int)(3*Constant.viewRadio),(int)(7.5f*Constant.viewRadio));
 		gl.glPushMatrix();
		float yoffect=0;
		if(lidu>0)
			yoffect=(Constant.screenHeight-lidu)/Constant.viewRadio-9.2f;
		if(Cue.usingCue==5)yoffect-=0.5f;
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.24f-lidu_offect, Constant.BOTTOM_YOFFSET-2.5f+yoffect, -1.48f);
		gl.glRotatef(90, 0f, 0, 1f);
		cue_lidu[Cue.usingCue].drawSelf(gl);
 		gl.glPopMatrix();
 		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}
	
	protected void drawJiaodu(GL10 gl,boolean isShow,float jiaodutiao)
	{
		if(isShow)
		{
		
			if(jiaodu_offect>0){
					jiaodu_offect-=0.2f;
			}else
				jiaodu_offect=0;
		
		}else{
		
			if(jiaodu_offect<1.4){
			jiaodu_offect+=0.2f;
		
		}
			
		}
		gl.glPushMatrix();
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.3f+jiaodu_offect, Constant.BOTTOM_YOFFSET-1, -1.5f);
		jiaoduKuang.drawSelf(gl);
 		gl.glPopMatrix();
 		GLES20.glEnable(GL10.GL_SCISSOR_TEST); 
		GLES20.glScissor(Constant.getViewX(Constant.BOTTOM_LENGTH/2-0.6f), Constant.getViewY(Constant.BOTTOM_YOFFSET-4.5f), (int)(4*Constant.viewRadio),(int)(7*Constant.viewRadio));
		gl.glPushMatrix();
		// jiaodutiao shifts the 6.72-unit strip vertically in table units; the 7-unit scissor
		// window set above shows only the part inside the frame.
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.25f+jiaodu_offect, Constant.BOTTOM_YOFFSET-1+jiaodutiao, -1.4f);
		jiaodu.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		gl.glPushMatrix();
		// The arrow is drawn at a fixed height inside the same scissor box, marking a fixed point
		// against which the strip scrolls.
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+0.9f+jiaodu_offect, Constant.BOTTOM_YOFFSET-1+0.07f, -1.3f);
		jiantou.drawSelf(gl);
 		gl.glPopMatrix();
 		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}
	
	/**
	 * red_finalx and red_finaly are offsets in table units from the panel centre above the table's
	 * top-right corner. The red dot is placed after the shadow's (-0.05, 0.01) shift, so that
	 * shift applies to it too, and it is scaled to half size after translating, so the scale does
	 * not shrink its offset.
	 */
	protected void drawHitAdjust(GL10 gl,float red_finalx,float red_finaly)
	{
		gl.glPushMatrix();
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.1f, Constant.BOTTOM_WIDE/2+0.7f, -1.4f);

		ballHitpos.drawSelf(gl);
		gl.glTranslatef(-0.05f, 0.01f, 0.1f);
		ballHitposShadow.drawSelf(gl);
		gl.glTranslatef(red_finalx, red_finaly, 0.01f);
		gl.glScalef(0.5f, 0.5f, 1);
		ballHitposred.drawSelf(gl);
 		gl.glPopMatrix();
		
	}

	/**
	 * Creates the textured quads the helpers draw; it needs a current GL context. Sizes read
	 * Constant.BOTTOM_WIDE and BALL_R as they are at call time, so a later change of table mode
	 * does not resize these quads unless this runs again.
	 */
	protected void initTextTureRect(GL10 gl)
	{
		lidutiaokuang=getTextureRect(gl, R.drawable.ruler, 1.6f, Constant.BOTTOM_WIDE);
		lidutiaokuang2=getTextureRect(gl, R.drawable.liduk, 1.6f, Constant.BOTTOM_WIDE);
		lidutiao=getTextureRect(gl, R.drawable.lidu, 0.55f, Constant.BOTTOM_WIDE*0.83f);
		tslidutiaokuang=getTextureRect(gl, R.drawable.l1, 6, 0.8f);
		tslidutiaokuang2=getTextureRect(gl, R.drawable.l2, 6, 0.8f);
		
		ballHitpos=getTextureRect(gl, R.drawable.minihit, 1.8f, 1.8f);
		ballHitposShadow=getTextureRect(gl, R.drawable.shadow31, 1.8f, 1.8f);
		ballHitposred=getTextureRect(gl, R.drawable.minired, 0.5f, 0.5f);
		
		jiaoduKuang=getTextureRect(gl, R.drawable.jiaoduk, 1f, Constant.BOTTOM_WIDE*0.9f);
		jiaodu=getTextureRect(gl, R.drawable.jiaodu, 0.8f, 6.72f);
		jiantou=getTextureRect(gl, R.drawable.jiantou, 0.4f, 0.4f);
		
		ballbg=getTextureRect(gl, R.drawable.ballbg, Constant.BALL_R*2.4f, Constant.BALL_R*2.4f);
		baiqiu=getTextureRect(gl, R.drawable.baiqiu, Constant.BALL_R*10.0f, Constant.BALL_R*10.0f);
		baiqiuno=getTextureRect(gl, R.drawable.baino, Constant.BALL_R*6.0f, Constant.BALL_R*6.0f);
		hand=getTextureRect(gl, R.drawable.hand, Constant.BALL_R*3.0f, Constant.BALL_R*3.0f);
		streak=getTextureRect(gl, R.drawable.streak0, 3.6f, 1);
		streakNum=new NumberUitl(initTexture(gl, R.drawable.streaknum), 0.7f, 1, 10);
		cue_lidu[0]=getTextureRect(gl, R.drawable.qiugan1, 10, 0.3f);
		cue_lidu[1]=getTextureRect(gl, R.drawable.qiugan3, 10, 0.4f);
		cue_lidu[2]=getTextureRect(gl, R.drawable.qiugan5, 10, 1.1f);
				
		cue_lidu[3]=getTextureRect(gl, R.drawable.qiugan2, 10, 0.3f);
		cue_lidu[4]=getTextureRect(gl, R.drawable.qiugan4, 10, 0.4f);
		cue_lidu[5]=getTextureRect(gl, R.drawable.qiugan6, 11, 1.1f);
	}
}
