/*
 * Runs the drawing screen as a GameCanvas that keeps the picture in an off-screen image, drawing,
 * sized to the screen minus the toolbar row. The constructor picks the small or large tool set by
 * width, connects the colour picker to both this canvas and the colour tool, and positions the
 * tools. Pointer input goes to the picker while it is visible, else starts a stroke inside
 * drawing's height, else goes to the tools; each pointer event ends with render, which copies
 * drawing to the screen and overlays the tools and picker.
 */
package com.sm.example.paint.views;

import com.dortavex.app.Constants;
import com.sm.example.paint.ApplicationMidlet;
import com.sm.example.paint.helpers.ImageLoader;
import com.sm.example.paint.views.components.BrushSizeTool;
import com.sm.example.paint.views.components.BrushSizeToolS60;
import com.sm.example.paint.views.components.Button;
import com.sm.example.paint.views.components.ClearTool;
import com.sm.example.paint.views.components.ClearToolS60;
import com.sm.example.paint.views.components.ColorChangeListener;
import com.sm.example.paint.views.components.ColorPicker;
import com.sm.example.paint.views.components.ColorTool;
import com.sm.example.paint.views.components.ColorToolS60;
import com.sm.example.paint.views.components.EraserTool;
import com.sm.example.paint.views.components.Exit;
import com.sm.example.paint.views.components.ExitS60;

import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import smapps.Advertisements;

/**
 * The drawing screen: the template on white, strokes drawn with the pointer, and a toolbar along
 * the bottom. Screens wider than 240 px get the large tools.
 */
public class DrawArea extends GameCanvas implements ColorChangeListener, CommandListener {

	/**
	 * Set to the most recently constructed instance in the constructor.
	 */
	public static DrawArea drawArea;
	public static boolean showFullScreenAd = false;
	public static int skipActionCode;

	public Advertisements advertisements = new Advertisements();

	private Command save = new Command("Save", Command.SCREEN, 1);
	private Timer timer = new Timer();
	private Button[] tools;
	private ColorPicker colorPicker;
	private Image template;
	private Image drawing;
	private int color = 0x000000;
	private int brush = 4;
	private boolean stroking = false;
	private int lastX, lastY;

	public DrawArea() {
		// false keeps key events flowing to keyPressed, which the soft key Save relies on.
		super(false);
		drawArea = this;
		setFullScreenMode(true);
		addCommand(save);
		setCommandListener(this);

		int width = getWidth();
		ColorTool colorTool;
		EraserTool eraser = new EraserTool();
		// A width of exactly 240 still gets the small tools.
		if (width > 240) {
			colorTool = new ColorToolS60();
			tools = new Button[] { new BrushSizeToolS60(), colorTool, eraser, new ClearToolS60(), new ExitS60() };
		} else {
			colorTool = new ColorTool();
			tools = new Button[] { new BrushSizeTool(), colorTool, eraser, new ClearTool(), new Exit() };
		}
		colorPicker = new ColorPicker(width);
		colorPicker.addListener(this);
		colorPicker.addListener(colorTool);
		eraser.addListeners(this);

		// The tools share the bottom row equally, each centred in its share.
		int toolbarHeight = tools[0].getHeight();
		for (int i = 0; i < tools.length; i++) {
			// On a 240 px screen five tools get 48 px shares, so a 46 px tool i sits at x = 48 i +
			// 1 and, being 41 px high, at y = 400 - 41 = 359.
			int share = width / tools.length;
			tools[i].setPosition(i * share + (share - tools[i].getWidth()) / 2, getHeight() - toolbarHeight);
		}
		// Keeping the toolbar row out of this image means strokes never cover the tools; on
		// 240x400 the drawing is 240x359.
		drawing = Image.createImage(width, getHeight() - toolbarHeight);
	}

	/**
	 * Templates load from /templates/1.png onwards, like the icons.
	 */
	public void setDrawingTemplateImg(int index) {
		// Index 0 loads /templates/1.png; a failed load leaves template null, and clearDrawing
		// then leaves the image plain white.
		template = ImageLoader.getInstance().loadImage("/templates/" + (index + 1) + ".png");
		clearDrawing();
	}

