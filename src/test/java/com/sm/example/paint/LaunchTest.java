/*
 * Checks start-up and the main menu in the emulator. Each test starts without the Configuration
 * store file, so a CheckADD value stored by an earlier test cannot carry over. The IOF value that
 * Phone.start writes into the JAD decides whether launch asks the server named in
 * Advertisements.ReadisRFWPValue, and the tests expect a Yes answer, or IOF No, to be stored as
 * CheckADD.
 */
package com.sm.example.paint;

import static com.sm.example.paint.Phone.*;
import static org.junit.Assert.*;

import com.dortavex.app.Configuration;
import com.dortavex.app.Constants;
import com.dortavex.app.MainCanvas;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Alert;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import smapps.Advertisements;

public class LaunchTest {

	@Before
	public void forgetStoredFlag() {
		// The emulator's file-backed record store for Configuration lives under target/home.
		new File("target/home/.microemulator/suite-null/Configuration.rs").delete();
	}

	@Test
	public void launchWithoutAdLookupStoresTheFlagAndExitEndsTheMidlet() throws Exception {
		start(240, 400, "No");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		// Up from the first item wraps to Exit, and OK runs it.
		key(Constants.UP_KEY);
		key(Constants.OK_KEY);
		until(Phone::ended);
	}

	@Test
	public void yesFromTheServerIsStoredSoTheNextLaunchDoesNotAsk() throws Exception {
		List<String> methods = new ArrayList<>();
		// Port 0 lets the system pick a free port, read back below to build the address.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			methods.add(exchange.getRequestMethod());
			// A 200 reply with the 4-byte body "Yes\n", which HttpByPost trims to "Yes".
			exchange.sendResponseHeaders(200, 4);
			exchange.getResponseBody().write("Yes\n".getBytes());
			exchange.close();
		});
		server.start();
		Advertisements.ReadisRFWPValue = "http://localhost:" + server.getAddress().getPort() + "/";
		try {
			start(240, 400, "Yes");
			assertEquals("Yes", Configuration.Get("CheckADD"));
			start(240, 400, "Yes");
			// Two launches but one request: the second launch finds Yes already stored and does
			// not ask again.
			assertEquals(1, methods.size());
			assertEquals("POST", methods.get(0));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unreachableAdSettingStillReachesTheMenuAndExitEndsTheMidlet() throws Exception {
		// Nothing is expected to listen on port 1, so the lookup fails, CheckADD stays unset and
		// Get returns "".
		Advertisements.ReadisRFWPValue = "http://localhost:1/";
		start(240, 400, "Yes");
		assertEquals("", Configuration.Get("CheckADD"));
		key(Constants.UP_KEY);
		key(Constants.OK_KEY);
		until(Phone::ended);
	}

	@Test
	public void helpAndAboutShowTheirTextsAndReturnToTheMenu() throws Exception {
		start(240, 400, "No");
		key(Constants.DOWN_KEY);
		key(Constants.OK_KEY);
		until(() -> current() instanceof Alert);
		assertEquals(Constants.helpText, ((Alert) current()).getString());
		command("OK");
		until(() -> current() instanceof MainCanvas);
		// The five rows are centred on the 400 px screen, so y 200 falls in the third row, About.
		tap(120, 200); // the middle item
		until(() -> current() instanceof Alert);
		assertEquals("Paint\nVersion 1.0.0\nBright Pixel Games\n\n" + Constants.disclaimer, ((Alert) current()).getString());
		command("OK");
		until(() -> current() instanceof MainCanvas);
	}

	@Test
	public void privacyPolicyOpensItsAddress() throws Exception {
		start(240, 400, "No");
		MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		List<String> opened = new ArrayList<>();
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
					if (method.getName().equals("platformRequest")) {
						return opened.add((String) args[0]);
					}
					return method.invoke(emulator, args);
				}));
		// Two Ups from Start wrap through Exit to Privacy Policy.
		key(Constants.UP_KEY);
		key(Constants.UP_KEY);
		key(Constants.OK_KEY);
		until(() -> opened.size() == 1);
		assertEquals(Constants.privacy_Policy, opened.get(0));
	}
}
