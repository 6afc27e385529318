package heatpump.onboarding

import androidx.compose.animation.a_2
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.f_2

/**
 * Picks the animation from the pair of states involved. Branches are tested in order, and any pair
 * not listed falls to the default.
 */
val transitionSpec: AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform = {
    val movingForward =
        c() is OnboardingState.SearchingDevices && b() is OnboardingState.NoDevicesFound
    val noDevicesFoundToSearching =
        c() is OnboardingState.NoDevicesFound && b() is OnboardingState.SearchingDevices
    val wiFiDetailsToSearching =
        c() is OnboardingState.WiFiDetails && b() is OnboardingState.SearchingDevices
    val provisioningToSearching =
        c() is OnboardingState.Provisioning && b() is OnboardingState.SearchingDevices

    when {
        movingForward -> {
            a_2.f(
                f_2.o().c(f_2.D { it }),
                f_2.q().c(f_2.I { -it }),
            )
        }

        // Same calls as the branch above with the signs flipped, so this pair animates in the
        // opposite direction.
        noDevicesFoundToSearching -> {
            a_2.f(
                f_2.o().c(f_2.D { -it }),
                f_2.q().c(f_2.I { it }),
            )
        }

        // Both pairs share one animation: the default's with its signs inverted.
        wiFiDetailsToSearching || provisioningToSearching -> {
            a_2.f(
                f_2.o().c(f_2.B { -it }),
                f_2.q().c(f_2.G { it }),
            )
        }

        else -> {
            a_2.f(
                f_2.o().c(f_2.B { it }),
                f_2.q().c(f_2.G { -it }),
            )
        }
    }
}
