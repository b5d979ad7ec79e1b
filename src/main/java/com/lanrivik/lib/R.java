package com.lanrivik.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f080000;
		public static final int activity_vertical_margin = 0x7f080001;
	}
	public static final class drawable {
		public static final int facebook_icon = 0x7f0200e1;
		public static final int header = 0x7f0200e3;
		public static final int ic_action_search = 0x7f0200e5;
		public static final int ic_launcher = 0x7f0200e6;
		public static final int share_bg = 0x7f020105;
		public static final int share_normal = 0x7f020106;
		public static final int share_rollover = 0x7f020107;
		public static final int textbox = 0x7f020126;
		public static final int close=0x7f0200b6;
	}
	public static final class id {
		public static final int action_settings = 0x7f0a00bf;
		public static final int imageView_relative = 0x7f0a008c;
		public static final int sharing_header = 0x7f0a0088;
		public static final int text_Relative = 0x7f0a008a;
		public static final int share_btn=0x7f0a0089;
		public static final int share_textBox=0x7f0a008b;
		public static final int share_image=0x7f0a008d;
		}
	public static final class layout {
		public static final int activity_fb_share = 0x7f03001a;
	}
	public static final class menu {
		public static final int main = 0x7f0d0002;
	}
	public static final class string {
		public static final int action_settings = 0x7f060007;
		public static final int app_name = 0x7f060006;
		public static final int hello_world = 0x7f060008;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f070001;
		public static final int AppTheme = 0x7f070002;
	}
}
