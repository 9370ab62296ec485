package com.renviza.soltezo;

/**
 * Declaration order is not id order here. menu_array is entry 3, while my_ticket_status_list is
 * entry 0.
 */
public final class R$array {
        /**
         * The element type of each array is set in the resource file, not here, so the getter that
         * reads it must match that type.
         */
        public static final int menu_array=0x7f080003;
        public static final int my_ticket_date_time_list=0x7f080001;
        public static final int my_ticket_status_list=0x7f080000;
        public static final int search_ticket_departure_area_test=0x7f080004;
        public static final int search_ticket_time=0x7f080005;
        public static final int search_ticket_week=0x7f080006;
        public static final int user_register_cer_type=0x7f080002;
}
