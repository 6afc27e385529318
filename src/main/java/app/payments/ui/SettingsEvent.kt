/*
 * Defines the screen's user events: refresh, navigation done, and a chosen settings destination.
 */
package app.payments.ui

import mobile.kraken.payment.PaymentSettingsDestination

sealed interface SettingsEvent {
    data object RefreshRequested: SettingsEvent {
        override fun toString(): String = "Refresh"
    }
    data object NavigationFinished: SettingsEvent
    /**
     * Not a data class, so two selections of one destination are never equal.
     */
    class PaymentSettingSelected(val paymentSetting: PaymentSettingsDestination): SettingsEvent
}
