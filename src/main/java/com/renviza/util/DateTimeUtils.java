/*
 * Converts between epoch milliseconds and fixed-pattern date strings in the default time zone,
 * formats durations with unit labels, and pulls a number out of parentheses. Each method builds
 * its own SimpleDateFormat, so calls share no parser state. The parse methods print the
 * ParseException and return 0 instead of throwing.
 */
package com.renviza.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class DateTimeUtils {
	public static Calendar calendar = Calendar.getInstance();
	/**
	 * Expects "yyyy-MM-dd HH:mm:ss.SSS" in the default time zone, e.g. "2020-01-02 03:04:05.678".
	 * An unparseable string gives 0.
	 */
	public static long parseDateTimeMillis(String DateTime)
	{
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		Date date=null;
		try {
			date = fmt.parse(DateTime);
		}
		catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	    return date.getTime();
	}
	public static String formatDate(long date)
	{
		DateFormat fmt=new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
	    return fmt.format(calendar.getTime());
	}
	/**
	 * Same as parseDateTimeMillis but without the fraction, e.g. "2020-01-02 03:04:05"; a failed
	 * parse returns 0.
	 */
	public static long parseDateTime(String DateTime)
	{
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date=null;
		try {
			date = fmt.parse(DateTime);
		}
		catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	    return date.getTime();
	}
	public static String formatDateTimeMillis(long datetime)
	{
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	    // Zero and negative values give a fixed placeholder string instead of a 1970 time.
	    return (datetime>0)?fmt.format(new Date(datetime)):"1900-01-01 00:00:00";
	}
	public static long extractBracketedNumber(String s)
	{
		String number;
		int start = s.indexOf("(");
		int end = s.indexOf(")");
		// Needs "(" after the first character and a ")" somewhere, e.g. "id(42)" gives 42;
		// otherwise Long.MIN_VALUE signals that no number was found.
		if( start > 0 && end > 0 )
		{
			number = s.substring(++start, end);
			return new Long(number);
		}
		else
			return Long.MIN_VALUE;
	}
	public static String formatDuration(long millis)
	{
		long dur = millis/1000;
		int seconds, minutes, hours;
		StringBuilder sb;
		Formatter f;
		sb = new StringBuilder();
		f = new Formatter(sb, Locale.getDefault());

		// Example: 3725000 ms gives dur 3725, so 5 seconds, 2 minutes and 1 hour, which formats as
		// "01小时:02分:05秒"; leading zero units are dropped.
		seconds = (int)dur%60;
		minutes = (int) (dur/60) % 60;
		hours = (int) (dur) / 3600;
		sb.setLength(0);

		return (hours > 0 ) ? f.format("%02d小时:%02d分:%02d秒", hours, minutes, seconds).toString() : ( minutes > 0 ) ? f.format("%02d分:%02d秒", minutes, seconds).toString() : f.format("%02d秒", seconds).toString();
	}
	/**
	 * Delegates to parseDateTimeOrZero, so the same pattern and the 0-on-failure rule apply.
	 */
	public static long parseOrderTime(String DateTime)
	{
		return parseDateTimeOrZero(DateTime);
	}
	/**
	 * Like parseDateTime, an unparseable string gives 0 instead of failing.
	 */
	public static long parseDateTimeOrZero(String DateTime)
	{
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date;
		try {
			date = fmt.parse(DateTime);
		}
		catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	    return date.getTime();
	}
}
