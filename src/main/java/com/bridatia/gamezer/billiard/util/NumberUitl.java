/*
 * Draws digit strings in OpenGL ES as a row of textured quads, each using one of numNum equal
 * horizontal slices of a texture. Slots 0 to 9 hold digits, and slot 10, filled only when numNum
 * is at least 11, serves both ':' and '+'. Each glyph moves the current GL matrix right and the
 * matrix is not restored, so callers handle save and restore.
 */
package com.bridatia.gamezer.billiard.util;

import com.bridatia.gamezer.billiard.eightball.TextureRect;

import javax.microedition.khronos.opengles.GL10;

public class NumberUitl
{

	TextureRect[] numbers;
	float length;
	float width;
	public NumberUitl(int texId,float length,float width,int numNum) 
	{
		numbers=new TextureRect[11];
		this.length=length;
		this.width=width;
		float w=1.0f/numNum;
		for(int i=0;i<numNum;i++)
		{
			numbers[i] =new TextureRect(length, width, 0, texId,new float[]
			{
				w*i,0,
				w*i,1,
				w*(i+1),1,
			    w*(i+1),1,

			    w*(i+1),0,
			    w*i,0
			});
	
		}
	}
	public void drawSelf(GL10 gl, String num,boolean start)
	{
		// Any other character, or an unfilled slot, throws an exception. Drawing stops at that
		// character and the error is only printed.
		try {
			String scoreStr=num;
			int length = scoreStr.length();
			if( start )
			{
				// Shifts left by half the total run: four characters of length 1 start at -2, so
				// the glyphs land at -1 through 2.
				gl.glTranslatef(-this.length*length/2,0,0);
			}
			for(int i=0;i<length;i++)
			{
				char c=scoreStr.charAt(i);
				
				gl.glTranslatef(this.length,0,0);
				if(c==':')
				{
					numbers[10].drawSelf(gl);
				}else
				{
					if(c=='+')
					{
						numbers[10].drawSelf(gl);
					}else
					{
						numbers[c-'0'].drawSelf(gl);
					}
				}
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
	public void drawSelf(GL10 gl, String num,float widtd)
	{
		try {
			String scoreStr=num;
			for(int i=0;i<scoreStr.length();i++)
			{
				char c=scoreStr.charAt(i);
				
				gl.glTranslatef(length*widtd,0,0);
				if(c==':')
				{
					numbers[10].drawSelf(gl);
				}else
				{
					if(c=='+')
					{
						numbers[10].drawSelf(gl);
					}else
					{
						numbers[c-'0'].drawSelf(gl);
					}
				}
			}
		} catch (Exception e) {
			
			e.printStackTrace();
		}
	}
}
