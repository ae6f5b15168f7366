/*
 * Applies snooker practice rules on top of the ball-physics thread. intoPutqiu collects each
 * potted ball in intoBall while the balls roll, and dealOnly later judges the finished shot from
 * mv.fistCollisionBall, intoBall and isIntoBai. It then sets the next target in mv.goalBall: 1
 * means a red, -1 means any non-red after a red, and 2 to 7 means colours in order once reds are
 * finished. Clean pots take time off mv.timeThread.deadtimesMS and fouls add time to it. cycle
 * animates mv.roleTs on every frame.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习台球线程类
 */
public class BallGoSnokerPraticleThread extends BallGoThread {
	/**
	 * Static, so it is shared by every instance; it is filled during a shot and cleared only
	 * inside dealOnly when isInto is set.
	 */
	static List<Integer> intoBall = new ArrayList<Integer>();	// 进球List
	int delay = 60;		//延时
	MySnokerView mv;	// 主台球界面对象

	// 有参构造函数
	public BallGoSnokerPraticleThread(ArrayList<BallForControl> ballAl, MySnokerView mv) {
		super(ballAl, mv);
		this.mv = mv;	
	}

	// 是否在计时
	@Override
	protected void isTiming(boolean ist) {
		TimeThread.isTiming = ist;
	}

