/*
 * Holds fixed int identifiers as static constants for lookup by name; the class is abstract and
 * only has static fields. Values assigned inline are compile-time constants, so the compiler
 * copies them into each class that uses them. Changing one of those values therefore needs every
 * user recompiled, or callers keep the old number.
 */
package res.ids;

public abstract class DimenIds {
  public static final int notification_big_circle_margin = 2131100288;
  public static final int compat_control_corner_material = 2131099712;
  public static final int compat_notification_large_icon_max_width;
  public static final int compat_button_padding_vertical_material = 2131099711;
  public static final int notification_small_icon_background_padding = 2131100296;
  public static final int notification_right_icon_size = 2131100294;
  public static final int compat_notification_large_icon_max_height;
  public static final int notification_main_column_padding_top = 2131100292;
  public static final int notification_large_icon_width = 2131100291;
  public static final int notification_large_icon_height = 2131100290;
  public static final int notification_content_margin_start = 2131100289;
  public static final int notification_top_pad_large_text = 2131100300;
  public static final int notification_media_narrow_margin = 2131100293;
  public static final int notification_subtext_size = 2131100298;
  public static final int compat_button_inset_vertical_material = 2131099709;
  public static final int notification_small_icon_size_as_large = 2131100297;
  public static final int compat_button_inset_horizontal_material = 2131099708;
  public static final int notification_action_icon_size = 2131100286;
  public static final int notification_action_text_size = 2131100287;
  public static final int compat_button_padding_horizontal_material = 2131099710;
  public static final int notification_top_pad = 2131100299;
  public static final int notification_right_side_padding_top = 2131100295;
  public static final int sesl_nestedscrollview_overlay_feature_hidden_height;

  static {
    // These three get their values in the static block instead of inline, so they are not
    // compile-time constants. Callers read them from this class at run time, and the first such
    // read runs this initializer.
    compat_notification_large_icon_max_height = 2131099713;
    compat_notification_large_icon_max_width = 2131099714;
    sesl_nestedscrollview_overlay_feature_hidden_height = 2131100592;
  }
}
