package com.hw.hwtxtreader;

public final class R {
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080541;
        public static final int activity_vertical_margin=0x7f080573;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02005d;
        public static final int reading__reading_themes_vine_dark=0x7f0200a8;
        public static final int reading__reading_themes_vine_defautl_white=0x7f0200a9;
        public static final int reading__reading_themes_vine_paper=0x7f0200aa;
        public static final int reading__reading_themes_vine_yellow1=0x7f0200ab;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0203;
    }
    public static final class menu {
        public static final int main=0x7f0e0001;
    }
    public static final class string {
        public static final int action_settings=0x7f070032;
        public static final int app_name=0x7f070034;
        public static final int hello_world=0x7f070041;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090004;
        public static final int AppTheme=0x7f090081;
    }
}
