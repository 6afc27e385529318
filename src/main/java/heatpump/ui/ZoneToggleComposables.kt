package heatpump.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/** The zone toggle's segment icons: the heating zone and hot water. Decorative, so without a content description. */
internal object ZoneToggleComposables {
    val zoneIcon: @Composable () -> Unit = @Composable {
        Image(painterResource(R.drawable.ic_zone_heating), contentDescription = null)
    }
    val waterIcon: @Composable () -> Unit = @Composable {
        Image(painterResource(R.drawable.ic_zone_hot_water), contentDescription = null)
    }
}
