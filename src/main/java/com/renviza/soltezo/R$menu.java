package com.renviza.soltezo;

/**
 * Ids for MenuInflater.inflate, with type byte 0x0a. Names repeat those in R$layout but the values
 * differ.
 */
public final class R$menu {
        public static final int activity_choose_list=0x7f0a0000;
        public static final int activity_find=0x7f0a0001;
        public static final int activity_map=0x7f0a0002;
}
