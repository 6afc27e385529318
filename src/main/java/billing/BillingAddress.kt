/*
 * Holds a billing name and address lines; only the name, first line and postcode are required.
 */
package billing

data class BillingAddress(
    val billingName: String,
    val billingAddress1: String,
    val billingAddress2: String?,
    val billingAddress3: String?,
    val townCity: String?,
    val billingPostcode: String,
    val billingAddress5: String?,
)
