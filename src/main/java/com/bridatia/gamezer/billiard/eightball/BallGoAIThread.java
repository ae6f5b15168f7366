/*
 * Applies eight-ball rules between the human (player_er) and the AI after each shot. intoPutqiu
 * sorts each pocketed ball into smallIntoBall (below 8) or bigIntoBall (above 8) and queues it in
 * intoBall. dealOnly then checks first contact for fouls, resolves the 8, assigns groups on the
 * first legal pot, tracks the streak in continueBall and passes the turn, with ball in hand after
 * a foul. It ends by waking AIThread and restarting the 20-second clock that cycle advances;
 * hitBalltype names the human's group and the AI owns the other.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.view.AILevelView;

import java.util.ArrayList;
import java.util.List;

public class BallGoAIThread extends BallGoThread{
	/**
	 * Balls pocketed this shot, filled by intoPutqiu and cleared in dealOnly; static, so all
	 * instances share it.
	 */
	static List<Integer> intoBall=new ArrayList<Integer>();//本杆进球list
	MyAISurfaceView mview;
	int totalTime=20000;
	public static long deadtimesMS=0;//已消耗时间
	public long now;
	public static boolean timing=false;
	/**
	 * Number of cycles the streak animation holds near zero.
	 */
	int delay=35;
	public BallGoAIThread(ArrayList<BallForControl> ballAl, MyAISurfaceView mv) {
		super(ballAl, mv);
		mview=mv;
		now=System.currentTimeMillis();
	}
	protected void dealOnly(){
		boolean into=false,ischangeHit=false,isFoulhit=false;
		// Foul if nothing was hit, if the 8 was hit first before the shooter's group has 7 down
		// (outside isStartCue), or if an opponent-group ball was hit first. Because hitBalltype is
		// the human's group, the AI branch swaps small and big.
		if(mview.curPlay==BaseSurfaceView.player_er){
			//未碰球或第一落点是8或对方球 是犯规
			if(mview.fistCollisionBall==-1||
					(mview.fistCollisionBall==8&&mview.playIntoBall.size()<7&&!mview.isStartCue)||
					(mview.hitBalltype==BaseSurfaceView.smallBall&&mview.fistCollisionBall>8)||
					(mview.hitBalltype==BaseSurfaceView.bigBall&&mview.fistCollisionBall<8)){
				ischangeHit=true;
				isFoulhit=true;
			}
		}else{
			//未碰球或第一落点是8或对方球 是犯规
			if(mview.fistCollisionBall==-1||
					(mview.fistCollisionBall==8&&mview.aiIntoBall.size()<7&&!mview.isStartCue)||
					(mview.hitBalltype==BaseSurfaceView.bigBall&&mview.fistCollisionBall>8)||
					(mview.hitBalltype==BaseSurfaceView.smallBall&&mview.fistCollisionBall<8)){
				ischangeHit=true;
				isFoulhit=true;
			}
		}
		mview.fistCollisionBall=-1;
		int type=mview.hitBalltype;//8 特殊处理
		for(Integer i:intoBall){
			// A pocketed 8 ends processing of the shot. With groups set and not isStartCue, the
			// shooter wins only with isHitEight set and the cue ball still up; otherwise the
			// opponent wins. On an open table or during isStartCue, the rack is reset and the
			// opponent breaks.
			if(i==8){
				if(!mview.isStartCue&&type!=BaseSurfaceView.noSure){
					if(mview.curPlay==BaseSurfaceView.player_er){
						if(mview.isHitEight[0]&&!isIntoBai){//打完所有球才可以进8号
							mview.winPlay=BaseSurfaceView.player_er;
							continueBall++;
							if(continueBall>mview.maxRole[0])
								mview.maxRole[0]=continueBall;
						}
						else mview.winPlay=BaseSurfaceView.player_AI;
					}else{
						if(mview.isHitEight[1]&&!isIntoBai){
							mview.winPlay=BaseSurfaceView.player_AI;
							continueBall++;
							if(continueBall>mview.maxRole[1])
								mview.maxRole[1]=continueBall;
						}
						else mview.winPlay=BaseSurfaceView.player_er;
					}
					continueBall=0;
					intoBall.clear();
					mview.showDialog(BaseEntity.AIEND);
					
				}else{
					mview.activity.toasthd.sendEmptyMessage(R.string.foulhitrestart);
					int curplayer=mview.curPlay;
					mview.initGame();//回到初始状态
					mview.initBallP();
					mview.curPlay=-curplayer;//由对方重新开球
				}
				return;
			}
			//目前自由球状态
			if(mview.hitBalltype==BaseSurfaceView.noSure){
				continueBall=-1;//连进球次数置负一 在判断中加一
				if(!mview.isStart&&mview.hitBalltype==BaseSurfaceView.noSure){//第一次合法进球 除8外
					if(i<8&&mview.curPlay==BaseSurfaceView.player_er||i>8&&mview.curPlay==BaseSurfaceView.player_AI){
						mview.hitBalltype=BaseSurfaceView.smallBall;
						mview.playIntoBall=mview.smallIntoBall;
						mview.aiIntoBall=mview.bigIntoBall;
					}else{
						mview.hitBalltype=BaseSurfaceView.bigBall;
						mview.playIntoBall=mview.bigIntoBall;
						mview.aiIntoBall=mview.smallIntoBall;
					}
					into=true;//控制交换pla和ai 杆
				}
			}else {//非自由球状态
				if(mview.curPlay==BaseSurfaceView.player_er){
					//进的是自己的球
					if(i<8&&mview.hitBalltype==BaseSurfaceView.smallBall||i>8&&mview.hitBalltype==BaseSurfaceView.bigBall){
						// With the cue ball still up, a continueBall of -1 is seeded from the
						// group's pocketed count, which already includes this shot because
						// intoPutqiu ran first; otherwise it grows by one.
						if(!isIntoBai){
							if(continueBall==-1){
								if(mview.hitBalltype==BaseSurfaceView.smallBall)
									continueBall=mview.smallIntoBall.size();
								else continueBall=mview.bigIntoBall.size();
								//得分策略连进+1
							}else continueBall++;
						}
						into=true;
						// All 7 of the group are down, so this side may now pot the 8 to win.
						if(mview.playIntoBall!=null&&mview.playIntoBall.size()==7) mview.isHitEight[0]=true;
					}
				}else{
					if(i<8&&mview.hitBalltype==BaseSurfaceView.bigBall||i>8&&mview.hitBalltype==BaseSurfaceView.smallBall){
						if(!isIntoBai){
							if(continueBall==-1){
								if(mview.hitBalltype==BaseSurfaceView.smallBall)
									continueBall=mview.bigIntoBall.size();
								else continueBall=mview.smallIntoBall.size();
							}else continueBall++;
						}
						into=true;
						if(mview.aiIntoBall!=null&&mview.aiIntoBall.size()==7) mview.isHitEight[1]=true;
					}
				}
			}
		}
		intoBall.clear();
	    // A pocketed cue ball is a foul and changes the turn even after a legal pot; a legal pot
	    // without it starts the roleTs streak animation.
	    if(isIntoBai){//打进白动作和踩白可以叠加规则
        	ischangeHit=true;
            isFoulhit=true;
        }
        else if(into){//合法进球
        	mview.roleTs=3f;
        }
		else {//未合法进球
			// No legal pot: the turn passes if nothing went in or isStart is false.
			if(!isInto||!mv.isStart)
            	ischangeHit=true;
        }
		dealBaiInto();//白球进处理
		//最佳连杆记录
		if(mview.curPlay==BaseSurfaceView.player_er){
			if(continueBall>mview.maxRole[0]){
				mview.maxRole[0]=continueBall;
			}
		}else{
			if(continueBall>mview.maxRole[1]){
				mview.maxRole[1]=continueBall;
			}
		}
		if(ischangeHit){
			continueBall=0;//连进球次数置0
			changeHit();
		}
		if(isFoulhit) {
			   // A foul gives the incoming shooter ball in hand.
			   mview.isSelectBaiqiu=true;
			   mview.isHand=true;
			   mview.activity.toasthd.sendEmptyMessage(R.string.foulhit);
		}
		else if(ischangeHit)mview.activity.toasthd.sendEmptyMessage(R.string.normalhit);
		// Wake the AI and restart the clock from zero for the next shot.
		AIThread.isAlive=true;//激活ai线程
		timing=true;//开始计时
		deadtimesMS=0;//已消耗时间
		now=System.currentTimeMillis();
		mview.start=2;
		mview.initCircle();
	}
	/**
	 * Passes the turn, adds one to useRole for the new shooter and sets its cue: the human's
	 * choice, or aiLevel+3 for the AI.
	 */
	private void changeHit(){
        mview.curPlay=-mview.curPlay;
        if(mview.curPlay==BaseSurfaceView.player_er){
        	mview.useRole[0]++;
        	Cue.usingCue=ChooseCue.useCue;
        }
		else{
			mview.useRole[1]++;
			Cue.usingCue=AILevelView.aiLevel+3;
		}
	}
	/**
	 * Opening shot: announces and counts the first shooter, wakes AIThread if it is the AI, and
	 * starts the 20-second clock.
	 */
	protected void dealFist(){
        if(mview.curPlay==BaseSurfaceView.player_er){
        	mview.activity.toasthd.sendEmptyMessage(R.string.playhit);
        	mview.useRole[0]++;
        	Cue.usingCue=ChooseCue.useCue;
        }
		else{
			mview.activity.toasthd.sendEmptyMessage(R.string.aihit);
			mview.useRole[1]++;
			AIThread.isAlive=true;
			Cue.usingCue=AILevelView.aiLevel+3;
		}
		totalTime=20000;
		deadtimesMS=0;//已消耗时间
		now=System.currentTimeMillis();
		timing=true;
		mview.start=2;
		mview.initCircle();
	}
	protected void intoBaiqiu(){
		super.intoBaiqiu();
	}
	/**
	 * The 8 is queued in intoBall but goes into neither group list.
	 */
	protected void intoPutqiu(int i){
		super.intoPutqiu(i);
		if(i<8){
			mview.smallIntoBall.add(i);
		}else if(i>8){
			mview.bigIntoBall.add(i);
		}
		intoBall.add(i);
	}
	protected void cycle(){
		// Advances the clock except during a paused human turn; progress is (elapsed*180/totalTime
		// + 2) << 1, so 5000 of 20000 ms gives (45+2)*2 = 94.
		if(timing&&(!mv.isPause||mv.curPlay!=BaseSurfaceView.player_er)){
		    if(deadtimesMS<totalTime){
	            long t=System.currentTimeMillis()-now;
	            deadtimesMS+=t;
                now=System.currentTimeMillis();
                mview.start=((int)(deadtimesMS*180/totalTime))+2<<1;
                mview.initCircle(mview.start);
	        }else{
            	// Time is up: close the placement dialog, place a cue ball in hand along
            	// BOTTOM_YOFFSET, stepping left by BALL_R from x=-5 until it is free, then call
            	// aiHitBaiqiu(1f).
            	if(BaseEntity.type==BaseEntity.BaiHitPosition)
            		mv.disDialog();
	            	timing=false;
	            	if(mv.isSelectBaiqiu){
	            		 int i=0;
	            		 while(ballAl.get(0).isCollison(ballAl)){
	            			 ballAl.get(0).xOffset=-5-Constant.BALL_R*i;
	            			 ballAl.get(0).yOffset=Constant.BOTTOM_YOFFSET;
	            			 i++;
	            		 }
	            		 mv.isSelectBaiqiu=false;
	            		 mv.isSelecting=false;
	            		 mv.isBaiCanot=false;
	            		 mv.isHand=false;
	            	} 
	            	mv.aiHitBaiqiu(1f);
	        }
		}
		else{
			// Keep now current while stopped so the gap is not counted.
			now=System.currentTimeMillis();
		}
		// While the streak is above one, roleTs steps down by 0.3 to about -5, holding for 35
		// cycles once inside (-0.3, 0).
		if(continueBall>1){//得分动画顿挫感
			if(mview.roleTs>-0.3&&mview.roleTs<0&&delay>0) delay--;
			else {
				delay=35;
				if(mview.roleTs>-5f)
					mview.roleTs-=0.3f;
			}
		}
	}
	protected void sleeping(){
		// Resets the reference time after the base sleep.
		super.sleeping();
		now=System.currentTimeMillis();
	}
}
