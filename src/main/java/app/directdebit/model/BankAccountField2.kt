/*
 * Lists the bank account fields, from account numbers and bank codes to address lines.
 */
package app.directdebit.model

/**
 * Possible bank account fields
 */
enum class BankAccountField2 {
    AccountHolder,
    AccountNumber,
    SortCode,
    Iban,
    BankCode,
    BranchCode,
    Suffix,
    AddressLine1,
    AddressLine2,
    AddressLine3,
    TownCity,
    PostalCode
}
