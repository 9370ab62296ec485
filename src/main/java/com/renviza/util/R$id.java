package com.renviza.util;

public final class R$id {
	public static final int notification_content_view_progress = 2131427680;
	public static final int notification_content_view_text_progress = 2131427679;
	public static final int notification_content_view_text_title = 2131427678;
}
