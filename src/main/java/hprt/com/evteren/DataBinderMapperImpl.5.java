package hprt.com.evteren;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.databinding.FragmentFontListBindingImpl;
import hprt.com.evteren.databinding.FragmentTemplateCloudNewBindingImpl;
import hprt.com.evteren.databinding.FragmentWifiBindingImpl;
import hprt.com.evteren.databinding.EvterenActivityFastPrintBindingImpl;
import hprt.com.evteren.databinding.EvterenActivityHomeBindingImpl;
import hprt.com.evteren.databinding.EvterenFragmentHomeNewBindingImpl;
import hprt.com.evteren.databinding.EvterenItemFastPrint1BindingImpl;
import hprt.com.evteren.databinding.EvterenItemFastPrintBindingImpl;
import hprt.com.evteren.databinding.EvterenItemFastPrintPreviewBindingImpl;
import hprt.com.evteren.databinding.EvterenItemFooterBindingImpl;
import hprt.com.evteren.databinding.EvterenItemHomeHistoryBindingImpl;
import hprt.com.evteren.databinding.IntentReceiverActivityBindingImpl;
import hprt.com.evteren.databinding.ItemAppBindingImpl;
import hprt.com.evteren.databinding.ItemAppGroupBindingImpl;
import hprt.com.evteren.databinding.ItemBaseTextBindingImpl;
import hprt.com.evteren.databinding.ItemBluetoothListBindingImpl;
import hprt.com.evteren.databinding.ItemCloudSpacePurchaseRecordBindingImpl;
import hprt.com.evteren.databinding.ItemCloudTemplateGroupEditBindingImpl;
import hprt.com.evteren.databinding.ItemDeviceListBindingImpl;
import hprt.com.evteren.databinding.ItemDistributionNetworkStepBindingImpl;
import hprt.com.evteren.databinding.ItemEditLayerBindingImpl;
import hprt.com.evteren.databinding.ItemFontBindingImpl;
import hprt.com.evteren.databinding.ItemHomeBindingImpl;
import hprt.com.evteren.databinding.ItemIconAndTextBindingImpl;
import hprt.com.evteren.databinding.ItemImageBindingImpl;
import hprt.com.evteren.databinding.ItemPdfLabelBindingImpl;
import hprt.com.evteren.databinding.ItemPdfLabelCustomBindingImpl;
import hprt.com.evteren.databinding.ItemPdfPageBindingImpl;
import hprt.com.evteren.databinding.ItemPrinterParameterBindingImpl;
import hprt.com.evteren.databinding.ItemScanCodeContentBindingImpl;
import hprt.com.evteren.databinding.ItemTemplateOperationBindingImpl;
import hprt.com.evteren.databinding.ItemTitleAndListBindingImpl;
import hprt.com.evteren.databinding.LoginInvalidateActivityBindingImpl;
import hprt.com.evteren.databinding.MineItemBaseBindingImpl;
import hprt.com.evteren.databinding.PopupChangeLabelSizeBindingImpl;
import hprt.com.evteren.databinding.PopupPrinterDistributionNetworkBindingImpl;
import hprt.com.evteren.databinding.PrintActivityConnectBindingImpl;
import hprt.com.evteren.databinding.PrintActivityPdfPreviewBindingImpl;
import hprt.com.evteren.databinding.PrintActivityPdfPrintBindingImpl;
import hprt.com.evteren.databinding.PrintActivityPrintBindingImpl;
import hprt.com.evteren.databinding.PrintDialogIpInputBindingImpl;
import hprt.com.evteren.databinding.PrintDialogPreviewCustomBindingImpl;
import hprt.com.evteren.databinding.PrintDialogPreviewItemBindingImpl;
import hprt.com.evteren.databinding.PrintFragmentPdfPreviewBindingImpl;
import hprt.com.evteren.databinding.PrintFragmentPdfPrintBindingImpl;
import hprt.com.evteren.databinding.PrintItemBluetoothDeviceBindingImpl;
import hprt.com.evteren.databinding.PrintItemConnectedDeviceBindingImpl;
import hprt.com.evteren.databinding.PrintRangeSelectBindingImpl;
import hprt.com.evteren.databinding.PrintRangeSelectItem2BindingImpl;
import hprt.com.evteren.databinding.PrintRangeSelectItemBindingImpl;

