package talletec

import app.directdebit.model.TalleTecAccountDetails

/**
 * The bank details entered in the form: each detail is the value of its field, null when the form
 * has no such field. A sort code is the bank code of the markets that use one.
 */
internal fun List<FormField>.toBankDetails(): TalleTecAccountDetails = TalleTecAccountDetails(
    bankAccountHolder = valueOf<FormField.AccountHolder>(),
    bankAccountNumber = valueOf<FormField.AccountNumber>(),
    bankAccountBankCode = valueOf<FormField.BankCode>() ?: valueOf<FormField.SortCode>(),
    bankAccountBranchCode = valueOf<FormField.BranchCode>(),
    bankAccountSuffix = valueOf<FormField.Suffix>(),
    iban = valueOf<FormField.Iban>(),
)

private inline fun <reified F : FormField> List<FormField>.valueOf(): String? =
    filterIsInstance<F>().firstOrNull()?.value
