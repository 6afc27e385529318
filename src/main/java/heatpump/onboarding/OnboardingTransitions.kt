/*
 * Picks the animation used when the onboarding screen changes between OnboardingState values. It
 * checks the start and end states and reports which screen slides in from which edge.
 */
package heatpump.onboarding

import androidx.compose.animation.togetherWith
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically

/**
 * For example, going from SearchingDevices to NoDevicesFound matches only the first flag. The new
 * screen then rises from below while the old one leaves upward.
 */
internal val transitionSpec: AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform = {
    val movingForward =
        initialState is OnboardingState.SearchingDevices && targetState is OnboardingState.NoDevicesFound
    val noDevicesFoundToSearching =
        initialState is OnboardingState.NoDevicesFound && targetState is OnboardingState.SearchingDevices
    val wiFiDetailsToSearching =
        initialState is OnboardingState.WiFiDetails && targetState is OnboardingState.SearchingDevices
    val provisioningToSearching =
        initialState is OnboardingState.Provisioning && targetState is OnboardingState.SearchingDevices

    when {
        // A positive full-height offset starts the incoming screen below, and a negative offset
        // sends the old one off the top.
        movingForward -> {
            fadeIn() + slideInVertically { it } togetherWith
                fadeOut() + slideOutVertically { -it }
        }

        // This is the reverse of the case above: the new content drops in from above and the old
        // content exits downward.
        noDevicesFoundToSearching -> {
            fadeIn() + slideInVertically { -it } togetherWith
                fadeOut() + slideOutVertically { it }
        }

        // Going back to searching from WiFi details or provisioning uses a backward horizontal
        // slide. The new screen comes from the left edge and the old one leaves to the right.
        wiFiDetailsToSearching || provisioningToSearching -> {
            fadeIn() + slideInHorizontally { -it } togetherWith
                fadeOut() + slideOutHorizontally { it }
        }

        else -> {
            // Every other pair, including unlisted ones, gets the forward slide: in from the
            // right, out to the left.
            fadeIn() + slideInHorizontally { it } togetherWith
                fadeOut() + slideOutHorizontally { -it }
        }
    }
}
