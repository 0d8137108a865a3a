// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCNode {
	final List<CCNode> children = new ArrayList<>();
	final List<CCAction> actions = new ArrayList<>();
	CCNode parent;
	boolean running;
	private int zOrder, tag;
	private float x, y, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f, rotation;
	private boolean visible = true;
	/** Width and height used for hit tests; sprites and menu items set it. */
	protected final CGSize contentSize = CGSize.make(0, 0);

	public void addChild(CCNode child) {
		addChild(child, 0);
	}

	/** Children stay ordered by z; a child joins after those with the same z. */
	public void addChild(CCNode child, int z) {
		child.zOrder = z;
		child.parent = this;
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= z)
			i++;
		children.add(i, child);
		if (running)
			child.onEnter();
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (child == null || !children.remove(child))
			return;
		child.parent = null;
		if (running)
			child.onExit();
		if (cleanup)
			child.stopAllActions();
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public CCNode getParent() {
		return parent;
	}

	public void onEnter() {
		running = true;
		for (CCNode c : new ArrayList<>(children))
			c.onEnter();
	}

	/**
	 * Actions are not paused here; the engine pauses a node's actions on exit and resumes them on
	 * enter.
	 */
	public void onExit() {
		running = false;
		for (CCNode c : new ArrayList<>(children))
			c.onExit();
	}

	public void runAction(CCAction action) {
		actions.add(action);
		action.start(this);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void draw(GL10 gl) {
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.make(x, y);
	}

	public void setScale(float s) {
		scaleX = scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAnchorPoint(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public CGPoint getAnchorPoint() {
		return CGPoint.make(anchorX, anchorY);
	}

	/**
	 * Rotation is only stored here, so nothing, hit tests included, applies it, whereas the engine
	 * rotates the node by it.
	 */
	public void setRotation(float r) {
		rotation = r;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public boolean getVisible() {
		return visible;
	}

	public CGSize getContentSize() {
		return CGSize.make(contentSize.width, contentSize.height);
	}
}
