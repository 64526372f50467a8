package com.lordafen.jokespro;

public final class R {
	public static final class attr {
		public static final int displayOptions = 0x7f010001;
		public static final int placementTag = 0x7f010000;
		public static final int textColor = 0x7f010002;
	}
	public static final class color {
		public static final int textShadow = 0x7f090002;
		public static final int textShadowWhite = 0x7f090003;
		public static final int textViewCategoryColor = 0x7f090001;
		public static final int textViewColor = 0x7f090000;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f0a0000;
		public static final int activity_vertical_margin = 0x7f0a0001;
		public static final int categoryFontSize = 0x7f0a000d;
		public static final int itemMarginBottom = 0x7f0a000f;
		public static final int itemMarginTop = 0x7f0a000e;
		public static final int listCategoryFontSize = 0x7f0a000a;
		public static final int listTextViewCategoryFontSize = 0x7f0a0009;
		public static final int listTextViewFontSize = 0x7f0a0008;
		public static final int listTextViewHeight = 0x7f0a000b;
		public static final int menuBorderGap = 0x7f0a0005;
		public static final int menuBorderHalfGap = 0x7f0a0006;
		public static final int menuBorderLandscapeButtonGap = 0x7f0a0007;
		public static final int menuBorderLandscapeMargin = 0x7f0a0004;
		public static final int menuBorderMargin = 0x7f0a0003;
		public static final int menuTextViewFontSize = 0x7f0a0002;
		public static final int textViewFontSize = 0x7f0a000c;
	}
	public static final class drawable {
		public static final int background = 0x7f020000;
		public static final int background_categories = 0x7f020001;
		public static final int background_categories_land = 0x7f020002;
		public static final int background_favorites = 0x7f020003;
		public static final int background_favorites_land = 0x7f020004;
		public static final int background_land = 0x7f020005;
		public static final int background_menu = 0x7f020006;
		public static final int background_menu_land = 0x7f020007;
		public static final int background_search = 0x7f020008;
		public static final int background_search_land = 0x7f020009;
		public static final int ic_launcher = 0x7f02000a;
		public static final int ic_menu_back = 0x7f02000b;
		public static final int ic_menu_comment = 0x7f02000c;
		public static final int ic_menu_forward = 0x7f02000d;
		public static final int ic_menu_help = 0x7f02000e;
		public static final int ic_menu_mark = 0x7f02000f;
		public static final int ic_menu_refresh = 0x7f020010;
		public static final int ic_menu_search = 0x7f020011;
		public static final int ic_menu_share = 0x7f020012;
		public static final int ic_menu_star_off = 0x7f020013;
		public static final int ic_menu_star_on = 0x7f020014;
		public static final int icon = 0x7f020015;
		public static final int menu_button = 0x7f020016;
		public static final int menu_button_pressed = 0x7f020017;
		public static final int menu_button_states = 0x7f020018;
		public static final int negative = 0x7f020019;
		public static final int playhaven = 0x7f02001a;
		public static final int playhaven_badge = 0x7f02001b;
		public static final int playhaven_overlay = 0x7f02001c;
		public static final int positive = 0x7f02001d;
		public static final int rounded_edges = 0x7f02001e;
		public static final int textbox_patch = 0x7f02001f;
	}
	public static final class id {
		public static final int action_settings = 0x7f060023;
		public static final int animation = 0x7f060003;
		public static final int auto = 0x7f060000;
		public static final int buttonNegative = 0x7f06000e;
		public static final int buttonPositive = 0x7f06000d;
		public static final int categoriesButton = 0x7f060012;
		public static final int categoryTextView = 0x7f06000b;
		public static final int category_list_textView = 0x7f060015;
		public static final int com_playhaven_android_view_Exit = 0x7f06001a;
		public static final int com_playhaven_android_view_Exit_button = 0x7f06001b;
		public static final int com_playhaven_android_view_LoadingAnimation = 0x7f06001c;
		public static final int com_playhaven_android_view_Overlay = 0x7f06001d;
		public static final int contentView = 0x7f060008;
		public static final int detailFragmentContainer = 0x7f060006;
		public static final int favoritesButton = 0x7f060011;
		public static final int fragmentContainer = 0x7f060005;
		public static final int itemTextView = 0x7f06000a;
		public static final int item_list_categoryTextView = 0x7f060017;
		public static final int item_list_textView = 0x7f060016;
		public static final int layoutVoting = 0x7f060009;
		public static final int layout_main = 0x7f060007;
		public static final int menu_item_clear = 0x7f060022;
		public static final int menu_item_comment = 0x7f060020;
		public static final int menu_item_favorite = 0x7f06001f;
		public static final int menu_item_search = 0x7f060021;
		public static final int menu_item_share = 0x7f06001e;
		public static final int moreButton = 0x7f060014;
		public static final int none = 0x7f060001;
		public static final int overlay = 0x7f060002;
		public static final int playhaven_activity_view = 0x7f060018;
		public static final int playhaven_dialog_view = 0x7f060019;
		public static final int randomButton = 0x7f060010;
		public static final int videosButton = 0x7f060013;
		public static final int view1 = 0x7f06000c;
		public static final int view2 = 0x7f06000f;
		public static final int viewPager = 0x7f060004;
	}
	public static final class layout {
		public static final int activity_fragment = 0x7f030000;
		public static final int activity_masterdetail = 0x7f03000c;
		public static final int activity_twopane = 0x7f030001;
		public static final int fragment_item = 0x7f030002;
		public static final int fragment_list = 0x7f030003;
		public static final int fragment_menu = 0x7f030004;
		public static final int list_category = 0x7f030005;
		public static final int list_item = 0x7f030006;
		public static final int playhaven_activity = 0x7f030007;
		public static final int playhaven_dialog = 0x7f030008;
		public static final int playhaven_exit = 0x7f030009;
		public static final int playhaven_loadinganim = 0x7f03000a;
		public static final int playhaven_overlay = 0x7f03000b;
	}
	public static final class menu {
		public static final int fragment_item = 0x7f0b0000;
		public static final int fragment_menu = 0x7f0b0001;
		public static final int item = 0x7f0b0002;
	}
	public static final class raw {
		public static final int data = 0x7f050000;
	}
	public static final class string {
		public static final int ac_app_id = 0x7f070010;
		public static final int ac_client_options = 0x7f07000f;
		public static final int ac_zone_id = 0x7f070011;
		public static final int action_settings = 0x7f070014;
		public static final int app_name = 0x7f07000c;
		public static final int back = 0x7f070015;
		public static final int categories = 0x7f07001c;
		public static final int category1 = 0x7f070028;
		public static final int category2 = 0x7f07002a;
		public static final int category3 = 0x7f07002c;
		public static final int clear_search = 0x7f07001e;
		public static final int comment = 0x7f070020;
		public static final int comment_app_name = 0x7f07000e;
		public static final int favorite = 0x7f070019;
		public static final int favorites = 0x7f07001b;
		public static final int flurry_app_id = 0x7f070007;
		public static final int item1 = 0x7f070027;
		public static final int item2 = 0x7f070029;
		public static final int item3 = 0x7f07002b;
		public static final int items_title = 0x7f07000b;
		public static final int more = 0x7f07001d;
		public static final int moregames_tag = 0x7f07000a;
		public static final int negative_vote = 0x7f070022;
		public static final int next = 0x7f070016;
		public static final int no_favorites = 0x7f070023;
		public static final int playhaven_public_api_server = 0x7f070000;
		public static final int playhaven_request_content = 0x7f070003;
		public static final int playhaven_request_iap_tracking = 0x7f070005;
		public static final int playhaven_request_open_v3 = 0x7f070001;
		public static final int playhaven_request_open_v4 = 0x7f070002;
		public static final int playhaven_request_push = 0x7f070006;
		public static final int playhaven_request_subcontent = 0x7f070004;
		public static final int playhaven_secret = 0x7f070009;
		public static final int playhaven_token = 0x7f070008;
		public static final int positive_vote = 0x7f070021;
		public static final int random = 0x7f070013;
		public static final int search = 0x7f070018;
		public static final int share = 0x7f070017;
		public static final int share_chooser_title = 0x7f07001a;
		public static final int share_subject_title = 0x7f07000d;
		public static final int test_category = 0x7f070026;
		public static final int test_item = 0x7f070025;
		public static final int verify = 0x7f07001f;
		public static final int videos = 0x7f070024;
		public static final int voting_app_name = 0x7f070012;
	}
	public static final class style {
		public static final int AppBaseTheme = 0x7f080002;
		public static final int AppTheme = 0x7f080003;
		public static final int com_playhaven_android_view_LoadingAnimation_indicator = 0x7f080001;
		public static final int com_playhaven_android_view_LoadingAnimation_layout = 0x7f080000;
	}
	public static final class styleable {
		public static final int[] com_playhaven_android_view_Badge = {
			0x7f010000, 0x7f010002
		};
		public static final int com_playhaven_android_view_Badge_placementTag = 0;
		public static final int com_playhaven_android_view_Badge_textColor = 1;
		public static final int[] com_playhaven_android_view_PlayHavenView = {
			0x7f010000, 0x7f010001
		};
		public static final int com_playhaven_android_view_PlayHavenView_displayOptions = 1;
		public static final int com_playhaven_android_view_PlayHavenView_placementTag = 0;
	}
	public static final class xml {
		public static final int searchable = 0x7f040000;
	}
}
