package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {
        public static final int cardBackgroundColor = 0x7f0400c9;
        public static final int cardCornerRadius = 0x7f0400ca;
        public static final int cardElevation = 0x7f0400cb;
        public static final int cardMaxElevation = 0x7f0400cd;
        public static final int cardPreventCornerOverlap = 0x7f0400ce;
        public static final int cardUseCompatPadding = 0x7f0400cf;
        public static final int cardViewStyle = 0x7f0400d0;
        public static final int contentPadding = 0x7f040146;
        public static final int contentPaddingBottom = 0x7f040147;
        public static final int contentPaddingLeft = 0x7f040149;
        public static final int contentPaddingRight = 0x7f04014a;
        public static final int contentPaddingTop = 0x7f04014c;

        private attr() {}
    }

    public static final class color {
        public static final int cardview_dark_background = 0x7f060092;
        public static final int cardview_light_background = 0x7f060093;
        public static final int cardview_shadow_end_color = 0x7f060094;
        public static final int cardview_shadow_start_color = 0x7f060095;

        private color() {}
    }

    public static final class dimen {
        public static final int cardview_compat_inset_shadow = 0x7f070127;
        public static final int cardview_default_elevation = 0x7f070128;
        public static final int cardview_default_radius = 0x7f070129;

        private dimen() {}
    }

    public static final class style {
        public static final int Base_CardView = 0x7f120016;
        public static final int CardView = 0x7f1200ec;
        public static final int CardView_Dark = 0x7f1200ed;
        public static final int CardView_Light = 0x7f1200ee;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cd,
                0x7f0400ce, 0x7f0400cf, 0x7f040146, 0x7f040147, 0x7f040149, 0x7f04014a, 0x7f04014c };

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        private styleable() {}
    }
}
