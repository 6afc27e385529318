package schema

import M4.X_2

/**
 * All six fields have defaults, so BankDetailsInput() compiles with no arguments.
 */
data class BankDetailsInput(
    val accountHolder: X_2<String> = X_2.a_2,
    val iban: X_2<String> = X_2.a_2,
    val accountNumber: X_2<String> = X_2.a_2,
    val bankCode: X_2<String> = X_2.a_2,
    val branchCode: X_2<String> = X_2.a_2,
    val accountType: X_2<String> = X_2.a_2,
)
