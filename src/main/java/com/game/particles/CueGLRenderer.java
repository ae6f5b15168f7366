/*
 * Draws 24 glow points scattered along the current cue, rotated with it and moved back as the cue
 * is drawn back. Each point fades a little every frame and is replaced by a new random one when
 * its brightness runs out, so the glow keeps flickering. length holds each cue's length in table
 * units, indexed by usingCue.
 */
package com.game.particles;

import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.Cue;
import com.bridatia.gamezer.billiard.eightball.TextureRect;

import javax.microedition.khronos.opengles.GL10;

/**
 * 炫丽球杆的蒙笼光效：沿球杆闪烁的光点
 */
public class CueGLRenderer {
	private TextureRect glow;//光点图片
	private float[] length;//各球杆的长度
	private float[][] points=new float[24][];//每个光点:沿杆位置(-0.5~0.5),偏离杆的距离,亮度
	private static final float[][] COLOR=new float[][]{{0.3f,0.6f,1f},{1f,0.45f,0.2f}};//两根炫丽球杆的光色

	public CueGLRenderer(int texId,float[] length)
	{
		this.length=length;
		glow=new TextureRect(0.5f, 0.5f, 0, texId, new float[]{0,0,0,1,1,1,1,1,1,0,0,0});
		for(int i=0;i<points.length;i++)
		{
			points[i]=newPoint();
		}
	}

	private float[] newPoint()
	{
		// A random starting brightness keeps the points from all expiring together.
		return new float[]{(float)(Math.random()-0.5),(float)(Math.random()-0.5)*0.3f,(float)Math.random()};
	}

	/**
	 * x,y 母球位置  z 光效所在的z  baseZ 球杆的参照z  dis 球杆后退距离  usingCue 当前球杆
	 */
	public void onDrawFrame(GL10 gl,float x,float y,float z,float baseZ,float dis,int usingCue)
	{
		float len=length[usingCue];
		// Even cue indices use the first color, a blue, and odd indices the second, an orange.
		float[] color=COLOR[usingCue%2==0?0:1];
		gl.glPushMatrix();
		Constant.glTranslatef_forZ(gl, x, y, z, baseZ);
		gl.glRotatef(Cue.angleY, 0, 0, 1);//与球杆同角度
		// Moves the glow center half a cue length behind the cue ball, plus the gap and the
		// pull-back dis, so points placed from -0.5 to 0.5 of len span the cue.
		gl.glTranslatef(0-len/2-Constant.BALL_R-0.1f-dis, 0, 0);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		gl.glDepthMask(false);//光点之间不互相遮挡
		for(int i=0;i<points.length;i++)
		{
			float[] p=points[i];
			p[2]-=0.05f;
			if(p[2]<=0)
			{
				points[i]=p=newPoint();
			}
			gl.glPushMatrix();
			gl.glTranslatef(p[0]*len, p[1], 0);
			gl.glColor4f(color[0], color[1], color[2], p[2]);
			glow.drawSelf(gl);
			gl.glPopMatrix();
		}
		gl.glColor4f(1, 1, 1, 1);
		gl.glDepthMask(true);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glPopMatrix();
	}
}
