package com.miterix.xingyu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command: mvn -q -B test -Dtest=Play [-Dplay=FILE]. Without a file it starts the game,
 * skips the intro, runs until the title shows and writes target/title.png; with one it plays the file's lines
 * (see README) and prints, after each, the shown scenes and any toast or dialog text.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * One driver serves every line; started records whether the game has been started.
	 */
	Driver d = new Driver();
	boolean started;

	@Test
	public void play() throws Exception {
		String file = System.getProperty("play", "");
		if (file.isEmpty()) {
			d.start();
			d.toTitle();
			d.frames(60);
			d.shot("target/title.png");
			System.out.println("shown " + d.shown() + "; screenshot target/title.png");
			return;
		}
		for (String line : Files.readAllLines(Paths.get(file))) {
			line = line.trim();
			// Blank lines and lines starting with # are skipped.
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			// Counted before the line, so only a toast that this line raised is printed.
			int toasts = ShadowToast.shownToastCount();
			System.out.println("> " + line);
			run(line.split("\\s+"));
			// Before the first line that is not set there is no game, so nothing is printed.
			if (!started)
				continue;
			System.out.println("  shown " + d.shown());
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("  toast " + d.toast());
			if (d.dialogText() != null)
				System.out.println("  dialog " + d.dialogText());
		}
	}

	void run(String[] w) throws Exception {
		// A set line never starts the game, so set lines placed first are in the save the start
		// reads.
		if (w[0].equals("set")) {
			d.set(w[1], w[2]);
			return;
		}
		if (!started) {
			started = true;
			d.start();
		}
		switch (w[0]) {
		case "wait":
			d.frames(Integer.parseInt(w[1]));
			break;
		case "tap":
			d.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			break;
		case "drag":
			d.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
			break;
		case "back":
			d.back();
			break;
		case "dialog":
			d.dialog(w[1]);
			break;
		case "pause":
			d.pause();
			break;
		case "resume":
			d.resume();
			break;
		case "restart":
			d.restart();
			break;
		case "print":
			for (int i = 1; i < w.length; i++)
				System.out.println("  " + w[i] + " = " + Driver.field(w[i]));
			break;
		case "shot":
			d.shot(w[1]);
			break;
		default:
			// An unknown word ends the run and names the line.
			throw new IllegalArgumentException("unknown line: " + String.join(" ", w));
		}
	}
}
