package hprt.com.evteren;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.databinding.ProductItemChangeDataBindingImpl;
import hprt.com.evteren.databinding.RecommendTemplateActivityBindingImpl;
import hprt.com.evteren.databinding.RecommendTemplateItemBindingImpl;
import hprt.com.evteren.databinding.RecommendTemplateItemHorzontialBindingImpl;
import hprt.com.evteren.databinding.ScanActivityContentBindingImpl;
import hprt.com.evteren.databinding.ScanCodeActivityBindingImpl;
import hprt.com.evteren.databinding.ScanCodeActivityResultBindingImpl;
import hprt.com.evteren.databinding.SplashActivityBindingImpl;
import hprt.com.evteren.databinding.TabAppFragmentBindingImpl;
import hprt.com.evteren.databinding.TemplateAcitivtyLogoBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityDataListBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityDatabaseAddDataBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityDatabaseChangeBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityDatabaseChangeDataBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityDatabaseSearchPrintBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityFontBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityHistoryTemplateBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityPdfHistoryBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityTemplateConsumablesBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityTemplateConsumerBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityTemplateOpenBindingImpl;
import hprt.com.evteren.databinding.TemplateActivityVariableTemplatePublicBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogFontInfoBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogItemOpenFilterLabelBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogItemOpenFilterModelBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogOpenFliterBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogOpenFliterModelBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogShareBindingImpl;
import hprt.com.evteren.databinding.TemplateDialogTemplateDetailEditBindingImpl;
import hprt.com.evteren.databinding.TemplateFragmentHistoryBindingImpl;
import hprt.com.evteren.databinding.TemplateFragmentTemplateCloudBindingImpl;
import hprt.com.evteren.databinding.TemplateFragmentTemplateLocalBindingImpl;
import hprt.com.evteren.databinding.TemplateItemChangeDataBindingImpl;
import hprt.com.evteren.databinding.TemplateItemDatabaseDetailBindingImpl;
import hprt.com.evteren.databinding.TemplateItemGroup1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemGroup2BindingImpl;
import hprt.com.evteren.databinding.TemplateItemGroup3BindingImpl;
import hprt.com.evteren.databinding.TemplateItemGroupBindingImpl;
import hprt.com.evteren.databinding.TemplateItemHistory1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemHistory2BindingImpl;
import hprt.com.evteren.databinding.TemplateItemHistoryBindingImpl;
import hprt.com.evteren.databinding.TemplateItemHistoryOld1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemHistoryOldBindingImpl;
import hprt.com.evteren.databinding.TemplateItemLogoContentBindingImpl;
import hprt.com.evteren.databinding.TemplateItemLogoTypeChildBindingImpl;
import hprt.com.evteren.databinding.TemplateItemLogoTypeRootBindingImpl;
import hprt.com.evteren.databinding.TemplateItemPdfHistoryBindingImpl;
import hprt.com.evteren.databinding.TemplateItemStorageBindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateLocal1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateLocalBindingImpl;

