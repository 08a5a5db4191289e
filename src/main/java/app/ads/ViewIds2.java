/*
 * Holds view ids as public static int fields on an abstract class with no methods, so they are
 * only read by name. All values lie between 2131361819 and 2131363876, below every id in
 * AppLayouts, MaterialLayouts and SupportLayouts, so a view id never equals one of those layout
 * ids. The shared int type still lets one be passed where the other is expected. The fields are
 * non-final, so each read happens at run time, any code can reassign a value process-wide, and
 * none can be a switch case label. Values ascend with field names in character order, not numeric
 * order.
 */
package app.ads;

/**
 * Resource ids of views.
 */
public abstract class ViewIds2 {
    /**
     * accessibility_action_clickable_span, at 2131361819, is the lowest id here; the custom action
     * run follows at 2131361820.
     */
    public static int accessibility_action_clickable_span = 2131361819;
    /**
     * Suffixes sort as text, so the ids go 0, 1, 10 to 19, 2, 20 to 29, 3, 30, 31, then 4 to 9.
     * For example, accessibility_custom_action_19 is 2131361831 and accessibility_custom_action_2
     * is 2131361832. To get the id for action n, read the named field rather than adding n to a
     * base.
     */
    public static int accessibility_custom_action_0 = 2131361820;
    public static int accessibility_custom_action_1 = 2131361821;
    public static int accessibility_custom_action_10 = 2131361822;
    public static int accessibility_custom_action_11 = 2131361823;
    public static int accessibility_custom_action_12 = 2131361824;
    public static int accessibility_custom_action_13 = 2131361825;
    public static int accessibility_custom_action_14 = 2131361826;
    public static int accessibility_custom_action_15 = 2131361827;
    public static int accessibility_custom_action_16 = 2131361828;
    public static int accessibility_custom_action_17 = 2131361829;
    public static int accessibility_custom_action_18 = 2131361830;
    public static int accessibility_custom_action_19 = 2131361831;
    public static int accessibility_custom_action_2 = 2131361832;
    public static int accessibility_custom_action_20 = 2131361833;
    public static int accessibility_custom_action_21 = 2131361834;
    public static int accessibility_custom_action_22 = 2131361835;
    public static int accessibility_custom_action_23 = 2131361836;
    public static int accessibility_custom_action_24 = 2131361837;
    public static int accessibility_custom_action_25 = 2131361838;
    public static int accessibility_custom_action_26 = 2131361839;
    public static int accessibility_custom_action_27 = 2131361840;
    public static int accessibility_custom_action_28 = 2131361841;
    public static int accessibility_custom_action_29 = 2131361842;
    public static int accessibility_custom_action_3 = 2131361843;
    public static int accessibility_custom_action_30 = 2131361844;
    public static int accessibility_custom_action_31 = 2131361845;
    public static int accessibility_custom_action_4 = 2131361846;
    public static int accessibility_custom_action_5 = 2131361847;
    public static int accessibility_custom_action_6 = 2131361848;
    public static int accessibility_custom_action_7 = 2131361849;
    public static int accessibility_custom_action_8 = 2131361850;
    public static int accessibility_custom_action_9 = 2131361851;
    /**
     * action_bar jumps to 2131361857 after accessibility_custom_action_9 at 2131361851. Ids in
     * this class are not contiguous and must not be computed by offset.
     */
    public static int action_bar = 2131361857;
    public static int action_bar_activity_content = 2131361858;
    public static int action_bar_container = 2131361859;
    public static int action_bar_root = 2131361860;
    public static int action_bar_spinner = 2131361861;
    public static int action_bar_subtitle = 2131361862;
    public static int action_bar_title = 2131361863;
    public static int action_container = 2131361864;
    public static int action_context_bar = 2131361865;
    public static int action_divider = 2131361866;
    public static int action_image = 2131361867;
    public static int action_menu_divider = 2131361868;
    public static int action_menu_presenter = 2131361869;
    public static int action_mode_bar = 2131361870;
    public static int action_mode_bar_stub = 2131361871;
    public static int action_mode_close_button = 2131361872;
    public static int action_text = 2131361873;
    /**
     * actions sorts after action_text because the underscore comes before the letter s, so it gets
     * 2131361874, one above action_text.
     */
    public static int actions = 2131361874;
    public static int activity_chooser_view_content = 2131361875;
    public static int add = 2131361878;
    public static int alertTitle = 2131361880;
    public static int async = 2131361989;
    public static int blocking = 2131362008;
    public static int buttonPanel = 2131362044;
    public static int checkbox = 2131362059;
    public static int checked = 2131362060;
    public static int chronometer = 2131362061;
    public static int content = 2131362079;
    public static int contentPanel = 2131362080;
    public static int custom = 2131362092;
    public static int customPanel = 2131362093;
    public static int decor_content_parent = 2131362099;
    public static int default_activity_button = 2131362100;
    public static int dialog_button = 2131362109;
    public static int edit_query = 2131362134;
    public static int edit_text_id = 2131362136;
    public static int end = 2131362140;
    public static int expand_activities_button = 2131362202;
    public static int expanded_menu = 2131362203;
    public static int forever = 2131362227;
    public static int fragment_container_view_tag = 2131362228;
    public static int group_divider = 2131362238;
    public static int hide_ime_id = 2131362244;
    public static int home = 2131362246;
    public static int icon = 2131362252;
    public static int icon_group = 2131362254;
    public static int image = 2131362258;
    public static int info = 2131362263;
    public static int inside = 2131362264;
    public static int italic = 2131362268;
    /**
     * iv_progress_icon at 2131362289 is followed by layout_background at 2131363001. That jump of
     * 712 is the largest gap between neighbouring fields in this class.
     */
    public static int iv_progress_icon = 2131362289;
    /**
     * layout_background and layout_progress skip 2131363002 between them, so the four layout_
     * fields are not one contiguous block.
     */
    public static int layout_background = 2131363001;
    public static int layout_progress = 2131363003;
    public static int layout_progress_holder = 2131363004;
    public static int layout_secondary_progress = 2131363005;
    public static int line1 = 2131363013;
    public static int line3 = 2131363014;
    /**
     * listMode, at 2131363017, comes before list_item, at 2131363018, because upper-case M sorts
     * before the underscore in character order. titleDividerNoCustom before title_template follows
     * the same rule.
     */
    public static int listMode = 2131363017;
    public static int list_item = 2131363018;
    public static int message = 2131363070;
    public static int multiply = 2131363110;
    public static int none = 2131363128;
    public static int normal = 2131363129;
    public static int notification_background = 2131363131;
    public static int notification_main_column = 2131363133;
    public static int notification_main_column_container = 2131363134;
    public static int off = 2131363141;
    public static int on = 2131363142;
    public static int outside = 2131363164;
    public static int parentPanel = 2131363171;
    public static int progress_circular = 2131363194;
    public static int progress_horizontal = 2131363195;
    public static int radio = 2131363197;
    public static int report_drawn = 2131363204;
    public static int right_icon = 2131363209;
    public static int right_side = 2131363210;
    public static int screen = 2131363257;
    public static int scrollIndicatorDown = 2131363259;
    public static int scrollIndicatorUp = 2131363260;
    public static int scrollView = 2131363261;
    /**
     * search_ fields occupy 2131363554 to 2131363563 without gaps, one per name in order, from
     * search_badge to search_voice_btn.
     */
    public static int search_badge = 2131363554;
    public static int search_bar = 2131363555;
    public static int search_button = 2131363556;
    public static int search_close_btn = 2131363557;
    public static int search_edit_frame = 2131363558;
    public static int search_go_btn = 2131363559;
    public static int search_mag_icon = 2131363560;
    public static int search_plate = 2131363561;
    public static int search_src_text = 2131363562;
    public static int search_voice_btn = 2131363563;
    public static int select_dialog_listview = 2131363569;
    public static int shortcut = 2131363576;
    public static int spacer = 2131363595;
    public static int special_effects_controller_view_tag = 2131363596;
    public static int split_action_bar = 2131363606;
    public static int src_atop = 2131363611;
    public static int src_in = 2131363612;
    public static int src_over = 2131363613;
    public static int start = 2131363621;
    public static int submenuarrow = 2131363631;
    public static int submit_area = 2131363632;
    public static int tabMode = 2131363637;
    /**
     * The tag_ fields are not contiguous: 2131363643, 2131363644 and 2131363650 are skipped among
     * them. A new tag_ entry cannot be placed by counting from tag_accessibility_actions.
     */
    public static int tag_accessibility_actions = 2131363639;
    public static int tag_accessibility_clickable_spans = 2131363640;
    public static int tag_accessibility_heading = 2131363641;
    public static int tag_accessibility_pane_title = 2131363642;
    public static int tag_on_apply_window_listener = 2131363645;
    public static int tag_on_receive_content_listener = 2131363646;
    public static int tag_on_receive_content_mime_types = 2131363647;
    public static int tag_screen_reader_focusable = 2131363648;
    public static int tag_state_description = 2131363649;
    public static int tag_transition_group = 2131363651;
    public static int tag_unhandled_key_event_manager = 2131363652;
    public static int tag_unhandled_key_listeners = 2131363653;
    public static int tag_window_insets_animation_callback = 2131363654;
    /**
     * text2, at 2131363656, sorts before textSpacerNoButtons, at 2131363658, because the digit 2
     * comes before any letter in character order.
     */
    public static int text = 2131363655;
    public static int text2 = 2131363656;
    public static int textSpacerNoButtons = 2131363658;
    public static int textSpacerNoTitle = 2131363659;
    public static int time = 2131363672;
    public static int title = 2131363675;
    public static int titleDividerNoCustom = 2131363676;
    public static int title_template = 2131363677;
    public static int topPanel = 2131363681;
    public static int tv_progress = 2131363776;
    public static int unchecked = 2131363832;
    public static int uniform = 2131363833;
    public static int up = 2131363835;
    /**
     * The view_tree_ fields skip 2131363858 between view_tree_lifecycle_owner and
     * view_tree_on_back_pressed_dispatcher_owner.
     */
    public static int view_tree_lifecycle_owner = 2131363857;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363859;
    public static int view_tree_saved_state_registry_owner = 2131363860;
    public static int view_tree_view_model_store_owner = 2131363861;
    public static int visible_removing_fragment_view_tag = 2131363864;
    /**
     * wrap_content, at 2131363876, is the highest id in this class, and the last name in character
     * order.
     */
    public static int wrap_content = 2131363876;
}
