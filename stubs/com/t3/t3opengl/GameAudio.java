package com.t3.t3opengl;

import android.content.res.AssetManager;

import java.io.IOException;
import java.util.HashMap;

/**
 * Stand-in for the T3 engine's audio device: it plays no sound out, it keeps each clip's state.
 */
public class GameAudio {
	final AssetManager assets;
	final HashMap<String, Clip> clips = new HashMap<String, Clip>();
	boolean mute;

	public static class Clip {
		boolean looping, playing;

		public void setLooping(boolean b) {
			looping = b;
		}

		public boolean isPlaying() {
			return playing;
		}
	}

	GameAudio(AssetManager assets) {
		this.assets = assets;
	}

	/**
	 * Every clip file of assets/dir, named by its file name without the extension.
	 */
	public void initialize(String dir) {
		try {
			for (String file : assets.list(dir))
				clips.put(ImageManager.name(file), new Clip());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public Clip get(String name) {
		return clips.get(name);
	}

	public void playSound(String name) {
		clips.get(name).playing = true;
	}

	public void stopSound(String name) {
		clips.get(name).playing = false;
	}

	public void pauseSound(String name) {
		clips.get(name).playing = false;
	}

	/**
	 * A one-shot effect: nothing is played out, so it leaves no state; the clip must exist.
	 */
	public void playSfx(String name) {
		if (!clips.containsKey(name))
			throw new IllegalArgumentException("no clip " + name);
	}

	public void setMute(boolean b) {
		mute = b;
	}
}
