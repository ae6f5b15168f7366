/*
 * Builds a sphere of radius r once, at construction, as a flat list of textured triangles, and
 * draws it with a given texture through TextureRect's shared buffer and draw helpers. The surface
 * is cut into latitude bands and longitude slices, and each cell becomes two triangles. Longitude
 * maps to s and latitude to t, so one wrap-around ball image covers the whole sphere.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 球的模型：按经纬度切分的纹理球
 */
public class BallTextureByVertex {
	private FloatBuffer mVertexBuffer;//顶点坐标数据缓冲
	private FloatBuffer mTextureBuffer;//顶点纹理数据缓冲
	/**
	 * With the 18-degree step this is 10 bands × 20 slices × 6 vertices = 1200.
	 */
	int vCount=0;//顶点数量

	public BallTextureByVertex(float r)
	{
		final int angleSpan=18;//切分的角度
		ArrayList<Float> alVertix=new ArrayList<Float>();
		ArrayList<Float> alTexture=new ArrayList<Float>();
		// The loop stops before 90, so the last band starts at 72 and its upper edge ends at the
		// pole.
		for(int vAngle=-90;vAngle<90;vAngle+=angleSpan)//纬度方向
		{
			for(int hAngle=0;hAngle<360;hAngle+=angleSpan)//经度方向
			{
				//一个小四边形的四个角，按两个三角形存放
				float[] p0=point(r, vAngle, hAngle);
				float[] p1=point(r, vAngle+angleSpan, hAngle);
				float[] p2=point(r, vAngle+angleSpan, hAngle+angleSpan);
				float[] p3=point(r, vAngle, hAngle+angleSpan);
				float s0=hAngle/360f;
				float s1=(hAngle+angleSpan)/360f;
				// t runs from 1 at the south pole to 0 at the north pole; e.g. vAngle -90 gives
				// t0=1 and t1=0.9, matching TEX_COOR, where t=0 is the top of the image.
				float t0=(90-vAngle)/180f;
				float t1=(90-vAngle-angleSpan)/180f;
				add(alVertix, p1);add(alTexture, s0, t1);
				add(alVertix, p0);add(alTexture, s0, t0);
				add(alVertix, p3);add(alTexture, s1, t0);
				add(alVertix, p1);add(alTexture, s0, t1);
				add(alVertix, p3);add(alTexture, s1, t0);
				add(alVertix, p2);add(alTexture, s1, t1);
			}
		}
		vCount=alVertix.size()/3;
		float[] vertices=new float[alVertix.size()];
		for(int i=0;i<vertices.length;i++)
		{
			vertices[i]=alVertix.get(i);
		}
		float[] textures=new float[alTexture.size()];
		for(int i=0;i<textures.length;i++)
		{
			textures[i]=alTexture.get(i);
		}
		mVertexBuffer=TextureRect.toBuffer(vertices);
		mTextureBuffer=TextureRect.toBuffer(textures);
	}

	/**
	 * Converts degrees of latitude and longitude to Cartesian coordinates with z as the polar
	 * axis, so vAngle=90 gives (0,0,r).
	 */
	private static float[] point(float r,int vAngle,int hAngle)
	{
		double v=Math.toRadians(vAngle);
		double h=Math.toRadians(hAngle);
		return new float[]
		{
			(float)(r*Math.cos(v)*Math.cos(h)),
			(float)(r*Math.cos(v)*Math.sin(h)),
			(float)(r*Math.sin(v))
		};
	}

	private static void add(ArrayList<Float> al,float... values)
	{
		for(float f:values)
		{
			al.add(f);
		}
	}

	public void drawSelf(GL10 gl,int texId)
	{
		TextureRect.draw(gl,mVertexBuffer,mTextureBuffer,texId,vCount);
	}
}
