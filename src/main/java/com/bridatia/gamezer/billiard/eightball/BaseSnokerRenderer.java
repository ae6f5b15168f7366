/*
 * Builds the snooker variant of the shared renderer by adding ball textures, table art and the
 * opening ball layout. initTextTureRect runs the base setup and then fills ballTexId, so it must
 * have run before initBall reads those ids. initBall returns the full set of balls, each linked to
 * the given surface view.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.R;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class BaseSnokerRenderer extends BaseRenderer{
	/**
	 * Texture id per ball type: slot 0 is the cue ball, slot 1 is shared by every red, and slots 2
	 * to 7 hold one colored ball each. initBall passes the same index as the type code.
	 */
	protected int[] ballTexId=new int[8];
	
	protected TextureRect tishiqu;
	
	protected TextureRect[] role=new TextureRect[7];
		
	protected TextureRect[] tsBall=new TextureRect[7];
	
	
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
		
		
		
		// Each dimension adds edge_WIDE twice, so the texture covers the playing area plus a rim
		// on both sides.
		table1=getTextureRect(gl, R.drawable.snokertable, Constant.BOTTOM_LENGTH+Constant.edge_WIDE*2, Constant.BOTTOM_WIDE+Constant.edge_WIDE*2);
		bg=getTextureRect(gl, R.drawable.snokerbg, 22, 17);
		
		tishiqu=getTextureRect(gl, R.drawable.tishiqu, 1.5f, 2.8f);
	}
	protected ArrayList<BallForControl> initBall(GL10 gl,BaseSurfaceView mSurfaceView)
	{
		ArrayList<BallForControl> ballAl=new ArrayList<BallForControl>(); 	
		BallForControl bfd=new BallForControl(-4.7f, Constant.BOTTOM_YOFFSET-0.7f, ballTexId[0],0);
		bfd.mSurfaceView=mSurfaceView;
		ballAl.add(bfd);
		for(int i=0;i<7;i++)
		{
			// Assumes the seven drawables have consecutive resource ids starting at tsball1.
			tsBall[i]=getTextureRect(gl, R.drawable.tsball1+i, Constant.BALL_R*2.2f, Constant.BALL_R*2.2f);
		}
		// red balls in a triangle: row i holds i+1 balls
		int ss=1;
		for(int i=0;i<5;i++)
		{
			for(int j=0;j<ss;j++){
				
				// Row i holds i+1 reds, giving 15 in all. x steps by slightly less than one
				// diameter. y is centred on the table line: for row 2 (ss=3) the offsets are
				// -2R-0.02, -0.02 and 2R-0.02.
				BallForControl bfd0=new BallForControl(3.1f+(Constant.BALL_R*2-0.05f)*i,
						Constant.BOTTOM_YOFFSET+(Constant.BALL_R*2)*j-(Constant.BALL_R+0.01f)*(ss-1), 
						ballTexId[1], 1);
				
				bfd0.mSurfaceView=mSurfaceView;
				ballAl.add(bfd0);
				
			}
			ss+=1;
		}
		// Types 2 to 4 sit on x=-4.7 at offsets -1.4, +1.4 and 0, with the cue ball placed between
		// them at -0.7.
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
		// List order is cue ball, 15 reds, then types 2 to 7, for 22 balls.
		return ballAl;
	}
}
