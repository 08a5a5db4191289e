/*
 * Holds int ids for the app's own screen, dialog and list-item layouts as public static fields on
 * an abstract class with no methods, so callers only read a field by name. The fields are not
 * final, so they are not compile-time constants. Each read fetches the current value at run time,
 * any code can reassign one for the whole process, and none can be a switch case label. Values
 * rise with the field names in alphabetical order and fit between the ids of MaterialLayouts,
 * SupportLayouts and AppUpdateLayouts without sharing a value.
 */
package app.ads;

/**
 * Layout resource ids of the app's own screens, dialogs and list items.
 */
public abstract class AppLayouts {
    /**
     * Ids may have gaps but keep name order, as in activity_about_us at 2131558428 followed by
     * activity_disclaimer at 2131558430. A new entry keeps that order only if its value lies
     * between those of its alphabetical neighbours.
     */
    public static int activity_about_us = 2131558428;
    public static int activity_disclaimer = 2131558430;
    public static int activity_feedback = 2131558431;
    public static int activity_front_matter = 2131558432;
    public static int activity_launcher = 2131558433;
    public static int activity_look_film = 2131558434;
    public static int activity_main = 2131558435;
    public static int activity_me_collection = 2131558436;
    public static int activity_member_center = 2131558437;
    public static int activity_player_video = 2131558438;
    public static int activity_search = 2131558439;
    public static int activity_search_content = 2131558440;
    public static int activity_setting = 2131558441;
    public static int activity_splash = 2131558442;
    public static int activity_teenage_mode = 2131558443;
    public static int activity_web_agreement = 2131558444;
    public static int adapter_category_video_item = 2131558445;
    public static int adapter_tab_item = 2131558446;
    /**
     * bvp_layout jumps from 2131558446 to 2131558497. AppUpdateLayouts.app_update_dialog_update
     * sits in that span at 2131558493, so ids must stay unique across all four layout classes, not
     * just within this one.
     */
    public static int bvp_layout = 2131558497;
    public static int category_movie_layout_item = 2131558498;
    public static int category_select_type_item = 2131558499;
    public static int collection_item_video = 2131558500;
    /**
     * The dialog_ entries run without gaps from 2131558517 to 2131558534, directly after
     * MaterialLayouts ends its design_ run at 2131558516.
     */
    public static int dialog_bind_account = 2131558517;
    public static int dialog_complaint = 2131558518;
    public static int dialog_copyright_tip = 2131558519;
    public static int dialog_disclaimer = 2131558520;
    public static int dialog_episode_right = 2131558521;
    public static int dialog_first_launcher = 2131558522;
    public static int dialog_front_matter_ad_tip = 2131558523;
    public static int dialog_loading = 2131558524;
    public static int dialog_need_film_tip = 2131558525;
    public static int dialog_open_vip = 2131558526;
    public static int dialog_player_cache = 2131558527;
    public static int dialog_player_more = 2131558528;
    public static int dialog_player_screen_casting_more = 2131558529;
    public static int dialog_report = 2131558530;
    public static int dialog_search_tip = 2131558531;
    public static int dialog_select_episode = 2131558532;
    public static int dialog_speed_right = 2131558533;
    public static int dialog_video_introduce = 2131558534;
    public static int fragment_free_duration = 2131558546;
    public static int fragment_home = 2131558547;
    public static int fragment_home_browser = 2131558548;
    public static int fragment_home_category = 2131558549;
    public static int fragment_information = 2131558550;
    public static int fragment_me = 2131558551;
    public static int fragment_one = 2131558552;
    public static int fragment_player_tool = 2131558553;
    public static int fragment_vip_only = 2131558554;
    public static int history_item_video = 2131558555;
    public static int home_banner_layout = 2131558556;
    public static int home_browser_banner_layout = 2131558557;
    public static int home_drama_layout_item = 2131558558;
    public static int home_hot_layout_item = 2131558559;
    public static int home_me_like_layout_item = 2131558560;
    public static int home_movie_layout_item = 2131558561;
    public static int home_variety_layout_item = 2131558562;
    public static int hot_word_item = 2131558563;
    public static int item_episode_right = 2131558567;
    /**
     * layout_player_controller at 2131558769 and look_film_category_item at 2131558777 sit among
     * other classes' ids. SupportLayouts.live_init_progress_dialog takes 2131558776 and
     * MaterialLayouts.m3_alert_dialog takes 2131558778.
     */
    public static int layout_player_controller = 2131558769;
    public static int look_film_category_item = 2131558777;
    public static int player_cloud_source = 2131558852;
    public static int player_cloud_source_item = 2131558853;
    public static int player_land_speed_adapter = 2131558854;
    public static int player_more_speed_adapter = 2131558855;
    public static int player_recommend_layout_item = 2131558856;
    public static int player_select_episode_item = 2131558857;
    public static int sample_history_item = 2131558877;
    /**
     * search_ entries 2131559001 to 2131559004 are followed at once by SupportLayouts'
     * select_dialog_ ids from 2131559005, so a layout id alone does not show which class declares
     * it.
     */
    public static int search_item_video = 2131559001;
    public static int search_layout_view_empty = 2131559002;
    public static int search_site_source_item = 2131559003;
    public static int search_type_item = 2131559004;
    public static int video_item_episode = 2131559014;
    public static int vip_data_item = 2131559015;
    public static int vip_data_on_image_item = 2131559016;
    public static int vip_quanyi_rv_item = 2131559017;
    /**
     * vip_recharge_rv_item, at 2131559018, is the highest layout id across AppLayouts,
     * MaterialLayouts, SupportLayouts and AppUpdateLayouts.
     */
    public static int vip_recharge_rv_item = 2131559018;
}
