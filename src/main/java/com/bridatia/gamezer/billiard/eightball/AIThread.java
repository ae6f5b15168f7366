/*
 * Plays the AI's shots in the eight-ball view from a polling loop gated by the static isAlive and
 * the per-instance isSleep. Each turn it scores every object ball against the AI's ball group,
 * with ball-in-hand scoring also giving a cue ball spot. It glides the cue ball there and aims at
 * the contact point behind the chosen ball. Lower levels get a random aim error, and the cue turns
 * in 5° steps. It estimates power by replaying friction backwards, animates the power bar, calls
 * mv.aiHitBaiqiu and clears isAlive.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.view.AILevelView;

import java.util.ArrayList;

public class AIThread extends Thread{

	MyAISurfaceView mv;
	ArrayList<BallForControl> ballAl;
	public static boolean isAlive=true;
	int goal;
	boolean flag=true;
	public boolean isSleep=false;
	public AIThread(
			ArrayList<BallForControl> ballAl,MyAISurfaceView mv){
		this.ballAl=ballAl;
		this.mv=mv;
	}
	public void run(){
		while(flag){
			try {
				// Acts only when not paused, isAlive is set, no winner exists and the AI holds the
				// turn; else it rechecks every 100 ms.
				if(!isSleep&&isAlive&&mv.winPlay==0&&mv.curPlay==BaseSurfaceView.player_AI){
					Thread.sleep(1000);
					BallForControl goalball=ballAl.get(1);
					float weight=-100;
					float tx=0,ty=0;
					// The group code is 0 when hitBalltype is noSure, 2 for smallBall and 1
					// otherwise. The cue ball and removed balls are skipped.
					for(BallForControl ball:ballAl){//找出目标球，白球不参与计算
						if(ball.ballNum==0||ball.isRemoveFlag)continue;
						if(mv.isSelectBaiqiu){
							// For ball-in-hand, calculateWeightForSBai returns weight plus a cue
							// ball spot in tw[1], tw[2], kept only for the best ball.
							float[] tw=ball.calculateWeightForSBai(mv.hitBalltype==BaseSurfaceView.noSure?0:(mv.hitBalltype!=BaseSurfaceView.smallBall?1:2), mv);
							float w=tw[0];
							if(w>weight){
								weight=w;
								goalball=ball;
								tx=tw[1];
								ty=tw[2];
							}
						}else{
							float w=ball.calculateWeight(mv.hitBalltype==BaseSurfaceView.noSure?0:(mv.hitBalltype!=BaseSurfaceView.smallBall?1:2), mv);
							if(w>weight){
								weight=w;
								goalball=ball;
							}
						
						}
					}
					float dou=1;
					float angleH=Constant.calcuAngle(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0], 
							goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1], 0, 0);
					// Clamps the spot to the table less one radius. Before isStartSuccess, x is
					// capped at -4.0.
					tx=Math.max(Math.min(tx, mv.isStartSuccess==false?-4.0f:Constant.BOTTOM_LENGTH/2-Constant.BALL_R), -Constant.BOTTOM_LENGTH/2+Constant.BALL_R);
					ty=Math.max(Math.min(ty, Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-Constant.BALL_R), -Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+Constant.BALL_R);
					if(mv.isSelectBaiqiu){
						Thread.sleep(1000);
						mv.isSelecting=true;
						mv.isHand=false;
						// Glides the cue ball 0.5 per axis every 100 ms and snaps once within 0.5.
						// (-3, 0) to (-1.8, 0.2) passes -2.5, -2.0, then -1.8. isBaiCanot shows
						// any overlap meanwhile.
						while(ballAl.get(0).xOffset!=tx||ballAl.get(0).yOffset!=ty){
							if(ballAl.get(0).xOffset<=tx-0.5){
								ballAl.get(0).xOffset+=0.5f;
							}else if(ballAl.get(0).xOffset>=tx+0.5){
								ballAl.get(0).xOffset-=0.5f;
							}else{
								ballAl.get(0).xOffset=tx;
							}
							if(ballAl.get(0).yOffset<=ty-0.5){
								ballAl.get(0).yOffset+=0.5f;
							}else if(ballAl.get(0).yOffset>=ty+0.5){
								ballAl.get(0).yOffset-=0.5f;
							}else{
								ballAl.get(0).yOffset=ty;
							}
							mv.isBaiCanot=ballAl.get(0).isCollison(ballAl);
							Thread.sleep(100);
						}
						// Then shifts it one radius along angleH, away from the pocket side, until
						// isCollison is false, with no step limit or pause.
						while(true){
							boolean collison=ballAl.get(0).isCollison(ballAl);
							mv.isBaiCanot=collison;
							if(!collison){
								mv.isSelecting=false;
								break;
							}
							ballAl.get(0).xOffset+=(float)Math.cos(Math.toRadians(angleH))*Constant.BALL_R;
							ballAl.get(0).yOffset+=(float) Math.sin(Math.toRadians(angleH))*Constant.BALL_R;	
						}
					}
					// angleH runs from the target pocket to the ball; 2*BALL_R along it is where
					// the cue ball centre must be at contact.
					float x=goalball.xOffset+(float) Math.cos(Math.toRadians(angleH))*Constant.BALL_R*2;
					float y=goalball.yOffset+(float) Math.sin(Math.toRadians(angleH))*Constant.BALL_R*2;
					// At level 2 with a negative best weight, cushion shots via
					// calculateWeightForEdge are scored. dou becomes 2 only when one beats the
					// current weight, and its aim point replaces x, y.
					if(AILevelView.aiLevel==2){
						if(weight<0){//高级,当不存在直接打中目标球去落袋时，采用间接打目标球落袋
							for(BallForControl ball:ballAl){
								if(ball.ballNum==0||ball.isRemoveFlag)continue;
								float[] ww=ball.calculateWeightForEdge(mv.hitBalltype==BaseSurfaceView.noSure?0:(mv.hitBalltype!=BaseSurfaceView.smallBall?1:2), mv);
								if(ww[0]>weight){
									dou=2;
									weight=ww[0];
									goalball=ball;
									x=ww[1];
									y=ww[2];
								}
							}
						}
					}
					float angleY=Constant.calcuAngle(x-ballAl.get(0).xOffset,y-ballAl.get(0).yOffset, 0, 0);
					// Aim error applies only below level 2 and when mv.ballGoAIThread exists;
					// level 2 aims exactly.
					if(mv.ballGoAIThread!=null&&AILevelView.aiLevel<2){
						float angleA=Constant.calcuAngle(goalball.xOffset-ballAl.get(0).xOffset, goalball.yOffset-ballAl.get(0).yOffset, 0, 0);
						float d1=(float) Math.sqrt(((ballAl.get(0).xOffset-goalball.xOffset)*(ballAl.get(0).xOffset-goalball.xOffset))+
								(ballAl.get(0).yOffset-goalball.yOffset)*(ballAl.get(0).yOffset-goalball.yOffset));
						// maxAngle = atan(2R/d1) in degrees bounds the drift so the cue ball still
						// meets the ball.
						float maxAngle=(float) Math.toDegrees(Math.atan(Constant.BALL_2R/d1));
						//误差角度
						float wucha=0;//不同级别误差控制
						// Once continueBall reaches the level's continueCue threshold, the error
						// is uniform in ±maxAngle/2. Otherwise there is a 20% chance of ±1°.
						if(mv.ballGoAIThread.continueBall>=AILevelView.continueCue[AILevelView.aiLevel]){
							wucha=(float)Math.random()*maxAngle-maxAngle/2;
						}else{
							if(Math.random()*10>8){
								wucha=(float)Math.random()*2-1;
							}
						}
						if(angleY+wucha<angleA-maxAngle){
							angleY=angleA-maxAngle;
						}else if(angleY+wucha>angleA+maxAngle){
							angleY=angleA+maxAngle;
						}else{
							angleY+=wucha;
						}
					}
					// Turns Cue.angleY 5° per 30 ms and snaps when magnitudes differ by ≤5; from 0
					// to 12 it goes 5, 10, then 12. It wraps to 0 past ±360.
					while(Cue.angleY!=angleY){
						if(Math.abs(Math.abs(Cue.angleY)-Math.abs(angleY))<=5){
							Cue.angleY=angleY;
							continue;
						}
						if(angleY<0){
							Cue.angleY-=5;
						}else{
							Cue.angleY+=5;
						}
						if(Math.abs(Cue.angleY)>360){
							Cue.angleY=0;
						}
						Thread.sleep(30);
					}
					Thread.sleep(1300);
					//方向
					float angle=CollisionUtil.angle(
							new float[]{x-ballAl.get(0).xOffset,y-ballAl.get(0).yOffset},//cue
							new float[]{Constant.holePoint[goalball.ballw.goalhole][0]-x,Constant.holePoint[goalball.ballw.goalhole][1]-y});//goal
					float dis1=(float) Math.sqrt(((goalball.xOffset-ballAl.get(0).xOffset)*(goalball.xOffset-ballAl.get(0).xOffset))+
							(goalball.yOffset-ballAl.get(0).yOffset)*(goalball.yOffset-ballAl.get(0).yOffset));
					// A cushion shot's cue ball path is the two legs through the aim point,
					// summed.
					if(dou==2){
						float dis3=(float) Math.sqrt(((goalball.xOffset-x)*(goalball.xOffset-x))+(goalball.yOffset-y)*(goalball.yOffset-y));
						float dis=(float) Math.sqrt(((x-ballAl.get(0).xOffset)*(x-ballAl.get(0).xOffset))+(y-ballAl.get(0).yOffset)*(y-ballAl.get(0).yOffset));
						dis1=dis3+dis;
					}
					float dis2=1+
							(float) Math.sqrt(((goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0])*(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0]))+
								(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1])*(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1]));
					// x != x detects NaN; the squared distance then stands in.
					if(dis2!=dis2){
						dis2=((goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0])*(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0]))+
								(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1])*(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1]);
					}
					if(dis1!=dis1){
						dis1=((goalball.xOffset-ballAl.get(0).xOffset)*(goalball.xOffset-(-ballAl.get(0).xOffset)))+
								(goalball.yOffset-ballAl.get(0).yOffset)*(goalball.yOffset-ballAl.get(0).yOffset);
					}
					// Runs the 0.988-per-step decay backwards from 0.15 until the pocket distance
					// is covered. That speed is divided by cos of the cut angle, then carried back
					// over the cue ball's distance.
					float s=0;
					float v=0.15f;
					while (s<dis2) {
						s+=Constant.TIME_SPAN*v;
						v/=0.988f;
					}
					v=Math.abs(v/(float) Math.cos(angle));
					s=0;
					while (s<dis1) {
						s+=Constant.TIME_SPAN*v;
						v/=0.988f;
					}
					// Full power on the break; otherwise v/vBase clamped to [0.2, 1].
					float lidu=0;
					if(!mv.isStartSuccess){
						lidu=1;
					}else{
							lidu=Math.max(Math.min(v/Constant.vBase,1), 0.2f);
					}
					float lidu_t=0;
					// Raises the bar 0.05 per 100 ms. The lines after the loop set the exact
					// value, as the last step can overshoot.
					while(lidu_t<lidu){
						lidu_t=lidu_t+0.05f;
						mv.lidu=(Constant.screenHeight/2-Constant.viewRadio*2.35f)+6.4f*Constant.viewRadio*lidu_t;
						mv.cue.dis=1*lidu_t;
						Thread.sleep(100);
					}
					mv.lidu=(Constant.screenHeight/2-Constant.viewRadio*2.35f)+6.4f*Constant.viewRadio*lidu;
					mv.cue.dis=1*lidu;
					
					Thread.sleep(800);
					// Strikes, then clears isAlive so this turn yields one shot only.
					mv.aiHitBaiqiu(lidu);
					isAlive=false;
				}
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
