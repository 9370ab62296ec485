package com.renviza.soltezo.util;

/**
 * Certificate-type labels (the items of the cert-type arrays) and the member codes the server
 * stores for them (codes as listed in model.UserInfo).
 */
public class CertTypeConverter {
	private static final String[] LABELS = { "身份证", "护照", "军官证", "其他" };
	private static final String[] CODES = { "1", "7", "5", "0" };

	/**
	 * Label to code. An unknown label is "0" (其他).
	 */
	public static String toCerType(String label) {
		for (int i = 0; i < LABELS.length; i++) {
			if (LABELS[i].equals(label)) {
				return CODES[i];
			}
		}
		return "0";
	}

	public static String toCode(String label) {
		return toCerType(label);
	}

	/**
	 * Code to label. An unknown code is 其他.
	 */
	public static String toLabel(String code) {
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i].equals(code)) {
				return LABELS[i];
			}
		}
		return "其他";
	}
}
