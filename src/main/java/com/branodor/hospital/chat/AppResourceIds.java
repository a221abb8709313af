/*
 * Holds integer resource ids as static int fields in six nested holder classes: RawRes, LayoutRes,
 * IdRes, DrawableRes, ColorRes and StringRes. Callers read them by qualified name, such as
 * IdRes.chatview or StringRes.avchat_call_failed. There are no methods or instance state, so the
 * only ordering comes from Java class initialization. Most fields are compile-time constants that
 * the compiler copies into calling code. The rest are blank finals that each holder's static block
 * fills in, and these are read at run time when a caller touches them. The four lowercase classes
 * at the end extend LayoutRes, IdRes, DrawableRes and ColorRes, so the same inherited fields can
 * also be reached through those shorter names.
 */
package com.branodor.hospital.chat;

/**
 * The outer class is only a namespace for the nested holders; none of the shown code creates an
 * instance of it or reads any state through one. The holders' value ranges are disjoint: colors
 * run 2131099648 to 2131099963, drawables 2131230727 to 2131231401, view ids 2131296256 to
 * 2131297702, layouts 2131492864 to 2131493297, raw entries 2131689472 to 2131689479 and strings
 * 2131755008 to 2131755510. As a result, no int here belongs to two holders.
 */
public final class AppResourceIds {
    /**
     * The class is final, so it cannot be extended, which is why it has no short lowercase alias
     * like layout or id. Its eight fields use the unbroken run 2131689472 through 2131689479.
     * Three are constants written in place and five are blank finals assigned in the static block
     * below.
     */
    public static final class RawRes {

        /**
         * As a constant with a literal initializer, this value is copied into any class that reads
         * it at compile time. If the number here changes, callers compiled earlier keep 2131689472
         * until they are recompiled too.
         */
        public static final int audio_end_tip = 2131689472;
        /**
         * This is a blank final and not a constant expression, so it cannot appear as a switch
         * case label or an annotation value. Reading it also runs RawRes's static initializer
         * first. The static block gives it 2131689473, one above audio_end_tip. StringRes declares
         * a field with the same name but a different value, 2131755064, so the holder prefix
         * decides which one a caller gets.
         */
        public static final int avchat_connecting;
        /**
         * The static block sets this to 2131689474, the next slot after avchat_connecting. Being
         * blank, it is read from RawRes at run time, not copied into callers.
         */
        public static final int avchat_no_response;
        /**
         * StringRes also declares avchat_peer_busy, and both are blank finals: 2131689475 here and
         * 2131755083 there. Mixing up the two holders still compiles, because both are plain ints.
         */
        public static final int avchat_peer_busy;
        /**
         * The static block gives this 2131689476. Like its blank neighbours, it stays at its
         * default of 0 until that block has run.
         */
        public static final int avchat_peer_reject;
        /**
         * This is set to 2131689477 in the static block, the last free slot before msg at
         * 2131689478. That keeps the RawRes range free of gaps.
         */
        public static final int avchat_ring;
        /**
         * This is a constant at 2131689478, which is exactly one above the value that avchat_ring
         * receives in the static block.
         */
        public static final int msg = 2131689478;
        /**
         * This is the highest RawRes value, 2131689479, and it closes the contiguous run that
         * starts at audio_end_tip.
         */
        public static final int video_chat_push = 2131689479;

        static {
            // Each blank final declared above must be assigned here exactly once. If an assignment
            // is dropped, the compiler reports the field as possibly unassigned. If a field gets
            // both an initializer and an assignment here, compilation fails too. Order inside the
            // block does not matter because no line reads another field.
            avchat_connecting = 2131689473;
            avchat_no_response = 2131689474;
            avchat_peer_busy = 2131689475;
            avchat_peer_reject = 2131689476;
            // The block calls no other code, so nothing can read these fields at their default 0
            // while RawRes is being set up. Adding a call here that reaches back into RawRes would
            // open that window.
            avchat_ring = 2131689477;
        }
    }

    /**
     * The class is not final so that the lowercase layout class can extend it and inherit every
     * field. Values rise down the list with gaps: for example, abc_tooltip at 2131492903 is
     * followed by base_container at 2131492919, and no LayoutRes field takes the values in
     * between.
     */
    public static class LayoutRes {

        /**
         * This is the lowest LayoutRes value, 2131492864. Like every field here with an
         * initializer, it is a constant variable, so it can be used in switch case labels and is
         * inlined into callers.
         */
        public static final int _xpopup_adapter_text = 2131492864;
        public static final int _xpopup_attach_impl_list = 2131492865;
        public static final int _xpopup_attach_popup_view = 2131492866;
        public static final int _xpopup_bottom_popup_view = 2131492867;
        public static final int _xpopup_center_impl_confirm = 2131492868;
        public static final int _xpopup_center_impl_list = 2131492869;
        public static final int _xpopup_center_impl_loading = 2131492870;
        public static final int _xpopup_center_popup_view = 2131492871;
        public static final int _xpopup_divider = 2131492872;
        public static final int _xpopup_drawer_popup_view = 2131492873;
        public static final int _xpopup_image_viewer_popup_view = 2131492874;
        public static final int _xpopup_part_shadow_popup_view = 2131492875;
        public static final int abc_action_bar_title_item = 2131492876;
        public static final int abc_action_bar_up_container = 2131492877;
        public static final int abc_action_menu_item_layout = 2131492878;
        public static final int abc_action_menu_layout = 2131492879;
        public static final int abc_action_mode_bar = 2131492880;
        public static final int abc_action_mode_close_item_material = 2131492881;
        public static final int abc_activity_chooser_view = 2131492882;
        public static final int abc_activity_chooser_view_list_item = 2131492883;
        public static final int abc_alert_dialog_button_bar_material = 2131492884;
        public static final int abc_alert_dialog_material = 2131492885;
        public static final int abc_alert_dialog_title_material = 2131492886;
        public static final int abc_cascading_menu_item_layout = 2131492887;
        public static final int abc_dialog_title_material = 2131492888;
        public static final int abc_expanded_menu_layout = 2131492889;
        public static final int abc_list_menu_item_checkbox = 2131492890;
        public static final int abc_list_menu_item_icon = 2131492891;
        public static final int abc_list_menu_item_layout = 2131492892;
        public static final int abc_list_menu_item_radio = 2131492893;
        public static final int abc_popup_menu_header_item_layout = 2131492894;
        public static final int abc_popup_menu_item_layout = 2131492895;
        public static final int abc_screen_content_include = 2131492896;
        public static final int abc_screen_simple = 2131492897;
        public static final int abc_screen_simple_overlay_action_mode = 2131492898;
        public static final int abc_screen_toolbar = 2131492899;
        public static final int abc_search_dropdown_item_icons_2line = 2131492900;
        public static final int abc_search_view = 2131492901;
        public static final int abc_select_dialog_material = 2131492902;
        public static final int abc_tooltip = 2131492903;
        public static final int base_container = 2131492919;
        public static final int base_title_layout = 2131492920;
        public static final int common_recycler_view_list = 2131492932;
        public static final int common_recycler_view_list_footer = 2131492933;
        public static final int common_selectpop_layout = 2131492935;
        public static final int custom_dialog_two_layout = 2131492941;
        public static final int custom_download_failed_dialog = 2131492942;
        public static final int custom_download_layout = 2131492943;
        public static final int debug_setting_layout = 2131492946;
        public static final int debug_window_layout = 2131492947;
        public static final int design_bottom_navigation_item = 2131492948;
        public static final int design_bottom_sheet_dialog = 2131492949;
        public static final int design_layout_snackbar = 2131492950;
        public static final int design_layout_snackbar_include = 2131492951;
        public static final int design_layout_tab_icon = 2131492952;
        public static final int design_layout_tab_text = 2131492953;
        /**
         * IdRes declares a field with the same name at 2131296585. The two are different ints, so
         * code that passes a LayoutRes value where an IdRes value is expected still compiles but
         * carries the wrong number.
         */
        public static final int design_menu_item_action_area = 2131492954;
        public static final int design_navigation_item = 2131492955;
        public static final int design_navigation_item_header = 2131492956;
        public static final int design_navigation_item_separator = 2131492957;
        public static final int design_navigation_item_subheader = 2131492958;
        public static final int design_navigation_menu = 2131492959;
        public static final int design_navigation_menu_item = 2131492960;
        public static final int design_text_input_password_icon = 2131492961;
        public static final int dialog_checkversion = 2131492962;
        public static final int dialog_grid = 2131492963;
        public static final int dialog_list = 2131492964;
        public static final int dialog_messagetip_layout = 2131492965;
        public static final int dialog_select_item_layout = 2131492966;
        public static final int dialog_selectmessage_layout = 2131492967;
        public static final int dialog_simpleinput_layout = 2131492968;
        public static final int dialog_text = 2131492969;
        public static final int dialog_view = 2131492970;
        public static final int downloading_layout = 2131492972;
        public static final int empty_file_list_file_picker = 2131492973;
        public static final int file_browser_activity = 2131492981;
        public static final int file_browser_list_item = 2131492982;
        public static final int file_download_activity = 2131492983;
        public static final int file_transfer_layout = 2131492984;
        public static final int fragmentlist_activity_layout = 2131493006;
        public static final int fragmentpageractivity_activity_layout = 2131493007;
        public static final int freetemplate_activity_layout = 2131493008;
        public static final int incoming_call_layout = 2131493014;
        public static final int item_free_template_view = 2131493026;
        /**
         * IdRes has an item_list_file_picker at 2131296818, which differs from 2131493029 here.
         * The qualifier picks the value.
         */
        public static final int item_list_file_picker = 2131493029;
        /**
         * This shares its name with IdRes.item_nav_file_picker, which is 2131296819. Here the
         * value is 2131493030.
         */
        public static final int item_nav_file_picker = 2131493030;
        public static final int item_pneumonia_template_view = 2131493034;
        public static final int layout_tab = 2131493048;
        public static final int layout_tab_bottom = 2131493049;
        public static final int layout_tab_left = 2131493050;
        public static final int layout_tab_right = 2131493051;
        public static final int layout_tab_segment = 2131493052;
        public static final int layout_tab_top = 2131493053;
        public static final int loading_dialog_layout = 2131493056;
        public static final int log_dialog_layout = 2131493057;
        public static final int log_dialog_listview_headerview = 2131493058;
        public static final int log_dialog_result_listitem = 2131493059;
        public static final int logwindow_contentlistview_item = 2131493061;
        public static final int logwindow_layout = 2131493062;
        public static final int main_activity_for_file_picker = 2131493063;
        public static final int mrefresh_emptyview_layout = 2131493079;
        public static final int mtrl_layout_snackbar = 2131493080;
        public static final int mtrl_layout_snackbar_include = 2131493081;
        public static final int nim_action_bar_custom_view = 2131493091;
        public static final int nim_action_bar_right_clickable_tv = 2131493092;
        public static final int nim_action_bar_right_picker_preview = 2131493093;
        public static final int nim_actions_item_layout = 2131493094;
        public static final int nim_activity_camera = 2131493095;
        public static final int nim_activity_gl_video = 2131493096;
        public static final int nim_activity_image_crop = 2131493097;
        public static final int nim_activity_image_grid = 2131493098;
        public static final int nim_activity_image_preview = 2131493099;
        public static final int nim_activity_image_preview_retake = 2131493100;
        public static final int nim_adapter_camera_item = 2131493101;
        public static final int nim_adapter_folder_list_item = 2131493102;
        public static final int nim_adapter_image_list_camera = 2131493103;
        public static final int nim_adapter_image_list_item = 2131493104;
        public static final int nim_adapter_image_list_section = 2131493105;
        public static final int nim_adapter_preview_item = 2131493106;
        public static final int nim_advanced_team_announce = 2131493107;
        public static final int nim_advanced_team_announce_list_item = 2131493108;
        public static final int nim_advanced_team_create_announce = 2131493109;
        public static final int nim_advanced_team_create_layout = 2131493110;
        public static final int nim_advanced_team_info_activity = 2131493111;
        public static final int nim_advanced_team_info_divider_item = 2131493112;
        public static final int nim_advanced_team_member_info_layout = 2131493113;
        public static final int nim_advanced_team_nickname_activity = 2131493114;
        public static final int nim_ait_contact_label_item = 2131493115;
        public static final int nim_ait_contact_robot_item = 2131493116;
        public static final int nim_ait_contact_team_member_item = 2131493117;
        public static final int nim_capture_video_activity = 2131493118;
        public static final int nim_chat_room_message_fragment = 2131493119;
        public static final int nim_contact_loading_frame = 2131493120;
        public static final int nim_contact_select_area_item = 2131493121;
        public static final int nim_contact_text_item = 2131493122;
        public static final int nim_contacts = 2131493123;
        public static final int nim_contacts_abc_item = 2131493124;
        public static final int nim_contacts_count_item = 2131493125;
        public static final int nim_contacts_item = 2131493126;
        public static final int nim_contacts_select = 2131493127;
        public static final int nim_contacts_select_item = 2131493128;
        public static final int nim_crop_image_activity = 2131493129;
        public static final int nim_custom_dialog_list_item = 2131493130;
        public static final int nim_easy_alert_dialog_bottom_button = 2131493131;
        public static final int nim_easy_alert_dialog_default_layout = 2131493132;
        public static final int nim_easy_alert_dialog_title = 2131493133;
        public static final int nim_easy_alert_dialog_with_edit_text = 2131493134;
        public static final int nim_easy_alert_dialog_with_listview = 2131493135;
        public static final int nim_easy_progress_dialog = 2131493136;
        public static final int nim_emoji_item = 2131493137;
        public static final int nim_emoji_layout = 2131493138;
        public static final int nim_image_layout_multi_touch = 2131493139;
        public static final int nim_image_preview_item = 2131493140;
        public static final int nim_include_top_bar_cancel = 2131493141;
        public static final int nim_include_top_bar_ok = 2131493142;
        public static final int nim_include_top_bar_select = 2131493143;
        public static final int nim_list_activity_layout = 2131493144;
        public static final int nim_listview_refresh = 2131493145;
        public static final int nim_mass_message_activity = 2131493146;
        public static final int nim_media_item_date = 2131493147;
        public static final int nim_media_item_normal = 2131493148;
        public static final int nim_menu_dialog = 2131493149;
        public static final int nim_menu_dialog_item = 2131493150;
        public static final int nim_message_activity = 2131493151;
        public static final int nim_message_activity_actions_layout = 2131493152;
        public static final int nim_message_activity_bottom_layout = 2131493153;
        public static final int nim_message_activity_text_layout = 2131493154;
        public static final int nim_message_fragment = 2131493155;
        public static final int nim_message_item = 2131493156;
        public static final int nim_message_item_audio = 2131493157;
        public static final int nim_message_item_location = 2131493158;
        public static final int nim_message_item_name_layout = 2131493159;
        public static final int nim_message_item_notification = 2131493160;
        public static final int nim_message_item_picture = 2131493161;
        public static final int nim_message_item_robot = 2131493162;
        public static final int nim_message_item_text = 2131493163;
        public static final int nim_message_item_thumb_progress_bar_text = 2131493164;
        public static final int nim_message_item_unknown = 2131493165;
        public static final int nim_message_item_video = 2131493166;
        public static final int nim_message_robot_image = 2131493167;
        public static final int nim_message_robot_link = 2131493168;
        public static final int nim_message_robot_text = 2131493169;
        public static final int nim_msg_list_fetch_load_more = 2131493170;
        public static final int nim_new_message_tip_layout = 2131493171;
        public static final int nim_pick_image_activity = 2131493172;
        public static final int nim_picker_album_activity = 2131493173;
        public static final int nim_picker_image_folder_activity = 2131493174;
        public static final int nim_picker_image_preview_activity = 2131493175;
        public static final int nim_picker_images_fragment = 2131493176;
        public static final int nim_picker_photo_grid_item = 2131493177;
        public static final int nim_picker_photofolder_item = 2131493178;
        public static final int nim_popup_menu_black_layout = 2131493179;
        public static final int nim_popup_menu_layout = 2131493180;
        public static final int nim_popup_menu_list_black_item = 2131493181;
        public static final int nim_popup_menu_list_item = 2131493182;
        public static final int nim_preview_image_from_camera_activity = 2131493183;
        public static final int nim_preview_image_from_local_activity = 2131493184;
        public static final int nim_preview_image_layout_multi_touch = 2131493185;
        public static final int nim_preview_image_layout_zoom_control = 2131493186;
        public static final int nim_pull_to_refresh_header_custom = 2131493187;
        public static final int nim_read_recipt_layout = 2131493188;
        public static final int nim_recent_contact_list_item = 2131493189;
        public static final int nim_recent_contacts = 2131493190;
        public static final int nim_round_loading_progress_bar = 2131493191;
        public static final int nim_simple_load_more = 2131493192;
        public static final int nim_sticker_picker_view = 2131493193;
        public static final int nim_team_info_activity = 2131493194;
        public static final int nim_team_info_divider_item = 2131493195;
        public static final int nim_team_member_grid_layout = 2131493196;
        public static final int nim_team_member_item = 2131493197;
        public static final int nim_team_member_list_item = 2131493198;
        public static final int nim_team_member_list_layout = 2131493199;
        public static final int nim_team_message_activity = 2131493200;
        public static final int nim_team_name_activity = 2131493201;
        public static final int nim_time_text_view_layout = 2131493202;
        public static final int nim_user_profile_toggle_item = 2131493203;
        public static final int nim_voice_trans_layout = 2131493204;
        public static final int nim_watch_media_download_progress_layout = 2131493205;
        public static final int nim_watch_pic_video_menu_activity = 2131493206;
        public static final int nim_watch_picture_activity = 2131493207;
        public static final int nim_watch_snapchat_activity = 2131493208;
        public static final int nim_watch_video_activity = 2131493209;
        public static final int nim_widget_video_view_default = 2131493210;
        public static final int nim_zbra_loading_progress_bar = 2131493211;
        public static final int notification_action = 2131493212;
        public static final int notification_action_tombstone = 2131493213;
        public static final int notification_media_action = 2131493214;
        public static final int notification_media_cancel_action = 2131493215;
        public static final int notification_template_big_media = 2131493216;
        public static final int notification_template_big_media_custom = 2131493217;
        public static final int notification_template_big_media_narrow = 2131493218;
        public static final int notification_template_big_media_narrow_custom = 2131493219;
        public static final int notification_template_custom_big = 2131493220;
        public static final int notification_template_icon_group = 2131493221;
        public static final int notification_template_lines_media = 2131493222;
        public static final int notification_template_media = 2131493223;
        public static final int notification_template_media_custom = 2131493224;
        public static final int notification_template_part_chronometer = 2131493225;
        public static final int notification_template_part_time = 2131493226;
        public static final int pneumoniatemplate_activity_layout = 2131493241;
        public static final int pop_folder = 2131493242;
        public static final int pop_textitem_layout = 2131493243;
        public static final int popup_base = 2131493244;
        public static final int popup_bubble = 2131493245;
        public static final int quick_view_load_more = 2131493247;
        public static final int select_dialog_item_material = 2131493261;
        public static final int select_dialog_multichoice_material = 2131493262;
        public static final int select_dialog_singlechoice_material = 2131493263;
        public static final int srl_classics_footer = 2131493271;
        public static final int srl_classics_header = 2131493272;
        public static final int support_simple_spinner_dropdown_item = 2131493278;
        /**
         * tab_layout at 2131493279 is the last constant before the three blank text-image fields.
         * Those fields take 2131493282 through 2131493284 in the static block, and title_layout
         * follows at 2131493285.
         */
        public static final int tab_layout = 2131493279;
        /**
         * This is a blank final set to 2131493282 in the static block. It is not a constant
         * expression, so it cannot appear in a switch case label. A read through LayoutRes or
         * through layout first initializes LayoutRes.
         */
        public static final int text_image_chat_layout;
        /**
         * The static block sets this to 2131493283, between text_image_chat_layout and
         * textimagechat_activity_layout.
         */
        public static final int text_image_layout_item;
        /**
         * This is set to 2131493284 in the static block, directly below title_layout at
         * 2131493285.
         */
        public static final int textimagechat_activity_layout;
        public static final int title_layout = 2131493285;
        public static final int ucrop_activity_photobox = 2131493286;
        public static final int ucrop_aspect_ratio = 2131493287;
        public static final int ucrop_controls = 2131493288;
        public static final int ucrop_fragment_photobox = 2131493289;
        public static final int ucrop_layout_rotate_wheel = 2131493290;
        public static final int ucrop_layout_scale_wheel = 2131493291;
        public static final int ucrop_view = 2131493292;
        /**
         * This is a blank final that receives 2131493294 in the static block. That value lies
         * between ucrop_view at 2131493292 and view_holder_take_picture at 2131493297, and no
         * other LayoutRes field uses the values around it.
         */
        public static final int videochat_activity_layout;
        /**
         * This is the highest LayoutRes value, 2131493297.
         */
        public static final int view_holder_take_picture = 2131493297;

