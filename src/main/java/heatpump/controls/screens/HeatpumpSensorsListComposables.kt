/*
 * Holds a composable that draws the sensorsListIcon drawable with 8 dp of start padding. With a
 * null content description, accessibility services treat the image as decorative.
 */
package heatpump.controls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.navigation16.DrawableRes

internal object HeatpumpSensorsListComposables {
    val sensorsListLambda: @Composable () -> Unit = {
        Image(painter = painterResource(DrawableRes.sensorsListIcon),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp),)
    }
}
