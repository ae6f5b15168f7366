/*
 * Models one ball on the table: its position, velocity and rolling rotation, drawn either as a
 * textured sphere (btv) or as a flat textured quad (texturerect), with a shadow and a pulsing
 * ring. go() advances the ball one TIME_SPAN step. It tests the move against other balls through
 * CollisionUtil, then against the cushion spans and pocket edge points in Constant.edgePoint, and
 * on a hit usually restores the previous position; every moving step damps speed by 0.988. Draw
 * methods store the position they used in xOffset2/yOffset2, and the getters return those values,
 * so they lag go() until the next draw. Once isRemoveFlag is set, drawing switches to a shrinking
 * animation that ends by setting isRemoveEnd. mSurfaceView must be assigned before go() or
 * dealRed() run.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class BallForControl {

	BaseSurfaceView mSurfaceView;
	/**
	 * Shared by all balls: shanshou() lowers it by 0.005 per call from 1 to 0.5, then resets it to
	 * 1. drawBaiquan draws only while ss >= 0.7, so about 60 calls show the ring and about 40 hide
	 * it.
	 */
	static float ss=1;
	float angleX;//绕x轴旋转角度
	float angleY;//绕y轴旋转角度
	float angleZ;//绕z轴旋转角度
	float distance;//移动的距离
	float vx;       			// 球沿X轴的速度
	float vy;        			// 球沿Y轴的速度	
	float xCollisionOffset;
	float yCollisionOffset;
	/**
	 * Position recorded at the last draw call; the quad, shadow and ring are placed here, and
	 * getxOffset/getyOffset return it.
	 */
	float xOffset2;
	float yOffset2;
	float zOffset=-1.5f;
	float axisX;
	float axisY;
	float axisZ=0;
	/**
	 * Set by go() to distance/BALL_R converted to degrees, so the sphere turns as if rolling
	 * without slipping.
	 */
	float angleTemp; //滚动角度（由移动距离与球的半径计算）
	float xOffset;
	float yOffset;
	float basexOffset;
	float baseyOffset;
	int texId;
	int ballNum; //球的编号

	/**
	 * Only read for the cue ball (ballNum 0). While true, go() records in isMuqiuFistColl2 whether
	 * this step passed the aiming point, and a cushion hit snaps the ball to that point and
	 * applies dealRed().
	 */
	boolean isMuqiuFistColl=false;//母球是否首次碰撞
	boolean isMuqiuFistColl2=false;//母球本次移动是否经过瞄准点
	boolean isGoalBall=false;//是否要进入的球
	public boolean isRemoveFlag=false; //是否进洞
	int intoHole=-1;//进了哪个洞
	public boolean isRemoveEnd=false;//是否进洞动画结束
	BallWeight ballw=new BallWeight();
	/**
	 * Scale for the pocket animation. Starting at 1.1, the first frames are clamped to 1 by
	 * Math.min. It then drops 0.05 per frame until it reaches 0.3, about 16 frames in all; the
	 * next run starts from 1.5.
	 */
	float sy=1.1f;
	BallTextureByVertex btv; //球模型
	TextureRect texturerect;//球图片
	
	private TextureRect ballshadow;
	
	
	/**
	 * Builds a ball for flat drawing only: a quad 0.1 wider than the diameter. btv and ballshadow
	 * stay unset, so only drawSelfByTexture, drawIntoAnimationByTexture and drawBaiquan apply to
	 * this instance.
	 */
	public BallForControl(float xOffset,float yOffset,int texId,int ballnum){
		this.xOffset=xOffset;
		this.yOffset=yOffset;
		this.basexOffset=xOffset;
		this.baseyOffset=yOffset;
		this.texId=texId;
		ballNum=ballnum;
		
		texturerect=new TextureRect(Constant.BALL_R*2+0.1f, Constant.BALL_R*2+0.1f, 0, texId, new float[]{0,0,0,1,1,1,1,1,1,0,0,0});
	}
	/**
	 * Builds a sphere ball with a random start roll (0 to 360 degrees) and random axis, so each
	 * ball shows a different face. texturerect stays unset here, so the quad-drawing methods need
	 * the other constructor.
	 */
	public BallForControl(BallTextureByVertex btv,float xOffset,float yOffset,int texId,TextureRect ballshadow,int ballnum){
		this.btv=btv;
		this.xOffset=xOffset;
		this.yOffset=yOffset;
		this.basexOffset=xOffset;
		this.baseyOffset=yOffset;
		this.texId=texId;
		this.ballshadow=ballshadow;
		angleTemp=(float) Math.random()*360;
		axisX=(float) Math.random()*3;
		axisY=(float) Math.random()*2;
		axisZ=(float) Math.random()*2;
		ballNum=ballnum;
	}
	/**
	 * Draws nothing once the pocket animation has ended; while pocketed it delegates to
	 * drawIntoAnimation, which also advances sy.
	 */
	public void drawSelf(GL10 gl){
		if(!isRemoveEnd){
			if(!isRemoveFlag){
				gl.glPushMatrix();
				gl.glTranslatef(xOffset, yOffset, zOffset);
				
				//记录当前位置
				xOffset2=xOffset;
				yOffset2=yOffset;
				gl.glRotatef(angleX, 1, 0, 0);// 整体绕x轴翻转
				gl.glRotatef(angleY, 0, 1, 0);// 整体绕y轴翻转
				gl.glRotatef(angleZ, 0, 0, 1);// 整体绕z轴翻转		
				if(angleTemp!=0){
					gl.glRotatef(angleTemp, axisX, axisY, axisZ);// 整体绕任意轴翻转
				}		
				btv.drawSelf(gl,texId);
				gl.glPopMatrix();	
			}
			else{
				drawIntoAnimation(gl);
			}
		}
	}
	public void drawSelfByTexture(GL10 gl,int k){
		if(!isRemoveEnd){
			if(!isRemoveFlag){
				gl.glPushMatrix();
				// Uses the position stored by the previous draw, then stores the current one. k
				// raises the depth by 0.01 per index so quads of different balls sit at distinct
				// depths.
				Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset+0.22f+k*0.01f, zOffset);
				
				//记录当前位置
				xOffset2=xOffset;
				yOffset2=yOffset;
				texturerect.drawSelf(gl);			
				gl.glPopMatrix();	
			}
			else{
				drawIntoAnimationByTexture(gl);
			}
		}
	}
	/**
	 * Called every frame while pocketed. The fixed 90-degree turns replace the rolling rotation,
	 * and each call shrinks the ball and may end the animation.
	 */
	public void drawIntoAnimation(GL10 gl){
		gl.glPushMatrix();
		gl.glTranslatef(xOffset, yOffset, zOffset);
		
		//记录当前位置
		xOffset2=xOffset;
		yOffset2=yOffset;
		
		gl.glRotatef(90, 1, 0, 0);// 整体绕x轴翻转
		gl.glRotatef(90, 0, 1, 0);// 整体绕y轴翻转
		
		gl.glScalef(Math.min(1, sy), Math.min(1, sy), Math.min(1, sy));
		sy-=0.05f;
		if(sy<=0.3f){
			isRemoveEnd=true;
			sy=1.5f;
		}
		btv.drawSelf(gl,texId);
		gl.glPopMatrix();	
	}
