/*
 * Runs the game's single activity. It records the landscape screen size, loads saved settings from
 * preferences, sets up sound, and switches between the menu, record, AI-level and table screens.
 * Callers choose a screen with toAnotherView, which may build a table view first and then posts a
 * code to the handler hd. The handler calls setContentView, sets curView, and recycle frees each
 * held view that is not current. curView also decides whether sounds play, whether pause and
 * resume reach the table view, and what the back key does. Music uses one MediaPlayer that is
 * rebuilt for each track, and effects use a SoundPool keyed 1 to 7.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.appevents.AppEventsLogger;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.elretor.adssdk.ShareData;
import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.adv.AdvConfigure;
import com.bridatia.gamezer.billiard.adv.AdvManager;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.util.GLFont;
import com.bridatia.gamezer.billiard.util.SQLiteUtil;
import com.bridatia.gamezer.billiard.util.ScreenUtil;
import com.bridatia.gamezer.billiard.view.AILevelView;
import com.bridatia.gamezer.billiard.view.JiLuView;
import com.bridatia.gamezer.billiard.view.MenuView;
import com.bridatia.gamezer.billiard.view.MyDialogForClick;
import com.wang.catchexce.CrashHandler;

import java.util.HashMap;

public class MyActivity extends Activity {

	/**
	 * Held so showToast can cancel the toast still on screen before showing the next one.
	 */
	Toast mToast;
	MenuView menuView;
	public SharedPreferences myPrefs; // 订立个性化数据的全局变量
	JiLuView jiluView;
	boolean isWin = false;
	AILevelView aiLevelView;
	/**
	 * Must run before EventCheck, which uses easyTracker. It also tags the screen name and sends
	 * one HomeScreen event.
	 */
	public void AddOncreat(){
		easyTracker = EasyTracker.getInstance(this); 
		easyTracker.set("&cd", "HomeScreen");
		EventCheck("HomeScreen","HomeScreen","HomeScreen");
		}
	/**
	 * Fetches the tracker again, so events sent here work even if AddOncreat has not run.
	 */
	public void Getvent(String category,String action,String label){
		easyTracker = EasyTracker.getInstance(this);
		EventCheck(category,action,label);
	}
	private EasyTracker easyTracker = null;
	public void EventCheck(String category,String action,String label){
		easyTracker.send(MapBuilder
				.createEvent(category,action,label, null )
				.build());
	}

	/**
	 * Set in onCreate; the static getXmlString reads resources through it.
	 */
	static MyActivity gameActivity;
	BaseSurfaceView surfaceView;
	/**
	 * Screen code: 1 is the menu, 2 the record view, 3 the table shown and 6 the AI level view.
	 * Codes 4, 5, 7 and 9 mark a table view that is built but still waiting for the delayed
	 * message 3.
	 */
	int curView;
	Handler hd, toasthd;
	/**
	 * Raw resource id of the current track, kept so playMusic can rebuild the player after music
	 * is switched back on.
	 */
	static int curMusic;

	
	
	int mainCode = -1;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		CrashHandler.getInstance().start();
		
		AdvManager.getInstance().init(getApplicationContext(), new AdvConfigure()
		.setAdvEnabled(true)				//是否使用广告接口
		.setRectFirstShow(true)			//是否首次启动显示大图
		.setInterstitialFirstShow(true)	//是否首次启动显示插页
		.setInterstitialRepeatLoadAllowed(true)		//是否允许重复加载插页广告
		.setRateProbability(1.0f)						//评分提示出现概率[0.0f,1.0f]
		.setShowRemindButton(false));					//是否显示提填充奖励
	   AdvManager.getInstance().onCreateLoading(this, 0, 3000);

		// Set before SQLiteUtil.initDatabase runs further down.
		SQLiteUtil.packageName = getPackageName();
		gameActivity = this;
		
		AddOncreat();
		
		GLFont.activity = this;

		// Screen constants and saved settings, including MenuView.setMode, are in place before
		// message 1 is posted, so the menu built by the handler sees them.
		chushihuaScreen();
		getFist();
	
	
		// Created in onCreate, so messages run on the main thread, where setContentView is
		// allowed. Codes 0 and 10 show ads and leave curView unchanged.
		hd=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch(msg.what)
				{
					case 0:
						showAd();
						break;
					case 1:		
						// Drops a pending delayed table switch, so a table queued by toAnotherView
						// cannot replace the menu afterwards. The recycle below then frees that
						// queued table view, because curView is now 1.
						removeMessages(3);
						menuView=new MenuView(MyActivity.this);
						menuView.setFocusableInTouchMode(true);
						setContentView(menuView);	
						menuView.requestFocus();
						curView=1;
						break;
					case 2:		
						jiluView=new JiLuView(MyActivity.this);		
						setContentView(jiluView);
						curView=2;
						break;
					case 3:
						// Shows the view that toAnotherView already built and stored in
						// surfaceView.
						setContentView(surfaceView);	
						curView = 3;	
						break;
					case 6:
						curView = 6;
						setContentView(aiLevelView);
						break;
					case 10:
						AdvManager.getInstance().showInterstitialAdv(MyActivity.this, false);
						break;
				}
				// Runs after every code and frees each view that does not match the new curView.
				recycle();
			}
			
		};
		hd.sendEmptyMessage(1);
		
		initSound();	
		SQLiteUtil.initDatabase();
		getCue();
		
		// msg.what carries a string resource id, not a screen code.
		toasthd = new Handler(){
			public void handleMessage(Message msg) {
				showToast(getResources().getString(msg.what));
			}
		};	

		// ct must be set before callMoreGame, which passes it to ShareData.
		ct = this;
		callMoreGame();
		ShareData.callScripts(ct);
	}

	Context ct;
	public void callMoreGame()
	{
	
		ShareData.InitImoAds(ct,
				ShareData.center_pos,  MyActivity.class, true,true) ;
		ShareData.CallMoreGame(ct, true, ShareData.center_pos);
	}
	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	//按横屏方向记录屏幕尺寸
	public void chushihuaScreen(){
		 DisplayMetrics dm = new DisplayMetrics();    
	        getWindowManager().getDefaultDisplay().getMetrics(dm);
	        if(dm.heightPixels < dm.widthPixels){
	        	Constant.screenHeight  = dm.heightPixels;
	        	Constant.screenWidth = dm.widthPixels;
	        }else{
	        	Constant.screenHeight = dm.widthPixels;
	        	Constant.screenWidth = dm.heightPixels;
	        }
  	       
			Constant.widthRadio = Constant.screenWidth/854f;
			Constant.viewRadio = Constant.screenWidth/22f;
	
	}
	/**
	 * Blocks the calling thread for 6000 ms; an interrupt ends the wait early and is only printed.
	 */
	public void waitSixSeconds(){
		 try {
				Thread.sleep(6000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	}
	/**
	 * Flags 0 to 3 only post the matching code. Flags 4, 5, 7 and 9 build a fresh table view, set
	 * curView to the flag and post code 3 after 800 or 1000 ms, so the old view is replaced and
	 * recycled only when that message arrives. Any other flag does nothing.
	 */
	public void toAnotherView(int flag){
		switch(flag){
		case 0:
			hd.sendEmptyMessage(0);
			break;
		case 1:		
			hd.sendEmptyMessage(1);	
			// Switching to the menu here also restores the menu track; the back key posts code 1
			// directly and leaves the track unchanged.
			changeMusic(R.raw.backsound);
			break;
		case 2:		
			hd.sendEmptyMessage(2);
			break;
		case 3:
			hd.sendEmptyMessage(3);
			break;
		case 4:
			curView = 4;
			surfaceView = new MySurfaceView(this);
			hd.sendEmptyMessageDelayed(3, 800);		
			changeMusic(R.raw.ebgm);
			break;
		case 5:
			curView = 5;
			surfaceView = new MyAISurfaceView(this);
			hd.sendEmptyMessageDelayed(3, 1000);			
			changeMusic(R.raw.ebgm);
			break;
		case 6:
			// curView becomes 6 only when the delayed message arrives.
			aiLevelView = new AILevelView(MyActivity.this);
			hd.sendEmptyMessageDelayed(6, 800);		
			break;
		case 7:
			curView = 7;
			surfaceView = new MySnokerView(this);
			changeMusic(R.raw.ebgm);
			hd.sendEmptyMessageDelayed(3, 800);

			break;
		case 9:
			curView = 9;
			changeMusic(R.raw.ebgm);
			surfaceView = new MyAISnokerView(this);
			hd.sendEmptyMessageDelayed(3, 800);	
			break;

		}
	}
	
	//音乐
	SoundPool soundPool;
	HashMap<Integer, Integer> soundPoolMap;
	MediaPlayer mpBack;
	/**
	 * The null check makes this a one-time setup. Keys 1 to 7 of soundPoolMap are the sound ids
	 * playSound expects, and the map values are SoundPool sample ids.
	 */
	protected void initSound() {		
		curMusic = R.raw.backsound;
		if(mpBack == null)
		{
			mpBack=MediaPlayer.create(this, R.raw.backsound);
			mpBack.setLooping(true);
			if(Constant.musicFlag){
				mpBack.start();
			}
			soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,200);
			soundPoolMap = new HashMap<Integer, Integer>();	
			soundPoolMap.put(1, soundPool.load(this, R.raw.start, 1));
			soundPoolMap.put(2, soundPool.load(this,R.raw.hitbai, 1));
			soundPoolMap.put(3, soundPool.load(this, R.raw.ballin, 1));
			soundPoolMap.put(4, soundPool.load(this, R.raw.hit, 1));
			soundPoolMap.put(5, soundPool.load(this, R.raw.win, 1));
			soundPoolMap.put(6, soundPool.load(this, R.raw.fail, 1));
			soundPoolMap.put(7, soundPool.load(this, R.raw.tiaojd, 1));
		}

	}
	/**
	 * curMusic is updated even when music is off, so playMusic can start the right track later.
	 * The old player is stopped and released before a new looping one is created.
	 */
	public void changeMusic(int music){
		curMusic = music;
		if(mpBack != null){
			if(mpBack.isPlaying()){
				mpBack.stop();
			}
			mpBack.release();
		}
		mpBack=MediaPlayer.create(this, music);
		mpBack.setLooping(true);
		if(Constant.musicFlag){
			mpBack.start();
		}
	}
	/**
	 * When music is on, the player is rebuilt from curMusic and started. When it is off, the
	 * player is only stopped, not released.
	 */
	public void playMusic(){
		if(Constant.musicFlag){
			if(mpBack != null){
				mpBack.release();
			}
			mpBack=MediaPlayer.create(this, curMusic);
			mpBack.setLooping(true);
			mpBack.start();
		}
		else{
			if(mpBack != null){
				if(mpBack.isPlaying()){
					mpBack.stop();
				}
			}
		}
	}
	public void playSound(int sound, int loop) {
		playSound(sound,loop,1);
	}
	/**
	 * Shared by sounds 2 and 7, so each one throttles the other.
	 */
	long pretime = 0;
	/**
	 * Plays only while the table is shown (curView 3) and sound is on, and sound must be a key
	 * from 1 to 7 set up in initSound. Sound 2 is dropped within 300 ms of the last accepted 2 or
	 * 7, and sound 7 within 100 ms. Volume is the music stream level scaled by pr: at level 9 of
	 * 15 with pr 0.5, both channels get 0.6 × 0.5 = 0.3.
	 */
	public void playSound(int sound, int loop, float pr) {
		if(curView==3&&Constant.soundFlag){
			if(sound==2){
				if(System.currentTimeMillis()-pretime<300){
					return;
				}else{
					pretime = System.currentTimeMillis();
				}
			}
			if(sound==7){
				if(System.currentTimeMillis()-pretime<100){
					return;
				}else{
					pretime = System.currentTimeMillis();
				}
			}
			
			AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE); 
			float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC); 
			float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
			float volume = streamVolumeCurrent/streamVolumeMax;    
			soundPool.play(soundPoolMap.get(sound), volume * pr,volume * pr, 1,  loop, 1f); 
		}
		
	}
	
	@Override
	public void onResume(){
		super.onResume(); 
		if(android.os.Build.VERSION.SDK_INT>= 11){
			AppEventsLogger.activateApp(this);
		}
		ShareData.InitImoAds(ct,
				ShareData.center_pos,  MyActivity.class, true,false) ;
		if(curView==3){
			surfaceView.onResume();	
		}
		if(Constant.musicFlag){
			mpBack.start();
		}
		Constant.pauseFlag=false;
	}

	@Override
	public void onPause(){
		// Set before anything else, so code that reads pauseFlag sees the pause at once.
		Constant.pauseFlag=true;
		super.onPause();
		if(android.os.Build.VERSION.SDK_INT>= 11){
			AppEventsLogger.deactivateApp(this);
		}
		if(curView==3){
			surfaceView.onPause();	
		}
		if(Constant.musicFlag){
			mpBack.pause();
		}
	}
	
	@Override
	public void finish(){
		Log.e("-------------->", "finish");
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		
		AdvManager.getInstance().onDestory();
		mpBack.release();
		soundPool.release();
		Log.e("------>","onDestroy : ");
		super.onDestroy();
	}
	@Override
    public boolean onKeyDown (int  keyCode, KeyEvent e)
    { 
		boolean flag = true;
		if(keyCode == KeyEvent.KEYCODE_BACK ){      		//按下的是BACK
			if(curView == 3)		
			{
				if(surfaceView.isDialog)
				{
					if((BaseEntity.type != BaseEntity.END)&&(BaseEntity.type != BaseEntity.AIEND))
					{
						surfaceView.disDialog();
						surfaceView.isPause = false;
						flag = false;
					}else{
						flag = true;
					}
				}else{
					surfaceView.isPause = true;
					flag = true;
					showExitDialog();
				}
			}else
			if(curView ==1)
			{
				if(menuView.isEixt){
					menuView.isExit();
				}else{
					if(AdvManager.getInstance().canShowRateDialog()){
						AdvManager.getInstance().showRateDialog(this,exitRun);
					}else if(!AdvManager.getInstance().showExitInterstitialAdv(this,exitRun)){
						showExitDialogFinish();
					}
				}
			}else
			{
				hd.sendEmptyMessage(1);
			}
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP && e.getAction() == KeyEvent.ACTION_DOWN){
			AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE); 
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,  
			AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI); 
		}else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && e.getAction() == KeyEvent.ACTION_DOWN){
			AudioManager mgr = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE); 
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,  
			AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI); 
		}else if(keyCode == KeyEvent.KEYCODE_HOME && e.getAction() == KeyEvent.ACTION_DOWN){
			mpBack.pause();
		}
		return flag;
    }

	/*读取首次进入标记及保存的设置*/
	public void getFist(){
		// MODE_PRIVATE is 0, so the AND gives 0 and this opens the same private file the save
		// methods use.
		myPrefs = getPreferences(MODE_PRIVATE&MODE_WORLD_READABLE); // 定义数据取出的Sharedpreferences读取文件
		// Each first-run flag is read and then set to false, so isRule is true only on the first
		// launch.
		MySurfaceView.isRule=myPrefs.getBoolean("isFisrt", true); 
		myPrefs.edit().putBoolean("isFisrt", false).commit();
		
		MySnokerView.isRule=myPrefs.getBoolean("isSnokerFisrt", true); 
		myPrefs.edit().putBoolean("isSnokerFisrt", false).commit();
		
		// Defaults when nothing is saved: scores 0, cue 0, music and sound on, eight-ball mode.
		Constant.bestEightScore = myPrefs.getInt("bestEightScore", 0);
		Constant.bestSnokerScore = myPrefs.getInt("bestSnokerScore", 0);
		//总积分
		Constant.totalScore = myPrefs.getInt("totalScore", 0);
		BaseSurfaceView.isReticle=myPrefs.getBoolean("isReticle", true); 
		ChooseCue.useCue=myPrefs.getInt("usecue", 0); 
		Constant.musicFlag=myPrefs.getBoolean("music", true); 
		Constant.soundFlag=myPrefs.getBoolean("sound", true); 
		int mode=myPrefs.getInt("Mode", MenuView.Mode_Eight); 
		MenuView.setMode(mode);
	}
	
	/**
	 * Each value is written and committed separately.
	 */
	public void saveEffect(){
		myPrefs = getPreferences(MODE_PRIVATE); // 定义数据取出的Sharedpreferences读取文件
		myPrefs.edit().putBoolean("music", Constant.musicFlag).commit();
		myPrefs.edit().putBoolean("sound", Constant.soundFlag).commit();
	}
	public void saveMode(){
		myPrefs = getPreferences(MODE_PRIVATE); // 定义数据取出的Sharedpreferences读取文件
		myPrefs.edit().putInt("Mode",MenuView.mode).commit();
	}
	
	public void saveReticle(){
		myPrefs = getPreferences(MODE_PRIVATE); // 定义数据取出的Sharedpreferences读取文件
		myPrefs.edit().putBoolean("isReticle", BaseSurfaceView.isReticle).commit();
	}
	
	//积分相关
	//总积分
	public void saveTotalScore(){
		myPrefs = getPreferences(MODE_PRIVATE);
		myPrefs.edit().putInt("totalScore", Constant.totalScore).commit();
	}
	
	/**
	 * Persists the new total at once; a total of 120 plus 30 saves 150.
	 */
	public void addTotalScore(int score){
		Constant.totalScore += score;
		saveTotalScore();
	}

	//球杆相关
	public void saveCue(){
		myPrefs = getPreferences(MODE_PRIVATE);
		myPrefs.edit().putBoolean("cue1", ChooseCue.getCue[0]).commit();
		myPrefs.edit().putBoolean("cue2", ChooseCue.getCue[1]).commit();
		myPrefs.edit().putBoolean("cue3", ChooseCue.getCue[2]).commit();
	}
	public void saveUseCue(){
		myPrefs = getPreferences(MODE_PRIVATE);
		myPrefs.edit().putInt("usecue", ChooseCue.useCue).commit();
	}
	/**
	 * With no saved values, only the first cue is owned.
	 */
	public void getCue(){
		myPrefs = getPreferences(MODE_PRIVATE);
		ChooseCue.getCue[0] = myPrefs.getBoolean("cue1", true);
		ChooseCue.getCue[1] = myPrefs.getBoolean("cue2", false);
		ChooseCue.getCue[2] = myPrefs.getBoolean("cue3", false);
		
	}

	public void showToast(String str)
    {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(this, str, 700);
		mToast.show();
		
    }
    public void cancelToast(){
    	if (mToast != null) {
			mToast.cancel();
		}
    }
    /**
     * Run through handler code 0.
     */
    public void showAd() {
    	AdvManager.getInstance().showRectAdvDialogAsync(this, true);
	}
    /**
     * Passed to the rate dialog and the exit interstitial so they can close the activity.
     */
    private Runnable exitRun = new Runnable() {
		
		@Override
		public void run() {
			finish();
		}
	};
	/**
	 * Each held view other than the current one is recycled and set to null. After code 3, curView
	 * is 3, so the menu, record and AI-level views go and surfaceView stays.
	 */
	public void recycle()
	{
		if(curView != 1)
		{
			if(menuView != null)
			{
				menuView.recycle();
				menuView = null;
			}
		}
		if(curView!=2)
		{
			if(jiluView != null)
			{
				jiluView.recycle();
				jiluView = null;
			}
		}

		if(curView!=6)
		{
			if(aiLevelView != null)
			{
				aiLevelView.recycle();
				aiLevelView = null;
			}
		}
		if(curView != 3)
		{
			if(surfaceView != null)
			{
				surfaceView.recycle();
				surfaceView = null;
			}
		}
	}
	
	/**
	 * Works only after onCreate has set gameActivity.
	 */
	public static String getXmlString(int strID)
	{
		return gameActivity.getResources().getString(strID);
	}
	
	MyDialogForClick dialog;
	/**
	 * Back on key down dismisses the dialog, unpauses the table unless an in-game dialog is open,
	 * and returns false. Every other event, including back key up, returns true and is swallowed.
	 */
	DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
	{
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			boolean flag  = false;
			if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction()== KeyEvent.ACTION_DOWN)
			{  				
				MyActivity.this.dialog.dismiss();
				if(surfaceView != null && !surfaceView.isDialog)
				{
					surfaceView.isPause = false;

				}
			}else{
				flag = true;
			}
			return flag;
		}
		
	};
	
	public void showExitDialog() {
		final View adView = AdvManager.getInstance().getRectAdvView(true);
		int screen_dp = ScreenUtil.px2dip(this, Constant.screenWidth);
		// A screen_dp below 600 with an ad available picks result1, otherwise result. For example,
		// 540 with an ad gives result1, and 540 without one gives result.
		dialog = new MyDialogForClick(this, screen_dp < 600 && adView != null  ? R.layout.result1 : R.layout.result){

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// The ad view is added to the adbanner container, which is made visible.
				if(adView != null){
					LinearLayout advParent = (LinearLayout) findViewById(R.id.adbanner);
					advParent.setVisibility(View.VISIBLE);
					advParent.addView(adView);
				}
			}

			@Override
			public void onClick(View v) {
				super.onClick(v);
				switch (v.getId()) {
				case R.id.button1:
				case R.id.button12:
					// 返回菜单
					cancelToast();
					// Returns to the menu and restores the menu track.
					toAnotherView(1);			
					dismiss();
					break;
				case R.id.button2:
				case R.id.button22:
					// Play resumes only if no in-game dialog is open.
					if(!surfaceView.isDialog){
						surfaceView.isPause = false;
					}
					dismiss();
					break;
				}
			}
		};
		dialog.setOnKeyListener(keyListener);
		dialog.show();
	}
	/**
	 * Uses the same layout choice and ad placement as showExitDialog, but the first button pair
	 * finishes the activity instead of returning to the menu.
	 */
	public void showExitDialogFinish() {
		final View adView = AdvManager.getInstance().getRectAdvView(true);
		int screen_dp = ScreenUtil.px2dip(this, Constant.screenWidth);
		dialog = new MyDialogForClick(this, screen_dp < 600 && adView != null ? R.layout.result1 : R.layout.result){

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				if(adView != null){
					LinearLayout advParent = (LinearLayout) findViewById(R.id.adbanner);
					advParent.setVisibility(View.VISIBLE);
					advParent.addView(adView);
				}
			}

			@Override
			public void onClick(View v) {
				super.onClick(v);
				switch (v.getId()) {
				case R.id.button1:
				case R.id.button12:
					// 退出程序
					cancelToast();
					MyActivity.this.finish();
					dismiss();
					break;
				case R.id.button2:
				case R.id.button22:
					dismiss();
					break;
				}
			}
		};
		dialog.setOnKeyListener(keyListener);
		dialog.show();
	}
}
