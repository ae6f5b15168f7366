/*
 * Plays the strike animation on its own thread. Every 40 ms it shrinks the cue's pull-back
 * distance until it reaches zero, then plays a sound and hides the cue. It then gives the cue ball
 * (list index 0) a velocity along Cue.angleY, scaled by the chosen cue's force, and marks the goal
 * ball so fouls can be checked.
 */
package com.bridatia.gamezer.billiard.eightball;

public class CueAnimateThread extends Thread {
    private boolean flag = true;                            // 线程运行标记
    private int sleepSpan = 40;
    BaseSurfaceView gameView;

    public CueAnimateThread(BaseSurfaceView gameView) {
        this.gameView = gameView;
    }

    @Override
    public void run() {
        gameView.cue.setShowingAnimFlag(true);


        // The loop ends through the break once changeDisWithBall returns 0 or less.
        while (flag) {
            if (gameView.cue.changeDisWithBall() <= 0) {
                gameView.activity.playSound(4, 0);
                break;
            }

            try {
                Thread.sleep(sleepSpan);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        gameView.cue.setShowingAnimFlag(false);            // 后退动画结束
        gameView.cue.setShowCueFlag(false);                // 后退结束, 不显示球杆
        // 计算白球的运动
        gameView.ballAl.get(0).vx =
                (float) (Constant.vBall *
                        Cue.force[Cue.usingCue]
                        *
                        Math.cos(
                                Math.toRadians(Cue.angleY))
                );
        // Example: cue 2 (force 1.2) at angleY 90 gives vx of about 0 and vy = 1.2 * vBall.
        gameView.ballAl.get(0).vy =
                (float) (Constant.vBall *
                        Cue.force[Cue.usingCue]
                        *
                        Math.sin(
                                Math.toRadians(Cue.angleY))
                );
        gameView.ballAl.get(0).isMuqiuFistColl = true;

        // 设置目标球的索引, 以便分析是否犯规
        for (int i = 0, n = gameView.ballAl.size(); i < n; i++) {
            // Every goal flag is cleared first, so only Cue.goalBall ends up marked.
            gameView.ballAl.get(i).isGoalBall = false;
        }
        if (Cue.goalBall >= 0) {
            gameView.ballAl.get(Cue.goalBall).isGoalBall = true;
        }

        gameView.red_x = 0;
        gameView.red_y = Constant.BOTTOM_YOFFSET;
        gameView.isSelectBaiqiu = false;

        // isStartCue is set to the inverse of isStartSuccess.
        if (!gameView.isStartSuccess) {
            gameView.isStartCue = true;
        } else {
            gameView.isStartCue = false;
        }
    }
}
