/*
 * Provides 2D vector helpers and the ball-to-ball collision response in table coordinates.
 * collision first reconciles positions, either snapping a first-hit ball to Cue.getzhunxing() or
 * backing an overlapping ball out along its own motion. It then splits both velocities into parts
 * along and across the line of centres and swaps the along-line parts, as in an equal-mass elastic
 * hit. getBallDir applies the same split to predict a shot against a resting target, and the mv
 * reference supplies the sound playback and the red_final offsets.
 */
package com.bridatia.gamezer.billiard.eightball;

import android.util.Log;

public class CollisionUtil {

    BaseSurfaceView mv;

    public CollisionUtil(BaseSurfaceView mv) {
        this.mv = mv;
    }

    public static float dotProduct(float[] vec1, float[] vec2) {// 点乘，运算结果是标量，这里用来求夹角
        return vec1[0] * vec2[0] + vec1[1] * vec2[1];
    }

    // 求模
    public static float mould(float[] vec) {
        return (float) Math.sqrt(vec[0] * vec[0] + vec[1] * vec[1]);
    }

    /**
     * Clamping guards against float rounding pushing the cosine slightly past ±1. A zero-length
     * vector makes the ratio NaN, which passes the clamp and yields NaN.
     */
    public static float angle(float[] vec1, float[] vec2) {// 反余弦求夹角，注意处理数据越界问题
        float dp = dotProduct(vec1, vec2);
        float m1 = mould(vec1);
        float m2 = mould(vec2);
        float acos = dp / (m1 * m2);

        // 异常数据处理
        if (acos > 1) {
            acos = 1;
        } else if (acos < -1) {
            acos = -1;
        }
        return (float) Math.acos(acos);
    }

    /**
     * 计算两球碰撞后每个球的速度
     *
     * @param ballA 球A
     * @param ballB 球B
     * @return 是否碰撞
     */
    public boolean collision(BallForControl ballA, BallForControl ballB) {
        // BA points from B to A.
        float BAx = (ballA.xOffset - ballB.xOffset);//B-A的向量
        float BAy = (ballA.yOffset - ballB.yOffset);
        float mvBA = mould(new float[]{BAx, BAy});
        // NaN positions abort without changing any velocity.
        if (mvBA != mvBA) {
            return false;
        }
        // When the balls are farther apart than 2R, the method proceeds only if A has
        // isMuqiuFistColl2 and B has isGoalBall, letting a predicted first hit resolve before
        // actual contact.
        if (!ballA.isMuqiuFistColl2 && mvBA > Constant.BALL_2R) {
            return false;
        }
        if (!ballB.isGoalBall && mvBA > Constant.BALL_2R) {
            return false;
        }
        //防止球间出现较大的缝隙
        boolean isPartial = false;
        // First-contact path: the flags are cleared so it runs once, A is snapped to the aim point
        // from Cue.getzhunxing(), and BA is recomputed.
        if (ballA.isMuqiuFistColl) {
            ballA.isMuqiuFistColl = false;
            ballA.isMuqiuFistColl2 = false;
            ballB.isGoalBall = false;

            float[] zhun = Cue.getzhunxing();
            ballA.xOffset = zhun[0];
            ballA.yOffset = zhun[1];

            BAx = (ballA.xOffset - ballB.xOffset);//B-A的向量
            BAy = (ballA.yOffset - ballB.yOffset);
            mvBA = mould(new float[]{BAx, BAy});

            if (ballA.mSurfaceView.red_finalx != 0 || ballA.mSurfaceView.red_finaly != 0) {
                isPartial = true;
            }

        } else {
            // When the balls overlap, A is moved back along its own velocity by the overlap. For
            // example, an overlap of 0.02 with velocity (3, 4) shifts A by (−0.012, −0.016).
            if (mvBA < Constant.BALL_2R) {
                float dis = Constant.BALL_2R - mvBA;
                float vA1 = (float) Math.sqrt(ballA.vx * ballA.vx + ballA.vy * ballA.vy);
                // A NaN speed falls back to the sum of the components.
                if (vA1 != vA1) {
                    vA1 = ballA.vx + ballA.vy;
                }
                ballA.xOffset -= ballA.vx * dis / vA1;//向量除以距离
                ballA.yOffset -= ballA.vy * dis / vA1;
                BAx = (ballA.xOffset - ballB.xOffset);//B-A的向量
                BAy = (ballA.yOffset - ballB.yOffset);
                mvBA = mould(new float[]{BAx, BAy});
            }
        }

        //B球速度分解为垂直和平行于BA方向的速度
        float vB = (float) Math.sqrt(ballB.vx * ballB.vx + ballB.vy * ballB.vy);
        float vbCollx = 0;//平行
        float vbColly = 0;
        float vbVerticalX = 0;//垂直
        float vbVerticalY = 0;
        // Speeds of 0.1 or less count as zero, so a nearly resting ball contributes nothing.
        if (0.1f < vB) {
            float bAngle = angle(new float[]{ballB.vx, ballB.vy}, new float[]{BAx, BAy});
            float vbColl = vB * (float) Math.cos(bAngle);
            vbCollx = vbColl / mvBA * (BAx);
            vbColly = vbColl / mvBA * (BAy);
            vbVerticalX = ballB.vx - vbCollx;
            vbVerticalY = ballB.vy - vbColly;
        }

        //A球速度分解为垂直和平行于BA方向的速度
        float vA = (float) Math.sqrt(ballA.vx * ballA.vx + ballA.vy * ballA.vy);
        float vaCollx = 0;
        float vaColly = 0;
        float vaVerticalX = 0;
        float vaVerticalY = 0;
        // Passes A's speed as a fraction of vBase to the sound call.
        mv.activity.playSound(2, 0, vA / Constant.vBase);
        if (0.1f < vA) {
            float aAngle = angle(new float[]{ballA.vx, ballA.vy}, new float[]{BAx, BAy});
            float vaColl = vA * (float) Math.cos(aAngle);
            vaCollx = vaColl / mvBA * (BAx);
            vaColly = vaColl / mvBA * (BAy);
            vaVerticalX = ballA.vx - vaCollx;
            vaVerticalY = ballA.vy - vaColly;
        }

        // Each ball keeps its own perpendicular part and takes the other's along-line part.
        ballA.vx = (vaVerticalX + vbCollx);
        ballA.vy = (vaVerticalY + vbColly);

        // Adds vBall·0.3·red_finaly/1.6 along the cue direction and vBall·0.2·red_finalx/1.6
        // across it.
        if (isPartial) {
            ballA.vx += (float) (Constant.vBall * Math.cos(Math.toRadians(Cue.angleY)) * (ballA.mSurfaceView.red_finaly / 1.6) * 0.3);
            ballA.vy += (float) (Constant.vBall * Math.sin(Math.toRadians(Cue.angleY)) * (ballA.mSurfaceView.red_finaly / 1.6) * 0.3);

            ballA.vx += (float) (Constant.vBall * Math.sin(Math.toRadians(Cue.angleY)) * (ballA.mSurfaceView.red_finalx / 1.6) * 0.2);
            ballA.vy += (float) (Constant.vBall * Math.cos(Math.toRadians(Cue.angleY)) * (-ballA.mSurfaceView.red_finalx / 1.6) * 0.2);
        }
        ballB.vx = (vbVerticalX + vaCollx);
        ballB.vy = (vbVerticalY + vaColly);

        float vb = ballB.vx * ballB.vx + ballB.vy * ballB.vy;
        // A struck ball left with a speed between 0 and 0.1 is scaled up to exactly 0.1; for
        // example, speed 0.05 gives a scale of 2.
        if (0.1f * 0.1f > vb && vb > 0) {
            float scale = 0.1f / (float) Math.sqrt(vb);
            ballB.vx = ballB.vx * scale;
            ballB.vy = ballB.vy * scale;
            Log.e("--------->", "碰撞矫正 ");
        }

        // Both distance counters restart after a hit.
        ballA.distance = 0;
        ballB.distance = 0;

        return true;
    }

