/*
 * Maps style names to fixed integer identifiers. Each one is a public static final int, so every
 * use is a compile-time constant that callers inline, and callers see a changed value only after
 * they are recompiled.
 */
package torritix.res;

/**
 * Abstract and made only of constants, so it cannot be created with new. All 25 values share the
 * upper bits 0x7f12 and run from 0x7f120173 to 0x7f12018b in declaration order with no gaps, so
 * the next free value is 0x7f12018c.
 */
public abstract class StyleIds {
  public static final int TorriTixTheme_Activity                                         = 0x7f120173;
  public static final int TorriTixTheme_Dialog                                           = 0x7f120174;
  /**
   * Underscores in these names stand for the dots in the style's resource name, e.g.
   * TorriTixTheme.Dialog.ButtonBarButtonStyle. Resource XML and name-based lookups use the
   * dotted form.
   */
  public static final int TorriTixTheme_Dialog_ButtonBarButtonStyle                      = 0x7f120175;
  public static final int TorriTixTheme_Dialog_TimePicker                                = 0x7f120176;
  public static final int TorriTixTheme_DialogActivity                                   = 0x7f120177;
  public static final int TorriTixTheme_Layout_MiddleContent                             = 0x7f120178;
  public static final int TorriTixTheme_Layout_SubHeader                                 = 0x7f120179;
  public static final int TorriTixTheme_Layout_WhatsNew_SubHeader                        = 0x7f12017a;
  public static final int TorriTixTheme_TextAppearance_DialogBody                        = 0x7f12017b;
  public static final int TorriTixTheme_TextAppearance_TextView_CheckingForUpdate        = 0x7f12017c;
  public static final int TorriTixTheme_Widget_AppBarLayout                              = 0x7f12017d;
  public static final int TorriTixTheme_Widget_BottomBarButton                           = 0x7f12017e;
  /**
   * The _Blue and _Grey entries extend the BottomBarButton name by one more segment. Each still
   * has its own id, one step above the previous: 0x017e, then 0x017f, then 0x0180.
   */
  public static final int TorriTixTheme_Widget_BottomBarButton_Blue                      = 0x7f12017f;
  public static final int TorriTixTheme_Widget_BottomBarButton_Grey                      = 0x7f120180;
  public static final int TorriTixTheme_Widget_ButtonBarButton                           = 0x7f120181;
  public static final int TorriTixTheme_Widget_CollapsingToolbar                         = 0x7f120182;
  public static final int TorriTixTheme_Widget_ProgressBar_Circle                        = 0x7f120183;
  public static final int TorriTixTheme_Widget_ProgressBar_Horizontal                    = 0x7f120184;
  public static final int TorriTixTheme_Widget_TextView_BottomContent_ProgressText       = 0x7f120185;
  public static final int TorriTixTheme_Widget_TextView_MiddleContent_Text               = 0x7f120186;
  public static final int TorriTixTheme_Widget_TextView_MiddleContent_Whatsnew_Description = 0x7f120187;
  public static final int TorriTixTheme_Widget_TextView_SubHeader_Title                  = 0x7f120188;
  public static final int TorriTixTheme_Widget_TextView_TopContent                       = 0x7f120189;
  public static final int TorriTixTheme_Widget_TextView_TopContent_Text                  = 0x7f12018a;
  /**
   * The last and highest entry, 0x7f12018b, is 0x18 (24) steps above the first entry at
   * 0x7f120173, which matches the 25 declared names.
   */
  public static final int TorriTixTheme_Widget_TextView_TopContent_Title                 = 0x7f12018b;
}
