/*
 * Format checks for mobile numbers and e-mail addresses; null gives false.
 */
package com.renviza.util;

public class ValidateUtil {
	// 11 digits starting with 1.
	public static boolean isMobile(String mobile){
		return mobile != null && mobile.matches("1\\d{10}");
	}
	
	public static boolean isMobileNumber(String mobile){
		return isMobile(mobile);
	}
	
	public static boolean isEmail(String email){
		return email != null && email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}
}
