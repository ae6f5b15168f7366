/*
 * A scoring animation driven by onDraw, one step per call. For the first 40 frames it drops three
 * trail particles at a point moving from start to end. On frame 40 it bursts 30 particles at the
 * end point, and after that it only lets the rest fade. Each particle drifts at its own speed and
 * shrinks and fades as its life falls; drawing uses additive blending, then resets normal alpha
 * blending and depth writes.
 */
package com.bridatia.gamezer.billiard.particlesys;

import com.bridatia.gamezer.billiard.eightball.TextureRect;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * 进球粒子：一颗拖着星光的流星从(startX,startY)飞到得分处(endX,endY)，到达后散开
 */
public class JinqiuParticleRender {
	private ArrayList<float[]> particles=new ArrayList<float[]>();//每个粒子:x,y,vx,vy,life
	private TextureRect star;//星星图片
	private float startX,startY,endX,endY;
	private int frame=0;
	private static final int FLY=40;//飞行的帧数
	private static final float Z=-0.5f;

	public JinqiuParticleRender(GL10 gl,int texId,float startX,float startY,float endX,float endY)
	{
		star=new TextureRect(0.4f, 0.4f, 0, texId, new float[]{0,0,0,1,1,1,1,1,1,0,0,0});
		this.startX=startX;
		this.startY=startY;
		this.endX=endX;
		this.endY=endY;
	}

	private void emit(float x,float y,int count,float speed)
	{
		for(int i=0;i<count;i++)
		{
			double angle=Math.random()*2*Math.PI;
			float v=(float)(Math.random()*speed);
			particles.add(new float[]{x,y,(float)(v*Math.cos(angle)),(float)(v*Math.sin(angle)),1});
		}
	}

	public void onDraw(GL10 gl)
	{
		if(frame<FLY)
		{
			// Using frame+1 makes the last trail point, at frame 39, land exactly on the end
			// point.
			float t=(frame+1)/(float)FLY;
			emit(startX+(endX-startX)*t, startY+(endY-startY)*t, 3, 0.02f);//拖尾
		}
		else if(frame==FLY)
		{
			emit(endX, endY, 30, 0.12f);//到达后散开
		}
		frame++;
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glDepthMask(false);//光点之间不互相遮挡
		Iterator<float[]> it=particles.iterator();
		while(it.hasNext())
		{
			float[] p=it.next();
			p[0]+=p[2];
			p[1]+=p[3];
			// Life starts at 1 and drops 0.03 a frame, so a particle lasts about 33 frames.
			p[4]-=0.03f;
			if(p[4]<=0)
			{
				it.remove();
				continue;
			}
			gl.glPushMatrix();
			gl.glTranslatef(p[0], p[1], Z);
			gl.glScalef(p[4], p[4], 1);
			gl.glColor4f(1, 1, 0.6f, p[4]);
			star.drawSelf(gl);
			gl.glPopMatrix();
		}
		gl.glColor4f(1, 1, 1, 1);
		gl.glDepthMask(true);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
}
