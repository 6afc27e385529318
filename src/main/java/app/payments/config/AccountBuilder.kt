/*
 * Collects a sort code and an account number, both empty by default, into CreditorDetails.
 */
package app.payments.config

import kraken.dashboard.config.CreditorDetails

class AccountBuilder {
    var sortCode: String = ""
    var accountNumber: String = ""

    fun build() = CreditorDetails(sortCode, accountNumber)
}
