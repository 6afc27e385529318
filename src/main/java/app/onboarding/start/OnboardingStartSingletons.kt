/*
 * Holds composable lambdas as single shared instances: three identical ones draw the header for
 * DeviceType.OHM, and one fills its space with a loading indicator.
 */
package app.onboarding.start

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.LoadingIndicator
import app.devices2.DeviceType
import headers.headerContent

object OnboardingStartSingletons {

    val logoLambdaA: @Composable () -> Unit = {
        headerContent(DeviceType.OHM)
    }

    val loadingIndicatorLambda: @Composable () -> Unit = {
        LoadingIndicator(modifier = Modifier.fillMaxSize())
    }

    /**
     * Identical to logoLambdaA but a separate object.
     */
    val logoLambdaB: @Composable () -> Unit = {
        headerContent(DeviceType.OHM)
    }

    val logoLambdaC: @Composable () -> Unit = {
        headerContent(DeviceType.OHM)
    }
}
