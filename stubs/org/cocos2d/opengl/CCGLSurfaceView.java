// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.cocos2d.events.CCTouchDispatcher;

/** A plain view: every touch event goes to CCTouchDispatcher at once. */
public class CCGLSurfaceView extends View {
	public CCGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		CCTouchDispatcher.sharedDispatcher().dispatch(event);
		return true;
	}
}
