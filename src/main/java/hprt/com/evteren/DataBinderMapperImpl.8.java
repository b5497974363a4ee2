package hprt.com.evteren;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds a nested lookup that maps layout resource keys to their layout resource ids,
// filled once when the class loads.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This nested class is initialized separately, the first time sKeys is read, and not when
   * DataBinderMapperImpl itself loads. So the 240 puts below run lazily, on the first lookup. Java
   * class initialization runs the static block exactly once, and any other thread that reaches
   * sKeys during that time waits until it finishes. Readers therefore see the complete map without
   * extra locking, provided nothing writes to it afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The 240 matches the number of put calls below, one per line. It is only a starting size, not
     * a limit. With the default load factor of 0.75, java.util.HashMap rounds a requested 240 up
     * to 256 buckets with a resize threshold of 192. The 193rd put then doubles the table to 512
     * buckets (threshold 384), once, during initialization. Adding or removing entries needs no
     * change here; extra entries only cost further resizes. Keys are tag strings and values are
     * boxed layout ids. A get on an unknown key returns null, not 0, so a caller that unboxes the
     * result must check for null first.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(240);

    static {
      // Every key is "layout/" plus the layout resource name plus "_0", and its value is the
      // R.layout field with that same name. For example, "layout/activity_about_us_0" maps to
      // R.layout.activity_about_us. The key text must match the resource name character for
      // character, spelling included. The compiler checks the R.layout field but never the string.
      // Renaming a layout therefore means editing both halves of its line, or the lookup silently
      // returns null. A key put twice keeps only the later value, and the map then ends up with
      // fewer than 240 entries. The order of the puts does not affect lookups.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_cloud_space_purchase_record_0", R.layout.activity_cloud_space_purchase_record);
      sKeys.put("layout/activity_cloud_template_group_edit_0", R.layout.activity_cloud_template_group_edit);
      sKeys.put("layout/activity_connect_device_0", R.layout.activity_connect_device);
      sKeys.put("layout/activity_fast_login_0", R.layout.activity_fast_login);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      // The trailing "_0" is added even when the resource name already ends in a digit.
      // "layout/activity_guide_2_0" belongs to activity_guide_2, not to activity_guide. Only the
      // final "_0" is removed to get back to the resource name.
      sKeys.put("layout/activity_guide_2_0", R.layout.activity_guide_2);
      sKeys.put("layout/activity_image_print_0", R.layout.activity_image_print);
      sKeys.put("layout/activity_image_print_show_0", R.layout.activity_image_print_show);
      sKeys.put("layout/activity_label_edit_0", R.layout.activity_label_edit);
      sKeys.put("layout/activity_print_setting_0", R.layout.activity_print_setting);
      sKeys.put("layout/activity_product_add_data_0", R.layout.activity_product_add_data);
      sKeys.put("layout/activity_product_change_data_0", R.layout.activity_product_change_data);
      sKeys.put("layout/activity_product_excel_import_0", R.layout.activity_product_excel_import);
      sKeys.put("layout/activity_product_info_0", R.layout.activity_product_info);
      sKeys.put("layout/activity_product_print_0", R.layout.activity_product_print);
      sKeys.put("layout/activity_product_template_0", R.layout.activity_product_template);
      sKeys.put("layout/activity_products_preview_0", R.layout.activity_products_preview);
      sKeys.put("layout/activity_scan_gun_list_0", R.layout.activity_scan_gun_list);
      sKeys.put("layout/activity_vip_exchange_0", R.layout.activity_vip_exchange);
      sKeys.put("layout/activity_vip_expansion_0", R.layout.activity_vip_expansion);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/ad_activity_0", R.layout.ad_activity);
      sKeys.put("layout/base_dialog_app_share_0", R.layout.base_dialog_app_share);
      // The key repeats the resource name exactly as it stands, here
      // base_dialog_circel_progress_loading. Changing the spelling in the key alone would leave a
      // key that matches no tag.
      sKeys.put("layout/base_dialog_circel_progress_loading_0", R.layout.base_dialog_circel_progress_loading);
      sKeys.put("layout/base_dialog_confirm_0", R.layout.base_dialog_confirm);
      sKeys.put("layout/base_dialog_connect_bottom_view_0", R.layout.base_dialog_connect_bottom_view);
      sKeys.put("layout/base_dialog_custom_list_0", R.layout.base_dialog_custom_list);
      sKeys.put("layout/base_dialog_download_app_0", R.layout.base_dialog_download_app);
      sKeys.put("layout/base_dialog_edit_0", R.layout.base_dialog_edit);
      sKeys.put("layout/base_dialog_element_item_0", R.layout.base_dialog_element_item);
      sKeys.put("layout/base_dialog_element_tip_item_0", R.layout.base_dialog_element_tip_item);
      sKeys.put("layout/base_dialog_home_add_view_0", R.layout.base_dialog_home_add_view);
      sKeys.put("layout/base_dialog_invite_once_0", R.layout.base_dialog_invite_once);
      sKeys.put("layout/base_dialog_item_app_share_0", R.layout.base_dialog_item_app_share);
      sKeys.put("layout/base_dialog_item_k_alert_view_0", R.layout.base_dialog_item_k_alert_view);
      sKeys.put("layout/base_dialog_k_alert_view_0", R.layout.base_dialog_k_alert_view);
      sKeys.put("layout/base_dialog_notify_0", R.layout.base_dialog_notify);
      sKeys.put("layout/base_dialog_picker_0", R.layout.base_dialog_picker);
      sKeys.put("layout/base_dialog_share_0", R.layout.base_dialog_share);
      sKeys.put("layout/base_dialog_tag_attribute_0", R.layout.base_dialog_tag_attribute);
      sKeys.put("layout/base_dialog_uniapp_tip_0", R.layout.base_dialog_uniapp_tip);
      sKeys.put("layout/base_dialog_update_item_0", R.layout.base_dialog_update_item);
      sKeys.put("layout/base_dialog_upload_tip_0", R.layout.base_dialog_upload_tip);
      sKeys.put("layout/base_image_type_tip_dialog_0", R.layout.base_image_type_tip_dialog);
      sKeys.put("layout/base_item_filter_text_0", R.layout.base_item_filter_text);
      sKeys.put("layout/base_mirrors_dialog_0", R.layout.base_mirrors_dialog);
      sKeys.put("layout/base_popup_printer_parameter_full_screen_0", R.layout.base_popup_printer_parameter_full_screen);
      sKeys.put("layout/custom_bubble_attach_popup_select_all_0", R.layout.custom_bubble_attach_popup_select_all);
      sKeys.put("layout/custom_part_shadow_popup_0", R.layout.custom_part_shadow_popup);
      sKeys.put("layout/dialog_ai_scan_0", R.layout.dialog_ai_scan);
      sKeys.put("layout/dialog_bluetooth_list_0", R.layout.dialog_bluetooth_list);
      sKeys.put("layout/dialog_device_details_0", R.layout.dialog_device_details);
      sKeys.put("layout/dialog_distribution_network_progress_0", R.layout.dialog_distribution_network_progress);
      sKeys.put("layout/dialog_elements_0", R.layout.dialog_elements);
      sKeys.put("layout/dialog_fast_print_list_0", R.layout.dialog_fast_print_list);
      sKeys.put("layout/dialog_filter_condition_0", R.layout.dialog_filter_condition);
      sKeys.put("layout/dialog_font_list_0", R.layout.dialog_font_list);
      sKeys.put("layout/dialog_item_home_add_0", R.layout.dialog_item_home_add);
      sKeys.put("layout/dialog_pda_tip_0", R.layout.dialog_pda_tip);
      sKeys.put("layout/dialog_pdf_preview_0", R.layout.dialog_pdf_preview);
      sKeys.put("layout/dialog_popup_image_crop_0", R.layout.dialog_popup_image_crop);
      sKeys.put("layout/dialog_print_bottom_tip_0", R.layout.dialog_print_bottom_tip);
      sKeys.put("layout/dialog_print_tip_0", R.layout.dialog_print_tip);
      sKeys.put("layout/dialog_printer_distribution_network_0", R.layout.dialog_printer_distribution_network);
      sKeys.put("layout/dialog_set_wifi_0", R.layout.dialog_set_wifi);
      sKeys.put("layout/dialog_video_guide_0", R.layout.dialog_video_guide);
      sKeys.put("layout/edit_activity_cloud_image_0", R.layout.edit_activity_cloud_image);
      sKeys.put("layout/edit_activity_double_color_print_tip_0", R.layout.edit_activity_double_color_print_tip);
      sKeys.put("layout/edit_activity_excel_android_r_0", R.layout.edit_activity_excel_android_r);
      sKeys.put("layout/edit_activity_label_edit_0", R.layout.edit_activity_label_edit);
      sKeys.put("layout/edit_activity_take_picture_0", R.layout.edit_activity_take_picture);
      sKeys.put("layout/edit_activity_take_picture_ocr_result_0", R.layout.edit_activity_take_picture_ocr_result);
      sKeys.put("layout/edit_activity_voice_ocr_result_0", R.layout.edit_activity_voice_ocr_result);
      sKeys.put("layout/edit_dialog_excel_data_0", R.layout.edit_dialog_excel_data);
      sKeys.put("layout/edit_dialog_exit_0", R.layout.edit_dialog_exit);
      sKeys.put("layout/edit_dialog_text_size_mapping_0", R.layout.edit_dialog_text_size_mapping);
      sKeys.put("layout/edit_fragment_attribute_bar_code_0", R.layout.edit_fragment_attribute_bar_code);
      sKeys.put("layout/edit_fragment_attribute_date_time_0", R.layout.edit_fragment_attribute_date_time);
      sKeys.put("layout/edit_fragment_attribute_image_0", R.layout.edit_fragment_attribute_image);
      sKeys.put("layout/edit_fragment_attribute_line_0", R.layout.edit_fragment_attribute_line);
      sKeys.put("layout/edit_fragment_attribute_mirrors_0", R.layout.edit_fragment_attribute_mirrors);
      sKeys.put("layout/edit_fragment_attribute_qr_code_0", R.layout.edit_fragment_attribute_qr_code);
      sKeys.put("layout/edit_fragment_attribute_shape_0", R.layout.edit_fragment_attribute_shape);
      sKeys.put("layout/edit_fragment_attribute_table_0", R.layout.edit_fragment_attribute_table);
      sKeys.put("layout/edit_fragment_attribute_text_0", R.layout.edit_fragment_attribute_text);
      sKeys.put("layout/edit_fragment_menu_align_0", R.layout.edit_fragment_menu_align);
      sKeys.put("layout/edit_fragment_menu_attribute_0", R.layout.edit_fragment_menu_attribute);
      sKeys.put("layout/edit_fragment_menu_insert_0", R.layout.edit_fragment_menu_insert);
      sKeys.put("layout/edit_fragment_menu_insert_item_0", R.layout.edit_fragment_menu_insert_item);
      sKeys.put("layout/edit_item_font_preview_0", R.layout.edit_item_font_preview);
      sKeys.put("layout/edit_item_image_0", R.layout.edit_item_image);
      sKeys.put("layout/edit_item_two_color_0", R.layout.edit_item_two_color);
      sKeys.put("layout/edit_label_settings_activity_0", R.layout.edit_label_settings_activity);
      sKeys.put("layout/edit_operation_item_0", R.layout.edit_operation_item);
      sKeys.put("layout/edit_operation_popup_0", R.layout.edit_operation_popup);
      sKeys.put("layout/error_activity_0", R.layout.error_activity);
      sKeys.put("layout/error_dialog_0", R.layout.error_dialog);
      sKeys.put("layout/fragment_bluetooth_0", R.layout.fragment_bluetooth);
      sKeys.put("layout/fragment_cloud_0", R.layout.fragment_cloud);
      sKeys.put("layout/fragment_font_list_0", R.layout.fragment_font_list);
      sKeys.put("layout/fragment_template_cloud_new_0", R.layout.fragment_template_cloud_new);
      sKeys.put("layout/fragment_wifi_0", R.layout.fragment_wifi);
      sKeys.put("layout/evteren_activity_fast_print_0", R.layout.evteren_activity_fast_print);
      sKeys.put("layout/evteren_activity_home_0", R.layout.evteren_activity_home);
      sKeys.put("layout/evteren_fragment_home_new_0", R.layout.evteren_fragment_home_new);
      sKeys.put("layout/evteren_item_fast_print_0", R.layout.evteren_item_fast_print);
      // evteren_item_fast_print and evteren_item_fast_print_1 are two separate layouts with two
      // separate keys. Lookups compare whole strings, so "layout/evteren_item_fast_print_0" never
      // matches the "_1_0" entry, and there is no prefix or fallback matching.
      sKeys.put("layout/evteren_item_fast_print_1_0", R.layout.evteren_item_fast_print_1);
      sKeys.put("layout/evteren_item_fast_print_preview_0", R.layout.evteren_item_fast_print_preview);
      sKeys.put("layout/evteren_item_footer_0", R.layout.evteren_item_footer);
      sKeys.put("layout/evteren_item_home_history_0", R.layout.evteren_item_home_history);
      sKeys.put("layout/intent_receiver_activity_0", R.layout.intent_receiver_activity);
      sKeys.put("layout/item_app_0", R.layout.item_app);
      sKeys.put("layout/item_app_group_0", R.layout.item_app_group);
      sKeys.put("layout/item_base_text_0", R.layout.item_base_text);
      sKeys.put("layout/item_bluetooth_list_0", R.layout.item_bluetooth_list);
      sKeys.put("layout/item_cloud_space_purchase_record_0", R.layout.item_cloud_space_purchase_record);
      sKeys.put("layout/item_cloud_template_group_edit_0", R.layout.item_cloud_template_group_edit);
      sKeys.put("layout/item_device_list_0", R.layout.item_device_list);
      sKeys.put("layout/item_distribution_network_step_0", R.layout.item_distribution_network_step);
      sKeys.put("layout/item_edit_layer_0", R.layout.item_edit_layer);
      sKeys.put("layout/item_font_0", R.layout.item_font);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_icon_and_text_0", R.layout.item_icon_and_text);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_pdf_label_0", R.layout.item_pdf_label);
      sKeys.put("layout/item_pdf_label_custom_0", R.layout.item_pdf_label_custom);
      sKeys.put("layout/item_pdf_page_0", R.layout.item_pdf_page);
      sKeys.put("layout/item_printer_parameter_0", R.layout.item_printer_parameter);
      sKeys.put("layout/item_scan_code_content_0", R.layout.item_scan_code_content);
      sKeys.put("layout/item_template_operation_0", R.layout.item_template_operation);
      sKeys.put("layout/item_title_and_list_0", R.layout.item_title_and_list);
      sKeys.put("layout/login_invalidate_activity_0", R.layout.login_invalidate_activity);
      sKeys.put("layout/mine_item_base_0", R.layout.mine_item_base);
      sKeys.put("layout/popup_change_label_size_0", R.layout.popup_change_label_size);
      sKeys.put("layout/popup_printer_distribution_network_0", R.layout.popup_printer_distribution_network);
      sKeys.put("layout/print_activity_connect_0", R.layout.print_activity_connect);
      sKeys.put("layout/print_activity_pdf_preview_0", R.layout.print_activity_pdf_preview);
      sKeys.put("layout/print_activity_pdf_print_0", R.layout.print_activity_pdf_print);
      sKeys.put("layout/print_activity_print_0", R.layout.print_activity_print);
      sKeys.put("layout/print_dialog_ip_input_0", R.layout.print_dialog_ip_input);
      sKeys.put("layout/print_dialog_preview_custom_0", R.layout.print_dialog_preview_custom);
      sKeys.put("layout/print_dialog_preview_item_0", R.layout.print_dialog_preview_item);
      sKeys.put("layout/print_fragment_pdf_preview_0", R.layout.print_fragment_pdf_preview);
      sKeys.put("layout/print_fragment_pdf_print_0", R.layout.print_fragment_pdf_print);
      sKeys.put("layout/print_item_bluetooth_device_0", R.layout.print_item_bluetooth_device);
      sKeys.put("layout/print_item_connected_device_0", R.layout.print_item_connected_device);
      sKeys.put("layout/print_range_select_0", R.layout.print_range_select);
      sKeys.put("layout/print_range_select_item_0", R.layout.print_range_select_item);
      sKeys.put("layout/print_range_select_item_2_0", R.layout.print_range_select_item_2);
      sKeys.put("layout/product_item_change_data_0", R.layout.product_item_change_data);
      sKeys.put("layout/recommend_template_activity_0", R.layout.recommend_template_activity);
      sKeys.put("layout/recommend_template_item_0", R.layout.recommend_template_item);
      sKeys.put("layout/recommend_template_item_horzontial_0", R.layout.recommend_template_item_horzontial);
      sKeys.put("layout/scan_activity_content_0", R.layout.scan_activity_content);
      sKeys.put("layout/scan_code_activity_0", R.layout.scan_code_activity);
      sKeys.put("layout/scan_code_activity_result_0", R.layout.scan_code_activity_result);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/tab_app_fragment_0", R.layout.tab_app_fragment);
      sKeys.put("layout/template_acitivty_logo_0", R.layout.template_acitivty_logo);
      sKeys.put("layout/template_activity_data_list_0", R.layout.template_activity_data_list);
      sKeys.put("layout/template_activity_database_add_data_0", R.layout.template_activity_database_add_data);
      sKeys.put("layout/template_activity_database_change_0", R.layout.template_activity_database_change);
      sKeys.put("layout/template_activity_database_change_data_0", R.layout.template_activity_database_change_data);
      sKeys.put("layout/template_activity_database_search_print_0", R.layout.template_activity_database_search_print);
      sKeys.put("layout/template_activity_font_0", R.layout.template_activity_font);
      sKeys.put("layout/template_activity_history_template_0", R.layout.template_activity_history_template);
      sKeys.put("layout/template_activity_pdf_history_0", R.layout.template_activity_pdf_history);
      sKeys.put("layout/template_activity_template_consumables_0", R.layout.template_activity_template_consumables);
      sKeys.put("layout/template_activity_template_consumer_0", R.layout.template_activity_template_consumer);
      sKeys.put("layout/template_activity_template_open_0", R.layout.template_activity_template_open);
      sKeys.put("layout/template_activity_variable_template_public_0", R.layout.template_activity_variable_template_public);
      sKeys.put("layout/template_dialog_font_info_0", R.layout.template_dialog_font_info);
      sKeys.put("layout/template_dialog_item_open_filter_label_0", R.layout.template_dialog_item_open_filter_label);
      sKeys.put("layout/template_dialog_item_open_filter_model_0", R.layout.template_dialog_item_open_filter_model);
      sKeys.put("layout/template_dialog_open_fliter_0", R.layout.template_dialog_open_fliter);
      sKeys.put("layout/template_dialog_open_fliter_model_0", R.layout.template_dialog_open_fliter_model);
      sKeys.put("layout/template_dialog_share_0", R.layout.template_dialog_share);
      sKeys.put("layout/template_dialog_template_detail_edit_0", R.layout.template_dialog_template_detail_edit);
      sKeys.put("layout/template_fragment_history_0", R.layout.template_fragment_history);
      sKeys.put("layout/template_fragment_template_cloud_0", R.layout.template_fragment_template_cloud);
      sKeys.put("layout/template_fragment_template_local_0", R.layout.template_fragment_template_local);
      sKeys.put("layout/template_item_change_data_0", R.layout.template_item_change_data);
      sKeys.put("layout/template_item_database_detail_0", R.layout.template_item_database_detail);
      sKeys.put("layout/template_item_group_0", R.layout.template_item_group);
      // template_item_group, _1, _2 and _3 are four distinct layouts that differ only before the
      // final "_0". Each needs its own put, because a missing one would make only that key return
      // null while its neighbours still resolve.
      sKeys.put("layout/template_item_group_1_0", R.layout.template_item_group_1);
      sKeys.put("layout/template_item_group_2_0", R.layout.template_item_group_2);
      sKeys.put("layout/template_item_group_3_0", R.layout.template_item_group_3);
      sKeys.put("layout/template_item_history_0", R.layout.template_item_history);
      // The same pattern applies to template_item_history, _1, _2, _old and _old_1. Each name maps
      // to its own R.layout id, and none shares an entry with another.
      sKeys.put("layout/template_item_history_1_0", R.layout.template_item_history_1);
      sKeys.put("layout/template_item_history_2_0", R.layout.template_item_history_2);
      sKeys.put("layout/template_item_history_old_0", R.layout.template_item_history_old);
      sKeys.put("layout/template_item_history_old_1_0", R.layout.template_item_history_old_1);
      sKeys.put("layout/template_item_logo_content_0", R.layout.template_item_logo_content);
      sKeys.put("layout/template_item_logo_type_child_0", R.layout.template_item_logo_type_child);
      sKeys.put("layout/template_item_logo_type_root_0", R.layout.template_item_logo_type_root);
      sKeys.put("layout/template_item_pdf_history_0", R.layout.template_item_pdf_history);
      sKeys.put("layout/template_item_storage_0", R.layout.template_item_storage);
      sKeys.put("layout/template_item_template_local_0", R.layout.template_item_template_local);
      sKeys.put("layout/template_item_template_local_1_0", R.layout.template_item_template_local_1);
      sKeys.put("layout/template_item_template_net_0", R.layout.template_item_template_net);
      sKeys.put("layout/template_item_template_net_1_0", R.layout.template_item_template_net_1);
      sKeys.put("layout/template_item_template_net_2_0", R.layout.template_item_template_net_2);
      sKeys.put("layout/template_item_template_net_person_0", R.layout.template_item_template_net_person);
      sKeys.put("layout/template_item_template_net_person_1_0", R.layout.template_item_template_net_person_1);
      sKeys.put("layout/type_select_item_0", R.layout.type_select_item);
      sKeys.put("layout/type_select_pop_up_0", R.layout.type_select_pop_up);
      sKeys.put("layout/user_account_bind_contact_activity_0", R.layout.user_account_bind_contact_activity);
      sKeys.put("layout/user_account_change_bind_contact_activity_0", R.layout.user_account_change_bind_contact_activity);
      sKeys.put("layout/user_account_forget_activity_0", R.layout.user_account_forget_activity);
      sKeys.put("layout/user_account_login_activity_0", R.layout.user_account_login_activity);
      sKeys.put("layout/user_account_manage_activity_0", R.layout.user_account_manage_activity);
      sKeys.put("layout/user_account_manage_item_third_login_bind_0", R.layout.user_account_manage_item_third_login_bind);
      sKeys.put("layout/user_account_register_activity_0", R.layout.user_account_register_activity);
      sKeys.put("layout/user_account_vip_acitivity_0", R.layout.user_account_vip_acitivity);
      sKeys.put("layout/user_account_vip_expansion_item_0", R.layout.user_account_vip_expansion_item);
      sKeys.put("layout/user_account_vip_right_item_0", R.layout.user_account_vip_right_item);
      sKeys.put("layout/user_account_vip_service_item_0", R.layout.user_account_vip_service_item);
      sKeys.put("layout/user_activity_account_logout_0", R.layout.user_activity_account_logout);
      sKeys.put("layout/user_activity_cloud_file_upload_0", R.layout.user_activity_cloud_file_upload);
      sKeys.put("layout/user_activity_input_popup_0", R.layout.user_activity_input_popup);
      sKeys.put("layout/user_cloud_activity_0", R.layout.user_cloud_activity);
      sKeys.put("layout/user_cloud_manager_activity_0", R.layout.user_cloud_manager_activity);
      sKeys.put("layout/user_dialog_file_operation_0", R.layout.user_dialog_file_operation);
      sKeys.put("layout/user_dialog_protocol_0", R.layout.user_dialog_protocol);
      sKeys.put("layout/user_dialog_verification_code_0", R.layout.user_dialog_verification_code);
      sKeys.put("layout/user_feedback_activity_0", R.layout.user_feedback_activity);
      sKeys.put("layout/user_input_popup_0", R.layout.user_input_popup);
      sKeys.put("layout/user_item_cloud_0", R.layout.user_item_cloud);
      sKeys.put("layout/user_item_cloud_manager_0", R.layout.user_item_cloud_manager);
      sKeys.put("layout/user_item_folder_0", R.layout.user_item_folder);
      sKeys.put("layout/user_item_product_0", R.layout.user_item_product);
      sKeys.put("layout/user_item_product_print_0", R.layout.user_item_product_print);
      sKeys.put("layout/user_item_product_template_0", R.layout.user_item_product_template);
      sKeys.put("layout/user_mine_fragment_0", R.layout.user_mine_fragment);
      sKeys.put("layout/user_settings_activity_0", R.layout.user_settings_activity);
      sKeys.put("layout/user_switch_language_activity_0", R.layout.user_switch_language_activity);
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
      sKeys.put("layout/wgl_device_list_popup_0", R.layout.wgl_device_list_popup);
      // This is the 240th and last put, which brings the map to the count given as its initial
      // capacity. An entry added after it still works, since the capacity only affects resizing,
      // not which keys can be stored.
      sKeys.put("layout/xpopup_custom_template_opration_0", R.layout.xpopup_custom_template_opration);
    }
  }

}
