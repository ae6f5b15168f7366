package com.elretor.adssdk;

public final class R {

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080015;
        public static final int activity_vertical_margin = 0x7f080016;
    }

    public static final class drawable {
        public static final int ads = 0x7f0200ec;
        public static final int bg_ads_list = 0x7f0200ed;
        public static final int close = 0x7f0200ef;
        public static final int ic_launcher = 0x7f020004;
        public static final int icon_brick_512 = 0x7f0200f0;
        public static final int icon_imo = 0x7f0200f5;
        public static final int icon_new = 0x7f0200f6;
        public static final int icon_new_grid = 0x7f0200f7;
        public static final int transparent = 0x7f0200f3;
        public static final int x = 0x7f0200f4;
    }

    public static final class id {
        public static final int btn_close_warning = 0x7f0a0041;
        public static final int btn_close = 0x7f0a0043;
        public static final int gridViewMoreGame = 0x7f0a004b;
        public static final int grid_item_image = 0x7f0a0048;
        public static final int grid_title = 0x7f0a0049;
        public static final int img_ad = 0x7f0a0042;
        public static final int img_close_grid = 0x7f0a004a;
        public static final int img_close = 0x7f0a0044;
        public static final int img_icon_more = 0x7f0a0046;
        public static final int img_new = 0x7f0a004c;
        public static final int img_new_grid = 0x7f0a004d;
        public static final int list_more_game = 0x7f0a0045;
        public static final int text_title = 0x7f0a0047;
    }

    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int connect_internet_dialog = 0x7f030013;
        public static final int full_screen_dialog = 0x7f030014;
        public static final int item_more_game_grid = 0x7f030017;
        public static final int more_game_grid = 0x7f030018;
        public static final int more_games_dialog = 0x7f030015;
        public static final int row_more_game = 0x7f030016;
    }

    public static final class string {
        public static final int action_settings = 0x7f050002;
        public static final int app_name = 0x7f06002a;
        public static final int hello_world = 0x7f050001;
    }
}
