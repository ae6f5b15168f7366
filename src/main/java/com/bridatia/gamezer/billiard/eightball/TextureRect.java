/*
 * A quad centered on the origin, stored as two triangles in native-order direct buffers and drawn
 * with one texture. The static draw is also the drawing path for BallTextureByVertex's mesh. Each
 * draw enables the vertex and texture arrays and texturing, issues the triangles, then disables
 * them again, so it leaves none of them enabled.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * 纹理矩形，中心在原点，两个三角形
 */
public class TextureRect {
	private FloatBuffer mVertexBuffer;//顶点坐标数据缓冲
	private FloatBuffer mTextureBuffer;//顶点纹理数据缓冲
	int vCount=6;//顶点数量
	int texId;//纹理Id

	/**
	 * width,height 矩形的宽高  z 矩形所在的z  texCoor 6个顶点的纹理坐标
	 * 顶点顺序：左上,左下,右下,右下,右上,左上
	 */
	public TextureRect(float width,float height,float z,int texId,float[] texCoor)
	{
		this.texId=texId;
		float w=width/2;
		float h=height/2;
		float[] vertices=new float[]
		{
			-w,h,z,
			-w,-h,z,
			w,-h,z,
			w,-h,z,
			w,h,z,
			-w,h,z
		};
		mVertexBuffer=toBuffer(vertices);
		mTextureBuffer=toBuffer(texCoor);
	}

	static FloatBuffer toBuffer(float[] data)
	{
		// 4 bytes per float; GL reads a direct buffer in the platform's native byte order.
		ByteBuffer bb=ByteBuffer.allocateDirect(data.length*4);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb=bb.asFloatBuffer();
		fb.put(data);
		// Rewinds so GL reads from the first value.
		fb.position(0);
		return fb;
	}

	public void drawSelf(GL10 gl)
	{
		draw(gl,mVertexBuffer,mTextureBuffer,texId,vCount);
	}

	//以纹理绘制三角形顶点数据
	static void draw(GL10 gl,FloatBuffer mVertexBuffer,FloatBuffer mTextureBuffer,int texId,int vCount)
	{
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, mVertexBuffer);

		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTextureBuffer);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texId);

		// vCount vertices are read three at a time, each three forming a separate triangle.
		gl.glDrawArrays(GL10.GL_TRIANGLES, 0, vCount);

		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void deleteTextture(GL10 gl)
	{
		// Deletes only the texture name; any other rect built over the same texId loses its
		// texture too.
		gl.glDeleteTextures(1, new int[]{texId}, 0);
	}
}
