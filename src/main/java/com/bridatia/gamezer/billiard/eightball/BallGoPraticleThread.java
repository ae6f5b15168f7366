/*
 * Scores practice play on MySurfaceView. intoPutqiu counts pots and plays a sound; dealOnly turns
 * the streak into points and moves time on mv.timeThread; cycle runs the streak animation.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;

import java.util.ArrayList;

public class BallGoPraticleThread extends BallGoThread {
    MySurfaceView mv;
    int delay=60;
	public BallGoPraticleThread(ArrayList<BallForControl> ballAl,MySurfaceView mv) {
		super(ballAl, mv);
		this.mv=mv;
	}	
	
	@Override
	protected void isTiming(boolean ist) {//是否激活计时线程
		TimeThread.isTiming=ist;
	}
	
	protected void dealOnly(){
		if(BaseEntity.type==BaseEntity.END){
			dealBaiInto();
			return;
		}
		// Each pot in the streak is worth 20, so three pots add 60.
		mv.addScore+=((continueBall)*20);
		if(!isInto){
			continueBall=0;
			mv.addScore=0;//无正常进球mv.addscore=0
			// A pocketed cue ball or no contact adds 5000 ms to the clock and costs 30 points,
			// floored at 0.
			if(isIntoBai||mv.fistCollisionBall==-1){
				mv.showTime4=50;
				mv.timeThread.deadtimesMS+=5000;
				mv.score-=30;//白球进或空杆扣30分
				mv.showTime3=50;
				if(mv.score<0){
					mv.score=0;
				}
			}
		}else{
			isInto=false;//控制回合进球一次
			if(!isIntoBai){
				mv.showTime=120;
				mv.showTime2=50;
				// A clean pot takes 5000 ms off the elapsed time; a streak of two or more starts
				// the roleTs animation.
				mv.timeThread.deadtimesMS-=5000; 
				if(continueBall>=2){
					mv.roleTs=3f;
				}
				if(continueBall>mv.maxRole){
					mv.maxRole=continueBall;
				}
			}
			else{
				continueBall=0;
				mv.showTime=120;
			}
		}
		mv.fistCollisionBall=-1;
		dealBaiInto();//白球进处理
		// Once all 15 object balls are down, show the WinContinue dialog.
		if(mv.ballNum>=15&&BaseEntity.type!=BaseEntity.END){
            mv.showDialog(BaseEntity.WinContinue);
		}
	}
	protected void intoBaiqiu(){
		super.intoBaiqiu();
	}
	protected void intoPutqiu(int i){
		mv.activity.playSound(3, 0);
		continueBall++;
		mv.ballNum++;
	}
	protected void  cycle(){
		if(continueBall>1){//得分动画顿挫感 
			if(mv.roleTs>-0.3&&mv.roleTs<0&&delay>0) delay--;
			else {
				// The animation holds 60 cycles near zero, then steps down by 0.3 to about -5.
				delay=60;
				if(mv.roleTs>-5f)
					mv.roleTs-=0.3f;
			}
		}
	}
}
