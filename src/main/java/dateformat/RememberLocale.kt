package dateformat

import androidx.compose.runtime.Composable
import datetimeformat.FormatLocale
import datetimeformat.toJavaLocale
import java.util.Locale

/**
 * The Java locale [locale] stands for now; see [datetimeformat.toJavaLocale].
 */
@Composable
fun rememberLocale(locale: FormattingLocale): Locale = when (locale) {
    FormattingLocale.Device -> FormatLocale.Device.toJavaLocale()
}
