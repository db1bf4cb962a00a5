package com.sm.example.paint.views;

import com.dortavex.app.ConfigValue;
import com.dortavex.app.Constants;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A start screen with the app's name in the theme colors.
 */
public class Splash extends Canvas {

	protected void paint(Graphics g) {
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(Constants.appFontColorCode);
		g.drawString(ConfigValue.AppName, getWidth() / 2, getHeight() / 2, Graphics.BASELINE | Graphics.HCENTER);
	}

}
