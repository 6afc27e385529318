/*
 * Formats an integer as locale-specific text with ICU's rule-based number formatter, and builds a
 * new formatter on every call.
 */
package numberformat

import android.icu.text.RuleBasedNumberFormat
import java.util.Locale

public class LocaleNumberFormatter(private val locale: Locale) {
    @Suppress("detekt.MagicNumber")
    public fun formatNumber(number: Int): String {
        val decimals = RuleBasedNumberFormat(locale, 2).format(number)

        return decimals
    }
}
