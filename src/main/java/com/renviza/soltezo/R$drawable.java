package com.renviza.soltezo;

/**
 * Drawable ids go to setImageResource or setBackgroundResource. Each value packs package 0x7f in
 * the top byte, type 0x02 in the next byte, and a 16-bit entry index.
 */
public final class R$drawable {
        /**
         * advice_bg_gray is entry 0x0000 and yellow_bg is 0x0085, so the 134 fields cover entries
         * 0 to 133.
         */
        public static final int advice_bg_gray=0x7f020000;
        /**
         * Field names come from the resource file names. A field renamed here without renaming its
         * file is undone on the next build, and the callers that used the new name stop compiling.
         */
        public static final int bth_barcode=0x7f020001;
        public static final int bth_barcode_red=0x7f020002;
        public static final int bth_gray=0x7f020003;
        public static final int bth_green=0x7f020004;
        public static final int bth_green_check=0x7f020005;
        public static final int bth_red=0x7f020006;
        public static final int bth_red_back_ground=0x7f020007;
        public static final int bth_return=0x7f020008;
        public static final int bth_yellow=0x7f020009;
        public static final int bth_yellow2=0x7f02000a;
        public static final int btn_back_style_1=0x7f02000b;
        public static final int btn_back_style_2=0x7f02000c;
        public static final int btn_back_style_3=0x7f02000d;
        public static final int btn_back_style_4=0x7f02000e;
        public static final int btn_check=0x7f02000f;
        public static final int btn_check_off=0x7f020010;
        public static final int btn_check_off_pressed=0x7f020011;
        public static final int btn_check_off_selected=0x7f020012;
        public static final int btn_check_on=0x7f020013;
        public static final int btn_check_on_pressed=0x7f020014;
        public static final int btn_check_on_selected=0x7f020015;
        public static final int btn_gray_style=0x7f020016;
        public static final int btn_green_style=0x7f020017;
        public static final int btn_radio_off=0x7f020018;
        public static final int btn_radio_on=0x7f020019;
        public static final int btn_radio_style=0x7f02001a;
        public static final int btn_red_style=0x7f02001b;
        public static final int btn_spinner_style=0x7f02001c;
        public static final int btn_yellow_style=0x7f02001d;
        public static final int buy_ticket_spinner_style=0x7f02001e;
        public static final int close_pushbanner=0x7f02001f;
        public static final int clue_one=0x7f020020;
        public static final int clue_two=0x7f020021;
        public static final int dialog_btn_style=0x7f020022;
        public static final int foot_bg_gray=0x7f020023;
        /**
         * foot_icon_1 and foot_icon_1_hover have adjacent entries only because ids follow name
         * order. Adding a drawable whose name sorts between them shifts every later value, so
         * never derive one id from another by adding 1.
         */
        public static final int foot_icon_1=0x7f020024;
        public static final int foot_icon_1_hover=0x7f020025;
        public static final int foot_icon_2=0x7f020026;
        public static final int foot_icon_2_hover=0x7f020027;
        public static final int foot_icon_3=0x7f020028;
        public static final int foot_icon_3_hover=0x7f020029;
        public static final int foot_icon_4=0x7f02002a;
        public static final int foot_icon_4_hover=0x7f02002b;
        public static final int foot_icon_5=0x7f02002c;
        public static final int foot_icon_5_hover=0x7f02002d;
        public static final int gray_bg=0x7f02002e;
        public static final int gray_bg1=0x7f02002f;
        public static final int head_bg=0x7f020030;
        public static final int head_bg_blue=0x7f020031;
        public static final int head_bg_cl=0x7f020032;
        public static final int head_bg_red=0x7f020033;
        public static final int head_bg_yellow=0x7f020034;
        public static final int help_list_item_bg_style=0x7f020035;
        public static final int ic_btn_round_more_disabled=0x7f020036;
        public static final int ic_btn_round_more_normal=0x7f020037;
        public static final int ic_btn_spinner=0x7f020038;
        public static final int ic_button_style=0x7f020039;
        public static final int ic_point_selected=0x7f02003a;
        public static final int ic_point_unselected=0x7f02003b;
        public static final int ic_spinner_normal=0x7f02003c;
        public static final int ic_spinner_style=0x7f02003d;
        public static final int ic_spinner_touched=0x7f02003e;
        public static final int ic_weather_style=0x7f02003f;
        public static final int icon_arrow=0x7f020040;
        public static final int icon_arrow_left=0x7f020041;
        public static final int icon_arrow_while=0x7f020042;
        public static final int icon_bus_gray=0x7f020043;
        public static final int icon_bus_green=0x7f020044;
        public static final int icon_bus_red=0x7f020045;
        public static final int icon_bus_yellow=0x7f020046;
        public static final int icon_chair_yellow=0x7f020047;
        public static final int icon_date_green=0x7f020048;
        public static final int icon_down=0x7f020049;
        public static final int icon_money_blue=0x7f02004a;
        public static final int icon_money_green=0x7f02004b;
        public static final int icon_money_red=0x7f02004c;
        public static final int icon_n_yellow=0x7f02004d;
        public static final int icon_nothing=0x7f02004e;
        public static final int icon_pen=0x7f02004f;
        public static final int icon_personal=0x7f020050;
        public static final int icon_starting_red=0x7f020051;
        public static final int icon_status_yellow=0x7f020052;
        public static final int icon_ticket=0x7f020053;
        public static final int icon_ticket_yellow=0x7f020054;
        public static final int icon_time=0x7f020055;
        public static final int icon_time_gray=0x7f020056;
        public static final int icon_time_green=0x7f020057;
        public static final int icon_time_red=0x7f020058;
        public static final int icon_time_yellow=0x7f020059;
        public static final int icon_up=0x7f02005a;
        public static final int jy_logo=0x7f02005b;
        public static final int logo=0x7f02005c;
        /**
         * The main_foot_icon_N_style entries are ids of their own, apart from foot_icon_N. Code
         * must pick the one it means, since the two never share a value.
         */
        public static final int main_foot_icon_1_style=0x7f02005d;
        public static final int main_foot_icon_2_style=0x7f02005e;
        public static final int main_foot_icon_3_style=0x7f02005f;
        public static final int main_foot_icon_4_style=0x7f020060;
        public static final int main_foot_icon_5_style=0x7f020061;
        public static final int main_icon_1=0x7f020062;
        public static final int main_icon_2=0x7f020063;
        public static final int main_icon_3=0x7f020064;
        public static final int main_icon_4=0x7f020065;
        public static final int main_icon_5=0x7f020066;
        public static final int main_point_icon=0x7f020067;
        public static final int main_point_icon_hover=0x7f020068;
        public static final int main_weather_normal=0x7f020069;
        public static final int main_weather_touched=0x7f02006a;
        public static final int pic_1=0x7f02006b;
        public static final int pic_2=0x7f02006c;
        public static final int pic_bg=0x7f02006d;
        public static final int rounded_rectangle_background_1=0x7f02006e;
        public static final int rounded_rectangle_background_2=0x7f02006f;
        public static final int rounded_rectangle_background_3=0x7f020070;
        public static final int rounded_rectangle_gray=0x7f020071;
        public static final int search_arrow=0x7f020072;
        public static final int search_bg_gray=0x7f020073;
        public static final int search_list_style=0x7f020074;
        /**
         * The title_text_ entries are drawable ids, so they go to image or background setters.
         * Passed to setText, they fail to resolve as strings.
         */
        public static final int title_text_bzsm=0x7f020075;
        public static final int title_text_cxcp=0x7f020076;
        public static final int title_text_gmcp=0x7f020077;
        public static final int title_text_lsgm=0x7f020078;
        public static final int title_text_sqtbx=0x7f020079;
        public static final int title_text_sqtp=0x7f02007a;
        public static final int title_text_wdcp=0x7f02007b;
        public static final int title_text_xtsz=0x7f02007c;
        public static final int title_text_yhdl=0x7f02007d;
        public static final int title_text_zc=0x7f02007e;
        public static final int txt_color_buy_list_style=0x7f02007f;
        public static final int txt_color_style=0x7f020080;
        public static final int vertical_rectangle_backgrounp=0x7f020081;
        public static final int vertical_rectangle_backgrounp_1=0x7f020082;
        public static final int vertical_rectangle_gray=0x7f020083;
        /**
         * These fields are compile-time constants that javac copies into every caller. A class
         * compiled against older ids keeps the old numbers until it is rebuilt.
         */
        public static final int wicket5=0x7f020084;
        public static final int yellow_bg=0x7f020085;
}
