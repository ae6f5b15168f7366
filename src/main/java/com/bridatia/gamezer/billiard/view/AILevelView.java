/*
 * Shows a difficulty picker with three image buttons and stores the chosen level in the static
 * aiLevel. Bitmaps, and the view opened after a choice, depend on MenuView.mode: view 5 in
 * eight-ball mode, view 9 otherwise. surfaceCreated starts a thread that repaints every 100 ms.
 * After a button is released it also fades the background by lowering currentAloha. Touch handling
 * is disabled after the first choice, and the repaint loop ends when surfaceDestroyed or recycle
 * clears flag.
 */
package com.bridatia.gamezer.billiard.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.MyActivity;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForCanvas;

public class AILevelView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Set only when a button is released. The two arrays below each have three entries, one per
	 * level value 0, 1 and 2.
	 */
	public static int aiLevel=0;//0:easy,1:normal,2:hard
	public final static int[] continueCue={1,3,8};
	public final static int[] breakScore={4,15,80};
	Paint paint;
	MyActivity activity;
	Bitmap bj;									//背景图
	float btnWidth;
	float menu_dis;
	float menu_startx;
	float menu_starty;
	MyButtonForCanvas easyBtn;
	MyButtonForCanvas normalBtn;
	MyButtonForCanvas hardBtn;
	/**
	 * Alpha used for the background bitmap in onDraw. 255 is fully opaque, and the fade in the
	 * repaint thread lowers it toward 0.
	 */
	int currentAloha = 255;
	float mPreviousX;
	float mPreviousY;
	float rightmenuY;
	boolean istouch = true;
	boolean isMusicTouch = false;
	boolean isSoundTouch = false;
	/**
	 * Both are volatile because the UI thread writes them from surface callbacks and recycle while
	 * the repaint thread reads them in its loop condition.
	 */
	volatile boolean flag = true;
	volatile Thread animThread;
	boolean isGotoNextView =false;
	public AILevelView(MyActivity activity) {
		super(activity);
		this.activity = activity;
		this.getHolder().addCallback(this);
		paint = new Paint();
		paint.setAntiAlias(true);
		// Entries 0 to 2 are the button images at 0.9 scale and entries 3 to 5 the same images at
		// full scale. Each button gets one of each, small first.
		Bitmap[] menu=new Bitmap[6];
		if(MenuView.mode==MenuView.Mode_Eight){
			bj=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.menubg), 
					Constant.widthRadio, Constant.widthRadio);
			menu[0]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.easy), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[1]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.normal), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[2]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.hard), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[3]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.easy), 
					Constant.widthRadio, Constant.widthRadio);
			menu[4]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.normal), 
					Constant.widthRadio, Constant.widthRadio);
			menu[5]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.hard), 
					Constant.widthRadio, Constant.widthRadio);
		}else{
			bj=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.menubg2), 
					Constant.widthRadio, Constant.widthRadio);
			menu[0]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.easy1), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[1]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.normal1), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[2]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.hard1), 
					Constant.widthRadio*0.9f, Constant.widthRadio*0.9f);
			menu[3]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.easy1), 
					Constant.widthRadio, Constant.widthRadio);
			menu[4]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.normal1), 
					Constant.widthRadio, Constant.widthRadio);
			menu[5]=Constant.scaleToFit(Constant.readBitMap(activity, R.drawable.hard1), 
					Constant.widthRadio, Constant.widthRadio);
		}
		// Layout example: with screenWidth 800 and btnWidth 100, menu_dis is 110 and menu_startx
		// is 150. The x values passed below are then 200, 310 and 420, so the three buttons sit
		// side by side starting a quarter of the way across.
		btnWidth=menu[0].getWidth();
		menu_dis=btnWidth*1.1f;
		menu_startx=Constant.screenWidth/4-btnWidth/2.0f;
		menu_starty=Constant.screenHeight/2-menu[0].getHeight()/2;
		easyBtn=new MyButtonForCanvas
				(menu_startx+btnWidth/2, menu_starty+btnWidth/2, btnWidth, btnWidth, menu[0], menu[3]);
		normalBtn=new MyButtonForCanvas
				(menu_startx+menu_dis+btnWidth/2, menu_starty+btnWidth/2, btnWidth, btnWidth, menu[1], menu[4]);
		hardBtn=new MyButtonForCanvas
				(menu_startx+menu_dis*2+btnWidth/2, menu_starty+btnWidth/2, btnWidth, btnWidth, menu[2], menu[5]);
		currentAloha = 255;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the whole process. Every other key is consumed by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.exit(0);
		}
		return true;
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Once a level is picked, istouch stays false, so later touches are ignored until a new
		// view is built.
		if (istouch == false) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPreviousX = x;
			mPreviousY = y;
			// isTouchDown is called for its effect on the button. The else-if chain stops at the
			// first button that reports a hit.
			if(easyBtn.isTouchDown( x,y)){
			}else if(normalBtn.isTouchDown( x,y)){
			}else if(hardBtn.isTouchDown( x,y)){
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			isMusicTouch = false;
			isSoundTouch = false;
			if(easyBtn.isTouchUp( x,y)){
				Log.e("------------->", "aiBtn");
				istouch = false;
				isGotoNextView =true;
				aiLevel=0;
				// The same mode test appears in each branch, so all three levels lead to the same
				// next view for a given mode.
				if(MenuView.mode==MenuView.Mode_Eight)
					activity.toAnotherView(5);
				else
					activity.toAnotherView(9);
			}else if(normalBtn.isTouchUp( x,y)){
				istouch = false;
				isGotoNextView =true;
				aiLevel=1;
				if(MenuView.mode==MenuView.Mode_Eight)
					activity.toAnotherView(5);
				else
					activity.toAnotherView(9);
			}else if(hardBtn.isTouchUp( x,y)){
				istouch = false;
				isGotoNextView =true;
				aiLevel=2;
				if(MenuView.mode==MenuView.Mode_Eight)
					activity.toAnotherView(5);
				else
					activity.toAnotherView(9);
			}
			break;
		}
		return true;
	}
	public void onDraw(Canvas canvas) {

		// An opaque black rectangle is drawn first, so the fading background blends toward black
		// instead of the previous frame.
		paint.setColor(Color.BLACK);
		paint.setAlpha(255);
		canvas.drawRect(0, 0, Constant.screenWidth, Constant.screenHeight, paint);

		paint.setAlpha(currentAloha);
		canvas.drawBitmap(bj, 0, Constant.screenHeight / 2
				- bj.getHeight() / 2, paint);
		easyBtn.drawSelf(canvas, paint);
		normalBtn.drawSelf(canvas, paint);
		hardBtn.drawSelf(canvas, paint);
	}
	/**
	 * Steps alpha through 255, 235, ..., 15, 13 frames 60 ms apart. When i reaches -5, alpha is
	 * reset to 255 and the thread ends.
	 */
	private void gotoNextView(){
		new Thread() {
			public void run() {
				for (int i = 255; i > -10; i = i - 20) {
					currentAloha = i;

					if (currentAloha < 0) {
						currentAloha = 255;
						return;
					} else {
						try {
							repaint();
							Thread.sleep(60);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}.start();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// flag is reset so a surface created again after being destroyed gets a working loop.
		flag = true;
		animThread = new Thread() {
			public void run() {
				// The animThread == this check makes any older thread exit once a newer one has
				// replaced it in the field.
				while (flag && animThread == this) {
					// Fade example: from 255, alpha drops by 15 per 100 ms tick while it is above
					// 10. After 17 ticks (about 1.7 s) it is 0 and stays there.
					if (isGotoNextView && currentAloha > 10) {
						currentAloha = currentAloha - 15;
					}

					repaint();
					try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		};
		animThread.start();
	}

	public void repaint() {
		SurfaceHolder holder = this.getHolder();
		// lockCanvas can return null, for example when the surface is gone. The finally block
		// therefore checks canvas before posting.
		Canvas canvas = holder.lockCanvas();
		try {
			if (holder.getSurface().isValid() == false) {
				return;
			}
			// onDraw runs while holding the holder's monitor, and this method can be called from
			// more than one thread.
			synchronized (holder) {
				onDraw(canvas);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null && holder != null) {
				if (holder.getSurface().isValid() == false) {
					return;
				}
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Ends the repaint loop on its next check. The thread itself is not joined.
		flag = false;
	}

	/**
	 * Call only when the view will no longer draw, because onDraw dereferences bj and the three
	 * buttons that are nulled here.
	 */
	public void recycle(){
		Log.e("--------->", "menuView recycle");
		if (bj != null) {
			bj.recycle();
			bj = null;
		}
		if (easyBtn != null) {
			easyBtn.recycle();
			easyBtn = null;
		}
		if (normalBtn != null) {
			normalBtn.recycle();
			normalBtn = null;
		}
		if (hardBtn != null) {
			hardBtn.recycle();
			hardBtn = null;
		}
		flag = false;
	}
	
}
