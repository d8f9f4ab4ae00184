/*
 * Holds the font name that DateTimeSprite passes to createFont for its text.
 */
package com.fennelin.ls.theme.liyifeng.sprites;

public class Constants {
	public static final String FONT_AGENCYR = "agencyr";
}
