// Stand-in for the device's GL surface: while a GLSurfaceView is attached and laid out it has a surface, and its own GL thread calls the renderer as on a device, with BlankGL for the driver.
package com.bridatia.gamezer.billiard.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends ShadowCanvasSurfaceView {
	private static final long FRAME_MS = 16;//about 60 frames a second

	@RealObject
	private GLSurfaceView view;

	private GLSurfaceView.Renderer renderer;
	private GLThread thread;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	//shared with the GL thread, guarded by this
	private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
	private final ArrayList<Runnable> events = new ArrayList<>();
	private int width;//surface size, 0 while there is no surface
	private int height;
	private boolean sizeChanged;
	private boolean renderRequested = true;
	private boolean paused;
	private boolean threadPaused;
	private boolean exit;

	@Implementation
	protected void setRenderer(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
	}

	@Implementation
	protected synchronized void setRenderMode(int renderMode) {
		this.renderMode = renderMode;
		notifyAll();
	}

	@Implementation
	protected synchronized int getRenderMode() {
		return renderMode;
	}

	@Implementation
	protected synchronized void requestRender() {
		renderRequested = true;
		notifyAll();
	}

	@Implementation
	protected synchronized void queueEvent(Runnable r) {
		events.add(r);
		notifyAll();
	}

	@Implementation
	protected synchronized void onPause() {
		paused = true;
		notifyAll();
		while (thread != null && thread.isAlive() && !threadPaused) {//as on a device, no frame is drawn once onPause returns
			try {
				wait(FRAME_MS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	@Implementation
	protected synchronized void onResume() {
		paused = false;
		renderRequested = true;
		notifyAll();
	}

	@Implementation
	protected void surfaceDestroyed(SurfaceHolder holder) {
		surfaceSize(0, 0);
	}

	@Implementation
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();//SurfaceView's, as GLSurfaceView's own starts the EGL thread
		if (renderer == null) {
			return;
		}
		//the surface comes with the layout, sized as the view
		layoutListener = () -> surfaceSize(view.getWidth(), view.getHeight());
		view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		surfaceSize(view.getWidth(), view.getHeight());
		synchronized (this) {
			exit = false;
		}
		thread = new GLThread(RuntimeEnvironment.getApplication());
		thread.start();
	}

	@Implementation
	protected void onDetachedFromWindow() {
		if (thread != null) {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			synchronized (this) {
				exit = true;
				width = height = 0;
				notifyAll();
			}
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			thread = null;
		}
		reflector(GLSurfaceViewReflector.class, view).onDetachedFromWindow();
	}

	private synchronized void surfaceSize(int w, int h) {
		if (w != width || h != height) {
			width = w;
			height = h;
			sizeChanged = true;
			renderRequested = true;
			notifyAll();
		}
	}

	/** The device's GL thread: surface created and changed, then frames, and the queued events. */
	private class GLThread extends Thread {
		private final Application application;

		GLThread(Application application) {
			super("GLThread");
			this.application = application;
			setDaemon(true);
		}

		@Override
		public void run() {
			try {
				guardedRun();
			} catch (RuntimeException | Error e) {
				//on a device the app dies of it: here the main looper throws it at the test
				new Handler(Looper.getMainLooper()).post(() -> {
					throw e;
				});
			}
		}

		@SuppressWarnings("deprecation")
		private void guardedRun() {
			GL10 gl = null;
			long nextFrame = 0;
			while (true) {
				Runnable event = null;
				boolean changed = false;
				int w = 0;
				int h = 0;
				synchronized (ShadowGLSurfaceView.this) {
					while (true) {
						//a test that ends leaves its views attached: the next test's application ends their threads
						if (exit || isInterrupted() || RuntimeEnvironment.application != application) {
							ShadowGLSurfaceView.this.notifyAll();
							return;
						}
						if (threadPaused != paused) {
							threadPaused = paused;
							ShadowGLSurfaceView.this.notifyAll();
						}
						if (paused) {
							gl = null;//the EGL context goes with the pause: onSurfaceCreated again on resume
						}
						if (!events.isEmpty()) {
							event = events.remove(0);
							break;
						}
						long now = System.nanoTime() / 1000000;
						if (!paused && width > 0 && height > 0
								&& (renderRequested || renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY)) {
							if (now >= nextFrame) {
								nextFrame = now + FRAME_MS;
								changed = sizeChanged;
								sizeChanged = false;
								renderRequested = false;
								w = width;
								h = height;
								break;
							}
							waitFor(nextFrame - now);
						} else {
							waitFor(FRAME_MS);
						}
					}
				}
				if (event != null) {
					event.run();
					continue;
				}
				if (gl == null) {
					gl = BlankGL.create();
					renderer.onSurfaceCreated(gl, new EGLConfig() {
					});
					changed = true;
				}
				if (changed) {
					renderer.onSurfaceChanged(gl, w, h);
				}
				renderer.onDrawFrame(gl);
			}
		}
	}

	private void waitFor(long ms) {
		try {
			wait(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	@ForType(GLSurfaceView.class)
	interface GLSurfaceViewReflector {
		@Direct
		void onDetachedFromWindow();
	}
}
