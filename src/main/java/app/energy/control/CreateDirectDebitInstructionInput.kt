/*
 * Input for creating a direct debit instruction; the account number and bank details are required,
 * while owners defaults to Optional.Absent and is omitted unless given.
 */
package app.energy.control

import com.apollographql.apollo.api.Optional

data class CreateDirectDebitInstructionInput(
    val accountNumber: String,
    val directDebitInstruction: DirectDebitLocalBankDetails,
    val owners: Optional<List<OwnerInput?>?> = Optional.Absent,
)
