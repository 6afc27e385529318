/*
 * Picks the enter and exit animation for each swap between DeviceSetupState screens in the Wi-Fi
 * change flow. The lambda runs inside AnimatedContentTransitionScope, so it compares initialState
 * with targetState and returns a ContentTransform that ScreenContent passes as transitionSpec.
 * Three named pairs get their own motion, and every other pair falls back to a vertical slide.
 */
package app.charger.changewifi

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

/**
 * In the slide lambdas, it is the full size of the content. On a 1080 px wide screen,
 * slideInHorizontally { it } starts the new content at x = 1080, while slideOutHorizontally { -it
 * } moves the old content to x = -1080.
 */
@OptIn(ExperimentalAnimationApi::class)
val contentTransform: AnimatedContentTransitionScope<DeviceSetupState>.() -> ContentTransform = {
    val isSearchingToNoDevices =
        initialState is DeviceSetupState.SearchingDevices && targetState is DeviceSetupState.NoDevicesFound
    val isNoDevicesToSearching =
        initialState is DeviceSetupState.NoDevicesFound && targetState is DeviceSetupState.SearchingDevices
    val isWiFiDetailsToSearching =
        initialState is DeviceSetupState.WiFiDetails && targetState is DeviceSetupState.SearchingDevices

    when {
        isSearchingToNoDevices -> {
            (fadeIn() + slideInHorizontally { it } with
                fadeOut() + slideOutHorizontally { -it })
        }
        // The directions are the mirror of the branch above, so going back to searching moves the
        // opposite way.
        isNoDevicesToSearching -> {
            (fadeIn() + slideInHorizontally { -it } with
                fadeOut() + slideOutHorizontally { it })
        }
        isWiFiDetailsToSearching -> {
            // Reverse of SearchingDevices -> WiFiDetails
            (fadeIn() + slideInVertically { -it } with
                fadeOut() + slideOutVertically { it })
        }
        else -> {
            // Default: slide up and fade
            (fadeIn() + slideInVertically { it } with
                fadeOut() + slideOutVertically { -it })
        }
    }
}
