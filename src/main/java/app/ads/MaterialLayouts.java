/*
 * Lists layout ids for the material components as public static int fields on an abstract class
 * with no methods, so the only use is reading a field by name. Being non-final, each field is read
 * at run time, may be reassigned by any code in the process and cannot be a switch case label. The
 * values fall into four ascending runs by name prefix: design_, m3_, material_ and mtrl_. These
 * runs fit into the gaps of AppLayouts' ids without sharing a value.
 */
package app.ads;

/**
 * Layout resource ids of the material components.
 */
public abstract class MaterialLayouts {
    /**
     * design_ runs from 2131558502 to 2131558516 with no gaps, one id per field in name order. It
     * starts two above AppLayouts.collection_item_video at 2131558500.
     */
    public static int design_bottom_navigation_item = 2131558502;
    public static int design_bottom_sheet_dialog = 2131558503;
    public static int design_layout_snackbar = 2131558504;
    public static int design_layout_snackbar_include = 2131558505;
    public static int design_layout_tab_icon = 2131558506;
    public static int design_layout_tab_text = 2131558507;
    public static int design_menu_item_action_area = 2131558508;
    public static int design_navigation_item = 2131558509;
    public static int design_navigation_item_header = 2131558510;
    public static int design_navigation_item_separator = 2131558511;
    public static int design_navigation_item_subheader = 2131558512;
    public static int design_navigation_menu = 2131558513;
    public static int design_navigation_menu_item = 2131558514;
    public static int design_text_input_end_icon = 2131558515;
    public static int design_text_input_start_icon = 2131558516;
    /**
     * None of the values from 2131558517 to 2131558777 appear in this class. AppLayouts uses
     * several of them, such as dialog_bind_account at 2131558517, and this run resumes one above
     * AppLayouts.look_film_category_item.
     */
    public static int m3_alert_dialog = 2131558778;
    public static int m3_alert_dialog_actions = 2131558779;
    public static int m3_alert_dialog_title = 2131558780;
    public static int m3_auto_complete_simple_item = 2131558781;
    public static int m3_button_group_overflow_button = 2131558782;
    public static int m3_navigation_menu_divider = 2131558783;
    public static int m3_navigation_menu_subheader = 2131558784;
    public static int m3_overflow_linear_layout_overflow_button = 2131558785;
    public static int m3_side_sheet_dialog = 2131558786;
    /**
     * m3expressive_ sorts after m3_side_sheet_dialog because the underscore comes before the
     * letter e in character order. That is why m3expressive_alert_dialog gets 2131558787, one
     * above m3_side_sheet_dialog at 2131558786.
     */
    public static int m3expressive_alert_dialog = 2131558787;
    public static int m3expressive_alert_dialog_title = 2131558788;
    /**
     * 2131558789 is skipped between m3expressive_alert_dialog_title and material_chip_input_combo.
     * A new field must not reuse a value already held by any of the layout classes.
     */
    public static int material_chip_input_combo = 2131558790;
    public static int material_clock_display = 2131558791;
    public static int material_clock_display_divider = 2131558792;
    public static int material_clock_period_toggle = 2131558793;
    public static int material_clock_period_toggle_land = 2131558794;
    public static int material_clockface_textview = 2131558795;
    public static int material_clockface_view = 2131558796;
    public static int material_radial_view_group = 2131558797;
    public static int material_textinput_timepicker = 2131558798;
    public static int material_time_chip = 2131558799;
    public static int material_time_input = 2131558800;
    public static int material_timepicker = 2131558801;
    public static int material_timepicker_dialog = 2131558802;
    public static int material_timepicker_textinput_display = 2131558803;
    /**
     * mtrl_ picks up at 2131558805 after another one-value gap and runs without a break to
     * 2131558836.
     */
    public static int mtrl_alert_dialog = 2131558805;
    public static int mtrl_alert_dialog_actions = 2131558806;
    public static int mtrl_alert_dialog_title = 2131558807;
    public static int mtrl_alert_select_dialog_item = 2131558808;
    public static int mtrl_alert_select_dialog_multichoice = 2131558809;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558810;
    public static int mtrl_auto_complete_simple_item = 2131558811;
    public static int mtrl_calendar_day = 2131558812;
    public static int mtrl_calendar_day_of_week = 2131558813;
    public static int mtrl_calendar_days_of_week = 2131558814;
    public static int mtrl_calendar_horizontal = 2131558815;
    public static int mtrl_calendar_month = 2131558816;
    public static int mtrl_calendar_month_labeled = 2131558817;
    public static int mtrl_calendar_month_navigation = 2131558818;
    public static int mtrl_calendar_months = 2131558819;
    public static int mtrl_calendar_vertical = 2131558820;
    public static int mtrl_calendar_year = 2131558821;
    /**
     * mtrl_layout_snackbar and mtrl_layout_snackbar_include have consecutive ids, as do
     * design_layout_snackbar and its _include twin. A name that is a prefix of another always
     * sorts first.
     */
    public static int mtrl_layout_snackbar = 2131558822;
    public static int mtrl_layout_snackbar_include = 2131558823;
    public static int mtrl_navigation_rail_item = 2131558824;
    public static int mtrl_picker_actions = 2131558825;
    public static int mtrl_picker_dialog = 2131558826;
    public static int mtrl_picker_fullscreen = 2131558827;
    public static int mtrl_picker_header_dialog = 2131558828;
    public static int mtrl_picker_header_fullscreen = 2131558829;
    public static int mtrl_picker_header_selection_text = 2131558830;
    public static int mtrl_picker_header_title_text = 2131558831;
    public static int mtrl_picker_header_toggle = 2131558832;
    public static int mtrl_picker_text_input_date = 2131558833;
    public static int mtrl_picker_text_input_date_range = 2131558834;
    public static int mtrl_search_bar = 2131558835;
    /**
     * mtrl_search_view, at 2131558836, is one below SupportLayouts.notification_action at
     * 2131558837, so that Support run follows on directly.
     */
    public static int mtrl_search_view = 2131558836;
}
