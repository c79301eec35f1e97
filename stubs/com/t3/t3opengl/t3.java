package com.t3.t3opengl;

import android.widget.Toast;

import com.t3.action.ActionManager;
import com.t3.t3window.SceneManager;

/**
 * Stand-in for the T3 engine's globals: the managers and two shortcuts.
 */
public class t3 {
	public static ImageManager imgMgr;
	public static SceneManager sceneMgr;
	public static ActionManager cactMgr;
	public static GameAudio gameAudio;
	public static MainGame mainGame;

	/**
	 * The whole image of the set of that name, null if it is not loaded.
	 */
	public static Image image(String name) {
		return imgMgr.getImage(name);
	}

	/**
	 * A number goes to the purchase handler (DianXinSdk.sendMessage); other text shows as a toast.
	 */
	public static void message(String text) {
		int what;
		try {
			what = Integer.parseInt(text);
		} catch (NumberFormatException e) {
			Toast.makeText(mainGame, text, Toast.LENGTH_SHORT).show();
			return;
		}
		DianXinSdk.sendMessage(what);
	}
}