        static {
            // Assigns the four LayoutRes blank finals. Each declared blank field needs exactly one
            // line here, or the class no longer compiles.
            text_image_chat_layout = 2131493282;
            text_image_layout_item = 2131493283;
            textimagechat_activity_layout = 2131493284;
            // Because this block calls nothing, every read of these four fields from outside sees
            // the assigned value, never the default 0.
            videochat_activity_layout = 2131493294;
        }
    }

    /**
     * Values here rise down the list, from ALT at 2131296256 to yixin_profile_buddy_operations at
     * 2131297702. The blank finals slot into gaps between their constant neighbours, for example
     * back at 2131296360 between auto at 2131296359 and back_container at 2131296361. Several
     * names also appear in other holders with unrelated values, so the holder prefix matters.
     */
    public static class IdRes {

        /**
         * This is the lowest IdRes value, 2131296256. The capitalised names from here through
         * Translate are ordinary constants like the rest and sit first in the numeric order.
         */
        public static final int ALT = 2131296256;
        public static final int BLOCK = 2131296257;
        public static final int BL_TR = 2131296258;
        public static final int BOTH = 2131296259;
        public static final int BOTTOM = 2131296260;
        public static final int BOTTOM_TOP = 2131296261;
        public static final int BR_TL = 2131296262;
        public static final int BaseQuickAdapter_databinding_support = 2131296263;
        public static final int BaseQuickAdapter_dragging_support = 2131296264;
        public static final int BaseQuickAdapter_swiping_support = 2131296265;
        public static final int BaseQuickAdapter_viewholder_support = 2131296266;
        public static final int CTRL = 2131296267;
        public static final int FUNCTION = 2131296268;
        public static final int FixedBehind = 2131296269;
        public static final int FixedFront = 2131296270;
        public static final int LEFT = 2131296271;
        public static final int LEFT_RIGHT = 2131296272;
        public static final int META = 2131296273;
        public static final int MatchLayout = 2131296274;
        public static final int NONE = 2131296275;
        public static final int NORMAL = 2131296276;
        public static final int RIGHT = 2131296277;
        public static final int RIGHT_LEFT = 2131296278;
        public static final int SELECT = 2131296279;
        public static final int SHIFT = 2131296280;
        public static final int SYM = 2131296281;
        public static final int Scale = 2131296282;
        public static final int TL_BR = 2131296283;
        public static final int TOP = 2131296284;
        public static final int TOP_BOTTOM = 2131296285;
        public static final int TRIANGLE = 2131296286;
        public static final int TR_BL = 2131296287;
        public static final int Translate = 2131296288;
        public static final int account_log = 2131296289;
        public static final int action0 = 2131296290;
        public static final int action_bar = 2131296291;
        public static final int action_bar_activity_content = 2131296292;
        public static final int action_bar_container = 2131296293;
        public static final int action_bar_right_clickable_textview = 2131296294;
        public static final int action_bar_root = 2131296295;
        public static final int action_bar_spinner = 2131296296;
        public static final int action_bar_subtitle = 2131296297;
        public static final int action_bar_title = 2131296298;
        public static final int action_container = 2131296299;
        public static final int action_context_bar = 2131296300;
        public static final int action_divider = 2131296301;
        public static final int action_image = 2131296302;
        public static final int action_menu_divider = 2131296303;
        public static final int action_menu_presenter = 2131296304;
        public static final int action_mode_bar = 2131296305;
        public static final int action_mode_bar_stub = 2131296306;
        public static final int action_mode_close_button = 2131296307;
        public static final int action_search = 2131296308;
        public static final int action_text = 2131296309;
        public static final int action_viewpager = 2131296310;
        public static final int actionbar_menu = 2131296312;
        public static final int actions = 2131296313;
        public static final int actionsLayout = 2131296314;
        public static final int actions_page_indicator = 2131296315;
        public static final int activity_chooser_view_content = 2131296316;
        /**
         * StringRes also has an add field, at 2131755048, while this one is 2131296317. Writing
         * add without the holder prefix does not compile unless a static import makes one of them
         * visible.
         */
        public static final int add = 2131296317;
        public static final int add_btn = 2131296320;
        /**
         * This blank final is set to 2131296323 in the static block, between add_btn at 2131296320
         * and alertTitle at 2131296333. As a non-constant, it cannot serve as a switch case label,
         * so code that branches on it needs if/else comparisons.
         */
        public static final int add_more;
        public static final int alertTitle = 2131296333;
        public static final int always = 2131296335;
        public static final int announce_content = 2131296336;
        public static final int announce_create_time = 2131296337;
        public static final int announce_title = 2131296338;
        public static final int app_bar_layout = 2131296339;
        public static final int async = 2131296353;
        public static final int attachPopupContainer = 2131296354;
        public static final int audioRecord = 2131296356;
        public static final int audioTextSwitchLayout = 2131296357;
        public static final int auto = 2131296359;
        /**
         * This blank final becomes 2131296360 in the static block, just above auto at 2131296359.
         * StringRes.back is a separate constant at 2131755094, so the two backs are different
         * numbers.
         */
        public static final int back;
        public static final int back_container = 2131296361;
        /**
         * The values 2131296379 for bottomLine and 2131296383 for bottom_line are different ids
         * whose names differ only by case and an underscore. Picking the wrong one compiles but
         * points at a different resource.
         */
        public static final int background = 2131296363;
        public static final int base_back = 2131296365;
        public static final int base_title = 2131296366;
        public static final int basetitle_image_one = 2131296367;
        public static final int basetitle_image_two = 2131296368;
        public static final int basetitle_redtip_one = 2131296369;
        public static final int basetitle_redtip_two = 2131296370;
        public static final int basetitle_right_frame_one = 2131296371;
        public static final int basetitle_right_frame_two = 2131296372;
        public static final int beginning = 2131296375;
        public static final int blocking = 2131296377;
        public static final int bottom = 2131296378;
        public static final int bottomLine = 2131296379;
        public static final int bottomPopupContainer = 2131296380;
        public static final int bottom_bar = 2131296381;
        public static final int bottom_line = 2131296383;
        public static final int btnAlSelected = 2131296389;
        public static final int btnSelect = 2131296390;
        public static final int btn_back = 2131296391;
        public static final int btn_cancel = 2131296392;
        public static final int btn_confirm_file_picker = 2131296393;
        public static final int btn_go_back_file_picker = 2131296394;
        public static final int btn_ok = 2131296395;
        public static final int btn_selected_all_file_picker = 2131296396;
        /**
         * This is set to 2131296397 in the static block, right after btn_selected_all_file_picker
         * at 2131296396 and before buttonAudioMessage at 2131296398.
         */
        public static final int buttom_input;
        public static final int buttonAudioMessage = 2131296398;
        public static final int buttonMoreFuntionInText = 2131296399;
        public static final int buttonPanel = 2131296400;
        public static final int buttonSend = 2131296401;
        public static final int buttonSendMessage = 2131296402;
        public static final int buttonTextMessage = 2131296403;
        public static final int button_capture = 2131296407;
        public static final int button_capture_bg = 2131296408;
        public static final int button_capture_wrapper = 2131296409;
        /**
         * This blank final gets 2131296413 in the static block and call_tip gets the next value,
         * 2131296414. Both sit between button_capture_wrapper at 2131296409 and camera at
         * 2131296415.
         */
        public static final int call_out_layout;
        /**
         * The static block gives this 2131296414, directly below camera at 2131296415.
         */
        public static final int call_tip;
        public static final int camera = 2131296415;
        /**
         * This is set to 2131296416 in the static block, between camera at 2131296415 and
         * camera_preview at 2131296417.
         */
        public static final int camera_exchange;
        public static final int camera_preview = 2131296417;
        public static final int camera_tip = 2131296418;
        public static final int cancel_action = 2131296419;
        public static final int cancel_btn = 2131296420;
        public static final int cb_check = 2131296425;
        public static final int cb_list_file_picker = 2131296426;
        public static final int cb_origin = 2131296427;
        public static final int center = 2131296428;
        public static final int centerPopupContainer = 2131296429;
        /**
         * This blank final is assigned 2131296439. The nearest constant below it is
         * centerPopupContainer at 2131296429.
         */
        public static final int change_to_smallwindow;
        /**
         * This starts a run of blank finals assigned 2131296440 through 2131296450, in the same
         * order as declared here through chatview. Each one is read from IdRes at run time, so
         * changing a value in the static block reaches callers without recompiling them.
         */
        public static final int chat_content_left;
        /**
         * This is set to 2131296441 in the static block, one above chat_content_left.
         */
        public static final int chat_content_right;
        public static final int chat_date_left;
        public static final int chat_date_right;
        /**
         * This is set to 2131296444 in the static block, the first of the two chat_image ids.
         */
        public static final int chat_image_left;
        public static final int chat_image_right;
        public static final int chat_rela_left;
        public static final int chat_rela_right;
        /**
         * This is set to 2131296448 in the static block. chat_user_icon_right follows at
         * 2131296449.
         */
        public static final int chat_user_icon_left;
        public static final int chat_user_icon_right;
        /**
         * This is the last of the chat run and is set to 2131296450. The next constant,
         * check_view, is 2131296469.
         */
        public static final int chatview;
        public static final int check_view = 2131296469;
        public static final int checkbox = 2131296470;
        public static final int checkbox_top_bg = 2131296471;
        /**
         * This has the same name as StringRes.choose_all at 2131755106. Here the value is
         * 2131296476.
         */
        public static final int choose_all = 2131296476;
        public static final int choose_item = 2131296477;
        public static final int choose_list = 2131296478;
        public static final int chronometer = 2131296479;
        public static final int circle = 2131296480;
        public static final int cl_file_browser_file_picker = 2131296481;
        public static final int clear = 2131296483;
        public static final int clear_btn = 2131296484;
        /**
         * This constant is 2131296488, and StringRes.close is 2131755117. close_camera below is a
         * blank final that takes the very next value, 2131296489.
         */
        public static final int close = 2131296488;
        /**
         * The static block gives this 2131296489, between close at 2131296488 and
         * collapseActionView at 2131296490.
         */
        public static final int close_camera;
        public static final int collapseActionView = 2131296490;
        public static final int common_fragment_view = 2131296493;
        public static final int common_list_footer_none_btn = 2131296494;
        public static final int common_list_recycler_view = 2131296495;
        public static final int common_list_swipe_container = 2131296496;
        public static final int common_menu_web_copy_url = 2131296498;
        public static final int common_menu_web_open_with_browser = 2131296499;
        public static final int common_menu_web_share = 2131296500;
        public static final int common_progress = 2131296501;
        public static final int common_progress_layout = 2131296502;
        public static final int common_tab_pager_view_pager = 2131296503;
        public static final int common_tab_pager_view_tab = 2131296504;
        public static final int common_text_dialog_cancel = 2131296505;
        public static final int common_text_dialog_edit_text = 2131296506;
        public static final int common_text_dialog_message = 2131296507;
        public static final int common_text_dialog_ok = 2131296508;
        public static final int common_toolbar = 2131296509;
        public static final int common_toolbar_left = 2131296510;
        public static final int common_toolbar_right = 2131296511;
        public static final int common_toolbar_title = 2131296512;
        public static final int common_web_view = 2131296513;
        public static final int confirm = 2131296519;
        public static final int consult_patient_remark = 2131296525;
        public static final int contactCountText = 2131296528;
        public static final int contact_list_view = 2131296529;
        public static final int contact_loading_frame = 2131296530;
        public static final int contact_select_area = 2131296531;
        public static final int contact_select_area_grid = 2131296532;
        public static final int contact_select_area_head = 2131296533;
        public static final int contact_select_area_image = 2131296534;
        public static final int contact_select_back = 2131296535;
        public static final int contactsLayout = 2131296536;
        public static final int contacts_item_desc = 2131296537;
        public static final int contacts_item_head = 2131296538;
        public static final int contacts_item_name = 2131296539;
        public static final int contacts_item_name_layout = 2131296540;
        public static final int contacts_item_time = 2131296541;
        public static final int container = 2131296542;
        public static final int content = 2131296543;
        public static final int contentPanel = 2131296544;
        public static final int content_layout = 2131296545;
        public static final int content_list = 2131296547;
        /**
         * This blank final is set to 2131296549, one below control_download_btn at 2131296550.
         */
        public static final int control_bottom;
        public static final int control_download_btn = 2131296550;
        /**
         * This is set to 2131296551 in the static block, between control_download_btn at
         * 2131296550 and coordinator at 2131296552.
         */
        public static final int control_rela;
        public static final int coordinator = 2131296552;
        public static final int cropable_image_view = 2131296554;
        public static final int custom = 2131296557;
        public static final int customPanel = 2131296558;
        public static final int custom_container = 2131296559;
        public static final int custom_dialog_text_view = 2131296560;
        public static final int custom_loading = 2131296561;
        public static final int cv_crop_image = 2131296562;
        public static final int data_list = 2131296563;
        public static final int date_tip = 2131296567;
        public static final int decor_content_parent = 2131296574;
        public static final int default_activity_button = 2131296576;
        public static final int delete_btn = 2131296579;
        public static final int design_bottom_sheet = 2131296584;
        public static final int design_menu_item_action_area = 2131296585;
        public static final int design_menu_item_action_area_stub = 2131296586;
        public static final int design_menu_item_text = 2131296587;
        public static final int design_navigation_view = 2131296588;
        public static final int dialog_cancel = 2131296589;
        public static final int dialog_content = 2131296590;
        public static final int dialog_ok = 2131296591;
        public static final int dialog_title = 2131296592;
        public static final int dialogplus_content_container = 2131296593;
        public static final int dialogplus_footer_container = 2131296594;
        public static final int dialogplus_header_container = 2131296595;
        public static final int dialogplus_list = 2131296596;
        public static final int dialogplus_outmost_container = 2131296597;
        public static final int dialogplus_view_container = 2131296598;
        public static final int disableHome = 2131296601;
        public static final int discussion_name = 2131296603;
        public static final int divider = 2131296604;
        /**
         * DrawableRes also declares divider_line, at 2131230896, while this one is 2131296605.
         */
        public static final int divider_line = 2131296605;
        public static final int downloadProgressBackground = 2131296615;
        public static final int downloadProgressForeground = 2131296616;
        public static final int downloadProgressText = 2131296617;
        public static final int download_btn = 2131296618;
        public static final int download_layout = 2131296619;
        public static final int download_status = 2131296620;
        public static final int drawerContentContainer = 2131296621;
        public static final int drawerLayout = 2131296622;
        public static final int easy_alert_dialog_edit_text = 2131296625;
        public static final int easy_alert_dialog_layout = 2131296626;
        public static final int easy_dialog_btn_divide_view = 2131296627;
        public static final int easy_dialog_list_view = 2131296628;
        public static final int easy_dialog_message_2 = 2131296629;
        public static final int easy_dialog_message_text_view = 2131296630;
        public static final int easy_dialog_negative_btn = 2131296631;
        public static final int easy_dialog_positive_btn = 2131296632;
        public static final int easy_dialog_title_button = 2131296633;
        public static final int easy_dialog_title_text_view = 2131296634;
        public static final int easy_dialog_title_view = 2131296635;
        public static final int easy_edit_dialog_root = 2131296636;
        public static final int easy_progress_bar = 2131296637;
        public static final int easy_progress_dialog_message = 2131296638;
        /**
         * StringRes.edit is 2131755155, while this one is 2131296639. The holder prefix chooses
         * which number a caller gets.
         */
        public static final int edit = 2131296639;
        public static final int editTextMessage = 2131296640;
        public static final int edit_query = 2131296643;
        public static final int edit_text_length = 2131296645;
        public static final int emoj_tab_view = 2131296647;
        public static final int emoj_tab_view_container = 2131296648;
        public static final int emojiLayout = 2131296649;
        public static final int emoji_button = 2131296650;
        public static final int emoticon_picker_view = 2131296651;
        public static final int emptyBg = 2131296656;
        public static final int emptyBg1 = 2131296657;
        public static final int end = 2131296658;
        public static final int end_padder = 2131296659;
        public static final int et_input = 2131296663;
        public static final int expand_activities_button = 2131296687;
        public static final int expanded_menu = 2131296688;
        public static final int file_image = 2131296689;
        public static final int file_list = 2131296690;
        public static final int file_name = 2131296691;
        public static final int fill = 2131296692;
        public static final int filled = 2131296695;
        public static final int fixed = 2131296698;
        public static final int fl_inner = 2131296701;
        public static final int fm_robot_link = 2131296703;
        public static final int footer_bar = 2131296714;
        public static final int forever = 2131296715;
        public static final int fragment_root = 2131296718;
        public static final int frameLayoutHead = 2131296719;
        public static final int free_template_content = 2131296720;
        public static final int free_template_recycler = 2131296721;
        public static final int free_template_refresh_layout = 2131296722;
        public static final int ghost_view = 2131296730;
        public static final int gone = 2131296731;
        public static final int gridview = 2131296732;
        public static final int group_divider = 2131296733;
        /**
         * This blank final becomes 2131296738 in the static block. The nearest constants are
         * group_divider at 2131296733 and head_layout at 2131296742.
         */
        public static final int handle;
        public static final int head_layout = 2131296742;
        public static final int height = 2131296745;
        public static final int hischange = 2131296749;
        public static final int hisip = 2131296750;
        public static final int holder = 2131296751;
        public static final int home = 2131296752;
        public static final int homeAsUp = 2131296753;
        public static final int icon = 2131296760;
        public static final int icon_group = 2131296761;
        public static final int identity_container = 2131296763;
        public static final int ifRoom = 2131296764;
        public static final int ignore = 2131296765;
        public static final int image = 2131296766;
        public static final int imageView = 2131296767;
        public static final int imageViewAdmin = 2131296768;
        public static final int imageViewDeleteTag = 2131296769;
        public static final int imageViewHeader = 2131296770;
        public static final int imageViewOwner = 2131296771;
        public static final int imageViewPreview = 2131296772;
        public static final int image_view_crop = 2131296785;
        public static final int image_view_logo = 2131296786;
        public static final int image_view_state_aspect_ratio = 2131296787;
        public static final int image_view_state_rotate = 2131296788;
        public static final int image_view_state_scale = 2131296789;
        public static final int imgEmoji = 2131296790;
        public static final int imgSelect = 2131296792;
        public static final int img_head = 2131296794;
        public static final int img_hit_letter = 2131296795;
        public static final int img_msg_status = 2131296796;
        /**
         * This and the two income fields below are blank finals set to 2131296797, 2131296798 and
         * 2131296799. They fill the space between img_msg_status at 2131296796 and indicator at
         * 2131296800.
         */
        public static final int income_layout;
        /**
         * This is set to 2131296798 in the static block.
         */
        public static final int income_receive;
        /**
         * This is set to 2131296799 in the static block, directly below indicator at 2131296800.
         */
        public static final int income_refuse;
        public static final int indicator = 2131296800;
        public static final int info = 2131296801;
        /**
         * The input fields here are blank finals assigned 2131296802, 2131296803 and then
         * 2131296805 through 2131296808. No IdRes field has 2131296804. info at 2131296801 comes
         * just before the run and invalid_team_text at 2131296809 just after.
         */
        public static final int input_camera;
        public static final int input_file;
        public static final int input_pic;
        /**
         * This is set to 2131296806 in the static block. StringRes declares
         * input_pneumonia_template as a constant at 2131755224, which is a different number.
         */
        public static final int input_pneumonia_template;
        public static final int input_text;
        /**
         * This is the last of the input run and is set to 2131296808.
         */
        public static final int input_voice;
        public static final int invalid_team_text = 2131296809;
        public static final int invalid_team_tip = 2131296810;
        public static final int invisible = 2131296811;
        public static final int invitor = 2131296812;
        public static final int invitor_container = 2131296813;
        public static final int invitor_info = 2131296814;
        public static final int italic = 2131296816;
        public static final int item_detail = 2131296817;
        /**
         * LayoutRes has a field with the same name at 2131493029, while this IdRes value is
         * 2131296818.
         */
        public static final int item_list_file_picker = 2131296818;
        /**
         * This shares its name with LayoutRes.item_nav_file_picker at 2131493030. Here the value
         * is 2131296819.
         */
        public static final int item_nav_file_picker = 2131296819;
        public static final int item_title = 2131296820;
        public static final int item_touch_helper_previous_elevation = 2131296821;
        public static final int item_type = 2131296822;
        public static final int iv_close = 2131296823;
        public static final int iv_cover = 2131296824;
        public static final int iv_icon_list_file_picker = 2131296825;
        public static final int iv_image = 2131296826;
        public static final int iv_lightOn = 2131296827;
        public static final int iv_switchCamera = 2131296828;
        public static final int iv_tab_icon = 2131296829;
        public static final int iv_thumb = 2131296830;
        public static final int labeled = 2131296834;
        public static final int largeLabel = 2131296835;
        /**
         * This is assigned 2131296836 in the static block, between largeLabel at 2131296835 and
         * layoutDownload at 2131296837.
         */
        public static final int large_video;
        public static final int layoutDownload = 2131296837;
        public static final int layoutPlayAudio = 2131296838;
        public static final int layout_aspect_ratio = 2131296839;
        public static final int layout_rotate_wheel = 2131296841;
        public static final int layout_scale_wheel = 2131296842;
        public static final int layout_scr_bottom = 2131296843;
        public static final int lblVideoFileInfo = 2131296845;
        public static final int lblVideoTimes = 2131296846;
        public static final int lca_list_footer_load = 2131296847;
        public static final int left = 2131296861;
        public static final int lin = 2131296866;
        public static final int line = 2131296867;
        public static final int line1 = 2131296868;
        public static final int line3 = 2131296869;
        public static final int linear = 2131296870;
        public static final int listItemLayout = 2131296871;
        public static final int listMode = 2131296872;
        public static final int listView = 2131296873;
        public static final int list_item = 2131296874;
        public static final int liv_index = 2131296875;
        public static final int ll_content = 2131296876;
        public static final int ll_tap = 2131296877;
        public static final int ll_tool_bar_file_picker = 2131296878;
        public static final int load_more_load_end_view = 2131296879;
        public static final int load_more_load_fail_view = 2131296880;
        public static final int load_more_loading_view = 2131296881;
        /**
         * The name loading exists in three holders with three values: 2131296882 here, 2131231104
         * in DrawableRes and 2131755242 in StringRes.
         */
        public static final int loading = 2131296882;
        public static final int loading_layout = 2131296883;
        public static final int loading_progress = 2131296884;
        public static final int loading_text = 2131296885;
        /**
         * This blank final is set to 2131296886, between loading_text at 2131296885 and log_edit
         * at 2131296887.
         */
        public static final int lock_or_open_audio;
        public static final int log_edit = 2131296887;
        public static final int loglistview = 2131296891;
        public static final int macedit = 2131296893;
        public static final int mail_view_content_layout = 2131296894;
        public static final int mask = 2131296911;
        public static final int mask_item = 2131296912;
        public static final int masked = 2131296913;
        public static final int media_actions = 2131296916;
        public static final int media_image = 2131296917;
        public static final int mediachange = 2131296918;
        public static final int mediaip = 2131296919;
        public static final int member_list = 2131296921;
        public static final int menu_button = 2131296922;
        public static final int menu_button_click_layout = 2131296923;
        public static final int menu_crop = 2131296924;
        public static final int menu_dialog_items_root = 2131296925;
        public static final int menu_loader = 2131296926;
        public static final int menu_select_icon = 2131296927;
        public static final int message = 2131296929;
        public static final int messageActivityBottomLayout = 2131296930;
        public static final int messageActivityLayout = 2131296931;
        public static final int messageListView = 2131296932;
        public static final int message_activity_background = 2131296933;
        public static final int message_activity_list_view_container = 2131296934;
        public static final int message_fragment_container = 2131296935;
        public static final int message_item_alert = 2131296936;
        public static final int message_item_audio_container = 2131296937;
        public static final int message_item_audio_duration = 2131296938;
        public static final int message_item_audio_playing_animation = 2131296939;
        public static final int message_item_audio_unread_indicator = 2131296940;
        public static final int message_item_body = 2131296941;
        public static final int message_item_content = 2131296942;
        public static final int message_item_doctor_portrait = 2131296943;
        public static final int message_item_location_address = 2131296944;
        public static final int message_item_location_image = 2131296945;
        public static final int message_item_name_icon = 2131296946;
        public static final int message_item_name_layout = 2131296947;
        public static final int message_item_nickname = 2131296948;
        public static final int message_item_notification_label = 2131296949;
        public static final int message_item_patient_portrait = 2131296950;
        public static final int message_item_portrait_left = 2131296951;
        public static final int message_item_portrait_right = 2131296952;
        public static final int message_item_progress = 2131296953;
        public static final int message_item_thumb_progress_bar = 2131296954;
        public static final int message_item_thumb_progress_cover = 2131296955;
        public static final int message_item_thumb_progress_text = 2131296956;
        public static final int message_item_thumb_thumbnail = 2131296957;
        public static final int message_item_time = 2131296958;
        public static final int message_item_unsupport_container = 2131296959;
        public static final int message_item_unsupport_desc = 2131296960;
        public static final int message_item_unsupport_image = 2131296961;
        public static final int message_item_unsupport_title = 2131296962;
        public static final int message_item_video_play = 2131296963;
        public static final int message_list_empty_hint = 2131296965;
        public static final int messages_list_layout = 2131296968;
        public static final int middle = 2131296969;
        public static final int mini = 2131296971;
        public static final int msg_progressBar = 2131296987;
        public static final int mtrl_child_content_container = 2131296988;
        public static final int mtrl_internal_children_alpha_tag = 2131296989;
        public static final int multiply = 2131296991;
        public static final int name = 2131296992;
        public static final int name_layout = 2131296993;
        public static final int navigation_header_container = 2131296996;
        public static final int net = 2131297001;
        public static final int never = 2131297002;
        public static final int new_message_tip_head_image_view = 2131297003;
        public static final int new_message_tip_layout = 2131297004;
        public static final int new_message_tip_text_view = 2131297005;
        public static final int new_version_tip = 2131297008;
        public static final int nickname_container = 2131297010;
        public static final int nim_message_item_text_body = 2131297011;
        public static final int none = 2131297015;
        public static final int normal = 2131297017;
        public static final int notification_background = 2131297019;
        public static final int notification_main_column = 2131297021;
        public static final int notification_main_column_container = 2131297022;
        public static final int number_edit = 2131297034;
        /**
         * StringRes.ok is 2131755315, while this one is 2131297035. The two share a name only.
         */
        public static final int ok = 2131297035;
        public static final int ok_btn = 2131297036;
        /**
         * This is assigned 2131297040 in the static block. The nearest constants are ok_btn at
         * 2131297036 and outline at 2131297069.
         */
        public static final int open_bqzl;
        public static final int outline = 2131297069;
        public static final int packed = 2131297086;
        public static final int pager = 2131297087;
        public static final int parallax = 2131297088;
        public static final int parent = 2131297089;
        public static final int parentPanel = 2131297090;
        public static final int parent_matrix = 2131297091;
        public static final int pb = 2131297109;
        public static final int pb_loading = 2131297110;
        public static final int percent = 2131297111;
        /**
         * This and phoneing_layout are blank finals set to 2131297113 and 2131297114. They sit
         * between percent at 2131297111 and photoViewContainer at 2131297115.
         */
        public static final int phone_call_hangup;
        /**
         * This is set to 2131297114 in the static block, one below photoViewContainer.
         */
        public static final int phoneing_layout;
        public static final int photoViewContainer = 2131297115;
        public static final int picker_album_fragment = 2131297116;
        public static final int picker_bottombar = 2131297117;
        public static final int picker_bottombar_preview = 2131297118;
        public static final int picker_bottombar_select = 2131297119;
        public static final int picker_image_folder_listView = 2131297120;
        public static final int picker_image_folder_loading = 2131297121;
        public static final int picker_image_folder_loading_empty = 2131297122;
        public static final int picker_image_folder_loading_tips = 2131297123;
        public static final int picker_image_preview_operator_bar = 2131297124;
        public static final int picker_image_preview_orignal_image = 2131297125;
        public static final int picker_image_preview_orignal_image_tip = 2131297126;
        public static final int picker_image_preview_photos_select = 2131297127;
        public static final int picker_image_preview_root = 2131297128;
        public static final int picker_image_preview_send = 2131297129;
        public static final int picker_image_preview_viewpager = 2131297130;
        public static final int picker_images_gridview = 2131297131;
        public static final int picker_photo_grid_item_img = 2131297132;
        public static final int picker_photo_grid_item_select = 2131297133;
        public static final int picker_photo_grid_item_select_hotpot = 2131297134;
        public static final int picker_photofolder_cover = 2131297135;
        public static final int picker_photofolder_info = 2131297136;
        public static final int picker_photofolder_num = 2131297137;
        public static final int picker_photos_fragment = 2131297138;
        public static final int pin = 2131297141;
        public static final int placeholder = 2131297142;
        public static final int placeholderView = 2131297143;
        public static final int play_image = 2131297144;
        public static final int pneumonia_template_back = 2131297145;
        public static final int pneumonia_template_content = 2131297146;
        public static final int pneumonia_template_delete = 2131297147;
        public static final int pneumonia_template_key_word = 2131297148;
        /**
         * This is the only blank final among the pneumonia_template ids. It gets 2131297149,
         * exactly between key_word at 2131297148 and refresh_layout at 2131297150.
         */
        public static final int pneumonia_template_recycler;
        public static final int pneumonia_template_refresh_layout = 2131297150;
        public static final int pneumonia_template_search = 2131297151;
        public static final int pneumonia_template_title = 2131297152;
        public static final int popmenu_listview = 2131297155;
        public static final int popup_menu_icon = 2131297156;
        public static final int popup_menu_title = 2131297157;
        public static final int portrait_panel = 2131297158;
        public static final int progressView = 2131297161;
        public static final int progress_circular = 2131297162;
        public static final int progress_horizontal = 2131297163;
        public static final int pv_preview = 2131297181;
        /**
         * This shares its name with StringRes.quit_team at 2131755352. Here the value is
         * 2131297188.
         */
        public static final int quit_team = 2131297188;
        public static final int radial = 2131297189;
        public static final int radio = 2131297190;
        public static final int record_btn = 2131297198;
        public static final int record_times = 2131297199;
        public static final int recording_id = 2131297200;
        public static final int rectangle = 2131297202;
        /**
         * recyclerView at 2131297204, recycler_view at 2131297205 and recycleview at 2131297207
         * are three different ids. Swapping one for another compiles without complaint.
         */
        public static final int recyclerView = 2131297204;
        public static final int recycler_view = 2131297205;
        /**
         * This blank final receives 2131297207 in the static block, after recycler_view at
         * 2131297205 and before refresh at 2131297208.
         */
        public static final int recycleview;
        public static final int refresh = 2131297208;
        public static final int refresh_loading_indicator = 2131297210;
        public static final int refreshing_indicator = 2131297211;
        public static final int regular_team_nickname = 2131297224;
        public static final int reply_count = 2131297226;
        public static final int reply_layout = 2131297227;
        public static final int reply_time = 2131297228;
        public static final int request = 2131297247;
        public static final int request_title = 2131297248;
        public static final int result = 2131297261;
        public static final int retake = 2131297262;
        public static final int right = 2131297265;
        public static final int right_icon = 2131297266;
        public static final int right_side = 2131297271;
        public static final int right_text = 2131297272;
        public static final int rlCtrl = 2131297273;
        public static final int rlRoot = 2131297275;
        public static final int rlSur = 2131297276;
        public static final int rl_takePhoto = 2131297277;
        public static final int rl_time = 2131297278;
        public static final int robot_content_view = 2131297279;
        public static final int robot_in = 2131297280;
        public static final int robot_out = 2131297281;
        public static final int root = 2131297283;
        public static final int rotate_scroll_wheel = 2131297284;
        public static final int rtv_msg_tip = 2131297287;
        public static final int rv_list_file_picker = 2131297288;
        public static final int rv_nav_file_picker = 2131297289;
        public static final int save_image_matrix = 2131297292;
        public static final int save_non_transition_alpha = 2131297294;
        public static final int save_scale_type = 2131297295;
        public static final int save_to_local_btn = 2131297296;
        public static final int scale_scroll_wheel = 2131297297;
        public static final int scrPlugin = 2131297298;
        public static final int screen = 2131297299;
        public static final int scroll = 2131297300;
        public static final int scrollIndicatorDown = 2131297301;
        public static final int scrollIndicatorUp = 2131297302;
        public static final int scrollView = 2131297303;
        public static final int scrollable = 2131297304;
        public static final int scrollcontainer = 2131297305;
        public static final int search_badge = 2131297307;
        public static final int search_bar = 2131297308;
        public static final int search_button = 2131297309;
        public static final int search_close_btn = 2131297310;
        public static final int search_edit_frame = 2131297312;
        public static final int search_go_btn = 2131297313;
        public static final int search_mag_icon = 2131297317;
        public static final int search_plate = 2131297318;
        public static final int search_src_text = 2131297319;
        public static final int search_voice_btn = 2131297320;
        public static final int section_title = 2131297322;
        public static final int select_dialog_listview = 2131297344;
        public static final int selected = 2131297352;
        public static final int sendLayout = 2131297353;
        public static final int send_orignal_picture_root = 2131297354;
        /**
         * This is set to 2131297355, between send_orignal_picture_root at 2131297354 and
         * send_to_others_btn at 2131297356.
         */
        public static final int send_text;
        public static final int send_to_others_btn = 2131297356;
        public static final int session_id = 2131297357;
        public static final int setting = 2131297358;
        public static final int settings_item_name = 2131297363;
        public static final int shortcut = 2131297366;
        public static final int showCustom = 2131297367;
        public static final int showHome = 2131297368;
        public static final int showTitle = 2131297369;
        public static final int simple_image_view = 2131297370;
        public static final int smallLabel = 2131297373;
        /**
         * The static block gives this 2131297374, between smallLabel at 2131297373 and
         * snackbar_action at 2131297375.
         */
        public static final int small_video;
        public static final int snackbar_action = 2131297375;
        public static final int snackbar_text = 2131297376;
        public static final int sns_audio_download_progressBar = 2131297379;
        public static final int spacer = 2131297380;
        public static final int split_action_bar = 2131297383;
        public static final int spread = 2131297384;
        public static final int spread_inside = 2131297385;
        public static final int square = 2131297386;
        public static final int src_atop = 2131297387;
        public static final int src_in = 2131297388;
        public static final int src_over = 2131297389;
        public static final int srl = 2131297390;
        public static final int srl_classics_arrow = 2131297391;
        public static final int srl_classics_center = 2131297392;
        public static final int srl_classics_progress = 2131297393;
        public static final int srl_classics_title = 2131297394;
        public static final int srl_classics_update = 2131297395;
        public static final int start = 2131297397;
        public static final int state_aspect_ratio = 2131297399;
        public static final int state_rotate = 2131297400;
        public static final int state_scale = 2131297401;
        public static final int status_bar_latest_event_content = 2131297402;
        public static final int sticker_desc_label = 2131297404;
        public static final int sticker_thumb_image = 2131297405;
        public static final int stop_btn = 2131297406;
        /**
         * This blank final is set to 2131297407, one above stop_btn at 2131297406. The next
         * constant, stretch, is 2131297416.
         */
        public static final int stop_consult;
        public static final int stretch = 2131297416;
        public static final int submenuarrow = 2131297417;
        public static final int submit_area = 2131297419;
        public static final int sweep = 2131297427;
        public static final int switchLayout = 2131297428;
        public static final int switch_cameras = 2131297429;
        public static final int tabMode = 2131297430;
        public static final int tab_count = 2131297431;
        public static final int tab_point = 2131297432;
        public static final int tab_root = 2131297433;
        public static final int tag_item = 2131297434;
        public static final int tag_transition_group = 2131297435;
        public static final int tag_unhandled_key_event_manager = 2131297436;
        public static final int tag_unhandled_key_listeners = 2131297437;
        public static final int take_picture_cancel = 2131297438;
        public static final int take_picture_from_camera = 2131297439;
        public static final int take_picture_from_file = 2131297440;
        public static final int team_ack_msg = 2131297443;
        /**
         * StringRes also has team_announce_content, at 2131755420, while this is 2131297444.
         */
        public static final int team_announce_content = 2131297444;
        public static final int team_announce_listview = 2131297445;
        public static final int team_announce_tips = 2131297446;
        /**
         * This has the same name as StringRes.team_announce_title at 2131755423. Here the value is
         * 2131297447.
         */
        public static final int team_announce_title = 2131297447;
        public static final int team_announcement_layout = 2131297448;
        public static final int team_authentication_layout = 2131297449;
        public static final int team_create_time = 2131297450;
        public static final int team_extension_layout = 2131297451;
        public static final int team_head_image = 2131297452;
        public static final int team_id = 2131297453;
        public static final int team_info_header = 2131297454;
        public static final int team_info_update_layout = 2131297455;
        /**
         * StringRes.team_introduce is 2131755435, while this one is 2131297456.
         */
        public static final int team_introduce = 2131297456;
        public static final int team_introduce_layout = 2131297457;
        public static final int team_invite_layout = 2131297458;
        public static final int team_invitee_authen_layout = 2131297459;
        public static final int team_member_grid = 2131297460;
        public static final int team_member_grid_view = 2131297461;
        public static final int team_member_head_view = 2131297462;
        public static final int team_member_identity = 2131297463;
        public static final int team_member_identity_detail = 2131297464;
        public static final int team_member_name = 2131297465;
        public static final int team_members_grid_view = 2131297466;
        public static final int team_memeber_layout = 2131297467;
        public static final int team_mime_layout = 2131297468;
        /**
         * StringRes.team_name is 2131755447, while this one is 2131297469.
         */
        public static final int team_name = 2131297469;
        public static final int team_name_layout = 2131297470;
        /**
         * StringRes.team_nickname is 2131755450, while this one is 2131297471.
         */
        public static final int team_nickname = 2131297471;
        public static final int team_nickname_detail = 2131297472;
        public static final int team_notification_config_layout = 2131297473;
        public static final int team_notify_bar_panel = 2131297474;
        public static final int team_remove_member = 2131297475;
        public static final int temp_text_create = 2131297476;
        public static final int temp_text_with = 2131297477;
        public static final int text = 2131297491;
        public static final int text2 = 2131297492;
        public static final int textMessageLayout = 2131297493;
        public static final int textSpacerNoButtons = 2131297494;
        public static final int textSpacerNoTitle = 2131297495;
        public static final int textView = 2131297497;
        public static final int textViewAlreadyRead = 2131297498;
        public static final int textViewName = 2131297499;
        public static final int textViewTime = 2131297500;
        public static final int text_input_password_toggle = 2131297501;
        public static final int text_view_rotate = 2131297502;
        public static final int text_view_scale = 2131297503;
        public static final int textinput_counter = 2131297504;
        public static final int textinput_error = 2131297505;
        public static final int textinput_helper_text = 2131297506;
        public static final int time = 2131297511;
        public static final int time_edit = 2131297512;
        public static final int time_mask = 2131297513;
        /**
         * This is set to 2131297514 in the static block, between time_mask at 2131297513 and
         * timer_tip at 2131297515.
         */
        public static final int timer;
        public static final int timer_tip = 2131297515;
        public static final int timer_tip_container = 2131297516;
        public static final int title = 2131297518;
        public static final int titleDividerNoCustom = 2131297519;
        public static final int title_container = 2131297520;
        public static final int title_line = 2131297521;
        public static final int title_template = 2131297522;
        public static final int titleview = 2131297523;
        public static final int toggle_layout = 2131297524;
        public static final int toolbar = 2131297525;
        public static final int toolbar_title = 2131297526;
        public static final int top = 2131297527;
        public static final int topPanel = 2131297528;
        public static final int top_bar = 2131297529;
        public static final int top_divider_line = 2131297530;
        public static final int top_line = 2131297531;
        public static final int touch_outside = 2131297535;
        public static final int trans_fail_icon = 2131297536;
        public static final int transition_current_scene = 2131297537;
        public static final int transition_layout_save = 2131297538;
        public static final int transition_position = 2131297539;
        public static final int transition_scene_layoutid_cache = 2131297540;
        public static final int transition_transform = 2131297541;
        public static final int triangle_view = 2131297542;
        public static final int tv_balanceTime = 2131297545;
        public static final int tv_btn_nav_file_picker = 2131297547;
        public static final int tv_cancel = 2131297548;
        public static final int tv_confirm = 2131297549;
        public static final int tv_content = 2131297550;
        public static final int tv_date_time = 2131297552;
        public static final int tv_des = 2131297553;
        public static final int tv_empty_list = 2131297555;
        public static final int tv_folder_name = 2131297556;
        public static final int tv_hit_letter = 2131297557;
        public static final int tv_image_count = 2131297558;
        public static final int tv_label = 2131297559;
        public static final int tv_list_file_picker = 2131297560;
        public static final int tv_message = 2131297561;
        public static final int tv_msg = 2131297562;
        public static final int tv_nickname = 2131297563;
        public static final int tv_online_state = 2131297564;
        public static final int tv_pager_indicator = 2131297565;
        public static final int tv_progress = 2131297566;
        public static final int tv_prompt = 2131297567;
        public static final int tv_robot_session_continue = 2131297568;
        public static final int tv_robot_text = 2131297569;
        public static final int tv_save = 2131297570;
        public static final int tv_tab_title = 2131297571;
        public static final int tv_text = 2131297572;
        public static final int tv_title = 2131297573;
        public static final int tv_toolbar_title_file_picker = 2131297574;
        public static final int ucrop = 2131297578;
        public static final int ucrop_frame = 2131297579;
        public static final int ucrop_photobox = 2131297580;
        public static final int uniform = 2131297581;
        public static final int unlabeled = 2131297582;
        public static final int unread_number_explosion = 2131297583;
        public static final int unread_number_tip = 2131297584;
        public static final int up = 2131297585;
        public static final int upload_btn = 2131297586;
        public static final int upload_layout = 2131297587;
        public static final int upload_status = 2131297588;
        public static final int useLogo = 2131297589;
        /**
         * The four user fields declared as blank finals get 2131297597, 2131297599, 2131297601 and
         * 2131297609. The constants user_profile_title at 2131297607 and user_profile_toggle at
         * 2131297608 fall between user_name and user_rela.
         */
        public static final int user_icon;
        /**
         * This is set to 2131297599 in the static block.
         */
        public static final int user_image;
        /**
         * This is set to 2131297601 in the static block.
         */
        public static final int user_name;
        public static final int user_profile_title = 2131297607;
        public static final int user_profile_toggle = 2131297608;
        /**
         * This is set to 2131297609, above user_profile_toggle at 2131297608 and below version at
         * 2131297619.
         */
        public static final int user_rela;
        public static final int version = 2131297619;
        public static final int versionchecklib_failed_dialog_cancel = 2131297620;
        public static final int versionchecklib_failed_dialog_retry = 2131297621;
        public static final int versionchecklib_loading_dialog_cancel = 2131297622;
        public static final int versionchecklib_version_dialog_cancel = 2131297623;
        public static final int versionchecklib_version_dialog_commit = 2131297624;
        /**
         * videoIcon at 2131297626 and video_icon at 2131297629 are separate ids whose names differ
         * only in case and an underscore.
         */
        public static final int videoIcon = 2131297626;
        public static final int videoView = 2131297627;
        /**
         * DrawableRes also declares video_icon, at 2131231395, while this one is 2131297629.
         */
        public static final int video_icon = 2131297629;
        /**
         * viewPagerImage at 2131297633 and view_pager_image at 2131297636 are two different ids,
         * so pick the one matching the intended resource.
         */
        public static final int viewPagerImage = 2131297633;
        public static final int view_offset_helper = 2131297634;
        public static final int view_overlay = 2131297635;
        public static final int view_pager_image = 2131297636;
        public static final int viewpager = 2131297637;
        public static final int visible = 2131297638;
        /**
         * This blank final is assigned 2131297639, between visible at 2131297638 and
         * voice_trans_layout at 2131297640.
         */
        public static final int voice;
        public static final int voice_trans_layout = 2131297640;
        public static final int voice_trans_text = 2131297641;
        public static final int watch_image_view = 2131297648;
        public static final int watch_picture_activity_layout = 2131297649;
        public static final int widget_video_view_cover = 2131297657;
        public static final int widget_video_view_full = 2131297658;
        public static final int widget_video_view_icon = 2131297659;
        public static final int widget_video_view_indicator = 2131297660;
        public static final int widget_video_view_mask = 2131297661;
        public static final int widget_video_view_pause = 2131297662;
        public static final int widget_video_view_texture = 2131297663;
        public static final int widget_video_view_time = 2131297664;
        public static final int width = 2131297665;
        public static final int withText = 2131297666;
        public static final int wrap = 2131297667;
        public static final int wrap_content = 2131297668;
        public static final int wrapper_controls = 2131297669;
        public static final int wrapper_reset_rotate = 2131297670;
        public static final int wrapper_rotate_by_angle = 2131297671;
        public static final int wrapper_states = 2131297672;
        public static final int xpopup_divider = 2131297699;
        /**
         * This is the highest IdRes value, 2131297702.
         */
        public static final int yixin_profile_buddy_operations = 2131297702;

