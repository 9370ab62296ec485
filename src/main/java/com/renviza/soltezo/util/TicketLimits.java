package com.renviza.soltezo.util;

/**
 * Booking limits. SystemApi.syncSystemParams writes the server's values into both name sets.
 */
public class TicketLimits {
	// server names: PreDay, the day offset, Limit, CustOnly
	public static int preDay = 7;
	public static int dayOffset = 1;
	public static int limit = 50;
	public static int custOnly = 5;

	// days bookable ahead (PreDay)
	public static int maxDays = 7;
	public static int advanceDays = 7;
	// days from today to the first bookable day (dayOffset): 1 = tomorrow
	public static int cutoffDays = 1;
	public static int defaultOffsetDays = 1;
	// tickets per order (Limit); also the app's bound on one ID's tickets a day
	public static int maxTicketCount = 5;
	// seats (Limit)
	public static int maxSeats = 50;
	// 1: buying needs a login
	public static int loginFlag = 1;
}
