package app.comms.preferences

import app.destinations2.PaymentSettingsScreenDestination
import app.navigation4.ExtendedAppNavigator
import destinations2.ContactDetailsScreenDestination

/** Opens the contact-details screen. */
internal fun ExtendedAppNavigator.openMyContactDetails() {
    currentState.navigate(ContactDetailsScreenDestination)
}

/** Opens the payment-settings screen. */
internal fun ExtendedAppNavigator.openPaymentSettings() {
    currentState.navigate(PaymentSettingsScreenDestination)
}

/** Opens the communication preferences, the navigator's default screen. */
internal fun ExtendedAppNavigator.openLantaRel() {
    openDefaultScreen()
}
