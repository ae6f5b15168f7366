/*
 * Runs one game of eight-ball on a GL surface. Each frame the inner renderer draws the table,
 * balls, cue, HUD and any open dialog, and the touch handler turns gestures into cue aim, power,
 * button presses or cue-ball placement. Two worker threads, BallGoPraticleThread over the shared
 * ball list and TimeThread, are started during surface setup or resume, and their flags pause or
 * stop them. The showTime counters are public and this class only counts them down, once per
 * frame, to animate the score popup and the timer and score flashes. initGame resets the timer,
 * score and streak, then initBallP places the cue ball and racks the fifteen object balls in
 * random order.
 */
package com.bridatia.gamezer.billiard.eightball;

import static com.bridatia.gamezer.billiard.eightball.Constant.BALL_R;
import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_LENGTH;
import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_WIDE;
import static com.bridatia.gamezer.billiard.eightball.Constant.BOTTOM_YOFFSET;
import static com.bridatia.gamezer.billiard.eightball.Constant.getViewX;
import static com.bridatia.gamezer.billiard.eightball.Constant.getViewY;
import static com.bridatia.gamezer.billiard.eightball.Constant.screenHeight;
import static com.bridatia.gamezer.billiard.eightball.Constant.viewRadio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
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
import com.bridatia.gamezer.billiard.dialogdraw.GameEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.SettingDialog;
import com.bridatia.gamezer.billiard.dialogdraw.Win;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.particlesys.JinqiuParticleRender;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.NumberUitl;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MySurfaceView extends BaseSurfaceView implements SurfaceHolder.Callback {

    private SceneRenderer mRenderer;
    public TimeThread timeThread;
    /**
     * Static, so the rule dialog opens on the first onSurfaceCreated only and not again when the
     * surface is recreated.
     */
    public static boolean isRule=true;
    public static BallForControl bfd;
    /**
     * Set on ACTION_DOWN outside dialogs and cleared on ACTION_UP; while set, the placement hint
     * and the hand icon are hidden.
     */
    boolean isTouch=false;
    /**
     * Frames left in the gained-score popup: the "+addScore" text appears from 80 down, and
     * addScore is moved into score when the count reaches 5.
     */
    public int showTime;
    /**
     * showTime2 flashes the timer green, showTime3 flashes the score red and showTime4 flashes the
     * timer red, each for as many frames as its value.
     */
    public int showTime2;
    public int showTime3;
    public int showTime4;
    public int score=0;
    public int maxRole=0;
    /**
     * Horizontal slide offset of the streak banner; the banner is drawn only while it is above -5.
     */
    public float roleTs=-5f;
    public BallGoPraticleThread ballGoThread;
    /**
     * Points not yet added to score; they are folded in by drawGetScore, or just before the end
     * dialog is built.
     */
    public int addScore;
    
    public MySurfaceView(Context context) {
        super(context);
        // GLSurfaceView needs setRenderer before setRenderMode, so this order must stay.
        this.setRenderer(mRenderer = new SceneRenderer());

        this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        // The touch rectangle is in screen pixels with y flipped (screenHeight minus view y),
        // matching the reticle toggle drawn at view x 4.7 in drawPlayInfo.
        reticleBtn=new MyButtonSquare(Constant.getViewX(4.7f),
        		screenHeight-Constant.getViewY(BOTTOM_WIDE/2+BOTTOM_YOFFSET+1.8f),viewRadio*2,0.8f*viewRadio);
        super.initGameData();
        Cue.angleY=0;
        Cue.usingCue=ChooseCue.useCue;
        ballNum=0;
    }

    /**
	 * 球桌渲染器
	 * 
	 */
	private class SceneRenderer extends BaseEightRenderer {
		NumberUitl number;
		NumberUitl numberGolden;
		TextureRect tishiqu;
    	/**
    	 * Knob position of the reticle toggle; it moves 0.15 per frame between -0.6 and 0.6, so a
    	 * switch takes 8 frames.
    	 */
    	private float ball_xoffect=0.6f;
    	TextureRect reticle_on;
    	TextureRect reticle_off;
    	TextureRect reticle_ball;
    	/**
    	 * Alpha of the placement hint, falling 0.005 per frame from 0.5 and reset once below 0.2,
    	 * giving a pulse of about 60 frames.
    	 */
    	float tsq=0.5f;
		@Override
		public void onDrawFrame(GL10 gl) {
			super.onDrawFrame(gl);
			// 设置视点
			GLU.gluLookAt(gl, cx, cy, cz, tx, ty, tz, 0, 1, 0);
			drawBg(gl);
			drawPlayInfo(gl);
			drawTable(gl);
			// The hint is shown only while the cue ball is in hand, not being dragged and with no
			// touch held.
			if(!isSelecting&&isHand&&!isTouch){
			gl.glPushMatrix();
			gl.glColor4f(1f, 1f, 1f, tsq);
			// -BOTTOM_LENGTH/8*3 is the centre of the table's left quarter, matching the hint
			// width of BOTTOM_LENGTH/4+0.2.
			gl.glTranslatef(-Constant.BOTTOM_LENGTH/8*3-0.17f, BOTTOM_YOFFSET,-2+0.43f);
			tishiqu.drawSelf(gl);
			gl.glColor4f(1f, 1f, 1f, 1f);
			tsq-=0.005f;
			if(tsq<0.2){
				tsq=0.5f;
			}
			gl.glPopMatrix();
			}
			// All balls are drawn before any shadow; drawShadow also receives the ball's index.
			int len = ballAl.size();
			for (int i = 0; i < len; i++) {// 循环绘制球
				ballAl.get(i).drawSelf(gl);
			}
			for (int i = 0; i < len; i++){
				ballAl.get(i).drawShadow(gl, i);
			}
			
			boolean showFlag = cue.isShowCueFlag();// 球杆是否要显示
			
		    drawLidutiao(gl, showFlag, lidu);
			drawJiaodu(gl, showFlag, jiaodutiao);
			drawHitAdjust(gl,red_finalx,red_finaly);
			
			settingBtn.drawSelf(gl, -BOTTOM_LENGTH / 2 - 1,
					BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.5f, -0.5f);
			chooseCueBtn.drawSelf(gl, BOTTOM_LENGTH / 2 + 1.5f,
					BOTTOM_WIDE / 2 + BOTTOM_YOFFSET, -0.5f);
			// While the cue ball is being placed, a translucent ghost is drawn instead of the cue,
			// plus the baiqiuno marker when the spot is rejected.
			if (isSelecting) {// 是否选择母球
				gl.glPushMatrix();
				Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset(), ballAl.get(0)
						.getyOffset(), 1.5f, -1.5f);
				gl.glColor4f(1, 1, 1, 0.5f);
				baiqiu.drawSelf(gl);
				gl.glColor4f(1, 1, 1, 1);
				if (isBaiCanot) {
					gl.glTranslatef(0, 0, 0.01f);
					baiqiuno.drawSelf(gl);
				}
				gl.glPopMatrix();
			} else {
				try{
				cue.drawSelf(gl, ballAl.get(0).getxOffset(),
						ballAl.get(0).getyOffset(), ballAl.get(0).getzOffset(),isReticle,false);
				}catch(Exception e){
					
				}
				if(isHand&&!isTouch){
				gl.glPushMatrix();
				Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset()+Constant.BALL_R, ballAl.get(0).getyOffset()-0.2f,1.55f, -1.5f);
				hand.drawSelf(gl);
				gl.glPopMatrix();
				}
			}
			drawGetScore(gl);
			
			/**
			 * 画连击
			 */
			int cbNum=ballGoThread.continueBall;
			if (cbNum>=2) {
				if(roleTs>-5f){
				GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
				   //指定剪裁区域---只在此区域中进行绘制动作
				GLES20.glScissor( Constant.getViewX(-BOTTOM_LENGTH/2-2), Constant.getViewY(BOTTOM_WIDE/2-1), (int) (7f*viewRadio), (int) (2f * viewRadio));
				gl.glPushMatrix();
				gl.glTranslatef(-BOTTOM_LENGTH/2+3-roleTs, BOTTOM_WIDE / 2-1,1.59f);
				streak.drawSelf(gl);
				gl.glTranslatef(0.5f, 0, 0.01f);
				streakNum.drawSelf(gl, cbNum+"", false);
				gl.glPopMatrix();
				GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
				}
			}
			 // Dialogs are built lazily on the GL thread because their constructors take gl. If
			 // type matches no case, baseDialog stays null and the build is retried next frame.
			 if(isDialog){
				 if(baseDialog==null){
					 if(BaseEntity.END==BaseEntity.type&&addScore>0){
							score+=addScore;
							addScore=0;
						}
					 initDialog(gl);
				 }else if(recycleDialog(gl)){
				 baseDialog.drawSelf(gl);
				 }
			 }
			gl.glDisable(GL10.GL_BLEND);//关闭混合
		}
		/**
		 * Trace from showTime 120: particles start only on that frame, with no dialog open and a
		 * streak of at least 2. From 80 the text draws at scale min(showTime,30)*0.05, so it holds
		 * 1.5 until 30 and then shrinks 0.05 per frame. The score is added at 5 and the particles
		 * are dropped at 0.
		 */
		private void drawGetScore(GL10 gl){
			if(showTime>0){
    			gl.glPushMatrix();
    			if(showTime==120&&!isDialog&&ballGoThread.continueBall>=2){
    				jinqiuRender=new JinqiuParticleRender(gl, initTexture(gl,
                    		   R.drawable.xing),
                           -BOTTOM_LENGTH / 2 - 6, 3+(-BOTTOM_WIDE + BOTTOM_YOFFSET), -1.0f,
                           0.5f+BOTTOM_WIDE / 2);
    			
    			}
    			if(showTime<=80){
    			gl.glTranslatef(-0.29999995f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.6f,-0.5f);
    			gl.glScalef(Math.min(showTime, 30)*0.05f, Math.min(showTime, 30)*0.05f, 1f);
    			numberGolden.drawSelf(gl, "+" + addScore,0.7f);
    			}
    			showTime--;
    			if (showTime==5) {
					score+=addScore;
					addScore=0;
				}
    			if(showTime==0){
    				jinqiuRender=null;
    			}
    			gl.glPopMatrix();
    			// Particles are drawn after the pop, so the popup's translate and scale do not
    			// apply to them.
    			if(jinqiuRender!=null){
    				jinqiuRender.onDraw(gl);
    			}
    		}
		}
		private void drawPlayInfo(GL10 gl){
			gl.glPushMatrix();
			gl.glTranslatef(0, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.8f, -1.5f);
			playInfo.drawSelf(gl);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(-3.75f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.8f,-1.4f);
			if(showTime2>0){
				// Scale 1+(showTime2-10)*0.01: 30 gives 1.2, 10 gives 1.0, and 1 gives 0.91.
				gl.glScalef(1+(showTime2-10)*0.01f, 1+(showTime2-10)*0.01f, 1f);
				gl.glColor4f(0f, 1f, 0f, 1f);
				number.drawSelf(gl, time,true);
				gl.glColor4f(1, 1, 1, 1);
				showTime2--;
			}else if(showTime4>0){
				gl.glScalef(1+(showTime4-10)*0.01f, 1+(showTime4-10)*0.01f, 1f);
				gl.glColor4f(1f, 0f, 0f, 1f);
				number.drawSelf(gl, time,true);
				showTime4--;
				gl.glColor4f(1, 1, 1, 1);
			}else{
			number.drawSelf(gl, time,true);
			}
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(-0.70000005f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET +1.8f,-1.4f);
			
			if(showTime3>0){
				gl.glScalef(1+(showTime3-10)*0.01f, 1+(showTime3-10)*0.01f, 1f);
				gl.glColor4f(1f, 0f, 0f, 1f);
				showTime3--;
			}
			// The score turns green in the popup's last nine frames, when addScore has just been
			// added at count 5. This colour overrides the red set above.
			if(showTime>0&&showTime<10){
				gl.glColor4f(0f, 1f, 0f, 1f);
			}

			number.drawSelf(gl, score+"",false);
			gl.glColor4f(1, 1, 1, 1);
			gl.glPopMatrix();
			
			gl.glPushMatrix();
			gl.glTranslatef(4.7f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET +1.8f,-1.4f);
			if(!isReticle){
				reticle_off.drawSelf(gl);
				if(ball_xoffect>-0.6f){
					ball_xoffect-=0.15f;
				}
				gl.glTranslatef(ball_xoffect-0.05f, -0.01f, 0.1f);
				reticle_ball.drawSelf(gl);
			}else{
				reticle_on.drawSelf(gl);
				if(ball_xoffect<0.6f){
					ball_xoffect+=0.15f;
				}
				gl.glTranslatef(ball_xoffect, -0.01f, 0.1f);
				reticle_ball.drawSelf(gl);
			}
			gl.glPopMatrix();
		
						
		}
		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			super.onSurfaceChanged(gl, width, height);
			if (ballGoThread != null) {
				ballGoThread.flag = true;
			} else {
				ballGoThread = new BallGoPraticleThread(ballAl, MySurfaceView.this);
				ballGoThread.start();
			}
			if(timeThread==null){
				TimeThread.isTiming=true;
				timeThread=new TimeThread(MySurfaceView.this);
				timeThread.start();
			}
			
			activity.chushihuaScreen();
		}


		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			super.onSurfaceCreated(gl, config);
			view=MySurfaceView.this;
			initTextTureRect(gl);
			if(isRule){
				isPause=true;
				showDialog(BaseEntity.RULE);
				isRule=false;
			}
			activity.hd.sendEmptyMessage(10);
		}
		@Override
		protected void initTextTureRect(GL10 gl) {
			super.initTextTureRect(gl);
			cue = initCue(gl, activity);
	    	reticle_on = getTextureRect(gl, R.drawable.reticle_on, 2f, 0.8f);
	    	 reticle_off = getTextureRect(gl, R.drawable.reticle_off, 2f, 0.8f);
	    	 reticle_ball = getTextureRect(gl, R.drawable.baif, 0.9f, 0.9f);
			Paint paint = new Paint();
			Typeface font = Typeface.create("宋体", Typeface.NORMAL);
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			paint.setTypeface(font);
			paint.setTextSize(21);
			// The three HUD labels sit at horizontal fractions 0.03, 0.345 and 0.685 of the info
			// bitmap.
			Bitmap bitmap_playInfo=GLFont.getImage(R.drawable.info,
					new int[]{R.string.time, R.string.score, R.string.reticle},
						new Paint[]{paint, paint,paint}, new float[]{0.03f,0.345f,0.685f},
							new float[]{1.5f, 1.5f,1.5f});
			playInfo = getTextureRect(gl, bitmap_playInfo, BOTTOM_LENGTH*0.8f, 1.2f);
			number = new NumberUitl(initTexture(gl, R.drawable.number), 0.3f, 0.5f,11);
			numberGolden = new NumberUitl(initTexture(gl, R.drawable.numgolden), 1f, 1f,11);
			// Button hit areas are screen rectangles built with the same x mapping and y flip as
			// reticleBtn.
			settingBtn = new MyButtonForDraw(Constant.getViewX(-BOTTOM_LENGTH
					/ 2 - 1.7f),
					screenHeight
							- Constant.getViewY(BOTTOM_WIDE / 2
									+ BOTTOM_YOFFSET + 1.5f), 1.9f * viewRadio,
					1.9f * viewRadio,
					getTextureRect(gl, R.drawable.setting1, 1, 1),
					getTextureRect(gl, R.drawable.setting2, 1, 1));
			TextureRect tempT = getTextureRect(gl, R.drawable.choosecue, 1.2f,
					1.2f);
			chooseCueBtn = new MyButtonForDraw(Constant.getViewX(BOTTOM_LENGTH
					/ 2 + 2.2f),
					screenHeight - Constant.getViewY(BOTTOM_WIDE / 2
							+ BOTTOM_YOFFSET), 1.5f * viewRadio, 1.7f
							* viewRadio, tempT, tempT);
			ballAl = initBall(gl, MySurfaceView.this);
			Constant.tempBallAl=ballAl;
			if(ballGoThread!=null){
				ballGoThread.flag=false;
			}
			ballGoThread = new BallGoPraticleThread(ballAl, MySurfaceView.this);
			ballGoThread.start();
			tishiqu=getTextureRect(gl, R.drawable.white, BOTTOM_LENGTH/4+0.2f, BOTTOM_WIDE+0.6f);
			isInitFinish = true;
			}
	}
    
    /**
     * Returns false until initialisation finishes. An open dialog takes every event, and
     * ACTION_DOWN also reaches the final else because the checks below form a separate if chain.
     */
    public boolean onTouchEvent(MotionEvent e) {
    	boolean result=false;
    	if(!isInitFinish){
    		return result;
    	}
		float y = e.getY();
		float x = e.getX();
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			mPreviousY = y;
			mPreviousX = x;
			if(isDialog){
				result=true;
				if(baseDialog!=null){
					baseDialog.isTouchDown(x, y);
				}
				
			}else{
			// A new press while the cue ball is already being placed is consumed and nothing else
			// is tested.
			if(isSelecting)
				return true;
			if (isSelectBaiqiu) {
				// The selection rectangle is moved onto the cue ball's current screen position
				// before the hit test.
				selectBaiqiu.setXY1(getViewX(ballAl.get(0).xOffset), screenHeight
						- getViewY(ballAl.get(0).yOffset));
				if (selectBaiqiu.isTouchDown(x, y)) {
					isSelecting = true;
				}
			}
			if(liduBtn.isTouchDown(x, y)){
				lidu=y;
			}
			isTouch=true;
			hitBtn.isTouchDown(x, y);
			reticleBtn.isTouchDown(x, y);
			settingBtn.isTouchDown(x, y);
			chooseCueBtn.isTouchDown(x, y);
			result=true;
			}
		}
		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			if(isDialog){
				if(baseDialog!=null){
					baseDialog.isTouchMove(x, y);
				}
				result=true;
			}else{
			if (isSelecting) {
				 // Dragging moves the cue ball offset by viewRadio and clears isHand, which
				 // removes the hint.
				 setBaiPosition(x-viewRadio, y-viewRadio, true);
				isHand=false;
			} else {
				//控制球杆角度
				if(!isTiaoLidu&&isSetCueAngleY(x, y, getViewX(ballAl.get(0).xOffset), screenHeight
						- getViewY(ballAl.get(0).yOffset))){
					chooseCueBtn.setTouch(false);
				//调节角度
				}else if(cue.isCanCue&&isTiaoJiaodu(x, y)){
					activity.playSound(7, 0);
					chooseCueBtn.setTouch(false);
				//调节力度
				}else if(!isSetCueAngleY&&cue.isCanCue&&isTiaoLidu(x, y)){
					chooseCueBtn.setTouch(false);
				}
				// The previous point is refreshed every move so that drag deltas are per event.
				mPreviousY = y;// 记录触控笔的此刻位置
				mPreviousX = x;
				}
			}
		// 当触屏松开时，触发此事件
		} else if (e.getAction() == MotionEvent.ACTION_UP) {
			isTouch=false;
			if(isDialog){
				if(baseDialog!=null){
					baseDialog.isTouchUp(x, y);
				}
			}else{
			if(isSelecting){
				// A release ends placement only if the spot is valid; otherwise placement stays
				// active.
				if (!isBaiCanot) {					
				isSelecting=false;
				}
			}else{
					if(settingBtn.isTouchUp(x, y)){
						 isPause=true;
						showDialog(BaseEntity.SETTING);
					}
					
					if(chooseCueBtn.isTouchUp(x, y)){
						isPause=true;
						ChooseCue.isShow=true;
						ChooseCue.isback=false;
						showDialog(BaseEntity.ChooseCue);
					}
			     
			     if(reticleBtn.isTouchUp(x, y)){
			    	isReticle=!isReticle;
			   		activity.saveReticle();
			     }
			     if(hitBtn.isTouchUp(x, y)){
			    	 showDialog(BaseEntity.BaiHitPosition);
			     }
			     // The shot fires on release if power was being set, or if the release is not an
			     // aim-rotation touch, provided rotation is not under way and the cue can shoot.
			     if((isTiaoLidu||!isSetCueAngleY_Touch(x, y))&&!isSetCueAngleY&&cue.isCanCue){    		     
			    	 hitBaiqiu(x, y);
			    	 ballGoThread.isIntoBai=false;
			     }
			     isTiaoLidu=false;
			     result=true;
			}
			}
		} else {
			result=true;
		}
		return result;
		
		}
    @Override
    public void onPause() {
    	if(ballGoThread!=null){
    		ballGoThread.isSleep=true;
    	}
    	if(timeThread!=null){
    	timeThread.isTiming=false;
    	}
    }

    @Override
    public void onResume() {
    	if (ballGoThread != null) {
			ballGoThread.isSleep = false;
		} else {
			// A missing ball thread is created here; an existing one is only woken.
			ballGoThread = new BallGoPraticleThread(ballAl, MySurfaceView.this);
			ballGoThread.start();
		}
   	     if(timeThread==null){
   	    	TimeThread.isTiming=true;
   	    	timeThread=new TimeThread(MySurfaceView.this);
       		timeThread.start();
   	     }else{
   	    	TimeThread.isTiming=true;
   	     }
    }
    /**
     * Clearing flag tells the ball thread to stop.
     */
    public void recycle() {
    	if(ballGoThread!=null){
    		ballGoThread.flag=false;
    	}
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        if(ballGoThread!=null){
    		ballGoThread.isSleep=true;
    	}
    	if(timeThread!=null){
    		TimeThread.isTiming=false;
    	}
    }

    /**
     * A live timer is reset in place with zero elapsed time; otherwise a new one is started.
     */
    public void initGame(){
    	super.initGameData();
    	if(timeThread!=null&&timeThread.isAlive()){
    		timeThread.deadtimesMS=0;
    		timeThread.now=System.currentTimeMillis();
    	}else{
    		timeThread=new TimeThread(this);
    		timeThread.start();
    		timeThread.now=System.currentTimeMillis();
    	}
    	ballGoThread.continueBall = 0;
		addScore=0;
		fistCollisionBall = -1;
		score=0;
		maxRole=0;
		BallGoThread.isInto=false;
		lidu=0;
		initBallP();
    }
    /**
     * 初始化球位置
     */
    public void initBallP(){
    	// The cue ball goes back in hand at x -5 on the table's centre line, with zero velocity.
    	isSelectBaiqiu=true;
		isStart=true;
		isBaiCanot=false;
		ballNum=0;
    	Cue.angleY=0;
    	ballAl.get(0).isRemoveFlag=false;
    	ballAl.get(0).isRemoveEnd=false;
    	ballAl.get(0).xOffset=-5f;
    	ballAl.get(0).yOffset=Constant.BOTTOM_YOFFSET;
    	ballAl.get(0).vx=0;
    	ballAl.get(0).vy=0;
    	// Ball numbers 1 to 15 are shuffled by 15 random pair swaps; a swap is skipped when both
    	// picks are the same slot.
    	int[] tb=new int[15];
		for(int j=0;j<15;j++){//按排列的顺序给球号赋值
			tb[j]=j+1;			
		}
		for(int j=0;j<15;j++){//将球号随机打乱
			int temp1=(int)(Math.random()*15);
			int temp2=(int)(Math.random()*15);
			if(temp1!=temp2){
				int t=tb[temp1];
				tb[temp1]=tb[temp2];
				tb[temp2]=t;
			}
		}
    	// Row i holds i+1 balls, so 1+2+3+4+5 = 15 and k ends at 15. Rows step 2R in x from 3. For
    	// row i=2 (sum 3), the y offsets from BOTTOM_YOFFSET are -(2R+0.02), -0.01 and 2R.
    	int sum=1;
		int k=0;
		for(int i=0;i<5;i++){
			for(int j=0;j<sum;j++){
				ballAl.get(tb[k]).xOffset=3f+BALL_R*2*i;
				ballAl.get(tb[k]).yOffset=BOTTOM_YOFFSET+(BALL_R*2+0.01f)*j-(BALL_R+0.01f)*(sum-1);
				ballAl.get(tb[k]).isRemoveFlag=false;
				ballAl.get(tb[k]).isRemoveEnd=false;
				// A random spin axis and angle for each ball, so the rack does not start with
				// identical orientations.
				ballAl.get(tb[k]).angleTemp=(float) Math.random()*360;
				ballAl.get(tb[k]).axisX= (float) Math.random()*3;
				ballAl.get(tb[k]).axisY=(float) Math.random()*2;
				ballAl.get(tb[k]).axisZ=(float) Math.random()*2;
				ballAl.get(tb[k]).vx=0;
				ballAl.get(tb[k]).vy=0;
				k++;
			}
			sum++;
		}
    }
    
    /**
     * Maps BaseEntity.type to the dialog to build; each one gets the resources, gl and this view.
     */
    public void initDialog(GL10 gl) {
		switch (BaseEntity.type) {
		case BaseEntity.EXIT:
			baseDialog=new Exit(getResources(), gl, this);
			break;
		case BaseEntity.END:
			baseDialog=new GameEnd(getResources(), gl, this);
			break;
		case BaseEntity.SETTING:
			baseDialog=new SettingDialog(gl,getResources(), this);
			break;
		case BaseEntity.ChooseCue:
			baseDialog=new ChooseCue(getResources(), gl, this);
			break;
		case BaseEntity.RULE:
			baseDialog=new Rule(getResources(), gl, this);
			break;
		case BaseEntity.BaiHitPosition:
			baseDialog=new BaiHitPosition(getResources(), gl, this);
			break;
		case BaseEntity.WinContinue:
			baseDialog=new Win(getResources(), gl, this);
			break;
		default:
			break;
		}
		
	}
}
