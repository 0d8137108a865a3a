package com.draranor.friends;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelverix.server.TournamentServer;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a user does and plays it through the surface view's touches. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	View view;

	@Before
	public void launch() {
		TournamentServer.get().reset();
		serve(TournamentServer.get());
		start();
	}

	/** Fills the tournament server before the app starts. */
	void serve(TournamentServer server) {
	}

	void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		frames(1);
	}

	@After
	public void close() {
		controller.pause().stop().destroy();
	}

	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(n * 1000L / 60 + 1));
	}

	/** The running scene's layer, once the scene change has ended. */
	@SuppressWarnings("unchecked")
	static <T extends CCNode> T layer() {
		frames(40);
		return (T) CCDirector.sharedDirector().getRunningScene().getChildren().get(0);
	}

	/** A tap at a point of the 480 x 320 design. */
	void tap(float x, float y) {
		x = x * MainActivity.scaleX + GameUtils.m_offsetX;
		y = y * MainActivity.scaleY + GameUtils.m_offsetY;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** One touch event with a pointer at each (x, y) pair, in GL coordinates. */
	void touch(int action, float... points) {
		int n = points.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = points[2 * i];
			coords[i].y = view.getHeight() - points[2 * i + 1];
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/** A stroke of one or two fingers: each given as x, y, dx, dy; moves steps of dx, dy. */
	void stroke(int moves, float... fingers) {
		float[] at = new float[fingers.length / 2];
		for (int i = 0; i < at.length; i += 2) {
			at[i] = fingers[2 * i];
			at[i + 1] = fingers[2 * i + 1];
		}
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		if (at.length > 2)
			touch(second, at);
		for (int k = 0; k < moves; k++) {
			for (int i = 0; i < at.length; i += 2) {
				at[i] += fingers[2 * i + 2];
				at[i + 1] += fingers[2 * i + 3];
			}
			touch(MotionEvent.ACTION_MOVE, at);
		}
		if (at.length > 2)
			touch(second - MotionEvent.ACTION_POINTER_DOWN + MotionEvent.ACTION_POINTER_UP, at);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
	}

	/** Plays the roll to its end, each stroke the gesture that its step asks for. */
	void roll(PlayView p) {
		for (int i = 0; i < 200 && !p.m_bGameEnd; i++) {
			int s = p.m_nRollStep;
			CGRect r = new CGRect[] { p.m_rtStep_0_1, p.m_rtStep_12, p.m_rtStep_12, p.m_rtStep_3, p.m_rtStep_4,
					p.m_rtStep_5, p.m_rtStep_6 }[s];
			float x = r.origin.x + r.size.width / 4, y = r.origin.y + r.size.height / 2;
			float top = r.origin.y + r.size.height - 2, bottom = r.origin.y + 2;
			if (s == 0) {
				CGRect q = p.m_rtStep_0_2;
				stroke(10, r.origin.x + 2, y, 5, 0, q.origin.x + q.size.width - 2, y, -5, 0);
			} else if (s < 3) {
				float from = s == 1 ? top : bottom;
				stroke(20, x, from, 0, s == 1 ? -8 : 8, x + r.size.width / 2, from, 0, s == 1 ? -8 : 8);
			} else if (s < 5) {
				stroke(10, x, y, 10, 0);
			} else {
				stroke(9, r.origin.x + r.size.width / 2, top, 0, -10);
			}
			frames(1);
		}
	}

	/** Drags the mark slowly to the right, stroke after stroke, until the cigarette has burnt. */
	void smoke(SmokingView v) {
		for (int i = 0; i < 10 && !v.m_bGameEnd; i++) {
			CGPoint m = v.m_spMark.getPosition();
			touch(MotionEvent.ACTION_DOWN, m.x, m.y);
			for (int k = 1; k <= 300; k++) {
				touch(MotionEvent.ACTION_MOVE, m.x + k * 0.5f, m.y);
				if (k % 30 == 0)
					frames(1);
			}
			touch(MotionEvent.ACTION_UP, m.x + 150, m.y);
			frames(1);
		}
	}
}
