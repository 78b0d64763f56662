package com.ralbero.sdxf.ar;

public final class R {
    public static final class style {
        public static final int UnityThemeSelector = 2131296290;
    }

    public static final class drawable {
        public static final int app_banner = 2130837566;
        public static final int app_icon = 2130837567;
    }
}
