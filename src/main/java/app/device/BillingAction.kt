package app.device

import faq.Email

/**
 * What a device-settings menu item does when it is tapped or toggled.
 */
sealed class BillingAction {
    /** Opens an email to the device's support address. */
    data class Help(val email: Email) : BillingAction()

    /** Opens the explanation of how this device is charged. */
    data class ChargingExplained(val deviceId: String) : BillingAction()

    /** Turns smart control of the device on or off. */
    data object SmartControl : BillingAction()

    /** Starts disconnecting the device. */
    data object Disconnect : BillingAction()
}
