/*
 * Counts a game clock down on its own thread. Every 100 ms it writes the time left as "mm:ss" into
 * the view's time field, and it shows the END dialog once time runs out. MySurfaceView gets 120000
 * ms and any other view 300000 ms.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;

//计时线程
public class TimeThread extends Thread{
	BaseSurfaceView mv;
	public TimeThread(BaseSurfaceView mv)
	{
		this.mv = mv;		
		now = System.currentTimeMillis();
		deadtimesMS = 0;

		isTiming = true;
		if(mv.getClass() == MySurfaceView.class){
			totalTime = 120000;
		}else{
			totalTime = 300000;
		}
	}
	public int totalTime;
	public long deadtimesMS = 0;
	public long now;

	
	public static boolean isTiming = true;
	public  void run(){
		while(totalTime>=deadtimesMS){
			if(isTiming&&!mv.isPause)	//添加暂停处理
			{
				deadtimesMS += System.currentTimeMillis()-now;		//增加游戏计时	
				long tt = totalTime - deadtimesMS;
				String minutes = (int)tt/1000/60+"";
				if(minutes.length()==1){
					minutes = "0"+minutes;
				}
				String second = (int)tt/1000%60+"";
				if(second.length()==1){
					second = "0"+second;
				}
				mv.time = minutes +":"+ second;
			}	
			// now is reset even while paused, so paused time is never added.
			now = System.currentTimeMillis();
	
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		mv.time = "00:00";
		mv.showDialog(BaseEntity.END);
	}
}
