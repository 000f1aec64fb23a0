/*
 * Gives the ICU decimal-format symbols of a locale, such as its digits and separators, by calling
 * DecimalFormatSymbols.getInstance.
 */
package textcompat;

import android.icu.text.DecimalFormatSymbols;

import java.util.Locale;

/** The number-format symbols of a locale. */
public final class LocaleListHelper {
    private LocaleListHelper() {
    }

    public static DecimalFormatSymbols toLocales(Locale locale) {
        return DecimalFormatSymbols.getInstance(locale);
    }
}
