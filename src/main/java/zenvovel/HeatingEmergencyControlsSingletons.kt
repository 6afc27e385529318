/*
 * Holds one shared composable lambda, run in an AnimatedVisibilityScope, that fills all available
 * space with a LoadingIndicator.
 */
package zenvovel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator

object HeatingEmergencyControlsSingletons {
    val emergencyControlsLambda: (@Composable AnimatedVisibilityScope.() -> Unit) = {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
}