	// 所有球停止后处理本杆结果
	@Override
	protected void dealOnly() {
		if (!(mv.isDialog && BaseEntity.type == BaseEntity.END)) {// 非对话框状态下处理本杆结果
			boolean isFoulhit = false;	// 是否犯规打击
			int reduceScore = 0;// 减少的分数
			boolean isWin = false;		// 是否完成当前规则
			// 第一次碰撞球和目标球不一致，犯规
			if ((mv.goalBall > 0 && mv.fistCollisionBall != mv.goalBall) || (mv.goalBall == -1 && mv.fistCollisionBall <= 1)) {// 碰了其他球
				isFoulhit = true;
				reduceScore = mv.fistCollisionBall;
				if (!mv.isFinishRedBall) {// 还没打完红球
					mv.goalBall = 1;// 下一次打红球
				}
			}
		
			if (isIntoBai) {// 进白球，犯规
				isFoulhit = true;
				if (reduceScore < 4) {// 最低扣分缺省为4分
					reduceScore = 4;
				}
				if (!mv.isFinishRedBall) {// 还没打完红球
					mv.goalBall = 1;// 下一次打红球
				}
			}
			if (isInto) {// 进球
				for (int i = 0; i < intoBall.size(); i++) {// 循环进球List
					// 进了其他球，犯规
					if ((intoBall.get(i) > 1 && !mv.isFinishRedBall)
							 || (mv.isFinishRedBall && intoBall
									.get(i) != mv.goalBall)) {// 进了其他球
						// Finds the ballAl entry whose ballNum matches the wrongly potted ball and
						// puts it back on its own spot.
						for (int j = 0; j < ballAl.size(); j++) {
							if (ballAl.get(j).ballNum == intoBall.get(i)) {
								ballAl.get(j).xOffset = ballAl.get(j).basexOffset;
								ballAl.get(j).yOffset = ballAl.get(j).baseyOffset;
								ballAl.get(j).isRemoveFlag = false;
								ballAl.get(j).isRemoveEnd = false;
								// 进的球返回原位，原位被占则依次尝试其他球的原位
								int z = 21;
								boolean b = true;
								while (b && ballAl.get(j).isCollison(ballAl)) {
									ballAl.get(j).xOffset = ballAl.get(z).basexOffset;
									ballAl.get(j).yOffset = ballAl.get(z).baseyOffset;
									if (--z < 16) {
										b = false;
									}
								}
								// When every spot was taken, it returns to its own spot and then
								// the loop below slides it.
								if (!b && ballAl.get(j).isCollison(ballAl)) {
									ballAl.get(j).xOffset = ballAl.get(j).basexOffset;
									ballAl.get(j).yOffset = ballAl.get(j).baseyOffset;
								}
								// 已无空位可置球，沿纵向移动置球
								float doffect = -Constant.BALL_R;
								// Steps by BALL_R toward negative y until free; on passing the
								// lower cushion limit, it restarts one radius past its spot and
								// steps the other way.
								while (!b && ballAl.get(j).isCollison(ballAl)) {
									ballAl.get(j).xOffset = ballAl.get(j).basexOffset;
									ballAl.get(j).yOffset += doffect;
									if (ballAl.get(j).yOffset < -((Constant.BOTTOM_WIDE) / 2)	+ Constant.BOTTOM_YOFFSET+Constant.BALL_R) {	
										ballAl.get(j).yOffset = ballAl.get(j).baseyOffset+Constant.BALL_R;
										doffect=Constant.BALL_R;
									}
								}

							}
						}
					}

					// Second foul test; the penalty becomes the highest ball number potted, e.g.
					// potting 3 and 6 gives 6.
					if ((mv.goalBall == -1 && (intoBall.get(i) == 1 || intoBall
							.get(i) != mv.fistCollisionBall)) || 
							(mv.goalBall > 0 && intoBall.get(i) != mv.goalBall)) {// 进了非目标球，犯规
						isFoulhit = true;
						if (intoBall.get(i) > reduceScore) {
							reduceScore = intoBall.get(i);
						}
					}
					
					// isWin is set even when the same shot also fouls.
					if (mv.goalBall == 7 && intoBall.get(i) == 7) {// 打进最后一颗目标球
						isWin = true;
					}

				}
				// 清空进球List
				intoBall.clear();
				// On a clean pot while reds remain, goalBall flips 1 to -1 or -1 to 1, except
				// after a colour once 15 reds are down, which starts the colour sequence at 2.
				if (!isFoulhit) {// 不犯规
					if (!mv.isFinishRedBall) {// 还没打完红球
						if (mv.goalBall == -1 && mv.ballNum >= 15) {// 红球已全部打进
							mv.isFinishRedBall = true;
							mv.goalBall = 2;// 下一次打进2
						} else {
							mv.goalBall = -mv.goalBall;// 红球与彩球交替
						}
					} else {// 打彩球
						if (mv.goalBall < 7) {
							mv.goalBall++;
						}
					}
				} else {// 犯规
					if (!mv.isFinishRedBall) {// 还没打完红球
						if (mv.ballNum >= 15) {// 红球已全部打进
							mv.isFinishRedBall = true;
							mv.goalBall = 2;// 下一次打进2
						} else {
							mv.goalBall = 1;// 下一次打红球
						}
					} else {// 彩球

						// Advances past the target only if ballAl index goalBall+14 has been
						// removed, e.g. goalBall 2 checks index 16.
						if (ballAl.get(mv.goalBall + 14).isRemoveFlag// 已打进
								&& (mv.goalBall < 7)) {
							mv.goalBall++;
						}
					}

				}
			} else {
				if (!mv.isFinishRedBall) {// 还没打完红球
					if (mv.ballNum >= 15) {// 红球已全部打进
						mv.isFinishRedBall = true;
						mv.goalBall = 2;// 下一次打进2
					} else {
						mv.goalBall = 1;// 下一次打红球
					}
				}

			}

			if (!isInto) {
				mv.breakScore = 0; // 未进球，连击分数为零
			}

			isInto = false; // 重置是否进球标志
			// Respots the cue ball and clears isIntoBai, so it must come after isIntoBai is read
			// above.
			dealBaiInto();
	
			if (isFoulhit) {// 犯规
				if (reduceScore < 4) {
					reduceScore = 4;
				}
				// Example: a foul on the 6 adds 6000; a clean red (addScore 1) subtracts 4000
				// below, because of the minimum of 4.
				mv.timeThread.deadtimesMS += Math.max(reduceScore, 4) * 1000;//扣罚时间
				mv.showTime4 = 50;
				mv.addScore = 0; // 本杆得分重置
				mv.breakScore = 0; // 连击分数重置
			} else if (mv.addScore > 0) {
				mv.showTime = 120;
				mv.breakScore += mv.addScore; 
				if (mv.breakScore > mv.maxBreak) {
					mv.maxBreak = mv.breakScore; //最大连击分数
				}
				mv.showTime2 = 50;
				mv.timeThread.deadtimesMS -= (Math.max(mv.addScore, 4) * 1000);
				// Restarts the drop that cycle runs on roleTs.
				mv.roleTs = 3.0f; // 重置角色纵坐标
			}
			

			if (isWin) {			
				mv.showDialog(BaseEntity.WinContinue);// 完成进球DIALOG
				mv.goalBall = 1;// 下一次打红球
				mv.isFinishRedBall = false;
			}
			// Next shot's first contact is measured from -1.
			mv.fistCollisionBall=-1;
		} else {
			// In the END dialog state, the only step is putting back a potted cue ball.
			dealBaiInto();
		}
	}

	// 进白球
	@Override
	protected void intoBaiqiu() {
		super.intoBaiqiu();
	}

	// 进球类
	@Override
	protected void intoPutqiu(int i) {
		// Score grows by the ball number; a red (1) also counts toward ballNum, which reaching 15
		// ends the red phase.
		mv.activity.playSound(3, 0); // 进球声音
		mv.addScore += i; // 加分
		intoBall.add(i);// 加球
		if (i == 1) {// 进红球
			mv.ballNum++; // 红球进球数
		}

	}

	// 角色从天而降
	@Override
	protected void cycle() {
		// Lowers roleTs by 0.3 per frame to about -4, but holds it for 60 frames when it lands
		// between -0.3 and 0.
		if (mv.roleTs > -0.3 && (mv.roleTs < 0) && delay > 0) {
			delay--;
		} else {
			delay = 60;
			if (mv.roleTs > -4)
			{
				mv.roleTs -= 0.3f;
			}
		}
	}
}
