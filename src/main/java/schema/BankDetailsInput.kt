/*
 * Apollo input object for bank details; each field defaults to Optional.Absent, which leaves it
 * out of the request, while Optional.Present(null) sends an explicit null.
 */
package schema

import com.apollographql.apollo.api.Optional


data class BankDetailsInput(
    val accountHolder: Optional<String?> = Optional.Absent,
    val iban: Optional<String?> = Optional.Absent,
    val accountNumber: Optional<String?> = Optional.Absent,
    val bankCode: Optional<String?> = Optional.Absent,
    val branchCode: Optional<String?> = Optional.Absent,
    val accountType: Optional<String?> = Optional.Absent,
)
