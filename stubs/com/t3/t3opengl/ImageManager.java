package com.t3.t3opengl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Stand-in for the T3 engine's image manager: image files of the assets, one imageset each, named
 * by the file name without its extension.
 */
public class ImageManager {
	final AssetManager assets;
	final HashMap<String, Imageset> sets = new HashMap<String, Imageset>();

	ImageManager(AssetManager assets) {
		this.assets = assets;
	}

	/**
	 * Loads every image file of assets/dir (not its sub-folders).
	 */
	public void loadImageForDir(String dir) {
		try {
			for (String file : assets.list(dir))
				if (file.endsWith(".png") || file.endsWith(".jpg"))
					load(dir + "/" + file);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * One file by its path under the assets; a set of that name already loaded is reused.
	 */
	public Image loadImage(String file) {
		Imageset set = sets.get(name(file));
		return (set != null ? set : load(file)).whole;
	}

	public Image getImage(String name) {
		Imageset set = sets.get(name);
		return set == null ? null : set.whole;
	}

	public Imageset getImageset(String name) {
		return sets.get(name);
	}

	public void deleteImageset(String name) {
		sets.remove(name);
	}

	Imageset load(String path) {
		try (InputStream in = assets.open(path)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			Imageset set = new Imageset(new Image(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight())));
			sets.put(name(path), set);
			return set;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	static String name(String path) {
		String file = path.substring(path.lastIndexOf('/') + 1);
		return file.substring(0, file.lastIndexOf('.'));
	}
}
