/*
 * Drives the rolling game through screen taps and touches, and checks its frame counter, step
 * counter, clock and end states against fixed numbers. Each test opens the roll from the menu with
 * startRoll. A test then either plays it through the shared helpers roll and smoke, or sets
 * PlayView's fields directly and calls one draw method, so that a single rule is tested at a time.
 * Results that pass from one game to the next, such as the roll time and the combined
 * roll-and-smoke time, are read from GameUtils statics.
 */
package com.draranor.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RollTest extends GameTest {

	/**
	 * Taps menu point (130, 190) and returns what layer() gives afterwards, typed as PlayView by
	 * the assignment.
	 */
	PlayView startRoll() {
		tap(130, 190);
		return layer();
	}

	@Test
	public void rollToTheLastFrameThenYesSmokesWithTheRollTimeKept() {
		PlayView play = startRoll();
		roll(play);
		// Frame 91 is the last frame, the one the no branch leaves on screen; step 6 with the box
		// up and Home disabled is the state the next tap answers.
		assertEquals(91, play.m_nCurRollID);
		assertEquals(6, play.m_nRollStep);
		assertTrue(play.m_spMsgBox.getVisible());
		assertFalse(play.m_btnHome.getIsEnabled());
		int roll = play.m_nTime;
		assertTrue(roll > 0);

		// (183, 116) is yes: the roll time must already be in GameUtils when smoking starts, and
		// afterwards the combined time is roll plus smoke, e.g. 500 + 300 = 800.
		tap(183, 116);
		SmokingView smoking = layer();
		assertEquals(roll, GameUtils.m_nRollTime);
		smoke(smoking);
		assertEquals(roll + GameUtils.m_nSmokeTime, GameUtils.m_nRollSmoke);
		assertFalse(GameUtils.m_bFromRoll);
	}

	@Test
	public void noShowsTheLastFrameAndStopsTheGame() {
		PlayView play = startRoll();
		roll(play);
		// (300, 116) is no: the game stays on frame 91, Home works again, and 30 more frames leave
		// m_nTime unchanged, so the clock has stopped.
		tap(300, 116);
		assertTrue(play.m_btnHome.getIsEnabled());
		assertFalse(play.m_spMsgBox.getVisible() || play.m_btnYes.getVisible());
		assertTrue(play.getChildren().stream().anyMatch(
				n -> n instanceof CCSprite && ((CCSprite) n).getTexture().getPath().equals("Images/1x/1-091.png")));
		assertEquals(play.m_nTime, GameUtils.m_nRollTime);
		assertFalse(GameUtils.m_bFromRoll);
		int time = play.m_nTime;
		frames(30);
		assertEquals(time, play.m_nTime);
	}

	@Test
	public void framesGoBackOnlyInTheFirstStepsAndNeverBelowTheirStart() {
		PlayView play = startRoll();
		// Each case is {step, frame before, frame after}: in steps 0 to 2 DrawReturnRoll moves
		// back one frame unless the frame is already the lowest that step allows (1, 9, 28 stay
		// put), and in step 3 even 55 does not move.
		int[][] cases = { { 0, 5, 4 }, { 0, 1, 1 }, { 1, 12, 11 }, { 1, 9, 9 }, { 2, 30, 29 }, { 2, 28, 28 },
				{ 3, 55, 55 } };
		for (int[] c : cases) {
			play.m_nRollStep = c[0];
			play.m_nCurRollID = c[1];
			play.DrawReturnRoll();
			assertEquals(c[2], play.m_nCurRollID);
		}
		// The texture keeps the last frame actually drawn, 29 from the step-2 case; the cases that
		// did not move leave it there.
		assertEquals("Images/1x/1-029.png", play.m_imgviewRoll.getTexture().getPath());
	}

	@Test
	public void theStepChangesOnlyWhenAFrameLandsOnItsStart() {
		PlayView play = startRoll();
		// Two draws from 27 end on 28, not 29, so one of them moves no frame while the step
		// changes to 2; the same holds from 51 to 52 for step 3, after which one draw moves one
		// frame again.
		play.m_nRollStep = 1;
		play.m_nCurRollID = 27;
		play.DrawRoll();
		play.DrawRoll();
		assertEquals(28, play.m_nCurRollID);
		assertEquals(2, play.m_nRollStep);
		play.m_nCurRollID = 51;
		play.DrawRoll();
		play.DrawRoll();
		assertEquals(52, play.m_nCurRollID);
		assertEquals(3, play.m_nRollStep);
		play.DrawRoll();
		assertEquals(53, play.m_nCurRollID);
		// From 90 one draw reaches the last frame, 91, and the next draw ends the game instead of
		// moving on.
		play.m_nCurRollID = 90;
		play.DrawRoll();
		assertEquals(91, play.m_nCurRollID);
		play.DrawRoll();
		assertTrue(play.m_bGameEnd);
	}

	@Test
	public void guideThenIdleHintsBlinkUntilATouch() {
		PlayView play = startRoll();
		// With the guide on, starting a roll shows an alert; reset drops it so later checks see
		// only new dialogs.
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		ShadowDialog.reset();
		play.m_nRollStep = 1;
		// Runs just past MAX_TIC ticks counted from m_nTicCount, so step 1's idle hint (label 1
		// and the up-down arrow) shows; the arrow blinks off within 15 frames, and a touch hides
		// both and zeroes the count.
		frames(PlayView.MAX_TIC - play.m_nTicCount + 5);
		assertTrue(play.m_pDisplay.m_labelsArray.get(1).getVisible());
		assertTrue(play.m_imgviewUpDown.getVisible());
		frames(15);
		assertFalse(play.m_imgviewUpDown.getVisible());
		frames(15);
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		touch(MotionEvent.ACTION_UP, 1, 1);
		assertFalse(play.m_pDisplay.m_labelsArray.get(1).getVisible() || play.m_imgviewUpDown.getVisible());
		assertEquals(0, play.m_nTicCount);
	}

	@Test
	public void clockRunsFromTheFirstTouchAsMinutesSecondsFrames() {
		PlayView play = startRoll();
		assertFalse(play.m_lbTime.getVisible());
		assertEquals(0, play.m_nTime);
		// The clock starts on the first touch; SetTime formats frames at 60 per second, so 3725 =
		// 62 s 5 frames = 01:02:05.
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		frames(60);
		assertTrue(play.m_nTime >= 60);
		play.SetTime(3725);
		assertEquals("01:02:05", play.m_lbTime.getString());
	}

	@Test
	public void homeGoesBackToTheMenuAndTheRollGetsNoMoreTouches() {
		PlayView play = startRoll();
		// (440, 294) is Home; once back at the menu, a touch must not start the old roll.
		tap(440, 294);
		assertTrue(layer() instanceof MainView);
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		assertFalse(play.m_bGameStart);
	}
}
