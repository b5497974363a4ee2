/*
 * Turns an Android layout resource id and a tagged root view into the matching ViewDataBinding
 * subclass instance. It also answers the reverse lookups that the androidx DataBinderMapper
 * contract asks for. A static SparseIntArray maps each of 240 layout resource ids to a dense
 * internal number from 1 to 240. getDataBinder splits those numbers into blocks of 50 and passes
 * each one to one of five switch methods, which compare the view's tag with the expected
 * "layout/<name>_0" string before constructing the binding. A HashMap keyed by the same tag
 * strings lets getLayoutId go from a tag back to a resource id, and a SparseArray turns binding
 * variable ids 0 to 19 into their names. All three tables are filled in static initializers and
 * only read afterwards, so a layout's internal number, its switch case and its tag string must
 * stay in agreement.
 */
package hprt.com.evteren;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import android.util.SparseArray;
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

// Layout resource ID constants and the sparse lookup table that maps layout IDs for the data binder.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each LAYOUT_ constant names one internal id. The same number must appear as that layout's put
   * value in the static block below and as a case label in one internalGetViewDataBinding method.
   * That block and those methods write the numbers as literals rather than through these fields.
   * Editing a value here therefore changes neither the lookup table nor the dispatch, and all
   * three places must be edited together.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * The values run from 1 to 240 with no gap, which keeps every block of 50 in getDataBinder full.
   * Ids 1 to 50 go to the first switch method, 51 to 100 to the second, and so on, so the last
   * method holds 201 to 240.
   */
  private static final int LAYOUT_ACTIVITYCLOUDSPACEPURCHASERECORD = 2;

  private static final int LAYOUT_ACTIVITYCLOUDTEMPLATEGROUPEDIT = 3;

  private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 4;

  private static final int LAYOUT_ACTIVITYFASTLOGIN = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYGUIDE2 = 7;

  private static final int LAYOUT_ACTIVITYIMAGEPRINT = 8;

  private static final int LAYOUT_ACTIVITYIMAGEPRINTSHOW = 9;

  /**
   * Value 10 is activity_label_edit. edit_activity_label_edit is a separate layout with its own
   * id, 71, and its own binding class.
   */
  private static final int LAYOUT_ACTIVITYLABELEDIT = 10;

  private static final int LAYOUT_ACTIVITYPRINTSETTING = 11;

  private static final int LAYOUT_ACTIVITYPRODUCTADDDATA = 12;

  private static final int LAYOUT_ACTIVITYPRODUCTCHANGEDATA = 13;

  private static final int LAYOUT_ACTIVITYPRODUCTEXCELIMPORT = 14;

  private static final int LAYOUT_ACTIVITYPRODUCTINFO = 15;

  private static final int LAYOUT_ACTIVITYPRODUCTPRINT = 16;

  private static final int LAYOUT_ACTIVITYPRODUCTTEMPLATE = 17;

  private static final int LAYOUT_ACTIVITYPRODUCTSPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYSCANGUNLIST = 19;

  private static final int LAYOUT_ACTIVITYVIPEXCHANGE = 20;

  private static final int LAYOUT_ACTIVITYVIPEXPANSION = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  /**
   * Value 23 sits between the activity_ group and the base_ group. Inside block 0 the numbers only
   * have to be unique, and (23 - 1) / 50 = 0 sends this id to the first switch method like its
   * neighbours.
   */
  private static final int LAYOUT_ADACTIVITY = 23;

  private static final int LAYOUT_BASEDIALOGAPPSHARE = 24;

  private static final int LAYOUT_BASEDIALOGCIRCELPROGRESSLOADING = 25;

  private static final int LAYOUT_BASEDIALOGCONFIRM = 26;

  private static final int LAYOUT_BASEDIALOGCONNECTBOTTOMVIEW = 27;

  private static final int LAYOUT_BASEDIALOGCUSTOMLIST = 28;

  private static final int LAYOUT_BASEDIALOGDOWNLOADAPP = 29;

  private static final int LAYOUT_BASEDIALOGEDIT = 30;

  private static final int LAYOUT_BASEDIALOGELEMENTITEM = 31;

  private static final int LAYOUT_BASEDIALOGELEMENTTIPITEM = 32;

  private static final int LAYOUT_BASEDIALOGHOMEADDVIEW = 33;

  private static final int LAYOUT_BASEDIALOGINVITEONCE = 34;

  private static final int LAYOUT_BASEDIALOGITEMAPPSHARE = 35;

  private static final int LAYOUT_BASEDIALOGITEMKALERTVIEW = 36;

  /**
   * Value 37 and value 36 belong to two separate layouts whose names differ only by an item_
   * segment. Each has its own tag string and its own binding class in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_BASEDIALOGKALERTVIEW = 37;

  private static final int LAYOUT_BASEDIALOGNOTIFY = 38;

  private static final int LAYOUT_BASEDIALOGPICKER = 39;

  private static final int LAYOUT_BASEDIALOGSHARE = 40;

  private static final int LAYOUT_BASEDIALOGTAGATTRIBUTE = 41;

  private static final int LAYOUT_BASEDIALOGUNIAPPTIP = 42;

  private static final int LAYOUT_BASEDIALOGUPDATEITEM = 43;

  private static final int LAYOUT_BASEDIALOGUPLOADTIP = 44;

  private static final int LAYOUT_BASEIMAGETYPETIPDIALOG = 45;

  private static final int LAYOUT_BASEITEMFILTERTEXT = 46;

  private static final int LAYOUT_BASEMIRRORSDIALOG = 47;

  private static final int LAYOUT_BASEPOPUPPRINTERPARAMETERFULLSCREEN = 48;

  private static final int LAYOUT_CUSTOMBUBBLEATTACHPOPUPSELECTALL = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so getDataBinder sends
   * custom_part_shadow_popup to internalGetViewDataBinding0. A value of 51 here would move it into
   * the second method's range, and the second method has no case for it.
   */
  private static final int LAYOUT_CUSTOMPARTSHADOWPOPUP = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes dialog_ai_scan to
   * internalGetViewDataBinding1, which handles ids 51 through 100.
   */
  private static final int LAYOUT_DIALOGAISCAN = 51;

  private static final int LAYOUT_DIALOGBLUETOOTHLIST = 52;

  private static final int LAYOUT_DIALOGDEVICEDETAILS = 53;

  private static final int LAYOUT_DIALOGDISTRIBUTIONNETWORKPROGRESS = 54;

  private static final int LAYOUT_DIALOGELEMENTS = 55;

  private static final int LAYOUT_DIALOGFASTPRINTLIST = 56;

  private static final int LAYOUT_DIALOGFILTERCONDITION = 57;

  private static final int LAYOUT_DIALOGFONTLIST = 58;

  private static final int LAYOUT_DIALOGITEMHOMEADD = 59;

  private static final int LAYOUT_DIALOGPDATIP = 60;

  private static final int LAYOUT_DIALOGPDFPREVIEW = 61;

  private static final int LAYOUT_DIALOGPOPUPIMAGECROP = 62;

  private static final int LAYOUT_DIALOGPRINTBOTTOMTIP = 63;

  private static final int LAYOUT_DIALOGPRINTTIP = 64;

  private static final int LAYOUT_DIALOGPRINTERDISTRIBUTIONNETWORK = 65;

  private static final int LAYOUT_DIALOGSETWIFI = 66;

  private static final int LAYOUT_DIALOGVIDEOGUIDE = 67;

  /**
   * Value 68 starts the edit_ layouts, which run through 96 and so all fall in block 1, because
   * (68 - 1) / 50 and (96 - 1) / 50 both equal 1.
   */
  private static final int LAYOUT_EDITACTIVITYCLOUDIMAGE = 68;

  private static final int LAYOUT_EDITACTIVITYDOUBLECOLORPRINTTIP = 69;

  private static final int LAYOUT_EDITACTIVITYEXCELANDROIDR = 70;

  private static final int LAYOUT_EDITACTIVITYLABELEDIT = 71;

  private static final int LAYOUT_EDITACTIVITYTAKEPICTURE = 72;

  private static final int LAYOUT_EDITACTIVITYTAKEPICTUREOCRRESULT = 73;

  private static final int LAYOUT_EDITACTIVITYVOICEOCRRESULT = 74;

  private static final int LAYOUT_EDITDIALOGEXCELDATA = 75;

  private static final int LAYOUT_EDITDIALOGEXIT = 76;

  private static final int LAYOUT_EDITDIALOGTEXTSIZEMAPPING = 77;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTEBARCODE = 78;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTEDATETIME = 79;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTEIMAGE = 80;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTELINE = 81;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTEMIRRORS = 82;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTEQRCODE = 83;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTESHAPE = 84;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTETABLE = 85;

  private static final int LAYOUT_EDITFRAGMENTATTRIBUTETEXT = 86;

  private static final int LAYOUT_EDITFRAGMENTMENUALIGN = 87;

  private static final int LAYOUT_EDITFRAGMENTMENUATTRIBUTE = 88;

  private static final int LAYOUT_EDITFRAGMENTMENUINSERT = 89;

  private static final int LAYOUT_EDITFRAGMENTMENUINSERTITEM = 90;

  private static final int LAYOUT_EDITITEMFONTPREVIEW = 91;

  private static final int LAYOUT_EDITITEMIMAGE = 92;

  private static final int LAYOUT_EDITITEMTWOCOLOR = 93;

  private static final int LAYOUT_EDITLABELSETTINGSACTIVITY = 94;

  private static final int LAYOUT_EDITOPERATIONITEM = 95;

  private static final int LAYOUT_EDITOPERATIONPOPUP = 96;

  private static final int LAYOUT_ERRORACTIVITY = 97;

  private static final int LAYOUT_ERRORDIALOG = 98;

  private static final int LAYOUT_FRAGMENTBLUETOOTH = 99;

  /**
   * 100 is the last id of block 1: (100 - 1) / 50 = 1 in integer division, so fragment_cloud is
   * still built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTCLOUD = 100;

  /**
   * 101 moves to block 2: (101 - 1) / 50 = 2 sends fragment_font_list to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FRAGMENTFONTLIST = 101;

  private static final int LAYOUT_FRAGMENTTEMPLATECLOUDNEW = 102;

  private static final int LAYOUT_FRAGMENTWIFI = 103;

  /**
   * Value 104 is the number that the static block gives evteren_activity_fast_print and that case
   * 104 of internalGetViewDataBinding2 uses to build EvterenActivityFastPrintBindingImpl. The
   * eight fields from 104 to 111 line up with the eight evteren_ layouts in the same way.
   */
  private static final int LAYOUT_HMARKACTIVITYFASTPRINT = 104;

  private static final int LAYOUT_HMARKACTIVITYHOME = 105;

  private static final int LAYOUT_HMARKFRAGMENTHOMENEW = 106;

  private static final int LAYOUT_HMARKITEMFASTPRINT = 107;

  private static final int LAYOUT_HMARKITEMFASTPRINT1 = 108;

  private static final int LAYOUT_HMARKITEMFASTPRINTPREVIEW = 109;

  private static final int LAYOUT_HMARKITEMFOOTER = 110;

  private static final int LAYOUT_HMARKITEMHOMEHISTORY = 111;

  /**
   * Value 112 belongs to intent_receiver_activity. It falls between the eight ids from 104 to 111
   * and the item_ ids that start at 113.
   */
  private static final int LAYOUT_INTENTRECEIVERACTIVITY = 112;

  private static final int LAYOUT_ITEMAPP = 113;

  private static final int LAYOUT_ITEMAPPGROUP = 114;

  private static final int LAYOUT_ITEMBASETEXT = 115;

  private static final int LAYOUT_ITEMBLUETOOTHLIST = 116;

  private static final int LAYOUT_ITEMCLOUDSPACEPURCHASERECORD = 117;

  private static final int LAYOUT_ITEMCLOUDTEMPLATEGROUPEDIT = 118;

  private static final int LAYOUT_ITEMDEVICELIST = 119;

  private static final int LAYOUT_ITEMDISTRIBUTIONNETWORKSTEP = 120;

  private static final int LAYOUT_ITEMEDITLAYER = 121;

  private static final int LAYOUT_ITEMFONT = 122;

  private static final int LAYOUT_ITEMHOME = 123;

  private static final int LAYOUT_ITEMICONANDTEXT = 124;

  private static final int LAYOUT_ITEMIMAGE = 125;

  private static final int LAYOUT_ITEMPDFLABEL = 126;

  private static final int LAYOUT_ITEMPDFLABELCUSTOM = 127;

  private static final int LAYOUT_ITEMPDFPAGE = 128;

  private static final int LAYOUT_ITEMPRINTERPARAMETER = 129;

  private static final int LAYOUT_ITEMSCANCODECONTENT = 130;

  private static final int LAYOUT_ITEMTEMPLATEOPERATION = 131;

  private static final int LAYOUT_ITEMTITLEANDLIST = 132;

  private static final int LAYOUT_LOGININVALIDATEACTIVITY = 133;

  private static final int LAYOUT_MINEITEMBASE = 134;

  private static final int LAYOUT_POPUPCHANGELABELSIZE = 135;

  private static final int LAYOUT_POPUPPRINTERDISTRIBUTIONNETWORK = 136;

  private static final int LAYOUT_PRINTACTIVITYCONNECT = 137;

  private static final int LAYOUT_PRINTACTIVITYPDFPREVIEW = 138;

  private static final int LAYOUT_PRINTACTIVITYPDFPRINT = 139;

  private static final int LAYOUT_PRINTACTIVITYPRINT = 140;

  private static final int LAYOUT_PRINTDIALOGIPINPUT = 141;

  private static final int LAYOUT_PRINTDIALOGPREVIEWCUSTOM = 142;

  private static final int LAYOUT_PRINTDIALOGPREVIEWITEM = 143;

  private static final int LAYOUT_PRINTFRAGMENTPDFPREVIEW = 144;

  private static final int LAYOUT_PRINTFRAGMENTPDFPRINT = 145;

  private static final int LAYOUT_PRINTITEMBLUETOOTHDEVICE = 146;

  private static final int LAYOUT_PRINTITEMCONNECTEDDEVICE = 147;

  /**
   * Values 148, 149 and 150 are print_range_select, print_range_select_item and
   * print_range_select_item_2, three distinct layouts whose tag strings differ only in their
   * endings.
   */
  private static final int LAYOUT_PRINTRANGESELECT = 148;

  private static final int LAYOUT_PRINTRANGESELECTITEM = 149;

  /**
   * 150 closes block 2: (150 - 1) / 50 = 2, so print_range_select_item_2 is the last case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PRINTRANGESELECTITEM2 = 150;

  /**
   * 151 begins block 3: (151 - 1) / 50 = 3 routes product_item_change_data to
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_PRODUCTITEMCHANGEDATA = 151;

  private static final int LAYOUT_RECOMMENDTEMPLATEACTIVITY = 152;

  private static final int LAYOUT_RECOMMENDTEMPLATEITEM = 153;

  private static final int LAYOUT_RECOMMENDTEMPLATEITEMHORZONTIAL = 154;

  private static final int LAYOUT_SCANACTIVITYCONTENT = 155;

  private static final int LAYOUT_SCANCODEACTIVITY = 156;

  private static final int LAYOUT_SCANCODEACTIVITYRESULT = 157;

  private static final int LAYOUT_SPLASHACTIVITY = 158;

  private static final int LAYOUT_TABAPPFRAGMENT = 159;

  /**
   * Value 160 is template_acitivty_logo, spelled as the resource is named. The tag string in case
   * 160 uses the same spelling, and the equals check needs that exact text.
   */
  private static final int LAYOUT_TEMPLATEACITIVTYLOGO = 160;

  /**
   * Declaration order does not set ids. This field sits above the 161 field yet holds 162, which
   * is the value the static block puts for template_activity_database_add_data and the case that
   * builds TemplateActivityDatabaseAddDataBindingImpl.
   */
  private static final int LAYOUT_TEMPLATEACTIVITYDATABASEADDDATA = 162;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASECHANGE = 163;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASECHANGEDATA = 164;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASESEARCHPRINT = 165;

  /**
   * 161 is template_activity_data_list, the value used by its put and by case 161. It is declared
   * after the 162 to 165 fields, but only the number matters to the lookup and the switch.
   */
  private static final int LAYOUT_TEMPLATEACTIVITYDATALIST = 161;

  private static final int LAYOUT_TEMPLATEACTIVITYFONT = 166;

  private static final int LAYOUT_TEMPLATEACTIVITYHISTORYTEMPLATE = 167;

  private static final int LAYOUT_TEMPLATEACTIVITYPDFHISTORY = 168;

  private static final int LAYOUT_TEMPLATEACTIVITYTEMPLATECONSUMABLES = 169;

  private static final int LAYOUT_TEMPLATEACTIVITYTEMPLATECONSUMER = 170;

  private static final int LAYOUT_TEMPLATEACTIVITYTEMPLATEOPEN = 171;

  private static final int LAYOUT_TEMPLATEACTIVITYVARIABLETEMPLATEPUBLIC = 172;

  private static final int LAYOUT_TEMPLATEDIALOGFONTINFO = 173;

  private static final int LAYOUT_TEMPLATEDIALOGITEMOPENFILTERLABEL = 174;

  private static final int LAYOUT_TEMPLATEDIALOGITEMOPENFILTERMODEL = 175;

  private static final int LAYOUT_TEMPLATEDIALOGOPENFLITER = 176;

  private static final int LAYOUT_TEMPLATEDIALOGOPENFLITERMODEL = 177;

  private static final int LAYOUT_TEMPLATEDIALOGSHARE = 178;

  private static final int LAYOUT_TEMPLATEDIALOGTEMPLATEDETAILEDIT = 179;

  private static final int LAYOUT_TEMPLATEFRAGMENTHISTORY = 180;

  private static final int LAYOUT_TEMPLATEFRAGMENTTEMPLATECLOUD = 181;

  private static final int LAYOUT_TEMPLATEFRAGMENTTEMPLATELOCAL = 182;

  private static final int LAYOUT_TEMPLATEITEMCHANGEDATA = 183;

  private static final int LAYOUT_TEMPLATEITEMDATABASEDETAIL = 184;

  /**
   * Values 185 to 188 are template_item_group and its _1, _2 and _3 variants. Each has its own tag
   * string, such as "layout/template_item_group_2_0", and its own binding class.
   */
  private static final int LAYOUT_TEMPLATEITEMGROUP = 185;

  private static final int LAYOUT_TEMPLATEITEMGROUP1 = 186;

  private static final int LAYOUT_TEMPLATEITEMGROUP2 = 187;

  private static final int LAYOUT_TEMPLATEITEMGROUP3 = 188;

  /**
   * Values 189 to 193 cover five separate history item layouts: template_item_history, _1, _2,
   * _old and _old_1. Whole-string tag matching keeps them apart even though several tag strings
   * share a prefix.
   */
  private static final int LAYOUT_TEMPLATEITEMHISTORY = 189;

  private static final int LAYOUT_TEMPLATEITEMHISTORY1 = 190;

  private static final int LAYOUT_TEMPLATEITEMHISTORY2 = 191;

  private static final int LAYOUT_TEMPLATEITEMHISTORYOLD = 192;

  private static final int LAYOUT_TEMPLATEITEMHISTORYOLD1 = 193;

  private static final int LAYOUT_TEMPLATEITEMLOGOCONTENT = 194;

  private static final int LAYOUT_TEMPLATEITEMLOGOTYPECHILD = 195;

  private static final int LAYOUT_TEMPLATEITEMLOGOTYPEROOT = 196;

  private static final int LAYOUT_TEMPLATEITEMPDFHISTORY = 197;

  private static final int LAYOUT_TEMPLATEITEMSTORAGE = 198;

  private static final int LAYOUT_TEMPLATEITEMTEMPLATELOCAL = 199;

  /**
   * 200 is the last id of block 3: (200 - 1) / 50 = 3, so template_item_template_local_1 is built
   * in internalGetViewDataBinding3.
   */
  private static final int LAYOUT_TEMPLATEITEMTEMPLATELOCAL1 = 200;

  /**
   * 201 starts the final block: (201 - 1) / 50 = 4 sends template_item_template_net to
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_TEMPLATEITEMTEMPLATENET = 201;

  private static final int LAYOUT_TEMPLATEITEMTEMPLATENET1 = 202;

  private static final int LAYOUT_TEMPLATEITEMTEMPLATENET2 = 203;

  private static final int LAYOUT_TEMPLATEITEMTEMPLATENETPERSON = 204;

  private static final int LAYOUT_TEMPLATEITEMTEMPLATENETPERSON1 = 205;

  private static final int LAYOUT_TYPESELECTITEM = 206;

  private static final int LAYOUT_TYPESELECTPOPUP = 207;

  private static final int LAYOUT_USERACCOUNTBINDCONTACTACTIVITY = 208;

  private static final int LAYOUT_USERACCOUNTCHANGEBINDCONTACTACTIVITY = 209;

  private static final int LAYOUT_USERACCOUNTFORGETACTIVITY = 210;

  private static final int LAYOUT_USERACCOUNTLOGINACTIVITY = 211;

  private static final int LAYOUT_USERACCOUNTMANAGEACTIVITY = 212;

  private static final int LAYOUT_USERACCOUNTMANAGEITEMTHIRDLOGINBIND = 213;

  private static final int LAYOUT_USERACCOUNTREGISTERACTIVITY = 214;

  private static final int LAYOUT_USERACCOUNTVIPACITIVITY = 215;

  private static final int LAYOUT_USERACCOUNTVIPEXPANSIONITEM = 216;

  private static final int LAYOUT_USERACCOUNTVIPRIGHTITEM = 217;

  private static final int LAYOUT_USERACCOUNTVIPSERVICEITEM = 218;

  private static final int LAYOUT_USERACTIVITYACCOUNTLOGOUT = 219;

  private static final int LAYOUT_USERACTIVITYCLOUDFILEUPLOAD = 220;

  private static final int LAYOUT_USERACTIVITYINPUTPOPUP = 221;

  private static final int LAYOUT_USERCLOUDACTIVITY = 222;

  private static final int LAYOUT_USERCLOUDMANAGERACTIVITY = 223;

  private static final int LAYOUT_USERDIALOGFILEOPERATION = 224;

  private static final int LAYOUT_USERDIALOGPROTOCOL = 225;

  private static final int LAYOUT_USERDIALOGVERIFICATIONCODE = 226;

  private static final int LAYOUT_USERFEEDBACKACTIVITY = 227;

  private static final int LAYOUT_USERINPUTPOPUP = 228;

  private static final int LAYOUT_USERITEMCLOUD = 229;

  private static final int LAYOUT_USERITEMCLOUDMANAGER = 230;

  private static final int LAYOUT_USERITEMFOLDER = 231;

  private static final int LAYOUT_USERITEMPRODUCT = 232;

  private static final int LAYOUT_USERITEMPRODUCTPRINT = 233;

  private static final int LAYOUT_USERITEMPRODUCTTEMPLATE = 234;

  private static final int LAYOUT_USERMINEFRAGMENT = 235;

  private static final int LAYOUT_USERSETTINGSACTIVITY = 236;

  private static final int LAYOUT_USERSWITCHLANGUAGEACTIVITY = 237;

  private static final int LAYOUT_WEBACTIVITY = 238;

  private static final int LAYOUT_WGLDEVICELISTPOPUP = 239;

  /**
   * 240 is the highest id: (240 - 1) / 50 = 4 keeps it in the last block. A 241st layout would
   * compute (241 - 1) / 50 = 4 and need a case in internalGetViewDataBinding4. The dispatch switch
   * has no case 5, so an id of 251 or above would make getDataBinder return null.
   */
  private static final int LAYOUT_XPOPUPCUSTOMTEMPLATEOPRATION = 240;

  /**
   * The initial capacity of 240 matches the 240 puts below. SparseIntArray.get returns 0 for a key
   * that was never put. Because every internal id here is at least 1, getDataBinder can read a
   * result of 0 as "layout not handled by this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

  /**
   * Relates every data-bound layout resource in this package to a fixed internal id from 1 to 240.
   * The ids ascend with the layout names in character order, so activity_about_us is 1 and
   * xpopup_custom_template_opration is 240. A layout slotted into that order moves every id after it
   * up by one. Each layout must appear once and each id once, because a second put for the same
   * resource id silently replaces the earlier value in a SparseIntArray.
   */
  // Maps layout resource ids to internal layout ids.

  static {
    // Keys are R.layout resource ids, whose values the code never fixes or assumes. The small
    // value beside each is what the switch methods use. Mapping to a dense 1 to 240 range is what
    // lets getDataBinder choose a method with (id - 1) / 50, which would not work on arbitrary
    // resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_about_us, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_cloud_space_purchase_record, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_cloud_template_group_edit, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_connect_device, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_fast_login, 5);
    // activity_guide and activity_guide_2 are two keys with values 6 and 7. Their tag strings,
    // "layout/activity_guide_0" and "layout/activity_guide_2_0", are compared in full, so neither
    // can satisfy the other's case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.activity_guide, 6);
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
    // ad_activity takes 23. Its tag "layout/ad_activity_0" is checked in case 23 of
    // internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.ad_activity, 23);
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
    // The two k_alert_view layouts take 36 and 37. A view inflated from one of them and passed
    // with the other's resource id reaches the other's case and fails its tag check with an
    // IllegalArgumentException.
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.custom_bubble_attach_popup_select_all, 49);
    // custom_part_shadow_popup takes 50, the last value handled by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.custom_part_shadow_popup, 50);
    // dialog_ai_scan takes 51, so this put and case 51 of internalGetViewDataBinding1 must change
    // together if the number moves.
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
    // fragment_cloud takes 100, still inside block 1 because (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_cloud, 100);
    // fragment_font_list takes 101, the first value dispatched to internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_font_list, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.fragment_template_cloud_new, 102);
    // fragment_wifi takes 103. The next put starts the evteren_ group at 104, and the internal
    // numbers simply continue, whatever the names.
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
    // print_range_select_item_2 takes 150, the last id of block 2. Its tag is
    // "layout/print_range_select_item_2_0", not "layout/print_range_select_item_0" with a suffix
    // added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.print_range_select_item_2, 150);
    // product_item_change_data takes 151 and opens block 3. template_item_change_data is a
    // separate layout at 183.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.product_item_change_data, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_activity, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_item, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.recommend_template_item_horzontial, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_activity_content, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_code_activity, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.scan_code_activity_result, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.splash_activity, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.tab_app_fragment, 159);
    // template_acitivty_logo takes 160, inside block 3, since (160 - 1) / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_acitivty_logo, 160);
    // template_activity_data_list takes 161, matching case 161 in internalGetViewDataBinding3. The
    // constant with this value is declared further down, among the 160s, but the put order here
    // also runs 160, 161, 162.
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
    // template_item_group and its three numbered variants take 185 to 188 in sequence. Adding
    // another variant between them would shift every later id and require the same shift in the
    // constants, the switch cases and the later puts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_1, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_2, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_group_3, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_1, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_2, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_old, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_history_old_1, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_content, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_type_child, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_logo_type_root, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_pdf_history, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_storage, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_local, 199);
    // template_item_template_local_1 takes 200, the last value of block 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.template_item_template_local_1, 200);
    // template_item_template_net takes 201, the first value of block 4, so it is built by
    // internalGetViewDataBinding4.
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
    // xpopup_custom_template_opration takes 240, the last entry. After this block finishes, the
    // table holds exactly the 240 keys listed, provided no two R.layout fields share a value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(hprt.com.evteren.R.layout.xpopup_custom_template_opration, 240);
  }


    // Maps a layout id and tag to the matching generated binding implementation.
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Handles internal ids 1 to 50. Every case compares the tag with equals on a String
        // literal, so a tag that is not a String, or is a String with other text, fails the check.
        // A case never falls through to the next one: it either returns a new binding or throws
        // IllegalArgumentException.
        switch (internalId) {
            // Reached for R.layout.activity_about_us, the only key given 1 in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            case 1:
                // Calling equals on the literal rather than on tag means the comparison itself can
                // never throw, whatever object the view carries.
                if ("layout/activity_about_us_0".equals(tag)) {
                    // Each successful call constructs a new binding from the component and view
                    // given to getDataBinder. The mapper stores neither the binding nor the view.
                    return new ActivityAboutUsBindingImpl(component, view);
                }
                // The message names the layout the id stands for and appends the received tag by
                // string concatenation. A non-String tag therefore shows up through its toString()
                // result, which helps tell a wrong layout apart from a wrong tag type.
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
            // Case 7 expects "layout/activity_guide_2_0". A view tagged "layout/activity_guide_0"
            // reaches this case only if the caller passed the activity_guide_2 resource id, and
            // then it throws with that tag in the message.
            case 7:
                if ("layout/activity_guide_2_0".equals(tag)) {
                    return new ActivityGuide2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_guide_2 is invalid. Received: " + tag);
            // Cases 8 and 9 handle activity_image_print and activity_image_print_show. Their tag
            // strings share a prefix, but equals on the whole string keeps them apart.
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
            // Cases 12 and 13 build separate binding classes for the add-data and change-data
            // product layouts. Each checks only its own tag.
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
            case 23:
                if ("layout/ad_activity_0".equals(tag)) {
                    return new AdActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for ad_activity is invalid. Received: " + tag);
            // Case 24 is the first base_ dialog layout. All ids from 24 to 50 still belong to this
            // method, because (50 - 1) / 50 = 0.
            case 24:
                if ("layout/base_dialog_app_share_0".equals(tag)) {
                    return new BaseDialogAppShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_app_share is invalid. Received: " + tag);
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
            case 35:
                if ("layout/base_dialog_item_app_share_0".equals(tag)) {
                    return new BaseDialogItemAppShareBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_item_app_share is invalid. Received: " + tag);
            // Case 36 expects the item_k_alert_view tag. A view from base_dialog_k_alert_view
            // (case 37) passed with this id fails here instead of being built as the wrong class.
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
            // Last case of this method. getDataBinder sends 51 and above elsewhere, so adding a
            // case 51 here would never be reached.
            case 50:
                if ("layout/custom_part_shadow_popup_0".equals(tag)) {
                    return new CustomPartShadowPopupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_part_shadow_popup is invalid. Received: " + tag);
        }
        // Reached only for an id outside 1 to 50. getDataBinder never passes such an id here,
        // because (id - 1) / 50 is 0 only for 1 to 50.
        return null;
    }

  /**
   * Maps a layout id in the range 51..100 and its tag to the matching generated binding implementation.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // Handles ids 51 to 100 and follows the same rule as the first method: on a tag mismatch it
    // throws and does not try the next case.
    switch(internalId) {
      // Example: getDataBinder with R.layout.dialog_ai_scan looks up 51, computes (51 - 1) / 50 =
      // 1, and lands here. It returns DialogAiScanBindingImpl only if the tag equals
      // "layout/dialog_ai_scan_0".
      case  51: {
        if ("layout/dialog_ai_scan_0".equals(tag)) {
          return new DialogAiScanBindingImpl(component, view);
        }
        // A tag such as "layout/dialog_bluetooth_list_0" arriving with the dialog_ai_scan resource
        // id produces "The tag for dialog_ai_scan is invalid. Received:
        // layout/dialog_bluetooth_list_0".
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
      // Cases 63 and 64 handle dialog_print_bottom_tip and dialog_print_tip. Each checks its full
      // tag, so neither layout can be built as the other's binding class.
      case  64: {
        if ("layout/dialog_print_tip_0".equals(tag)) {
          return new DialogPrintTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print_tip is invalid. Received: " + tag);
      }
      // Case 65 is dialog_printer_distribution_network. popup_printer_distribution_network is a
      // separate layout at 136 with its own binding class.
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
      // Case 68 starts the edit_ layouts, which occupy 68 to 96 and all stay inside this method's
      // range.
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
      // Case 71 is edit_activity_label_edit. activity_label_edit at case 10 is a different layout
      // with a different binding class.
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
      // Last case of this method. Id 101 computes (101 - 1) / 50 = 2 and goes to
      // internalGetViewDataBinding2 instead.
      case  100: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new FragmentCloudBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, which getDataBinder does not send here.
    return null;
  }

  /** Checks the view tag for each layout id in the range 101 to 150 and creates the corresponding generated binding class.
   */

  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles ids 101 to 150 with the same check-then-construct pattern. An id from another block
    // would fall through to the final return null.
    switch(internalId) {
      // Example: R.layout.fragment_font_list maps to 101, (101 - 1) / 50 = 2 selects this method,
      // and a tag of "layout/fragment_font_list_0" yields FragmentFontListBindingImpl.
      case 101: {
        if ("layout/fragment_font_list_0".equals(tag)) {
          return new FragmentFontListBindingImpl(component, view);
        }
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
      // Cases 104 to 111 cover the eight evteren_ layouts, each with its own binding class and tag
      // string.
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
      case  111: {
        if ("layout/evteren_item_home_history_0".equals(tag)) {
          return new EvterenItemHomeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for evteren_item_home_history is invalid. Received: " + tag);
      }
      // Case 112 is intent_receiver_activity. Its number falls between the evteren_ cases and the
      // item_ cases starting at 113.
      case  112: {
        if ("layout/intent_receiver_activity_0".equals(tag)) {
          return new IntentReceiverActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for intent_receiver_activity is invalid. Received: " + tag);
      }
      // Cases 113 and 114 expect "layout/item_app_0" and "layout/item_app_group_0". The shorter
      // tag is a prefix of the longer only up to "item_app", and equals compares the whole string.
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
      // Cases 126 and 127 separate item_pdf_label from item_pdf_label_custom by the full tag text.
      // Each one builds its own binding class.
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
      // Case 133 is login_invalidate_activity, built only when its exact tag is present.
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
      // Case 149 expects "layout/print_range_select_item_0", and case 150 expects
      // "layout/print_range_select_item_2_0". A view from one layout passed with the other's id
      // throws.
      case  149: {
        if ("layout/print_range_select_item_0".equals(tag)) {
          return new PrintRangeSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_range_select_item is invalid. Received: " + tag);
      }
      // Last case of this method. 150 is the largest id for which (id - 1) / 50 = 2.
      case  150: {
        if ("layout/print_range_select_item_2_0".equals(tag)) {
          return new PrintRangeSelectItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_range_select_item_2 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 150.
    return null;
  }

  /**
   * Maps layout IDs in the 151 to 200 range to their matching binding
   * implementations, checking each layout tag before creating it.
   */

  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Handles ids 151 to 200, the template_ layouts among them, and throws on any tag that does
    // not match its case's literal exactly.
    switch(internalId) {
      // Example: R.layout.product_item_change_data maps to 151, and (151 - 1) / 50 = 3 sends it
      // here, where the tag "layout/product_item_change_data_0" yields
      // ProductItemChangeDataBindingImpl.
      case  151: {
        if ("layout/product_item_change_data_0".equals(tag)) {
          return new ProductItemChangeDataBindingImpl(component, view);
        }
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
      // Cases 156 and 157 handle scan_code_activity and scan_code_activity_result. The shorter tag
      // "layout/scan_code_activity_0" does not equal the longer one, so each case accepts only its
      // own view.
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
      // Case 160 compares against "layout/template_acitivty_logo_0", spelled exactly as the
      // resource name. A tag written with any other spelling would fail.
      case  160: {
        if ("layout/template_acitivty_logo_0".equals(tag)) {
          return new TemplateAcitivtyLogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_acitivty_logo is invalid. Received: " + tag);
      }
      // Case 161 is template_activity_data_list. The put for this layout also uses 161, even
      // though its constant is declared among the 160s.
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
      // Cases 163 and 164 handle template_activity_database_change and
      // template_activity_database_change_data. The second tag extends the first, and exact
      // equality still keeps the two bindings separate.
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
      // Cases 176 and 177 use the resources' own fliter spelling in their tags. The filter_label
      // and filter_model item layouts at 174 and 175 are separate entries.
      case  176: {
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
      // Cases 185 to 188 handle template_item_group and its _1, _2 and _3 variants. Each tag ends
      // in _0 after the layout name, for example "layout/template_item_group_3_0".
      case  185: {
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
      // Cases 189 to 193 handle five history item layouts. "layout/template_item_history_old_0"
      // and "layout/template_item_history_old_1_0" are both checked in full, so a prefix match
      // cannot build the wrong one.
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
      // Cases 199 and 200 handle template_item_template_local and its _1 variant, the last two ids
      // handled by this method.
      case  199: {
        if ("layout/template_item_template_local_0".equals(tag)) {
          return new TemplateItemTemplateLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_template_local is invalid. Received: " + tag);
      }
      // 200 is the largest id routed here, because (200 - 1) / 50 = 3 while (201 - 1) / 50 = 4.
      case  200: {
        if ("layout/template_item_template_local_1_0".equals(tag)) {
          return new TemplateItemTemplateLocal1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for template_item_template_local_1 is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 151 to 200.
    return null;
  }

  /**
   * Handles ids 201 to 240. It inverts the test used by the other four methods: it throws first
   * when the tag does not match and constructs the binding afterwards. Inputs and outcomes are the
   * same, and only the order of the two statements differs.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // The cases stop at 240. Any id from 241 to 250 would also compute block 4 but match no case
    // here, so it would return null.
    switch(internalId) {
      // Example: R.layout.template_item_template_net maps to 201, (201 - 1) / 50 = 4 selects this
      // method, and only the tag "layout/template_item_template_net_0" gets past the check.
      case 201: {
        // The check is negated, so a matching tag skips the throw and continues to the constructor
        // below.
        if(!"layout/template_item_template_net_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net is invalid. Received: " + tag);
        }
        // Reached only when the tag matched, so the binding is always built for the view the tag
        // names.
        return new TemplateItemTemplateNetBindingImpl(component, view);
      }
      case 202: {
        if(!"layout/template_item_template_net_1_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_1 is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNet1BindingImpl(component, view);
      }
      // Cases 202 and 203 are the numbered net variants. Their tags differ from case 201 only by
      // _1 or _2 before the final _0.
      case 203: {
        if(!"layout/template_item_template_net_2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for template_item_template_net_2 is invalid. Received: " + tag);
        }
        return new TemplateItemTemplateNet2BindingImpl(component, view);
      }
      // Cases 204 and 205 handle template_item_template_net_person and its _1 variant. Each
      // expects its own full tag.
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
      // Case 215 compares against "layout/user_account_vip_acitivity_0", spelled as the resource
      // is named.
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
      // Last case of the mapper, for the highest internal id, 240.
      case 240: {
        if(!"layout/xpopup_custom_template_opration_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for xpopup_custom_template_opration is invalid. Received: " + tag);
        }
        return new XpopupCustomTemplateOprationBindingImpl(component, view);
      }
    }
    // Reached only for an id outside 201 to 240, such as 241, which no put in this class produces.
    return null;
  }

  /**
   * Finds the binding for one root view. It maps the resource id to an internal number, rejects an
   * untagged view, and picks a switch method by block of 50. Example: R.layout.item_home gives
   * 123, (123 - 1) / 50 = 2, so internalGetViewDataBinding2 builds ItemHomeBindingImpl if the tag
   * is "layout/item_home_0". An unknown resource id returns null, and a mismatched tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout this mapper does not
    // know yields 0 here rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so this test is the same as "the layout is in the table". For an
    // unknown layout the tag is never read, and even an untagged view just leads to null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the null check and the case comparison see the
      // same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag fails here with a RuntimeException before any switch runs.
        // The switch methods therefore never receive a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // each internalGetViewDataBinding method handles a block of 50 layout ids
      switch((localizedLayoutId-1)/50) {
        // Block 0 covers ids 1 to 50: for example (50 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Block 1 covers ids 51 to 100: for example (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Block 2 covers ids 101 to 150.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Block 3 covers ids 151 to 200.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 4 covers ids 201 to 250, of which only 201 to 240 exist. With ids capped at 240,
        // no quotient above 4 can occur.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id missing from the table, and after a switch method's own null for an
    // id it has no case for.
    return null;
  }

  /**
   * Overload for a layout whose bound root is made of several views, with the tag taken from the
   * first. A null or empty array returns null at once. A known layout whose first view has no tag
   * throws a RuntimeException. Every other path ends in null, and no binding is constructed here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read, so an empty array cannot raise an index
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. 0 means the layout is not one of the 240
    // handled here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other elements of the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known ones whose first view is tagged.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup. Example:
   * "layout/item_home_0" returns R.layout.item_home, while "layout/item_home" without the _0
   * suffix, or any unlisted text, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the nested lookup class is touched, so its table is not built
    // for a null call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initializer. The 240 puts run on the first non-null call, not when this outer class
    // initializes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key. Unboxing that null directly would throw
    // NullPointerException, so the ternary turns it into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id, or null when none is stored. Example: 7
   * gives "item", 19 gives "vm", and 20 or any negative id gives null, because SparseArray.get
   * returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, and its 20 puts run at that point.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for bindings outside this package, in a fixed order. Each call builds a
   * new ArrayList and four new mapper instances, and nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of add calls below, so the list never grows while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first. The other three come from the com.drake.brv
    // and com.kunminx packages named on the next lines.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList. Changes to it do not affect later calls, since each
    // call builds a fresh list.
    return result;
  }

  /**
   * Holds the variable id to name table for convertBrIdToString. As a nested class it is
   * initialized on the first read of sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 20 matches the 20 puts, ids 0 through 19 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 maps to "_all", the name the data binding library uses for its id 0.
      sKeys.put(0, "_all");
      // Ids 1 to 19 follow the names in character order, from "adapter" to "vm". "m" at 9 and
      // "model" at 10 are separate ids.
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
      // Id 11 is "pdfPage". Names keep their camel case exactly, because convertBrIdToString
      // returns the stored string unchanged.
      sKeys.put(11, "pdfPage");
      sKeys.put(12, "ppAdapter");
      sKeys.put(13, "ptAdapter");
      sKeys.put(14, "radius");
      sKeys.put(15, "setWifi");
      sKeys.put(16, "strokeColor");
      sKeys.put(17, "strokeWidth");
      sKeys.put(18, "textWatcher");
      // 19 is the highest id. convertBrIdToString(20) finds no entry and returns null.
      sKeys.put(19, "vm");
    }
  }

  // Holds a nested lookup that maps layout resource keys to their layout resource ids,
  // filled once when the class loads.

  private static class InnerLayoutIdLookup {
    /**
     * Maps each tag string "layout/<name>_0" to its R.layout id, the reverse direction of the tag
     * checks in the switch methods. A tag string must be spelled identically here and in its case,
     * otherwise getLayoutId and getDataBinder would disagree about the layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(240);

    static {
      // The R here and the hprt.com.evteren.R used in the outer static block are the same class,
      // since this file sits in package hprt.com.evteren.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_cloud_space_purchase_record_0", R.layout.activity_cloud_space_purchase_record);
      sKeys.put("layout/activity_cloud_template_group_edit_0", R.layout.activity_cloud_template_group_edit);
      sKeys.put("layout/activity_connect_device_0", R.layout.activity_connect_device);
      sKeys.put("layout/activity_fast_login_0", R.layout.activity_fast_login);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      // The _2 in "layout/activity_guide_2_0" is part of the layout name, and _0 is the suffix
      // every key ends with.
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
      // The evteren_ keys come after fragment_wifi here as well, in the same order as the internal
      // ids 104 to 111. HashMap lookups do not depend on insertion order.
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
      // "layout/print_range_select_item_2_0" and "layout/print_range_select_item_0" are distinct
      // keys, so each returns its own resource id.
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
      // The key keeps the acitivty spelling of the resource name.
      // getLayoutId("layout/template_activity_logo_0") finds no entry and returns 0.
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
      sKeys.put("layout/template_item_group_1_0", R.layout.template_item_group_1);
      sKeys.put("layout/template_item_group_2_0", R.layout.template_item_group_2);
      sKeys.put("layout/template_item_group_3_0", R.layout.template_item_group_3);
      sKeys.put("layout/template_item_history_0", R.layout.template_item_history);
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
      // Keys for the five net item layouts, ending in _0, _1_0, _2_0, _person_0 and _person_1_0,
      // map to five different resource ids.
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
      // Last of the 240 puts. A layout added to the other two tables also needs a key here, or
      // getLayoutId returns 0 for its tag.
      sKeys.put("layout/xpopup_custom_template_opration_0", R.layout.xpopup_custom_template_opration);
    }
  }
}
