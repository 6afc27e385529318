/*
 * Builds the app's CoralColors palette by reading color attributes from the current Android theme,
 * so the Compose palette follows whatever the XML theme defines. A private helper resolves one
 * attribute and caches it per context. The public builder calls that helper fifty times, groups
 * the temperature and utility attributes into their own holder types, and passes everything to the
 * CoralColors constructor.
 */
package coral.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import coral.Attrs
import coral.theme.xml.CoralTemperatureColors
import coral.theme.xml.CoralUtilityColors

/**
 * Resolves one theme attribute to a Compose Color, or to Color.Unspecified when the theme does not
 * set it. Because remember is keyed on both context and attr, a new context (for example after a
 * theme or configuration change) triggers a fresh lookup. Otherwise later recompositions reuse the
 * cached value.
 */
@Composable
private fun colorFromAttribute(attr: Int): Color {
    val context = LocalContext.current
    return remember(context, attr) {
        val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            // The hasValue check handles a missing attribute. Without it, getColor would fall back
            // to its default of 0, which is transparent black, and a missing color would draw
            // invisibly instead of staying Unspecified.
            if (typedArray.hasValue(0)) {
                Color(typedArray.getColor(0, 0))
            } else {
                Color.Unspecified
            }
        } finally {
            // The TypedArray must be recycled after use and not touched afterwards; the finally
            // block does this even if getColor throws.
            typedArray.recycle()
        }
    }
}

/**
 * Every lookup runs unconditionally and in a fixed order, so each composition reads the same
 * remembered values. Any attribute the theme lacks comes through as Color.Unspecified in the
 * matching slot.
 */
@Composable
public fun xmlColors(): CoralColors {
    val onBase = colorFromAttribute(Attrs.onBase)
    val onBaseDim = colorFromAttribute(Attrs.onBaseDim)
    val base90 = colorFromAttribute(Attrs.base90)
    val base100 = colorFromAttribute(Attrs.base100)
    val baseInverse0 = colorFromAttribute(Attrs.baseInverse0)
    val onBaseInverse = colorFromAttribute(Attrs.onBaseInverse)
    val primary30 = colorFromAttribute(Attrs.primary30)
    val primary50 = colorFromAttribute(Attrs.primary50)
    val primary80 = colorFromAttribute(Attrs.primary80)
    val onPrimaryTo50 = colorFromAttribute(Attrs.onPrimaryTo50)
    val onPrimaryAbove50 = colorFromAttribute(Attrs.onPrimaryAbove50)
    val onPrimaryAbove50Dim = colorFromAttribute(Attrs.onPrimaryAbove50Dim)
    val secondary30 = colorFromAttribute(Attrs.secondary30)
    val secondary50 = colorFromAttribute(Attrs.secondary50)
    val secondary80 = colorFromAttribute(Attrs.secondary80)
    val secondary85 = colorFromAttribute(Attrs.secondary85)
    val onSecondaryTo50 = colorFromAttribute(Attrs.onSecondaryTo50)
    val onSecondaryAbove50 = colorFromAttribute(Attrs.onSecondaryAbove50)
    val onSecondaryAbove50Dim = colorFromAttribute(Attrs.onSecondaryAbove50Dim)
    val tertiary10 = colorFromAttribute(Attrs.tertiary10)
    val tertiary20 = colorFromAttribute(Attrs.tertiary20)
    val onTertiary = colorFromAttribute(Attrs.onTertiary)
    val baseSuccess = colorFromAttribute(Attrs.baseSuccess)
    val baseWarning = colorFromAttribute(Attrs.baseWarning)
    val baseError = colorFromAttribute(Attrs.baseError)
    // Ten temperature attributes feed CoralTemperatureColors, and CoralColors later reads roles
    // such as frostProtection and heatingArc from this object.
    val temperatureColors =
        CoralTemperatureColors(
            base = colorFromAttribute(Attrs.temperatureBase),
            high = colorFromAttribute(Attrs.temperatureHigh),
            highest = colorFromAttribute(Attrs.temperatureHighest),
            hotBase = colorFromAttribute(Attrs.temperatureHotBase),
            hotHigh = colorFromAttribute(Attrs.temperatureHotHigh),
            coldBase = colorFromAttribute(Attrs.temperatureColdBase),
            coldHigh = colorFromAttribute(Attrs.temperatureColdHigh),
            airDryBase = colorFromAttribute(Attrs.temperatureAirDryBase),
            dryBase = colorFromAttribute(Attrs.temperatureDryBase),
            dryHigh = colorFromAttribute(Attrs.temperatureDryHigh),
        )
    // Fifteen utility attributes feed CoralUtilityColors. CoralColors reads its water, gas and
    // electricity roles from this object and also passes it to its agreement and usage-chart
    // groups.
    val utilityColors =
        CoralUtilityColors(
            waterBase = colorFromAttribute(Attrs.utilityWaterBase),
            elecBase = colorFromAttribute(Attrs.utilityElecBase),
            elecHigh = colorFromAttribute(Attrs.utilityElecHigh),
            surestarBase = colorFromAttribute(Attrs.utilitySurestarBase),
            gasBase = colorFromAttribute(Attrs.utilityGasBase),
            looped = colorFromAttribute(Attrs.utilityLooped),
            loopedHigh = colorFromAttribute(Attrs.utilityLoopedHigh),
            regenBase = colorFromAttribute(Attrs.utilityRegenBase),
            regenHigh = colorFromAttribute(Attrs.utilityRegenHigh),
            roTwo = colorFromAttribute(Attrs.utilityRoTwo),
            btuBase = colorFromAttribute(Attrs.utilityBtuBase),
            btuHigh = colorFromAttribute(Attrs.utilityBtuHigh),
            combiBase = colorFromAttribute(Attrs.utilityCombiBase),
            rvBase = colorFromAttribute(Attrs.utilityRvBase),
            chlorine = colorFromAttribute(Attrs.utilityChlorine),
        )
    // isLight is not passed, so it keeps its default of false whatever the XML theme is.
    return CoralColors(
        base90 = base90,
        base100 = base100,
        onBase = onBase,
        onBaseDim = onBaseDim,
        baseInverse0 = baseInverse0,
        onBaseInverse = onBaseInverse,
        primary30 = primary30,
        primary50 = primary50,
        primary80 = primary80,
        onPrimaryTo50 = onPrimaryTo50,
        onPrimaryAbove50 = onPrimaryAbove50,
        onPrimaryAbove50Dim = onPrimaryAbove50Dim,
        secondary30 = secondary30,
        secondary50 = secondary50,
        secondary80 = secondary80,
        secondary85 = secondary85,
        onSecondaryTo50 = onSecondaryTo50,
        onSecondaryAbove50 = onSecondaryAbove50,
        onSecondaryAbove50Dim = onSecondaryAbove50Dim,
        tertiary10 = tertiary10,
        tertiary20 = tertiary20,
        onTertiary = onTertiary,
        baseSuccess = baseSuccess,
        baseWarning = baseWarning,
        baseError = baseError,
        temperatureColors = temperatureColors,
        utilityColors = utilityColors,
    )
}
