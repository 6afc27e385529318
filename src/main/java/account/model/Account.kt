/*
 * Holds an account number that construction rejects unless it matches the shared format.
 */
package account.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.account.model.Account")
data class Account(
    val number: String
) {
    init {
        // A mismatch throws IllegalArgumentException.
        require(accountNumberPattern.matches(number)) {
            "Account number '$number' does not match format 'A-XXXXXXXX'."
        }
    }
}
