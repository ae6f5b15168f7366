/*
 * Runs the per-shot rules for a snooker-style match between the human (player_er) and the AI, on
 * top of BallGoThread. While balls move, intoPutqiu records each pocketed ball number. dealOnly
 * then judges fouls from fistCollisionBall and that list, re-spots colours, moves goalBall to the
 * next target and credits points or penalties. It passes the turn through changeHit and finally
 * wakes AISnokerThread and restarts the shot clock. cycle advances that clock, calls aiHitBaiqiu
 * when it runs out and drives the score animation; intoBall, deadtimesMS and timing are static, so
 * all instances share them.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.view.AILevelView;

import java.util.ArrayList;
import java.util.List;

public class BallGoAISnokerThread extends BallGoThread{
	/**
	 * Ball numbers pocketed during the current shot; filled by intoPutqiu and cleared in dealOnly
	 * once judged.
	 */
	static List<Integer> intoBall=new ArrayList<Integer>();//本杆进球list
	MyAISnokerView mview;
	/**
	 * Shot clock limit in milliseconds; dealFist lowers it to 20000.
	 */
	int totalTime=30000;
	public static long deadtimesMS=0;//已消耗时间
	/**
	 * Reference time for the next elapsed-time delta taken in cycle.
	 */
	public long now;
	public static boolean timing=false;
	int delay=40;
	public BallGoAISnokerThread(ArrayList<BallForControl> ballAl,
			MyAISnokerView mv) {
		super(ballAl, mv);
		mview=mv;
		now=System.currentTimeMillis();
	}
	protected void dealOnly(){
		boolean isFoulhit=false,isWin=false,isChangeHit=false;
		int reduceScore=0;//减去的分数（犯规用）
		int size=ballAl.size();
		//首次碰撞的不是目标球 为犯规
		if((mview.goalBall>0&&mv.fistCollisionBall!=mview.goalBall)||//打自己球
				(mview.goalBall==-1&&mv.fistCollisionBall<=1)){
			isFoulhit=true;
			reduceScore=mv.fistCollisionBall;
			if(!mview.isFinishRedBall) mview.goalBall=1;//非法杆指定下杆
		}
		// The penalty here is at least 4, and a foul while the 7 is due ends the frame through
		// isWin.
		if(isIntoBai){//打进白动作和踩白可以叠加规则
			isFoulhit=true;
			reduceScore=(reduceScore<4)?4:reduceScore;
			if(!mview.isFinishRedBall) mview.goalBall=1;//非法杆指定下杆
			if(mview.goalBall==7) isWin=true;//7犯规结束
		}
		if(isInto){
			for(int i=0;i<intoBall.size();i++){
				//打红球变彩球 打彩球变红球策略
				if(intoBall.get(i)>1&&!mview.isFinishRedBall||
						(mview.isFinishRedBall&&intoBall.get(i)!=mview.goalBall)){//红球阶段落袋彩球或不是目标彩球 彩球复位
					for(int j=0;j<size;j++){
						if(ballAl.get(j).ballNum==intoBall.get(i)){
							ballAl.get(j).xOffset=ballAl.get(j).basexOffset;
							ballAl.get(j).yOffset=ballAl.get(j).baseyOffset;
							ballAl.get(j).isRemoveFlag=false;
							ballAl.get(j).isRemoveEnd=false;
							// If the base spot is taken, try the base spots of indices 21 down to
							// 16 (the colour slots: goalBall+14 maps ball 2 to 16 and ball 7 to
							// 21) until one is free.
							int z=21;
							boolean b=true;
							while(b&&ballAl.get(j).isCollison(ballAl)){
								ballAl.get(j).xOffset=ballAl.get(z).basexOffset;
								ballAl.get(j).yOffset=ballAl.get(z).baseyOffset;
								z--;
								if(z<16) b=false;
							}
							// All six spots were occupied: restart from the ball's own base spot.
							if(!b&&ballAl.get(j).isCollison(ballAl)){
								ballAl.get(j).xOffset=ballAl.get(j).basexOffset;
								ballAl.get(j).yOffset=ballAl.get(j).baseyOffset;
							}
							// Then slide along y in BALL_R steps with x fixed; past the lower
							// table bound, restart one radius beyond the base spot and step the
							// other way.
							float doffect=-Constant.BALL_R;
							while(!b&&ballAl.get(j).isCollison(ballAl)){
								ballAl.get(j).xOffset=ballAl.get(j).basexOffset;//x轴固定
								ballAl.get(j).yOffset=ballAl.get(j).yOffset+doffect;//翻越到上一个球下
								//超出底部则从原位反方向查找
								if(ballAl.get(j).yOffset<-Constant.BOTTOM_WIDE/2f+Constant.BOTTOM_YOFFSET+Constant.BALL_R){
									ballAl.get(j).yOffset=ballAl.get(j).baseyOffset+Constant.BALL_R;
									doffect=Constant.BALL_R;
								}
							}
						}
					}
				}
				// Foul pots: while any colour is due (-1), a red or a ball other than the one hit
				// first; while a specific ball is due, anything else. The penalty becomes the
				// highest such ball number.
				if((mview.goalBall==-1&&(intoBall.get(i)==1||intoBall.get(i)!=mv.fistCollisionBall))||
						(mview.goalBall>0&&intoBall.get(i)!=mview.goalBall))//已下彩球，打非下球（犯规）
				{
					isFoulhit=true;
					if(intoBall.get(i)>reduceScore)
						reduceScore=intoBall.get(i);
				}
				if(mview.goalBall==7&&intoBall.get(i)==7) isWin=true;//非自由球 7进
			}
			intoBall.clear();
			// Legal pot: in the red phase the target flips between 1 and -1; potting the 15th red
			// flips 1 to -1, and potting the colour after it opens the colour phase at 2, which
			// then advances one step per pot up to 7.
			if(!isFoulhit){//非犯规进球
				if(!mview.isFinishRedBall){
					if(mview.goalBall==-1&&mview.ballNum>=15){//15个红球进完则激活彩球
						mview.isFinishRedBall=true;
						mview.goalBall=2;
					}
					else mview.goalBall=-mview.goalBall;
				}
				else if(mview.goalBall<7) mview.goalBall++;//依次进彩球
			}
			else{//犯规进球
				// After a foul the next shooter targets a red, or colour 2 once 15 reds are down;
				// in the colour phase the target advances only if the due colour's ball (index
				// goalBall+14) is off the table.
				if(!mview.isFinishRedBall){//红球阶段
					if(mview.ballNum>=15){
						mview.isFinishRedBall=true;
						mview.goalBall=2;
					}
					else mview.goalBall=1;//非法杆指定下杆
				}
				else if(ballAl.get(mview.goalBall+14).isRemoveFlag&&mview.goalBall<7) mview.goalBall++;
			}
		}
		else{//未进球
			if(!mview.isFinishRedBall){//红球阶段
				if(mview.ballNum>=15){
					mview.isFinishRedBall=true;
					mview.goalBall=2;
				}
				else mview.goalBall=1;//非法杆指定下杆
			}
		}
		// A shot with no pot ends the break and passes the turn.
		if(!isInto){
			mview.breakScore=0;
			isChangeHit=true;
		}
		isInto=false;
		mv.fistCollisionBall=-1;
		dealBaiInto();//白球进处理
		//犯规逻辑：给对方4分或打进球分数，交换出杆者
		if(isFoulhit){//犯规处理
			// The penalty, at least 4, goes to the opponent: score[0] is player_er's and score[1]
			// the AI's.
			reduceScore=(reduceScore<4)?4:reduceScore;
			if(mview.curPlay==BaseSurfaceView.player_er){
				mview.score[1]+=reduceScore;
				mview.showTime=120;
				mview.addscorePlayer=BaseSurfaceView.player_AI;
			}
			else{
				mview.score[0]+=reduceScore;
				mview.showTime=120;
				mview.addscorePlayer=BaseSurfaceView.player_er;
			}
			isChangeHit=true;
			mview.activity.toasthd.sendEmptyMessage(R.string.foulhit);
		}
		if(isChangeHit){//交换出杆
			mview.breakScore=0;
			if(!isFoulhit)mview.activity.toasthd.sendEmptyMessage(R.string.normalhit);
			changeHit();
		} else if(mview.addScore>0){//得分继续
			mview.isAddScore=true;
			mview.breakScore+=mview.addScore;
			mview.showTime=120;
			mview.roleTs=3f;
			if(mview.curPlay==BaseSurfaceView.player_er){
				mview.score[0]+=mview.addScore;
				mview.addscorePlayer=BaseSurfaceView.player_er;
				if(mview.breakScore>mview.maxBreak[0]){
					mview.maxBreak[0]=mview.breakScore;
				}
			}
			else {
				mview.score[1]+=mview.addScore;
				mview.addscorePlayer=BaseSurfaceView.player_AI;
				if(mview.breakScore>mview.maxBreak[1]){
					mview.maxBreak[1]=mview.breakScore;
				}
			}
		}
		// If the 7 decided the frame, unequal scores end it with the AIEND dialog and skip the
		// clock restart below. A tie re-spots the 7, and the ball at index 0 if it is down, so
		// play continues.
		if(isWin){//7号球胜利
			if(mview.score[0]!=mview.score[1]){
				if(mview.score[0]>mview.score[1]) mview.winPlay=BaseSurfaceView.player_er;
				else mview.winPlay=BaseSurfaceView.player_AI;
				mv.showDialog(BaseEntity.AIEND);
				return;
			}
			else {
				for(int j=0;j<size;j++){
					if(ballAl.get(j).ballNum==7){
						ballAl.get(j).xOffset=ballAl.get(j).basexOffset;
						ballAl.get(j).yOffset=ballAl.get(j).baseyOffset;
						ballAl.get(j).isRemoveFlag=false;
						ballAl.get(j).isRemoveEnd=false;
					}
				}
				if(ballAl.get(0).isRemoveFlag){
					ballAl.get(0).xOffset=ballAl.get(0).basexOffset;
					ballAl.get(0).yOffset=ballAl.get(0).baseyOffset;
					ballAl.get(0).isRemoveFlag=false;
					ballAl.get(0).isRemoveEnd=false;
				}
			}
		}
		// Prepare the next shot: clear the per-shot tally, wake AISnokerThread and restart the
		// clock from zero.
		mview.addScore=0;
        AISnokerThread.isAlive=true;//激活ai线程
		timing=true;
		deadtimesMS=0;
		now=System.currentTimeMillis();
		mview.start=2;
		mview.initCircle();
	}
	/**
	 * Passes the turn by negating curPlay; the human gets the cue chosen in ChooseCue and the AI
	 * cue aiLevel+3.
	 */
	private void changeHit(){
		mview.curPlay=-mview.curPlay;
		if(mview.curPlay==BaseSurfaceView.player_er){//选择球杆
			Cue.usingCue=ChooseCue.useCue;
		}else Cue.usingCue=AILevelView.aiLevel+3;
	}
	/**
	 * Opening shot: announces who hits first, sets that side's cue and starts a 20-second clock.
	 */
	protected void dealFist(){
        if(mview.curPlay==BaseSurfaceView.player_er){
        	mview.activity.toasthd.sendEmptyMessage(R.string.playhit);
        	Cue.usingCue=ChooseCue.useCue;
        }
		else{
			mview.activity.toasthd.sendEmptyMessage(R.string.aihit);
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
	 * For each pocketed object ball: queues it, adds its number as points and counts reds in
	 * ballNum, which dealOnly compares with 15.
	 */
	protected void intoPutqiu(int i){
		super.intoPutqiu(i);
		intoBall.add(i);
		mview.addScore+=i;
		if(i==1) mv.ballNum++;
	}
	protected void cycle(){
		// The clock runs while timing is on, except during a paused human turn.
		if(timing&&(!mv.isPause||mv.curPlay!=BaseSurfaceView.player_er)){
			if(deadtimesMS<totalTime){
				long t=System.currentTimeMillis()-now;
				deadtimesMS+=t;
				now=System.currentTimeMillis();
				// Progress is (elapsed*180/totalTime + 2) << 1; for example, 10000 of 20000 ms
				// gives (90+2)*2 = 184, rising from 4 at the start to 364 at the end.
				mview.start=((int)(deadtimesMS*180/totalTime))+2<<1;
				mview.initCircle(mview.start);
			}else{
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
			// Keep now current while the clock is stopped so the gap is not counted later.
			now=System.currentTimeMillis();
		}
		// roleTs falls by 0.5 per cycle from 3 to -6, holds for 40 cycles once it reaches (-0.5,
		// 0], and clears isAddScore at the end.
		if(mview.isAddScore){//得分动画顿挫感
			if(mview.roleTs>-0.5&&mview.roleTs<=0&&delay>0) delay--;
			else {
				delay=40;
				if(mview.roleTs>-6f)
					mview.roleTs-=0.5f;
				else mview.isAddScore=false;
			}
		}
	}
	protected void sleeping(){
		// Resets now after the base sleep, so the next delta is measured from this point.
		super.sleeping();
		now=System.currentTimeMillis();
	}
}
