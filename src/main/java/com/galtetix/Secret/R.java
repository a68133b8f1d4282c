package com.galtetix.Secret;

public final class R {
    public static final class anim {
        public static final int shake_down=0x7f040000;
        public static final int shake_up=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int text_color_black=0x7f060000;
    }
    public static final class drawable {
        public static final int addbutton=0x7f020000;
        public static final int addnormal=0x7f020001;
        public static final int addselect=0x7f020002;
        public static final int b0=0x7f020003;
        public static final int b1=0x7f020004;
        public static final int b2=0x7f020005;
        public static final int b3=0x7f020006;
        public static final int b4=0x7f020007;
        public static final int b5=0x7f020008;
        public static final int b6=0x7f020009;
        public static final int b7=0x7f02000a;
        public static final int b8=0x7f02000b;
        public static final int b9=0x7f02000c;
        public static final int b_down=0x7f02000d;
        public static final int backbutton=0x7f02000e;
        public static final int backnormal=0x7f02000f;
        public static final int backselect=0x7f020010;
        public static final int bclear=0x7f020011;
        public static final int bdown=0x7f020012;
        public static final int bg01=0x7f020013;
        public static final int bg2detail=0x7f020014;
        public static final int bg2detailedit=0x7f020015;
        public static final int bg_alert=0x7f020016;
        public static final int bg_settings_off=0x7f020017;
        public static final int bg_settings_on=0x7f020018;
        public static final int bgbar=0x7f020019;
        public static final int bgcell=0x7f02001a;
        public static final int bgdetail=0x7f02001b;
        public static final int bgedit=0x7f02001c;
        public static final int bgtitle=0x7f02001d;
        public static final int bnull=0x7f02001e;
        public static final int button0=0x7f02001f;
        public static final int button1=0x7f020020;
        public static final int button2=0x7f020021;
        public static final int button3=0x7f020022;
        public static final int button4=0x7f020023;
        public static final int button5=0x7f020024;
        public static final int button6=0x7f020025;
        public static final int button7=0x7f020026;
        public static final int button8=0x7f020027;
        public static final int button9=0x7f020028;
        public static final int checkbox=0x7f020029;
        public static final int clearbutton=0x7f02002a;
        public static final int deletbutton=0x7f02002b;
        public static final int deletnormal=0x7f02002c;
        public static final int deletselect=0x7f02002d;
        public static final int donebutton=0x7f02002e;
        public static final int donenormal=0x7f02002f;
        public static final int doneselect=0x7f020030;
        public static final int edit=0x7f020031;
        public static final int editbutton=0x7f020032;
        public static final int editnormal=0x7f020033;
        public static final int editselect=0x7f020034;
        public static final int gobutton=0x7f020035;
        public static final int gonormal=0x7f020036;
        public static final int goselect=0x7f020037;
        public static final int header=0x7f020038;
        public static final int icon=0x7f020039;
        public static final int lock_up=0x7f02003a;
        public static final int p_down=0x7f02003b;
        public static final int p_up=0x7f02003c;
        public static final int pass_edit=0x7f02003d;
        public static final int passicon=0x7f02003e;
        public static final int setbutton=0x7f02003f;
        public static final int setnormal=0x7f020040;
        public static final int setselect=0x7f020041;
        public static final int shakebg=0x7f020042;
        public static final int textview_fulllogbut=0x7f020043;
        public static final int w0=0x7f020044;
        public static final int w1=0x7f020045;
        public static final int w2=0x7f020046;
        public static final int w3=0x7f020047;
        public static final int w4=0x7f020048;
        public static final int w5=0x7f020049;
        public static final int w6=0x7f02004a;
        public static final int w7=0x7f02004b;
        public static final int w8=0x7f02004c;
        public static final int w9=0x7f02004d;
        public static final int wclear=0x7f02004e;
        public static final int welcome_bg=0x7f02004f;
    }
    public static final class id {
        public static final int account=0x7f09000d;
        public static final int account1=0x7f09000b;
        public static final int account2=0x7f09000c;
        public static final int add=0x7f09001a;
        public static final int adview_ayout=0x7f090016;
        public static final int back=0x7f090006;
        public static final int bottom=0x7f090019;
        public static final int check=0x7f09002b;
        public static final int clear=0x7f090029;
        public static final int delet=0x7f090000;
        public static final int detail=0x7f090015;
        public static final int detail1=0x7f090013;
        public static final int detail2=0x7f090014;
        public static final int edit=0x7f090003;
        public static final int eight=0x7f090025;
        public static final int five=0x7f090022;
        public static final int four=0x7f090021;
        public static final int go=0x7f090027;
        public static final int icon=0x7f090001;
        public static final int listview=0x7f090018;
        public static final int lockdown=0x7f09001c;
        public static final int lockup=0x7f090004;
        public static final int night=0x7f090026;
        public static final int num=0x7f090005;
        public static final int numjp=0x7f09001d;
        public static final int one=0x7f09001e;
        public static final int password=0x7f090011;
        public static final int password1=0x7f09000f;
        public static final int password2=0x7f090010;
        public static final int rl01=0x7f090007;
        public static final int rl02=0x7f09000a;
        public static final int rl03=0x7f09000e;
        public static final int rl04=0x7f090012;
        public static final int set=0x7f09001b;
        public static final int seven=0x7f090024;
        public static final int six=0x7f090023;
        public static final int sure=0x7f09002a;
        public static final int three=0x7f090020;
        public static final int title=0x7f090002;
        public static final int title1=0x7f090008;
        public static final int title2=0x7f090009;
        public static final int two=0x7f09001f;
        public static final int zedit=0x7f090017;
        public static final int zero=0x7f090028;
    }
    public static final class layout {
        public static final int listitem=0x7f030000;
        public static final int zaddactivity=0x7f030001;
        public static final int zdetailactivity=0x7f030002;
        public static final int zeditactivity=0x7f030003;
        public static final int zlistactivity=0x7f030004;
        public static final int zsecretactivity=0x7f030005;
        public static final int zsetactivity=0x7f030006;
        public static final int zwelcomeactivity=0x7f030007;
    }
    public static final class raw {
        public static final int shake_sound=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int hello=0x7f070000;
    }
    public static final class style {
        public static final int MyCheckBox=0x7f080000;
    }
}
