/*
 * Chooses the AnimatedContent transition for each change of OnboardingState. Every transition
 * fades while sliding, and the slide direction depends on the pair of states. Moves between
 * SearchingDevices and NoDevicesFound slide vertically. Returning to SearchingDevices from
 * WiFiDetails or Provisioning slides the content rightward, so it reads as going back. Every other
 * pair slides leftward, so it reads as going forward.
 */
package app.charger.setup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import charger.onboarding.OnboardingState

val transitionSpec: (AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform) = {
    val initial = this.initialState
    val target = this.targetState
    if (initial is OnboardingState.SearchingDevices &&
        target is OnboardingState.NoDevicesFound
    ) {
        // Going from SearchingDevices to NoDevicesFound, the new screen rises from below while the
        // old one leaves upward. For an 800px-tall screen, the new content starts at y=800 and the
        // old ends at y=-800.
        ContentTransform(
            fadeIn() + slideInVertically(
                initialOffsetY = { fullSize ->
                    fullSize
                }
            ),
            fadeOut() + slideOutVertically(
                targetOffsetY = { fullSize ->
                    -fullSize
                }
            )
        )
    } else if (initial is OnboardingState.NoDevicesFound &&
        target is OnboardingState.SearchingDevices
    ) {
        // This mirrors the offsets above, so going back to searching moves downward. The new
        // content enters from above and the old leaves below.
        ContentTransform(
            fadeIn() + slideInVertically(
                initialOffsetY = { fullSize ->
                    -fullSize
                }
            ),
            fadeOut() + slideOutVertically(
                targetOffsetY = { fullSize ->
                    fullSize
                }
            )
        )
    } else if ((initial is OnboardingState.WiFiDetails &&
                target is OnboardingState.SearchingDevices) ||
                    initial is OnboardingState.Provisioning && target is OnboardingState.SearchingDevices
    ) {
        // For backward moves, the new screen enters from the left and the old one exits right. On
        // a 1080px-wide screen, the new content starts at x=-1080 and the old ends at x=1080.
        ContentTransform(
            fadeIn() + slideInHorizontally(
                initialOffsetX = { fullWidth ->
                    -fullWidth
                }
            ),
            fadeOut() + slideOutHorizontally(
                targetOffsetX = { fullWidth ->
                    fullWidth
                }
            )
        )
    } else {
        // Any pair not matched above gets the forward slide: the new content enters from the right
        // and the old content exits left.
        ContentTransform(
            fadeIn() + slideInHorizontally(
                initialOffsetX = { fullWidth ->
                    fullWidth
                }
            ),
            fadeOut() + slideOutHorizontally(
                targetOffsetX = { fullWidth ->
                    -fullWidth
                }
            )
        )
    }
}
