/*
 * Holds a composable that runs in an AnimatedVisibilityScope and only shows a loading indicator
 * stretched to the full width it is given.
 */
package heatpump.controls.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

internal object HeatpumpSensorSettingsComposables {
    val sensorSettingsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator(Modifier.fillMaxWidth())
    }
}
