/*
 * Builds a PeriodPreference from three flags that start false and can only be switched on;
 * ModeBuilder.configurePreferences wraps the result in BillingBasis.Fixed.
 */
package app.payments.config

import app.billing.model.PeriodPreference

class PreferencesBuilder {
    private var autoPay: Boolean = false
    private var notifications: Boolean = false
    private var paperless: Boolean = false

    fun enableNotifications() {
        notifications = true
    }

    fun enableAutoPay() {
        autoPay = true
    }

    fun enablePaperless() {
        paperless = true
    }

    fun build() = PeriodPreference(
        isAutoPay = autoPay,
        isNotificationsEnabled = notifications,
        isPaperlessEnabled = paperless,
    )
}
