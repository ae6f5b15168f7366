/*
 * Holds the shared state and touch helpers for a billiard table view: cue-ball placement, cue aim
 * angle, shot power, turn and ball-type fields, the ball list, on-screen button regions and the
 * current dialog. Ball 0 of ballAl is the ball that the selectBaiqiu handle moves and that the cue
 * aims from. The setBaiPosition overloads move it, the angle methods rotate the static Cue.angleY,
 * and isTiaoLidu records power that hitBaiqiu later turns into Constant.vBall before starting a
 * CueAnimateThread. Dialogs are driven by the static BaseEntity.type: showDialog sets it,
 * recycleDialog frees a baseDialog whose class no longer matches it, and disDialog clears it.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.content.Context;
import android.opengl.GLSurfaceView;

import com.bridatia.gamezer.billiard.dialogdraw.BaiHitPosition;
import com.bridatia.gamezer.billiard.dialogdraw.BaseEntity;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;
import com.bridatia.gamezer.billiard.dialogdraw.Exit;
import com.bridatia.gamezer.billiard.dialogdraw.GameEnd;
import com.bridatia.gamezer.billiard.dialogdraw.GameVsEnd;
import com.bridatia.gamezer.billiard.dialogdraw.Rule;
import com.bridatia.gamezer.billiard.dialogdraw.SettingDialog;
import com.bridatia.gamezer.billiard.dialogdraw.Win;
import com.bridatia.gamezer.billiard.mybutton.MyButtonCir;
import com.bridatia.gamezer.billiard.mybutton.MyButtonForDraw;
import com.bridatia.gamezer.billiard.mybutton.MyButtonSquare;
import com.bridatia.gamezer.billiard.particlesys.JinqiuParticleRender;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * 渲染视图的基类
 */
public class BaseSurfaceView extends GLSurfaceView {

    /**
     * curPlay starts as player_er.
     */
    public static final int player_er = -1;//玩家为第二轮
    public static final int player_AI = 1;//机器人为第一轮

    /**
     * hitBalltype holds one of these three values and stays noSure until set elsewhere.
     */
    public static final int noSure = 0;//未确定类型
    public static final int smallBall = 1;//小球为1
    public static final int bigBall = 2;//大球为2

    public MyActivity activity;//Activity引用

    //上一次触控事件X，Y坐标
    protected float mPreviousX;
    protected float mPreviousY;
    /**
     * Both angles are static, so they are shared by every view; the constructor reads them to
     * place the camera.
     */
    static float yAngle = 0;//摄像机观察点与目标点的连线与-Z轴的夹角
    static float xAngle = 0;//摄像机观察点与目标点的连线与XZ平面的夹角

    public static boolean isReticle = true;//准度瞄准仪是否显示

    float cx = 0;                //摄像机X坐标
    float cy = 0;                //摄像机Y坐标
    float cz = 0;                //摄像机Z坐标
    float tx = 0;                //观测点X坐标
    float ty = 0;                //观测点Y坐标
    float tz = 0;                //观测点Z坐标

    public boolean isDialog = false;

    /**
     * Holds the raw screen y of the last power-bar touch, not a 0..1 value; the fraction is
     * derived from it in isTiaoLidu and hitBaiqiu.
     */
    protected float lidu = 0;//击球力度
    /**
     * Wrapped into [-0.5, 0.5] by isTiaoJiaodu.
     */
    protected float jiaodutiao = 0;

    //小球在台面上位置
    public float red_x = 0;
    public float red_y = Constant.BOTTOM_YOFFSET;
    /**
     * When either of these is nonzero, CollisionUtil.collision adds extra velocity to the cue ball
     * on its first contact.
     */
    public float red_finalx = 0;
    public float red_finaly = 0;

    protected boolean isSelectBaiqiu = true;//白球图标是否按下
    public boolean isPause = false;//游戏暂停标志位
    protected boolean isSelecting = false;
    protected boolean isHand = true;
    public boolean isStart = true;
    public boolean isStartSuccess = false;
    public boolean isStartCue = false;
    public boolean isBaiCanot = false;