	public Image getDrawing() {
		return drawing;
	}

	public void setBrush(int brush) {
		this.brush = brush;
	}

	public void colorChanged(int newRGBColor) {
		color = newRGBColor;
	}

	/**
	 * Puts back the template on white, dropping all strokes.
	 */
	public void clearDrawing() {
		// Only the off-screen image changes here; the screen shows it on the next render.
		Graphics g = drawing.getGraphics();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, drawing.getWidth(), drawing.getHeight());
		if (template != null) {
			g.drawImage(template, drawing.getWidth() / 2, drawing.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		}
	}

	public void showColorPicker() {
		colorPicker.show();
	}

	public void hideColorPicker() {
		colorPicker.hide();
	}

	/**
	 * Draws the screen, or, when showFullScreenAd is set, runs the action of skipActionCode
	 * instead (5: the exit prompt).
	 */
	public void render() {
		// The flag is cleared before acting so the following render draws normally; with any code
		// other than 5 this call draws nothing.
		if (showFullScreenAd) {
			showFullScreenAd = false;
			if (skipActionCode == 5) {
				ApplicationMidlet.getInstance().showExitPrompt();
			}
			return;
		}
		Graphics g = getGraphics();
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(drawing, 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < tools.length; i++) {
			tools[i].render(g);
		}
		colorPicker.render(g);
		flushGraphics();
	}

	/**
	 * Paints a round dab of the brush at every point from the last one to x, y.
	 */
	private void strokeTo(int x, int y) {
		Graphics g = drawing.getGraphics();
		g.setColor(color);
		// Steps is the larger of the x and y distances, at least 1, so dabs fall at most one pixel
		// apart along the longer axis: from 20, 100 to 200, 100 gives 180 steps and 181 dabs.
		int steps = Math.max(1, Math.max(Math.abs(x - lastX), Math.abs(y - lastY)));
		for (int i = 0; i <= steps; i++) {
			int px = lastX + (x - lastX) * i / steps;
			int py = lastY + (y - lastY) * i / steps;
			g.fillArc(px - brush / 2, py - brush / 2, brush, brush, 0, 360);
		}
		lastX = x;
		lastY = y;
	}

	protected void pointerPressed(int x, int y) {
		if (colorPicker.isVisible()) {
			colorPicker.pressed(x, y);
		} else if (y < drawing.getHeight()) {
			stroking = true;
			lastX = x;
			lastY = y;
			strokeTo(x, y);
		} else {
			// Every tool is given the coordinates of a press in the toolbar row.
			for (int i = 0; i < tools.length; i++) {
				tools[i].pressed(x, y);
			}
		}
		render();
	}

	protected void pointerDragged(int x, int y) {
		if (colorPicker.isVisible()) {
			colorPicker.dragged(x, y);
		} else if (stroking) {
			strokeTo(x, y);
		}
		render();
	}

	protected void pointerReleased(int x, int y) {
		// Tools see the release only when no stroke is running, so lifting the pointer after
		// drawing into the toolbar triggers no tool.
		if (!stroking) {
			for (int i = 0; i < tools.length; i++) {
				tools[i].unpressed(x, y);
			}
		}
		stroking = false;
		render();
	}

	/**
	 * A full-screen canvas gets the soft keys itself, so the right one gives the Save command.
	 */
	protected void keyPressed(int keyCode) {
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			// commandAction ignores its arguments, so this shows the same save dialog as the Save
			// command.
			commandAction(save, this);
		}
	}

	protected void showNotify() {
		// Each time the canvas is shown, a DrawAreaRefreshTask is scheduled once on the shared
		// timer, 100 ms later.
		timer.schedule(new DrawAreaRefreshTask(this), 100);
	}

	public void commandAction(Command c, Displayable d) {
		ApplicationMidlet.getInstance().showSaveDialogS60();
	}

}
