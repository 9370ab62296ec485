package com.renviza.soltezo.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CertNoValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * A PRC ID card number: 18 characters (17 digits, a valid yyyyMMdd birth date at 6-13 and the
	 * ISO 7064 MOD 11-2 check character, X in either case), or the old 15 digits with a valid
	 * yyMMdd date at 6-11.
	 */
	public static boolean isValid(String certNo) {
		if (certNo == null) {
			return false;
		}
		if (certNo.length() == 15) {
			return certNo.matches("\\d{15}") && isDate("19" + certNo.substring(6, 12));
		}
		if (certNo.length() != 18 || !certNo.matches("\\d{17}[\\dXx]")
				|| !isDate(certNo.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (certNo.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(certNo.charAt(17));
	}

	private static boolean isDate(String yyyyMMdd) {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		format.setLenient(false);
		try {
			format.parse(yyyyMMdd);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * Escapes text for a LIKE pattern with escape '/' inside a quoted SQL literal.
	 */
	public static String escapeLike(String text) {
		return text.replace("/", "//").replace("%", "/%").replace("_", "/_").replace("'", "''");
	}

	/**
	 * The elements of a that are also in b.
	 */
	public static List<String> intersect(String[] a, String[] b) {
		List<String> inB = Arrays.asList(b);
		List<String> result = new ArrayList<String>();
		for (String s : a) {
			if (inB.contains(s)) {
				result.add(s);
			}
		}
		return result;
	}
}
