/*
 * Shared constants and a few mutable globals: key codes for the navigation, soft and digit keys,
 * storage key names, the multi-tap character table, theme colors and display text.
 */
package com.dortavex.app;

public class Constants {

	/**
	 * These are not final and start at zero, and nothing in this file sets them, so readers see 0
	 * until other code stores the screen size.
	 */
	public static   int CANVAS_WIDTH = 0;
	public static  int CANVAS_HEIGHT = 0;
	/**
	 * Negative codes are implementation-specific values for keys outside the ITU-T keypad. LEFT is
	 * -3 and RIGHT is -4.
	 */
	public static final int UP_KEY=-1;
	public static final int DOWN_KEY=-2;
	public static final int RIGHT_KEY=-4;
	public static final int LEFT_KEY=-3;
	public static final int OK_KEY=-5;
	public static final  int RIGHT_SOFT_KEY=-7;
	public static final  int LEFT_SOFT_KEY=-6;

	/**
	 * Digit, star and hash codes equal their character codes, as MIDP defines for the ITU-T keys:
	 * '0' is 48, '*' is 42 and '#' is 35.
	 */
	public static final int ZERO_KEY = 48;
	public static final int ONE_KEY = 49;
	public static final int TWO_KEY = 50;
	public static final int THREE_KEY = 51;
	public static final int FOUR_KEY = 52;
	public static final int FIVE_KEY = 53;
	public static final int SIX_KEY = 54;
	public static final int SEVEN_KEY = 55;
	public static final int EIGHT_KEY = 56;
	public static final int NINE_KEY = 57;
	public static final int ASTERISK_KEY = 42;
	public static final int HASH_KEY = 35;
	
	public static final int CLEAR_KEY=-8;
	
	public static final String MENU="MENU";
	
	public static final String PROFILE="PROFILE";
	
	public static final String PROFILE_NAME="Name";
	public static final String CONFERENCE_NUMBER="Number"; 
	public static final String CONFERENCE_CODE="Code"; 
	public static final String LEADER_PIN="Pin"; 
	public static final String NOTES="Notes";
	
	/**
	 * The first ten entries are start offsets of each key's group in SMALL_LETTERS. For example, 32
	 * is 'a' (key 2) and 61 is 'w' (key 9). 66 is the string's length.
	 */
	public static final int[] CHARACTER_POSITION_ARRAY ={
		0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76
	};
	
	/**
	 * Characters are grouped by key, and each group ends with that key's digit. Key 7 runs from
	 * offset 52 up to 57, giving "pqrs7", and key 1 holds all the punctuation before '1'.
	 */
	public static final String SMALL_LETTERS = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
	
	/**
	 * Colors are 0xRRGGBB: a white theme, black text and mid green for the selected ad.
	 */
	public static int appThemeColorCode=0xffffff;
	public static int appFontColorCode=0x000000;
	public static int selectedAdsColorCode=0x008000;
	
	public static String privacy_Policy="http://brightpixel.example/privacypolicy.html";
	
	public static String HelpUS = "If you like our application please support us, by clicking the ads, to provide you with these kind of lovely application in future also. Please click on ads and enable us to keep you provide more application."; 
	public static String disclaimer = "The games have been developed by Bright Pixel Games for bringing fun and joy to mobile users.";
	
	public static String helpText = "You can use given images to make a new image by using tools given.Color pattern can be used to color the image.You can also save your self created in gallery.";

}
