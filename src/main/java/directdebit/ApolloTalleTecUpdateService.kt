/*
 * Replaces an account's bank details by creating a new direct-debit instruction, and changes its
 * payment amount and day, through Apollo GraphQL mutations whose responses are awaited and
 * discarded.
 */
package directdebit

import com.apollographql.apollo.ApolloClient
import account.tariffcodes.CreateTalleTecInstructionMutation
import account.tariffcodes.UpdatePaymentScheduleMutation
import apollo.errors.await
import app.directdebit.model.TalleTecAccountDetails
import app.energy.control.CreateDirectDebitInstructionInput
import app.energy.control.DirectDebitLocalBankDetails
import app.energy.control.UpdatePaymentSchedulePaymentAmountInput
import app.energy.control.UpdatePaymentSchedulePaymentDayInput

internal class ApolloTalleTecUpdateService(
    private val client: ApolloClient,
) : DirectDebitScheduleService {

    override suspend fun updateBankDetails(
        accountNumber: String,
        details: TalleTecAccountDetails,
    ) {
        // Only the local account number, the holder and the branch code (sent as sortCode) are
        // used. A null value becomes an empty string, so every field is always sent, and any IBAN
        // in details is not sent.
        val agreement = CreateDirectDebitInstructionInput(
            accountNumber = accountNumber,
            directDebitInstruction = DirectDebitLocalBankDetails(
                accountNumber = details.bankAccountNumber.orEmpty(),
                accountHolder = details.bankAccountHolder.orEmpty(),
                sortCode = details.bankAccountBranchCode.orEmpty(),
            ),
        )
        client.mutation(
            CreateTalleTecInstructionMutation(
                agreement,
            ),
        )
            .await()
    }

    override suspend fun updateSchedule(accountNumber: String, amount: Int, day: Int) {
        val amount1 = UpdatePaymentSchedulePaymentAmountInput(
            accountNumber = accountNumber,
            amount = amount,
        )
        val day1 = UpdatePaymentSchedulePaymentDayInput(
            accountNumber = accountNumber,
            paymentDay = day,
        )
        // Both inputs carry the same account number and are sent in a single mutation.
        client.mutation(UpdatePaymentScheduleMutation(amount1, day1)).await()
    }
}
