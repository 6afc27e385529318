/*
 * Holds the fourteen base text styles and maps many role names onto them. Most roles return a base
 * style as it is. The bold and medium variants build a new TextStyle with copy on each read, so
 * two reads do not give the same instance. The call forms at the end return the matching property.
 */
package coral.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * The fourteen base styles have no defaults, so whoever builds this class must supply each one.
 */
data class CoralTypography(
    val hero1: TextStyle,
    val heading1: TextStyle,
    val heading2: TextStyle,
    val title1: TextStyle,
    val title2: TextStyle,
    val title3: TextStyle,
    val title4: TextStyle,
    val title5: TextStyle,
    val title6: TextStyle,
    val body1: TextStyle,
    val body2: TextStyle,
    val caption1: TextStyle,
    val caption2: TextStyle,
    val tabular: TextStyle,

) {
    // Role names used by the screens, each one of the fourteen styles above.
    val axisLabel: TextStyle get() = caption2
    /**
     * The getters have no backing field, so each read resolves against the current base style; a
     * copy() of this class that changes body1 changes every role mapped to it.
     */
    val balanceBody: TextStyle get() = body1
    val balanceHighlight: TextStyle get() = heading2
    val base: TextStyle get() = body1
    val betaPill: TextStyle get() = caption2
    val bigText: TextStyle get() = heading1
    val body: TextStyle get() = body1
    /**
     * copy keeps every other attribute of body1 and swaps only the weight; bodyStrong, inputBold
     * and standardBold give equal styles.
     */
    val bodyBold: TextStyle get() = body1.copy(fontWeight = FontWeight.Bold)
    val bodyLarge: TextStyle get() = body1
    val bodyLargeUnSpaced: TextStyle get() = body1
    val bodyMedium: TextStyle get() = body1
    val bodyRegular: TextStyle get() = body1
    val bodySmall: TextStyle get() = body2
    val bodyStrong: TextStyle get() = body1.copy(fontWeight = FontWeight.Bold)
    val bodyStyle: TextStyle get() = body1
    val bodyText: TextStyle get() = body1
    /**
     * Medium weight, which is W500 on the FontWeight scale, applied on top of body2.
     */
    val bold500BodySmall: TextStyle get() = body2.copy(fontWeight = FontWeight.Medium)
    /**
     * button, buttonLabel, buttonRegular, buttonStyle, callout and buttonText all resolve to
     * title5, while buttonLarge steps to title4 and buttonSmall to title6.
     */
    val button: TextStyle get() = title5
    val buttonLabel: TextStyle get() = title5
    val buttonLarge: TextStyle get() = title4
    val buttonMini: TextStyle get() = caption1
    val buttonRegular: TextStyle get() = title5
    val buttonSmall: TextStyle get() = title6
    val buttonStyle: TextStyle get() = title5
    val callout: TextStyle get() = title5
    val caption: TextStyle get() = caption1
    /**
     * captionEmphasis and captionEmphasized give equal styles, caption1 with bold weight.
     */
    val captionEmphasis: TextStyle get() = caption1.copy(fontWeight = FontWeight.Bold)
    val captionEmphasized: TextStyle get() = caption1.copy(fontWeight = FontWeight.Bold)
    val cardBody: TextStyle get() = body2
    val cardTitle: TextStyle get() = title4
    val chip: TextStyle get() = caption1
    val compactBody: TextStyle get() = body2
    /**
     * display and headlineLarge both resolve to hero1.
     */
    val display: TextStyle get() = hero1
    val explanationText: TextStyle get() = body2
    /**
     * h1, headline, headlineMedium, bigText, pickerValue and valueLarge resolve to heading1; h3,
     * heading3 and headingSmall resolve to title1.
     */
    val h1: TextStyle get() = heading1
    val h2: TextStyle get() = heading2
    val h3: TextStyle get() = title1
    val heading: TextStyle get() = heading2
    val heading3: TextStyle get() = title1
    val headingMedium: TextStyle get() = heading2
    val headingSmall: TextStyle get() = title1
    val headline: TextStyle get() = heading1
    val headlineLarge: TextStyle get() = hero1
    val headlineMedium: TextStyle get() = heading1
    val headlineSmall: TextStyle get() = heading2
    val inputBold: TextStyle get() = body1.copy(fontWeight = FontWeight.Bold)
    val label: TextStyle get() = caption1
    val labelLarge: TextStyle get() = title6
    val labelMedium: TextStyle get() = caption1
    val labelSmall: TextStyle get() = caption2
    val legendLabel: TextStyle get() = caption2
    val link: TextStyle get() = body1
    val overline: TextStyle get() = caption2
    val pageTitle: TextStyle get() = heading2
    val pickerUnit: TextStyle get() = title4
    val pickerValue: TextStyle get() = heading1
    val pill: TextStyle get() = caption1
    val primaryStyle: TextStyle get() = body1
    val regularBodySmall: TextStyle get() = body2
    val rowStyle: TextStyle get() = body1
    val secondaryStyle: TextStyle get() = body2
    val sectionTitle: TextStyle get() = title3
    val selectorLabel: TextStyle get() = caption1
    /**
     * sm maps to body2 and xs to caption2, the same as smallText and overline.
     */
    val sm: TextStyle get() = body2
    val smallText: TextStyle get() = body2
    val standardBold: TextStyle get() = body1.copy(fontWeight = FontWeight.Bold)
    val statusLabel: TextStyle get() = caption1
    val subTitle1: TextStyle get() = title5
    val subTitle2: TextStyle get() = title6
    val subheadline: TextStyle get() = title5
    val subtitle: TextStyle get() = title5
    val tag: TextStyle get() = caption2
    val textStyle: TextStyle get() = body1
    /**
     * title, titleMedium, titleStyle, sectionTitle and value all give title3, while titleLarge
     * steps up to title2.
     */
    val title: TextStyle get() = title3
    val titleLarge: TextStyle get() = title2
    val titleMedium: TextStyle get() = title3
    val titleSmall: TextStyle get() = title4
    val titleStyle: TextStyle get() = title3
    val toggleLabel: TextStyle get() = caption1
    val topic: TextStyle get() = title4
    val value: TextStyle get() = title3
    val valueLabel: TextStyle get() = caption1
    val valueLarge: TextStyle get() = heading1
    val valueSmall: TextStyle get() = title3
    val buttonText: TextStyle get() = title5
    val xs: TextStyle get() = caption2

    // Some screens read these roles through a call.
    fun body(): TextStyle = body
    fun button(): TextStyle = button
    fun caption(): TextStyle = caption
    fun label(): TextStyle = label
    fun title(): TextStyle = title
    /**
     * valueLarge() ends at heading1 and valueSmall() at title3 through their properties.
     */
    fun valueLarge(): TextStyle = valueLarge
    fun valueSmall(): TextStyle = valueSmall
}
