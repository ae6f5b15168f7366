/*
 * Overlay for picking a hit point on a circular diagram. Each touch is converted from screen
 * pixels to GL units and stored in the view's red_x and red_y, which drawSelf reads every frame to
 * place the red marker. A release far from the diagram centre writes scaled red_finalx and
 * red_finaly and closes the dialog.
 */
package com.bridatia.gamezer.billiard.dialogdraw;

import android.content.res.Resources;

import com.bridatia.gamezer.billiard.R;
import com.bridatia.gamezer.billiard.eightball.BaseSurfaceView;
import com.bridatia.gamezer.billiard.eightball.Constant;
import com.bridatia.gamezer.billiard.eightball.TextureRect;
import com.bridatia.gamezer.billiard.mybutton.MyButtonCir;

import javax.microedition.khronos.opengles.GL10;

public class BaiHitPosition extends BaseEntity {

	private MyButtonCir selectHitBtn;
	TextureRect ballMaxHitpos, ballHitposred;

	public BaiHitPosition(Resources res, GL10 gl, BaseSurfaceView view) {
		super(res, gl, view);
		this.view = view;
		
		// The touch circle sits at GL x 0 and at the same BOTTOM_YOFFSET height at which drawSelf
		// places the diagram.
		selectHitBtn = new MyButtonCir(Constant.getViewX(0),
				Constant.screenHeight - Constant.getViewY(Constant.BOTTOM_YOFFSET),
				4.8f * Constant.viewRadio, 4.8f * Constant.viewRadio);

		ballMaxHitpos = getTextureRect(gl, R.drawable.ballhit, 6.4f, 6.4f);
		ballHitposred = getTextureRect(gl, R.drawable.minired, .5f, .5f);
	}

	@Override
	public boolean isTouchDown(float x, float y) {
		return selectHitBtn.isTouchDown(x, y);
	}

	@Override
	public boolean isTouchMove(float x, float y) {
		if (selectHitBtn.isMove(x, y)) {
			view.red_x = Constant.getOpenX(x);
			// Screen y grows downward, so it is flipped against screenHeight before it is
			// converted.
			view.red_y = Constant.getOpenY(Constant.screenHeight - y);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isTouchUp(float x, float y) {
		// inside a radius of 3 the hit point moves; outside it is confirmed
		if ((x - selectHitBtn.x) * (x - selectHitBtn.x) + (y - selectHitBtn.y)
				* (y - selectHitBtn.y) < 3 * 3 * Constant.viewRadio
				* Constant.viewRadio) {
			if (selectHitBtn.isMove(x, y)) {
				view.red_x = Constant.getOpenX(x);
				view.red_y = Constant.getOpenY(Constant.screenHeight - y);
			}

		} else {
			// Converts diagram units to final units, for example red_x 3.4 gives 3.4 × 1.6 / 6.8 =
			// 0.8. The y value first drops BOTTOM_YOFFSET because the diagram is drawn shifted up
			// by that amount.
			view.red_finalx = view.red_x * 1.6f / 6.8f;
			view.red_finaly = (view.red_y - Constant.BOTTOM_YOFFSET) * 1.6f / 6.8f;
			view.disDialog();
		}
		return false;
	}

	@Override
	public void drawSelf(GL10 gl) {
		gl.glPushMatrix();
		gl.glTranslatef(0f, 0f, 1.7f+0.2f);
		blackBg.drawSelf(gl);
		gl.glTranslatef(0, Constant.BOTTOM_YOFFSET, 0.1f);
		ballMaxHitpos.drawSelf(gl);
		gl.glPopMatrix();
		gl.glPushMatrix();
		// The marker gets its own matrix at absolute coordinates and z 2.1, above the diagram at
		// 2.0, so it stays on top.
		gl.glTranslatef(view.red_x, view.red_y, 2.1f);
		ballHitposred.drawSelf(gl);
		gl.glPopMatrix();
	}

	@Override
	public void recycle(GL10 gl) {
		blackBg.deleteTextture(gl);
		ballMaxHitpos.deleteTextture(gl);
		ballHitposred.deleteTextture(gl);
	}
}
