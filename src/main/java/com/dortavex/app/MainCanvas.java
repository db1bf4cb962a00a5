/*
 * Draws a vertically centred list of five items and runs the chosen one. Keys and taps both set
 * selected and then call select, which dispatches on the index: Start opens the icon grid, Help
 * and About show text in an alert that returns here, Privacy Policy opens its address and Exit
 * stops the MIDlet, all through the ApplicationMidlet singleton.
 */
package com.dortavex.app;

import com.sm.example.paint.ApplicationMidlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The main menu, driven by the arrow and select keys or by taps on an item.
 */
public class MainCanvas extends Canvas {

	private static final String[] ITEMS = { "Start", "Help", "About", "Privacy Policy", "Exit" };

	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private int selected = 0;

	public MainCanvas() {
		setFullScreenMode(true);
	}

	private int rowHeight() {
		// The extra 12 px gives 6 above the text, matching the y + 6 in paint, and 6 below.
		return font.getHeight() + 12;
	}

	private int top() {
		// Centres the whole list: with a 20 px font, rows are 32 px, five rows take 160, and on a
		// 400 px screen the list starts at 120.
		return (getHeight() - ITEMS.length * rowHeight()) / 2;
	}

	protected void paint(Graphics g) {
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setFont(font);
		for (int i = 0; i < ITEMS.length; i++) {
			int y = top() + i * rowHeight();
			if (i == selected) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(0, y, getWidth(), rowHeight());
			}
			g.setColor(Constants.appFontColorCode);
			g.drawString(ITEMS[i], getWidth() / 2, y + 6, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == Constants.UP_KEY) {
			// Adding ITEMS.length - 1 before the modulo steps up without going negative, so Up
			// from Start (0) wraps to Exit (4).
			selected = (selected + ITEMS.length - 1) % ITEMS.length;
		} else if (keyCode == Constants.DOWN_KEY) {
			selected = (selected + 1) % ITEMS.length;
		} else if (keyCode == Constants.OK_KEY) {
			select();
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		if (y >= top() && y < top() + ITEMS.length * rowHeight()) {
			// With rows of 32 px starting at 120, a tap at y 200 gives 80 / 32 = 2, About; taps
			// above or below the list select nothing.
			selected = (y - top()) / rowHeight();
			select();
		}
		repaint();
	}

	private void select() {
		ApplicationMidlet midlet = ApplicationMidlet.getInstance();
		switch (selected) {
			case 0:
				midlet.showPaintingIcons();
				break;
			case 1:
				showText("Help", Constants.helpText);
				break;
			case 2:
				showText("About", ConfigValue.AppName + "\n" + ConfigValue.AppVer + "\n"
						+ ConfigValue.VendorName + "\n\n" + Constants.disclaimer);
				break;
			case 3:
				midlet.openUrl(Constants.privacy_Policy);
				break;
			case 4:
				midlet.midpStop();
				break;
		}
	}

	private void showText(String title, String text) {
		Alert alert = new Alert(title, text, null, AlertType.INFO);
		// FOREVER keeps the alert until it is dismissed, and passing this as the next screen
		// brings the menu back afterwards.
		alert.setTimeout(Alert.FOREVER);
		Display.getDisplay(ApplicationMidlet.getInstance()).setCurrent(alert, this);
	}

}
