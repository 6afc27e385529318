/*
 * Provides two stored composable lambdas that draw the zone-on and zone-off drawables, with null
 * content descriptions so accessibility services treat them as decorative.
 */
package heatpump.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

internal object ZoneToggleLambdas {
    val zoneOnIcon: @Composable () -> Unit = @Composable {
        Image(painterResource(R.drawable.ic_zone_on), contentDescription = null)
    }
    val zoneOffIcon: @Composable () -> Unit = @Composable {
        Image(painterResource(R.drawable.ic_zone_off), contentDescription = null)
    }
}
