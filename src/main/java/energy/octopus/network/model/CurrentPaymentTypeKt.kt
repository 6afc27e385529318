/*
 * Maps CurrentPaymentDetails to a displayable payment type, or to null when the details are too
 * incomplete to describe one. The outer when picks the region case and the inner when picks the
 * instruction type. Each branch passes its strings through nullOrValue first, so an empty string
 * counts the same as null.
 */
@file:JvmName("CurrentPaymentTypeKt")

package energy.octopus.network.model

fun CurrentPaymentDetails.getPaymentDetailType(): CurrentPaymentType? = when (this) {
    is CurrentPaymentDetails.JapanPaymentDetails -> {
        when (instructionType) {
            PaymentInstructionType.DIRECT_DEBIT -> {
                // A Japanese bank account needs both a non-empty masked identifier and a holder;
                // missing either gives null.
                maskedAccountIdentifier.nullOrValue()?.let { safeAccountIdentifier ->
                    accountHolder?.let {
                        BankAccount(it, safeAccountIdentifier)
                    }
                }
            }
            PaymentInstructionType.CREDIT_DEBIT_CARD -> {
                maskedAccountIdentifier.nullOrValue()?.let { safeAccountIdentifer ->
                    CreditOrDebitCard(safeAccountIdentifer)
                }
            }
            // Konbini reads no account fields, so it is returned for every Japanese case with this
            // instruction type.
            PaymentInstructionType.KONBINI -> Konbini
            PaymentInstructionType.UNKNOWN -> null
        }
    }
    is CurrentPaymentDetails.NewZealandPaymentDetails -> {
        when (instructionType) {
            PaymentInstructionType.DIRECT_DEBIT -> {
                val bankCodeValue = bankCode.nullOrValue()
                val sortCodeValue = sortCode.nullOrValue()
                val accountTypeValue = accountType.nullOrValue()
                val maskedAccountIdentifierValue = maskedAccountIdentifier.nullOrValue()

                // Needs a bank code or sort code, or else both the account type and the masked identifier
                if (bankCodeValue == null && sortCodeValue == null &&
                    (accountTypeValue == null || maskedAccountIdentifierValue == null)
                ) {
                    null
                } else {
                    // Present parts are joined in the order bank code, sort code, masked
                    // identifier, account type. For example, bank code 12, an empty sort code,
                    // masked ****34 and no account type give 12-****34.
                    val safeAccountNumber = listOfNotNull(
                        bankCodeValue,
                        sortCodeValue,
                        maskedAccountIdentifierValue,
                        accountTypeValue
                    ).joinToString(separator = "-")

                    BankAccount(accountHolder, safeAccountNumber)
                }
            }
            PaymentInstructionType.CREDIT_DEBIT_CARD -> {
                maskedAccountIdentifier.nullOrValue()?.let { safeAccountIdentifier ->
                    CreditOrDebitCard(safeAccountIdentifier)
                }
            }
            PaymentInstructionType.KONBINI, PaymentInstructionType.UNKNOWN -> null
        }
    }
    CurrentPaymentDetails.InApplicable -> null
}
private fun String?.nullOrValue(): String? = when {
    this == null -> null
    this.isEmpty() -> null
    else -> this
}