        static {
            // Assigns each IdRes blank final exactly once. If a line is removed, IdRes fails to
            // compile. If the same field is assigned twice, compilation also fails, because a
            // final may be assigned only once.
            add_more = 2131296323;
            // back gets 2131296360 here. Code that reads id.back or IdRes.back triggers this
            // static block first, because the field is not a constant.
            back = 2131296360;
            buttom_input = 2131296397;
            call_out_layout = 2131296413;
            call_tip = 2131296414;
            camera_exchange = 2131296416;
            change_to_smallwindow = 2131296439;
            chat_content_left = 2131296440;
            chat_content_right = 2131296441;
            chat_date_left = 2131296442;
            chat_date_right = 2131296443;
            chat_image_left = 2131296444;
            chat_image_right = 2131296445;
            chat_rela_left = 2131296446;
            chat_rela_right = 2131296447;
            chat_user_icon_left = 2131296448;
            chat_user_icon_right = 2131296449;
            chatview = 2131296450;
            close_camera = 2131296489;
            control_bottom = 2131296549;
            control_rela = 2131296551;
            handle = 2131296738;
            income_layout = 2131296797;
            income_receive = 2131296798;
            income_refuse = 2131296799;
            // input_pic jumps from 2131296803 to 2131296805, skipping 2131296804, which no IdRes
            // field uses.
            input_camera = 2131296802;
            input_file = 2131296803;
            input_pic = 2131296805;
            input_pneumonia_template = 2131296806;
            input_text = 2131296807;
            input_voice = 2131296808;
            large_video = 2131296836;
            lock_or_open_audio = 2131296886;
            open_bqzl = 2131297040;
            phone_call_hangup = 2131297113;
            phoneing_layout = 2131297114;
            // This is 2131297149, the single value between the constant
            // pneumonia_template_key_word at 2131297148 and pneumonia_template_refresh_layout at
            // 2131297150.
            pneumonia_template_recycler = 2131297149;
            recycleview = 2131297207;
            send_text = 2131297355;
            small_video = 2131297374;
            stop_consult = 2131297407;
            timer = 2131297514;
            user_icon = 2131297597;
            user_image = 2131297599;
            user_name = 2131297601;
            user_rela = 2131297609;
            // This is the last assignment in the block. The block calls nothing, so outside
            // readers never see these fields at their default of 0.
            voice = 2131297639;
        }
    }

