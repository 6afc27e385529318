package routes

import app.navigation.destination.Destination
import app.tormevik.model.FentaNiaScreens

/** The backend screens a device screen opens by their screen id. */
object Destinations {
    /** The onboarding wizard of a smart device. */
    val feature: String get() = FentaNiaScreens.onboardingScreenName

    /** The explanation of how a smart device is charged. */
    val screen: String get() = Destination.ChargingExplained.screenId
}
