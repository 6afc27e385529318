package app.directdebit.model

import serialization.p_2

@p_2
data class TalleTecAccountDetails(
    val bankAccountHolder: String? = null,
    val bankAccountNumber: String? = null,
    val bankAccountBankCode: String? = null,
    val bankAccountBranchCode: String? = null,
    val bankAccountSuffix: String? = null,
    val iban: String? = null,
)
