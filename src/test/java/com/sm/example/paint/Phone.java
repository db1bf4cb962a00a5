package com.sm.example.paint;

import static org.junit.Assert.assertTrue;

import com.dortavex.app.MainCanvas;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts Paint in MicroEmulator as its README does, without a window, and drives its screens.
 */
class Phone {

	/** Starts the MIDlet on a width x height screen with the shipped JAD, its IOF set to iof. */
	static void start(int width, int height, String iof) throws Exception {
		File jad = new File("target/Paint-" + iof + ".jad");
		String text = new String(Files.readAllBytes(Paths.get("src/main/resources/Paint.jad")));
		Files.write(jad.toPath(), text.replace("IOF: No", "IOF: " + iof).getBytes());
		Headless.main(new String[] { "--device", "org/microemu/device/resizable/device.xml", "--resizableDevice",
				"" + width, "" + height, "--impl", "org.microemu.cldc.file.FileSystem", "--propertiesjad",
				jad.getPath(), "--rms", "file", "--appclassloader", "system", ApplicationMidlet.class.getName() });
		until(() -> current() instanceof MainCanvas);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static Displayable current() {
		return display().getCurrent();
	}

	/** Fails unless the condition holds within five seconds. */
	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void key(int code) throws InterruptedException {
		display().keyPressed(code);
		Thread.sleep(100);
	}

	static void drag(int x1, int y1, int x2, int y2) throws InterruptedException {
		display().pointerPressed(x1, y1);
		display().pointerDragged(x2, y2);
		display().pointerReleased(x2, y2);
		Thread.sleep(100);
	}

	static void tap(int x, int y) throws InterruptedException {
		drag(x, y, x, y);
	}

	/** Gives the current screen's command with that label, as its soft key does. */
	static void command(String label) throws InterruptedException {
		for (Object ui : display().getCurrentUI().getCommandsUI()) {
			Command command = ((CommandUI) ui).getCommand();
			if (command.getLabel().equals(label)) {
				display().commandAction(command, current());
			}
		}
		Thread.sleep(100);
	}

	/** What the screen shows now. */
	static Image screen() {
		Image screen = Image.createImage(current().getWidth(), current().getHeight());
		display().paint(screen.getGraphics());
		return screen;
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	static boolean ended() {
		return !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet);
	}
}
