/*
 * Drives the drawing screen in the emulator through Phone and checks pixels of both the off-screen
 * drawing and the painted screen. openDrawing goes from the menu's first item to the grid and taps
 * the first cell, so each test starts on the first template with a black 4 px brush. The tool
 * constants are the centres of the 48 px shares, x = 48 i + 24, and y 379, the middle of the 41 px
 * toolbar row starting at 359.
 */
package com.sm.example.paint;

import static com.sm.example.paint.Phone.*;
import static org.junit.Assert.*;

import com.dortavex.app.Constants;
import com.dortavex.app.GridViewScreen;
import com.dortavex.app.MainCanvas;
import com.sm.example.paint.views.DrawArea;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * On 240x400 the small tools, 46x41, sit centred in five 48 px shares along the bottom.
 */
public class DrawingTest {

	static final int TOOLS_Y = 379, BRUSH = 24, COLOR = 72, ERASER = 120, CLEAR = 168, EXIT = 216;

	static Image drawing() {
		return ApplicationMidlet.getInstance().getDrawArea().getDrawing();
	}

	static void openDrawing(int width, int height) throws Exception {
		start(width, height, "No");
		key(Constants.OK_KEY);
		until(() -> current() instanceof GridViewScreen);
		// The first grid cell spans 0..79 on a 240 px screen, so this opens template 0.
		tap(40, 40);
		until(() -> current() instanceof DrawArea);
	}

	static int[] pixels() {
		int[] all = new int[drawing().getWidth() * drawing().getHeight()];
		drawing().getRGB(all, 0, drawing().getWidth(), 0, 0, drawing().getWidth(), drawing().getHeight());
		return all;
	}

	/** How wide the dab that a tap at x, y leaves is, across its middle. */
	static int dabWidth(int x, int y) throws Exception {
		tap(x, y);
		int width = 0;
		for (int i = x - 10; i <= x + 10; i++) {
			// Counts black pixels in x - 10 .. x + 10 on row y, the starting brush colour being
			// black.
			width += pixel(drawing(), i, y) == 0 ? 1 : 0;
		}
		return width;
	}

	@Test
	public void gridOpensATemplateByKeysAndGoesBackByTheSoftKey() throws Exception {
		start(240, 400, "No");
		key(Constants.OK_KEY);
		until(() -> current() instanceof GridViewScreen);
		key(Constants.RIGHT_SOFT_KEY);
		until(() -> current() instanceof MainCanvas);
		key(Constants.OK_KEY);
		// OK reopens the grid, Down moves its selection one row to index 3, and OK opens that
		// template.
		key(Constants.DOWN_KEY);
		key(Constants.OK_KEY);
		until(() -> current() instanceof DrawArea);
		assertEquals(0xFFFFFF, pixel(drawing(), 5, 5));
	}

	@Test
	public void dragsDrawInTheCurrentColourAndBrushWidth() throws Exception {
		openDrawing(240, 400);
		drag(20, 100, 200, 100);
		// A 4 px dab centred on row 100 reaches row 101 but not 103, and the stroke ends at 200,
		// so 210 stays white.
		assertEquals(0x000000, pixel(drawing(), 110, 101));
		assertEquals(0xFFFFFF, pixel(drawing(), 110, 103));
		assertEquals(0xFFFFFF, pixel(drawing(), 210, 100));
	}

	@Test
	public void colourPickerSetsStrokeAndSwatchOnAPressInsideOnly() throws Exception {
		openDrawing(240, 400);
		int picked = pixel(Image.createImage("/color_panel.png"), 114, 117);
		tap(COLOR, TOOLS_Y);
		// Opening the picker should show the panel's pixel at 114, 117 on screen at 118, 144.
		assertEquals(picked, pixel(screen(), 118, 144));
		tap(118, 144);
		// After a press inside the panel the colour tool's swatch shows the picked colour.
		assertEquals(picked, pixel(screen(), COLOR, TOOLS_Y));
		drag(20, 100, 200, 100);
		assertEquals(picked, pixel(drawing(), 110, 100));
		tap(COLOR, TOOLS_Y);
		// 10, 30 lies outside the panel, so neither the stroke colour nor the swatch should
		// change.
		tap(10, 30);
		drag(20, 200, 200, 200);
		assertEquals(picked, pixel(drawing(), 110, 200));
		assertEquals(picked, pixel(screen(), COLOR, TOOLS_Y));
	}

	@Test
	public void brushCyclesThroughFourSixEightTen() throws Exception {
		openDrawing(240, 400);
		int[] widths = new int[5];
		for (int i = 0; i < 5; i++) {
			// Dabs land 40 px apart from x 30 to 190 so they never overlap; each tap on the brush
			// tool moves to the next size and the fifth is back at 4.
			widths[i] = dabWidth(40 * i + 30, 100);
			tap(BRUSH, TOOLS_Y);
		}
		assertArrayEquals(new int[] { 4, 6, 8, 10, 4 }, widths);
	}

	@Test
	public void eraserPaintsWhiteAndClearRestoresTheTemplate() throws Exception {
		openDrawing(240, 400);
		// Snapshot of the template before any stroke, which Clear must restore pixel for pixel.
		int[] template = pixels();
		drag(20, 100, 200, 100);
		drag(20, 200, 200, 200);
		tap(ERASER, TOOLS_Y);
		drag(20, 100, 200, 100);
		assertEquals(0xFFFFFF, pixel(drawing(), 110, 100));
		assertEquals(0x000000, pixel(drawing(), 110, 200));
		tap(CLEAR, TOOLS_Y);
		assertArrayEquals(template, pixels());
	}

	@Test
	public void exitAsksAndNoKeepsTheDrawingWhileYesEndsTheMidlet() throws Exception {
		openDrawing(240, 400);
		drag(20, 100, 200, 100);
		tap(EXIT, TOOLS_Y);
		until(() -> current() instanceof Alert);
		assertEquals("Exit, really?", ((Alert) current()).getString());
		// No should return to the drawing with the black line still shown on screen.
		command("No");
		until(() -> current() instanceof DrawArea);
		assertEquals(0x000000, pixel(screen(), 110, 100));
		tap(EXIT, TOOLS_Y);
		until(() -> current() instanceof Alert);
		command("Yes");
		until(Phone::ended);
	}

	@Test
	public void widerScreensGetTheLargeToolsAndACentredPicker() throws Exception {
		openDrawing(360, 640);
		int picked = pixel(Image.createImage("/color_panel.png"), 114, 117);
		tap(108, 609); // the large colour tool, in the second of five 72 px shares
		tap(60 + 114, 144);
		drag(20, 100, 200, 100);
		assertEquals(picked, pixel(drawing(), 110, 100));
		// 324 is 4 * 72 + 36, the centre of the exit tool's share on a 360 px screen.
		tap(324, 609);
		until(() -> current() instanceof Alert);
	}
}
