/*
 * Creates black text labels on a given node, keeps them in creation order, and shows, hides or
 * recolours them by their position in that list. Each label is added hidden at z-order 150, so
 * displayTheMessage must run before ViewMessage or ChangeTheLabelColor can affect a label.
 */
package com.draranor.friends;

import java.util.ArrayList;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class MessageDisplay {
	
	CCLabel m_pLabel;
	CCNode m_pOnscene;
	/**
	 * Labels in creation order. The int argument of the show, hide and colour methods is an index
	 * into this list, not the tag set on the label.
	 */
	ArrayList<CCLabel> m_labelsArray;
	
	public MessageDisplay()
	{
		m_labelsArray = new ArrayList<CCLabel>();
	}

	public void displayTheMessage(CCNode onScene, int iTag, String message, CGPoint point, CGSize size)
	{
		m_pOnscene = onScene;
		
		float fX = point.x;
		float fY = point.y;
		// Font size is 14 times the horizontal scale, cast down to int, so a scale of 1.5 gives
		// 21.
		m_pLabel = CCLabel.makeLabel(message, CGSize.make(size.width, size.height),CCLabel.TextAlignment.LEFT, "AppleGothic" , (int)(14 * MainActivity.scaleX));
		m_pLabel.setPosition(fX, fY);
		m_pLabel.setTag(iTag);
		m_pLabel.setColor(ccColor3B.ccBLACK);
		m_pOnscene.addChild(m_pLabel, 150);
		m_pLabel.setVisible(false);
		m_labelsArray.add(m_pLabel);
	}
	
	public void ViewMessage(int iTag)
	{
		for( int i = 0; i < m_labelsArray.size(); i++ ){
			CCLabel pLabel = m_labelsArray.get(i);
			if( i == iTag ){
				pLabel.setVisible(true);
			}
			else{
				pLabel.setVisible(false);
			}
		}
	}
	
	public void HideMessage(int iTag)
	{
		for( int i = 0; i < m_labelsArray.size(); i++ ){
			CCLabel pLabel = m_labelsArray.get(i);
			if( i == iTag ){
				pLabel.setVisible(false);
			}
		}
	}
	
	public void HideAllMessage()
	{
		for( int i = 0; i < m_labelsArray.size(); i++ ){
			CCLabel pLabel = m_labelsArray.get(i);
			pLabel.setVisible(false);
		}
	}

	public void ChangeTheLabelColor(int iTag)
	{
		for( int i = 0; i < m_labelsArray.size(); i++ ){
			CCLabel pLabel = m_labelsArray.get(i);
			if( i == iTag ){
				pLabel.setColor(ccColor3B.ccORANGE);
			}
			else{
				pLabel.setColor(ccColor3B.ccBLACK);
			}
		}
	}

	public void destroyTheMessage()
	{
		// m_pLabel is only the latest label, so only that one is removed, and m_labelsArray keeps
		// its reference. Nulling it makes a second call do nothing.
		if (m_pLabel != null){
			m_pOnscene.removeChild(m_pLabel, true);
			m_pLabel = null;
		}
	}
	
}
