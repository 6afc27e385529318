/*
 * Singleton of fixed theme values for the charger UI: light and dark color sets, typography, icon
 * sizes, field, focus, button and control styles, opacities, corner radius and insets. Many
 * properties are built from ones declared above them. Because object properties initialize top to
 * bottom, moving a property above the values it reads would break that derivation.
 */
package theme

import androidx.compose.ui.text.font.FontWeight
import W1.w_2
import androidx.compose.ui.graphics.Color

object ChargerTheme {
    /**
     * Null rather than a number, so consumers must handle a missing elevation.
     */
    val noElevation: Float? = null

    /**
     * ChargerColors takes positional arguments, so each Color's role depends on its constructor
     * position; the Material light colors override four slots and keep Material defaults for the
     * rest.
     */
    val lightColors: ChargerColors = ChargerColors(
        Color.j(),
        Color(863533184),
        Color(863533184),
        Color.a(),
        Color(2566914048L),
        Color.a(),
        Color(2570861635L),
        Color(2566914048L),
        androidx.compose.material.lightColors(
            primary = Color(4278221567L),
            surface = Color.j(),
            error = Color.g(),
            onSurface = Color.a(),
        ),
    )

    /**
     * Dark counterpart filled in the same positions; unlisted Material slots keep darkColors
     * defaults.
     */
    val darkColors: ChargerColors = ChargerColors(
        Color.c(),
        Color(4286085248L),
        Color(4286085248L),
        Color.j(),
        Color(2583691263L),
        Color.j(),
        Color(1644167167),
        Color.j(),
        androidx.compose.material.darkColors(
            primary = Color(4278219988L),
            surface = Color(4281216558L),
            error = Color.g(),
            onSurface = Color.j(),
        ),
    )

    val iconSize: ChargerIconSize = ChargerIconSize(6.0f, 6.0f, 1.0f)

    val typography: ChargerTypography = ChargerTypography(
        FontWeight.E.d().r(),
        FontWeight.E.c().r(),
        FontWeight.E.a().r(),
        1.0f,
        w_2.h(9),
        w_2.h(12),
        w_2.h(13),
        w_2.h(14),
        w_2.h(16),
        w_2.h(20),
        null,
    )

    /**
     * The first FieldColors draws from the light palette and the second from the dark one through
     * selectColors; dimensions reuse iconSize.micro and text reuses the typography input values,
     * so changing those also changes fields.
     */
    val textFieldTheme: TextFieldTheme = TextFieldTheme(
        FieldColors(
            selectColors(false).materialColors.j(),
            Color.j(),
            Color.h(),
            Palette.fieldFill(),
            Color.j(),
        ),
        FieldColors(
            selectColors(true).materialColors.j(),
            Color.j(),
            Color.h(),
            Palette.fieldFill(),
            Color.j(),
        ),
        FieldDimensions(iconSize.micro, 0.0f, 48.0f),
        FieldTypography(typography.inputFontWeight, typography.inputFontSize),
    )

    val focusStyle: FocusStyle = FocusStyle(1.0f, 0.0f, true, true)

    val lightHighlightColors: HighlightColors =
        HighlightColors(lightColors.accent, lightColors.materialColors.j())

    /**
     * Unlike the light variants, dark highlight and control colors take their accent from
     * Palette.darkAccent() instead of darkColors.accent.
     */
    val darkHighlightColors: HighlightColors =
        HighlightColors(Palette.darkAccent(), darkColors.materialColors.j())

    val lightControlColors: ControlColors =
        ControlColors(lightColors.accent, lightColors.materialColors.j(), lightColors.accent)

    val darkControlColors: ControlColors =
        ControlColors(Palette.darkAccent(), darkColors.materialColors.j(), Palette.darkAccent())

    val lightButtonStyle: ButtonStyle = ButtonStyle(lightColors.accent, Color.c())

    val darkButtonStyle: ButtonStyle = ButtonStyle(Palette.darkAccent(), Color.e())

    val disabledOpacities: DisabledOpacities = DisabledOpacities(0.0f, 0.0f, 0.0f)

    val cornerRadius: CornerRadius = CornerRadius(12.0f)

    val contentInsets: ContentInsets = ContentInsets(20.0f, 0.0f, 20.0f, 40.0f)

    val compactInsets: ContentInsets = ContentInsets(16.0f, 20.0f, 12.0f, 10.0f)

    val fieldStyle: FieldStyle = FieldStyle.Bordered

    val fieldVariant: FieldVariant = FieldVariant.Filled

    /**
     * Copies disabledOpacities.field, which must stay declared above; with all three opacities at
     * 0.0f, this is 0.0f.
     */
    val disabledAlpha: Float = disabledOpacities.field

    /**
     * Returns darkColors when isDark is true and lightColors otherwise; textFieldTheme calls it
     * during initialization, after both palettes exist.
     */
    fun selectColors(isDark: Boolean): ChargerColors =
        if (isDark) darkColors else lightColors
}
