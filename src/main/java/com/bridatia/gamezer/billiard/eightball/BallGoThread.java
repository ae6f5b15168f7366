/*
 * Runs the table simulation as a loop thread that repeats frames until flag is false. Each frame
 * calls cycle, detects pocketed balls and reports them through intoBaiqiu or intoPutqiu. While the
 * cue is hidden, it also advances every ball on the table with go. Once all balls are still, it
 * calls dealFist the first time and dealOnly after any shot that moved a ball, then re-shows the
 * cue and recomputes the aiming line into mv.cue. Subclasses supply game rules by overriding the
 * protected hooks. ballMoved and isInto are static, so all instances share them.
 */
package com.bridatia.gamezer.billiard.eightball;

import java.util.ArrayList;

public class BallGoThread extends Thread {
	/**
	 * Set when any ball moves and cleared after dealOnly, so the result is judged once per shot.
	 */
	static boolean ballMoved = false;	// 本杆是否有球运动过
	public static boolean isInto = false;	// 是否进球
	boolean flag = true;	// 线程是否继续运行
	/**
	 * dealFist runs only on the first frame where everything is still.
	 */
	boolean fist = true;	// 是否为第一次全部停止
	private int sleepSpan = 12;	// 休眠时间
	public int continueBall = 0;	// 连续进球
	public boolean isIntoBai = false; // 白球是否进球
	public boolean isSleep = false;	//休眠
	ArrayList<BallForControl> ballAl;	// 台面小球列表
	BaseSurfaceView mv;	// 台球界面
	CollisionUtil cu;	// 碰撞工具类
	float tempXL;	// 小球到左边界的距离
	float tempXR;	// 小球到右边界的距离
	float tempYU;	// 小球到上边界的距离
	float tempYD;	// 小球到下边界的距离
	// 有参构造函数
	public BallGoThread(ArrayList<BallForControl> ballAl, BaseSurfaceView mv) {
		this.ballAl = ballAl;
		this.mv = mv;
		cu = new CollisionUtil(mv);
	}

