/*
 * Runs a snooker match between a touch player and a computer opponent on an OpenGL surface. The
 * view sends touches to dialogs, cue-ball placement, cue aiming and the power bar, and the inner
 * renderer draws the table, balls, cue, player panels, score and effects every frame. Game state
 * such as goalBall, score, breakScore and showTime lives in this view; the renderer reads it, and
 * the ball-motion and AI threads are given the ball list and the view itself. The renderer builds
 * the balls, buttons and textures in onSurfaceCreated and only then sets isInitFinish, which
 * onTouchEvent checks before it uses any of them. Whichever of onSurfaceChanged or onResume finds
 * a thread missing starts it; isSleep pauses the threads and recycle clears their flag.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.dialogdraw.BaiHitPosition;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.dialogdraw.Exit;
import com.bridatia.gamezer.billiard.dialogdraw.GameVsEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.SettingDialog;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.particlesys.JinqiuParticleRender;
import com.bridatia.gamezer.billiard.util.NumberUitl;
import com.bridatia.gamezer.billiard.view.AILevelView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyAISnokerView extends BaseSurfaceView{
	/**
	 * Both the target rings and the panel icons read this: a positive value picks the one ball
	 * whose ballNum equals it, and any other value picks every ball with ballNum above 1.
	 */
	int goalBall = 1;//目标球，为颜色球时1-7，枚举值表示 ；为红球时0 ；无目标时-1
	boolean isFinishRedBall=false;//是否是在解颜色球
	public int[] score = new int[2];//玩家分数
	public boolean isAddScore=false;//是否加分
	public int addScore;//加减多少分，有颜色球和意外之分。先加后减
	public int addscorePlayer;//加减分数的玩家
	
	public BallGoAISnokerThread ballGoAIThread;//自由球运动线程
	public AISnokerThread aiThread;
	private SceneRenderer mRenderer;//场景渲染器

	private boolean isTouch=false;//是否上一次是点击屏幕
	/**
	 * drawBreak subtracts this from the break panel's x, so the initial -5 shifts the panel 5
	 * units right of where roleTs = 0 would put it.
	 */
	public float roleTs=-5f;//头像退出动画
	/**
	 * Two entries, zeroed together with score by initGame.
	 */
	public int maxBreak[]=new int[2];
	/**
	 * drawBreak draws the break panel only while this is above 0.
	 */
	public int breakScore;
	
	/**
	 * drawTexiao lowers this by one per frame and creates the particle effect only on the frame
	 * where it equals 120.
	 */
	public int showTime;//动画播放次数
	
	/*构造器*/
	public MyAISnokerView(Context context) {
		super(context);
		mRenderer = new SceneRenderer();	//创建场景渲染器
		setRenderer(mRenderer);				//设置渲染器		
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);//设置渲染模式为主动渲染
		// These are static fields of BallGoAISnokerThread, shared by every view, so a new view
		// resets them before the match starts.
		BallGoAISnokerThread.timing=false;
		BallGoAISnokerThread.intoBall.clear();
		BallGoAISnokerThread.deadtimesMS=0;
		initGame();
	}
	
	/**
	 * Resets a match: board data, cue angle, who breaks, shot flags, scores and the countdown
	 * counter; it is public, so it can also restart a running game.
	 */
	public void initGame(){
		//对球桌进行初始化
		initGameData();
		
		Cue.angleY=0;
		
		//随机产生
		float di=(float)(Math.random()*2)-1.0f;
		curPlay = (di >= 0.0f ? player_er : player_AI);
		if(curPlay==player_er) {
			Cue.usingCue = ChooseCue.useCue;
		}else {
			// The AI's cue index is its level plus 3, so level 1 uses cue 4;
			// AISnokerThread.isAlive is set only when the AI breaks.
			Cue.usingCue = AILevelView.aiLevel+3;
			AISnokerThread.isAlive=true;
		}
        winPlay = 0; 
        
		fistCollisionBall=-1;//这局第一次碰撞的球
		isFinishRedBall=false;
        ballNum = 0;//这一杆打进的球数量
        BallGoAISnokerThread.intoBall.clear();//这一杆打进的球
        BallGoThread.isInto=false;
        // Null on the call from the constructor, because no thread exists yet at that point.
        if(ballGoAIThread!=null)
			ballGoAIThread.fist=true;
        goalBall=1;//目标球，为颜色球时1-7，枚举值表示 ；为红球时0 ；无目标时-1
    	for(int i=0;i<2;i++) {
    		maxBreak[i]=0;
    		score[i]=0;
    	}
        breakScore=0;
        addScore=0;
        isAddScore=false;
        // drawPlay1 colours the countdown from start: below 180 cyan, below 270 green, otherwise
        // red.
        start=2;
	}
	
	/**
	 * Puts every ball back on its base position with zero velocity and clears both removal flags;
	 * scores and turn are left untouched.
	 */
	public void initBallP(){
		int size=ballAl.size();
		for(int i=0;i<size;i++) {
			ballAl.get(i).isRemoveFlag=false;
			ballAl.get(i).isRemoveEnd=false;
			ballAl.get(i).xOffset=ballAl.get(i).basexOffset;
			ballAl.get(i).yOffset=ballAl.get(i).baseyOffset;
			ballAl.get(i).vx=0;
			ballAl.get(i).vy=0;
		}
	}

	//重写onTouchEvent方法，处理触控操作
	@Override
	public boolean onTouchEvent(MotionEvent e) {
        // Until the renderer has built ballAl and the buttons, touches are ignored; returning
        // false on ACTION_DOWN also stops Android from delivering the rest of that gesture.
        if(!isInitFinish){
        	return false;
        }else{
	        float y = e.getY();
	        float x = e.getX();
	        // Apart from the dialog and placement cases, ACTION_DOWN falls through to the final
	        // return true, which keeps the later MOVE and UP events coming.
	        if(e.getAction()==MotionEvent.ACTION_DOWN){
	        	mPreviousY=y;
	        	mPreviousX=x;
	        	// An open dialog takes the event, and nothing behind it reacts.
	        	if(isDialog){//对话框显示时
	        		if(baseDialog!=null)
	            		baseDialog.isTouchDown(x, y);
	        		return true;
	        	}
	        	if(isSelecting){//放置白球时
	        		return true;
	        	}
	        	if(curPlay==player_er){
	        		if(isSelectBaiqiu){//选择将被打的球
					    // The selection button is first moved onto the cue ball's screen spot,
					    // converted as screenHeight minus getViewY, the same form used when
					    // settingBtn is placed.
					    selectBaiqiu.setXY1(
					    		Constant.getViewX(ballAl.get(0).xOffset), 
					    		Constant.screenHeight-Constant.getViewY(ballAl.get(0).yOffset));
					    if(selectBaiqiu.isTouchDown(x, y)){
					    	isSelecting=true;
					    }
        			}
	        		// A press on the power button stores its y in lidu, which the renderer passes
	        		// to the power bar.
	        		if(liduBtn.isTouchDown(x, y)){
	        			lidu=y;
	        		}
	        		hitBtn.isTouchDown(x, y);
	        	}
	        	// While isTouch is true the renderer hides the target rings, the placement hint
	        	// and the hand.
	        	isTouch=true;
	        	chooseCueBtn.isTouchDown(x, y);
	        	settingBtn.isTouchDown(x, y);
	        }
	        if(e.getAction()==MotionEvent.ACTION_MOVE){
	        	if(isDialog){//对话框显示时
	        		if(baseDialog!=null)
	            		baseDialog.isTouchMove(x, y);
	        		return true;
	        	}
	        	// While the player drags the cue ball, its spot is offset by viewRadio on both
	        	// axes and the hand hint is turned off.
	        	if(isSelecting&&curPlay==player_er){//放置白球时
	        		setBaiPosition(x-Constant.viewRadio, y-Constant.viewRadio);
	        		isHand=false;
	        		return false;
	        	}
	        	// Only one control moves per event, tried in this order: cue angle Y (unless the
	        	// power bar is being dragged), then the angle bar when the cue can be used, then
	        	// the power bar (unless angle Y is being set); each of them clears the choose-cue
	        	// button's touch state.
	        	if(curPlay==player_er){
		        	//根据移动调整球杆、角度条或力度条
			        if(!isTiaoLidu&&isSetCueAngleY(x, y, 
			        		Constant.getViewX(ballAl.get(0).xOffset),
			        		Constant.screenHeight-Constant.getViewY(ballAl.get(0).yOffset))){
			        	chooseCueBtn.setTouch(false);
			        }else if(cue.isCanCue&&isTiaoJiaodu(x,y)){
			        	activity.playSound(7, 0);
			        	chooseCueBtn.setTouch(false);
			        }else if(!isSetCueAngleY&&isTiaoLidu(x,y)){
			    		chooseCueBtn.setTouch(false);
			        }
			    }
	        	mPreviousY=y;
	        	mPreviousX=x;
	        	return false;
	        }
	        if(e.getAction()==MotionEvent.ACTION_UP){
	        	isTouch=false;
	        	if(isDialog){//对话框显示时
	        		if(baseDialog!=null)
	            		baseDialog.isTouchUp(x,y);
	        		return false;
	        	}
	        	if(isSelecting&&curPlay==player_er){//放置白球时
	        		// Placement ends only where isBaiCanot is false; otherwise isSelecting stays
	        		// true and the next drag moves the ball again.
	        		if(!isBaiCanot){
	        			isSelecting=false;
	        		}
	        		return false;
	        	}
	        	// Settings and cue choice both pause the game before their dialog opens, and they
	        	// work on either side's turn.
	        	if(settingBtn.isTouchUp(x, y)){
	    			isPause=true;
	    			showDialog(BaseEntity.SETTING);
	    		}
	        	if(chooseCueBtn.isTouchUp(x, y)){
	        		isPause = true;
	        		ChooseCue.isShow=true;
	        		ChooseCue.isback=false;
	        		showDialog(BaseEntity.ChooseCue);
	        	}
	        	if(curPlay==player_er){//如果这一杆轮到玩家，对器械进行操作
			        if(hitBtn.isTouchUp(x, y)){
					    showDialog(BaseEntity.BaiHitPosition);
			        }
			        
			        // A lift fires the shot when the power bar was being dragged or the lift did
			        // not set cue angle Y, but never while angle Y adjustment is active; isIntoBai
			        // is cleared after each such call, whether or not a shot was made.
			        if(isTiaoLidu||!isSetCueAngleY_Touch(x, y)){
				        if(!isSetCueAngleY){//在不调整杆子的情况下用手指来完成位移和打白球操作
				        	hitBaiqiu(x, y);
					        ballGoAIThread.isIntoBai=false;
				        }
			        }
			        
	        	}
	        	// Reset on every lift, so the next gesture starts with no power-bar drag.
	        	isTiaoLidu=false;
	        	return false;
	        }
	        // Reached only by actions other than MOVE and UP, ACTION_DOWN included.
	        return true;
        }
	}
	//点击击球按钮打出白球
	protected boolean hitBaiqiu(float x,float y){
		if(super.hitBaiqiu(x, y)){
			BallGoAISnokerThread.timing=false;
			return true;
		}
		return false;
	}
	//ai打白球
	protected void aiHitBaiqiu(float lidu){
		super.aiHitBaiqiu(lidu);
		BallGoAISnokerThread.timing=false;
	}
	
	/**
	 * Only sets isSleep, so the threads stay alive and onResume can wake them.
	 */
	public void onPause(){//游戏没焦点是停止球碰撞和AI两个线程
		if(ballGoAIThread!=null)
			ballGoAIThread.isSleep=true;
		if(aiThread!=null)
			aiThread.isSleep=true;
	}
	/**
	 * Creates any thread that is missing, so a resume before onSurfaceChanged starts both threads
	 * here, and onSurfaceChanged then finds them non-null and skips creating them.
	 */
	public void onResume() {//游戏有焦点是继续球碰撞和AI两个线程
		if(ballGoAIThread!=null)
			ballGoAIThread.isSleep=false;//启动自由球运动线程
		else{
			ballGoAIThread = new BallGoAISnokerThread(ballAl,this);	//创建自由球运动线程
			ballGoAIThread.start();//启动自由球运动线程
		}
		if(aiThread!=null)
			aiThread.isSleep=false;
		else{
			aiThread = new AISnokerThread(ballAl,this);	//创建AI线程
			aiThread.start();//启动ai运动线程
		}
	}
	
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		if(ballGoAIThread!=null)
			ballGoAIThread.isSleep=true;//停止自由球运动线程
		if(aiThread!=null)
			aiThread.isSleep=true;
	}
	
	/**
	 * Clears flag on both threads but keeps the references, so a later onResume would only clear
	 * isSleep and would not create new threads.
	 */
	public void recycle(){
		if(ballGoAIThread!=null)
			ballGoAIThread.flag=false;
		if(aiThread!=null)
			aiThread.flag=false;
	}
	
    /*自定义场景渲染器*/
    private class SceneRenderer extends BaseSnokerRenderer{
    	/**
    	 * Alpha of the placement hint, pulsed from 0.5 down to 0.2 and back.
    	 */
    	float tsq=0.5f;
    	/**
    	 * dd swings from -0.3 to 0.3 in steps of 0.004, and its absolute value is the glow alpha,
    	 * so the active frame fades out and back in every 150 frames.
    	 */
    	float dd,index;
    	TextureRect headImage,aiheadImage,daojishi;
    	TextureRect playbglight,playbglight2;
    	TextureRect baiquan;
    	NumberUitl scoreNum;
    	TextureRect vs;
    	public SceneRenderer(){
    		dd=0f;
    		index=0;
    	}
		public void onDrawFrame(GL10 gl) {	
			super.onDrawFrame(gl);
			gl.glEnable(GL10.GL_MULTISAMPLE);	//开启多重采样
			//设置摄像机 
			GLU.gluLookAt(gl, cx, cy, cz, tx, ty, tz, 0f, 1, 0f);
			
			//绘制背景
			drawBg(gl);
			//绘制球桌
			drawTable(gl);
		
			// The hint zone shows only while a hand placement is pending, the ball is not being
			// dragged and no finger is down.
			if(!isSelecting&&isHand&&!isTouch){
				gl.glPushMatrix();
				gl.glColor4f(1, 1, 1, tsq);
				gl.glTranslatef(0.8f-Constant.BOTTOM_LENGTH/8f*3,Constant.BOTTOM_YOFFSET, -2+0.43f);
				tishiqu.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
				// At 0.005 per frame the alpha falls from 0.5 below 0.2 in about 61 frames, then
				// snaps back to 0.5.
				tsq-=0.005f;//透明因子处理
				if(tsq<0.2){
					tsq=0.5f;
				}
				gl.glPopMatrix();
			}
			
			//在本杆显示球杆时，绘制目标球的提示圈
			int size=ballAl.size();
			
			// Rings mark the legal targets while the cue is shown: with goalBall 3 only the ball
			// whose ballNum is 3, with goalBall 0 or -1 every ball whose ballNum is above 1.
			if(!isTouch&&cue.isShowCueFlag()){
				for(int i=0;i<size;i++){
					if(goalBall>0?ballAl.get(i).ballNum==goalBall:ballAl.get(i).ballNum>1)
						ballAl.get(i).drawBaiquan(gl,i,baiquan);
				}
			}
			
			// The balls are drawn after the rings, so they are painted over them.
			for(int i=0;i<size;i++){
				ballAl.get(i).drawSelfByTexture(gl,i);
			}
			
			BallForControl.shanshou();
			
			boolean flag=cue.isShowCueFlag();
			// The player gets both the power bar and the angle bar; on the AI's turn only the AI
			// power bar is drawn, still fed from lidu.
			if(curPlay == player_er) {				
				drawLidutiao(gl,flag,lidu);
				drawJiaodu(gl,flag, jiaodutiao);
			}else{
				drawAILidutiao(gl,flag,lidu);
			}
			drawPlay1(gl);
			
			drawBreak(gl);
			
			drawScore(gl);
			
			settingBtn.drawSelf(gl,-Constant.BOTTOM_LENGTH/2-0.8f,Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+1,-1+0.5f);
			
			drawHitAdjust(gl,red_finalx,red_finaly);
			
			chooseCueBtn.drawSelf(gl,Constant.BOTTOM_LENGTH/2+1,Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET-0.5f,-1+0.5f);
			
			if(!isSelecting){
				// The last cue argument is true when the ball the cue points at (Cue.goalBall, a
				// list index above 0) is not a legal target under the ring rule; with no pointed
				// ball it is false. Any exception while drawing the cue is caught and the frame
				// goes on.
				try{
					cue.drawSelf(gl,
						ballAl.get(0).getxOffset(), 
						ballAl.get(0).getyOffset(), 
						ballAl.get(0).getzOffset(), 
						curPlay==player_er&&isReticle, 
						Cue.goalBall>0?goalBall>0?ballAl.get(Cue.goalBall).ballNum!=goalBall
											:ballAl.get(Cue.goalBall).ballNum<=1:false);
				}catch(Exception ee){
					
				}
				//在自己轮到自己后，提示玩家移动白球
				if((isHand&&!isTouch)){
					gl.glPushMatrix();
					Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset()+Constant.BALL_R, ballAl.get(0).getyOffset()-0.2f, 1.55f, -1.5f);
					hand.drawSelf(gl);
					gl.glPopMatrix();
				}
			}else{
				// During placement a half-transparent cue ball is drawn at the dragged spot, and
				// the refusal marker is drawn 0.01 nearer when isBaiCanot is set, so the ball does
				// not cover it.
				gl.glPushMatrix();
				Constant.glTranslatef_forZ(gl,ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(),1.5f,-1.5f);
				gl.glColor4f(1, 1, 1, 0.5f);
				baiqiu.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
				if(isBaiCanot){
					gl.glTranslatef(0f,0f,0.01f);
					baiqiuno.drawSelf(gl);
				}
				gl.glPopMatrix();
			}
			drawTexiao(gl);
			
			// The dialog object is built on the first frame after isDialog is set, because its
			// constructor needs the GL context; from the next frame on it is drawn whenever
			// recycleDialog returns true.
			if(isDialog){
				if(baseDialog==null){
					initDialog(gl);
				}else{
					if(recycleDialog(gl)){
						baseDialog.drawSelf(gl);//如果对话框不忙则绘制其中内容
					}
				}
			}
			gl.glDisable(GL10.GL_BLEND);
		}//重写drawFrame方法
		
		/**
		 * The player's score moves left by 0.4 per digit plus 0.23, so it ends near the centre:
		 * score 12 has two digits and moves 1.03 left. The AI's score starts at a fixed -0.1 and
		 * grows to the right.
		 */
		private void drawScore(GL10 gl) {
			//画分数
			gl.glPushMatrix();
			gl.glTranslatef(0,Constant.BOTTOM_WIDE/2+1,-1-1.48f);
			vs.drawSelf(gl);
			gl.glTranslatef(-("" + score[0]).length()*0.4f-0.23f,-0.3f,  0.1f);	//平移准备画玩家得分
			scoreNum.drawSelf(gl, score[0]+"", false);										//画玩家得分
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(-0.1f,Constant.BOTTOM_WIDE/2+1,-1-1.48f);
			gl.glTranslatef(0, -0.3f, 0.1f);												//平移准备画电脑得分
			scoreNum.drawSelf(gl, score[1]+"", false);
			gl.glPopMatrix();
		}

		/**
		 * Plays the scoring particles while showTime counts down: at 120 a new
		 * JinqiuParticleRender is made on the scorer's side, at 1 it is dropped, and each frame in
		 * between draws it. If a dialog is open at 120, no new effect is made.
		 */
		private void drawTexiao(GL10 gl) {
			//绘制进球粒子动画
			if(showTime>0){
				//绘制庆祝动画效果
				if(showTime==120&&!isDialog){//加分了
					if(addscorePlayer==player_er){
						jinqiuRender=new JinqiuParticleRender(gl,initTexture(gl,R.drawable.xing),
								-Constant.BOTTOM_LENGTH/2-5,-Constant.BOTTOM_WIDE+Constant.BOTTOM_YOFFSET+3,-5,Constant.BOTTOM_WIDE/2);
					}else{
						jinqiuRender=new JinqiuParticleRender(gl,initTexture(gl,R.drawable.xing),
								Constant.BOTTOM_LENGTH/2+4,-Constant.BOTTOM_WIDE+Constant.BOTTOM_YOFFSET+3,4.3f,Constant.BOTTOM_WIDE/2);
					}
				}
				if(showTime==1){
					jinqiuRender=null;
				}//粒子系统
				if(jinqiuRender!=null)
					jinqiuRender.onDraw(gl);
				showTime--;
			}
		}
		
		
		/**
		 * Places the break panel on the current side, clipped to a scissor box 7.5·viewRadio
		 * pixels wide starting at getViewX(a); with roleTs = -5, b equals a + 10 for the player
		 * and a + 7 for the AI.
		 */
		private void drawBreak(GL10 gl) {
			if(breakScore>0){
				float a=0,b=0;
				
				if(curPlay==player_AI){
					a=-Constant.BOTTOM_LENGTH/2+10;
					b=-Constant.BOTTOM_LENGTH/2+12-roleTs;
				}else
				if(curPlay==player_er){
					a=-Constant.BOTTOM_LENGTH/2-1;
					b=-Constant.BOTTOM_LENGTH/2+4-roleTs;
				}
				GLES20.glEnable(GLES20.GL_SCISSOR_TEST);  
				//设置剪切区域
				GLES20.glScissor(Constant.getViewX(a), 
						Constant.getViewY(Constant.BOTTOM_WIDE/2-1.5f), (int)(7.5f*Constant.viewRadio),(int)(Constant.viewRadio*2));
				
				gl.glPushMatrix();
				gl.glTranslatef(b,Constant.BOTTOM_WIDE/2-1.5f,-1+2.6f);
				streak.drawSelf(gl);
				gl.glTranslatef(0.5f, 0, 0.1f);
				streakNum.drawSelf(gl, breakScore+"", false);
				gl.glPopMatrix();
				// Scissor is turned off again so that later draws are not clipped.
				GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
			}
		}

		/**
		 * Draws the player panel on the left and the AI panel on the right: a glowing frame for
		 * the side whose turn it is, six ball slots, the avatar, the countdown ring for the active
		 * side, and the goal-ball icons for the active side only.
		 */
		public void drawPlay1(GL10 gl) {//绘制玩家头像
			gl.glPushMatrix();
			gl.glTranslatef(-Constant.BOTTOM_LENGTH/4-0.8f,Constant.BOTTOM_WIDE/2+1,-1-1.49f);
			gl.glTranslatef(0, -0.1f, 0.003f);
			// Alpha is |dd| on the player's turn and 0 otherwise, so only the active frame pulses.
			gl.glColor4f(19/255f, 246/255f, 243/255f, (curPlay==player_er?Math.abs(dd):0));
			playbglight.drawSelf(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			dd+=0.004;
			if(dd>0.3){dd=-0.3f;}
			
			gl.glPushMatrix();
			gl.glTranslatef(-Constant.BOTTOM_LENGTH/4-5+Constant.BALL_R*2.5f+0.5f,Constant.BOTTOM_WIDE/2+0.7f,-1-1.48f);
			
			int i;
			
			// Each slot steps BALL_R*2.5 to the right, so the six slots span 15 ball radii.
			for(i=0;i<6;i++){
				gl.glTranslatef(Constant.BALL_R*2.5f,0f,0f);
				ballbg.drawSelf(gl);
			}
			
			gl.glTranslatef(1.32f, 0.2f, 0f);
			headImage.drawSelf(gl);
			//当前这一场轮到玩家，绘制玩家倒计时头像框
			if(curPlay==player_er){
				gl.glTranslatef(0, 0, 0.007f);
				drawCircle(gl);
				gl.glTranslatef(0f, -0.001f, -0.003f);
				
				// For example, start 2 as set by initGame is cyan, 200 is green, and 270 or more
				// is red.
				if(start<180)
					gl.glColor4f(0.03f, 223f/255, 248f/255, 1);
				else if(start<270)
					gl.glColor4f(0, 1, 0, 1);
				else gl.glColor4f(1, 0, 0, 1);
					
				daojishi.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
			}
			
			index+=0.1;
			if(index>5){
				index=0;
			}
			
			gl.glPopMatrix();
			
			if(curPlay==player_er){
				//画玩家选中球号和收球进度
				gl.glPushMatrix();
				gl.glTranslatef(-Constant.BOTTOM_LENGTH/4-5+Constant.BALL_R*5f+0.5f,
						Constant.BOTTOM_WIDE/2+0.7f,-1-1.477f);
				// A positive goalBall shows a single icon, tsBall[goalBall-1], so goalBall 1 shows
				// tsBall[0]; otherwise tsBall[1] to tsBall[6] are laid out in a row.
				if(goalBall>0){
					tsBall[goalBall-1].drawSelf(gl);
				}else{
					for(i=1;i<=6;i++){
						tsBall[i].drawSelf(gl);
						gl.glTranslatef(Constant.BALL_R*2.5f,0f,0f);
					}
				}
				gl.glPopMatrix();
			}
			
			
			gl.glPushMatrix();
			gl.glTranslatef(Constant.BOTTOM_LENGTH/4+0.6f,Constant.BOTTOM_WIDE/2+1,-1-1.49f);
			gl.glTranslatef(0, -0.1f, 0.003f);
			gl.glColor4f(19/255f, 246/255f, 243/255f, (curPlay==player_AI?Math.abs(dd):0));
			playbglight2.drawSelf(gl);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			
			gl.glTranslatef(Constant.BOTTOM_LENGTH/4-1.6f+0.25f*0.08f,Constant.BOTTOM_WIDE/2+0.9f,-1-1.48f);
			aiheadImage.drawSelf(gl);
			//当前这一杆轮到AI，绘制电脑头像倒计时
			if(curPlay==player_AI){
				gl.glTranslatef(0, 0, 0.007f);
				drawCircle(gl);
				gl.glTranslatef(0f, -0.001f, -0.003f);
				
				if(start<180)
					gl.glColor4f(0.03f, 223f/255, 248f/255, 1);
				else if(start<270)
					gl.glColor4f(0, 1, 0, 1);
				else gl.glColor4f(1, 0, 0, 1);
					
				daojishi.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
			}
			
			// On the AI side the six slots come after the avatar, mirroring the player side.
			gl.glTranslatef(0.65f, -0.2f, -0.002f);
			for(i=0;i<6;i++){
				gl.glTranslatef(Constant.BALL_R*2.5f,0f,0f);
				ballbg.drawSelf(gl);
			}
			
			gl.glPopMatrix();
			
			if(curPlay==player_AI){
				//AI轮次画电脑收球进度
				gl.glPushMatrix();
				gl.glTranslatef(Constant.BOTTOM_LENGTH/4-0.93f+Constant.BALL_R*2.5f,
						Constant.BOTTOM_WIDE/2+0.7f,-1-1.46f);
				if(goalBall>0){
					tsBall[goalBall-1].drawSelf(gl);
				}else{
					for(i=1;i<=6;i++){
						tsBall[i].drawSelf(gl);
						gl.glTranslatef(Constant.BALL_R*2.5f,0f,0f);
					}
				}
				gl.glPopMatrix();
			}
		}
		
		/**
		 * Draws floatBuffer as a 360-vertex triangle fan around vertex 0 in red with alpha 0, then
		 * restores white; glFinish blocks until GL has finished every command issued so far.
		 */
		public void drawCircle(GL10 gl){//画三角化圆形
			gl.glColor4f(1, 0, 0, 0);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floatBuffer);//设置顶点数据
	        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);      //开启VERTEX       
	        //以三角形扇法绘制三角形
	        gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 360);
	        
	        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);//禁用顶点缓冲
	        
	        gl.glFinish();//若终端未跟上渲染命令，则等到它赶上	
	        
	        gl.glColor4f(1, 1, 1, 1);
		} 
		
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl, config);
			gl.glPointSize(10);
			gl.glEnable(GL10.GL_POINT_SMOOTH);
		    gl.glHint(GL10.GL_POINT_SMOOTH_HINT, GL10.GL_NICEST);     //设置为最佳质量模式
		    
		    // view is set before initTextTureRect, and message 10 goes to the activity's handler
		    // only after all textures exist.
		    view=MyAISnokerView.this;
			// 创建纹理矩形 
			initTextTureRect(gl);	
			
			// With 2 the rim loop writes nothing, so the fan keeps whatever vertices already hold,
			// all zeros on a fresh view.
			initCircle(2);
			activity.hd.sendEmptyMessage(10);
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
			super.onSurfaceChanged(gl, width, height);
			//启动自由球和AI线程
			if(ballGoAIThread == null) {
				//启动自由球运动线程
				ballGoAIThread = new BallGoAISnokerThread(ballAl,MyAISnokerView.this);	//创建自由球运动线程
				ballGoAIThread.start();//启动自由球运动线程
			}
			if(aiThread==null){
				aiThread = new AISnokerThread(ballAl,MyAISnokerView.this);	//创建AI线程
				aiThread.start();//启动ai运动线程
			}
			activity.chushihuaScreen();
		}//重写surfaceChanged方法
		
		@Override
		protected void initTextTureRect(GL10 gl) {
			super.initTextTureRect(gl);
			// Levels 1 and 2 set table1 to their own table texture; any other level leaves table1
			// as it was.
			if(AILevelView.aiLevel==1)
				//创建球桌的纹理矩形 
				table1 = getTextureRect(gl,R.drawable.snokertable2,
					Constant.BOTTOM_LENGTH+Constant.edge_WIDE*2, Constant.BOTTOM_WIDE+Constant.edge_WIDE*2);
			else if(AILevelView.aiLevel==2)
				//创建球桌的纹理矩形 
				table1 = getTextureRect(gl,R.drawable.snokertable3,
					Constant.BOTTOM_LENGTH+Constant.edge_WIDE*2, Constant.BOTTOM_WIDE+Constant.edge_WIDE*2);
			
			cue=super.initCue(gl,activity);
			
			settingBtn=new MyButtonForDraw(Constant.getViewX(-Constant.BOTTOM_LENGTH/2-1.3f), 
					Constant.screenHeight-Constant.getViewY(Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+1.3f),
					1.9f*Constant.viewRadio, 1.9f*Constant.viewRadio, 
					getTextureRect(gl,R.drawable.setting1,1, 1), 
					getTextureRect(gl,R.drawable.setting2,1, 1));
			
			// The ball list is shared by reference with BallWeight and Constant.tempBallAl, so all
			// of them see the same list the threads move.
			ballAl=initBall(gl,MyAISnokerView.this);
			BallWeight.ballAl=ballAl;
			Constant.tempBallAl=ballAl;
			
			TextureRect temp=getTextureRect(gl,R.drawable.choosecue, 1.2f, 1.2f);
			chooseCueBtn=new MyButtonForDraw(Constant.getViewX(Constant.BOTTOM_LENGTH/2+1.6f), 
					Constant.screenHeight-Constant.getViewY(Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET),
					Constant.viewRadio*1.5f, 1.7f*Constant.viewRadio, temp, temp);
			//绘制头像框 
			playbglight = getTextureRect(gl,R.drawable.playbg2, 5.7f, 1.3f);
			//反着来的头像框
			playbglight2 = new TextureRect(5.7f,1.3f,0,initTexture(gl,Constant.createMirroredBitmap(loadTexture(R.drawable.playbg2))),
					new float[]{0.0f, 0.0f, 0, 
					1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 
					0, 0, 0});

			headImage = getTextureRect(gl,R.drawable.headimage, 1.2f, 1.2f);
			aiheadImage=getTextureRect(gl,R.drawable.headaiimage, 1.2f, 1.2f);
			daojishi=getTextureRect(gl,R.drawable.daojishi, 1.2f, 1.2f);
			//连杆和比分
			vs=getTextureRect(gl,R.drawable.scorebg, 2.9f, 1.5f);
			baiquan=getTextureRect(gl,R.drawable.cir4, Constant.BALL_R*3, Constant.BALL_R*3);
			
			scoreNum = new NumberUitl(initTexture(gl,R.drawable.numscore),0.36f, 0.54f, 10);
			
			// Set last, after every button and ballAl exist, because onTouchEvent starts using
			// them as soon as this is true.
			isInitFinish=true;//设置初始化完毕标志为true
		}
		
		/**
		 * Builds the dialog for BaseEntity.type; a type with no case leaves baseDialog null, so
		 * onDrawFrame calls this again on the next frame.
		 */
		public void initDialog(GL10 gl){
			switch(BaseEntity.type){
			case BaseEntity.EXIT://显示对话框
				baseDialog=new Exit(getResources(),gl,MyAISnokerView.this);
				break;
			case BaseEntity.SETTING://显示设置对话框
				baseDialog=new SettingDialog(gl,getResources(),MyAISnokerView.this);
				break;
			case BaseEntity.ChooseCue://选择球杆对话框
				baseDialog=new ChooseCue(getResources(),gl,MyAISnokerView.this);
				break;
			case BaseEntity.RULE://显示规则对话框
				baseDialog=new Rule(getResources(),gl,MyAISnokerView.this);
				break;
			case BaseEntity.BaiHitPosition://显示白球位置对话框
				baseDialog=new BaiHitPosition(getResources(),gl,MyAISnokerView.this);
				break;
			case BaseEntity.AIEND://结束对话框
				baseDialog=new GameVsEnd(getResources(),gl,MyAISnokerView.this);
				break;
			}
		}
    }
    
  	/**
  	 * Vertices of the countdown fan, read by drawCircle and rebuilt from vertices by
  	 * initCircle(int).
  	 */
  	FloatBuffer floatBuffer;
  	/**
  	 * 720 floats hold 360 xy pairs, the count drawCircle passes to glDrawArrays.
  	 */
  	private float[]vertices=new float[720];
    /**
     * Sets vertex 0 to the centre and fills unit-circle points for float indices 2 up to cishu-1,
     * stepping 2 degrees clockwise from 86; for example cishu 92 fills up to i = 90 at -2 degrees.
     * Entries past cishu keep their earlier values, and the whole array is copied into a new
     * native-order direct buffer, as GL vertex pointers need.
     */
    public void initCircle(int cishu){
    	vertices[0]=0;
    	vertices[1]=0;
    	for(int i=2;i<cishu;i+=2){
    		vertices[i]=(float)(1*Math.cos(Math.toRadians(90-i-2)));
    		vertices[i+1]=(float)(1*Math.sin(Math.toRadians(90-i-2)));
    	}
    	ByteBuffer mbb = ByteBuffer.allocateDirect(vertices.length*4);
        mbb.order(ByteOrder.nativeOrder());//设置字节顺序
        floatBuffer = mbb.asFloatBuffer();//转换为Float型缓冲
        floatBuffer.put(vertices);//向缓冲区中放入顶点坐标数据
        floatBuffer.position(0);//设置缓冲区起始位置
    }
    /**
     * Zeroes float indices 0 to 359, the first 180 vertices, without rebuilding floatBuffer, so
     * drawCircle sees the change only after the next initCircle(int).
     */
    public void initCircle(){
    	for(int i=0;i<360;i+=2){
    		vertices[i]=0;
    		vertices[i+1]=0;
    	}
    }
    
    /**
     * Countdown counter read by the colour thresholds in drawPlay1; initGame resets it to 2.
     */
    int start=2;
}