    protected boolean isInitFinish = false;
    public int hitBalltype = noSure;//0是未确定类型
    public int curPlay = player_er;
    public int winPlay = 0;
    public int ballNum = 0;
    protected boolean isSetCueAngleY = false;
    protected boolean isTiaoLidu = false;
    public boolean isFistCollisionBall = false;//首球检测
    public int fistCollisionBall = -1;//第一个接触到的球

    public String time = "0";

    public ArrayList<BallForControl> ballAl;//球链表

    public JinqiuParticleRender jinqiuRender;//进球粒子
    protected MyButtonForDraw chooseCueBtn;
    protected MyButtonForDraw settingBtn;
    public MyButtonSquare reticleBtn;

    public Cue cue;
    public BaseEntity baseDialog;

    public MyButtonCir hitBtn;
    protected MyButtonSquare jiaoduBtn;
    protected MyButtonSquare liduBtn;
    protected MyButtonSquare qiuzhuoBtn;
    public MyButtonCir selectBaiqiu;

    public BaseSurfaceView(Context context) {
        super(context);
        this.activity = (MyActivity) this.getContext();

        // The camera sits on a sphere of radius 22 around (tx, ty, tz). With both angles at 0 and
        // the target at the origin this gives (0, 0, 22).
        cx = (float) (tx + Math.cos(Math.toRadians(xAngle)) * Math.sin(Math.toRadians(yAngle)) * 22);
        cz = (float) (tz + Math.cos(Math.toRadians(xAngle)) * Math.cos(Math.toRadians(yAngle)) * 22);
        cy = (float) (ty + Math.sin(Math.toRadians(xAngle)) * 22);
        ballAl = new ArrayList<>();

        // Screen y is computed as screenHeight minus getViewY, the same flip used by
        // setBaiPosition when it converts back.
        hitBtn = new MyButtonCir(
                Constant.getViewX(Constant.BOTTOM_LENGTH / 2f + 2),
                Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_WIDE / 2f + 1.3f),
                1.9f * Constant.viewRadio, 1.9f * Constant.viewRadio);
        selectBaiqiu = new MyButtonCir(Constant.getViewX(-5), Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET),
                Constant.BALL_R * 6f * Constant.viewRadio, Constant.BALL_R * 6f * Constant.viewRadio);
        isStart = true;

        jiaoduBtn = new MyButtonSquare(Constant.getViewX(Constant.BOTTOM_LENGTH / 2f + 1.9f),
                Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET - 1),
                2f * Constant.viewRadio, Constant.BOTTOM_WIDE * 0.9f * Constant.viewRadio);
        liduBtn = new MyButtonSquare(Constant.getViewX(-Constant.BOTTOM_LENGTH / 2 - 2.1f),
                Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET),
                2f * Constant.viewRadio, Constant.BOTTOM_WIDE * 0.9f * Constant.viewRadio);

        // Covers the table surface plus edge_WIDE on each side; its hit test gates cue aiming and
        // dragging.
        qiuzhuoBtn = new MyButtonSquare(Constant.getViewX(0),
                Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET),
                (Constant.BOTTOM_LENGTH + Constant.edge_WIDE * 2) * Constant.viewRadio,
                (Constant.BOTTOM_WIDE + Constant.edge_WIDE * 2) * Constant.viewRadio);

    }

    /**
     * Resets the static BallGoThread flags and the per-shot placement flags. hitBalltype, curPlay,
     * winPlay and ballNum are left untouched.
     */
    protected void initGameData() {
        BallGoThread.ballMoved = false;
        BallGoThread.isInto = false;

        red_x = 0;
        red_y = Constant.BOTTOM_YOFFSET;
        red_finalx = 0;
        red_finaly = 0;

        isSelectBaiqiu = true;
        isHand = true;
        isBaiCanot = false;

        isPause = false;
        isSelecting = false;
        isStart = true;
        isStartSuccess = false;
        isStartCue = false;


        // -1 is the same value disDialog uses for no dialog.
        BaseEntity.type = -1;
    }

    /**
     * Requires ballAl to hold at least one ball. The touch is clamped to the playing area inset by
     * one ball radius, then written to ball 0 in table coordinates.
     */
    protected void setBaiPosition(float x, float y, boolean start) {
        x = Math.max(Constant.getViewX(-Constant.BOTTOM_LENGTH / 2 + Constant.BALL_R), x);
        x = Math.min(Constant.getViewX(Constant.BOTTOM_LENGTH / 2 - Constant.BALL_R), x);

        // Because screen y is flipped, the upper table edge gives the lower pixel bound.
        y = Math.max(Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET - Constant.BALL_R), y);
        y = Math.min(Constant.screenHeight - Constant.getViewY(-Constant.BOTTOM_WIDE / 2 + Constant.BOTTOM_YOFFSET + Constant.BALL_R), y);

        // On a start placement, the ball is also kept at or left of table x = -4.
        if (start && x > Constant.getViewX(-4)) {
            x = Constant.getViewX(-4);
        }

        selectBaiqiu.setXY1(x, y);
        ballAl.get(0).xOffset = Constant.getOpenX(x);
        ballAl.get(0).yOffset = Constant.getOpenY(Constant.screenHeight - y);

        // Recomputed on every move, so isBaiCanot reflects only the latest spot.
        isBaiCanot = ballAl.get(0).isCollison(ballAl);
    }

    /**
     * Limits ball 0 to the left half of a disc of radius 1.4 centred on table (-4.7,
     * BOTTOM_YOFFSET). For example, x at -4.7 allows y within b ± 1.4·viewRadio, while x at -6.1
     * gives dy = 0 and forces y to b.
     */
    protected void setBaiPosition(float x, float y) {
        if (x > Constant.getViewX(-4.7f)) {
            x = Constant.getViewX(-4.7f);
        }
        if (x < Constant.getViewX(-6.1f)) {
            x = Constant.getViewX(-6.1f);
        }

        // 限制在以(-4.7, BOTTOM_YOFFSET)为圆心的圆内
        float b = Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET);
        float dy = (float) Math.sqrt(1.4f * 1.4f * Constant.viewRadio * Constant.viewRadio - (x - Constant.getViewX(-4.7f)) * (x - Constant.getViewX(-4.7f)));
        if (y > b + dy) {
            y = b + dy;
        }
        if (y < b - dy) {
            y = b - dy;
        }

        selectBaiqiu.setXY1(x, y);
        ballAl.get(0).xOffset = Constant.getOpenX(x);
        ballAl.get(0).yOffset = Constant.getOpenY(Constant.screenHeight - y);

        isBaiCanot = ballAl.get(0).isCollison(ballAl);
    }

    /**
     * Rotates only while the cue is shown and not animating. Setting isSetCueAngleY makes the next
     * isSetCueAngleY_Touch clear the flag instead of re-aiming at the touch point.
     */
    protected void setCueAngleY(boolean ud, float cur_rotate) {
        // 设置球杆Y轴转动角。
        if (cue.isShowCueFlag() && !cue.isShowingAnimFlag()) {
            isSetCueAngleY = true;
            if (ud) {
                Cue.angleY += cur_rotate;
            } else {
                Cue.angleY -= cur_rotate;
            }
            // Only one wrap per call, so this keeps the angle within [0, 360] only for steps under
            // 360; for example 358 + 5 = 363 becomes 3.
            if (Cue.angleY < 0) Cue.angleY += 360;
            if (Cue.angleY > 360) Cue.angleY -= 360;
        }
    }

    protected void setCueAngleY(float cur_rotate) {
        // 设置球杆Y轴转动角。
        if (cue.isShowCueFlag() && !cue.isShowingAnimFlag()) {
            isSetCueAngleY = true;

            Cue.angleY += cur_rotate;

            if (Cue.angleY < 0) Cue.angleY += 360;
            if (Cue.angleY > 360) Cue.angleY -= 360;
        }
    }

    /**
     * Returns true when a drag inside the table rotated the cue. (bx, by) is the pivot. Rotation
     * happens when the angle between the current and previous pointer vectors exceeds a threshold.
     */
    protected boolean isSetCueAngleY(float x, float y, float bx, float by) {
        // 判断是否可以设置球杆Y轴转动角
        if (qiuzhuoBtn.isMove(x, y)) {
            float toud = 0;
            // The threshold applies only before rotation starts: it is 1/dis degrees, with dis
            // being the pixel distance scaled by widthRadio and divided by 60. Thus dis = 2 needs
            // 0.5°, and dis = 0.5 needs 2°, so touches near the pivot must turn further.
            if (!isSetCueAngleY) {
                float dis = (float) Math.sqrt(((x - bx) * (x - bx) + (y - by) * (y - by))) / Constant.widthRadio;
                dis /= 60;
                // True only for NaN, which then falls back to a 1° threshold.
                if (dis != dis) {
                    toud = 1;
                } else {
                    toud = 1f / dis;
                }
            }

            float angle = CollisionUtil.angle(new float[]{x - bx, y - by}, new float[]{this.mPreviousX - bx, this.mPreviousY - by});

            float degrees = (float) Math.abs(Math.toDegrees(angle));
            if (degrees > toud) {
                float disx = x - mPreviousX;
                float disy = y - mPreviousY;
                // The dominant drag axis, together with the side of ball 0 the finger is on,
                // decides the rotation direction.
                if (Math.abs(disy) > Math.abs(disx)) {
                    setCueAngleY(y > mPreviousY ? x < Constant.getViewX(ballAl.get(0).xOffset) : x > Constant.getViewX(ballAl.get(0).xOffset), degrees);
                } else {
                    setCueAngleY(x < mPreviousX ? y < Constant.screenHeight - Constant.getViewY(ballAl.get(0).yOffset) : y > Constant.screenHeight - Constant.getViewY(ballAl.get(0).yOffset), degrees);
                }
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * A touch inside the table aims the cue at the touch point, unless a drag just rotated it, in
     * which case only the flag is cleared. Either way the stored power and cue.dis are reset.
     */
    protected boolean isSetCueAngleY_Touch(float x, float y) {
        // 判断是否可以设置球杆Y轴转动角
        if (qiuzhuoBtn.isMove(x, y)) {
            if (!isSetCueAngleY) {
                cue.calcuAngle(ballAl.get(0).xOffset, ballAl.get(0).yOffset, x, y);
            } else {
                isSetCueAngleY = false;
            }
            lidu = 0;
            cue.dis = 0;
            return true;
        }

        isSetCueAngleY = false;
        return false;
    }

    protected boolean isTiaoLidu(float x, float y) {
        if (liduBtn.isMove(x, y)) {
            lidu = y;
            // Maps y to a fraction: 0 at screenHeight/2 − 2.35·viewRadio, rising by 1 every
            // 6.4·viewRadio. For example, y = screenHeight/2 + 0.85·viewRadio gives 3.2/6.4 = 0.5.
            float percentage = (lidu - (Constant.screenHeight / 2 - Constant.viewRadio * 2.35f)) / (Constant.viewRadio * 6.4f);

            // Touches above the zero point leave cue.dis unchanged.
            if (percentage > 0) {
                cue.dis = percentage;
            }
            isTiaoLidu = true;

            return true;
        }
        return false;
    }

    protected boolean isTiaoJiaodu(float x, float y) {
        // Needs a vertical move of more than widthRadio pixels; each accepted event turns the cue
        // 0.05°.
        if (Math.abs(y - mPreviousY) > Constant.widthRadio && jiaoduBtn.isMove(x, y)) {
            setCueAngleY(y > mPreviousY ? x < Constant.getViewX(ballAl.get(0).xOffset) : x > Constant.getViewX(ballAl.get(0).xOffset), 0.05f);

            jiaodutiao -= (y - mPreviousY) / Constant.viewRadio;
            // Past either end the value jumps to the opposite end rather than clamping.
            if (jiaodutiao > 0.5f) {
                jiaodutiao = -0.5f;
            } else if (jiaodutiao < -0.5f) {
                jiaodutiao = 0.5f;
            }
            return true;
        }
        return false;
    }

    /**
     * A release in the left 3/22 of the screen (150 px on a 1100 px screen) fires using the power
     * stored in lidu. A release anywhere else cancels the power.
     */
    protected boolean hitBaiqiu(float x, float y) {
        if (x < 3 / 22.0 * Constant.screenWidth) {
            float percentage = (lidu - (Constant.screenHeight / 2 - Constant.viewRadio * 2.35f)) / (Constant.viewRadio * 6.4f);
            lidu = 0;
            // Fires only with positive power while the cue can shoot and is shown. Clearing
            // isCanCue prevents a second shot until it is set again.
            if (percentage > 0 && cue.isCanCue && cue.isShowCueFlag()) {
                cue.isCanCue = false;

                Constant.vBall = Constant.vBase * percentage;
                isHand = false;
                new CueAnimateThread(this).start();   //开启球杆动画

                // Arms first-ball detection for the coming shot.
                isFistCollisionBall = true;

                return true;
            }
        } else {
            lidu = 0;
            cue.dis = 0;
        }
        return false;
    }

    /**
     * Fires without the power, isCanCue or visibility checks, taking the fraction directly and
     * also writing it to cue.dis.
     */
    protected void aiHitBaiqiu(float percentage) {
        cue.isCanCue = false;
        cue.dis = percentage;
        Constant.vBall = Constant.vBase * percentage;
        isHand = false;

        isFistCollisionBall = true;
        new CueAnimateThread(this).start();   //开启球杆动画
        lidu = 0;
    }

    public void showDialog(int type) {//显示的Dialog
        isDialog = true;
        // When the new or current type is an end type, the reference is dropped without calling
        // recycle(gl).
        if (type == BaseEntity.AIEND || type == BaseEntity.END ||
                BaseEntity.type == BaseEntity.END || BaseEntity.type == BaseEntity.AIEND) {
            //如果是游戏结束，则需要等待所有的其他Dialog都被回收了(recycle)，才能显示
            BaseEntity.type = type;
            this.baseDialog = null;//将先前那个Dialog的引用置为null
        } else {
            BaseEntity.type = type;
        }
    }

    public void recycle() {
    }

    /**
     * Needs the GL context to free textures. It returns true when there is no dialog, when the
     * dialog already matches BaseEntity.type, or when the type is not one listed here. On a
     * mismatch it recycles the dialog, nulls the reference and returns false.
     */
    public boolean recycleDialog(GL10 gl) {//当前Dialog与要显示的类型不符时回收它
        if (this.baseDialog != null) {
            if (BaseEntity.type == BaseEntity.EXIT && baseDialog.getClass() != Exit.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.ChooseCue && baseDialog.getClass() != ChooseCue.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.END && baseDialog.getClass() != GameEnd.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.AIEND && baseDialog.getClass() != GameVsEnd.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.RULE && baseDialog.getClass() != Rule.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.SETTING && baseDialog.getClass() != SettingDialog.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.WinContinue && baseDialog.getClass() != Win.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else if (BaseEntity.type == BaseEntity.BaiHitPosition && baseDialog.getClass() != BaiHitPosition.class) {
                this.baseDialog.recycle(gl);
                this.baseDialog = null;
            } else {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Clears the type but keeps baseDialog, so recycleDialog can still free it later.
     */
    public void disDialog() {//不显示Dialog
        this.isDialog = false;
        BaseEntity.type = -1;
    }

    /**
     * Unlike disDialog, only the reference is cleared: the type stays set and nothing is released
     * on the GL side.
     */
    public void cycleDialog() {//释放Dialog引用
        this.baseDialog = null;
    }

    public void initGame() {
    }

    public void initBallP() {
    }

}
