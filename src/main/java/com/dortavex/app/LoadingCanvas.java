package com.dortavex.app;

import com.sm.example.paint.ApplicationMidlet;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shown while the app gets ready. While it is on screen it checks flag and goes on to the main
 * menu once flag is true; once hidden it does nothing more.
 */
public class LoadingCanvas extends Canvas {

	public boolean flag;
	private ApplicationMidlet midlet;
	private Timer timer;

	public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
		this.midlet = midlet;
		this.flag = flag;
		setFullScreenMode(true);
	}

	protected void showNotify() {
		timer = new Timer();
		timer.schedule(new TimerTask() {
			public void run() {
				if (flag) {
					timer.cancel();
					midlet.callMainCanvas();
				}
			}
		}, 500, 100);
	}

	protected void hideNotify() {
		timer.cancel();
	}

	protected void paint(Graphics g) {
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Constants.appFontColorCode);
		g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
	}

}
