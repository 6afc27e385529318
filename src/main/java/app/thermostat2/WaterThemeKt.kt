package app.thermostat2

import androidx.compose.runtime.Composable

/** The radial control theme of the hot water zone; see [RadialWaterTheme]. */
@Composable
fun waterTheme(): RadialControlTheme = RadialWaterTheme()
