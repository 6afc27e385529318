/*
 * Turns country-specific payment details into a payment instruction. It returns null for empty
 * details, for unknown instruction types, for types a country does not support, or when the
 * required identifying fields are null or empty.
 */
package mobile.kraken.payment

import app.payment.OtherInstruction
import app.payment.PaymentCard

fun PaymentDetails.toPaymentInstruction(): PaymentInstruction? {
    return when (this) {
        is PaymentDetails.JapanPaymentDetails -> when (instructionType) {
            PaymentInstructionType.KONBINI -> OtherInstruction

            PaymentInstructionType.BANK_DEBIT -> {
                val maskedIdentifier = maskedAccountIdentifier.nonBlankOrNull()
                // Japanese bank debit needs both a non-empty masked identifier and an account
                // holder, otherwise no instruction is built.
                if (maskedIdentifier != null && accountHolder != null) {
                    BankAccount(accountHolder, maskedIdentifier)
                } else {
                    null
                }
            }

            PaymentInstructionType.CREDIT_DEBIT_CARD -> {
                val maskedIdentifier = maskedAccountIdentifier.nonBlankOrNull()
                if (maskedIdentifier != null) {
                    PaymentCard(maskedIdentifier)
                } else {
                    null
                }
            }

            PaymentInstructionType.UNKNOWN -> null
        }

        is PaymentDetails.NewZealandPaymentDetails -> when (instructionType) {
            PaymentInstructionType.BANK_DEBIT -> {
                val bankCodePart = bankCode.nonBlankOrNull()
                val sortCodePart = sortCode.nonBlankOrNull()
                val accountTypePart = accountType.nonBlankOrNull()
                val maskedIdentifierPart = maskedAccountIdentifier.nonBlankOrNull()

                // A bank or sort code part is enough on its own; without either, both the account
                // type and the masked identifier are needed. E.g. bankCode "12", sortCode null,
                // masked "****56", accountType "00" gives "12-****56-00", because account type is
                // always joined last.
                if ((bankCodePart != null || sortCodePart != null) ||
                    (accountTypePart != null && maskedIdentifierPart != null)
                ) {
                    val accountNumberString =
                        listOfNotNull(bankCodePart, sortCodePart, maskedIdentifierPart, accountTypePart)
                            .joinToString("-")
                    BankAccount(accountHolder, accountNumberString)
                } else {
                    null
                }
            }

            PaymentInstructionType.CREDIT_DEBIT_CARD -> {
                val maskedIdentifier = maskedAccountIdentifier.nonBlankOrNull()
                if (maskedIdentifier != null) {
                    PaymentCard(maskedIdentifier)
                } else {
                    null
                }
            }

            // Konbini only maps to an instruction for Japanese details.
            PaymentInstructionType.KONBINI -> null
            PaymentInstructionType.UNKNOWN -> null
        }

        PaymentDetails.EmptyPaymentDetails -> null
    }
}

/**
 * Only null and empty strings become null; whitespace-only strings such as " " pass through
 * unchanged.
 */
private fun String?.nonBlankOrNull(): String? = this?.takeIf { it.isNotEmpty() }
