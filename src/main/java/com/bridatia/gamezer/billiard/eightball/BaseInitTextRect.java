/*
 * Turns drawable resources into GL textures and wraps them in TextureRect quads. The helpers also
 * cover text painted onto a background image, animation frames cut from one texture strip, and the
 * full cue set with its aim lines, glow frames and particle renderer. Every helper needs a current
 * GL context and view already set, since bitmaps are read through the view's resources. Each
 * texture upload recycles the bitmap it was given.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Typeface;
import android.opengl.GLUtils;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.game.particles.CueGLRenderer;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * 加载纹理、创建纹理矩形的基类
 */
public class BaseInitTextRect {

	protected BaseSurfaceView view;//游戏视图

	/**
	 * UVs in TextureRect's vertex order: top-left, bottom-left, bottom-right twice, top-right,
	 * top-left. t=0 is the bitmap's top row, so images come out upright.
	 */
	protected static final float[] TEX_COOR=new float[]
	{
		0,0,
		0,1,
		1,1,
		1,1,
		1,0,
		0,0
	};

	/**
	 * The stream is closed even when decoding throws; a failure while closing is only printed.
	 */
	public Bitmap loadTexture(int drawableId)
	{
		InputStream is=view.getResources().openRawResource(drawableId);
		Bitmap bitmapTmp;
		try {
			bitmapTmp=BitmapFactory.decodeStream(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmapTmp;
	}

	public int initTexture(GL10 gl,int drawableId)
	{
		return initTexture(gl, loadTexture(drawableId));
	}

	/**
	 * Creates one texture name and uploads level 0 with linear filtering and edge clamping. It
	 * then recycles the bitmap, so the caller must not use that bitmap afterwards.
	 */
	public int initTexture(GL10 gl,Bitmap bitmap)
	{
		int[] textures=new int[1];
		gl.glGenTextures(1, textures, 0);
		int textureId=textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
		return textureId;
	}

	public TextureRect getTextureRect(GL10 gl,int drawableId,float width,float height)
	{
		return new TextureRect(width, height, 0, initTexture(gl, drawableId), TEX_COOR);
	}

	public TextureRect getTextureRect(GL10 gl,Bitmap bitmap,float width,float height)
	{
		return new TextureRect(width, height, 0, initTexture(gl, bitmap), TEX_COOR);
	}

	/**
	 * 在背景图上写字，xoffect,yoffect为文字在剩余空白中的位置比例(0.5居中)
	 */
	public TextureRect initFontBitmap(GL10 gl,int bgId,float width,float height,int fontSize,
			String text,float xoffect,float yoffect)
	{
		Bitmap bg=loadTexture(bgId);
		// Copied to a mutable ARGB_8888 bitmap because a Canvas can only draw into a mutable
		// bitmap; the decoded original is recycled at once.
		Bitmap bitmap=bg.copy(Bitmap.Config.ARGB_8888, true);
		bg.recycle();
		Canvas canvas=new Canvas(bitmap);
		Paint paint=new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(Typeface.create("宋体", Typeface.NORMAL));
		paint.setTextSize(fontSize);
		String[] lines=GLFont.StringFormat(text, bitmap.getWidth(), paint);
		FontMetrics fm=paint.getFontMetrics();
		float lineHeight=fm.bottom-fm.top;
		// fm.top is negative, so subtracting it moves from the top of the text block down to the
		// first baseline. E.g. height 100, line height 20, two lines, yoffect 0.5 and top -16 give
		// (100-40)*0.5+16 = 46.
		float y=(bitmap.getHeight()-lineHeight*lines.length)*yoffect-fm.top;
		for(String line:lines)
		{
			canvas.drawText(line, (bitmap.getWidth()-paint.measureText(line))*xoffect, y, paint);
			y+=lineHeight;
		}
		return getTextureRect(gl, bitmap, width, height);
	}

	/**
	 * 创建球杆：6根球杆(玩家3根,电脑3根)、准线、光效
	 */
	public Cue initCue(GL10 gl,MyActivity activity)
	{
		int[] texId=new int[]
		{
			initTexture(gl, R.drawable.qiugan1),
			initTexture(gl, R.drawable.qiugan3),
			initTexture(gl, R.drawable.qiugan5),
			initTexture(gl, R.drawable.qiugan2),
			initTexture(gl, R.drawable.qiugan4),
			initTexture(gl, R.drawable.qiugan6)
		};
		float[] length=new float[]{760,760,760,760,760,830};//球杆图片尺寸(球直径为40)
		float[] width=new float[]{28,38,104,28,38,104};
		Cue cue=new Cue(texId, length, width);

		TextureRect zhunxian=getTextureRect(gl, R.drawable.zhunxian1, Constant.BOTTOM_LENGTH/2, 0.06f);
		TextureRect zhuncir=getTextureRect(gl, R.drawable.cir, Constant.BALL_R*2, Constant.BALL_R*2);
		TextureRect zhunxian2=getTextureRect(gl, R.drawable.zhunxian2, Constant.BALL_R*10, 0.06f);
		cue.setZhunxian(zhunxian, zhuncir, zhunxian2);

		//光效按帧切分的纹理条
		TextureRect[] texiao1=getFrames(initTexture(gl, R.drawable.cue_texiao1), 17,
				length[2]/20*Constant.BALL_R, width[2]/25*Constant.BALL_R);
		TextureRect[] texiao2=getFrames(initTexture(gl, R.drawable.cue_texiao2), 12,
				length[1]/20*Constant.BALL_R, width[1]/25*Constant.BALL_R);
		cue.setTexiao1(texiao1, texiao2);

		// Converts pixel sizes to table units: 40 pixels is one ball diameter, 2R, so 760 becomes
		// 38R.
		float[] cueLength=new float[length.length];
		for(int i=0;i<length.length;i++)
		{
			cueLength[i]=length[i]/20*Constant.BALL_R;
		}
		cue.setCueRenderer(new CueGLRenderer(initTexture(gl, R.drawable.particle), cueLength));
		return cue;
	}

	/**
	 * Splits a texture strip into count equal bands stacked along t; frame i covers t from i/count
	 * to (i+1)/count, e.g. with 12 frames, frame 3 covers 0.25 to 0.333. All frames share texId,
	 * so deleting the texture through one frame removes it for all.
	 */
	private TextureRect[] getFrames(int texId,int count,float width,float height)
	{
		TextureRect[] frames=new TextureRect[count];
		float h=1.0f/count;
		for(int i=0;i<count;i++)
		{
			frames[i]=new TextureRect(width, height, 0, texId, new float[]
			{
				0,h*i,
				0,h*(i+1),
				1,h*(i+1),
				1,h*(i+1),
				1,h*i,
				0,h*i
			});
		}
		return frames;
	}
}
