package hprt.com.evteren;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.databinding.DialogAiScanBindingImpl;
import hprt.com.evteren.databinding.DialogBluetoothListBindingImpl;
import hprt.com.evteren.databinding.DialogDeviceDetailsBindingImpl;
import hprt.com.evteren.databinding.DialogDistributionNetworkProgressBindingImpl;
import hprt.com.evteren.databinding.DialogElementsBindingImpl;
import hprt.com.evteren.databinding.DialogFastPrintListBindingImpl;
import hprt.com.evteren.databinding.DialogFilterConditionBindingImpl;
import hprt.com.evteren.databinding.DialogFontListBindingImpl;
import hprt.com.evteren.databinding.DialogItemHomeAddBindingImpl;
import hprt.com.evteren.databinding.DialogPdaTipBindingImpl;
import hprt.com.evteren.databinding.DialogPdfPreviewBindingImpl;
import hprt.com.evteren.databinding.DialogPopupImageCropBindingImpl;
import hprt.com.evteren.databinding.DialogPrintBottomTipBindingImpl;
import hprt.com.evteren.databinding.DialogPrintTipBindingImpl;
import hprt.com.evteren.databinding.DialogPrinterDistributionNetworkBindingImpl;
import hprt.com.evteren.databinding.DialogSetWifiBindingImpl;
import hprt.com.evteren.databinding.DialogVideoGuideBindingImpl;
import hprt.com.evteren.databinding.EditActivityCloudImageBindingImpl;
import hprt.com.evteren.databinding.EditActivityDoubleColorPrintTipBindingImpl;
import hprt.com.evteren.databinding.EditActivityExcelAndroidRBindingImpl;
import hprt.com.evteren.databinding.EditActivityLabelEditBindingImpl;
import hprt.com.evteren.databinding.EditActivityTakePictureBindingImpl;
import hprt.com.evteren.databinding.EditActivityTakePictureOcrResultBindingImpl;
import hprt.com.evteren.databinding.EditActivityVoiceOcrResultBindingImpl;
import hprt.com.evteren.databinding.EditDialogExcelDataBindingImpl;
import hprt.com.evteren.databinding.EditDialogExitBindingImpl;
import hprt.com.evteren.databinding.EditDialogTextSizeMappingBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeBarCodeBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeDateTimeBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeImageBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeLineBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeMirrorsBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeQrCodeBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeShapeBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeTableBindingImpl;
import hprt.com.evteren.databinding.EditFragmentAttributeTextBindingImpl;
import hprt.com.evteren.databinding.EditFragmentMenuAlignBindingImpl;
import hprt.com.evteren.databinding.EditFragmentMenuAttributeBindingImpl;
import hprt.com.evteren.databinding.EditFragmentMenuInsertBindingImpl;
import hprt.com.evteren.databinding.EditFragmentMenuInsertItemBindingImpl;
import hprt.com.evteren.databinding.EditItemFontPreviewBindingImpl;
import hprt.com.evteren.databinding.EditItemImageBindingImpl;
import hprt.com.evteren.databinding.EditItemTwoColorBindingImpl;
import hprt.com.evteren.databinding.EditLabelSettingsActivityBindingImpl;
import hprt.com.evteren.databinding.EditOperationItemBindingImpl;
import hprt.com.evteren.databinding.EditOperationPopupBindingImpl;
import hprt.com.evteren.databinding.ErrorActivityBindingImpl;
import hprt.com.evteren.databinding.ErrorDialogBindingImpl;
import hprt.com.evteren.databinding.FragmentBluetoothBindingImpl;
import hprt.com.evteren.databinding.FragmentCloudBindingImpl;

