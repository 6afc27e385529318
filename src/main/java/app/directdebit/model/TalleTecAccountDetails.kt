/*
 * Serializable bank account details; every field is nullable and defaults to null, so any field
 * may be absent when decoding.
 */
package app.directdebit.model

import kotlinx.serialization.Serializable

@Serializable
data class TalleTecAccountDetails(
    val bankAccountHolder: String? = null,
    val bankAccountNumber: String? = null,
    val bankAccountBankCode: String? = null,
    val bankAccountBranchCode: String? = null,
    val bankAccountSuffix: String? = null,
    val iban: String? = null,
)