    /**
     * The class is not final so that the lowercase drawable class can extend it. Values rise from
     * _xpopup_round3_bg at 2131230727 to white_back_icon at 2131231401. The blank finals fill gaps
     * such as 2131231396 through 2131231399 after video_icon.
     */
    public static class DrawableRes {

        /**
         * This is the lowest DrawableRes value, 2131230727.
         */
        public static final int _xpopup_round3_bg = 2131230727;
        public static final int _xpopup_round3_dark_bg = 2131230728;
        public static final int _xpopup_shadow = 2131230729;
        public static final int abc_ab_share_pack_mtrl_alpha = 2131230730;
        public static final int abc_action_bar_item_background_material = 2131230731;
        public static final int abc_btn_borderless_material = 2131230732;
        public static final int abc_btn_check_material = 2131230733;
        public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
        public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
        public static final int abc_btn_colored_material = 2131230736;
        public static final int abc_btn_default_mtrl_shape = 2131230737;
        public static final int abc_btn_radio_material = 2131230738;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131230739;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131230740;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230741;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230742;
        public static final int abc_cab_background_internal_bg = 2131230743;
        public static final int abc_cab_background_top_material = 2131230744;
        public static final int abc_cab_background_top_mtrl_alpha = 2131230745;
        public static final int abc_control_background_material = 2131230746;
        public static final int abc_dialog_material_background = 2131230747;
        public static final int abc_edit_text_material = 2131230748;
        public static final int abc_ic_ab_back_material = 2131230749;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131230750;
        public static final int abc_ic_clear_material = 2131230751;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230752;
        public static final int abc_ic_go_search_api_material = 2131230753;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230754;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131230755;
        public static final int abc_ic_menu_overflow_material = 2131230756;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230757;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230758;
        public static final int abc_ic_menu_share_mtrl_alpha = 2131230759;
        public static final int abc_ic_search_api_material = 2131230760;
        public static final int abc_ic_star_black_16dp = 2131230761;
        public static final int abc_ic_star_black_36dp = 2131230762;
        public static final int abc_ic_star_black_48dp = 2131230763;
        public static final int abc_ic_star_half_black_16dp = 2131230764;
        public static final int abc_ic_star_half_black_36dp = 2131230765;
        public static final int abc_ic_star_half_black_48dp = 2131230766;
        public static final int abc_ic_voice_search_api_material = 2131230767;
        public static final int abc_item_background_holo_dark = 2131230768;
        public static final int abc_item_background_holo_light = 2131230769;
        public static final int abc_list_divider_material = 2131230770;
        public static final int abc_list_divider_mtrl_alpha = 2131230771;
        public static final int abc_list_focused_holo = 2131230772;
        public static final int abc_list_longpressed_holo = 2131230773;
        public static final int abc_list_pressed_holo_dark = 2131230774;
        public static final int abc_list_pressed_holo_light = 2131230775;
        public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
        public static final int abc_list_selector_background_transition_holo_light = 2131230777;
        public static final int abc_list_selector_disabled_holo_dark = 2131230778;
        public static final int abc_list_selector_disabled_holo_light = 2131230779;
        public static final int abc_list_selector_holo_dark = 2131230780;
        public static final int abc_list_selector_holo_light = 2131230781;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
        public static final int abc_popup_background_mtrl_mult = 2131230783;
        public static final int abc_ratingbar_indicator_material = 2131230784;
        public static final int abc_ratingbar_material = 2131230785;
        public static final int abc_ratingbar_small_material = 2131230786;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
        public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
        public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
        public static final int abc_seekbar_thumb_material = 2131230792;
        public static final int abc_seekbar_tick_mark_material = 2131230793;
        public static final int abc_seekbar_track_material = 2131230794;
        public static final int abc_spinner_mtrl_am_alpha = 2131230795;
        public static final int abc_spinner_textfield_background_material = 2131230796;
        public static final int abc_switch_thumb_material = 2131230797;
        public static final int abc_switch_track_mtrl_alpha = 2131230798;
        public static final int abc_tab_indicator_material = 2131230799;
        public static final int abc_tab_indicator_mtrl_alpha = 2131230800;
        public static final int abc_text_cursor_material = 2131230801;
        public static final int abc_text_select_handle_left_mtrl_dark = 2131230802;
        public static final int abc_text_select_handle_left_mtrl_light = 2131230803;
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131230804;
        public static final int abc_text_select_handle_middle_mtrl_light = 2131230805;
        public static final int abc_text_select_handle_right_mtrl_dark = 2131230806;
        public static final int abc_text_select_handle_right_mtrl_light = 2131230807;
        public static final int abc_textfield_activated_mtrl_alpha = 2131230808;
        public static final int abc_textfield_default_mtrl_alpha = 2131230809;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131230810;
        public static final int abc_textfield_search_default_mtrl_alpha = 2131230811;
        public static final int abc_textfield_search_material = 2131230812;
        public static final int abc_vector_test = 2131230813;
        public static final int addmedicine_icon = 2131230814;
        public static final int arrow_while_icon = 2131230823;
        public static final int avchat_no_pickup = 2131230828;
        public static final int avd_hide_password = 2131230829;
        public static final int avd_show_password = 2131230830;
        public static final int back_icon = 2131230831;
        public static final int bg_btn_focus_file_picker_crane = 2131230832;
        public static final int bg_btn_focus_file_picker_rail = 2131230833;
        public static final int bg_btn_focus_file_picker_reply = 2131230834;
        public static final int bg_btn_focus_file_picker_shrine = 2131230835;
        public static final int blue_round_box_4 = 2131230836;
        public static final int blue_stroke_box_4 = 2131230837;
        public static final int btn_selector_file_picker_crane = 2131230838;
        public static final int btn_selector_file_picker_rail = 2131230839;
        public static final int btn_selector_file_picker_reply = 2131230840;
        public static final int btn_selector_file_picker_shrine = 2131230841;
        public static final int btn_style_normal_file_picker = 2131230842;
        public static final int capture_preview_back = 2131230843;
        public static final int capture_preview_finish = 2131230844;
        public static final int chat_add_icon = 2131230851;
        public static final int chat_camera_icon = 2131230852;
        public static final int chat_file_icon = 2131230853;
        public static final int chat_imageicon = 2131230854;
        public static final int chat_incoming_icon_1 = 2131230855;
        public static final int chat_incoming_icon_2 = 2131230856;
        public static final int chat_kjcf_icon = 2131230857;
        public static final int chat_kjyd_icon = 2131230858;
        public static final int chat_switch_camera_icon = 2131230860;
        public static final int chat_txbl_icon = 2131230861;
        public static final int chat_video_receive_icon = 2131230862;
        public static final int chat_videoclose_icon = 2131230863;
        public static final int chat_yuyin_icon = 2131230864;
        public static final int chattext_add_icon = 2131230865;
        public static final int chattext_bqzl_icon = 2131230866;
        public static final int chattext_camera_icon = 2131230867;
        public static final int chattext_consult_icon = 2131230868;
        public static final int chattext_file_icon = 2131230869;
        /**
         * This is set to 2131230870 in the static block, between chattext_file_icon at 2131230869
         * and chattext_jckd_icon at 2131230871.
         */
        public static final int chattext_inputtext_icon;
        public static final int chattext_jckd_icon = 2131230871;
        public static final int chattext_jszx_icon = 2131230872;
        public static final int chattext_jykd_icon = 2131230873;
        public static final int chattext_kjcf_icon = 2131230874;
        public static final int chattext_pic_icon = 2131230875;
        public static final int chattext_txbl_icon = 2131230876;
        /**
         * This blank final becomes 2131230877, directly below chattext_voice_icon at 2131230878.
         */
        public static final int chattext_voice2_icon;
        public static final int chattext_voice_icon = 2131230878;
        public static final int close_gray_icon = 2131230880;
        public static final int close_style2_icon = 2131230881;
        public static final int common_icon_red_star = 2131230884;
        public static final int custom_bg = 2131230885;
        public static final int delete_medceine_icon = 2131230888;
        public static final int design_bottom_navigation_item_background = 2131230889;
        public static final int design_fab_background = 2131230890;
        public static final int design_ic_visibility = 2131230891;
        public static final int design_ic_visibility_off = 2131230892;
        public static final int design_password_eye = 2131230893;
        public static final int design_snackbar_background = 2131230894;
        public static final int directory = 2131230895;
        /**
         * IdRes.divider_line is 2131296605, while this drawable is 2131230896.
         */
        public static final int divider_line = 2131230896;
        public static final int down_icon = 2131230897;
        public static final int file = 2131230929;
        public static final int file_ic_detail_excel = 2131230930;
        public static final int file_ic_detail_gif = 2131230931;
        public static final int file_ic_detail_html = 2131230932;
        public static final int file_ic_detail_jpg = 2131230933;
        public static final int file_ic_detail_mp3 = 2131230934;
        public static final int file_ic_detail_mp4 = 2131230935;
        public static final int file_ic_detail_pdf = 2131230936;
        public static final int file_ic_detail_png = 2131230937;
        public static final int file_ic_detail_ppt = 2131230938;
        public static final int file_ic_detail_rar = 2131230939;
        public static final int file_ic_detail_txt = 2131230940;
        public static final int file_ic_detail_unknow = 2131230941;
        public static final int file_ic_detail_word = 2131230942;
        public static final int file_ic_detail_zip = 2131230943;
        public static final int file_ic_session_excel = 2131230944;
        public static final int file_ic_session_gif = 2131230945;
        public static final int file_ic_session_html = 2131230946;
        public static final int file_ic_session_jpg = 2131230947;
        public static final int file_ic_session_mp3 = 2131230948;
        public static final int file_ic_session_mp4 = 2131230949;
        public static final int file_ic_session_pdf = 2131230950;
        public static final int file_ic_session_png = 2131230951;
        public static final int file_ic_session_ppt = 2131230952;
        public static final int file_ic_session_rar = 2131230953;
        public static final int file_ic_session_txt = 2131230954;
        public static final int file_ic_session_unknow = 2131230955;
        public static final int file_ic_session_word = 2131230956;
        public static final int file_ic_session_zip = 2131230957;
        public static final int global_blue_round_box_4 = 2131230958;
        public static final int ic_arrow_right_file_picker = 2131230977;
        public static final int ic_back_file_picker = 2131230978;
        public static final int ic_bt_file_picker = 2131230979;
        public static final int ic_capture_bg = 2131230980;
        public static final int ic_capture_btn_1 = 2131230981;
        public static final int ic_capture_delete = 2131230982;
        public static final int ic_capture_light_off = 2131230983;
        public static final int ic_capture_light_on = 2131230984;
        public static final int ic_capture_switch = 2131230985;
        public static final int ic_compressed_file_picker = 2131230986;
        public static final int ic_empty_file_list_file_picker = 2131230987;
        public static final int ic_excel_file_picker = 2131230988;
        public static final int ic_exec_file_picker = 2131230989;
        public static final int ic_folder_file_picker = 2131230990;
        public static final int ic_html_file_picker = 2131230991;
        public static final int ic_image_file_picker = 2131230992;
        public static final int ic_mtrl_chip_checked_black = 2131230996;
        public static final int ic_mtrl_chip_checked_circle = 2131230997;
        public static final int ic_mtrl_chip_close_circle = 2131230998;
        public static final int ic_music_file_picker = 2131230999;
        public static final int ic_pdf_file_picker = 2131231002;
        public static final int ic_select_imge_from_local = 2131231004;
        public static final int ic_txt_file_picker = 2131231007;
        public static final int ic_unknown_file_picker = 2131231008;
        public static final int ic_video_file_picker = 2131231009;
        public static final int ic_word_file_picker = 2131231010;
        public static final int icon_add = 2131231011;
        public static final int icon_bqzl = 2131231012;
        /**
         * This and icon_camera_closed are blank finals set to 2131231013 and 2131231014, between
         * icon_bqzl at 2131231012 and icon_delete at 2131231017. The two names differ by one
         * letter but hold different values.
         */
        public static final int icon_camera_close;
        /**
         * This is set to 2131231014 in the static block, one above icon_camera_close.
         */
        public static final int icon_camera_closed;
        public static final int icon_delete = 2131231017;
        public static final int icon_free_template = 2131231019;
        public static final int icon_full = 2131231020;
        public static final int icon_loading = 2131231022;
        public static final int icon_patient_remark = 2131231031;
        public static final int icon_photo_normal = 2131231032;
        public static final int icon_pneumonia_template = 2131231033;
        public static final int icon_take_photo = 2131231042;
        public static final int icon_video = 2131231044;
        public static final int image_choose_normal = 2131231047;
        public static final int image_choose_selected = 2131231048;
        public static final int image_choose_selector = 2131231049;
        public static final int image_original_selected = 2131231050;
        public static final int image_original_selector = 2131231051;
        public static final int image_preview_choose_selected = 2131231052;
        public static final int image_preview_choose_selector = 2131231053;
        /**
         * The three loading fields share a name but not a value: 2131231104 here, 2131296882 in
         * IdRes and 2131755242 in StringRes.
         */
        public static final int loading = 2131231104;
        public static final int message_plus_file_normal = 2131231112;
        public static final int message_plus_file_pressed = 2131231113;
        public static final int message_plus_file_selector = 2131231114;
        public static final int model_icon = 2131231116;
        public static final int mtrl_snackbar_background = 2131231118;
        public static final int mtrl_tabs_default_indicator = 2131231119;
        public static final int navigation_empty_icon = 2131231120;
        public static final int nim_actionbar_black_bg = 2131231122;
        public static final int nim_actionbar_dark_back_icon = 2131231123;
        public static final int nim_actionbar_dark_logo_icon = 2131231124;
        public static final int nim_actionbar_nest_dark_logo = 2131231125;
        public static final int nim_actionbar_search_dark_icon = 2131231126;
        public static final int nim_actionbar_white_back_icon = 2131231127;
        public static final int nim_admin_icon = 2131231128;
        public static final int nim_align_bottom_green_btn_selector = 2131231129;
        public static final int nim_arrow_right = 2131231130;
        public static final int nim_audio_animation_list_left = 2131231131;
        public static final int nim_audio_animation_list_left_1 = 2131231132;
        public static final int nim_audio_animation_list_left_2 = 2131231133;
        public static final int nim_audio_animation_list_left_3 = 2131231134;
        public static final int nim_audio_animation_list_right = 2131231135;
        public static final int nim_audio_animation_list_right_1 = 2131231136;
        public static final int nim_audio_animation_list_right_2 = 2131231137;
        public static final int nim_audio_animation_list_right_3 = 2131231138;
        public static final int nim_avatar_default = 2131231139;
        public static final int nim_avatar_group = 2131231140;
        public static final int nim_bg_edittext_rectangle = 2131231141;
        public static final int nim_bg_edittext_rectangle_focused = 2131231142;
        public static final int nim_bg_edittext_rectangle_normal = 2131231143;
        public static final int nim_bg_message_tip = 2131231144;
        public static final int nim_blue_edit_text_bg = 2131231145;
        public static final int nim_bottom_divider_match_parent_selector = 2131231146;
        public static final int nim_cameras = 2131231147;
        public static final int nim_cameras_hover = 2131231148;
        public static final int nim_cameras_selector = 2131231149;
        public static final int nim_cancel_record_red_bg = 2131231150;
        public static final int nim_chatroom_robot_link_view_press_round = 2131231151;
        public static final int nim_chatroom_robot_link_view_round = 2131231152;
        public static final int nim_chatroom_robot_link_view_selector = 2131231153;
        public static final int nim_contact_checkbox_checked_green = 2131231154;
        public static final int nim_contact_checkbox_checked_grey = 2131231155;
        public static final int nim_contact_checkbox_unchecked = 2131231156;
        public static final int nim_contact_hit_letter_bg = 2131231157;
        public static final int nim_contact_letter_view_hit_point = 2131231158;
        public static final int nim_contact_list_item_selecter = 2131231159;
        public static final int nim_contact_select_dot_avatar = 2131231160;
        public static final int nim_default_img = 2131231161;
        public static final int nim_default_img_failed = 2131231162;
        public static final int nim_dialog_toast_bg = 2131231163;
        public static final int nim_easy_edit_text_dialog_bg = 2131231164;
        public static final int nim_emoji_ck_bg = 2131231165;
        public static final int nim_emoji_del = 2131231166;
        public static final int nim_emoji_icon = 2131231167;
        public static final int nim_emoji_icon_inactive = 2131231168;
        public static final int nim_emoji_item_selector = 2131231169;
        public static final int nim_explosion = 2131231170;
        public static final int nim_explosion_five = 2131231171;
        public static final int nim_explosion_four = 2131231172;
        public static final int nim_explosion_one = 2131231173;
        public static final int nim_explosion_three = 2131231174;
        public static final int nim_explosion_two = 2131231175;
        public static final int nim_g_download_progress_bar = 2131231176;
        public static final int nim_g_download_progress_bar_bg = 2131231177;
        public static final int nim_g_ic_failed_small = 2131231178;
        public static final int nim_g_image_preview_white_btn_selecter = 2131231179;
        public static final int nim_g_unread_badge = 2131231180;
        public static final int nim_gray_edit_text_bg = 2131231181;
        public static final int nim_grey_delete_icon = 2131231182;
        public static final int nim_ic_failed = 2131231183;
        public static final int nim_ic_menu_normal = 2131231184;
        public static final int nim_ic_menu_pressed = 2131231185;
        public static final int nim_ic_menu_selector = 2131231186;
        public static final int nim_ic_message_actionbar_team = 2131231187;
        public static final int nim_ic_trans_fail = 2131231188;
        public static final int nim_icon_download_pause = 2131231189;
        public static final int nim_icon_download_resume = 2131231190;
        public static final int nim_icon_edit_delete = 2131231191;
        public static final int nim_icon_reddot = 2131231192;
        public static final int nim_image_default = 2131231193;
        public static final int nim_image_download_failed = 2131231194;
        public static final int nim_list_item_bg_selecter = 2131231195;
        public static final int nim_list_item_selector = 2131231196;
        public static final int nim_loading_small_white = 2131231197;
        public static final int nim_location_bk = 2131231198;
        public static final int nim_main_tab_new_message_notify = 2131231199;
        public static final int nim_master_icon = 2131231200;
        public static final int nim_message_activity_top_tip = 2131231201;
        public static final int nim_message_audio_playing_left_blue_bg = 2131231202;
        public static final int nim_message_audio_playing_right_blue_bg = 2131231203;
        public static final int nim_message_button_bottom_add_selector = 2131231204;
        public static final int nim_message_button_bottom_audio_selector = 2131231205;
        public static final int nim_message_button_bottom_emoji_selector = 2131231206;
        public static final int nim_message_button_bottom_send_selector = 2131231207;
        public static final int nim_message_button_bottom_text_selector = 2131231208;
        public static final int nim_message_input_edittext_box = 2131231209;
        public static final int nim_message_input_edittext_box_pressed = 2131231210;
        public static final int nim_message_input_emotion = 2131231211;
        public static final int nim_message_input_emotion_pressed = 2131231212;
        public static final int nim_message_input_keyboard = 2131231213;
        public static final int nim_message_input_keyboard_pressed = 2131231214;
        public static final int nim_message_input_plus = 2131231215;
        public static final int nim_message_input_plus_pressed = 2131231216;
        public static final int nim_message_input_send_normal = 2131231217;
        public static final int nim_message_input_send_pressed = 2131231218;
        public static final int nim_message_input_voice_normal = 2131231219;
        public static final int nim_message_input_voice_pressed = 2131231220;
        public static final int nim_message_item_left_selector = 2131231221;
        public static final int nim_message_item_right_selector = 2131231222;
        public static final int nim_message_item_round_bg = 2131231223;
        public static final int nim_message_left_white_bg = 2131231224;
        public static final int nim_message_left_white_bg_pressed = 2131231225;
        public static final int nim_message_plus_location_normal = 2131231226;
        public static final int nim_message_plus_location_pressed = 2131231227;
        public static final int nim_message_plus_location_selector = 2131231228;
        public static final int nim_message_plus_photo_normal = 2131231229;
        public static final int nim_message_plus_photo_pressed = 2131231230;
        public static final int nim_message_plus_photo_selector = 2131231231;
        public static final int nim_message_plus_video_normal = 2131231232;
        public static final int nim_message_plus_video_pressed = 2131231233;
        public static final int nim_message_plus_video_selector = 2131231234;
        public static final int nim_message_right_blue_bg = 2131231235;
        public static final int nim_message_right_blue_bg_pressed = 2131231236;
        public static final int nim_message_unread_news_icon_normal = 2131231237;
        public static final int nim_message_unread_news_icon_pressed = 2131231238;
        public static final int nim_message_unread_news_icon_selector = 2131231239;
        public static final int nim_message_view_bottom = 2131231240;
        public static final int nim_messages_list_empty_bg = 2131231241;
        public static final int nim_moon_page_selected = 2131231242;
        public static final int nim_moon_page_unselected = 2131231243;
        public static final int nim_music_icon_play = 2131231244;
        public static final int nim_new_message_notify = 2131231245;
        public static final int nim_nim_action_bar_button_selector = 2131231246;
        public static final int nim_picker_image_normal = 2131231247;
        public static final int nim_picker_image_selected = 2131231248;
        public static final int nim_picker_orignal_checked = 2131231249;
        public static final int nim_picker_orignal_normal = 2131231250;
        public static final int nim_picker_preview_btn_selector = 2131231251;
        public static final int nim_picker_preview_disable = 2131231252;
        public static final int nim_picker_preview_normal = 2131231253;
        public static final int nim_picker_preview_pressed = 2131231254;
        public static final int nim_picker_preview_unselected = 2131231255;
        public static final int nim_placeholder_normal_impl = 2131231256;
        public static final int nim_placeholder_video_impl = 2131231257;
        public static final int nim_play_btn_select = 2131231258;
        public static final int nim_popup_menu_bg = 2131231259;
        public static final int nim_popup_menu_item_black_selector = 2131231260;
        public static final int nim_popup_menu_item_selector = 2131231261;
        public static final int nim_portrait_mask_round = 2131231262;
        public static final int nim_portrait_mask_square = 2131231263;
        public static final int nim_progress_bar_background = 2131231264;
        public static final int nim_progress_bar_foreground = 2131231265;
        public static final int nim_progress_small_white = 2131231266;
        public static final int nim_recent_contact_ic_sending = 2131231267;
        public static final int nim_recent_contact_sticky_selecter = 2131231268;
        public static final int nim_record_start = 2131231269;
        public static final int nim_record_video = 2131231270;
        public static final int nim_red_round_button = 2131231271;
        public static final int nim_red_round_button_pressed = 2131231272;
        public static final int nim_red_round_button_selector = 2131231273;
        public static final int nim_robot_link_view_bg = 2131231274;
        public static final int nim_robot_link_view_press_bg = 2131231275;
        public static final int nim_robot_link_view_press_round = 2131231276;
        public static final int nim_robot_link_view_round = 2131231277;
        public static final int nim_robot_link_view_selector = 2131231278;
        public static final int nim_sample_footer_loading = 2131231279;
        public static final int nim_sample_footer_loading_progress = 2131231280;
        public static final int nim_scrollbar_handle_holo_dark = 2131231281;
        public static final int nim_section_choose_all_selector = 2131231282;
        public static final int nim_selector_capture_light = 2131231283;
        public static final int nim_selector_grid_camera_bg = 2131231284;
        public static final int nim_selector_widget_video_view_full_bg = 2131231285;
        public static final int nim_semitransparency_selector = 2131231286;
        public static final int nim_shape_gradient_black = 2131231287;
        public static final int nim_slide_toggle = 2131231288;
        public static final int nim_slide_toggle_off = 2131231289;
        public static final int nim_slide_toggle_on = 2131231290;
        public static final int nim_sticker_button_background_normal_layer_list = 2131231291;
        public static final int nim_sticker_button_background_pressed_layer_list = 2131231292;
        public static final int nim_team_admin_icon = 2131231293;
        public static final int nim_team_create_btn = 2131231294;
        public static final int nim_team_create_btn_pressed = 2131231295;
        public static final int nim_team_create_btn_selector = 2131231296;
        public static final int nim_team_member_add_normal = 2131231297;
        public static final int nim_team_member_add_pressed = 2131231298;
        public static final int nim_team_member_add_selector = 2131231299;
        public static final int nim_team_member_delete_normal = 2131231300;
        public static final int nim_team_member_delete_pressed = 2131231301;
        public static final int nim_team_member_delete_selector = 2131231302;
        public static final int nim_team_member_item_delete_icon = 2131231303;
        public static final int nim_team_owner_icon = 2131231304;
        public static final int nim_touch_bg = 2131231305;
        public static final int nim_unsupport_mime_type = 2131231306;
        public static final int nim_video_capture_start_btn = 2131231307;
        public static final int nim_video_capture_stop_btn = 2131231308;
        public static final int nim_video_play_icon = 2131231309;
        public static final int nim_video_play_icon_pressed = 2131231310;
        public static final int nim_video_play_icon_selector = 2131231311;
        public static final int nim_view_pager_indicator_selector = 2131231312;
        public static final int nim_watch_video_download_progress_background = 2131231313;
        public static final int nim_watch_video_download_progress_foreground = 2131231314;
        public static final int no_chufang_bg = 2131231315;
        public static final int notification_action_background = 2131231316;
        public static final int notification_bg = 2131231317;
        public static final int notification_bg_low = 2131231318;
        public static final int notification_bg_low_normal = 2131231319;
        public static final int notification_bg_low_pressed = 2131231320;
        public static final int notification_bg_normal = 2131231321;
        public static final int notification_bg_normal_pressed = 2131231322;
        public static final int notification_icon_background = 2131231324;
        public static final int notification_template_icon_bg = 2131231325;
        public static final int notification_template_icon_low_bg = 2131231326;
        public static final int notification_tile_bg = 2131231327;
        public static final int notify_panel_notification_icon_bg = 2131231328;
        public static final int pop_bg_big = 2131231329;
        public static final int pop_bg_small = 2131231330;
        public static final int progressbar_horizontal = 2131231335;
        public static final int rec_loading_file_picker = 2131231336;
        public static final int reduce_chat_icon = 2131231337;
        public static final int sample_footer_loading = 2131231341;
        public static final int sample_footer_loading_progress = 2131231342;
        public static final int save_to_model_icon = 2131231343;
        public static final int search_icon = 2131231345;
        public static final int seedoctor_jckd_icon = 2131231346;
        public static final int seedoctor_jwjy_icon = 2131231347;
        public static final int seedoctor_jykd_icon = 2131231348;
        public static final int seedoctor_kjcf_icon = 2131231349;
        public static final int seedoctor_twwz_icon = 2131231353;
        public static final int seedoctor_txbl_icon = 2131231354;
        public static final int seedoctor_yspwz_icon = 2131231356;
        public static final int shape_corner = 2131231363;
        public static final int shape_gray_border = 2131231364;
        public static final int shape_red_point = 2131231365;
        public static final int tooltip_frame_dark = 2131231373;
        public static final int tooltip_frame_light = 2131231374;
        public static final int ucrop_ic_angle = 2131231375;
        public static final int ucrop_ic_crop = 2131231376;
        public static final int ucrop_ic_cross = 2131231377;
        public static final int ucrop_ic_done = 2131231378;
        public static final int ucrop_ic_next = 2131231379;
        public static final int ucrop_ic_reset = 2131231380;
        public static final int ucrop_ic_rotate = 2131231381;
        public static final int ucrop_ic_scale = 2131231382;
        public static final int ucrop_shadow_upside = 2131231383;
        public static final int ucrop_vector_ic_crop = 2131231384;
        public static final int ucrop_vector_loader = 2131231385;
        public static final int ucrop_vector_loader_animated = 2131231386;
        public static final int up_icon = 2131231387;
        public static final int updateapp_icon = 2131231388;
        public static final int user_doctor_boy = 2131231389;
        public static final int user_doctor_girl = 2131231390;
        public static final int user_photo_boy = 2131231391;
        public static final int user_photo_girl = 2131231392;
        public static final int video_chat_user_1 = 2131231393;
        public static final int video_chat_user_2 = 2131231394;
        /**
         * IdRes.video_icon is 2131297629, while this drawable is 2131231395. The four video_ysq
         * blank finals take the next four values.
         */
        public static final int video_icon = 2131231395;
        /**
         * This blank final gets 2131231396 in the static block.
         */
        public static final int video_ysq_close_icon;
        /**
         * This is set to 2131231397 in the static block.
         */
        public static final int video_ysq_gray_icon;
        /**
         * This is set to 2131231398 in the static block.
         */
        public static final int video_ysq_laba_icon_1;
        /**
         * This is set to 2131231399. white_back_icon follows at 2131231401.
         */
        public static final int video_ysq_laba_icon_2;
        /**
         * This is the highest DrawableRes value, 2131231401.
         */
        public static final int white_back_icon = 2131231401;

