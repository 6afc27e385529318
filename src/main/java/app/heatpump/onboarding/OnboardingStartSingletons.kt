/*
 * Holds composable previews for the onboarding start: two draw the heatpump controller's header
 * content, and one fills its space with a loading indicator.
 */
package app.heatpump.onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devices2.DeviceType
import app.smartdevice.headerContent
import app.ui.actionrow.LoadingIndicator

internal object OnboardingStartSingletons {
    val controllerPreview: @Composable () -> Unit = {
        DeviceType.HeatpumpController.headerContent()
    }
    val spacerPreview: @Composable () -> Unit = {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }
    val controllerBannerPreview: @Composable () -> Unit = {
        DeviceType.HeatpumpController.headerContent()
    }
}
