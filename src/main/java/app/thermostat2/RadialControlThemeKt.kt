/*
 * Builds RadialControlTheme presets from the current CoralTheme colors. Every preset goes through
 * RadialThemeDefaults, which fills in the heating arc color, no secondary color and the frost
 * protection color for anything a preset leaves out.
 */
package app.thermostat2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import coral.theme.CoralTheme

@Composable
fun RadialFlexCoolingTheme(): RadialControlTheme {
    // The flex presets are the only ones that set a secondary color, so only they make the
    // renderer fill the span between current and target.
    return RadialThemeDefaults(
        CoralTheme.colors.flex.coolingPrimary,
        CoralTheme.colors.flex.coolingSecondary
    )
}

@Composable
fun RadialFlexHeatingTheme(): RadialControlTheme {
    return RadialThemeDefaults(
        CoralTheme.colors.flex.heatingPrimary,
        CoralTheme.colors.flex.heatingSecondary
    )
}

@Composable
fun RadialHeatingTheme(): RadialControlTheme {
    // Uses every default, so the result has no secondary fill.
    return RadialThemeDefaults()
}

@Composable
fun RadialThemeDefaults(
    primaryArcFillColor: Color = CoralTheme.colors.heatingArc,
    secondaryArcFillColor: Color? = null,
    frostProtectionColor: Color = CoralTheme.colors.frostProtection,
): RadialControlTheme {
    return RadialControlTheme(
        primaryArcFillColor,
        secondaryArcFillColor,
        frostProtectionColor,
    )
}

@Composable
fun RadialWaterTheme(): RadialControlTheme {
    // The explicit frost protection color is the same value the default would supply.
    return RadialThemeDefaults(primaryArcFillColor = CoralTheme.colors.waterArc,
        frostProtectionColor = CoralTheme.colors.frostProtection
        )
}
