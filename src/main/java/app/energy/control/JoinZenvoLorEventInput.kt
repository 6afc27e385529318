/*
 * Input pairing an account number with an event code; both are required and non-null.
 */
package app.energy.control

data class JoinZenvoLorEventInput(
    val accountNumber: String,
    val eventCode: String,
)
