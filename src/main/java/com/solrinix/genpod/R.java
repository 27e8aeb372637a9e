package com.solrinix.genpod;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_launcher_background = 2131230992;
        public static int ic_launcher_foreground = 2131230993;
        public static int icon = 2131231005;
        public static int icons8_camera_32px = 2131231007;
        public static int icons8_camera_96px = 2131231008;
        public static int icons8_invoice_48px = 2131231017;
        public static int icons8_invoice_96px = 2131231018;
        public static int icons8_no_entry_48px = 2131231022;
        public static int icons8_photo_gallery_96px = 2131231026;
        public static int icons8_postman_skin_type_4_48px = 2131231028;
        public static int icons8_scan_stock_48px_2 = 2131231031;

        private drawable() {}
    }

    public static final class id {
        public static int EmptyForm = 2131296260;
        public static int StatusForm = 2131296269;
        public static int StatusMessage = 2131296270;
        public static int btnAddLine = 2131296366;
        public static int btnCapture = 2131296372;
        public static int btnClose = 2131296376;
        public static int btnDB = 2131296377;
        public static int btnDispatchNotes = 2131296379;
        public static int btnDocument = 2131296380;
        public static int btnGRV = 2131296384;
        public static int btnIBT = 2131296385;
        public static int btnRecapture = 2131296403;
        public static int btnSaleDocument = 2131296405;
        public static int btnSaleInvoice = 2131296406;
        public static int btnSaleOrder = 2131296407;
        public static int btnSaleQuotation = 2131296408;
        public static int btnSave = 2131296409;
        public static int btnScanner = 2131296411;
        public static int btnSelect = 2131296412;
        public static int btnSettings = 2131296415;
        public static int btnWBT = 2131296418;
        public static int btnYes = 2131296419;
        public static int button = 2131296420;
        public static int dback = 2131296466;
        public static int delete = 2131296471;
        public static int editPanel = 2131296504;
        public static int edtDesc = 2131296516;
        public static int edtWords = 2131296537;
        public static int imgEmpty = 2131296601;
        public static int imgFile = 2131296602;
        public static int imgLogo = 2131296605;
        public static int lblTitle = 2131296625;
        public static int lstEvents = 2131296637;
        public static int lstRecords = 2131296638;
        public static int pageBottom = 2131296742;
        public static int pageMain = 2131296743;
        public static int pagePager = 2131296744;
        public static int pageSearch = 2131296745;
        public static int pageTop = 2131296746;
        public static int picMain = 2131296759;
        public static int pro = 2131296765;
        public static int progressBar = 2131296766;
        public static int remove = 2131296772;
        public static int save = 2131296782;
        public static int signature_view = 2131296813;
        public static int swiperefresh = 2131296856;
        public static int thumbnail = 2131296894;
        public static int title = 2131296896;
        public static int txtEmpty = 2131296936;
        public static int txtFooter = 2131296937;
        public static int txtInput = 2131296940;
        public static int txtRef = 2131296945;
        public static int txtReg = 2131296946;
        public static int txtTitle = 2131296948;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131492899;
        public static int activity_new_podactivity = 2131492903;
        public static int activity_select_dispatch_notes = 2131492908;
        public static int activity_select_grvactivity = 2131492909;
        public static int activity_select_order = 2131492910;
        public static int activity_select_sale = 2131492911;
        public static int activity_select_stkdoc = 2131492912;
        public static int activity_splash = 2131492915;
        public static int dialog_browser_options = 2131492935;
        public static int dialog_document_options = 2131492939;
        public static int dialog_input_notes = 2131492950;
        public static int dialog_result_image = 2131492956;
        public static int dialog_signature = 2131492957;
        public static int image_card = 2131492961;

        private layout() {}
    }

    public static final class menu {
        public static int context_menu_subs = 2131623936;
        public static int image_menu = 2131623937;
        public static int page_menu = 2131623938;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131886108;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131951627;
        public static int AppTheme_AppBarOverlay = 2131951628;
        public static int AppTheme_NoActionBar = 2131951629;
        public static int CustomMenuItem = 2131951909;
        public static int MyActionBarLogo = 2131951930;
        public static int MyDialogTheme = 2131951931;
        public static int MyDrawerArrowToggle = 2131951932;
        public static int PrimaryAccent = 2131951947;
        public static int TextLabel = 2131952147;
        public static int TextLabelAccent = 2131952148;
        public static int TitleColor = 2131952369;
        public static int buttonStyle = 2131952754;

        private style() {}
    }
}
