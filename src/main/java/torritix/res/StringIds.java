/*
 * Maps symbolic names to fixed integer identifiers for text resources, so callers pass a named int
 * rather than a literal when they ask for a string. Every member is a public static final int set
 * from a literal, which makes each one a compile-time constant that javac copies into the class
 * files of whoever reads it. Changing a value here takes effect in another class only after that
 * class is recompiled. The class has no methods, no mutable state and no call order: callers read
 * the fields directly. All 128 values are distinct, so any two of them can sit together as case
 * labels in one switch.
 */
package torritix.res;

/**
 * Declared abstract and holding nothing but constants, so it cannot be created with new. It can
 * still be subclassed, and a subclass would see the fields by their simple names. The upper
 * sixteen bits of every value are 0x7f11, and only the low bits tell one entry from another.
 */
public abstract class StringIds {
  /**
   * The uppercase STR_ block runs from 0x7f110001 to 0x7f110071 with no gaps, 113 entries, one per
   * step of the low bits. This first entry ends in 0x0001, and STR_ROAMING_WIFI_DISCONNECTED_TITLE
   * at the end of the block ends in 0x0071. Before adding a name, take the next value from the
   * highest existing one rather than from the last line, because declaration order and value order
   * differ in one place below.
   */
  public static final int STR_ACCESSORY_CAUTION_ACCESSORY_UNCOUPLED_EARBUDS              = 0x7f110001;
  public static final int STR_ACCESSORY_CAUTION_AUTO_UPDATE_LEGAL_TEXT_WEARABLE_DEVICE   = 0x7f110002;
  public static final int STR_ACCESSORY_CAUTION_BACKUP_BAND                              = 0x7f110003;
  public static final int STR_ACCESSORY_CAUTION_BAND                                     = 0x7f110004;
  public static final int STR_ACCESSORY_CAUTION_EARBUDS                                  = 0x7f110005;
  public static final int STR_ACCESSORY_CAUTION_RING                                     = 0x7f110006;
  public static final int STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_BAND                 = 0x7f110007;
  /**
   * Many names come in sets that differ only by a trailing _BAND, _EARBUDS or _RING, or by _PHONE
   * or _TABLET. Each variant is a separate id, and nothing in this class maps one variant to
   * another, so the caller must name the exact constant it wants.
   */
  public static final int STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_EARBUDS              = 0x7f110008;
  public static final int STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_RING                 = 0x7f110009;
  public static final int STR_ACCESSORY_CAUTION_TITLE                                    = 0x7f11000a;
  public static final int STR_ACCESSORY_COMMON_PERCENT                                   = 0x7f11000b;
  public static final int STR_ACCESSORY_CONNECTING_BAND                                  = 0x7f11000c;
  public static final int STR_ACCESSORY_CONNECTING_EARBUDS                               = 0x7f11000d;
  public static final int STR_ACCESSORY_CONNECTING_RING                                  = 0x7f11000e;
  public static final int STR_ACCESSORY_CONNECTION_FAILED_BAND                           = 0x7f11000f;
  public static final int STR_ACCESSORY_CONNECTION_FAILED_EARBUDS                        = 0x7f110010;
  public static final int STR_ACCESSORY_CONNECTION_FAILED_RING                           = 0x7f110011;
  public static final int STR_ACCESSORY_COPY_FAILED_BAND                                 = 0x7f110012;
  public static final int STR_ACCESSORY_COPY_FAILED_EARBUDS                              = 0x7f110013;
  public static final int STR_ACCESSORY_COPY_FAILED_RING                                 = 0x7f110014;
  public static final int STR_ACCESSORY_COPY_PROGRESS                                    = 0x7f110015;
  public static final int STR_ACCESSORY_COPY_PROGRESS_BAND                               = 0x7f110016;
  public static final int STR_ACCESSORY_COPY_RETRY_BAND                                  = 0x7f110017;
  public static final int STR_ACCESSORY_COPY_RETRY_EARBUDS_TITLE                         = 0x7f110018;
  public static final int STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_PHONE  = 0x7f110019;
  public static final int STR_ACCESSORY_COPY_RETRY_LATER_ACCESSORY_UNCOUPLED_EARBUDS_WITH_TABLET = 0x7f11001a;
  public static final int STR_ACCESSORY_COPY_RETRY_LATER_BAND                            = 0x7f11001b;
  public static final int STR_ACCESSORY_COPY_RETRY_LATER_RING                            = 0x7f11001c;
  public static final int STR_ACCESSORY_COPY_RETRY_RING                                  = 0x7f11001d;
  public static final int STR_ACCESSORY_COPY_RETRY_RING_TITLE                            = 0x7f11001e;
  public static final int STR_ACCESSORY_CURRENT_VERSION                                  = 0x7f11001f;
  public static final int STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_BAND           = 0x7f110020;
  public static final int STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS        = 0x7f110021;
  /**
   * These two entries hold 0x0023 and 0x0024 yet come before the 0x0022 entry two lines down, so
   * reading top to bottom does not give ascending values here. Uniqueness still holds, because
   * 0x0022 appears only once.
   */
  public static final int STR_ACCESSORY_DOWNLOAD_CONFIRM_WIFI_SETTINGS_DETAILS            = 0x7f110023;
  public static final int STR_ACCESSORY_DOWNLOAD_CONFIRM_WIFI_SETTINGS_DETAILS_BAND      = 0x7f110024;
  /**
   * Holds 0x0022, the value skipped between the two title entries above and the two Wi-Fi settings
   * entries. Without it the block would have a gap, and the count of 113 would drop to 112.
   */
  public static final int STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_RING           = 0x7f110022;
  public static final int STR_ACCESSORY_DOWNLOAD_COULDNT_COMPLETE_DOWNLOAD_TITLE         = 0x7f110025;
  public static final int STR_ACCESSORY_DOWNLOAD_COULDNT_DOWNLOAD_UPDATE_TITLE           = 0x7f110026;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED                                  = 0x7f110027;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED_ACCESSORY_UNCOUPLED_EARBUDS      = 0x7f110028;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED_DELTA_OVER_SIZE                  = 0x7f110029;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_PHONE       = 0x7f11002a;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED_NETWORK_DISCONNECTED_TABLET      = 0x7f11002b;
  public static final int STR_ACCESSORY_DOWNLOAD_FAILED_WIFI_DISCONNECTED                = 0x7f11002c;
  public static final int STR_ACCESSORY_DOWNLOAD_PROGRESS                                = 0x7f11002d;
  public static final int STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM                           = 0x7f11002e;
  public static final int STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_TITLE                      = 0x7f11002f;
  public static final int STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_PHONE            = 0x7f110030;
  public static final int STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_TABLET           = 0x7f110031;
  public static final int STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_TITLE            = 0x7f110032;
  public static final int STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED                        = 0x7f110033;
  public static final int STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_SET_TIME_TOAST_TEXT = 0x7f110034;
  public static final int STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED_TIMEPICKER_TITLE       = 0x7f110035;
  public static final int STR_ACCESSORY_LAST_SUCCESSFUL_UPDATE                           = 0x7f110036;
  public static final int STR_ACCESSORY_LAST_UPDATE_DAY_TIME                             = 0x7f110037;
  public static final int STR_ACCESSORY_LAST_UPDATE_DAY_TIME_IF_CALLED_BY_NO_UPDATABLE   = 0x7f110038;
  public static final int STR_ACCESSORY_LAST_UPDATE_TITLE                                = 0x7f110039;
  public static final int STR_ACCESSORY_LOW_BATTERY_BAND                                 = 0x7f11003a;
  public static final int STR_ACCESSORY_LOW_BATTERY_EARBUDS                              = 0x7f11003b;
  public static final int STR_ACCESSORY_LOW_BATTERY_RING                                 = 0x7f11003c;
  public static final int STR_ACCESSORY_LOW_BATTERY_TITLE                                = 0x7f11003d;
  public static final int STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE                        = 0x7f11003e;
  public static final int STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE_BAND                   = 0x7f11003f;
  public static final int STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_TABLET                       = 0x7f110040;
  public static final int STR_ACCESSORY_LOW_MEMORY_TITLE                                 = 0x7f110041;
  public static final int STR_ACCESSORY_LOW_MEMORY_TITLE_BAND                            = 0x7f110042;
  public static final int STR_ACCESSORY_MODIFIED                                         = 0x7f110043;
  public static final int STR_ACCESSORY_MODIFIED_TITLE_BAND                              = 0x7f110044;
  public static final int STR_ACCESSORY_NO_UPDATABLE_VERSION                             = 0x7f110045;
  public static final int STR_ACCESSORY_PROGRESS_TIME_LEFT                               = 0x7f110046;
  public static final int STR_ACCESSORY_SERVER_PARTIALLY_OPEN                            = 0x7f110047;
  public static final int STR_ACCESSORY_UPDATE_FAILED_INVALID_DELTA                      = 0x7f110048;
  public static final int STR_ACCESSORY_UPDATE_FAILED_TITLE                              = 0x7f110049;
  public static final int STR_ACCESSORY_UPDATE_FAILED_TRY_LATER                          = 0x7f11004a;
  public static final int STR_ACCESSORY_UPDATE_INFO                                      = 0x7f11004b;
  public static final int STR_ACCESSORY_UPDATE_SIZE_MB                                   = 0x7f11004c;
  public static final int STR_ACCESSORY_UPDATE_SUCCESS                                   = 0x7f11004d;
  public static final int STR_ACCESSORY_UPDATE_TITLE_BAND                                = 0x7f11004e;
  public static final int STR_ACCESSORY_UPDATE_TITLE_EARBUDS                             = 0x7f11004f;
  public static final int STR_ACCESSORY_UPDATE_TITLE_RING                                = 0x7f110050;
  public static final int STR_ACCESSORY_UPDATE_VERSION                                   = 0x7f110051;
  /**
   * From here the word after STR_ is ADMIN, BTN, COMMON, DM, NOTIFICATION, REGISTRATION or ROAMING
   * instead of ACCESSORY. The values still continue the same unbroken run, starting at 0x0052.
   */
  public static final int STR_ADMIN_DM_TITLE                                             = 0x7f110052;
  public static final int STR_ADMIN_PROFILE_NONE                                         = 0x7f110053;
  /**
   * The STR_BTN_ entries form one contiguous run of thirteen ids, 0x0054 through 0x0060, in
   * ascending order.
   */
  public static final int STR_BTN_CANCEL                                                 = 0x7f110054;
  public static final int STR_BTN_CONTINUE                                               = 0x7f110055;
  public static final int STR_BTN_DOWNLOAD                                               = 0x7f110056;
  public static final int STR_BTN_EDIT                                                   = 0x7f110057;
  public static final int STR_BTN_GO_TO_STORAGE                                          = 0x7f110058;
  public static final int STR_BTN_INSTALL_NOW                                            = 0x7f110059;
  public static final int STR_BTN_LATER                                                  = 0x7f11005a;
  public static final int STR_BTN_OK                                                     = 0x7f11005b;
  public static final int STR_BTN_SCHEDULE_INSTALL                                       = 0x7f11005c;
  public static final int STR_BTN_TRY_AGAIN                                              = 0x7f11005d;
  public static final int STR_BTN_UPDATE                                                 = 0x7f11005e;
  public static final int STR_BTN_WIFI_SETTINGS                                          = 0x7f11005f;
  public static final int STR_BTN_YES                                                    = 0x7f110060;
  public static final int STR_COMMON_MEGA_BYTE                                           = 0x7f110061;
  public static final int STR_COMMON_PLEASE_WAIT                                         = 0x7f110062;
  public static final int STR_DM_CHECKING_UPDATE                                         = 0x7f110063;
  public static final int STR_DM_CONNECTING_SERVER                                       = 0x7f110064;
  public static final int STR_DM_CONNECTION_FAILED                                       = 0x7f110065;
  public static final int STR_DM_CONNECTION_FAILED_BAND                                  = 0x7f110066;
  public static final int STR_DM_GENERAL_UPDATE_EXCEPTION_TITLE                          = 0x7f110067;
  public static final int STR_DM_GENERAL_UPDATE_EXCEPTION_TITLE_BAND                     = 0x7f110068;
  public static final int STR_DM_UNABLE_NETWORK                                          = 0x7f110069;
  /**
   * The NOTIFICATION, REGISTRATION and ROAMING entries close the uppercase block at 0x006a through
   * 0x0071. A new uppercase entry placed after them would take 0x0072, which no field in this
   * class uses.
   */
  public static final int STR_NOTIFICATION_COPY_FAILED                                   = 0x7f11006a;
  public static final int STR_NOTIFICATION_DOWNLOAD_CONFIRM                              = 0x7f11006b;
  public static final int STR_NOTIFICATION_INSTALL_CONFIRM                               = 0x7f11006c;
  public static final int STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED                     = 0x7f11006d;
  public static final int STR_REGISTRATION_FAILED                                        = 0x7f11006e;
  public static final int STR_REGISTRATION_SUCCESS                                       = 0x7f11006f;
  public static final int STR_ROAMING_WIFI_DISCONNECTED                                  = 0x7f110070;
  public static final int STR_ROAMING_WIFI_DISCONNECTED_TITLE                            = 0x7f110071;
  /**
   * The lowercase names start a second block whose values jump to 0x7f1101e5 and above, so no
   * value in this class falls between 0x0071 and 0x01e5. The block is neither contiguous nor
   * sorted: this line holds 0x01f3 while the next holds the smaller 0x01e5. Each field stores only
   * the id of a resource, and the text behind it, such as a key or a URL, is not in this class.
   */
  public static final int torritix_appbar_scrolling_view_behavior                    = 0x7f1101f3;
  public static final int firebase_database_url                                          = 0x7f1101e5;
  public static final int gcm_defaultSenderId                                            = 0x7f1101f8;
  /**
   * The google_api_key and google_app_id sets each have a base name plus four suffixed names.
   * Their ten values run without gaps from 0x7f1101ff to 0x7f110208, with the key entries first.
   * google_storage_bucket at 0x0209 follows directly after them.
   */
  public static final int google_api_key                                                 = 0x7f1101ff;
  public static final int google_api_key_atticmgr                                        = 0x7f110200;
  public static final int google_api_key_torritix                                    = 0x7f110201;
  public static final int google_api_key_neatplugin                                      = 0x7f110202;
  public static final int google_api_key_neobeanmgr                                      = 0x7f110203;
  public static final int google_app_id                                                  = 0x7f110204;
  public static final int google_app_id_atticmgr                                         = 0x7f110205;
  public static final int google_app_id_torritix                                     = 0x7f110206;
  public static final int google_app_id_neatplugin                                       = 0x7f110207;
  public static final int google_app_id_neobeanmgr                                       = 0x7f110208;
  public static final int google_storage_bucket                                          = 0x7f110209;
  /**
   * The highest value in the class, 0x7f1102f4. Because the lowercase block is unsorted, a new
   * entry has to be checked against every value above, not just against this one.
   */
  public static final int project_id                                                     = 0x7f1102f4;
}
