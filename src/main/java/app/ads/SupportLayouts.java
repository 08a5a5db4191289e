/*
 * Provides layout ids for the support library as public static int fields on an abstract class
 * with no methods; callers only read the fields by name. The fields are non-final, so reads happen
 * at run time, the values could be changed for the whole process, and none can be a switch case
 * label. Values rise with the names in alphabetical order, and the abc_ run holds the lowest id of
 * the four layout classes.
 */
package app.ads;

/**
 * Layout resource ids of the support library.
 */
public abstract class SupportLayouts {
    /**
     * abc_ fills 2131558400 to 2131558427 with no gaps. AppLayouts.activity_about_us takes the
     * next value, 2131558428.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * live_init_progress_dialog, at 2131558776, stands alone between
     * AppLayouts.layout_player_controller at 2131558769 and AppLayouts.look_film_category_item at
     * 2131558777.
     */
    public static int live_init_progress_dialog = 2131558776;
    /**
     * notification_ runs without gaps from 2131558837 to 2131558851. It lies between
     * MaterialLayouts.mtrl_search_view and AppLayouts.player_cloud_source.
     */
    public static int notification_action = 2131558837;
    public static int notification_action_tombstone = 2131558838;
    public static int notification_media_action = 2131558839;
    public static int notification_media_cancel_action = 2131558840;
    public static int notification_template_big_media = 2131558841;
    public static int notification_template_big_media_custom = 2131558842;
    public static int notification_template_big_media_narrow = 2131558843;
    public static int notification_template_big_media_narrow_custom = 2131558844;
    public static int notification_template_custom_big = 2131558845;
    public static int notification_template_icon_group = 2131558846;
    public static int notification_template_lines_media = 2131558847;
    public static int notification_template_media = 2131558848;
    public static int notification_template_media_custom = 2131558849;
    public static int notification_template_part_chronometer = 2131558850;
    public static int notification_template_part_time = 2131558851;
    /**
     * select_dialog_ entries follow AppLayouts.search_type_item at 2131559004. Values 2131559008
     * and 2131559009 are skipped before support_simple_spinner_dropdown_item takes 2131559010.
     */
    public static int select_dialog_item_material = 2131559005;
    public static int select_dialog_multichoice_material = 2131559006;
    public static int select_dialog_singlechoice_material = 2131559007;
    public static int support_simple_spinner_dropdown_item = 2131559010;
    /**
     * The tt_ pair at 2131559012 and 2131559013 is followed by AppLayouts.video_item_episode at
     * 2131559014.
     */
    public static int tt_adl_notification_layout = 2131559012;
    public static int tt_install_notification_layout = 2131559013;
}
