package app.navigation.destination

import app.tormevik.model.FentaNiaScreens

/** A screen of the app that a navigator opens by its screen id. */
sealed class Destination(val screenId: String) {
    /** The explanation of how a smart device is charged. */
    data object ChargingExplained : Destination(FentaNiaScreens.explainedScreenName)
}
