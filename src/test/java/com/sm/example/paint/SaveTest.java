/*
 * Checks the save dialog end to end. Before each test the photos folder under the emulator's file
 * system is created, and a drawing is made with a black line and, after a colour is picked, a
 * diagonal line in that colour. Each test opens the dialog with the right soft key; the class
 * comment gives the button spans that the taps aim at.
 */
package com.sm.example.paint;

import static com.sm.example.paint.DrawingTest.*;
import static com.sm.example.paint.Phone.*;
import static org.junit.Assert.*;

import com.dortavex.app.Constants;
import com.sm.example.paint.views.DrawArea;
import com.sm.example.paint.views.components.FileSaveDialogS60;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Alert;

import org.junit.Before;
import org.junit.Test;

/**
 * On 240x400 the dialog's Clear button spans 15..115 and Cancel 125..225, both at y 90..130.
 */
public class SaveTest {

	static final File FOLDER = new File("target/home/.microemulator/filesystem/photos");

	@Before
	public void drawInTwoColours() throws Exception {
		FOLDER.mkdirs();
		openDrawing(240, 400);
		drag(20, 100, 200, 100);
		tap(COLOR, TOOLS_Y);
		tap(118, 144);
		drag(20, 200, 200, 250);
	}

	static void type(String text) throws InterruptedException {
		for (int i = 0; i < text.length(); i++) {
			// Each character is sent as its own key code, which the dialog inserts when it is
			// printable, 32 to 126.
			key(text.charAt(i));
		}
	}

	@Test
	public void savesTheDrawingAsABmpUnderTheTypedName() throws Exception {
		File saved = new File(FOLDER, "pic.bmp");
		saved.delete();
		int[] drawn = pixels();
		key(Constants.RIGHT_SOFT_KEY);
		until(() -> current() instanceof FileSaveDialogS60);
		// 175, 110 is inside Cancel, which should return to the drawing unchanged.
		tap(175, 110);
		until(() -> current() instanceof DrawArea);
		assertArrayEquals(drawn, pixels());
		key(Constants.RIGHT_SOFT_KEY);
		until(() -> current() instanceof FileSaveDialogS60);
		// Clear on the empty name does nothing; after "picts", CLEAR_KEY and a second Clear tap
		// remove two characters, leaving "pic", saved as pic.bmp.
		tap(65, 110);
		type("picts");
		key(Constants.CLEAR_KEY);
		tap(65, 110);
		command("Save");
		until(saved::exists);
		until(() -> current() instanceof DrawArea);
		BufferedImage bmp = ImageIO.read(saved);
		int width = drawing().getWidth();
		assertEquals(width, bmp.getWidth());
		// Compares every pixel in row-major order, masking off alpha on both sides.
		for (int i = 0; i < drawn.length; i++) {
			assertEquals(drawn[i] & 0xFFFFFF, bmp.getRGB(i % width, i / width) & 0xFFFFFF);
		}
	}

	@Test
	public void aSaveThatCannotBeWrittenShowsTheErrorThenTheDrawing() throws Exception {
		key(Constants.RIGHT_SOFT_KEY);
		until(() -> current() instanceof FileSaveDialogS60);
		// The slash points into a folder that does not exist, so the save is expected to fail with
		// a "Could not save" alert whose OK returns to the drawing.
		type("no/such");
		key(Constants.RIGHT_SOFT_KEY);
		until(() -> current() instanceof Alert && ((Alert) current()).getString().startsWith("Could not save"));
		command("OK");
		until(() -> current() instanceof DrawArea);
	}
}
