// Stand-in for the device's surface of a plain SurfaceView: created with the view's layout and destroyed when the view goes, as on a device; it has no pixels to lock.
package com.bridatia.gamezer.billiard.host;

import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowCanvasSurfaceView extends ShadowSurfaceView {
	@RealObject
	private SurfaceView surfaceView;

	private boolean created;

	@Implementation
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (surfaceView instanceof GLSurfaceView || created) {//a GL view's surface is ShadowGLSurfaceView's
			return;
		}
		surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			if (!created && surfaceView.isAttachedToWindow() && surfaceView.getWidth() > 0) {
				created = true;
				for (SurfaceHolder.Callback callback : callbacks()) {
					callback.surfaceCreated(getHolder());
					callback.surfaceChanged(getHolder(), PixelFormat.RGBA_8888, surfaceView.getWidth(), surfaceView.getHeight());
				}
			}
		});
		surfaceView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
				surfaceView.removeOnAttachStateChangeListener(this);
				if (created) {
					for (SurfaceHolder.Callback callback : callbacks()) {
						callback.surfaceDestroyed(getHolder());
					}
				}
			}
		});
	}

	private ArrayList<SurfaceHolder.Callback> callbacks() {
		return new ArrayList<>(getFakeSurfaceHolder().getCallbacks());
	}
}
