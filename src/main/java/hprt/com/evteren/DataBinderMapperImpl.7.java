package hprt.com.evteren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import hprt.com.evteren.databinding.TemplateItemTemplateNet1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateNet2BindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateNetBindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateNetPerson1BindingImpl;
import hprt.com.evteren.databinding.TemplateItemTemplateNetPersonBindingImpl;
import hprt.com.evteren.databinding.TypeSelectItemBindingImpl;
import hprt.com.evteren.databinding.TypeSelectPopUpBindingImpl;
import hprt.com.evteren.databinding.UserAccountBindContactActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountChangeBindContactActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountForgetActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountLoginActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountManageActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountManageItemThirdLoginBindBindingImpl;
import hprt.com.evteren.databinding.UserAccountRegisterActivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountVipAcitivityBindingImpl;
import hprt.com.evteren.databinding.UserAccountVipExpansionItemBindingImpl;
import hprt.com.evteren.databinding.UserAccountVipRightItemBindingImpl;
import hprt.com.evteren.databinding.UserAccountVipServiceItemBindingImpl;
import hprt.com.evteren.databinding.UserActivityAccountLogoutBindingImpl;
import hprt.com.evteren.databinding.UserActivityCloudFileUploadBindingImpl;
import hprt.com.evteren.databinding.UserActivityInputPopupBindingImpl;
import hprt.com.evteren.databinding.UserCloudActivityBindingImpl;
import hprt.com.evteren.databinding.UserCloudManagerActivityBindingImpl;
import hprt.com.evteren.databinding.UserDialogFileOperationBindingImpl;
import hprt.com.evteren.databinding.UserDialogProtocolBindingImpl;
import hprt.com.evteren.databinding.UserDialogVerificationCodeBindingImpl;
import hprt.com.evteren.databinding.UserFeedbackActivityBindingImpl;
import hprt.com.evteren.databinding.UserInputPopupBindingImpl;
import hprt.com.evteren.databinding.UserItemCloudBindingImpl;
import hprt.com.evteren.databinding.UserItemCloudManagerBindingImpl;
import hprt.com.evteren.databinding.UserItemFolderBindingImpl;
import hprt.com.evteren.databinding.UserItemProductBindingImpl;
import hprt.com.evteren.databinding.UserItemProductPrintBindingImpl;
import hprt.com.evteren.databinding.UserItemProductTemplateBindingImpl;
import hprt.com.evteren.databinding.UserMineFragmentBindingImpl;
import hprt.com.evteren.databinding.UserSettingsActivityBindingImpl;
import hprt.com.evteren.databinding.UserSwitchLanguageActivityBindingImpl;
import hprt.com.evteren.databinding.WebActivityBindingImpl;
import hprt.com.evteren.databinding.WglDeviceListPopupBindingImpl;
import hprt.com.evteren.databinding.XpopupCustomTemplateOprationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to the internal id that selects a switch case. A layout id with no entry
   * reads back as 0, which getDataBinder skips.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

  /**
   * Handles internal ids 201 to 250, the fifth block of 50. Each case accepts the view only if its
   * tag equals the expected "layout/<name>_0" string, and throws otherwise. This way a view
   * inflated from some other layout is never bound with the wrong class. Ids in this block that
   * have no case, 241 to 250, return null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      case 201: {
        // The string literal goes first, so equals is never called on a null receiver. A null tag
        // would simply fail the check and throw the IllegalArgumentException instead of a
        // NullPointerException.
        if(!"layout/template_item_template_net_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNetBindingImpl(component, view);
      }
      case 202: {
        if(!"layout/template_item_template_net_1_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_1 is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNet1BindingImpl(component, view);
      }
      case 203: {
        if(!"layout/template_item_template_net_2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_2 is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNet2BindingImpl(component, view);
      }
      case 204: {
        if(!"layout/template_item_template_net_person_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_person is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNetPersonBindingImpl(component, view);
      }
      case 205: {
        if(!"layout/template_item_template_net_person_1_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_person_1 is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNetPerson1BindingImpl(component, view);
      }
      case 206: {
        if(!"layout/type_select_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for type_select_item is invalid. Received: " + tag);
        }
        return new TypeSelectItemBindingImpl(component, view);
      }
      case 207: {
        if(!"layout/type_select_pop_up_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for type_select_pop_up is invalid. Received: " + tag);
        }
        return new TypeSelectPopUpBindingImpl(component, view);
      }
      case 208: {
        if(!"layout/user_account_bind_contact_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_bind_contact_activity is invalid. Received: " + tag);
        }
        return new UserAccountBindContactActivityBindingImpl(component, view);
      }
      case 209: {
        if(!"layout/user_account_change_bind_contact_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_change_bind_contact_activity is invalid. Received: " + tag);
        }
        return new UserAccountChangeBindContactActivityBindingImpl(component, view);
      }
      case 210: {
        if(!"layout/user_account_forget_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_forget_activity is invalid. Received: " + tag);
        }
        return new UserAccountForgetActivityBindingImpl(component, view);
      }
      case 211: {
        if(!"layout/user_account_login_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_login_activity is invalid. Received: " + tag);
        }
        return new UserAccountLoginActivityBindingImpl(component, view);
      }
      case 212: {
        if(!"layout/user_account_manage_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_manage_activity is invalid. Received: " + tag);
        }
        return new UserAccountManageActivityBindingImpl(component, view);
      }
      case 213: {
        if(!"layout/user_account_manage_item_third_login_bind_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_manage_item_third_login_bind is invalid. Received: " + tag);
        }
        return new UserAccountManageItemThirdLoginBindBindingImpl(component, view);
      }
      case 214: {
        if(!"layout/user_account_register_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_register_activity is invalid. Received: " + tag);
        }
        return new UserAccountRegisterActivityBindingImpl(component, view);
      }
      case 215: {
        if(!"layout/user_account_vip_acitivity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_vip_acitivity is invalid. Received: " + tag);
        }
        return new UserAccountVipAcitivityBindingImpl(component, view);
      }
      case 216: {
        if(!"layout/user_account_vip_expansion_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_vip_expansion_item is invalid. Received: " + tag);
        }
        return new UserAccountVipExpansionItemBindingImpl(component, view);
      }
      case 217: {
        if(!"layout/user_account_vip_right_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_vip_right_item is invalid. Received: " + tag);
        }
        return new UserAccountVipRightItemBindingImpl(component, view);
      }
      case 218: {
        if(!"layout/user_account_vip_service_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_account_vip_service_item is invalid. Received: " + tag);
        }
        return new UserAccountVipServiceItemBindingImpl(component, view);
      }
      case 219: {
        if(!"layout/user_activity_account_logout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_activity_account_logout is invalid. Received: " + tag);
        }
        return new UserActivityAccountLogoutBindingImpl(component, view);
      }
      case 220: {
        if(!"layout/user_activity_cloud_file_upload_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_activity_cloud_file_upload is invalid. Received: " + tag);
        }
        return new UserActivityCloudFileUploadBindingImpl(component, view);
      }
      case 221: {
        if(!"layout/user_activity_input_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_activity_input_popup is invalid. Received: " + tag);
        }
        return new UserActivityInputPopupBindingImpl(component, view);
      }
      case 222: {
        if(!"layout/user_cloud_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_cloud_activity is invalid. Received: " + tag);
        }
        return new UserCloudActivityBindingImpl(component, view);
      }
      case 223: {
        if(!"layout/user_cloud_manager_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_cloud_manager_activity is invalid. Received: " + tag);
        }
        return new UserCloudManagerActivityBindingImpl(component, view);
      }
      case 224: {
        if(!"layout/user_dialog_file_operation_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_dialog_file_operation is invalid. Received: " + tag);
        }
        return new UserDialogFileOperationBindingImpl(component, view);
      }
      case 225: {
        if(!"layout/user_dialog_protocol_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_dialog_protocol is invalid. Received: " + tag);
        }
        return new UserDialogProtocolBindingImpl(component, view);
      }
      case 226: {
        if(!"layout/user_dialog_verification_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_dialog_verification_code is invalid. Received: " + tag);
        }
        return new UserDialogVerificationCodeBindingImpl(component, view);
      }
      case 227: {
        if(!"layout/user_feedback_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_feedback_activity is invalid. Received: " + tag);
        }
        return new UserFeedbackActivityBindingImpl(component, view);
      }
      case 228: {
        if(!"layout/user_input_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_input_popup is invalid. Received: " + tag);
        }
        return new UserInputPopupBindingImpl(component, view);
      }
      case 229: {
        if(!"layout/user_item_cloud_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_cloud is invalid. Received: " + tag);
        }
        return new UserItemCloudBindingImpl(component, view);
      }
      case 230: {
        if(!"layout/user_item_cloud_manager_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_cloud_manager is invalid. Received: " + tag);
        }
        return new UserItemCloudManagerBindingImpl(component, view);
      }
      case 231: {
        if(!"layout/user_item_folder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_folder is invalid. Received: " + tag);
        }
        return new UserItemFolderBindingImpl(component, view);
      }
      case 232: {
        if(!"layout/user_item_product_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_product is invalid. Received: " + tag);
        }
        return new UserItemProductBindingImpl(component, view);
      }
      case 233: {
        if(!"layout/user_item_product_print_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_product_print is invalid. Received: " + tag);
        }
        return new UserItemProductPrintBindingImpl(component, view);
      }
      case 234: {
        if(!"layout/user_item_product_template_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_item_product_template is invalid. Received: " + tag);
        }
        return new UserItemProductTemplateBindingImpl(component, view);
      }
      case 235: {
        if(!"layout/user_mine_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_mine_fragment is invalid. Received: " + tag);
        }
        return new UserMineFragmentBindingImpl(component, view);
      }
      case 236: {
        if(!"layout/user_settings_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_settings_activity is invalid. Received: " + tag);
        }
        return new UserSettingsActivityBindingImpl(component, view);
      }
      case 237: {
        if(!"layout/user_switch_language_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for user_switch_language_activity is invalid. Received: " + tag);
        }
        return new UserSwitchLanguageActivityBindingImpl(component, view);
      }
      case 238: {
        if(!"layout/web_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
        return new WebActivityBindingImpl(component, view);
      }
      case 239: {
        if(!"layout/wgl_device_list_popup_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for wgl_device_list_popup is invalid. Received: " + tag);
        }
        return new WglDeviceListPopupBindingImpl(component, view);
      }
      case 240: {
        if(!"layout/xpopup_custom_template_opration_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for xpopup_custom_template_opration is invalid. Received: " + tag);
        }
        return new XpopupCustomTemplateOprationBindingImpl(component, view);
      }
    }
    // Reached for an id in this block that has no case. Callers take null to mean no binding was
    // produced.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get yields 0 for a layout id that has no entry. So 0 means this mapper does
    // not handle the layout, and the method falls through to null. That is why the internal ids
    // must start at 1.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that confirms which layout the view came from. A view without
      // one cannot be matched, so it fails loudly here rather than returning null like an
      // unhandled layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each internalGetViewDataBinding method handles a block of 50 layout ids
      switch((localizedLayoutId-1)/50) {
        // Ids 1 to 50 give bucket 0 and 51 to 100 give bucket 1. Subtracting 1 before dividing
        // keeps 50 in bucket 0 rather than bucket 1. The highest case, 240, lands in bucket 4
        // because 239 / 50 is 4.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done. This guarantees that views[0]
    // is only read when it exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. As in the single-view overload, a mapped layout
      // whose first view has no tag throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0. That is the same value getDataBinder treats as a layout
    // it does not handle.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test avoids unboxing a null Integer, which would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id without an entry comes back as null, because SparseArray.get is called without a
    // default value.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so under Java's class initialisation rules it is filled only
   * when the class is first used. The keys run without gaps from 0 to 19, with 0 for "_all", so
   * the initial capacity of 20 holds every entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "content");
      sKeys.put(4, "device");
      sKeys.put(5, "header");
      sKeys.put(6, "info");
      sKeys.put(7, "item");
      sKeys.put(8, "localDeviceInfo");
      sKeys.put(9, "m");
      sKeys.put(10, "model");
      sKeys.put(11, "pdfPage");
      sKeys.put(12, "ppAdapter");
      sKeys.put(13, "ptAdapter");
      sKeys.put(14, "radius");
      sKeys.put(15, "setWifi");
      sKeys.put(16, "strokeColor");
      sKeys.put(17, "strokeWidth");
      sKeys.put(18, "textWatcher");
      sKeys.put(19, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by layout tag string. getLayoutId reads this map and turns a miss into 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(240);
  }
}
