package lanterix.webterminal;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f050021;
        public static final int purple_200 = 0x7f0502d9;
        public static final int purple_500 = 0x7f0502da;
        public static final int purple_700 = 0x7f0502db;
        public static final int qr_blue = 0x7f0502dc;
        public static final int teal_200 = 0x7f0502e9;
        public static final int teal_700 = 0x7f0502ea;
        public static final int white = 0x7f0502ef;

        private color() {
        }
    }

    public static final class dimen {
        public static final int app_bar_height = 0x7f060051;
        public static final int fab_margin = 0x7f060091;
        public static final int text_margin = 0x7f060302;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_gradient = 0x7f07007b;
        public static final int close = 0x7f070084;
        public static final int ic_background = 0x7f07008c;
        public static final int ic_launcher_background = 0x7f070096;
        public static final int ic_launcher_foreground = 0x7f070097;
        public static final int qr_background = 0x7f0700e8;
        public static final int splash_background = 0x7f0700e9;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 0x7f080043;
        public static final int app_bar = 0x7f080052;
        public static final int btnOpenApplication = 0x7f080065;
        public static final int btnSendLogs = 0x7f080066;
        public static final int btnTestRequest = 0x7f080067;
        public static final int btnViewLogs = 0x7f080068;
        public static final int content_scrolling = 0x7f080089;
        public static final int fab = 0x7f0800c2;
        public static final int linearLayout = 0x7f080100;
        public static final int logTextView = 0x7f080108;
        public static final int toolbar = 0x7f0801f2;
        public static final int toolbar_layout = 0x7f0801f3;
        public static final int tvLogs = 0x7f0801ff;
        public static final int webView = 0x7f08020e;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0b001c;
        public static final int activity_start = 0x7f0b001d;
        public static final int activity_view_logs = 0x7f0b001e;
        public static final int activity_view_logs2 = 0x7f0b001f;
        public static final int content_scrolling = 0x7f0b0020;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_view_logs = 0x7f0d0000;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0e0000;
        public static final int ic_launcher_round = 0x7f0e0001;
        public static final int qr = 0x7f0e0002;
        public static final int qr_foreground = 0x7f0e0003;
        public static final int qr_round = 0x7f0e0004;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int action_settings = 0x7f11001b;
        public static final int app_name = 0x7f11001d;
        public static final int capture_logs = 0x7f11002c;
        public static final int capturing_logs = 0x7f11002d;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f110034;
        public static final int default_web_client_id = 0x7f110038;
        public static final int gcm_defaultSenderId = 0x7f11003f;
        public static final int google_api_key = 0x7f110040;
        public static final int google_app_id = 0x7f110041;
        public static final int google_crash_reporting_api_key = 0x7f110042;
        public static final int google_storage_bucket = 0x7f110043;
        public static final int gui_index = 0x7f110044;
        public static final int large_text = 0x7f11004c;
        public static final int open_application = 0x7f1100b4;
        public static final int project_id = 0x7f1100ba;
        public static final int send_log_file = 0x7f1100c2;
        public static final int test_network = 0x7f1100cb;
        public static final int title_activity_view_logs = 0x7f1100cd;

        private string() {
        }
    }

    public static final class style {
        public static final int BaseTheme = 0x7f120119;
        public static final int Theme_AppCompat_Light_NoActionBar_FullScreen = 0x7f12021b;
        public static final int Theme_Test1 = 0x7f12026d;
        public static final int Theme_Webterminal_AppBarOverlay = 0x7f12026e;
        public static final int Theme_Webterminal_PopupOverlay = 0x7f12026f;

        private style() {
        }
    }
}
