/*
 * Holds optional bank account details for a direct debit as one serializable value.
 */
package energy.octopus.network.model

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoded JSON omit any of these fields.
 */
@Serializable
data class DirectDebitAccountDetails(
    val bankAccountHolder: String? = null,
    val bankAccountNumber: String? = null,
    val bankAccountSortCode: String? = null,
    val bankAccountBankCode: String? = null,
    val bankAccountBranchCode: String? = null,
    val bankAccountSuffix: String? = null,
    val iban: String? = null,
)
