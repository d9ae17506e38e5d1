package com.galritec.nulltermstream.android;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int baseline_close_24 = 0x7f07007a;

        private drawable() {
        }
    }

    public static final class id {
        public static final int nested_browser_close = 0x7f08014d;
        public static final int nested_browser_id = 0x7f08014e;
        public static final int nested_browser_input = 0x7f08014f;
        public static final int nested_browser_search = 0x7f080150;
        public static final int nested_browser_webview = 0x7f080151;

        private id() {
        }
    }

    public static final class layout {
        public static final int nested_browser = 0x7f0b0075;

        private layout() {
        }
    }
}
