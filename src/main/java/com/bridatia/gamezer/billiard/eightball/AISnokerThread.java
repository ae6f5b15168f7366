/*
 * Plays the AI's shots in the snooker view from a polling loop. Whenever the turn is the AI's and
 * no winner is set, it does four things in order. First, on ball-in-hand, it walks the cue ball
 * off any overlap. Next, it picks the highest-weighted object ball and aims at the contact point
 * behind it, plus a level-dependent error. Then it turns the cue in steps and estimates power by
 * replaying a decaying speed backwards. Last, it animates the power bar and calls mv.aiHitBaiqiu.
 * The static isAlive is shared with every other instance and is cleared after each shot, so the
 * loop idles while it stays false.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.view.AILevelView;

import java.util.ArrayList;

public class AISnokerThread extends Thread{

	MyAISnokerView mv;
	ArrayList<BallForControl> ballAl;
	int goal;
	boolean flag=true;
	/**
	 * Static, so one value gates every instance; a shot is only taken while it is true.
	 */
	public static boolean isAlive=true;
	/**
	 * Per-instance pause; while true the loop only sleeps and rechecks.
	 */
	public boolean isSleep=false;
	public AISnokerThread(
			ArrayList<BallForControl> ballAl,MyAISnokerView mv){
		this.ballAl=ballAl;
		this.mv=mv;
	}
	public void run(){
		while(flag){
			try {
				// Takes a shot only when not paused, isAlive is set, winPlay is 0 and the AI is
				// the current player; otherwise the 100 ms sleep at the bottom repeats the check.
				if(!isSleep&&isAlive&&mv.winPlay==0&&mv.curPlay==BaseSurfaceView.player_AI){
					Thread.sleep(1000);
					// Defaults to the ball at index 1 with weight -100, so there is always a
					// target even if no ball scores higher.
					BallForControl goalball=ballAl.get(1);
					float weight=-100;
					float tx=0,ty=0;
					if(mv.isSelectBaiqiu){
						mv.isSelecting=true;
						mv.isHand=false;
						int time=0;
						//keep the cue ball inside the D: semicircle of radius 1.4 centred at x=-4.7
						while(ballAl.get(0).isCollison(ballAl)){
							Thread.sleep(500);
							ballAl.get(0).yOffset+=Constant.BALL_R;
							if(ballAl.get(0).xOffset<-6.1f){
								ballAl.get(0).xOffset=-6.1f;
								break;
							}
							float dy=(float) Math.sqrt(1.4f*1.4f-(ballAl.get(0).xOffset+4.7f)*(ballAl.get(0).xOffset+4.7f));
							if(ballAl.get(0).yOffset>Constant.BOTTOM_YOFFSET+dy){
								ballAl.get(0).xOffset-=Constant.BALL_R;
								// Math.max(0, …) keeps the square root from giving NaN once x has
								// left the semicircle's x span.
								float dx=(float) Math.sqrt(Math.max(0, 1.4f*1.4f
										-(ballAl.get(0).xOffset+4.7f)*(ballAl.get(0).xOffset+4.7f)));
								ballAl.get(0).yOffset=-dx+Constant.BOTTOM_YOFFSET;
							}
							time++;
							if(time>80){
								break;
							}
						}
						time=0;
						// Phase two moves diagonally by one radius per step. It clamps x at -6.1
						// and pulls y back inside the semicircle band above or below the table's
						// centre line, for at most 21 steps.
						while(ballAl.get(0).isCollison(ballAl)){
							Thread.sleep(500);
							ballAl.get(0).xOffset-=Constant.BALL_R;
							ballAl.get(0).yOffset-=Constant.BALL_R;	
							if(ballAl.get(0).xOffset<-6.1f){
								ballAl.get(0).xOffset=-6.1f;
							}
							float dy=(float) Math.sqrt(Math.max(0, 1.4f*1.4f-(ballAl.get(0).xOffset+4.7f)*(ballAl.get(0).xOffset+4.7f)));
							if(ballAl.get(0).yOffset>Constant.BOTTOM_YOFFSET){
								ballAl.get(0).yOffset=Math.min(ballAl.get(0).yOffset, Constant.BOTTOM_YOFFSET+dy);
							}else{
								ballAl.get(0).yOffset=Math.max(ballAl.get(0).yOffset, Constant.BOTTOM_YOFFSET-dy);
							}
							time++;
							if(time>20){
								break;
							}
						}
						time=0;
						// Phase three pushes right one radius per step; after 51 steps still
						// overlapping it clears isAlive, but this shot still finishes.
						while(ballAl.get(0).isCollison(ballAl)){
							Thread.sleep(500);
							ballAl.get(0).xOffset+=Constant.BALL_R;
							time++;
							if(time>50){
								isAlive=false;
								break;
							}
						}					
						mv.isSelecting=false;
						// Scores each object ball against mv.goalBall with calculateWeight1,
						// skipping the cue ball (ballNum 0) and removed balls, and keeps the
						// highest.
						for(BallForControl ball:ballAl){
							if(ball.ballNum==0||ball.isRemoveFlag)continue;
							float w=ball.calculateWeight1(mv.goalBall);
							if(w>weight){
								weight=w;
								goalball=ball;
							}
						}
						if(weight>0){
							tx=ballAl.get(0).xOffset;
							ty=ballAl.get(0).yOffset;
						}
					}else{
						for(BallForControl ball:ballAl){//找出目标球，白球不参与计算
							if(ball.ballNum==0||ball.isRemoveFlag)continue;
							float w=ball.calculateWeight1(mv.goalBall);
							if(w>weight){
								weight=w;
								goalball=ball;
							}
						}
					}
					float dou=1;
					// angleH is taken on the vector from the target pocket to the goal ball.
					// Stepping 2*BALL_R from the ball along it gives x, y: the cue ball centre at
					// contact that drives the ball toward that pocket.
					float angleH=Constant.calcuAngle(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0], 
							goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1], 0, 0);
					tx=Math.max(Math.min(tx, mv.isStartSuccess==false?-4.0f:Constant.BOTTOM_LENGTH/2-Constant.BALL_R), -Constant.BOTTOM_LENGTH/2+Constant.BALL_R);
					ty=Math.max(Math.min(ty, Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-Constant.BALL_R), -Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+Constant.BALL_R);
					float x=goalball.xOffset+(float) Math.cos(Math.toRadians(angleH))*Constant.BALL_R*2;
					float y=goalball.yOffset+(float) Math.sin(Math.toRadians(angleH))*Constant.BALL_R*2;
					// At level 2 with a negative best weight, cushion shots from
					// calculateWeightForEdge1 are tried; their array holds weight and aim point.
					// dou becomes 2 here whenever weight is negative, even if no cushion shot
					// wins.
					if(AILevelView.aiLevel==2){
						if(weight<0){//高级,当不存在直接打中目标球去落袋时，采用间接打目标球落袋
							dou=2;
							for(BallForControl ball:ballAl){
								if(ball.ballNum==0||ball.isRemoveFlag)continue;
								float[] ww=ball.calculateWeightForEdge1(mv.goalBall);
								if(ww[0]>weight){
									weight=ww[0];
									goalball=ball;
									x=ww[1];
									y=ww[2];
								}
							}
						}
					}
					// angleY aims at the contact point, angleA at the ball centre. maxAngle =
					// atan(2R/d1) bounds how far the aim may drift; at d1 = 10·BALL_2R it is about
					// 5.7°.
					float angleY=Constant.calcuAngle(x-ballAl.get(0).xOffset,y-ballAl.get(0).yOffset, 0, 0);
					float angleA=Constant.calcuAngle(goalball.xOffset-ballAl.get(0).xOffset, goalball.yOffset-ballAl.get(0).yOffset, 0, 0);
					float d1=(float) Math.sqrt(((ballAl.get(0).xOffset-goalball.xOffset)*(ballAl.get(0).xOffset-goalball.xOffset))+
								(ballAl.get(0).yOffset-goalball.yOffset)*(ballAl.get(0).yOffset-goalball.yOffset));
					float maxAngle=(float) Math.toDegrees(Math.atan(Constant.BALL_2R/d1));
					//误差角度
					float wucha=0;//不同级别误差控制
					// Once breakScore reaches the level threshold the error is uniform in
					// ±maxAngle/2. Otherwise levels below 2 have a 10% chance of ±1°, else ±0.05°.
					// Level 2 gets ±0.1° only once breakScore ≥ 50.
					if(mv.breakScore>=AILevelView.breakScore[AILevelView.aiLevel]){
						wucha=(float)Math.random()*maxAngle-maxAngle/2;
					}else if(AILevelView.aiLevel<2&&Math.random()*10>9){
						wucha=(float)Math.random()*2-1;
					}else if(AILevelView.aiLevel==2){
						if(mv.breakScore>=50){
							wucha=(float)Math.random()*0.2f-0.1f;
						}
					}else{
						wucha=(float)Math.random()*0.1f-0.05f;
					}
					// The aimed angle plus error is clamped to angleA ± maxAngle, so the cue ball
					// still reaches the ball.
					if(angleY+wucha<angleA-maxAngle){
						angleY=angleA-maxAngle;
					}else if(angleY+wucha>angleA+maxAngle){
						angleY=angleA+maxAngle;
					}else{
						angleY+=wucha;
					}
					// Turns Cue.angleY 10° per 30 ms in the sign of the target and snaps once
					// magnitudes differ by ≤10. From 0 to 35 it goes 10, 20, 30, then 35. Past
					// ±360 it wraps to 0.
					while(Cue.angleY!=angleY){
						if(Math.abs(Math.abs(Cue.angleY)-Math.abs(angleY))<=10){
							Cue.angleY=angleY;
							continue;
						}
						if(angleY<0){
							Cue.angleY-=10;
						}else{
							Cue.angleY+=10;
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
					// For cushion shots the cue ball travels two legs, cue to aim point and aim
					// point to ball, so their lengths are summed.
					if(dou==2){
						float dis3=(float) Math.sqrt(((goalball.xOffset-x)*(goalball.xOffset-x))+(goalball.yOffset-y)*(goalball.yOffset-y));
						float dis=(float) Math.sqrt(((x-ballAl.get(0).xOffset)*(x-ballAl.get(0).xOffset))+(y-ballAl.get(0).yOffset)*(y-ballAl.get(0).yOffset));
						dis1=dis3+dis;
					}
					float dis2=1+
							(float) Math.sqrt(((goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0])*(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0]))+
								(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1])*(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1]));
					// x != x is true only for NaN; then the squared distance is used instead.
					if(dis2!=dis2){
						dis2=((goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0])*(goalball.xOffset-Constant.holePoint[goalball.ballw.goalhole][0]))+
								(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1])*(goalball.yOffset-Constant.holePoint[goalball.ballw.goalhole][1]);
					}
					if(dis1!=dis1){
						dis1=((goalball.xOffset-ballAl.get(0).xOffset)*(goalball.xOffset-(-ballAl.get(0).xOffset)))+
								(goalball.yOffset-ballAl.get(0).yOffset)*(goalball.yOffset-ballAl.get(0).yOffset);
					}
					// Replays friction backwards: starting at 0.15, each step adds TIME_SPAN·v
					// then divides v by 0.988 until the pocket distance is covered. That speed is
					// divided by cos(angle) for the cut, then the same is done over the cue ball's
					// distance.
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
					// Full power on the break; otherwise v/vBase clamped to [0.2, 1], so v =
					// 0.5·vBase gives 0.5.
					float lidu=0;
					if(!mv.isStartSuccess){
						lidu=1;
					}else{
							lidu=Math.max(Math.min(v/Constant.vBase,1), 0.2f);
					}
					float lidu_t=0;
					// Raises the bar 0.05 per 100 ms. The final assignment afterwards restores the
					// exact value, since lidu 0.52 overshoots to 0.55 in the loop.
					while(lidu_t<lidu){
						lidu_t=lidu_t+0.05f;
						mv.lidu=(Constant.screenHeight/2-Constant.viewRadio*2.35f)+6.4f*Constant.viewRadio*lidu_t;
						mv.cue.dis=1*lidu_t;
						Thread.sleep(100);
					}
					mv.lidu=(Constant.screenHeight/2-Constant.viewRadio*2.35f)+6.4f*Constant.viewRadio*lidu;
					mv.cue.dis=1*lidu;
					
					Thread.sleep(800);
					// Strikes, then clears the shared isAlive so no second shot follows this turn.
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
