package com.bridatia.gamezer.billiard;

public final class R {
    public static final class attr {
        /**  当在布局中添加Ads时，AdSize是必须的。
              这个属性指定了一个为广告视图的大小。
             这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adSize="BANNER" />
         */
        public static final int adSize=0x7f010000;
        /**  当在布局中添加AdLists 时,AdSize是可选择的
              他指定了一或多个ADS的可能大小，这些广告
              大小是通过一个用逗号分隔的String值被指定的。
             这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adSizes="BANNER, MEDIUM_RECTANGLE" />
          */
        public static final int adSizes=0x7f010001;
        /**  在布局中添加Ads控件时，AdUnitID是必须的。
              这个属性指定了一个广告的唯一性ID。
              这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adUnitId="ca-app-pub-1234" />
         */
        public static final int adUnitId=0x7f010002;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#mapType()}.
         */
        public static final int mapType=0x7f010003;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         */
        public static final int cameraBearing=0x7f010004;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         */
        public static final int cameraTargetLat=0x7f010005;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         */
        public static final int cameraTargetLng=0x7f010006;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         */
        public static final int cameraTilt=0x7f010007;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         */
        public static final int cameraZoom=0x7f010008;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#compassEnabled()}.
         */
        public static final int uiCompass=0x7f010009;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#rotateGesturesEnabled()}.
         */
        public static final int uiRotateGestures=0x7f01000a;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#scrollGesturesEnabled()}.
         */
        public static final int uiScrollGestures=0x7f01000b;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#tiltGesturesEnabled()}.
         */
        public static final int uiTiltGestures=0x7f01000c;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#zoomControlsEnabled()}.
         */
        public static final int uiZoomControls=0x7f01000d;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#zoomGesturesEnabled()}.
         */
        public static final int uiZoomGestures=0x7f01000e;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#useViewLifecycleInFragment()}.
         */
        public static final int useViewLifecycle=0x7f01000f;
        /** See {@link com.google.android.gms.maps.GoogleMapOptions#zOrderOnTop()}.
         */
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int adv_color_nomal_1=0x7f05000a;
        public static final int adv_color_nomal_2=0x7f05000c;
        public static final int adv_color_nomal_pressed_1=0x7f05000b;
        public static final int adv_color_nomal_pressed_2=0x7f05000d;
        public static final int adv_color_nomal_pressed_3=0x7f05000e;
        public static final int adv_leaving_bg=0x7f05000f;
        public static final int adv_progress_bg=0x7f050010;
        public static final int common_action_bar_splitter=0x7f050009;
        public static final int common_signin_btn_dark_text_default=0x7f050000;
        public static final int common_signin_btn_dark_text_disabled=0x7f050002;
        public static final int common_signin_btn_dark_text_focused=0x7f050003;
        public static final int common_signin_btn_dark_text_pressed=0x7f050001;
        public static final int common_signin_btn_default_background=0x7f050008;
        public static final int common_signin_btn_light_text_default=0x7f050004;
        public static final int common_signin_btn_light_text_disabled=0x7f050006;
        public static final int common_signin_btn_light_text_focused=0x7f050007;
        public static final int common_signin_btn_light_text_pressed=0x7f050005;
        public static final int common_signin_btn_text_dark=0x7f050012;
        public static final int common_signin_btn_text_light=0x7f050013;
        public static final int dialog_background=0x7f050011;
    }
    public static final class dimen {
        public static final int progress_image_size=0x7f080000;
        public static final int progress_text_size=0x7f080001;
    }
    public static final class drawable {
        public static final int adv_btn_selector_1=0x7f020000;
        public static final int adv_btn_selector_2=0x7f020001;
        public static final int adv_btn_selector_3=0x7f020002;
        public static final int adv_close=0x7f020003;
        public static final int adv_loading=0x7f020004;
        public static final int adv_loading_rotate=0x7f020005;
        public static final int adv_progress_dialog_background=0x7f020006;
        public static final int aibtn=0x7f020007;
        public static final int aiendbg=0x7f020008;
        public static final int aisnokerendbg=0x7f020009;
        public static final int back=0x7f02000a;
        public static final int baif=0x7f02000b;
        public static final int baino=0x7f02000c;
        public static final int baiqiu=0x7f02000d;
        public static final int ball1=0x7f02000e;
        public static final int ball10=0x7f02000f;
        public static final int ball11=0x7f020010;
        public static final int ball12=0x7f020011;
        public static final int ball13=0x7f020012;
        public static final int ball14=0x7f020013;
        public static final int ball15=0x7f020014;
        public static final int ball2=0x7f020015;
        public static final int ball3=0x7f020016;
        public static final int ball4=0x7f020017;
        public static final int ball5=0x7f020018;
        public static final int ball6=0x7f020019;
        public static final int ball7=0x7f02001a;
        public static final int ball8=0x7f02001b;
        public static final int ball9=0x7f02001c;
        public static final int ballbg=0x7f02001d;
        public static final int ballhit=0x7f02001e;
        public static final int blackbg=0x7f02001f;
        public static final int btn_cancel=0x7f020020;
        public static final int btn_sure=0x7f020021;
        public static final int c1=0x7f020022;
        public static final int choosecue=0x7f020023;
        public static final int choosecuebg=0x7f020024;
        public static final int cir=0x7f020025;
        public static final int cir4=0x7f020026;
        public static final int common_signin_btn_icon_dark=0x7f020027;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020028;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020029;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02002a;
        public static final int common_signin_btn_icon_disabled_light=0x7f02002b;
        public static final int common_signin_btn_icon_focus_dark=0x7f02002c;
        public static final int common_signin_btn_icon_focus_light=0x7f02002d;
        public static final int common_signin_btn_icon_light=0x7f02002e;
        public static final int common_signin_btn_icon_normal_dark=0x7f02002f;
        public static final int common_signin_btn_icon_normal_light=0x7f020030;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020031;
        public static final int common_signin_btn_icon_pressed_light=0x7f020032;
        public static final int common_signin_btn_text_dark=0x7f020033;
        public static final int common_signin_btn_text_disabled_dark=0x7f020034;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020035;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020036;
        public static final int common_signin_btn_text_disabled_light=0x7f020037;
        public static final int common_signin_btn_text_focus_dark=0x7f020038;
        public static final int common_signin_btn_text_focus_light=0x7f020039;
        public static final int common_signin_btn_text_light=0x7f02003a;
        public static final int common_signin_btn_text_normal_dark=0x7f02003b;
        public static final int common_signin_btn_text_normal_light=0x7f02003c;
        public static final int common_signin_btn_text_pressed_dark=0x7f02003d;
        public static final int common_signin_btn_text_pressed_light=0x7f02003e;
        public static final int cue_texiao1=0x7f02003f;
        public static final int cue_texiao2=0x7f020040;
        public static final int cuebg=0x7f020041;
        public static final int daojishi=0x7f020042;
        public static final int dialog_bg=0x7f020043;
        public static final int dott=0x7f020044;
        public static final int easy=0x7f020045;
        public static final int easy1=0x7f020046;
        public static final int eight=0x7f020047;
        public static final int eightball0a=0x7f020048;
        public static final int eightball1=0x7f020049;
        public static final int eightball10=0x7f02004a;
        public static final int eightball11=0x7f02004b;
        public static final int eightball12=0x7f02004c;
        public static final int eightball13=0x7f02004d;
        public static final int eightball14=0x7f02004e;
        public static final int eightball15=0x7f02004f;
        public static final int eightball2=0x7f020050;
        public static final int eightball3=0x7f020051;
        public static final int eightball4=0x7f020052;
        public static final int eightball5=0x7f020053;
        public static final int eightball6=0x7f020054;
        public static final int eightball7=0x7f020055;
        public static final int eightball8=0x7f020056;
        public static final int eightball9=0x7f020057;
        public static final int endnumber=0x7f020058;
        public static final int exitbg=0x7f020059;
        public static final int exittb=0x7f02005a;
        public static final int gamebg=0x7f02005b;
        public static final int gameendbg=0x7f02005c;
        public static final int gomain=0x7f02005d;
        public static final int gomain_p=0x7f02005e;
        public static final int good=0x7f02005f;
        public static final int hand=0x7f020060;
        public static final int hard=0x7f020061;
        public static final int hard1=0x7f020062;
        public static final int head=0x7f020063;
        public static final int headai=0x7f020064;
        public static final int headaiimage=0x7f020065;
        public static final int headbg=0x7f020066;
        public static final int headimage=0x7f020067;
        public static final int helptb=0x7f020068;
        public static final int ic_plusone_medium_off_client=0x7f020069;
        public static final int ic_plusone_small_off_client=0x7f02006a;
        public static final int ic_plusone_standard_off_client=0x7f02006b;
        public static final int ic_plusone_tall_off_client=0x7f02006c;
        public static final int icon=0x7f02006d;
        public static final int info=0x7f02006e;
        public static final int jiantou=0x7f02006f;
        public static final int jiaodu=0x7f020070;
        public static final int jiaoduk=0x7f020071;
        public static final int jiluback=0x7f020072;
        public static final int jiluback2=0x7f020073;
        public static final int jilubg=0x7f020074;
        public static final int jinbian=0x7f020075;
        public static final int keepplay=0x7f020076;
        public static final int keepplay1=0x7f020077;
        public static final int keepplay9=0x7f020078;
        public static final int keepplay91=0x7f020079;
        public static final int l1=0x7f02007a;
        public static final int l2=0x7f02007b;
        public static final int leavebtn=0x7f02007c;
        public static final int leavebtn1=0x7f02007d;
        public static final int leavebtn119=0x7f02007e;
        public static final int leavebtn19=0x7f02007f;
        public static final int lidu=0x7f020080;
        public static final int liduk=0x7f020081;
        public static final int light=0x7f020082;
        public static final int menubg=0x7f020083;
        public static final int menubg2=0x7f020084;
        public static final int minihit=0x7f020085;
        public static final int minired=0x7f020086;
        public static final int music_off=0x7f020087;
        public static final int music_on=0x7f020088;
        public static final int music_p=0x7f020089;
        public static final int normal=0x7f02008a;
        public static final int normal1=0x7f02008b;
        public static final int num1=0x7f02008c;
        public static final int number=0x7f02008d;
        public static final int number1=0x7f02008e;
        public static final int number22=0x7f02008f;
        public static final int numgolden=0x7f020090;
        public static final int numscore=0x7f020091;
        public static final int off=0x7f020092;
        public static final int on=0x7f020093;
        public static final int particle=0x7f020094;
        public static final int playbg=0x7f020095;
        public static final int playbg1=0x7f020096;
        public static final int playbg2=0x7f020097;
        public static final int practice=0x7f020098;
        public static final int qiugan1=0x7f020099;
        public static final int qiugan2=0x7f02009a;
        public static final int qiugan3=0x7f02009b;
        public static final int qiugan4=0x7f02009c;
        public static final int qiugan5=0x7f02009d;
        public static final int qiugan6=0x7f02009e;
        public static final int rate_checkbox=0x7f02009f;
        public static final int rate_checkbox_checked=0x7f0200a0;
        public static final int rate_checkbox_selector=0x7f0200a1;
        public static final int rate_star=0x7f0200a2;
        public static final int rate_star_selected=0x7f0200a3;
        public static final int rate_star_selector=0x7f0200a4;
        public static final int record=0x7f0200a5;
        public static final int reticle_off=0x7f0200a6;
        public static final int reticle_on=0x7f0200a7;
        public static final int rule=0x7f0200a8;
        public static final int ruler=0x7f0200a9;
        public static final int scorebg=0x7f0200aa;
        public static final int setting1=0x7f0200ab;
        public static final int setting2=0x7f0200ac;
        public static final int settingbg=0x7f0200ad;
        public static final int shadow3=0x7f0200ae;
        public static final int shadow31=0x7f0200af;
        public static final int snoker=0x7f0200b0;
        public static final int snokerball0b=0x7f0200b1;
        public static final int snokerball1=0x7f0200b2;
        public static final int snokerball2=0x7f0200b3;
        public static final int snokerball3=0x7f0200b4;
        public static final int snokerball4=0x7f0200b5;
        public static final int snokerball5=0x7f0200b6;
        public static final int snokerball6=0x7f0200b7;
        public static final int snokerball7=0x7f0200b8;
        public static final int snokerbg=0x7f0200b9;
        public static final int snokertable=0x7f0200ba;
        public static final int snokertable2=0x7f0200bb;
        public static final int snokertable3=0x7f0200bc;
        public static final int sound_ball=0x7f0200bd;
        public static final int sound_off=0x7f0200be;
        public static final int sound_on=0x7f0200bf;
        public static final int sound_p=0x7f0200c0;
        public static final int soundbtn_off=0x7f0200c1;
        public static final int soundbtn_on=0x7f0200c2;
        public static final int streak0=0x7f0200c3;
        public static final int streaknum=0x7f0200c4;
        public static final int table=0x7f0200c5;
        public static final int table2=0x7f0200c6;
        public static final int table3=0x7f0200c7;
        public static final int tishiqu=0x7f0200c8;
        public static final int using=0x7f0200c9;
        public static final int vs=0x7f0200ca;
        public static final int white=0x7f0200cb;
        public static final int white1=0x7f0200cc;
        public static final int winner=0x7f0200cd;
        public static final int xing=0x7f0200ce;
        public static final int zhunxian1=0x7f0200cf;
        public static final int zhunxian2=0x7f0200d0;
        public static final int tsball1=0x7f0200d1;
        public static final int tsball2=0x7f0200d2;
        public static final int tsball3=0x7f0200d3;
        public static final int tsball4=0x7f0200d4;
        public static final int tsball5=0x7f0200d5;
        public static final int tsball6=0x7f0200d6;
        public static final int tsball7=0x7f0200d7;
    }
    public static final class id {
        public static final int adbanner=0x7f0a001c;
        public static final int adbanner_exit=0x7f0a0018;
        public static final int adv_container_layout=0x7f0a0010;
        public static final int adv_container_layout_1=0x7f0a0011;
        public static final int adv_rate_checkbox=0x7f0a0012;
        public static final int adv_rate_exit=0x7f0a0014;
        public static final int adv_rate_no_more_tips=0x7f0a0013;
        public static final int adv_rate_star_0=0x7f0a000a;
        public static final int adv_rate_star_1=0x7f0a000b;
        public static final int adv_rate_star_2=0x7f0a000c;
        public static final int adv_rate_star_3=0x7f0a000d;
        public static final int adv_rate_star_4=0x7f0a000e;
        public static final int adv_rate_star_container=0x7f0a0009;
        public static final int adv_rate_star_tip=0x7f0a000f;
        public static final int button1=0x7f0a001f;
        public static final int button12=0x7f0a0021;
        public static final int button2=0x7f0a0020;
        public static final int button22=0x7f0a0022;
        public static final int cancel=0x7f0a0015;
        public static final int dialog_view=0x7f0a0005;
        public static final int dialogmessage=0x7f0a0017;
        public static final int extraButton=0x7f0a0019;
        public static final int getmoneytv=0x7f0a001e;
        public static final int hybrid=0x7f0a0000;
        public static final int img=0x7f0a0006;
        public static final int ld1=0x7f0a001d;
        public static final int negativeButton=0x7f0a001a;
        public static final int none=0x7f0a0001;
        public static final int normal=0x7f0a0002;
        public static final int positiveButton=0x7f0a001b;
        public static final int rect_container=0x7f0a0016;
        public static final int satellite=0x7f0a0003;
        public static final int terrain=0x7f0a0004;
        public static final int tipTextView=0x7f0a0007;
        public static final int title=0x7f0a0008;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int adv_progress_layout=0x7f030000;
        public static final int adv_progress_small_layout=0x7f030001;
        public static final int adv_rate_dialog=0x7f030002;
        public static final int adv_show_dialog=0x7f030003;
        public static final int adv_show_exit=0x7f030004;
        public static final int adv_show_leave=0x7f030005;
        public static final int main=0x7f030006;
        public static final int result=0x7f030007;
        public static final int result1=0x7f030008;
    }
    public static final class raw {
        public static final int backsound=0x7f040000;
        public static final int ballin=0x7f040001;
        public static final int ebgm=0x7f040002;
        public static final int fail=0x7f040003;
        public static final int hit=0x7f040004;
        public static final int hitbai=0x7f040005;
        public static final int start=0x7f040006;
        public static final int tiaojd=0x7f040007;
        public static final int win=0x7f040008;
    }
    public static final class string {
        public static final int adv_3_rate_tips=0x7f060028;
        public static final int adv_advertisement=0x7f060029;
        public static final int adv_close=0x7f060020;
        public static final int adv_exit_cancel=0x7f060024;
        public static final int adv_exit_confirm=0x7f060023;
        public static final int adv_exit_message=0x7f060022;
        public static final int adv_exit_title=0x7f060021;
        public static final int adv_leaving=0x7f060026;
        public static final int adv_loading=0x7f060025;
        public static final int adv_no_more_tips=0x7f060027;
        public static final int adv_rate_cancel=0x7f06001e;
        public static final int adv_rate_extra=0x7f06001f;
        public static final int adv_rate_for_us=0x7f06001b;
        public static final int adv_rate_ok=0x7f06001d;
        public static final int adv_rate_tips=0x7f06001c;
        public static final int aihit=0x7f060032;
        public static final int app_name=0x7f06002a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int break1=0x7f06004d;
        public static final int break2=0x7f06004f;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int crosshair=0x7f060046;
        public static final int eightrule=0x7f06003a;
        public static final int exit=0x7f060033;
        public static final int exitgame=0x7f060036;
        public static final int finalscore=0x7f06004c;
        public static final int force=0x7f060045;
        public static final int foulhit=0x7f06002e;
        public static final int foulhitrestart=0x7f06002f;
        public static final int help=0x7f060041;
        public static final int intoball=0x7f060030;
        public static final int isee=0x7f060038;
        public static final int keep=0x7f060035;
        public static final int leave=0x7f060042;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int mianmenu=0x7f060034;
        public static final int music=0x7f06003f;
        public static final int mycue=0x7f060044;
        public static final int myscore=0x7f060043;
        public static final int newcue=0x7f06002c;
        public static final int normalhit=0x7f06002d;
        public static final int noscore=0x7f06002b;
        public static final int playagain=0x7f060037;
        public static final int playhit=0x7f060031;
        public static final int rank=0x7f060050;
        public static final int reticle=0x7f06003e;
        public static final int rule=0x7f060039;
        public static final int score=0x7f06003d;
        public static final int snokerrule=0x7f06003b;
        public static final int sound=0x7f060040;
        public static final int time=0x7f06003c;
        public static final int timeout=0x7f06004b;
        public static final int use=0x7f060048;
        public static final int using=0x7f060047;
        public static final int w1=0x7f060049;
        public static final int w2=0x7f06004a;
        public static final int usecue=0x7f06004e;
        public static final int user1=0x7f060051;
        public static final int user2=0x7f060052;
        public static final int user3=0x7f060053;
        public static final int user4=0x7f060054;
   }
    public static final class style {
        public static final int AppBaseTheme=0x7f090004;
        public static final int AppTheme=0x7f090005;
        public static final int adv_btn_style_1=0x7f090001;
        public static final int adv_btn_style_2=0x7f090002;
        public static final int adv_custom_dialog=0x7f090003;
        public static final int dialog=0x7f090006;
        public static final int text_18_ffffff=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a Ads.
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**  当在布局中添加Ads时，AdSize是必须的。
              这个属性指定了一个为广告视图的大小。
             这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adSize="BANNER" />
         
