/*
 * Supplies the AnimatedContent transition spec for switching between ChangeWiFiChildState screens,
 * choosing an enter and exit pair from the initial and target states. Each pair fades and slides
 * at once, with the incoming and outgoing content moving the same way so one pushes the other.
 */
package changewifi

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

// Slides horizontally between searching and no-devices-found, vertically for every other change.
internal val transitionSpec: AnimatedContentTransitionScope<ChangeWiFiChildState>.() -> ContentTransform = {
    val isForwardNavigation =
        initialState is ChangeWiFiChildState.SearchingDevices && targetState is ChangeWiFiChildState.NoDevicesFound
    val isBackwardToSearching =
        initialState is ChangeWiFiChildState.NoDevicesFound && targetState is ChangeWiFiChildState.SearchingDevices
    val isWiFiDetailsToSearching =
        initialState is ChangeWiFiChildState.WiFiDetails && targetState is ChangeWiFiChildState.SearchingDevices

    when {
        // The lambda receives the full width, so with a width of 400 the new screen starts at +400
        // and enters from the right while the old one leaves toward -400.
        isForwardNavigation -> {
            (fadeIn() + slideInHorizontally { it }) togetherWith
                (fadeOut() + slideOutHorizontally { -it })
        }

        // This mirrors the forward case: the search screen comes in from the left and the
        // no-devices screen leaves to the right.
        isBackwardToSearching -> {
            (fadeIn() + slideInHorizontally { -it }) togetherWith
                (fadeOut() + slideOutHorizontally { it })
        }

        // Returning from Wi-Fi details reverses the default vertical motion, so the search screen
        // drops in from above and the details slide down and out.
        isWiFiDetailsToSearching -> {
            (fadeIn() + slideInVertically { -it }) togetherWith
                (fadeOut() + slideOutVertically { it })
        }

        else -> {
            (fadeIn() + slideInVertically { it }) togetherWith
                (fadeOut() + slideOutVertically { -it })
        }
    }
}
