package com.renviza.soltezo.util;

/**
 * Reads resultStatus from an Alipay reply "resultStatus={9000};memo={...};result={...}".
 */
public class PayResultParser {
	private static final String PREFIX = "resultStatus={";
	private final String resultStatus;

	public PayResultParser(String raw) {
		String status = "";
		int start = raw.indexOf(PREFIX);
		if (start >= 0) {
			start += PREFIX.length();
			int end = raw.indexOf("}", start);
			if (end > start) {
				status = raw.substring(start, end);
			}
		}
		resultStatus = status;
	}

	/**
	 * 2 = paid (9000), 1 = still being processed (8000), 0 = anything else (6001 cancelled, 4000
	 * failed, 6002 network error, no status). Only 2 counts as paid.
	 */
	public int getResultStatus() {
		if ("9000".equals(resultStatus)) {
			return 2;
		}
		if ("8000".equals(resultStatus)) {
			return 1;
		}
		return 0;
	}
}
