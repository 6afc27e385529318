package app.charger.setup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import app.charger.onboarding.OEChargerOnboardingState

/**
 * The motion between two steps of the own-brand charger's onboarding screen, by the same pairs as
 * [transitionSpec] over the onboarding states: searching and no-charger-found slide vertically into
 * each other, going back to searching from the Wi-Fi or provisioning step slides back, and every
 * other change slides forward.
 */
fun transitionSpec(): AnimatedContentTransitionScope<OEChargerOnboardingState>.() -> ContentTransform = {
    val initial = initialState
    val target = targetState
    when {
        initial is OEChargerOnboardingState.SearchingDevices && target is OEChargerOnboardingState.DeviceNotFound ->
            ContentTransform(
                fadeIn() + slideInVertically(initialOffsetY = { fullSize -> fullSize }),
                fadeOut() + slideOutVertically(targetOffsetY = { fullSize -> -fullSize }),
            )
        initial is OEChargerOnboardingState.DeviceNotFound && target is OEChargerOnboardingState.SearchingDevices ->
            ContentTransform(
                fadeIn() + slideInVertically(initialOffsetY = { fullSize -> -fullSize }),
                fadeOut() + slideOutVertically(targetOffsetY = { fullSize -> fullSize }),
            )
        (initial is OEChargerOnboardingState.WiFiDetails || initial is OEChargerOnboardingState.ProvisioningChargerServices) &&
            target is OEChargerOnboardingState.SearchingDevices ->
            ContentTransform(
                fadeIn() + slideInHorizontally(initialOffsetX = { fullWidth -> -fullWidth }),
                fadeOut() + slideOutHorizontally(targetOffsetX = { fullWidth -> fullWidth }),
            )
        else ->
            ContentTransform(
                fadeIn() + slideInHorizontally(initialOffsetX = { fullWidth -> fullWidth }),
                fadeOut() + slideOutHorizontally(targetOffsetX = { fullWidth -> -fullWidth }),
            )
    }
}