public void drawIntoAnimationByTexture(GL10 gl){
		
		gl.glPushMatrix();
		gl.glTranslatef(xOffset, yOffset, zOffset);
		
		
		//记录当前位置
		xOffset2=xOffset;
		yOffset2=yOffset;
		gl.glScalef(Math.min(1, sy), Math.min(1, sy), Math.min(1, sy));
		sy-=0.05f;
		if(sy<=0.3f){
			isRemoveEnd=true;
			sy=1.5f;
		}
		texturerect.drawSelf(gl);
		gl.glPopMatrix();	
	}
	
	/*
	 * 阴影
	 */
	public void drawShadow(GL10 gl,int k){
		if(!isRemoveFlag){
			gl.glPushMatrix();//画阴影	
			Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset+Constant.BALL_R*2+k*0.01f, zOffset);
			gl.glScalef(Constant.getScale_forZ(zOffset+Constant.BALL_R*2+k*0.01f, zOffset), Constant.getScale_forZ(zOffset+Constant.BALL_R*5+k*0.01f, zOffset), 1);
			
			ballshadow.drawSelf(gl);
			gl.glPopMatrix();
		}
	}
	public static void shanshou(){

		if(ss>0.5){
			ss-=0.005;
		}
		else{
			ss=1;
		}
	}
	public void drawBaiquan(GL10 gl,int k,TextureRect txt){
		if(!isRemoveFlag){
			if(!(ss<0.7)){
				gl.glPushMatrix();
				Constant.glTranslatef_forZ(gl, xOffset2, yOffset2, zOffset+k*0.01f, zOffset);
				gl.glScalef(ss*Constant.getScale_forZ(zOffset+k*0.01f, zOffset), ss*Constant.getScale_forZ(zOffset+k*0.01f, zOffset), 1);
				// Alpha follows ss*ss/2: 0.5 at ss=1, about 0.245 at ss=0.7. The colour is reset
				// to opaque white afterwards because GL colour state carries over to later draws.
				gl.glColor4f(1, 1, 1, ss*ss/2);
				txt.drawSelf(gl);
				gl.glColor4f(1,1, 1, 1);
				gl.glPopMatrix();
			}
		}
	}
	/**
	 * 判断一个球是否与其他所有的球相撞
	 * */
	public boolean isCollison(ArrayList<BallForControl> ballAl){
		int lenBall=ballAl.size();
		for(int i=0;i<lenBall;i++){
			BallForControl bfcL=ballAl.get(i);//得到与之比较的球
			if(bfcL!=this){
				if(!bfcL.isRemoveFlag){//对没有进洞的球才进行碰撞检测		
					if(isCollision(this, bfcL)){//发生碰撞
						return true;
					}
				}
			}
		}
		return false;
	}
	public  boolean isCollision(BallForControl balla,BallForControl ballb){
		   float BAx = balla.xOffset - ballb.xOffset;// A球与B球的x坐标距离
		   float BAy = balla.yOffset - ballb.yOffset;// A球与B球的y坐标距离
		   // Squared distance is compared with (2R)^2 = 4R^2, which avoids a square root. Exactly
		   // touching counts as a hit: with R=1 and centres 2 apart, 4 > 4 is false, so the method
		   // returns true.
		   if (BAx * BAx + BAy* BAy  > Constant.BALL_R * 4 * Constant.BALL_R) {// 判断A球与B球距离是否小于球半径的两倍来判断是否相撞
		    return false;
		   } else {
			   return true;
		   }
	 }
	/*
	 * 自由运动
	 * 
	 * ballAl代表自由球全局列表（包括母球）
	 * 
	 * 球已经进洞了直接返回true
	 */
	public boolean go(ArrayList<BallForControl> ballAl,CollisionUtil cu ){
		if(isRemoveFlag){
			return true;
		}
		float tempvelocity=vx*vx+vy*vy;
		// Speed is compared squared against 0.1^2. Below it the ball is stopped and its rolling
		// distance cleared.
		if(tempvelocity<0.1f*0.1f){//桌面的小球没有速度了，不用计算
			distance=0;
			vx=0;
			vy=0;
			return true;
		}
		float tempx=xOffset;
		float tempy=yOffset;
		xOffset += vx * Constant.TIME_SPAN;// 更新球的X坐标
		yOffset += vy * Constant.TIME_SPAN;// 更新球的Y坐标
		
		if(isMuqiuFistColl&&ballNum==0){//母球首次碰撞前
			float[] d=Cue.getzhunxing();
			// Tests whether the aiming point lies in the bounding box of this step's movement, not
			// on the exact path.
			if(d[0]>=Math.min(xOffset, tempx)&&d[0]<=Math.max(xOffset, tempx)&&d[1]>=Math.min(yOffset, tempy)&&d[1]<=Math.max(yOffset, tempy)){
				isMuqiuFistColl2=true;
			}
			else{
				isMuqiuFistColl2=false;
			}
		}
		boolean flag=false;//记录这次有没有发生碰撞
		int size=ballAl.size();
		for(int i=0;i<size;i++){//计算与其他球的碰撞
				BallForControl bfcL=ballAl.get(i);
				if(bfcL!=this){
					if(!bfcL.isRemoveFlag){//对没有进洞的球才计算
						// Stops at the first ball hit. The surface view records that a collision
						// occurred, and the first struck ball number is stored only while
						// isFistCollisionBall is still true.
						if(cu.collision(this,bfcL)){
							flag=true;//该球发生碰撞
							mSurfaceView.isStartSuccess=true; //已有碰撞
							if(mSurfaceView.isFistCollisionBall){
								mSurfaceView.fistCollisionBall=bfcL.ballNum;
								mSurfaceView.isFistCollisionBall=false;
								
							}
							break;
						}
					}
				}	
		}
		
		
		//重新计算是否与台球边相碰,球心点不能在台面范围外面
		if(!flag){
			// Cushions are tested only once the centre leaves the table rectangle shrunk by
			// BALL_R. Each side sets the velocity sign with Math.abs instead of negating it, so a
			// ball still overlapping on the next step is not turned back into the cushion.
			if(xOffset>-Constant.BOTTOM_LENGTH/2+Constant.BALL_R&&xOffset<Constant.BOTTOM_LENGTH/2-Constant.BALL_R&&
					yOffset>-Constant.BOTTOM_WIDE/2+Constant.BALL_R+Constant.BOTTOM_YOFFSET&&yOffset<Constant.BOTTOM_WIDE/2-Constant.BALL_R+Constant.BOTTOM_YOFFSET){
				//在台面范围内
			}
			else{
				if(yOffset>=Constant.edgePoint[1][1]-Constant.BALL_R&&(xOffset>Constant.edgePoint[1][0]&&xOffset<Constant.edgePoint[2][0]||xOffset>Constant.edgePoint[3][0]&&xOffset<Constant.edgePoint[4][0])){//上方边
					vy=-1*Math.abs(vy);
					flag=true;
				}
				else if(yOffset<Constant.edgePoint[7][1]+Constant.BALL_R&&(xOffset>Constant.edgePoint[1][0]&&xOffset<Constant.edgePoint[2][0]||xOffset>Constant.edgePoint[3][0]&&xOffset<Constant.edgePoint[4][0])){//下方边
					vy=Math.abs(vy);
					flag=true;
				}
				else if(xOffset<Constant.edgePoint[0][0]+Constant.BALL_R&&(yOffset>Constant.edgePoint[6][1]&&yOffset<Constant.edgePoint[0][1])){//左方边
					vx=Math.abs(vx);
					flag=true;
				}
				else if(xOffset>Constant.edgePoint[5][0]-Constant.BALL_R&&(yOffset>Constant.edgePoint[6][1]&&yOffset<Constant.edgePoint[0][1])){//右方边
					vx=-1*Math.abs(vx);
					flag=true;
				}
				
				// For the cue ball before its first contact, the ball jumps to the aiming point
				// instead of being restored. The step then returns at once.
				if(flag&&isMuqiuFistColl){//母球
					float[] d=Cue.getzhunxing();
					xOffset=d[0];
					yOffset=d[1];
					dealRed();
					vx *= 0.988f;
					vy *= 0.988f;		
					isMuqiuFistColl=false;
					
					return false;
				}
			}
		}
		 
		//在重新计算是否与落洞相碰
		if(!flag){//判断有没有碰到洞口
			if(xOffset>-Constant.BOTTOM_LENGTH/2+Constant.BALL_R&&xOffset<Constant.BOTTOM_LENGTH/2-Constant.BALL_R&&
					yOffset>-Constant.BOTTOM_WIDE/2+Constant.BALL_R+Constant.BOTTOM_YOFFSET&&yOffset<Constant.BOTTOM_WIDE/2-Constant.BALL_R+Constant.BOTTOM_YOFFSET){

			}
			else{	
				// The first of the 12 edge points hit redirects the velocity, and the new position
				// is kept rather than restored.
				for(int i=0;i<12;i++){
					if(colliseHole(i, Constant.edgePoint[i],xOffset,yOffset,cu)){
						resetV(i);
						if(isMuqiuFistColl){
							
							isMuqiuFistColl=false;
						}
						vx *= 0.988f;
						vy *= 0.988f;		
						
						return false;
					}
				}
			}	
		}
		if(!flag){//没有碰撞
			// Distance accumulates over free steps. For example, distance equal to BALL_R gives
			// angleTemp of about 57.3 degrees. The axis (-vy, vx) lies in the table plane,
			// perpendicular to the motion.
			distance+=Constant.TIME_SPAN*(float)Math.sqrt(tempvelocity);//计算经过时间移动的距离
			angleTemp=(float) Math.toDegrees(distance/Constant.BALL_R);
			axisX=-vy;
			axisY=vx;
			
			// Damping per step: after 100 free steps, speed is about 0.30 of the start
			// (0.988^100).
			vx *= 0.988f;
			vy *= 0.988f;
			return true;
		}
		else{//还原坐标
			// A ball or cushion hit undoes this step's move; the new velocity from the collision
			// applies from the next step.
			xOffset=tempx;
			yOffset=tempy;
			vx *= 0.988f;
			vy *= 0.988f;
			// Once the ball is nearly stopped, its centre is clamped inside the table rectangle so
			// it cannot come to rest outside it.
			if(vx*vx+vy*vy<0.1f*0.1f){//把球限制在台面内
				xOffset=Math.min(Constant.BOTTOM_LENGTH/2-Constant.BALL_R, xOffset);
				xOffset=Math.max(-Constant.BOTTOM_LENGTH/2+Constant.BALL_R, xOffset);
				yOffset=Math.max(-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+Constant.BALL_R, yOffset);
				yOffset=Math.min(Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-Constant.BALL_R, yOffset);
			}
			
			return false;
		}
	}
	/*
	 * 判断是否碰到洞口边缘
	 */
	private boolean colliseHole(int i,float[] hole,float x, float y,CollisionUtil cu){
		float hole_x=hole[0];
		float hole_y=hole[1];
		float bally=y;
		float ballx=x;
		if(i==0){
			if(vx<0&&vy>0&&vy>=-vx){
				return false;
			}
			if(bally<=hole_y){
				return false;
			}
			if(vx>0&&vy>0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==5){
			if(vx>0&&vy>0&&vy>=vx){
				return false;
			}
			if(bally<=hole_y){
				return false;
			}
			if(vx<0&&vy>0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==1){
			if(vx<0&&vy>0&&vy<=-vx){
				return false;
			}
			if(ballx>=hole_x){
				return false;
			}
			if(vx<0&&vy<0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==7){
			if(vx<0&&vy<0&&-vy<=-vx){
				return false;
			}
			if(ballx>=hole_x){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y-0.2f)){
				return true;
			}
		}
		boolean flag=false;
		//以下四个边缘点检测与端点及其斜向偏移点的碰撞
		if(i==2){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1],this)||cu.isCollisionPoint(Constant.edgePoint[i][0]+2/30f, Constant.edgePoint[i][1]+2/30f,this)){
				flag=true;
			}
			return flag;
		}
		if(i==8){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1],this)||cu.isCollisionPoint(Constant.edgePoint[i][0]+2/30f, Constant.edgePoint[i][1]-2/30f,this)){
				flag=true;
			}
			return flag;
		}
		if(i==3){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1],this)||cu.isCollisionPoint(Constant.edgePoint[i][0]-2/30f, Constant.edgePoint[i][1]+2/30f,this)){
				flag=true;
			}
			return flag;
		}
		if(i==9){
			if(cu.isCollisionPoint(Constant.edgePoint[i][0], Constant.edgePoint[i][1],this)||cu.isCollisionPoint(Constant.edgePoint[i][0]-2/30f, Constant.edgePoint[i][1]-2/30f,this)){
				flag=true;
			}
			return flag;
		}	
		if(i==4){
			if(vx>0&&vy>0&&vy<=vx){
				return false;
			}
			if(ballx<=hole_x){
				return false;
			}
			if(vx>0&&vy<0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y+0.2f)){
				return true;
			}
		}
		if(i==10){
			if(vx>0&&vy<0&&-vy<=vx){
				return false;
			}
			if(ballx<=hole_x){
				return false;
			}
			if(vx>0&&vy>0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y-0.2f)){
				return true;
			}
		}
		if(i==6){
			if(vx<0&&vy<0&&-vy>=-vx){
				return false;
			}
			if(bally>=hole_y){
				return false;
			}
			if(vx>0&&vy<0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x-0.2f, hole_y-0.2f)){
				return true;
			}
		}
		if(i==11){
			if(vx>0&&vy<0&&-vy>=vx){
				return false;
			}
			if(bally>=hole_y){
				return false;
			}
			if(vx<0&&vy<0){
				return false;
			}
			if(Constant.IsCircleIntersectLineSeg(ballx, bally, Constant.BALL_R, hole_x, hole_y, hole_x+0.2f, hole_y-0.2f)){
				return true;
			}
		}
		return flag;
		
	}
	/**
	 * 调整方向
	 * i,碰撞的是哪个洞口边缘点
	 * */
	private void resetV(int i){
		float temp=vx;
		switch(i){
		case 0:
		case 1:
		case 10:
		case 11:
			vx=-vy;
			vy=-temp;
			break;
		case 7:
		case 6:
		case 5:
		case 4:
			vx=vy;
			vy=temp;
			break;
		}
	}
	public void dealRed(){//母球首次碰撞后按击球点调整速度
		// Applies only once, because the flag is cleared. red_finaly adds along the cue direction
		// (cos, sin of Cue.angleY) scaled by /1.6*0.3; red_finalx adds along the perpendicular
		// (sin, -cos) scaled by /1.6*0.2.
		if(isMuqiuFistColl&&(mSurfaceView.red_finaly!=0||mSurfaceView.red_finalx!=0)){
		
			vx+=(float)((Constant.vBall*Math.cos(Math.toRadians(Cue.angleY)))*(mSurfaceView.red_finaly/1.6)*0.3);
			vy+=(float)((Constant.vBall*Math.sin(Math.toRadians(Cue.angleY)))*(mSurfaceView.red_finaly/1.6)*0.3);
			
			vx+=(float)((Constant.vBall*Math.sin(Math.toRadians(Cue.angleY)))*(mSurfaceView.red_finalx/1.6)*0.2);
			vy+=(float)((Constant.vBall*Math.cos(Math.toRadians(Cue.angleY)))*(-mSurfaceView.red_finalx/1.6)*0.2);
			isMuqiuFistColl=false;
		}
	}
	/**
	 * Delegates to the ball's own BallWeight, which calculateWeight then reads back, so the result
	 * is the weight field that call leaves behind.
	 */
	public float calculateWeight(int type,MyAISurfaceView mv){
		ballw.calculateWeight(this, type, mv);
		return ballw.weight;
	}
	public float[] calculateWeightForSBai(int type,MyAISurfaceView mv){
		return ballw.calculateWeightForSBai(this, type, mv);
	}
	public float[] calculateWeightForEdge(int type,MyAISurfaceView mv){//计算边
		return ballw.calculateWeightForEdge(this, type, mv);
	}
	public float calculateWeight1(int goalBall){
		ballw.calculateWeight1(this, goalBall);
		return ballw.weight;
	}
	public float[] calculateWeightForSBai1(int goalBall){
		return ballw.calculateWeightForSBai1(this,goalBall);
	}
	public float[] calculateWeightForEdge1(int goalBall){
		return ballw.calculateWeightForEdge1(this, goalBall);
	}
	
	/**
	 * Returns the position from the last draw, not the live xOffset that go() updates.
	 */
	public float getxOffset(){
		return xOffset2;
	}
	public float getyOffset(){
		return yOffset2;
	}
	public float getzOffset(){
		return zOffset;
	}
	
	public boolean isRemoveFlag(){
		return isRemoveFlag;
	}
	public void setRemoveFlag(boolean isRemoveFlag){
		this.isRemoveFlag=isRemoveFlag;
	}
	/**
	 * Picks the nearest of the six holePoint entries by squared distance, keeping the lower index
	 * on ties. The ball is then placed beyond that hole: BALL_R plus 0.9 of intoEffentPoint on
	 * both axes for indices 0, 2, 3 and 5, and BALL_R plus the full intoEffentPoint along y for
	 * indices 1 and 4.
	 */
	public void getIntoHole(){//计算球进的是哪个洞,修改球的位置
		float length=(xOffset-Constant.holePoint[0][0])*(xOffset-Constant.holePoint[0][0])+(yOffset-Constant.holePoint[0][1])*(yOffset-Constant.holePoint[0][1]);
		int h=0;//第几个洞
		for(int i=1;i<6;i++){
			float l=(xOffset-Constant.holePoint[i][0])*(xOffset-Constant.holePoint[i][0])+(yOffset-Constant.holePoint[i][1])*(yOffset-Constant.holePoint[i][1]);
			if(l<length){
				h=i;
				length=l;
			}
		}
		if(h==0){//左上角洞
			xOffset=Constant.holePoint[0][0]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			yOffset=Constant.holePoint[0][1]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
		}
		else if(h==1){//上边中间洞
			xOffset=Constant.holePoint[1][0];
			yOffset=Constant.holePoint[1][1]+Constant.intoEffentPoint+Constant.BALL_R;
		}
		else if(h==2){//右上角洞
			xOffset=Constant.holePoint[2][0]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
			yOffset=Constant.holePoint[2][1]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
		}
		else if(h==3){//左下角洞
			xOffset=Constant.holePoint[3][0]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
			yOffset=Constant.holePoint[3][1]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
		}
		else if(h==4){//下边中间洞
			xOffset=Constant.holePoint[4][0];
			yOffset=Constant.holePoint[4][1]-Constant.intoEffentPoint-Constant.BALL_R;
		}
		else if(h==5){//右下角洞
			xOffset=Constant.holePoint[5][0]+Constant.BALL_R+Constant.intoEffentPoint*0.9f;
			yOffset=Constant.holePoint[5][1]-Constant.BALL_R-Constant.intoEffentPoint*0.9f;
		}
	}
}
