package com.renviza.soltezo;

/**
 * Color ids are not ARGB values and must be resolved through Resources.getColor first. Read raw,
 * 0x7f060007 would draw as half-transparent near-black.
 */
public final class R$color {
        public static final int buy_ticket_list_green=0x7f060007;
        public static final int color_enter=0x7f06000b;
        public static final int gary=0x7f06000a;
        public static final int help_blue=0x7f060009;
        public static final int main_bg=0x7f060000;
        public static final int main_menu_text=0x7f060001;
        public static final int search_ticket_red=0x7f060006;
        public static final int shape_bg_gray=0x7f060003;
        public static final int shape_bg_gray_line=0x7f060004;
        public static final int shape_bg_yellow=0x7f060005;
        public static final int text_gary=0x7f060002;
        public static final int yellow=0x7f060008;
}
