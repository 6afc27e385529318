/*
 * Turns the comms-preference query result into the account's chosen delivery method plus the email
 * and postal candidates.
 */
package app.lantarel

import app.account.models.GetCommsDeliveryPreferenceQuery
import app.banking.CommsDeliveryPreference
import comms.DeliveryMethod
import comms.DeliveryMethodSelection

// A missing or unrecognised preference selects DeliveryMethod.None.
fun GetCommsDeliveryPreferenceQuery.Data.toPreferences(): DeliveryMethodSelection {
    // Email is offered only when both viewer and its email are present; otherwise this slot holds
    // None.
    val emailMethod =
        viewer?.email
            ?.let { DeliveryMethod.Email(it) }
            ?: DeliveryMethod.None
    val postMethod =
        account?.billingAddressPostcode
            ?.let { DeliveryMethod.Post(it) }
            ?: DeliveryMethod.None
    // Example: POSTAL_MAIL with no billing postcode selects None, with candidates [Email(address),
    // None]. The available list always has two entries, with None kept in place.
    return DeliveryMethodSelection(
        selectedMethod =
            when (account?.commsDeliveryPreference) {
                null -> DeliveryMethod.None
                CommsDeliveryPreference.EMAIL -> emailMethod
                CommsDeliveryPreference.POSTAL_MAIL -> postMethod
                CommsDeliveryPreference.UNKNOWN__ -> DeliveryMethod.None
            },
        availableDeliveryMethods = listOf(
            emailMethod,
            postMethod,
        ),
    )
}