/**
 * Maps layout IDs in the 151 to 200 range to their matching binding
 * implementations, checking each layout tag before creating it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for one layout ID in the 151 to 200 range. The caller supplies the tag read
   * from the view. Each case accepts only its own exact tag string and otherwise throws, so a view
   * whose tag belongs to another layout is rejected rather than wrapped in the wrong binding
   * class. A new binding object is constructed on every successful call; nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // No case falls through to the next, since each block ends in a return or a throw. Reordering
    // or adding cases therefore cannot change the result for an existing ID, as long as the ID and
    // tag pairs stay the same.
    switch(internalId) {
      // IDs are contiguous from 151 through 200, with exactly one layout per ID. A layout that
      // needs its own binding within this range takes its own case with a matching tag literal.
      case  151: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException, and ends in the IllegalArgumentException below with "Received:
        // null". A tag that is not a String never matches either, since only an equal String
        // satisfies String.equals.
        if ("layout/product_item_change_data_0".equals(tag)) {
          return new ProductItemChangeDataBindingImpl(component, view);
        }
        // The message names the expected layout and echoes the received tag, so a mismatch between
        // the ID and the view can be traced from the exception alone. Every case below follows the
        // same pattern.
        throw new IllegalArgumentException("The tag for product_item_change_data is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/recommend_template_activity_0".equals(tag)) {
          return new RecommendTemplateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_template_activity is invalid. Received: " + tag);
      }
      case  153: {
        if ("layout/recommend_template_item_0".equals(tag)) {
          return new RecommendTemplateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_template_item is invalid. Received: " + tag);
      }
      case  154: {
        // The tag literal, the error message and the class name all use the spelling "horzontial".
        // The tag has to stay identical to the string the view carries, so editing this literal
        // alone would make every call for ID 154 throw.
        if ("layout/recommend_template_item_horzontial_0".equals(tag)) {
          return new RecommendTemplateItemHorzontialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recommend_template_item_horzontial is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/scan_activity_content_0".equals(tag)) {
          return new ScanActivityContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_activity_content is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/scan_code_activity_0".equals(tag)) {
          return new ScanCodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_activity is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/scan_code_activity_result_0".equals(tag)) {
          return new ScanCodeActivityResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_code_activity_result is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/tab_app_fragment_0".equals(tag)) {
          return new TabAppFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_app_fragment is invalid. Received: " + tag);
      }
      case  160: {
        // As with the other literals, "acitivty" must match the view's tag character for
        // character; a corrected spelling would never compare equal.
        if ("layout/template_acitivty_logo_0".equals(tag)) {
          return new TemplateAcitivtyLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_acitivty_logo is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/template_activity_data_list_0".equals(tag)) {
          return new TemplateActivityDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_data_list is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/template_activity_database_add_data_0".equals(tag)) {
          return new TemplateActivityDatabaseAddDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_database_add_data is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/template_activity_database_change_0".equals(tag)) {
          return new TemplateActivityDatabaseChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_database_change is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/template_activity_database_change_data_0".equals(tag)) {
          return new TemplateActivityDatabaseChangeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_database_change_data is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/template_activity_database_search_print_0".equals(tag)) {
          return new TemplateActivityDatabaseSearchPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_database_search_print is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/template_activity_font_0".equals(tag)) {
          return new TemplateActivityFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_font is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/template_activity_history_template_0".equals(tag)) {
          return new TemplateActivityHistoryTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_history_template is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/template_activity_pdf_history_0".equals(tag)) {
          return new TemplateActivityPdfHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_pdf_history is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/template_activity_template_consumables_0".equals(tag)) {
          return new TemplateActivityTemplateConsumablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_template_consumables is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/template_activity_template_consumer_0".equals(tag)) {
          return new TemplateActivityTemplateConsumerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_template_consumer is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/template_activity_template_open_0".equals(tag)) {
          return new TemplateActivityTemplateOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_template_open is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/template_activity_variable_template_public_0".equals(tag)) {
          return new TemplateActivityVariableTemplatePublicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_activity_variable_template_public is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/template_dialog_font_info_0".equals(tag)) {
          return new TemplateDialogFontInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_font_info is invalid. Received: " + tag);
      }
      case  174: {
        if ("layout/template_dialog_item_open_filter_label_0".equals(tag)) {
          return new TemplateDialogItemOpenFilterLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_item_open_filter_label is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/template_dialog_item_open_filter_model_0".equals(tag)) {
          return new TemplateDialogItemOpenFilterModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_item_open_filter_model is invalid. Received: " + tag);
      }
      case  176: {
        // "fliter" here and in case 177 is spelled differently from "filter" in cases 174 and 175.
        // These are four separate layouts with four separate binding classes. The strings must be
        // kept exactly as they are, not unified.
        if ("layout/template_dialog_open_fliter_0".equals(tag)) {
          return new TemplateDialogOpenFliterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_open_fliter is invalid. Received: " + tag);
      }
      case  177: {
        if ("layout/template_dialog_open_fliter_model_0".equals(tag)) {
          return new TemplateDialogOpenFliterModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_open_fliter_model is invalid. Received: " + tag);
      }
      case  178: {
        if ("layout/template_dialog_share_0".equals(tag)) {
          return new TemplateDialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_share is invalid. Received: " + tag);
      }
      case  179: {
        if ("layout/template_dialog_template_detail_edit_0".equals(tag)) {
          return new TemplateDialogTemplateDetailEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_dialog_template_detail_edit is invalid. Received: " + tag);
      }
      case  180: {
        if ("layout/template_fragment_history_0".equals(tag)) {
          return new TemplateFragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment_history is invalid. Received: " + tag);
      }
      case  181: {
        if ("layout/template_fragment_template_cloud_0".equals(tag)) {
          return new TemplateFragmentTemplateCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment_template_cloud is invalid. Received: " + tag);
      }
      case  182: {
        if ("layout/template_fragment_template_local_0".equals(tag)) {
          return new TemplateFragmentTemplateLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_fragment_template_local is invalid. Received: " + tag);
      }
      case  183: {
        if ("layout/template_item_change_data_0".equals(tag)) {
          return new TemplateItemChangeDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_change_data is invalid. Received: " + tag);
      }
      case  184: {
        if ("layout/template_item_database_detail_0".equals(tag)) {
          return new TemplateItemDatabaseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_database_detail is invalid. Received: " + tag);
      }
      case  185: {
        // template_item_group, template_item_group_1, _2 and _3 are distinct layouts, each with
        // its own ID and class. Matching is exact, not by prefix, so
        // "layout/template_item_group_1_0" never satisfies this case and lands in the throw below.
        if ("layout/template_item_group_0".equals(tag)) {
          return new TemplateItemGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_group is invalid. Received: " + tag);
      }
      case  186: {
        if ("layout/template_item_group_1_0".equals(tag)) {
          return new TemplateItemGroup1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_group_1 is invalid. Received: " + tag);
      }
      case  187: {
        if ("layout/template_item_group_2_0".equals(tag)) {
          return new TemplateItemGroup2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_group_2 is invalid. Received: " + tag);
      }
      case  188: {
        if ("layout/template_item_group_3_0".equals(tag)) {
          return new TemplateItemGroup3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_group_3 is invalid. Received: " + tag);
      }
      case  189: {
        if ("layout/template_item_history_0".equals(tag)) {
          return new TemplateItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_history is invalid. Received: " + tag);
      }
      case  190: {
        if ("layout/template_item_history_1_0".equals(tag)) {
          return new TemplateItemHistory1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_history_1 is invalid. Received: " + tag);
      }
      case  191: {
        if ("layout/template_item_history_2_0".equals(tag)) {
          return new TemplateItemHistory2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_history_2 is invalid. Received: " + tag);
      }
      case  192: {
        if ("layout/template_item_history_old_0".equals(tag)) {
          return new TemplateItemHistoryOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_history_old is invalid. Received: " + tag);
      }
      case  193: {
        if ("layout/template_item_history_old_1_0".equals(tag)) {
          return new TemplateItemHistoryOld1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_history_old_1 is invalid. Received: " + tag);
      }
      case  194: {
        if ("layout/template_item_logo_content_0".equals(tag)) {
          return new TemplateItemLogoContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_logo_content is invalid. Received: " + tag);
      }
      case  195: {
        if ("layout/template_item_logo_type_child_0".equals(tag)) {
          return new TemplateItemLogoTypeChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_logo_type_child is invalid. Received: " + tag);
      }
      case  196: {
        if ("layout/template_item_logo_type_root_0".equals(tag)) {
          return new TemplateItemLogoTypeRootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_logo_type_root is invalid. Received: " + tag);
      }
      case  197: {
        if ("layout/template_item_pdf_history_0".equals(tag)) {
          return new TemplateItemPdfHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_pdf_history is invalid. Received: " + tag);
      }
      case  198: {
        if ("layout/template_item_storage_0".equals(tag)) {
          return new TemplateItemStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_storage is invalid. Received: " + tag);
      }
      case  199: {
        if ("layout/template_item_template_local_0".equals(tag)) {
          return new TemplateItemTemplateLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_template_local is invalid. Received: " + tag);
      }
      // 200 is the last ID handled here. Any higher ID skips every case and reaches the null
      // return.
      case  200: {
        if ("layout/template_item_template_local_1_0".equals(tag)) {
          return new TemplateItemTemplateLocal1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_template_local_1 is invalid. Received: " + tag);
      }
    }
    // Null here means the ID is not handled by this method, not that binding failed. It is reached
    // only for IDs outside 151 to 200, because every case inside the range either returns a
    // binding or throws. Anything using the result has to treat null as "no binding" before
    // dereferencing it.
    return null;
  }

}