    /**
     * 球是否接触一点
     *
     * @param x    该点的x坐标
     * @param y    该点的y坐标
     * @param ball 该球
     * @return 是否接触
     */
    public boolean isCollisionPoint(float x, float y, BallForControl ball) {
        //与小球接触的点坐标
        if (Math.sqrt((x - ball.xOffset) * (x - ball.xOffset) + (y - ball.yOffset) * (y - ball.yOffset)) < Constant.BALL_R) {
            // Speed is preserved and only the direction changes.
            float aAngle = Constant.calcuAngle(ball.xOffset - x, ball.yOffset - y, 0, 0);//求反弹的角度

            float vA = (float) Math.sqrt(ball.vx * ball.vx + ball.vy * ball.vy); // 球的速度
            ball.vx = (float) (vA * Math.cos(Math.toRadians(aAngle)));//速度大小不变，方向沿接触点指向球心
            ball.vy = (float) (vA * Math.sin(Math.toRadians(aAngle)));
            return true;
        }
        return false;
    }

    /**
     * 预测白球与目标球碰撞后两球的速度
     *
     * @param x1     白球x
     * @param y1     白球y
     * @param vball  白球速度
     * @param angley 击球角度
     * @param x2     目标球x
     * @param y2     目标球y
     * @return 两球的方向
     */
    public static float[] getBallDir(float x1, float y1, float vball, float angley, float x2, float y2) {
        float BAx = (x1 - x2);//B-A的向量
        float BAy = (y1 - y2);
        float mvBA = mould(new float[]{BAx, BAy});

        float vbCollx = 0;//平行
        float vbColly = 0;
        float vbVerticalX = 0;//垂直
        float vbVerticalY = 0;

        float vA = vball;
        float vx = (float) (vball * Math.cos(Math.toRadians(angley)));
        float vy = (float) (vball * Math.sin(Math.toRadians(angley)));
        float aAngle = angle(new float[]{vx, vy}, new float[]{BAx, BAy});
        float vaColl = vA * (float) Math.cos(aAngle);
        float vaCollx = vaColl / mvBA * (BAx);
        float vaColly = vaColl / mvBA * (BAy);
        float vaVerticalX = vx - vaCollx;
        float vaVerticalY = vy - vaColly;

        float pvx = vaVerticalX + vbCollx;
        float pvy = vaVerticalY + vbColly;
        float pbx = vbVerticalX + vaCollx;
        float pby = vbVerticalY + vaColly;

        return new float[]{pvx, pvy, pbx, pby};
    }

    /**
     * Table x = −11 maps to pixel 0.
     */
    public int getViewX(float x) {
        return (int) ((x + 11) * Constant.viewRadio);
    }

    /**
     * Table y = 0 maps to the vertical centre of the screen.
     */
    public int getViewY(float y) {
        return (int) (Constant.screenHeight / 2 + Constant.viewRadio * y);
    }
}
