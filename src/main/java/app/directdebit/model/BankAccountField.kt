/*
 * Holds one bank account input: its kind, value, optional masked form, empty-validity flag and
 * allowed length range.
 */
package app.directdebit.model

import app.directdebit.model.BankAccountField2 as BankAccountFieldType

data class BankAccountField(
    val type: BankAccountFieldType,
    val value: String,
    val validIfEmpty: Boolean = false,
    val maskedValue: String? = null,
    val fieldLengthConstraint: IntRange = 0..255,
)