/**
 * Turns a layout id and the tag found on an inflated root view into a generated binding instance.
 * This part covers ids 51 through 100, one case per layout. Each call creates a fresh binding
 * object, and nothing is cached between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id in the range 51..100 and its tag to the matching generated binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next and no break
    // statements are needed. A case that only logs or assigns would break this and let control
    // drop into the following case.
    switch(internalId) {
      // Each case number is paired with exactly one tag string and one binding class, and the
      // three must change together. Renumbering a case without updating its tag and class would
      // make a valid view throw, or bind it with a different class. This case is the lower end of
      // the range handled here.
      case  51: {
        // The literal is the receiver of equals, so a null tag never raises a
        // NullPointerException; it fails the match and reaches the throw below with "Received:
        // null". The tag is typed Object, and String.equals only matches another String, so a
        // non-String tag fails even if its text looks right. The match is exact and
        // case-sensitive: only the "layout/" prefix with the "_0" suffix is accepted, and any
        // other prefix or suffix for the same layout is rejected here.
        if ("layout/dialog_ai_scan_0".equals(tag)) {
          // The component and view are passed through unchanged. This method neither checks them
          // for null nor keeps a reference to them or to the returned binding.
          return new DialogAiScanBindingImpl(component, view);
        }
        // A tag mismatch on a known id is an error rather than a null result. The id says which
        // binding is wanted, and a different tag means the view was inflated from something else,
        // so building the binding anyway would bind fields against the wrong view tree. The
        // message carries the bare layout name plus the tag actually received, which tells one
        // failing case from another in a log.
        throw new IllegalArgumentException("The tag for dialog_ai_scan is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_bluetooth_list_0".equals(tag)) {
          return new DialogBluetoothListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_list is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_device_details_0".equals(tag)) {
          return new DialogDeviceDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_details is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_distribution_network_progress_0".equals(tag)) {
          return new DialogDistributionNetworkProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_distribution_network_progress is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/dialog_elements_0".equals(tag)) {
          return new DialogElementsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_elements is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/dialog_fast_print_list_0".equals(tag)) {
          return new DialogFastPrintListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fast_print_list is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/dialog_filter_condition_0".equals(tag)) {
          return new DialogFilterConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_condition is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/dialog_font_list_0".equals(tag)) {
          return new DialogFontListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_font_list is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/dialog_item_home_add_0".equals(tag)) {
          return new DialogItemHomeAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_home_add is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/dialog_pda_tip_0".equals(tag)) {
          return new DialogPdaTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pda_tip is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/dialog_pdf_preview_0".equals(tag)) {
          return new DialogPdfPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pdf_preview is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/dialog_popup_image_crop_0".equals(tag)) {
          return new DialogPopupImageCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_popup_image_crop is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/dialog_print_bottom_tip_0".equals(tag)) {
          return new DialogPrintBottomTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_bottom_tip is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/dialog_print_tip_0".equals(tag)) {
          return new DialogPrintTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_tip is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/dialog_printer_distribution_network_0".equals(tag)) {
          return new DialogPrinterDistributionNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_printer_distribution_network is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/dialog_set_wifi_0".equals(tag)) {
          return new DialogSetWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_set_wifi is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/dialog_video_guide_0".equals(tag)) {
          return new DialogVideoGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_guide is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/edit_activity_cloud_image_0".equals(tag)) {
          return new EditActivityCloudImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_cloud_image is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/edit_activity_double_color_print_tip_0".equals(tag)) {
          return new EditActivityDoubleColorPrintTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_double_color_print_tip is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/edit_activity_excel_android_r_0".equals(tag)) {
          return new EditActivityExcelAndroidRBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_excel_android_r is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/edit_activity_label_edit_0".equals(tag)) {
          return new EditActivityLabelEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_label_edit is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/edit_activity_take_picture_0".equals(tag)) {
          return new EditActivityTakePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_take_picture is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/edit_activity_take_picture_ocr_result_0".equals(tag)) {
          return new EditActivityTakePictureOcrResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_take_picture_ocr_result is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/edit_activity_voice_ocr_result_0".equals(tag)) {
          return new EditActivityVoiceOcrResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_activity_voice_ocr_result is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/edit_dialog_excel_data_0".equals(tag)) {
          return new EditDialogExcelDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_excel_data is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/edit_dialog_exit_0".equals(tag)) {
          return new EditDialogExitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_exit is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/edit_dialog_text_size_mapping_0".equals(tag)) {
          return new EditDialogTextSizeMappingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_dialog_text_size_mapping is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/edit_fragment_attribute_bar_code_0".equals(tag)) {
          return new EditFragmentAttributeBarCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_bar_code is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/edit_fragment_attribute_date_time_0".equals(tag)) {
          return new EditFragmentAttributeDateTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_date_time is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/edit_fragment_attribute_image_0".equals(tag)) {
          return new EditFragmentAttributeImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_image is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/edit_fragment_attribute_line_0".equals(tag)) {
          return new EditFragmentAttributeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_line is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/edit_fragment_attribute_mirrors_0".equals(tag)) {
          return new EditFragmentAttributeMirrorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_mirrors is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/edit_fragment_attribute_qr_code_0".equals(tag)) {
          return new EditFragmentAttributeQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_qr_code is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/edit_fragment_attribute_shape_0".equals(tag)) {
          return new EditFragmentAttributeShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_shape is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/edit_fragment_attribute_table_0".equals(tag)) {
          return new EditFragmentAttributeTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_table is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/edit_fragment_attribute_text_0".equals(tag)) {
          return new EditFragmentAttributeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_attribute_text is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/edit_fragment_menu_align_0".equals(tag)) {
          return new EditFragmentMenuAlignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_menu_align is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/edit_fragment_menu_attribute_0".equals(tag)) {
          return new EditFragmentMenuAttributeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_menu_attribute is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/edit_fragment_menu_insert_0".equals(tag)) {
          return new EditFragmentMenuInsertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_menu_insert is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/edit_fragment_menu_insert_item_0".equals(tag)) {
          return new EditFragmentMenuInsertItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_fragment_menu_insert_item is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/edit_item_font_preview_0".equals(tag)) {
          return new EditItemFontPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_item_font_preview is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/edit_item_image_0".equals(tag)) {
          return new EditItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_item_image is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/edit_item_two_color_0".equals(tag)) {
          return new EditItemTwoColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_item_two_color is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/edit_label_settings_activity_0".equals(tag)) {
          return new EditLabelSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_label_settings_activity is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/edit_operation_item_0".equals(tag)) {
          return new EditOperationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_operation_item is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/edit_operation_popup_0".equals(tag)) {
          return new EditOperationPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_operation_popup is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/error_activity_0".equals(tag)) {
          return new ErrorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_activity is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/error_dialog_0".equals(tag)) {
          return new ErrorDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for error_dialog is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_bluetooth_0".equals(tag)) {
          return new FragmentBluetoothBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bluetooth is invalid. Received: " + tag);
      }
      // Case 100 is the upper end of this method's range. A layout numbered 101 or higher is not
      // matched here and falls through to the null return below.
      case  100: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new FragmentCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
    }
    // Any id outside 51..100 lands here and yields null rather than an exception. So null means
    // this method does not handle the id, while a known id with the wrong tag always throws. A
    // caller that tries several ranges can keep looking on null, but must never treat null as a
    // usable binding.
    return null;
  }

}