/** Checks the view tag for each layout id in the range 101 to 150 and creates the corresponding generated binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps one layout id to its binding, but only for ids 101 to 150, and only when the view's tag
   * names that same layout. Each successful call builds a new binding object around the given view
   * and component; nothing is cached or reused here. A matching id with a wrong tag throws instead
   * of returning null, so callers can tell an unknown id from a mismatched view.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case can fall through into the next one. Ids
    // outside 101 to 150 skip all cases and reach the null return at the end.
    switch(internalId) {
      case 101: {
        // The literal is the receiver of equals, so a null tag is simply unequal and leads to the
        // exception below rather than a NullPointerException. The match is exact: the "layout/"
        // prefix and the "_0" suffix must both be present in the tag.
        if ("layout/fragment_font_list_0".equals(tag)) {
          return new FragmentFontListBindingImpl(component, view);
        }
        // Reached for a null tag or for any other tag, including a tag of a different layout.
        // String concatenation prints a null tag as "Received: null". The message names the layout
        // without the "layout/" prefix and the "_0" suffix, so it will not equal the tag text.
        throw new IllegalArgumentException("The tag for fragment_font_list is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_template_cloud_new_0".equals(tag)) {
          return new FragmentTemplateCloudNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_template_cloud_new is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_wifi_0".equals(tag)) {
          return new FragmentWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/evteren_activity_fast_print_0".equals(tag)) {
          return new EvterenActivityFastPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_activity_fast_print is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/evteren_activity_home_0".equals(tag)) {
          return new EvterenActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_activity_home is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/evteren_fragment_home_new_0".equals(tag)) {
          return new EvterenFragmentHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_fragment_home_new is invalid. Received: " + tag);
      }
      // Each case pairs an id, a tag literal and a binding class. If any one of the three is
      // changed without the others, every inflation of that layout will throw or build the wrong
      // binding type.
      case  107: {
        if ("layout/evteren_item_fast_print_0".equals(tag)) {
          return new EvterenItemFastPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_fast_print is invalid. Received: " + tag);
      }
      // The tag "layout/evteren_item_fast_print_1_0" and the tag of case 107 share a prefix. Exact
      // equality keeps a view from one of these layouts from matching the other's case.
      case  108: {
        if ("layout/evteren_item_fast_print_1_0".equals(tag)) {
          // From here on, the ids follow the alphabetical order of the layout names, one id per
          // layout with no gaps. Inserting a layout into this run means renumbering the cases
          // after it.
          return new EvterenItemFastPrint1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_fast_print_1 is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/evteren_item_fast_print_preview_0".equals(tag)) {
          return new EvterenItemFastPrintPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_fast_print_preview is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/evteren_item_footer_0".equals(tag)) {
          return new EvterenItemFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_footer is invalid. Received: " + tag);
      }
      // The tags "item_pdf_label" and "item_pdf_label_custom" differ only by a suffix. Exact
      // equality keeps their bindings apart, just as in the fast_print pair.
      case  111: {
        if ("layout/evteren_item_home_history_0".equals(tag)) {
          return new EvterenItemHomeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_home_history is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/intent_receiver_activity_0".equals(tag)) {
          return new IntentReceiverActivityBindingImpl(component, view);
        }
        // The message repeats the layout name so that a failure report shows both the expected
        // layout and the tag the view actually carried.
        throw new IllegalArgumentException("The tag for intent_receiver_activity is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_app_0".equals(tag)) {
          return new ItemAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_app_group_0".equals(tag)) {
          return new ItemAppGroupBindingImpl(component, view);
        }
        // The tags "print_range_select", "print_range_select_item" and "print_range_select_item_2"
        // are prefixes of one another. Only whole-string equality tells them apart, so a
        // startsWith or contains test here would send item views to the wrong binding.
        throw new IllegalArgumentException("The tag for item_app_group is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_base_text_0".equals(tag)) {
          return new ItemBaseTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_text is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_bluetooth_list_0".equals(tag)) {
          return new ItemBluetoothListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bluetooth_list is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_cloud_space_purchase_record_0".equals(tag)) {
          return new ItemCloudSpacePurchaseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_space_purchase_record is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_cloud_template_group_edit_0".equals(tag)) {
          return new ItemCloudTemplateGroupEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cloud_template_group_edit is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_device_list_0".equals(tag)) {
          return new ItemDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_list is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_distribution_network_step_0".equals(tag)) {
          return new ItemDistributionNetworkStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_distribution_network_step is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_edit_layer_0".equals(tag)) {
          return new ItemEditLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_layer is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_font_0".equals(tag)) {
          return new ItemFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_font is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_home_0".equals(tag)) {
          return new ItemHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_icon_and_text_0".equals(tag)) {
          return new ItemIconAndTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_icon_and_text is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_pdf_label_0".equals(tag)) {
          return new ItemPdfLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_label is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_pdf_label_custom_0".equals(tag)) {
          return new ItemPdfLabelCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_label_custom is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_pdf_page_0".equals(tag)) {
          return new ItemPdfPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_page is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_printer_parameter_0".equals(tag)) {
          return new ItemPrinterParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_printer_parameter is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_scan_code_content_0".equals(tag)) {
          return new ItemScanCodeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_code_content is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_template_operation_0".equals(tag)) {
          return new ItemTemplateOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_template_operation is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/item_title_and_list_0".equals(tag)) {
          return new ItemTitleAndListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_and_list is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/login_invalidate_activity_0".equals(tag)) {
          return new LoginInvalidateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_invalidate_activity is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/mine_item_base_0".equals(tag)) {
          return new MineItemBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mine_item_base is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/popup_change_label_size_0".equals(tag)) {
          return new PopupChangeLabelSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_change_label_size is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/popup_printer_distribution_network_0".equals(tag)) {
          return new PopupPrinterDistributionNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_printer_distribution_network is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/print_activity_connect_0".equals(tag)) {
          return new PrintActivityConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_activity_connect is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/print_activity_pdf_preview_0".equals(tag)) {
          return new PrintActivityPdfPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_activity_pdf_preview is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/print_activity_pdf_print_0".equals(tag)) {
          return new PrintActivityPdfPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_activity_pdf_print is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/print_activity_print_0".equals(tag)) {
          return new PrintActivityPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_activity_print is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/print_dialog_ip_input_0".equals(tag)) {
          return new PrintDialogIpInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_dialog_ip_input is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/print_dialog_preview_custom_0".equals(tag)) {
          return new PrintDialogPreviewCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_dialog_preview_custom is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/print_dialog_preview_item_0".equals(tag)) {
          return new PrintDialogPreviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_dialog_preview_item is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/print_fragment_pdf_preview_0".equals(tag)) {
          return new PrintFragmentPdfPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_fragment_pdf_preview is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/print_fragment_pdf_print_0".equals(tag)) {
          return new PrintFragmentPdfPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_fragment_pdf_print is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/print_item_bluetooth_device_0".equals(tag)) {
          return new PrintItemBluetoothDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_bluetooth_device is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/print_item_connected_device_0".equals(tag)) {
          return new PrintItemConnectedDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item_connected_device is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/print_range_select_0".equals(tag)) {
          return new PrintRangeSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_range_select is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/print_range_select_item_0".equals(tag)) {
          return new PrintRangeSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_range_select_item is invalid. Received: " + tag);
      }
      // 150 is the last id this method handles. An id of 151 or higher passes through the switch
      // untouched and returns null.
      case  150: {
        if ("layout/print_range_select_item_2_0".equals(tag)) {
          return new PrintRangeSelectItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_range_select_item_2 is invalid. Received: " + tag);
      }
    }
    // Null here means only that the id lies outside 101 to 150. A bad tag for an id inside the
    // range never reaches this line, because that case throws first.
    return null;
  }
}