        static {
            // Assigns the eight DrawableRes blank finals. Each one must appear here once, and
            // adding an initializer on a declaration above as well would be a compile error.
            chattext_inputtext_icon = 2131230870;
            chattext_voice2_icon = 2131230877;
            icon_camera_close = 2131231013;
            icon_camera_closed = 2131231014;
            video_ysq_close_icon = 2131231396;
            video_ysq_gray_icon = 2131231397;
            video_ysq_laba_icon_1 = 2131231398;
            // No call is made in this block, so video_ysq_laba_icon_2 and the others are never
            // seen as 0 by code outside DrawableRes.
            video_ysq_laba_icon_2 = 2131231399;
        }
    }

    /**
     * The class is not final so that the lowercase color class can extend it. Values rise from
     * GreyWhite at 2131099648 to white_opacity_80 at 2131099963.
     */
    public static class ColorRes {

        /**
         * This is the lowest ColorRes value, 2131099648.
         */
        public static final int GreyWhite = 2131099648;
        public static final int _1e000000 = 2131099649;
        public static final int _26000000 = 2131099650;
        public static final int _30000000 = 2131099651;
        public static final int _4d000000 = 2131099652;
        public static final int _80000000 = 2131099653;
        public static final int _99000000 = 2131099654;
        public static final int _b2000000 = 2131099655;
        public static final int _c0000000 = 2131099656;
        public static final int _cc000000 = 2131099657;
        public static final int _ccffffff = 2131099658;
        public static final int _ff00E8F8 = 2131099659;
        public static final int _ff141623 = 2131099660;
        public static final int _xpopup_content_color = 2131099661;
        public static final int _xpopup_list_divider = 2131099662;
        public static final int _xpopup_title_color = 2131099663;
        public static final int abc_background_cache_hint_selector_material_dark = 2131099664;
        public static final int abc_background_cache_hint_selector_material_light = 2131099665;
        public static final int abc_btn_colored_borderless_text_material = 2131099666;
        public static final int abc_btn_colored_text_material = 2131099667;
        public static final int abc_color_highlight_material = 2131099668;
        public static final int abc_hint_foreground_material_dark = 2131099669;
        public static final int abc_hint_foreground_material_light = 2131099670;
        public static final int abc_input_method_navigation_guard = 2131099671;
        public static final int abc_primary_text_disable_only_material_dark = 2131099672;
        public static final int abc_primary_text_disable_only_material_light = 2131099673;
        public static final int abc_primary_text_material_dark = 2131099674;
        public static final int abc_primary_text_material_light = 2131099675;
        public static final int abc_search_url_text = 2131099676;
        public static final int abc_search_url_text_normal = 2131099677;
        public static final int abc_search_url_text_pressed = 2131099678;
        public static final int abc_search_url_text_selected = 2131099679;
        public static final int abc_secondary_text_material_dark = 2131099680;
        public static final int abc_secondary_text_material_light = 2131099681;
        public static final int abc_tint_btn_checkable = 2131099682;
        public static final int abc_tint_default = 2131099683;
        public static final int abc_tint_edittext = 2131099684;
        public static final int abc_tint_seek_thumb = 2131099685;
        public static final int abc_tint_spinner = 2131099686;
        public static final int abc_tint_switch_track = 2131099687;
        public static final int accent_material_dark = 2131099688;
        public static final int accent_material_light = 2131099689;
        public static final int action_bar_black_title_1f1f1f = 2131099690;
        public static final int action_bar_black_title_color = 2131099691;
        public static final int app_bg = 2131099692;
        public static final int app_black = 2131099693;
        public static final int app_blue = 2131099694;
        public static final int app_grayline = 2131099695;
        public static final int app_hint = 2131099696;
        public static final int app_red = 2131099697;
        public static final int app_text_gray = 2131099698;
        public static final int app_white = 2131099699;
        public static final int background_floating_material_dark = 2131099700;
        public static final int background_floating_material_light = 2131099701;
        public static final int background_material_dark = 2131099702;
        public static final int background_material_light = 2131099703;
        /**
         * This is the only blank final in ColorRes. The static block sets it to 2131099704,
         * between background_material_light at 2131099703 and black_alpha_60 at 2131099705.
         * Because it is not a constant, it cannot be a switch case label, while its constant
         * neighbours can.
         */
        public static final int black;
        public static final int black_alpha_60 = 2131099705;
        public static final int black_opacity_15 = 2131099706;
        public static final int black_opacity_20 = 2131099707;
        public static final int black_opacity_30 = 2131099708;
        public static final int black_opacity_50 = 2131099709;
        public static final int black_opacity_60 = 2131099710;
        public static final int black_opacity_70 = 2131099711;
        public static final int black_opacity_75 = 2131099712;
        public static final int black_opacity_80 = 2131099713;
        public static final int bright_foreground_disabled_material_dark = 2131099714;
        public static final int bright_foreground_disabled_material_light = 2131099715;
        public static final int bright_foreground_inverse_material_dark = 2131099716;
        public static final int bright_foreground_inverse_material_light = 2131099717;
        public static final int bright_foreground_material_dark = 2131099718;
        public static final int bright_foreground_material_light = 2131099719;
        public static final int button_material_dark = 2131099720;
        public static final int button_material_light = 2131099721;
        public static final int cardview_dark_background = 2131099722;
        public static final int cardview_light_background = 2131099723;
        public static final int cardview_shadow_end_color = 2131099724;
        public static final int cardview_shadow_start_color = 2131099725;
        public static final int colorAccent = 2131099726;
        public static final int colorPrimary = 2131099727;
        public static final int colorPrimaryDark = 2131099728;
        public static final int color_1a1a1a = 2131099729;
        public static final int color_1f = 2131099730;
        public static final int color_222222 = 2131099731;
        public static final int color_33 = 2131099732;
        public static final int color_333333 = 2131099733;
        public static final int color_55 = 2131099734;
        /**
         * color_5F83F6 at 2131099735 and color_5f83f6 at 2131099738 are two distinct fields whose
         * names differ only in letter case. Java treats them as separate identifiers with separate
         * values.
         */
        public static final int color_5F83F6 = 2131099735;
        public static final int color_5F83F6_alpha_80 = 2131099736;
        public static final int color_5c88ef = 2131099737;
        /**
         * This is 2131099738, three above color_5F83F6, even though the names differ only in
         * letter case.
         */
        public static final int color_5f83f6 = 2131099738;
        public static final int color_7ed321 = 2131099739;
        public static final int color_7f111111 = 2131099740;
        public static final int color_999999 = 2131099741;
        public static final int color_9e = 2131099742;
        public static final int color_aaaaaa_content_text = 2131099743;
        public static final int color_activity_blue_bg = 2131099744;
        public static final int color_ae = 2131099745;
        public static final int color_b3b3b3 = 2131099746;
        public static final int color_background = 2131099747;
        public static final int color_black_000000_88_transparent = 2131099748;
        public static final int color_black_333333 = 2131099749;
        public static final int color_black_333333_90_transparent = 2131099750;
        public static final int color_black_b3000000 = 2131099751;
        public static final int color_black_ff333333 = 2131099752;
        public static final int color_black_ff666666 = 2131099753;
        public static final int color_black_ff999999 = 2131099754;
        public static final int color_blue_0888ff = 2131099755;
        public static final int color_cc = 2131099756;
        public static final int color_cccccc = 2131099757;
        public static final int color_d5d5d5 = 2131099758;
        public static final int color_eeeeee = 2131099759;
        public static final int color_f1 = 2131099760;
        public static final int color_f1_transparent = 2131099761;
        public static final int color_f1f1f2 = 2131099762;
        public static final int color_gray_bfc2c5 = 2131099763;
        public static final int color_gray_cbd0d8 = 2131099764;
        public static final int color_gray_d9d9d9 = 2131099765;
        public static final int color_green_00d3a9 = 2131099766;
        public static final int color_green_01d9ae = 2131099767;
        public static final int color_green_disable = 2131099768;
        public static final int color_green_text_view_selector = 2131099769;
        public static final int color_grey_555555 = 2131099770;
        public static final int color_grey_999999 = 2131099771;
        public static final int color_grey_ababab = 2131099772;
        public static final int color_grey_eaeaea = 2131099773;
        public static final int color_message_default_bg = 2131099774;
        public static final int color_picker_preview_selector = 2131099775;
        public static final int color_red_ccfa3c55 = 2131099776;
        public static final int color_split_line_cccccc = 2131099777;
        public static final int color_split_line_d9d9d9 = 2131099778;
        public static final int color_yellow_796413 = 2131099779;
        public static final int color_yellow_b39729 = 2131099780;
        public static final int contact_letter_idx_bg = 2131099781;
        public static final int contact_list_hover = 2131099782;
        public static final int contact_search_hit = 2131099783;
        public static final int contacts_letters_color = 2131099784;
        public static final int crane_button_focus = 2131099785;
        public static final int crane_color_accent = 2131099786;
        public static final int crane_color_primary = 2131099787;
        public static final int crane_color_primary_dark = 2131099788;
        public static final int crane_swl_color_1 = 2131099789;
        public static final int crane_swl_color_2 = 2131099790;
        public static final int crane_swl_color_3 = 2131099791;
        public static final int crane_swl_color_4 = 2131099792;
        public static final int crane_swl_color_5 = 2131099793;
        public static final int crane_textColor_Primary = 2131099794;
        public static final int crane_text_color = 2131099795;
        public static final int design_bottom_navigation_shadow_color = 2131099796;
        public static final int design_default_color_primary = 2131099797;
        public static final int design_default_color_primary_dark = 2131099798;
        public static final int design_error = 2131099799;
        public static final int design_fab_shadow_end_color = 2131099800;
        public static final int design_fab_shadow_mid_color = 2131099801;
        public static final int design_fab_shadow_start_color = 2131099802;
        public static final int design_fab_stroke_end_inner_color = 2131099803;
        public static final int design_fab_stroke_end_outer_color = 2131099804;
        public static final int design_fab_stroke_top_inner_color = 2131099805;
        public static final int design_fab_stroke_top_outer_color = 2131099806;
        public static final int design_snackbar_background_color = 2131099807;
        public static final int design_tint_password_toggle = 2131099808;
        public static final int dialogplus_black_overlay = 2131099809;
        public static final int dialogplus_card_shadow = 2131099810;
        public static final int dim_foreground_disabled_material_dark = 2131099811;
        public static final int dim_foreground_disabled_material_light = 2131099812;
        public static final int dim_foreground_material_dark = 2131099813;
        public static final int dim_foreground_material_light = 2131099814;
        public static final int error_color_material_dark = 2131099815;
        public static final int error_color_material_light = 2131099816;
        public static final int foreground_material_dark = 2131099819;
        public static final int foreground_material_light = 2131099820;
        public static final int global_bg = 2131099821;
        public static final int gray7 = 2131099822;
        public static final int green_4DC0A4 = 2131099823;
        public static final int grey = 2131099824;
        public static final int highlighted_text_material_dark = 2131099825;
        public static final int highlighted_text_material_light = 2131099826;
        public static final int im_list_select_hover = 2131099827;
        public static final int image_checked_color_selector = 2131099828;
        public static final int input_panel_text_color_757572 = 2131099829;
        public static final int item_hover = 2131099830;
        public static final int left_ball_color = 2131099831;
        public static final int light = 2131099832;
        public static final int main_bg_color = 2131099833;
        public static final int material_blue_grey_800 = 2131099834;
        public static final int material_blue_grey_900 = 2131099835;
        public static final int material_blue_grey_950 = 2131099836;
        public static final int material_deep_teal_200 = 2131099837;
        public static final int material_deep_teal_500 = 2131099838;
        public static final int material_grey_100 = 2131099839;
        public static final int material_grey_300 = 2131099840;
        public static final int material_grey_50 = 2131099841;
        public static final int material_grey_600 = 2131099842;
        public static final int material_grey_800 = 2131099843;
        public static final int material_grey_850 = 2131099844;
        public static final int material_grey_900 = 2131099845;
        public static final int mtrl_bottom_nav_colored_item_tint = 2131099848;
        public static final int mtrl_bottom_nav_item_tint = 2131099849;
        public static final int mtrl_btn_bg_color_disabled = 2131099850;
        public static final int mtrl_btn_bg_color_selector = 2131099851;
        public static final int mtrl_btn_ripple_color = 2131099852;
        public static final int mtrl_btn_stroke_color_selector = 2131099853;
        public static final int mtrl_btn_text_btn_ripple_color = 2131099854;
        public static final int mtrl_btn_text_color_disabled = 2131099855;
        public static final int mtrl_btn_text_color_selector = 2131099856;
        public static final int mtrl_btn_transparent_bg_color = 2131099857;
        public static final int mtrl_chip_background_color = 2131099858;
        public static final int mtrl_chip_close_icon_tint = 2131099859;
        public static final int mtrl_chip_ripple_color = 2131099860;
        public static final int mtrl_chip_text_color = 2131099861;
        public static final int mtrl_fab_ripple_color = 2131099862;
        public static final int mtrl_scrim_color = 2131099863;
        public static final int mtrl_tabs_colored_ripple_color = 2131099864;
        public static final int mtrl_tabs_icon_color_selector = 2131099865;
        public static final int mtrl_tabs_icon_color_selector_colored = 2131099866;
        public static final int mtrl_tabs_legacy_text_color_selector = 2131099867;
        public static final int mtrl_tabs_ripple_color = 2131099868;
        public static final int mtrl_text_btn_text_color_selector = 2131099869;
        public static final int mtrl_textinput_default_box_stroke_color = 2131099870;
        public static final int mtrl_textinput_disabled_color = 2131099871;
        public static final int mtrl_textinput_filled_box_default_background_color = 2131099872;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131099873;
        public static final int notification_action_color_filter = 2131099874;
        public static final int notification_icon_bg_color = 2131099875;
        public static final int notification_material_background_media_default_color = 2131099876;
        public static final int press_mask = 2131099877;
        public static final int primary_dark_material_dark = 2131099878;
        public static final int primary_dark_material_light = 2131099879;
        public static final int primary_material_dark = 2131099880;
        public static final int primary_material_light = 2131099881;
        public static final int primary_text_default_material_dark = 2131099882;
        public static final int primary_text_default_material_light = 2131099883;
        public static final int primary_text_disabled_material_dark = 2131099884;
        public static final int primary_text_disabled_material_light = 2131099885;
        public static final int rail_button_focus = 2131099886;
        public static final int rail_color_accent = 2131099887;
        public static final int rail_color_primary = 2131099888;
        public static final int rail_color_primary_dark = 2131099889;
        public static final int rail_swl_color_1 = 2131099890;
        public static final int rail_swl_color_2 = 2131099891;
        public static final int rail_swl_color_3 = 2131099892;
        public static final int rail_swl_color_4 = 2131099893;
        public static final int rail_swl_color_5 = 2131099894;
        public static final int rail_textColor_Primary = 2131099895;
        public static final int rail_text_color = 2131099896;
        public static final int reply_button_focus = 2131099897;
        public static final int reply_color_accent = 2131099898;
        public static final int reply_color_primary = 2131099899;
        public static final int reply_color_primary_dark = 2131099900;
        public static final int reply_swl_color_1 = 2131099901;
        public static final int reply_swl_color_2 = 2131099902;
        public static final int reply_swl_color_3 = 2131099903;
        public static final int reply_swl_color_4 = 2131099904;
        public static final int reply_swl_color_5 = 2131099905;
        public static final int reply_textColor_Primary = 2131099906;
        public static final int reply_text_color = 2131099907;
        public static final int right_ball_color = 2131099908;
        public static final int ripple_material_dark = 2131099909;
        public static final int ripple_material_light = 2131099910;
        public static final int robot_link_element_text_blue = 2131099911;
        public static final int secondary_text_default_material_dark = 2131099912;
        public static final int secondary_text_default_material_light = 2131099913;
        public static final int secondary_text_disabled_material_dark = 2131099914;
        public static final int secondary_text_disabled_material_light = 2131099915;
        public static final int shrine_button_focus = 2131099916;
        public static final int shrine_color_accent = 2131099917;
        public static final int shrine_color_primary = 2131099918;
        public static final int shrine_color_primary_dark = 2131099919;
        public static final int shrine_swl_color_1 = 2131099920;
        public static final int shrine_swl_color_2 = 2131099921;
        public static final int shrine_swl_color_3 = 2131099922;
        public static final int shrine_swl_color_4 = 2131099923;
        public static final int shrine_swl_color_5 = 2131099924;
        public static final int shrine_textColor_Primary = 2131099925;
        public static final int shrine_text_color = 2131099926;
        public static final int split_line_grey_color_d9d9d9 = 2131099927;
        public static final int switch_thumb_disabled_material_dark = 2131099928;
        public static final int switch_thumb_disabled_material_light = 2131099929;
        public static final int switch_thumb_material_dark = 2131099930;
        public static final int switch_thumb_material_light = 2131099931;
        public static final int switch_thumb_normal_material_dark = 2131099932;
        public static final int switch_thumb_normal_material_light = 2131099933;
        public static final int title_color_01d9ae = 2131099934;
        public static final int tooltip_background_dark = 2131099935;
        public static final int tooltip_background_light = 2131099936;
        public static final int transparent = 2131099937;
        public static final int ucrop_color_crop_background = 2131099938;
        public static final int ucrop_color_default_crop_frame = 2131099939;
        public static final int ucrop_color_default_crop_grid = 2131099940;
        public static final int ucrop_color_default_dimmed = 2131099941;
        public static final int ucrop_color_default_logo = 2131099942;
        public static final int ucrop_color_progress_wheel_line = 2131099943;
        public static final int ucrop_color_statusbar = 2131099944;
        public static final int ucrop_color_toolbar = 2131099945;
        public static final int ucrop_color_toolbar_widget = 2131099946;
        public static final int ucrop_color_widget = 2131099947;
        public static final int ucrop_color_widget_active = 2131099948;
        public static final int ucrop_color_widget_background = 2131099949;
        public static final int ucrop_color_widget_text = 2131099950;
        public static final int ucrop_scale_text_view_selector = 2131099951;
        public static final int versionchecklib_theme_color = 2131099952;
        public static final int white = 2131099953;
        public static final int white_alpha_10 = 2131099954;
        public static final int white_alpha_15 = 2131099955;
        public static final int white_alpha_20 = 2131099956;
        public static final int white_alpha_23 = 2131099957;
        public static final int white_alpha_30 = 2131099958;
        public static final int white_alpha_45 = 2131099959;
        public static final int white_alpha_5 = 2131099960;
        public static final int white_alpha_50 = 2131099961;
        public static final int white_alpha_60 = 2131099962;
        /**
         * This is the highest ColorRes value, 2131099963.
         */
        public static final int white_opacity_80 = 2131099963;

