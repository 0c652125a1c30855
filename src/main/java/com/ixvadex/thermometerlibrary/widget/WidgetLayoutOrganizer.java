/*
 * Formats date and time text for the widgets: the short month name (falling back to the month
 * number when it is not plain ASCII letters), the zero-padded minute, and a short weekday name. A
 * Calendar day-of-week number (Sunday 1 to Saturday 7) goes through getCurrentDate and
 * getDayNameValueFromCurrentDayString, which shift it to a Monday-first index from 1 to 7.
 * getDayStringShort then maps that index back to a Calendar constant and formats it in the default
 * locale.
 */
package com.ixvadex.thermometerlibrary.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.ixvadex.thermometerlibrary.TypefaceFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WidgetLayoutOrganizer
{
	/**
	 * Static, so each new instance replaces the context for all instances.
	 */
	static Context mContext;
	Typeface typeFace;
	TypefaceFactory typefaceFactory;

	public WidgetLayoutOrganizer(Context context)
	{
		mContext = context;
		typefaceFactory = TypefaceFactory.getInstance();
	}

	public static String getCurrentMonthNameByMonthId()
	{
		// Uses the default locale, so the abbreviation depends on the device language.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM");
		String result = sdf.format(new Date());

		// Turkish February is written in ASCII first. Any other character outside ASCII A–Z/a–z,
		// such as a period or a non-Latin letter, makes the result fall back to the two-digit month
		// number, e.g. "03" for March.
		if (result.contains("Şub"))
		{
			result = "Sub";
		}
		if (!isLatinLetter(result))
		{
			SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
			result = sdf2.format(new Date());
		}

		return result;
	}

	/**
	 * Returns true for the empty string and false for null; e.g. "Mar" gives true and "mar." gives
	 * false.
	 */
	public static boolean isLatinLetter(String str)
	{
		if (str != null)
		{
			for (int i = 0; i < str.length(); i++)
			{
				if (!isLatinLetter(str.charAt(i)))
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static boolean isLatinLetter(char c)
	{
		return ((c >= 65 && c <= 90) || (c >= 97 && c <= 122));
	}

	public String getCurrentMinute()
	{
		Calendar c = Calendar.getInstance();
		int currentMinute = c.get(Calendar.MINUTE);
		String currentMinuteString = "";
		// Pads single digits, e.g. minute 5 becomes "05" and 42 stays "42".
		if (currentMinute < 10 && currentMinute >= 0)
		{
			currentMinuteString = "0" + currentMinute;
		}
		else
		{
			currentMinuteString = String.valueOf(currentMinute);
		}
		return currentMinuteString;
	}

	public static String getCurrentDate(Context context, int currentDayOfMonth)
	{
		// E.g. 1 (Sunday) becomes "1", which maps to index 7 and then to Sunday's short name.
		String currentDay = String.valueOf(currentDayOfMonth);
		String dayKey = "";

		dayKey = getDayNameValueFromCurrentDayString(currentDay);

		return dayKey;
	}

	public static String getDayNameValueFromCurrentDayString(String currentDay)
	{
		// Any string outside "1" to "7" leaves dayKey empty, so the method returns "".
		String dayKey = "";
		// day values must be
		// sunday value is 1
		// Monday value is 2
		// Tuesday value is 3
		// Wednesday value is 4
		// Thursday value is 5
		// Friday as value is 6
		// And Saturday value is 7
		if (currentDay.equals("2"))
		{
			dayKey = getDayStringShort(1);
		}
		else if (currentDay.equals("3"))
		{
			dayKey = getDayStringShort(2);
		}
		else if (currentDay.equals("4"))
		{
			dayKey = getDayStringShort(3);
		}
		else if (currentDay.equals("5"))
		{
			dayKey = getDayStringShort(4);
		}
		else if (currentDay.equals("6"))
		{
			dayKey = getDayStringShort(5);
		}
		else if (currentDay.equals("7"))
		{
			dayKey = getDayStringShort(6);
		}
		else if (currentDay.equals("1"))
		{
			// Sunday, first in Calendar order, is index 7 in the Monday-first order that
			// getDayStringShort expects.
			dayKey = getDayStringShort(7);
		}

		return dayKey;
	}

	public static String getDayStringShort(int dayInWeek)
	{
		// Out-of-range indexes keep this Monday default.
		int authenticDayInWeek = Calendar.MONDAY;

		if (dayInWeek == 1)
		{
			authenticDayInWeek = Calendar.MONDAY;
		}
		else if (dayInWeek == 2)
		{
			authenticDayInWeek = Calendar.TUESDAY;
		}
		else if (dayInWeek == 3)
		{
			authenticDayInWeek = Calendar.WEDNESDAY;
		}
		else if (dayInWeek == 4)
		{
			authenticDayInWeek = Calendar.THURSDAY;
		}
		else if (dayInWeek == 5)
		{
			authenticDayInWeek = Calendar.FRIDAY;
		}
		else if (dayInWeek == 6)
		{
			authenticDayInWeek = Calendar.SATURDAY;
		}
		else if (dayInWeek == 7)
		{
			authenticDayInWeek = Calendar.SUNDAY;
		}

		Calendar calendar = Calendar.getInstance();
		// Moves to that weekday within the current week; only the weekday name is used, so the
		// week does not matter.
		calendar.set(Calendar.DAY_OF_WEEK, authenticDayInWeek);
		SimpleDateFormat sdf = new SimpleDateFormat("E");
		String dayOfWeek = sdf.format(calendar.getTime());
		// Replaces ç and Ç with c and C, e.g. "Çar" becomes "Car".
		if (dayOfWeek.contains("ç"))
		{
			dayOfWeek = dayOfWeek.replaceAll("ç", "c");
		}
		if (dayOfWeek.contains("Ç"))
		{
			dayOfWeek = dayOfWeek.replaceAll("Ç", "C");

		}
		return dayOfWeek;
	}

	public Bitmap.Config getBitmapValue()
	{
		// Each pixel takes four bytes, with an alpha channel.
		return Bitmap.Config.ARGB_8888;

	}
}
