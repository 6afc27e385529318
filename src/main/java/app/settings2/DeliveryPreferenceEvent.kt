/*
 * Defines the closed set of events for delivery preferences: actions without data are singleton
 * objects, while a delivery method change and a preference toggle carry their new values.
 */
package app.settings2

import app.ui.config.CommsPreference

sealed class DeliveryPreferenceEvent {
    data object Refresh : DeliveryPreferenceEvent()
    data object NavigationComplete : DeliveryPreferenceEvent()
    data object SubmitButtonClicked : DeliveryPreferenceEvent()
    data object RequiredDetailsButtonClicked : DeliveryPreferenceEvent()
    data object ResponseMessageDisplayed : DeliveryPreferenceEvent()

    data class DeliveryMethodUpdated(val deliveryMethod: LantaRelBanner) : DeliveryPreferenceEvent()
    data class PreferenceToggled(val key: CommsPreference, val toggled: Boolean) : DeliveryPreferenceEvent()
}
