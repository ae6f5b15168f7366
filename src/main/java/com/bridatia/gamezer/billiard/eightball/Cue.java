/*
 * Draws the billiard cue, its aiming line, the aiming circle and two guide lines with OpenGL ES
 * 1.x, and turns a screen touch into the shooting angle. calcuAngle writes the static angleY.
 * setZhunxingDis and setMiaoZhun supply the aim point and the guide-line data. drawSelf reads all
 * of these each frame, together with dis, the distance the cue is pulled back. The texture setters
 * (setZhunxian, setTexiao1, setCueRenderer) must be called before drawSelf reaches the parts that
 * use them. CueAnimateThread reads the static angleY, usingCue, goalBall and force to launch the
 * cue ball once changeDisWithBall has brought dis to zero.
 */
package com.bridatia.gamezer.billiard.eightball;

import com.game.particles.CueGLRenderer;
import com.bridatia.gamezer.billiard.dialogdraw.ChooseCue;

import javax.microedition.khronos.opengles.GL10;

public class Cue {

    /**
     * Shooting direction in degrees, applied as a rotation about the z axis. calcuAngle keeps it
     * in (0, 360]. It is static so CueAnimateThread can read it.
     */
    public static float angleY = 0;                                            // 球杆的角度
    /**
     * Index into the ball list that CueAnimateThread marks as the goal ball; a negative value
     * marks none.
     */
    public static int goalBall = 0;                                                //目标球索引
    public static int usingCue = 0;
    /**
     * Speed multiplier for each cue style 0-5, applied to the cue ball's launch speed; 1.2 makes
     * the shot 20% faster than the base speed.
     */
    public static float[] force =
            {1, 1.1f, 1.2f, 1, 1.1f, 1.2f
            };    //较弱,正常,超强,较弱,正常,超强球力系数
    /**
     * Length factor for each cue style, used for the two guide lines drawn when the aim point
     * meets another ball.
     */
    public static float[] force_l =                        //较弱,正常,超强,较弱,正常,超强球力系数
            {0.7f, 0.95f, 1.2f, 0.7f, 0.95f, 1.2f
            };
    /**
     * One textured quad for each cue style; usingCue picks which one is drawn, so it must stay
     * below 6 and below the number of texture ids passed to the constructor.
     */
    private TextureRect[] textureRect = new TextureRect[6];
    /**
     * Cue sizes in table units, filled by the constructor.
     */
    float[] length = new float[3];
    float[] width = new float[3];                            // 球杆尺寸

    private TextureRect zhunxian;                                // 准星准线
    private TextureRect zhuncir;                                    // 准星圆圈
    private TextureRect zhunxian2;                                // 准星准线
    /**
     * Pixels per table unit, because the table spans 22 units (-11 to 11) across the screen width.
     */
    private float radio;                                        // 屏幕宽度 / 22

    /**
     * The aim point is static, so every Cue instance shares it; getzhunxing reads it.
     */
    private static float zhunxing_x;
    private static float zhunxing_y;                            // 虚拟准星的坐标

    /**
     * Start point of the second guide line, set by setMiaoZhun.
     */
    private float zhunxing_x2, zhunxing_y2;                //球杆碰球点的坐标
    private float angle1 = 0;
    private float angle2 = 0;

    float gforce;
    float zxLength;

    private boolean showingAnimFlag = false;                // 是否在显示后退动画
    public boolean showCueFlag = true;                        // 是球杆否显示, 绘画球杆使用
    public boolean isZhunxian2;                                // 是否显示第二根准线
    /**
     * Pull-back distance of the cue from the ball. drawSelf moves the cue back by this amount, and
     * changeDisWithBall shrinks it to zero for the strike.
     */
    public float dis = 0;                                    // 球杆和球的距离
    public boolean isCanCue = true;                            // 往回拉的时候是否可以将球杆发射
    /**
     * Splits the length between the two guide lines: the first gets this fraction and the second
     * gets 1 minus it, each held to at least 0.1.
     */
    public float force_length = 0f;

    /**
     * Current frame of the glow effect. Cue styles 2 and 1 share it and wrap it after 16 and 11.
     */
    public int index = 0;                                        //用于绘制特效
    int delay = 3;
    /**
     * Flash alpha for cue styles above 2; drawSelf changes it by step every frame.
     */
    float apha = 0.1f;
    float step = 0.02f;

    // ---------------------------------------------------------------------------
    private CueGLRenderer cueRenderer;
    public void setCueRenderer(CueGLRenderer cueRenderer) {
        this.cueRenderer = cueRenderer;
    }
    private TextureRect[] texiao1;                    //用于绘制蓝色光效
    private TextureRect[] texiao2;                    //用于绘制蓝色光效

