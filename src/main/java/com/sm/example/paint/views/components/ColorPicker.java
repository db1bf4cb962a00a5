/*
 * Color palette overlay that reports the pixel color under a touch to its listeners. It is hidden
 * at first and drawn only while shown. Its x stays 4 unless the screen is wider than 240, when the
 * palette is centred. A drag only picks a color; a press picks one and then asks the DrawArea to
 * hide the picker.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.ApplicationMidlet;
import com.sm.example.paint.helpers.ImageLoader;
import com.sm.example.paint.helpers.Rectangle;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ColorPicker {
	
	private Image palette;
	private int x = 4, y = 27;
	private Rectangle area;
	private Vector listeners;
	private boolean isShown = false;

	public ColorPicker(int screenWidth) {
		listeners = new Vector();
		palette = ImageLoader.getInstance().loadImage("/color_panel.png");

		if(screenWidth > 240) {
			x = (screenWidth - palette.getWidth()) / 2;
		}

		// The hit area starts 14 right of and 17 below the palette's corner and is 200 by 233.
		area = new Rectangle(x + 14, y + 17, 200, 233);
	}

	public void render(Graphics g) {
		if (isShown) {
			g.drawImage(palette, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void dragged(int x, int y) {
		selectColor(x, y);
	}

	public void pressed(int x, int y) {
		selectColor(x, y);
		ApplicationMidlet.getInstance().getDrawArea().hideColorPicker();
	}

	public void addListener(ColorChangeListener listener) {
		listeners.addElement(listener);
	}

	public void show() {
		isShown = true;
	}

	public void hide() {
		isShown = false;
	}

	public boolean isVisible() {
		return isShown;
	}

	private void selectColor(int x, int y) {
		if (area.isPointInside(x, y)) {		
			int[] argb = new int[1];
			// Screen coordinates become palette coordinates: with x 4 and y 27, a touch at (50,
			// 100) reads palette pixel (46, 73).
			palette.getRGB(argb, 0, 1, x - this.x, y - this.y, 1, 1);
			int rgb = (argb[0] & 0x00FFFFFF);
			
			int l = listeners.size();
			for (int i = 0; i < l; ++i) {
				ColorChangeListener listener = (ColorChangeListener) listeners
						.elementAt(i);
				listener.colorChanged(rgb);
			}
		}
	}

}
