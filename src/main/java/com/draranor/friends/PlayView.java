/*
 * Runs a single-player gesture game on a cocos2d layer, where touches step a numbered frame
 * sequence from 1 to 91 through seven gesture stages. The constructor builds the background, the
 * buttons, the touch areas and the hint labels. The frame sprites are made only after draw has run
 * WAIT_IMAGEVIEW_COUNT times, and touches are ignored until then. ccTouchesBegan records the
 * pointers, ccTouchesMoved turns small moves in the right area into DrawRoll or DrawReturnRoll,
 * and draw drives the clock and the idle hints. At frame 91 a yes/no box leads to SmokingView or
 * to a still final frame.
 */
package com.draranor.friends;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import com.pelverix.android.Nextpeer;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.protocols.CCTouchDelegateProtocol;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class PlayView extends CCLayer implements CCTouchDelegateProtocol{

	//UI
	 CCTexture2D m_imgRoll;
	 CCTexture2D m_imgUpDown;
	 CCTexture2D m_imgLDrag;
	 CCTexture2D m_imgRDrag;
	 CCTexture2D m_imgLTurn;
	 CCTexture2D m_imgRTurn;
	 /**
	  * Shows the current frame; it is created by CreateImageView and gets a new texture from
	  * DrawRoll and DrawReturnRoll.
	  */
	 CCSprite m_imgviewRoll;
	 CCSprite m_imgviewUpDown;
	 CCSprite m_imgviewLDrag;
	 CCSprite m_imgviewRDrag;
	 CCSprite m_imgviewLTurn;
	 CCSprite m_imgviewRTurn;
	 CCSprite m_spMsgBox;
	 CCLabel  m_lbTime;
	 CCTexture2D[] m_imgArr;
	
	// Msg Btns
	 CCMenuItemImage m_btnHome;
	 CCMenuItemImage m_btnYes;
	 CCMenuItemImage m_btnNo;
	
	 /**
	  * Frame number from 1 to 91, used to build the frame file name; reaching 91 ends the game.
	  */
	 int m_nCurRollID;
	 int m_nRollStep; // current gesture stage (0..6)
	 /**
	  * Pointer count seen by the last ccTouchesBegan; ccTouchesMoved acts only while the event has
	  * this same count.
	  */
	 int m_nPresCount;
	 /**
	  * How many pointers landed inside the current step's touch area; it adds up across begin
	  * events and is zeroed only when touches end or are cancelled.
	  */
	 int m_nRealPresCount;
	 CGRect m_rtStep_0_1; // Touch area for Step 0 (left)
	 CGRect m_rtStep_0_2; // Touch area for Step 0 (right)
	 CGRect m_rtStep_12; // Touch area for Steps 1 and 2
	 CGRect m_rtStep_3; // Touch area for Step 3
	 CGRect m_rtStep_4; // Touch area for Step 4
	 CGRect m_rtStep_5; // Touch area for Step 5 (left end)
	 CGRect m_rtStep_6; // Touch area for Step 6 (right end)
	
	 /**
	  * Draw calls since the last touch or hint reset; hints start once it passes MAX_TIC.
	  */
	 int m_nTicCount;
	 public static int MAX_TIC = 300;
	 public static int MAX_HINT = 4;
	 /**
	  * Number of draw calls to wait before the frame and hint sprites are created and input is
	  * accepted.
	  */
	 public static int WAIT_IMAGEVIEW_COUNT = 20;
	 /**
	  * Counts DrawHint calls; it sets the 15-on, 15-off blink and ends the hint cycle after 130.
	  */
	 int m_nDrawTic;
	 boolean m_bViewClock;
	 boolean m_bViewGuide;
	
	 /**
	  * Draw calls counted since the first accepted touch, shown by SetTime and saved through
	  * GameUtils.SetRollTime.
	  */
	 int m_nTime;
	 boolean m_bGameStart;
	 boolean m_bGameEnd;
	
	 /**
	  * Largest move in raw coordinates between two touch events that still counts for steps 0 to
	  * 2; INTERVAL_2 does the same for steps 3 to 6, so fast jumps are ignored.
	  */
	 public int INTERVAL_1 = 20 * 1;
	 public int INTERVAL_2 = 30 * 1;
	
	 MessageDisplay m_pDisplay;
	
	 float scaleX = MainActivity.scaleX;
	 float scaleY = MainActivity.scaleY;
	 float screenWidth = MainActivity.screenWidth;
	 float screenHeight = MainActivity.screenHeight;
	 float deltaY = 17 * scaleY;
	 
	 /**
	  * Counts the first draw calls up to WAIT_IMAGEVIEW_COUNT; until it gets there, touches and
	  * the home button do nothing.
	  */
	 int m_nWaitCount;
	 /**
	  * Counts DrawRoll calls below frame 52 so that the frame advances on every second call.
	  */
	 private int m_nRepeat;
	 
	 /**
	  * Last touch point per screen half: index 0 for the left half and index 1 for the right half,
	  * split at screenWidth / 2.
	  */
	 CGPoint[] prevlocation;
	
	
	public PlayView(){
		super();
		
		isTouchEnabled_ = true;
		// Registers this layer with the shared touch dispatcher at priority 0, so the ccTouches
		// methods below receive the events.
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this,0,true);
		m_nWaitCount = 0;
		m_nRepeat =0;
		
		m_pDisplay = new  MessageDisplay();
		prevlocation = new CGPoint[2];
		prevlocation[0] = CGPoint.make(0, 0);
		prevlocation[1] = CGPoint.make(0, 0);
		m_bViewClock = GameUtils.m_bClock;
		m_bViewGuide = GameUtils.m_bGuide;
		
		// The frame and hint sprites are not made here; draw creates them after the wait count is
		// reached.
		CreateControl();
		
		InitGame();
		MakeMessage();
		
		// The ad setup is posted to the Android UI thread because this constructor runs on the
		// cocos2d side.
		CCDirector.theApp.runOnUiThread(new Runnable() {
			public void run() {
				MainActivity.setUpReAds(true);
			}
		});
	}
	
    public void CreateControl()
	{
    	
		// Every position in this class is a design value multiplied by scaleX or scaleY, plus the
		// GameUtils offset.
		CCSprite spBackground = CCSprite.sprite("Images/1x/background.png");
	    spBackground.setPosition(screenWidth / 2, screenHeight / 2);
	    spBackground.setScaleX(scaleX);
	    spBackground.setScaleY(scaleY);
	    
		addChild(spBackground, -1);
		
		
		
		// The selector strings "actionBack", "actionYes" and "actionNo" name the methods below, so
		// renaming those methods breaks the buttons.
		m_btnHome = CCMenuItemImage.item("Images/1x/house_nor.png", "Images/1x/house_sel.png", this,
				"actionBack");
	    float xx = screenWidth - 40 * scaleX + GameUtils.m_offsetX;
	    float yy = 294 * scaleY + GameUtils.m_offsetY;
	    m_btnHome.setPosition(xx,yy);
	    m_btnHome.setScale(scaleY);
	   

		
	    m_spMsgBox = CCSprite.sprite("Images/1x/dia_box.png");
	    yy = 155 * scaleY + GameUtils.m_offsetY;
	    m_spMsgBox.setPosition(screenWidth / 2, yy);
	    m_spMsgBox.setScaleX(scaleX);
	    m_spMsgBox.setScaleY(scaleY);
	    addChild(m_spMsgBox, 2);
	    // The message box and the Yes and No buttons start hidden, and DrawMsgbox shows them when
	    // the game ends.
	    m_spMsgBox.setVisible(false);
		
	    m_btnYes = CCMenuItemImage.item("Images/1x/yes_nor.png", "Images/1x/yes_sel.png", this,
				"actionYes");
	    xx = 183*scaleX + GameUtils.m_offsetX;
	    yy = 116 * scaleY + GameUtils.m_offsetY;
	    m_btnYes.setPosition(xx, yy);
	    m_btnYes.setScaleX(scaleX);
	    m_btnYes.setScaleY(scaleY);
	    m_btnYes.setVisible(false);
	    
	    m_btnNo = CCMenuItemImage.item("Images/1x/no_nor.png", "Images/1x/no_sel.png", this,
				"actionNo");
	    xx = 300 * scaleX + GameUtils.m_offsetX;
	    yy = 116 * scaleY + GameUtils.m_offsetY;
	    m_btnNo.setPosition(xx, yy);
	    m_btnNo.setScaleX(scaleX);
	    m_btnNo.setScaleY(scaleY);
	    m_btnNo.setVisible(false);
	    
	    float fSize = 14 * scaleX;
	    m_lbTime = CCLabel.makeLabel("00:00:00", "AppleGothic", fSize);
        xx = screenWidth / 2;
        yy = 290 * scaleY + GameUtils.m_offsetY;
        m_lbTime.setPosition(xx, yy);
        addChild(m_lbTime, 3);
        // The clock label is still made and updated when the clock setting is off; it is only
        // hidden.
        if(!m_bViewClock) m_lbTime.setVisible(false);
	    
        // The menu is placed at 0,0 so that the item positions set above count as layer
        // coordinates; z-order 13 keeps the buttons above the message box at 2.
        CCMenu menu = CCMenu.menu(m_btnHome, m_btnYes, m_btnNo);
		addChild(menu, 13);
		menu.setPosition(CGPoint.make(0, 0));
		
	}
    public void actionMore(Object sender){
    	MainActivity.showMoreApps();
    }
    
    
    public void InitGame()
	{
    	
		float xx = 16 * scaleX + GameUtils.m_offsetX;
		float yy = 188 * scaleY + GameUtils.m_offsetY;
		float w = 144 * scaleX;
		float h = 148 * scaleY;
		// CGRect takes its origin at the bottom-left, so yy is the top edge and yy - h the bottom.
		// For example, this rectangle spans design y 40 to 188 and x 16 to 160; the right
		// rectangle below spans x 320 to 464.
		m_rtStep_0_1 = CGRect.make(xx, yy - h, w, h); // Touch area for Step 0
														// (left)
		xx = 320 * scaleX + GameUtils.m_offsetX;
		yy = 188 * scaleY + GameUtils.m_offsetY;
		w = 144 * scaleX;
		h = 148 * scaleY;
		m_rtStep_0_2 = CGRect.make(xx, yy - h, w, h); // Touch area for Step 0
														// (right)
		xx = 51 * scaleX + GameUtils.m_offsetX;
		yy = 223 * scaleY + GameUtils.m_offsetY;
		w = 375 * scaleX;
		h = 184 * scaleY;
		m_rtStep_12 = CGRect.make(xx, yy - h, w, h);

		xx = 16 * scaleX + GameUtils.m_offsetX;
		yy = 218 * scaleY + GameUtils.m_offsetY;
		w = 229 * scaleX;
		h = 57 * scaleY;
		m_rtStep_3 = CGRect.make(xx, yy - h, w, h);

		xx = 239 * scaleX + GameUtils.m_offsetX;
		yy = 218 * scaleY + GameUtils.m_offsetY;
		w = 229 * scaleX;
		h = 57 * scaleY;
		m_rtStep_4 = CGRect.make(xx, yy - h, w, h);

		xx = 12 * scaleX + GameUtils.m_offsetX;
		yy = 240 * scaleY + GameUtils.m_offsetY;
		w = 59 * scaleX;
		h = 98 * scaleY;
		m_rtStep_5 = CGRect.make(xx, yy - h, w, h);

		xx = 422 * scaleX + GameUtils.m_offsetX;
		yy = 240 * scaleY + GameUtils.m_offsetY;
		w = 59 * scaleX;
		h = 98 * scaleY;
		m_rtStep_6 = CGRect.make(xx, yy - h, w, h);

		// Resets the game to step 0 at frame 1 with no touches counted and the hint counters at
		// zero.
		m_bGameStart = m_bGameEnd = false;
		m_nCurRollID = 1;
		m_nRollStep = 0;

		m_nPresCount = m_nRealPresCount = 0;
		m_nTicCount = 0;
		m_nDrawTic = 0;
	}
    /**
     * Registers seven hint labels under indices 0 to 6, the same numbers DrawHint passes as
     * m_nRollStep; they share one position and differ only in width.
     */
    public void MakeMessage()
	{
		String sHint_0 = "\u00e2\u2020\u2019 Pinch the ends \u00e2\u2020?";

		String sHint_1 = "\u00e2\u2020\u201c Slide it down \u00e2\u2020\u201c";
		String sHint_2 = "\u00e2\u2020\u2018 Roll it up \u00e2\u2020\u2018";
		String sHint_3 = "\u00e2\u2020\u2019 Lick it \u00e2\u2020\u2019";
		String sHint_4 = "\u00e2\u2020\u2019 Lick it \u00e2\u2020\u2019";
		String sHint_5 = "\u00e2\u2020\u201c Twist the end";
		String sHint_6 = "Twist the other end \u00e2\u2020\u201c";
		CGSize size = CGSize.make(0, 0);
		
		size.width = 130* scaleX;
		size.height = 15* scaleY;
		float xx = screenWidth/2;
		float yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 0,sHint_0, CGPoint.make(xx, yy), size);

		size.width = 124 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 1, sHint_1, CGPoint.make(xx, yy), size);

		size.width = 100 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 2, sHint_2, CGPoint.make(xx, yy), size);

		size.width = 80 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 3, sHint_3, CGPoint.make(xx, yy), size);

		size.width = 80 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 4, sHint_4, CGPoint.make(xx, yy), size);

		size.width = 130 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 5, sHint_5, CGPoint.make(xx, yy), size);
		
		size.width = 140 * scaleX;
		size.height = 15 * scaleY;
		xx = screenWidth / 2;
		yy = (270-deltaY) * scaleY + GameUtils.m_offsetY;
		m_pDisplay.displayTheMessage(this, 6, sHint_6, CGPoint.make(xx, yy), size);
		 

	}
    /**
     * Loads frame 1 as the starting texture; draw calls this once, when the wait count is reached.
     */
    public void CreateImageView()
	{
	    m_imgRoll  = CCTextureCache.sharedTextureCache().addImage("Images/1x/1-001.png");
	    m_imgviewRoll = CCSprite.sprite(m_imgRoll);
	    float xx = screenWidth/2;
	    float yy = 136 * scaleY + GameUtils.m_offsetY;
	    m_imgviewRoll.setScaleX(scaleX);
	    m_imgviewRoll.setScaleY(scaleY);
	    m_imgviewRoll.setPosition(xx, yy);
	    addChild(m_imgviewRoll);
	}

	public void CreateUpDownView()
	{
		m_imgUpDown =
				CCTextureCache.sharedTextureCache().addImage("Images/1x/rect_up.png");
		m_imgviewUpDown = CCSprite.sprite(m_imgUpDown);
		float xx = screenWidth/2;
		float yy = 131 * scaleY + GameUtils.m_offsetY;
		m_imgviewUpDown.setPosition(xx, yy);
	    m_imgviewUpDown.setScaleX(scaleX);
	    m_imgviewUpDown.setScaleY(scaleY);
		// Each hint sprite starts hidden at opacity 125 of 255, and DrawHint blinks it for its
		// step.
		m_imgviewUpDown.setVisible(false);
		m_imgviewUpDown.setOpacity(125);
		addChild(m_imgviewUpDown);
	}

	public void CreateLDragView()
	{
		m_imgLDrag =
				CCTextureCache.sharedTextureCache().addImage("Images/1x/left_drag.png");
		m_imgviewLDrag = CCSprite.sprite(m_imgLDrag);
		float xx = 130 * scaleX + GameUtils.m_offsetX;
	    float yy = 190 * scaleY + GameUtils.m_offsetY;
		m_imgviewLDrag.setPosition(xx, yy);
	    m_imgviewLDrag.setScaleX(scaleX);
	    m_imgviewLDrag.setScaleY(scaleY);
		m_imgviewLDrag.setVisible(false);
		m_imgviewLDrag.setOpacity(125);
		addChild(m_imgviewLDrag);
	}

	public void CreateRDragView()
	{
		m_imgRDrag =
				CCTextureCache.sharedTextureCache().addImage("Images/1x/left_drag.png");
		m_imgviewRDrag = CCSprite.sprite(m_imgRDrag);
		float xx = 352 * scaleX + GameUtils.m_offsetX;
	    float yy = 190 * scaleY + GameUtils.m_offsetY;
		m_imgviewRDrag.setPosition(xx, yy );
	    m_imgviewRDrag.setScaleX(scaleX);
	    m_imgviewRDrag.setScaleY(scaleY);
		m_imgviewRDrag.setVisible(false);
		m_imgviewRDrag.setOpacity(125);
		// The anchor moves the sprite's pivot to 30 percent of its height, so the position above
		// refers to that point, not the centre.
		m_imgviewRDrag.setAnchorPoint(0.5f, 0.3f);
		addChild(m_imgviewRDrag);
		
	}

	public void CreateLTurnView()
	{
		m_imgLTurn = CCTextureCache.sharedTextureCache().addImage("Images/1x/turn.png");
		m_imgviewLTurn = CCSprite.sprite(m_imgLTurn);
		float xx = 41 * scaleX + GameUtils.m_offsetX;
	    float yy = 191 * scaleY + GameUtils.m_offsetY;
		m_imgviewLTurn.setPosition(xx, yy);
	    m_imgviewLTurn.setScaleX(scaleX);
	    m_imgviewLTurn.setScaleY(scaleY);
		m_imgviewLTurn.setVisible(false);
		m_imgviewLTurn.setOpacity(125);
		addChild(m_imgviewLTurn);
	}

	public void CreateRTurnView()
	{
		m_imgRTurn = CCTextureCache.sharedTextureCache().addImage("Images/1x/turn.png");
		m_imgviewRTurn = CCSprite.sprite(m_imgRTurn);
		float xx = 448 * scaleX + GameUtils.m_offsetX;
	    float yy = 191 * scaleY + GameUtils.m_offsetY;
		m_imgviewRTurn.setPosition(xx, yy );
	    m_imgviewRTurn.setScaleX(scaleX);
	    m_imgviewRTurn.setScaleY(scaleY);
		m_imgviewRTurn.setOpacity(125);
		m_imgviewRTurn.setVisible(false);
		addChild(m_imgviewRTurn);
	}

	/**
	 * Removes the frame sprite and all the hint sprites; they exist only after the wait count is
	 * reached, which is why actionBack checks that count first.
	 */
	public void DelImageView()
	{
		removeChild(m_imgviewUpDown, true);
		removeChild(m_imgviewLDrag, true);
		removeChild(m_imgviewRDrag, true);
		removeChild(m_imgviewLTurn, true);
		removeChild(m_imgviewRTurn, true);
		removeChild(m_imgviewRoll, true);
	}

	 
	/**
	 * Removes the frame and hint sprites and disables the home button while the yes/no choice is
	 * shown.
	 */
	public void DrawMsgbox()
	{
		DelImageView();
		m_btnHome.setIsEnabled(false);
		m_spMsgBox.setVisible(true);
		m_btnYes.setVisible(true);
		m_btnNo.setVisible(true);
	}

	public void DrawRoll()
	{
		// At 91 this call only ends the game, so frame 91 is drawn by the call before, which
		// raises the id from 90.
		if (m_nCurRollID == 91)
		{
			// Game End
			m_bGameEnd = true;
			GameUtils.playSoundEffect("succes.mp3");
			DrawMsgbox();
			return;
		}

		m_imgRoll = null;
		m_nRepeat++;
		// Below frame 52 the frame moves on by 1 only on every second call, since m_nRepeat counts
		// calls. From frame 52 on, every call moves it by 1. Starting at 1, it takes 16 calls to
		// reach frame 9.
		if (m_nCurRollID < 52)
		{
			if (m_nRepeat == 2)
			{
				m_nCurRollID += 1;
				m_nRepeat = 0;
			}
		}
		else
		{
			m_nCurRollID += 1;
			m_nRepeat = 0;
		}
		// The step changes when the id reaches one of these values.
		if (m_nCurRollID == 9)
		{
			m_nRollStep = 1;
		}
		else if (m_nCurRollID == 28)
		{
			m_nRollStep = 2;
		}
		else if (m_nCurRollID == 52)
		{
			m_nRollStep = 3;
		}
		else if (m_nCurRollID == 63)
		{
			m_nRollStep = 4;
		}
		else if (m_nCurRollID == 75)
		{
			m_nRollStep = 5;
		}
		else if (m_nCurRollID == 82)
		{
			m_nRollStep = 6;
		}

		// Change Roll image

		CCTextureCache.sharedTextureCache().removeUnusedTextures();
		// The id is padded to two digits after "1-0", so id 9 loads "Images/1x/1-009.png" and id
		// 52 loads "Images/1x/1-052.png".
		String file_name = String.format("Images/1x/1-0%02d.png", m_nCurRollID);
		m_imgRoll = CCTextureCache.sharedTextureCache().addImage(file_name);
		m_imgviewRoll.setTexture(m_imgRoll);
		
	}

	/**
	 * Steps one frame back, but never below the first frame of the current step, because
	 * m_nRollStep is never lowered. For example, in step 2 at frame 30, two calls give 29 and then
	 * 28, and further calls do nothing.
	 */
	public void DrawReturnRoll()
	{
		if (m_nCurRollID == 1 || m_nCurRollID == 91)
		{
			return;

		}
		boolean bDraw = true;
		if (m_nRollStep == 0)
		{
			if (m_nCurRollID == 1)
			{
				bDraw = false;
			}
		}
		else if (m_nRollStep == 1)
		{
			if (m_nCurRollID == 9)
				bDraw = false;
		}
		else if (m_nRollStep == 2)
		{
			if (m_nCurRollID == 28)
				bDraw = false;
		}
		else
		{
			bDraw = false;
		}
		if (bDraw)
		{
			m_imgRoll = null;
			
			// m_nRepeat is left as it is, so the half-speed count below frame 52 carries over
			// across a backward step.
			m_nCurRollID--;
			String file_name = String.format("Images/1x/1-0%02d.png", m_nCurRollID);
			m_imgRoll = CCTextureCache.sharedTextureCache().addImage(file_name);
			m_imgviewRoll.setTexture(m_imgRoll);
		
		}
	}

	/**
	 * draw calls this only while m_nTicCount is above MAX_TIC. With m_nDrawTic from 1, the value
	 * modulo 30 shows the current step's label and hint sprite for 15 calls and hides them for the
	 * next 15.
	 */
	public void DrawHint()
	{
		if(!m_bViewGuide) return;
		m_nDrawTic++;
		if (m_nDrawTic % 30 < 15)
		{
			m_pDisplay.ViewMessage(m_nRollStep);
			if (m_nRollStep == 0)
			{
				// no hint image for the first step
			}
			else if (m_nRollStep == 1)
			{
				m_imgviewUpDown.setVisible(true);
			}
			else if (m_nRollStep == 2)
			{
				m_imgviewUpDown.setVisible(true);
			}
			else if (m_nRollStep == 3)
			{
				m_imgviewLDrag.setVisible(true);
			}
			else if (m_nRollStep == 4)
			{
				m_imgviewRDrag.setVisible(true);
			}
			else if (m_nRollStep == 5)
			{
				m_imgviewLTurn.setVisible(true);
			}
			else if (m_nRollStep == 6)
			{
				m_imgviewRTurn.setVisible(true);
			}
		}
		else
		{
			m_pDisplay.HideMessage(m_nRollStep);
			if (m_nRollStep == 0)
			{
				// no hint image for the first step
			}
			else if (m_nRollStep == 1)
			{
				m_imgviewUpDown.setVisible(false);
			}
			else if (m_nRollStep == 2)
			{
				m_imgviewUpDown.setVisible(false);
			}
			else if (m_nRollStep == 3)
			{
				m_imgviewLDrag.setVisible(false);
			}
			else if (m_nRollStep == 4)
			{
				m_imgviewRDrag.setVisible(false);
			}
			else if (m_nRollStep == 5)
			{
				m_imgviewLTurn.setVisible(false);
			}
			else if (m_nRollStep == 6)
			{
				m_imgviewRTurn.setVisible(false);
			}
		}
		// After 130 calls, EraseAllHint hides everything and resets both counters, so the next
		// hint cycle starts only after another MAX_TIC idle draw calls.
		if (m_nDrawTic > 130)
		{
			EraseAllHint();
		}
	}

	/**
	 * Called on every touch and at the end of a hint cycle. It hides all seven hints only when
	 * they may be showing, meaning the tick count is above MAX_TIC, and it always restarts the
	 * idle count.
	 */
	public void EraseAllHint()
	{
		if (m_nTicCount > MAX_TIC)
		{
			m_imgviewUpDown.setVisible(false);
			m_imgviewLDrag.setVisible(false);
			m_imgviewRDrag.setVisible(false);
			m_imgviewLTurn.setVisible(false);
			m_imgviewRTurn.setVisible(false);
			m_pDisplay.HideMessage(0);
			m_pDisplay.HideMessage(1);
			m_pDisplay.HideMessage(2);
			m_pDisplay.HideMessage(3);
			m_pDisplay.HideMessage(4);
			m_pDisplay.HideMessage(5);
			m_pDisplay.HideMessage(6);
		}
		m_nTicCount = 0;
		m_nDrawTic = 0;
	}

	public boolean ccTouchesBegan(MotionEvent event) {
	
		// Touches are swallowed but ignored after the game ends or before the sprites exist, which
		// are made on the draw call that reaches WAIT_IMAGEVIEW_COUNT.
		if (m_bGameEnd || m_nWaitCount < WAIT_IMAGEVIEW_COUNT)
			  return true;
			  // The first accepted touch starts the clock in draw.
			  if (!m_bGameStart)  m_bGameStart=true;
			  EraseAllHint(); 
			  int nTouchCount = event.getPointerCount();
			  m_nPresCount = nTouchCount;
			  
			  for(int i=0; i < event.getPointerCount(); i++) { 
				  CGPoint location = new CGPoint();
				  // convertToGL flips the Android y axis so that y grows upward, to match the
				  // touch rectangles and sprite positions.
				  CCDirector.sharedDirector().convertToGL(event.getX(i), event.getY(i), location);
				 
				  // Each pointer is saved by screen half, so ccTouchesMoved compares it with the
				  // last point on the same side. Two pointers on one half overwrite the same slot.
				  if(location.x > screenWidth/2){
					  prevlocation[1].x = location.x;
					  prevlocation[1].y = location.y;
					  
				  }else{
					  prevlocation[0].x = location.x;
					  prevlocation[0].y = location.y;
				  }
				// Step 0 accepts either end area. Only pointers inside the current step's area
				// count toward the minimum that ccTouchesMoved checks.
				if (m_nRollStep == 0)
				{
					if (m_rtStep_0_1.contains(location.x, location.y))
						m_nRealPresCount++;
					else if (m_rtStep_0_2.contains(location.x, location.y))
						m_nRealPresCount++;
				}
				else if (m_nRollStep == 1 || m_nRollStep == 2)
				{
					if (m_rtStep_12.contains(location.x, location.y)) m_nRealPresCount++;
				}
				else if (m_nRollStep == 3)
				{
					if (m_rtStep_3.contains(location.x, location.y)) m_nRealPresCount++;
				}
				else if (m_nRollStep == 4)
				{
					if (m_rtStep_4.contains(location.x, location.y)) m_nRealPresCount++;
				}
				else if (m_nRollStep == 5)
				{
					if (m_rtStep_5.contains(location.x, location.y)) m_nRealPresCount++;
				}
				else if (m_nRollStep == 6)
				{
					 if (m_rtStep_6.contains(location.x, location.y)) m_nRealPresCount++;
				}

			 }   
			  return true;
	   }
	
	public boolean ccTouchesMoved(MotionEvent event)
	{
		
		
		
		if (m_bGameEnd || m_nWaitCount < WAIT_IMAGEVIEW_COUNT)
			return true;
		
		EraseAllHint();

		
		int nTouchCount = event.getPointerCount();
		// A changed pointer count since the last begin event means this event is ignored
		// completely.
		if (nTouchCount == m_nPresCount)
		{
			CGPoint location = CGPoint.make(0,0);
			CGPoint tempPt = CGPoint.make(0, 0);
		for(int i=0; i < event.getPointerCount(); i++) {   
		
		 CCDirector.sharedDirector().convertToGL(event.getX(i), event.getY(i), location);
		 if(location.x > screenWidth/2){
			  tempPt.x = prevlocation[1].x;
			  tempPt.y = prevlocation[1].y;
			  
		  }else{
			  tempPt.x = prevlocation[0].x;
			  tempPt.y = prevlocation[0].y;
		  }
	
				if (m_nRollStep == 0)
				{
					// Steps 0 to 2 need at least two counted pointers, and steps 3 to 6 need at
					// least one. Returning here skips the remaining pointers and leaves the stored
					// points unchanged.
					if (m_nRealPresCount < 2)
						return true;
					// Pinching toward the middle moves forward: the left area moving right or the
					// right area moving left calls DrawRoll, and the opposite direction calls
					// DrawReturnRoll. For example, a move from x 100 to 115 is 15, which is within
					// INTERVAL_1 of 20, so it counts; a move from 100 to 130 is skipped.
					if (m_rtStep_0_1.contains(location.x, location.y))
					{
						 if(location.x > tempPt.x){
					    	if(Math.abs(location.x - tempPt.x) <=INTERVAL_1)  DrawRoll();
					    	
					    }else if (location.x < tempPt.x){
					    	if(Math.abs(tempPt.x - location.x) <=INTERVAL_1)  DrawReturnRoll();
					    }
					}else if (m_rtStep_0_2.contains(location.x, location.y))
					{
						if(location.x < tempPt.x){
					    	if(Math.abs(tempPt.x - location.x) <=INTERVAL_1)  DrawRoll();
					    	
					    }else if (location.x > tempPt.x){
					    	if(Math.abs(location.x - tempPt.x) <=INTERVAL_1)  DrawReturnRoll();
					    }
						
					}
				}
				else if (m_nRollStep == 1)
				{
					if (m_nRealPresCount < 2)
						return true;
					if (m_rtStep_12.contains(location.x, location.y))
					{
						// In GL coordinates a smaller y is lower on screen, so step 1 moves
						// forward on downward moves only and has no backward case.
						if(location.y < tempPt.y){
					    	if(Math.abs(tempPt.y - location.y) <=INTERVAL_1)  DrawRoll();
					    	
					    }
					
					}
				}else if (m_nRollStep == 2)
				{
					if (m_nRealPresCount < 2)
						return true;
					if (m_rtStep_12.contains(location.x, location.y))
					{
						// Step 2 moves forward on upward moves and back on downward moves.
						if(location.y > tempPt.y){
					    	if(Math.abs(tempPt.y - location.y) <=INTERVAL_1)  DrawRoll();
					    	
					    }else if (location.y < tempPt.y){
					    	if(Math.abs(tempPt.y - location.y) <=INTERVAL_1)  DrawReturnRoll();
					    }
					}
				}
				else if (m_nRollStep == 3)
				{
					if (m_nRealPresCount < 1)
						return true;
					if (m_rtStep_3.contains(location.x, location.y))
					{
						// Steps 3 and 4 move forward only on rightward moves inside their own
						// strip, and steps 5 and 6 only on downward moves at the left and right
						// ends, each within INTERVAL_2.
						if(location.x > tempPt.x){
					    	if(Math.abs(location.x - tempPt.x) <=INTERVAL_2)  DrawRoll();
					    }
				    }
				}
				else if (m_nRollStep == 4)
				{
					if (m_nRealPresCount < 1)
						return true;
					if (m_rtStep_4.contains(location.x, location.y))
					{
						if(location.x > tempPt.x){
					    	if(Math.abs(location.x - tempPt.x) <=INTERVAL_2)  DrawRoll();
					    }
					}
				}
				else if (m_nRollStep == 5)
				{
					if (m_nRealPresCount < 1)
						return true;
					if (m_rtStep_5.contains(location.x, location.y))
					{
						if(location.y < tempPt.y){
					    	if(Math.abs(location.y - tempPt.y) <=INTERVAL_2)  DrawRoll();
					    }
				    }
				}
				else if (m_nRollStep == 6)
				{
					if (m_nRealPresCount < 1)
						return true;
					if (m_rtStep_6.contains(location.x, location.y))
					{
						if(location.y < tempPt.y){
					    	if(Math.abs(location.y - tempPt.y) <=INTERVAL_2)  DrawRoll();
					    }
					}
				}
				// The stored point for this half is updated after the check, so the next event
				// measures its move from this one.
				if(location.x > screenWidth/2){
					  prevlocation[1].x = location.x;
					  prevlocation[1].y = location.y;
					  
				  }else{
					  prevlocation[0].x = location.x;
					  prevlocation[0].y = location.y;
				  }
				
				

		     }
		
			
			}
		
	
		return true;
	}
	
	public boolean ccTouchesEnded(MotionEvent event) {
		// Zeroing both counts makes the next ccTouchesBegan count the pointers and in-area
		// pointers afresh.
		m_nPresCount = m_nRealPresCount = 0;
		return true;
	}
	
	public boolean ccTouchesCancelled(MotionEvent event) {
		m_nPresCount = m_nRealPresCount = 0;
		return true;
	}
	
	@Override 
	public void draw(GL10 gl){
		 
		// After the game ends, the clock, the hints and the wait count all stop.
		if(m_bGameEnd) return;
		
		if (m_nWaitCount < WAIT_IMAGEVIEW_COUNT)
		{
			m_nWaitCount++;

			if (m_nWaitCount == WAIT_IMAGEVIEW_COUNT)
			{
				CreateImageView();
				CreateUpDownView();
				CreateLDragView();
				CreateRDragView();
				CreateLTurnView();
				CreateRTurnView();
				
				// The instructions dialog appears once, at the moment the sprites are created, and
				// only when the guide setting is on.
				if(m_bViewGuide) showAlert();
			}
		}

		m_nTicCount++;
		if (m_nTicCount > MAX_TIC)
		{
			DrawHint();
		}
		// m_nTime grows by one on each draw call after the first touch, so the clock measures draw
		// calls, not wall time.
		if (m_bGameStart)
		{
			m_nTime++;
			SetTime(m_nTime);
		}
		
	}
	
	public void actionBack(Object sender) {
		if(m_nWaitCount >= WAIT_IMAGEVIEW_COUNT ) {
			DelImageView();
			
			// In multiplayer, leaving reports a forfeit of the current tournament before returning
			// to MainView.
			if(MainActivity.app.isMultiPlay){
				Nextpeer.reportForfeitForCurrentTournament();
			}
			
			CCScene s = CCScene.node();
			s.addChild(new MainView(),0);
			CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f,s,ccColor3B.ccBLACK));
			
		}
	}
	
	/**
	 * Saves the elapsed count and sets the GameUtils.m_bFromRoll flag before switching to
	 * SmokingView with a half-second fade.
	 */
	public void actionYes(Object sender)
	{
		GameUtils.SetRollTime(m_nTime);
		GameUtils.m_bFromRoll = true;
		DelImageView();
		CCScene s = CCScene.node();
		s.addChild(new SmokingView(),0);
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(0.5f,s,ccColor3B.ccBLACK));
		
	}

	/**
	 * Also saves the elapsed count, closes the box and shows frame 91 as a still sprite.
	 * m_bGameEnd stays true, so touches and draw stay inactive and only the home button still
	 * works.
	 */
	public void actionNo(Object sender)
	{
		
		GameUtils.SetRollTime(m_nTime);
		
		m_btnHome.setIsEnabled(true);
		m_spMsgBox.setVisible(false);
		m_btnYes.setVisible(false);
		m_btnNo.setVisible(false);
		 CCSprite spImage = CCSprite.sprite("Images/1x/1-091.png");
		 float xx = screenWidth/2;
		 float yy = 136 * scaleY + GameUtils.m_offsetY;
		 spImage.setScaleX(scaleX);
		 spImage.setScaleY(scaleY);
		 spImage.setPosition(xx, yy);
		 addChild(spImage, 1);
	}
	
	/**
	 * Shows time / 60 split into two fields, plus time modulo 60 as the third. For example, 3725
	 * gives 62, so the label reads "01:02:05".
	 */
	public void SetTime(int time)
	{
		int nAlS = time / 60;
		int nMin = (nAlS) / 60;
		int nSec = (nAlS) % 60;
		int nmmS = time % 60;
		 String sTime = String.format("%02d:%02d:%02d", nMin, nSec, nmmS);
		m_lbTime.setString(sTime);

	}
	public void showAlert()
	{
		
		// The dialog is built and shown inside runOnUiThread because Android views must be made on
		// the UI thread. Being non-cancelable, it closes only through its OK button.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
	         public void run() {

	        	 AlertDialog.Builder builder = new AlertDialog.Builder(CCDirector.sharedDirector().getActivity());
	        	 builder.setCancelable(false)
	        	        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
	        	          public void onClick(DialogInterface dialog, int id) {
	        	        	  dialog.cancel();
	        	          }
	        	        });
	        	 TextView myMsg = new TextView(CCDirector.sharedDirector().getActivity());
	        	  myMsg.setText("1.Pinch the sides\n2.Use fingers to roll in the up direction");
	        	  myMsg.setGravity(Gravity.CENTER_HORIZONTAL);
	        	 builder.setView(myMsg);
	        	 AlertDialog alert = builder.create();
	             alert.show();
	             

	         }
	     });
	}
}
