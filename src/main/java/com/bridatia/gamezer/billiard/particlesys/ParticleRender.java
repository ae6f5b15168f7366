/*
 * Launches fireworks while isAlive: every 20 frames it sends a burst of 30 particles, all of one
 * random light color, from a random spot. The particles fly outward, fall under gravity and fade
 * over about 67 frames. onDraw both advances and draws the particles, so it runs once per frame,
 * and it resets normal alpha blending and depth writes when done.
 */
package com.bridatia.gamezer.billiard.particlesys;

import com.bridatia.gamezer.billiard.eightball.TextureRect;

import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

/**
 * 烟花粒子系统：在结算画面上不断炸开的烟花
 */
public class ParticleRender {
	public boolean isAlive=true;//为false后不再发射新的烟花，已有粒子放完为止
	private ArrayList<float[]> particles=new ArrayList<float[]>();//每个粒子:x,y,vx,vy,life,r,g,b
	private TextureRect particle;//粒子图片
	private int delay=0;//距下一朵烟花的帧数
	private static final float Z=2.3f;//画在对话框前面
	private static final float GRAVITY=0.004f;

	public ParticleRender(GL10 gl,int texId)
	{
		particle=new TextureRect(0.3f, 0.3f, 0, texId, new float[]{0,0,0,1,1,1,1,1,1,0,0,0});
	}

	private void burst()
	{
		// Burst centers fall in x from -7 to 7 and y from -1 to 5.
		float x=(float)(Math.random()*14-7);
		float y=(float)(Math.random()*6-1);
		// Each channel is 0.5 to 1, so colors stay bright.
		float r=(float)(0.5+Math.random()*0.5);
		float g=(float)(0.5+Math.random()*0.5);
		float b=(float)(0.5+Math.random()*0.5);
		for(int i=0;i<30;i++)
		{
			double angle=Math.random()*2*Math.PI;
			float v=(float)(0.04+Math.random()*0.08);
			particles.add(new float[]{x,y,(float)(v*Math.cos(angle)),(float)(v*Math.sin(angle)),1,r,g,b});
		}
	}

	public void onDraw(GL10 gl)
	{
		// delay starts at 0, so the first call bursts at once.
		if(isAlive&&--delay<=0)
		{
			burst();
			delay=20;
		}
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);//叠加混合
		gl.glDepthMask(false);//光点之间不互相遮挡
		Iterator<float[]> it=particles.iterator();
		while(it.hasNext())
		{
			float[] p=it.next();
			p[0]+=p[2];
			p[1]+=p[3];
			p[3]-=GRAVITY;
			p[4]-=0.015f;
			if(p[4]<=0)
			{
				it.remove();
				continue;
			}
			gl.glPushMatrix();
			gl.glTranslatef(p[0], p[1], Z);
			gl.glColor4f(p[5], p[6], p[7], p[4]);
			particle.drawSelf(gl);
			gl.glPopMatrix();
		}
		gl.glColor4f(1, 1, 1, 1);
		gl.glDepthMask(true);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
}
