/*
 * Delegates to ValidateUtil.isMobile, so both apply one rule.
 */
package com.renviza.util;

public class PhoneValidator {
	public static boolean isValid(String mobile){
		return ValidateUtil.isMobile(mobile);
	}
}
