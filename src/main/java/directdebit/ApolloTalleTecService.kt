package directdebit

import apolloerrors.await
import app.billing.graphql.VerifyBankDetailsMutation
import app.directdebit.model.TalleTecAccountDetails
import app.directdebit.model.TalleTecBankDetailsConfirmation
import schema.BankDetailsInput

/**
 * Validates New Zealand bank details through the authenticated client and returns the
 * confirmation.
 */
class ApolloTalleTecService(
    private val authenticatedClient: L4.b_2,
) : TalleTecValidationService {

    override suspend fun validateBankDetails(
        accountNumber: String,
        details: TalleTecAccountDetails,
    ): TalleTecBankDetailsConfirmation.NewZealandBankDetailsConfirmation {
        // The account number is sent as "<number>-<suffix>"
        val accountNo = "${details.bankAccountNumber}-${details.bankAccountSuffix}"
        // Arguments are positional, so they must follow BankDetailsInput's parameter order; the
        // second and sixth slots get a fixed value, not a detail field.
        val mutation = VerifyBankDetailsMutation(
            BankDetailsInput(
                M4.X_2.a.c(details.bankAccountHolder),
                M4.X_2.a_2.b,
                M4.X_2.a.c(accountNo),
                M4.X_2.a.c(details.bankAccountBankCode),
                M4.X_2.a.c(details.bankAccountBranchCode),
                M4.X_2.a_2.b,
            ),
        )
        val data = authenticatedClient.c0(mutation).await()
        // The confirmation carries the joined accountNo, not the accountNumber parameter.
        return data.toTalleTec(accountNo, details)
    }
}