	@Override
	public void run() {

		// Any exception escapes the loop and ends the thread without output.
		try {
			while (flag) {
				if (!isSleep) {
					int size = ballAl.size();	// 台面小球个数
					cycle();	// 每帧的周期处理
					for (int i = 0; i < size; i++) {// 循环台面小球
						BallForControl bfc = ballAl.get(i);// 取得第i小球对象
						// Removed balls are skipped, so a ball is reported once; index 0 is the
						// cue ball.
						if (!bfc.isRemoveFlag && isInto(bfc.xOffset, bfc.yOffset, bfc)) {// 是否进球
							if (bfc == ballAl.get(0)) {// 进白球
								bfc.setRemoveFlag(true);// 设置该球删除
								bfc.getIntoHole();// 该小球进球
								bfc.vx=0;// X轴速度置零
								bfc.vy=0;// Y轴速度置零
								isIntoBai = true;// 白球进标志置真
								intoBaiqiu();// 白球进洞处理
							} else {
								bfc.setRemoveFlag(true);// 设置该球删除
								bfc.getIntoHole();// 该小球进球
								bfc.vx=0;// X轴速度置零
								bfc.vy=0;// Y轴速度置零
								isInto = true;// 进球标志置真
								intoPutqiu(bfc.ballNum);// 进球处理
							}
						}
					}
					boolean allStop = true;
					// While the cue is shown, balls do not move and allStop stays true, so the aim
					// line below is recomputed every frame.
					if (!mv.cue.isShowCueFlag()) {
						for (int i = 0; i < size; i++) {
							BallForControl bfc = ballAl.get(i);
							if (!bfc.isRemoveFlag) {
								bfc.go(ballAl, cu);
								if (bfc.vx!=0||bfc.vy!=0){
									allStop=false;
									ballMoved=true;
								}
							}
						}
					}
					if (allStop) {
						if (fist) {
							dealFist();
							fist=false;
						}
						// Ends the shot: rules are applied, force (lidu) is zeroed and the cue
						// becomes usable again.
						if (ballMoved) {
							dealOnly();
							mv.isStart = false;
							ballMoved = false;
							mv.lidu = 0;
							mv.cue.setShowCueFlag(true);
							mv.cue.isCanCue = true;
						}
						
					
						// Builds the aim line: it first finds the nearest cushion point along
						// angleY where the cue ball's centre would touch, then any ball hit
						// sooner; dis starts at 1000 as "none found".
						float dis=1000,xt,yt;//dis标识需要标注那个线段，xt，yt临时坐标
						int minj=0;//dis所对应的具体球号
						float x=(float) (Constant.BOTTOM_LENGTH*Math.cos(Math.toRadians(mv.cue.angleY)));//缺省竖线终点X坐标
						float y=(float) (Math.sin(Math.toRadians(mv.cue.angleY))*Constant.BOTTOM_LENGTH);//缺省竖线终点Y坐标
						mv.cue.goalBall=-1;
						mv.cue.isZhunxian2=false;
						float x1,xt1,y1,yt1;
						// Below 180 degrees the line heads to the +y cushion, whose contact y is
						// one radius inside; the hit counts only if x lies within the table
						// length.
						if (mv.cue.angleY<180){
							x1=(float) ((-ballAl.get(0).getyOffset()+Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET)/Math.tan(Math.toRadians(mv.cue.angleY)));
							
							xt=ballAl.get(0).getxOffset()+x1-Constant.BALL_R/(float)(Math.tan(Math.toRadians(mv.cue.angleY)));
							yt=Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-Constant.BALL_R;
							
							if (xt>-Constant.BOTTOM_LENGTH/2&&xt<Constant.BOTTOM_LENGTH/2){
								float tempX=((xt-ballAl.get(0).getxOffset())*(xt-ballAl.get(0).getxOffset()));
								float tempdis=(float) Math.sqrt(tempX+(yt-ballAl.get(0).getyOffset())*(yt-ballAl.get(0).getyOffset()));
								if (tempdis<dis){
									dis=tempdis;
									x=xt;
									y=yt;
								}					
							}
							
						}
						else {
							x1=(float) ((ballAl.get(0).getyOffset()-(-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET))/Math.tan(Math.toRadians(360-mv.cue.angleY)));
							
							xt1=ballAl.get(0).getxOffset()+x1+Constant.BALL_R/(float)(Math.tan(Math.toRadians(mv.cue.angleY)));
							yt1=-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+Constant.BALL_R;
							
							if (xt1>-Constant.BOTTOM_LENGTH/2&&xt1<Constant.BOTTOM_LENGTH/2){
								float tempX=((xt1-ballAl.get(0).getxOffset())*(xt1-ballAl.get(0).getxOffset()));
								float tempdis=(float) Math.sqrt(tempX+(yt1-ballAl.get(0).getyOffset())*(yt1-ballAl.get(0).getyOffset()));
								if (tempdis<dis){
									dis=tempdis;
									x=xt1;
									y=yt1;
								}					
							}
						}
						// Between 90 and 270 degrees the line heads to the -x cushion, otherwise
						// to the +x cushion, with the same in-table check on y.
						if (mv.cue.angleY>90&&mv.cue.angleY<270){
							float x11=Constant.BOTTOM_LENGTH/2;
							float y11=(ballAl.get(0).getxOffset()+x11)*(float)(Math.tan(Math.toRadians(180-mv.cue.angleY)));
							
							xt=-Constant.BOTTOM_LENGTH/2+Constant.BALL_R;
							yt=ballAl.get(0).getyOffset()+y11-Constant.BALL_R*(float)(Math.tan(Math.toRadians(180-mv.cue.angleY)));
							if (yt>-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET&&yt<Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET){
								
								float tempX=((xt-ballAl.get(0).getxOffset())*(xt-ballAl.get(0).getxOffset()));
								float tempdis=(float) Math.sqrt(tempX+(yt-ballAl.get(0).getyOffset())*(yt-ballAl.get(0).getyOffset()));
								if (tempdis<dis){
									dis=tempdis;
									x=xt;
									y=yt;
								}					
							}
						}
						else{
							float y11=(Constant.BOTTOM_LENGTH/2-ballAl.get(0).getxOffset())*(float)(Math.tan(Math.toRadians(mv.cue.angleY)));
							
							xt1=Constant.BOTTOM_LENGTH/2-Constant.BALL_R;
							yt1=ballAl.get(0).getyOffset()+y11-Constant.BALL_R*(float)(Math.tan(Math.toRadians(mv.cue.angleY)));
							
							if (yt1>-Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET&&yt1<Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET){
								float tempX=((xt1-ballAl.get(0).getxOffset())*(xt1-ballAl.get(0).getxOffset()));
								float tempdis=(float) Math.sqrt(tempX+(yt1-ballAl.get(0).getyOffset())*(yt1-ballAl.get(0).getyOffset()));
								if (tempdis<dis){
									dis=tempdis;
									x=xt1;
									y=yt1;
								}					
							}
						}

						// A ball is hit when the segment passes within 2*BALL_R of its centre. The
						// formulas treat tempX as the squared perpendicular distance. For example,
						// with dd 10, tempX 36 and 4R² 64: ml = 8 and dl = 8 - √28 ≈ 2.71.
						for (int j=1;j<size;j++){
							
							if (!ballAl.get(j).isRemoveFlag){
								if (Constant.IsCircleIntersectLineSeg(ballAl.get(j).getxOffset(), ballAl.get(j).getyOffset(), 2*Constant.BALL_R, ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(),x,y)){

									float tempX=((ballAl.get(j).getxOffset()-ballAl.get(0).getxOffset())*(ballAl.get(j).getxOffset()-ballAl.get(0).getxOffset()));
									float dd=(float) Math.sqrt(tempX+(ballAl.get(j).getyOffset()-ballAl.get(0).getyOffset())*(ballAl.get(j).getyOffset()-ballAl.get(0).getyOffset()));
									tempX=Constant.CircleIntersectLinePoint(ballAl.get(j).getxOffset(), ballAl.get(j).getyOffset(), 2*Constant.BALL_R, ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(),x,y);
										
									float ml=(float) Math.sqrt(dd*dd-tempX);
									float dl=ml-(float) Math.sqrt(4*Constant.BALL_R*Constant.BALL_R-tempX);
									if (dl<dis){
										dis=dl;
										minj=j;
									}
								}
							}
						}
						if (mv.cue.angleY<0){
							mv.cue.angleY+=360;
						}
						// minj 0 means no ball lies nearer than the cushion point.
						if (minj==0){//没碰到球
							mv.cue.setZhunxingDis(x, y);
						}
						else {//碰到球
							mv.cue.goalBall=minj;
							x1=(float) (dis*Math.cos(Math.toRadians(mv.cue.angleY)));
							y1=(float) (Math.sin(Math.toRadians(mv.cue.angleY))*dis);
							mv.cue.setZhunxingDis(ballAl.get(0).getxOffset()+x1, ballAl.get(0).getyOffset()+y1);							
							
							// dir[0..1] is used as the cue ball's outgoing vector and dir[2..3] as
							// the struck ball's. force is the cue ball's share of their squared
							// lengths, e.g. (1,0) and (1,1) give 1/3.
							float[] dir=cu.getBallDir(ballAl.get(0).getxOffset()+x1, ballAl.get(0).getyOffset()+y1, 7.5f, mv.cue.angleY, ballAl.get(minj).getxOffset(), ballAl.get(minj).getyOffset());
			
							//瞄准线赋值
							float forceb=dir[0]*dir[0]+dir[1]*dir[1];
							float forcer=dir[2]*dir[2]+dir[3]*dir[3];
							float force=(forceb)/(forceb+forcer);
							float aAngle1=Constant.calcuAngle(dir[0], dir[1], 0, 0);
							float aAngle2=Constant.calcuAngle(dir[2], dir[3], 0, 0);
							mv.cue.setMiaoZhun(aAngle1, aAngle2, force, ballAl.get(minj).getxOffset(),ballAl.get(minj).getyOffset());
							mv.cue.isZhunxian2=true;
							ballAl.get(0).xCollisionOffset = ballAl.get(0).getxOffset()+x1;
							ballAl.get(0).yCollisionOffset = ballAl.get(0).getyOffset()+y1;
						}
					}
					
					// The timer runs only while every ball is still.
					isTiming(allStop);
					try {
						if (allStop) {
							// Frames with balls at rest sleep three times longer.
							Thread.sleep(sleepSpan * 3);
							continue;
						}						
						Thread.sleep(sleepSpan);
						continue;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					sleeping();
				}
			}

		} catch (Exception e) {
			
		}
	}

	// 是否进行计时
	protected void isTiming(boolean ist) {
		// Default hook; it sets the shared TimeThread flag directly.
		TimeThread.isTiming=ist;
	}

	// 暂停时休眠
	protected void sleeping()
	{
		try {
			Thread.sleep(sleepSpan * 3);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	// 所有球停止后处理本杆结果
	protected void dealOnly() {

	}

	// 处理第一次
	protected void dealFist() {
		
	}

	// 处理信息
	protected void dealInfo() {

	}

	/**
	 * Per-frame hook, called before pocket detection.
	 */
	protected void cycle() {

	}

	// 白球进洞
	protected void intoBaiqiu() {
		// Default cue-ball pocket handling; dealBaiInto later puts the ball back.
		mv.activity.playSound(3, 0); // 进球声音
		mv.isSelectBaiqiu = true; // 激活白球
	}

	// 进球类
	protected void intoPutqiu(int i) {
		mv.activity.playSound(3, 0); // 进球声音
	}

	/**
	 * When the cue ball was removed, it is placed back on its base spot with the hand shown. If
	 * that spot overlaps a ball, isBaiCanot and isSelecting are set. red_finalx/y and isIntoBai
	 * are cleared in every case.
	 */
	protected void dealBaiInto() {
		// 处理白球出现
		if (ballAl.get(0).isRemoveFlag) {
			
			ballAl.get(0).setRemoveFlag(false);
			ballAl.get(0).isRemoveEnd = false; // 白球扫描下落动画未结束
			ballAl.get(0).xOffset = ballAl.get(0).basexOffset;
			ballAl.get(0).yOffset = ballAl.get(0).baseyOffset;
			mv.isHand = true; // 手位出现
			if (ballAl.get(0).isCollison(ballAl)) { // 这个位置摆不下白球
				
				mv.isBaiCanot = true; // 白球无法摆放
				mv.isSelecting = true;
			}
		}
		
		mv.red_finalx=0;
		mv.red_finaly=0;
		isIntoBai = false;
	}
	
	// 判断小球是否进洞
	private boolean isInto(float x, float y, BallForControl bfc) {
		// 计算到每条边的距离
		// 左右两边
		tempXL = ((Constant.BOTTOM_LENGTH) / 2) + x;
		// A ball is pocketed when it is within GOT_SCORE_DISTANCE of a short cushion with y
		// outside the edgePoint[6] to edgePoint[0] range, or within 0.3 of that distance of a long
		// cushion with x outside the ranges bounded by edgePoint[1] to edgePoint[4].
		tempXR = -x + ((Constant.BOTTOM_LENGTH) / 2);
		// 上下两边
		tempYU = -y + ((Constant.BOTTOM_WIDE) / 2) +Constant.BOTTOM_YOFFSET;
		tempYD = y - (-((Constant.BOTTOM_WIDE) / 2) + Constant.BOTTOM_YOFFSET);
		
		
		//靠近边界且坐标位于球口范围内则进洞
		return  (((tempXL < Constant.GOT_SCORE_DISTANCE)// 左侧
				|| (tempXR < Constant.GOT_SCORE_DISTANCE)// 右侧
				)&&(y>Constant.edgePoint[0][1]||y<Constant.edgePoint[6][1]))
				
				||((tempYU < Constant.GOT_SCORE_DISTANCE*0.3f)// 上侧
				|| (tempYD < Constant.GOT_SCORE_DISTANCE*0.3f)// 下侧
				)&&(x<Constant.edgePoint[1][0]||(x>Constant.edgePoint[2][0]&&x<Constant.edgePoint[3][0])||x>Constant.edgePoint[4][0]);
	}
}
