// Stand-in for the device's surface of a plain SurfaceView: created with the view's layout and destroyed when the view goes, as on a device; while it exists its holder hands out a canvas over a bitmap of the view's size.
package com.bridatia.gamezer.billiard.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.Surface;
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
	private final CanvasHolder holder = new CanvasHolder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Override
	public FakeSurfaceHolder getFakeSurfaceHolder() {
		return holder;
	}

	/** The canvas last posted by unlockCanvasAndPost, or null. */
	public Canvas getPostedCanvas() {
		return holder.posted;
	}

	@Implementation
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (surfaceView instanceof GLSurfaceView || created) {//a GL view's surface is ShadowGLSurfaceView's
			return;
		}
		surfaceView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			if (!created && surfaceView.isAttachedToWindow() && surfaceView.getWidth() > 0) {
				created = true;
				holder.surface = new Surface();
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
					holder.surface.release();
				}
			}
		});
	}

	private ArrayList<SurfaceHolder.Callback> callbacks() {
		return new ArrayList<>(holder.getCallbacks());
	}

	/** The surface's holder: a valid surface from surfaceCreated to surfaceDestroyed, and then a canvas of the view's size to draw on. */
	private class CanvasHolder extends FakeSurfaceHolder {
		private volatile Surface surface = released();
		private volatile Canvas posted;

		@Override
		public Canvas lockCanvas() {
			if (!surface.isValid()) {
				return null;
			}
			return new Canvas(Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888));
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			posted = canvas;
		}

		@Override
		public Surface getSurface() {
			return surface;
		}
	}

	private static Surface released() {
		Surface surface = new Surface();
		surface.release();
		return surface;
	}
}