        static {
            // black is the single field assigned here. Reading ColorRes.black, or color.black
            // through the subclass, runs this block first.
            black = 2131099704;
        }
    }

    /**
     * The class is final, so unlike LayoutRes, IdRes, DrawableRes and ColorRes it has no lowercase
     * alias. Values rise from ERR_UNKNOWN at 2131755008 to without_content at 2131755510. Many
     * names repeat names in IdRes, such as back, add, ok, close and edit, but with unrelated
     * values.
     */
    public static final class StringRes {

        /**
         * This is the lowest StringRes value, 2131755008.
         */
        public static final int ERR_UNKNOWN = 2131755008;
        public static final int abc_action_bar_home_description = 2131755009;
        public static final int abc_action_bar_up_description = 2131755010;
        public static final int abc_action_menu_overflow_description = 2131755011;
        public static final int abc_action_mode_done = 2131755012;
        public static final int abc_activity_chooser_view_see_all = 2131755013;
        public static final int abc_activitychooserview_choose_application = 2131755014;
        public static final int abc_capital_off = 2131755015;
        public static final int abc_capital_on = 2131755016;
        public static final int abc_font_family_body_1_material = 2131755017;
        public static final int abc_font_family_body_2_material = 2131755018;
        public static final int abc_font_family_button_material = 2131755019;
        public static final int abc_font_family_caption_material = 2131755020;
        public static final int abc_font_family_display_1_material = 2131755021;
        public static final int abc_font_family_display_2_material = 2131755022;
        public static final int abc_font_family_display_3_material = 2131755023;
        public static final int abc_font_family_display_4_material = 2131755024;
        public static final int abc_font_family_headline_material = 2131755025;
        public static final int abc_font_family_menu_material = 2131755026;
        public static final int abc_font_family_subhead_material = 2131755027;
        public static final int abc_font_family_title_material = 2131755028;
        public static final int abc_menu_alt_shortcut_label = 2131755029;
        public static final int abc_menu_ctrl_shortcut_label = 2131755030;
        public static final int abc_menu_delete_shortcut_label = 2131755031;
        public static final int abc_menu_enter_shortcut_label = 2131755032;
        public static final int abc_menu_function_shortcut_label = 2131755033;
        public static final int abc_menu_meta_shortcut_label = 2131755034;
        public static final int abc_menu_shift_shortcut_label = 2131755035;
        public static final int abc_menu_space_shortcut_label = 2131755036;
        public static final int abc_menu_sym_shortcut_label = 2131755037;
        public static final int abc_prepend_shortcut_label = 2131755038;
        public static final int abc_search_hint = 2131755039;
        public static final int abc_searchview_description_clear = 2131755040;
        public static final int abc_searchview_description_query = 2131755041;
        public static final int abc_searchview_description_search = 2131755042;
        public static final int abc_searchview_description_submit = 2131755043;
        public static final int abc_searchview_description_voice = 2131755044;
        public static final int abc_shareactionprovider_share_with = 2131755045;
        public static final int abc_shareactionprovider_share_with_application = 2131755046;
        public static final int abc_toolbar_collapse_description = 2131755047;
        /**
         * IdRes.add is 2131296317, while this string is 2131755048.
         */
        public static final int add = 2131755048;
        public static final int advanced_team = 2131755049;
        public static final int all_images = 2131755050;
        public static final int app_name = 2131755051;
        public static final int app_name_file_picker = 2131755052;
        public static final int appbar_scrolling_view_behavior = 2131755053;
        public static final int avchat_audio_call_request = 2131755054;
        public static final int avchat_audio_call_wifi_unavailable_tip = 2131755055;
        public static final int avchat_audio_to_video_invitation = 2131755056;
        public static final int avchat_audio_to_video_wait = 2131755057;
        public static final int avchat_be_rejected = 2131755058;
        public static final int avchat_call = 2131755059;
        /**
         * This and the next two fields are blank finals set to 2131755060, 2131755061 and
         * 2131755062. They fill the space between avchat_call at 2131755059 and avchat_cancel at
         * 2131755063.
         */
        public static final int avchat_call_failed;
        /**
         * This is set to 2131755061 in the static block.
         */
        public static final int avchat_call_finish;
        /**
         * This is set to 2131755062, one below avchat_cancel.
         */
        public static final int avchat_call_reject;
        public static final int avchat_cancel = 2131755063;
        /**
         * RawRes also declares avchat_connecting, as a blank final set to 2131689473, while this
         * one is a constant at 2131755064. The two differ in value and in whether they count as
         * constant expressions.
         */
        public static final int avchat_connecting = 2131755064;
        public static final int avchat_hangup = 2131755065;
        public static final int avchat_has_hangup = 2131755066;
        public static final int avchat_has_reject = 2131755067;
        public static final int avchat_in_switch = 2131755068;
        /**
         * This is set to 2131755069 in the static block, after avchat_in_switch at 2131755068.
         */
        public static final int avchat_invalid_channel_id;
        /**
         * This is set to 2131755070, directly below avchat_local_close_camera at 2131755071.
         */
        public static final int avchat_local_call_busy;
        public static final int avchat_local_close_camera = 2131755071;
        /**
         * This blank final becomes 2131755072. avchat_net_error_then_quit follows at 2131755073.
         */
        public static final int avchat_local_protocol_low_version;
        /**
         * This is set to 2131755073, just below avchat_network_grade_0 at 2131755074.
         */
        public static final int avchat_net_error_then_quit;
        public static final int avchat_network_grade_0 = 2131755074;
        public static final int avchat_network_grade_1 = 2131755075;
        public static final int avchat_network_grade_2 = 2131755076;
        public static final int avchat_network_grade_3 = 2131755077;
        public static final int avchat_network_unstable_notificaton = 2131755078;
        /**
         * This is set to 2131755079, between avchat_network_unstable_notificaton at 2131755078 and
         * avchat_no_pick_up at 2131755080.
         */
        public static final int avchat_no_permission;
        public static final int avchat_no_pick_up = 2131755080;
        public static final int avchat_no_pickup_call = 2131755081;
        public static final int avchat_notification = 2131755082;
        /**
         * This is a blank final set to 2131755083. RawRes.avchat_peer_busy is also blank, but at
         * 2131689475.
         */
        public static final int avchat_peer_busy;
        public static final int avchat_peer_close_camera = 2131755084;
        /**
         * This is set to 2131755085, between avchat_peer_close_camera at 2131755084 and
         * avchat_pickup at 2131755086.
         */
        public static final int avchat_peer_protocol_low_version;
        public static final int avchat_pickup = 2131755086;
        public static final int avchat_receive = 2131755087;
        public static final int avchat_refuse = 2131755088;
        public static final int avchat_switch_to_audio = 2131755089;
        public static final int avchat_switch_to_video = 2131755090;
        public static final int avchat_switch_video_reject = 2131755091;
        public static final int avchat_video_call_request = 2131755092;
        public static final int avchat_wait_recieve = 2131755093;
        /**
         * This is a constant at 2131755094. IdRes.back is a blank final at 2131296360, so only
         * this one is inlined into callers.
         */
        public static final int back = 2131755094;
        public static final int black_list_send_tip = 2131755095;
        public static final int bottom_sheet_behavior = 2131755096;
        public static final int cancel = 2131755098;
        public static final int cancel_team_admin = 2131755099;
        public static final int capture_video_size_in_kb = 2131755100;
        public static final int capture_video_size_in_mb = 2131755101;
        public static final int character_counter_content_description = 2131755102;
        public static final int character_counter_pattern = 2131755103;
        public static final int chat_setting = 2131755104;
        public static final int choose = 2131755105;
        public static final int choose_all = 2131755106;
        public static final int choose_from_photo_album = 2131755107;
        public static final int choose_max_num = 2131755108;
        public static final int choose_max_num_video = 2131755109;
        public static final int choose_min_num = 2131755110;
        public static final int choose_video_duration_max_tip = 2131755111;
        public static final int choose_video_duration_min_tip = 2131755112;
        public static final int choose_video_photo = 2131755113;
        public static final int clear_empty = 2131755114;
        public static final int click_set = 2131755115;
        /**
         * IdRes.close is 2131296488, while this one is 2131755117.
         */
        public static final int close = 2131755117;
        public static final int common_back = 2131755118;
        public static final int common_cancel = 2131755119;
        public static final int common_config = 2131755120;
        public static final int common_done = 2131755121;
        public static final int common_edit = 2131755122;
        public static final int common_finish = 2131755123;
        public static final int common_loading = 2131755124;
        public static final int common_next = 2131755125;
        public static final int common_no = 2131755126;
        public static final int common_no_more = 2131755127;
        public static final int common_ok = 2131755128;
        public static final int common_open_with_browser = 2131755129;
        public static final int common_save = 2131755130;
        public static final int common_share = 2131755131;
        public static final int complete = 2131755132;
        public static final int connect_vedio_device_fail = 2131755133;
        public static final int contact_selector = 2131755137;
        public static final int copy_has_blank = 2131755138;
        public static final int create = 2131755139;
        public static final int create_advanced_team = 2131755140;
        public static final int create_team = 2131755141;
        public static final int create_team_failed = 2131755142;
        public static final int create_team_success = 2131755143;
        public static final int crop = 2131755144;
        public static final int delete = 2131755145;
        public static final int delete_has_blank = 2131755146;
        public static final int dismiss_team = 2131755147;
        public static final int dismiss_team_failed = 2131755148;
        public static final int dismiss_team_success = 2131755149;
        public static final int download_picture_fail = 2131755150;
        public static final int download_progress_description = 2131755151;
        public static final int download_text = 2131755152;
        public static final int download_video = 2131755153;
        public static final int download_video_fail = 2131755154;
        /**
         * IdRes.edit is 2131296639, while this one is 2131755155.
         */
        public static final int edit = 2131755155;
        public static final int empty = 2131755156;
        public static final int empty_list_tips_file_picker = 2131755157;
        public static final int fab_transformation_scrim_behavior = 2131755193;
        public static final int fab_transformation_sheet_behavior = 2131755194;
        public static final int file_picker_go_back = 2131755195;
        public static final int file_picker_request_permission_failed = 2131755196;
        public static final int file_picker_selected_count = 2131755197;
        public static final int file_picker_tv_deselect_all = 2131755198;
        public static final int file_picker_tv_sd_card = 2131755199;
        public static final int file_picker_tv_select_all = 2131755200;
        public static final int file_picker_tv_select_done = 2131755201;
        public static final int file_transfer_state_downloaded = 2131755202;
        public static final int file_transfer_state_undownload = 2131755203;
        public static final int folder_image_count = 2131755204;
        public static final int forward_to_person = 2131755205;
        public static final int forward_to_team = 2131755206;
        public static final int fts_enable = 2131755207;
        public static final int fts_prefix_hit = 2131755208;
        public static final int gallery_invalid = 2131755209;
        public static final int hide_bottom_view_on_scroll_behavior = 2131755210;
        public static final int iknow = 2131755211;
        public static final int im_choose_pic = 2131755212;
        public static final int im_choose_video = 2131755213;
        public static final int im_choose_video_file_size_too_large = 2131755214;
        public static final int image_compressed_size = 2131755215;
        public static final int image_show_error = 2131755216;
        public static final int input_free_template = 2131755217;
        public static final int input_panel_file = 2131755218;
        public static final int input_panel_location = 2131755219;
        public static final int input_panel_photo = 2131755220;
        public static final int input_panel_take = 2131755221;
        public static final int input_panel_take_photo = 2131755222;
        public static final int input_panel_video = 2131755223;
        /**
         * This is a constant at 2131755224. IdRes.input_pneumonia_template is a blank final at
         * 2131296806.
         */
        public static final int input_pneumonia_template = 2131755224;
        public static final int invite_member = 2131755226;
        public static final int invite_member_failed = 2131755227;
        public static final int invite_member_success = 2131755228;
        public static final int is_send_image = 2131755229;
        public static final int is_send_multi_image = 2131755230;
        public static final int is_send_video = 2131755231;
        public static final int load_end = 2131755240;
        public static final int load_failed = 2131755241;
        /**
         * This is one of three loading fields: 2131755242 here, 2131296882 in IdRes and 2131231104
         * in DrawableRes.
         */
        public static final int loading = 2131755242;
        public static final int look_up_original_photo_format = 2131755244;
        public static final int look_video_fail = 2131755245;
        public static final int look_video_fail_try_again = 2131755246;
        public static final int main_msg_list_clear_sticky_on_top = 2131755247;
        public static final int main_msg_list_delete_chatting = 2131755248;
        public static final int main_msg_list_sticky_on_top = 2131755249;
        public static final int max_select_count_tips = 2131755250;
        public static final int member_invitor = 2131755251;
        public static final int memory_out = 2131755252;
        public static final int menu = 2131755253;
        public static final int message_search_no_result = 2131755254;
        public static final int message_search_title = 2131755255;
        public static final int msg_search = 2131755256;
        public static final int msg_search_limit = 2131755257;
        public static final int msg_type_audio = 2131755258;
        public static final int msg_type_image = 2131755259;
        public static final int mtrl_chip_close_icon_content_description = 2131755260;
        public static final int multi_image_compressed_size = 2131755261;
        public static final int mute_msg = 2131755262;
        public static final int my_team_card = 2131755263;
        public static final int network_is_not_available = 2131755264;
        public static final int network_unavailable = 2131755265;
        public static final int no_invitor = 2131755268;
        public static final int no_permission = 2131755269;
        public static final int normal_team = 2131755271;
        public static final int normal_team_invalid_tip = 2131755272;
        public static final int normal_team_name = 2131755273;
        public static final int normal_team_not_exist = 2131755274;
        public static final int not_allow_empty = 2131755275;
        public static final int now_allow_space = 2131755278;
        public static final int nrtc_setting_other = 2131755279;
        /**
         * Each nrtc setting here is followed by a matching _key field one value higher. For
         * example, nrtc_setting_other_device_default_rotation is 2131755280 and its key, set in
         * the static block, is 2131755281.
         */
        public static final int nrtc_setting_other_device_default_rotation = 2131755280;
        /**
         * This blank final becomes 2131755281, one above its setting at 2131755280.
         */
        public static final int nrtc_setting_other_device_default_rotation_key;
        public static final int nrtc_setting_other_device_rotation_fixed_offset = 2131755282;
        /**
         * This is set to 2131755283, one above nrtc_setting_other_device_rotation_fixed_offset at
         * 2131755282.
         */
        public static final int nrtc_setting_other_device_rotation_fixed_offset_key;
        public static final int nrtc_setting_other_server_record_audio = 2131755284;
        /**
         * This is set to 2131755285, after the audio setting at 2131755284.
         */
        public static final int nrtc_setting_other_server_record_audio_key;
        public static final int nrtc_setting_other_server_record_video = 2131755286;
        /**
         * This is set to 2131755287. nrtc_setting_vie follows at 2131755288.
         */
        public static final int nrtc_setting_other_server_record_video_key;
        public static final int nrtc_setting_vie = 2131755288;
        public static final int nrtc_setting_vie_crop_ratio = 2131755289;
        /**
         * This becomes 2131755290, one above nrtc_setting_vie_crop_ratio at 2131755289.
         */
        public static final int nrtc_setting_vie_crop_ratio_key;
        public static final int nrtc_setting_vie_default_front_camera = 2131755291;
        /**
         * Unlike the other _key fields, this one has an initializer, so it is a constant at
         * 2131755292 and is inlined into callers. Its siblings are blank finals read at run time.
         * Converting this one to blank, or one of them to a constant, changes whether callers must
         * be recompiled when the value changes.
         */
        public static final int nrtc_setting_vie_default_front_camera_key = 2131755292;
        public static final int nrtc_setting_vie_fps_reported = 2131755293;
        /**
         * This is set to 2131755294, one above the fps setting at 2131755293.
         */
        public static final int nrtc_setting_vie_fps_reported_key;
        public static final int nrtc_setting_vie_hw_decoder = 2131755295;
        /**
         * This is set to 2131755296, following nrtc_setting_vie_hw_decoder at 2131755295.
         */
        public static final int nrtc_setting_vie_hw_decoder_key;
        public static final int nrtc_setting_vie_hw_encoder = 2131755297;
        /**
         * This is set to 2131755298, following nrtc_setting_vie_hw_encoder at 2131755297.
         */
        public static final int nrtc_setting_vie_hw_encoder_key;
        public static final int nrtc_setting_vie_max_bitrate = 2131755299;
        /**
         * This is set to 2131755300, following nrtc_setting_vie_max_bitrate at 2131755299.
         */
        public static final int nrtc_setting_vie_max_bitrate_key;
        public static final int nrtc_setting_vie_quality = 2131755301;
        /**
         * This is set to 2131755302, following nrtc_setting_vie_quality at 2131755301.
         */
        public static final int nrtc_setting_vie_quality_key;
        public static final int nrtc_setting_vie_rotation = 2131755303;
        /**
         * This is set to 2131755304. nrtc_setting_voe follows at 2131755305.
         */
        public static final int nrtc_setting_vie_rotation_key;
        public static final int nrtc_setting_voe = 2131755305;
        public static final int nrtc_setting_voe_audio_aec = 2131755306;
        /**
         * This is set to 2131755307, one above the aec setting at 2131755306.
         */
        public static final int nrtc_setting_voe_audio_aec_key;
        public static final int nrtc_setting_voe_audio_ns = 2131755308;
        /**
         * This is set to 2131755309, one above the ns setting at 2131755308.
         */
        public static final int nrtc_setting_voe_audio_ns_key;
        public static final int nrtc_setting_voe_call_proximity = 2131755310;
        /**
         * This is set to 2131755311, one above the proximity setting at 2131755310.
         */
        public static final int nrtc_setting_voe_call_proximity_key;
        public static final int nrtc_setting_voe_high_quality = 2131755312;
        /**
         * This is set to 2131755313. nrtc_settings follows at 2131755314.
         */
        public static final int nrtc_setting_voe_high_quality_key;
        public static final int nrtc_settings = 2131755314;
        /**
         * IdRes.ok is 2131297035, while this string is 2131755315.
         */
        public static final int ok = 2131755315;
        public static final int online = 2131755316;
        public static final int open = 2131755317;
        public static final int origin = 2131755318;
        public static final int origin_size = 2131755319;
        public static final int over_team_capacity = 2131755320;
        public static final int over_team_member_capacity = 2131755321;
        public static final int password_toggle_content_description = 2131755322;
        public static final int path_password_eye = 2131755323;
        public static final int path_password_eye_mask_strike_through = 2131755324;
        public static final int path_password_eye_mask_visible = 2131755325;
        public static final int path_password_strike_through = 2131755326;
        public static final int permission_request = 2131755327;
        public static final int photo_crop = 2131755328;
        public static final int pic_and_video = 2131755329;
        public static final int pick_album = 2131755330;
        public static final int pick_image = 2131755331;
        public static final int pick_video = 2131755332;
        public static final int picker_image_album_empty = 2131755333;
        public static final int picker_image_album_loading = 2131755334;
        public static final int picker_image_error = 2131755335;
        public static final int picker_image_exceed_max_image_select = 2131755336;
        public static final int picker_image_folder = 2131755337;
        public static final int picker_image_folder_info = 2131755338;
        public static final int picker_image_preview = 2131755339;
        public static final int picker_image_preview_original = 2131755340;
        public static final int picker_image_preview_original_select = 2131755341;
        public static final int picker_image_send = 2131755342;
        public static final int picker_image_send_select = 2131755343;
        public static final int picture_save_fail = 2131755344;
        public static final int picture_save_to = 2131755345;
        public static final int preview_count = 2131755346;
        public static final int preview_image_count = 2131755347;
        public static final int quit_normal_team = 2131755349;
        public static final int quit_normal_team_failed = 2131755350;
        public static final int quit_normal_team_success = 2131755351;
        /**
         * IdRes.quit_team is 2131297188, while this one is 2131755352.
         */
        public static final int quit_team = 2131755352;
        public static final int quit_team_failed = 2131755353;
        public static final int quit_team_success = 2131755354;
        public static final int reach_capacity = 2131755355;
        public static final int reach_team_member_capacity = 2131755356;
        public static final int readed = 2131755357;
        public static final int recapture = 2131755358;
        public static final int record_audio = 2131755359;
        public static final int record_audio_end = 2131755360;
        public static final int recording_cancel = 2131755361;
        public static final int recording_cancel_tip = 2131755362;
        public static final int recording_error = 2131755363;
        public static final int recording_init_failed = 2131755364;
        public static final int recording_max_time = 2131755365;
        public static final int remove = 2131755366;
        public static final int remove_member = 2131755367;
        public static final int remove_member_failed = 2131755368;
        public static final int remove_member_success = 2131755369;
        public static final int repeat_download_message = 2131755370;
        public static final int repeat_send_has_blank = 2131755371;
        public static final int repeat_send_message = 2131755372;
        public static final int revoke_failed = 2131755374;
        public static final int save = 2131755375;
        public static final int save_to_device = 2131755376;
        public static final int sdcard_not_enough_error = 2131755377;
        public static final int sdcard_not_enough_head_error = 2131755378;
        public static final int sdcard_not_exist_error = 2131755379;
        public static final int search = 2131755380;
        public static final int search_join_team = 2131755381;
        public static final int search_menu_title = 2131755382;
        public static final int send = 2131755384;
        public static final int send_d = 2131755385;
        public static final int set_head_image = 2131755386;
        public static final int set_team_admin = 2131755387;
        public static final int srl_component_falsify = 2131755388;
        public static final int srl_content_empty = 2131755389;
        public static final int srl_footer_failed = 2131755390;
        public static final int srl_footer_finish = 2131755391;
        public static final int srl_footer_loading = 2131755392;
        public static final int srl_footer_nothing = 2131755393;
        public static final int srl_footer_pulling = 2131755394;
        public static final int srl_footer_refreshing = 2131755395;
        public static final int srl_footer_release = 2131755396;
        public static final int srl_header_failed = 2131755397;
        public static final int srl_header_finish = 2131755398;
        public static final int srl_header_loading = 2131755399;
        public static final int srl_header_pulling = 2131755400;
        public static final int srl_header_refreshing = 2131755401;
        public static final int srl_header_release = 2131755402;
        public static final int srl_header_secondary = 2131755403;
        public static final int srl_header_update = 2131755404;
        public static final int start_camera_to_record_failed = 2131755405;
        public static final int status_bar_notification_info_overflow = 2131755406;
        public static final int stop_fail_maybe_stopped = 2131755407;
        public static final int str_open_camera = 2131755408;
        public static final int str_open_photo = 2131755409;
        public static final int sure = 2131755410;
        public static final int t_avchat_create_room_fail = 2131755411;
        public static final int t_avchat_join_fail_not_exist = 2131755412;
        public static final int t_avchat_not_start_with_less_member = 2131755413;
        public static final int t_avchat_push_content = 2131755414;
        public static final int t_avchat_start = 2131755415;
        public static final int team_admin = 2131755416;
        public static final int team_admin_invite = 2131755417;
        public static final int team_admin_update = 2131755418;
        public static final int team_allow_anyone_join = 2131755419;
        public static final int team_announce_content = 2131755420;
        public static final int team_announce_hint = 2131755421;
        public static final int team_announce_notice = 2131755422;
        public static final int team_announce_title = 2131755423;
        public static final int team_annourcement = 2131755424;
        public static final int team_apply_to_join = 2131755425;
        public static final int team_authentication = 2131755426;
        public static final int team_create_notice = 2131755427;
        public static final int team_creator = 2131755428;
        public static final int team_everyone_invite = 2131755429;
        public static final int team_everyone_update = 2131755430;
        public static final int team_extension = 2131755431;
        public static final int team_extension_hint = 2131755432;
        public static final int team_identity = 2131755433;
        public static final int team_info_update = 2131755434;
        public static final int team_introduce = 2131755435;
        public static final int team_introduce_hint = 2131755436;
        public static final int team_invalid_tip = 2131755437;
        public static final int team_invite = 2131755438;
        public static final int team_invite_members_failed = 2131755439;
        public static final int team_invite_members_success = 2131755440;
        public static final int team_invitee_authentication = 2131755441;
        public static final int team_invitee_need_authen = 2131755442;
        public static final int team_invitee_not_need_authen = 2131755443;
        public static final int team_member = 2131755444;
        public static final int team_member_info = 2131755445;
        public static final int team_member_remove_confirm = 2131755446;
        /**
         * IdRes.team_name is 2131297469, while this string is 2131755447.
         */
        public static final int team_name = 2131755447;
        public static final int team_name_toast = 2131755448;
        public static final int team_need_authentication = 2131755449;
        public static final int team_nickname = 2131755450;
        public static final int team_nickname_none = 2131755451;
        public static final int team_not_allow_anyone_join = 2131755452;
        public static final int team_not_exist = 2131755453;
        public static final int team_notification_config = 2131755454;
        public static final int team_notify_all = 2131755455;
        public static final int team_notify_manager = 2131755456;
        public static final int team_notify_mute = 2131755457;
        public static final int team_send_message_not_allow = 2131755458;
        public static final int team_settings_name = 2131755459;
        public static final int team_settings_set_name = 2131755460;
        public static final int team_transfer_failed = 2131755461;
        public static final int team_transfer_success = 2131755462;
        public static final int team_transfer_without_member = 2131755463;
        public static final int team_update_cancel = 2131755464;
        public static final int team_update_failed = 2131755465;
        public static final int timer_default = 2131755466;
        public static final int too_many_files_tips = 2131755470;
        public static final int trans_voice_failed = 2131755471;
        public static final int transfer_team = 2131755472;
        public static final int ucrop_error_input_data_is_absent = 2131755473;
        public static final int ucrop_label_edit_photo = 2131755474;
        public static final int ucrop_label_original = 2131755475;
        public static final int ucrop_menu_crop = 2131755476;
        public static final int ucrop_mutate_exception_hint = 2131755477;
        public static final int unknow_size = 2131755478;
        public static final int unsupport_desc = 2131755479;
        public static final int unsupport_title = 2131755480;
        public static final int update_failed = 2131755481;
        public static final int update_success = 2131755482;
        public static final int upload_text = 2131755483;
        public static final int versionchecklib_cancel = 2131755485;
        public static final int versionchecklib_check_new_version = 2131755486;
        public static final int versionchecklib_confirm = 2131755487;
        public static final int versionchecklib_download_apkname = 2131755488;
        public static final int versionchecklib_download_fail = 2131755489;
        public static final int versionchecklib_download_fail_retry = 2131755490;
        public static final int versionchecklib_download_finish = 2131755491;
        public static final int versionchecklib_download_progress = 2131755492;
        public static final int versionchecklib_downloading = 2131755493;
        public static final int versionchecklib_progress = 2131755494;
        public static final int versionchecklib_retry = 2131755495;
        public static final int versionchecklib_version_service_runing = 2131755496;
        public static final int versionchecklib_write_permission_deny = 2131755497;
        public static final int video_exception = 2131755498;
        public static final int video_network_not_good = 2131755500;
        public static final int video_play = 2131755501;
        public static final int video_record = 2131755502;
        public static final int video_record_begin = 2131755503;
        public static final int video_record_short = 2131755504;
        public static final int video_record_symbol = 2131755505;
        public static final int voice_to_text = 2131755506;
        public static final int waitfor_image_local = 2131755507;
        public static final int withdrawn_msg = 2131755509;
        /**
         * This is the highest StringRes value, 2131755510.
         */
        public static final int without_content = 2131755510;

