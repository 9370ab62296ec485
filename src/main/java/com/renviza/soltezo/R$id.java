package com.renviza.soltezo;

/**
 * View ids declared in layouts and menus. findViewById returns null when the id is not in the
 * hierarchy it searches, so check for null before use.
 */
public final class R$id {
        /**
         * Type byte 0x0b. Entries run from 0x0000 (search_ticket_layout_head) to 0x0162
         * (menu_settings), 355 fields in all, listed by name rather than by value.
         */
        public static final int about_us_version=0x7f0b0001;
        public static final int advice_before_page=0x7f0b0011;
        public static final int advice_check=0x7f0b0007;
        public static final int advice_commit=0x7f0b0006;
        public static final int advice_content=0x7f0b0005;
        public static final int advice_count_sum=0x7f0b0012;
        public static final int advice_current_page=0x7f0b0013;
        public static final int advice_linear_page=0x7f0b0010;
        public static final int advice_next_page=0x7f0b0014;
        /**
         * A checked-button query that finds no selection returns -1 (View.NO_ID). That can never
         * equal a field here, because the 0x7f top byte keeps every value positive.
         */
        public static final int advice_radio_1=0x7f0b0003;
        public static final int advice_radio_2=0x7f0b0004;
        public static final int advice_radio_type=0x7f0b0002;
        /**
         * advice_title is entry 0x0102, far from the other advice_ entries, so a shared prefix
         * implies no id range. It also shares its name with R$string.advice_title (0x7f05000a),
         * and the two cannot be swapped.
         */
        public static final int advice_title=0x7f0b0102;
        public static final int agree_ment_pro_bar=0x7f0b0017;
        public static final int agree_ment_web_view=0x7f0b0016;
        public static final int back_insurance_btn=0x7f0b001a;
        public static final int back_insurance_lly_head=0x7f0b0018;
        public static final int back_insurance_lly_insurance=0x7f0b0019;
        public static final int back_ticket_btn=0x7f0b001e;
        public static final int back_ticket_btn_ins=0x7f0b001f;
        public static final int back_ticket_layout_ticket=0x7f0b001b;
        public static final int back_ticket_layout_tip_ticket=0x7f0b0020;
        public static final int back_ticket_linear=0x7f0b001d;
        public static final int back_ticket_tran_id=0x7f0b001c;
        /**
         * Being compile-time constants, these ids can label switch cases in click handlers. Two
         * cases never clash, because no two fields here share a value.
         */
        public static final int buy_ticket_btn=0x7f0b003c;
        public static final int buy_ticket_btn_another=0x7f0b0022;
        public static final int buy_ticket_btn_card_type=0x7f0b0035;
        public static final int buy_ticket_btn_free=0x7f0b002f;
        public static final int buy_ticket_btn_full=0x7f0b002d;
        public static final int buy_ticket_btn_half=0x7f0b002e;
        public static final int buy_ticket_cbx_ins=0x7f0b0031;
        /**
         * buy_ticket_count names a view. Its value 0x7f0b003b is an id and says nothing about how
         * many tickets there are.
         */
        public static final int buy_ticket_count=0x7f0b003b;
        public static final int buy_ticket_cx=0x7f0b0027;
        public static final int buy_ticket_date=0x7f0b0025;
        public static final int buy_ticket_delete_contact=0x7f0b004c;
        public static final int buy_ticket_end_station=0x7f0b0024;
        public static final int buy_ticket_full_price=0x7f0b0028;
        public static final int buy_ticket_half_price=0x7f0b0029;
        public static final int buy_ticket_icon_down=0x7f0b0039;
        public static final int buy_ticket_id_card=0x7f0b0036;
        public static final int buy_ticket_layout_ins=0x7f0b0030;
        public static final int buy_ticket_layout_ins_price=0x7f0b002b;
        public static final int buy_ticket_layout_sum_price=0x7f0b0032;
        public static final int buy_ticket_line_ins=0x7f0b002a;
        public static final int buy_ticket_linear_layout=0x7f0b0034;
        public static final int buy_ticket_linear_layout_another=0x7f0b0021;
        public static final int buy_ticket_linear_layout_delete=0x7f0b004b;
        public static final int buy_ticket_linear_other_line=0x7f0b0043;
        public static final int buy_ticket_list_layout_bottom=0x7f0b0040;
        public static final int buy_ticket_list_layout_head=0x7f0b003e;
        public static final int buy_ticket_list_listview=0x7f0b0042;
        public static final int buy_ticket_list_relative_center=0x7f0b003f;
        public static final int buy_ticket_llayout_information=0x7f0b003a;
        public static final int buy_ticket_price_ins=0x7f0b002c;
        public static final int buy_ticket_progress_bar=0x7f0b003d;
        public static final int buy_ticket_start_station=0x7f0b0023;
        public static final int buy_ticket_sum_price=0x7f0b0033;
        public static final int buy_ticket_tel=0x7f0b0037;
        public static final int buy_ticket_time=0x7f0b0026;
        public static final int buy_ticket_txt_history_line=0x7f0b0041;
        public static final int buy_ticket_txt_information=0x7f0b0038;
        public static final int buy_ticket_txt_other_line=0x7f0b0044;
        public static final int contact_btn_add_cancel=0x7f0b005a;
        public static final int contact_btn_add_confirm=0x7f0b0059;
        public static final int contact_btn_card_type=0x7f0b0053;
        public static final int contact_btn_new=0x7f0b0057;
        public static final int contact_buy_btn=0x7f0b0056;
        public static final int contact_id_card=0x7f0b0054;
        public static final int contact_layout_new_contact=0x7f0b0058;
        public static final int contact_layout_title_contact_num=0x7f0b004d;
        public static final int contact_linear_layout_add=0x7f0b0051;
        public static final int contact_list_view_person=0x7f0b0050;
        public static final int contact_name=0x7f0b0052;
        public static final int contact_tel=0x7f0b0055;
        public static final int contact_txt_person_des=0x7f0b004f;
        public static final int contact_txt_ticket_count=0x7f0b004e;
        /**
         * The dialog_ ids must be looked up on the dialog's own view. A search from the activity's
         * content view returns null for them.
         */
        public static final int dialog_advice_btn_ok=0x7f0b0104;
        public static final int dialog_advice_txt=0x7f0b0103;
        public static final int dialog_back_ticket_fare=0x7f0b0106;
        public static final int dialog_back_ticket_money=0x7f0b0105;
        public static final int dialog_btn_cancel=0x7f0b0111;
        public static final int dialog_btn_confirm=0x7f0b0112;
        public static final int dialog_choose_pay_btn_paypal=0x7f0b010c;
        public static final int dialog_choose_pay_btn_unionpay=0x7f0b010b;
        public static final int dialog_choose_pay_txt_price_ins=0x7f0b010a;
        public static final int dialog_choose_pay_txt_price_total=0x7f0b0109;
        public static final int dialog_input_password=0x7f0b011f;
        public static final int dialog_list=0x7f0b0161;
        public static final int dialog_list_btn=0x7f0b0107;
        public static final int dialog_list_choose=0x7f0b0108;
        public static final int dialog_my_ticket_btn_cancel=0x7f0b0117;
        public static final int dialog_my_ticket_btn_ok=0x7f0b0116;
        public static final int dialog_my_ticket_check_cerno=0x7f0b0113;
        public static final int dialog_my_ticket_check_dst=0x7f0b0115;
        public static final int dialog_my_ticket_check_telno=0x7f0b0114;
        public static final int dialog_my_ticket_delete_btn_cancel=0x7f0b0119;
        public static final int dialog_my_ticket_delete_btn_ok=0x7f0b0118;
        public static final int dialog_notice_message_btn=0x7f0b011a;
        public static final int dialog_notice_message_btn_ok=0x7f0b011e;
        public static final int dialog_notice_message_seperate=0x7f0b011c;
        public static final int dialog_notice_message_title=0x7f0b011b;
        public static final int dialog_notice_message_webview=0x7f0b011d;
        public static final int dialog_password_btn_cancel=0x7f0b0121;
        public static final int dialog_password_btn_ok=0x7f0b0120;
        public static final int dialog_return_ticket_msg_1=0x7f0b0122;
        public static final int dialog_return_ticket_msg_2=0x7f0b0123;
        public static final int dialog_search_ticket_delete_btn_cancel=0x7f0b0127;
        public static final int dialog_search_ticket_delete_btn_ok=0x7f0b0126;
        public static final int dialog_search_ticket_member_dialog_btn_1=0x7f0b010d;
        public static final int dialog_search_ticket_member_dialog_btn_2=0x7f0b010e;
        public static final int dialog_txt_message=0x7f0b0110;
        public static final int dialog_txt_title=0x7f0b010f;
        public static final int find_btn=0x7f0b005f;
        public static final int find_edit_user_name=0x7f0b005c;
        public static final int find_edit_user_no=0x7f0b005d;
        public static final int find_edit_user_tel=0x7f0b005e;
        public static final int find_info_linear_layout=0x7f0b0060;
        public static final int find_pass_word_new=0x7f0b0061;
        public static final int find_pass_word_sure=0x7f0b0062;
        public static final int find_sure=0x7f0b0063;
        public static final int find_user_info_layout_head=0x7f0b005b;
        public static final int help_content_title=0x7f0b0066;
        public static final int help_content_webview=0x7f0b0067;
        public static final int help_list_view=0x7f0b0064;
        /**
         * When a list inflates one layout per row, these ids repeat in every row. Look them up on
         * the row view, because a search from the list or activity returns only the first match it
         * meets.
         */
        public static final int item_advice_time=0x7f0b012a;
        public static final int item_advice_type=0x7f0b0128;
        public static final int item_advice_user_name=0x7f0b0129;
        public static final int item_buy_ticket_list_text_bus_end_station=0x7f0b012c;
        public static final int item_buy_ticket_list_text_bus_station=0x7f0b012b;
        public static final int item_contact_person_list_btn_ins=0x7f0b0136;
        public static final int item_contact_person_list_check_box=0x7f0b012d;
        public static final int item_contact_person_list_layout_ins=0x7f0b0135;
        public static final int item_contact_person_list_radio_type=0x7f0b0132;
        public static final int item_contact_person_list_radio_type_full=0x7f0b0133;
        public static final int item_contact_person_list_radio_type_half=0x7f0b0134;
        public static final int item_contact_person_list_text_id_card=0x7f0b0130;
        public static final int item_contact_person_list_text_id_card_num=0x7f0b0131;
        public static final int item_contact_person_list_text_name=0x7f0b012e;
        public static final int item_contact_person_list_text_phone=0x7f0b012f;
        public static final int item_lly_ins_num=0x7f0b015c;
        public static final int item_my_order_list_linear=0x7f0b0143;
        public static final int item_my_order_list_price=0x7f0b0142;
        public static final int item_my_order_list_seat_num=0x7f0b014f;
        public static final int item_my_order_list_seat_price=0x7f0b0153;
        public static final int item_my_order_list_seat_status=0x7f0b0152;
        public static final int item_my_order_list_type=0x7f0b0154;
        public static final int item_my_order_txt_count=0x7f0b0144;
        public static final int item_my_seat_list_layout_ins=0x7f0b0159;
        public static final int item_my_seat_list_txt_ins_count=0x7f0b015b;
        public static final int item_my_seat_list_txt_ins_price=0x7f0b015a;
        public static final int item_my_ticket_second_list_icon_bus=0x7f0b013e;
        public static final int item_my_ticket_second_list_icon_time=0x7f0b013c;
        public static final int item_my_ticket_second_list_text_bus_station=0x7f0b013d;
        public static final int item_my_ticket_second_list_text_count=0x7f0b0141;
        public static final int item_my_ticket_second_list_text_date=0x7f0b0140;
        public static final int item_my_ticket_second_list_text_status=0x7f0b0147;
        public static final int item_my_ticket_second_list_text_time=0x7f0b013f;
        public static final int item_search_ticket_result_text_bus_station=0x7f0b014b;
        public static final int item_search_ticket_result_text_price=0x7f0b014e;
        public static final int item_search_ticket_result_text_ticket_count=0x7f0b014c;
        public static final int item_search_ticket_result_text_time=0x7f0b014d;
        public static final int item_seat_list_layout_real_name=0x7f0b0155;
        public static final int item_seat_list_linear_code=0x7f0b0150;
        public static final int item_seat_list_text_card_num=0x7f0b0158;
        public static final int item_seat_list_text_person_name=0x7f0b0156;
        public static final int item_seat_list_text_phone=0x7f0b0157;
        public static final int item_txt_ins_num=0x7f0b015d;
        public static final int item_wicket_text=0x7f0b0151;
        public static final int list_item_help_list_btn=0x7f0b0139;
        public static final int list_item_help_list_icon=0x7f0b013b;
        public static final int list_item_help_list_title=0x7f0b013a;
        public static final int list_item_notice_list_btn=0x7f0b0148;
        public static final int list_item_notice_list_icon=0x7f0b014a;
        public static final int list_item_notice_list_title=0x7f0b0149;
        public static final int login_activity_check_my_ticket=0x7f0b0072;
        public static final int login_check_box_auto_login=0x7f0b006e;
        public static final int login_edit_pass_word=0x7f0b006d;
        public static final int login_edit_user_name=0x7f0b006c;
        public static final int login_text_forgot_password=0x7f0b006f;
        public static final int main_activity_bar=0x7f0b0086;
        public static final int main_banner_pic_1=0x7f0b0076;
        public static final int main_banner_pic_2=0x7f0b0077;
        public static final int main_fly_banner=0x7f0b0074;
        public static final int main_img_first_point=0x7f0b0079;
        public static final int main_img_second_point=0x7f0b007a;
        public static final int main_layout_bottom=0x7f0b0087;
        public static final int main_linear_ticket_order_count=0x7f0b0082;
        public static final int main_llayout_notice_count=0x7f0b008e;
        public static final int main_llayout_ticket_count=0x7f0b007e;
        public static final int main_llayout_ticket_title=0x7f0b007c;
        public static final int main_lly_point=0x7f0b0078;
        public static final int main_lly_weather=0x7f0b0084;
        public static final int main_rlayout_advice=0x7f0b008a;
        public static final int main_rlayout_buy_ticket=0x7f0b0088;
        public static final int main_rlayout_help=0x7f0b008d;
        public static final int main_rlayout_jump=0x7f0b007b;
        public static final int main_rlayout_jump_login=0x7f0b008b;
        public static final int main_rlayout_more=0x7f0b0090;
        public static final int main_rlayout_my_ticket=0x7f0b0089;
        public static final int main_text_notice_count=0x7f0b008f;
        public static final int main_text_ticket_count=0x7f0b0080;
        public static final int main_text_ticket_end_address=0x7f0b007f;
        public static final int main_text_ticket_hint=0x7f0b0081;
        public static final int main_text_ticket_hint_login=0x7f0b008c;
        public static final int main_text_ticket_order_count=0x7f0b0083;
        public static final int main_text_ticket_time=0x7f0b007d;
        public static final int main_top_relative=0x7f0b0073;
        public static final int main_txt_weather=0x7f0b0085;
        public static final int main_view_flipper=0x7f0b0075;
        /**
         * Field names are case-sensitive, so references must use map_View exactly as written.
         */
        public static final int map_View=0x7f0b0091;
        public static final int menu_item_image=0x7f0b0137;
        public static final int menu_item_title=0x7f0b0138;
        /**
         * menu_settings also exists in R$string with value 0x7f0500e1. A menu item comparison
         * through getItemId() must use this one, 0x7f0b0162.
         */
        public static final int menu_settings=0x7f0b0162;
        public static final int my_advice_assist_reply_content=0x7f0b000e;
        public static final int my_advice_assist_reply_time=0x7f0b000d;
        public static final int my_advice_assist_submit_content=0x7f0b000c;
        public static final int my_advice_assist_submit_time=0x7f0b000a;
        public static final int my_advice_assist_type=0x7f0b0009;
        public static final int my_advice_assist_user=0x7f0b000b;
        public static final int my_advice_list=0x7f0b0015;
        public static final int my_assist_linear_layout_1=0x7f0b0008;
        public static final int my_assist_linear_layout_2=0x7f0b00c0;
        public static final int my_assist_relative_cerno=0x7f0b00b8;
        public static final int my_assist_relative_contact_name=0x7f0b00b5;
        public static final int my_assist_relative_tel=0x7f0b00bb;
        public static final int my_order_assist_cancel=0x7f0b00c7;
        public static final int my_order_assist_cerno=0x7f0b00b9;
        public static final int my_order_assist_check=0x7f0b00c2;
        public static final int my_order_assist_check_gate=0x7f0b00ad;
        public static final int my_order_assist_contact_name=0x7f0b00b6;
        public static final int my_order_assist_cx=0x7f0b00b0;
        public static final int my_order_assist_date_time=0x7f0b00aa;
        public static final int my_order_assist_icon_down=0x7f0b00c3;
        public static final int my_order_assist_img_cx=0x7f0b00b1;
        public static final int my_order_assist_money=0x7f0b00b2;
        public static final int my_order_assist_num=0x7f0b00a7;
        public static final int my_order_assist_op_time=0x7f0b00bd;
        public static final int my_order_assist_pay=0x7f0b00c6;
        public static final int my_order_assist_relative_cx=0x7f0b00af;
        public static final int my_order_assist_schcode=0x7f0b00ab;
        public static final int my_order_assist_status=0x7f0b00be;
        public static final int my_order_assist_tel=0x7f0b00bc;
        public static final int my_order_back_ticket=0x7f0b00c8;
        public static final int my_order_linear_layout_back_check=0x7f0b000f;
        public static final int my_order_linear_layout_pay=0x7f0b00c5;
        public static final int my_order_list_seat=0x7f0b00c4;
        public static final int my_ticket_assist_cerno_img=0x7f0b00ba;
        public static final int my_ticket_assist_check_gate=0x7f0b00ac;
        public static final int my_ticket_assist_check_gate_img=0x7f0b00ae;
        public static final int my_ticket_assist_contact_name_img=0x7f0b00b4;
        public static final int my_ticket_assist_layout_real_name=0x7f0b00b3;
        public static final int my_ticket_assist_layout_service_phone=0x7f0b00bf;
        public static final int my_ticket_assist_scroll=0x7f0b00a6;
        public static final int my_ticket_assist_tel_img=0x7f0b00b7;
        public static final int my_ticket_btn_check=0x7f0b009f;
        public static final int my_ticket_btn_status=0x7f0b00a1;
        public static final int my_ticket_btn_time=0x7f0b00a2;
        public static final int my_ticket_count=0x7f0b00c1;
        public static final int my_ticket_end_station=0x7f0b00a9;
        public static final int my_ticket_linear=0x7f0b00a3;
        public static final int my_ticket_linear_remaining_time=0x7f0b0145;
        public static final int my_ticket_list_lineat_layout=0x7f0b00a0;
        public static final int my_ticket_list_second_listview=0x7f0b00a5;
        public static final int my_ticket_remaining_time=0x7f0b0146;
        public static final int my_ticket_start_station=0x7f0b00a8;
        public static final int my_ticket_txt_order_size=0x7f0b00a4;
        public static final int notice_content_title=0x7f0b00ca;
        public static final int notice_content_webview=0x7f0b00cb;
        public static final int notice_list_view=0x7f0b00c9;
        public static final int notification_content_view_progress=0x7f0b0160;
        public static final int notification_content_view_text_progress=0x7f0b015f;
        public static final int notification_content_view_text_title=0x7f0b015e;
        public static final int prompt_img_first_point=0x7f0b006a;
        public static final int prompt_img_second_point=0x7f0b006b;
        public static final int prompt_lly_point=0x7f0b0069;
        public static final int prompt_view_flipper=0x7f0b0068;
        /**
         * Male and female are entries 0xcf and 0xd0, while user_register_real_name and
         * user_register_user_name below are 0xcd and 0xcc. Code must keep treating each field as
         * an opaque value.
         */
        public static final int register_radio_female=0x7f0b00d0;
        public static final int register_radio_male=0x7f0b00cf;
        public static final int register_radio_type=0x7f0b00ce;
        public static final int user_register_real_name=0x7f0b00cd;
        public static final int user_register_user_name=0x7f0b00cc;
        public static final int search_choose_linear_address=0x7f0b0046;
        public static final int search_result_btn_back_ticket=0x7f0b00e6;
        public static final int search_result_btn_finish=0x7f0b0048;
        public static final int search_result_linear_after_day=0x7f0b00ea;
        public static final int search_result_linear_before_day=0x7f0b00e7;
        public static final int search_ticket_address=0x7f0b00da;
        public static final int search_ticket_area_list_listview=0x7f0b004a;
        public static final int search_ticket_btn_search=0x7f0b00e3;
        public static final int search_ticket_date=0x7f0b00e0;
        public static final int search_ticket_dialog_auto_txt=0x7f0b0125;
        public static final int search_ticket_dialog_ed_txt=0x7f0b0047;
        public static final int search_ticket_dialog_layout=0x7f0b0124;
        public static final int search_ticket_end_station=0x7f0b00de;
        public static final int search_ticket_layout_bottom=0x7f0b0065;
        public static final int search_ticket_layout_head=0x7f0b0000;
        public static final int search_ticket_my_position=0x7f0b00e4;
        public static final int search_ticket_node_layout=0x7f0b0049;
        public static final int search_ticket_progress_bar=0x7f0b00e5;
        public static final int search_ticket_relative_address=0x7f0b00d9;
        public static final int search_ticket_relative_date=0x7f0b00df;
        public static final int search_ticket_relative_end_station=0x7f0b00dd;
        public static final int search_ticket_relative_start_station=0x7f0b00db;
        public static final int search_ticket_relative_time=0x7f0b00e1;
        public static final int search_ticket_result_listview=0x7f0b00ee;
        public static final int search_ticket_start_station=0x7f0b00dc;
        /**
         * This id (0x7f0b00e2) differs from R$array.search_ticket_time (0x7f080005), even though
         * the names match. findViewById needs this one.
         */
        public static final int search_ticket_time=0x7f0b00e2;
        public static final int search_ticket_title=0x7f0b0045;
        public static final int search_ticket_txt_count=0x7f0b00ed;
        public static final int search_ticket_txt_date=0x7f0b00e9;
        public static final int search_ticket_txt_end_station=0x7f0b00ec;
        public static final int search_ticket_txt_start_station=0x7f0b00eb;
        public static final int search_ticket_txt_week=0x7f0b00e8;
        public static final int setting_img_lin_2=0x7f0b009a;
        /**
         * setting_img_lin_3 is entry 0x93 but setting_img_lin_2 is 0x9a, so a numeric suffix does
         * not follow id order.
         */
        public static final int setting_img_lin_3=0x7f0b0093;
        public static final int setting_img_lin_exit=0x7f0b0096;
        public static final int setting_relative_layout_about_us=0x7f0b009d;
        public static final int setting_relative_layout_advice=0x7f0b0099;
        public static final int setting_relative_layout_exit_system=0x7f0b009e;
        public static final int setting_relative_layout_help=0x7f0b009b;
        public static final int setting_relative_layout_update=0x7f0b009c;
        public static final int setting_relative_layout_user_info=0x7f0b0092;
        public static final int setting_relative_layout_user_update_pass=0x7f0b0094;
        public static final int setting_relative_layout_user_wzx=0x7f0b0097;
        public static final int setting_txt_user_update_pass=0x7f0b0095;
        public static final int setting_txt_user_zx=0x7f0b0098;
        public static final int update_pass_btn_sure=0x7f0b00f3;
        public static final int update_pass_word_layout_head=0x7f0b00ef;
        public static final int update_pass_word_new=0x7f0b00f1;
        public static final int update_pass_word_old=0x7f0b00f0;
        public static final int update_pass_word_sure=0x7f0b00f2;
        public static final int user_info_add_ress=0x7f0b00fd;
        public static final int user_info_btn_card_type=0x7f0b00f6;
        public static final int user_info_btn_sure=0x7f0b00ff;
        public static final int user_info_email=0x7f0b00fc;
        public static final int user_info_id_card=0x7f0b00f7;
        public static final int user_info_qq=0x7f0b00fe;
        public static final int user_info_radio_female=0x7f0b00fa;
        public static final int user_info_radio_male=0x7f0b00f9;
        public static final int user_info_radio_type=0x7f0b00f8;
        public static final int user_info_real_name=0x7f0b00f5;
        public static final int user_info_tel_num=0x7f0b00fb;
        public static final int user_info_user_name=0x7f0b00f4;
        public static final int user_login_btn_login=0x7f0b0070;
        public static final int user_login_btn_register=0x7f0b0071;
        public static final int user_register_btn_card_type=0x7f0b00d1;
        public static final int user_register_btn_register=0x7f0b00d8;
        public static final int user_register_check=0x7f0b00d6;
        public static final int user_register_id_card=0x7f0b00d2;
        public static final int user_register_pass_word=0x7f0b00d4;
        public static final int user_register_pass_word_again=0x7f0b00d5;
        public static final int user_register_tel_num=0x7f0b00d3;
        public static final int user_register_txt_xy=0x7f0b00d7;
        public static final int wicket_activity_img=0x7f0b0101;
        /**
         * Logs and exceptions print ids in decimal. For example, 0x7f0b0100 prints as 2131427584,
         * which is 0x7f000000 + 0x0b0000 + 0x100.
         */
        public static final int wv_info=0x7f0b0100;
}
