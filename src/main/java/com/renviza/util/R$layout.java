package com.renviza.util;

public final class R$layout {
	public static final int notification_content_view = 2130903093;
}
