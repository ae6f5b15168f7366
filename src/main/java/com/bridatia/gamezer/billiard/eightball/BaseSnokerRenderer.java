package com.bridatia.gamezer.billiard.eightball;

import android.opengl.GLES20;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.util.NumberUitl;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BaseSnokerRenderer extends BaseRenderer{
	protected int[] ballTexId=new int[8];
	
	protected TextureRect bg,table1,lidutiao,ballHitpos,jiaodu,jiaoduKuang,
	streak,tishiqu,ballbg,hand,
	jiantou,ballHitposred,baiqiu,baiqiuno;
	
	protected NumberUitl streakNum;	
	
	protected TextureRect[] cue_lidu=new TextureRect[6];
	
	protected TextureRect[] role=new TextureRect[7];
		
	protected TextureRect[] tsBall=new TextureRect[7];
	
	
	
	protected float lidu_offect=0;
	protected float jiaodu_offect=0;
	
	public BaseSnokerRenderer()
	{
		super();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		super.onSurfaceCreated(gl, config);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		super.onDrawFrame(gl);
	}
	
	protected void drawBg(GL10 gl)
	{
		gl.glPushMatrix();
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
		GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/2-2.4f), (int)(Constant.screenHeight-lidu), (int)(1*Constant.viewRadio),(int)(10*Constant.viewRadio));
		gl.glPushMatrix();
		gl.glTranslatef(-Constant.BOTTOM_LENGTH/2-1.27f+lidu_offect, Constant.BOTTOM_YOFFSET, -1.49f);
		lidutiao.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		gl.glPushMatrix();
 		GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/2-2.4f), (int)(Constant.screenHeight/2-4.5f*Constant.viewRadio), (int)(1*Constant.viewRadio),(int)(7.5f*Constant.viewRadio));
		float yoffect=0;
		if(lidu>0)
			yoffect=(Constant.screenHeight-lidu)/Constant.viewRadio-9.2f;
		if(Cue.usingCue==5)yoffect-=0.5f;
		gl.glTranslatef(-Constant.BOTTOM_LENGTH/2-1.27f+lidu_offect, Constant.BOTTOM_YOFFSET-1.5f+yoffect, -1.48f);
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
 			float percentage=(lidu-(Constant.screenHeight/2-Constant.viewRadio*2.35f))/(Constant.viewRadio*6.4f);
 			GLES20.glScissor(Constant.getViewX(-Constant.BOTTOM_LENGTH/4-3), Constant.getViewY(3), (int)(5*percentage*Constant.viewRadio),(int)(3*Constant.viewRadio));
 			tslidutiaokuang2.drawSelf(gl);
 			gl.glPopMatrix();
 			GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
 		}
		
	}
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
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.25f+jiaodu_offect, Constant.BOTTOM_YOFFSET-1+jiaodutiao, -1.4f);
		jiaodu.drawSelf(gl);
 		gl.glPopMatrix();
 		
 		gl.glPushMatrix();
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+0.9f+jiaodu_offect, Constant.BOTTOM_YOFFSET-1+0.07f, -1.3f);
		jiantou.drawSelf(gl);
 		gl.glPopMatrix();
 		GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
	}
	
	protected void drawHitAdjust(GL10 gl,float red_finalx,float red_finaly)
	{
		gl.glPushMatrix();
		gl.glTranslatef(Constant.BOTTOM_LENGTH/2+1.1f, Constant.BOTTOM_WIDE/2+0.7f, -1.4f);

		ballHitpos.drawSelf(gl);
		gl.glTranslatef(-0.05f, 0.01f, 0.1f);
		test.drawSelf(gl);
		gl.glTranslatef(red_finalx, red_finaly, 0.01f);
		gl.glScalef(0.5f, 0.5f, 1);
		ballHitposred.drawSelf(gl);
 		gl.glPopMatrix();
		
	}

	
	@Override
	protected void initTextTureRect(GL10 gl)
	{
		super.initTextTureRect(gl);
		ballTexId[0] = initTexture(gl, R.drawable.snokerball0b);
		ballTexId[1] = initTexture(gl, R.drawable.snokerball1);
		ballTexId[2] = initTexture(gl, R.drawable.snokerball2);
		ballTexId[3] = initTexture(gl, R.drawable.snokerball3);
		ballTexId[4] = initTexture(gl, R.drawable.snokerball4);
		ballTexId[5] = initTexture(gl, R.drawable.snokerball5);
		ballTexId[6] = initTexture(gl, R.drawable.snokerball6);
		ballTexId[7] = initTexture(gl, R.drawable.snokerball7);
		
		
		
		table1=getTextureRect(gl, R.drawable.snokertable, Constant.BOTTOM_LENGTH+Constant.edge_WIDE*2, Constant.BOTTOM_WIDE+Constant.edge_WIDE*2);
		bg=getTextureRect(gl, R.drawable.snokerbg, 22, 17);
		
		lidutiaokuang=getTextureRect(gl, R.drawable.ruler, 1.6f, Constant.BOTTOM_WIDE);
		lidutiao=getTextureRect(gl, R.drawable.lidu, 0.55f, Constant.BOTTOM_WIDE*0.83f);
		
		ballHitpos=getTextureRect(gl, R.drawable.minihit, 1.8f, 1.8f);
		ballHitposred=getTextureRect(gl, R.drawable.minired, 0.5f, 0.5f);
		
		jiaoduKuang=getTextureRect(gl, R.drawable.jiaoduk, 1f, Constant.BOTTOM_WIDE*0.9f);
		jiaodu=getTextureRect(gl, R.drawable.jiaodu, 0.8f, 6.72f);
		jiantou=getTextureRect(gl, R.drawable.jiantou, 0.4f, 0.4f);
		
		ballbg=getTextureRect(gl, R.drawable.ballbg, Constant.BALL_R*2.4f, Constant.BALL_R*2.4f);
		baiqiu=getTextureRect(gl, R.drawable.baiqiu, Constant.BALL_R*10.0f, Constant.BALL_R*10.0f);
		baiqiuno=getTextureRect(gl, R.drawable.baino, Constant.BALL_R*6.0f, Constant.BALL_R*6.0f);
		hand=getTextureRect(gl, R.drawable.hand, Constant.BALL_R*3.0f, Constant.BALL_R*3.0f);
		tishiqu=getTextureRect(gl, R.drawable.tishiqu, 1.5f, 2.8f);
		streak=getTextureRect(gl, R.drawable.streak0, 3.6f, 1);
		streakNum=new NumberUitl(initTexture(gl, R.drawable.streaknum), 0.7f, 1, 10);
		cue_lidu[0]=getTextureRect(gl, R.drawable.qiugan1, 10, 0.3f);
		cue_lidu[1]=getTextureRect(gl, R.drawable.qiugan3, 10, 0.4f);
		cue_lidu[2]=getTextureRect(gl, R.drawable.qiugan5, 10, 1.1f);
				
		cue_lidu[3]=getTextureRect(gl, R.drawable.qiugan2, 10, 0.3f);
		cue_lidu[4]=getTextureRect(gl, R.drawable.qiugan4, 10, 0.4f);
		cue_lidu[5]=getTextureRect(gl, R.drawable.qiugan6, 11, 1.1f);
		
		
	}
	protected ArrayList<BallForControl> initBall(GL10 gl,BaseSurfaceView mSurfaceView)
	{
		ArrayList<BallForControl> ballAl=new ArrayList<BallForControl>(); 	
		BallForControl bfd=new BallForControl(-4.7f, Constant.BOTTOM_YOFFSET-0.7f, ballTexId[0],0);
		bfd.mSurfaceView=mSurfaceView;
		ballAl.add(bfd);
		for(int i=0;i<7;i++)
		{
			tsBall[i]=getTextureRect(gl, R.drawable.tsball1+i, Constant.BALL_R*2.2f, Constant.BALL_R*2.2f);
		}
		// red balls in a triangle: row i holds i+1 balls
		int ss=1;
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<ss;j++){
				
				BallForControl bfd0=new BallForControl(3.1f+(Constant.BALL_R*2-0.05f)*i,
						Constant.BOTTOM_YOFFSET+(Constant.BALL_R*2)*j-(Constant.BALL_R+0.01f)*(ss-1), 
						ballTexId[1], 1);
				
				bfd0.mSurfaceView=mSurfaceView;
				ballAl.add(bfd0);
				
			}
			ss+=1;
		}
		BallForControl bfd1=new BallForControl(-4.7f, Constant.BOTTOM_YOFFSET-0.7f*2, ballTexId[2],2);
		bfd1.mSurfaceView=mSurfaceView;
		ballAl.add(bfd1);
		
		BallForControl bfd2=new BallForControl(-4.7f, Constant.BOTTOM_YOFFSET+0.7f*2, ballTexId[3],3);
		bfd2.mSurfaceView=mSurfaceView;
		ballAl.add(bfd2);
		
		BallForControl bfd3=new BallForControl(-4.7f, Constant.BOTTOM_YOFFSET, ballTexId[4],4);
		bfd3.mSurfaceView=mSurfaceView;
		ballAl.add(bfd3);
			
		BallForControl bfd4=new BallForControl(0, Constant.BOTTOM_YOFFSET, ballTexId[5],5);
		bfd4.mSurfaceView=mSurfaceView;
		ballAl.add(bfd4);
		
		BallForControl bfd5=new BallForControl(2.5f, Constant.BOTTOM_YOFFSET, ballTexId[6],6);
		bfd5.mSurfaceView=mSurfaceView;
		ballAl.add(bfd5);
		
		BallForControl bfd6=new BallForControl(6.5f, Constant.BOTTOM_YOFFSET, ballTexId[7],7);
		bfd6.mSurfaceView=mSurfaceView;
		ballAl.add(bfd6);
		return ballAl;
	}
}
