/*
 * Loads the 16 ball textures, the table, background and shadow, and builds the one sphere mesh
 * that every ball shares. It then racks the balls: the cue ball on the left and the fifteen object
 * balls in a five-row triangle to the right. initTextTureRect must run before initBall, because
 * initBall reads btv and ballTexId.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.R;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BaseEightRenderer extends BaseRenderer{
	/**
	 * Indexed by ball number; 0 is the cue ball.
	 */
	protected int[] ballTexId=new int[16];
	
	protected TextureRect playInfo,ballShadow;
	
	/**
	 * Flat pictures of balls 1 to 15; tsBall[i] shows ball i+1.
	 */
	protected TextureRect[] tsBall=new TextureRect[15];
	
	protected BallTextureByVertex btv;//球模型
	
	@Override
	protected void initTextTureRect(GL10 gl)
	{
		super.initTextTureRect(gl);
		int[] ballId=new int[]
		{
			R.drawable.eightball0a,R.drawable.eightball1,R.drawable.eightball2,R.drawable.eightball3,
			R.drawable.eightball4,R.drawable.eightball5,R.drawable.eightball6,R.drawable.eightball7,
			R.drawable.eightball8,R.drawable.eightball9,R.drawable.eightball10,R.drawable.eightball11,
			R.drawable.eightball12,R.drawable.eightball13,R.drawable.eightball14,R.drawable.eightball15
		};
		for(int i=0;i<16;i++)
		{
			ballTexId[i]=initTexture(gl, ballId[i]);
		}
		
		table1=getTextureRect(gl, R.drawable.table, Constant.BOTTOM_LENGTH+Constant.edge_WIDE*2, Constant.BOTTOM_WIDE+Constant.edge_WIDE*2);
		bg=getTextureRect(gl, R.drawable.gamebg, 22, 17);
		ballShadow=getTextureRect(gl, R.drawable.shadow3, Constant.BALL_R*2.2f, Constant.BALL_R*2.2f);
		btv=new BallTextureByVertex(Constant.BALL_R);
	}
	protected ArrayList<BallForControl> initBall(GL10 gl,BaseSurfaceView mSurfaceView)
	{
		ArrayList<BallForControl> ballAl=new ArrayList<BallForControl>();
		// The cue ball, number 0, is the list's first entry and sits at x=-5.
		BallForControl bfd=new BallForControl(btv, -5f, Constant.BOTTOM_YOFFSET, ballTexId[0], ballShadow, 0);
		bfd.mSurfaceView=mSurfaceView;
		ballAl.add(bfd);
		int[] tsId=new int[]
		{
			R.drawable.ball1,R.drawable.ball2,R.drawable.ball3,R.drawable.ball4,R.drawable.ball5,
			R.drawable.ball6,R.drawable.ball7,R.drawable.ball8,R.drawable.ball9,R.drawable.ball10,
			R.drawable.ball11,R.drawable.ball12,R.drawable.ball13,R.drawable.ball14,R.drawable.ball15
		};
		for(int i=0;i<15;i++)
		{
			tsBall[i]=getTextureRect(gl, tsId[i], Constant.BALL_R*2.2f, Constant.BALL_R*2.2f);
		}
		// 15 balls in a triangle, row i holds i+1 balls, the 8 in the middle of the third row
		int[] place=new int[]{1,9,2,10,8,3,11,4,12,5,13,6,14,7,15};
		float[][] xy=new float[16][];
		int k=0;
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<=i;j++)
			{
				// Each row steps right by one diameter. Within a row, balls sit 2R+0.01 apart, and
				// the row is shifted down by R+0.01 per row so it stays near BOTTOM_YOFFSET. E.g.
				// ball 1 at the apex is at (3, BOTTOM_YOFFSET), and ball 8 is at x=3+4R,
				// y=BOTTOM_YOFFSET-0.01.
				xy[place[k]]=new float[]{3f+Constant.BALL_R*2*i,
						Constant.BOTTOM_YOFFSET+(Constant.BALL_R*2+0.01f)*j-(Constant.BALL_R+0.01f)*i};
				k++;
			}
		}
		// the list is indexed by ball number
		for(int n=1;n<16;n++)
		{
			BallForControl bfd0=new BallForControl(btv, xy[n][0], xy[n][1], ballTexId[n], ballShadow, n);
			bfd0.mSurfaceView=mSurfaceView;
			ballAl.add(bfd0);
		}
		return ballAl;
	}
}
