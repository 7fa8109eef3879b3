package com.lanrenia.umenglibrary;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2130837976;
        public static final int umeng_socialize_btn_bg = 2130837977;
        public static final int umeng_socialize_copy = 2130837978;
        public static final int umeng_socialize_copyurl = 2130837979;
        public static final int umeng_socialize_delete = 2130837980;
        public static final int umeng_socialize_edit_bg = 2130837981;
        public static final int umeng_socialize_fav = 2130837982;
        public static final int umeng_socialize_menu_default = 2130837983;
        public static final int umeng_socialize_more = 2130837984;
        public static final int umeng_socialize_qq = 2130837985;
        public static final int umeng_socialize_qzone = 2130837986;
        public static final int umeng_socialize_share_music = 2130837987;
        public static final int umeng_socialize_share_video = 2130837988;
        public static final int umeng_socialize_share_web = 2130837989;
        public static final int umeng_socialize_wechat = 2130837990;
        public static final int umeng_socialize_wxcircle = 2130837991;

        private drawable() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 2131624722;
        public static final int notification_large_icon1 = 2131624724;
        public static final int notification_large_icon2 = 2131624728;
        public static final int notification_text = 2131624726;
        public static final int notification_title = 2131624725;
        public static final int progress_bar_parent = 2131624712;
        public static final int root = 2131624713;
        public static final int socialize_image_view = 2131624555;
        public static final int socialize_text_view = 2131624556;
        public static final int umeng_back = 2131624707;
        public static final int umeng_del = 2131624721;
        public static final int umeng_image_edge = 2131624718;
        public static final int umeng_share_btn = 2131624708;
        public static final int umeng_share_icon = 2131624719;
        public static final int umeng_socialize_follow = 2131624709;
        public static final int umeng_socialize_follow_check = 2131624710;
        public static final int umeng_socialize_share_bottom_area = 2131624717;
        public static final int umeng_socialize_share_edittext = 2131624715;
        public static final int umeng_socialize_share_titlebar = 2131624714;
        public static final int umeng_socialize_share_word_num = 2131624716;
        public static final int umeng_socialize_titlebar = 2131624705;
        public static final int umeng_title = 2131624706;
        public static final int umeng_web_title = 2131624720;
        public static final int upush_notification1 = 2131624723;
        public static final int upush_notification2 = 2131624727;
        public static final int webView = 2131624711;

        private id() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2130968768;
        public static final int umeng_socialize_oauth_dialog = 2130968822;
        public static final int umeng_socialize_share = 2130968823;
        public static final int upush_bar_image_notification = 2130968824;
        public static final int upush_notification = 2130968825;

        private layout() {
        }
    }

    public static final class string {
        public static final int umeng_socialize_sharetodouban = 2131296486;
        public static final int umeng_socialize_sharetolinkin = 2131296487;
        public static final int umeng_socialize_sharetorenren = 2131296488;
        public static final int umeng_socialize_sharetosina = 2131296489;
        public static final int umeng_socialize_sharetotencent = 2131296490;
        public static final int umeng_socialize_sharetotwitter = 2131296491;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131427612;
        public static final int umeng_socialize_popup_dialog = 2131427710;

        private style() {
        }
    }
}
