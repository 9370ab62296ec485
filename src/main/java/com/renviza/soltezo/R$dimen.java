package com.renviza.soltezo;

/**
 * These are ids, not sizes. getDimensionPixelSize converts the stored value for the screen
 * density.
 */
public final class R$dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int main_icon_margin=0x7f070002;
        public static final int main_icon_text_size=0x7f070003;
}
