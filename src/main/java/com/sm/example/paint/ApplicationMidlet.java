/*
 * MIDlet entry point and screen switcher for the paint app. startApp reads descriptor properties
 * into ConfigValue and settles a "Yes" flag kept in Configuration under "CheckADD", asking a
 * server when the flag is not stored. It then shows a full-screen ad or a LoadingCanvas. Later
 * screens are reached through the static instance: the icon grid, a DrawArea built for each chosen
 * template, the save dialog and the progress, error and exit alerts. getInstance returns null
 * until startApp has run, so helpers such as SaveTask and the tool buttons rely on that order.
 */
package com.sm.example.paint;

import com.dortavex.app.ConfigValue;
import com.dortavex.app.Configuration;
import com.dortavex.app.GridViewScreen;
import com.dortavex.app.HTTPPost;
import com.dortavex.app.LoadingCanvas;
import com.dortavex.app.MainCanvas;
import com.sm.example.paint.views.DrawArea;
import com.sm.example.paint.views.Splash;
import com.sm.example.paint.views.components.FileSaveDialogS60;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import smapps.Advertisements;
import smapps.FullScreenAdsObserver;
import smapps.GetFullScreenAdd;

public class ApplicationMidlet extends MIDlet implements CommandListener, FullScreenAdsObserver {

	private Display display;
	private DrawArea view;
	/**
	 * Eleven icon slots, filled from /icons/1.png to /icons/11.png, with one empty label for each
	 * icon.
	 */
	private Image images[] = new Image[11];
	private String[] labels = new String[] { "", "", "", "", "", "", "", "", "", "", "" };
	GridViewScreen gridViewScreen;

	public MainCanvas mainCanvas;

	public static boolean isAdEnabled;

	private Alert progress = new Alert("Saving", "Saving image", null,
			AlertType.INFO);
	private Alert error = new Alert("Error!", "Error happened.", null,
			AlertType.ERROR);
	private Alert exitPrompt = new Alert("Exit?", "Exit, really?", null,
			AlertType.CONFIRMATION);
	private Command yes = new Command("Yes", Command.OK, 1);
	private Command no = new Command("No", Command.CANCEL, 2);
	private FileSaveDialogS60 dialogS60 = new FileSaveDialogS60();
	/**
	 * Holds the flag read back from Configuration. "Yes" (pasString) sends midpStop to the
	 * end-of-app ad instead of exiting at once.
	 */
	public static String isRFWP;

	public static String pasString = "Yes";
	private String adFlagKey = "CheckADD";
	/**
	 * Set only when this session's server reply supplied the flag.
	 */
	private boolean currentSessionFindValue = false;
	public static ApplicationMidlet midlet;

	public static int callBackJugaar = 0;
	private GetFullScreenAdd getFullScreenAdd;
	private Splash splash;

	public static ApplicationMidlet getInstance() {
		return midlet;
	}

	public void startApp() {
		display = Display.getDisplay(this);
		
		readConfig();
		midlet = this;
		String response = "";
		// Exceptions anywhere below are swallowed, so a missing IOF or CheckADD value ends
		// startApp with nothing further set up.
		try {
			// When IOF is "No", the flag is stored as "Yes" without asking the server, so the
			// read-back below takes the final else branch.
			if (ConfigValue.isOFi.equalsIgnoreCase("No")) {
				isRFWP = pasString;
				// Persist the isRFWP value
				Configuration.Set(adFlagKey, pasString);
			}
			isRFWP = Configuration.Get(adFlagKey);
			// A stored flag other than "Yes" means asking the server while a LoadingCanvas built
			// with false is on screen.
			if (!isRFWP.equalsIgnoreCase(pasString)) {
				final LoadingCanvas loadingCanvas = new LoadingCanvas(this,false);
				display.setCurrent(loadingCanvas);
				// get value from server
				try {
					response = HTTPPost.getInstance().HttpByPost(
							Advertisements.ReadisRFWPValue);
				} catch (Exception e) {

				}
				// A failed request leaves response empty, which falls to the else branch:
				// loadingCanvas.flag is set instead of launching an ad.
				if (response == null)
					response = "";
				if (response.equalsIgnoreCase(pasString)) {
					currentSessionFindValue = true;
					isRFWP = pasString;
					Configuration.Set(adFlagKey, pasString);
					mainCanvas = new MainCanvas();
					outerTemplateInitialization();

					launchAd();
				} else {
					mainCanvas = new MainCanvas();
					outerTemplateInitialization();
					loadingCanvas.flag = true;
				}
			} else {
				mainCanvas = new MainCanvas();
				outerTemplateInitialization();
				launchAd();
			}
		} catch (Exception ex) {

		}
	}

