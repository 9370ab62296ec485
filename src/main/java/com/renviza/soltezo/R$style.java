package com.renviza.soltezo;

/**
 * Style and theme ids, with type byte 0x09. setTheme must run before setContentView, or the views
 * are inflated with the previous theme.
 */
public final class R$style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int FullHeightDialog=0x7f090002;
        public static final int btn_white_text=0x7f090004;
        public static final int btn_white_text_title=0x7f090005;
        /**
         * main_menu_text here is 0x7f090003, while R$color.main_menu_text is 0x7f060001. A style
         * id passed to a color getter does not resolve.
         */
        public static final int main_menu_text=0x7f090003;
        public static final int activity_text_gray=0x7f090007;
        public static final int activity_text_gray_msg=0x7f090006;
        public static final int activity_text_gray_title=0x7f090008;
        public static final int search_ticket_text_red=0x7f090009;
        public static final int buy_ticket_list_text_green=0x7f09000a;
        public static final int help_ticket_text_blue=0x7f09000b;
        public static final int my_ticket_text_yellow=0x7f09000c;
        public static final int ActivityTheme=0x7f09000d;
        /**
         * Entries run from 0x00 to 0x11, 18 styles in all, in no name order. Theme_TitleBar is
         * 0x0e, between ActivityTheme and Animation.
         */
        public static final int Theme_TitleBar=0x7f09000e;
        public static final int Animation=0x7f09000f;
        public static final int main_icon_text=0x7f090010;
        public static final int main_icon_text_red=0x7f090011;
}
