package app.thermostat2

import androidx.compose.runtime.Composable

/** The flex heat pump's heating radial theme. */
@Composable
fun flexHeatingTheme(): RadialControlTheme = RadialFlexHeatingTheme()

/** The flex heat pump's cooling radial theme. */
@Composable
fun flexCoolingTheme(): RadialControlTheme = RadialFlexCoolingTheme()
