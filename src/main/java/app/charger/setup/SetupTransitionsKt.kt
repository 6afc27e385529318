package app.charger.setup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.a_2
import androidx.compose.animation.f_2
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import charger.onboarding.OnboardingState

/**
 * Chooses enter and exit motion from the pair of onboarding states. Pairs not listed fall through
 * to the default at the end.
 */
val transitionSpec: (AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform) = {
    val initial = this.initialState
    val target = this.targetState
    if (initial is OnboardingState.SearchingDevices &&
        target is OnboardingState.NoDevicesFound
    ) {
        // Searching to no-devices: the entering content starts one full size positive and the
        // leaving content ends one full size negative.
        a_2.f(
            fadeIn() + f_2.D(
                initialOffset = { fullSize ->
                    fullSize
                }
            ),
            fadeOut() + f_2.I(
                targetOffset = { fullSize ->
                    -fullSize
                }
            )
        )
    } else if (initial is OnboardingState.NoDevicesFound &&
        target is OnboardingState.SearchingDevices
    ) {
        // Mirrors the pair above with the signs swapped, so returning to searching runs the motion
        // backwards.
        a_2.f(
            fadeIn() + f_2.D(
                initialOffset = { fullSize ->
                    -fullSize
                }
            ),
            fadeOut() + f_2.I(
                targetOffset = { fullSize ->
                    fullSize
                }
            )
        )
    } else if ((initial is OnboardingState.WiFiDetails &&
                target is OnboardingState.SearchingDevices) ||
                    initial is OnboardingState.Provisioning && target is OnboardingState.SearchingDevices
    ) {
        // Going back to searching from WiFi details or provisioning uses width offsets with the
        // default signs inverted.
        a_2.f(
            fadeIn() + f_2.B(
                initialOffset = { fullWidth ->
                    -fullWidth
                }
            ),
            fadeOut() + f_2.G(
                targetOffset = { fullWidth ->
                    fullWidth
                }
            )
        )
    } else {
        a_2.f(
            fadeIn() + f_2.B(
                initialOffset = { fullWidth ->
                    fullWidth
                }
            ),
            fadeOut() + f_2.G(
                targetOffset = { fullWidth ->
                    -fullWidth
                }
            )
        )
    }
}
