package com.renviza.soltezo;

/**
 * String ids are resolved by getString or getText. The text is chosen per device configuration, so
 * one id can give different text by locale.
 */
public final class R$string {
        /**
         * Entries run from 0x000 (down_soft_notice_titile) to 0x15f (search_result_date_is_empty),
         * 352 fields in all. For example, about_us at 0x7f0500cb is entry 203.
         */
        public static final int about_us=0x7f0500cb;
        /**
         * javac copies these constants into each caller at compile time. After strings are added
         * or removed, callers built against the old class keep stale ids until they are
         * recompiled.
         */
        public static final int action_settings=0x7f0500e0;
        public static final int advice_assist_no_reply=0x7f05000d;
        public static final int advice_before_page=0x7f050011;
        public static final int advice_btn_commit=0x7f050007;
        public static final int advice_commit_fail=0x7f050009;
        public static final int advice_commit_sucess=0x7f050008;
        public static final int advice_complaint=0x7f050003;
        public static final int advice_history=0x7f05000c;
        public static final int advice_next_page=0x7f050012;
        public static final int advice_not_content=0x7f050010;
        public static final int advice_please_input=0x7f050005;
        public static final int advice_please_input_content=0x7f050006;
        public static final int advice_result_check_date=0x7f05000e;
        public static final int advice_result_get_date_fail=0x7f05000f;
        public static final int advice_suggest=0x7f050004;
        public static final int advice_title=0x7f05000a;
        public static final int advice_type=0x7f05000b;
        /**
         * Only the id is fixed here. The URL text lives in the string resource and is read at
         * runtime, so changing it needs no edit to this class.
         */
        public static final int agree_ment_url=0x7f05008b;
        public static final int app_name=0x7f0500ca;
        public static final int auto_fail=0x7f05009f;
        public static final int auto_sucess=0x7f0500a0;
        public static final int back_alipay_is_fail=0x7f05001c;
        public static final int back_commit_apple_info=0x7f050016;
        public static final int back_commit_apply=0x7f050015;
        public static final int back_fail=0x7f050019;
        public static final int back_fail_ins=0x7f05001a;
        public static final int back_ins_sucess=0x7f050018;
        public static final int back_notes=0x7f05001b;
        public static final int back_please_choose_seat_least_one=0x7f050013;
        public static final int back_sucess=0x7f050017;
        public static final int back_ticket_help_msg_3=0x7f05004e;
        public static final int back_ticket_help_msg_4=0x7f05004f;
        public static final int back_time_out=0x7f050014;
        public static final int blltype=0x7f0500de;
        /**
         * Field names match the resource names character for character. A reference must spell
         * them exactly as written here, or it will not compile.
         */
        public static final int book_ticete=0x7f05010a;
        public static final int book_ticket_num=0x7f05004b;
        public static final int buy_by_phone=0x7f05011c;
        public static final int buy_cancel_order=0x7f050125;
        public static final int buy_cancel_order_fail=0x7f050127;
        public static final int buy_cancel_order_info=0x7f050126;
        public static final int buy_commit_fail=0x7f05011f;
        public static final int buy_commit_ticket_info_fail=0x7f05012c;
        public static final int buy_committing=0x7f050128;
        public static final int buy_count_max=0x7f050130;
        public static final int buy_dialog_btn_cacel=0x7f050124;
        public static final int buy_dialog_btn_sure=0x7f050123;
        public static final int buy_dialog_message=0x7f050122;
        public static final int buy_dialog_title=0x7f050121;
        public static final int buy_free_count_greater_full_count=0x7f05011b;
        public static final int buy_get_upp_fail=0x7f050120;
        public static final int buy_id_card=0x7f050132;
        public static final int buy_list_all_time=0x7f05012a;
        public static final int buy_list_not_history=0x7f050129;
        public static final int buy_lock_fail=0x7f05011d;
        public static final int buy_lock_fail_check_net=0x7f05011e;
        public static final int buy_lock_ticket_info=0x7f050117;
        public static final int buy_max=0x7f050119;
        public static final int buy_paypal_the_dredge=0x7f05012f;
        public static final int buy_please_input_tel_phone=0x7f050118;
        public static final int buy_please_use_dg=0x7f050131;
        public static final int buy_pre_unionpay=0x7f05012e;
        public static final int buy_ticete_choose_pay_dialog_btn_paypal=0x7f050116;
        public static final int buy_ticete_choose_pay_dialog_btn_unionpay=0x7f050115;
        public static final int buy_ticete_choose_pay_dialog_title=0x7f050114;
        public static final int buy_ticete_message_1=0x7f05010f;
        public static final int buy_ticete_message_1_1=0x7f050110;
        public static final int buy_ticete_message_2=0x7f050111;
        public static final int buy_ticete_message_3=0x7f050112;
        public static final int buy_ticete_message_4=0x7f050113;
        public static final int buy_ticete_message_icon=0x7f05010e;
        public static final int buy_ticete_toast_edite_infomation=0x7f05010d;
        public static final int buy_ticete_toast_null_ticete=0x7f05010c;
        /**
         * TextView.setText(int) and Toast.makeText(Context, int, int) treat an int as one of these
         * ids. A plain count passed there throws Resources.NotFoundException instead of showing
         * digits.
         */
        public static final int buy_ticket_count=0x7f05011a;
        public static final int buy_ticket_next=0x7f050133;
        /**
         * getString(id, args) runs String.format on the text. A specifier with no matching
         * argument throws MissingFormatArgumentException, while extra arguments are ignored.
         */
        public static final int buy_ticket_price_dw=0x7f05012b;
        public static final int buy_update_ticket_fail=0x7f05012d;
        /**
         * cache_path and img_path resolve only to stored text. Reading them does not create any
         * directory.
         */
        public static final int cache_path=0x7f0500fa;
        public static final int cancel=0x7f0500d8;
        public static final int card_num=0x7f0500a5;
        public static final int card_type=0x7f0500a7;
        public static final int city=0x7f0500d9;
        public static final int commit_update_info=0x7f0500be;
        public static final int contact_is_have_zf=0x7f050136;
        public static final int contact_is_not_cz=0x7f050135;
        public static final int contact_is_reply=0x7f050134;
        /**
         * This id (0x7f0500a6) and R$id.contact_name (0x7f0b0052) share a name. setText with the
         * view id compiles but fails to resolve at runtime.
         */
        public static final int contact_name=0x7f0500a6;
        public static final int date_time=0x7f050032;
        public static final int default_insurance_value=0x7f05001d;
        public static final int default_price_value=0x7f050106;
        public static final int default_status_value=0x7f050079;
        public static final int default_time_value=0x7f05007a;
        public static final int delete_contact=0x7f05010b;
        public static final int departure_flight=0x7f050033;
        public static final int dialog_cancel_order_message=0x7f0500f3;
        public static final int dialog_cancel_order_title=0x7f0500f2;
        public static final int dialog_delete_order_message=0x7f0500f5;
        public static final int dialog_delete_order_title=0x7f0500f4;
        public static final int dialog_my_ticket_btn_cancel=0x7f050078;
        public static final int dialog_my_ticket_btn_ok=0x7f050077;
        public static final int dialog_my_ticket_delete_msg=0x7f050075;
        public static final int dialog_my_ticket_title=0x7f050076;
        public static final int dialog_rider_message=0x7f0500f1;
        public static final int dialog_rider_title=0x7f0500f0;
        public static final int dialog_search_ticket_dialog_msg=0x7f050154;
        public static final int dialog_search_ticket_dialog_title=0x7f050153;
        public static final int dialog_search_ticket_member_dialog_btn_1=0x7f050156;
        public static final int dialog_search_ticket_member_dialog_btn_2=0x7f050157;
        public static final int dialog_search_ticket_member_dialog_title=0x7f050155;
        public static final int dialog_ticket_insurence_price=0x7f050138;
        public static final int dialog_ticket_total_price=0x7f050137;
        public static final int dialog_title=0x7f0500ef;
        public static final int down_soft_complete=0x7f050002;
        public static final int down_soft_notice_path=0x7f050001;
        public static final int down_soft_notice_titile=0x7f050000;
        public static final int find_cerco_not_same=0x7f050024;
        public static final int find_check_register_info=0x7f05001f;
        public static final int find_get_user_info_fail=0x7f050023;
        public static final int find_pass_not_same=0x7f050022;
        public static final int find_please_input_info=0x7f05001e;
        public static final int find_please_input_pass=0x7f050020;
        public static final int find_set_pass_again=0x7f050021;
        public static final int find_set_pass_fail=0x7f050027;
        public static final int find_set_pass_sucess=0x7f050026;
        public static final int find_tel_phone_not_same=0x7f050025;
        public static final int free_price=0x7f050105;
        public static final int full_price=0x7f050103;
        public static final int get_wicket_fail=0x7f050055;
        public static final int half_price=0x7f050104;
        public static final int hello_world=0x7f0500eb;
        public static final int help_buy_ticket_question=0x7f05002c;
        public static final int help_load_fail=0x7f050030;
        public static final int help_progress_message_1=0x7f05002d;
        public static final int help_progress_message_2=0x7f05002e;
        public static final int help_progress_message_3=0x7f05002f;
        public static final int hint_card_number=0x7f0500c4;
        public static final int hint_contact_address=0x7f0500c7;
        public static final int hint_contact_name=0x7f0500c9;
        public static final int hint_email_address=0x7f0500c6;
        public static final int hint_phone_number=0x7f0500c5;
        public static final int hint_qq_number=0x7f0500c8;
        public static final int hint_real_name=0x7f0500c3;
        public static final int hint_user_name=0x7f0500c2;
        public static final int history_line=0x7f05013f;
        public static final int img_path=0x7f0500f9;
        public static final int is_buy_insurance=0x7f050109;
        public static final int is_choose_insurance=0x7f050107;
        public static final int main_bannner_pic_1=0x7f05008d;
        public static final int main_bannner_pic_2=0x7f05008e;
        /**
         * icon_1 to icon_7 are 0x7f0500e3 to 0x7f0500e9. To pick one by position, keep the fields
         * in an int[], so the index stays valid whatever ids the next build assigns.
         */
        public static final int main_bottom_text_icon_1=0x7f0500e3;
        public static final int main_bottom_text_icon_2=0x7f0500e4;
        public static final int main_bottom_text_icon_3=0x7f0500e5;
        public static final int main_bottom_text_icon_4=0x7f0500e6;
        public static final int main_bottom_text_icon_5=0x7f0500e7;
        public static final int main_bottom_text_icon_6=0x7f0500e8;
        public static final int main_bottom_text_icon_7=0x7f0500e9;
        public static final int main_down_date_net=0x7f0500d6;
        public static final int main_exit=0x7f0500e2;
        public static final int main_icon_jump_hint=0x7f0500d4;
        public static final int main_icon_no_jump_hint=0x7f0500d5;
        public static final int main_weather_day_tip=0x7f0500f6;
        public static final int main_weather_night_tip=0x7f0500f7;
        public static final int main_weather_split_mark=0x7f0500f8;
        public static final int menu_settings=0x7f0500e1;
        public static final int mode=0x7f0500df;
        public static final int more_exit_system=0x7f0500d3;
        public static final int my_order_assist=0x7f050039;
        public static final int my_ticket_all_price=0x7f050042;
        public static final int my_ticket_apply_pay_for=0x7f050064;
        public static final int my_ticket_assist_cd=0x7f050053;
        public static final int my_ticket_assist_delete=0x7f050052;
        public static final int my_ticket_back=0x7f050045;
        public static final int my_ticket_back_all_ticket=0x7f050067;
        public static final int my_ticket_back_any_ticket=0x7f050068;
        public static final int my_ticket_back_commit=0x7f050046;
        public static final int my_ticket_back_ins=0x7f050047;
        public static final int my_ticket_back_success=0x7f05004d;
        public static final int my_ticket_cancel_fail=0x7f050066;
        public static final int my_ticket_cancel_order_fail=0x7f05006b;
        public static final int my_ticket_cancel_order_info=0x7f05006d;
        public static final int my_ticket_cancel_sucess=0x7f050063;
        public static final int my_ticket_check_down=0x7f050069;
        public static final int my_ticket_check_order_info=0x7f050050;
        public static final int my_ticket_check_pay_status=0x7f050072;
        public static final int my_ticket_check_up=0x7f05006a;
        public static final int my_ticket_contact_name=0x7f050040;
        public static final int my_ticket_contain_insurance_value=0x7f05007d;
        public static final int my_ticket_count=0x7f050037;
        public static final int my_ticket_date=0x7f05003a;
        public static final int my_ticket_delete=0x7f05004a;
        public static final int my_ticket_delete_fail=0x7f05006c;
        public static final int my_ticket_get_wicket=0x7f050054;
        public static final int my_ticket_insurance_nubmer=0x7f05007e;
        public static final int my_ticket_is_not_pay=0x7f050056;
        public static final int my_ticket_is_pay=0x7f050057;
        public static final int my_ticket_is_sit=0x7f05006e;
        public static final int my_ticket_is_tickting=0x7f050062;
        public static final int my_ticket_is_time_out=0x7f050058;
        public static final int my_ticket_line_name=0x7f050031;
        public static final int my_ticket_models=0x7f05003d;
        public static final int my_ticket_money=0x7f05003f;
        public static final int my_ticket_not_delete=0x7f050074;
        public static final int my_ticket_not_order=0x7f050051;
        public static final int my_ticket_pay=0x7f050049;
        public static final int my_ticket_pay_for_failed=0x7f050065;
        public static final int my_ticket_pay_is_fail=0x7f050071;
        public static final int my_ticket_pay_is_sucess=0x7f050070;
        public static final int my_ticket_price=0x7f050044;
        public static final int my_ticket_rate=0x7f050043;
        public static final int my_ticket_remain_money_value=0x7f05007c;
        public static final int my_ticket_shift=0x7f05003b;
        public static final int my_ticket_start_station=0x7f05003c;
        public static final int my_ticket_status=0x7f050038;
        public static final int my_ticket_type=0x7f050041;
        public static final int my_ticket_update_order_info=0x7f050073;
        public static final int my_ticket_wicket=0x7f05003e;
        public static final int my_ticket_wicket_is_setting=0x7f05006f;
        public static final int opaddress=0x7f0500dd;
        public static final int opcode=0x7f0500db;
        public static final int opname=0x7f0500dc;
        public static final int opstation=0x7f0500da;
        public static final int order_no=0x7f050034;
        public static final int please_choose_card_type=0x7f0500bb;
        public static final int please_input_card_type=0x7f0500bc;
        public static final int please_input_tel_num=0x7f0500bd;
        public static final int please_input_tel_ok=0x7f0500bf;
        public static final int please_input_user_name=0x7f0500ba;
        public static final int real_name=0x7f0500a1;
        public static final int register=0x7f0500ad;
        public static final int register_user_name=0x7f0500a4;
        public static final int sch_code_number=0x7f050036;
        public static final int search_all_time=0x7f050151;
        public static final int search_buy_ticket=0x7f050150;
        public static final int search_buy_ticket_days=0x7f05014f;
        public static final int search_get_station_info_fail=0x7f050147;
        public static final int search_hint=0x7f050146;
        public static final int search_not_find_your_position=0x7f05014d;
        public static final int search_not_install_map=0x7f05014e;
        public static final int search_please_choose_area=0x7f050149;
        public static final int search_please_choose_area_first=0x7f05014c;
        public static final int search_please_choose_node=0x7f05014a;
        public static final int search_please_choose_station=0x7f05015b;
        public static final int search_please_choose_the_station=0x7f05014b;
        public static final int search_please_input_area=0x7f050148;
        public static final int search_please_input_assist_condition=0x7f050152;
        public static final int search_query_station=0x7f05015a;
        public static final int search_result_after_day=0x7f05015d;
        public static final int search_result_before_day=0x7f05015c;
        public static final int search_result_date_is_empty=0x7f05015f;
        public static final int search_result_not_enough=0x7f05015e;
        public static final int search_station_msg=0x7f050159;
        public static final int search_ticket_all_area=0x7f050144;
        public static final int search_ticket_count=0x7f050145;
        public static final int search_ticket_message_1=0x7f050158;
        public static final int setting_pass_word=0x7f0500ab;
        public static final int sex=0x7f0500a2;
        public static final int site_number=0x7f050035;
        public static final int submit_reback_insurance=0x7f05007b;
        public static final int sum_price=0x7f050108;
        public static final int sure=0x7f0500d7;
        public static final int sure_pass_word=0x7f0500ac;
        public static final int tel_phone=0x7f0500a8;
        public static final int tel_phone_num=0x7f05004c;
        public static final int text_bus_cx=0x7f0500fe;
        public static final int text_bus_data=0x7f0500fc;
        public static final int text_bus_end_station=0x7f050142;
        public static final int text_bus_full_price=0x7f0500ff;
        public static final int text_bus_get_station=0x7f050102;
        public static final int text_bus_half_price=0x7f050100;
        public static final int text_bus_ins_price=0x7f050101;
        public static final int text_bus_line=0x7f050140;
        public static final int text_bus_line_name=0x7f050141;
        public static final int text_bus_station=0x7f05013a;
        public static final int text_bus_time=0x7f0500fd;
        public static final int text_departure_area=0x7f050139;
        public static final int text_end_station=0x7f05013b;
        public static final int text_ride_date=0x7f05013c;
        public static final int text_ride_time=0x7f05013d;
        public static final int text_search=0x7f05013e;
        public static final int text_start_time=0x7f050143;
        public static final int title_activity_choose_list=0x7f0500ed;
        public static final int title_activity_find=0x7f0500ec;
        public static final int title_activity_main_login_after=0x7f0500ee;
        public static final int title_activity_map=0x7f0500ea;
        /**
         * The nine tk_status_ entries span 0x59 to 0x61, but not in name order
         * (is_not_print_ticket is 0x59, apply_for_refund is 0x61). Map each status to its field
         * explicitly, never by offset.
         */
        public static final int tk_status_apply_for_refund=0x7f050061;
        public static final int tk_status_back_money_fail=0x7f05005e;
        public static final int tk_status_draw_a_bill_failed=0x7f050060;
        public static final int tk_status_has_partly_refund_ticket=0x7f05005d;
        public static final int tk_status_has_print_ticket=0x7f05005a;
        public static final int tk_status_has_refund_ticket=0x7f05005b;
        public static final int tk_status_has_withdraw_order=0x7f05005c;
        public static final int tk_status_is_not_print_ticket=0x7f050059;
        public static final int tk_status_reback_money_failed=0x7f05005f;
        public static final int txt_bus_station=0x7f0500fb;
        public static final int update_app_check_version=0x7f05007f;
        public static final int update_app_version_no=0x7f050080;
        public static final int update_app_version_yes=0x7f050081;
        public static final int update_info_fail=0x7f0500c0;
        public static final int update_info_sucess=0x7f0500c1;
        public static final int update_pass_input_not_all=0x7f050028;
        public static final int update_pass_word_commit=0x7f050029;
        public static final int update_pass_word_fail=0x7f05002a;
        public static final int update_pass_word_sucess=0x7f05002b;
        public static final int user_add_ress=0x7f0500aa;
        public static final int user_advice=0x7f0500ce;
        public static final int user_btn_find=0x7f050092;
        public static final int user_btn_login=0x7f050091;
        public static final int user_btn_register=0x7f050093;
        public static final int user_btn_sure=0x7f050094;
        public static final int user_email=0x7f0500a9;
        public static final int user_info_settting=0x7f0500d1;
        public static final int user_login=0x7f0500cc;
        public static final int user_login_check_user_info=0x7f05009d;
        public static final int user_login_fail=0x7f050095;
        public static final int user_login_input_account_empty=0x7f050097;
        public static final int user_login_input_password_empty=0x7f050098;
        public static final int user_login_please_input_complete=0x7f05009e;
        public static final int user_login_success=0x7f050096;
        public static final int user_name=0x7f05008f;
        public static final int user_new_pass_word=0x7f05009a;
        public static final int user_new_pass_word_sure=0x7f05009b;
        public static final int user_old_pass_word=0x7f050099;
        public static final int user_pass_word=0x7f050090;
        public static final int user_qq=0x7f0500a3;
        public static final int user_register_choose_cerno=0x7f0500b5;
        public static final int user_register_commit_user_info=0x7f0500b6;
        public static final int user_register_fail=0x7f0500b2;
        public static final int user_register_input=0x7f0500ae;
        public static final int user_register_not_check=0x7f0500b4;
        public static final int user_register_pass_word_not_same=0x7f0500af;
        public static final int user_register_please_input_cerno=0x7f0500b8;
        public static final int user_register_please_input_email=0x7f0500b9;
        public static final int user_register_please_input_tel=0x7f0500b7;
        public static final int user_register_sex_female=0x7f0500b1;
        public static final int user_register_sex_male=0x7f0500b0;
        public static final int user_register_success=0x7f0500b3;
        public static final int user_update_pass=0x7f0500d2;
        public static final int user_update_pass_word_sure=0x7f05009c;
        public static final int user_withdraw=0x7f0500cd;
        public static final int version_help=0x7f0500cf;
        public static final int version_update=0x7f0500d0;
        /**
         * Resolving these needs a Context. Static initialisers or other code without one cannot
         * read the address.
         */
        public static final int weather_service_address=0x7f05008c;
        public static final int web_service_address=0x7f050083;
        public static final int web_service_get_help_info=0x7f050088;
        public static final int web_service_get_notice_info=0x7f05008a;
        public static final int web_service_get_pay=0x7f050087;
        public static final int web_service_get_system=0x7f050089;
        public static final int web_service_get_ticket=0x7f050085;
        public static final int web_service_get_user=0x7f050086;
        /**
         * web_service_tempuri and web_service_url are separate entries (0x82 and 0x84). Each must
         * be read on its own, since one is not derived from the other.
         */
        public static final int web_service_tempuri=0x7f050082;
        public static final int web_service_url=0x7f050084;
        public static final int wicket_ticket=0x7f050048;
}
