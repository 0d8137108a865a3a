// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.protocols.CCTouchDelegateProtocol;

public class CCLayer extends CCNode implements CCTouchDelegateProtocol {
	protected boolean isTouchEnabled_;

	/** On enter a touch-enabled layer joins the dispatcher (a plain delegate at priority 0). */
	@Override
	public void onEnter() {
		if (isTouchEnabled_)
			registerWithTouchDispatcher();
		super.onEnter();
	}

	/** On exit every entry of this layer leaves the dispatcher. */
	@Override
	public void onExit() {
		CCTouchDispatcher.sharedDispatcher().removeDelegate(this);
		super.onExit();
	}

	protected void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addDelegate(this, 0);
	}

	public boolean ccTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean ccTouchesCancelled(MotionEvent event) {
		return false;
	}
}
