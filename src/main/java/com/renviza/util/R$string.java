package com.renviza.util;

public final class R$string {
	public static final int down_soft_complete = 2131034114;
	public static final int down_soft_notice_path = 2131034113;
	public static final int down_soft_notice_titile = 2131034112;
}
