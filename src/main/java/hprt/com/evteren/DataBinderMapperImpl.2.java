package hprt.com.evteren;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Relates every data-bound layout resource in this package to a fixed internal id from 1 to 240.
 * The ids ascend with the layout names in character order, so activity_about_us is 1 and
 * xpopup_custom_template_opration is 240. A layout slotted into that order moves every id after it
 * up by one. Each layout must appear once and each id once, because a second put for the same
 * resource id silently replaces the earlier value in a SparseIntArray.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal layout ids.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

  static {
    // This static block runs once, during class initialization, and is the only place the private
    // table is written. Java's class-initialization rules make these puts visible to every thread
    // that later uses the class, so reads need no lock even though SparseIntArray is not
    // synchronized. Ids start at 1, not 0: SparseIntArray.get returns 0 for an absent key by
    // default, so a 0 can only mean the layout is not in the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_cloud_space_purchase_record, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_cloud_template_group_edit, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_connect_device, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_fast_login, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_guide, 6);
    // A name that is a prefix of another sorts first, so activity_guide takes 6 and
    // activity_guide_2 takes 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_guide_2, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_image_print, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_image_print_show, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_label_edit, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_print_setting, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_add_data, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_change_data, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_excel_import, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_info, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_print, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_product_template, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_products_preview, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_scan_gun_list, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_vip_exchange, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_vip_expansion, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_webview, 22);
    // ad_activity comes after all 22 activity_ entries because the second letters compare 'c'
    // before 'd'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.ad_activity, 23);
    // The base_ entries run from 24 to 48, 25 layouts. Names compare letter by letter, not word by
    // word. base_dialog_invite_once (34) therefore precedes base_dialog_item_app_share (35),
    // because 'n' sorts before 't'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_app_share, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_circel_progress_loading, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_confirm, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_connect_bottom_view, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_custom_list, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_download_app, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_edit, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_element_item, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_element_tip_item, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_home_add_view, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_invite_once, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_item_app_share, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_item_k_alert_view, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_k_alert_view, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_notify, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_picker, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_share, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_tag_attribute, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_uniapp_tip, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_update_item, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_dialog_upload_tip, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_image_type_tip_dialog, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_item_filter_text, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_mirrors_dialog, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.base_popup_printer_parameter_full_screen, 48);
    // custom_bubble_attach_popup_select_all takes 49 ahead of custom_part_shadow_popup because 'b'
    // sorts before 'p'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.custom_bubble_attach_popup_select_all, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.custom_part_shadow_popup, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_ai_scan, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_bluetooth_list, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_device_details, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_distribution_network_progress, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_elements, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_fast_print_list, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_filter_condition, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_font_list, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_item_home_add, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_pda_tip, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_pdf_preview, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_popup_image_crop, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_print_bottom_tip, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_print_tip, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_printer_distribution_network, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_set_wifi, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.dialog_video_guide, 67);
    // The edit_ entries span 68 to 96. edit_label_settings_activity (94) sits between
    // edit_item_two_color (93) and edit_operation_item (95) by letter order, away from the
    // edit_activity_ entries at 68 to 74.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_cloud_image, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_double_color_print_tip, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_excel_android_r, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_label_edit, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_take_picture, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_take_picture_ocr_result, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_activity_voice_ocr_result, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_dialog_excel_data, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_dialog_exit, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_dialog_text_size_mapping, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_bar_code, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_date_time, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_image, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_line, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_mirrors, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_qr_code, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_shape, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_table, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_attribute_text, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_menu_align, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_menu_attribute, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_menu_insert, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_fragment_menu_insert_item, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_item_font_preview, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_item_image, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_item_two_color, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_label_settings_activity, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_operation_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.edit_operation_popup, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.error_activity, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.error_dialog, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_bluetooth, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_cloud, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_font_list, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_template_cloud_new, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_wifi, 103);
    // Digits sort before lowercase letters, so evteren_item_fast_print_1 takes 108 and
    // evteren_item_fast_print_preview takes 109.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_activity_fast_print, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_activity_home, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_fragment_home_new, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_item_fast_print, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_item_fast_print_1, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_item_fast_print_preview, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_item_footer, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.evteren_item_home_history, 111);
    // intent_receiver_activity falls between the evteren_ and item_ groups because "int" sorts
    // before "ite".
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.intent_receiver_activity, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_app, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_app_group, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_base_text, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_bluetooth_list, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_cloud_space_purchase_record, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_cloud_template_group_edit, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_device_list, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_distribution_network_step, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_edit_layer, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_font, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_home, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_icon_and_text, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_image, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_pdf_label, 126);
    // item_pdf_label_custom (127) precedes item_pdf_page (128) because 'l' sorts before 'p'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_pdf_label_custom, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_pdf_page, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_printer_parameter, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_scan_code_content, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_template_operation, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.item_title_and_list, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.login_invalidate_activity, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.mine_item_base, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.popup_change_label_size, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.popup_printer_distribution_network, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_activity_connect, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_activity_pdf_preview, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_activity_pdf_print, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_activity_print, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_dialog_ip_input, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_dialog_preview_custom, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_dialog_preview_item, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_fragment_pdf_preview, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_fragment_pdf_print, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_item_bluetooth_device, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_item_connected_device, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_range_select, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_range_select_item, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_range_select_item_2, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.product_item_change_data, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_activity, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_item_horzontial, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_activity_content, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_code_activity, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_code_activity_result, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.splash_activity, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.tab_app_fragment, 159);
    // template_acitivty_logo takes 160, ahead of every template_activity_ entry, because its third
    // letter 'i' sorts before 't'. Each key here must match its layout file name character for
    // character as spelled. Renaming a layout file therefore means changing its reference here, or
    // this class no longer compiles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_acitivty_logo, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_data_list, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_database_add_data, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_database_change, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_database_change_data, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_database_search_print, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_font, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_history_template, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_pdf_history, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_template_consumables, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_template_consumer, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_template_open, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_activity_variable_template_public, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_font_info, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_item_open_filter_label, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_item_open_filter_model, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_open_fliter, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_open_fliter_model, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_share, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_dialog_template_detail_edit, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_fragment_history, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_fragment_template_cloud, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_fragment_template_local, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_change_data, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_database_detail, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_1, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_2, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_3, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_1, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_2, 191);
    // template_item_history_old (192) follows template_item_history_2 (191) because digits sort
    // before letters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_old, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_old_1, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_content, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_type_child, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_type_root, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_pdf_history, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_storage, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_local, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_local_1, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_net, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_net_1, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_net_2, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_net_person, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_net_person_1, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.type_select_item, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.type_select_pop_up, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_bind_contact_activity, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_change_bind_contact_activity, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_forget_activity, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_login_activity, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_manage_activity, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_manage_item_third_login_bind, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_register_activity, 214);
    // user_account_vip_acitivity takes 215, ahead of user_account_vip_expansion_item at 216,
    // because 'a' sorts before 'e'.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_vip_acitivity, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_vip_expansion_item, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_vip_right_item, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_account_vip_service_item, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_activity_account_logout, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_activity_cloud_file_upload, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_activity_input_popup, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_cloud_activity, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_cloud_manager_activity, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_dialog_file_operation, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_dialog_protocol, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_dialog_verification_code, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_feedback_activity, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_input_popup, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_cloud, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_cloud_manager, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_folder, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_product_print, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_item_product_template, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_mine_fragment, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_settings_activity, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.user_switch_language_activity, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.web_activity, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.wgl_device_list_popup, 239);
    // 240 is both the last id and the initial capacity passed when the table is built, so the
    // table holds every entry without growing during this block. A 241st layout would only make
    // SparseIntArray enlarge its arrays; it would not fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.xpopup_custom_template_opration, 240);
  }
}
