/*
 * Draws the game's main menu on a SurfaceView: two side-by-side backgrounds that slide sideways to
 * show the chosen mode, three main buttons, music and sound toggles, two mode buttons and a modal
 * exit dialog. Touches in onTouchEvent change the mode, flags and dialog state, then call repaint,
 * which locks the surface and runs onDraw. A thread started in surfaceCreated steps every
 * animation about every 60 ms and repaints. The static mode and setMode hold the selected mode and
 * rewrite table and ball values in Constant.
 */
package com.bridatia.gamezer.billiard.view;

import static com.bridatia.gamezer.billiard.eightball.Constant.*;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.adv.AdvManager;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForCanvas;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.util.GLFont;

public class MenuView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Mode codes; the static mode field holds one of them for every instance.
	 */
	public static final int Mode_Eight = 0, Mode_Snoker = 1;
	/**
	 * The constructor reads this to place the backgrounds at rest, so set it before building the
	 * view.
	 */
	public static int mode = Mode_Snoker;
	MyActivity activity;
	Paint paint;
	Bitmap[] sound = new Bitmap[3];
	MyButtonSquare soundBtn;
	Bitmap[] music = new Bitmap[3];
	MyButtonSquare musicBtn;
	/**
	 * currentAloha is the alpha of the whole menu, lowered during the fade-out; currentAloha1 is
	 * the alpha of the idle mode button, pulsing between 60 and 255.
	 */
	int currentAloha = 255,currentAloha1=255;
	Bitmap bj, bj2, snoker,snoker2, eight,eight2;
	MyButtonSquare snokerBtn, eightBtn;
	/**
	 * mPreviousX is stored on ACTION_DOWN and compared on ACTION_MOVE to detect a swipe.
	 */
	float mPreviousX, mPreviousY;
	/**
	 * Once istouch is false, onTouchEvent ignores all input.
	 */
	boolean istouch = true, isMusicTouch = false, isSoundTouch = false;
	float btnWidth, btnHeight, menu_dis, menu_startx, menu_starty;
	/**
	 * xoffext is the horizontal offset of the backgrounds: 0 shows bj fully, -screenWidth shows
	 * bj2 fully.
	 */
	float xoffext = 0, rightmenuY;
	public boolean isEixt;
	/**
	 * True while the backgrounds are sliding; the mode buttons are then neither drawn nor
	 * pressable, and onDraw skips the rest of the menu.
	 */
	boolean isMove = false;
	/**
	 * Scale of the exit dialog; it is set to 0.6 when the dialog opens and grown by 0.1 per tick
	 * up to 1.
	 */
	float exitscale = 0.7f;
	Bitmap load;
	float degrees = 0;
	/**
	 * Both flags are written on the UI thread and read by the animation thread, hence volatile;
	 * flag keeps the loop running, and isGotoNextView starts the spinner and fade-out.
	 */
	volatile boolean flag = true, isGotoNextView = false;
	volatile Thread animThread;
	/**
	 * Index 0 to 2 of the chosen main button, used to place the spinner.
	 */
	int btn;
	private Bitmap blackbg;
	private Bitmap exitbg;
	private MyButtonForCanvas surebtn;
	private MyButtonForCanvas canclebtn;
	String exit;
	
	/**
	 * Loads and scales every bitmap and lays out the three main buttons in a row, the exit dialog
	 * buttons and, through init, the toggles and mode buttons.
	 */
	public MenuView(MyActivity activity) {
		super(activity);
		this.activity = activity;
		this.getHolder().addCallback(this);
		paint = new Paint();
		paint.setAntiAlias(true);
		btn = 0;
		Resources res = activity.getResources();
		bj = readBitMap(activity, R.drawable.menubg);
		bj = scaleToFit(bj, widthRadio, widthRadio);
		bj2 = readBitMap(activity, R.drawable.menubg2);
		bj2 = scaleToFit(bj2, widthRadio, widthRadio);
		load = readBitMap(activity, R.drawable.dott);
		load = scaleToFit(load, widthRadio, widthRadio);

		// Entries 0 to 2 are the normal images at 0.9 scale, and 3 to 5 the same images at full
		// scale, used as the pressed state.
		Bitmap[] menu = new Bitmap[6];
		menu[0] = readBitMap(activity, R.drawable.aibtn);
		menu[0] = scaleToFit(menu[0], widthRadio * 0.9f, widthRadio * 0.9f);
		menu[1] = readBitMap(activity, R.drawable.practice);
		menu[1] = scaleToFit(menu[1], widthRadio * 0.9f, widthRadio * 0.9f);
		menu[2] = readBitMap(activity, R.drawable.record);
		menu[2] = scaleToFit(menu[2], widthRadio * 0.9f, widthRadio * 0.9f);

		menu[3] = readBitMap(activity, R.drawable.aibtn);
		menu[3] = scaleToFit(menu[3], widthRadio, widthRadio);
		menu[4] = readBitMap(activity, R.drawable.practice);
		menu[4] = scaleToFit(menu[4], widthRadio, widthRadio);
		menu[5] = readBitMap(activity, R.drawable.record);
		menu[5] = scaleToFit(menu[5], widthRadio, widthRadio);
		// Example: with screenWidth 1280 and btnWidth 200, menu_dis is 220 and menu_startx is 320
		// - 100 = 220, so the button centres fall at 320, 540 and 760.
		btnWidth = (menu[0].getWidth());
		btnHeight = (menu[0].getHeight());
		menu_dis = (btnWidth * 1.1f);
		menu_startx = (screenWidth / 4 - btnWidth / 2);
		menu_starty = (screenHeight / 2 - menu[0].getHeight() / 2);

		// Buttons take centre coordinates, hence the added half width; each is sized btnWidth by
		// btnWidth.
		aiBtn = new MyButtonForCanvas(
				menu_startx + 0 * menu_dis + btnWidth / 2, menu_starty
						+ btnWidth / 2, btnWidth, btnWidth, menu[0], menu[3]);
		praticeBtn = new MyButtonForCanvas(menu_startx + 1 * menu_dis
				+ btnWidth / 2, menu_starty + btnWidth / 2, btnWidth, btnWidth,
				menu[1], menu[4]);
		recordBtn = new MyButtonForCanvas(menu_startx + 2 * menu_dis
				+ btnWidth / 2, menu_starty + btnWidth / 2, btnWidth, btnWidth,
				menu[2], menu[5]);
		blackbg = readBitMap(activity, R.drawable.blackbg);
		blackbg = scaleToFit(blackbg, widthRadio, widthRadio);
		exit=activity.getResources().getString(R.string.exit);
		exitbg = readBitMap(activity, R.drawable.exitbg);
		exitbg = scaleToFit(exitbg, widthRadio, widthRadio);

		// A local Paint, separate from the field, used only for the dialog button labels.
		Paint paint = new Paint();
		Typeface font = Typeface.create("宋体", Typeface.NORMAL);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
		paint.setTypeface(font);
		paint.setTextSize(24);
		
		Bitmap btnimg1 = GLFont.getImageForOneLine(R.drawable.leavebtn,R.string.exitgame, paint,1,0.51f);
		btnimg1 = scaleToFit(btnimg1, widthRadio, widthRadio);
		Bitmap btnimg2 = GLFont.getImageForOneLine(R.drawable.leavebtn1,R.string.exitgame, paint,1,0.51f);
		btnimg2 = scaleToFit(btnimg2, widthRadio, widthRadio);
		surebtn = new MyButtonForCanvas(getViewX(-3.4f), screenHeight
				- getViewY(-2.2f), viewRadio * 3.5f, viewRadio * 2.2f,
				btnimg1, btnimg2);

		Bitmap btnimg3 = GLFont.getImageForOneLine(R.drawable.keepplay,R.string.keep, paint,1,0.51f);
		btnimg3 = scaleToFit(btnimg3, widthRadio, widthRadio);
		Bitmap btnimg4 = GLFont.getImageForOneLine(R.drawable.keepplay1,R.string.keep, paint,1,0.51f);
		btnimg4 = scaleToFit(btnimg4, widthRadio, widthRadio);
		canclebtn = new MyButtonForCanvas(getViewX(1.6f), screenHeight
				- getViewY(-2.2f), viewRadio * 3.5f, viewRadio * 2.2f,
				btnimg3, btnimg4);

		init(res);
		currentAloha = 255;
		// Start at the resting offset for the current mode so no slide plays when the menu opens.
		if (mode == Mode_Eight) {
			xoffext = 0;
		} else {
			xoffext = -screenWidth;
		}
	}

	/**
	 * Handles touches on the menu buttons, the exit dialog and swipes
	 * between the two game modes.
	 * 
	 * @param event
	 *            motion event
	 * @return true while the menu accepts touches
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false here also stops the rest of the gesture from being delivered.
		if (!istouch) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// A swipe counts only when no main button is held and the finger has moved more than
			// 20 * widthRadio from the down point; right selects eight ball, left selects snooker.
			// Every qualifying move event calls setMode and saveMode again.
			if (!isEixt) {
				if ((!praticeBtn.isTouch()) && (!aiBtn.isTouch())
						&& (!recordBtn.isTouch())) {
					if (x - mPreviousX > 20 * widthRadio) {
						setMode(Mode_Eight);
						activity.saveMode();
					} else if (mPreviousX - x > 20 * widthRadio) {
						if (mode != MenuView.Mode_Snoker) {
							AdvManager.getInstance().showInterstitialAdv(activity,
									false);
						}
						setMode(Mode_Snoker);
						activity.saveMode();
					}
				}
			}
			break;
		case MotionEvent.ACTION_DOWN:
			mPreviousX = x;
			mPreviousY = y;
			// While the dialog is open, only its buttons can be pressed; otherwise the else-if
			// chain presses at most one control.
			if (isEixt) {
				surebtn.isTouchDown(x, y);
				canclebtn.isTouchDown(x, y);
			} else if (aiBtn.isTouchDown(x, y)) {
			} else if (praticeBtn.isTouchDown(x, y)) {
			} else if (recordBtn.isTouchDown(x, y)) {

			} else if (musicBtn.isTouchDown(x, y)) {
				isMusicTouch = true;
			} else if (soundBtn.isTouchDown(x, y)) {
				isSoundTouch = true;
			} else if ((!isMove) && (snokerBtn.isTouchDown(x, y))) {
			} else if ((!isMove) && (eightBtn.isTouchDown(x, y))) {
			}
			break;
		case MotionEvent.ACTION_UP:
			// Pressed toggle images are cleared on every release.
			isMusicTouch = false;
			isSoundTouch = false;

			// The dialog consumes the release and returns before repaint, so closing it shows on
			// the next animation tick; the leave button ends the process.
			if (isEixt) {
				if (surebtn.isTouchUp(x, y)) {
					System.exit(0);
				} else if (canclebtn.isTouchUp(x, y)) {
					isExit();
				}
				return true;
			} else if (aiBtn.isTouchUp(x, y)) {
				istouch = false;
				isGotoNextView = true;
				btn = 0;
				activity.toAnotherView(6);
			} else if (praticeBtn.isTouchUp(x, y)) {
				istouch = false;
				isGotoNextView = true;
				btn = 1;

				if (mode == Mode_Eight) {
					activity.toAnotherView(4);
				} else {
					activity.toAnotherView(7);
				}
			} else if (recordBtn.isTouchUp(x, y)) {
				// The record button also shows the spinner but stops the animation loop at once,
				// and leaves touch enabled.
				isGotoNextView = true;
				btn = 2;
				flag = false;
				activity.toAnotherView(2);
			} else if ((!isEixt) && musicBtn.isTouchUp(x, y)) {
				// Flips the global music flag, persists it, then calls playMusic so the new value
				// takes effect.
				Constant.musicFlag = !(Constant.musicFlag);
				activity.saveEffect();
				activity.playMusic();
			} else if ((!isEixt) && soundBtn.isTouchUp(x, y)) {
				Constant.soundFlag = !(Constant.soundFlag);
				activity.saveEffect();
			} else if (snokerBtn.isTouchUp(x, y) && (!isMove)) {
				setMode(Mode_Snoker);
				activity.saveMode();
				AdvManager.getInstance().showInterstitialAdv(activity, false);

			} else if (eightBtn.isTouchUp(x, y) && (!isMove)) {
				setMode(Mode_Eight);
				activity.saveMode();
			}
			break;
		}
		// Draws the new state at once from the UI thread, in addition to the animation thread's
		// ticks.
		this.repaint();
		return true;

	}

	/**
	 * Toggles the exit dialog; opening it resets exitscale to 0.6 so the animation thread grows it
	 * to full size over about four ticks.
	 */
	public void isExit() {
		if (isEixt) {
			isEixt = false;
		} else {
			exitscale = 0.6f;
			isEixt = true;
		}
	}

	/**
	 * Clears to opaque black, then draws with currentAloha, so the fade-out shows black through
	 * the menu.
	 */
	public void onDraw(Canvas canvas) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(255);
		canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
		paint.setAlpha(currentAloha);
		
		// bj2 sits one screen width right of bj; at xoffext -640 on a 1280-wide screen, half of
		// each background is visible.
		canvas.drawBitmap(bj, xoffext + 0, screenHeight / 2 - bj.getHeight()
				/ 2, paint);
		canvas.drawBitmap(bj2, screenWidth + xoffext,
				screenHeight / 2 - bj.getHeight() / 2, paint);
  
		if (!isMove) {
			// In eight-ball mode the snooker button shows at the right. The pressed image is full
			// scale rather than 0.9, so it is about a tenth larger, and shifting it up and left by
			// a twentieth of its size keeps it roughly centred.
			if (mode == Mode_Eight) {
				if ((snokerBtn.isTouch())) {
					canvas.drawBitmap(snoker2, screenWidth / 4 * 3
							- snoker2.getWidth() / 20, screenHeight / 11
							- snoker2.getHeight() / 20, paint);
				} else {
					paint.setAlpha(currentAloha1);
					canvas.drawBitmap(snoker, screenWidth / 4 * 3, screenHeight
							/ 11, paint);
				}
			} else {
				if (eightBtn.isTouch()) {
					canvas.drawBitmap(eight2, -snoker2.getWidth() / 20,
							screenHeight / 11 - snoker2.getHeight() / 20, paint);
				} else {
					paint.setAlpha(currentAloha1);
					canvas.drawBitmap(eight, 0, screenHeight / 11, paint);
				}
			}  
			// Restores the menu alpha after the pulsing alpha of the mode button.
			paint.setAlpha(currentAloha);
			aiBtn.drawSelf(canvas, paint);
			praticeBtn.drawSelf(canvas, paint);
			recordBtn.drawSelf(canvas, paint);
			// Toggle images: index 1 is pressed, 0 is on and 2 is off; the sound toggle sits half
			// a button right of the music toggle.
			if (isMusicTouch) {
				canvas.drawBitmap(music[1], screenWidth / 4 * 3, menu_starty
						+ btnWidth * 1.0f, paint);
			} else {
				if (Constant.musicFlag) {
					canvas.drawBitmap(music[0], screenWidth / 4 * 3,
							menu_starty + btnWidth * 1.0f, paint);
				} else {
					canvas.drawBitmap(music[2], screenWidth / 4 * 3,
							menu_starty + btnWidth * 1.0f, paint);
				}
			}
			if (isSoundTouch) {
				canvas.drawBitmap(sound[1], screenWidth / 4 * 3 + btnWidth / 2,
						menu_starty + btnWidth * 1.0f, paint);
			} else {
				if (Constant.soundFlag) {
					canvas.drawBitmap(sound[0], screenWidth / 4 * 3 + btnWidth
							/ 2, menu_starty + btnWidth * 1.0f, paint);
				} else {
					canvas.drawBitmap(sound[2], screenWidth / 4 * 3 + btnWidth
							/ 2, menu_starty + btnWidth * 1.0f, paint);
				}
			}

			// Each onDraw call adds 20 degrees and rotates the dot image around the centre of the
			// chosen button.
			if (isGotoNextView) {
				// spinning loading indicator over the chosen button
				canvas.save();
				paint.setAlpha(255);
				degrees += 20;
				canvas.rotate(degrees, menu_startx + btn * menu_dis + btnWidth
						/ 2, menu_starty + btnHeight / 2);
				canvas.drawBitmap(load,
						menu_startx + btn * menu_dis + btnWidth / 2
								- load.getHeight() / 2, menu_starty + btnHeight
								/ 2 - load.getHeight() / 2, paint);
				canvas.restore();
			}

			// The dark backdrop is drawn unscaled; the dialog, its buttons and its text are scaled
			// by exitscale around the screen centre, and restore keeps the scale off later draws.
			if (isEixt) {
				canvas.drawBitmap(blackbg,
						screenWidth / 2 - blackbg.getWidth() / 2,
						screenHeight / 2 - blackbg.getHeight() / 2, paint);
				canvas.save();
				canvas.scale(exitscale, exitscale, screenWidth / 2,
						screenHeight / 2);
				canvas.drawBitmap(exitbg, screenWidth / 2 - exitbg.getWidth()
						/ 2, screenHeight / 2 - exitbg.getHeight() / 2, paint);
				surebtn.drawSelf(canvas, paint);
				canclebtn.drawSelf(canvas, paint);
				// Text size is 40 at width 1280 and scales in proportion, giving 22.5 at width
				// 720.
				float textSize=40* ((float) screenWidth/1280f);
				paint.setTextSize(textSize);
				paint.setColor(Color.WHITE);
				canvas.drawText(exit, screenWidth/2-paint.measureText(exit)/2, screenHeight*0.4f, paint);
				canvas.restore();
			}

		}

	}

	MyButtonForCanvas aiBtn;

	MyButtonForCanvas praticeBtn;

	MyButtonForCanvas recordBtn;

	/**
	 * Returns a mutable ARGB_8888 copy with name drawn in white. x estimates the free width, and
	 * xoffert places the text within it: for width 300, textSize 24 and five characters, x is 180,
	 * so xoffert 0.5 draws at 90. yoffert sets the baseline as a fraction of the height.
	 */
	public Bitmap initFontBitmap(Bitmap bitmap, float textSize, String name,
			float xoffert, float yoffert) {
		bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
		Canvas canvas = new Canvas(bitmap);
		Paint paint2 = new Paint();
		Typeface font = Typeface
				.create("宋体", Typeface.NORMAL);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		paint2.setTypeface(font);
		paint2.setTextSize(textSize);
		float x = bitmap.getWidth() - (textSize * name.length());
		canvas.drawText(name, x * xoffert, bitmap.getHeight() * yoffert, paint2);
		return bitmap;

	}

	public void surfaceChanged(SurfaceHolder holder, int fromat, int w, int h) {
	}

	/**
	 * Each new surface starts a new thread and resets flag, which also resumes after the record
	 * button stopped the loop; an older thread exits once animThread no longer refers to it.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		flag = true;
		animThread = new Thread() {
			boolean fading = true;

			@Override
			public void run() {
				while (flag && animThread == this) {
					// The fade-out lowers alpha by 15 per tick: from 255 it reaches 0 after 17
					// ticks (about one second), and the next tick ends the loop.
					if (isGotoNextView) {
						if (currentAloha > 10) {
							currentAloha -= 15;
						} else {
							flag = false;
						}
						currentAloha1=currentAloha;
						
					} else {
						// The pulse moves 10 per tick and is clamped at 60 and 255, so each
						// direction takes about 20 ticks.
						if (fading) {
							currentAloha1 -= 10;
							if (currentAloha1 <= 60) {
								currentAloha1 = 60;
								fading = false;
							}
						} else {
							currentAloha1 += 10;
							if (currentAloha1 >= 255) {
								currentAloha1 = 255;
								fading = true;
							}
						}
						
					}
					// The slide moves 140/1280 of the screen width per tick toward the mode's
					// target and is clamped there, so a full slide takes 10 ticks; isMove clears
					// on the tick after the target is reached.
					if (mode == Mode_Eight) {
						if (xoffext < 0) {
							xoffext += screenWidth * 140f / 1280f;
							if (xoffext > 0) {
								xoffext = 0;
							}
							isMove = true;
						} else {
							xoffext = 0;
							isMove = false;
						}
					} else {
						if (xoffext > -screenWidth) {
							xoffext -= screenWidth * 140f / 1280f;
							if (xoffext < -screenWidth) {
								xoffext = -screenWidth;
							}
							isMove = true;
						} else {
							xoffext = -screenWidth;
							isMove = false;
						}
					}
					// Grows every tick whether or not the dialog is shown, capped at 1.
					if (exitscale < 1) {
						exitscale += 0.1f;
					} else {
						exitscale = 1f;
					}
					repaint();
					try {
						Thread.sleep(60);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		animThread.start();
	}

	/**
	 * The loop exits after its current tick.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		flag = false;
	}

	/**
	 * Called from both the UI thread and the animation thread; draws nothing when the surface is
	 * invalid, and the holder lock keeps onDraw calls from overlapping. Exceptions are swallowed,
	 * and the canvas is posted only if it was locked and the surface is still valid.
	 */
	public void repaint() {
		Canvas canvas = null;
		SurfaceHolder holder = null;
		boolean isLock = false;
		try {
			holder = this.getHolder();
			if (holder.getSurface().isValid()) {
				canvas = holder.lockCanvas();
				isLock = true;
				synchronized (holder) {
					onDraw(canvas);
				}
			}

		} catch (Exception e) {
		} finally {
			if (canvas != null && isLock && holder.getSurface().isValid()) {
				holder.unlockCanvasAndPost(canvas);
			}

		}
	}

	/**
	 * Must run after the constructor sets menu_starty and btnWidth, because the toggle buttons are
	 * placed from them.
	 */
	public void init(Resources res) {

		sound[0] = readBitMap(activity, R.drawable.soundbtn_on);
		sound[0] = scaleToFit(sound[0], widthRadio, widthRadio);
		sound[1] = readBitMap(activity, R.drawable.sound_p);
		sound[1] = scaleToFit(sound[1], widthRadio, widthRadio);
		sound[2] = readBitMap(activity, R.drawable.soundbtn_off);
		sound[2] = scaleToFit(sound[2], widthRadio, widthRadio);

		music[0] = readBitMap(activity, R.drawable.music_on);
		music[0] = scaleToFit(music[0], widthRadio, widthRadio);
		music[1] = readBitMap(activity, R.drawable.music_p);
		music[1] = scaleToFit(music[1], widthRadio, widthRadio);
		music[2] = readBitMap(activity, R.drawable.music_off);
		music[2] = scaleToFit(music[2], widthRadio, widthRadio);

		snoker = readBitMap(activity, R.drawable.snoker);
		snoker = scaleToFit(snoker, widthRadio * 0.9f, widthRadio * 0.9f);
		snoker2 = readBitMap(activity, R.drawable.snoker);
		snoker2 = scaleToFit(snoker2, widthRadio, widthRadio);
		eight = readBitMap(activity, R.drawable.eight);
		eight = scaleToFit(eight, widthRadio * 0.9f, widthRadio * 0.9f);
		eight2 = readBitMap(activity, R.drawable.eight);
		eight2 = scaleToFit(eight2, widthRadio, widthRadio);

		float snokerw = snoker.getWidth();
		float snokerh = snoker.getHeight();

		// MyButtonSquare takes centre coordinates; both mode buttons sit at 1/11 of the screen
		// height, snooker at three quarters across and eight ball at the left edge, each using the
		// snooker image size.
		snokerBtn = new MyButtonSquare(screenWidth / 4 * 3 + snokerw / 2,
				screenHeight / 11 + snokerh / 2, snokerw, snokerh);
		eightBtn = new MyButtonSquare(snokerw / 2, screenHeight / 11 + snokerh
				/ 2, snokerw, snokerh);
		musicBtn = new MyButtonSquare(screenWidth / 4 * 3 + sound[0].getWidth()
				/ 2, menu_starty + btnWidth * 1.0f + sound[0].getHeight() / 2,
				sound[0].getWidth(), sound[0].getHeight());
		soundBtn = new MyButtonSquare(screenWidth / 4 * 3 + btnWidth / 2
				+ sound[0].getWidth() / 2, menu_starty + btnWidth * 1.0f
				+ sound[0].getHeight() / 2, sound[0].getWidth(),
				sound[0].getHeight());
	}

	/**
	 * Static, so callers set the table and ball values in Constant before a game starts. The
	 * dimensions must be assigned before getEdgePoint and getHolePoint, which are recomputed from
	 * them.
	 */
	public static void setMode(int mode1) {
		mode = mode1;
		if (mode == Mode_Eight) {
			BOTTOM_LENGTH =      15.5f;
			BOTTOM_WIDE =           8f;
			edge_WIDE = 1f;
			hole_mid_widde = 1f;
			BOTTOM_YOFFSET = -0.85f;
			hole_widde =         0.6f;
			
			edgePoint = Constant.getEdgePoint();
			holePoint = Constant.getHolePoint();
			
			BALL_SCALE = 0.88f;
			// BALL_R is 0.264 in both modes; intoEffentPoint is BALL_R for eight ball and 0.0264
			// for snooker.
			BALL_R = BALL_SCALE * 0.3f;
			TIME_SPAN = 0.02f;
			intoEffentPoint = BALL_R ;
			
			GOT_SCORE_DISTANCE = 0.15f;

		} else {
			BOTTOM_LENGTH =     16.8f;
			BOTTOM_WIDE =          8.8f;
			edge_WIDE =0.7f;
			hole_mid_widde = 1f;
			BOTTOM_YOFFSET =     -0.7f;
			hole_widde =        0.5f;
			
			edgePoint = Constant.getEdgePoint();
			holePoint = Constant.getHolePoint();
			
			BALL_SCALE = 0.88f;
			BALL_R = BALL_SCALE * 0.3f;
			TIME_SPAN = 0.02f;
			intoEffentPoint = 0.1f *BALL_R ;
			
			GOT_SCORE_DISTANCE = 0.31f;
		}
	}

	/**
	 * Frees the bitmaps and nulls them, so repeated calls are harmless; call only after drawing
	 * has stopped, since onDraw reads these fields without null checks.
	 */
	public void recycle() {
		if (bj != null) {
			bj.recycle();
			bj = null;
		}

		if (bj2 != null) {
			bj2.recycle();
			bj2 = null;
		}
		for (int i = 0; i < 3; i++) {
			if (sound[i] != null) {
				sound[i].recycle();
				sound[i] = null;
			}

			if (music[i] != null) {
				music[i].recycle();
				music[i] = null;
			}
		}

		if (snoker != null) {
			snoker.recycle();
			snoker = null;
		}
		if (eight != null) {
			eight.recycle();
			eight = null;
		}
		if (eight2 != null) {
			eight2.recycle();
			eight2 = null;
		}

		if (load != null) {
			load.recycle();
			load = null;
		}
		if (blackbg != null) {
			blackbg.recycle();
			blackbg = null;
		}
		if (exitbg != null) {
			exitbg.recycle();
			exitbg = null;
		}
		if (surebtn != null) {
			surebtn.recycle();
			surebtn = null;
		}
		if (canclebtn != null) {
			canclebtn.recycle();
			canclebtn = null;
		}

	}

}
