/*
 * Holds the game's settings, scores and promotional message texts in static fields shared by the
 * whole app. Constructing an instance runs init, which sets defaults and preloads one sound
 * effect, then calls readEnvironment so that values stored in MainActivity.userDefs replace those
 * defaults. writeEnvironment saves the same keys back, and the Set*Time methods keep the lowest
 * time seen as the best. Sound calls take the context from CCDirector's activity, so the director
 * must already have an activity.
 */
package com.draranor.friends;

import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

// Configurable Resources
public class GameUtils {
	// about information
	public static String _STR_MSG_TITLE_;
	public static String _STR_MSG_TEXT_;
	public static String _STR_URL_WARNING_;

	/**
	 * A second title, text and link set, assigned by init like the first.
	 */
	public static String _STR_MSG_TITLE_2_;
	public static String _STR_MSG_TEXT_2_;
	public static String _STR_URL_WARNING_2_;

	/**
	 * init sets the scale from MainActivity.scaleX and both offsets to 0; none of these are stored
	 * in preferences.
	 */
	public static float m_offsetX;
	public static float m_offsetY;
	public static float m_scale;
	public static boolean m_bFromRoll;
	public static boolean m_bIdiomPhone;
	public static boolean m_bSound;
	public static float m_animationInterval;
	
	/**
	 * Current and best times; a best value of 0 means no best is recorded yet.
	 */
	public static int m_nRollTime;
	public static int m_nSmokeTime;
	public static int m_nRollSmoke;
	public static int m_nHiRollTime;
	public static int m_nHiSmokeTime;
	public static int m_nHiRollSmoke;
	public static boolean m_bGuide;
	public static boolean m_bClock;

	/**
	 * Only m_possibleLevel is not persisted; the other score fields are read and written under
	 * fixed preference keys.
	 */
	public static int m_possibleLevel;
	public static int m_selectLevel;
	public static int m_highScore;
	public static int m_averageScore;
	public static int m_recentScore;
	public static int m_countPlay;
	
	public static void stopBackgroundMusic() {
		if (m_bSound)
			SoundEngine.sharedEngine().stopEffect(
					CCDirector.sharedDirector().getActivity()
							.getApplicationContext(), R.raw.succes);
	}