	/**
	 * SMID is parsed last, so a missing or non-numeric value only leaves SmIdint unchanged. The
	 * string fields above are already assigned, and a missing property stores null.
	 */
	private void readConfig() {
		try {
			ConfigValue.AppVer = "Version " + getAppProperty("MIDlet-Version");
			ConfigValue.VendorName = getAppProperty("MIDlet-Vendor");
			ConfigValue.AppName = getAppProperty("MIDlet-Name");
			ConfigValue.SmId = getAppProperty("SMID");
			ConfigValue.OnOffPath = getAppProperty("STATS");
			ConfigValue.isOFi = getAppProperty("IOF");
			ConfigValue.Zid = getAppProperty("ZID");
			ConfigValue.innerID = getAppProperty("IA-X-appID");
			ConfigValue.WwwPath = getAppProperty("WWWD");
			ConfigValue.SmIdint = Integer.parseInt(ConfigValue.SmId);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds a fresh DrawArea for the chosen template on each call and shows it before setting up
	 * the alerts. Calling again re-adds yes and no to exitPrompt, which MIDP ignores for commands
	 * already present.
	 */
	public void initPaint(int index) {
		view = new DrawArea();
		view.setDrawingTemplateImg(index);
		showDrawing();

		splash = null;
		// 60 * 60 * 1000 = 3,600,000 ms, so the alert stays for an hour unless hideProgressAlert
		// or another screen replaces it.
		progress.setTimeout(60 * 60 * 1000); // Loading text can be changed from app
		error.setTimeout(Alert.FOREVER);
		error.setCommandListener(this);

		Gauge g = new Gauge(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING);
		try {
			progress.setIndicator(g);
		} catch (IllegalArgumentException e) {
			// MicroEmulator refuses every Gauge as an Alert indicator; the alert then shows none.
		}

		exitPrompt.addCommand(yes);
		exitPrompt.addCommand(no);
		exitPrompt.setCommandListener(this);
	}

	/**
	 * Loads the icons and builds the grid only on the first call; an icon that fails to load stays
	 * null in its slot. Later calls reuse that grid.
	 */
	public void showPaintingIcons() {
		if (gridViewScreen == null) {
			for (int i = 0; i < 11; i++) {
				try {
					images[i] = Image.createImage("/icons/" + (i + 1) + ".png");
					System.out.println("img[i] " + images[i]);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			gridViewScreen = new GridViewScreen((byte) 0, labels, images);
		}
		display.setCurrent(gridViewScreen);
	}

	public void showDrawing() {
		display.setCurrent(view);
	}

	/**
	 * A null platform property returns false; otherwise any platform string containing "501"
	 * counts.
	 */
	public static boolean isNokiaAsha501() {
		String model = System.getProperty("microedition.platform");
		if (model != null && model.indexOf("501") != -1) {
			return true;
		} else {
			return false;
		}
	}

	public DrawArea getDrawArea() {
		return view;
	}

	public void showProgressAlert() {
		display.setCurrent(progress);
	}

	/**
	 * Passing view as the next screen returns the user to the drawing once the alert is dismissed.
	 */
	public void showError(String errorMessage) {
		error.setString(errorMessage);
		display.setCurrent(error, view);
	}

	/**
	 * Switches only while the progress alert is showing, so a late HideProgressTask does not pull
	 * the user off another screen such as the error alert.
	 */
	public void hideProgressAlert() {
		if (progress.isShown()) {
			display.setCurrent(view);
		}
	}

	public void showSaveDialogS60() {
		display.setCurrent(dialogS60);
	}

	public void showExitPrompt() {
		display.setCurrent(exitPrompt);
	}

	/**
	 * Null text is ignored and the previous message stays.
	 */
	public synchronized void updateProgressText(String newtext) {
		if (newtext != null) {
			progress.setString(newtext);
		}
	}

	/**
	 * yes and no come from exitPrompt. DISMISS_COMMAND comes from the error alert, whose listener
	 * initPaint sets.
	 */
	public void commandAction(Command cmnd, Displayable dsplbl) {
		if (cmnd == yes) {
			exit();
		} else if (cmnd == no) {
			showDrawing();
		} else if (cmnd == Alert.DISMISS_COMMAND) {
			display.setCurrent(view);
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public void exit() {
		destroyApp(true);
		notifyDestroyed();
	}

	public void callBigPictureCanvas(int selectedIndex) {
		initPaint(selectedIndex);
	}

	/**
	 * Failures from platformRequest, such as an unsupported URL, are dropped.
	 */
	public void openUrl(String url) {
		try {
			platformRequest(url);
		} catch (Exception e) {

		}
	}

	public void callMainCanvas() {
		display.setCurrent(mainCanvas);
	}

	public void callGameCanvas() {

	}

	/**
	 * Without the "Yes" flag the app quits at once. With it, a full-screen ad is shown at the end,
	 * with this midlet passed as its observer.
	 */
	public void midpStop() {
		if (!isRFWP.equalsIgnoreCase(pasString)) {
			exit();
		} else {
			getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,
					ConfigValue.OnOffPath, this);
			getFullScreenAdd.showAtEnd();
		}
	}

	private void outerTemplateInitialization() {

	}

	private void launchAd() {
		getFullScreenAdd = new GetFullScreenAdd(this, ConfigValue.SmIdint,ConfigValue.OnOffPath, this);
		getFullScreenAdd.showAtStart();
	}

	public void startMainApp() {
		if (isRFWP.equalsIgnoreCase(pasString) && !currentSessionFindValue) {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);

		} else {
			LoadingCanvas loadingCanvas = new LoadingCanvas(this, true);
			display.setCurrent(loadingCanvas);
		}

	}

	public void ExisMainApp() {
		exit();
	}
}
