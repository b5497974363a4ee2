package hprt.com.evteren;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hprt.com.evteren.databinding.ActivityAboutUsBindingImpl;
import hprt.com.evteren.databinding.ActivityCloudSpacePurchaseRecordBindingImpl;
import hprt.com.evteren.databinding.ActivityCloudTemplateGroupEditBindingImpl;
import hprt.com.evteren.databinding.ActivityConnectDeviceBindingImpl;
import hprt.com.evteren.databinding.ActivityFastLoginBindingImpl;
import hprt.com.evteren.databinding.ActivityGuide2BindingImpl;
import hprt.com.evteren.databinding.ActivityGuideBindingImpl;
import hprt.com.evteren.databinding.ActivityImagePrintBindingImpl;
import hprt.com.evteren.databinding.ActivityImagePrintShowBindingImpl;
import hprt.com.evteren.databinding.ActivityLabelEditBindingImpl;
import hprt.com.evteren.databinding.ActivityPrintSettingBindingImpl;
import hprt.com.evteren.databinding.ActivityProductAddDataBindingImpl;
import hprt.com.evteren.databinding.ActivityProductChangeDataBindingImpl;
import hprt.com.evteren.databinding.ActivityProductExcelImportBindingImpl;
import hprt.com.evteren.databinding.ActivityProductInfoBindingImpl;
import hprt.com.evteren.databinding.ActivityProductPrintBindingImpl;
import hprt.com.evteren.databinding.ActivityProductTemplateBindingImpl;
import hprt.com.evteren.databinding.ActivityProductsPreviewBindingImpl;
import hprt.com.evteren.databinding.ActivityScanGunListBindingImpl;
import hprt.com.evteren.databinding.ActivityVipExchangeBindingImpl;
import hprt.com.evteren.databinding.ActivityVipExpansionBindingImpl;
import hprt.com.evteren.databinding.ActivityWebviewBindingImpl;
import hprt.com.evteren.databinding.AdActivityBindingImpl;
import hprt.com.evteren.databinding.BaseDialogAppShareBindingImpl;
import hprt.com.evteren.databinding.BaseDialogCircelProgressLoadingBindingImpl;
import hprt.com.evteren.databinding.BaseDialogConfirmBindingImpl;
import hprt.com.evteren.databinding.BaseDialogConnectBottomViewBindingImpl;
import hprt.com.evteren.databinding.BaseDialogCustomListBindingImpl;
import hprt.com.evteren.databinding.BaseDialogDownloadAppBindingImpl;
import hprt.com.evteren.databinding.BaseDialogEditBindingImpl;
import hprt.com.evteren.databinding.BaseDialogElementItemBindingImpl;
import hprt.com.evteren.databinding.BaseDialogElementTipItemBindingImpl;
import hprt.com.evteren.databinding.BaseDialogHomeAddViewBindingImpl;
import hprt.com.evteren.databinding.BaseDialogInviteOnceBindingImpl;
import hprt.com.evteren.databinding.BaseDialogItemAppShareBindingImpl;
import hprt.com.evteren.databinding.BaseDialogItemKAlertViewBindingImpl;
import hprt.com.evteren.databinding.BaseDialogKAlertViewBindingImpl;
import hprt.com.evteren.databinding.BaseDialogNotifyBindingImpl;
import hprt.com.evteren.databinding.BaseDialogPickerBindingImpl;
import hprt.com.evteren.databinding.BaseDialogShareBindingImpl;
import hprt.com.evteren.databinding.BaseDialogTagAttributeBindingImpl;
import hprt.com.evteren.databinding.BaseDialogUniappTipBindingImpl;
import hprt.com.evteren.databinding.BaseDialogUpdateItemBindingImpl;
import hprt.com.evteren.databinding.BaseDialogUploadTipBindingImpl;
import hprt.com.evteren.databinding.BaseImageTypeTipDialogBindingImpl;
import hprt.com.evteren.databinding.BaseItemFilterTextBindingImpl;
import hprt.com.evteren.databinding.BaseMirrorsDialogBindingImpl;
import hprt.com.evteren.databinding.BasePopupPrinterParameterFullScreenBindingImpl;
import hprt.com.evteren.databinding.CustomBubbleAttachPopupSelectAllBindingImpl;
import hprt.com.evteren.databinding.CustomPartShadowPopupBindingImpl;

