/*
 * Runs a cigarette-burning drag game as a cocos2d layer: the player drags a marker sprite to the
 * right, and each touch-move step's length picks a fire strength. Only the strongest strength
 * advances the burnt length. Each frame, draw() counts time, spawns rising smoke, detects a drag
 * that has stopped, and calls DrawCigaret. DrawCigaret crops the cigarette texture and moves the
 * fire sprites to the burning tip. Once the burnt length reaches its limit, the game ends, the
 * elapsed time is stored, and in multiplayer the score is reported. Releasing the marker or
 * holding still for MOVE_STOP_TIC frames fades the fire back out through DelFire.
 */
package com.draranor.friends;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelverix.android.Nextpeer;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCFadeTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class SmokingView extends CCLayer {
	
	public static int FUME_MAX_TIC = 30;
	
	/**
	 * Drag handle the player slides right; its position and opacity show how far along the drag
	 * is.
	 */
	CCSprite		m_spCigaret;
	CCSprite		m_spMark;
	/**
	 * Screen x of the burning tip, moved by DrawCigaret; new smoke sprites spawn relative to it.
	 */
	float			m_fFireX;
	/**
	 * The red fire is drawn over the normal fire, and its opacity (1 when idle, up to FIRE_HIGH)
	 * shows the current fire strength.
	 */
	CCSprite		m_spFireNor, m_spFireRed;
	int				m_nFumeTic;
	ArrayList<CCSprite>		m_aryFume;
	boolean			m_bInsideMark;
	/**
	 * Latest forward-drag x and its copy from the previous frame; when the two match in draw(),
	 * the drag is counted as stalled.
	 */
	float			m_fMovedX, m_fSave;
	/**
	 * True while no drag is burning; DelFire only acts when this is false.
	 */
	boolean			m_bFirstMove;
	int				m_nStopTic;
	
    CCTexture2D     m_CigaretTxt;
    /**
     * Burnt length in screen units, capped at 306*scaleX by DrawCigaret.
     */
    float           m_fEraseL;
    float           m_fEraseVelocity;			//VELOCITY_ERASE
    public static float VELOCITY_ERASE = 1.5f;
    
    CCMenuItemImage m_btnHome;
    CCLabel         m_lbTime;
    int             m_nTime;
    public static int FIRE_HIGH = 255;
    public static int FIRE_MID = 200;
    public static int FIRE_LOW = 120;
    
    /**
     * 0 when the fire is out, 1 to 3 for weak to strong; SetFire only restarts the fade when this
     * changes.
     */
    int             m_nFireVolume;
    boolean         m_bGameStart;
    public static int MOVE_STOP_TIC = 60;
    
    float scaleX = MainActivity.scaleX;
    float scaleY = MainActivity.scaleY;
    
    float screenWidth = MainActivity.screenWidth;
    float screenHeight = MainActivity.screenHeight;
    
    boolean     m_bGameEnd;
    int         m_nContinue;
    
    int         m_nTicCount;
    
    public static int MAX_TIC = 20;
    public static int MAX_HINT = 4;
    
    int			m_nDrawTic;
    
    CGRect      rect;
    
    CGPoint prevlocation = CGPoint.make(0, 0);
    
    boolean             m_bViewGuide;
    boolean             m_bViewClock;
    MessageDisplay      m_pDisplay;
    
	/**
	 * Builds the sprites before InitGame resets the counters, then places the hint text that the
	 * hint methods show and hide as message slot 0.
	 */
	public  SmokingView(){
		isTouchEnabled_ = true;
		m_pDisplay = new MessageDisplay();		
        m_bViewClock = GameUtils.m_bClock;
		m_bViewGuide = GameUtils.m_bGuide;
		CreateControl();
		InitGame();
				
		MakeMessage();
	}
	
	/**
	 * Z-orders stack the background (-1), smoke (1), marker and cigarette (2), fire and clock (3)
	 * and home menu (13). The red fire starts at opacity 1 so it is effectively hidden.
	 */
	public void CreateControl(){
		CCSprite spBackground = CCSprite.sprite("Images/1x/background.png");
		spBackground.setPosition(screenWidth/2, screenHeight/2);
		spBackground.setScaleX(scaleX);
		spBackground.setScaleY(scaleY);
		this.addChild(spBackground, -1);
		
		m_spMark = CCSprite.sprite("Images/1x/scroll.png");
		float xx = 132*scaleX + GameUtils.m_offsetX;
		float yy = 80*scaleY + GameUtils.m_offsetY;
		m_spMark.setPosition(xx, yy);
		m_spMark.setScaleX(scaleX);
		m_spMark.setScaleY(scaleX);
		this.addChild(m_spMark, 2);
		
		m_fFireX = 78*scaleX + GameUtils.m_offsetX;
		
		m_spCigaret = CCSprite.sprite("Images/1x/cigarett-1.png");
		rect = m_spCigaret.getTextureRect();
		// Top-right anchor keeps the cigarette's right end fixed on screen while DrawCigaret trims
		// the texture from the left.
		m_spCigaret.setAnchorPoint(1.0f, 1.0f);
		xx = 442*scaleX + GameUtils.m_offsetX;
		yy = 178*scaleY + GameUtils.m_offsetY;
		m_spCigaret.setPosition(xx, yy);
		m_spCigaret.setScaleX(scaleX);
		m_spCigaret.setScaleY(scaleY);
		this.addChild(m_spCigaret, 2);
		m_CigaretTxt = CCTextureCache.sharedTextureCache().addImage("Images/1x/cigarett-1.png");
	
		m_spFireNor = CCSprite.sprite("Images/1x/fire_nor.png");
		xx = m_fFireX;
		yy = 140*scaleY + GameUtils.m_offsetY;
		m_spFireNor.setPosition(xx, yy);
		m_spFireNor.setScaleX(scaleX);
		m_spFireNor.setScaleY(scaleY);
		this.addChild(m_spFireNor, 3);
		m_spFireNor.setOpacity(255);
		
		m_spFireRed = CCSprite.sprite("Images/1x/fire_red.png");
		xx = m_fFireX;
		yy = 140*scaleY + GameUtils.m_offsetY;
		m_spFireRed.setPosition(xx, yy);
		m_spFireRed.setScaleX(scaleX);
		m_spFireRed.setScaleY(scaleY);
		this.addChild(m_spFireRed, 3);
		m_spFireRed.setOpacity(1);
		
	    m_btnHome = CCMenuItemImage.item("Images/1x/house_nor.png", "Images/1x/house_sel.png", this,"actionBack");
	    xx = screenWidth - 40*scaleX + GameUtils.m_offsetX;
	    yy = 294*scaleY + GameUtils.m_offsetY;
	    m_btnHome.setPosition(xx, yy);
	    m_btnHome.setScale(scaleY);
	    
	    float fSize = 14*scaleX;
	    m_lbTime = CCLabel.makeLabel("00:00:00", "AppleGothic", fSize);
	    xx = screenWidth / 2;
	    yy = 290*scaleY + GameUtils.m_offsetY;
	    m_lbTime.setPosition(xx, yy);
	    this.addChild(m_lbTime, 3);
	    if( !m_bViewClock )
	    	m_lbTime.setVisible(false);
        
	    CCMenu pMenu = CCMenu.menu(m_btnHome);
        this.addChild(pMenu, 13);
        pMenu.setPosition(CGPoint.make(0, 0));
        
        // Ad setup touches Android views, so it is posted to the UI thread rather than run on the
        // GL thread.
        CCDirector.theApp.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MainActivity.setUpReAds(true);	
			}
		});
	}
	
	public void actionMore(Object sender){
		MainActivity.showMoreApps();
	}
	
	public void InitGame(){
		// Starting at 19 means the first smoke appears 31 frames in, after which draw() spawns one
		// every 50 frames.
		m_nFumeTic = 19;
		m_aryFume = new ArrayList<CCSprite>();
		
		m_bInsideMark = false;
		m_fMovedX = 0;
		m_fSave = 0;
		m_bFirstMove = true;
		m_nStopTic = 0;
		
		m_fEraseL = 0;
		// Each burn step adds 1.5 screen pixels at scaleX 1, so 204 steps reach the 306-pixel
		// limit.
		m_fEraseVelocity = VELOCITY_ERASE * scaleX;
		
		m_nFireVolume = 0;
		m_bGameStart = true;
		
		m_bGameEnd = false;
		m_nContinue = 0;
		
		m_nTicCount = 0;
		m_nDrawTic = 0;
	}
	
	/**
	 * The hint box is 110 by 15 scaled units and sits just below the marker's rest position at y
	 * 80.
	 */
	public void MakeMessage(){
		String sHint = "\u00e2\u2020\u2019 Drag Slow \u00e2\u2020\u2019";
		CGSize size = CGSize.make(0, 0);
		size.width = 110*scaleX;
		size.height = 15*scaleY;
		
		float xx = 132*scaleX + GameUtils.m_offsetX;
		float yy = 70*scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 0, sHint, CGPoint.make(xx, yy), size);
	}
	
	public void DrawHint(){
		if( !m_bViewGuide )
			return;
		// Passing 130 tics calls EraseAllHint, which resets this counter and restarts the blink
		// cycle.
		m_nDrawTic++;
		// blink the hint: visible for half of every 30 tics
		if( m_nDrawTic%30 < 15 )
			m_pDisplay.ViewMessage(0);
		else
			m_pDisplay.HideMessage(0);
		
		if( m_nDrawTic > 130 )
			EraseAllHint();
	}
	
	public void EraseAllHint(){
		// The hint is hidden only after the startup count has reached MAX_TIC, but the blink
		// counter is reset in every case.
		if( m_nTicCount >= MAX_TIC ){
			m_pDisplay.HideMessage(0);
		}
		m_nDrawTic = 0;
	}
	
	/**
	 * Each smoke puff starts thin at the tip, rises to y 400*scaleY while growing over t seconds,
	 * and loops a 20-frame animation at 0.3 s per frame. When the rise finishes, stopFume is
	 * called. Type 1 also sways through a repeating rotation. A type other than 0 to 2 leaves t
	 * and every scale at 0.
	 */
	public void CreateFume(int nType){
		float xx = m_fFireX + 10*scaleX;
		float yy = 179*scaleY + GameUtils.m_offsetY;
		CCSprite spFume = CCSprite.sprite("Images/1x/ac0000.png");
		spFume.setPosition(xx, yy);
		this.addChild(spFume, 1);
		
		float t = 0;
		float fEndScaleX = 0.0f, fEndScaleY = 0;
		float fFirstScaleX = 0.0f, fFirstScaleY = 0;
		if( nType == 0 ){
			t = 6.0f;
			fFirstScaleX = 0.05f;
			fFirstScaleY = 1.5f;
			fEndScaleX = 1.3f;
			fEndScaleY = 1.5f;
		}
		else if( nType == 1 ){
			t = 6.0f;
			fFirstScaleX = 0.1f;
			fFirstScaleY = 1.5f;
			fEndScaleX = 4.0f;
			fEndScaleY = 4.0f;
		}
		else if( nType == 2 ){
			t = 6.0f;
			fFirstScaleX = 0.008f;
			fFirstScaleY = 1.2f;
			fEndScaleX = 0.5f;
			fEndScaleY = 2.0f;
		}
		
		CCMoveTo MoveTo = CCMoveTo.action(t, CGPoint.make(xx, 400*scaleY));
		CCScaleTo ScaleTo = CCScaleTo.action(t, fEndScaleX, fEndScaleY); 
		CCSpawn Spawn = CCSpawn.actions(MoveTo, ScaleTo);
		
		CCCallFunc StopFume = CCCallFunc.action(this, "stopFume");
		CCSequence sequence = CCSequence.actions(Spawn, StopFume);

		
        CCAnimation fumeAni = CCAnimation.animation("animation", 0.3f);
        for( int i = 0; i < 20; i++ ){
        	String file_name = String.format("Images/1x/ac00%02d.png", i);
        	fumeAni.addFrame(file_name);
        }
        CCAnimate action = CCAnimate.action(fumeAni);
        CCRepeatForever pRepFume = CCRepeatForever.action(action);

        if( nType == 1 ){
			CCRotateTo act1 = CCRotateTo.action(2, 50);
			CCRotateTo act2 = CCRotateTo.action(2, -10);
			CCRotateTo act3 = CCRotateTo.action(2, 40);
			CCRotateTo act4 = CCRotateTo.action(2, -20);
			CCSequence seq = CCSequence.actions(act1, act2, act3, act4);
			CCRepeatForever rep1 = CCRepeatForever.action(seq);
			spFume.runAction(rep1);
		}
        // Starting scales are set directly because the scale action only animates toward the end
        // values.
        spFume.setScaleX(fFirstScaleX);
        spFume.setScaleY(fFirstScaleY);
        
        spFume.runAction(pRepFume);
        spFume.runAction(sequence);
        m_aryFume.add(spFume);
	}
	
	/**
	 * Same rise-and-animate puff as CreateFume but without rotation, using much wider end scales.
	 * draw() calls this one with type 0 or 1.
	 */
	public void CreateFume_1(int nType){
		float xx = m_fFireX + 10*scaleX;
		float yy = 179*scaleY + GameUtils.m_offsetY;
		CCSprite spFume = CCSprite.sprite("Images/1x/ac0000.png");
		spFume.setPosition(xx, yy);
		this.addChild(spFume, 1);
		
		float t = 0;
		float fEndScaleX = 0.0f, fEndScaleY = 0;
		float fFirstScaleX = 0.0f, fFirstScaleY = 0;
		if( nType == 0 ){
			t = 6.0f;
			fFirstScaleX = 0.005f;
			fFirstScaleY = 2.0f;
			fEndScaleX = 3.0f;
			fEndScaleY = 5.0f;
		}
		else if( nType == 1 ){
			t = 6.0f;
			fFirstScaleX = 0.005f;
			fFirstScaleY = 2.0f;
			fEndScaleX = 6.0f;
			fEndScaleY = 5.0f;
		}
		
		CCMoveTo MoveTo = CCMoveTo.action(t, CGPoint.make(xx, 400*scaleY));
		CCScaleTo ScaleTo = CCScaleTo.action(t, fEndScaleX, fEndScaleY); 
		CCSpawn Spawn = CCSpawn.actions(MoveTo, ScaleTo);
		
		CCCallFunc StopFume = CCCallFunc.action(this, "stopFume");
		CCSequence sequence = CCSequence.actions(Spawn, StopFume);

		
        CCAnimation fumeAni = CCAnimation.animation("animation", 0.3f);
        for( int i = 0; i < 20; i++ ){
        	String file_name = String.format("Images/1x/ac00%02d.png", i);
        	fumeAni.addFrame(file_name);
        }
        CCAnimate action = CCAnimate.action(fumeAni);
        CCRepeatForever pRepFume = CCRepeatForever.action(action);
       
        spFume.setScaleX(fFirstScaleX);
        spFume.setScaleY(fFirstScaleY);
        
        spFume.runAction(pRepFume);
        spFume.runAction(sequence);
        m_aryFume.add(spFume);
	}
	
	/**
	 * Removes the oldest puff rather than the one whose sequence fired. Puffs are appended in
	 * creation order and the handled types share a 6-second rise, so the oldest is normally the
	 * one finishing. An empty list is ignored.
	 */
	public void stopFume(){
		if( m_aryFume.size() != 0 ){
			CCSprite spFume = m_aryFume.get(0);
			m_aryFume.remove(spFume);
			
			spFume.stopAllActions();
			this.removeChild(spFume, true);
		}
	}
	
	/**
	 * Repeating the current strength only counts when it is 3: every third repeat adds one burn
	 * step. For example, four moves of 1 pixel give a change to 3, then counts 1, 2 and 3, and the
	 * third count burns. A new strength resets the count and fades the red fire from 1 to 120, 200
	 * or 255 over one second. Any other value falls back to 255.
	 */
	public void SetFire(int nVol){
		if( m_nFireVolume == nVol ){
			if( nVol == 3 ){
				m_nContinue++;
				if( m_nContinue > 2 ){
					m_nContinue = 0;
					m_fEraseL += m_fEraseVelocity;
				}
			}
			return;
		}
		
		m_nContinue = 0;
		
		m_nFireVolume = nVol;
		m_spFireRed.stopAllActions();
		
		int byOp = FIRE_HIGH;
		if( m_nFireVolume == 1 )
			byOp = FIRE_LOW;
		else if( m_nFireVolume == 2 )
			byOp = FIRE_MID;
		else if( m_nFireVolume == 3 )
			byOp = FIRE_HIGH;
		
		m_spFireRed.setOpacity(1);
		CCFadeTo fadeTo = CCFadeTo.action(1.0f, byOp);
		m_spFireRed.runAction(fadeTo);
	}
	
	/**
	 * Ends a burn by fading the red fire from its current level down to 1 over 0.7 s. Setting the
	 * volume to 0 makes the next SetFire count as a change.
	 */
	public void DelFire(){
		if( m_bFirstMove == true )
			return;
		m_bFirstMove = true;
		m_nStopTic = 0;
		
		m_spFireRed.stopAllActions();
		
		int byOp = FIRE_HIGH;
		if( m_nFireVolume == 1 )
			byOp = FIRE_LOW;
		else if( m_nFireVolume == 2 )
			byOp = FIRE_MID;
		else if( m_nFireVolume == 3 )
			byOp = FIRE_HIGH;
		
		m_spFireRed.setOpacity(byOp);
		CCFadeTo fadeTo = CCFadeTo.action(0.7f, 1);
		m_spFireRed.runAction(fadeTo);
		
		m_nFireVolume = 0;
	}
	
	/**
	 * Once the limit is reached, this block sets m_bGameEnd and draw() stops calling this method.
	 * The reported score is the total of own and roll time in units of 60 frames.
	 */
	public void DrawCigaret(){
		float fLimit = 306*scaleX;
		if( m_fEraseL >= fLimit ){
			GameUtils.playSoundEffect("succes.mp3");

			float xx = 132*scaleX + GameUtils.m_offsetX;
			float yy = 80*scaleY + GameUtils.m_offsetY;
			m_spMark.setPosition(xx, yy);
			m_spMark.setOpacity(255);
			
			m_fEraseL = fLimit;
			m_bGameEnd = true;			
			m_spFireRed.setVisible(false);
			
			GameUtils.SetSmokeTime(m_nTime);
			// For roll time
			if (GameUtils.m_bFromRoll) {
				GameUtils.m_bFromRoll = false;
				GameUtils.SetRollSmokeTime(m_nTime + GameUtils.m_nRollTime);
			}
			// Send Nextpeer time
			if (MainActivity.app.isMultiPlay) {
                Nextpeer.reportControlledTournamentOverWithScore((m_nTime+ GameUtils.m_nRollTime) / 60);
			}
		}
		
		float fBoundX = 379*scaleX;
		float fBoundY = 39*scaleY;
		
		float xOff = 14*scaleX;
		
		float xx = 0, yy = 0;
		float x1 = m_spCigaret.getTextureRect().origin.x;
		
		// shrink the visible part of the cigarette by the burnt length
		float xsize = m_fEraseL / scaleX - m_spCigaret.getTextureRect().origin.x;
		float width = m_spCigaret.getTextureRect().size.width - (xsize);
		float height = rect.size.height;
		
		// No left offset is skipped until burning has begun, so the untouched cigarette shows its
		// full texture.
		if( m_fEraseL == 0 )
			xOff = 0;
		
        m_spCigaret.setTextureRect(CGRect.make(m_fEraseL/scaleX + xOff, rect.origin.y, width - (xOff), height), false);
        // Fire sprites follow the burnt length, starting from x 78 scaled, so they always sit at
        // the new left end.
        xx = 78*scaleX + GameUtils.m_offsetX + m_fEraseL;
        yy = 159*scaleY + GameUtils.m_offsetY;
        m_fFireX = xx;
        m_spFireNor.setPosition(xx, yy);
		m_spFireRed.setPosition(xx, yy);
	}
	
	/**
	 * Hit box is a fixed 40 by 40 pixels around the marker centre and is not scaled.
	 */
	public CGRect GetMarkRect(){
		CGPoint point = m_spMark.getPosition();
		return CGRect.make(point.x - 20, point.y - 20, 40, 40);
	}
	
	public boolean ccTouchesBegan(MotionEvent event){
		
		if (!m_bGameEnd) {
			m_bInsideMark = false;
			CGRect rtMark = GetMarkRect();
			// Any pointer landing on the marker starts a drag; the flag is cleared first so a
			// touch elsewhere does not drag.
			for (int i = 0; i < event.getPointerCount(); i++) {
				CGPoint location = new CGPoint();
				CCDirector.sharedDirector().convertToGL(event.getX(i),
						event.getY(i), location);
				if (rtMark.contains(location.x, location.y)) {
					m_bInsideMark = true;
					if( m_bGameStart == false )
						m_bGameStart = true;
					EraseAllHint();
				}
			}

		}
		return true;
	}
	
	public boolean ccTouchesMoved(MotionEvent event){
		if( m_bGameEnd )
			return true;
		CGPoint location = CGPoint.make(0, 0);
		for (int i = 0; i < event.getPointerCount(); i++) {
			location = new CGPoint();
			CCDirector.sharedDirector().convertToGL(event.getX(i), event.getY(i), location);
			
			// The marker is confined to x from 132 to 324 in scaled units plus the screen offset.
			float fStart = 132*scaleX + GameUtils.m_offsetX;
			float fEnd = 324*scaleX + GameUtils.m_offsetX;
			float fOp = 0;
			
			CGPoint newPos = CGPoint.make(0, 0);
			CGPoint point = CGPoint.make(0, 0);
			if (m_bInsideMark) {
				EraseAllHint();
				
				point = m_spMark.getPosition();
				if( location.x > fEnd )
					location.x = fEnd;
				else if( location.x < fStart )
					location.x = fStart;
				newPos.x = location.x;
				newPos.y = point.y;
				m_spMark.setPosition(newPos.x, m_spMark.getPosition().y);
				
				// Opacity falls linearly from 255 at the start to a floor of 40. For example, the
				// midpoint gives 127.5, which becomes 127.
				float fTr = (fEnd - fStart - (location.x - fStart))/(fEnd -  fStart);
				fTr *= 255;
				if( fTr < 40.0f )
					fTr = 40.0f;
				m_spMark.setOpacity((int)fTr);				
				
				// slower drags give a stronger fire
				if( location.x > prevlocation.x ){
					fOp = location.x - prevlocation.x;
					if( fOp <= 1*scaleX )
						SetFire(3);
					else if( fOp > 1*scaleX && fOp < 3*scaleX )
						SetFire(2);
					else
						SetFire(1);
					
					m_fMovedX = location.x;
					if( m_bFirstMove == true ){
						m_fSave = m_fMovedX;
						m_bFirstMove = false;
					}
				}				
			}
		}		
		// The last pointer's clamped position becomes the reference for the next move's step
		// length.
		prevlocation.x = location.x;
		prevlocation.y = location.y;
		return true;
	}

	public boolean ccTouchesEnded(MotionEvent event){
		if( m_bGameEnd )
			return true;
		// Releasing a drag snaps the marker back to its rest spot at full opacity and puts the
		// fire out.
		if( m_bInsideMark == true){
			float xx = 132*scaleX + GameUtils.m_offsetX;
			float yy = 80*scaleY + GameUtils.m_offsetY;
			m_spMark.setPosition(xx, yy);
			m_spMark.setOpacity(255);
			
			m_bInsideMark = false;
			DelFire();
		}		
		return true;
	}

	public boolean ccTouchesCancelled(MotionEvent event){
		return true;
	}
	
    /**
     * Runs once per frame: it counts toward the guide alert, spawns smoke every 50 frames and
     * burns the cigarette. It also advances the clock. Nothing here runs after the game ends.
     */
    public void draw(GL10 gl) {
    	if( m_bGameEnd )
    		return;
    	if( m_nTicCount < MAX_TIC ){
    		m_nTicCount++;
    		if( m_nTicCount == MAX_TIC ){
    			if( m_bViewGuide )
    				showAlert();
    		}
    	}
    	
    	if( m_bGameStart == false )
    		return;
    	m_nFumeTic++;
    	if( m_nFumeTic == 50 ){
    		m_nFumeTic = 0;
    		// Random 0 to 9 taken mod 2 gives smoke type 0 or 1.
    		int index = (int) (Math.random() * 10) % 2;    
    		CreateFume_1(index);
    	}
    	if( m_bFirstMove == false ){
    		// The stall count is reset only by DelFire, so it keeps accumulating across pauses
    		// within one drag.
    		if( m_fSave != m_fMovedX )
    			m_fSave = m_fMovedX;
    		else{
    			m_nStopTic++;
    			if( m_nStopTic == MOVE_STOP_TIC )
    				DelFire();
    		}
    	}
		
		DrawCigaret();
				
		m_nTime++;
		SetTime(m_nTime);
	}
    
	 // show alert
    public void showAlert() {
        // AlertDialog must be built and shown on the Android UI thread, not the GL render thread
        // that calls draw().
        CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {        	
	        	AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector
						.sharedDirector().getActivity());
				builder.setCancelable(false).setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				TextView myMsg = new TextView(CCDirector.sharedDirector().getActivity());
				myMsg.setText("Drag Slowly");
				myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
				builder.setView(myMsg);
				AlertDialog alert = builder.create();
				alert.show();
				
			}
        });
    }
    
	public void StopFire(float delta){
		DelFire();
	}
	
	/**
	 * Time is counted in frames and shown as minutes, units of 60 frames, and leftover frames. For
	 * example, 3725 becomes 62 units, giving 01:02:05.
	 */
	public void SetTime(int time){

		int nAlS = time / 60;
		int nMin = nAlS / 60;
		int nSec = nAlS % 60;
		int nmmS = time % 60;		
		
		String sTime = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		m_lbTime.setString(sTime);
	}
	
	/**
	 * In multiplayer the tournament is forfeited before returning to MainView with a half-second
	 * fade to black.
	 */
	public void actionBack(Object sender){
		if( MainActivity.app.isMultiPlay ){
			Nextpeer.reportForfeitForCurrentTournament();
		}
		CCScene s = CCScene.node();
		s.addChild(new MainView(), 0);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f, s, ccColor3B.ccBLACK));
	}
}
