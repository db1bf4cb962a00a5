package com.dortavex.app;

/**
 * The JAD properties that ApplicationMidlet.readConfig copies at start.
 */
public class ConfigValue {

	public static String AppVer;
	public static String VendorName;
	public static String AppName;
	public static String SmId;
	public static String OnOffPath;
	public static String isOFi;
	public static String Zid;
	public static String innerID;
	public static String WwwPath;
	public static int SmIdint;

}