/**
 * Maps data-binding layout ids to binding implementations. The only method shown covers ids 1
 * through 50, one layout per id. They are listed in alphabetical order of layout name, and the
 * numbering has no gaps. Adding or removing a layout means keeping each id, its tag string and its
 * binding class in step. A mismatch shows up only at inflation time, as an exception or a null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps a layout id and tag to the matching generated binding implementation.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Every case either returns a new binding or throws, so no case falls through into the
        // next one. Only an id outside 1..50 leaves the switch and reaches the null return.
        switch (internalId) {
            // Each case follows the same rule: the view tag must be exactly "layout/" plus the
            // layout name plus "_0". For id 1 that is "layout/activity_about_us_0". Any other
            // value, including a tag for a different layout, is rejected.
            case 1:
                // The string literal is the receiver of equals(), so a null tag does not raise a
                // NullPointerException here. It simply fails the comparison and reaches the throw
                // below, which reports "Received: null".
                if ("layout/activity_about_us_0".equals(tag)) {
                    return new ActivityAboutUsBindingImpl(component, view);
                }
                // A known id with a wrong or missing tag is a hard failure, not a null. The caller
                // gets an IllegalArgumentException naming the expected layout and the tag it
                // actually received.
                throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_cloud_space_purchase_record_0".equals(tag)) {
                    return new ActivityCloudSpacePurchaseRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_space_purchase_record is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_cloud_template_group_edit_0".equals(tag)) {
                    return new ActivityCloudTemplateGroupEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cloud_template_group_edit is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_connect_device_0".equals(tag)) {
                    return new ActivityConnectDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_connect_device is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_fast_login_0".equals(tag)) {
                    return new ActivityFastLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_fast_login is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_guide_0".equals(tag)) {
                    return new ActivityGuideBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
            // Ids 6 and 7 have overlapping names. The tag for id 6 is "layout/activity_guide_0"
            // and the tag for id 7 is "layout/activity_guide_2_0". Because the match is exact
            // rather than by prefix, neither tag can select the other's binding.
            case 7:
                // The "_2" is part of the layout name, and the trailing "_0" is still appended
                // after it. The class name drops the underscore and becomes
                // ActivityGuide2BindingImpl.
                if ("layout/activity_guide_2_0".equals(tag)) {
                    return new ActivityGuide2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_2 is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_image_print_0".equals(tag)) {
                    return new ActivityImagePrintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_print is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_image_print_show_0".equals(tag)) {
                    return new ActivityImagePrintShowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_image_print_show is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_label_edit_0".equals(tag)) {
                    return new ActivityLabelEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_label_edit is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_print_setting_0".equals(tag)) {
                    return new ActivityPrintSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_print_setting is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_product_add_data_0".equals(tag)) {
                    return new ActivityProductAddDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_add_data is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_product_change_data_0".equals(tag)) {
                    return new ActivityProductChangeDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_change_data is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_product_excel_import_0".equals(tag)) {
                    return new ActivityProductExcelImportBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_excel_import is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_product_info_0".equals(tag)) {
                    return new ActivityProductInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_info is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_product_print_0".equals(tag)) {
                    return new ActivityProductPrintBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_print is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_product_template_0".equals(tag)) {
                    return new ActivityProductTemplateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_product_template is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_products_preview_0".equals(tag)) {
                    return new ActivityProductsPreviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_products_preview is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_scan_gun_list_0".equals(tag)) {
                    return new ActivityScanGunListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_gun_list is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_vip_exchange_0".equals(tag)) {
                    return new ActivityVipExchangeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vip_exchange is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_vip_expansion_0".equals(tag)) {
                    return new ActivityVipExpansionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_vip_expansion is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_webview_0".equals(tag)) {
                    return new ActivityWebviewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            // The binding class name is built from the layout name, so ad_activity maps to
            // AdActivityBindingImpl, not an Activity-prefixed name. The tag must still match the
            // layout file name exactly.
            case 23:
                if ("layout/ad_activity_0".equals(tag)) {
                    return new AdActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ad_activity is invalid. Received: " + tag);
            case 24:
                if ("layout/base_dialog_app_share_0".equals(tag)) {
                    return new BaseDialogAppShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_app_share is invalid. Received: " + tag);
            // Layout and class names are used exactly as spelled, including "circel". Correcting
            // the spelling in only one of the tag, the exception message or the class would break
            // the match for id 25.
            case 25:
                if ("layout/base_dialog_circel_progress_loading_0".equals(tag)) {
                    return new BaseDialogCircelProgressLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_circel_progress_loading is invalid. Received: " + tag);
            case 26:
                if ("layout/base_dialog_confirm_0".equals(tag)) {
                    return new BaseDialogConfirmBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_confirm is invalid. Received: " + tag);
            case 27:
                if ("layout/base_dialog_connect_bottom_view_0".equals(tag)) {
                    return new BaseDialogConnectBottomViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_connect_bottom_view is invalid. Received: " + tag);
            case 28:
                if ("layout/base_dialog_custom_list_0".equals(tag)) {
                    return new BaseDialogCustomListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_custom_list is invalid. Received: " + tag);
            case 29:
                if ("layout/base_dialog_download_app_0".equals(tag)) {
                    return new BaseDialogDownloadAppBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_download_app is invalid. Received: " + tag);
            case 30:
                if ("layout/base_dialog_edit_0".equals(tag)) {
                    return new BaseDialogEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_edit is invalid. Received: " + tag);
            case 31:
                if ("layout/base_dialog_element_item_0".equals(tag)) {
                    return new BaseDialogElementItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_element_item is invalid. Received: " + tag);
            case 32:
                if ("layout/base_dialog_element_tip_item_0".equals(tag)) {
                    return new BaseDialogElementTipItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_element_tip_item is invalid. Received: " + tag);
            case 33:
                if ("layout/base_dialog_home_add_view_0".equals(tag)) {
                    return new BaseDialogHomeAddViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_home_add_view is invalid. Received: " + tag);
            case 34:
                if ("layout/base_dialog_invite_once_0".equals(tag)) {
                    return new BaseDialogInviteOnceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_invite_once is invalid. Received: " + tag);
            // Ids 36 and 37 differ only by "item_" in the layout name. Their tags and binding
            // classes must stay paired: 36 with BaseDialogItemKAlertViewBindingImpl and 37 with
            // BaseDialogKAlertViewBindingImpl.
            case 35:
                if ("layout/base_dialog_item_app_share_0".equals(tag)) {
                    return new BaseDialogItemAppShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_item_app_share is invalid. Received: " + tag);
            // As with id 36, id 37's tag must match exactly.
            // "layout/base_dialog_item_k_alert_view_0" is routed only to id 36, never here.
            case 36:
                if ("layout/base_dialog_item_k_alert_view_0".equals(tag)) {
                    return new BaseDialogItemKAlertViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_item_k_alert_view is invalid. Received: " + tag);
            case 37:
                if ("layout/base_dialog_k_alert_view_0".equals(tag)) {
                    return new BaseDialogKAlertViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_k_alert_view is invalid. Received: " + tag);
            case 38:
                if ("layout/base_dialog_notify_0".equals(tag)) {
                    return new BaseDialogNotifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_notify is invalid. Received: " + tag);
            case 39:
                if ("layout/base_dialog_picker_0".equals(tag)) {
                    return new BaseDialogPickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_picker is invalid. Received: " + tag);
            case 40:
                if ("layout/base_dialog_share_0".equals(tag)) {
                    return new BaseDialogShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_share is invalid. Received: " + tag);
            case 41:
                if ("layout/base_dialog_tag_attribute_0".equals(tag)) {
                    return new BaseDialogTagAttributeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_tag_attribute is invalid. Received: " + tag);
            case 42:
                if ("layout/base_dialog_uniapp_tip_0".equals(tag)) {
                    return new BaseDialogUniappTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_uniapp_tip is invalid. Received: " + tag);
            case 43:
                if ("layout/base_dialog_update_item_0".equals(tag)) {
                    return new BaseDialogUpdateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_update_item is invalid. Received: " + tag);
            case 44:
                if ("layout/base_dialog_upload_tip_0".equals(tag)) {
                    return new BaseDialogUploadTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_upload_tip is invalid. Received: " + tag);
            case 45:
                if ("layout/base_image_type_tip_dialog_0".equals(tag)) {
                    return new BaseImageTypeTipDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_image_type_tip_dialog is invalid. Received: " + tag);
            case 46:
                if ("layout/base_item_filter_text_0".equals(tag)) {
                    return new BaseItemFilterTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_item_filter_text is invalid. Received: " + tag);
            case 47:
                if ("layout/base_mirrors_dialog_0".equals(tag)) {
                    return new BaseMirrorsDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_mirrors_dialog is invalid. Received: " + tag);
            case 48:
                if ("layout/base_popup_printer_parameter_full_screen_0".equals(tag)) {
                    return new BasePopupPrinterParameterFullScreenBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_popup_printer_parameter_full_screen is invalid. Received: " + tag);
            case 49:
                if ("layout/custom_bubble_attach_popup_select_all_0".equals(tag)) {
                    return new CustomBubbleAttachPopupSelectAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_bubble_attach_popup_select_all is invalid. Received: " + tag);
            // Id 50 is the highest id this method handles. A new layout given id 51 needs its own
            // case, or lookups for it fall through to the null return below.
            case 50:
                if ("layout/custom_part_shadow_popup_0".equals(tag)) {
                    return new CustomPartShadowPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_part_shadow_popup is invalid. Received: " + tag);
        }
        // An unrecognised id returns null instead of throwing. Callers must treat null as "no
        // binding for this id" and check for it before using the result.
        return null;
    }
}
