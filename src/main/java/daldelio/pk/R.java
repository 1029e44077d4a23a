package daldelio.pk;

public final class R {

    public static final class color {
        public static int black = 2131034145;
        public static int blue = 2131034146;
        public static int green = 2131034222;
        public static int red = 2131034889;
        public static int white = 2131034904;

        private color() {
        }
    }

    public static final class drawable {
        public static int card_bg = 2131165314;
        public static int easypaisa_qr_code = 2131165339;
        public static int ic_back_arrow = 2131165343;
        public static int ic_check_circle = 2131165350;
        public static int ic_close_circle = 2131165353;
        public static int ic_donate = 2131165354;
        public static int ic_help_support = 2131165355;
        public static int ic_launcher_background = 2131165357;
        public static int ic_launcher_foreground = 2131165358;
        public static int ic_link = 2131165359;
        public static int ic_logout = 2131165360;
        public static int ic_terms = 2131165372;
        public static int ic_whatsapp = 2131165373;
        public static int logo = 2131165375;

        private drawable() {
        }
    }

    public static final class font {
        public static int daldelio = 2131230720;

        private font() {
        }
    }

    public static final class id {
        public static int aboutContent = 2131296270;
        public static int appBarLayout = 2131296340;
        public static int appLogo = 2131296341;
        public static int authLayout = 2131296345;
        public static int authMessage = 2131296346;
        public static int authTitle = 2131296347;
        public static int cancelButton = 2131296373;
        public static int continueButton = 2131296401;
        public static int dataDisclaimer = 2131296412;
        public static int donate_card = 2131296433;
        public static int faqContent = 2131296461;
        public static int faqHeader = 2131296462;
        public static int helpHeader = 2131296489;
        public static int help_card = 2131296490;
        public static int imageViewAppLogo = 2131296505;
        public static int linked_app_card = 2131296525;
        public static int login_button = 2131296528;
        public static int login_link = 2131296529;
        public static int login_tagline = 2131296530;
        public static int login_title = 2131296531;
        public static int logo_image_view = 2131296532;
        public static int logout_card = 2131296533;
        public static int main = 2131296535;
        public static int password_edittext = 2131296639;
        public static int password_layout = 2131296640;
        public static int profile_image = 2131296650;
        public static int progressBar = 2131296651;
        public static int progress_bar = 2131296652;
        public static int recyclerViewLinkedApps = 2131296658;
        public static int signup_button = 2131296696;
        public static int signup_link = 2131296697;
        public static int signup_tagline = 2131296698;
        public static int signup_title = 2131296699;
        public static int splash_root = 2131296711;
        public static int tagline_text_view_1 = 2131296747;
        public static int tagline_text_view_2 = 2131296748;
        public static int tagline_text_view_3 = 2131296749;
        public static int termsText = 2131296750;
        public static int termsTitle = 2131296751;
        public static int terms_card = 2131296752;
        public static int textViewAppName = 2131296760;
        public static int textViewLinkedDate = 2131296761;
        public static int textViewNoApps = 2131296762;
        public static int textViewTitle = 2131296763;
        public static int time_greeting_text = 2131296774;
        public static int toolbar = 2131296779;
        public static int topProgressBar = 2131296782;
        public static int user_name_text = 2131296800;
        public static int usernameView = 2131296801;
        public static int username_availability_text = 2131296802;
        public static int username_available_icon = 2131296803;
        public static int username_edittext = 2131296804;
        public static int username_layout = 2131296805;
        public static int username_loading_progress = 2131296806;
        public static int username_not_available_icon = 2131296807;
        public static int username_suffix = 2131296808;
        public static int whatsapp_card = 2131296821;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_auth = 2131492892;
        public static int activity_donate = 2131492893;
        public static int activity_help = 2131492894;
        public static int activity_home = 2131492895;
        public static int activity_linked_apps = 2131492896;
        public static int activity_login = 2131492897;
        public static int activity_signup = 2131492898;
        public static int activity_splash = 2131492899;
        public static int activity_terms_and_conditions = 2131492900;
        public static int item_linked_app = 2131492921;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131820574;
        public static int default_web_client_id = 2131820612;
        public static int gcm_defaultSenderId = 2131820621;
        public static int google_api_key = 2131820622;
        public static int google_app_id = 2131820623;
        public static int google_crash_reporting_api_key = 2131820624;
        public static int google_storage_bucket = 2131820625;
        public static int project_id = 2131820734;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131886091;
        public static int Base_Theme_Daldelio = 2131886170;
        public static int DashboardCardContent = 2131886372;
        public static int DashboardCardIcon = 2131886373;
        public static int DashboardCardStyle = 2131886374;
        public static int DashboardCardText = 2131886375;
        public static int Theme_Daldelio = 2131886637;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
