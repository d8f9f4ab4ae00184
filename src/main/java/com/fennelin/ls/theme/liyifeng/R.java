package com.fennelin.ls.theme.liyifeng;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static int ic_launcher=0x7f020000;
        public static int li_battery=0x7f020001;
        public static int li_battery_bg1=0x7f020002;
        public static int li_battery_bg2=0x7f020003;
        public static int li_battery_bg3=0x7f020004;
        public static int li_battery_bg4=0x7f020005;
        public static int li_battery_bg5=0x7f020006;
        public static int li_bg1=0x7f020007;
        public static int li_bg2=0x7f020008;
        public static int li_bg3=0x7f020009;
        public static int li_bg4=0x7f02000a;
        public static int li_bg5=0x7f02000b;
        public static int li_bottom1=0x7f02000c;
        public static int li_bottom2=0x7f02000d;
        public static int li_bottom3=0x7f02000e;
        public static int li_bottom4=0x7f02000f;
        public static int li_bottom5=0x7f020010;
        public static int li_dot1=0x7f020011;
        public static int li_dot2=0x7f020012;
        public static int li_dot3=0x7f020013;
        public static int li_guide_arrow=0x7f020014;
        public static int li_guide_lock=0x7f020015;
        public static int li_left1=0x7f020016;
        public static int li_left2=0x7f020017;
        public static int li_left3=0x7f020018;
        public static int li_left4=0x7f020019;
        public static int li_left5=0x7f02001a;
        public static int li_lock=0x7f02001b;
        public static int li_msg=0x7f02001c;
        public static int li_msg_bg=0x7f02001d;
        public static int li_phone=0x7f02001e;
        public static int li_phone_bg=0x7f02001f;
        public static int li_right1=0x7f020020;
        public static int li_right2=0x7f020021;
        public static int li_right3=0x7f020022;
        public static int li_right4=0x7f020023;
        public static int li_right5=0x7f020024;
        public static int li_time_bg=0x7f020025;
        public static int li_top1=0x7f020026;
        public static int li_top2=0x7f020027;
        public static int li_top3=0x7f020028;
        public static int li_top4=0x7f020029;
        public static int li_top5=0x7f02002a;
    }
    public static final class string {
        public static int app_name=0x7f030000;
    }
    public static final class style {
        public static int AppBaseTheme=0x7f040000;
        public static int AppTheme=0x7f040001;
    }
}
