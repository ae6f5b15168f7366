/*
 * Runs one snooker-style game screen: a GL renderer draws the table, balls, cue, HUD and dialogs
 * every frame, while touch events drive dialogs, cue-ball placement, aim, cue elevation, power and
 * the on-screen buttons. Touch handling and drawing share inherited state such as ballAl,
 * isDialog, baseDialog, isSelecting and lidu. A ball-motion thread and a timer thread are created
 * or resumed on surface and lifecycle events and paused through flags. Touches are ignored until
 * initTextTureRect has built the balls and set isInitFinish. Dialogs are created lazily on the
 * render thread from BaseEntity.type once isDialog is set.
 */
package com.bridatia.gamezer.billiard.eightball;

import static com.bridatia.gamezer.billiard.eightball.Constant.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.dialogdraw.BaiHitPosition;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.dialogdraw.Exit;
import com.bridatia.gamezer.billiard.dialogdraw.GameEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.SettingDialog;
import com.bridatia.gamezer.billiard.dialogdraw.Win;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.particlesys.JinqiuParticleRender;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.NumberUitl;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MySnokerView extends BaseSurfaceView implements SurfaceHolder.Callback{
	
	public static BallForControl bfd;
	//是否显示游戏规则
	public static boolean isRule=true;
	
	
	/**
	 * True from ACTION_DOWN until ACTION_UP; while it is set the renderer hides the target rings,
	 * the hand hint and the placement-area blink.
	 */
	boolean isTouch=false;
	//计分
	public int score=0;
	public int maxBreak=0;
	//显示一杆多少分
	public int breakScore;
	//显示加分
	public int addScore;
	/**
	 * Frame countdowns: drawGetScore decrements showTime once per frame, and drawPlayInfo uses
	 * showTime4 to pulse the timer in red.
	 */
	public int showTime,showTime4;
	/**
	 * Pulses the timer in green while it counts down; checked before showTime4, so it wins if both
	 * are set.
	 */
	public int showTime2;
	/**
	 * Pulses the score in red while it counts down.
	 */
	public int showTime3;
	public float roleTs=-5;
	//斯诺伯进球顺序
	int goalBall=1;
	//斯诺伯一个红球完成
	boolean isFinishRedBall=false;
	public List<Integer> intoBall;
	public 	TimeThread timeThread;
	private SceneRenderer mRenderer;//场景着色器
    public BallGoSnokerPraticleThread ballGoThread;	
	
    /**
     * The renderer is attached before initGameData, and the cue is reset to zero elevation with
     * the stick type currently chosen in ChooseCue.
     */
    public MySnokerView(Context context) {
		super(context);
	 
		intoBall=new ArrayList<Integer>();
		this.mRenderer = new SceneRenderer();	//创建场景渲染器	
		setRenderer(mRenderer);	//设置渲染器
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);//设置渲染模式
		
		// Button hit areas are in screen pixels, so the y value is screenHeight minus getViewY,
		// because screen y grows downward.
		reticleBtn=new MyButtonSquare(Constant.getViewX(7),Constant.screenHeight-Constant.getViewY(Constant.BOTTOM_WIDE/2+Constant.BOTTOM_YOFFSET+1.4f),2*viewRadio,0.8f*viewRadio);
		
		super.initGameData();
		
		Cue.angleY=0;
		Cue.usingCue=ChooseCue.useCue;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent e) {
    	// Before init finishes, ballAl may not exist yet, and the handlers below index
    	// ballAl.get(0).
    	if(!isInitFinish){
			return false;
		}
    	float y = e.getY();
		float x = e.getX();
		boolean result=true;
    	if(e.getAction()==MotionEvent.ACTION_DOWN){
    		// Remembers the down point so the first move can be measured from it.
    		mPreviousY = y;
    		mPreviousX = x;
    		// An open dialog takes every touch, and the game controls underneath receive nothing.
    		if(isDialog){
    			if(baseDialog!=null){
    				baseDialog.isTouchDown(x,y);
    			}
    			return true;
    		}
    		if(isSelecting){
    			return true;
    		}
    		if(isSelectBaiqiu){
    			// The placement hit area is moved onto the cue ball's current screen position
    			// before testing, because the ball may have moved since the last touch.
    			selectBaiqiu.setXY1(Constant.getViewX(ballAl.get(0).xOffset),Constant.screenHeight-Constant.getViewY(ballAl.get(0).yOffset));
    			if(selectBaiqiu.isTouchDown(x, y)){
    				isSelecting=true;
    			}
    		}
    		
    		//控制力度
    		if(liduBtn.isTouchDown(x, y)){
    			// Records where the drag on the power bar started.
    			lidu=y;
    		}
    		
    		isTouch=true;
    		// Buttons only note the press here; they act on ACTION_UP through isTouchUp.
    		hitBtn.isTouchDown(x, y);
    		reticleBtn.isTouchDown(x,y);
			settingBtn.isTouchDown(x, y);
			chooseCueBtn.isTouchDown(x,y);
    	}
    	if(e.getAction()==MotionEvent.ACTION_MOVE){
    		if(isDialog){
    			if(baseDialog!=null){
    				baseDialog.isTouchMove(x, y);
    			}
    			return true;
    		}
    		if(isSelecting){
    			// Dragging places the cue ball, with the finger point offset by viewRadio, and
    			// clears the hand hint.
    			setBaiPosition(x-viewRadio, y-viewRadio);
    			isHand=false;
    			return false;
    		}
    		result=false;
			// Only the first matching control handles a move, in this order: cue elevation, then
			// aim angle (with sound 7), then power. Each clears the cue button's pressed state so
			// that releasing after a drag does not open the cue dialog.
			if(!isTiaoLidu&&isSetCueAngleY(x,  y,  Constant.getViewX(ballAl.get(0).xOffset), Constant.screenHeight-Constant.getViewY(ballAl.get(0).yOffset))){
				chooseCueBtn.setTouch(false);
			}
			else if(cue.isCanCue&&isTiaoJiaodu(x,  y)){
				activity.playSound(7, 0);
				chooseCueBtn.setTouch(false);
			}
			else if(!isSetCueAngleY&&isTiaoLidu(x, y)){
				chooseCueBtn.setTouch(false);
			}
			// Updated after the handlers so they see the previous point and each move delta is
			// measured from the last event.
			mPreviousY = y;
    		mPreviousX = x;
		}
		else if(e.getAction()==MotionEvent.ACTION_UP){
			isTouch=false;
			result=false;
			if(isDialog){
				if(baseDialog!=null){
					baseDialog.isTouchUp(x,y);
				}
				return false;
			}
			if(isSelecting){
				// While isBaiCanot is set, placement mode stays on, so the player must drag the
				// ball again before shooting.
				if(!isBaiCanot){
					isSelecting=false;
				}
				return false;
			}
			if(settingBtn.isTouchUp(x,y)){
				isPause=true;
				showDialog(BaseEntity.SETTING);
			}
			if(chooseCueBtn.isTouchUp(x,y)){
				isPause=true;
				ChooseCue.isShow=true;
				ChooseCue.isback=false;
				showDialog(BaseEntity.ChooseCue);
			}
			if(reticleBtn.isTouchUp(x,y)){
				isReticle=!isReticle;
				activity.saveReticle();
			}
			if(hitBtn.isTouchUp(x, y)){
				showDialog(BaseEntity.BaiHitPosition);
			}
			// A release that finishes a cue-elevation touch does nothing more; otherwise, unless
			// elevation is being set, the release fires the shot through hitBaiqiu.
			if(!isTiaoLidu&&isSetCueAngleY_Touch(x,  y)){
				
			}
			else if(!isSetCueAngleY){
				hitBaiqiu(x,y);
			}
			isTiaoLidu=false;
		}
		return result;
    }
    
    @Override
    public void onPause() {
    	Log.e("------>", "onPause");
    	if(ballGoThread!=null){
    		ballGoThread.isSleep=true;
    	}
    	if(timeThread!=null){
    		TimeThread.isTiming=false;
    	}
    }
    @Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
    	Log.e("------>", "surfaceDestroyed");
    	if(ballGoThread!=null){
    		ballGoThread.isSleep=true;
    	}
    	if(timeThread!=null){
    		TimeThread.isTiming=false;
    	}
	}
	@Override
    public void recycle() {
    	if(ballGoThread!=null){
    		ballGoThread.flag=false;
    	}
    }
    
    @Override
    public void onResume() {
    	if(ballGoThread!=null){
    		ballGoThread.isSleep=false;
    	}
    	else{
    		ballGoThread=new BallGoSnokerPraticleThread(ballAl,MySnokerView.this);
        	ballGoThread.start();
    	}
    	//再次开始计时
    	if(timeThread!=null){
    		TimeThread.isTiming=true;
    	}
    	else{
    		TimeThread.isTiming=true;
    		timeThread=new TimeThread(MySnokerView.this);
        	timeThread.start();
    	}
    }

	@Override
	public void initGame() {
		super.initGameData();
		//显示游戏时间
		if(timeThread!=null&&timeThread.isAlive()){
			timeThread.deadtimesMS=0;
			timeThread.now = System.currentTimeMillis();
		}
		else{
			timeThread=new TimeThread(MySnokerView.this);
			timeThread.start();
			timeThread.now = System.currentTimeMillis();
		}
		fistCollisionBall=-1;
		//计分
		score=0;
		maxBreak=0;
    	goalBall=1;
    	lidu=0;
		BallGoThread.isInto=false;
		initBallP();
	}
	
	/**
	 * 初始化各球的位置和状态
	 */
	@Override
	public void initBallP(){
		isSelectBaiqiu=true;
		isStart=true;
		isBaiCanot=false;
		ballNum=0;
		isFinishRedBall=false;
		Cue.angleY=0;
		int size=ballAl.size();
		for(int i=0;i<size;i++){
			ballAl.get(i).isRemoveFlag=false;
			ballAl.get(i).isRemoveEnd=false;
			ballAl.get(i).xOffset=ballAl.get(i).basexOffset;	//球移动后的坐标	
			ballAl.get(i).yOffset=ballAl.get(i).baseyOffset;
			ballAl.get(i).vx=0f; 
		    ballAl.get(i).vy=0f; 
		}
	}
	
	/**
	 * Must run on the GL thread because each dialog loads textures with gl. A type not listed
	 * leaves baseDialog null, so onDrawFrame will call this again on the next frame.
	 */
	public void initDialog(GL10 gl){
		switch(BaseEntity.type){
		case BaseEntity.EXIT:
			baseDialog=new Exit(getResources(),gl,this);
			break;
		case BaseEntity.END:
			baseDialog=new GameEnd(getResources(),gl,this);
			break;
		case BaseEntity.SETTING:
			baseDialog=new SettingDialog(gl, getResources(),this);
			break;
		case BaseEntity.ChooseCue:
			baseDialog=new ChooseCue(getResources(),gl,this);
			break;
		case BaseEntity.RULE:
			baseDialog=new Rule(getResources(),gl,this);
			break;
		case BaseEntity.BaiHitPosition:
			baseDialog=new BaiHitPosition(getResources(),gl,this);
			break;
		case BaseEntity.WinContinue:
			baseDialog=new Win(getResources(),gl,this);
			break;
		}
	}

	
	private class SceneRenderer extends BaseSnokerRenderer {
		TextureRect baiquan;
		@Override
		public void onDrawFrame(GL10 gl) {
			super.onDrawFrame(gl);
		
			// The camera is placed first, so everything drawn below uses the same view.
			GLU.gluLookAt(gl, cx, cy, cz, tx, ty, tz, 0f, 1f, 0f);
			drawBg(gl);
			drawPlayInfo(gl);
			drawTishiBall(gl);

			drawTable(gl);
			if(!isSelecting&&isHand&&!isTouch){
				gl.glPushMatrix();
				gl.glColor4f(1, 1, 1, tsq);
				gl.glTranslatef(-Constant.BOTTOM_LENGTH/8*3+0.8f, BOTTOM_YOFFSET, -2+0.43f);
				tishiqu.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
				// Alpha falls 0.005 per frame from 0.5 and jumps back once below 0.2, a blink of
				// about 60 frames ((0.5-0.2)/0.005).
				tsq-=0.005f;
				if(tsq<0.2){
					tsq=0.5f;
				}
				gl.glPopMatrix();
			}
			
			int size=ballAl.size();
			if(!isTouch&&cue.isShowCueFlag()){
				for(int i=0;i<size;i++){
					// With goalBall above 0, only the ball whose ballNum equals goalBall gets a
					// ring; with goalBall at 0 or below, every ball with ballNum above 1 does.
					if(goalBall>0?ballAl.get(i).ballNum==goalBall:ballAl.get(i).ballNum>1)
						ballAl.get(i).drawBaiquan(gl,i,baiquan);
				}			
			}
			for(int i=0;i<size;i++){
				ballAl.get(i).drawSelfByTexture(gl,i);
			}
			
			BallForControl.shanshou();
			
			boolean showFlag=cue.isShowCueFlag();
			drawLidutiao(gl, showFlag,lidu);
			drawJiaodu(gl, showFlag, jiaodutiao);
			drawHitAdjust(gl,red_finalx,red_finaly);
			settingBtn.drawSelf(gl, -Constant.BOTTOM_LENGTH / 2-0.8f,Constant.BOTTOM_WIDE / 2+Constant.BOTTOM_YOFFSET+1f, -0.5f);
			chooseCueBtn.drawSelf(gl, Constant.BOTTOM_LENGTH / 2+1f,Constant.BOTTOM_WIDE / 2+Constant.BOTTOM_YOFFSET-0.5f, -0.5f);			
			if (!isSelecting) {
				try{
					// The last argument is true only when the cue's aimed ball (Cue.goalBall>0)
					// fails the same target rule used for the rings. Any exception from drawing
					// the cue is swallowed so the frame continues.
					cue.drawSelf(gl, ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(),ballAl.get(0).getzOffset(), isReticle,Cue.goalBall>0?
	    							(goalBall>0?ballAl.get(Cue.goalBall).ballNum!=goalBall:ballAl.get(Cue.goalBall).ballNum<=1):false);
				}catch (Exception e) {
				}
				if (isHand&&!isTouch) {
					gl.glPushMatrix();
					Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset()+Constant.BALL_R, ballAl.get(0).getyOffset()-0.2f, 1.55f, -1.5f);
					hand.drawSelf(gl);
					gl.glPopMatrix();
				}
			}
			else {
				// In placement mode a translucent ghost of the cue ball is drawn, plus the
				// baiqiuno marker slightly in front when the spot is not allowed.
				gl.glPushMatrix();
				
				Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(), 1.5f, -1.5f);
				gl.glColor4f(1, 1, 1, 0.5f);
				baiqiu.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
				if (isBaiCanot) {
					gl.glTranslatef(0, 0, 0.01f);
					baiqiuno.drawSelf(gl);
				}
				
				gl.glPopMatrix();
			}
			drawGetScore(gl);
			//绘制提示信息的框框
			if(isDialog){
				if(baseDialog==null){
					//如果游戏结束
					if(BaseEntity.END==BaseEntity.type){
						// On the end dialog, any pending addScore is folded into score before the
						// dialog is built, so the shown total includes it.
						if(addScore>0){
							score+=addScore;
							addScore=0;
						}
					}	
					initDialog(gl);
				}
				else{
					// The dialog is drawn only while recycleDialog returns true.
					if(recycleDialog(gl))
						baseDialog.drawSelf(gl);
				}
			}
			
			gl.glDisable(GL10.GL_BLEND);
		}
		
		/**
		 * 绘制目标球提示
		 * @param gl
		 */
		private void drawTishiBall(GL10 gl) {
			gl.glPushMatrix();
			gl.glTranslatef(-8, BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f,-1.5f);
			for(int i=0;i<6;i++){
				ballbg.drawSelf(gl);
				gl.glTranslatef(BALL_2R+0.1f, 0, 0);
			}
			gl.glPopMatrix();
			gl.glPushMatrix();
			gl.glTranslatef(-8, BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f,-1.47f);
			if(goalBall>0)
				tsBall[goalBall-1].drawSelf(gl);
			else{
				for(int i=1;i<=6;i++){
					tsBall[i].drawSelf(gl);
					gl.glTranslatef(BALL_2R+0.1f, 0, 0);
				}
			}
			gl.glPopMatrix();
		}
		
		float ss=0.7f;
		/**
		 * Runs per frame while showTime counts down. At 120 with at least 2 points and no dialog,
		 * a star particle effect starts. From 80 on, "+addScore" is drawn scaled
		 * min(showTime,30)*0.05, e.g. 1.5 at 30 shrinking to 0.05 at 1. At 5 the points join the
		 * score, and at 0 the particles are dropped.
		 */
		private void drawGetScore(GL10 gl) {
			if(showTime>0){
				gl.glPushMatrix();
				if(showTime==120&&!isDialog&&addScore>=2){
					jinqiuRender=new JinqiuParticleRender(gl,
							initTexture(gl,R.drawable.xing), -Constant.BOTTOM_LENGTH/2-5.8f, 3+(-BOTTOM_WIDE+BOTTOM_YOFFSET) ,0, BOTTOM_WIDE/2+0.5f);
				}
				if(showTime<=80){
					gl.glTranslatef(1.7f,BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.2f, -0.5f);
					gl.glScalef(Math.min(showTime, 30)*0.05f, Math.min(showTime, 30)*0.05f, 1f);
					numberGolden.drawSelf(gl,"+"+addScore,0.7f);
				}
				showTime--;
				if(showTime==5){
					score+=addScore;
					addScore=0;
				}
				if(showTime==0){
					jinqiuRender=null;
				}
				gl.glPopMatrix();
				
				gl.glPushMatrix();
				gl.glTranslatef(3, (BOTTOM_WIDE/2-1),-1+2.6f);
				gl.glScalef(ss, ss, 1);
				// The streak badge zooms from 0.7 toward 1 in 0.05 steps, roughly six frames.
				if(ss<1)
					ss+=0.05;
				streak.drawSelf(gl);
				gl.glTranslatef(0.5f, 0, 0.1f);
				streakNum.drawSelf(gl,breakScore+"",false);
				gl.glPopMatrix();
				
				if(jinqiuRender!=null) jinqiuRender.onDraw(gl);
			}
			else{
				// Reset so the next break display zooms in again.
				ss=0.7f;
			}
		}
		private void drawPlayInfo(GL10 gl) {
			gl.glPushMatrix();
			gl.glTranslatef(2f,BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f, -1.5f);
			playInfo.drawSelf(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(-1.75f,BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f, -1.4f);
			if(showTime2>0){
				// Pulse scale is 1+(t-10)*0.01: 20 frames left gives 1.1, 10 gives 1.0, and fewer
				// shrink it slightly.
				gl.glScalef(1+(showTime2-10)*0.01f, 1+(showTime2-10)*0.01f, 1);
				gl.glColor4f(0, 1, 0, 1);
				number.drawSelf(gl,time,true);
				gl.glColor4f(1, 1, 1, 1);
				showTime2--;
			}
			else if(showTime4>0){
				gl.glScalef(1+(showTime4-10)*0.01f, 1+(showTime4-10)*0.01f, 1);
				gl.glColor4f(1, 0, 0, 1);
				number.drawSelf(gl,time,true);
				showTime4--;
				gl.glColor4f(1, 1, 1, 1);
			}
			else{
				number.drawSelf(gl,time,true);
			}
			gl.glPopMatrix();
			
			
			gl.glPushMatrix();
			gl.glTranslatef(1.3f,BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f, -1.4f);
			if(showTime3>0){
				gl.glScalef(1+(showTime3-10)*0.01f, 1+(showTime3-10)*0.01f, 1);
				gl.glColor4f(1, 0, 0, 1);
				showTime3--;
			}
			// Green on the last nine frames of showTime, which span the frame at 5 when addScore
			// is added, so the change shows in green.
			if(showTime>0&&showTime<10){
				gl.glColor4f(0, 1, 0, 1);
			}
			number.drawSelf(gl,score+"",false);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			
			
			gl.glPushMatrix();
			gl.glTranslatef(6.8f,BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.4f, -1.4f);
			// The toggle knob slides 0.15 per frame between -0.6 and 0.6, taking eight frames to
			// cross.
			if(!isReticle){
				reticle_off.drawSelf(gl);
				if(ball_xoffect>-0.6f){
					ball_xoffect-=0.15f;
				}
				gl.glTranslatef(ball_xoffect-0.05f, 0, 0.1f);
				reticle_ball.drawSelf(gl);
			}
			else{
				reticle_on.drawSelf(gl);
				if(ball_xoffect<0.6f){
					ball_xoffect+=0.15f;
				}
				gl.glTranslatef(ball_xoffect, 0, 0.1f);
				reticle_ball.drawSelf(gl);
			}
			
			gl.glPopMatrix();
		}

	
		TextureRect playInfo;
		TextureRect reticle_on,reticle_off,reticle_ball;
		NumberUitl number,numberGolden;
		float tsq=0.5f;
		
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			super.onSurfaceChanged(gl, width, height);
			Log.e("------>", " mysnoker p onSurfaceChanged");
			if(ballGoThread!=null){
				ballGoThread.flag=true;
			}
			else{
				Log.e("------>", " mysnoker p onSurfaceChanged 2");
				ballGoThread=new BallGoSnokerPraticleThread(ballAl,MySnokerView.this);
				ballGoThread.start();
			}
			if(timeThread==null){
				timeThread=new TimeThread(MySnokerView.this);
	    		timeThread.start();
			}
		}
		
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl, config);
			view=MySnokerView.this;
			initTextTureRect(gl);
			//显示游戏规则
			if(MySnokerView.isRule){
				isPause=true;
				showDialog(BaseEntity.RULE);
				
				MySnokerView.isRule=false;
			}
			activity.chushihuaScreen();
			activity.hd.sendEmptyMessage(10);
		}

		
		@Override
		protected void initTextTureRect(GL10 gl) {
			super.initTextTureRect(gl);
			cue=initCue(gl,activity);
				
			Paint p=new Paint();
			Typeface font = Typeface.create("宋体", Typeface.NORMAL);
			p.setAntiAlias(true);
			p.setColor(Color.WHITE);
			p.setTypeface(font);
			p.setTextSize(21);
			// Builds the HUD strip bitmap with the time, score and reticle labels at horizontal
			// fractions 0.03, 0.345 and 0.685 of its width.
			Bitmap bitmap_playInfo=GLFont.getImage(R.drawable.info,
					new int[]{R.string.time,R.string.score,R.string.reticle},
					new Paint[]{p,p,p},
					new float[]{0.03f,0.345f,0.685f},new float[]{1.5f,1.5f,1.5f});
			
			playInfo=getTextureRect(gl,bitmap_playInfo,12.400001f,1.2f);
			reticle_on=getTextureRect(gl, R.drawable.reticle_on, 0.4f*5,0.8f);
			reticle_off=getTextureRect(gl, R.drawable.reticle_off, 0.4f*5,0.8f);
			reticle_ball=getTextureRect(gl, R.drawable.baif, 0.9f,0.9f);
			number=new NumberUitl(initTexture(gl, R.drawable.number), 0.3f, 0.5f,11);
			numberGolden=new NumberUitl(initTexture(gl, R.drawable.numgolden), 1f, 1f,11);
			
			settingBtn=new MyButtonForDraw(getViewX(-Constant.BOTTOM_LENGTH / 2-1.3f),screenHeight-getViewY(Constant.BOTTOM_WIDE / 2+BOTTOM_YOFFSET+1.3f), 1.9f*viewRadio, 1.9f*viewRadio,
					getTextureRect(gl,R.drawable.setting1,1f,1f),getTextureRect(gl,R.drawable.setting2,1f,1f));
			TextureRect temp=getTextureRect(gl,R.drawable.choosecue, 1.2f,1.2f);
			chooseCueBtn=new MyButtonForDraw(getViewX(Constant.BOTTOM_LENGTH / 2 +1.6f),screenHeight-getViewY(Constant.BOTTOM_WIDE / 2+BOTTOM_YOFFSET), 1.5f*viewRadio, 1.7f*viewRadio,
					temp,temp);
			
			baiquan=getTextureRect(gl, R.drawable.cir4, BALL_R*3, BALL_R*3);
			
			// Balls are built last, and isInitFinish is set only after that, which opens touch
			// handling. Constant.tempBallAl holds the same list.
			ballAl=initBall(gl,MySnokerView.this);
			
			Constant.tempBallAl=ballAl;
			isInitFinish=true;
		}
		
		//球的偏移量
		private float ball_xoffect=0.6f;
	}
}
