/*
 * Turns billing details into a string-keyed map. Address fields go into a nested map under
 * snake_case keys, with blank values removed. Null top-level fields are then dropped.
 */
package app.billing2

import app.payments2.PaymentMethod

internal fun PaymentMethod.BillingDetails.toBillingDetailsMap(): Map<String, Any> {
    // An address whose fields are all null or blank still yields an empty map that is kept.
    val addressMap = address?.let {
        buildMap {
            it.line1?.let { line1 -> put("line1", line1) }
            it.line2?.let { line2 -> put("line2", line2) }
            it.postalCode?.let { postalCode -> put("postal_code", postalCode) }
            it.city?.let { city -> put("city", city) }
            it.state?.let { state -> put("state", state) }
            it.country?.let { country -> put("country", country) }
        }.filterValues { it.isNotBlank() }
    }
    return mapOf(
        "name" to name,
        "email" to email,
        "phone" to phone,
        "address" to addressMap,
    ).toNonNullMap()
}
