/*
 * Gives the date picker theme a fixed palette by overriding its color hooks; each call parses its
 * string through Color.parseColor, which accepts both color names and #RRGGBB hex.
 */
package fenlatro.oep.entity.extra;

import android.graphics.Color;

import cn.aigestudio.datepicker.bizs.themes.DPTheme;

public class DatePickerTheme extends DPTheme {
	@Override
	public int colorBG() {
		return Color.parseColor("white");
	}

	@Override
	public int colorTitleBG() {
		return Color.parseColor("#11b8ff");
	}

	@Override
	public int colorTitle() {
		return Color.parseColor("white");
	}

	@Override
	public int colorToday() {
		return Color.parseColor("#81bdff");
	}

	@Override
	public int colorG() {
		return Color.parseColor("black");
	}

	@Override
	public int colorF() {
		return Color.parseColor("lightgray");
	}

	@Override
	public int colorWeekend() {
		// Same string as colorTitleBG, so weekend labels match the title bar background.
		return Color.parseColor("#11b8ff");
	}

	@Override
	public int colorHoliday() {
		return Color.parseColor("black");
	}

	@Override
	public int colorBGCircle() {
		// Returned as a packed ARGB int directly rather than parsed from a string.
		return 0x44000000;
	}
}
