// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;

/**
 * Runs frames on the main looper, one per animation interval: first the running actions step by
 * the elapsed time, then draw(null) runs on every visible node, parents before children.
 */
public class CCDirector {
	public static Activity theApp;
	private static final CCDirector shared = new CCDirector();

	private View view;
	private CCScene running;
	private double interval = 1.0 / 60;
	private Handler handler;
	private final Runnable frame = this::frame;
	private long lastTime, frameBase, frames;

	public static CCDirector sharedDirector() {
		return shared;
	}

	public Activity getActivity() {
		return theApp;
	}

	public void attachInView(View view) {
		this.view = view;
		theApp = (Activity) view.getContext();
	}

	public void setAnimationInterval(double seconds) {
		interval = seconds;
	}

	public CCScene getRunningScene() {
		return running;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		startFrames();
	}

	/** The old scene exits, the new one enters (unless a transition has already brought it in). */
	public void replaceScene(CCScene scene) {
		CCNode s = scene;
		if (s.parent != null) {
			s.parent.children.remove(s);
			s.parent = null;
		}
		CCScene old = running;
		running = scene;
		if (old != null && old != scene)
			old.onExit();
		if (!s.running)
			s.onEnter();
	}

	public void convertToGL(float x, float y, CGPoint out) {
		out.x = x;
		out.y = view.getHeight() - y;
	}

	public void pause() {
		if (handler != null)
			handler.removeCallbacks(frame);
	}

	public void resume() {
		if (running != null)
			startFrames();
	}

	/** Stops the frames; the running scene exits, so its layers leave the touch dispatcher. */
	public void end() {
		pause();
		if (running != null)
			running.onExit();
		running = null;
	}

	private void startFrames() {
		pause();
		handler = new Handler(Looper.getMainLooper());
		lastTime = frameBase = SystemClock.uptimeMillis();
		frames = 0;
		schedule();
	}

	private void schedule() {
		long now = SystemClock.uptimeMillis();
		long at = frameBase + Math.round(++frames * interval * 1000);
		if (at < now) {
			frameBase = at = now;
			frames = 0;
		}
		handler.postAtTime(frame, at);
	}

	private void frame() {
		schedule();
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTime) / 1000f;
		lastTime = now;
		if (running == null)
			return;
		List<CCNode> nodes = new ArrayList<>();
		List<CCAction> acts = new ArrayList<>();
		collect(running, nodes, acts);
		for (int i = 0; i < acts.size(); i++) {
			CCNode n = nodes.get(i);
			CCAction a = acts.get(i);
			// A step may have stopped this action or removed its node.
			if (!n.actions.contains(a))
				continue;
			a.step(dt);
			if (a.isDone())
				n.actions.remove(a);
		}
		if (running != null)
			visit(running);
	}

	private void collect(CCNode n, List<CCNode> nodes, List<CCAction> acts) {
		for (CCAction a : n.actions) {
			nodes.add(n);
			acts.add(a);
		}
		for (CCNode c : n.children)
			collect(c, nodes, acts);
	}

	private void visit(CCNode n) {
		if (!n.getVisible())
			return;
		n.draw(null);
		for (CCNode c : new ArrayList<>(n.children))
			if (c.parent == n)
				visit(c);
	}
}
