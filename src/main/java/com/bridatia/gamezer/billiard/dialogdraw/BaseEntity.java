/*
 * Base class for dialogs drawn in the OpenGL scene. It loads the shared dimming backdrop and
 * supplies default handlers: the touch methods return true, and the draw, close and recycle
 * methods do nothing. The int constants name dialog kinds, and the static type field stores one of
 * them, starting at -1, which matches none.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseInitTextRect;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.TextureRect;

import javax.microedition.khronos.opengles.GL10;

public class BaseEntity extends BaseInitTextRect {

	public final static int EXIT = 0;
	public final static int END = 1;
	public final static int SETTING = 2;
	public final static int ChooseCue = 3;
	public final static int RULE = 4;
	public final static int BaiHitPosition = 5;
	public final static int WinContinue = 6;
	public static final int AIEND = 7;

	public static int type = -1;

	/**
	 * The field is static, so every dialog shares it, and each BaseEntity constructor replaces it
	 * with a new 22 by 17 texture.
	 */
	protected static TextureRect blackBg;
	protected Resources res;

	public BaseEntity(Resources res, GL10 gl, BaseSurfaceView view) {
		super();
		this.res = res;
		this.view = view;

		blackBg = getTextureRect(gl, R.drawable.blackbg, 22f, 17f);
	}

	public boolean isTouchDown(float x, float y) {
		return true;
	}

	public boolean isTouchMove(float x, float y) {
		return true;
	}

	public boolean isTouchUp(float x, float y) {
		return true;
	}

	public void drawSelf(GL10 gl) {

	}

	public void disDialog() {

	}

	public void recycle(GL10 gl) {

	}
}