             @attr ref com.google.ads:adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**  当在布局中添加AdLists 时,AdSize是可选择的
              他指定了一或多个ADS的可能大小，这些广告
              大小是通过一个用逗号分隔的String值被指定的。
             这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adSizes="BANNER, MEDIUM_RECTANGLE" />
         
             @attr ref com.google.ads:adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**  在布局中添加Ads控件时，AdUnitID是必须的。
              这个属性指定了一个广告的唯一性ID。
              这个属性可以在XML文件xmlns中通过命名空间来指定。例如:
              <XXX_PACKAGE_NAME:adUnitId="ca-app-pub-1234" />
         
             @attr ref com.google.ads:adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a MapAttrs.
             <p>Includes the following attributes:</p>
             <table>
             <colgroup align="left" />
             <colgroup align="left" />
             <tr><th>Attribute</th><th>Description</th></tr>
             <tr><td><code>{@link #MapAttrs_cameraBearing com.bridatia.gamezer.billiard:cameraBearing}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_cameraTargetLat com.bridatia.gamezer.billiard:cameraTargetLat}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_cameraTargetLng com.bridatia.gamezer.billiard:cameraTargetLng}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_cameraTilt com.bridatia.gamezer.billiard:cameraTilt}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_cameraZoom com.bridatia.gamezer.billiard:cameraZoom}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#camera()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_mapType com.bridatia.gamezer.billiard:mapType}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#mapType()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiCompass com.bridatia.gamezer.billiard:uiCompass}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#compassEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiRotateGestures com.bridatia.gamezer.billiard:uiRotateGestures}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#rotateGesturesEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiScrollGestures com.bridatia.gamezer.billiard:uiScrollGestures}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#scrollGesturesEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiTiltGestures com.bridatia.gamezer.billiard:uiTiltGestures}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#tiltGesturesEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiZoomControls com.bridatia.gamezer.billiard:uiZoomControls}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#zoomControlsEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_uiZoomGestures com.bridatia.gamezer.billiard:uiZoomGestures}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#zoomGesturesEnabled()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_useViewLifecycle com.bridatia.gamezer.billiard:useViewLifecycle}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#useViewLifecycleInFragment()}.
         </td></tr>
             <tr><td><code>{@link #MapAttrs_zOrderOnTop com.bridatia.gamezer.billiard:zOrderOnTop}</code></td><td> See {@link com.google.android.gms.maps.GoogleMapOptions#zOrderOnTop()}.
         </td></tr>
             </table>
         @see #MapAttrs_cameraBearing
         @see #MapAttrs_cameraTargetLat
         @see #MapAttrs_cameraTargetLng
         @see #MapAttrs_cameraTilt
         @see #MapAttrs_cameraZoom
         @see #MapAttrs_mapType
         @see #MapAttrs_uiCompass
         @see #MapAttrs_uiRotateGestures
         @see #MapAttrs_uiScrollGestures
         @see #MapAttrs_uiTiltGestures
         @see #MapAttrs_uiZoomControls
         @see #MapAttrs_uiZoomGestures
         @see #MapAttrs_useViewLifecycle
         @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:cameraBearing
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:cameraTargetLat
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:cameraTargetLng
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:cameraTilt
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:cameraZoom
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:mapType
         */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiCompass
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiRotateGestures
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiScrollGestures
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiTiltGestures
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiZoomControls
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:uiZoomGestures
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:useViewLifecycle
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link com.bridatia.gamezer.billiard.R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.
          
         
             @attr ref com.bridatia.gamezer.billiard:zOrderOnTop
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
