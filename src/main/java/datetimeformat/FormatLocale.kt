package datetimeformat

import androidx.compose.runtime.Stable
import java.util.Locale

/**
 * Locale choice used for date and time formatting.
 *
 * Use [Device] to resolve the device's current locale at composition time via
 * `LocalConfiguration.current.locales[0]`, or [Custom] to specify an explicit locale.
 */
@Stable
public sealed class FormatLocale {
    /**
     * Resolves to the device's current locale (`LocalConfiguration.current.locales[0]`).
     */
    public data object Device : FormatLocale()

    /**
     * Uses an explicit platform [Locale].
     *
     * @param locale The [Locale] to use for formatting.
     */
    public data class Custom(public val locale: Locale) : FormatLocale()
}
