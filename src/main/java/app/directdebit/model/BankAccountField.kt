package app.directdebit.model

import bankaccount.BankAccountFieldType

data class BankAccountField(
    val type: BankAccountFieldType,
    val value: String,
    val validIfEmpty: Boolean = false,
    val maskedValue: String? = null,
    val fieldLengthConstraint: IntRange = 0..255,
)