        static {
            // The first ten assignments here cover the avchat blank finals in declaration order,
            // from 2131755060 to 2131755085. Each must appear exactly once for StringRes to
            // compile.
            avchat_call_failed = 2131755060;
            avchat_call_finish = 2131755061;
            avchat_call_reject = 2131755062;
            avchat_invalid_channel_id = 2131755069;
            avchat_local_call_busy = 2131755070;
            avchat_local_protocol_low_version = 2131755072;
            avchat_net_error_then_quit = 2131755073;
            avchat_no_permission = 2131755079;
            avchat_peer_busy = 2131755083;
            avchat_peer_protocol_low_version = 2131755085;
            // The remaining assignments fill the nrtc _key fields, each one above its setting's
            // value. nrtc_setting_vie_default_front_camera_key is missing here because it already
            // has a constant initializer.
            nrtc_setting_other_device_default_rotation_key = 2131755281;
            nrtc_setting_other_device_rotation_fixed_offset_key = 2131755283;
            nrtc_setting_other_server_record_audio_key = 2131755285;
            nrtc_setting_other_server_record_video_key = 2131755287;
            nrtc_setting_vie_crop_ratio_key = 2131755290;
            nrtc_setting_vie_fps_reported_key = 2131755294;
            nrtc_setting_vie_hw_decoder_key = 2131755296;
            nrtc_setting_vie_hw_encoder_key = 2131755298;
            nrtc_setting_vie_max_bitrate_key = 2131755300;
            nrtc_setting_vie_quality_key = 2131755302;
            nrtc_setting_vie_rotation_key = 2131755304;
            nrtc_setting_voe_audio_aec_key = 2131755307;
            nrtc_setting_voe_audio_ns_key = 2131755309;
            nrtc_setting_voe_call_proximity_key = 2131755311;
            // This block calls nothing, so code outside StringRes always sees these keys with
            // their assigned values, never 0.
            nrtc_setting_voe_high_quality_key = 2131755313;
        }
    }

    /** Short names VideoChatUiView reads the same ids by. */
    public static final class layout extends LayoutRes {
    }

    /**
     * This class declares no fields, so every name reached through id is the IdRes field itself.
     * Under Java rules, reading id.back initializes only IdRes, the class that declares the field,
     * and reading a constant such as id.ALT initializes neither class. Declaring a field here with
     * an IdRes name would hide the parent's field for callers that go through id.
     */
    public static final class id extends IdRes {
    }

    /**
     * Names read through drawable resolve to the inherited DrawableRes fields, so
     * drawable.video_icon and DrawableRes.video_icon are one field holding 2131231395. A blank
     * final such as drawable.icon_camera_close runs DrawableRes's static block, not anything in
     * this class.
     */
    public static final class drawable extends DrawableRes {
    }

    /**
     * This only gives ColorRes a shorter path. color.black reads the same blank final as
     * ColorRes.black, 2131099704, and triggers ColorRes initialization on first use.
     */
    public static final class color extends ColorRes {
    }
}
