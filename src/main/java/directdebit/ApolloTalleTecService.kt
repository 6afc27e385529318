/*
 * Validates bank details by sending a VerifyBankDetailsMutation through the authenticated Apollo
 * client, then mapping the returned data with toTalleTec into a confirmation.
 */
package directdebit

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import apolloerrors.await
import app.billing.graphql.VerifyBankDetailsMutation
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation
import schema.BankDetailsInput

class ApolloTalleTecService(
    private val authenticatedClient: ApolloClient,
) : TalleTecValidationService {

    override suspend fun validateBankDetails(
        accountNumber: String,
        details: TalleTecAccountDetails,
    ): TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation {
        // The account number is sent as "<number>-<suffix>"
        val accountNo = "${details.bankAccountNumber}-${details.bankAccountSuffix}"
        // Arguments are positional and must follow BankDetailsInput's parameter order.
        // Optional.Absent leaves a field out of the request, and presentIfNotNull does the same
        // for a null detail.
        val mutation = VerifyBankDetailsMutation(
            BankDetailsInput(
                Optional.presentIfNotNull(details.bankAccountHolder),
                Optional.Absent,
                Optional.presentIfNotNull(accountNo),
                Optional.presentIfNotNull(details.bankAccountBankCode),
                Optional.presentIfNotNull(details.bankAccountBranchCode),
                Optional.Absent,
            ),
        )
        val data = authenticatedClient.mutation(mutation).await()
        // The confirmation carries the joined accountNo, such as 12345-00 from number 12345 and
        // suffix 00, not the accountNumber parameter.
        return data.toTalleTec(accountNo, details)
    }
}
