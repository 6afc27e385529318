package app.energy.control

/**
 * Local bank details of a direct debit instruction: account number, holder and sort code.
 */
data class DirectDebitLocalBankDetails(
    val accountNumber: String,
    val accountHolder: String,
    val sortCode: String,
)
