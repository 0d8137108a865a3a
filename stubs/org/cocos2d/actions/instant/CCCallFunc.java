// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;

/** Calls the receiver's public no-argument method once; it takes no time. */
public class CCCallFunc extends CCIntervalAction {
	private final Object receiver;
	private final String method;

	private CCCallFunc(Object receiver, String method) {
		super(0);
		this.receiver = receiver;
		this.method = method;
	}

	public static CCCallFunc action(Object target, String method) {
		return new CCCallFunc(target, method);
	}

	@Override
	public void update(float t) {
		try {
			receiver.getClass().getMethod(method).invoke(receiver);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
