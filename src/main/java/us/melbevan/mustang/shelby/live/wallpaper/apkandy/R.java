package us.melbevan.mustang.shelby.live.wallpaper.apkandy;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int fps=0x7f050000;
        public static final int size=0x7f050003;
        public static final int size_values=0x7f050004;
        public static final int speed=0x7f050001;
        public static final int speed_values=0x7f050002;
    }
    public static final class attr {
        public static final int animation=0x7f010002;
        public static final int banner_type=0x7f010001;
        public static final int canShowMR=0x7f010004;
        public static final int placementType=0x7f010003;
        public static final int test_mode=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0008;
        public static final int exImage=0x7f0a0001;
        public static final int imageView=0x7f0a0004;
        public static final int imageView1=0x7f0a0005;
        public static final int menu_settings=0x7f0a0009;
        public static final int notify=0x7f0a0002;
        public static final int set=0x7f0a0000;
        public static final int textView=0x7f0a0003;
        public static final int textView1=0x7f0a0007;
        public static final int title=0x7f0a0006;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int ads=0x7f030002;
        public static final int ads0=0x7f030003;
        public static final int bun_notify=0x7f030004;
    }
    public static final class menu {
        public static final int about=0x7f090000;
        public static final int activity_main=0x7f090001;
        public static final int ads=0x7f090002;
        public static final int settings=0x7f090003;
    }
    public static final class string {
        public static final int action_settings=0x7f070004;
        public static final int additional_settings=0x7f07000a;
        public static final int app_name=0x7f070000;
        public static final int fps_title=0x7f070006;
        public static final int hello_world=0x7f07000e;
        public static final int image_settings=0x7f070009;
        public static final int menu_settings=0x7f070001;
        public static final int more_apps=0x7f07000b;
        public static final int more_apps_summary=0x7f07000c;
        public static final int size_title=0x7f070007;
        public static final int speed_title=0x7f070008;
        public static final int title_activity_about=0x7f070003;
        public static final int title_activity_ads=0x7f07000d;
        public static final int title_activity_main=0x7f070002;
        public static final int title_activity_settings=0x7f070005;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
    public static final class styleable {
        public static final int[] AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        public static final int AdView_animation = 2;
        public static final int AdView_banner_type = 1;
        public static final int AdView_canShowMR = 4;
        public static final int AdView_placementType = 3;
        public static final int AdView_test_mode = 0;
    };
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wall=0x7f040001;
    };
}
