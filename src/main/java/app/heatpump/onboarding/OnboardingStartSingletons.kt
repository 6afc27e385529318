package app.heatpump.onboarding

import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.devices2.DeviceType
import app.smartdevice.headerContent
import app.ui.actionrow.LoadingIndicator

/**
 * Composable lambdas are held as object fields so each stays one instance. controllerPreview and
 * controllerBannerPreview render the same header.
 */
internal object OnboardingStartSingletons {
    val controllerPreview: @Composable () -> Unit = {
        headerContent(DeviceType.HeatpumpController)
    }
    val spacerPreview: @Composable () -> Unit = {
        LoadingIndicator(modifier = Modifier.f())
    }
    val controllerBannerPreview: @Composable () -> Unit = {
        headerContent(DeviceType.HeatpumpController)
    }
}
