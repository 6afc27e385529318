package talletec

import app.directdebit.model.TalleTecAccountDetails

/**
 * The bank details entered in the form: each detail is the value of its field, null when the form
 * has no such field. A sort code goes where the direct-debit service reads it: the branch code
 * (directdebit.ApolloTalleTecUpdateService sends bankAccountBranchCode as the sort code).
 */
internal fun List<FormField>.toBankDetails(): TalleTecAccountDetails = TalleTecAccountDetails(
    bankAccountHolder = valueOf<FormField.AccountHolder>(),
    bankAccountNumber = valueOf<FormField.AccountNumber>(),
    bankAccountBankCode = valueOf<FormField.BankCode>(),
    bankAccountBranchCode = valueOf<FormField.BranchCode>() ?: valueOf<FormField.SortCode>(),
    bankAccountSuffix = valueOf<FormField.Suffix>(),
    iban = valueOf<FormField.Iban>(),
)

private inline fun <reified F : FormField> List<FormField>.valueOf(): String? =
    filterIsInstance<F>().firstOrNull()?.value
