// Stand-in for the cocos2d-android engine: plain state, draws nothing.
package org.cocos2d.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/** Effects by raw resource id, handed on to a SoundPool; while muted they play at volume 0. */
public class SoundEngine {
	private static final SoundEngine shared = new SoundEngine();

	private SoundPool soundPool;
	private final Map<Integer, Integer> soundIds = new HashMap<>();
	private final Map<Integer, Integer> streamIds = new HashMap<>();
	private boolean muted;

	public static SoundEngine sharedEngine() {
		return shared;
	}

	private int load(Context context, int resId) {
		if (soundPool == null)
			soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		Integer id = soundIds.get(resId);
		if (id == null) {
			id = soundPool.load(context, resId, 1);
			soundIds.put(resId, id);
		}
		return id;
	}

	public void preloadEffect(Context context, int resId) {
		load(context, resId);
	}

	public void playEffect(Context context, int resId) {
		int sound = load(context, resId);
		float volume = muted ? 0 : 1;
		streamIds.put(resId, soundPool.play(sound, volume, volume, 1, 0, 1));
	}

	public void stopEffect(Context context, int resId) {
		Integer stream = streamIds.get(resId);
		if (stream != null)
			soundPool.stop(stream);
	}

	public void mute() {
		muted = true;
	}

	public void unmute() {
		muted = false;
	}
}
