/*
 * Re-exports drawable ids from the generated R class so other code can name them through
 * AppResources.drawable. Neither class can be instantiated.
 */
package com.android.game;

// The resource ids the ad views use, as aapt generates them in R.
public final class AppResources {
    private AppResources() {
    }

    public static final class drawable {
        /**
         * Each id is read from R when this nested class is initialised.
         */
        public static final int bar_background = R.drawable.bar_background;
        public static final int toggle_icon_default = R.drawable.toggle_icon_default;
        public static final int toggle_icon_alternate = R.drawable.toggle_icon_alternate;
        public static final int close_icon = R.drawable.close_icon;
        public static final int w61h02vt3umsi9 = R.drawable.w61h02vt3umsi9;
        public static final int x0jez6ucb = R.drawable.x0jez6ucb;
        public static final int kz1mq7ra8n6u = R.drawable.kz1mq7ra8n6u;

        private drawable() {
        }
    }
}
