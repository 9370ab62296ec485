package com.renviza.soltezo;

/**
 * Layout ids go to setContentView or LayoutInflater.inflate. Type byte 0x03, entries 0x00 to 0x36,
 * 55 layouts in all.
 */
public final class R$layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_advice=0x7f030001;
        public static final int activity_advice_assist=0x7f030002;
        public static final int activity_advice_result=0x7f030003;
        public static final int activity_agree_ment=0x7f030004;
        public static final int activity_back_insurance=0x7f030005;
        public static final int activity_back_ticket=0x7f030006;
        public static final int activity_buy_ticket=0x7f030007;
        public static final int activity_buy_ticket_list=0x7f030008;
        /**
         * activity_choose_list also exists in R$menu as 0x7f0a0000. setContentView needs this
         * value (0x7f030009), and MenuInflater.inflate needs the other.
         */
        public static final int activity_choose_list=0x7f030009;
        public static final int activity_contact=0x7f03000a;
        public static final int activity_find=0x7f03000b;
        public static final int activity_help=0x7f03000c;
        public static final int activity_help_cotent=0x7f03000d;
        public static final int activity_loading=0x7f03000e;
        public static final int activity_login=0x7f03000f;
        public static final int activity_main=0x7f030010;
        public static final int activity_map=0x7f030011;
        public static final int activity_more=0x7f030012;
        public static final int activity_my_ticket=0x7f030013;
        public static final int activity_my_ticket_assist=0x7f030014;
        public static final int activity_notice=0x7f030015;
        public static final int activity_notice_content=0x7f030016;
        public static final int activity_register=0x7f030017;
        public static final int activity_search_ticket=0x7f030018;
        public static final int activity_search_ticket_result=0x7f030019;
        public static final int activity_update_pass_word=0x7f03001a;
        public static final int activity_user=0x7f03001b;
        public static final int activity_webview=0x7f03001c;
        public static final int activity_wicket=0x7f03001d;
        public static final int dialog_advice=0x7f03001e;
        public static final int dialog_back_ticket=0x7f03001f;
        public static final int dialog_choose_area_station=0x7f030020;
        public static final int dialog_choose_pay=0x7f030021;
        public static final int dialog_member_pay=0x7f030022;
        public static final int dialog_message=0x7f030023;
        public static final int dialog_my_ticket_check_choose=0x7f030024;
        public static final int dialog_my_ticket_delete=0x7f030025;
        public static final int dialog_notice_message=0x7f030026;
        public static final int dialog_password_input_dialog=0x7f030027;
        public static final int dialog_return_ticket=0x7f030028;
        public static final int dialog_search_ticket_choose_address=0x7f030029;
        /**
         * dialogstyle is a layout id. Style or theme parameters expect R$style ids, which carry
         * type byte 0x09.
         */
        public static final int dialogstyle=0x7f03002a;
        public static final int item_advice_list=0x7f03002b;
        public static final int item_buy_ticket_list=0x7f03002c;
        public static final int item_choose_dialog_list=0x7f03002d;
        public static final int item_contact_person_list=0x7f03002e;
        public static final int item_grid_view_menu=0x7f03002f;
        public static final int item_help_info=0x7f030030;
        public static final int item_my_ticket_list=0x7f030031;
        public static final int item_notice_info=0x7f030032;
        public static final int item_search_ticket_result=0x7f030033;
        public static final int item_seat_list=0x7f030034;
        public static final int notification_content_view=0x7f030035;
        public static final int register_dialog_list=0x7f030036;
}