	public static void playSoundEffect(String name) {
		SoundEngine.sharedEngine().playEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.succes);
	}

	public static String currentLeaderBoard;

	/**
	 * Every construction resets all static fields and reads the stored values again.
	 */
	public GameUtils() {
		init();
	}

	public void playBackgroundMusic(String filename) {
		SoundEngine.sharedEngine().playEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.succes);
	}

	public void init() {
		// about information
		_STR_MSG_TITLE_ = "Nike Air Jordans!";
		_STR_MSG_TEXT_ = "Check out the ALL JORDANS app, your complete source for everything Jordan. Period. Release Dates & Shoe Guide!";
		_STR_URL_WARNING_ = "http://click.linksynergy.com/fs-bin/stat?id=YOUR_AFFILIATE_ID&offerid=146261&type=3&subid=0&tmpid=1826&RD_PARM1=http%253A%252F%252Fitunes.apple.com%252Fus%252Fapp%252Fall-jordans-release-dates%252Fid500623026%253Fmt%253D8%2526uo%253D4%2526partnerId%253D30";

		_STR_MSG_TITLE_2_ = "Pitching Grips FREE";
		_STR_MSG_TEXT_2_ = "Welcome to the end all be all app for inspiring pitchers and coaches breeding the next MLB Allstars!";
		_STR_URL_WARNING_2_ = "http://click.linksynergy.com/fs-bin/stat?id=YOUR_AFFILIATE_ID&offerid=146261&type=3&subid=0&tmpid=1826&RD_PARM1=http%253A%252F%252Fitunes.apple.com%252Fus%252Fapp%252Fpitching-grips-drills-coachs%252Fid527033511%253Fmt%253D8%2526uo%253D4%2526partnerId%253D30";

		// readEnvironment overwrites most of these defaults; the level cap, animation interval,
		// guide, clock and device flags keep the values set here.
		m_bSound = true;
		m_possibleLevel = 0;
		m_selectLevel = 0;
		m_highScore = 0;
		m_averageScore = 0;
		m_recentScore = 0;
		m_animationInterval = 60f;

		m_nRollTime = 0;
		m_nSmokeTime = 0;
		m_nRollSmoke = 0;
		m_nHiRollTime = 0;
		m_nHiSmokeTime = 0;
		m_nHiRollSmoke = 0;
		m_bGuide = true;

		m_bClock = false;
		m_bFromRoll = false;
		m_bIdiomPhone = true;
		m_scale = MainActivity.scaleX;
		m_offsetX = m_offsetY = 0;

		SoundEngine.sharedEngine().preloadEffect(
				CCDirector.sharedDirector().getActivity()
						.getApplicationContext(), R.raw.succes);
		// Must come last so stored values override the defaults above; MainActivity.userDefs must
		// already be set.
		readEnvironment();
	}

	/**
	 * Lower is better: with best 0, calling with 42 makes the best 42, then 50 leaves it at 42,
	 * and 30 lowers it to 30.
	 */
	public static void SetSmokeTime(int nTime) {
		m_nSmokeTime = nTime;
		if (m_nHiSmokeTime == 0) {
			m_nHiSmokeTime = m_nSmokeTime;
		} else if (m_nSmokeTime < m_nHiSmokeTime) {
			m_nHiSmokeTime = m_nSmokeTime;
		}
	}

	/**
	 * Same lowest-nonzero-best rule as SetSmokeTime.
	 */
	public static void SetRollTime(int nTime) {
		m_nRollTime = nTime;
		if (m_nHiRollTime == 0) {
			m_nHiRollTime = m_nRollTime;
		} else if (m_nRollTime < m_nHiRollTime) {
			m_nHiRollTime = m_nRollTime;
		}
	}

	/**
	 * Same lowest-nonzero-best rule as SetSmokeTime.
	 */
	public static void SetRollSmokeTime(int nTime) {
		m_nRollSmoke = nTime;
		if (m_nHiRollSmoke == 0) {
			m_nHiRollSmoke = m_nRollSmoke;
		} else if (m_nRollSmoke < m_nHiRollSmoke) {
			m_nHiRollSmoke = m_nRollSmoke;
		}
	}

	/**
	 * Keys must match writeEnvironment exactly; a missing key yields true for sound and 0 for
	 * every other field.
	 */
	public void readEnvironment() {
		m_bSound = MainActivity.userDefs.getBoolean( "Sound Enable", true);
		m_selectLevel = MainActivity.userDefs.getInt ("Select Level", 0);
		m_highScore = MainActivity.userDefs.getInt("High Score", 0);
		m_averageScore = MainActivity.userDefs.getInt("Average Score", 0);
		m_recentScore = MainActivity.userDefs.getInt(
				"Recent Score", 0);
		m_countPlay = MainActivity.userDefs.getInt("Play Count", 0);

		m_nRollTime = MainActivity.userDefs.getInt("Roll Score", 0);
		m_nSmokeTime = MainActivity.userDefs.getInt("Smoke Score", 0);
		m_nRollSmoke = MainActivity.userDefs.getInt(
				"Roll Smoke Score", 0);
		m_nHiRollTime = MainActivity.userDefs.getInt(
				"High Roll Score", 0);
		m_nHiSmokeTime = MainActivity.userDefs.getInt(
				"High Smoke Score", 0);
		m_nHiRollSmoke = MainActivity.userDefs.getInt(
				"High Roll Smoke Score", 0);

	}

	/**
	 * commit writes synchronously on the calling thread.
	 */
	public void writeEnvironment() {
		SharedPreferences.Editor editor = MainActivity.userDefs.edit();

		editor.putBoolean("Sound Enable", m_bSound);
		editor.putInt("Select Level", m_selectLevel);
		editor.putInt("High Score", m_highScore);
		editor.putInt("Average Score", m_averageScore);
		editor.putInt("Recent Score", m_recentScore);
		editor.putInt("Play Count", m_countPlay);

		editor.putInt("Roll Score", m_nRollTime);
		editor.putInt("Smoke Score", m_nSmokeTime);
		editor.putInt("Roll Smoke Score", m_nRollSmoke);
		editor.putInt("High Roll Score", m_nHiRollTime);
		editor.putInt("High Smoke Score", m_nHiSmokeTime);
		editor.putInt("High Roll Smoke Score", m_nHiRollSmoke);
		editor.commit();
	}

	/**
	 * Mutes or unmutes the engine only when the value changes; the new setting is stored only by a
	 * later writeEnvironment.
	 */
	public void setSound(boolean sound) {
		if (m_bSound != sound) {
			m_bSound = sound;
			if (m_bSound)
				SoundEngine.sharedEngine().unmute();
			else
				SoundEngine.sharedEngine().mute();
		}
	}

	public void setRecentScore(int score) {
		m_recentScore = score;
		// The count is raised before averaging so that the new score is included in the divisor.
		m_countPlay++;

		if (m_highScore < score) {
			m_highScore = score;
		}
		// Integer running mean: an average of 10 over 2 plays plus a score of 15 gives (10*2+15)/3
		// = 35/3 = 11, with the fraction dropped.
		m_averageScore = (m_averageScore * (m_countPlay - 1) + score)
				/ m_countPlay;
	}

}