    /**
     * Scales each raw length by BALL_R/20 and each width by BALL_R/25, so a length of 100 becomes
     * 5 ball radii. The arrays are sized from length but filled once per texture id, so texID must
     * not be longer than length, width or 6 entries.
     */
    public Cue(int[] texID, float[] length, float[] width)   //构造方法 , 传入图片id , 球杆长度和宽度
    {
        this.length = new float[length.length];
        this.width = new float[length.length];
        for (int i = 0, n = texID.length; i < n; i++) {
            textureRect[i]
                    = new TextureRect(length[i] / 20 * Constant.BALL_R, width[i] / 25 * Constant.BALL_R, 0f, texID[i]
                    , new float[] {0f, 0f, 0f, 1f, 1f, 1f,
                    1f, 1f, 1f, 0f, 0f, 0f
            });
            this.length[i] = length[i] / 20 * Constant.BALL_R;
            this.width[i] = width[i] / 25 * Constant.BALL_R;
        }
        radio = Constant.screenWidth / 22f;
        usingCue = ChooseCue.useCue;
    }

    public void setTexiao1(TextureRect[] texiao1, TextureRect[] texiao2) {
        this.texiao1 = texiao1;
        this.texiao2 = texiao2;
    }

    /**
     * Returns false without drawing when the cue is hidden. x and y give the cue ball position and
     * z the depth passed to glTranslatef_forZ. flag, together with isZhunxian2, turns on the guide
     * lines, and overEdge tints the aim circle red.
     */
    public boolean drawSelf(GL10 gl, float x, float y, float z, boolean flag, boolean overEdge) {
        if (!showCueFlag) return false;

        // 绘画球杆的menglong纹理
        {

            if (usingCue > 3)    // 当使用炫丽球杆的时候绘画蒙笼特效
            {
                cueRenderer.onDrawFrame(gl, x - x * 0.05f, y - y * 0.05f, -1.5f, z + 0.1f, dis, usingCue);
            }


            // 开始绘画球杆
            gl.glPushMatrix();

            Constant.glTranslatef_forZ(gl, x, y, 1.16f + Constant.BALL_R, z + 0.1f);

            gl.glRotatef(angleY, 0, 0, 1);        // 画球杆之前的角度和平移

            // Once rotated, the cue moves along -x by half its length plus BALL_R and 0.1. This
            // puts it behind the ball, opposite the shot direction, and dis slides it back
            // further.
            gl.glTranslatef(-length[usingCue] / 2 - Constant.BALL_R - 0.1f - dis, 0, 0);    // 后退距离

            if (usingCue > 2) {
                // Alpha starts at 0.1 and rises by 0.02 each frame. After it reaches 1 it falls
                // back to 0.5, then keeps bouncing between 0.5 and 1. The colour returns to white
                // at the end of drawSelf.
                gl.glColor4f(1, 1, 1, apha);                        //用于实现超强球杆的闪烁的特效
                apha += step;
                if (apha >= 1f) {
                    step = -0.02f;
                }
                if (apha <= 0.5f) {
                    step = 0.02f;
                }
            }

            textureRect[usingCue].drawSelf(gl);

            if (usingCue == 2)                //用于绘制蓝色闪烁球杆特效画在中间
            {
                gl.glTranslatef(0, 0, 0.05f);
                texiao1[index].drawSelf(gl);
                // Because delay starts at 3, the frame advances on every 4th call, cycling texiao1
                // frames 0-16.
                if (delay <= 0) {
                    delay = 3;
                    index++;
                    if (index > 16) {
                        index = 0;
                    }
                } else {
                    delay--;
                }
            } else if (usingCue == 1) {
                gl.glTranslatef(0, 0, 0.05f);
                texiao2[index].drawSelf(gl);
                if (delay <= 0) {
                    // delay resets to 4, so texiao2 then advances on every 5th call, cycling
                    // frames 0-11.
                    delay = 4; 
                    index++;
                    if (index > 11) {
                        index = 0;
                    }
                } else {
                    delay--;
                }
            }

            gl.glPopMatrix();

        }

        // 开始绘画准星准线
        {

            gl.glPushMatrix();
            Constant.glTranslatef_forZ(gl, x, y, 1.17f + Constant.BALL_R, z);
            gl.glRotatef(angleY, 0, 0, 1);

            // The distance from the ball to the aim point sets the aim line's x scale.
            // getScale_forZ corrects it for depth so the line's length matches that distance.
            float zxLength = (float) Math.sqrt((x - zhunxing_x) * (x - zhunxing_x) + (y - zhunxing_y) * (y - zhunxing_y));
            gl.glScalef(zxLength / Constant.BOTTOM_LENGTH * 2f * Constant.getScale_forZ(1.17f + Constant.BALL_R, z), 1, 1);    // 计算准星准线的长度
            gl.glTranslatef(Constant.BOTTOM_LENGTH / 4, 0, 0);
            zhunxian.drawSelf(gl);//绘画准线
            gl.glPopMatrix();

            gl.glPushMatrix();
            Constant.glTranslatef_forZ(gl, zhunxing_x, zhunxing_y, 1.1800001f + Constant.BALL_R, z);
            // Scaling both axes by getScale_forZ cancels perspective, so the circle keeps a
            // constant size.
            gl.glScalef(Constant.getScale_forZ(1.1800001f + Constant.BALL_R, z), Constant.getScale_forZ(1.1800001f + Constant.BALL_R, z), 1);            //无视透视画圆形准星

            if (overEdge) {
                gl.glColor4f(1, 0, 0, 1);
            }
            zhuncir.drawSelf(gl);
            if (overEdge) {
                gl.glColor4f(1, 1, 1, 1);
            }
            gl.glPopMatrix();

            if (isZhunxian2 && flag)                            // 当准星碰到其他球时把该化出来
            {
                gl.glPushMatrix();
                Constant.glTranslatef_forZ(gl, zhunxing_x, zhunxing_y, 1.19f + Constant.BALL_R, z);
                gl.glRotatef(angle1, 0, 0, 1);

                // Example: force_length 0.3 with cue 1 (0.95) scales this line by 0.3*0.95/2 =
                // 0.1425 and the second line by 0.7*0.95/2 = 0.3325, before the depth factor.
                gl.glScalef(Constant.getScale_forZ(1.19f + Constant.BALL_R, z) * Math.max(force_length, 0.1f) * force_l[usingCue] / 2f
                        , Constant.getScale_forZ(1.19f + Constant.BALL_R, z), 1);

                gl.glTranslatef(Constant.BALL_R * 5f, 0, 0);
                zhunxian2.drawSelf(gl);					//绘画准线2
                gl.glPopMatrix();

                gl.glPushMatrix();
                Constant.glTranslatef_forZ(gl, zhunxing_x2, zhunxing_y2, 1.19f + Constant.BALL_R, z);
                gl.glRotatef(angle2, 0, 0, 1);
                gl.glScalef(Constant.getScale_forZ(1.19f + Constant.BALL_R, z) *
                        Math.max((1 - force_length), 0.1f) * force_l[usingCue] / 2f
                        , Constant.getScale_forZ(1.19f + Constant.BALL_R, z), 1);
                gl.glTranslatef(Constant.BALL_R * 5f, 0, 0);
                zhunxian2.drawSelf(gl);					//绘画准线22
                gl.glPopMatrix();
            }

            // Restores opaque white after the red circle or the flashing cue alpha.
            gl.glColor4f(1, 1, 1, 1);
        }

        // 绘画球杆结束
        return true;
    }

