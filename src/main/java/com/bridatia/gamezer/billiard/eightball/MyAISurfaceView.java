/*
 * An OpenGL pool table for a match against a computer opponent: it sets up eight-ball game state,
 * routes touches to dialogs, cue-ball placement, aiming and power controls, and draws every frame
 * through its inner renderer. Lifecycle callbacks create or wake two worker threads,
 * BallGoAIThread and AIThread, each given the shared ball list and this view; pausing sets their
 * isSleep flag and recycle clears their flag. The renderer's texture setup ends by setting
 * isInitFinish, which onTouchEvent checks before handling any touch. Shared state such as curPlay,
 * hitBalltype and the potted-ball lists is read while drawing to pick ring highlights and
 * scoreboard icons.
 */
package com.bridatia.gamezer.billiard.eightball;

import static com.bridatia.gamezer.billiard.eightball.Constant.*;

import android.content.Context;
import android.opengl.GLES20;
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
import com.bridatia.gamezer.billiard.dialogdraw.GameVsEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.SettingDialog;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.view.AILevelView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MyAISurfaceView extends BaseSurfaceView {

    private SceneRenderer mRenderer;

    /**
     * Created lazily by onResume or onSurfaceChanged. onDrawFrame reads its continueBall with no
     * null check, which relies on GLSurfaceView calling onSurfaceChanged before the first
     * onDrawFrame.
     */
    public BallGoAIThread ballGoAIThread;//检测线程
    public AIThread aiThread;
    /**
     * True from ACTION_DOWN until ACTION_UP; while set, the renderer hides the hint area, the hand
     * and the target rings.
     */
    private boolean isTouch = false;

    /**
     * initGame replaces these four lists with new ones instead of clearing them. The size of
     * playIntoBall drives highlighting: below 7 the player's group is ringed, at exactly 7 the
     * eight ball is.
     */
    public List<Integer> smallIntoBall = new ArrayList<Integer>();//小球
    public List<Integer> bigIntoBall = new ArrayList<Integer>();//大球
    public List<Integer> playIntoBall = new ArrayList<Integer>();//玩家进球数
    public List<Integer> aiIntoBall = new ArrayList<Integer>();//AI进球数

    /**
     * Subtracted from the streak banner's x position in onDrawFrame; at -5 the banner sits 5 units
     * right of its base position.
     */
    public float roleTs =-5;

    /**
     * Two-entry arrays, one slot per index 0 and 1, all reset to zero or false by initGame.
     */
    public int[] maxRole = new int[2];
    public int[] useRole = new int[2];
    public boolean[] isHitEight = new boolean[2];


    /**
     * setRenderMode only works after setRenderer has started the GL thread, so the order of these
     * two calls matters. The static fields reset below outlive any one view, so a new game must
     * clear what the last one left.
     */
    public MyAISurfaceView(Context context) {
        super(context);
        this.setRenderer(mRenderer = new SceneRenderer());
        // 设置渲染模式为主动渲染
        this.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        hitBalltype = noSure;
        Cue.angleY = 0;
        Cue.usingCue = ChooseCue.useCue;
        winPlay = 0;
        BallGoAIThread.timing = false;
        BallGoAIThread.intoBall.clear();
        BallGoAIThread.deadtimesMS = 0;
        initGame();
    }

    //初始化游戏
    public void initGame() {
        initGameData();
        Cue.angleY = 0;
        // d is uniform in [-1, 1), so each side starts about half the time; for example a random
        // value of 0.7 gives d = 0.4 and the player breaks.
        float d = (float) (Math.random() * 2) - 1;
        curPlay = d >= 0 ? player_er : player_AI;

        if (curPlay == player_er) {
            Cue.usingCue = ChooseCue.useCue;
        } else {
            // The AI plays with cue index aiLevel + 3, so level 1 uses cue 4.
            Cue.usingCue = AILevelView.aiLevel + 3;
        }
        AIThread.isAlive = true;
        winPlay = 0;
        hitBalltype = noSure;
        fistCollisionBall = -1;
        isStart = true;
        BallGoAIThread.intoBall.clear();
        BallGoThread.isInto = false;
        // The threads are still null when the constructor calls this, so only a restart reaches
        // these flags.
        if (ballGoAIThread != null) {
            ballGoAIThread.fist = true;
            ballGoAIThread.flag = true;
        }
        for (int i = 0; i < 2; i++) {
            useRole[i] = 0;
            maxRole[i] = 0;
            isHitEight[i] = false;
        }
        smallIntoBall = new ArrayList<Integer>();
        bigIntoBall = new ArrayList<Integer>();
        playIntoBall = new ArrayList<Integer>();
        aiIntoBall = new ArrayList<Integer>();
    }


    /**
     * Racks the table: the cue ball (index 0) goes to x = -5 on the centre line at rest, and balls
     * 1 to 15 are shuffled and laid in a triangle with one to five balls per row.
     */
    public void initBallP() {
        ballAl.get(0).xOffset = -5;
        ballAl.get(0).yOffset = BOTTOM_YOFFSET;
        ballAl.get(0).isRemoveFlag = false;
        ballAl.get(0).isRemoveEnd = false;

        int[] ball = new int[15];
        for (int i = 0; i < ball.length; i++) {
            ball[i] = i + 1;
        }

        ballAl.get(0).vx = 0;
        ballAl.get(0).vy = 0;

        // Fifteen random pair swaps; when a equals b the swap is skipped, and since only swaps
        // occur the array stays a permutation of 1..15.
        for (int i = 0; i < 15; i++) {
            int a = (int) (Math.random() * 15);
            int b = (int) (Math.random() * 15);

            if (a != b) {
                int temp = ball[a];

                ball[a] = ball[b];
                ball[b] = temp;
            }

        }

        int n = 0;
        int num = 1;
        // Row i holds i + 1 balls, so 1+2+3+4+5 = 15 placements and n ends at exactly 15. Rows are
        // 2R apart in x starting at x = 3, and a one-ball row lands exactly on BOTTOM_YOFFSET.
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < num; j++) {
                ballAl.get(ball[n]).xOffset = 3 + i * BALL_R * 2;
                ballAl.get(ball[n]).yOffset = BOTTOM_YOFFSET + j * (BALL_R * 2 + 0.01f) - (BALL_R + 0.01f) * (num - 1);
                ballAl.get(ball[n]).isRemoveFlag = false;
                ballAl.get(ball[n]).isRemoveEnd = false;

                // A random spin angle and axis give each ball a different starting orientation
                // when drawn.
                ballAl.get(ball[n]).angleTemp = (float) Math.random() * 360;
                ballAl.get(ball[n]).axisX = (float) Math.random() * 3;
                ballAl.get(ball[n]).axisY = (float) Math.random() * 2;
                ballAl.get(ball[n]).axisZ = (float) Math.random() * 2;

                ballAl.get(ball[n]).vx = 0;
                ballAl.get(ball[n]).vy = 0;
                n++;
            }
            num++;

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches are ignored until initTextTureRect has created the buttons and balls that the
        // handlers below use.
        if (!isInitFinish) {
            return false;
        }
        float y = e.getY();
        float x = e.getX();
        // getAction is compared unmasked, so only these three plain action codes are handled; any
        // other action returns true.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPreviousY = y;
                mPreviousX = x;

                //对话框显示时处理
                if (isDialog) {
                    if (baseDialog != null) {
                        baseDialog.isTouchDown(x, y);
                    }
                    return true;
                }

                if (isSelecting) {
                    return true;
                }
                if (curPlay == player_er) {
                    if (isSelectBaiqiu) {
                        // The cue ball's world position is converted to screen pixels; the y is
                        // flipped with screenHeight because GL y grows upward while touch y grows
                        // downward.
                        selectBaiqiu.setXY1(Constant.getViewX(ballAl.get(0).xOffset), Constant.screenHeight - Constant.getViewY(ballAl.get(0).yOffset));
                        if (selectBaiqiu.isTouchDown(x, y)) {
                            isSelecting = true;
                        }
                    }
                    if (liduBtn.isTouchDown(x, y)) {
                        // Remembers where the power-bar drag started so later moves can be
                        // measured from it.
                        lidu = y;
                    }
                    hitBtn.isTouchDown(x, y);
                }

                isTouch = true;
                chooseCueBtn.isTouchDown(x, y);
                settingBtn.isTouchDown(x, y);
                // Breaking instead of returning false makes the method return true, which keeps
                // the rest of the gesture coming to this view.
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDialog) {
                    if (baseDialog != null) {
                        baseDialog.isTouchMove(x, y);
                    }
                    return true;
                } else if (isSelecting && curPlay == player_er) {
                    // While the player drags the cue ball its position follows the finger, offset
                    // by viewRadio; clearing isHand hides the hand hint for the rest of the turn.
                    setBaiPosition(x - Constant.viewRadio, y - Constant.viewRadio, isStart);
                    isHand = false;
                    return false;
                }

                if (curPlay == player_er) {
                    // Checks run in a fixed order: cue angle first unless power is being set, then
                    // fine aiming (playing sound 7), then power. Each match calls setTouch(false)
                    // on the cue button so lifting the finger later does not open the cue dialog.
                    if (!isTiaoLidu && isSetCueAngleY(x, y, Constant.getViewX(ballAl.get(0).xOffset), Constant.screenHeight - Constant.getViewY(ballAl.get(0).yOffset))) {

                        chooseCueBtn.setTouch(false);
                    } else if (cue.isCanCue && isTiaoJiaodu(x, y)) {
                        activity.playSound(7, 0);

                        chooseCueBtn.setTouch(false);
                    } else if (!isSetCueAngleY && cue.isCanCue && isTiaoLidu(x, y)) {

                        chooseCueBtn.setTouch(false);
                    }
                }
                mPreviousY = y;// 记录触控笔位置
                mPreviousX = x;// 记录触控笔位置
                return false;
            case MotionEvent.ACTION_UP:
                isTouch = false;
                if (isDialog) {
                    if (baseDialog != null) {
                        baseDialog.isTouchUp(x, y);
                    }
                    return false;
                } else if (isSelecting && curPlay == player_er) {
                    // Placement ends on release only if isBaiCanot is false; releasing on a spot
                    // flagged isBaiCanot leaves placement active so the player must move the ball
                    // again.
                    if (!isBaiCanot) {
                        isSelecting = false;
                    }
                    return false;
                }

                // Both buttons pause the game before showing their dialog; these checks run on
                // either side's turn.
                if (settingBtn.isTouchUp(x, y)) {
                    isPause = true;
                    showDialog(BaseEntity.SETTING);
                }

                if (chooseCueBtn.isTouchUp(x, y)) {
                    isPause = true;
                    ChooseCue.isShow = true;
                    ChooseCue.isback = false;
                    showDialog(BaseEntity.ChooseCue);
                }

                // 只在玩家回合处理击球
                if (curPlay == player_er) {
                    if (hitBtn.isTouchUp(x, y)) {
                        showDialog(BaseEntity.BaiHitPosition);
                    }
                    // A release fires the shot only on the player's turn, when the cue can shoot,
                    // no angle drag is active and BallGoAIThread.timing is set; hitBaiqiu clears
                    // timing after a shot, so further releases do nothing until something sets it
                    // again.
                    if ((isTiaoLidu || !isSetCueAngleY_Touch(x, y)) && cue.isCanCue && !isSetCueAngleY && BallGoAIThread.timing) {
                        hitBaiqiu(x, y);
                        ballGoAIThread.isIntoBai = false;
                    }
                }
                // Cleared on every release that reaches here so the next drag starts fresh.
                isTiaoLidu = false;
                return false;
        }
        return true;
    }


    @Override
    protected boolean hitBaiqiu(float valx, float valy) {
        if (super.hitBaiqiu(valx, valy)) {
            BallGoAIThread.timing = false;
            return true;
        }
        return false;
    }

    @Override
    protected void aiHitBaiqiu(float xLidu) {
        super.aiHitBaiqiu(xLidu);
        BallGoAIThread.timing = false;
    }

    @Override
    public void onPause() {
        if (ballGoAIThread != null) {
            ballGoAIThread.isSleep = true;
        }
        if (aiThread != null) {
            aiThread.isSleep = true;
        }

    }

    @Override
    public void recycle() {
        if (ballGoAIThread != null) {
            ballGoAIThread.flag = false;
        }
        if (aiThread != null) {
            aiThread.flag = false;
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        super.surfaceDestroyed(holder);
        Log.e("------------------>", "surfaceDestroyed");
        if (ballGoAIThread != null) {
            Log.e("------------------>", "ballGoAIThread stop");
            ballGoAIThread.isSleep = true;
        }
        if (aiThread != null) {
            aiThread.isSleep = true;
        }
    }

    @Override
    public void onResume() {

        Log.e("------------------>", "onResume");
        if (ballGoAIThread != null) {
            ballGoAIThread.flag = true;
            ballGoAIThread.isSleep = false;
        } else {
            ballGoAIThread = new BallGoAIThread(ballAl, this);
            ballGoAIThread.start();
        }

        if (aiThread != null) {
            aiThread.flag = true;
            aiThread.isSleep = false;
        } else {
            aiThread = new AIThread(ballAl, this);
            aiThread.start();
        }
    }

    /**
     * Vertex-count bound passed to initCircle, and the countdown colour switch in drawPlay1: below
     * 180 cyan, below 270 green, otherwise red.
     */
    int start = 2;
    private float[] vertices = new float[720];
    FloatBuffer floatBuffer;
    /**
     * Builds a triangle fan for the countdown ring: the first vertex is the centre and later pairs
     * lie on a unit circle at 90 - i - 2 degrees, so i = 2 gives 86 degrees and each step moves 2
     * degrees clockwise. The whole 720-float array is then copied into a new direct, native-order
     * buffer.
     */
    public void initCircle(int start){
        vertices[0]=0;
        vertices[1]=0;
        // With start = 2, as onSurfaceCreated passes it, the loop body never runs and only the
        // centre is set.
        for (int i=2;i<start;i+=2) {
            vertices[i] =(float) (1.0f*Math.cos(Math.toRadians(-i-2+90)));
            vertices[i+1] = (float) (1.0f*Math.sin(Math.toRadians(-i-2+90)));
        }

        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        floatBuffer=byteBuffer.asFloatBuffer();
        floatBuffer.put(vertices);
        ((Buffer) floatBuffer).position(0);
    }

    /**
     * Zeroes the first 360 floats of the array only; floatBuffer is not rebuilt, so the drawn ring
     * does not change until initCircle(int) runs again.
     */
    public void initCircle(){
        for (int i=0;i<360;i+=2) {
            vertices[i] =0;
            vertices[i+1] = 0;
        }
    }

    /**
     * Draws the AI match on the GL thread: table, hints, balls, target rings, shadows, control
     * bars, scoreboard, cue or placement ghost, streak banner and dialogs, in that order each
     * frame.
     */
    private class SceneRenderer extends BaseEightRenderer {

        TextureRect playbg;
        TextureRect playbglight;
        TextureRect playbg2;
        TextureRect playbglight2;
        TextureRect headImage;
        TextureRect aiheadImage;
        TextureRect daojishi;
        TextureRect vs;
        TextureRect baiquan;
        TextureRect tishiqu;
        TextureRect tishiqu2;


        /**
         * Alpha of the hint overlay; it drops 0.005 per frame from 0.5 and resets when below 0.2,
         * giving a 60-frame fade loop.
         */
        float tsq = 0.5f;

        @Override
        public void onDrawFrame(GL10 gl) {
            super.onDrawFrame(gl);
            GLU.gluLookAt(gl, cx, cy, cz, tx, ty, tz, 0, 1, 0);
            drawBg(gl);
            drawTable(gl);

            // The hint area shows only when the cue ball is not being placed, the hand hint is
            // active and nothing is touched. After the start (isStart false with isStartSuccess)
            // the full-table overlay is used, otherwise the narrow strip at three eighths of the
            // table length to the left.
            if (!isSelecting && isHand && !isTouch) {
                gl.glPushMatrix();
                gl.glColor4f(1,1,1,tsq);
                if (!isStart&&isStartSuccess) {
                    gl.glTranslatef(0, BOTTOM_YOFFSET, -2+0.43f);
                    tishiqu2.drawSelf(gl);
                } else{
                    gl.glTranslatef(-BOTTOM_LENGTH / 8f * 3 - 0.15f, BOTTOM_YOFFSET, -2+0.43f);
                    tishiqu.drawSelf(gl);
                }

                gl.glColor4f(1,1,1,1);
                tsq-=0.005f;
                if(tsq<0.2)tsq=0.5f;
                gl.glPopMatrix();
            }

            int size = ballAl.size();
            for (int i = 0; i < size; i++) {
                ballAl.get(i).drawSelf(gl);
            }

            // Rings mark legal targets on the player's turn: balls 1 to 7 for smallBall or balls
            // above 8 for bigBall while fewer than 7 are potted, then only the eight once 7 are.
            // Any other hitBalltype draws no rings.
            if (!isTouch && curPlay == player_er && cue.isShowCueFlag()) {
                for (int i = 0; i < size; i++) {
                    if (hitBalltype == smallBall) {
                        if ((playIntoBall.size() < 7 && ballAl.get(i).ballNum < 8 && ballAl.get(i).ballNum > 0)) {
                            ballAl.get(i).drawBaiquan(gl, i, baiquan);
                        } else if (playIntoBall.size() == 7 && ballAl.get(i).ballNum == 8) {
                            ballAl.get(i).drawBaiquan(gl, i, baiquan);
                        }
                    } else if (hitBalltype == bigBall) {
                        if ((playIntoBall.size() < 7 && ballAl.get(i).ballNum > 8)) {
                            ballAl.get(i).drawBaiquan(gl, i, baiquan);
                        } else if (playIntoBall.size() == 7 && ballAl.get(i).ballNum == 8) {
                            ballAl.get(i).drawBaiquan(gl, i, baiquan);
                        }
                    }
                }

                BallForControl.shanshou();
            }

            // Shadows are drawn after all balls.
            for (int i = 0; i < size; i++) {
                ballAl.get(i).drawShadow(gl, i);
            }
            boolean showFlag = cue.isShowCueFlag();
            // The player gets both the power bar and the angle bar; the AI turn draws only its own
            // power bar.
            if (curPlay == player_er) {
                drawLidutiao(gl, showFlag, lidu);
                drawJiaodu(gl, showFlag, jiaodutiao);
            } else {
                drawAILidutiao(gl, showFlag, lidu);
            }


            drawPlay1(gl);

            settingBtn.drawSelf(gl, -BOTTOM_LENGTH / 2 - 1, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.5f, -0.5f);
            drawHitAdjust(gl, red_finalx, red_finaly);
            chooseCueBtn.drawSelf(gl, BOTTOM_LENGTH / 2 + 1.5f, BOTTOM_WIDE / 2 + BOTTOM_YOFFSET, -0.5f);

            if (!isSelecting) {
                try {
                    // The last argument is true only on the player's turn when Cue.goalBall is set
                    // and is from the other group, or is the eight with fewer than 7 potted.
                    // Because && binds tighter than ||, isStartSuccess applies only to the
                    // eight-ball clause. Any exception while drawing the cue is swallowed so the
                    // frame still finishes.
                    cue.drawSelf(gl, ballAl.get(0).getxOffset(), ballAl.get(0).getyOffset(), ballAl.get(0).getzOffset(),curPlay==player_er&&isReticle, curPlay == player_er ? (Cue.goalBall > 0 && ((hitBalltype == smallBall && ballAl.get(Cue.goalBall).ballNum > 8) || (hitBalltype == bigBall && ballAl.get(Cue.goalBall).ballNum < 8) || (playIntoBall != null && playIntoBall.size() < 7 && ballAl.get(Cue.goalBall).ballNum == 8) && isStartSuccess)) : false);
                } catch (Exception e) {
                }

                if (isHand && !isTouch) {
                    gl.glPushMatrix();
                    Constant.glTranslatef_forZ(gl, ballAl.get(0).getxOffset() + BALL_R, ballAl.get(0).getyOffset() - 0.2f, 1.55f, -1.5f);
                    hand.drawSelf(gl);
                    gl.glPopMatrix();
                }
            } else {
                // During placement a half-transparent cue ball follows the finger, and the
                // baiqiuno overlay is pushed 0.01 forward so it draws over it when the spot is
                // flagged isBaiCanot.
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

            int count = ballGoAIThread.continueBall;

            // A banner appears after two or more balls in a row. The scissor box, 6.5 by 2 world
            // units scaled by viewRadio, clips it so only the part inside shows when roleTs shifts
            // it; the AI's banner sits 12 units further right than the player's.
            if (count >= 2) {
                float x = 0, x1 = 0;
                if (curPlay == player_AI) {
                    x = -BOTTOM_LENGTH / 2 + 10;
                    x1 = -BOTTOM_LENGTH / 2 + 12 - roleTs;
                } else if (curPlay == player_er) {

                    x = -BOTTOM_LENGTH / 2 - 2;
                    x1 = -BOTTOM_LENGTH / 2 + 3 - roleTs;
                }
                GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
                GLES20.glScissor(Constant.getViewX(x), Constant.getViewY(BOTTOM_WIDE / 2 - 1), (int) (6.5f * Constant.viewRadio), (int) (2f * Constant.viewRadio));
                gl.glPushMatrix();
                gl.glTranslatef(x1, BOTTOM_WIDE / 2 - 1f, -1+2.6f);
                streak.drawSelf(gl);

                gl.glTranslatef(0.5f, 0, 0.01f);
                streakNum.drawSelf(gl, count + "", false);
                gl.glPopMatrix();
                GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
            }

            // Dialogs are built lazily here because their textures need the GL context; until
            // initDialog sets baseDialog, each frame tries again, and recycleDialog decides
            // whether the existing one is drawn.
            if (isDialog) {
                if (baseDialog == null) {
                    initDialog(gl);
                } else {
                    if (recycleDialog(gl)) {
                        baseDialog.drawSelf(gl);
                    }
                }
            }

            gl.glDisable(GL10.GL_BLEND);

        }


        /**
         * Swings from -0.3 to 0.3 in steps of 0.004 and wraps, so Math.abs(dd) pulses the active
         * side's glow alpha over a 150-frame cycle.
         */
        float dd = 0;

        public void drawPlay1(GL10 gl) {

            gl.glPushMatrix();
            gl.glTranslatef(-BOTTOM_LENGTH / 4 - 1, BOTTOM_WIDE / 2 + 1.2f, -2.48f);


            playbg.drawSelf(gl);
            gl.glTranslatef(0, 0, 0.003f);

            gl.glColor4f(19f / 255, 246f / 255, 243f / 255, curPlay == player_er ? Math.abs(dd) : 0);
            playbglight.drawSelf(gl);
            gl.glColor4f(1, 1, 1, 1);
            gl.glPopMatrix();


            dd += 0.004;
            if (dd > 0.3) {
                dd = -0.3f;
            }
            gl.glPushMatrix();
            gl.glTranslatef(-BOTTOM_LENGTH / 4 - 4.5f, BOTTOM_WIDE / 2 + 1f, -2.47f);
            // Seven empty slots, 2.5 ball radii apart, for the player's potted balls.
            for (int i = 0; i < 7; i++) {

                gl.glTranslatef(BALL_R * 2.5f, 0, 0);
                ballbg.drawSelf(gl);
            }
            gl.glTranslatef(1.32f, 0.2f, 0);
            headImage.drawSelf(gl);

            if (curPlay == player_er) {
                gl.glTranslatef(0, 0, 0.007f);
                drawCircle(gl);
                gl.glTranslatef(0, 0, -0.003f);
                // The countdown disc colour follows start, so the thresholds 180 and 270 decide
                // when it turns green and then red.
                if (start < 180) {
                    gl.glColor4f(0.03f, 223f / 255, 248f / 255, 1);
                } else if (start < 270) {
                    gl.glColor4f(0, 1, 0, 1);
                } else {
                    gl.glColor4f(1, 0, 0, 1);
                }
                daojishi.drawSelf(gl);
                gl.glColor4f(1, 1, 1, 1);

            }

            // Advances 0.1 per call and wraps to 0 above 5; this method is the only code shown
            // that changes it.
            index += 0.1;

            if (index > 5) {
                index = 0;
            }
            gl.glPopMatrix();

            if (playIntoBall != null) {
                gl.glPushMatrix();

                gl.glTranslatef(-BOTTOM_LENGTH / 4 - 4.5f, BOTTOM_WIDE / 2 + 1f, -2.467f);
                int size = playIntoBall.size();
                for (int i = 0; i < size; i++) {

                    try {
                        gl.glTranslatef(Constant.BALL_R * 2.5f, 0, 0);
                        // Icons are indexed by ball number minus one; any exception stops drawing
                        // the remaining icons for that frame.
                        tsBall[playIntoBall.get(i) - 1].drawSelf(gl);
                    } catch (Exception e) {
                        break;
                    }
                }
                gl.glPopMatrix();
            }
            gl.glPushMatrix();
            gl.glTranslatef(BOTTOM_LENGTH / 4 + 1f, BOTTOM_WIDE / 2 + 1.2f, -2.47f);

            playbg2.drawSelf(gl);
            gl.glTranslatef(0, 0, 0.003f);

            gl.glColor4f(19f / 255, 246f / 255, 243f / 255, curPlay == player_AI ? Math.abs(dd) : 0);
            playbglight2.drawSelf(gl);
            gl.glColor4f(1, 1, 1, 1);

            gl.glPopMatrix();

            gl.glPushMatrix();

            Constant.glTranslatef_forZ(gl, BOTTOM_LENGTH / 4 - 1.6f + 0.02f, BOTTOM_WIDE / 2 + 1.2f, -2.45f, -2.46f);
            aiheadImage.drawSelf(gl);
            if (curPlay == player_AI) {
                gl.glTranslatef(0, 0, 0.007f);
                drawCircle(gl);
                gl.glTranslatef(0, 0, -0.003f);

                if (start < 180) {
                    gl.glColor4f(0.03f, 223f / 255, 248f / 255, 1);
                } else if (start < 270) {
                    gl.glColor4f(0, 1f, 0f, 1);
                } else {
                    gl.glColor4f(1, 0, 0, 1);
                }
                daojishi.drawSelf(gl);
                gl.glColor4f(1, 1, 1, 1);

            }

            // The AI's seven slots sit after its head image, mirroring the player's row.
            gl.glTranslatef(0.65f, -0.2f, -0.002f);
            for (int i = 0; i < 7; i++) {
                gl.glTranslatef(Constant.BALL_R * 2.5f, 0, 0);
                ballbg.drawSelf(gl);
            }


            gl.glPopMatrix();
            if (aiIntoBall != null) {
                gl.glPushMatrix();
                gl.glTranslatef(BOTTOM_LENGTH / 4 - 1.6f + 0.665f, BOTTOM_WIDE / 2 + 0.975f, -2.36f);
                int size = aiIntoBall.size();
                for (int i = 0; i < size; i++) {
                    try {
                        gl.glTranslatef(BALL_R * 2.48f, 0, 0);
                        tsBall[aiIntoBall.get(i) - 1].drawSelf(gl);
                    } catch (Exception e) {
                        break;
                    }
                }
                gl.glPopMatrix();
            }
            gl.glPushMatrix();
            gl.glTranslatef(0, BOTTOM_WIDE / 2 + 1.2f, -2.48f);
            vs.drawSelf(gl);
            gl.glPopMatrix();
        }

        float index = 0;

        @SuppressWarnings("deprecation")
        public void drawCircle(GL10 gl) {

            gl.glColor4f(1,0,0,0);
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, floatBuffer);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);

            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, (360));
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glFinish();
            gl.glColor4f(1,1,1,1);
        }


        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            super.onSurfaceCreated(gl, config);
            view = MyAISurfaceView.this;
            initTextTureRect(gl);
            initCircle(2);
            activity.hd.sendEmptyMessage(10);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Starts the ball thread or re-sets its flag, and starts the AI thread only if it does
            // not exist yet, before letting the activity set up the screen.
            super.onSurfaceChanged(gl, width, height);
            if (ballGoAIThread != null) {
                ballGoAIThread.flag = true;
            } else {
                ballGoAIThread = new BallGoAIThread(ballAl, MyAISurfaceView.this);
                ballGoAIThread.start();
            }
            if (aiThread == null) {
                aiThread = new AIThread(ballAl, MyAISurfaceView.this);
                aiThread.start();
            }
            // 设置视窗大小及位置
            activity.chushihuaScreen();
        }

        @Override
        protected void initTextTureRect(GL10 gl) {
            super.initTextTureRect(gl);
            // Level 1 uses table2 and level 2 uses table3; any other level keeps the table1 set by
            // the base class.
            if (AILevelView.aiLevel == 1) {
                table1 = getTextureRect(gl, R.drawable.table2, BOTTOM_LENGTH + edge_WIDE * 2, BOTTOM_WIDE + edge_WIDE * 2);
                // 创建外框矩形
            } else if (AILevelView.aiLevel == 2) {
                table1 = getTextureRect(gl, R.drawable.table3, BOTTOM_LENGTH + edge_WIDE * 2, BOTTOM_WIDE + edge_WIDE * 2);
            }

            cue = super.initCue(gl, activity);
            settingBtn = new MyButtonForDraw(Constant.getViewX(-BOTTOM_LENGTH / 2 - 1.5f), Constant.screenHeight - Constant.getViewY(BOTTOM_WIDE / 2 + BOTTOM_YOFFSET + 1.5f), 1.9f * Constant.viewRadio, 1.9f
                    * Constant.viewRadio, getTextureRect(gl, R.drawable.setting1,
                    1f, 1f), getTextureRect(gl, R.drawable.setting2, 1f, 1f));

            // The same ball list is shared with BallWeight and Constant.tempBallAl, so the physics
            // and AI threads all work on these objects.
            ballAl = initBall(gl, MyAISurfaceView.this);
            BallWeight.ballAl = ballAl;
            Constant.tempBallAl = ballAl;

            TextureRect chooseCueRect = getTextureRect(gl, R.drawable.choosecue, 1.2f, 1.2f);
            chooseCueBtn = new MyButtonForDraw(Constant.getViewX(BOTTOM_LENGTH / 2 + 2.2f), Constant.screenHeight - Constant.getViewY(BOTTOM_WIDE / 2 + BOTTOM_YOFFSET), 1.5f * Constant.viewRadio, 1.7f * Constant.viewRadio,
                    chooseCueRect, chooseCueRect);


            playbglight = getTextureRect(gl, R.drawable.playbg1, 7f, 1.5f);
            // The AI-side panels reuse the player's images, mirrored with createMirroredBitmap,
            // and get texture coordinates for two triangles covering the whole rectangle.
            playbglight2 = new TextureRect(7f, 1.5f, 0, initTexture(gl, Constant.createMirroredBitmap(loadTexture(R.drawable.playbg1))), new float[]{
                    0, 0,
                    0, 1,
                    1, 1,

                    1, 1,
                    1, 0,
                    0, 0
            });
            playbg = getTextureRect(gl, R.drawable.playbg, 7f, 1.5f);
            playbg2 = new TextureRect(7f, 1.5f, 0, initTexture(gl, Constant.createMirroredBitmap(loadTexture(R.drawable.playbg))), new float[]{
                    0, 0,
                    0, 1,
                    1, 1,

                    1, 1,
                    1, 0,
                    0, 0
            });
            headImage = getTextureRect(gl, R.drawable.headimage, 1.2f, 1.2f);
            aiheadImage = getTextureRect(gl, R.drawable.headaiimage, 1.2f, 1.2f);
            daojishi = getTextureRect(gl, R.drawable.daojishi, 1.2f, 1.2f);
            vs = getTextureRect(gl, R.drawable.vs, 1.5f, 1.5f);
            baiquan = getTextureRect(gl, R.drawable.cir4, BALL_R * 3, BALL_R * 3);
            tishiqu = getTextureRect(gl, R.drawable.white, BOTTOM_LENGTH / 4 + 0.2f, BOTTOM_WIDE + 0.6f);
            tishiqu2 = getTextureRect(gl, R.drawable.white1, BOTTOM_LENGTH+0.5f, BOTTOM_WIDE + 0.6f);

            // Set last so onTouchEvent only starts handling input once every button, texture and
            // ball above exists.
            isInitFinish = true;
        }

        public void initDialog(GL10 gl) {
            // Builds the dialog named by BaseEntity.type; an unknown type leaves baseDialog null,
            // so onDrawFrame retries every frame while isDialog is set.
            switch (BaseEntity.type) {
                case BaseEntity.EXIT:
                    baseDialog = new Exit(getResources(), gl, MyAISurfaceView.this);
                    break;
                case BaseEntity.SETTING:
                    baseDialog = new SettingDialog(gl, getResources(), MyAISurfaceView.this);
                    break;
                case BaseEntity.ChooseCue:
                    baseDialog = new ChooseCue(getResources(), gl, MyAISurfaceView.this);
                    break;
                case BaseEntity.RULE:
                    baseDialog = new Rule(getResources(), gl, MyAISurfaceView.this);
                    break;
                case BaseEntity.BaiHitPosition:
                    baseDialog = new BaiHitPosition(getResources(), gl, MyAISurfaceView.this);
                    break;
                case BaseEntity.AIEND:
                    baseDialog = new GameVsEnd(getResources(), gl, MyAISurfaceView.this);
                    break;
                default:
                    break;
            }
        }
    }
}
