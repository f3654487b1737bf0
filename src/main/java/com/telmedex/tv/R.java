package com.telmedex.tv;

public final class R {
    public static final class attr {
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080000;
        public static final int AppTheme = 0x7f080001;
        public static final int sz_dialog = 0x7f080002;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int caching = 0x7f060001;
        public static final int ok = 0x7f060002;
        public static final int play_error = 0x7f060003;
        public static final int telmedex_update_cancel = 0x7f060004;
        public static final int telmedex_update_err = 0x7f060005;
        public static final int telmedex_update_info = 0x7f060006;
        public static final int telmedex_update_later = 0x7f060007;
        public static final int telmedex_update_no = 0x7f060008;
        public static final int telmedex_update_onwifi = 0x7f060009;
        public static final int telmedex_update_title = 0x7f06000a;
        public static final int telmedex_update_updatebtn = 0x7f06000b;
        public static final int telmedex_updating = 0x7f06000c;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int video_brightness_bg = 0x7f030001;
        public static final int video_close = 0x7f030002;
        public static final int video_num_bg = 0x7f030003;
        public static final int video_num_front = 0x7f030004;
        public static final int video_volumn_bg = 0x7f030005;
    }
    public static final class layout {
        public static final int activity_video_player = 0x7f040000;
        public static final int telmedex_update_dialog = 0x7f040001;
        public static final int telmedex_update_progress = 0x7f040002;
    }
    public static final class id {
        public static final int aspect_layout = 0x7f090000;
        public static final int buffering_indicator = 0x7f090002;
        public static final int buffering_msg = 0x7f090004;
        public static final int buffering_progress = 0x7f090003;
        public static final int operation_bg = 0x7f090006;
        public static final int operation_full = 0x7f090007;
        public static final int operation_percent = 0x7f090008;
        public static final int operation_volume_brightness = 0x7f090005;
        public static final int video_view = 0x7f090001;
        public static final int controlbar = 0x7f090009;
        public static final int mBatteryView = 0x7f09000a;
        public static final int exit = 0x7f09000b;
        public static final int changeUrl = 0x7f09000c;
        public static final int sz_update_frame = 0x7f09000d;
        public static final int sz_update_content = 0x7f09000e;
        public static final int sz_update_id_ok = 0x7f09000f;
        public static final int sz_update_id_cancel = 0x7f090010;
        public static final int update_progress = 0x7f090011;


    }
    public static final class drawable {
        public static final int sz_update_button_cancel_bg_focused = 0x7f020000;
        public static final int sz_update_button_cancel_bg_normal = 0x7f020001;
        public static final int sz_update_button_cancel_bg_selector = 0x7f020002;
        public static final int sz_update_button_cancel_bg_tap = 0x7f020003;
        public static final int sz_update_button_ok_bg_focused = 0x7f020004;
        public static final int sz_update_button_ok_bg_normal = 0x7f020005;
        public static final int sz_update_button_ok_bg_selector = 0x7f020006;
        public static final int sz_update_button_ok_bg_tap = 0x7f020007;
        public static final int sz_update_dialog_bg = 0x7f020008;
        public static final int sz_update_title_bg = 0x7f020009;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050000;
        public static final int activity_vertical_margin = 0x7f050001;
    }
    public static final class color {
        public static final int colorAccent = 0x7f070000;
        public static final int colorPrimary = 0x7f070001;
        public static final int colorPrimaryDark = 0x7f070002;
    }

}
