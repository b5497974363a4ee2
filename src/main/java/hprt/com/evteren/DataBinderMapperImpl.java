package hprt.com.evteren;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Layout resource ID constants and the sparse lookup table that maps layout IDs for the data binder.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so a
   * stored 0 could not be told apart from "not found". The values form a run from 1 to 240 with no
   * gaps, and each appears once. Both the table capacity and the upper bound rely on that.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYCLOUDSPACEPURCHASERECORD = 2;

  private static final int LAYOUT_ACTIVITYCLOUDTEMPLATEGROUPEDIT = 3;

  private static final int LAYOUT_ACTIVITYCONNECTDEVICE = 4;

  private static final int LAYOUT_ACTIVITYFASTLOGIN = 5;

  private static final int LAYOUT_ACTIVITYGUIDE = 6;

  private static final int LAYOUT_ACTIVITYGUIDE2 = 7;

  private static final int LAYOUT_ACTIVITYIMAGEPRINT = 8;

  private static final int LAYOUT_ACTIVITYIMAGEPRINTSHOW = 9;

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
   * The names are kept exactly as they stand, misspellings included. Code elsewhere may refer to
   * these constants by name, so renaming one means changing every use.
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

  private static final int LAYOUT_CUSTOMPARTSHADOWPOPUP = 50;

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

  private static final int LAYOUT_FRAGMENTCLOUD = 100;

  private static final int LAYOUT_FRAGMENTFONTLIST = 101;

  private static final int LAYOUT_FRAGMENTTEMPLATECLOUDNEW = 102;

  private static final int LAYOUT_FRAGMENTWIFI = 103;

  private static final int LAYOUT_HMARKACTIVITYFASTPRINT = 104;

  private static final int LAYOUT_HMARKACTIVITYHOME = 105;

  private static final int LAYOUT_HMARKFRAGMENTHOMENEW = 106;

  private static final int LAYOUT_HMARKITEMFASTPRINT = 107;

  /**
   * The numbered variants, such as this one and LAYOUT_HMARKITEMFASTPRINT, are separate constants
   * with their own values. They do not share a slot.
   */
  private static final int LAYOUT_HMARKITEMFASTPRINT1 = 108;

  private static final int LAYOUT_HMARKITEMFASTPRINTPREVIEW = 109;

  private static final int LAYOUT_HMARKITEMFOOTER = 110;

  private static final int LAYOUT_HMARKITEMHOMEHISTORY = 111;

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

  private static final int LAYOUT_PRINTRANGESELECT = 148;

  private static final int LAYOUT_PRINTRANGESELECTITEM = 149;

  private static final int LAYOUT_PRINTRANGESELECTITEM2 = 150;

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
   * The next declared constant jumps to 162, because 161 belongs to
   * LAYOUT_TEMPLATEACTIVITYDATALIST further down. The full run from 1 to 240 is still covered.
   */
  private static final int LAYOUT_TEMPLATEACITIVTYLOGO = 160;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASEADDDATA = 162;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASECHANGE = 163;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASECHANGEDATA = 164;

  private static final int LAYOUT_TEMPLATEACTIVITYDATABASESEARCHPRINT = 165;

  /**
   * This value is 161 although it is declared after the entry holding 165. Declarations run in
   * name order, and "DATALIST" sorts after "DATABASE...", while the numbers do not follow that
   * order here. So no code may assume that source order matches numeric order. Each number must
   * still be unique across the whole list, because two constants with the same value would share
   * one slot in the lookup table.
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

  private static final int LAYOUT_TEMPLATEITEMGROUP = 185;

  /**
   * LAYOUT_TEMPLATEITEMGROUP and its suffixed variants 1, 2 and 3 take the consecutive values 185
   * to 188. Inserting a new name among them under the same name ordering would shift every later
   * number, unless it takes a value off the end.
   */
  private static final int LAYOUT_TEMPLATEITEMGROUP1 = 186;

  private static final int LAYOUT_TEMPLATEITEMGROUP2 = 187;

  private static final int LAYOUT_TEMPLATEITEMGROUP3 = 188;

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

  private static final int LAYOUT_TEMPLATEITEMTEMPLATELOCAL1 = 200;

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
   * This is the highest value in the run, and it equals both the count of constants and the
   * capacity given to the lookup table. A new layout should take the next free number, 241, and
   * the capacity should rise with it. Otherwise the first put after 240 entries forces the array
   * to reallocate.
   */
  private static final int LAYOUT_XPOPUPCUSTOMTEMPLATEOPRATION = 240;

  /**
   * Lookup table for the layout constants above. An Android SparseIntArray keeps its int keys
   * sorted and finds them by binary search. That avoids boxing, which a HashMap of Integer would
   * need. The 240 passed here is only an initial capacity, matching the 240 constants from 1 to
   * 240. Adding a key beyond that makes the array grow rather than fail, so the number is a sizing
   * hint and not a limit. A key that was never put returns 0 from get(key), which is why no
   * constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(240);

}
