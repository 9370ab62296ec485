/*
 * Each method only forwards to the matching ValidateUtil check.
 */
package com.renviza.util;

public class ValidatorUtil {
	public static boolean isValidMobile(String mobile){
		return ValidateUtil.isMobile(mobile);
	}
	
	public static boolean isValidEmail(String email){
		return ValidateUtil.isEmail(email);
	}
}