    /**
     * Converts the ball position from table units to screen pixels, flipping y because screen y
     * grows downward, then takes the direction from the ball to the touch point. A touch straight
     * below the ball on screen (resX 0, resY > 0) gives 360 - 90 = 270, which points down in table
     * space. A touch straight above gives 360 - 270 = 90. A touch straight to the right gives
     * atan(-infinity) = -90 degrees, so the angle is 360.
     */
    public void calcuAngle(float ballX, float ballY, float screenX, float screenY) {

        ballX = radio * (11f + ballX);                    //_dx (-11 ~ 11)
        ballY = Constant.screenHeight / 2 - radio * ballY;                    // _dy ( -5 ~ 5 ) , 屏幕坐标y轴和OpenGL的y轴正好反过来
        float resX = screenX - ballX;
        float resY = screenY - ballY;

        {
            if (resY >= 0) {
                angleY = (360 - (float) Math.toDegrees(Math.atan((-resX) / resY) + Math.PI / 2));
            } else if (resY < 0) {
                angleY = (360 - (float) Math.toDegrees(Math.atan((-resX) / resY) + 1.5 * Math.PI));
            }
        }

        if (angleY < 0) {
            angleY = 360 + angleY;
        }
    }

    public void setZhunxian(TextureRect zhunxian, TextureRect zhuncir, TextureRect zhunxian2) {
        this.zhunxian = zhunxian;
        this.zhuncir = zhuncir;
        this.zhunxian2 = zhunxian2;
    }

    public void setShowingAnimFlag(boolean showingAnimFlag) {
        this.showingAnimFlag = showingAnimFlag;
    }

    /**
     * CueAnimateThread calls this every 40 ms, so a pull-back of 0.5 reaches 0 after about 5
     * calls.
     */
    public float changeDisWithBall() {
        dis -= 0.1f;
        if (dis < 0) {
            dis = 0;
        }
        return dis;
    }

    public float getAngle() {
        return angleY;
    }

    public void setShowCueFlag(boolean showCueFlag) {
        this.showCueFlag = showCueFlag;
    }

    public boolean isShowingAnimFlag() {
        return showingAnimFlag;
    }

    public boolean isShowCueFlag() {
        return showCueFlag;
    }

    public void setZhunxingDis(float dx, float dy) {
        zhunxing_x = dx;
        zhunxing_y = dy;
    }

    public void setMiaoZhun(float angle1, float angle2, float fl, float dx, float dy) {
        this.angle1 = angle1;
        this.angle2 = angle2;
        this.zhunxing_x2 = dx;
        this.zhunxing_y2 = dy;
        force_length = fl;
    }

    public static float[] getzhunxing() {
        return new float[] {zhunxing_x, zhunxing_y};
    }
}
