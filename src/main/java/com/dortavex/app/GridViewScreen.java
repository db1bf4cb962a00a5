/*
 * Lays out the cells as squares one third of the screen wide, cell i at column i % 3 and row i /
 * 3. keyPressed moves the selection and either opens the selected cell or returns to the menu
 * through the ApplicationMidlet singleton. pointerPressed maps a tap straight to a cell index and
 * opens it without waiting for a second press.
 */
package com.dortavex.app;

import com.sm.example.paint.ApplicationMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A grid of icons with labels, three to a row. Arrows move the selection, select or a tap opens
 * the cell, and the right soft key goes back to the main menu. A null icon leaves its cell empty.
 */
public class GridViewScreen extends Canvas {

	private static final int COLUMNS = 3;

	private String[] labels;
	private Image[] icons;
	private int selected;

	public GridViewScreen(byte selectedIndex, String[] labels, Image[] icons) {
		this.selected = selectedIndex;
		this.labels = labels;
		this.icons = icons;
		setFullScreenMode(true);
	}

	private int cellSize() {
		return getWidth() / COLUMNS;
	}

	protected void paint(Graphics g) {
		int size = cellSize();
		g.setColor(Constants.appThemeColorCode);
		g.fillRect(0, 0, getWidth(), getHeight());
		for (int i = 0; i < icons.length; i++) {
			int x = (i % COLUMNS) * size;
			int y = (i / COLUMNS) * size;
			if (i == selected) {
				g.setColor(Constants.selectedAdsColorCode);
				g.fillRect(x, y, size, size);
			}
			if (icons[i] != null) {
				g.drawImage(icons[i], x + size / 2, y + size / 2, Graphics.VCENTER | Graphics.HCENTER);
			}
			g.setColor(Constants.appFontColorCode);
			// The label is anchored at the bottom centre of the cell, so it sits under or over the
			// centred icon.
			g.drawString(labels[i], x + size / 2, y + size, Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		int next = selected;
		if (keyCode == Constants.LEFT_KEY) {
			next--;
		} else if (keyCode == Constants.RIGHT_KEY) {
			next++;
		} else if (keyCode == Constants.UP_KEY) {
			// Up and Down move by a whole row, and Left and Right step through the flat index, so
			// Left from index 3 lands on index 2 at the end of the row above.
			next -= COLUMNS;
		} else if (keyCode == Constants.DOWN_KEY) {
			next += COLUMNS;
		} else if (keyCode == Constants.OK_KEY) {
			ApplicationMidlet.getInstance().callBigPictureCanvas(selected);
		} else if (keyCode == Constants.RIGHT_SOFT_KEY) {
			ApplicationMidlet.getInstance().callMainCanvas();
		}
		// A move past either end is dropped rather than clamped, so Up from index 1 stays on 1 and
		// Down from the last row changes nothing.
		if (next >= 0 && next < icons.length) {
			selected = next;
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		// On a 240 px wide screen cells are 80 px, so a tap at 40, 40 gives index 0 and one at
		// 200, 100 gives row 1, column 2, index 5.
		int index = y / cellSize() * COLUMNS + x / cellSize();
		if (index < icons.length) {
			selected = index;
			ApplicationMidlet.getInstance().callBigPictureCanvas(index);
		}
	}

}
