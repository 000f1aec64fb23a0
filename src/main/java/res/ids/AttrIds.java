/*
 * Holds fixed int identifiers as static constants for lookup by name. Values assigned inline are
 * compile-time constants, so the compiler copies them into the classes that use them.
 */
package res.ids;

public abstract class AttrIds {
  public static final int ttcIndex = 2130904333;
  public static final int nestedScrollViewStyle;
  public static final int lStar;
  public static final int font = 2130903557;
  public static final int fontStyle = 2130903566;
  public static final int alpha;
  public static final int fontVariationSettings = 2130903567;
  public static final int fontWeight = 2130903568;
  public static final int shortcutMatchRequired = 2130904076;
  public static final int fontProviderFetchStrategy = 2130903561;
  public static final int fontProviderQuery = 2130903564;
  public static final int fontProviderSystemFontFamily = 2130903565;
  public static final int fontProviderAuthority = 2130903559;
  public static final int fontProviderCerts = 2130903560;
  public static final int fontProviderPackage = 2130903563;
  public static final int fontProviderFetchTimeout = 2130903562;
  public static final int queryPatterns = 2130904002;

  static {
    // These three are set in the static block, so they are not compile-time constants. Callers
    // read them at run time, and the first read triggers this class's initialization.
    alpha = 2130903089;
    lStar = 2130903669;
    nestedScrollViewStyle = 2130903933;
  }
}
