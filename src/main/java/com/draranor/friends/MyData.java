/*
 * Sprite carrying one point: AddPoint stores it and returns this sprite, and GetPoint reads it
 * back.
 */
package com.draranor.friends;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class MyData extends CCSprite {
	CGPoint m_ptData;
	
	public MyData(){

	}
	
	public Object AddPoint(CGPoint point)
	{
		m_ptData = point;
		return this;
	}

	public CGPoint GetPoint()
	{
		return m_ptData;
	}

}
